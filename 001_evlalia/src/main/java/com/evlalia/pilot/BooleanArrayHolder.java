package com.evlalia.pilot;

import com.evlalia.swigjava.BooleanArrayValue;
import com.evlalia.swigjava.swigjava;

/**
 * Subclass of ArrayHolder for a boolean array.
 * 
 */
class BooleanArrayHolder extends ArrayHolder
{
	private boolean[] m_list;
	
	/**
	 * Every constructor chains here, so the type tag is set before anything reads it.
	 */
	private BooleanArrayHolder() {type = Value.Type.BooleanArray;}
	BooleanArrayHolder(BooleanArrayValue val)
	{
		this();
		m_list = val.getBooleanArray();
	}
	public BooleanArrayHolder(boolean[] array)
	{
		this();
		// Keeps the caller's array rather than a copy, so later changes to it show up here.
		m_list = array;
	}
	com.evlalia.swigjava.Value createSwigObj() {
    	BooleanArrayValue oba = swigjava.newInstanceBooleanArrayValue();
    	oba.setBooleanArray(m_list);
    	return oba;
	}
	void destroySwigObj(com.evlalia.swigjava.Value v) {
		swigjava.deleteInstanceBooleanArrayValue((BooleanArrayValue)v);
	}
	/**
	 * Only an exact type match succeeds, and the backing array itself is returned.
	 */
	public Object get(Value.Type valtype) {
		if (valtype != type)
			throw new Value.Exception("expected to return object of type " + type);
		return m_list;
	}
	public int getSize() { return m_list.length;}
	/**
	 * True converts to 1 and false to 0, and each becomes the text "true" or "false".
	 */
	public String getIthString(int index) {return "" + m_list[index];}
	public double getIthDouble(int index) {return m_list[index]?1:0;}
	public int getIthInteger(int index) { return m_list[index]?1:0; }
	public boolean getIthBoolean(int index) { return m_list[index]; }
}
