package com.evlalia.swigjava;

/**
 * Wraps a native persistent cache. swigCPtr is the native address that every call below passes on.
 */
public class SwigPersistentCache extends CountedObject {
  private long swigCPtr;

  public SwigPersistentCache(long cPtr, boolean cMemoryOwn) {
    // The base class gets the upcast address, while swigCPtr keeps cPtr itself for this class's
    // own calls.
    super(swigjavaJNI.SWIGSwigPersistentCacheUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(SwigPersistentCache obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void delete() {
  }

  public static SwigPersistentCache newInstance() {
    long cPtr = swigjavaJNI.SwigPersistentCache_newInstance();
    // A 0 address means no instance and yields null. The wrapper is made with cMemoryOwn false.
    return (cPtr == 0) ? null : new SwigPersistentCache(cPtr, false);
  }

  public void deleteInstance() {
    swigjavaJNI.SwigPersistentCache_deleteInstance(swigCPtr);
  }

  public String getClassTag() {
    return swigjavaJNI.SwigPersistentCache_getClassTag(swigCPtr);
  }

  public SwigPersistentCache() {
    // This is the only constructor here that builds the wrapper with cMemoryOwn true.
    this(swigjavaJNI.new_SwigPersistentCache(), true);
  }

  public void makePersistent(iContext context, String category, String cacheId, String jobId) {
    swigjavaJNI.SwigPersistentCache_makePersistent(swigCPtr, iContext.getCPtr(context), category, cacheId, jobId);
  }

  public void write(iDataRecord record) {
    swigjavaJNI.SwigPersistentCache_write__SWIG_0(swigCPtr, iDataRecord.getCPtr(record));
  }

  public iDataRecord readDataRecord(int index, iContext context) {
    long cPtr = swigjavaJNI.SwigPersistentCache_readDataRecord(swigCPtr, index, iContext.getCPtr(context));
    return (cPtr == 0) ? null : new iDataRecord(cPtr, false);
  }

  public void write(iNode record) {
    swigjavaJNI.SwigPersistentCache_write__SWIG_1(swigCPtr, iNode.getCPtr(record));
  }

  public iNode readNode(int index, iContext context) {
    long cPtr = swigjavaJNI.SwigPersistentCache_readNode(swigCPtr, index, iContext.getCPtr(context));
    return (cPtr == 0) ? null : new iNode(cPtr, false);
  }

  public int getSize() {
    return swigjavaJNI.SwigPersistentCache_getSize(swigCPtr);
  }

  public void flush() {
    swigjavaJNI.SwigPersistentCache_flush(swigCPtr);
  }

  public static SwigPersistentCache makePersistentCache(iContext context) {
    long cPtr = swigjavaJNI.SwigPersistentCache_makePersistentCache(iContext.getCPtr(context));
    return (cPtr == 0) ? null : new SwigPersistentCache(cPtr, false);
  }

}
