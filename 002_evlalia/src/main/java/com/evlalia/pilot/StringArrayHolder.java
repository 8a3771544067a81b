package com.evlalia.pilot;

import com.evlalia.swigjava.ArrayValue;
import com.evlalia.swigjava.FlexArrayValue;
import com.evlalia.swigjava.StringArrayValue;
import com.evlalia.swigjava.ValueArrayValue;
import com.evlalia.swigjava.swigjava;

import java.util.Arrays;
import java.util.Locale;

/**
 * Holds a string array for a string, flex or value array SWIG type. The number and boolean getters
 * parse one element per call and never cache the result.
 * Holds a string array backed by one of three SWIG array kinds; m_valueType records which kind
 * createSwigObj builds again.
 */
class StringArrayHolder extends ArrayHolder {
	String[] m_list;
	private ClassType m_valueType;
	
	//
	// Constructor for a null object
	//
	private StringArrayHolder(Class<? extends com.evlalia.swigjava.Value> classType) {
		m_valueType = getClassType(classType);
		// Only the three array class types are accepted, so the default branches of create and
		// destroy cannot be reached by a holder that was built.
		// Only the string, flex and value array kinds are accepted and anything else throws, so
		// after construction m_valueType is always one of these three.
		if (m_valueType == null || 
			(m_valueType != ClassType.STRING_ARRAY_VALUE_CLASS &&
			 m_valueType != ClassType.FLEX_ARRAY_VALUE_CLASS   &&
			 m_valueType != ClassType.VALUE_ARRAY_VALUE_CLASS     ))
		{
			throw new Value.Exception("StringHolder cannot hold a value of type \"" + classType.getName() + "\".");
		}
		type = Value.Type.StringArray;
	}
	//
	// Constructor when creating a new StringArrayHolder object from swig object
	//
	StringArrayHolder(ArrayValue val) {
		this(val.getClass());
		m_list=val.getStringArray();
	}
	//
	// Constructor when creating a new StringArrayHolder object from java object
	//
	public StringArrayHolder(String[] array, Class<? extends com.evlalia.swigjava.Value> classType){
		this(classType);
		m_list = array;
	}
	//
	// Create an ArrayValue object for this holder
	//
	com.evlalia.swigjava.Value createSwigObj() {
		ArrayValue arrayValue;
		switch (m_valueType) {
		case STRING_ARRAY_VALUE_CLASS:
			arrayValue = swigjava.newInstanceStringArrayValue();
			break;
		case FLEX_ARRAY_VALUE_CLASS:
			arrayValue = swigjava.newInstanceFlexArrayValue();
			break;
		case VALUE_ARRAY_VALUE_CLASS:
			arrayValue = swigjava.newInstanceValueArrayValue();
			break;
		default:
			throw new Value.Exception("cannot create SWIG object for the value of type \"" + m_valueType + "\".");
		}
		// The new SWIG object takes its entries from the current list, including any appended
		// values.
		arrayValue.setStringArray(m_list);
		return arrayValue;
	}

	/**
	 * The argument must be of the kind createSwigObj made for this holder's type, or the cast
	 * throws ClassCastException.
	 */
	void destroySwigObj(com.evlalia.swigjava.Value v)
	{
		switch(m_valueType)
		{
			case FLEX_ARRAY_VALUE_CLASS:
				swigjava.deleteInstanceFlexArrayValue((FlexArrayValue)v);
				break;
			case VALUE_ARRAY_VALUE_CLASS:
				swigjava.deleteInstanceValueArrayValue((ValueArrayValue)v);
				break;
			case STRING_ARRAY_VALUE_CLASS:
				swigjava.deleteInstanceStringArrayValue((StringArrayValue)v);
				break;
			default:
				throw new Value.Exception("cannot delete SWIG object for the value of type \"" + m_valueType + "\".");
		}
	}
	//
	// Methods implementing public API of the Value
	//
	public Object get(Value.Type valtype) {
		if (valtype!=type) {
			throw new Value.Exception("expected to return object of type " + type);
		}
		// Returns the stored array itself, so changes made by the caller show up in this holder.
		return m_list;
	}
	public String getIthString(int i) {	
		return getIthString(i,null);
	}
	/**
	 * The locale is not used; entries come back exactly as stored.
	 */
	public String getIthString(int i, Locale locale) {
		return m_list[i];
	}
	public boolean getIthBoolean(int i) {
		// Both empty and unrecognised text read as false, since Boolean.parseBoolean accepts only
		// "true", ignoring case.
		if ("".equals(m_list[i])) {
			return false;
		}
		return Boolean.parseBoolean(m_list[i]);
	}
	public double getIthDouble(int i) {
		String value = m_list[i].trim();
		if ("".equals(value)) {
			return 0;
		}
		return Double.parseDouble(value);
	}
	public int getIthInteger(int i) {		
		String  value = m_list[i].trim();
		if ("".equals(value)) {
			return 0;
		}
		// An all-zero fraction is dropped first, so " 7.00 " gives 7, while "7.50" keeps its
		// fraction and Integer.parseInt throws.
		if (value.matches(".*\\.0+$")) {
			value=value.substring(0,value.lastIndexOf('.'));
		}	
		return Integer.parseInt(value);
	}
	public Value getIthValue(int i) {
		return new Value(getIthString(i));
	}
	public int getSize() {
		return m_list.length;
	}
	public String[] getStringArray() {
		return m_list;
	}

	public int compareTo(ValueHolder o) {
		if (o == null) {
			throw new NullPointerException("Cannot compare with null ValueHolder");
		}
		if (!o.getType().equals(this.getType())) {
			// Ordering is by type, then size, then entry by entry, so a shorter array sorts first:
			// ["z"] comes before ["a", "a"].
			return this.getType().compareTo(o.getType());
		}
		if (this.getSize() != o.getSize()) {
			return Integer.valueOf(this.getSize()).compareTo(Integer.valueOf(o.getSize()));
		}
		for (int i = 0; i<this.getSize(); ++i) {
			int c = this.getIthString(i).compareTo(((StringArrayHolder)o).getIthString(i));
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}

	@Override
	public Object clone() {
		StringArrayHolder copy;
		if (m_list != null) {
			// The clone gets its own array, so appending to it leaves this holder unchanged; a
			// null list clones to an empty one.
			copy = new StringArrayHolder(Arrays.copyOf(m_list, m_list.length),StringArrayValue.class);
		} else {
			copy = new StringArrayHolder(new String[]{}, StringArrayValue.class);
		}
		// The clone keeps this holder's kind, so createSwigObj builds the same SWIG type.
		copy.m_valueType = m_valueType;
		return copy;
	}

	@Override
	public void appendValue(Value value) {
		// Grows the array by the appended size and fills the tail: with 3 entries and 2 appended,
		// slots 3 and 4 take the appended entries 0 and 1.
		m_list = Arrays.copyOf(m_list, m_list.length+value.getSize());
		for (int i=m_list.length-value.getSize(),j=0;i < m_list.length;i++,j++) {
			m_list[i] = value.getIthString(j);
		}
	}

	@Override
	public boolean canAppendValue(Value value) {
		return value.getType().equals(Value.Type.String) || value.getType().equals(Value.Type.StringArray);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + Arrays.hashCode(m_list);
		result = prime * result + ((m_valueType == null) ? 0 : m_valueType.hashCode());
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
		StringArrayHolder other = (StringArrayHolder) obj;
		if (!Arrays.equals(m_list, other.m_list))
			return false;
		if (m_valueType != other.m_valueType)
			return false;
		return true;
	}

}
