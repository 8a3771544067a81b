package com.evlalia.pilot;

import com.evlalia.swigjava.ArrayValue;
import com.evlalia.swigjava.FlexArrayValue;
import com.evlalia.swigjava.StringArrayValue;
import com.evlalia.swigjava.ValueArrayValue;
import com.evlalia.swigjava.swigjava;

/**
 * Holds a string array for a string, flex or value array SWIG type. The number and boolean getters
 * parse one element per call and never cache the result.
 */
class StringArrayHolder extends ArrayHolder
{
    StringArrayHolder(ArrayValue val)
    {
        this(val.getClass());
        m_list = val.getStringArray();
    }

    com.evlalia.swigjava.Value createSwigObj()
    {
        com.evlalia.swigjava.Value v;
        switch(m_valueType)
        {
            case FLEX_ARRAY_VALUE_CLASS:
                v = swigjava.newInstanceFlexArrayValue();
                break;
            case VALUE_ARRAY_VALUE_CLASS:
                v = swigjava.newInstanceValueArrayValue();
                break;
            case STRING_ARRAY_VALUE_CLASS:
                v = swigjava.newInstanceStringArrayValue();
                break;
            default:
                throw new Value.Exception("cannot create SWIG object for the value of type \"" + m_valueType + "\".");
        }
        ((ArrayValue)v).setStringArray(m_list);
        return v;
    }

    /**
     * The argument must be of the kind createSwigObj made for this holder's type, or the cast
     * throws ClassCastException.
     */
    void destroySwigObj(com.evlalia.swigjava.Value v)
    {
        switch(m_valueType)
        {
            case FLEX_ARRAY_VALUE_CLASS:
                swigjava.deleteInstanceFlexArrayValue((FlexArrayValue)v);
                break;
            case VALUE_ARRAY_VALUE_CLASS:
                swigjava.deleteInstanceValueArrayValue((ValueArrayValue)v);
                break;
            case STRING_ARRAY_VALUE_CLASS:
                swigjava.deleteInstanceStringArrayValue((StringArrayValue)v);
                break;
            default:
                throw new Value.Exception("cannot delete SWIG object for the value of type \"" + m_valueType + "\".");
        }
    }


    public Object get(Value.Type valtype)
    {
        if (valtype != type)
            throw new Value.Exception("expected to return object of type " + type);
        return m_list;
    }

    public String getIthString(int index)
    {
        return m_list[index];
    }
    public boolean getIthBoolean(int index)
    {
        // Both empty and unrecognised text read as false, since Boolean.parseBoolean accepts only
        // "true", ignoring case.
        if ("".equals(m_list[index]))
            return false;
        else
            return Boolean.parseBoolean(m_list[index]);
    }

    public double getIthDouble(int index)
    {
        // Elements are not trimmed, unlike StringHolder, so " 2.5" still parses but " 5" makes
        // Integer.parseInt throw.
        if ("".equals(m_list[index]))
            return 0.0;
        else
            return Double.parseDouble(m_list[index]);
    }

    public int getIthInteger(int index)
    {
        if ("".equals(m_list[index]))
            return 0;
        else
            return Integer.parseInt(m_list[index]);
    }
    public int getSize()
    {
        return m_list.length;
    }

    private StringArrayHolder(Class<? extends com.evlalia.swigjava.Value> classType)
    {
        m_valueType = getClassType(classType);
        // Only the three array class types are accepted, so the default branches of create and
        // destroy cannot be reached by a holder that was built.
        if (m_valueType == null || (m_valueType != ClassType.STRING_ARRAY_VALUE_CLASS &&
                   m_valueType != ClassType.FLEX_ARRAY_VALUE_CLASS && m_valueType != ClassType.VALUE_ARRAY_VALUE_CLASS))
            throw new Value.Exception("StringHolder cannot hold a value of type \"" + classType.getName() + "\".");
        type = Value.Type.StringArray;
    }
    public StringArrayHolder(String[] array, Class<? extends com.evlalia.swigjava.Value> classType)
    {
        this(classType);
        m_list = array;
    }
    
    String[] m_list;
    private ClassType m_valueType;
}
