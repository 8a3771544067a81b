package com.evlalia.swigjava;

public class ValueArrayValue extends ArrayValue {
  private long swigCPtr;

  public ValueArrayValue(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGValueArrayValueUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ValueArrayValue obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected ValueArrayValue() {
    this(0, false);
  }

  public void delete() {
  }

  /**
   * Value.ValueFactory compares this tag with the scalar tags to pick a typed array wrapper.
   */
  public String getHomogeneousItemTag() {
    return swigjavaJNI.ValueArrayValue_getHomogeneousItemTag(swigCPtr);
  }

  public Value getIthValue(int index) {
    long cPtr = swigjavaJNI.ValueArrayValue_getIthValue(swigCPtr, index);
    // Returns null for a 0 address. The item wrapper does not own its memory.
    return (cPtr == 0) ? null : new Value(cPtr, false);
  }

  public void appendValue(Value val) {
    swigjavaJNI.ValueArrayValue_appendValue(swigCPtr, Value.getCPtr(val));
  }

}
