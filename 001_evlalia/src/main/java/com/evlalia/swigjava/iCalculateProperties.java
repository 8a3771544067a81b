/*
 * Java proxy for a native property-calculation object: each method passes this object's native
 * pointer and its arguments' native pointers to swigjavaJNI. The constructor hands the base class
 * an upcast pointer but keeps the pointer for this type for its own calls.
 */
package com.evlalia.swigjava;

public class iCalculateProperties extends CountedObject {
  private long swigCPtr;

  public iCalculateProperties(long cPtr, boolean cMemoryOwn) {
    // The base class gets the upcast pointer, while swigCPtr keeps the pointer for this type,
    // which the calls below use.
    super(swigjavaJNI.SWIGiCalculatePropertiesUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(iCalculateProperties obj) {
    // A null object maps to 0, so a null argument reaches native code as a zero pointer.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected iCalculateProperties() {
    this(0, false);
  }

  public void delete() {
  }

  public String getClassTag() {
    return swigjavaJNI.iCalculateProperties_getClassTag(swigCPtr);
  }

  public void setPropertiesToCalculate(StringArray props, boolean checkCanCalc) {
    swigjavaJNI.iCalculateProperties_setPropertiesToCalculate(swigCPtr, StringArray.getCPtr(props), checkCanCalc);
  }

  public void calculate(iDataRecord data) {
    swigjavaJNI.iCalculateProperties_calculate(swigCPtr, iDataRecord.getCPtr(data));
  }

  public void calculateForNode(iNode node) {
    swigjavaJNI.iCalculateProperties_calculateForNode(swigCPtr, iNode.getCPtr(node));
  }

  public void removeCalculatedProperties(iDataRecord data) {
    swigjavaJNI.iCalculateProperties_removeCalculatedProperties(swigCPtr, iDataRecord.getCPtr(data));
  }

  public void _setContext(iContext context) {
    swigjavaJNI.iCalculateProperties__setContext(swigCPtr, iContext.getCPtr(context));
  }

}
