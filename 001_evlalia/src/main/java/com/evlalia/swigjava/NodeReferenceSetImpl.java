package com.evlalia.swigjava;

public class NodeReferenceSetImpl {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public NodeReferenceSetImpl(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper yields handle 0 instead of throwing, so callers can pass null through to native
   * calls.
   */
  public static long getCPtr(NodeReferenceSetImpl obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected NodeReferenceSetImpl() {
    this(0, false);
  }

  public void delete() {
  }


  public void dump(String stringValue) {
    swigjavaJNI.NodeReferenceSetImpl_dump(swigCPtr, stringValue);
  }

  public iNode opArrayIndex(int index) {
    long cPtr = swigjavaJNI.NodeReferenceSetImpl_opArrayIndex(swigCPtr, index);
    // A zero handle becomes null, and the element wrapper is created without memory ownership.
    return (cPtr == 0) ? null : new iNode(cPtr, false);
  }

  public void add(iNode value) {
    swigjavaJNI.NodeReferenceSetImpl_add(swigCPtr, iNode.getCPtr(value));
  }

  public void remove(long index) {
    swigjavaJNI.NodeReferenceSetImpl_remove(swigCPtr, index);
  }

  public void clear() {
    swigjavaJNI.NodeReferenceSetImpl_clear(swigCPtr);
  }

  public int getSize() {
    return swigjavaJNI.NodeReferenceSetImpl_getSize(swigCPtr);
  }

  public void resize(int s) {
    swigjavaJNI.NodeReferenceSetImpl_resize(swigCPtr, s);
  }

}
