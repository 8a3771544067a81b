package com.evlalia.pilot;

import com.evlalia.swigjava.SWIGTYPE_p_pilot__iPropertyCollection;
import com.evlalia.swigjava.iPropertyCollection;

/**
 * This is a helper class for creating a new PropertyCollection for
 * internal usage purposes.
 * Static bridges between public collection objects and the native SWIG collection they wrap.
 */
public class PropertyCollectionHelper
{
	/**
	 * The result is unmanaged, so calling relinquish on it does nothing.
	 */
	public static PropertyCollection newPropertyCollection(iPropertyCollection ipc)
	{   
		return new PropertyCollectionImpl(ipc);
	}
	/**
	 * isManaged lets relinquish() hand the native object back to the context. The parameter flag
	 * is always false, so items come back as PropertyImpl.
	 */
	public static PropertyCollection newPropertyCollection(iPropertyCollection ipc, boolean isManaged)
	{   
		return new PropertyCollectionImpl(ipc, isManaged, false);
	}

	/**
	 * Returns null for null or for any other PropertyCollection type.
	 */
	public static iPropertyCollection getSwigObj(PropertyCollection properties) {
		if (properties instanceof PropertyCollectionImpl)
			return ((PropertyCollectionImpl)properties).getSwigObj();
		return null;
	}
	
	public static SWIGTYPE_p_pilot__iPropertyCollection getSwigStructPtr(PropertyCollection properties) {
		// A null collection passes this check; only non-null collections of another type are
		// refused.
		if (properties != null && !(properties instanceof PropertyCollectionImpl)) throw new IllegalArgumentException("Must have a PropertyCollectionImpl object in this method call");
		
		iPropertyCollection ipc = getSwigObj(properties);
		long cPtr = iPropertyCollection.getCPtr(ipc);
		//get the cpointer from the object, return new swigtype_p_pilot__iPropertyCollection object using the cptr
		
		return new iPropertyCollectionWrapper(cPtr);
	}
	
	/**
	 * Builds the SWIG pointer type from a raw address through its superclass constructor.
	 */
	static private class iPropertyCollectionWrapper extends SWIGTYPE_p_pilot__iPropertyCollection {
		public iPropertyCollectionWrapper(long cPtr) {
			this(cPtr,true);
		}
		protected iPropertyCollectionWrapper(long cPtr, boolean bFutureUse) {
			super(cPtr, bFutureUse);
		}
	}
}
