package com.evlalia.pilot;

import com.evlalia.swigjava.IntegerValue;
import com.evlalia.swigjava.swigjava;

/**
 * Holds one int, and conversions to double and String never lose information.
 */
class IntegerHolder extends ValueHolder {
    private int m_value;

    IntegerHolder(IntegerValue val) {
	this(val.getInteger());
    }

    public IntegerHolder(int i) {
	type = Value.Type.Integer;
	m_value = i;
    }

    // ValueHolder abstract methods
    com.evlalia.swigjava.Value createSwigObj() {
	IntegerValue t = swigjava.newInstanceIntegerValue();
	t.setInteger(m_value);
	return t;
    }

    void destroySwigObj(com.evlalia.swigjava.Value v) {
	swigjava.deleteInstanceIntegerValue((IntegerValue)v);
    }    

    public Object get(Value.Type valtype) {
	if (valtype != type)
	    throw new Value.Exception("expected to return object of type " + type);
	return new Integer(m_value);
    }
    
    // ValueHolder abstract methods
    public boolean getBoolean() {
	// Negative values count as true as well.
	return m_value != 0;
    }

    public double getDouble() {
	return m_value;
    }

    public int getInteger() {
	return m_value;
    }

    public String getString() {
	return "" + m_value;
    }       
}
