/*
 * Opaque holder for a native pointer of this type; getCPtr returns it, or 0 for null.
 */
package com.evlalia.swigjava;

public class SWIGTYPE_p_bool {
  private long swigCPtr;

  protected SWIGTYPE_p_bool(long cPtr, boolean bFutureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_bool() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_bool obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
