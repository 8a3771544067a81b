package com.evlalia.pilot;

import com.evlalia.swigjava.iProperty;

public class PropertyHelper {

	/**
	 * Only PropertyImpl exposes a native property. Null and any other Property type are rejected.
	 */
	public static iProperty getSwigObj(Property p) {
		if (!(p instanceof PropertyImpl))
			throw new IllegalArgumentException("Property must be PropertyImpl instance.");
		return ((PropertyImpl)p).getSwigObj();
	}
}
