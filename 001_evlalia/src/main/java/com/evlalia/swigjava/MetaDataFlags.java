package com.evlalia.swigjava;

/**
 * Native flag set; each flag is addressed by an int.
 */
public class MetaDataFlags {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public MetaDataFlags(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(MetaDataFlags obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void delete() {
  }

  public void clear() {
    swigjavaJNI.MetaDataFlags_clear(swigCPtr);
  }

  public boolean getFlag(int flag) {
    return swigjavaJNI.MetaDataFlags_getFlag(swigCPtr, flag);
  }

  public void setFlag(int flag) {
    swigjavaJNI.MetaDataFlags_setFlag(swigCPtr, flag);
  }

  public void removeFlag(int flag) {
    swigjavaJNI.MetaDataFlags_removeFlag(swigCPtr, flag);
  }

  /**
   * Takes a whole flags value at once, unlike setFlag and removeFlag, which take one flag.
   */
  public void resetFlags(int flags) {
    swigjavaJNI.MetaDataFlags_resetFlags__SWIG_0(swigCPtr, flags);
  }

  public void resetFlags() {
    swigjavaJNI.MetaDataFlags_resetFlags__SWIG_1(swigCPtr);
  }

  /**
   * Unlike the other wrappers here, this creates the native object itself and marks the wrapper as
   * its owner.
   */
  public MetaDataFlags() {
    this(swigjavaJNI.new_MetaDataFlags(), true);
  }

}
