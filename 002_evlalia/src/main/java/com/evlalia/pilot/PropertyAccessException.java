/*
 * Unchecked exception with an optional message, so callers need not declare it.
 */
package com.evlalia.pilot;

public class PropertyAccessException extends RuntimeException {
    
	/**
	 * Leaves the message null.
	 */
	public PropertyAccessException() { }
	public PropertyAccessException(String message) {
		super(message);
	}

}
