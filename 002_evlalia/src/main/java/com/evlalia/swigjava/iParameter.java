/*
 * Gives Java code a parameter object behind a long handle, with help and type text, validity and
 * enabled state, script strings, legal values and group membership. Nearly every method passes the
 * stored handle first to a matching static method of swigjavaJNI. List results come back through a
 * StringArray argument rather than a return value.
 */
package com.evlalia.swigjava;

public class iParameter extends CountedObject {
  /**
   * Handle for this type, kept apart from the upcast value held by CountedObject.
   */
  private long swigCPtr;

  /**
   * The base receives the SWIGiParameterUpcast result, while the raw cPtr is kept for the methods
   * here.
   */
  public iParameter(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGiParameterUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(iParameter obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected iParameter() {
    this(0, false);
  }

  public void delete() {
  }

  public String getClassTag() {
    return swigjavaJNI.iParameter_getClassTag(swigCPtr);
  }

  /**
   * The overload without childFlag calls a separate entry, not this one with a default flag.
   */
  public void assignFrom(iParameter pSrc, int childFlag) {
    swigjavaJNI.iParameter_assignFrom__SWIG_0(swigCPtr, iParameter.getCPtr(pSrc), childFlag);
  }

  public void assignFrom(iParameter pSrc) {
    swigjavaJNI.iParameter_assignFrom__SWIG_1(swigCPtr, iParameter.getCPtr(pSrc));
  }

  public String getHelp() {
    return swigjavaJNI.iParameter_getHelp(swigCPtr);
  }

  public void setHelp(String pStr) {
    swigjavaJNI.iParameter_setHelp(swigCPtr, pStr);
  }

  public String getType() {
    return swigjavaJNI.iParameter_getType(swigCPtr);
  }

  public void setType(String pStr) {
    swigjavaJNI.iParameter_setType(swigCPtr, pStr);
  }

  public boolean isDataParam() {
    return swigjavaJNI.iParameter_isDataParam(swigCPtr);
  }

  public boolean isGroupParam() {
    return swigjavaJNI.iParameter_isGroupParam(swigCPtr);
  }

  public boolean getValid() {
    return swigjavaJNI.iParameter_getValid(swigCPtr);
  }

  public String getInvalidDetails() {
    return swigjavaJNI.iParameter_getInvalidDetails(swigCPtr);
  }

  public boolean getEnabled() {
    return swigjavaJNI.iParameter_getEnabled(swigCPtr);
  }

  public String getDisabledDetails() {
    return swigjavaJNI.iParameter_getDisabledDetails(swigCPtr);
  }

  /**
   * Each script pair stores and reads a string through its own swigjavaJNI entries.
   */
  public void setValidationScript(String pScript) {
    swigjavaJNI.iParameter_setValidationScript(swigCPtr, pScript);
  }

  public String getValidationScript() {
    return swigjavaJNI.iParameter_getValidationScript(swigCPtr);
  }

  public void setEnablingScript(String pScript) {
    swigjavaJNI.iParameter_setEnablingScript(swigCPtr, pScript);
  }

  public String getEnablingScript() {
    return swigjavaJNI.iParameter_getEnablingScript(swigCPtr);
  }

  public void setLegalValuesScript(String pScript) {
    swigjavaJNI.iParameter_setLegalValuesScript(swigCPtr, pScript);
  }

  public String getLegalValuesScript() {
    return swigjavaJNI.iParameter_getLegalValuesScript(swigCPtr);
  }

  public boolean isRequired() {
    return swigjavaJNI.iParameter_isRequired(swigCPtr);
  }

  /**
   * Returns nothing; the legal values are written into the StringArray given.
   */
  public void getLegalValues(StringArray values) {
    swigjavaJNI.iParameter_getLegalValues(swigCPtr, StringArray.getCPtr(values));
  }

  public String getParentGroup() {
    return swigjavaJNI.iParameter_getParentGroup(swigCPtr);
  }

  /**
   * Fills the StringArray like getLegalValues; getNumberOfMembers gives the count without one.
   */
  public void getMembers(StringArray values) {
    swigjavaJNI.iParameter_getMembers(swigCPtr, StringArray.getCPtr(values));
  }

  public int getNumberOfMembers() {
    return swigjavaJNI.iParameter_getNumberOfMembers(swigCPtr);
  }

  public boolean isExpanded() {
    return swigjavaJNI.iParameter_isExpanded(swigCPtr);
  }

  public void setExpanded(boolean pExpanded) {
    swigjavaJNI.iParameter_setExpanded(swigCPtr, pExpanded);
  }

}
