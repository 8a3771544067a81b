/*
 * Exposes a native string array value's editing calls: append, remove by index, clear, resize and
 * getSize. Each call passes the stored pointer to the native side, and ArrayValue gets the upcast
 * pointer.
 */
package com.evlalia.swigjava;

public class StringArrayValueImpl extends ArrayValue {
  private long swigCPtr;

  public StringArrayValueImpl(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGStringArrayValueImplUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(StringArrayValueImpl obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected StringArrayValueImpl() {
    this(0, false);
  }

  public void delete() {
  }


  public void append(String value) {
    swigjavaJNI.StringArrayValueImpl_append(swigCPtr, value);
  }

  public void remove(int index) {
    swigjavaJNI.StringArrayValueImpl_remove(swigCPtr, index);
  }

  public void clear() {
    swigjavaJNI.StringArrayValueImpl_clear(swigCPtr);
  }

  public int getSize() {
    return swigjavaJNI.StringArrayValueImpl_getSize(swigCPtr);
  }

  public void resize(int s) {
    swigjavaJNI.StringArrayValueImpl_resize(swigCPtr, s);
  }

  public SWIGTYPE_p_String getBuffer() {
    long cPtr = swigjavaJNI.StringArrayValueImpl_getBuffer(swigCPtr);
    // The native buffer pointer is wrapped in an opaque SWIGTYPE_p_String built with false as its
    // flag, and null is returned when that pointer is 0.
    return (cPtr == 0) ? null : new SWIGTYPE_p_String(cPtr, false);
  }

}
