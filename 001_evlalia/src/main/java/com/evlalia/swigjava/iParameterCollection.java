/*
 * Wraps a native parameter collection, obtained either from newInstance or from an existing
 * address. Every call forwards through swigjavaJNI with the stored swigCPtr. Parameters are
 * declared by name, copied by name from another collection, and revalidated together. The
 * collection also holds a context and a runner object, each set and read through a matching setter
 * and getter pair.
 */
package com.evlalia.swigjava;

public class iParameterCollection extends CountedObject {
  private long swigCPtr;

  public iParameterCollection(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGiParameterCollectionUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(iParameterCollection obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected  iParameterCollection() {
    this(0, false);
  }

  public void delete() {
  }

  public static iParameterCollection newInstance() {
    long cPtr = swigjavaJNI.iParameterCollection_newInstance();
    // Returns null when native creation yields address 0, and otherwise returns a wrapper created
    // with ownership false.
    return (cPtr == 0) ? null : new iParameterCollection(cPtr, false);
  }

  public String getClassTag() {
    return swigjavaJNI.iParameterCollection_getClassTag(swigCPtr);
  }

  public iContext getContext() {
    long cPtr = swigjavaJNI.iParameterCollection_getContext(swigCPtr);
    return (cPtr == 0) ? null : new iContext(cPtr, false);
  }

  public void _setContext(iContext context) {
    // A null context is passed as address 0 through iContext.getCPtr.
    swigjavaJNI.iParameterCollection__setContext(swigCPtr, iContext.getCPtr(context));
  }

  /**
   * Nothing is returned, so any result can reach the caller only through the pGroups argument.
   */
  public void getGroups(SWIGTYPE_p_ArrayTPtrTiGroupParameter_t_t pGroups) {
    swigjavaJNI.iParameterCollection_getGroups(swigCPtr, SWIGTYPE_p_ArrayTPtrTiGroupParameter_t_t.getCPtr(pGroups));
  }

  public SWIGTYPE_p_iParameter declare(String name) {
    long cPtr = swigjavaJNI.iParameterCollection_declare(swigCPtr, name);
    // Returns null when the native declare yields 0, and otherwise returns a wrapper with
    // ownership false.
    return (cPtr == 0) ? null : new SWIGTYPE_p_iParameter(cPtr, false);
  }

  public void revalidateParameters() {
    swigjavaJNI.iParameterCollection_revalidateParameters(swigCPtr);
  }

  public void copyParameter(iParameterCollection pSrcParameterCollection, String paramName) {
    // This collection's address goes first and the source collection's address second, and a null
    // source is sent as 0 by getCPtr.
    swigjavaJNI.iParameterCollection_copyParameter(swigCPtr, iParameterCollection.getCPtr(pSrcParameterCollection), paramName);
  }

  public void setRunnerSoap(SWIGTYPE_p_pilot__iRunnerSoap pRunnerSoap) {
    swigjavaJNI.iParameterCollection_setRunnerSoap(swigCPtr, SWIGTYPE_p_pilot__iRunnerSoap.getCPtr(pRunnerSoap));
  }

  public SWIGTYPE_p_pilot__iRunnerSoap getRunnerSoap() {
    long cPtr = swigjavaJNI.iParameterCollection_getRunnerSoap(swigCPtr);
    // The getter wraps whatever address the native side holds, returning null for 0 and a
    // non-owning wrapper otherwise.
    return (cPtr == 0) ? null : new SWIGTYPE_p_pilot__iRunnerSoap(cPtr, false);
  }

  public void serializeSubset(SWIGTYPE_p_pilot__iByteOutputStream ostream, SWIGTYPE_p_pilot__ArrayTpilot__String_t pPropList) {
    swigjavaJNI.iParameterCollection_serializeSubset(swigCPtr, SWIGTYPE_p_pilot__iByteOutputStream.getCPtr(ostream), SWIGTYPE_p_pilot__ArrayTpilot__String_t.getCPtr(pPropList));
  }

}
