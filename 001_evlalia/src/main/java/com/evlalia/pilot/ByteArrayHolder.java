package com.evlalia.pilot;

import com.evlalia.swigjava.ByteArrayValue;
import com.evlalia.swigjava.swigjava;

/**
 * Subclass of ArrayHolder representing a binary array.
 * 
 */
class ByteArrayHolder extends ArrayHolder
{
	private byte[] m_bytes;
	
	private ByteArrayHolder() {type = Value.Type.ByteArray;}
	ByteArrayHolder(ByteArrayValue val)
	{
		this();
		m_bytes = val.getByteArray();
	}
	/**
	 * Stores the caller's array without copying it.
	 */
	ByteArrayHolder(byte[] array)
	{
		this();
		m_bytes = array;
	}
	com.evlalia.swigjava.Value createSwigObj() {
    	ByteArrayValue oba = swigjava.newInstanceByteArrayValue();
    	oba.setByteArray(m_bytes);
    	return oba;
	}
	/**
	 * The size is the byte count, so the inherited dimensions report one axis of that length.
	 */
	public int getSize() {return m_bytes.length;}
	void destroySwigObj(com.evlalia.swigjava.Value v) {
		swigjava.deleteInstanceByteArrayValue((ByteArrayValue)v);
	}
	/**
	 * Raw bytes are reachable only through get(ByteArray); every other type throws
	 * Value.Exception.
	 */
	public Object get(Value.Type valtype){
		if (valtype != type)
			throw new Value.Exception("expected to return object of type " + type);
		return m_bytes;
	}
	/**
	 * Bytes have no scalar or per-element conversion. These getters defer to
	 * throwUndefinedOperationException, and their return values exist only to satisfy the
	 * signatures.
	 */
	public boolean getBoolean() { throwUndefinedOperationException(); return true; }
	public double getDouble() { throwUndefinedOperationException(); return 0;}
	public int getInteger() { throwUndefinedOperationException(); return 0;}
	public String getString() { throwUndefinedOperationException(); return null;}
    public String getIthString(int index) { throwUndefinedOperationException(); return null; }
    public double getIthDouble(int index) { throwUndefinedOperationException(); return 0; }
    public int getIthInteger(int index) { throwUndefinedOperationException(); return 0;}
    public boolean getIthBoolean(int index) { throwUndefinedOperationException(); return false;}
}
