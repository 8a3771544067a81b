/*
 * Keeps an ordered, case-insensitive collection of named properties. A LinkedHashMap from each
 * lowercased name to its JavaPropertyImpl serves lookup by name and keeps definition order, and a
 * lazily built list of the same keys serves lookup by position. Every define overload finds the
 * existing property or creates and appends one, then stores the value in it, so redefining a name
 * keeps its place and the spelling it was first given. The private addProperty, removeProperty and
 * setProperties methods keep the key list in step with the map, and keep, reorder and rename
 * rebuild or move entries through them. Both structures start null and are created on first use.
 */
package com.evlalia.pilot;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.NoSuchElementException;

class JavaPropertyCollectionImpl extends PropertyCollection

{

    /**
     * Keyed by the lowercased name, so "Speed" and "speed" share one entry; iteration order is the
     * order in which keys were first put, which is the order the positional methods and the
     * iterator expose. Null until getProperties first runs, and again after relinquish.
     */
    private LinkedHashMap<String, JavaPropertyImpl> m_properties;

    /**
     * Mirror of the map's keys in the same order, used to turn a position into a key and as the
     * walk order in hashCode, equals and clone. It is either null, meaning it must be rebuilt from
     * the map, or kept in step by addProperty, removeProperty, removeByIndex and removeAll.
     */
    private ArrayList<String> m_keys;

    

    /**
     * Appends under the lowercased name; the list is only extended when it already exists, since a
     * null list is rebuilt from the map on next use. Callers must check for an existing entry
     * first, because putting a key already present leaves the map order unchanged but adds a
     * second copy to the list.
     */
    private void addProperty(String propertyname, JavaPropertyImpl property)

    {

        String key = propertyname.toLowerCase();

        this.getProperties().put(key, property);

        if (m_keys != null)

            m_keys.add(key);

    }

    

    /**
     * ArrayList.remove(Object) drops the first matching key, which is the only one while the list
     * mirrors the map.
     */
    private void removeProperty(String propertyname)

    {

        String key = propertyname.toLowerCase();

        this.getProperties().remove(key);

        if (m_keys != null)

            m_keys.remove(key);

    }

    

    /**
     * Creates the map on first use, so every method that goes through here sees an empty
     * collection rather than null; after relinquish this creates a new one.
     */
    private LinkedHashMap<String, JavaPropertyImpl> getProperties()

    {

        if (m_properties == null)

            m_properties = new LinkedHashMap<String, JavaPropertyImpl>();

        return m_properties;

    }

    

    /**
     * Rebuilds the key list by walking the map's entries in order, e.g. a map holding b, a, c
     * yields [b, a, c]. Returns null when the map has never been created, so callers reach it
     * after something has called getProperties.
     */
    private ArrayList<String> getKeys()

    {

        if (m_keys == null && m_properties != null)

        {

            m_keys = new ArrayList<String>();

            for (Iterator<Entry<String, JavaPropertyImpl>> entryIterator = m_properties.entrySet().iterator();entryIterator.hasNext();)

            {

                Entry<String, JavaPropertyImpl> entry = entryIterator.next();

                m_keys.add(entry.getKey());

            }

        }

        return m_keys;

    }

    

    /**
     * Returns the key at the given position, or null when the index is negative or not below the
     * size. getSize creates the map first, which lets getKeys build its list instead of returning
     * null.
     */
    private String getKeyForIndex(int index)

    {

        if (index >= 0 && index < getSize())

            return this.getKeys().get(index);

        return null;

    }

    

	JavaPropertyCollectionImpl()

	{

	    m_properties = null;

	    m_keys = null;

	}

	

	/* (non-Javadoc)

	 * @see com.evlalia.pilot.PropertyCollection#define(java.lang.String, com.evlalia.pilot.Value)

	 */

	@Override

	public Property define(String propertyname, Value value)

	{

		Property toReturn;

		// Looks up case-insensitively; on a miss the new property takes the caller's spelling and
		// is appended at the end. Either way the value replaces whatever the property held, so
		// defining "SPEED" after "Speed" updates the old entry and keeps the name "Speed".
		toReturn = findByName(propertyname);

		if (null == toReturn) {

			toReturn = new JavaPropertyImpl(propertyname);

			addProperty(propertyname, (JavaPropertyImpl)toReturn);

		}

		((JavaPropertyImpl)toReturn).setValue(value);

		return toReturn;

	}

	

	/* (non-Javadoc)

	 * @see com.evlalia.pilot.PropertyCollection#define(java.lang.String)

	 */

	@Override

	public Property define(String propertyname)

	{

		// Without a value, a new property is appended with nothing set, and an existing one is
		// returned untouched with its value kept.
		if (this.isDefined(propertyname))

			return findByName(propertyname);

		else

		{

			JavaPropertyImpl toReturn = new JavaPropertyImpl(propertyname);

			addProperty(propertyname, toReturn);

			return toReturn;

		}

	}

	

	/* (non-Javadoc)

	 * @see com.evlalia.pilot.PropertyCollection#define(java.lang.String, boolean)

	 */

	@Override

	public Property define(String propertyname, boolean value)

	{

		// Same find-or-append steps as the other typed overloads; the cast holds because every
		// entry put into the map is a JavaPropertyImpl.
		JavaPropertyImpl toReturn;

		toReturn = (JavaPropertyImpl) this.findByName(propertyname);

		if (null == toReturn) {

			toReturn = new JavaPropertyImpl(propertyname);

			addProperty(propertyname, toReturn);

		}

		toReturn.setValue(value);

		return toReturn;

	}

	

	/* (non-Javadoc)

	 * @see com.evlalia.pilot.PropertyCollection#define(java.lang.String, byte)

	 */

	@Override

	public Property define(String propertyname, byte value)

	{

		JavaPropertyImpl toReturn;

		toReturn = (JavaPropertyImpl) this.findByName(propertyname);

		if (null == toReturn) {

			toReturn = new JavaPropertyImpl(propertyname);

			addProperty(propertyname, toReturn);

		}

		toReturn.setValue(value);

		return toReturn;

	}

	

	/* (non-Javadoc)

	 * @see com.evlalia.pilot.PropertyCollection#define(java.lang.String, int)

	 */

	@Override

	public Property define(String propertyname, int value)

	{

		JavaPropertyImpl toReturn;

		toReturn = (JavaPropertyImpl) this.findByName(propertyname);

		if (null == toReturn) {

			toReturn = new JavaPropertyImpl(propertyname);

			addProperty(propertyname, toReturn);

		}

		toReturn.setValue(value);

		return toReturn;

	}

	

	/* (non-Javadoc)

	 * @see com.evlalia.pilot.PropertyCollection#define(java.lang.String, double)

	 */

	@Override

	public Property define(String propertyname, double value)

	{

		JavaPropertyImpl toReturn;

		toReturn = (JavaPropertyImpl) this.findByName(propertyname);

		if (null == toReturn) {

			toReturn = new JavaPropertyImpl(propertyname);

			addProperty(propertyname, toReturn);

		}

		toReturn.setValue(value);

		return toReturn;

	}

	

	/* (non-Javadoc)

	 * @see com.evlalia.pilot.PropertyCollection#define(java.lang.String, java.lang.String)

	 */

	@Override

	public Property define(String propertyname, String value)

	{

		JavaPropertyImpl toReturn;

		toReturn = (JavaPropertyImpl) this.findByName(propertyname);

		if (null == toReturn) {

			toReturn = new JavaPropertyImpl(propertyname);

			addProperty(propertyname, toReturn);

		}

		toReturn.setValue(value);

		return toReturn;

	}

	

	/* (non-Javadoc)

	 * @see com.evlalia.pilot.PropertyCollection#define(java.lang.String, java.util.Map)

	 */

	@Override

	public Property define(String propertyname, Map<Object, Object> value) {

        // The map is handed to the property's setter, which stores the reference as given.
        JavaPropertyImpl toReturn;

        toReturn = (JavaPropertyImpl) this.findByName(propertyname);

        if (null == toReturn) {

            toReturn = new JavaPropertyImpl(propertyname);

            addProperty(propertyname, toReturn);

        }

        toReturn.setValue(value);

        return toReturn;

    }



	@Override

	public Property define(String propertyname, boolean ... value)

	{

		JavaPropertyImpl toReturn;

		toReturn = (JavaPropertyImpl) this.findByName(propertyname);

		if (null == toReturn) {

			toReturn = new JavaPropertyImpl(propertyname);

			addProperty(propertyname, toReturn);

		}

		toReturn.setValue(value);

		return toReturn;

	}

	

	/* (non-Javadoc)

	 * @see com.evlalia.pilot.PropertyCollection#define(java.lang.String, int[])

	 */

	@Override

	public Property define(String propertyname, int ... value)

	{

		JavaPropertyImpl toReturn;

		toReturn = (JavaPropertyImpl) this.findByName(propertyname);

		if (null == toReturn) {

			toReturn = new JavaPropertyImpl(propertyname);

			addProperty(propertyname, toReturn);

		}

		toReturn.setValue(value);

		return toReturn;

	}



	/**
	 * The long array goes to the property's setter, which keeps the caller's array reference.
	 */
	public Property define(String propertyname, long ... value)

	{

        JavaPropertyImpl toReturn;

        toReturn = (JavaPropertyImpl) this.findByName(propertyname);

        if (null == toReturn) {

            toReturn = new JavaPropertyImpl(propertyname);

            addProperty(propertyname, toReturn);

        }

        toReturn.setValue(value);

        return toReturn;

	}

	

	/* (non-Javadoc)

	 * @see com.evlalia.pilot.PropertyCollection#define(java.lang.String, double[])

	 */

	@Override

	public Property define(String propertyname, double ... value)

	{

		JavaPropertyImpl toReturn;

		toReturn = (JavaPropertyImpl) this.findByName(propertyname);

		if (null == toReturn) {

			toReturn = new JavaPropertyImpl(propertyname);

			addProperty(propertyname, toReturn);

		}

		toReturn.setValue(value);

		return toReturn;

	}

	

	/* (non-Javadoc)

	 * @see com.evlalia.pilot.PropertyCollection#define(java.lang.String, java.lang.String[])

	 */

	@Override

	public Property define(String propertyname, String ... value)

	{

		JavaPropertyImpl toReturn;

		toReturn = (JavaPropertyImpl) this.findByName(propertyname);

		if (null == toReturn) {

			toReturn = new JavaPropertyImpl(propertyname);

			addProperty(propertyname, toReturn);

		}

		toReturn.setValue(value);

		return toReturn;

	}



	/* (non-Javadoc)

	 * @see com.evlalia.pilot.PropertyCollection#define(java.lang.String, byte[])

	 */

	@Override

	public Property define(String propertyname, byte value[])

	{

		JavaPropertyImpl toReturn;

		toReturn = (JavaPropertyImpl) this.findByName(propertyname);

		if (null == toReturn) {

			toReturn = new JavaPropertyImpl(propertyname);

			addProperty(propertyname, toReturn);

		}

		toReturn.setValue(value);

		return toReturn;

	}

	

	/* (non-Javadoc)

	 * @see com.evlalia.pilot.PropertyCollection#define(java.lang.String, java.util.Calendar)

	 */

	@Override

	public Property define(String propertyname, Calendar value)

	{

		JavaPropertyImpl toReturn;

		toReturn = (JavaPropertyImpl) this.findByName(propertyname);

		if (null == toReturn) {

			toReturn = new JavaPropertyImpl(propertyname);

			addProperty(propertyname, toReturn);

		}

		toReturn.setValue(value);

		return toReturn;

	}

	

	public Property define(String propertyname, BitSet value)

	{

        JavaPropertyImpl toReturn;

        toReturn = (JavaPropertyImpl) this.findByName(propertyname);

        if (null == toReturn) {

            toReturn = new JavaPropertyImpl(propertyname);

            addProperty(propertyname, toReturn);

        }

        toReturn.setValue(value);

        return toReturn;

	}



	/* (non-Javadoc)

	 * @see com.evlalia.pilot.PropertyCollection#define(java.lang.String, java.util.Calendar[])

	 */

	@Override

	public Property define(String propertyname, Calendar ... value)

	{

		JavaPropertyImpl toReturn;

		toReturn = (JavaPropertyImpl) this.findByName(propertyname);

		if (null == toReturn) {

			toReturn = new JavaPropertyImpl(propertyname);

			addProperty(propertyname, toReturn);

		}

		toReturn.setValue(value);

		return toReturn;

	}



	

	/* (non-Javadoc)

	 * @see com.evlalia.pilot.PropertyCollection#define(java.lang.String, java.lang.Object)

	 */

	@Override

	public Property define(String propertyname, Object value)

	{

		// Dispatches on the runtime type so a value passed as plain Object still reaches a typed
		// overload. Order matters: Calendar[] and String[] are also Object[], so they are tested
		// before the Object[] branch, which is where arrays such as int[][] continue to
		// defineNDimensional. Anything else, including byte[], Map, BitSet-free scalars like
		// Integer, is turned into a Value by Value.createValueFromObject.
		if (value instanceof Calendar[])

			return define(propertyname, (Calendar[])value);

		else if (value instanceof boolean[])

			return define(propertyname, (boolean[])value);

		else if (value instanceof int[])

			return define(propertyname, (int[])value);

        else if (value instanceof long[])

            return define(propertyname, (long[])value);

		else if (value instanceof double[])

			return define(propertyname, (double[])value);

		else if (value instanceof String[])

			return define(propertyname, (String[])value);

		else if (value instanceof Object[])

			return define(propertyname, (Object[])value);

		else if (value instanceof BitSet)

			return define(propertyname, (BitSet)value);

		else

			return define(propertyname, Value.createValueFromObject(value));

	}

	

	/* (non-Javadoc)

	 * @see com.evlalia.pilot.PropertyCollection#define(java.lang.String, java.lang.Object[])

	 */

	@Override

	public Property define(String propertyname, Object ... value)

	{

	    // First tries the array itself as a two- or three-dimensional array, which covers a call
	    // from define(String, Object) where the Object[] is really the caller's int[][] or
	    // similar.
	    Property toReturn = defineNDimensional(propertyname, value);

	    // When the array has exactly one element, that element is tried too, so an Object[]
	    // holding just one double[][] stores the double[][] rather than the wrapping array.
	    if (null == toReturn && value.length == 1)

	        toReturn = defineNDimensional(propertyname, value[0]);

	    

		// Only when neither attempt matched is the whole array made into a Value by
		// Value.createValue; an empty array also ends up here.
		return (null != toReturn) ? toReturn : define(propertyname, Value.createValue(value));

	}

	

	/**
	 * Stores boolean, int, double and String arrays of exactly two or three dimensions with the
	 * same find-or-append steps as the define overloads, and returns null for any other value,
	 * including null, so that the caller can fall back.
	 */
	private Property defineNDimensional(String propertyname, Object value)

	{

	    // Only handle the special cases of 2 or 3 dimensional arrays

        if (value instanceof boolean[][])

        {

            boolean[][] theValue = (boolean[][])value;

            JavaPropertyImpl toReturn = (JavaPropertyImpl) this.findByName(propertyname);

            if (null == toReturn) {

                toReturn = new JavaPropertyImpl(propertyname);

                addProperty(propertyname, toReturn);

            }

            toReturn.setValue(theValue);

            return toReturn;

        }

        else if (value instanceof boolean[][][])

        {

            boolean[][][] theValue = (boolean[][][])value;

            JavaPropertyImpl toReturn = (JavaPropertyImpl) this.findByName(propertyname);

            if (null == toReturn) {

                toReturn = new JavaPropertyImpl(propertyname);

                addProperty(propertyname, toReturn);

            }

            toReturn.setValue(theValue);

            return toReturn;

        }

        else if (value instanceof int[][])

        {

            int[][] theValue = (int[][])value;

            JavaPropertyImpl toReturn = (JavaPropertyImpl) this.findByName(propertyname);

            if (null == toReturn) {

                toReturn = new JavaPropertyImpl(propertyname);

                addProperty(propertyname, toReturn);

            }

            toReturn.setValue(theValue);

            return toReturn;

        }

        else if (value instanceof int[][][])

        {

            int[][][] theValue = (int[][][])value;

            JavaPropertyImpl toReturn = (JavaPropertyImpl) this.findByName(propertyname);

            if (null == toReturn) {

                toReturn = new JavaPropertyImpl(propertyname);

                addProperty(propertyname, toReturn);

            }

            toReturn.setValue(theValue);

            return toReturn;

        }

        else if (value instanceof double[][])

        {

            double[][] theValue = (double[][])value;

            JavaPropertyImpl toReturn = (JavaPropertyImpl) this.findByName(propertyname);

            if (null == toReturn) {

                toReturn = new JavaPropertyImpl(propertyname);

                addProperty(propertyname, toReturn);

            }

            toReturn.setValue(theValue);

            return toReturn;

        }

        else if (value instanceof double[][][])

        {

            double[][][] theValue = (double[][][])value;

            JavaPropertyImpl toReturn = (JavaPropertyImpl) this.findByName(propertyname);

            if (null == toReturn) {

                toReturn = new JavaPropertyImpl(propertyname);

                addProperty(propertyname, toReturn);

            }

            toReturn.setValue(theValue);

            return toReturn;

        }

        else if (value instanceof String[][])

        {

            String[][] theValue = (String[][])value;

            JavaPropertyImpl toReturn = (JavaPropertyImpl) this.findByName(propertyname);

            if (null == toReturn) {

                toReturn = new JavaPropertyImpl(propertyname);

                addProperty(propertyname, toReturn);

            }

            toReturn.setValue(theValue);

            return toReturn;

        }

        else if (value instanceof String[][][])

        {

            String[][][] theValue = (String[][][])value;

            JavaPropertyImpl toReturn = (JavaPropertyImpl) this.findByName(propertyname);

            if (null == toReturn) {

                toReturn = new JavaPropertyImpl(propertyname);

                addProperty(propertyname, toReturn);

            }

            toReturn.setValue(theValue);

            return toReturn;

        }

        return null;

	}



	/* (non-Javadoc)

	 * @see com.evlalia.pilot.PropertyCollection#getByIndex(int)

	 */

	@Override

	public Property getByIndex(int index)

	{

	    // Positions follow definition order; an index out of range gives null rather than an
	    // exception.
	    if (index >= 0 && index < getProperties().size())

	        return getProperties().get(getKeyForIndex(index));

		else

			return null;

	}

	

	/* (non-Javadoc)

	 * @see com.evlalia.pilot.PropertyCollection#getByName(java.lang.String)

	 */

	@Override

	public Property getByName(String name)

	{

		// Strict form of findByName: a missing, null or empty name raises PilotException, with a
		// null name reported as "null name".
		Property toReturn = findByName(name);

		if (null == toReturn)

			throw new PilotException(String.format("Property (%s) not present in collection", (name != null ? name : "null name")));

		return toReturn;

	}

	

	/* (non-Javadoc)

	 * @see com.evlalia.pilot.PropertyCollection#findByName(java.lang.String)

	 */

	@Override

	public Property findByName(String name)

	{

		// isDefined runs first so a null or empty name returns null instead of failing in
		// toLowerCase.
		if (this.isDefined(name))

            return getProperties().get(name.toLowerCase());

    	else

    		return null;

	}

	

	/* (non-Javadoc)

	 * @see com.evlalia.pilot.PropertyCollection#getIndex(java.lang.String)

	 */

	@Override

	public int getIndex(String name)

	{

		// Throws PilotException where findIndex would return -1.
		int toReturn = findIndex(name);

		if (toReturn < 0)

		{

			throw new PilotException(String.format("Property (%s) not present in collection", (name != null ? name : "null name")));

		}

		return toReturn;

	}

	

	/* (non-Javadoc)

	 * @see com.evlalia.pilot.PropertyCollection#findIndex(java.lang.String)

	 */

	@Override

	public int findIndex(String name)

	{

	    // Finds the position by walking the map keys in order and counting, so the cost grows with
	    // the collection size; e.g. with keys a, b, c, findIndex("B") counts 0, 1 and returns 1.
	    // The isDefined guard makes a null, empty or missing name return -1 and means the loop
	    // always reaches a hit.
	    if (this.isDefined(name))

	    {

            Iterator<String> keyIterator = getProperties().keySet().iterator();

            int toReturn = -1;

            String key = name.toLowerCase();

            while (keyIterator.hasNext())

            {

                String nextKey = keyIterator.next();

                toReturn++;

                boolean hit = (nextKey.equals(key));

                if (hit)

                {

                    return toReturn;

                }

            }

    	}

        return -1;

	}

	

	/* (non-Javadoc)

	 * @see com.evlalia.pilot.PropertyCollection#isDefined(java.lang.String)

	 */

	@Override

	public boolean isDefined(String name)

	{

		// Matches without regard to case by lowercasing the probe; null and empty names are never
		// defined, which is why findByName and findIndex check here before calling toLowerCase.
		if (name != null && name.length() > 0 && getProperties().containsKey(name.toLowerCase()))

            return true;

		return false;

	}

	

	/* (non-Javadoc)

	 * @see com.evlalia.pilot.PropertyCollection#keep(boolean, java.lang.String[])

	 */

	@Override

	public void keep(boolean createMissingProperties, String ... properties)

	{

		// A null or empty list keeps nothing, so the whole collection is cleared.
		if (properties == null || properties.length == 0)

		{

			this.removeAll();

		}

		else

		{

			// A fresh map is filled in argument order, so keep also reorders: with a, b, c,
			// keep(false, "c", "a") leaves c, a. A name listed twice keeps its first position,
			// because putting an existing key into a LinkedHashMap leaves its order unchanged.
			LinkedHashMap<String, JavaPropertyImpl> keepProperties = new LinkedHashMap<String, JavaPropertyImpl>();

			for (int i = 0; i < properties.length; i++)

			{

			    // Existing properties are carried over as the same objects, with their values and
			    // names. With createMissingProperties a missing name is created with no value
			    // through define, which also appends it to the current map, but that map is
			    // replaced below.
			    JavaPropertyImpl current = (JavaPropertyImpl) this.findByName(properties[i]);

				if (current != null)

					keepProperties.put(properties[i].toLowerCase(), current);

				else if (createMissingProperties)

					keepProperties.put(properties[i].toLowerCase(), (JavaPropertyImpl) this.define(properties[i]));

			}

			// Swapping in the new map also drops the key list, so positions are rebuilt from the
			// new order on next use.
			setProperties(keepProperties);

		}

	}

	

	/* (non-Javadoc)

	 * @see com.evlalia.pilot.PropertyCollection#remove(java.lang.String[])

	 */

	@Override

	public void remove(String ... properties)

	{

		// Each name goes through removeByName, so null, empty or unknown names are skipped and
		// repeats are harmless.
		if (null != properties && properties.length > 0)

		{

			for (int i = 0; i < properties.length; i++)

			{

				this.removeByName(properties[i]);

			}

		}

	}

	

	/* (non-Javadoc)

	 * @see com.evlalia.pilot.PropertyCollection#removeAll()

	 */

	@Override

	public void removeAll()

	{

		// Both structures are emptied together; the list is cleared only if it exists, which keeps
		// the rule that a null list means "rebuild".
		this.getProperties().clear();

		if (m_keys != null)

		    m_keys.clear();

	}

	

	/* (non-Javadoc)

	 * @see com.evlalia.pilot.PropertyCollection#removeByIndex(int)

	 */

	@Override

	public void removeByIndex(int index)

	{

	    // getKeyForIndex returns null for an index out of range, which makes the call do nothing.
	    String toRemove = getKeyForIndex(index);

		if (null != toRemove)

		{

		    String key = toRemove.toLowerCase();

            getProperties().remove(key);

            // remove(int) is chosen because index is an int, so the entry at that position goes,
            // which is toRemove since getKeyForIndex has just read it from this list.
            if (m_keys != null)

                m_keys.remove(index);

		}

	}

	

	/* (non-Javadoc)

	 * @see com.evlalia.pilot.PropertyCollection#removeByName(java.lang.String)

	 */

	@Override

	public void removeByName(String name)

	{

		// Null, empty and undefined names are ignored silently, unlike getByName, which throws.
		if (name != null && name.length() > 0 && this.isDefined(name))

		{

            removeProperty(name);

		}

	}

	

	/* (non-Javadoc)

	 * @see com.evlalia.pilot.PropertyCollection#rename(java.lang.String, java.lang.String)

	 */

	@Override

	public void rename(String oldname, String newname)

	{

		// Acts only when both names are non-empty and differ other than in case, so
		// rename("speed", "Speed") changes nothing, not even the stored spelling.
		if (oldname != null && oldname.length() > 0 &&

			newname != null && newname.length() > 0 &&

			!newname.equalsIgnoreCase(oldname))

		{

		    JavaPropertyImpl theProperty = null;

			if (this.isDefined(oldname))

			{

			    // The object is fetched before removal so the same instance, with its value and
			    // metadata, is re-added under the new name.
			    theProperty = getProperties().get(oldname.toLowerCase());

				this.removeByName(oldname);

				// A property already called newname is discarded, so renaming onto a taken name
				// overwrites it rather than failing.
				if (isDefined(newname))

				    removeByName(newname);

				theProperty.setName(newname);

				

		        // Re-added at the end, so the renamed property moves to the last position: with a,
		        // b, c, renaming a to d gives b, c, d.
		        addProperty(newname, theProperty);

			}

		}

	}

	

	/* (non-Javadoc)

	 * @see com.evlalia.pilot.PropertyCollection#reorder(boolean, java.lang.String[])

	 */

	@Override

	public void reorder(boolean createMissingProperties, String ... properties)

	{

	    // Snapshot of the whole map taken before keep drops anything, so the unlisted properties
	    // can be put back.
	    LinkedHashMap<String, JavaPropertyImpl> holdProperties = new LinkedHashMap<String, JavaPropertyImpl>(getProperties());

		keep(createMissingProperties, properties);

		// After keep has put the listed names first, every property not listed is appended in its
		// old order; e.g. a, b, c with reorder(false, "c") becomes c, a, b. With an empty list
		// keep clears everything and this loop restores the original order.
		Iterator<Entry<String, JavaPropertyImpl>> entryIterator = holdProperties.entrySet().iterator();

		while (entryIterator.hasNext())

		{

		    Entry<String, JavaPropertyImpl> entry = entryIterator.next();

		    if (!isDefined(entry.getKey()))

		        addProperty(entry.getKey(), entry.getValue());

		}

	}



	/* (non-Javadoc)

	 * @see com.evlalia.pilot.PropertyCollection#getSize()

	 */

	@Override

	public int getSize()

	{

		// Goes through getProperties, so calling it turns a null map into an empty one.
		return getProperties().size();

	}



    @Override

    public void relinquish()

    {

        this.removeAll();

        // Both the map and the key list end up null; the collection stays usable because
        // getProperties creates a new map on demand.
        setProperties(null);

    }

    

    private void setProperties(LinkedHashMap<String, JavaPropertyImpl> properties)

    {

        m_properties = properties;

        m_keys = null;

    }

    

    /**
     * Adapts the map's entry iterator to yield the property objects in definition order; removal
     * through it is refused, so changes go through the collection's methods, which also keep the
     * key list in step.
     */
    class InternalIterator implements Iterator<Property>

    {

        Iterator<Entry<String, JavaPropertyImpl>> _from;

        

        protected InternalIterator(Iterator<Entry<String, JavaPropertyImpl>> from)

        {

            _from = from;

        }

        

        @Override

        public boolean hasNext()

        {

            return _from.hasNext();

        }



        @Override

        public Property next()

        {

            // The wrapped iterator itself throws NoSuchElementException once it is exhausted.
            Entry<String, JavaPropertyImpl> theNext = _from.next();

            if (theNext != null)

                return theNext.getValue();

            throw new NoSuchElementException();

        }



        @Override

        public void remove()

        {

            throw new UnsupportedOperationException();

        }

    }

    

    @Override

    public Iterator<Property> iterator()

    {

        // Iterates the live map, so structural changes to the collection during iteration make the
        // fail-fast LinkedHashMap iterator throw ConcurrentModificationException.
        return new InternalIterator(this.getProperties().entrySet().iterator());

    }



    @Override

    public int size()

    {

        // Delegates to getSize, so it also creates the map when absent.
        return getSize();

    }

    

    @Override

    public int hashCode()

    {

        final int prime = 31;

        int result = 1;

        result = prime * result;

        // With no map, or an empty one, the result stays 31. Property hashes ignore the case of
        // the name, matching equals; getKeys also builds the key list as a side effect.
        if (m_properties != null)

        {

            for (String key: this.getKeys())

            {

                JavaPropertyImpl p = m_properties.get(key);

                // Summed, so the order of definition does not change the hash, as in equals.
                result = result + p.hashCode();

            }

        }

        return result;

    }



    @Override

    public boolean equals(Object obj)

    {

        if (this == obj)

            return true;

        if (obj == null)

            return false;

        // Exact class match, so an instance of a subclass is never equal to this one.
        if (getClass() != obj.getClass())

            return false;

        // getSize creates each side's map if absent, so two never-used collections compare as
        // equal empty ones.
        JavaPropertyCollectionImpl other = (JavaPropertyCollectionImpl) obj;

        // Equal sizes, with each key of this one in other, make the key sets the same.
        if (getSize() != other.getSize())

            return false;

        if (m_properties == null)

        {

            if (other.m_properties != null)

                return false;

        }

        else

        {

            for (String key: this.getKeys())

            {

                JavaPropertyImpl p1 = m_properties.get(key);

                // A key missing from other yields null here, and JavaPropertyImpl.equals returns
                // false for null, which ends the loop with false.
                JavaPropertyImpl p2 = other.m_properties.get(key);

                // Property equality compares names ignoring case and their values, so neither
                // definition order nor name spelling affects the result.
                if (!p1.equals(p2))

                    return false;

            }

        }

        return true;

    }



    @Override

    public PropertyCollection clone() {

        PropertyCollection clone = new JavaPropertyCollectionImpl();

        if (m_properties != null)

        {

            // Only name and value reach the clone; the metadata flags and metadata collection are
            // not passed to define. getValue also converts the source's raw value into a Value as
            // it is read, and the clone stores that same Value object.
            for (String key: this.getKeys())

            {

                // Properties in the clone keep the spelling of the original names.
                clone.define(m_properties.get(key).getName(), m_properties.get(key).getValue());

            }

        }

        return clone;

    }



    @Override

    public PilotFactory getFactory() {

        return JavaDataFactory.getInstance();

    }

}
