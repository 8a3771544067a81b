/*
 * Wraps a native array of doubles. Every method passes the stored native pointer to a matching
 * swigjavaJNI function, so the array's size and contents live on the native side and the Java
 * object keeps no copy of them.
 */
package com.evlalia.swigjava;

public class DoubleArrayValueImpl extends ArrayValue {
  private long swigCPtr;

  public DoubleArrayValueImpl(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGDoubleArrayValueImplUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(DoubleArrayValueImpl obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected DoubleArrayValueImpl() {
    this(0, false);
  }

  public void delete() {
  }

  public void append(SWIGTYPE_p_pilot__Double value) {
    swigjavaJNI.DoubleArrayValueImpl_append(swigCPtr, SWIGTYPE_p_pilot__Double.getCPtr(value));
  }

  public void remove(int index) {
    swigjavaJNI.DoubleArrayValueImpl_remove(swigCPtr, index);
  }

  public void clear() {
    swigjavaJNI.DoubleArrayValueImpl_clear(swigCPtr);
  }

  public int getSize() {
    return swigjavaJNI.DoubleArrayValueImpl_getSize(swigCPtr);
  }

  public void resize(int s) {
    swigjavaJNI.DoubleArrayValueImpl_resize(swigCPtr, s);
  }

  public SWIGTYPE_p_pilot__Double getBuffer() {
    long cPtr = swigjavaJNI.DoubleArrayValueImpl_getBuffer(swigCPtr);
    // A zero native pointer becomes null; any other pointer is wrapped with false as its
    // memory-own flag.
    return (cPtr == 0) ? null : new SWIGTYPE_p_pilot__Double(cPtr, false);
  }

}
