package com.evlalia.pilot;

/**
 * Interface for a class that can serialize and deserialize information to/from
 * a Pilot cache directory.
 */
public interface PilotCacheSerializer {

	/**
	 * 
	 * This method is used for a custom node to serialize the information needed to 
	 * deserialize the node if its results have been used from the Pilot cache.
	 * 
	 * @param node
	 *            node which will serialize additional data
	 * @param pilotCacheDirectory
	 *            the Pilot cache directory.
	 * @param versionInfo
	 *            version information to compare with when deserializing data
	 */
	void serializeToPilotCache(Node node,
			String pilotCacheDirectory, int versionInfo);

	
	/**
	 * 
	 * This method is used when a custom node has cached results that were 
	 * created by an earlier run.  
	 * 
	 * This method should be used to restore 
	 * the state of custom node so it can subsequently be serialized.
	 * 
	 * @param node
	 *            node which will deserialize additional data
	 * @param pilotCacheDirectory
	 *            the Pilot cache directory.
	 * @param versionInfo
	 *            version information to compare with the serialized data
	 */
	void deserializeFromPilotCache(Node node,
			String pilotCacheDirectory, int versionInfo);
}
