/*
 * Wraps a native boolean array. Whole arrays go in and out through the shared JNI helpers, and
 * single elements through an index call, each using the pointer kept at this level.
 */
package com.evlalia.swigjava;

public class BooleanArrayValue extends BooleanArrayValueImpl {
    private long swigCPtr;

    public BooleanArrayValue(long cPtr, boolean cMemoryOwn) {
        // The upcast is to BooleanArrayValueImpl's type, and swigCPtr keeps the original.
        super(swigjavaJNI.SWIGBooleanArrayValueUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    public static long getCPtr(BooleanArrayValue obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected BooleanArrayValue() {
        this(0, false);
    }

    public void delete() {
    }

    public boolean[] getBooleanArray() {
        return swigjavaJNI.getBooleanArray(swigCPtr);
    }

    public void setBooleanArray(boolean[] value) {
        swigjavaJNI.setBooleanArray(swigCPtr, value);
    }

    public boolean getIthBoolean(int index) {
        return swigjavaJNI.BooleanArrayValue_getIthBoolean(swigCPtr, index);
    }

}
