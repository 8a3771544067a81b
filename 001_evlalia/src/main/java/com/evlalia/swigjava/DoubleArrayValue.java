package com.evlalia.swigjava;

public class DoubleArrayValue extends DoubleArrayValueImpl {
  private long swigCPtr;

  public DoubleArrayValue(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGDoubleArrayValueUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(DoubleArrayValue obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected DoubleArrayValue() {
    this(0, false);
  }

  public void delete() {
  }

  /**
   * Calls the same native function as ArrayValue.getDoubleArray, but with this level's pointer
   * instead of the ArrayValue-cast one.
   */
  public double[] getDoubleArray() {
    return swigjavaJNI.getDoubleArray(swigCPtr);
  }

  public void setDoubleArray(double[] value) {
    swigjavaJNI.setDoubleArray(swigCPtr, value);
  }

  /**
   * The index goes to native without a Java range check.
   */
  public double getIthDouble2(int i) {
    return swigjavaJNI.DoubleArrayValue_getIthDouble2(swigCPtr, i);
  }

  public void appendDouble(double val) {
    swigjavaJNI.DoubleArrayValue_appendDouble(swigCPtr, val);
  }

}
