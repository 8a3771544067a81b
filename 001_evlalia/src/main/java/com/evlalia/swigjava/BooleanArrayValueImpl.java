/*
 * Wraps a native boolean array value. Each method passes the stored native pointer to a static
 * call in swigjavaJNI, so no elements are kept on the Java side. The constructor hands ArrayValue
 * an upcast of the same pointer, so both views address one native object.
 */
package com.evlalia.swigjava;

public class BooleanArrayValueImpl extends ArrayValue {
  private long swigCPtr;

  public BooleanArrayValueImpl(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGBooleanArrayValueImplUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(BooleanArrayValueImpl obj) {
    // A null wrapper maps to pointer 0, so callers can pass an absent object to native calls.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected BooleanArrayValueImpl() {
    this(0, false);
  }

  public void delete() {
  }

  public void append(boolean val) {
    swigjavaJNI.BooleanArrayValueImpl_append(swigCPtr, val);
  }

  public void remove(int index) {
    swigjavaJNI.BooleanArrayValueImpl_remove(swigCPtr, index);
  }

  public void clear() {
    swigjavaJNI.BooleanArrayValueImpl_clear(swigCPtr);
  }

  public int getSize() {
    return swigjavaJNI.BooleanArrayValueImpl_getSize(swigCPtr);
  }

  public void resize(int size) {
    swigjavaJNI.BooleanArrayValueImpl_resize(swigCPtr, size);
  }

  public SWIGTYPE_p_bool getBuffer() {
    long cPtr = swigjavaJNI.BooleanArrayValueImpl_getBuffer(swigCPtr);
    // A zero buffer pointer becomes null; otherwise the wrapper is built with the ownership flag
    // false.
    return (cPtr == 0) ? null : new SWIGTYPE_p_bool(cPtr, false);
  }

}
