/*
 * Holds a native pointer and an ownership flag exactly as given, and getClassTag asks the native
 * side for a tag string through that pointer.
 */
package com.evlalia.swigjava;

public class PilotObject {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public PilotObject(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(PilotObject obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected PilotObject() {
    this(0, false);
  }

  public void delete() {
  }


  public String getClassTag() {
    return swigjavaJNI.PilotObject_getClassTag(swigCPtr);
  }

}
