/*
 * Opaque holder for a native string pointer; getCPtr returns the stored value, or 0 for a null
 * wrapper.
 */
package com.evlalia.swigjava;

public class SWIGTYPE_p_String {
  private long swigCPtr;

  protected SWIGTYPE_p_String(long cPtr, boolean bFutureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_String() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_String obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
