package com.evlalia.swigjava;

/**
 * Each wrapper level keeps its own native pointer, because the base-class address handed to super
 * can differ from the derived one.
 */
public class ArrayValue extends Value {
  private long swigCPtr;

  public ArrayValue(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGArrayValueUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Null maps to pointer 0, which is what native calls receive for a missing object.
   */
  public static long getCPtr(ArrayValue obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected ArrayValue() {
    this(0, false);
  }

  /**
   * Frees nothing; the native object's lifetime is not managed from here.
   */
  public void delete() {
  }

  public String[] getStringArray() {
    return swigjavaJNI.getStringArray(swigCPtr);
  }

  public void setStringArray(String[] value) {
    swigjavaJNI.setStringArray(swigCPtr, value);
  }

  public double[] getDoubleArray() {
    return swigjavaJNI.getDoubleArray(swigCPtr);
  }

  public void setDoubleArray(double[] value) {
    swigjavaJNI.setDoubleArray(swigCPtr, value);
  }

  public void remove(long position) {
    swigjavaJNI.ArrayValue_remove(swigCPtr, position);
  }

  public void clear() {
    swigjavaJNI.ArrayValue_clear(swigCPtr);
  }

  public void resize(int size) {
    swigjavaJNI.ArrayValue_resize(swigCPtr, size);
  }

  /**
   * A null value is passed to native as pointer 0.
   */
  public void appendValue(Value value) {
    swigjavaJNI.ArrayValue_appendValue(swigCPtr, Value.getCPtr(value));
  }

  public void insertValue(int i, Value val) {
    swigjavaJNI.ArrayValue_insertValue(swigCPtr, i, Value.getCPtr(val));
  }

  public String getIthString2(int i) {
    return swigjavaJNI.ArrayValue_getIthString2(swigCPtr, i);
  }

}
