/*
 * Wraps a native null array value: the constructor hands an upcast pointer to ArrayValue and keeps
 * the raw one, which getSize passes to the native side.
 */
package com.evlalia.swigjava;

public class NullArrayValue extends ArrayValue {
  private long swigCPtr;

  public NullArrayValue(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGNullArrayValueUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(NullArrayValue obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected NullArrayValue() {
    this(0, false);
  }

  public void delete() {
  }


  public int getSize() {
    return swigjavaJNI.NullArrayValue_getSize(swigCPtr);
  }

}
