/*
 * Wraps one int as an Integer-typed value, converting it to boolean, double, String or Value on
 * request, and building or deleting its native IntegerValue through swigjava. Also decides which
 * Values may join an integer array, and orders holders by type, then by number.
 */
package com.evlalia.pilot;

import com.evlalia.swigjava.IntegerValue;
import com.evlalia.swigjava.swigjava;

/**
 * Holds one int, and conversions to double and String never lose information.
 * Package protected utility type to hold values.
 */
class IntegerHolder extends ValueHolder {
	private int m_value;
	IntegerHolder(IntegerValue val) {
		// Copies the int out once; no reference to val is kept.
		this(val.getInteger());
	}

	public IntegerHolder(int i) {
		type=Value.Type.Integer;
		m_value=i;
	}

	// ValueHolder abstract methods
	@Override
	com.evlalia.swigjava.Value createSwigObj() {
		IntegerValue swigValue = swigjava.newInstanceIntegerValue();
		// Each call makes a new native instance, which destroySwigObj deletes.
		swigValue.setInteger(m_value);
		return swigValue;
	}

	@Override
	void destroySwigObj(com.evlalia.swigjava.Value v) {
		swigjava.deleteInstanceIntegerValue((IntegerValue)v);
	}

	public Object get(Value.Type valtype) {
		// Only the Integer type is accepted; any other requested type throws instead of
		// converting.
		if (valtype != type)
			throw new Value.Exception("expected to return object of type "
					+ type);
		return m_value;
	}

	// ValueHolder abstract methods
	public boolean getBoolean() {
		// Any nonzero value, negative ones included, is true.
		return (m_value != 0);
	}

	public double getDouble() {
		return m_value;
	}

	public int getInteger() {
		return m_value;
	}

	public String getString() {
		return m_value + "";
	}

	public Value getValue() {
		return new Value(m_value);
	}

	public Value.Type getArrayValueType() {
		return Value.Type.IntegerArray;
	}

	public boolean canAppendToArrayValue(Value value) {
		return canAppendToIntegerArrayValue(value);
	}

	public static boolean canAppendToIntegerArrayValue(Value value) {
		Value.Type t = value.getType();
		// && binds tighter than ||, so a String counts only when coercible; the four other types
		// always count.
		boolean canAppend = t.equals(Value.Type.String)
				&& ValueHelper.canCoerceToInteger(value.getString())
				|| t.equals(Value.Type.Integer)
				|| t.equals(Value.Type.IntegerArray)
				|| t.equals(Value.Type.Byte) || t.equals(Value.Type.ByteArray);

		// An empty StringArray passes, since the loop never runs.
		if (!canAppend && t.equals(Value.Type.StringArray)) {
			for (int i = 0; i < value.getSize(); i++) {
				boolean canCoerce = ValueHelper
						.canCoerceToInteger(value.getIthString(i));
				if (!canCoerce)
					return false;
			}
			canAppend = true;
		}
		return canAppend;
	}

	public int compareTo(ValueHolder o) {
		if (o == null)
			throw new NullPointerException(
					"Cannot compare with null ValueHolder");
		// Different types order by their Value.Type enum ordinal.
		if (!o.getType().equals(getType()))
			return getType().compareTo(o.getType());
		
		return Integer.valueOf(getInteger()).compareTo(Integer.valueOf(((IntegerHolder)o).getInteger()));
	}
	public Object clone() {
		return new IntegerHolder(m_value);
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		// Mixing in the superclass hash matches equals, which also requires super.equals.
		int result = super.hashCode();
		result = prime * result + m_value;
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
		IntegerHolder other = (IntegerHolder) obj;
		if (m_value != other.m_value)
			return false;
		return true;
	}
}
