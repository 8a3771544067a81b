/*
 * Adds a string append and an indexed string read on top of StringArrayValueImpl, which receives
 * the upcast pointer. Both methods pass the raw pointer kept here, together with their argument,
 * to the native side.
 */
package com.evlalia.swigjava;

public class StringArrayValue extends StringArrayValueImpl {
  private long swigCPtr;

  public StringArrayValue(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGStringArrayValueUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(StringArrayValue obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected StringArrayValue() {
    this(0, false);
  }

  public void delete() {
  }


  public void appendString(String str) {
    swigjavaJNI.StringArrayValue_appendString(swigCPtr, str);
  }

  public String getIthString2(int index) {
    return swigjavaJNI.StringArrayValue_getIthString2(swigCPtr, index);
  }

}
