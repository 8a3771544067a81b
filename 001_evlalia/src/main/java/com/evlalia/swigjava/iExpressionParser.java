/*
 * Wraps a native parser whose parseExpression2 turns an expression string plus an iContext into a
 * wrapped iExpression.
 */
package com.evlalia.swigjava;

public class iExpressionParser extends CountedObject {
  private long swigCPtr;

  public iExpressionParser(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGiExpressionParserUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(iExpressionParser obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected  iExpressionParser() {
    this(0, false);
  }

  public void delete() {
  }

  public iExpression parseExpression2(String expression, iContext pContext) {
    // A null context is sent as address 0, and a zero result becomes null rather than a wrapper
    // around 0.
    long cPtr = swigjavaJNI.iExpressionParser_parseExpression2(swigCPtr, expression, iContext.getCPtr(pContext));
    return (cPtr == 0) ? null : new iExpression(cPtr, false);
  }

}
