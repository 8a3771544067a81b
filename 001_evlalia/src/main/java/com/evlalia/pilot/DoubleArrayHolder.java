package com.evlalia.pilot;

import com.evlalia.swigjava.DoubleArrayValue;
import com.evlalia.swigjava.swigjava;

class DoubleArrayHolder extends ArrayHolder {
    double[] m_list;

    private DoubleArrayHolder() {
	type = Value.Type.DoubleArray;
    }

    DoubleArrayHolder(DoubleArrayValue val) {
	this();
	m_list = val.getDoubleArray();
    }

    DoubleArrayHolder(double[] array) {
	this();
	// The array is kept by reference, so later changes by the caller show through to get and
	// createSwigObj.
	m_list = array;
    }

    // ValueHolder abstract methods
    com.evlalia.swigjava.Value createSwigObj() {
	DoubleArrayValue oda = swigjava.newInstanceDoubleArrayValue();
	oda.setDoubleArray(m_list);
	return oda;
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
	// 0.0 and -0.0 give false, and NaN gives true.
	return m_list[index] != 0.0;
    }

    public double getIthDouble(int index) {
	return m_list[index];
    }

    public int getIthInteger(int index) {
	// This truncates toward zero. NaN gives 0, and values out of range clamp to the int limits.
	return (int)m_list[index];
    }
    
    public String getIthString(int index) {
        String ret = "" + m_list[index];
        // strip off ".0" stuff
        if (ret.endsWith(".0")) {
            ret = ret.substring(0, ret.length()-2);
        }
        return ret;
    }

    public int getSize() {
        return m_list.length;
    }        
}
