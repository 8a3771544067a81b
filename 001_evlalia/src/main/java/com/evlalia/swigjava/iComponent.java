/*
 * Java proxy for a native component with initialize, process and finalize steps, each forwarded to
 * swigjavaJNI with this object's pointer and its arguments' pointers. The native integer results
 * of the first two are turned into ComponentState values through swigToEnum.
 */
package com.evlalia.swigjava;

public class iComponent extends CountedObject {
  private long swigCPtr;

  public iComponent(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGiComponentUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(iComponent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected iComponent() {
    // Wraps pointer 0 without memory ownership, so a subclass starts with no native object.
    this(0, false);
  }

  public void delete() {
  }

  public String getClassTag() {
    return swigjavaJNI.iComponent_getClassTag(swigCPtr);
  }

  public ComponentState onInitialize(iContext pContext) {
    return ComponentState.swigToEnum(swigjavaJNI.iComponent_onInitialize(swigCPtr, iContext.getCPtr(pContext)));
  }

  public ComponentState onProcess(iContext pContext, iDataRecord pData) {
    return ComponentState.swigToEnum(swigjavaJNI.iComponent_onProcess(swigCPtr, iContext.getCPtr(pContext), iDataRecord.getCPtr(pData)));
  }

  public void onFinalize(iContext pContext) {
    swigjavaJNI.iComponent_onFinalize(swigCPtr, iContext.getCPtr(pContext));
  }

}
