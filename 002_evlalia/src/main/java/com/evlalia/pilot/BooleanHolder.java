package com.evlalia.pilot;

import com.evlalia.swigjava.BooleanValue;
import com.evlalia.swigjava.swigjava;

/**
 * Primitive type which can be either TRUE or FALSE
 * 
 * <p>
 * <p>This class is a child of ValueHolder, and defines a boolean.</p>
 * <div class='htmlbr'>
 */
class BooleanHolder extends ValueHolder
{
    private boolean m_value;
    
    BooleanHolder(BooleanValue val)
    {
		// Reads the native value once; later native changes are not seen.
		// The swig value is read once; the holder keeps no reference to it.
		this(val.getBoolean());
	}
    
    public BooleanHolder(boolean b)
    {
    	super();
		this.type = Value.Type.Boolean;
		m_value = b;
	}

	@Override
	com.evlalia.swigjava.Value createSwigObj()
	{
		BooleanValue swigValue = swigjava.newInstanceBooleanValue();
		swigValue.setBoolean(m_value);
		return swigValue;
	}

	@Override
	void destroySwigObj(com.evlalia.swigjava.Value v) {
		swigjava.deleteInstanceBooleanValue((BooleanValue)v);
	}
    
    /**
     * Only a Boolean request succeeds; any other type throws Value.Exception instead of
     * converting.
     * Call this get function when the type is already known.
     * Throws if valtype doesn't match the type of this holder.
     *
     * for primitive types this will still work, as it is upcast to an Object
     *
     * @param valtype Type
     * @return Object
     *
     */
    @Override
    public Object get(Value.Type valtype)
    {
        if (valtype != type)
        {
            throw new Value.Exception("expected to return object of type " + type);
        }

    	// A new Boolean instance is made on each call, so callers must compare with equals, not
    	// ==.
    	Boolean ret = new Boolean(m_value);
        return ret;
    }

    /**
     * get the boolean value of this
     *
     * @return boolean
     *
     */
    @Override
    public boolean getBoolean()
    {
        return m_value;
    }

    /**
     * The numeric views map true to 1 and false to 0.
     * get the boolean value of this
     * but as a double (1.0=TRUE, 0.0=FALSE)
     *
     * @return double
     *
     */
    @Override
    public double getDouble()
    {
        return m_value ? 1.0 : 0.0;
    }

    /**
     * get the boolean value of this
     * but as an int (1=TRUE, 0=FALSE)
     *
     * @return int
     *
     */
    @Override
    public int getInteger()
    {
        return m_value ? 1 : 0;
    }

    /**
     * get the boolean value of this
     * but as a String (true, false)
     *
     * @return String
     *
     */
    @Override
    public String getString()
    {
        // The text is "true" or "false".
        return "" + m_value;
    }

    @Override
	public Value getValue()
	{
		return new Value(m_value);
	}

	/**
	 * get the Type of the matching array;
	 *   this class returns Type.BooleanArray
	 *
	 * @return Type
	 *
	 */
	@Override
	public Value.Type getArrayValueType()
	{
		// An array built from this value must be BooleanArray, matching what canAppendToArrayValue
		// accepts.
		return Value.Type.BooleanArray;
	}

	/**
	 * returns true if this array value can append the value
	 *
	 */
    @Override
	public boolean canAppendToArrayValue(Value v)
	{
		return  v.getType().equals(Value.Type.Boolean) ||
				v.getType().equals(Value.Type.BooleanArray);
	}

    /**
	 * compares this ValueHolder to another
	 *
	 * @return int
	 *
	 */
	@Override
	public int compareTo( ValueHolder o )
	{
		if ( o == null)
		{
			throw new NullPointerException("Cannot compare with null ValueHolder");
		}
		if (!o.getType().equals(this.getType()))
		{
			return this.getType().compareTo(o.getType());
		}
		
		// false orders before true. The cast relies on the type check above.
		return Boolean.valueOf(this.getBoolean()).compareTo(Boolean.valueOf(((BooleanHolder)o).getBoolean()));
	}

	/**
	 * Create a copy of this ValueHolder
	 *
	 * @return BooleanHolder
	 *
	 */
	@Override
	public Object clone()
	{
		// A plain boolean needs no deep copy.
		return new BooleanHolder(m_value);
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
		result = prime * result + (m_value ? 1231 : 1237);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		BooleanHolder other = (BooleanHolder) obj;
		if (m_value != other.m_value)
			return false;
		return true;
	}
    
}
