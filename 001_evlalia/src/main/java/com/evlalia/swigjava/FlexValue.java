/*
 * Wraps a native flexible value; setString stores the string on the native side and wraps the
 * pointer that call returns in a new FlexValue whose own flag is false.
 */
package com.evlalia.swigjava;

public class FlexValue extends Value {
  private long swigCPtr;

  public FlexValue(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGFlexValueUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(FlexValue obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected FlexValue() {
    this(0, false);
  }

  public void delete() {
  }

  public FlexValue setString(String value) {
    return new FlexValue(swigjavaJNI.FlexValue_setString(swigCPtr, value), false);
  }

}
