package com.evlalia.pilot;

import com.evlalia.swigjava.StringValue;

import java.util.AbstractCollection;
import java.util.Calendar;
import java.util.Map;

/**
 * Represents a collection of <code>Property</code> objects.
 * A <code>PropertyCollection</code> is analogous to a
 * <code>java.util.List</code> or a <code>java.util.Map</code>, with the
 * following exceptions:
 * <ul>
 * <li>A <code>PropertyCollection</code> is valid as long as the underlying
 * component is executing.</li>
 * <li>A <code>PropertyCollection</code> maintains the order (or index) of its
 * properties.</li>
 * <li>A <code>PropertyCollection</code> is analogous to a
 * <code>List&lt;Property&gt;</code> where the <code>Property</code> names are
 * unique.</li>
 * </ul>
 * <p>
 * Base for named property collections. The typed find* readers return a default on any miss, and
 * the get* readers throw PilotException on any miss.
 */
@SuppressWarnings("serial")
public abstract class PropertyCollection extends AbstractCollection<Property> implements Cloneable, PilotCreatable {
	/**
	 * Message for every get* failure, with the name in %s. Missing, null-valued and badly typed
	 * properties all report this same text.
	 */
	private static final String UndefinedPropertyExceptionFormat = "Property named (%s) not present in Property Collection";
	
	/**
	 * Defaults for the one-argument find* overloads. findString(name) gives null when the property
	 * cannot be read.
	 */
	static final boolean DefaultFindBoolean = false;
	static final byte DefaultFindByte = 0;
	static final int DefaultFindInteger = 0;
	static final double DefaultFindDouble = 0;
	static final String DefaultFindString = null;
	
	/**
	 * Package-private, so only classes in this package can subclass.
	 */
	PropertyCollection() {}
	
	/**
	 * Create a new PropertyCollection that is released with relinquish.
	 * @return The new PropertyCollection.
	 * @see #relinquish
	 */
	@Deprecated
	public static PropertyCollection createPropertyCollection() {
		// Delegates to the factory of the current context.
		return ContextHelper.getContext().createPropertyCollection();
	}
	
	public abstract PropertyCollection clone() throws CloneNotSupportedException;
	
	public abstract Property define(String propertyname, Value value);
	
	// Define with blank value  (NullValue)
	public abstract Property define(String propertyname);
	
	// Define with single value
	public abstract Property define(String propertyname, boolean value);
	public abstract Property define(String propertyname, byte value);
	public abstract Property define(String propertyname, int value);
	public abstract Property define(String propertyname, double value);
	public abstract Property define(String propertyname, String value);
	public abstract Property define(String propertyname, Map<Object, Object> value);
	
	// Define with array of values
	public abstract Property define(String propertyname, boolean... value);
	public abstract Property define(String propertyname, int... value);
	public abstract Property define(String propertyname, double... value);
	public abstract Property define(String propertyname, String... value);
	public abstract Property define(String propertyname, byte[] value);
	public abstract Property define(String propertyname, Calendar value);
	public abstract Property define(String propertyname, Calendar... value);
	
	// Define with generic object (Integer, String, Calendar)
	public abstract Property define(String propertyname, Object value);
	
	// Define with generic array of objects (Integer, String, Calendar)
	public abstract Property define(String propertyname, Object... value);
	
	public abstract Property getByIndex(int index);
	public abstract Property getByName(String name);
	
	/**
	 * Unlike getByName, the implementation returns null when no property has this name.
	 */
	public abstract Property findByName(String name);
	
	public abstract int getIndex(String name);
	public abstract int findIndex(String name);
	public abstract boolean isDefined(String name);
	
	/**
	 * Removes all properties not in array.
	 * If createMissingProperties is true, and the property is not in the
	 * collection. it will create it with an "empty" value.
	 * 
	 * @param createMissingProperties
	 * @param properties
	 */
	public abstract void keep(boolean createMissingProperties, String... properties);
	
	/**
	 * Removes each name in turn through removeByName.
	 */
	public abstract void remove(String... named);
	
	public abstract void removeAll();
	public abstract void removeByIndex(int index);
	public abstract void removeByName(String name);
	
	public abstract void rename(String oldname, String newname);
	
	public abstract void reorder(boolean createMissingProperties, String... IDs);
	
	public abstract int getSize();
	
	/** Retrieves a boolean property from this parameter collection.  **/
	public boolean findBoolean(String name)  {
		return findBoolean(name, DefaultFindBoolean); }
	
	/** This method will attempt to retrieve a boolean property from this parameter collection 
	 *  If the parameter does not exist in the collection or the property value is not a 
	 *  boolean an exception will not be thrown. Instead, the specified default value will be returned.
	 *  If the property is not exists the specified default value will be returned **/
	public boolean findBoolean(String name, boolean defaultValue)  {
		// The default is stored first so that every path that fails to read a value leaves it in
		// place.
		boolean val;
		com.evlalia.pilot.Property property;

		  val = defaultValue;

		  property = findByName(name);
		  // A property holding a null value counts the same as a missing one.
		  if (property != null && !property.hasNullValue()){
			com.evlalia.pilot.Value v = property.getValue();

		    if (v != null){
		      // Any exception from the conversion is swallowed and the default kept.
		      try {
		      val = v.getBoolean();
		      } catch (Exception e)  {
		      /// do nothing -- this method always returns a value
		      }
		    }
		  }
		  return(val);
	}
	
	/** Retrieves a boolean property from this parameter collection. 
	 *  If the parameter does not exist in the collection or the property value
	 *  is not a boolean an exception will be thrown. **/
	public boolean getBoolean(String name) throws PilotException  {
		boolean val;
		com.evlalia.pilot.Property property;

		  property = findByName(name);
		  // Missing property, null value, null Value object and failed conversion all raise the
		  // same PilotException, so callers cannot tell them apart.
		  if (property != null && !property.hasNullValue()){
			com.evlalia.pilot.Value v = property.getValue();

		    if (v != null){
		      try {
		      val = v.getBoolean();
		      } catch (Exception e)  {
		      	throw new PilotException(String.format(UndefinedPropertyExceptionFormat, name) );  
		      }
		    }
		    else {
		    	throw new PilotException(String.format(UndefinedPropertyExceptionFormat, name) );
		    }
		  } else {
				  throw new PilotException(String.format(UndefinedPropertyExceptionFormat, name) );
			}
		  // Reached only after a successful read; every other path throws.
		  return(val);
	}
	
	/** Retrieves a byte property from this parameter collection.  **/
	public byte findByte(String name) {
		return findByte(name, DefaultFindByte); }
	
	/** 
	 * This method will attempt to retrieve a byte property from this parameter collection 
	 * If the parameter does not exist in the collection or the property value is not a 
	 * byte an exception
	 * will not be thrown. Instead, the specified default value will be returned.
	 * If the property is not exists the specified default value will
	 * be returned
	 **/
	public byte findByte(String name, byte defaultValue) {
		byte val;
		com.evlalia.pilot.Property property;

		  val = defaultValue;

		  property = findByName(name);
		  if (property != null && !property.hasNullValue()){
			com.evlalia.pilot.Value v = property.getValue();

		    if (v != null){
		      try {
		      // get returns a boxed object. A null result fails on unboxing with
		      // NullPointerException, which the catch turns into the default.
		      val = (Byte) v.get(Value.Type.Byte);
		      } catch (Exception e)  {
		      /// do nothing -- this method always returns a value
		      }
		    }
		  }
		  return(val);
	}
	
	/** 
	 * Retrieves a byte property from this parameter collection. 
	 * If the parameter does not exist in the collection or the property value
	 * is not a byte an exception will be thrown. 
	 **/
	public byte getByte(String name) throws PilotException  {
		byte val;
		
		com.evlalia.pilot.Property property;

		  property = findByName(name);
		  if (property != null && !property.hasNullValue()){
			com.evlalia.pilot.Value v = property.getValue();

		    if (v != null){
		      try {
		      // Here the same unboxing failure becomes a PilotException.
		      val = (Byte) v.get(Value.Type.Byte);
		      } catch (Exception e)  {
		      	throw new PilotException(String.format(UndefinedPropertyExceptionFormat, name) );  
		      }
		    } else {
		    	throw new PilotException(String.format(UndefinedPropertyExceptionFormat, name) );
		    }
		  } else {
			  throw new PilotException(String.format(UndefinedPropertyExceptionFormat, name) );
			}
		  return(val);
	}
	
	/** Retrieves an int property from this parameter collection.  **/
	public int findInteger(String name) {
		return findInteger(name, DefaultFindInteger); }

	/** This method will attempt to retrieve an int property from this parameter collection 
	 *  If the parameter does not exist in the collection or the property value is not an 
	 *  integer an exception will not be thrown. Instead, the specified default value will be returned. 
	 *  If the property is not exists the specified default value will be returned. **/
	public int findInteger(String name, int defaultValue) {
		int val;
		com.evlalia.pilot.Property property;

		  val = defaultValue;

		  property = findByName(name);
		  if (property != null && !property.hasNullValue()){
			com.evlalia.pilot.Value v = property.getValue();

		    if (v != null){
		      try {
		      val = v.getInteger();
		      } catch (Exception e)  {
		      /// do nothing -- this method always returns a value
		      }
		    }
		  }
		  return(val);
	}
	
	/** Retrieves an integer property from this parameter collection. 
	 *  If the parameter does not exist in the collection or the property value
	 *  is not an integer an exception will be thrown. **/
	public int getInteger(String name) throws PilotException  {
		int val;
		com.evlalia.pilot.Property property;

		  property = findByName(name);
		  if (property != null && !property.hasNullValue()){
			com.evlalia.pilot.Value v = property.getValue();

		    if (v != null){
		      try {
		      val = v.getInteger();
		      } catch (Exception e)  {
		      	throw new PilotException(String.format(UndefinedPropertyExceptionFormat, name) );  
		      }
		    } else {
		    	throw new PilotException(String.format(UndefinedPropertyExceptionFormat, name) );
		    }
		  } else {
			  throw new PilotException(String.format(UndefinedPropertyExceptionFormat, name) );
			}
		  return(val);
	}
	
	/** Retrieves a double property from this parameter collection.  **/
	public double findDouble(String name) {
		return findDouble(name, DefaultFindDouble); }
	
	/** This method will attempt to retrieve a double from this parameter collection 
	 *  If the parameter does not exist in the collection or the property value is not a 
	 *  double an exception will not be thrown. Instead, the specified default value will
	 *  be returned. If the property is not exists the specified default value will be returned. **/
	public double findDouble(String name, double defaultValue) {
		double val;
		com.evlalia.pilot.Property property;

		  val = defaultValue;

		  property = findByName(name);
		  if (property != null && !property.hasNullValue()){
			com.evlalia.pilot.Value v = property.getValue();

		    if (v != null){
		      try {
		      val = v.getDouble();
		      } catch (Exception e)  {
		      /// do nothing -- this method always returns a value
		      }
		    }
		  }
		  return(val);
	}
	
	/** Retrieves a double property from this parameter collection. 
	 *  If the parameter does not exist in the collection or the property value
	 *  is not a double an exception will be thrown. **/
	public double getDouble(String name) throws PilotException  {
		double val;
		com.evlalia.pilot.Property property;

		  property = findByName(name);
		  if (property != null && !property.hasNullValue()){
			com.evlalia.pilot.Value v = property.getValue();

		    if (v != null){
		      try {
		      val = v.getDouble();
		      } catch (Exception e)  {
		    	throw new PilotException(String.format(UndefinedPropertyExceptionFormat, name) );  
		      }
		    } else {
		    	throw new PilotException(String.format(UndefinedPropertyExceptionFormat, name) );
		    }
		  } else {
			  throw new PilotException(String.format(UndefinedPropertyExceptionFormat, name) );
			}
		  return(val);
	}
	
	/** Retrieves a string property from this parameter collection.  **/
	public String findString(String name) { 
		// With no default given, a missing or unreadable string comes back as null, not an empty
		// string.
		return findString(name, DefaultFindString); }
	
	/** This method will attempt to retrieve an string from this parameter collection 
	 *  If the parameter does not exist in the collection or the property value is not a 
	 *  string an exception will not be thrown. Instead, the specified default value will
	 *  be returned. If the property is not exists the specified default value will be returned. **/
	public String findString(String name, String defaultValue) {
		String val;
		com.evlalia.pilot.Property property;

		  val = defaultValue;

		  property = findByName(name);
		  if (property != null && !property.hasNullValue()){
			com.evlalia.pilot.Value v = property.getValue();

		    if (v != null){
		      try {
		      val = v.getString();
		      } catch (Exception e)  {
		      /// do nothing -- this method always returns a value
		      }
		    }
		  }
		  return(val);
	}
	
	/** Retrieves a string property from this parameter collection. 
	 *  If the parameter does not exist in the collection or the property value
	 *  is not a string an exception will be thrown. **/
	public String getString(String name) throws PilotException  {
		String val;
		com.evlalia.pilot.Property property;

		  property = findByName(name);
		  if (property != null && !property.hasNullValue()){
			com.evlalia.pilot.Value v = property.getValue();

		    if (v != null){
		      try {
		    	  val = v.getString();
		      } catch (Exception e)  {
			    	throw new PilotException(String.format(UndefinedPropertyExceptionFormat, name) );  
		      }
		    } else {
		    	throw new PilotException(String.format(UndefinedPropertyExceptionFormat, name) );
		    }
		  } else {
			  throw new PilotException(String.format(UndefinedPropertyExceptionFormat, name) );
			}
		  return(val);
	}
	
	/**
	 * Index 0 takes the define branch, replacing the property with this single value.
	 */
	public void addValueToProperty(String paramName, Value val) {
		addValueToProperty(paramName, val, 0);
	}
	
	/**
	 * For arrayIndex above 0, pads the property with null entries up to arrayIndex values and then
	 * appends val. With one existing value and arrayIndex 3, entries 1 and 2 become null and val
	 * lands at position 3. Zero or negative indexes redefine the property instead.
	 */
	public void addValueToProperty(String paramName, Value val, int arrayIndex) {
		if (arrayIndex > 0) {
			com.evlalia.pilot.Property prop = confirmPropValSize(paramName, arrayIndex);
			// Appends after any existing values. If the property already held more than arrayIndex
			// values, val does not land at arrayIndex.
			prop.appendValue(val);
		} else {
			define(paramName, val);
		}
	}
	
	/**
	 * Makes sure the property exists and holds at least numItems values, creating it with a
	 * string-typed null value when missing. Existing extra values are never trimmed.
	 */
	private Property confirmPropValSize(String propName, int numItems) {
		Property prop = this.findByName(propName);
		StringHolder stringHolder = new StringHolder(null, StringValue.class);
		Value nullValue = new Value(stringHolder);
		
		if (prop == null) {
			prop = this.define(propName, nullValue);
		}
		
		if (numItems > 0) {
			for (int i = prop.getValue().getSize(); i < numItems; i++) {
				// The same null Value object is appended for every padding slot.
				prop.appendValue(nullValue);
			}
		}
		
		return prop;
	}
}
