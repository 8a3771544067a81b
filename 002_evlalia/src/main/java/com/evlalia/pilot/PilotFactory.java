package com.evlalia.pilot;

/**
 *
 * An interface that provides convenience methods to create
 * particular Pilot classes.
 */
public interface PilotFactory {

	/**
	 * Creates a new DataRecord.
	 */
	DataRecord createDataRecord();

	/**
	 * Creates a new PropertyCollection.
	 */
	PropertyCollection createPropertyCollection();

	/**
	 * Creates a new Node.
	 */
	Node createNode();
	
}
