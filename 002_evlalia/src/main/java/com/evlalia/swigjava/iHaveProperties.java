package com.evlalia.swigjava;

/**
 * Base of iNode. It stores whatever pointer the subclass passes after its upcast.
 * Same layout as iContext: the upcast pointer goes to the base class, and the unconverted pointer
 * stays here for this class's own calls.
 */
public class iHaveProperties extends CountedObject {
  private long swigCPtr;

  public iHaveProperties(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGiHavePropertiesUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(iHaveProperties obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected iHaveProperties() {
    this(0, false);
  }

  // Intentionally does nothing; the native object is not released from Java.
  public void delete() {
  }

  /**
   * Returns null when native creation yields 0. The wrapper does not own the object, so nothing in
   * Java frees it.
   */
  public static iHaveProperties newInstance() {
    long cPtr = swigjavaJNI.iHaveProperties_newInstance();
    return (cPtr == 0) ? null : new iHaveProperties(cPtr, false);
  }

  public String getClassTag() {
    return swigjavaJNI.iHaveProperties_getClassTag(swigCPtr);
  }

  public boolean hasProperties() {
    return swigjavaJNI.iHaveProperties_hasProperties(swigCPtr);
  }

  public iPropertyCollection getProperties() {
    long cPtr = swigjavaJNI.iHaveProperties_getProperties(swigCPtr);
    return (cPtr == 0) ? null : new iPropertyCollection(cPtr, false);
  }

  public iMetaData getInfo() {
    long cPtr = swigjavaJNI.iHaveProperties_getInfo(swigCPtr);
    return (cPtr == 0) ? null : new iMetaData(cPtr, false);
  }

  public iMetaData findInfo() {
    long cPtr = swigjavaJNI.iHaveProperties_findInfo(swigCPtr);
    return (cPtr == 0) ? null : new iMetaData(cPtr, false);
  }

  public void clearInfo() {
    swigjavaJNI.iHaveProperties_clearInfo(swigCPtr);
  }

}
