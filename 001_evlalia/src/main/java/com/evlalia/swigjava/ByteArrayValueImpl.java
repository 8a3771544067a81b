/*
 * Wraps a native byte array value. Append, remove, clear, resize and size queries each forward the
 * stored pointer to a native call. The constructor gives ArrayValue an upcast of the same pointer,
 * so both refer to one native object.
 */
package com.evlalia.swigjava;

public class ByteArrayValueImpl extends ArrayValue {
  private long swigCPtr;

  public ByteArrayValueImpl(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGByteArrayValueImplUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ByteArrayValueImpl obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected ByteArrayValueImpl() {
    this(0, false);
  }

  public void delete() {
  }

  public void append(byte val) {
    swigjavaJNI.ByteArrayValueImpl_append(swigCPtr, val);
  }

  public void remove(int index) {
    swigjavaJNI.ByteArrayValueImpl_remove(swigCPtr, index);
  }

  public void clear() {
    swigjavaJNI.ByteArrayValueImpl_clear(swigCPtr);
  }

  public int getSize() {
    return swigjavaJNI.ByteArrayValueImpl_getSize(swigCPtr);
  }

  public void resize(int size) {
    swigjavaJNI.ByteArrayValueImpl_resize(swigCPtr, size);
  }

  public SWIGTYPE_p_byte getBuffer() {
    long cPtr = swigjavaJNI.ByteArrayValueImpl_getBuffer(swigCPtr);
    // A zero pointer from the native side yields null instead of a wrapper.
    return (cPtr == 0) ? null : new SWIGTYPE_p_byte(cPtr, false);
  }

}
