package com.evlalia.pilot;

import com.evlalia.swigjava.iPropertyCollection;

import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Wrapper class for iPropertyCollection
 * 
 * @see iPropertyCollection
 *
 */
final class PropertyCollectionImpl extends PropertyCollection {
	/**
	 * Swig object.
	 * Native collection that every operation below delegates to.
	 */
	private iPropertyCollection swigObj;
	
	/**
	 * True when relinquish() must return swigObj to the context. It is cleared afterwards, so a
	 * second call does nothing.
	 */
	private boolean isManaged;
	/**
	 * Chooses whether returned properties are wrapped as Parameter or as PropertyImpl.
	 */
	private boolean isParameterCollection;
	
	/**
	 * Every define call passes CanBeHierarchical; no define path in this class omits it.
	 */
	enum DefineFlag {
		/** 
		 * Indicate that the propertyname can be hierachical in nature such as "Title:Something" with level
		 * delimited by ':'.
		 */ 
		CanBeHierarchical(65536);

		private int flag;
		
		DefineFlag(int flag) {
			this.flag = flag;
		}
		
		int getValue() {
			return flag;
		}
	};
	
	/**
	 * Constructs exemplar of the class with the given iPropertyCollection object.
	 * @param ipc iPropertyCollection object to create PropertyCollection object from.
	 */
	PropertyCollectionImpl(iPropertyCollection ipc) {
		// Wrapping an existing native collection makes it unmanaged, so relinquish does nothing
		// for it.
		this(ipc, false, false);
	}

	/**
	 * Constructor
	 * @param ipc iPropertyCollection object to create PropertyCollection object from.
	 * @param isManaged flag indicating if the object is created through the pipeline server.
	 */
	PropertyCollectionImpl(iPropertyCollection ipc, boolean isManaged) {
		this(ipc, isManaged, false);
	}
	
	PropertyCollectionImpl(iPropertyCollection ipc, boolean isManaged, boolean isParameterCollection) {
		swigObj = ipc;
		this.isManaged = isManaged;
		this.isParameterCollection = isParameterCollection;
	}
	
	/**
	 * Returns iPropertyCollection object.
	 * @return iPropertyCollection object.
	 */
	iPropertyCollection getSwigObj() {
		return swigObj;
	}
	
	/**
	 * Defines a new property in the collection if it doesn't exist yet.
	 * @param propname The name of the property.
	 * @param value Value to be set to the property.
	 * @return Returns the defined property.
	 */
	public Property define(String propname, Value value) {
		// The temporary native value exists only for the define call. The finally block releases
		// it even when defineWithValue throws.
		// The value is copied into a temporary native Value. The finally block deletes it even
		// when defineWithValue throws.
		com.evlalia.swigjava.Value valueSwigObj = Value.createSwigObj(value);
		
		try {
			com.evlalia.swigjava.iProperty iProp = swigObj.defineWithValue(propname, valueSwigObj, DefineFlag.CanBeHierarchical.getValue());
			return isParameterCollection ? new Parameter(iProp) : new PropertyImpl(iProp);
		} finally {
			valueSwigObj.deleteInstance();
		}
	}
	
	/**
	 * Defines a new property in the collection if it doesn't exist yet.
	 * @param propertyname The name of the property.
	 * @return Returns the defined property.
	 */
	public Property define(String propertyname) {
		// Without a value, an existing property is returned unchanged rather than redefined. The
		// valued overloads always go to the native define.
		if (isDefined(propertyname))
			return this.findByName(propertyname);
		com.evlalia.swigjava.iProperty iProp = swigObj.define(propertyname, DefineFlag.CanBeHierarchical.getValue());
		return isParameterCollection ? new Parameter(iProp) : new PropertyImpl(iProp);
	}

	/**
	 * Defines a new property in the collection if it doesn't exist yet.
	 * @param propertyname The name of the property.
	 * @param value Boolean value to be set to the property.
	 * @return Returns the defined property.
	 */
	public Property define(String propertyname, boolean value) {
		com.evlalia.swigjava.iProperty iProp = swigObj.defineWithBoolean(propertyname, value, DefineFlag.CanBeHierarchical.getValue());
		return isParameterCollection ? new Parameter(iProp) : new PropertyImpl(iProp);
	}
	
	public Property define(String propertyname, byte value) {
		// byte has no direct native define here, so it goes through a Value.
		return define(propertyname, Value.createValue(value));
	}
	
	/**
	 * Defines a new property in the collection if it doesn't exist yet.
	 * @param propertyname The name of the property.
	 * @param value Int value to be set to the property.
	 * @return Returns the defined property.
	 */
	public Property define(String propertyname, int value) {
		com.evlalia.swigjava.iProperty iProp = swigObj.defineWithInteger(propertyname, value, DefineFlag.CanBeHierarchical.getValue());
		return isParameterCollection ? new Parameter(iProp) : new PropertyImpl(iProp);
	}

	/**
	 * Defines a new property in the collection if it doesn't exist yet.
	 * @param propertyname The name of the property.
	 * @param value Double value to be set to the property.
	 * @return Returns the defined property.
	 */
	public Property define(String propertyname, double value) {
		com.evlalia.swigjava.iProperty iProp = swigObj.defineWithDouble(propertyname, value, DefineFlag.CanBeHierarchical.getValue());
		return isParameterCollection ? new Parameter(iProp) : new PropertyImpl(iProp);
	}

	/**
	 * Defines a new property in the collection if it doesn't exist yet.
	 * @param propertyname The name of the property.
	 * @param value String value to be set to the property.
	 * @return Returns the defined property.
	 */
	public Property define(String propertyname, String value) {
		// A single String binds here rather than to
		// define(String, String...).
		com.evlalia.swigjava.iProperty iProp = swigObj.defineWithString(propertyname, value, DefineFlag.CanBeHierarchical.getValue());
		return isParameterCollection ? new Parameter(iProp) : new PropertyImpl(iProp);
	}
	
	public Property define(String propertyname, Map<Object, Object> value) {
		return define(propertyname, Value.createValue(value));
	}

	/**
	 * Defines a new property in the collection if it doesn't exist yet.
	 * @param propertyname The name of the property.
	 * @param value Array of boolean values to be set to the property.
	 * @return Returns the defined property.
	 */
	public Property define(String propertyname, boolean... value) {
		// define("p") binds to define(String), not to a varargs overload with an empty array. So
		// it defines the property with a null Value.
		return define(propertyname, Value.createValue(value));
	}

	/**
	 * Defines a new property in the collection if it doesn't exist yet.
	 * @param propertyname The name of the property.
	 * @param value Array of int values to be set to the property.
	 * @return Returns the defined property.
	 */
	public Property define(String propertyname, int... value) {
		return define(propertyname, Value.createValue(value));
	}

	/**
	 * Defines a new property in the collection if it doesn't exist yet.
	 * @param propertyname The name of the property.
	 * @param value Array of Double values to be set to the property.
	 * @return Returns the defined property.
	 */
	public Property define(String propertyname, double... value) {
		return define(propertyname, Value.createValue(value));
	}

	/**
	 * Defines a new property in the collection if it doesn't exist yet.
	 * @param propertyname The name of the property.
	 * @param value Array of String values to be set to the property.
	 * @return Returns the defined property.
	 */
	public Property define(String propertyname, String... value) {
		// StringArrayValue makes the strings be stored as a string array.
		return define(propertyname, Value.createValue(value, com.evlalia.swigjava.StringArrayValue.class));
	}
	
	/**
	 * Defines a new property in the collection if it doesn't exist yet.
	 * @param propertyname The name of the property.
	 * @param value Array of bytes values to be set to the property.
	 * @return Returns the defined property.
	 */
	public Property define(String propertyname, byte[] value) {
		// byte[] is a plain array parameter, so bytes are never collected as varargs.
		return define(propertyname, Value.createValue(value));
	}
	
	public Property define(String propertyname, Calendar value) {
		return define(propertyname, Value.createValue(value));
	}

	public Property define(String propertyname, Calendar... value) {
		return define(propertyname, Value.createValue(value));
	}
	
	public Property define(String propertyname, Object value) {
		// The Value type is picked from the runtime class of the object.
		return define(propertyname, Value.createValueFromObject(value));
	}
	
	public Property define(String propertyname, Object... value) {
		return define(propertyname, Value.createValue(value));
	}
	
	/**
	 * Returns (by index) the property of the collection.
	 * @param index The zero-based index position.
	 * @return Property.
	 */
	public Property getByIndex(int index) {
		com.evlalia.swigjava.iProperty iProp = swigObj.getByIndex(index);
		return isParameterCollection ? new Parameter(iProp) : new PropertyImpl(iProp);
	}

	/**
	 * Returns the property of the collection matching the given name.
	 * @param name  The name of the property.
	 * @return Property.
	 */
	public Property getByName(String name) {
		// The result is wrapped without a null check, unlike findByName.
		// The native result is wrapped without a check, unlike findByName, which returns null when
		// nothing is found.
		com.evlalia.swigjava.iProperty iProp = swigObj.getByName(name);
		return isParameterCollection ? new Parameter(iProp) : new PropertyImpl(iProp);
	}

	/**
	 * Returns the property of the collection matching the given name.
	 * @param name The name of the Property.
	 * @return Property, or null if no property has that name.
	 */
	// Returns null when no property has this name
	public Property findByName(String name) {
		com.evlalia.swigjava.iProperty iProp = swigObj.find(name);
		// Null means no property has this name. Any other result is wrapped in a new Property.
		if (iProp == null)
			return null;
		return isParameterCollection ? new Parameter(iProp) : new PropertyImpl(iProp);
	}

	/**
	 * Returns the index position of a property based on its name.
	 * @param name The name of the Property.
	 * @return Property index.
	 */
	public int getIndex(String name) {
		return swigObj.getIndex(name);
	}

	/**
	 * Returns the index position of a property based on its name.
	 * @param name The name of the Property.
	 * @return Property index.
	 */
	public int findIndex(String name) {
		return swigObj.findIndex(name);
	}

	/**
	 * Checks if a property by the given name has been defined.
	 * @param name The name of the Property.
	 * @return Boolean value indicating whether a property with the given name
	 * exists in the collection.
	 */
	public boolean isDefined(String name) {
		return swigObj.isDefined(name);
	}

	/**
	 * Keeps the given named properties and removes all others.
	 * @param properties The names of the properties to keep.
	 * @param createMissingProperties Flag indicating if the function should create missing properties.
	 */
	public void keep(boolean createMissingProperties, String... properties) {
		// Names are copied into a native string array, which is released after the native call
		// returns, even when it throws.
		// The names are copied into a native array in the given order, and the array is released
		// after the native call.
		com.evlalia.swigjava.StringArray sa = com.evlalia.swigjava.StringArray.makeNewStringArray();
		try {
			for (int i=0; i<properties.length; i++) {
				sa.addString(properties[i]);
			}
			swigObj.keep(sa, createMissingProperties);
		} finally {
			sa.release();
		}
	}

	/**
	 * Removes the given named properties from the collection.
	 * @param properties The names of the properties to remove.
	 */
	public void remove(String... properties) {
		// Names are removed one at a time, in the given order, through removeByName.
		for (int i=0; i<properties.length; i++) {
			removeByName(properties[i]);
		}
	}

	/**
	 * Removes all properties from the collection.
	 *
	 */
	public void removeAll() {
		swigObj.removeAll();
	}

	/**
	 * Removes a given indexed property from the collection.
	 * @param index The zero-based index position.
	 */
	public void removeByIndex(int index) {
		swigObj.removeByIndex(index);
	}

	/**
	 * Removes a named property from the collection.
	 * @param name The name of the property to remove.
	 */
	public void removeByName(String name) {
		swigObj.removeByName(name);
	}

	/**
	 * Renames a property in the collection.
	 * @param oldname The property to rename.
	 * @param newname The new name.
	 */
	public void rename(String oldname, String newname) {
		swigObj.rename(oldname, newname);
	}

	/**
	 * Reorders the collection.
	 * @param createMissingProperties Flag indicating if the function should create missing properties.
	 * @param properties The new ordering of the properties.
	 */
	public void reorder(boolean createMissingProperties, String... properties) {
		// The order of the given names becomes the new order of the collection. The native array
		// is released even when the native call throws.
		com.evlalia.swigjava.StringArray sa = com.evlalia.swigjava.StringArray.makeNewStringArray();
		try {
			for (int i=0; i<properties.length; i++) {
				sa.addString(properties[i]);
			}
			swigObj.reorder(sa, createMissingProperties);
		} finally {
			sa.release();
		}
	}

	/**
	 * Gets the number of properties in the collection.
	 * @return The size of the collection.
	 */
	public int getSize() {
		return swigObj.getSize();
	}

	/**
	 * Relinquish control to the pipeline server to free up the memory being used
	 * by the PropertyCollection.
	 * Acts only on managed collections and only once.
	 */
	public void relinquish() {
		// The flag is cleared after the first relinquish, so later calls do nothing.
		if (isManaged) {
			ContextHelper.getIcontext().relinquish(swigObj);
			isManaged = false;
		}
	}

/**
 * Iterates over the Properties of the collection by index.
 *
 */
	@SuppressWarnings("hiding")
	class InternalIterator implements Iterator<Property> {
		PropertyCollectionImpl _from;
		int _position = 0;


		protected InternalIterator(PropertyCollectionImpl from)
		{
			_from = from;
			_position = 0;
		}


		@Override
		public boolean hasNext() {
			return _from.size() > _position;
		}


		@Override
		public Property next() {
			// Checked against the current size, because the collection may have shrunk since
			// hasNext.
			if (_position >= _from.getSize())
			{
				throw new NoSuchElementException();
			}

			Property toReturn =  _from.getByIndex(_position);
			_position++;

			return toReturn;
		}


		@Override
		public void remove()
		{
			// Removal through the iterator is not supported; use removeByIndex or removeByName.
			throw new UnsupportedOperationException();
		}
		
		
	}

	@Override
	public Iterator<Property> iterator() {
		return new InternalIterator(this);
	}

	@Override
	public int size() {
		return getSize();
	}

	
	@Override
	public PropertyCollection clone() throws CloneNotSupportedException {
		// Always throws; native collections are not copied through clone.
		throw new CloneNotSupportedException();
	}

	@Override
	public PilotFactory getFactory() {
		return ContextHelper.getContext();
	}
}
