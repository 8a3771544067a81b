package com.evlalia.pilot;

import com.evlalia.swigjava.DoubleValue;
import com.evlalia.swigjava.swigjava;

class DoubleHolder extends ValueHolder {
    private double m_value;

    DoubleHolder(DoubleValue val) {
	this(val.getDouble2());
    }

    public DoubleHolder(double d) {
	type = Value.Type.Double;
	m_value = d;
    }

    // ValueHolder abstract methods
    com.evlalia.swigjava.Value createSwigObj() {
	DoubleValue t = swigjava.newInstanceDoubleValue();
	t.setDouble2(m_value);
	return t;
    }

    void destroySwigObj(com.evlalia.swigjava.Value v) {
	swigjava.deleteInstanceDoubleValue((DoubleValue)v);
    }    

    public Object get(Value.Type valtype) {
	if (valtype != type)
	    throw new Value.Exception("expected to return object of type " + type);
	return new Double(m_value);
    }
    
    // ValueHolder abstract methods
    public boolean getBoolean() {
	// -0.0 counts as false and NaN counts as true.
	return m_value != 0.0;
    }

    public double getDouble() {
	return m_value;
    }

    public int getInteger() {
	// This truncates toward zero. NaN gives 0, and large values clamp to Integer.MIN_VALUE or
	// Integer.MAX_VALUE.
	return (int)m_value;
    }

    public String getString() {
        String ret = "" + m_value;
        // strip off ".0" stuff
        if (ret.endsWith(".0")) {
            ret = ret.substring(0, ret.length()-2);
        }
        return ret;
    }       
}
