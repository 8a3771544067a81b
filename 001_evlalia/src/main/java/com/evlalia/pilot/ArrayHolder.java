package com.evlalia.pilot;

/**
 * Subclass of value holder representing a Java array.
 * 
 */
abstract class ArrayHolder extends ValueHolder {
	
	/**
	 * The scalar getters read the first element. An empty array gives false, 0 or "" instead of
	 * failing.
	 */
	public boolean getBoolean() {if (getSize()<1) return false; else return getIthBoolean(0); }
	public double getDouble() {if (getSize()<1) return 0; else return getIthDouble(0); }
	/**
	 * Returns first element from the array.
	 *
	 * @return the first element from the array.
	 */
	public int getInteger() {if (getSize()<1) return 0; else return getIthInteger(0); }
	public String getString() {if (getSize()<1) return ""; else return getIthString(0); }
	/**
	 * Arrays are always one-dimensional; for example, 4 elements give the dimensions {4}.
	 */
	public int getNumDimensions() {return 1;}
	public int[] getDimensions()
	{
		int[] array = new int[1];
		array[0] = getSize();
		return array;
	}
}
