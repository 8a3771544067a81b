package com.evlalia.pilot;

/**
 * 
 *
 * An interface that represents a Pilot object that can only be created
 * by a PilotFactory.
 * 
 */
public interface PilotCreatable {
	
	/**
	 * Returns the Factory that created this object.
	 * @return Factory
	 */
	public PilotFactory getFactory();

	/**
	 * A function to be called when an object is no longer
	 * being used.
	 */
	public void relinquish();
}
