package com.evlalia.internals;

import com.evlalia.swigjava.iPropertyInfo;

public class PropertyInfo {
	protected iPropertyInfo swigObj;
	
	public PropertyInfo(iPropertyInfo ipi) {
		swigObj = ipi;	
	}
	
	/**
	 * Each call builds a new wrapper around whatever flags object the native side returns.
	 */
	public MetaDataFlags getMetaDataFlags() {
		return new MetaDataFlags(swigObj.getMetaDataFlags());
	}
	
	void setMetaDataFlags(MetaDataFlags flags) {
		swigObj.setMetaDataFlags(flags.getSwigObj());
	}
}
