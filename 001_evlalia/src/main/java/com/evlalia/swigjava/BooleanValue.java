/*
 * Wraps a native boolean value and reads or writes it through native calls on the stored pointer.
 */
package com.evlalia.swigjava;

public class BooleanValue extends Value {
  private long swigCPtr;

  public BooleanValue(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGBooleanValueUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(BooleanValue obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected BooleanValue() {
    this(0, false);
  }

  public void delete() {
  }

  public boolean getBoolean() {
    return swigjavaJNI.BooleanValue_getBoolean(swigCPtr);
  }

  /**
   * Returns a new wrapper around the pointer the native setter reports, not this object, and
   * passes ownership false.
   */
  public BooleanValue setBoolean(boolean val) {
    return new BooleanValue(swigjavaJNI.BooleanValue_setBoolean(swigCPtr, val), false);
  }

}
