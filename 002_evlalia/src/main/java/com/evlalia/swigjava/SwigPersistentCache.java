/*
 * Wraps a native cache that can be tied to a file, forwarding each call with the stored native
 * address through the swigjava JNI layer. Besides the write calls and the index-based reads of the
 * plain cache, makePersistent passes a context together with a category, a file name and a cache
 * name, and flush is forwarded as its own native call. Wrappers from the two factories are built
 * with the ownership flag false, and they are null for a zero address.
 */
package com.evlalia.swigjava;

public class SwigPersistentCache extends CountedObject {
  private long swigCPtr;

  public SwigPersistentCache(long cPtr, boolean cMemoryOwn)
  {
    // As in the plain cache, the base class receives the upcast address and swigCPtr keeps the
    // original one.
    super(swigjavaJNI.SWIGSwigPersistentCacheUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(SwigPersistentCache obj)
  {
    return obj == null ? 0L : obj.swigCPtr;
  }

  protected SwigPersistentCache()
  {
    this(0L, false);
  }

  public void delete() {
  }

  public static SwigPersistentCache newInstance()
  {
    long cPtr = swigjavaJNI.SwigPersistentCache_newInstance();
    return cPtr == 0L ? null : new SwigPersistentCache(cPtr, false);
  }

  public void deleteInstance() {
    swigjavaJNI.SwigPersistentCache_deleteInstance(this.swigCPtr);
  }

  public String getClassTag() {
    return swigjavaJNI.SwigPersistentCache_getClassTag(this.swigCPtr);
  }

  public void makePersistent(iContext env, String category, String filename, String cacheName) {
    swigjavaJNI.SwigPersistentCache_makePersistent(this.swigCPtr, iContext.getCPtr(env), category, filename, cacheName);
  }

  public void write(iDataRecord data) {
    swigjavaJNI.SwigPersistentCache_write__SWIG_0(this.swigCPtr, iDataRecord.getCPtr(data));
  }

  public iDataRecord readDataRecord(int index, iContext context) {
    long cPtr = swigjavaJNI.SwigPersistentCache_readDataRecord(this.swigCPtr, index, iContext.getCPtr(context));
    return cPtr == 0L ? null : new iDataRecord(cPtr, false);
  }

  public void write(iNode data) {
    swigjavaJNI.SwigPersistentCache_write__SWIG_1(this.swigCPtr, iNode.getCPtr(data));
  }

  /**
   * The node wrapper is built with ownership false, and a zero address yields null instead of a
   * wrapper.
   */
  public iNode readNode(int index, iContext context) {
    long cPtr = swigjavaJNI.SwigPersistentCache_readNode(this.swigCPtr, index, iContext.getCPtr(context));
    return cPtr == 0L ? null : new iNode(cPtr, false);
  }

  public int getSize() {
    return swigjavaJNI.SwigPersistentCache_getSize(this.swigCPtr);
  }

  public void flush() {
    swigjavaJNI.SwigPersistentCache_flush(this.swigCPtr);
  }

  public static SwigPersistentCache makePersistentCache(iContext environment) {
    long cPtr = swigjavaJNI.SwigPersistentCache_makePersistentCache(iContext.getCPtr(environment));
    return cPtr == 0L ? null : new SwigPersistentCache(cPtr, false);
  }
}
