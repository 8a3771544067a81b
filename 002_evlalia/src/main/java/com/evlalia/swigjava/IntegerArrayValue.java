package com.evlalia.swigjava;

public class IntegerArrayValue extends IntegerArrayValueImpl {
    private long swigCPtr;

    public IntegerArrayValue(long cPtr, boolean cMemoryOwn) {
        // The address is upcast to IntegerArrayValueImpl's type, which in turn upcasts to ArrayValue.
        // The superclass gets the upcast pointer, and swigCPtr keeps the original for the
        // integer-array native calls.
        super(swigjavaJNI.SWIGIntegerArrayValueUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    public static long getCPtr(IntegerArrayValue obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected IntegerArrayValue() {
        this(0, false);
    }

    public void delete() {
    }

    public int[] getIntegerArray() {
        // Moves the whole array through one native call as a Java int[], unlike getIthInteger, which
        // fetches one element.
        return swigjavaJNI.getIntegerArray(swigCPtr);
    }

    public void setIntegerArray(int[] value) {
        swigjavaJNI.setIntegerArray(swigCPtr, value);
    }

    public int getIthInteger(int index) {
        return swigjavaJNI.IntegerArrayValue_getIthInteger(swigCPtr, index);
    }

}
