/*
 * Wraps a native node reference set. makeNewNodeReferenceSet returns null when the native side
 * yields 0 and otherwise a wrapper whose own flag is false. release() passes the stored pointer
 * back to native code, and the parent class gets the upcast pointer.
 */
package com.evlalia.swigjava;

public class NodeReferenceSet extends NodeReferenceSetImpl {
  private long swigCPtr;

  public NodeReferenceSet(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGNodeReferenceSetUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(NodeReferenceSet obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected NodeReferenceSet() {
    this(0, false);
  }

  public void delete() {
  }

  public static NodeReferenceSet makeNewNodeReferenceSet() {
    long cPtr = swigjavaJNI.NodeReferenceSet_makeNewNodeReferenceSet();
    return (cPtr == 0) ? null : new NodeReferenceSet(cPtr, false);
  }

  public void release() {
    swigjavaJNI.NodeReferenceSet_release(swigCPtr);
  }

}
