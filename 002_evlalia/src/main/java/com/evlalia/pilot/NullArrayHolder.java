package com.evlalia.pilot;

import com.evlalia.swigjava.NullArrayValue;
import com.evlalia.swigjava.swigjava;

import java.util.Locale;

/**
 *
 * This class is used to create Nullarray value.
 * Array of nulls kept only as a count. No native storage exists until createSwigObj is called.
 */
class NullArrayHolder extends ArrayHolder
{
	/**
	 * The size of the Array
	 */
	private int m_size;
	
	// constructors
	/**
	 * Constructor that creates a Java NullArrayHolder objects
	 * that represents the C++ NullArrayValue object.
	 */
	NullArrayHolder(NullArrayValue val)
	{
		// Both constructors set the type, so get() accepts only Value.Type.NullArray.
		type = Value.Type.NullArray;
		// The size is read once from the native value. The holder keeps no reference to val, so
		// later changes to it are not seen.
		// Only the size is taken from val.
		m_size = val.getSize();
	}

	/**
	 * Constructor that takes array size as a parameter and
	 * creates a NullArrayHolder of a given size.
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
	/**
	 * Returns the value of the NullArray object as Object.
	 * @param valtype type of the Value to get
	 * @return Object array of given size with null values at each index
	 */
	public Object get(Value.Type valtype)
	{
		// The caller must ask for exactly NullArray. Any other type throws, even types an array of
		// nulls could stand for.
		if (valtype != type)
			throw new Value.Exception("expected to return object of type " + type);
		
		// A new array is built on every call, and every element is null. For example, m_size 3
		// gives {null, null, null}, and m_size 0 gives an empty array.
		// This is an arbitrary object
		return new Object[m_size];
	}
	
	// ArrayHolder API support
	/**
	 * Returns an ith boolean value from the object. Not Supported.
	 * @param index index of the value to be fetched
	 * @return boolean value
	 * @throw UnsupportedOperationException
	 */
	public boolean getIthBoolean(int i)
	{
		// Boolean access is rejected for null arrays, unlike the double and string access below.
		// Boolean and integer have no null form, so they throw. Doubles give NaN and strings give
		// "", as in NullHolder.
		throwUndefinedOperationException();
		return false;
	}

	/**
	 * Returns an ith double value from the object.
	 * @param index index of the value to be fetched
	 * @return double value
	 */
	public double getIthDouble(int i)
	{
		// Valid indexes are 0 to m_size - 1. When m_size is 0, every index throws.
		// Valid indices are 0 to m_size-1; for example, with size 3, index 3 throws.
		if (i<0 || i>=m_size)
			throw new IndexOutOfBoundsException("Index " + i + " is out of bounds.");
		else
			return Double.NaN;
	}

	/**
	 * Returns an ith integer value from the object. Not Supported.
	 * @param index index of the value to be fetched
	 * @return integer value
	 * @throw UnsupportedOperationException
	 */
	public int getIthInteger(int i)
	{
		throwUndefinedOperationException();
		return 0;
	}

	/**
	 * Returns an ith string value from the object.
	 * @param index index of the value to be fetched
	 * @return string value
	 */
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

	/**
	 * Create a swigValue object and returns it.
	 * @return swigValue object
	 */
	@Override
    com.evlalia.swigjava.Value createSwigObj()
    {
        // A new native null array of the same length is built on each call.
        NullArrayValue val= swigjava.newInstanceNullArrayValue();
        val.resize(m_size);
        return val;
    }

	/**
	 * Destroy the swigValue object.
	 * @param value swigValue object
	 */
	@Override
	void destroySwigObj(com.evlalia.swigjava.Value value) {
		swigjava.deleteInstanceNullArrayValue((NullArrayValue) value);
	}
	
	/**
	 * Returns the size of the array.
	 * @return size of the array
	 */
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
        m_size += value.getType().equals(Value.Type.Null) ? 1 : value.getSize();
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
