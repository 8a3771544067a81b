package com.evlalia.swigjava;

/**
 * Base of iNode. It stores whatever pointer the subclass passes after its upcast.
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

  protected  iHaveProperties() {
    this(0, false);
  }

  public void delete() {
  }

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

  /**
   * May return null when the native side yields 0. iNode.getByteArray uses this result without a
   * check.
   */
  public iPropertyCollection getProperties() {
    long cPtr = swigjavaJNI.iHaveProperties_getProperties(swigCPtr);
    return (cPtr == 0) ? null : new iPropertyCollection(cPtr, false);
  }

}
