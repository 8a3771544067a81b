/*
 * Wraps a native indexed set of node references by its pointer. Each method passes swigCPtr and
 * its arguments to a swigjavaJNI entry point. opArrayIndex wraps what comes back as a non-owning
 * iNode, or gives null for a zero pointer.
 */
package com.evlalia.swigjava;

public class NodeReferenceSetImpl
{
  private long swigCPtr;

  protected boolean swigCMemOwn;

  public NodeReferenceSetImpl(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(NodeReferenceSetImpl obj) {
    return obj == null ? 0L : obj.swigCPtr;
  }

  protected NodeReferenceSetImpl() {
    this(0L, false);
  }

  public void delete() {
  }

  public void dump(SWIGTYPE_p_String tab) {
    swigjavaJNI.NodeReferenceSetImpl_dump(this.swigCPtr, SWIGTYPE_p_String.getCPtr(tab));
  }

  public iNode opArrayIndex(int index) {
    long cPtr = swigjavaJNI.NodeReferenceSetImpl_opArrayIndex(this.swigCPtr, index);
    // Built with cMemoryOwn false, so the returned iNode does not own the native node it points
    // to.
    return cPtr == 0L ? null : new iNode(cPtr, false);
  }

  public void add(iNode inVal) {
    swigjavaJNI.NodeReferenceSetImpl_add(this.swigCPtr, iNode.getCPtr(inVal));
  }

  public void remove(long inIndex) {
    swigjavaJNI.NodeReferenceSetImpl_remove(this.swigCPtr, inIndex);
  }

  public void clear()
  {
    swigjavaJNI.NodeReferenceSetImpl_clear(this.swigCPtr);
  }

  public int getSize() {
    return swigjavaJNI.NodeReferenceSetImpl_getSize(this.swigCPtr);
  }

  public void resize(int s) {
    swigjavaJNI.NodeReferenceSetImpl_resize(this.swigCPtr, s);
  }
}
