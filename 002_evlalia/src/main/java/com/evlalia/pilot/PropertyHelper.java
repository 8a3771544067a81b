package com.evlalia.pilot;

import com.evlalia.internals.PropertyInfo;
import com.evlalia.swigjava.iProperty;

/**
 * This is a helper class for creating a new Property
 * for internal usage purposes.
 * 
 */
public class PropertyHelper {

	/**
	 * Returns the pipeline specific information about the property.
	 * @param p The Property for which the Information has to be matched.
	 * @return PropertyInfo
	 */
	public static PropertyInfo getInfo(Property p) {
		// Each call builds a new PropertyInfo from the property's native info. The Property itself
		// is not changed.
		return new PropertyInfo(getSwigObj(p).getInfo());
	}

	/**
	 * Returns the swig object of the corresponding Property.
	 * Only PropertyImpl exposes a native property. Null and any other Property type are rejected.
	 * @param p The Property for which we need to get the swig object
	 * @return  swig object of the corresponding Property.
	 */
	public static iProperty getSwigObj(Property p) {
		// This exposes the package-private getSwigObj to code outside this package.
		if (!(p instanceof PropertyImpl))
			throw new IllegalArgumentException("Property must be PropertyImpl instance.");
		return ((PropertyImpl)p).getSwigObj();
	}
}
