/*
 * Opaque holder for a native pointer to an array of strings; getCPtr returns the stored value, or
 * 0 for a null wrapper.
 */
package com.evlalia.swigjava;

public class SWIGTYPE_p_pilot__ArrayTpilot__String_t {
  private long swigCPtr;

  protected SWIGTYPE_p_pilot__ArrayTpilot__String_t(long cPtr, boolean bFutureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_pilot__ArrayTpilot__String_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_pilot__ArrayTpilot__String_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
