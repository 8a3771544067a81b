/*
 * Wraps a native multi-dimensional array value: the constructor gives Value an upcast pointer and
 * keeps the original, and getCPtr returns it, or 0 for null.
 */
package com.evlalia.swigjava;

public class NDimensionalArrayValue extends Value {
  private long swigCPtr;

  public NDimensionalArrayValue(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGNDimensionalArrayValueUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(NDimensionalArrayValue obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected NDimensionalArrayValue() {
    this(0, false);
  }

  public void delete() {
  }

}
