/*
 * Wraps a native single-byte value, reading and setting the byte through this level's pointer.
 */
package com.evlalia.swigjava;

public class ByteValue extends Value {
    private long swigCPtr;

    public ByteValue(long cPtr, boolean cMemoryOwn) {
        super(swigjavaJNI.SWIGByteValueUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    public static long getCPtr(ByteValue obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected ByteValue() {
        this(0, false);
    }

    public void delete() {
    }

    public byte getByte() {
        return swigjavaJNI.ByteValue_getByte(swigCPtr);
    }

    /**
     * Wraps the pointer the native setter returns in a new non-owning ByteValue instead of
     * returning this wrapper.
     */
    public ByteValue setByte(byte value) {
        return new ByteValue(swigjavaJNI.ByteValue_setByte(swigCPtr, value), false);
    }

}
