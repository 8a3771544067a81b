package com.evlalia.pilot;

import com.evlalia.swigjava.NullArrayValue;
import com.evlalia.swigjava.swigjava;

import java.util.Locale;

/**
 * Array of nulls kept only as a count. No native storage exists until createSwigObj is called.
 */
class NullArrayHolder extends ArrayHolder
{
	private int m_size;
	
	// constructors
	NullArrayHolder(NullArrayValue val)
	{
		type = Value.Type.NullArray;
		// Only the size is taken from val.
		m_size = val.getSize();
	}

	/**
	 * Constructs a new NullArrayHolder with the given size
	 * 
	 * @param size the number of null entries
	 */
	public NullArrayHolder(int size)
	{
		type = Value.Type.NullArray;
		m_size = size;
	}

	/**
	 * Sets the size to the given value, without adding any values
	 * 
	 * @param size The new supported size of the NullArrayValue
	 */
	public void resize(int size)
	{
		// The size is not checked. A negative size makes get throw NegativeArraySizeException.
		m_size = size;
	}
	
	// ValueHolder API support
	public Object get(Value.Type valtype)
	{
		if (valtype != type)
			throw new Value.Exception("expected to return object of type " + type);
		
		// This is an arbitrary object
		return new Object[m_size];
	}
	
	// ArrayHolder API support
	public boolean getIthBoolean(int i)
	{
		// Boolean and integer have no null form, so they throw. Doubles give NaN and strings give
		// "", as in NullHolder.
		throwUndefinedOperationException();
		return false;
	}

	public double getIthDouble(int i)
	{
		// Valid indices are 0 to m_size-1; for example, with size 3, index 3 throws.
		if (i<0 || i>=m_size)
			throw new IndexOutOfBoundsException("Index " + i + " is out of bounds.");
		else
			return Double.NaN;
	}

	public int getIthInteger(int i)
	{
		throwUndefinedOperationException();
		return 0;
	}

	public String getIthString(int i)
	{
		return getIthString(i, null);
	}

	public String getIthString(int i, Locale locale)
	{
		if (i<0 || i>=m_size)
			throw new IndexOutOfBoundsException("Index " + i + " is out of bounds.");
		else
			return "";
	}
	
	public Value getIthValue(int index)
	{
		if (index<0 || index >=m_size)
			throw new IndexOutOfBoundsException("Index " + index + " is out of bounds.");
		else
			return new Value();
	}

	@Override
    com.evlalia.swigjava.Value createSwigObj()
    {
        // A new native null array of the same length is built on each call.
        NullArrayValue val= swigjava.newInstanceNullArrayValue();
        val.resize(m_size);
        return val;
    }
	
	public int getSize() {
		return m_size;
	}

	public int compareTo(ValueHolder o) 
	{
		if (o == null)
			throw new NullPointerException("Cannot compare with null ValueHolder");
		if (!o.getType().equals(this.getType()))
			return this.getType().compareTo(o.getType());
		else
		{
			// Null arrays of the same type compare by size only
			if (this.getSize() != o.getSize())
				return Integer.valueOf(this.getSize()).compareTo(o.getSize());
			else
				return 0;
		}
	}

	public Object clone()
	{
		return new NullArrayHolder(m_size);
	}

    public void appendValue(Value value) 
    {
        // Only the count changes. With m_size 3 and value.getSize() 2, m_size becomes 5.
        m_size += value.getSize();
    }

    public boolean canAppendValue(Value value)
    {
        // Only Null or NullArray values are accepted, so every entry stays null.
        return value.getType().equals(Value.Type.Null) || value.getType().equals(Value.Type.NullArray);
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // The hash uses m_size, the field equals compares.
        result = prime * result + m_size;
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
        NullArrayHolder other = (NullArrayHolder) obj;
        if (m_size != other.m_size)
            return false;
        return true;
    }
    
    
}
