package com.evlalia.pilot;

import java.util.Calendar;
import java.util.Map;

/**
 * Represents a property collection element.
 * The class represents the property of the Global Component variables,
 * data items and other Pilot objects.
 *
 */
public abstract class Property {

	/**
	 * Package-private, so only classes in com.evlalia.pilot can subclass Property. Overload
	 * resolution prefers exact matches over varargs, so setValue(5) calls setValue(int) and
	 * setValue(new byte[0]) calls setValue(byte[]). A bare setValue() or setValue(null) is
	 * ambiguous and will not compile; a cast such as (String) null picks one overload.
	 */
	Property(){}

	/**
	 * Returns the name of the property.
	 * @return String
	 */
	public abstract String getName();

	/**
	 * Sets the name of the property.
	 * @param name The name of the property.
	 */
	 public abstract void setName(String name);

	/**
	 * Gets the Value object with this property.
	 */
	public abstract Value getValue();

	/**
	 * Sets the property value (of the boolean type).
	 */
	public abstract void setValue(boolean v);

	/**
	 * Sets the property value (of the byte type).
	 */
	public abstract void setValue(byte v);

	/**
	 * Sets the property value (of the integer type).
	 */
	public abstract void setValue(int v);

	/**
	 * Sets the property value (of the double type).
	 */
	public abstract void setValue(double v);

	/**
	 * Sets the property value (of the string type).
	 */
	public abstract void setValue(String v);

	/**
	 * Sets the property value from a map.
	 */
	public abstract void setValue(Map<Object, Object> v);

	/**
	 * Sets the property value from an array of booleans.
	 *
	 */
	public abstract void setValue(boolean... v);

	/**
	 * Sets the property value from an array of integers.
	 *
	 */
	public abstract void setValue(int... v);

	/**
	 * Sets the property value from an array of doubles.
	 *
	 */
	public abstract void setValue(double... v);

	/**
	 * Sets the property value from an array of strings.
	 *
	 */
	public abstract void setValue(String... v);

	/**
	 * Sets the property value from a byte array.
	 *
	 */
	public abstract void setValue(byte[] v);

	/**
	 * Sets the property value (of the Date type).
	 */
	public abstract void setValue(Calendar v);

	/**
	 * Sets the property value.
	 * @param value
	 */
	public abstract void setValue(Value value);

	/**
	 * Looks for any metadata on this property. If found
	 * then returns it.
	 *
	 * @return The metadata on this property or null if none is found.
	 */
	public abstract PropertyCollection findMetaData();

	/*
	 * Methods for accessing metadata.
	 */

	/**
	 * Gets the metadata for this property which has been explicitly set.
	 */
	public abstract PropertyCollection getMetaData();

	/**
	 * Returns a bit-field with a bit set for each kind of metadata for which
	 * this property has a defined value.
	 *
	 * @return flags for any kinds of metadata this property has
	 */
	public abstract int getAllMetaDataFlags();

	/**
	 * Sets the metadata, any existing metadata will be overwritten.
	 * <p>
	 * THIS FUNCTION IS NOT A PART OF THE PUBLIC API.
	 * </p>
	 * @param flags
	 * @param pc
	 */
	abstract void setMetaData(int flags, PropertyCollection pc);

	/**
	 * Indicates whether this property's Value is a null Value.
	 * @return boolean
	 */
	public abstract boolean hasNullValue();

	/**
	 * Appends a value onto the end of a vector-type property.
	 * @param value The value to append.
	 */
	public abstract void appendValue(Value value);

}
