/*
 * Java proxy around a native run component: setComponent and setParameter configure it,
 * processData hands it one data record, and onFinalize, Reset and getComponentState forward to the
 * matching native calls on swigCPtr.
 */
package com.evlalia.swigjava;

public class iRunComponent extends CountedObject {
  private long swigCPtr;
  
  public iRunComponent(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGiRunComponentUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(iRunComponent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected iRunComponent() {
    this(0, false);
  }
  
  public void delete() {
  }
  
  public void setComponent(iContext pContext, String name) {
    // Proxy arguments are reduced to their native pointers with getCPtr, so a null context is
    // passed as 0.
    swigjavaJNI.iRunComponent_setComponent(swigCPtr, iContext.getCPtr(pContext), name);
  }
  
  public void setParameter(String name, Value val) {
    swigjavaJNI.iRunComponent_setParameter(swigCPtr, name, Value.getCPtr(val));
  }
  
  public boolean processData(iDataRecord pDataRec) {
    return swigjavaJNI.iRunComponent_processData(swigCPtr, iDataRecord.getCPtr(pDataRec));
  }
  
  public void onFinalize() {
    swigjavaJNI.iRunComponent_onFinalize(swigCPtr);
  }
  
  public ComponentState getComponentState() {
    // The native integer state is mapped back to the Java enum by swigToEnum.
    return ComponentState.swigToEnum(swigjavaJNI.iRunComponent_getComponentState(swigCPtr));
  }
  
  public void Reset() {
    swigjavaJNI.iRunComponent_Reset(swigCPtr);
  }
  
}
