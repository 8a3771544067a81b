/*
 * Gives Java code a single named property behind a long handle, with value access in set, append,
 * attach and detach forms, metadata and a parameter view. Nearly every method passes the stored
 * handle first to a matching static method of swigjavaJNI. Methods that return objects turn a 0
 * result into null, except getValue and getRawValue, which pass the result to Value.ValueFactory
 * directly.
 */
package com.evlalia.swigjava;

public class iProperty extends CountedObject {
  private long swigCPtr;

  /**
   * The base receives SWIGiPropertyUpcast of cPtr; the raw cPtr is kept for the calls here.
   */
  public iProperty(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGiPropertyUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(iProperty obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected iProperty() {
    this(0, false);
  }

  public void delete() {
  }

  public String getClassTag() {
    return swigjavaJNI.iProperty_getClassTag(swigCPtr);
  }

  public String getName() {
    return swigjavaJNI.iProperty_getName(swigCPtr);
  }

  /**
   * No 0 check before ValueFactory, unlike DetachValue.
   */
  public Value getValue() {
    return Value.ValueFactory(swigjavaJNI.iProperty_getValue(swigCPtr));
  }

  public void setValue(Value vValue) {
    swigjavaJNI.iProperty_setValue__SWIG_0(swigCPtr, Value.getCPtr(vValue));
  }

  public void setValue(String str) {
    swigjavaJNI.iProperty_setValue__SWIG_1(swigCPtr, str);
  }

  /**
   * Each setValue overload has its own entry; this one passes the handle of the
   * SWIGTYPE_p_pilot__Double wrapper.
   */
  public void setValue(SWIGTYPE_p_pilot__Double v) {
    swigjavaJNI.iProperty_setValue__SWIG_2(swigCPtr, SWIGTYPE_p_pilot__Double.getCPtr(v));
  }

  public boolean hasNullValue() {
    return swigjavaJNI.iProperty_hasNullValue(swigCPtr);
  }

  public void appendValue(Value vValue) {
    swigjavaJNI.iProperty_appendValue__SWIG_0(swigCPtr, Value.getCPtr(vValue));
  }

  public void appendValue(String strText) {
    swigjavaJNI.iProperty_appendValue__SWIG_1(swigCPtr, strText);
  }

  public void assignFrom(iProperty pProperty, int childFlag) {
    swigjavaJNI.iProperty_assignFrom__SWIG_0(swigCPtr, iProperty.getCPtr(pProperty), childFlag);
  }

  public void assignFrom(iProperty pProperty) {
    swigjavaJNI.iProperty_assignFrom__SWIG_1(swigCPtr, iProperty.getCPtr(pProperty));
  }

  /**
   * Takes another property and passes only its handle, read through getCPtr.
   */
  public void attachValueFrom(iProperty pProperty) {
    swigjavaJNI.iProperty_attachValueFrom(swigCPtr, iProperty.getCPtr(pProperty));
  }

  /**
   * A 0 result returns null without calling ValueFactory.
   */
  public Value DetachValue() {
    long cPtr = swigjavaJNI.iProperty_DetachValue(swigCPtr);
    return (cPtr == 0) ? null : Value.ValueFactory(cPtr);
  }

  public void AttachValue(Value pNewValue) {
    swigjavaJNI.iProperty_AttachValue(swigCPtr, Value.getCPtr(pNewValue));
  }

  public Value getRawValue() {
    return Value.ValueFactory(swigjavaJNI.iProperty_getRawValue(swigCPtr));
  }

  public boolean hasInfo() {
    return swigjavaJNI.iProperty_hasInfo(swigCPtr);
  }

  /**
   * getInfo and findInfo call separate entries and both wrap the result as iMetaData with the flag
   * false.
   */
  public iMetaData getInfo() {
    long cPtr = swigjavaJNI.iProperty_getInfo(swigCPtr);
    return (cPtr == 0) ? null : new iMetaData(cPtr, false);
  }

  public iMetaData findInfo() {
    long cPtr = swigjavaJNI.iProperty_findInfo(swigCPtr);
    return (cPtr == 0) ? null : new iMetaData(cPtr, false);
  }

  public void clearInfo() {
    swigjavaJNI.iProperty_clearInfo(swigCPtr);
  }

  public boolean isExpression() {
    return swigjavaJNI.iProperty_isExpression(swigCPtr);
  }

  public void setEvaluate(boolean bEvaluate) {
    swigjavaJNI.iProperty_setEvaluate(swigCPtr, bEvaluate);
  }

  public void setValue2(Value vValue) {
    swigjavaJNI.iProperty_setValue2(swigCPtr, Value.getCPtr(vValue));
  }

  public iPropertyCollection findMetaData() {
    long cPtr = swigjavaJNI.iProperty_findMetaData(swigCPtr);
    return (cPtr == 0) ? null : new iPropertyCollection(cPtr, false);
  }

  public iPropertyCollection getMetaData() {
    long cPtr = swigjavaJNI.iProperty_getMetaData(swigCPtr);
    return (cPtr == 0) ? null : new iPropertyCollection(cPtr, false);
  }

  /**
   * Gives null on a 0 result, so callers must check before using it.
   */
  public iParameter getAsParameter() {
    long cPtr = swigjavaJNI.iProperty_getAsParameter(swigCPtr);
    return (cPtr == 0) ? null : new iParameter(cPtr, false);
  }

}
