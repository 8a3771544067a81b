/*
 * Wraps one double as a Double value that moves between Java and native DoubleValue objects
 * through getDouble2 and setDouble2. Getters convert the number to boolean, int and text. The
 * static canAppendToDoubleArrayValue holds the rule for which Values a DoubleArray will accept.
 * Ordering is by type and then by Double.compare. Equality and hashing work on the raw bit
 * pattern.
 */
package com.evlalia.pilot;

import com.evlalia.swigjava.DoubleValue;
import com.evlalia.swigjava.swigjava;

import java.util.Locale;

class DoubleHolder extends ValueHolder {

    private double m_value;

    DoubleHolder(DoubleValue val) {
	// Delegates to the double constructor, so the type tag is set in one place.
	this(val.getDouble2());
    }

    public DoubleHolder(double d) {
	type = Value.Type.Double;
	m_value = d;
    }

    // ValueHolder abstract methods
    com.evlalia.swigjava.Value createSwigObj() {
	DoubleValue swigValue = swigjava.newInstanceDoubleValue();
	swigValue.setDouble2(m_value);
	return swigValue;
    }

    void destroySwigObj(com.evlalia.swigjava.Value v) {
	swigjava.deleteInstanceDoubleValue((DoubleValue)v);
    }

    public Object get(Value.Type valtype) {
        if (valtype != type)
	    throw new Value.Exception("expected to return object of type " + type);
	// The double is autoboxed, so callers receive a Double object.
	return m_value;
    }

    // ValueHolder abstract methods
    public boolean getBoolean() {
	// NaN counts as true, and both 0.0 and -0.0 count as false.
	return m_value != 0;
    }

    public double getDouble() {
	return m_value;
    }

    public int getInteger() {
	// This truncates toward zero. NaN gives 0, and large values clamp to Integer.MIN_VALUE or
	// Integer.MAX_VALUE.
	// Truncates toward zero; NaN gives 0.
	return (int) m_value;
    }

    public String getString() {
	return getString(null);
    }

    public String getString(Locale locale) {
    	// The locale is not used. "2.0" becomes "2", and -0.0 prints as "-0.0" and becomes "-0".
    	String ret = "" + m_value;
    	if (ret.endsWith(".0"))  // remove appended '.0'
    		ret = ret.substring(0, ret.length()-2);
	return ret;
    }

    public Value getValue() {
	return new Value(m_value);
    }

    public Value.Type getArrayValueType() {
	return Value.Type.DoubleArray;
    }

    public boolean canAppendToArrayValue(Value value) {
	return DoubleHolder.canAppendToDoubleArrayValue(value);
    }

    /**
     * Holds the same acceptance rule that DoubleArrayHolder.canAppendValue repeats. Strings must
     * coerce to double, and numeric scalars and arrays pass by type.
     */
    public static boolean canAppendToDoubleArrayValue(Value value) {
    	Value.Type t = value.getType();
	    boolean canAppend = (t.equals(Value.Type.String) && 
	    					ValueHelper.canCoerceToDouble(value.getString())) ||
    		t.equals(Value.Type.Double)       ||
	    	t.equals(Value.Type.Integer)      ||
	    	t.equals(Value.Type.Byte)         ||
	    	t.equals(Value.Type.DoubleArray)  ||
	    	t.equals(Value.Type.IntegerArray) ||
	    	t.equals(Value.Type.ByteArray);

        // Each string of a StringArray is checked, and the first one that fails rejects the whole
        // array. An empty StringArray passes.
        if (!canAppend && t.equals(Value.Type.StringArray)) {
	        for (int i = 0; i < value.getSize(); ++i) {
		        boolean canCoerce = ValueHelper.canCoerceToDouble(value.getIthString(i));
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
        // Different types order by their type tags. For two doubles, Double.compare puts NaN
        // highest and -0.0 below 0.0.
        if (!o.getType().equals(getType())) {
            return getType().compareTo(o.getType());
        }

        // meaningful comparison
        return Double.compare(getDouble(), ((DoubleHolder) o).getDouble());
    }

    public Object clone() {
        return new DoubleHolder(m_value);
    } 
    
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        long temp;
        temp = Double.doubleToLongBits(m_value);
        // Folds the 64-bit pattern into 32 bits by XOR of its halves, the same folding
        // Double.hashCode uses. This keeps hashing consistent with the bit-based equals below.
        result = prime * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        DoubleHolder other = (DoubleHolder) obj;
        // Comparing bits rather than using == makes NaN equal to NaN and 0.0 unequal to -0.0.
        if (Double.doubleToLongBits(m_value) != Double.doubleToLongBits(other.m_value))
            return false;
        return true;
    } 
}
