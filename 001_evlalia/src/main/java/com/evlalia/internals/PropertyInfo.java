/*
 * Wraps a metadata object, returning its flags in a new MetaDataFlags wrapper on each call and
 * storing a wrapper's native flags back.
 */
package com.evlalia.internals;

import com.evlalia.swigjava.iMetaData;

public class PropertyInfo {
	protected iMetaData swigObj;
	
	public PropertyInfo(iMetaData ipi) {
		swigObj = ipi;	
	}
	
	public MetaDataFlags getMetaDataFlags() {
		return new MetaDataFlags(swigObj.getMetaDataFlags());
	}
	
	void setMetaDataFlags(MetaDataFlags flags) {
		swigObj.setMetaDataFlags(flags.getSwigObj());
	}
}
