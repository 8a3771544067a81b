package com.evlalia.pilot;

import com.evlalia.swigjava.NullValue;
import com.evlalia.swigjava.swigjava;

/**
 * Holder for a single null value with no native state.
 */
class NullHolder extends ValueHolder
{
	/**
	 * Size 0, string "" and double NaN are the null forms returned by the getters.
	 */
	static final int NULL_VALUE_SIZE = 0;
	static final String NULL_VALUE_AS_STRING = "";
	static final double NULL_VALUE_AS_DOUBLE = Double.NaN;

	// constructors
	public NullHolder()
	{
		type = Value.Type.Null;
	}

	NullHolder(NullValue val)
	{
		// A NullValue carries nothing to keep, so val is not used.
		this();
	}

	// ValueHolder API support
	public Object get(Value.Type valtype)
	{
		if (valtype != type)
			throw new Value.Exception("expected to return object of type " + type);
		
		return null;
	}

	// ValueHolder API support
	public boolean getBoolean() { 
		// Boolean and integer have no null form, so these getters throw.
		throwUndefinedOperationException();
		return false;
	}

	public double getDouble() {
		return Double.NaN;
	}

	public int getInteger() {
		throwUndefinedOperationException();
		return 0;
	}

	public String getString() {
		return NULL_VALUE_AS_STRING;
	}

	public Value getValue()
	{
		return new Value();
	}
	
	com.evlalia.swigjava.Value createSwigObj()
    {
        NullValue val= swigjava.newInstanceNullValue();
        return val;
    }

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
