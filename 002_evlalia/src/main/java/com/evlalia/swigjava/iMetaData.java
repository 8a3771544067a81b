/*
 * Java proxy over a native metadata object that carries a set of flags and a property collection.
 * Each method passes the stored address to swigjavaJNI, and returned collections are wrapped as
 * proxies that do not own their native object, or returned as null when the address is 0.
 */
package com.evlalia.swigjava;

/**
 * Container for a set of Properties.
 */
public class iMetaData extends CountedObject {
  private long swigCPtr;

  public iMetaData(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGiMetaDataUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(iMetaData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected iMetaData() {
    this(0, false);
  }

  // Intentionally does nothing; the native object is not released from Java.
  public void delete() {
  }

  public String getClassTag() {
    return swigjavaJNI.iMetaData_getClassTag(swigCPtr);
  }

  public void setMetaDataFlags(MetaDataFlags flags) {
    swigjavaJNI.iMetaData_setMetaDataFlags(swigCPtr, MetaDataFlags.getCPtr(flags));
  }

  /**
   * Unlike the collection getters, the returned address is not checked for 0, so this always
   * returns a new MetaDataFlags proxy that does not own its native object, and never null.
   */
  public MetaDataFlags getMetaDataFlags() {
    return new MetaDataFlags(swigjavaJNI.iMetaData_getMetaDataFlags(swigCPtr), false);
  }

  public iPropertyCollection findMetaData() {
    long cPtr = swigjavaJNI.iMetaData_findMetaData(swigCPtr);
    return (cPtr == 0) ? null : new iPropertyCollection(cPtr, false);
  }

  public iPropertyCollection getMetaData() {
    long cPtr = swigjavaJNI.iMetaData_getMetaData(swigCPtr);
    return (cPtr == 0) ? null : new iPropertyCollection(cPtr, false);
  }

  /**
   * The source has an opaque pointer type rather than iMetaData, so an iMetaData proxy cannot be
   * passed here directly.
   */
  public void assignMetaDataFrom(SWIGTYPE_p_pilot__iMetaData srcCollection) {
    swigjavaJNI.iMetaData_assignMetaDataFrom(swigCPtr, SWIGTYPE_p_pilot__iMetaData.getCPtr(srcCollection));
  }

  public void clearMetaData() {
    swigjavaJNI.iMetaData_clearMetaData(swigCPtr);
  }

}
