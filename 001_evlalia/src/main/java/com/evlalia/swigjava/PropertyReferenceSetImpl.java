package com.evlalia.swigjava;

public class PropertyReferenceSetImpl {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public PropertyReferenceSetImpl(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper reads as handle 0 rather than throwing.
   */
  public static long getCPtr(PropertyReferenceSetImpl obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected PropertyReferenceSetImpl() {
    this(0, false);
  }

  public void delete() {
  }


  public void dump(String stringValue) {
    swigjavaJNI.PropertyReferenceSetImpl_dump(swigCPtr, stringValue);
  }

  public iProperty opArrayIndex(int index) {
    long cPtr = swigjavaJNI.PropertyReferenceSetImpl_opArrayIndex(swigCPtr, index);
    // A zero handle becomes null, and a non-null result is a non-owning iProperty wrapper.
    return (cPtr == 0) ? null : new iProperty(cPtr, false);
  }

  public void add(iProperty value) {
    // A null value reaches native code as handle 0.
    swigjavaJNI.PropertyReferenceSetImpl_add(swigCPtr, iProperty.getCPtr(value));
  }

  /**
   * The index is a long here, unlike the int index of opArrayIndex and resize.
   */
  public void remove(long index) {
    swigjavaJNI.PropertyReferenceSetImpl_remove(swigCPtr, index);
  }

  public void clear() {
    swigjavaJNI.PropertyReferenceSetImpl_clear(swigCPtr);
  }

  public int getSize() {
    return swigjavaJNI.PropertyReferenceSetImpl_getSize(swigCPtr);
  }

  public void resize(int s) {
    swigjavaJNI.PropertyReferenceSetImpl_resize(swigCPtr, s);
  }

}
