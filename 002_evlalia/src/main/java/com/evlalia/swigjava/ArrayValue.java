package com.evlalia.swigjava;

/**
 * Each wrapper level keeps its own native pointer, because the base-class address handed to super
 * can differ from the derived one.
 * The superclass gets the pointer upcast to the base type, and swigCPtr keeps this type's own
 * pointer; the native calls below must use swigCPtr.
 */
public class ArrayValue extends Value {
    private long swigCPtr;

    public ArrayValue(long cPtr, boolean cMemoryOwn) {
        super(swigjavaJNI.SWIGArrayValueUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    /**
     * A null wrapper maps to a zero pointer.
     * Null maps to pointer 0, which is what native calls receive for a missing object.
     */
    public static long getCPtr(ArrayValue obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Wraps a zero pointer and does not own it.
     */
    protected ArrayValue() {
        this(0, false);
    }

    /**
     * Frees nothing; the native object's lifetime is not managed from here.
     */
    public void delete() {
    }

    public String[] getStringArray() {
        return swigjavaJNI.getStringArray(swigCPtr);
    }

    public void setStringArray(String[] value) {
        swigjavaJNI.setStringArray(swigCPtr, value);
    }

    public double[] getDoubleArray() {
        return swigjavaJNI.getDoubleArray(swigCPtr);
    }

    public void setDoubleArray(double[] value) {
        swigjavaJNI.setDoubleArray(swigCPtr, value);
    }

    public void remove(long index) {
        swigjavaJNI.ArrayValue_remove(swigCPtr, index);
    }

    public void clear() {
        swigjavaJNI.ArrayValue_clear(swigCPtr);
    }

    public void resize(int s) {
        swigjavaJNI.ArrayValue_resize(swigCPtr, s);
    }

    /**
     * A null value is passed to native as pointer 0.
     */
    public void appendValue(Value value) {
        swigjavaJNI.ArrayValue_appendValue(swigCPtr, Value.getCPtr(value));
    }

    public void insertValue(int index, Value val) {
        swigjavaJNI.ArrayValue_insertValue(swigCPtr, index, Value.getCPtr(val));
    }

    public String getIthString2(int index) {
        return swigjavaJNI.ArrayValue_getIthString2(swigCPtr, index);
    }

    public double getIthDouble2(int index) {
        return swigjavaJNI.ArrayValue_getIthDouble2(swigCPtr, index);
    }

    public int getIthInteger(int index) {
        return swigjavaJNI.ArrayValue_getIthInteger(swigCPtr, index);
    }

    public boolean getIthBoolean(int index) {
        return swigjavaJNI.ArrayValue_getIthBoolean(swigCPtr, index);
    }

}
