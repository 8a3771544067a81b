/*
 * Wraps a native double array. Whole arrays pass through the same shared JNI helpers that
 * ArrayValue uses, here with this level's pointer. getIthDouble2 reads one element, and
 * appendDouble hands one value to the native append.
 */
package com.evlalia.swigjava;

public class DoubleArrayValue extends DoubleArrayValueImpl {
    private long swigCPtr;

    public DoubleArrayValue(long cPtr, boolean cMemoryOwn) {
        // The upcast is to DoubleArrayValueImpl's type, and swigCPtr keeps the original.
        super(swigjavaJNI.SWIGDoubleArrayValueUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    public static long getCPtr(DoubleArrayValue obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected DoubleArrayValue() {
        this(0, false);
    }

    public void delete() {
    }

    public double[] getDoubleArray() {
        return swigjavaJNI.getDoubleArray(swigCPtr);
    }

    public void setDoubleArray(double[] value) {
        swigjavaJNI.setDoubleArray(swigCPtr, value);
    }

    public double getIthDouble2(int index) {
        return swigjavaJNI.DoubleArrayValue_getIthDouble2(swigCPtr, index);
    }

    public void appendDouble(double val) {
        swigjavaJNI.DoubleArrayValue_appendDouble(swigCPtr, val);
    }

}
