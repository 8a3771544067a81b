/*
 * Wraps a native checksum object by its pointer and passes that pointer to JNI calls that feed it
 * strings, read the checksum or reset it.
 */
package com.evlalia.swigjava;

public  class vcChecksum {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public vcChecksum(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(vcChecksum obj) {
    // A null wrapper yields pointer 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void delete() {
  }

  public vcChecksum() {
    this(swigjavaJNI.new_vcChecksum(), true);
  }

  public void addString(String pStr) {
    swigjavaJNI.vcChecksum_addString(swigCPtr, pStr);
  }

  public String getChecksum() {
    return swigjavaJNI.vcChecksum_getChecksum(swigCPtr);
  }

  public void reset() {
    swigjavaJNI.vcChecksum_reset(swigCPtr);
  }

  public static vcChecksum makeNewVcChecksum() {
    long cPtr = swigjavaJNI.vcChecksum_makeNewVcChecksum();
    // A zero pointer returns null; otherwise the wrapper is marked as not owning the native
    // memory.
    return (cPtr == 0) ? null : new vcChecksum(cPtr, false);
  }

  public void release() {
    swigjavaJNI.vcChecksum_release(swigCPtr);
  }

}
