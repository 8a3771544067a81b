package com.evlalia.pilot;

import com.evlalia.swigjava.StringArrayValue;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Subclass of value holder representing a Java array.
 * The abstract base class of the one-dimensional array holders.
 */
abstract class ArrayHolder extends ValueHolder
{
	/**
	 * The scalar getters read the first element. An empty array gives false, 0 or "" instead of
	 * failing.
	 * get the value as a boolean; return the first element of the array
	 * but return false if the array is empty
	 *
	 * @return boolean
	 *
	 */
	@Override
	public boolean getBoolean()
	{
		// The scalar getters read the first element. An empty array gives a neutral value (false,
		// 0.0, 0, "" or an empty Value) instead of throwing.
		if (getSize() < 1)
		{
			return DEFAULT_BOOLEAN_VALUE;
		}
		else
		{
			return getIthBoolean(0);
		}
	}

	/**
	 * get the value as a double; return the first element of the array
	 * but return 0.0 if the array is empty
	 *
	 * @return double
	 *
	 */
	@Override
	public double getDouble()
	{
		if (getSize() < 1)
		{
			return DEFAULT_DOUBLE_VALUE;
		}
		else
		{
			return getIthDouble(0);
		}
	}

	/**
	 * Returns first element from the array.
	 * get the value as an integer; return the first element of the array
	 * but return 0 if the array is empty
	 *
	 * @return the first element from the array.
	 *
	 */
	@Override
	public int getInteger()
	{
		if (getSize() < 1)
		{
			return DEFAULT_INTEGER_VALUE;
		}
		else
		{
			return getIthInteger(0);
		}
	}

	/**
	 * get the value as a String; return the first element of the array
	 * but return the empty String if the array is empty
	 *
	 * @return String
	 *
	 */
	@Override
	public String getString()
	{
		if (getSize() < 1)
		{
			return DEFAULT_STRING_VALUE;
		}
		else
		{
			return getIthString(0);
		}
	}

	/**
	 * get the value as a String with a locale; return the first
	 * element of the array but return the empty String if the array is empty.
	 *
	 * @return String
	 *
	 */
	@Override
	public String getString(Locale locale)
	{
		if (getSize() < 1)
		{
			return DEFAULT_STRING_VALUE;
		}
		else
		{
			return getIthString(0, locale);
		}
	}

	/**
	 * get the value as a Value; return the first element of the array
	 * but return the empty Value if the array is empty.
	 *
	 * @return Value
	 *
	 */
	@Override
	public Value getValue()
	{
		if (getSize() < 1)
		{
			return new Value();
		}
		else
		{
			return getIthValue(0);
		}
	}

	/**
	 * Arrays are always one-dimensional; for example, 4 elements give the dimensions {4}.
	 * get number of array dimensions; currently supports only 1 dimension
	 *
	 * @return int
	 *
	 */
	@Override
	public int getNumDimensions()
	{
		return 1;
	}

	/**
	 * get array of each array dimensions; simulated here by just
	 * returning the size of the array in a one element array
	 *
	 * @return int
	 *
	 */
	@Override
	public int[] getDimensions()
	{
		int[] array = new int[1];

		// There is only one dimension, so its extent is the element count.
		array[0] = getSize();

		return array;
	}

	/**
	 * static factory method to create a specific new ArrayHolder
	 *
	 * @param t Type
	 * @param size int
	 * @return ArrayHolder
	 *
	 */
	public static ArrayHolder createArrayHolder(Value.Type t, int size)
	{
		ArrayHolder array = null;

		// New arrays hold Java defaults: false, 0, or null for strings, dates and values. For
		// HashTable, size is only the initial capacity, so the map starts empty.
		switch (t)
		{
			case NullArray:
				array = new NullArrayHolder(size);
				break;

			case BooleanArray:
				array = new BooleanArrayHolder(new boolean[size]);
				break;

			case IntegerArray:
				array = new IntegerArrayHolder(new int[size]);
				break;

			case DoubleArray:
				array = new DoubleArrayHolder(new double[size]);
				break;

			case StringArray:
				array = new StringArrayHolder(new String[size],
				                              StringArrayValue.class);
				break;

			case ByteArray:
				array = new ByteArrayHolder(new byte[size]);
				break;

			case DateTimeArray:
				array = new DateTimeArrayHolder(new Calendar[size]);
				break;
				
			case HashTable:
				array = new HashTableHolder(new LinkedHashMap<>(size));
				break;
				
			case ValueArray:
				array = new ValueArrayHolder(new Object[size]);
				break;
				
			default:
				// Scalar types reach this branch; only the array types and HashTable are built
				// here.
				throw new PilotException("Unsupported array Type: " + t.toString());
		}

		return array;
	}

	/**
	 * Func appends particular value to array.
	 * Derived classes append the element(s) of the value to the end of this array.
	 *
	 * @param value Value type.
	 *
	 */
	public abstract void appendValue(Value value);

}
