/*
 * Wraps a native cache through the swigjava JNI layer: each instance keeps a native address and
 * forwards every call with it, so data records and nodes are written in and read back by index
 * under a context. Instances come from newInstance or makeCache, which return null when the native
 * side gives back a zero address.
 */
package com.evlalia.swigjava;

public class SwigCache extends CountedObject {
  private long swigCPtr;

  public SwigCache(long cPtr, boolean cMemoryOwn)
  {
    // The base class gets the address as converted by the upcast call, while swigCPtr keeps the
    // original address for this class's own native calls.
    super(swigjavaJNI.SWIGSwigCacheUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(SwigCache obj)
  {
    // A null wrapper maps to address 0, so a null argument reaches native code as a zero address.
    return obj == null ? 0L : obj.swigCPtr;
  }

  protected SwigCache()
  {
    this(0L, false);
  }

  public void delete() {
  }

  public static SwigCache newInstance()
  {
    long cPtr = swigjavaJNI.SwigCache_newInstance();
    return cPtr == 0L ? null : new SwigCache(cPtr, false);
  }

  public void deleteInstance() {
    swigjavaJNI.SwigCache_deleteInstance(this.swigCPtr);
  }

  public String getClassTag() {
    return swigjavaJNI.SwigCache_getClassTag(this.swigCPtr);
  }

  public void write(iDataRecord data) {
    swigjavaJNI.SwigCache_write__SWIG_0(this.swigCPtr, iDataRecord.getCPtr(data));
  }

  public iDataRecord readDataRecord(int index, iContext context) {
    long cPtr = swigjavaJNI.SwigCache_readDataRecord(this.swigCPtr, index, iContext.getCPtr(context));
    return cPtr == 0L ? null : new iDataRecord(cPtr, false);
  }

  public void write(iNode data) {
    swigjavaJNI.SwigCache_write__SWIG_1(this.swigCPtr, iNode.getCPtr(data));
  }

  public iNode readNode(int index, iContext context) {
    long cPtr = swigjavaJNI.SwigCache_readNode(this.swigCPtr, index, iContext.getCPtr(context));
    return cPtr == 0L ? null : new iNode(cPtr, false);
  }

  public int getSize() {
    return swigjavaJNI.SwigCache_getSize(this.swigCPtr);
  }

  public static SwigCache makeCache(iContext environment) {
    long cPtr = swigjavaJNI.SwigCache_makeCache(iContext.getCPtr(environment));
    return cPtr == 0L ? null : new SwigCache(cPtr, false);
  }
}
