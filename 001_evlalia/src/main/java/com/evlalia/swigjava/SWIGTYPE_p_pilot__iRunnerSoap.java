/*
 * Opaque holder for a native pointer of this type with no methods; getCPtr returns the stored
 * value, or 0 for null.
 */
package com.evlalia.swigjava;

public class SWIGTYPE_p_pilot__iRunnerSoap {
  private long swigCPtr;

  protected SWIGTYPE_p_pilot__iRunnerSoap(long cPtr, boolean bFutureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_pilot__iRunnerSoap() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_pilot__iRunnerSoap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
