/*
 * Wraps a native integer value that getInteger reads and setInteger writes, both through
 * swigjavaJNI on the stored pointer.
 */
package com.evlalia.swigjava;

public class IntegerValue extends Value {
  private long swigCPtr;

  public IntegerValue(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGIntegerValueUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IntegerValue obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected IntegerValue() {
    this(0, false);
  }

  public void delete() {
  }

  public int getInteger() {
    return swigjavaJNI.IntegerValue_getInteger(swigCPtr);
  }

  public IntegerValue setInteger(int value) {
    // Returns a new wrapper, with own flag false, around the pointer that the native setter
    // returns.
    return new IntegerValue(swigjavaJNI.IntegerValue_setInteger(swigCPtr, value), false);
  }

}
