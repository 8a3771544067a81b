package com.evlalia.pilot;

import com.evlalia.swigjava.BooleanArrayValue;
import com.evlalia.swigjava.swigjava;

import java.util.Arrays;
import java.util.Locale;

/**
 * Subclass of ArrayHolder for a boolean array.
 * <p>
 * <p>This class is a child of ArrayHolder, and defines a list of booleans.</p>
 * <div class='htmlbr'>
 */
class BooleanArrayHolder extends ArrayHolder
{
	private boolean[] m_list;
	/**
	 * Every constructor chains here, so the type tag is set before anything reads it.
	 */
	private BooleanArrayHolder()
	{
		super();
		this.type = Value.Type.BooleanArray;
	}
	
	BooleanArrayHolder(BooleanArrayValue val)
	{
		this();
		// The array is kept as given. get and getBooleanArray return this same array, so writes
		// through them change the holder.
		m_list = val.getBooleanArray();
	}
	
	public BooleanArrayHolder(boolean[] array)
	{
		this();
		// Keeps the caller's array rather than a copy, so later changes to it show up here.
		m_list = array;
	}
	
	@Override
	com.evlalia.swigjava.Value createSwigObj() 
	{
		BooleanArrayValue obj = swigjava.newInstanceBooleanArrayValue();
		obj.setBooleanArray(m_list);
		return obj;
	}

	@Override
	void destroySwigObj(com.evlalia.swigjava.Value v) {
		swigjava.deleteInstanceBooleanArrayValue((BooleanArrayValue)v);
	}

	/**
	 * Only an exact type match succeeds, and the backing array itself is returned.
	 * Allows to get raw data for this class
	 * @param valtype
	 */
	@Override
	public Object get(Value.Type valtype) 
	{
		if (valtype != type) 
		{
			throw new Value.Exception("expected to return object of type " + type);
		}

	    return m_list;
	}

	/**
	 * get the size of the array
	 *
	 * @return int
	 *
	 */
	@Override
	public int getSize()
	{
		return m_list.length;
	}

	/**
	 * True converts to 1 and false to 0, and each becomes the text "true" or "false".
	 * get the ith element of the array
	 *
	 * @param index int
	 * @return String
	 *
	 */
	@Override
	public String getIthString(int index)
	{
		return getIthString(index, null);
	}

	/**
	 * get the ith element of the array
	 *
	 * @param index int
	 * @return String
	 *
	 */
	@Override
	public String getIthString(int index, Locale locale)
	{
		// The text is "true" or "false"; locale is ignored.
		return ""+m_list[index];
	}

	/**
	 * get the ith element of the array
	 *
	 * @param index int
	 * @return double
	 *
	 */
	@Override
	public double getIthDouble(int index)
	{
		return m_list[index]? 1.0:0.0;
	}

	/**
	 * get the ith element of the array
	 *
	 * @param index int
	 * @return int
	 *
	 */
	@Override
	public int getIthInteger(int index)
	{
		return m_list[index] ? 1 : 0;
	}

	/**
	 * get the ith element of the array
	 *
	 * @param index int
	 * @return boolean
	 *
	 */
	@Override
	public boolean getIthBoolean(int index)
	{
		return m_list[index];
	}

	/**
	 * get the ith element of the array as a Value
	 *
	 * @param index int
	 * @return Value
	 *
	 */
	@Override
	public Value getIthValue(int index)
	{
		return new Value(getIthBoolean(index));
	}

	/**
	 * get the array itself
	 *
	 * @return boolean[]
	 *
	 */
	@Override
	public boolean[] getBooleanArray()
	{
		return m_list;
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
		
		if (this.getSize() != o.getSize())
		{
			// A shorter array orders first; equal lengths are compared element by element with
			// false before true.
			return Integer.valueOf(this.getSize()).compareTo(Integer.valueOf(o.getSize()));
		}
		
		for (int i=0; i<this.getSize(); i++)
		{
			// The cast relies on equal types meaning o is a BooleanArrayHolder.
			int c = Boolean.valueOf(this.getIthBoolean(i)).compareTo(((BooleanArrayHolder)o).getIthBoolean(i));
			if (c != 0)
			{
				return c;
			}
		}
		
		return 0;
		
	}
	
	

	/**
	 * Create a copy of this ValueHolder
	 *
	 * @return BooleanArrayHolder
	 *
	 */
	@Override
	public Object clone()
	{
		// A null list clones to an empty array.
		if (m_list != null)
		{
			return new BooleanArrayHolder(Arrays.copyOf(m_list, m_list.length));
		}
		else
		{
			return new BooleanArrayHolder(new boolean[0]);
		}
	}
	
	
	/**
	 * Func appends particular value to array.
	 * ArrayHolder concatenate this and array obtained from value.
	 * Value type must be boolean or boolean array
	 *
	 * @param value Value type.
	 *
	 */
	@Override
	public void appendValue(Value value)
	{
		// The array grows by value.getSize(), and the new tail is filled from the value's elements
		// starting at index 0.
		m_list = Arrays.copyOf(m_list, m_list.length + value.getSize());
		
		int i = m_list.length - value.getSize();
		int j = 0;
		while (i < m_list.length)
		{
			m_list[i] = value.getIthBoolean(j);
			i++;
			j++;
		}
	}
	
	/*
	* returns true if this array value can append the value
	*/
	@Override
	public boolean canAppendValue(Value v)
	{
		// These are the same types BooleanHolder.canAppendToArrayValue accepts.
		return  v.getType().equals(Value.Type.Boolean) ||
				v.getType().equals(Value.Type.BooleanArray);
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// The hash is built from the contents, consistent with Arrays.equals in equals.
		result = prime * result + Arrays.hashCode(m_list);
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
		BooleanArrayHolder other = (BooleanArrayHolder) obj;
		if (!Arrays.equals(m_list, other.m_list))
			return false;
		return true;
	}
	
}
