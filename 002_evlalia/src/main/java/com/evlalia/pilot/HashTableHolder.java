/*
 * Wraps a key-to-item map as a HashTable value. The native constructor reads keys and items by
 * index from a HashTableValue, converts each to a Java object and stores them in insertion order.
 * createSwigObj reverses this, converting every entry to a temporary native key and item and
 * adding them to a new native table. Indexed access walks the key set to the requested position.
 * Scalar and element getters other than strings throw. appendValue parses "key=item" text and
 * merges repeated keys through ValueAppender.
 */
package com.evlalia.pilot;

import com.evlalia.swigjava.HashTableValue;
import com.evlalia.swigjava.ValueArrayValue;
import com.evlalia.swigjava.swigjava;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class HashTableHolder extends ArrayHolder {

    /**
     * Holds a LinkedHashMap when built from a native value or by clone. The Map constructor keeps
     * the caller's map as given, so iteration order then follows that map.
     */
    private Map<Object,Object> m_map;

    HashTableHolder(HashTableValue htv) {
        type = Value.Type.HashTable;
        int size = htv.getSize();
        // The native size is only a capacity hint. Keys that map to equal objects overwrite one
        // another, so the map can end up smaller than size.
        m_map = new LinkedHashMap<Object,Object>(size);
        ValueArrayValue keys = htv.getKeys();
        ValueArrayValue items = htv.getItems();
        for (int i = 0; i < size; i++) {
            // Keys and items are paired by the same index i in the two native arrays.
            Object keyObj = Value.createObjectFromSwigObj(keys.getIthValue(i));
            Object itemObj = Value.createObjectFromSwigObj(items.getIthValue(i));
            m_map.put(keyObj, itemObj);
        }
    }

    HashTableHolder(Map<Object,Object> m) {
        type = Value.Type.HashTable;
        m_map = m;
    }

    com.evlalia.swigjava.Value createSwigObj() {
        HashTableValue htv = swigjava.newInstanceHashTableValue();
        Set<Object> keys = m_map.keySet();
        for (Object key : keys) {
            com.evlalia.swigjava.Value keyValue = Value.createSwigObjFromObject(key);
            com.evlalia.swigjava.Value itemValue = Value.createSwigObjFromObject(m_map.get(key));
            // The finally block releases the temporary native key and item after each add, whether
            // or not addKeyAndItem throws.
            try{
                htv.addKeyAndItem(keyValue, itemValue);
            }finally{
                keyValue.deleteInstance();
                itemValue.deleteInstance();
            }
        }
        return htv;
    }

    public Object get(Value.Type valtype) {
        if (valtype != type)
            throw new Value.Exception("expected to return object of type " + type);
        return m_map;
    }

    /**
     * Reports one dimension for every table, whatever it holds.
     */
    public int getNumDimensions() {
        return 1;
    }

    public int getSize() {
        return m_map.size();
    }

    public boolean getIthBoolean(int index) {
        // Cannot cast to boolean, throw exception
        throw new UnsupportedOperationException("getIthBoolean() is not supported by HashTableValues. Use get() method instead");
    }

    public double getIthDouble(int index) {
        // Cannot cast to double, throw exception
        throw new UnsupportedOperationException("getIthDouble() is not supported by HashTableValues. Use get() method instead");
    }

    public int getIthInteger(int index) {
        // Cannot cast to integer, throw exception
        throw new UnsupportedOperationException("getIthInteger() is not supported by HashTableValues. Use get() method instead");
    }

    /**
     * Builds "key=item". A side holding more than one element is joined with commas and no spaces.
     * A side of size 0 adds nothing, and anything else is rendered with getString(locale). For
     * example, key "a" with item array {1, 2} gives "a=1,2".
     */
    public String getIthString(int index, Locale locale) {
    Object indexKey = getIthKey(index);
    StringBuilder str = new StringBuilder();
    Value item = Value.createValueFromObject(m_map.get(indexKey));
    Value key = Value.createValueFromObject(indexKey);
    int keysize = key.getSize();
    if (keysize > 1 && Value.Type.isArray(key))
    {
        String[] sarr = key.getStringArray();
        for (int i=0; i<keysize; i++)
        {
        if (i>0) str = str.append(",");
        str = str.append(sarr[i]);
        }
    }
    else if (keysize == 0)
        str = str.append("");
    else
    str = str.append(key.getString(locale));
    str = str.append("=");
    int itemsize = item.getSize();
    if (itemsize > 1 && Value.Type.isArray(item))
    {
        String[] sarr = item.getStringArray();
        for (int i=0; i<itemsize; i++)
        {
        if (i>0) str = str.append(",");
        str = str.append(sarr[i]);
        }
    }
    else if (itemsize == 0)
        str = str.append("");
    else
    str = str.append(item.getString(locale));
    return str.toString();
    }

    public String getIthString(int index) {
    	return getIthString(index, null);
    }
    
    public Value getIthValue(int index) {
        Object indexKey = getIthKey(index);
        return Value.createValueFromObject(m_map.get(indexKey));
    }

    /**
     * Finds a key by walking the key set from the start, so each call costs time proportional to
     * the index, and reading every index in turn is quadratic. A negative index passes the bound
     * check, matches no position and returns null.
     */
    private Object getIthKey(int index) {
        Set<Object> keys = m_map.keySet();
        if (index >= keys.size()) {
            throw new IndexOutOfBoundsException(""+index);
        }
        Object indexKey = null;
        int count = 0;
        for (Object key : keys) {
            if (count == index) {
                indexKey = key;
                break;
            }
            count++;
        }
        return indexKey;
    }

    public boolean getBoolean() {
        // Cannot cast to boolean, throw exception
        throw new UnsupportedOperationException("getBoolean() is not supported by HashTableValues. Use get() method instead");
    }

    public double getDouble() {
        // Cannot cast to double, throw exception
        throw new UnsupportedOperationException("getDouble() is not supported by HashTableValues. Use get() method instead");
    }

    public int getInteger() {
        // Cannot cast to integer, throw exception
        throw new UnsupportedOperationException("getInteger() is not supported by HashTableValues. Use get() method instead");
    }

    public Value getValue() {
        return new Value(m_map);
    }

    /**
     * Looks only for an '=' after at least one character. "=x" is refused, while "a=" and "a=b=c"
     * are accepted.
     */
    public boolean canAppendValue(Value value) {
    String s = value.getString();
    int indexEqual = s.indexOf('=');
    return (indexEqual > 0);
    }

    public void appendValue(Value value) {
    String s = value.getString();
    // The split is at the first '=', so "a=b=c" gives key "a" and item "b=c". Keys are stored as
    // Strings and match only existing String keys.
    int indexEqual = s.indexOf('=');
    if (indexEqual <= 0)
        throw new PilotException("Entry for HashTableValue must be of the form A=B");
    String key = s.substring(0,indexEqual);
    String item = s.substring(indexEqual+1);
    if (m_map.containsKey(key))
    {
        // An existing key has its current item merged with the new text through ValueAppender, and
        // the merged object replaces the old entry. A new key stores the raw item string.
        Value currentValue = Value.createValueFromObject(m_map.get(key));
        currentValue = ValueAppender.appendValue(currentValue, new Value(item));
        m_map.put(key, currentValue.get());
    }
    else
        m_map.put(key, item);
    }

    public int compareTo(ValueHolder o) {
        if (o == null) {
            throw new NullPointerException("Cannot compare with null ValueHolder");
        }
        if (!o.getType().equals(getType())) {
            return getType().compareTo(o.getType());
        }

        // meaningful comparison
        if (this.getSize() != o.getSize()) {
            // A smaller table sorts first. Equal sizes go on to an entry-by-entry comparison.
            return Integer.valueOf(getSize()).compareTo(Integer.valueOf(o.getSize()));
        }
        // The unchecked cast depends on the type check above, which guarantees a HashTableHolder.
        Map<Object,Object> map = (Map<Object, Object>)((HashTableHolder) o).get(Value.Type.HashTable);
        Iterator<Object> keysIt = m_map.keySet().iterator();
        while (keysIt.hasNext()) {
            Object key = keysIt.next();
            Value item = Value.createValueFromObject(m_map.get(key));
            // Entries are visited in this table's key order. The first key absent from the other
            // table returns 1, and otherwise the first item that differs decides the result.
            if (!map.containsKey(key)) {
                return 1;
            }
            Value item2 = Value.createValueFromObject(map.get(key));
            int c = item.compareTo(item2);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    public Object clone() {
        if (m_map != null) {
            // The copy constructor copies the entries into a new map, but keys and items are the
            // same objects in both holders.
            return new HashTableHolder(new LinkedHashMap<Object, Object>(m_map));
        }
        return new HashTableHolder(new LinkedHashMap<Object, Object>());
    } 

    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Map.hashCode and Map.equals ignore iteration order, so tables with the same entries in a
        // different order are equal and hash alike.
        result = prime * result + ((m_map == null) ? 0 : m_map.hashCode());
        return result;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        HashTableHolder other = (HashTableHolder) obj;
        if (m_map == null) {
            if (other.m_map != null)
                return false;
        } else if (!m_map.equals(other.m_map))
            return false;
        return true;
    } 

}
