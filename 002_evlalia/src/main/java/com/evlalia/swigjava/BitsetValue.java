/*
 * Wraps a native bitset value. Every method forwards to a native function with this level's
 * pointer, reading the bits as a byte array and a count, or setting both in one call.
 */
package com.evlalia.swigjava;

public class BitsetValue extends Value {
    private long swigCPtr;

    public BitsetValue(long cPtr, boolean cMemoryOwn) {
        // The superclass gets the pointer upcast to Value, while swigCPtr keeps the bitset's own
        // address for the calls below.
        super(swigjavaJNI.SWIGBitsetValueUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    public static long getCPtr(BitsetValue obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected BitsetValue() {
        this(0, false);
    }

    public void delete() {
    }

    public byte[] getByteArray() {
        return swigjavaJNI.BitsetValue_getByteArray(swigCPtr);
    }

    public void setBitset(byte[] bytes, int bitCount) {
        swigjavaJNI.BitsetValue_setBitset(swigCPtr, bytes, bitCount);
    }


    public int getBitCount() {
        return swigjavaJNI.BitsetValue_getBitCount(swigCPtr);
    }

}
