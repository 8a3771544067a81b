package com.evlalia.swigjava;

/**
 * Native n-dimensional array of values. Elements are addressed by a native index array, or by
 * plain ints through the 2D and 3D methods.
 */
public class NDimensionalValueArrayValue extends NDimensionalArrayValue {
  private long swigCPtr;

  public NDimensionalValueArrayValue(long cPtr, boolean cMemoryOwn) {
    // The superclass keeps the address upcast to NDimensionalArrayValue; swigCPtr keeps the
    // original for calls made here.
    super(swigjavaJNI.SWIGNDimensionalValueArrayValueUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(NDimensionalValueArrayValue obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected NDimensionalValueArrayValue() {
    this(0, false);
  }

  public void delete() {
  }

  public int getSize() {
    return swigjavaJNI.NDimensionalValueArrayValue_getSize(swigCPtr);
  }

  public void clear() {
    swigjavaJNI.NDimensionalValueArrayValue_clear(swigCPtr);
  }

  public void setDimensions(SWIGTYPE_p_ArrayTuint_t indexes) {
    swigjavaJNI.NDimensionalValueArrayValue_setDimensions(swigCPtr, SWIGTYPE_p_ArrayTuint_t.getCPtr(indexes));
  }

  public SWIGTYPE_p_pilot__Double getDoubleAt(SWIGTYPE_p_ArrayTuint_t indexes) {
    // The returned wrapper is marked as owning its native address, and it is created even when
    // that address is zero.
    return new SWIGTYPE_p_pilot__Double(swigjavaJNI.NDimensionalValueArrayValue_getDoubleAt(swigCPtr, SWIGTYPE_p_ArrayTuint_t.getCPtr(indexes)), true);
  }

  public int getIntegerAt(SWIGTYPE_p_ArrayTuint_t indexes) {
    return swigjavaJNI.NDimensionalValueArrayValue_getIntegerAt(swigCPtr, SWIGTYPE_p_ArrayTuint_t.getCPtr(indexes));
  }

  public boolean getBooleanAt(SWIGTYPE_p_ArrayTuint_t indexes) {
    return swigjavaJNI.NDimensionalValueArrayValue_getBooleanAt(swigCPtr, SWIGTYPE_p_ArrayTuint_t.getCPtr(indexes));
  }

  public void getStringAt(String value, SWIGTYPE_p_ArrayTuint_t indexes) {
    swigjavaJNI.NDimensionalValueArrayValue_getStringAt(swigCPtr, value, SWIGTYPE_p_ArrayTuint_t.getCPtr(indexes));
  }

  /**
   * Fills a Value passed in by the caller; the overload below fills an ObjPtr holder instead.
   */
  public void getValueAt(Value value, SWIGTYPE_p_ArrayTuint_t indexes) {
    swigjavaJNI.NDimensionalValueArrayValue_getValueAt__SWIG_0(swigCPtr, Value.getCPtr(value), SWIGTYPE_p_ArrayTuint_t.getCPtr(indexes));
  }

  public void getValueAt(SWIGTYPE_p_ObjPtrTValue_t val, SWIGTYPE_p_ArrayTuint_t indexes) {
    swigjavaJNI.NDimensionalValueArrayValue_getValueAt__SWIG_1(swigCPtr, SWIGTYPE_p_ObjPtrTValue_t.getCPtr(val), SWIGTYPE_p_ArrayTuint_t.getCPtr(indexes));
  }

  /**
   * The element is written through d, which is passed by address; the boolean comes straight from
   * the native call. The other find methods follow the same pattern.
   */
  public boolean findDoubleAt(SWIGTYPE_p_pilot__Double d, SWIGTYPE_p_ArrayTuint_t indexes) {
    return swigjavaJNI.NDimensionalValueArrayValue_findDoubleAt(swigCPtr, SWIGTYPE_p_pilot__Double.getCPtr(d), SWIGTYPE_p_ArrayTuint_t.getCPtr(indexes));
  }

  public boolean findIntegerAt(SWIGTYPE_p_int i, SWIGTYPE_p_ArrayTuint_t indexes) {
    return swigjavaJNI.NDimensionalValueArrayValue_findIntegerAt(swigCPtr, SWIGTYPE_p_int.getCPtr(i), SWIGTYPE_p_ArrayTuint_t.getCPtr(indexes));
  }

  public boolean findBooleanAt(SWIGTYPE_p_bool b, SWIGTYPE_p_ArrayTuint_t indexes) {
    return swigjavaJNI.NDimensionalValueArrayValue_findBooleanAt(swigCPtr, SWIGTYPE_p_bool.getCPtr(b), SWIGTYPE_p_ArrayTuint_t.getCPtr(indexes));
  }

  public boolean findStringAt(String value, SWIGTYPE_p_ArrayTuint_t indexes) {
    return swigjavaJNI.NDimensionalValueArrayValue_findStringAt(swigCPtr, value, SWIGTYPE_p_ArrayTuint_t.getCPtr(indexes));
  }

  public Value findValueAt(SWIGTYPE_p_ArrayTuint_t indexes) {
    long cPtr = swigjavaJNI.NDimensionalValueArrayValue_findValueAt(swigCPtr, SWIGTYPE_p_ArrayTuint_t.getCPtr(indexes));
    // The found value is wrapped without ownership; a zero address yields null.
    return (cPtr == 0) ? null : new Value(cPtr, false);
  }

  public void setValueAt(SWIGTYPE_p_ArrayTuint_t indexes, Value val) {
    // A null val is passed to native code as address 0.
    swigjavaJNI.NDimensionalValueArrayValue_setValueAt(swigCPtr, SWIGTYPE_p_ArrayTuint_t.getCPtr(indexes), Value.getCPtr(val));
  }

  public boolean dump(String fill, int flags) {
    return swigjavaJNI.NDimensionalValueArrayValue_dump__SWIG_0(swigCPtr, fill, flags);
  }

  /**
   * Same as the overload above, with the flags argument left out.
   */
  public boolean dump(String fill) {
    return swigjavaJNI.NDimensionalValueArrayValue_dump__SWIG_1(swigCPtr, fill);
  }

  public void getFirstElementClassTag(String classTag) {
    swigjavaJNI.NDimensionalValueArrayValue_getFirstElementClassTag(swigCPtr, classTag);
  }

  public int getNumDimensions() {
    return swigjavaJNI.NDimensionalValueArrayValue_getNumDimensions(swigCPtr);
  }

  public int findDimensionSize(int dimension) {
    return swigjavaJNI.NDimensionalValueArrayValue_findDimensionSize(swigCPtr, dimension);
  }

  /**
   * Shortcut for two dimensions: the indexes are plain ints, so no native index array needs to be
   * built.
   */
  public String findStringAt2D(int i, int j) {
    return swigjavaJNI.NDimensionalValueArrayValue_findStringAt2D(swigCPtr, i, j);
  }

  public String findStringAt3D(int i, int j, int k) {
    return swigjavaJNI.NDimensionalValueArrayValue_findStringAt3D(swigCPtr, i, j, k);
  }

  public void setStringAt2D(String str, int i, int j) {
    swigjavaJNI.NDimensionalValueArrayValue_setStringAt2D(swigCPtr, str, i, j);
  }

  public void setStringAt3D(String str, int i, int j, int k) {
    swigjavaJNI.NDimensionalValueArrayValue_setStringAt3D(swigCPtr, str, i, j, k);
  }

  /**
   * Shapes the array as nx by ny from plain ints, without a native index array.
   */
  public void setDimensions2D(int nx, int ny) {
    swigjavaJNI.NDimensionalValueArrayValue_setDimensions2D(swigCPtr, nx, ny);
  }

  public void setDimensions3D(int nx, int ny, int nz) {
    swigjavaJNI.NDimensionalValueArrayValue_setDimensions3D(swigCPtr, nx, ny, nz);
  }

}
