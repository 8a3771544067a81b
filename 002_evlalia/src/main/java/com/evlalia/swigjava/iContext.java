/*
 * Java proxy over a native context object: each method passes the stored native address to a
 * matching static call in swigjavaJNI and returns the result. Any native pointer that comes back
 * is wrapped in a new proxy that does not own it, or turned into null when the address is 0. The
 * context hands out helper objects through the makeNew methods and takes them back by address
 * through the relinquish overloads. It also reaches shared data, managed objects found by class
 * and optional tag, path and URL helpers, and debug output. Pairs of methods named with the
 * __SWIG_0 and __SWIG_1 suffixes call separate native entry points, one with and one without the
 * trailing argument.
 */
package com.evlalia.swigjava;

public class iContext extends CountedObject {
  /**
   * Address of the native object as this class sees it, sent as the first argument of every native
   * call here; the base class holds the upcast form, which may be a different address for the same
   * object.
   */
  private long swigCPtr;

  /**
   * The address is upcast before it reaches CountedObject so that base-class calls get a pointer
   * of the base type; the raw address is then kept for this class's own calls, and cMemoryOwn is
   * forwarded unchanged.
   */
  public iContext(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGiContextUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Lets callers pass a proxy that may be null straight into native calls, with null sent as
   * address 0.
   */
  public static long getCPtr(iContext obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Builds a proxy with address 0 that owns nothing, so any method called on it passes 0 to native
   * code.
   */
  protected iContext() {
    this(0, false);
  }

  // Intentionally does nothing; the native object is not released from Java.
  public void delete() {
  }

  /**
   * This getter and the ones below build their wrappers with cMemoryOwn false, so the Java proxy
   * never claims the native object. A native result of 0 comes back as null, never as a proxy
   * around 0.
   */
  public iDataTree getGlobalData() {
    long cPtr = swigjavaJNI.iContext_getGlobalData(swigCPtr);
    return (cPtr == 0) ? null : new iDataTree(cPtr, false);
  }

  public iDataRecord getLocalData() {
    long cPtr = swigjavaJNI.iContext_getLocalData(swigCPtr);
    return (cPtr == 0) ? null : new iDataRecord(cPtr, false);
  }

  /**
   * The address is wrapped directly as a CountedObject with no upcast, so the caller gets a base
   * proxy and no subclass type.
   */
  public CountedObject findManagedObject(String cls, String tag) {
    long cPtr = swigjavaJNI.iContext_findManagedObject__SWIG_0(swigCPtr, cls, tag);
    return (cPtr == 0) ? null : new CountedObject(cPtr, false);
  }

  public CountedObject findManagedObject(String cls) {
    long cPtr = swigjavaJNI.iContext_findManagedObject__SWIG_1(swigCPtr, cls);
    return (cPtr == 0) ? null : new CountedObject(cPtr, false);
  }

  public CountedObject createManagedObject(String cls, String tag) {
    long cPtr = swigjavaJNI.iContext_createManagedObject__SWIG_0(swigCPtr, cls, tag);
    return (cPtr == 0) ? null : new CountedObject(cPtr, false);
  }

  public CountedObject createManagedObject(String cls) {
    long cPtr = swigjavaJNI.iContext_createManagedObject__SWIG_1(swigCPtr, cls);
    return (cPtr == 0) ? null : new CountedObject(cPtr, false);
  }

  /**
   * Takes any CountedObject. A null argument is sent as address 0.
   * Passing null sends 0 to native code.
   */
  public void relinquishManagedObject(CountedObject obj) {
    swigjavaJNI.iContext_relinquishManagedObject(swigCPtr, CountedObject.getCPtr(obj));
  }

  public int getRandom(int maxNum) {
    return swigjavaJNI.iContext_getRandom(swigCPtr, maxNum);
  }

  public iPropertyCollection getComponentParameters() {
    long cPtr = swigjavaJNI.iContext_getComponentParameters(swigCPtr);
    return (cPtr == 0) ? null : new iPropertyCollection(cPtr, false);
  }

  public iPropertyCollection findComponentParameters() {
    long cPtr = swigjavaJNI.iContext_findComponentParameters(swigCPtr);
    return (cPtr == 0) ? null : new iPropertyCollection(cPtr, false);
  }

  public void sendMessageToClient(String msg) {
    swigjavaJNI.iContext_sendMessageToClient(swigCPtr, msg);
  }

  public boolean useAltPerl() {
    return swigjavaJNI.iContext_useAltPerl(swigCPtr);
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
   * The native int code is mapped through JobHealthStatus.swigToEnum, and that method decides what
   * a code with no matching constant becomes.
   */
  public JobHealthStatus getJobHealthStatus() {
    return JobHealthStatus.swigToEnum(swigjavaJNI.iContext_getJobHealthStatus(swigCPtr));
  }

  public boolean copyURL(String sourceURL, String destFile) {
    return swigjavaJNI.iContext_copyURL(swigCPtr, sourceURL, destFile);
  }

  /**
   * Each of the four collections is sent as its native address, so any of them may be null and
   * then goes as 0.
   */
  public boolean copyURLEx(String sourceURL, String destFile, iPropertyCollection requestHeaders, iPropertyCollection postBody, iPropertyCollection configuration, iPropertyCollection responsePropertyCollection) {
    return swigjavaJNI.iContext_copyURLEx(swigCPtr, sourceURL, destFile, iPropertyCollection.getCPtr(requestHeaders), iPropertyCollection.getCPtr(postBody), iPropertyCollection.getCPtr(configuration), iPropertyCollection.getCPtr(responsePropertyCollection));
  }

  public String locateAbsolutePath2(String partialPath) {
    return swigjavaJNI.iContext_locateAbsolutePath2(swigCPtr, partialPath);
  }

  public String constructAbsolutePath2(String partialPath) {
    return swigjavaJNI.iContext_constructAbsolutePath2(swigCPtr, partialPath);
  }

  /**
   * recursive is an int, not a boolean, and is passed unchanged. outputStr goes by its native
   * address, so native code works on the same StringArray the caller holds rather than on a copy.
   */
  public boolean locateAbsolutePathList2(String fileExpression, int recursive, StringArray outputStr) {
    return swigjavaJNI.iContext_locateAbsolutePathList2(swigCPtr, fileExpression, recursive, StringArray.getCPtr(outputStr));
  }

  public iNode makeNewNode() {
    long cPtr = swigjavaJNI.iContext_makeNewNode__SWIG_0(swigCPtr);
    return (cPtr == 0) ? null : new iNode(cPtr, false);
  }

  public iNode makeNewNode(String factoryName) {
    long cPtr = swigjavaJNI.iContext_makeNewNode__SWIG_1(swigCPtr, factoryName);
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
   * A null context argument is passed as 0.
   */
  public iCalculateProperties getPropertyCalculator(String factoryName, iContext realcontext) {
    long cPtr = swigjavaJNI.iContext_getPropertyCalculator(swigCPtr, factoryName, iContext.getCPtr(realcontext));
    return (cPtr == 0) ? null : new iCalculateProperties(cPtr, false);
  }

  /**
   * As with getPropertyCalculator, realContext is sent apart from this context's own address.
   */
  public iRunComponent makeNewRunComponent(String classID, iContext realContext) {
    long cPtr = swigjavaJNI.iContext_makeNewRunComponent(swigCPtr, classID, iContext.getCPtr(realContext));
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

  public iPropertyCollection findData(String identifier) {
    long cPtr = swigjavaJNI.iContext_findData(swigCPtr, identifier);
    return (cPtr == 0) ? null : new iPropertyCollection(cPtr, false);
  }

  /**
   * All the relinquish overloads share one name, so Java picks the native entry point from the
   * static type of the argument. A bare null literal matches several overloads and will not
   * compile unless it is cast to one type.
   */
  public void relinquish(iNode node) {
    swigjavaJNI.iContext_relinquish__SWIG_0(swigCPtr, iNode.getCPtr(node));
  }

  public void relinquish(iCalculateProperties calculator) {
    swigjavaJNI.iContext_relinquish__SWIG_1(swigCPtr, iCalculateProperties.getCPtr(calculator));
  }

  public void relinquish(iRunComponent component) {
    swigjavaJNI.iContext_relinquish__SWIG_2(swigCPtr, iRunComponent.getCPtr(component));
  }

  public void relinquish(iDataRecord record) {
    swigjavaJNI.iContext_relinquish__SWIG_3(swigCPtr, iDataRecord.getCPtr(record));
  }

  public void relinquish(iExpressionParser parser) {
    swigjavaJNI.iContext_relinquish__SWIG_4(swigCPtr, iExpressionParser.getCPtr(parser));
  }

  public void relinquish(iPropertyCollection collection) {
    swigjavaJNI.iContext_relinquish__SWIG_5(swigCPtr, iPropertyCollection.getCPtr(collection));
  }

  public Stylesheet makeNewStylesheet() {
    long cPtr = swigjavaJNI.iContext_makeNewStylesheet(swigCPtr);
    return (cPtr == 0) ? null : new Stylesheet(cPtr, false);
  }

  public void relinquish(Stylesheet stylesheet) {
    swigjavaJNI.iContext_relinquish__SWIG_6(swigCPtr, Stylesheet.getCPtr(stylesheet));
  }

  public void warn(String message) {
    swigjavaJNI.iContext_warn(swigCPtr, message);
  }

  public void trace(String message) {
    swigjavaJNI.iContext_trace(swigCPtr, message);
  }

}
