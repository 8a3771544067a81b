package com.evlalia.pilot;

import com.evlalia.swigjava.ByteArrayValue;
import com.evlalia.swigjava.swigjava;

import java.util.Arrays;
import java.util.Locale;

/**
 * Subclass of ArrayHolder representing a binary array.
 * This class is a child of ArrayHolder, and defines a byte buffer native type.</p>
 *
 */
class ByteArrayHolder extends ArrayHolder
{
	private byte[] m_bytes;
	
	private ByteArrayHolder()
	{
		super();
		this.type = Value.Type.ByteArray;
	}

	ByteArrayHolder(ByteArrayValue val)
	{
		this();
		// The byte array is kept as given, and get returns that same array.
		m_bytes = val.getByteArray();
	}

	/**
	 * Stores the caller's array without copying it.
	 */
	ByteArrayHolder(byte[] array)
	{
		this();
		m_bytes = array;
	}

	@Override
	com.evlalia.swigjava.Value createSwigObj()
	{
		ByteArrayValue obj = swigjava.newInstanceByteArrayValue();
		obj.setByteArray(m_bytes);
		return obj;
	}

	@Override
	void destroySwigObj(com.evlalia.swigjava.Value v) {
		swigjava.deleteInstanceByteArrayValue((ByteArrayValue)v);
	}
	
	/**
	 * The size is the byte count, so the inherited dimensions report one axis of that length.
	 * get the size of the array
	 *
	 * @return int
	 *
	 */
	@Override
	public int getSize()
	{
		return m_bytes.length;
	}

	/**
	 * Raw bytes are reachable only through get(ByteArray); every other type throws
	 * Value.Exception.
	 * Allows to get raw data for this class
	 * @param valtype Type
	 *
	 * @return Object
	 */
	@Override
	public Object get(Value.Type valtype)
	{
		if (valtype != type)
		{
			throw new Value.Exception("expected to return object of type " + type);
		}

		return m_bytes;
	}

	/**
	 * get the ith element of the array &mdash; in this case, the ith byte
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
	 * get the ith element of the array &mdash; in this case, the ith byte
	 *
	 * @param index int
	 * @return String
	 *
	 */
	@Override
	public String getIthString(int index, Locale locale)
	{
		// The text is the unsigned decimal value, e.g. byte -1 gives "255"; locale is ignored.
		return Integer.toString(getIthInteger(index));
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
		return getIthInteger(index);
	}

	/**
	 * get the ith element of the array as an unsigned integer
	 *
	 * @param index int
	 * @return int
	 *
	 */
	@Override
	public int getIthInteger(int index)
	{
		// Masking with 0xff makes the byte unsigned: -1 becomes 255.
		return ((int) m_bytes[index]) & 0xff;
	}

	/**
	 * get the ith element of the array as a byte
	 *
	 * @param index int
	 * @return byte
	 *
	 */
	public byte getIthByte(int index)
	{
		return m_bytes[index];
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
		// Any nonzero byte counts as true.
		return this.getIthByte(index) != 0x00;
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
		// The Value is built from the signed byte, not from the unsigned int.
		return new Value(this.getIthByte(index));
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
			// A shorter array orders first.
			return Integer.valueOf(this.getSize()).compareTo(Integer.valueOf(o.getSize()));
		}
		
		for (int i=0; i<this.getSize(); i++)
		{
			// Bytes compare signed here, so 0xFF (-1) orders before 0x01, unlike the unsigned
			// getIthInteger.
			int c = Byte.valueOf(this.getIthByte(i)).compareTo(((ByteArrayHolder)o).getIthByte(i));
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
	 * @return Object
	 *
	 */
	@Override
	public Object clone()
	{
		if (m_bytes != null)
		{
			// The copy keeps the clone independent of this array.
			return new ByteArrayHolder(Arrays.copyOf(m_bytes, m_bytes.length));
		}
		else
		{
			return new ByteArrayHolder(new byte[0]);
		}
	}
	
	/**
	 * Func appends particular value to array.
	 * ArrayHolder concatenate this and array obtained from value.
	 * Value type must be byte or byte array
	 *
	 * @param value Value type.
	 *
	 */
	@Override
	public void appendValue(Value value)
	{
		// The array grows by value.getSize(), and the new tail is filled from the value's elements
		// starting at index 0.
		m_bytes = Arrays.copyOf(m_bytes, m_bytes.length + value.getSize());
		
		int i = m_bytes.length - value.getSize();
		int j = 0;
		while (i < m_bytes.length)
		{
			// byteValue keeps only the low 8 bits, e.g. 300 is stored as 44.
			m_bytes[i] = Integer.valueOf(value.getIthInteger(j)).byteValue();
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
		// Only Byte and ByteArray values may be appended.
		return  v.getType().equals(Value.Type.Byte) ||
				v.getType().equals(Value.Type.ByteArray);
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + Arrays.hashCode(m_bytes);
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
		ByteArrayHolder other = (ByteArrayHolder) obj;
		if (!Arrays.equals(m_bytes, other.m_bytes))
			return false;
		return true;
	}
}
