package com.evlalia.pilot;

import com.evlalia.swigjava.FlexValue;
import com.evlalia.swigjava.StringValue;
import com.evlalia.swigjava.swigjava;

/**
 * Holds one string for a StringValue or FlexValue. The typed getters parse it on every call.
 */
class StringHolder extends ValueHolder
{
    StringHolder(com.evlalia.swigjava.Value val)
    {
        // getString2 reads the text from either accepted SWIG class. The private constructor then
        // rejects any other class.
        this(val.getString2(), val.getClass());
    }

    com.evlalia.swigjava.Value createSwigObj()
    {
        com.evlalia.swigjava.Value v;
        switch(m_valueType)
        {
            case FLEX_VALUE_CLASS:
                v = swigjava.newInstanceFlexValue();
                break;
            case STRING_VALUE_CLASS:
                v = swigjava.newInstanceStringValue();
                break;
            default:
                throw new Value.Exception("cannot create SWIG object for the value of type \"" + m_valueType + "\".");
        }
        // setString2 works on both created kinds, so no per-type setter is needed.
        v.setString2(m_value);
        return v;
    }

    void destroySwigObj(com.evlalia.swigjava.Value v)
    {
        switch(m_valueType)
        {
            case FLEX_VALUE_CLASS:
                swigjava.deleteInstanceFlexValue((FlexValue)v);
                break;
            case STRING_VALUE_CLASS:
                swigjava.deleteInstanceStringValue((StringValue)v);
                break;
            default:
                throw new Value.Exception("cannot delete SWIG object for the value of type \"" + m_valueType + "\".");
        }
    }

    public Object get(Value.Type valtype)
    {
        if (valtype != type)
            throw new Value.Exception("expected to return object of type " + type);
        return m_value;
    }

    
    public String getString()
    {
        return m_value;
    }

    public boolean getBoolean()
    {
        // The text is trimmed first, so blank text reads as false. A null string throws
        // NullPointerException here.
        String value = m_value.trim();
        if ("".equals(value))
            return false;
        else
            return Boolean.parseBoolean(value);
    }

    public double getDouble()
    {
        // For example " 2.5 " gives 2.5, while "abc" throws NumberFormatException.
        String value = m_value.trim();
        if ("".equals(value))
            return 0.0;
        else
            return Double.parseDouble(value);
    }

    public int getInteger()
    {
        // For example " 42 " gives 42, while "4.2" or a value beyond int range throws
        // NumberFormatException.
        String value = m_value.trim();
        if ("".equals(value))
            return 0;
        else
            return Integer.parseInt(value);
    }

    private StringHolder(Class<? extends com.evlalia.swigjava.Value> classType)
    {

        m_valueType = getClassType(classType);
        // Only string and flex class types pass, so later switches on m_valueType cannot reach
        // their default branch.
        if (m_valueType == null || (m_valueType != ClassType.STRING_VALUE_CLASS && m_valueType != ClassType.FLEX_VALUE_CLASS))
            throw new Value.Exception("StringHolder cannot hold a value of type \"" + classType.getName() + "\".");
        type = Value.Type.String;
    }

    public StringHolder(String s, Class<? extends com.evlalia.swigjava.Value> classType)
    {
        this(classType);
        m_value = s;
    }


    
    private String m_value;
    private ClassType m_valueType;
}
