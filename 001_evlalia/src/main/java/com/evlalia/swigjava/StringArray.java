/*
 * Wraps a native string array through its pointer. makeNewStringArray creates one, addString
 * appends to it, getSize and getAt2 read it, clear empties it and release hands it back. Every
 * call passes the stored pointer to the native side.
 */
package com.evlalia.swigjava;

public class StringArray {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public StringArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(StringArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected StringArray() {
    this(0, false);
  }

  public void delete() {
  }


  public int getSize() {
    return swigjavaJNI.StringArray_getSize(swigCPtr);
  }

  public void clear() {
    swigjavaJNI.StringArray_clear(swigCPtr);
  }

  public static StringArray makeNewStringArray() {
    long cPtr = swigjavaJNI.StringArray_makeNewStringArray();
    // A zero pointer from the native factory gives null instead of a wrapper, and the ownership
    // flag is set to false.
    return (cPtr == 0) ? null : new StringArray(cPtr, false);
  }

  public void release() {
    swigjavaJNI.StringArray_release(swigCPtr);
  }

  public void addString(String str) {
    swigjavaJNI.StringArray_addString(swigCPtr, str);
  }

  public String getAt2(int i) {
    return swigjavaJNI.StringArray_getAt2(swigCPtr, i);
  }

}
