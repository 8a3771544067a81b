package com.evlalia.pilot;

import com.evlalia.swigjava.ArrayValue;
import com.evlalia.swigjava.BooleanArrayValue;
import com.evlalia.swigjava.BooleanValue;
import com.evlalia.swigjava.ByteArrayValue;
import com.evlalia.swigjava.DateTimeValue;
import com.evlalia.swigjava.DoubleArrayValue;
import com.evlalia.swigjava.DoubleValue;
import com.evlalia.swigjava.FlexArrayValue;
import com.evlalia.swigjava.FlexValue;
import com.evlalia.swigjava.IntegerArrayValue;
import com.evlalia.swigjava.IntegerValue;
import com.evlalia.swigjava.NDimensionalValueArrayValue;
import com.evlalia.swigjava.NullArrayValue;
import com.evlalia.swigjava.NullValue;
import com.evlalia.swigjava.StringArrayValue;
import com.evlalia.swigjava.StringValue;
import com.evlalia.swigjava.ValueArrayValue;
import com.evlalia.swigjava.swigjava;

import java.lang.reflect.Array;
import java.util.Calendar;
import java.util.EnumSet;
import java.util.HashMap;

/**
 * Every public constructor builds a Value through a static factory and then shares that Value's
 * holder through the private copy constructor.
 */
public final class Value
{
    // -------------------------------------------------------------------------
    // constructors
    public Value(int o)
    { this(createValue(o)); }

    public Value(boolean o)
    { this(createValue(o)); }

    public Value(double o)
    { this(createValue(o)); }

    /**
     * The string is tagged as a StringValue. A null string makes the factory return null, and the
     * copy constructor then throws NullPointerException. The array constructors behave the same on
     * null.
     */
    public Value(String o)
    { this(createValue(o, StringValue.class)); }

    public Value(int[] o)
    { this(createValue(o)); }

    public Value(boolean[] o)
    { this(createValue(o)); }

    public Value(double[] o)
    { this(createValue(o)); }

    public Value(String[] o)
    { this(createValue(o, StringArrayValue.class)); }

    public Value(byte[] o)
    { this(createValue(o)); }

    /**
     * Holds a Null-typed value, not a null reference.
     */
    public Value()
    { this(createValue()); }

    public Value(Calendar o)
    { this(createValue(o)); }

    public Value(Calendar[] o)
    { this(createValue(o)); }

    public Value(String[][] o)
    {
        this(createValue(o));
    }

    public Value(int[][] o)
    {
        this(createValue(o));
    }

    public Value(double[][] o)
    { this(createValue(o)); }

    public Value(boolean[][] o)
    {
        this(createValue(o));
    }

    public Value(String[][][] o)
    {
        this(createValue(o));
    }

    public Value(int[][][] o)
    {
        this(createValue(o));
    }

    public Value(double[][][] o)
    {
        this(createValue(o));
    }

    public Value(boolean[][][] o)
    {
        this(createValue(o));
    }

    /**
     * Converts an arbitrary object into the string or null form that classType asks for.
     * Non-string input is turned into text with toString.
     */
    public Value(Object o, Class<? extends com.evlalia.swigjava.Value> classType)
    { this(createValue(o, classType)); }

    static Value createValue(int i)
    {
        ValueHolder vh = new IntegerHolder(i);
        return new Value(vh);
    }

    static Value createValue(boolean b)
    {
        ValueHolder vh = new BooleanHolder(b);
        return new Value(vh);
    }

    static Value createValue(Object o, Class<? extends com.evlalia.swigjava.Value> classType)
    {
        // Returning null here means the public constructor throws NullPointerException, not
        // Value.Exception.
        if (o == null)
            return null;
        ValueHolder vh = null;
        ValueHolder.ClassType type = ValueHolder.getClassType(classType);
        if (type != null)
        {
            switch(type)
            {
                case NULL_ARRAY_VALUE_CLASS:
                    // Only the length of o is kept. If o is not an array, Array.getLength throws
                    // IllegalArgumentException.
                    vh = new NullArrayHolder(Array.getLength(o));
                    break;
                case NULL_VALUE_CLASS:
                    vh = new NullHolder();
                    break;
                case FLEX_ARRAY_VALUE_CLASS:
                case STRING_ARRAY_VALUE_CLASS:
                    if (o instanceof String[])
                    {
                        vh = new StringArrayHolder((String[])(String[])o, classType);
                    }
                    else
                    {
                        // Each element is converted with toString, so int[]{1, 2} becomes {"1",
                        // "2"}. A null element throws NullPointerException.
                        int size = Array.getLength(o);
                        String[] strArray = new String[size];
                        for (int i = 0; i < size; ++i)
                            strArray[i] = Array.get(o, i).toString();
                        vh = new StringArrayHolder(strArray, classType);
                    }
                    break;
                case FLEX_VALUE_CLASS:
                case STRING_VALUE_CLASS:
                    if (o instanceof String)
                    {
                        vh = new StringHolder((String)o, classType);
                    }
                    else
                    {
                        // For example Integer 7 is stored as "7".
                        String str = o.toString();
                        vh = new StringHolder(str, classType);
                    }
                    break;
            }
        }
        // An unknown class type, or a known one without a case here such as IntegerValue, ends in
        // Value.Exception.
        if (vh == null)
            throw new Exception("cannot create a value of type \"" + classType.getName() + "\".");
        return new Value(vh);
    }


    static Value createValue(double d)
    {
        ValueHolder vh = new DoubleHolder(d);
        return new Value(vh);
    }


    static Value createValue(int[] ia)
    {
        if (ia == null)
            return null;
        ValueHolder vh = new IntegerArrayHolder(ia);
        return new Value(vh);
    }

    static Value createValue(boolean[] ba)
    {
        if (ba == null)
            return null;
        ValueHolder vh = new BooleanArrayHolder(ba);
        return new Value(vh);
    }

    static Value createValue(String[] sa, Class<? extends com.evlalia.swigjava.Value> classType)
    {
        if (sa == null)
            return null;
        ValueHolder vh = new StringArrayHolder(sa, classType);
        return new Value(vh);
    }

    static Value createValue(double[] da)
    {
        if (da == null)
            return null;
        ValueHolder vh = new DoubleArrayHolder(da);
        return new Value(vh);
    }

    static Value createValue(byte[] ba)
    {
        if (ba == null)
            return null;
        ValueHolder vh = new ByteArrayHolder(ba);
        return new Value(vh);
    }

    static Value createValue()
    {
        ValueHolder vh = new NullHolder();
        return new Value(vh);
    }



    static Value createValue(Calendar cal)
    {
        ValueHolder vh = new DateTimeHolder(cal);
        return new Value(vh);
    }

    static Value createValue(Calendar[] cal)
    {
        ValueHolder vh = new DateTimeArrayHolder(cal);
        return new Value(vh);
    }

    static Value createValue(String[][] array2D)
    {
        ValueHolder vh = new NDimensionalArrayHolder(array2D);
        return new Value(vh);
    }

    static Value createValue(int[][] array2D)
    {
        ValueHolder vh = new NDimensionalArrayHolder(array2D);
        return new Value(vh);
    }

    static Value createValue(double[][] array2D)
    {
        ValueHolder vh = new NDimensionalArrayHolder(array2D);
        return new Value(vh);
    }

    static Value createValue(boolean[][] array2D)
    {
        ValueHolder vh = new NDimensionalArrayHolder(array2D);
        return new Value(vh);
    }

    static Value createValue(String[][][] array3D)
    {
        ValueHolder vh = new NDimensionalArrayHolder(array3D);
        return new Value(vh);
    }

    static Value createValue(int[][][] array3D)
    {
        ValueHolder vh = new NDimensionalArrayHolder(array3D);
        return new Value(vh);
    }

    static Value createValue(double[][][] array3D)
    {
        ValueHolder vh = new NDimensionalArrayHolder(array3D);
        return new Value(vh);
    }

    static Value createValue(boolean[][][] array3D)
    {
        ValueHolder vh = new NDimensionalArrayHolder(array3D);
        return new Value(vh);
    }

    /**
     * Every Value keeps a non-null holder, so the delegating methods below make no null checks.
     */
    private Value(ValueHolder vh)
    {
        if (vh == null)
            throw new NullPointerException();
        this.vh = vh;
    }

    /**
     * The holder is shared, not copied.
     */
    private Value(Value v)
    {
        if (v == null)
            throw new NullPointerException("bad constructor arguments");
        vh = v.vh;
    }

    static Value createValue(com.evlalia.swigjava.Value value)
    {
        if (value == null)
            throw new RuntimeException("swig value is null");
        // The lookup uses the exact runtime class. A class missing from the map gives null instead
        // of a Value or an exception.
        Type type = valueholdermap.get(value.getClass());
        if (type == null)
            return null;
        ValueHolder vh = null;
        switch(type)
        {
            case Integer:
                vh = new IntegerHolder((IntegerValue) value);
                break;
            case Boolean:
                vh = new BooleanHolder((BooleanValue) value);
                break;
            case Double:
                vh = new DoubleHolder((DoubleValue) value);
                break;
            // StringValue and FlexValue both map to String, and StringHolder accepts either.
            case String:
                vh = new StringHolder(value);
                break;
            case IntegerArray:
                vh = new IntegerArrayHolder((IntegerArrayValue) value);
                break;
            case BooleanArray:
                vh = new BooleanArrayHolder((BooleanArrayValue) value);
                break;
            case DoubleArray:
                vh = new DoubleArrayHolder((DoubleArrayValue) value);
                break;
            case StringArray:
                // StringArrayValue and FlexArrayValue both map here.
                vh = new StringArrayHolder((ArrayValue) value);
                break;
            case ByteArray:
                vh = new ByteArrayHolder((ByteArrayValue) value);
                break;
            case Null:
                vh = new NullHolder((NullValue) value);
                break;
            case DateTime:
                vh = new DateTimeHolder((DateTimeValue) value);
                break;
            case ValueArray:
                // A value array becomes a date/time array only when its item tag matches exactly.
                // Any other value array is read as strings.
                String itemTag = ((ValueArrayValue)value).getHomogeneousItemTag();
                if(itemTag != null && itemTag.equals("EvlaLia.value.DateTimeValue"))
                {
                    vh = new DateTimeArrayHolder((ValueArrayValue) value);
                }
                else 
                {
                    vh = new StringArrayHolder((ArrayValue) value);
                }
                break;
            case NullArray:
               vh = new NullArrayHolder((NullArrayValue) value);
               break; 
            case NDimensionalArray:
               vh = new NDimensionalArrayHolder((NDimensionalValueArrayValue) value);
               break;                  
        }
        // A mapped Type without a case above would leave vh null, and the constructor would then
        // throw NullPointerException.
        return new Value(vh);
    }
    
    /**
     * Returns the data associated with this <code>Value</code>.
     * 
     * @param valtype
     *            the essential domain type as represented by a
     *            <code>Type</code> object
     * @return the underlying data object corresponding to the supplied
     *         essential domain type
     * @throws Value.Exception
     *             if this object is of a different domain type than
     *             <code>valtype</code>
     */
    public Object get(Type valtype)
    { return vh.get(valtype); }

    static com.evlalia.swigjava.Value createSwigObj(Value v)
    {
        // A null Value stands for a SWIG null value. destroySwigObj mirrors this, so pass it the
        // same Value that was used here.
        if (v == null)
            return swigjava.newInstanceNullValue();
        ValueHolder vh = v.getValueHolder();
        return vh.createSwigObj();
    }
    
    static void destroySwigObj(Value v, com.evlalia.swigjava.Value value)
    {
        if (v == null)
        {
            // In this branch the SWIG object must be a NullValue, or the cast throws.
            swigjava.deleteInstanceNullValue((NullValue)value);
            return;
        }
        ValueHolder vh = v.getValueHolder();
        vh.destroySwigObj(value);
    }

    
    public int getSize()
    {
        return vh.getSize();
    }

    ValueHolder getValueHolder()
    {
        return vh;
    }

    public enum Type
    {
        Null,
        Integer, Boolean, Double, String,
        NullArray,
        IntegerArray, BooleanArray, DoubleArray, StringArray, ByteArray,
        DateTime, DateTimeArray,
        ValueArray,
        NDimensionalArray;

        public static boolean isArray(Value value)
        {
            if (value == null)
                return false;
            // there is a semantic difference between an empty string array and a null value
            // null is not any kind of array
            else
            {
                // DateTime, DateTimeArray and NDimensionalArray are not in the set, so they count
                // as non-arrays here.
                return arrayTypes.contains(value.getType());
            }
        }
        private final static EnumSet<Type> arrayTypes;

        static
        {
            arrayTypes = EnumSet.of(BooleanArray, DoubleArray, IntegerArray, StringArray, ByteArray, NullArray, ValueArray);
        }
    }
    
    static final class Exception extends RuntimeException
    {
        private static final long serialVersionUID = 3906081239634032185L;
        
        Exception(String message)
        {
            super(message);
        }
    }
       
    public boolean getBoolean()
    { return vh.getBoolean(); }
    
    public double getDouble()
    { return vh.getDouble(); }
    
    public int getInteger()
    { return vh.getInteger(); }
    
    public String getString()
    { return vh.getString(); }
    
    public int[] getIntegerArray()
    { 
        // Each element goes through the holder's per-index getter. For example the string array
        // {"1", ""} gives int[]{1, 0}.
        int size = vh.getSize();
    	int[] array = new int[size];

        for (int i = 0; i < size; ++i)
    	    array[i] = vh.getIthInteger(i);
        
    	return array; 
    }
    
    public double[] getDoubleArray()
    { 
        int size = vh.getSize();
    	double[] array = new double[size];
        
	    for (int i = 0; i < size; ++i)
		    array[i] = vh.getIthDouble(i);

    	return array;
    }
    
    public String[] getStringArray()
    { 
        int size = vh.getSize();
    	String[] array = new String[size];
	    
    	for (int i = 0; i < size; ++i)
		    array[i] = vh.getIthString(i);

    	return array;
    }
    
    public boolean[] getBooleanArray()
    { 
        int size = vh.getSize();
    	boolean[] array = new boolean[size];
        
	    for (int i = 0; i < size; ++i)
		    array[i] = vh.getIthBoolean(i);
    	
    	return array; 
    }
    
    public Type getType()
    {
        return vh.getType();
    }

    public String getIthString(int index)
    { return vh.getIthString(index); }

    public double getIthDouble(int index)
    { return vh.getIthDouble(index); }

    public int getIthInteger(int index)
    { return vh.getIthInteger(index); }
    
    public boolean getIthBoolean(int index)
    { return vh.getIthBoolean(index); }

    public int getNumDimensions()
    { return vh.getNumDimensions(); }

    public int[] getDimensions()
    { return vh.getDimensions(); }


    /**
     * Several SWIG classes share one Type: FlexValue maps to String and FlexArrayValue maps to
     * StringArray. No class maps to DateTimeArray.
     */
    private static void initValueHolderMap()
    {
        valueholdermap.put(NullValue.class, Type.Null);
        valueholdermap.put(IntegerValue.class, Type.Integer);
        valueholdermap.put(BooleanValue.class, Type.Boolean);
        valueholdermap.put(DoubleValue.class, Type.Double);
        valueholdermap.put(StringValue.class, Type.String);
        valueholdermap.put(FlexValue.class, Type.String);
        valueholdermap.put(NullArrayValue.class, Type.NullArray);
        valueholdermap.put(IntegerArrayValue.class, Type.IntegerArray);
        valueholdermap.put(BooleanArrayValue.class, Type.BooleanArray);
        valueholdermap.put(DoubleArrayValue.class, Type.DoubleArray);
        valueholdermap.put(StringArrayValue.class, Type.StringArray);
        valueholdermap.put(ByteArrayValue.class, Type.ByteArray);
        valueholdermap.put(FlexArrayValue.class, Type.StringArray);
        valueholdermap.put(ValueArrayValue.class, Type.ValueArray);
        valueholdermap.put(DateTimeValue.class, Type.DateTime);
        valueholdermap.put(NDimensionalValueArrayValue.class, Type.NDimensionalArray);
    }
    // the map must be created before the static block fills it
    private static final HashMap<Class<? extends com.evlalia.swigjava.Value>, Type> valueholdermap =
            new HashMap<Class<? extends com.evlalia.swigjava.Value>, Type>();
    static { initValueHolderMap(); }

    private ValueHolder vh;
}
