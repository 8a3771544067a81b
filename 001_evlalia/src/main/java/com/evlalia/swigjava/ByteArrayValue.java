/*
 * Adds whole-array transfer to the byte array wrapper: one native call moves an entire Java byte[]
 * in or out, rather than element by element through append.
 */
package com.evlalia.swigjava;

public class ByteArrayValue extends ByteArrayValueImpl {
  private long swigCPtr;

  public ByteArrayValue(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGByteArrayValueUpcast(cPtr), cMemoryOwn);
    // Keeps the underived pointer for its own calls, while the parent receives the upcast one.
    swigCPtr = cPtr;
  }

  public static long getCPtr(ByteArrayValue obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected ByteArrayValue() {
    this(0, false);
  }

  public void delete() {
  }

  public byte[] getByteArray() {
    return swigjavaJNI.getByteArray(swigCPtr);
  }

  public void setByteArray(byte[] bytes) {
    swigjavaJNI.setByteArray(swigCPtr, bytes);
  }

}
