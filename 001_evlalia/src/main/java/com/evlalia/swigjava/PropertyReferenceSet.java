/*
 * Wraps a native property reference set that the static factory creates and release hands back to
 * the native side. The raw pointer is stored here, and PropertyReferenceSetImpl gets the upcast
 * one.
 */
package com.evlalia.swigjava;

public class PropertyReferenceSet extends PropertyReferenceSetImpl {
  private long swigCPtr;

  public PropertyReferenceSet(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGPropertyReferenceSetUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(PropertyReferenceSet obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected PropertyReferenceSet() {
    this(0, false);
  }

  public void delete() {
  }


  public static PropertyReferenceSet makeNewPropertyReferenceSet() {
    long cPtr = swigjavaJNI.PropertyReferenceSet_makeNewPropertyReferenceSet();
    // A zero pointer from the native factory gives null, and any other value becomes a wrapper
    // whose ownership flag is false.
    return (cPtr == 0) ? null : new PropertyReferenceSet(cPtr, false);
  }

  public void release() {
    swigjavaJNI.PropertyReferenceSet_release(swigCPtr);
  }

}
