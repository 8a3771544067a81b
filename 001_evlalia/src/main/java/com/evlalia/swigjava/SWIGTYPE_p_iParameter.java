/*
 * Opaque holder for a native parameter pointer; getCPtr returns the stored value, or 0 for null.
 */
package com.evlalia.swigjava;

public class SWIGTYPE_p_iParameter {
  private long swigCPtr;

  protected SWIGTYPE_p_iParameter(long cPtr, boolean bFutureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_iParameter() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_iParameter obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
