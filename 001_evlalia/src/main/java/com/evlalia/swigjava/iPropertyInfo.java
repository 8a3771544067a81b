/*
 * Java proxy around a native iPropertyInfo pointer; each method passes swigCPtr to a swigjavaJNI
 * native call and wraps any returned pointer in a Java proxy.
 */
package com.evlalia.swigjava;

public class iPropertyInfo extends CountedObject {
  private long swigCPtr;
  
  public iPropertyInfo(long cPtr, boolean cMemoryOwn) {
    // The base class gets the pointer converted by the upcast call, while swigCPtr keeps the
    // pointer as given for this type's calls.
    super(swigjavaJNI.SWIGiPropertyInfoUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(iPropertyInfo obj) {
    // A null proxy yields 0, so it can still be passed to native calls.
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected iPropertyInfo() {
    this(0, false);
  }
  
  public void delete() {
  }
  
  public String getClassTag() {
    return swigjavaJNI.iPropertyInfo_getClassTag(swigCPtr);
  }
  
  public void setMetaDataFlags(MetaDataFlags metaDataFlags) {
    swigjavaJNI.iPropertyInfo_setMetaDataFlags(swigCPtr, MetaDataFlags.getCPtr(metaDataFlags));
  }
  
  public MetaDataFlags getMetaDataFlags() {
    return new MetaDataFlags(swigjavaJNI.iPropertyInfo_getMetaDataFlags(swigCPtr), false);
  }
  
  public iPropertyCollection getExtendedMetaData() {
    long cPtr = swigjavaJNI.iPropertyInfo_getExtendedMetaData(swigCPtr);
    // A zero pointer becomes null; the wrapper never owns the collection.
    return (cPtr == 0) ? null : new iPropertyCollection(cPtr, false);
  }
  
}
