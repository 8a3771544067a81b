package com.evlalia.pilot;

import com.evlalia.swigjava.FlexArrayValue;
import com.evlalia.swigjava.FlexValue;
import com.evlalia.swigjava.HashTableValue;
import com.evlalia.swigjava.NullArrayValue;
import com.evlalia.swigjava.NullValue;
import com.evlalia.swigjava.StringArrayValue;
import com.evlalia.swigjava.StringValue;
import com.evlalia.swigjava.ValueArrayValue;

import java.util.HashMap;
import java.util.Locale;

/**
 * THIS IS A PRIVATE CLASS TO VALUE - AVOID USING.
 * Connect Java object to underlying C++ object, and carry out operations on Values of simple data types.
 * Base for holders of one value. The Ith accessors accept only index 0 and getSize returns 1, so a
 * holder with more elements must override getSize and the Ith methods together.
 */
abstract class ValueHolder implements Comparable<ValueHolder>, Cloneable {

    enum ClassType {
        STRING_VALUE_CLASS,
        FLEX_VALUE_CLASS,
        NULL_VALUE_CLASS,
        STRING_ARRAY_VALUE_CLASS,
        FLEX_ARRAY_VALUE_CLASS,
        VALUE_ARRAY_VALUE_CLASS,
        NULL_ARRAY_VALUE_CLASS,
        HASH_TABLE_VALUE_CLASS,   
	}
	
	/**
	 * Keys are exact Class objects, so a subclass of a listed class is not found here.
	 */
	private static void initClassTypeMap() { 
		classTypeMap.put(StringValue.class, ClassType.STRING_VALUE_CLASS);
		classTypeMap.put(FlexValue.class, ClassType.FLEX_VALUE_CLASS);
		classTypeMap.put(NullValue.class, ClassType.NULL_VALUE_CLASS);
		classTypeMap.put(StringArrayValue.class, ClassType.STRING_ARRAY_VALUE_CLASS); 
		classTypeMap.put(FlexArrayValue.class, ClassType.FLEX_ARRAY_VALUE_CLASS);
		classTypeMap.put(ValueArrayValue.class, ClassType.VALUE_ARRAY_VALUE_CLASS);
		classTypeMap.put(NullArrayValue.class, ClassType.NULL_ARRAY_VALUE_CLASS);
		classTypeMap.put(HashTableValue.class, ClassType.HASH_TABLE_VALUE_CLASS);
	}
    
	/**
	 * Lookup uses exact Class equality. A subclass of a listed class, or any unlisted class, maps to
	 * null.
	 * Static initializers run in textual order, so this field has to be declared above the static
	 * block; moving it below would make initClassTypeMap write to a null map.
	 */
	private static final HashMap<Class<? extends com.evlalia.swigjava.Value>,ClassType> classTypeMap = new HashMap<Class<? extends com.evlalia.swigjava.Value>,ClassType>();
	
	/**
	 * Filled when the class loads, so getClassType never sees an empty map.
	 */
	// must run after classTypeMap has been created
	static
	{ 
	  initClassTypeMap(); 
	}
	
    /**
     * Returns null for any class not put into the map.
     */
    static ClassType getClassType(Class<? extends com.evlalia.swigjava.Value> classType) {
        return classTypeMap.get(classType);
    }

    protected static final String DEFAULT_STRING_VALUE = "";

    protected static final int DEFAULT_INTEGER_VALUE = 0;

    protected static final double DEFAULT_DOUBLE_VALUE = 0.0d;

    protected static final boolean DEFAULT_BOOLEAN_VALUE = false;

    protected Value.Type type;

    public abstract Object get(Value.Type type);

    public Object get() {
        return get(type);
    }

    public abstract int getInteger();

    public abstract double getDouble();

    public abstract String getString();

    public String getString(final Locale locale) {
        return getString();
    }

    public abstract boolean getBoolean();

    public abstract Value getValue();

    public Value.Type getType() {
        return type;
    }

    /**
     * A holder here has exactly one element, so only index 0 is valid. Any other index, negative
     * ones included, throws with the index as the message.
     * Passes a null locale; by default getString(Locale) ignores the locale and calls getString().
     */
    public String getIthString(final int index) {
        return getIthString(index, null);
    }

    public String getIthString(final int index, final Locale locale) {
        // A single value has only index 0; any other index, negative ones included, throws with
        // the index as the message.
        if (index != 0) {
            throw new IndexOutOfBoundsException(index + "");
        }

        return getString(locale);
    }

    public double getIthDouble(final int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException(index + "");
        }

        return getDouble();
    }

    public int getIthInteger(final int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException(index + "");
        }

        return getInteger();
    }

    public boolean getIthBoolean(final int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException(index + "");
        }

        return getBoolean();
    }

    public Value getIthValue(final int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException(index + "");
        }

        return getValue();
    }

    /**
     * Built from getSize and getIthInteger, so a subclass that overrides those two gets this array
     * without further code; here it always has one element.
     */
    public int[] getIntegerArray() {
        final int size = getSize();
        final int[] array = new int[size];

        for (int i = 0; i < size; ++i) {
            array[i] = getIthInteger(i);
        }

        return array;
    }

    public double[] getDoubleArray() {
        final int size = getSize();
        final double[] array = new double[size];

        for (int i = 0; i < size; ++i) {
            array[i] = getIthDouble(i);
        }

        return array;
    }

    public String[] getStringArray() {
        final int size = getSize();
        final String[] array = new String[size];

        for (int i = 0; i < size; ++i) {
            array[i] = getIthString(i);
        }

        return array;
    }

    public String[] getStringArray(final Locale locale) {
        final int size = getSize();
        final String[] array = new String[size];

        for (int i = 0; i < size; ++i) {
            array[i] = getIthString(i, locale);
        }

        return array;
    }

    public boolean[] getBooleanArray() {
        final int size = getSize();
        final boolean[] array = new boolean[size];

        for (int i = 0; i < size; ++i) {
            array[i] = getIthBoolean(i);
        }

        return array;
    }

    /**
     * Stays 1 to match the index-0-only getters above.
     */
    public int getSize() {
        return 1;
    }

    public int getNumDimensions() {
        return 0;
    }

    /**
     * Scalars report zero dimensions and return null, not an empty array, so callers must check for
     * null.
     * Returns null, not an empty array, to go with zero dimensions.
     */
    public int[] getDimensions() {
        return null;
    }

    abstract com.evlalia.swigjava.Value createSwigObj();

    void destroySwigObj(com.evlalia.swigjava.Value v) {
        v.deleteInstance();
    }

    /**
     * Always throws. The message shows the current type, which reads "null" if type was never set.
     */
    protected void throwUndefinedOperationException() {
        throw new Value.Exception("undefined operation for Value of type " + type);
    }

    public Value.Type getArrayValueType() {
        return Value.Type.ValueArray;
    }

    public boolean canAppendToArrayValue(final Value value) {
        return true;
    }

    public boolean canAppendValue(final Value value) {
        return false;
    }

    @Override
    public abstract Object clone();

    /**
     * Uses only type, so two holders of the same class and type hash and compare equal here
     * whatever they hold.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((type == null) ? 0 : type.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class match: a subclass instance is never equal to an instance of another class,
        // even with the same type.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ValueHolder other = (ValueHolder) obj;
        if (type != other.type) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "ValueHolder [type=" + type + "]";
    }
    
    
}
