package com.evlalia.pilot;

import com.evlalia.swigjava.IntegerArrayValue;
import com.evlalia.swigjava.swigjava;

class IntegerArrayHolder extends ArrayHolder {
    private int[] m_list;
    
    private IntegerArrayHolder() {
	type = Value.Type.IntegerArray;
    }

    IntegerArrayHolder(IntegerArrayValue val) {
	this();
	m_list = val.getIntegerArray();
    }

    public IntegerArrayHolder(int[] array) {
	this();
	// The array is kept by reference, not copied, so createSwigObj sends whatever it holds at that
	// time.
	m_list = array;
    }

    // ValueHolder abstract methods
    com.evlalia.swigjava.Value createSwigObj() {
	IntegerArrayValue oia = swigjava.newInstanceIntegerArrayValue();
	oia.setIntegerArray(m_list);
	return oia;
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
	// Any non-zero value is true, negatives included.
	return m_list[index] != 0;
    }

    public double getIthDouble(int index) {
	// Every int converts to double exactly.
	return m_list[index];
    }

    public int getIthInteger(int index) {
	return m_list[index];
    }
    
    public String getIthString(int index) {
	return "" + m_list[index];
    }

    public int getSize() {
        return m_list.length;
    }    
}
