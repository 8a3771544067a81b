package com.evlalia.pilot;

import com.evlalia.swigjava.NullValue;
import com.evlalia.swigjava.swigjava;

/**
 *
 * This class is used to create NullValue.
 * Holder for a single null value with no native state.
 */
class NullHolder extends ValueHolder
{
	/**
	 * Size 0, string "" and double NaN are the null forms returned by the getters.
	 * The size of NullValue object.
	 */
	static final int NULL_VALUE_SIZE = 0;
	/**
	 * String representation on NullValue object.
	 */
	static final String NULL_VALUE_AS_STRING = "";
	/**
	 * Double representation on NullValue.
	 */
	static final double NULL_VALUE_AS_DOUBLE = Double.NaN;

	// constructors
	/**
	 * Default Null object constructor.
	 */
	public NullHolder()
	{
		type = Value.Type.Null;
	}

	/**
	 * Constructor that creates a Java Null object that represents
	 * a C++ NullValue object.
	 */
	NullHolder(NullValue val)
	{
		// Nothing is read from the native value, so all null holders are interchangeable.
		// A NullValue carries nothing to keep, so val is not used.
		this();
	}

	// ValueHolder API support
	/**
	 * Returns the value of the null object as Object.
	 * @param valtype type of the Value to get.
	 * @return null/Object value of a given type
	 */
	public Object get(Value.Type valtype)
	{
		if (valtype != type)
			throw new Value.Exception("expected to return object of type " + type);
		
		// A scalar null returns Java null, where NullArrayHolder returns an array of nulls.
		return null;
	}

	// ValueHolder API support
	/**
	 * Returns boolean value of the null object. Not Supported.
	 * @return boolean value
	 * @throw UnsupportedOperationException
	 */
	public boolean getBoolean() { 
		// Boolean and integer have no null form, so these getters throw.
		throwUndefinedOperationException();
		return false;
	}

	/**
	 * Returns double value of the null object.
	 * @return double value
	 */
	public double getDouble() {
		return NULL_VALUE_AS_DOUBLE;
	}

	/**
	 * Returns integer value of the null object. Not Supported.
	 * @return integer value
	 * @throw UnsupportedOperationException
	 */
	public int getInteger() {
		throwUndefinedOperationException();
		return 0;
	}

	/**
	 * return string value of the null object.
	 * @return string value
	 */
	public String getString() {
		return NULL_VALUE_AS_STRING;
	}

	public Value getValue()
	{
		return new Value();
	}
	
	/**
	 * Create a swigValue object and returns it.
	 * @return swigValue object
	 */
	com.evlalia.swigjava.Value createSwigObj()
    {
        return swigjava.newInstanceNullValue();
    }

	/**
	 * Destroy the swigValue object.
	 * @param value swigValue object
	 */
	void destroySwigObj(com.evlalia.swigjava.Value value) {
		swigjava.deleteInstanceNullValue((NullValue) value);
	}

	/**
	 * Returns the size of the value.
	 * @return size of the value
	 */
	public int getSize()
	{
		return NULL_VALUE_SIZE;
	}
	
	public Value.Type getArrayValueType()
	{
		// Arrays built from this value are NullArray.
		return Value.Type.NullArray;
	}

    public boolean canAppendToArrayValue(Value value)
    {
        // Follows the same rule as NullArrayHolder.canAppendValue.
        return value.getType().equals(Value.Type.Null) || value.getType().equals(Value.Type.NullArray);
    }

	public int compareTo(ValueHolder o) 
	{
		if (o == null)
			throw new NullPointerException("Cannot compare with null ValueHolder");
		if (!o.getType().equals(this.getType()))
			return this.getType().compareTo(o.getType());
		// Null values of the same type are exactly the same
		else
			return 0;
	}

	public Object clone()
	{
		return new NullHolder();
	}
}
