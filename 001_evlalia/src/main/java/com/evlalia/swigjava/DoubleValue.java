/*
 * Wraps a native double value: the constructor gives Value an upcast pointer and keeps the
 * original, which getDouble2 and setDouble2 pass to swigjavaJNI to read or write the number.
 */
package com.evlalia.swigjava;

public class DoubleValue extends Value {
  private long swigCPtr;

  public DoubleValue(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGDoubleValueUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(DoubleValue obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected DoubleValue() {
    this(0, false);
  }

  public void delete() {
  }

  public double getDouble2() {
    return swigjavaJNI.DoubleValue_getDouble2(swigCPtr);
  }

  public void setDouble2(double value) {
    swigjavaJNI.DoubleValue_setDouble2(swigCPtr, value);
  }

}
