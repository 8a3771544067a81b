/*
 * Wraps an int array as an IntegerArray value that moves between Java and native IntegerArrayValue
 * objects. It is built from a native value or from a Java array, and createSwigObj copies the
 * array into a new native instance. Element getters convert single entries. appendValue grows the
 * array, and canAppendValue accepts only integer-compatible input. compareTo orders holders by
 * type, then by length, then element by element.
 */
package com.evlalia.pilot;

import com.evlalia.swigjava.IntegerArrayValue;
import com.evlalia.swigjava.swigjava;

import java.util.Arrays;
import java.util.Locale;

class IntegerArrayHolder extends ArrayHolder {

    /**
     * Both constructors store the array by reference. get and getIntegerArray hand out that same
     * array, so edits through them change this holder.
     */
    private int[] m_list;

    /**
     * Sets the type tag once for both chaining constructors.
     */
    private IntegerArrayHolder() {
	type = Value.Type.IntegerArray;
    }

    IntegerArrayHolder(IntegerArrayValue val) {
	this();
	m_list = val.getIntegerArray();
    }

    public IntegerArrayHolder(int[] array) {
	this();
	m_list = array;
    }

    // ValueHolder abstract methods
    com.evlalia.swigjava.Value createSwigObj() {
	IntegerArrayValue swigArray = swigjava.newInstanceIntegerArrayValue();
	swigArray.setIntegerArray(m_list);
	return swigArray;
    }

    void destroySwigObj(com.evlalia.swigjava.Value v) {
	swigjava.deleteInstanceIntegerArrayValue((IntegerArrayValue)v);
    }

    public Object get(Value.Type valtype) {
	if (valtype != type)
	    throw new Value.Exception("expected to return object of type " + type);
	return m_list;
    }

    // ValueHolder abstract methods
    public boolean getIthBoolean(int index) {
	// Zero reads as false and every other value as true.
	return m_list[index] != 0;
    }

    public double getIthDouble(int index) {
	// Widening int to double is exact, so no precision is lost.
	return m_list[index];
    }

    public int getIthInteger(int index) {
	return m_list[index];
    }

    public String getIthString(int index) {
    	return getIthString(index, null);
    }
    
    public String getIthString(int index, Locale locale) {
	// The locale is ignored and the number is written in plain decimal, such as "-42".
	return "" + m_list[index];
    }

    /**
     * The element is returned as an Integer value whatever its size.
     */
    public Value getIthValue(int index) {
	/*
	 * should we try to derive more narrow type ? (e.g., Byte if range in 0-255)
	 * returned Value has int subtype currently
	 */
	return new Value(getIthInteger(index));
    }

    public int getSize() {
	return m_list.length;
    }

    public int[] getIntegerArray() {
	return m_list;
    }

    public void appendValue(Value value) {
        // The grown tail is padded with zeros and then filled from value. For example, 4 slots
        // plus 3 gives 7, with i running 4..6 and j running 0..2.
        m_list = Arrays.copyOf(m_list, m_list.length + value.getSize());
        for (int i = m_list.length - value.getSize(), j = 0; i < m_list.length; i++, j++) {
        	m_list[i] = value.getIthInteger(j);
        }
    }

    /**
     * Double and DoubleArray are not listed, so this accepts less than DoubleArrayHolder does. A
     * String must coerce to an integer.
     */
    public boolean canAppendValue(Value value) {
    	Value.Type t = value.getType();
	    boolean canAppend = (t.equals(Value.Type.String) &&
    			ValueHelper.canCoerceToInteger(value.getString())) ||
	    	t.equals(Value.Type.Integer)      ||
	    	t.equals(Value.Type.IntegerArray) ||
	    	t.equals(Value.Type.Byte)         ||
	    	t.equals(Value.Type.ByteArray);

        // Every string in a StringArray must coerce to an integer. An empty StringArray passes.
        if (!canAppend && t.equals(Value.Type.StringArray)) {
	        for (int i = 0; i < value.getSize(); ++i) {
		        boolean canCoerce = ValueHelper.canCoerceToInteger(value.getIthString(i));
		        if (!canCoerce) {
                    return false;
		        }
	        }
            canAppend = true;
        }
	return canAppend;
    }

    public int compareTo(ValueHolder o) {
	if (o == null) {
	    throw new NullPointerException("Cannot compare with null ValueHolder");
	}
	if (!o.getType().equals(getType())) {
	    return getType().compareTo(o.getType());
	}

	// meaningful comparison
	if (this.getSize() != o.getSize()) {
	    // A shorter array sorts first before any element is looked at.
	    return Integer.valueOf(getSize()).compareTo(Integer.valueOf(o.getSize()));
	}
	for (int i = 0; i < this.getSize(); ++i) {
	    // Boxing and then compareTo gives the same result as Integer.compare, ordering by signed
	    // value.
	    int c = Integer.valueOf(getIthInteger(i)).compareTo(Integer.valueOf(((IntegerArrayHolder) o).getIthInteger(i)));
	    if (c != 0) {
		return c;
	    }
	}
	return 0;
    }
    
    /**
     * Copies the array so that the clone does not share storage. A null list clones to an empty
     * array.
     */
    public Object clone() {
    	if (m_list != null) {
    		return new IntegerArrayHolder(Arrays.copyOf(m_list, m_list.length));
    	}
    	return new IntegerArrayHolder(new int[0]);
    } 

    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Arrays.hashCode and Arrays.equals both work element by element, so hashing matches
        // equality.
        result = prime * result + Arrays.hashCode(m_list);
        return result;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        IntegerArrayHolder other = (IntegerArrayHolder) obj;
        if (!Arrays.equals(m_list, other.m_list))
            return false;
        return true;
    } 

}
