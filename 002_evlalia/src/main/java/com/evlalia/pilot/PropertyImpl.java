package com.evlalia.pilot;

import com.evlalia.swigjava.iProperty;
import com.evlalia.swigjava.iPropertyCollection;

import java.util.Calendar;
import java.util.Map;

/**
 * Property backed by a native iProperty. Every accessor reads or writes through it.
 */
class PropertyImpl extends Property {

	/**
	 * iProperty object.
	 */
	private iProperty swigObj;
	
	
	/**
	 * Default constructor that creates a Java Property object that represents
	 * a C++ iProperty object.
	 * @param ip C++ Object to create new Java Object.
	 */
	PropertyImpl(iProperty ip) {
		swigObj = ip;
	}
	
	/**
	 * Returns iProperty object.
	 * @return C++ object.
	 */
	iProperty getSwigObj() {
		return swigObj;
	}
	
	/**
	 * Returns property name.
	 * @return Name of the Property.
	 */
	@Override
	public String getName() {		
		return swigObj.getName();
	}
	
	@Override
	public void setName(String name) {
		// Names cannot be changed here; PropertyCollection.rename changes them on the collection.
		throw new UnsupportedOperationException();

	}

	/**
	 * Get the value of the property.
	 * @return Value of the property.
	 */
	@Override
	public Value getValue() {
		try {
			// Each call builds a new Java Value from the native one. On failure only the message
			// is kept, together with the property name; the cause is dropped.
			return Value.createValueFromSwigObj(swigObj.getValue());
		} catch (Exception ex) {
			// Conversion failures are rethrown unchecked with the property name. Only the original
			// message is kept, not the cause.
			throw new RuntimeException("Cannot get the value of \"" + this.getName() + "\": " + ex.getMessage());
		}
	}
	
	/**
	 * Sets the given value to the property.
	 * @param value Value to be set in the property.
	 */
	@Override
	public void setValue(Value value) {
		// Same temporary native copy as in define, deleted in finally even when the set fails.
		// The temporary native value lives only for this call. The finally block releases it even
		// when setValue throws.
		com.evlalia.swigjava.Value valueSwigObj = Value.createSwigObj(value);
		
		try {
			swigObj.setValue(valueSwigObj);
		} finally {
			valueSwigObj.deleteInstance();
		}
	}

	/**
	 * Sets the given value to the property.
	 * @param value boolean value to be set in the property.
	 */
	@Override
	public void setValue(boolean value) {
		setValue(Value.createValue(value));
	}

	@Override
	public void setValue(byte value) {
		setValue(Value.createValue(value));
	}

	/**
	 * Sets the given value to the property.
	 * @param value int value to be set in the property.
	 */
	@Override
	public void setValue(int value) {
		setValue(Value.createValue(value));
	}

	/**
	 * Sets the given value to the property.
	 * @param value double value to be set in the property.
	 */
	@Override
	public void setValue(double value) {
		setValue(Value.createValue(value));
	}

	/**
	 * Sets the given value to the property.
	 * @param value value to be set in the property.
	 */
	@Override
	public void setValue(String value) {
		// A single string goes straight to the native setter with no temporary Value.
		// A single String argument
		// binds to this overload rather than setValue(String...), because Java prefers non-varargs
		// methods.
		swigObj.setValue(value);
	}
	
	@Override
	public void setValue(Map<Object, Object> value) {
		setValue(Value.createValue(value));
	}

	/**
	 * Sets the given value to the property.
	 * @param value array of boolean values to be set in the property.
	 */
	@Override
	public void setValue(boolean... value) {
		// setValue(true) binds to setValue(boolean). Only two or more arguments, or an explicit
		// array, reach this overload.
		setValue(Value.createValue(value));
	}

	/**
	 * Sets the given value to the property.
	 * @param value array of int values to be set in the property.
	 */
	@Override
	public void setValue(int... value) {
		setValue(Value.createValue(value));
	}

	/**
	 * Sets the given value to the property.
	 * @param value array of double values to be set in the property.
	 */
	@Override
	public void setValue(double... value) {
		setValue(Value.createValue(value));
	}
	
	/**
	 * Sets the given value to the property.
	 * @param value array of String values to be set in the property.
	 */
	@Override
	public void setValue(String... value) {
		setValue(Value.createValue(value, com.evlalia.swigjava.StringArrayValue.class));
	}

	/**
	 * Sets the given value to the property.
	 * @param value array of bytes values to be set in the property.
	 */
	@Override
	public void setValue(byte[] value) {
		// byte[] is a plain array parameter, so bytes are never collected as varargs.
		setValue(Value.createValue(value));
	}

	/**
	 * Sets the given value to the property.
	 * @param value Calendar value to be set in the property.
	 */
	@Override
	public void setValue(Calendar value) {
		setValue(Value.createValue(value));
	}

	@Override
	public int getAllMetaDataFlags() {
		// Always reports no metadata flags.
		return 0;
	}

	public PropertyCollection findMetaData()
	{
		
		iPropertyCollection md = swigObj.findMetaData();
		// findMetaData gives null when there is no metadata; getMetaData always wraps the native
		// result.
		return md == null? null: new PropertyCollectionImpl(md);
	}

	@Override
	public PropertyCollection getMetaData() {
		return new PropertyCollectionImpl(swigObj.getMetaData());
	}

	@Override
	void setMetaData(int metaDataFlags, PropertyCollection props) {
		// Always throws; PilotException is unchecked, since no throws clause is declared.
		throw new PilotException("You cannot directly alter the metadata for this property type.");
	}
	
	@Override
	public boolean hasNullValue(){
		// A property with no native object counts as null-valued, so the find* readers treat it as
		// absent.
		return swigObj == null ||  swigObj.hasNullValue();
	}
	
	@Override
	public void appendValue(Value val) {
		// The temporary native copy is deleted in finally, as in setValue.
		com.evlalia.swigjava.Value valueSwigObj = Value.createSwigObj(val);
		try {
			swigObj.appendValue(valueSwigObj);
		} finally {
			valueSwigObj.deleteInstance();
		}
	}

}
