package com.evlalia.pilot;

import com.evlalia.swigjava.iProperty;
import com.evlalia.swigjava.iPropertyCollection;

import java.util.Calendar;
import java.util.Map;

/**
 * Property backed by a native iProperty. Every accessor reads or writes through it.
 */
class PropertyImpl extends Property {

	private iProperty swigObj;
	
	
	PropertyImpl(iProperty ip) {
		swigObj = ip;
	}
	
	iProperty getSwigObj() {
		return swigObj;
	}
	
	@Override
	public String getName() {		
		return swigObj.getName();
	}
	
	@Override
	public void setName(String name) {
		// Names cannot be changed here; PropertyCollection.rename changes them on the collection.
		throw new UnsupportedOperationException();

	}

	@Override
	public Value getValue() {
		try {
			Value retVal;
			retVal = Value.createValueFromSwigObj(swigObj.getValue());
			return retVal;
		} catch (Exception ex) {
			// Conversion failures are rethrown unchecked with the property name. Only the original
			// message is kept, not the cause.
			throw new RuntimeException("Cannot get the value of \"" + this.getName() + "\": " + ex.getMessage());
		}
	}
	
	@Override
	public void setValue(Value value) {
		// Same temporary native copy as in define, deleted in finally even when the set fails.
		com.evlalia.swigjava.Value valueSwigObj = Value.createSwigObj(value);
		
		try {
			swigObj.setValue(valueSwigObj);
		} finally {
			valueSwigObj.deleteInstance();
		}
	}

	@Override
	public void setValue(boolean value) {
		setValue(Value.createValue(value));
	}

	@Override
	public void setValue(byte value) {
		setValue(Value.createValue(value));
	}

	@Override
	public void setValue(int value) {
		setValue(Value.createValue(value));
	}

	@Override
	public void setValue(double value) {
		setValue(Value.createValue(value));
	}

	@Override
	public void setValue(String value) {
		// A single string goes straight to the native setter with no temporary Value.
		swigObj.setValue(value);
	}
	
	@Override
	public void setValue(Map<Object, Object> value) {
		setValue(Value.createValue(value));
	}

	@Override
	public void setValue(boolean... value) {
		setValue(Value.createValue(value));
	}

	@Override
	public void setValue(int... value) {
		setValue(Value.createValue(value));
	}

	@Override
	public void setValue(double... value) {
		setValue(Value.createValue(value));
	}
	
	@Override
	public void setValue(String... value) {
		setValue(Value.createValue(value, com.evlalia.swigjava.StringArrayValue.class));
	}

	@Override
	public void setValue(byte[] value) {
		setValue(Value.createValue(value));
	}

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
		iPropertyCollection md = swigObj.getMetaData();
		return new PropertyCollectionImpl(md);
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
		swigObj.appendValue(Value.createSwigObj(val));   
	}

}
