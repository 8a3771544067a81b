/*
 * Wraps a native list of ints that is made by makeNewIntArray, filled by add, read through getSize
 * and getAt2, emptied by clear and given back by release. Every call passes the stored pointer to
 * swigjavaJNI, and makeNewIntArray yields null when the native side returns 0.
 */
package com.evlalia.swigjava;

public class IntArray {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IntArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IntArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected IntArray() {
    this(0, false);
  }

  public void delete() {
  }

  public int getSize() {
    return swigjavaJNI.IntArray_getSize(swigCPtr);
  }

  public void clear() {
    swigjavaJNI.IntArray_clear(swigCPtr);
  }

  public static IntArray makeNewIntArray() {
    long cPtr = swigjavaJNI.IntArray_makeNewIntArray();
    return (cPtr == 0) ? null : new IntArray(cPtr, false);
  }

  public void release() {
    swigjavaJNI.IntArray_release(swigCPtr);
  }

  public void add(int value) {
    swigjavaJNI.IntArray_add(swigCPtr, value);
  }

  public int getAt2(int i) {
    return swigjavaJNI.IntArray_getAt2(swigCPtr, i);
  }

}
