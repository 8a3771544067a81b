/*
 * Opaque holder for a native pointer of this type; getCPtr returns the stored value, or 0 for a
 * null wrapper.
 */
package com.evlalia.swigjava;

public class SWIGTYPE_p_pilot__Double {
  private long swigCPtr;

  protected SWIGTYPE_p_pilot__Double(long cPtr, boolean bFutureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_pilot__Double() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_pilot__Double obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
