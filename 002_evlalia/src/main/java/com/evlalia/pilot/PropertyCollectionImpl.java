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
	
	PropertyCollectionImpl(iPropertyCollection ipc) {
		this(ipc, false, false);
	}
	
	PropertyCollectionImpl(iPropertyCollection ipc, boolean isManaged, boolean isParameterCollection) {
		swigObj = ipc;
		this.isManaged = isManaged;
		this.isParameterCollection = isParameterCollection;
	}
	
	iPropertyCollection getSwigObj() {
		return swigObj;
	}
	
	public Property define(String propname, Value value) {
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
	
	public Property define(String propertyname) {
		// Without a value, an existing property is returned unchanged rather than redefined. The
		// valued overloads always go to the native define.
		if (isDefined(propertyname))
			return this.findByName(propertyname);
		com.evlalia.swigjava.iProperty iProp = swigObj.define(propertyname, DefineFlag.CanBeHierarchical.getValue());
		return isParameterCollection ? new Parameter(iProp) : new PropertyImpl(iProp);
	}

	public Property define(String propertyname, boolean value) {
		com.evlalia.swigjava.iProperty iProp = swigObj.defineWithBoolean(propertyname, value, DefineFlag.CanBeHierarchical.getValue());
		return isParameterCollection ? new Parameter(iProp) : new PropertyImpl(iProp);
	}
	
	public Property define(String propertyname, byte value) {
		// byte has no direct native define here, so it goes through a Value.
		return define(propertyname, Value.createValue(value));
	}
	
	public Property define(String propertyname, int value) {
		com.evlalia.swigjava.iProperty iProp = swigObj.defineWithInteger(propertyname, value, DefineFlag.CanBeHierarchical.getValue());
		return isParameterCollection ? new Parameter(iProp) : new PropertyImpl(iProp);
	}

	public Property define(String propertyname, double value) {
		com.evlalia.swigjava.iProperty iProp = swigObj.defineWithDouble(propertyname, value, DefineFlag.CanBeHierarchical.getValue());
		return isParameterCollection ? new Parameter(iProp) : new PropertyImpl(iProp);
	}

	public Property define(String propertyname, String value) {
		com.evlalia.swigjava.iProperty iProp = swigObj.defineWithString(propertyname, value, DefineFlag.CanBeHierarchical.getValue());
		return isParameterCollection ? new Parameter(iProp) : new PropertyImpl(iProp);
	}
	
	public Property define(String propertyname, Map<Object, Object> value) {
		return define(propertyname, Value.createValue(value));
	}

	public Property define(String propertyname, boolean... value) {
		return define(propertyname, Value.createValue(value));
	}

	public Property define(String propertyname, int... value) {
		return define(propertyname, Value.createValue(value));
	}

	public Property define(String propertyname, double... value) {
		return define(propertyname, Value.createValue(value));
	}

	public Property define(String propertyname, String... value) {
		// StringArrayValue makes the strings be stored as a string array.
		return define(propertyname, Value.createValue(value, com.evlalia.swigjava.StringArrayValue.class));
	}
	
	public Property define(String propertyname, byte[] value) {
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
	
	public Property getByIndex(int index) {
		com.evlalia.swigjava.iProperty iProp = swigObj.getByIndex(index);
		return isParameterCollection ? new Parameter(iProp) : new PropertyImpl(iProp);
	}

	public Property getByName(String name) {
		// The result is wrapped without a null check, unlike findByName.
		com.evlalia.swigjava.iProperty iProp = swigObj.getByName(name);
		return isParameterCollection ? new Parameter(iProp) : new PropertyImpl(iProp);
	}

	// Returns null when no property has this name
	public Property findByName(String name) {
		com.evlalia.swigjava.iProperty iProp = swigObj.find(name);
		if (iProp == null)
			return null;
		return isParameterCollection ? new Parameter(iProp) : new PropertyImpl(iProp);
	}

	public int getIndex(String name) {
		return swigObj.getIndex(name);
	}

	public int findIndex(String name) {
		return swigObj.findIndex(name);
	}

	public boolean isDefined(String name) {
		return swigObj.isDefined(name);
	}

	public void keep(boolean createMissingProperties, String... properties) {
		// Names are copied into a native string array, which is released after the native call
		// returns.
		com.evlalia.swigjava.StringArray sa = com.evlalia.swigjava.StringArray.makeNewStringArray();
		for (int i=0; i<properties.length; i++) {
			sa.addString(properties[i]);
		}
		swigObj.keep(sa, createMissingProperties);
		sa.release();
	}

	public void remove(String... properties) {
		for (int i=0; i<properties.length; i++) {
			removeByName(properties[i]);
		}
	}

	public void removeAll() {
		swigObj.removeAll();
	}

	public void removeByIndex(int index) {
		swigObj.removeByIndex(index);
	}

	public void removeByName(String name) {
		swigObj.removeByName(name);
	}

	public void rename(String oldname, String newname) {
		swigObj.rename(oldname, newname);
	}

	public void reorder(boolean createMissingProperties, String... properties) {
		com.evlalia.swigjava.StringArray sa = com.evlalia.swigjava.StringArray.makeNewStringArray();
		for (int i=0; i<properties.length; i++) {
			sa.addString(properties[i]);
		}
		swigObj.reorder(sa, createMissingProperties);
		sa.release();
	}

	public int getSize() {
		return swigObj.getSize();
	}

	/**
	 * Acts only on managed collections and only once.
	 */
	public void relinquish() {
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
