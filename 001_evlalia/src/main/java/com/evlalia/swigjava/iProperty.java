package com.evlalia.swigjava;

/**
 * Wrapper over a native property. Each method forwards swigCPtr.
 */
public class iProperty extends CountedObject {
  private long swigCPtr;

  public iProperty(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGiPropertyUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(iProperty obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected  iProperty() {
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

  public Value getValue() {
    return Value.ValueFactory(swigjavaJNI.iProperty_getValue(swigCPtr));
  }

  /**
   * The setValue overloads use different native entry points. This one passes the Value wrapper's
   * pointer, the other passes a string.
   */
  public void setValue(Value valToAppend) {
    swigjavaJNI.iProperty_setValue__SWIG_0(swigCPtr, Value.getCPtr(valToAppend));
  }

  public void setValue(String strText) {
    swigjavaJNI.iProperty_setValue__SWIG_1(swigCPtr, strText);
  }

  public boolean hasNullValue() {
    return swigjavaJNI.iProperty_hasNullValue(swigCPtr);
  }

  public void appendValue(Value value) {
    swigjavaJNI.iProperty_appendValue__SWIG_0(swigCPtr, Value.getCPtr(value));
  }

  public void appendValue(String value) {
    swigjavaJNI.iProperty_appendValue__SWIG_1(swigCPtr, value);
  }

  /**
   * A null source is passed as pointer 0.
   */
  public void assignFrom(iProperty oldProp) {
    swigjavaJNI.iProperty_assignFrom(swigCPtr, iProperty.getCPtr(oldProp));
  }

  public boolean hasInfo() {
    return swigjavaJNI.iProperty_hasInfo(swigCPtr);
  }

  public iPropertyInfo getInfo() {
    long cPtr = swigjavaJNI.iProperty_getInfo(swigCPtr);
    return (cPtr == 0) ? null : new iPropertyInfo(cPtr, false);
  }

  /**
   * A separate native call from getValue. Both results go through Value.ValueFactory.
   */
  public Value getRawValue() {
    return Value.ValueFactory(swigjavaJNI.iProperty_getRawValue(swigCPtr));
  }

  public boolean isExpression() {
    return swigjavaJNI.iProperty_isExpression(swigCPtr);
  }

  public void setEvaluate(boolean evaluate) {
    swigjavaJNI.iProperty_setEvaluate(swigCPtr, evaluate);
  }

  /**
   * Uses its own native entry point, distinct from both setValue overloads.
   */
  public void setValue2(Value val) {
    swigjavaJNI.iProperty_setValue2(swigCPtr, Value.getCPtr(val));
  }

}
