/*
 * Wraps a native double array without a parent class, holding the pointer and an ownership flag
 * itself. makeNewDoubleArray creates one; add, getAt2, getSize and clear act on it through native
 * calls. release is a separate native call on the same pointer.
 */
package com.evlalia.swigjava;

public class DoubleArray {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public DoubleArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DoubleArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected DoubleArray() {
    this(0, false);
  }

  public void delete() {
  }

  public int getSize() {
    return swigjavaJNI.DoubleArray_getSize(swigCPtr);
  }

  public void clear() {
    swigjavaJNI.DoubleArray_clear(swigCPtr);
  }

  public static DoubleArray makeNewDoubleArray() {
    long cPtr = swigjavaJNI.DoubleArray_makeNewDoubleArray();
    // A zero pointer from the native factory yields null rather than a wrapper.
    return (cPtr == 0) ? null : new DoubleArray(cPtr, false);
  }

  public void release() {
    swigjavaJNI.DoubleArray_release(swigCPtr);
  }

  public void add(double value) {
    swigjavaJNI.DoubleArray_add(swigCPtr, value);
  }

  public double getAt2(int i) {
    return swigjavaJNI.DoubleArray_getAt2(swigCPtr, i);
  }

}
