/*
 * Wraps a native tree as an iNode, giving iNode the upcast address and keeping the tree's own
 * address in swigCPtr for getCPtr.
 */
package com.evlalia.swigjava;

public class iDataTree extends iNode {
  private long swigCPtr;

  public iDataTree(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGiDataTreeUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(iDataTree obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected  iDataTree() {
    this(0, false);
  }

  public void delete() {
  }

}
