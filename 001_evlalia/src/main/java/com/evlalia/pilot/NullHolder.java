package com.evlalia.pilot;

import com.evlalia.swigjava.NullValue;
import com.evlalia.swigjava.swigjava;

/**
 *
 * This class is used to create NullValue.
 *
 */
class NullHolder extends ValueHolder {

    /**
     * The size of NullValue object.
     */
    static int NULL_VALUE_SIZE;

    /**
     * String representation on NullValue object.
     */
    static String NULL_VALUE_AS_STRING;

    /**
     * Double representation on NullValue.
     */
    static double NULL_VALUE_AS_DOUBLE;

    static {
        // The null representations are read once, from a temporary native NullValue, when the
        // class is initialized. Every NullHolder and NullArrayHolder then shares these values.
        NullValue val = swigjava.newInstanceNullValue();

        // The finally block deletes the temporary native value even if a getter throws. In that
        // case class initialization fails.
        try { NULL_VALUE_SIZE = val.getSize();
              NULL_VALUE_AS_STRING = val.getString2();
              NULL_VALUE_AS_DOUBLE = val.getDouble2(); }
        finally { swigjava.deleteInstanceNullValue(val); }
    }

    /**
     * Default Null object constructor.
     */
    public NullHolder() {
        type = Value.Type.Null;
    }

    /**
     * Constructor that creates a Java Null object that represents
     * a C++ NullValue object.
     */
    NullHolder(NullValue val) {
        // Nothing is read from the native value, so all null holders are interchangeable.
        this();
    }

    /**
     * Returns the value of the null object as Object.
     * @param valtype type of the Value to get.
     * @return null/Object value of a given type
     */
    public Object get(Value.Type valtype) {
        if (valtype != type)
            throw new Value.Exception("expected to return object of type " + type);

        // A scalar null returns Java null, where NullArrayHolder returns an array of nulls.
        return null;
    }

    /**
     * Returns boolean value of the null object. Not Supported.
     * @return boolean value
     * @throw UnsupportedOperationException
     */
    public boolean getBoolean() {
        throwUndefinedOperationException();
        return false;
    }

    /**
     * Returns double value of the null object.
     * @return double value
     */
    public double getDouble() {
        // Double and string reads come from the static fields, so no native call is made per read.
        return NULL_VALUE_AS_DOUBLE;
    }

    /**
     * Returns integer value of the null object. Not Supported.
     * @return integer value
     * @throw UnsupportedOperationException
     */
    public int getInteger() {
        throwUndefinedOperationException();
        return 0;
    }

    /**
     * return string value of the null object.
     * @return string value
     */
    public String getString() {
        return NULL_VALUE_AS_STRING;

    }

    /**
     * Create a swigValue object and returns it.
     * @return swigValue object
     */
    com.evlalia.swigjava.Value createSwigObj() {
        NullValue val = swigjava.newInstanceNullValue();
        return val;
    }

    /**
     * Destroy the swigValue object.
     * @param value swigValue object
     */
    void destroySwigObj(com.evlalia.swigjava.Value value) {
        swigjava.deleteInstanceNullValue((NullValue) value);
    }

    /**
     * Returns the size of the value.
     * @return size of the value
     */
    public int getSize() {
        return NULL_VALUE_SIZE;
    }
}
