package com.evlalia.pilot;

import com.evlalia.swigjava.BitsetValue;
import com.evlalia.swigjava.swigjava;

import java.util.BitSet;

/**
 * This class is an extension of ValueHolder, and holds a bit set.
 *
 */
class BitsetHolder extends ValueHolder
{
	private BitSet m_value;

	/**
	* constructor used to build this class around a swig BitsetValue
	*
	*/
	BitsetHolder(BitsetValue val)
	{
		super();
		this.type = Value.Type.Bitset;
		// BitSet.valueOf reads the bytes little-endian, so bit 0 is the lowest bit of the first
		// byte.
		m_value = BitSet.valueOf(val.getByteArray());
	}
	
	public BitsetHolder(BitSet b)
	{
		super();
		this.type = Value.Type.Bitset;
		// The given BitSet is stored without copying, so later changes by the caller show through.
		m_value = b;
	}

	/**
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

		return m_value;
	}

	@Override
	public boolean getBoolean()
	{
		if (m_value.isEmpty()) {
			return false;
		}
		// The emptiness test is needed because toLongArray returns an empty array when no bit is
		// set, and [0] would throw.
		return m_value.toLongArray()[0] != 0;
	}

	// Only the first 64-bit word is taken into account.
	@Override
	public double getDouble()
	{
		if (m_value.isEmpty()) {
			return 0.0;
		}
		return m_value.toLongArray()[0];
	}

	// Only the first 64-bit word is taken into account.
	@Override
	public int getInteger()
	{
		if (m_value.isEmpty()) {
			return 0;
		}
		// The cast keeps only the low 32 bits of the first word.
		return (int)m_value.toLongArray()[0];
	}

	/**
	 * Lists the set bits as space-separated 1-based positions.
	 */
	@Override
	public String getString()
	{
		if (m_value.isEmpty()) {
			return "";
		}
		StringBuilder builder = new StringBuilder();
		
		boolean first = true;
		// Positions are 1-based, e.g. bits 0 and 3 set give "1 4".
		for (int i = m_value.nextSetBit(0); i >= 0; i = m_value.nextSetBit(i+1))
		{
			if (!first) {
				builder.append(" ");
			}
			
			builder.append(i + 1);
	    	first = false;
	    }
		return builder.toString();
	}

	@Override
	public com.evlalia.pilot.Value getValue()
	{
		return new Value(m_value);
	}

	@Override
	com.evlalia.swigjava.Value createSwigObj()
	{
		BitsetValue bv = swigjava.newInstanceBitsetValue();
		// length() is the highest set bit plus one, e.g. bits {0, 3} give 4.
		bv.setBitset(m_value.toByteArray(), m_value.length());
		return bv;
	}
	

	/**
	 * Create a copy of this ValueHolder
	 *
	 * @return BitsetHolder
	 *
	 */
	@Override
	public Object clone()
	{
		// The BitSet is copied so that the clone changes independently.
		return new BitsetHolder((BitSet) m_value.clone());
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
		if (!o.getType().equals(Value.Type.Bitset))
		{
			// Holders of different types are ordered by Type enum order.
			return this.getType().compareTo(o.getType());
		}
		
		BitSet b = (BitSet)o.get();
		if (b.length() != m_value.length())
		{
			// The set with the higher top bit compares greater before any bits are examined.
			return Integer.valueOf(m_value.length()).compareTo(Integer.valueOf(b.length()));
		}
		
		for (int i=0; i<b.length(); i++)
		{
			// false orders before true.
			int c = Boolean.valueOf(m_value.get(i)).compareTo(b.get(i));
			if (c != 0)
			{
				return c;
			}
		}
		
		return 0;

	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((m_value == null) ? 0 : m_value.hashCode());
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
		BitsetHolder other = (BitsetHolder) obj;
		if (m_value == null) {
			if (other.m_value != null)
				return false;
		} else if (!m_value.equals(other.m_value))
			return false;
		return true;
	}

}
