/*
 * Opaque holder for a native byte output stream pointer; getCPtr returns the stored value, or 0
 * for a null wrapper.
 */
package com.evlalia.swigjava;

public class SWIGTYPE_p_pilot__iByteOutputStream {
  private long swigCPtr;

  protected SWIGTYPE_p_pilot__iByteOutputStream(long cPtr, boolean bFutureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_pilot__iByteOutputStream() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_pilot__iByteOutputStream obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
