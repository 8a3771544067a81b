package com.evlalia.swigjava;

/**
 * Native flag set; each flag is addressed by an int.
 */
public class MetaDataFlags
{
  private long swigCPtr;

  protected boolean swigCMemOwn;

  public MetaDataFlags(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(MetaDataFlags obj) {
    // A null wrapper maps to the native null handle 0, so an absent object can be passed straight
    // into a native call.
    return obj == null ? 0L : obj.swigCPtr;
  }

  /**
   * Frees the native object when this wrapper owns it, as the no-argument constructor's does.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigjavaJNI.delete_MetaDataFlags(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void clear() {
    swigjavaJNI.MetaDataFlags_clear(this.swigCPtr);
  }

  public boolean isEmpty() {
    return swigjavaJNI.MetaDataFlags_isEmpty(this.swigCPtr);
  }

  public boolean getFlag(int flag)
  {
    return swigjavaJNI.MetaDataFlags_getFlag(this.swigCPtr, flag);
  }

  public void setFlag(int flag)
  {
    swigjavaJNI.MetaDataFlags_setFlag(this.swigCPtr, flag);
  }

  public void removeFlag(int flag)
  {
    swigjavaJNI.MetaDataFlags_removeFlag(this.swigCPtr, flag);
  }

  /**
   * Takes a whole flags value at once, unlike setFlag and removeFlag, which take one flag.
   */
  public void resetFlags(int flags) {
    swigjavaJNI.MetaDataFlags_resetFlags__SWIG_0(this.swigCPtr, flags);
  }

  public void resetFlags()
  {
    swigjavaJNI.MetaDataFlags_resetFlags__SWIG_1(this.swigCPtr);
  }

  /**
   * Allocates a new native object and marks this wrapper as its owner through swigCMemOwn.
   * Unlike the other wrappers here, this creates the native object itself and marks the wrapper as
   * its owner.
   */
  public MetaDataFlags() {
    this(swigjavaJNI.new_MetaDataFlags(), true);
  }
}
