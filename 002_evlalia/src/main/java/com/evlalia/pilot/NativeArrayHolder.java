/*
 * Wraps an array held in native code and answers each ArrayHolder element getter by passing the
 * index straight to the wrapped ArrayValue. Holders order by value type, then by size, then
 * element by element on string forms. Equality and hashing add the wrapped native object to the
 * superclass result, and createSwigObj hands out the result of cloneValue rather than the wrapped
 * value itself.
 */
package com.evlalia.pilot;

import com.evlalia.swigjava.ArrayValue;

import java.util.Locale;

class NativeArrayHolder extends ArrayHolder
{
	/**
	 * Set once by the constructor; clone passes this same reference to the new holder.
	 */
	private ArrayValue m_value;

	// constructors
	NativeArrayHolder(ArrayValue val)
	{
		m_value = val;
		type = Value.Type.NativeArray;
	}

	public Object get(Value.Type valtype)
	{
		// Any other requested type throws, so callers must ask for NativeArray to receive the
		// wrapped ArrayValue.
		if (valtype != type)
			throw new Value.Exception("expected to return object of type " + type);
	
		return m_value;
	}
	
	com.evlalia.swigjava.Value createSwigObj()
	{
	    return m_value.cloneValue();
	}

	public int getSize()
	{
		return m_value.getSize();
	}

	public String getIthString(int index)
	{
		return getIthString(index, null);
	}

	public String getIthString(int index, Locale locale)
	{
		return m_value.getIthString2(index);
	}

	public double getIthDouble(int index)
	{
		return m_value.getIthDouble2(index);
	}

	public int getIthInteger(int index)
	{
		return m_value.getIthInteger(index);
	}


	public boolean getIthBoolean(int index)
	{
		return m_value.getIthBoolean(index);
	}

	public Value getIthValue(int index)
	{
		// The element is read through its string form, so the Value built here carries that string
		// whatever the element's native kind.
		return new Value(getIthString(index));
	}
	
	public int compareTo(ValueHolder o)
	{
		if (o == null)
			throw new NullPointerException("Cannot compare with null ValueHolder");
		// Different holder types order by the Type enum. Sizes matter only after that, so an array
		// of 2 sorts before an array of 3 of the same type.
		if (!o.getType().equals(this.getType()))
			return this.getType().compareTo(o.getType());
		// otherwise, we need to compare the underlying arrays
		if (this.getSize() != o.getSize())
			return Integer.valueOf(this.getSize()).compareTo(o.getSize());
		else
		{
			// we know the other holder is the same type as us at this point
			for(int i = 0; i < this.getSize(); ++i)
			{
				// Lexicographic string comparison where the first differing element decides; for
				// example, "a" against "b" at index 0 gives a negative result.
				int c = this.getIthString(i).compareTo(((NativeArrayHolder)o).getIthString(i));
				if (c != 0)
					return c;
			}
			// if we get this far, then all the items must be the same
			return 0;
		}
	}

	public Object clone()
	{
		if (m_value != null)
			return new NativeArrayHolder(m_value);
		else
			return new NativeArrayHolder(null);
	}
	
	public void appendValue(Value value) 
	{
		m_value.appendValue(Value.createSwigObj(value));
	}
	public boolean canAppendValue(Value value) 
	{
		// Adding to native arrays is not allowed
		return false;
	}
	

	@Override
	public int hashCode()
	{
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
		NativeArrayHolder other = (NativeArrayHolder) obj;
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
