/*
 * Holds a list of raw element objects of mixed types. Each element is turned into a Value only
 * when read, and into a SWIG value when passed to native code. Boolean, number and string reads go
 * through getIthValue and fall back to defaults for empty elements. Appending flattens values of
 * at most one dimension into separate elements, but nests hash tables and multi-dimensional values
 * as one element. The holder accepts every value.
 */
package com.evlalia.pilot;

import com.evlalia.swigjava.ValueArrayValue;
import com.evlalia.swigjava.swigjava;

import java.util.Arrays;
import java.util.Locale;

class ValueArrayHolder extends ArrayHolder {
	
	/**
	 * Raw element objects; a null entry is what an appended Null value becomes.
	 */
	Object[] m_values;
	
	/**
	 * Each SWIG element is converted to its raw object up front, so later reads do not go back to
	 * the SWIG array.
	 */
	ValueArrayHolder(ValueArrayValue arrayValue) {
		type = Value.Type.ValueArray;
        int size = arrayValue.getSize();
        m_values = new Object[size];
        for (int i = 0; i < size; i++)
        	m_values[i] = Value.createObjectFromSwigObj(arrayValue.getIthValue(i));
	}
	
	public ValueArrayHolder(Object[] values) {
		type = Value.Type.ValueArray;
		// The array is kept, not copied, so the caller's later changes to it show here.
		m_values = values;
	}

	@Override
	com.evlalia.swigjava.Value createSwigObj() {
		ValueArrayValue swigArray = swigjava.newInstanceValueArrayValue();
		int size = m_values.length;
		for (int i = 0; i < size; i++) {
			com.evlalia.swigjava.Value newValue = Value.createSwigObjFromObject(m_values[i]);
			try {
				swigArray.appendValue(newValue);
			} finally {
				// Each temporary SWIG element is released after the append, in a finally block so
				// that a failed append does not leave it allocated.
				newValue.deleteInstance();
			}
		}
		return swigArray;
	}

	@Override
	public Object get(Value.Type valtype) {
		// The internal array itself is returned, whatever type is asked for, so callers can see
		// and change the stored elements.
		return m_values;
	}

	@Override
	public Value getIthValue(int index) {
		return Value.createValueFromObject(m_values[index]);
	}

	@Override
	public boolean getIthBoolean(int index) {
		Value v = getIthValue(index);
		// An element whose value has no items gives the default instead of being read.
		if (v.getSize() < 1)
			return DEFAULT_BOOLEAN_VALUE;
		return v.getBoolean();
	}

	@Override
	public double getIthDouble(int index) {
		Value v = getIthValue(index);
		if (v.getSize() < 1)
			return DEFAULT_DOUBLE_VALUE;
		return v.getDouble();
	}

	@Override
	public int getIthInteger(int index) {
		Value v = getIthValue(index);
		if (v.getSize() < 1)
			return DEFAULT_INTEGER_VALUE;
		return v.getInteger();
	}

	@Override
	public String getIthString(int index) {
		return getIthString(index, null);
	}

	@Override
	public String getIthString(int index, Locale locale) {
		Value v = getIthValue(index);
		if (v.getSize() < 1)
			return DEFAULT_STRING_VALUE;
		return v.getString(locale);
	}

	@Override
	public int getSize() {
		return m_values.length;
	}

	@Override
	public int compareTo(ValueHolder other) {
        if (other == null)
            throw new NullPointerException("Cannot compare with null ValueHolder");
        // Holders order by type first, then by size, then element by element. The cast below
        // relies on a holder of type ValueArray being a ValueArrayHolder.
        if (!other.getType().equals(getType()))
        	return getType().compareTo(other.getType());
        if (getSize() != other.getSize())
        	return Integer.valueOf(getSize()).compareTo(other.getSize());
        for (int i = 0; i < getSize(); i++) {
        	int c = getIthValue(i).compareTo(((ValueArrayHolder)other).getIthValue(i));
        	if (c != 0)
        		return c;
        }
		return 0;
	}

	@Override
	public Object clone() {
		// The copy is of the array only; the element objects are shared.
		if (m_values != null)
			return new ValueArrayHolder(Arrays.copyOf(m_values, m_values.length));
		else
			return new ValueArrayHolder(new Object[0]);
	}

	@Override
	public void appendValue(Value value) {
		if (value.getType().equals(Value.Type.Null)) {
			m_values = Arrays.copyOf(m_values, m_values.length + 1);
			m_values[m_values.length - 1] = null;
        }
        else if (value.getNumDimensions() <= 1 && !value.getType().equals(Value.Type.HashTable)) {
        	// Each item goes in as its own element. For example, two elements plus a three-item
        	// integer array give five, and an empty value adds none.
        	int size = value.getSize();
        	m_values = Arrays.copyOf(m_values, m_values.length + size);
        	int i = m_values.length - size;
        	for (int j = 0; i < m_values.length; i++, j++) {
        		m_values[i] = value.getIthValue(j).get();
        	}
        }
        else {
        	// Hash tables and multi-dimensional values are nested as a single element.
        	m_values = Arrays.copyOf(m_values, m_values.length + 1);
        	m_values[m_values.length - 1] = value.get();
        }
	}

	@Override
	public boolean canAppendValue(Value value) {
		// This always returns true, so appending never has to rebuild this holder into a wider
		// one.
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + Arrays.hashCode(m_values);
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
		ValueArrayHolder other = (ValueArrayHolder) obj;
		if (!Arrays.equals(m_values, other.m_values))
			return false;
		return true;
	}

}
