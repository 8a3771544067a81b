/*
 * Wraps a native null value: Value receives the upcast pointer, while this class keeps the raw
 * pointer for getCPtr and getSize.
 */
package com.evlalia.swigjava;

public class NullValue extends Value {
  private long swigCPtr;

  public NullValue(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGNullValueUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(NullValue obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected NullValue() {
    this(0, false);
  }

  public void delete() {
  }


  public int getSize() {
    return swigjavaJNI.NullValue_getSize(swigCPtr);
  }

}
