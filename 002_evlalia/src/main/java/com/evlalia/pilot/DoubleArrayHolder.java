/*
 * Wraps a double array as a DoubleArray value that moves between Java and native DoubleArrayValue
 * objects. It is built either from a native value or from a Java array, and createSwigObj copies
 * the array back into a new native instance. Element getters convert one entry at a time.
 * appendValue grows the array to take the elements of another Value, and canAppendValue decides
 * which Value types it will take. compareTo orders holders by type, then by length, then element
 * by element.
 */
package com.evlalia.pilot;

import com.evlalia.swigjava.DoubleArrayValue;
import com.evlalia.swigjava.swigjava;

import java.util.Arrays;
import java.util.Locale;

class DoubleArrayHolder extends ArrayHolder {

    /**
     * Both constructors store the array by reference. get and getDoubleArray return that same
     * array, so changes made through them show in this holder.
     */
    double[] m_list;

    /**
     * Sets the type tag once. Both other constructors chain here through this().
     */
    private DoubleArrayHolder() {
	type = Value.Type.DoubleArray;
    }

    DoubleArrayHolder(DoubleArrayValue val) {
	this();
	m_list = val.getDoubleArray();
    }

    DoubleArrayHolder(double[] array) {
	this();
	m_list = array;
    }

    // ValueHolder abstract methods
    com.evlalia.swigjava.Value createSwigObj() {
	DoubleArrayValue swigArray = swigjava.newInstanceDoubleArrayValue();
	swigArray.setDoubleArray(m_list);
	return swigArray;
    }

    void destroySwigObj(com.evlalia.swigjava.Value v) {
	swigjava.deleteInstanceDoubleArrayValue((DoubleArrayValue)v);
    }

    public Object get(Value.Type valtype) {
	if (valtype != type)
	    throw new Value.Exception("expected to return object of type " + type);
	return m_list;
    }

    // ValueHolder abstract methods
    public boolean getIthBoolean(int index) {
	// Any non-zero entry reads as true, NaN included. Both 0.0 and -0.0 read as false.
	return m_list[index] != 0;
    }

    public double getIthDouble(int index) {
	return m_list[index];
    }

    public int getIthInteger(int index) {
	// The cast truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
	return (int) m_list[index];
    }


    public String getIthString(int index) {
	return getIthString(index, null);
    }

    public String getIthString(int index, Locale locale) {
    	// The locale argument is not used. Double.toString gives "3.0" for 3, and the suffix is
    	// stripped to "3". A value such as 1.0E10 keeps its exponent because it does not end in
    	// ".0".
    	String ret = "" + m_list[index];
    	if (ret.endsWith(".0"))  // remove appended '.0'
    		ret = ret.substring(0, ret.length()-2);
	return ret;
    }

    public Value getIthValue(int index) {
        return new Value(getIthDouble(index));
    }

    public int getSize() {
	return m_list.length;
    }

    public double[] getDoubleArray() {
      return m_list;
    }

    public void appendValue(Value value) {
        // Copying to the larger length pads the tail with 0.0 before the loop overwrites it. For
        // example, a length of 3 plus a value of size 2 gives 5 slots, and i runs 3..4 while j
        // runs 0..1.
        m_list = Arrays.copyOf(m_list, m_list.length + value.getSize());
        for (int i = m_list.length - value.getSize(), j = 0; i < m_list.length; i++, j++) {
        	m_list[i] = value.getIthDouble(j);
        }
    }

    public boolean canAppendValue(Value value) {
    	Value.Type t = value.getType();
	    // A single String is accepted only if it coerces to a double. Numeric scalars and numeric
	    // arrays are accepted by type alone.
	    boolean canAppend = (t.equals(Value.Type.String) &&
    			ValueHelper.canCoerceToDouble(value.getString())) ||
    		t.equals(Value.Type.Double)       ||
	    	t.equals(Value.Type.Integer)      ||
	    	t.equals(Value.Type.Byte)         ||
	    	t.equals(Value.Type.DoubleArray)  ||
	    	t.equals(Value.Type.IntegerArray) ||
	    	t.equals(Value.Type.ByteArray);
        // Every element of a StringArray must coerce. An empty StringArray has no elements to
        // reject, so it is accepted.
        if (!canAppend && t.equals(Value.Type.StringArray)) {
	        for (int i = 0; i < value.getSize(); ++i) {
		        boolean canCoerce = ValueHelper.canCoerceToDouble(value.getIthString(i));
		        if (!canCoerce)
                    return false;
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
	    // Length decides first, so a shorter array sorts before a longer one whatever their
	    // contents.
	    return Integer.valueOf(getSize()).compareTo(Integer.valueOf(o.getSize()));
	}
	for (int i = 0; i < this.getSize(); ++i) {
	    // Double.compare puts NaN above every other value and -0.0 below 0.0. The cast depends on
	    // the type check above.
	    int c = Double.compare(getIthDouble(i), ((DoubleArrayHolder) o).getIthDouble(i));
	    if (c != 0) {
		return c;
	    }
	}
	return 0;
    }
    
    /**
     * Copies the array so that the clone shares no storage with this holder. A null list clones to
     * an empty array.
     */
    public Object clone() {
        if (m_list != null) {
        	return new DoubleArrayHolder(Arrays.copyOf(m_list, m_list.length));
        }
        return new DoubleArrayHolder(new double[0]);
    } 
    
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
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
        DoubleArrayHolder other = (DoubleArrayHolder) obj;
        // Arrays.equals compares doubles by bit pattern, so NaN equals NaN while 0.0 and -0.0
        // differ. This matches Arrays.hashCode used above.
        if (!Arrays.equals(m_list, other.m_list))
            return false;
        return true;
    } 
}
