/*
 * Wraps a single native value and answers the scalar getters by delegating to it. Comparison
 * orders by value type first, then compares Value objects built from the native value. clone and
 * createSwigObj both go through cloneValue, and equality and hashing add the wrapped native object
 * to the superclass result.
 */
package com.evlalia.pilot;

class NativeHolder extends ValueHolder
{
	private com.evlalia.swigjava.Value m_value;

	// constructors
	NativeHolder(com.evlalia.swigjava.Value val)
	{
		m_value = val;
		type = Value.Type.Native;
	}

	/**
	 * Only the Native type is accepted, and it returns the wrapped object itself.
	 */
	public Object get(Value.Type valtype)
	{
		if (valtype != type)
			throw new Value.Exception("expected to return object of type " + type);
	
		return m_value;
	}
	

	public boolean getBoolean()
	{
		return m_value.getBoolean();
	}

	public double getDouble()
	{
		return m_value.getDouble2();
	}
	
	public int getInteger()
	{
		return m_value.getInteger();
	}

	public String getString()
    {
        return m_value.getString2();
    }

	/**
	 * Builds a new Value from the native object on each call; compareTo relies on this conversion.
	 */
	public Value getValue()
	{
		return Value.createValueFromSwigObj(m_value);
	}
	

	com.evlalia.swigjava.Value createSwigObj()
	{
	    return m_value.cloneValue();
	}
	
	public int getSize()
	{
		return m_value.getSize();
	}
	
    @Override
    public boolean canAppendToArrayValue(Value value) {
        // Adding to native values is not allowed
        return false;
    }

    /**
     * Same-type holders compare their converted Values, so ordering follows Value.compareTo rather
     * than string forms as in the array holder.
     */
    @Override
    public int compareTo(ValueHolder o) {
        if (o == null)
            throw new NullPointerException("Cannot compare with null ValueHolder");
        if (!o.getType().equals(this.getType()))
            return this.getType().compareTo(o.getType());
        else
            // compare the underlying values, not the strings
            return this.getValue().compareTo(o.getValue());
    }

    public Object clone()
    {
        return new NativeHolder(m_value.cloneValue());
    }

    @Override
    public int hashCode()
    {
        // A null wrapped value contributes 0 to the hash.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((m_value == null) ? 0 : m_value.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        NativeHolder other = (NativeHolder) obj;
        if (m_value == null)
        {
            if (other.m_value != null)
                return false;
        }
        else if (!m_value.equals(other.m_value))
            return false;
        return true;
    }
	
}
