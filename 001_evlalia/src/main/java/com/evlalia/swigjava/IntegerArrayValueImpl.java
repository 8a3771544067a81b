/*
 * Wraps a native array of ints whose elements are changed and read only through swigjavaJNI calls
 * on the stored pointer. The constructor gives ArrayValue an upcast pointer and keeps the original
 * for these calls.
 */
package com.evlalia.swigjava;

public class IntegerArrayValueImpl extends ArrayValue {
  private long swigCPtr;

  public IntegerArrayValueImpl(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGIntegerArrayValueImplUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IntegerArrayValueImpl obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected IntegerArrayValueImpl() {
    this(0, false);
  }

  public void delete() {
  }

  public void append(int value) {
    swigjavaJNI.IntegerArrayValueImpl_append(swigCPtr, value);
  }

  public void remove(int index) {
    swigjavaJNI.IntegerArrayValueImpl_remove(swigCPtr, index);
  }

  public void clear() {
    swigjavaJNI.IntegerArrayValueImpl_clear(swigCPtr);
  }

  public int getSize() {
    return swigjavaJNI.IntegerArrayValueImpl_getSize(swigCPtr);
  }

  public void resize(int s) {
    swigjavaJNI.IntegerArrayValueImpl_resize(swigCPtr, s);
  }

  public SWIGTYPE_p_int getBuffer() {
    long cPtr = swigjavaJNI.IntegerArrayValueImpl_getBuffer(swigCPtr);
    // A zero pointer maps to null; any other pointer is wrapped with false as the memory-own flag.
    return (cPtr == 0) ? null : new SWIGTYPE_p_int(cPtr, false);
  }

}
