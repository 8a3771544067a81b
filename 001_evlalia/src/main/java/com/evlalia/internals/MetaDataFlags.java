/*
 * Wraps a native metadata flag set and maps each property flag to a boolean getter and setter,
 * reading with getFlag and switching with setFlag or removeFlag on the wrapped object.
 */
package com.evlalia.internals;

import com.evlalia.swigjava.PropertyInfoFlag;

public class MetaDataFlags {
	com.evlalia.swigjava.MetaDataFlags swigObj;
	MetaDataFlags() {
		swigObj = new com.evlalia.swigjava.MetaDataFlags();
	}
	
	/**
	 * Keeps the given native object itself rather than a new one, so flag changes made here act on
	 * that same object.
	 */
	MetaDataFlags(com.evlalia.swigjava.MetaDataFlags mdf) {
		swigObj = mdf;
	}
	
	com.evlalia.swigjava.MetaDataFlags getSwigObj() {return swigObj;}
	
	public boolean getIsTransient () {
		return swigObj.getFlag(PropertyInfoFlag.IsTransient.swigValue());
	}
	public boolean getIsReadOnly () {
		return swigObj.getFlag(PropertyInfoFlag.IsReadOnly.swigValue());
	}
	public boolean getIsXMLAttribute () {
		return swigObj.getFlag(PropertyInfoFlag.IsXMLAttribute.swigValue());
	}
	public void setIsTransient (boolean IsTransient) {
		setFlag(PropertyInfoFlag.IsTransient, IsTransient);
	}
	public void setIsReadOnly (boolean IsReadOnly) {
		setFlag(PropertyInfoFlag.IsReadOnly, IsReadOnly);
	}
	public void setIsXMLAttribute (boolean IsXMLAttribute) {
		setFlag(PropertyInfoFlag.IsXMLAttribute, IsXMLAttribute);
	}
	/**
	 * True sets the flag and false removes it, so no flag state is held on the Java side.
	 */
	private void setFlag(PropertyInfoFlag flag, boolean on) {
		if (on) swigObj.setFlag(flag.swigValue()); else swigObj.removeFlag(flag.swigValue());
	}
	
	public boolean getEvaluate()
	{
		return swigObj.getFlag(PropertyInfoFlag.Evaluate.swigValue());
	}
	
	/**
	 * Same set-or-remove logic as setFlag, written out inline.
	 */
	public void setEvaluate(boolean Evaluate)
	{
		if (Evaluate)
		{
			swigObj.setFlag(PropertyInfoFlag.Evaluate.swigValue());
		}
		else
		{
			swigObj.removeFlag(PropertyInfoFlag.Evaluate.swigValue());
		}

	}
}
