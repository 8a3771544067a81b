package com.evlalia.swigjava;

/**
 * Hands out native objects. Every wrapper it returns is built with cMemoryOwn false, and a 0
 * address from native code comes back as null.
 */
public class iContext extends CountedObject {
  private long swigCPtr;

  public iContext(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGiContextUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(iContext obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected iContext() {
    this(0, false);
  }

  public void delete() {
  }

  public iDataTree getGlobalData() {
    long cPtr = swigjavaJNI.iContext_getGlobalData(swigCPtr);
    return (cPtr == 0) ? null : new iDataTree(cPtr, false);
  }

  public iDataRecord getLocalData() {
    long cPtr = swigjavaJNI.iContext_getLocalData(swigCPtr);
    return (cPtr == 0) ? null : new iDataRecord(cPtr, false);
  }

  /**
   * Returns a plain CountedObject wrapper, not the concrete class, so a Java cast to a subclass
   * fails.
   */
  public CountedObject findManagedObject(String className, String reuseName) {
    long cPtr = swigjavaJNI.iContext_findManagedObject__SWIG_0(swigCPtr, className, reuseName);
    return (cPtr == 0) ? null : new CountedObject(cPtr, false);
  }

  /**
   * The one-argument overloads call a separate native entry instead of passing a default
   * reuseName.
   */
  public CountedObject findManagedObject(String className) {
    long cPtr = swigjavaJNI.iContext_findManagedObject__SWIG_1(swigCPtr, className);
    return (cPtr == 0) ? null : new CountedObject(cPtr, false);
  }

  public CountedObject createManagedObject(String className, String reuseName) {
    long cPtr = swigjavaJNI.iContext_createManagedObject__SWIG_0(swigCPtr, className, reuseName);
    return (cPtr == 0) ? null : new CountedObject(cPtr, false);
  }

  public CountedObject createManagedObject(String className) {
    long cPtr = swigjavaJNI.iContext_createManagedObject__SWIG_1(swigCPtr, className);
    return (cPtr == 0) ? null : new CountedObject(cPtr, false);
  }

  /**
   * Takes any CountedObject. A null argument is sent as address 0.
   */
  public void relinquishManagedObject(CountedObject obj) {
    swigjavaJNI.iContext_relinquishManagedObject(swigCPtr, CountedObject.getCPtr(obj));
  }

  public int getRandom(int limit) {
    return swigjavaJNI.iContext_getRandom(swigCPtr, limit);
  }

  public iPropertyCollection getComponentParameters() {
    long cPtr = swigjavaJNI.iContext_getComponentParameters(swigCPtr);
    return (cPtr == 0) ? null : new iPropertyCollection(cPtr, false);
  }

  public void sendMessageToClient(String message) {
    swigjavaJNI.iContext_sendMessageToClient(swigCPtr, message);
  }

  public boolean isDebugging() {
    return swigjavaJNI.iContext_isDebugging(swigCPtr);
  }

  public void debugMessage(String message, String pComponentID) {
    swigjavaJNI.iContext_debugMessage__SWIG_0(swigCPtr, message, pComponentID);
  }

  public void debugMessage(String message) {
    swigjavaJNI.iContext_debugMessage__SWIG_1(swigCPtr, message);
  }

  public void debugMessageError(String message, String pComponentID) {
    swigjavaJNI.iContext_debugMessageError__SWIG_0(swigCPtr, message, pComponentID);
  }

  public void debugMessageError(String message) {
    swigjavaJNI.iContext_debugMessageError__SWIG_1(swigCPtr, message);
  }

  public void debugBreak(String message, String pComponentID) {
    swigjavaJNI.iContext_debugBreak__SWIG_0(swigCPtr, message, pComponentID);
  }

  public void debugBreak(String message) {
    swigjavaJNI.iContext_debugBreak__SWIG_1(swigCPtr, message);
  }

  /**
   * The native int is converted through JobHealthStatus.swigToEnum.
   */
  public JobHealthStatus getJobHealthStatus() {
    return JobHealthStatus.swigToEnum(swigjavaJNI.iContext_getJobHealthStatus(swigCPtr));
  }

  public boolean copyURL(String sourcePath, String destPath) {
    return swigjavaJNI.iContext_copyURL(swigCPtr, sourcePath, destPath);
  }

  /**
   * Any of the four collections may be null, and each null is sent as address 0.
   */
  public boolean copyURLEx(String sourcePath, String destPath, iPropertyCollection additionalRequestHeaders, iPropertyCollection postParameters, iPropertyCollection options, iPropertyCollection responseHeaders) {
    return swigjavaJNI.iContext_copyURLEx(swigCPtr, sourcePath, destPath, iPropertyCollection.getCPtr(additionalRequestHeaders), iPropertyCollection.getCPtr(postParameters), iPropertyCollection.getCPtr(options), iPropertyCollection.getCPtr(responseHeaders));
  }

  public String locateAbsolutePath2(String relPath) {
    return swigjavaJNI.iContext_locateAbsolutePath2(swigCPtr, relPath);
  }

  public String constructAbsolutePath2(String relPath) {
    return swigjavaJNI.iContext_constructAbsolutePath2(swigCPtr, relPath);
  }

  /**
   * Found paths are written into the caller's absPathArray. The boolean is the only other result.
   */
  public boolean locateAbsolutePathList2(String parameterName, int flags, StringArray absPathArray) {
    return swigjavaJNI.iContext_locateAbsolutePathList2(swigCPtr, parameterName, flags, StringArray.getCPtr(absPathArray));
  }

  public iNode makeNewNode() {
    long cPtr = swigjavaJNI.iContext_makeNewNode(swigCPtr);
    return (cPtr == 0) ? null : new iNode(cPtr, false);
  }

  public iPropertyCollection makeNewPropertyCollection() {
    long cPtr = swigjavaJNI.iContext_makeNewPropertyCollection(swigCPtr);
    return (cPtr == 0) ? null : new iPropertyCollection(cPtr, false);
  }

  public iCalculateProperties makeNewPropertyCalculator() {
    long cPtr = swigjavaJNI.iContext_makeNewPropertyCalculator(swigCPtr);
    return (cPtr == 0) ? null : new iCalculateProperties(cPtr, false);
  }

  /**
   * realcontext is passed separately from this context, so the two may be different objects.
   */
  public iCalculateProperties getPropertyCalculator(String property, iContext realcontext) {
    long cPtr = swigjavaJNI.iContext_getPropertyCalculator(swigCPtr, property, iContext.getCPtr(realcontext));
    return (cPtr == 0) ? null : new iCalculateProperties(cPtr, false);
  }

  public iRunComponent makeNewRunComponent(String componentName, iContext realcontext) {
    long cPtr = swigjavaJNI.iContext_makeNewRunComponent(swigCPtr, componentName, iContext.getCPtr(realcontext));
    return (cPtr == 0) ? null : new iRunComponent(cPtr, false);
  }

  public iDataRecord makeNewDataRecord() {
    long cPtr = swigjavaJNI.iContext_makeNewDataRecord(swigCPtr);
    return (cPtr == 0) ? null : new iDataRecord(cPtr, false);
  }

  public iExpressionParser makeNewExpressionParser() {
    long cPtr = swigjavaJNI.iContext_makeNewExpressionParser(swigCPtr);
    return (cPtr == 0) ? null : new iExpressionParser(cPtr, false);
  }

  public iPropertyCollection findData(String name) {
    long cPtr = swigjavaJNI.iContext_findData(swigCPtr, name);
    return (cPtr == 0) ? null : new iPropertyCollection(cPtr, false);
  }

  /**
   * Each relinquish overload is chosen by the argument's static type. A bare null literal matches
   * several of them and does not compile without a cast.
   */
  public void relinquish(iNode i) {
    swigjavaJNI.iContext_relinquish__SWIG_0(swigCPtr, iNode.getCPtr(i));
  }

  public void relinquish(iCalculateProperties i) {
    swigjavaJNI.iContext_relinquish__SWIG_1(swigCPtr, iCalculateProperties.getCPtr(i));
  }

  public void relinquish(iRunComponent i) {
    swigjavaJNI.iContext_relinquish__SWIG_2(swigCPtr, iRunComponent.getCPtr(i));
  }

  public void relinquish(iDataRecord i) {
    swigjavaJNI.iContext_relinquish__SWIG_3(swigCPtr, iDataRecord.getCPtr(i));
  }

  public void relinquish(iExpressionParser i) {
    swigjavaJNI.iContext_relinquish__SWIG_4(swigCPtr, iExpressionParser.getCPtr(i));
  }

  public void relinquish(iPropertyCollection i) {
    swigjavaJNI.iContext_relinquish__SWIG_5(swigCPtr, iPropertyCollection.getCPtr(i));
  }

}
