/*
 * Wraps a native expression context, built by one of two factories from an iContext and either a
 * data record or a node. Each factory turns a zero native pointer into null and otherwise wraps it
 * with false as the own flag. release() passes the stored pointer back to native code.
 */
package com.evlalia.swigjava;

public class ExpressionContext {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ExpressionContext(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ExpressionContext obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected ExpressionContext() {
    this(0, false);
  }

  public void delete() {
  }

  public static ExpressionContext makeNewExpressionContext(iContext pContext, iDataRecord data) {
    long cPtr = swigjavaJNI.ExpressionContext_makeNewExpressionContext__SWIG_0(iContext.getCPtr(pContext), iDataRecord.getCPtr(data));
    return (cPtr == 0) ? null : new ExpressionContext(cPtr, false);
  }

  public static ExpressionContext makeNewExpressionContext(iContext pContext, iNode node) {
    long cPtr = swigjavaJNI.ExpressionContext_makeNewExpressionContext__SWIG_1(iContext.getCPtr(pContext), iNode.getCPtr(node));
    return (cPtr == 0) ? null : new ExpressionContext(cPtr, false);
  }

  public void release() {
    swigjavaJNI.ExpressionContext_release(swigCPtr);
  }

}
