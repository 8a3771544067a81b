/*
 * Wraps a single byte for the Value API: it answers typed reads, converts the byte to boolean,
 * number or text, builds a native ByteValue and supports comparing, hashing and cloning. Numeric
 * and text reads treat the byte as unsigned.
 */
package com.evlalia.pilot;

import com.evlalia.swigjava.ByteValue;
import com.evlalia.swigjava.swigjava;

/**
 * Implementation of ValueHolder for Byte type values.
 */
class ByteHolder extends ValueHolder 
{
    private byte m_value;
    
    ByteHolder(ByteValue val)
    {
        this(val.getByte());
    }
    
    public ByteHolder(byte b)
    {
        super();
        type = Value.Type.Byte;
        m_value = b;
    }
    
    @Override
    public Object get(Value.Type valtype)
    {
        // Only a request for Byte succeeds; asking for any other type throws.
        if (valtype != type)
        {
            throw new Value.Exception("expected to return object of type " + type);
        }
        return m_value;
    }
    
    @Override
    public boolean getBoolean()
    {
        // Any nonzero byte, negative ones included, reads as true.
        return (m_value != 0);
    }
    
    @Override
    public double getDouble()
    {
        return getInteger();
    }
    
    @Override
    public int getInteger()
    {
        // The mask reads the byte as unsigned, so -1 becomes 255 here and in getDouble and
        // getString.
        return ((int)m_value) & 0xff;
    }
    
    @Override
    public String getString()
    {
        return Integer.toString(getInteger());
    }
    
    @Override
    public Value getValue()
    {
        return new Value(m_value);
    }
    
    @Override
    com.evlalia.swigjava.Value createSwigObj()
    {
        ByteValue bv = swigjava.newInstanceByteValue();
        bv.setByte(m_value);
        return bv;
    }
    
    @Override
    public Value.Type getArrayValueType() { return Value.Type.ByteArray; }
    
    @Override
    public boolean canAppendToArrayValue(Value value)
    {
        // A byte may join an array only when the value being appended is a Byte or a ByteArray.
        return value.getType().equals(Value.Type.Byte) || value.getType().equals(Value.Type.ByteArray);
    }
    
    @Override
    public int compareTo(ValueHolder o)
    {
        if(o == null)
        {
            throw new NullPointerException("Cannot compare with null ValueHolder");
        }
        // Holders of other types order by their Value.Type. Two bytes compare as signed Byte
        // objects, so -1 sorts before 1 even though getInteger reports it as 255.
        if(!o.getType().equals(getType()))
            return getType().compareTo(o.getType());
        else
            return Byte.valueOf(m_value).compareTo((Byte) (((ByteHolder)o).get()));
    }
    
    @Override
    public Object clone() {
        return new ByteHolder(this.m_value);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // The signed byte is used here, so -1 adds -1 rather than 255.
        result = prime * result + m_value;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        ByteHolder other = (ByteHolder) obj;
        if (m_value != other.m_value)
            return false;
        return true;
    }
}
