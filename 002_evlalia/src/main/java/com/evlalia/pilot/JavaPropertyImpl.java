/*
 * Holds one named property: its name, a stored value object, an int of metadata flags and an
 * optional metadata collection. The typed setters store what they are given as is, boxing
 * primitives, and getValue converts the stored object into a Value on first read and keeps it, so
 * later reads and the equality methods work on that Value. appendValue consults the read-only flag
 * before combining values, and hashCode and equals ignore the case of the name to match the
 * collection's lowercase keys.
 */
package com.evlalia.pilot;

import java.util.BitSet;
import java.util.Calendar;
import java.util.Map;

class JavaPropertyImpl extends Property {

    /**
     * Format string taking the property name, used when appending to a read-only property that
     * already holds a value.
     */
    private static final String ReadOnlyViolationMsg = "Read-only property %s cannot be updated";
	/**
	 * Kept in the spelling given; hashCode and equals ignore its case.
	 */
	private String m_name;

	
    /**
     * Each flag is a distinct power of two, so several can be combined in one int with bitwise OR.
     */
    public enum PropertyInfoFlag {
        IsXMLAttribute(1),
        IsReadOnly(2),
        IsTransient(4),
        IsXMLText(8),
        Evaluate(16),
        EncryptXML(32),
        RetainUniqueString(64),
        IsHidden(128);
        
        private int flag = 0;
        
        PropertyInfoFlag(int flag) {
            this.flag = flag;
        }
        public int getFlag() { return flag; }
        /**
         * True only when every bit of this flag is set; e.g. flags 3 (IsXMLAttribute | IsReadOnly)
         * contains IsReadOnly because 3 & 2 == 2, while flags 1 does not.
         */
        public boolean containsFlag(int metadataFlags) {
            return ((metadataFlags & flag) == flag);
        }
    }
	/**
	 * Either the raw object from a setter or, once getValue has run, a Value; null until a setter
	 * is called.
	 */
	private Object m_value = null;
    private PropertyCollection m_metadata = null;
    private int m_metadataFlags = 0;
	
	JavaPropertyImpl(String name)
	{
		m_name = name;
	}

    /* (non-Javadoc)
     * @see com.evlalia.pilot.Property#getName()
     */
    @Override
    public String getName()
    {
        return m_name;
    }

    /* (non-Javadoc)
     * @see com.evlalia.pilot.Property#setName(java.lang.String)
     */
    @Override
    public void setName(String name)
    {
        m_name = name;
    }

    /* (non-Javadoc)
     * @see com.evlalia.pilot.Property#getValue()
     */
    @Override
    public Value getValue()
    {
        // Converts once and replaces the stored object; a null value becomes a new empty Value, so
        // this never returns null.
        if (!(m_value instanceof Value))
        {
            if (m_value != null)
                m_value = Value.createValueFromObject(m_value);
            else
                m_value = new Value();
        }
        return (Value) m_value;
    }

    /* (non-Javadoc)
     * @see com.evlalia.pilot.Property#setValue(boolean)
     */
    @Override
    public void setValue(boolean value)
    {
        m_value = Boolean.valueOf(value);
    }

    /* (non-Javadoc)
     * @see com.evlalia.pilot.Property#setValue(byte)
     */
    @Override
    public void setValue(byte value)
    {
        m_value = Byte.valueOf(value);
    }

    /* (non-Javadoc)
     * @see com.evlalia.pilot.Property#setValue(int)
     */
    @Override
    public void setValue(int value)
    {
        m_value = Integer.valueOf(value);
    }

    @Override
    public void setValue(double value)
    {
        m_value = Double.valueOf(value);
    }

    @Override
    public void setValue(String value)
    {
        m_value = value;
    }

    @Override
    public void setValue(Map<Object, Object> value)
    {
        m_value = value;
    }

    /**
     * Array setters keep the caller's array reference, so changes made to the array before the
     * next getValue are seen when it is converted.
     */
    @Override
    public void setValue(boolean... value)
    {
        m_value = value;
    }

    @Override
    public void setValue(int... value)
    {
        m_value = value;
    }

    public void setValue(long... value)
    {
        m_value = value;
    }

    @Override
    public void setValue(double... value)
    {
        m_value = value;
    }

    @Override
    public void setValue(String... value)
    {
        m_value = value;
    }

    @Override
    public void setValue(byte[] value)
    {
        m_value = value;
    }

    @Override
    public void setValue(Calendar value)
    {
        m_value = value;
    }

    public void setValue(Calendar... value)
    {
        m_value = value;
    }

    public void setValue(boolean[][] value)
    {
        m_value = value;
    }

    public void setValue(boolean[][][] value)
    {
        m_value = value;
    }

    public void setValue(int[][] value)
    {
        m_value = value;
    }

    public void setValue(int[][][] value)
    {
        m_value = value;
    }

    public void setValue(double[][] value)
    {
        m_value = value;
    }

    public void setValue(double[][][] value)
    {
        m_value = value;
    }

    public void setValue(String[][] value)
    {
        m_value = value;
    }

    public void setValue(String[][][] value)
    {
        m_value = value;
    }

    public void setValue(BitSet value)
    {
        m_value = value;
    }

    @Override
    public void setValue(Value value)
    {
        m_value = value;
    }

    @Override
    public PropertyCollection findMetaData()
    {
        // Returns null when none has been set, whereas getMetaData creates an empty collection on
        // demand.
        return m_metadata;
    }

    /**
     * Gets the metadata, creating an empty collection if none exists yet.
     * 
     * @return the metadata
     */
    @Override
    public PropertyCollection getMetaData()
    {
        if (m_metadata == null) {
            m_metadata = new JavaPropertyCollectionImpl();
        }
        return m_metadata;
    }

    @Override
    public boolean hasNullValue()
    {
        // Does not convert: a raw null counts, as does a Value whose holder is a NullHolder; any
        // other raw object counts as non-null.
        return ((m_value == null) || (m_value instanceof Value) && (((Value)m_value).getValueHolder() instanceof NullHolder));
    }

    @Override
    public int getAllMetaDataFlags()
    {
        return m_metadataFlags;
    }

    @Override
    void setMetaData(int metaDataFlags, PropertyCollection props)
    {
        // Flags and collection are replaced together; passing null clears the collection.
        m_metadataFlags = metaDataFlags;
        m_metadata = props;
    }

    @Override
    public void appendValue(Value valueToAppend)
    {
        boolean isReadOnly = PropertyInfoFlag.IsReadOnly.containsFlag(m_metadataFlags);
        // Read-only only blocks appending to an existing value; the first append on a property
        // with no value is allowed and just stores the given Value.
        if (isReadOnly && m_value != null)
        {
            throw new PropertyAccessException(String.format(ReadOnlyViolationMsg, m_name));
        }
        if (m_value == null)
        {
            this.setValue(valueToAppend);
        }
        else
        {
            // getValue converts any raw value first, so ValueAppender receives two Value objects;
            // its result replaces the stored value.
            m_value = ValueAppender.appendValue(this.getValue(), valueToAppend);
        }
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Lowercasing the name keeps the hash consistent with the case-insensitive name comparison
        // in equals; getValue below may convert the stored value as a side effect.
        result = prime * result + ((m_name == null) ? 0 : m_name.toLowerCase().hashCode());
        Value v = this.getValue();
        result = prime * result + ((v == null) ? 0 : v.hashCode());
        return result;
    }



    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        JavaPropertyImpl other = (JavaPropertyImpl) obj;
        if (m_name == null)
        {
            if (other.m_name != null)
                return false;
        }
        else if (!m_name.equalsIgnoreCase(other.m_name))
            return false;
        Value v1 = this.getValue();
        Value v2 = other.getValue();
        if (v1 == null)
        {
            if (v2 != null)
                return false;
        }
        else if (!v1.equals(v2))
            return false;
        return true;
    }

}
