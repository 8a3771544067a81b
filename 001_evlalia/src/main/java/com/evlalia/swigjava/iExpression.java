/*
 * Wraps a native expression that is evaluated against an ExpressionContext. Each evaluator turns
 * the context into its address with getCPtr and forwards the call through swigjavaJNI with this
 * expression's address. Results come back as Java primitives, strings, or a Value built by
 * Value.ValueFactory.
 */
package com.evlalia.swigjava;

public class iExpression extends CountedObject {
  private long swigCPtr;

  public iExpression(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGiExpressionUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(iExpression obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected  iExpression() {
    this(0, false);
  }

  public void delete() {
  }

  public static iExpression newInstance() {
    // A zero address from native creation gives null, and otherwise the new wrapper is created
    // with ownership false.
    long cPtr = swigjavaJNI.iExpression_newInstance();
    return (cPtr == 0) ? null : new iExpression(cPtr, false);
  }

  public String getClassTag() {
    return swigjavaJNI.iExpression_getClassTag(swigCPtr);
  }

  public void doesSomethingCheck(boolean b) {
    swigjavaJNI.iExpression_doesSomethingCheck(swigCPtr, b);
  }

  public boolean getBool(ExpressionContext ctxt) {
    return swigjavaJNI.iExpression_getBool(swigCPtr, ExpressionContext.getCPtr(ctxt));
  }

  public double getDouble(ExpressionContext ctxt) {
    return swigjavaJNI.iExpression_getDouble(swigCPtr, ExpressionContext.getCPtr(ctxt));
  }

  public Value getValue(ExpressionContext ctxt) {
    // The raw native result is not wrapped here, and building it is left to Value.ValueFactory.
    return Value.ValueFactory(swigjavaJNI.iExpression_getValue(swigCPtr, ExpressionContext.getCPtr(ctxt)));
  }

  /**
   * The two evaluate overloads call separate native entry points, and only this one passes the
   * boolean flag.
   */
  public void evaluate(ExpressionContext pCtxt, boolean b) {
    swigjavaJNI.iExpression_evaluate__SWIG_0(swigCPtr, ExpressionContext.getCPtr(pCtxt), b);
  }

  public void evaluate(ExpressionContext pCtxt) {
    swigjavaJNI.iExpression_evaluate__SWIG_1(swigCPtr, ExpressionContext.getCPtr(pCtxt));
  }

  public String getString2(ExpressionContext context) {
    return swigjavaJNI.iExpression_getString2(swigCPtr, ExpressionContext.getCPtr(context));
  }

}
