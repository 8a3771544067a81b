/*
 * Wraps a native string value: setString writes a Java string through the raw pointer kept here,
 * and getString2 reads it back.
 */
package com.evlalia.swigjava;

public class StringValue extends Value {
  private long swigCPtr;

  public StringValue(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGStringValueUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(StringValue obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected StringValue() {
    this(0, false);
  }

  public void delete() {
  }


  public StringValue setString(String str) {
    // The pointer returned by the native call goes into a new StringValue with ownership false, so
    // the result is a separate Java object, not this one.
    return new StringValue(swigjavaJNI.StringValue_setString(swigCPtr, str), false);
  }

  public String getString2() {
    return swigjavaJNI.StringValue_getString2(swigCPtr);
  }

}
