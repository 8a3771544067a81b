/*
 * Opaque holder for a native pointer of this type with no methods of its own; getCPtr returns the
 * stored value, or 0 for null.
 */
package com.evlalia.swigjava;

public class SWIGTYPE_p_ArrayTPtrTiGroupParameter_t_t {
  private long swigCPtr;

  protected SWIGTYPE_p_ArrayTPtrTiGroupParameter_t_t(long cPtr, boolean bFutureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_ArrayTPtrTiGroupParameter_t_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_ArrayTPtrTiGroupParameter_t_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
