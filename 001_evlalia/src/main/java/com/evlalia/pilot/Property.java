package com.evlalia.pilot;

import com.evlalia.swigjava.StringArrayValue;
import com.evlalia.swigjava.StringValue;
import com.evlalia.swigjava.iProperty;

import java.util.Calendar;

/**
 * The class represents the property of the Global Component variables,
 * data items and other Pilot objects.
 *
 */
public final class Property {

    /**
     * iProperty object.
     */
    private iProperty swigObj;

    /**
     * Private constructor to disable creation of empty objects.
     */
    private Property() {
    }

    /**
     * Default constructor that creates a Java Property object that represents
     * a C++ iProperty object.
     * @param ip C++ Object to create new Java Object.
     */
    Property(iProperty ip) {
        swigObj = ip;
    }

    /**
     * Returns iProperty object.
     * @return C++ object.
     */
    iProperty getSwigObj() {
        return swigObj;
    }

    /**
     * Returns property name.
     * @return Name of the Property.
     */
    public String getName() {
        return swigObj.getName();
    }

    /**
     * Get the value of the property.
     * @return Value of the property.
     */
    public Value getValue() {

        try {

            // Each call builds a new Java Value from the native one. On failure only the message
            // is kept, together with the property name; the cause is dropped.
            Value retVal = Value.createValue(swigObj.getValue());

            return retVal;

        } catch (Exception ex) {
            throw new RuntimeException("Cannot get the value of " + '"'
                                       + getName() + '"' + ": " + ex.getMessage());
        }
    }

    /**
     * Sets the given value to the property.
     * @param value Value to be set in the property.
     */
    void setValue(Value value) {
        // The temporary native value lives only for this call. The finally block releases it even
        // when setValue throws.
        com.evlalia.swigjava.Value valueSwigObj = Value.createSwigObj(value);

        try {
            swigObj.setValue(valueSwigObj);
        } finally { Value.destroySwigObj(value, valueSwigObj); }
    }

    /**
     * Sets the given value to the property.
     * @param value boolean value to be set in the property.
     */
    public void setValue(boolean value) {
        // Every public overload wraps its argument in a Value and goes through setValue(Value).
        setValue(Value.createValue(value));
    }

    /**
     * Sets the given value to the property.
     * @param value int value to be set in the property.
     */
    public void setValue(int value) {
        setValue(Value.createValue(value));
    }

    /**
     * Sets the given value to the property.
     * @param value double value to be set in the property.
     */
    public void setValue(double value) {
        setValue(Value.createValue(value));
    }

    /**
     * Sets the given value to the property.
     * @param value value to be set in the property.
     */
    public void setValue(String value) {
        // The explicit StringValue class picks the scalar native type. A single String argument
        // binds to this overload rather than setValue(String...), because Java prefers non-varargs
        // methods.
        setValue(Value.createValue(value, StringValue.class));
    }

    /**
     * Sets the given value to the property.
     * @param value array of boolean values to be set in the property.
     */
    public void setValue(boolean... value) {
        // setValue(true) binds to setValue(boolean). Only two or more arguments, or an explicit
        // array, reach this overload.
        setValue(Value.createValue(value));
    }

    /**
     * Sets the given value to the property.
     * @param value array of int values to be set in the property.
     */
    public void setValue(int... value) {
        setValue(Value.createValue(value));
    }

    /**
     * Sets the given value to the property.
     * @param value array of double values to be set in the property.
     */
    public void setValue(double... value) {
        setValue(Value.createValue(value));
    }

    /**
     * Sets the given value to the property.
     * @param value array of String values to be set in the property.
     */
    public void setValue(String... value) {
        setValue(Value.createValue(value, StringArrayValue.class));
    }

    /**
     * Sets the given value to the property.
     * @param value array of bytes values to be set in the property.
     */
    public void setValue(byte[] value) {
        // byte[] is a plain array parameter, so bytes are never collected as varargs.
        setValue(Value.createValue(value));
    }

    /**
     * Sets the given value to the property.
     * @param value Calendar value to be set in the property.
     */
    public void setValue(Calendar value) {
        setValue(Value.createValue(value));
    }
}
