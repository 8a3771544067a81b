/*
 * Holds a bare native pointer as an opaque handle; the second constructor argument is ignored, and
 * getCPtr maps null to 0L.
 */
package com.evlalia.swigjava;

public class SWIGTYPE_p_pilot__iMetaData
{
  private long swigCPtr;

  protected SWIGTYPE_p_pilot__iMetaData(long cPtr, boolean bFutureUse)
  {
    this.swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_pilot__iMetaData()
  {
    this.swigCPtr = 0L;
  }

  protected static long getCPtr(SWIGTYPE_p_pilot__iMetaData obj) {
    return obj == null ? 0L : obj.swigCPtr;
  }
}
