/*
 * Wraps a native reference-counted object. addRef, release and getRefCount each forward to a
 * native call and return the int count it reports.
 */
package com.evlalia.swigjava;

public class CountedObject extends PilotObject {
  private long swigCPtr;

  public CountedObject(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGCountedObjectUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(CountedObject obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected CountedObject() {
    this(0, false);
  }

  public void delete() {
  }

  public static CountedObject newInstance() {
    long cPtr = swigjavaJNI.CountedObject_newInstance();
    // A zero pointer gives null; otherwise the wrapper is created with ownership false.
    return (cPtr == 0) ? null : new CountedObject(cPtr, false);
  }

  public String getClassTag() {
    return swigjavaJNI.CountedObject_getClassTag(swigCPtr);
  }

  public int addRef() {
    return swigjavaJNI.CountedObject_addRef(swigCPtr);
  }

  public int release() {
    return swigjavaJNI.CountedObject_release(swigCPtr);
  }

  public int getRefCount() {
    return swigjavaJNI.CountedObject_getRefCount(swigCPtr);
  }

}
