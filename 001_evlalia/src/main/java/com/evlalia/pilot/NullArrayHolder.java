package com.evlalia.pilot;

import com.evlalia.swigjava.NullArrayValue;
import com.evlalia.swigjava.swigjava;

/**
 *
 * This class is used to create Nullarray value.
 * 
 */

class NullArrayHolder extends ArrayHolder {

    /**
     * The size of the Array
     */
    private int m_size;

    /**
     * Constructor that creates a Java NullArrayHolder objects
     * that represents the C++ NullArrayValue object.
     */
    NullArrayHolder(NullArrayValue val) {
        // Both constructors set the type, so get() accepts only Value.Type.NullArray.
        type = Value.Type.NullArray;
        // The size is read once from the native value. The holder keeps no reference to val, so
        // later changes to it are not seen.
        m_size = val.getSize();
    }

    /**
     * Constructor that takes array size as a parameter and
     * creates a NullArrayHolder of a given size.
     * @param size array size
     */
    public NullArrayHolder(int size) {
        type = Value.Type.NullArray;
        m_size = size;
    }

    /**
     * Returns the value of the NullArray object as Object.
     * @param valtype type of the Value to get
     * @return Object array of given size with null values at each index
     */
    public Object get(Value.Type valtype) {
        // The caller must ask for exactly NullArray. Any other type throws, even types an array of
        // nulls could stand for.
        if (valtype != type)
            throw new Value.Exception("expected to return object of type " + type);

        // A new array is built on every call, and every element is null. For example, m_size 3
        // gives {null, null, null}, and m_size 0 gives an empty array.
        return new Object[m_size];
    }

    /**
     * Returns an ith boolean value from the object. Not Supported.
     * @param index index of the value to be fetched
     * @return boolean value
     * @throw UnsupportedOperationException
     */
    public boolean getIthBoolean(int index) {
        // Boolean access is rejected for null arrays, unlike the double and string access below.
        throwUndefinedOperationException();
        return false;
    }

    /**
     * Returns an ith double value from the object.
     * @param index index of the value to be fetched
     * @return double value
     */
    public double getIthDouble(int index) {
        // Valid indexes are 0 to m_size - 1. When m_size is 0, every index throws.
        if (index < 0 || index >= m_size) {
            throw new IndexOutOfBoundsException("Index " + index
                                + " is out of bounds.");
        }

        // Every index in range yields the same shared null double, which NullHolder reads once
        // from a native NullValue.
        return NullHolder.NULL_VALUE_AS_DOUBLE;
    }

    /**
     * Returns an ith integer value from the object. Not Supported.
     * @param index index of the value to be fetched
     * @return integer value
     * @throw UnsupportedOperationException
     */
    public int getIthInteger(int index) {
        throwUndefinedOperationException();
        return 0;
    }

    /**
     * Returns an ith string value from the object.
     * @param index index of the value to be fetched
     * @return string value
     */
    public String getIthString(int index) {
        if (index < 0 || index >= m_size) {
            throw new IndexOutOfBoundsException("Index " + index
                                + " is out of bounds.");
        }

        return NullHolder.NULL_VALUE_AS_STRING;
    }

    /**
     * Create a swigValue object and returns it.
     * @return swigValue object
     */
    com.evlalia.swigjava.Value createSwigObj() {
        NullArrayValue val = swigjava.newInstanceNullArrayValue();
        return val;
    }

    /**
     * Destroy the swigValue object.
     * @param value swigValue object
     */
    void destroySwigObj(com.evlalia.swigjava.Value value) {
        swigjava.deleteInstanceNullArrayValue((NullArrayValue) value);
    }

    /**
     * Returns the size of the array.
     * @return size of the array
     */
    public int getSize() { return m_size; }
}
