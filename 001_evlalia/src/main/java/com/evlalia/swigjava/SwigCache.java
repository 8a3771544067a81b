package com.evlalia.swigjava;

public class SwigCache extends CountedObject {
  private long swigCPtr;

  public SwigCache(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGSwigCacheUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(SwigCache obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void delete() {
  }


  public static SwigCache newInstance() {
    // Factory results are wrapped with ownership false, and zero becomes null; makeCache behaves
    // the same way.
    long cPtr = swigjavaJNI.SwigCache_newInstance();
    return (cPtr == 0) ? null : new SwigCache(cPtr, false);
  }

  public void deleteInstance() {
    swigjavaJNI.SwigCache_deleteInstance(swigCPtr);
  }

  public String getClassTag() {
    return swigjavaJNI.SwigCache_getClassTag(swigCPtr);
  }

  /**
   * This creates a native cache and is the only path here that passes ownership true.
   */
  public SwigCache() {
    this(swigjavaJNI.new_SwigCache(), true);
  }

  /**
   * Overloads split by record type, with iDataRecord going to the __SWIG_0 native entry and iNode
   * to __SWIG_1.
   */
  public void write(iDataRecord record) {
    swigjavaJNI.SwigCache_write__SWIG_0(swigCPtr, iDataRecord.getCPtr(record));
  }

  public iDataRecord readDataRecord(int index, iContext context) {
    // A null context reaches native code as handle 0, and a zero result becomes null.
    long cPtr = swigjavaJNI.SwigCache_readDataRecord(swigCPtr, index, iContext.getCPtr(context));
    return (cPtr == 0) ? null : new iDataRecord(cPtr, false);
  }

  public void write(iNode record) {
    swigjavaJNI.SwigCache_write__SWIG_1(swigCPtr, iNode.getCPtr(record));
  }

  public iNode readNode(int index, iContext context) {
    long cPtr = swigjavaJNI.SwigCache_readNode(swigCPtr, index, iContext.getCPtr(context));
    return (cPtr == 0) ? null : new iNode(cPtr, false);
  }

  public int getSize() {
    return swigjavaJNI.SwigCache_getSize(swigCPtr);
  }

  public static SwigCache makeCache(iContext context) {
    long cPtr = swigjavaJNI.SwigCache_makeCache(iContext.getCPtr(context));
    return (cPtr == 0) ? null : new SwigCache(cPtr, false);
  }

}
