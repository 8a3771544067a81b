package com.evlalia.pilot;

import com.evlalia.swigjava.BooleanValue;
import com.evlalia.swigjava.swigjava;

class BooleanHolder extends ValueHolder
{
	private boolean m_value;
	
	BooleanHolder(BooleanValue val)
	{
		// Reads the native value once; later native changes are not seen.
		this(val.getBoolean());
	}
	
	public BooleanHolder(boolean b)
	{
		type = Value.Type.Boolean;
		m_value = b;
	}
	
    com.evlalia.swigjava.Value createSwigObj() {
    	BooleanValue t = swigjava.newInstanceBooleanValue();
    	t.setBoolean(m_value);
    	return t;
    }
    
    void destroySwigObj(com.evlalia.swigjava.Value v) {
    	swigjava.deleteInstanceBooleanValue((BooleanValue)v);
    }
    
    /**
     * Only a Boolean request succeeds; any other type throws Value.Exception instead of
     * converting.
     */
    public Object get(Value.Type valtype){
    	if (valtype != type)
    		throw new Value.Exception("expected to return object of type " + type);
    	Boolean ret = new Boolean(m_value);
    	return ret;
    }
    public boolean getBoolean() { return m_value; }
    /**
     * The numeric views map true to 1 and false to 0.
     */
    public double getDouble() { return m_value ? 1 : 0;}
    public int getInteger() { return m_value ? 1 : 0;}
    public String getString() { return "" + m_value;}

}
