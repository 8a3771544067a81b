/*
 * Wraps a native indexed set of property references by its pointer. Each method passes swigCPtr
 * and its arguments to a swigjavaJNI entry point. opArrayIndex wraps what comes back as a
 * non-owning iProperty, or gives null for a zero pointer.
 */
package com.evlalia.swigjava;

public class PropertyReferenceSetImpl
{
  private long swigCPtr;

  protected boolean swigCMemOwn;

  public PropertyReferenceSetImpl(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(PropertyReferenceSetImpl obj) {
    return obj == null ? 0L : obj.swigCPtr;
  }

  protected PropertyReferenceSetImpl() {
    this(0L, false);
  }

  public void delete() {
  }

  public void dump(SWIGTYPE_p_String tab) {
    swigjavaJNI.PropertyReferenceSetImpl_dump(this.swigCPtr, SWIGTYPE_p_String.getCPtr(tab));
  }

  public iProperty opArrayIndex(int index) {
    long cPtr = swigjavaJNI.PropertyReferenceSetImpl_opArrayIndex(this.swigCPtr, index);
    // Built with cMemoryOwn false, so the returned iProperty does not own the native property.
    return cPtr == 0L ? null : new iProperty(cPtr, false);
  }

  public void add(iProperty inVal) {
    swigjavaJNI.PropertyReferenceSetImpl_add(this.swigCPtr, iProperty.getCPtr(inVal));
  }

  public void remove(long inIndex) {
    // The index here is a long, while opArrayIndex and resize take ints.
    swigjavaJNI.PropertyReferenceSetImpl_remove(this.swigCPtr, inIndex);
  }

  public void clear()
  {
    swigjavaJNI.PropertyReferenceSetImpl_clear(this.swigCPtr);
  }

  public int getSize() {
    return swigjavaJNI.PropertyReferenceSetImpl_getSize(this.swigCPtr);
  }

  public void resize(int s) {
    swigjavaJNI.PropertyReferenceSetImpl_resize(this.swigCPtr, s);
  }
}
