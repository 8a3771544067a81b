package com.evlalia.pilot;

import com.evlalia.swigjava.FlexValue;
import com.evlalia.swigjava.StringValue;
import com.evlalia.swigjava.swigjava;

/**
 * Holds one string for a StringValue or FlexValue. The typed getters parse it on every call.
 * Holds a single string backed by a SWIG string or flex value; m_valueType decides which one
 * createSwigObj makes.
 */
class StringHolder extends ValueHolder {
	private String  m_value;
	private ClassType m_valueType;

	//
	// Constructor for a null object
	//
	private StringHolder(ClassType classType) {
		m_valueType = classType;

		// Only string and flex class types pass, so later switches on m_valueType cannot reach
		// their default branch.
		// Only the string and flex kinds pass and others throw, so the switch in createSwigObj
		// always finds a case.
		if (m_valueType == null || 
			(m_valueType != ClassType.STRING_VALUE_CLASS && m_valueType != ClassType.FLEX_VALUE_CLASS)) {
			throw new Value.Exception("StringHolder cannot hold a value of type \"" + classType + "\".");
		}
		type = Value.Type.String;
	}
	//
	// Constructor when creating a new StringHolder object from swig object
	//
	StringHolder(com.evlalia.swigjava.Value val) {
		// getString2 reads the text from either accepted SWIG class. The private constructor then
		// rejects any other class.
		this(val.getString2(), val.getClass());
	}
	//
	// Constructor when creating a new StringHolder object from java object
	//
	public StringHolder(String s, Class<? extends com.evlalia.swigjava.Value> classType) {
		this(getClassType(classType));
		m_value = s;
	}
	//
	// Constructor when creating a new StringHolder object from this Project
	//
	public StringHolder(String s, ClassType classType) {
		this(classType);
		m_value = s;
	}
	//
	// Methods service to connect Value object to SWIG object
	//
	public String getString() {
		return m_value;	
	}
	com.evlalia.swigjava.Value createSwigObj() {
		com.evlalia.swigjava.Value value;
		switch (m_valueType) {
		case STRING_VALUE_CLASS:
			value = swigjava.newInstanceStringValue();
			break;
		case FLEX_VALUE_CLASS:
			value = swigjava.newInstanceFlexValue();
			break;
		default:
			throw new Value.Exception("cannot create SWIG object for the value of type \"" + m_valueType + "\".");
		}
		// setString2 works on both created kinds, so no per-type setter is needed.
		value.setString2(m_value);
		return value;
	}
	void destroySwigObj(com.evlalia.swigjava.Value v) {
		switch(m_valueType) {
		case FLEX_VALUE_CLASS:
			swigjava.deleteInstanceFlexValue((FlexValue)v);
			break;
		case STRING_VALUE_CLASS:
			swigjava.deleteInstanceStringValue((StringValue)v);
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
		return m_value;
	}
	public boolean getBoolean() {
		// The text is trimmed first, so blank text reads as false. A null string throws
		// NullPointerException here.
		// Blank text after trimming reads as false; otherwise only "true", in any letter case,
		// gives true.
		String value = m_value.trim();
		if ("".equals(value)) {
			return false;
		}		
		return Boolean.parseBoolean(value);
	}
	public double getDouble() {
		// For example " 2.5 " gives 2.5, while "abc" throws NumberFormatException.
		String value = m_value.trim();
		// Blank text after trimming reads as 0.
		if ("".equals(value)) {
			return 0;
		}
		return Double.parseDouble(value);
	}
	public int getInteger() {
		// For example " 42 " gives 42, while "4.2" or a value beyond int range throws
		// NumberFormatException.
		String  value = m_value.trim();

		if ("".equals(value)) {
			return 0;
		}

		// Strips an all-zero fraction, so " 42.000 " parses as 42, while "42.5" reaches
		// Integer.parseInt unchanged and throws.
		if (value.matches(".*\\.0+$")) {
			value=value.substring(0,value.lastIndexOf('.'));
		}
		return Integer.parseInt(value);
	}
	public Value getValue() {
		return new Value(m_value);
	}
	@Override
	public Value.Type getArrayValueType() {
		return Value.Type.StringArray;
	}
	@Override
	public boolean canAppendToArrayValue(Value v) {
		return v.getType().equals(Value.Type.String) || v.getType().equals(Value.Type.StringArray);
	}
	@Override
	public int compareTo(ValueHolder o) {
		if (o == null) {
			throw new NullPointerException("Cannot compare with null ValueHolder");
		}
		if (!o.getType().equals(this.getType())) {
			// Holders of different types order by type; holders of the same type order by plain
			// string comparison.
			return this.getType().compareTo(o.getType());
		}
		return this.m_value.compareTo(o.getString());
	}
	@Override
	public Object clone() {
		return new StringHolder(m_value, m_valueType);
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((m_value == null) ? 0 : m_value.hashCode());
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
		StringHolder other = (StringHolder) obj;
		// A null value equals only another null, which matches the 0 that hashCode uses for null.
		if (m_value == null) {
			if (other.m_value != null)
				return false;
		} else if (!m_value.equals(other.m_value))
			return false;
		if (m_valueType != other.m_valueType)
			return false;
		return true;
	}
}
