/*
 * Wraps a native array that can hold mixed entries. appendValue adds any Value by its native
 * pointer, appendString adds text, and getIthString2 reads an entry back as a string by index.
 * Each of these is a swigjavaJNI call on the stored pointer.
 */
package com.evlalia.swigjava;

public class FlexArrayValue extends ArrayValue {
  private long swigCPtr;

  public FlexArrayValue(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGFlexArrayValueUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(FlexArrayValue obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected FlexArrayValue() {
    this(0, false);
  }

  public void delete() {
  }

  public void appendValue(Value v) {
    swigjavaJNI.FlexArrayValue_appendValue(swigCPtr, Value.getCPtr(v));
  }

  public String getIthString2(int index) {
    return swigjavaJNI.FlexArrayValue_getIthString2(swigCPtr, index);
  }

  public void appendString(String str) {
    swigjavaJNI.FlexArrayValue_appendString(swigCPtr, str);
  }

}
