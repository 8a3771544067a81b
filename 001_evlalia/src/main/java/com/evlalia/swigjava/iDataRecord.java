/*
 * Wraps a native data record in a Java object and forwards each call through swigjavaJNI using the
 * stored address. The constructor gives CountedObject an upcast address and keeps the record's own
 * address in swigCPtr, so the base class and the record each get the address they expect. The
 * methods that return nodes or property collections wrap the returned address in a new wrapper, or
 * return null when the native side gives back zero.
 */
package com.evlalia.swigjava;

public class iDataRecord extends CountedObject {
  /**
   * Address of the record as its own type, which can differ from the upcast address held by the
   * superclass.
   */
  private long swigCPtr;

  public iDataRecord(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGiDataRecordUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Maps a null wrapper to 0, so a missing argument reaches a native call as a zero address.
   */
  public static long getCPtr(iDataRecord obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Builds a wrapper around address 0 that does not own it, so any forwarding call on it passes 0
   * to the native side.
   */
  protected  iDataRecord() {
    this(0, false);
  }

  public void delete() {
  }

  public String getClassTag() {
    return swigjavaJNI.iDataRecord_getClassTag(swigCPtr);
  }

  public int getInputPort() {
    return swigjavaJNI.iDataRecord_getInputPort(swigCPtr);
  }

  public void routeTo(int ordinal) {
    swigjavaJNI.iDataRecord_routeTo(swigCPtr, ordinal);
  }

  public int getOutputPort() {
    return swigjavaJNI.iDataRecord_getOutputPort(swigCPtr);
  }

  public boolean isNewData() {
    return swigjavaJNI.iDataRecord_isNewData(swigCPtr);
  }

  public iNode getRoot() {
    long cPtr = swigjavaJNI.iDataRecord_getRoot(swigCPtr);
    // The wrapper is created with ownership false, and the same pattern is used by every getter
    // and finder below.
    return (cPtr == 0) ? null : new iNode(cPtr, false);
  }

  public iNode findRoot() {
    long cPtr = swigjavaJNI.iDataRecord_findRoot(swigCPtr);
    return (cPtr == 0) ? null : new iNode(cPtr, false);
  }

  public void setRoot(iNode pNode) {
    swigjavaJNI.iDataRecord_setRoot(swigCPtr, iNode.getCPtr(pNode));
  }

  public void throwDataTypeError(String str) {
    swigjavaJNI.iDataRecord_throwDataTypeError(swigCPtr, str);
  }

  public iPropertyCollection getDefaultItemiPropertyCollection() {
    long cPtr = swigjavaJNI.iDataRecord_getDefaultItemiPropertyCollection(swigCPtr);
    return (cPtr == 0) ? null : new iPropertyCollection(cPtr, false);
  }

  public iNode getDefaultItemiNode() {
    long cPtr = swigjavaJNI.iDataRecord_getDefaultItemiNode(swigCPtr);
    return (cPtr == 0) ? null : new iNode(cPtr, false);
  }

  public iPropertyCollection findDefaultItemiPropertyCollection() {
    long cPtr = swigjavaJNI.iDataRecord_findDefaultItemiPropertyCollection(swigCPtr);
    return (cPtr == 0) ? null : new iPropertyCollection(cPtr, false);
  }

  public iNode findDefaultItemiNode() {
    long cPtr = swigjavaJNI.iDataRecord_findDefaultItemiNode(swigCPtr);
    return (cPtr == 0) ? null : new iNode(cPtr, false);
  }

}
