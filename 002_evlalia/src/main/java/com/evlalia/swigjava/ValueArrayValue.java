package com.evlalia.swigjava;

public class ValueArrayValue extends ArrayValue {
  private long swigCPtr;

  public ValueArrayValue(long cPtr, boolean cMemoryOwn)
  {
    super(swigjavaJNI.SWIGValueArrayValueUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(ValueArrayValue obj)
  {
    return obj == null ? 0L : obj.swigCPtr;
  }

  protected ValueArrayValue()
  {
    this(0L, false);
  }

  public void delete() {
  }

  public String getHomogeneousItemTag() {
    return swigjavaJNI.ValueArrayValue_getHomogeneousItemTag(this.swigCPtr);
  }

  public Value getIthValue(int i) {
    long cPtr = swigjavaJNI.ValueArrayValue_getIthValue(this.swigCPtr, i);
    // Each element is rewrapped through ValueFactory, so its Java class follows its own tag; a
    // zero pointer yields null.
    // Returns null for a 0 address. The item wrapper does not own its memory.
    return cPtr == 0L ? null : Value.ValueFactory(cPtr);
  }

  public void appendValue(Value v) {
    // A null v is passed on as the zero pointer.
    swigjavaJNI.ValueArrayValue_appendValue(this.swigCPtr, Value.getCPtr(v));
  }

  public void setValueArray(ValueArrayValue other) {
    swigjavaJNI.ValueArrayValue_setValueArray(this.swigCPtr, getCPtr(other));
  }
}
