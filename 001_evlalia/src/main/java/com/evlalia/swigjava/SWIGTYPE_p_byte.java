/*
 * Opaque holder for a native pointer of this type; getCPtr returns it, or 0 for null.
 */
package com.evlalia.swigjava;

public class SWIGTYPE_p_byte {
  private long swigCPtr;

  protected SWIGTYPE_p_byte(long cPtr, boolean bFutureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_byte() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_byte obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
