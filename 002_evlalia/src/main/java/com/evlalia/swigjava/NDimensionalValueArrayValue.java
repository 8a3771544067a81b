/*
 * Wraps a native n-dimensional array of values so Java code can size it and read, search and write
 * its elements. Each method passes the kept pointer swigCPtr to a static swigjavaJNI entry point,
 * along with the native pointer of each wrapper argument, taken through that wrapper's getCPtr
 * helper. No element data is stored on the Java side. Indexes come either as an ArrayTuint wrapper
 * or, in the 2D and 3D variants, as plain ints. Lookups that return a Value give null when the
 * native side returns a zero pointer.
 */
package com.evlalia.swigjava;

public class NDimensionalValueArrayValue extends NDimensionalArrayValue
{
  /**
   * Pointer in this class's own native type, used for every call made from this class; the base
   * class is given the upcast form instead.
   */
  private long swigCPtr;

  public NDimensionalValueArrayValue(long cPtr, boolean cMemoryOwn)
  {
    // SWIGNDimensionalValueArrayValueUpcast converts the pointer before it reaches
    // NDimensionalArrayValue, so inherited methods work on the base view while this class keeps
    // the unconverted cPtr.
    super(swigjavaJNI.SWIGNDimensionalValueArrayValueUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(NDimensionalValueArrayValue obj) {
    // A null wrapper maps to 0L, so a caller gets a zero pointer rather than a
    // NullPointerException.
    return obj == null ? 0L : obj.swigCPtr;
  }

  protected NDimensionalValueArrayValue() {
    // Wraps no native object (pointer 0L) and does not own one.
    this(0L, false);
  }

  @Override
  public void delete()
  {
  }

  @Override
  public int getSize() {
    // Overrides the base method so the size is asked of the native side through this class's own
    // pointer, not the upcast one.
    return swigjavaJNI.NDimensionalValueArrayValue_getSize(this.swigCPtr);
  }

  public void clear() {
    swigjavaJNI.NDimensionalValueArrayValue_clear(this.swigCPtr);
  }

  public void setDimensions(SWIGTYPE_p_ArrayTuint_t dimensions) {
    // The dimensions reach the native side only as the ArrayTuint wrapper's native pointer.
    swigjavaJNI.NDimensionalValueArrayValue_setDimensions(this.swigCPtr, SWIGTYPE_p_ArrayTuint_t.getCPtr(dimensions));
  }

  public SWIGTYPE_p_pilot__Double getDoubleAt(SWIGTYPE_p_ArrayTuint_t indexes) {
    // The native pointer that comes back is wrapped with true as the second constructor argument.
    return new SWIGTYPE_p_pilot__Double(swigjavaJNI.NDimensionalValueArrayValue_getDoubleAt(this.swigCPtr, SWIGTYPE_p_ArrayTuint_t.getCPtr(indexes)), true);
  }

  public int getIntegerAt(SWIGTYPE_p_ArrayTuint_t indexes) {
    return swigjavaJNI.NDimensionalValueArrayValue_getIntegerAt(this.swigCPtr, SWIGTYPE_p_ArrayTuint_t.getCPtr(indexes));
  }

  public boolean getBooleanAt(SWIGTYPE_p_ArrayTuint_t indexes) {
    return swigjavaJNI.NDimensionalValueArrayValue_getBooleanAt(this.swigCPtr, SWIGTYPE_p_ArrayTuint_t.getCPtr(indexes));
  }

  public void getStringAt(SWIGTYPE_p_String returnVal, SWIGTYPE_p_ArrayTuint_t indexes) {
    swigjavaJNI.NDimensionalValueArrayValue_getStringAt(this.swigCPtr, SWIGTYPE_p_String.getCPtr(returnVal), SWIGTYPE_p_ArrayTuint_t.getCPtr(indexes));
  }

  /**
   * Fills a Value passed in by the caller; the overload below fills an ObjPtr holder instead.
   * This overload and the next call separate native entry points, chosen by the Java type of the
   * first argument.
   */
  public void getValueAt(Value returnVal, SWIGTYPE_p_ArrayTuint_t indexes) {
    swigjavaJNI.NDimensionalValueArrayValue_getValueAt__SWIG_0(this.swigCPtr, Value.getCPtr(returnVal), SWIGTYPE_p_ArrayTuint_t.getCPtr(indexes));
  }

  public void getValueAt(SWIGTYPE_p_ObjPtrTValue_t val, SWIGTYPE_p_ArrayTuint_t indexes) {
    swigjavaJNI.NDimensionalValueArrayValue_getValueAt__SWIG_1(this.swigCPtr, SWIGTYPE_p_ObjPtrTValue_t.getCPtr(val), SWIGTYPE_p_ArrayTuint_t.getCPtr(indexes));
  }

  public boolean findDoubleAt(SWIGTYPE_p_pilot__Double val, SWIGTYPE_p_ArrayTuint_t indexes) {
    // The boolean result comes straight from the native call; the holder val is passed only by its
    // native pointer.
    return swigjavaJNI.NDimensionalValueArrayValue_findDoubleAt(this.swigCPtr, SWIGTYPE_p_pilot__Double.getCPtr(val), SWIGTYPE_p_ArrayTuint_t.getCPtr(indexes));
  }

  public boolean findIntegerAt(SWIGTYPE_p_int val, SWIGTYPE_p_ArrayTuint_t indexes) {
    return swigjavaJNI.NDimensionalValueArrayValue_findIntegerAt(this.swigCPtr, SWIGTYPE_p_int.getCPtr(val), SWIGTYPE_p_ArrayTuint_t.getCPtr(indexes));
  }

  public boolean findBooleanAt(SWIGTYPE_p_bool val, SWIGTYPE_p_ArrayTuint_t indexes) {
    return swigjavaJNI.NDimensionalValueArrayValue_findBooleanAt(this.swigCPtr, SWIGTYPE_p_bool.getCPtr(val), SWIGTYPE_p_ArrayTuint_t.getCPtr(indexes));
  }

  public boolean findStringAt(SWIGTYPE_p_String returnVal, SWIGTYPE_p_ArrayTuint_t indexes) {
    return swigjavaJNI.NDimensionalValueArrayValue_findStringAt(this.swigCPtr, SWIGTYPE_p_String.getCPtr(returnVal), SWIGTYPE_p_ArrayTuint_t.getCPtr(indexes));
  }

  public Value findValueAt(SWIGTYPE_p_ArrayTuint_t indexes) {
    // Zero means the native lookup found nothing to return.
    long cPtr = swigjavaJNI.NDimensionalValueArrayValue_findValueAt(this.swigCPtr, SWIGTYPE_p_ArrayTuint_t.getCPtr(indexes));
    // A zero pointer becomes null; any other pointer is handed to Value.ValueFactory to build the
    // Java object.
    return cPtr == 0L ? null : Value.ValueFactory(cPtr);
  }

  public void setValueAt(SWIGTYPE_p_ArrayTuint_t indexes, Value objValuePtr) {
    // Only the native pointer of objValuePtr, taken through Value.getCPtr, crosses to the native
    // side.
    swigjavaJNI.NDimensionalValueArrayValue_setValueAt(this.swigCPtr, SWIGTYPE_p_ArrayTuint_t.getCPtr(indexes), Value.getCPtr(objValuePtr));
  }

  public boolean dump(SWIGTYPE_p_String listName, int flags) {
    return swigjavaJNI.NDimensionalValueArrayValue_dump__SWIG_0(this.swigCPtr, SWIGTYPE_p_String.getCPtr(listName), flags);
  }

  /**
   * Same as the overload above, with the flags argument left out.
   * Calls its own native entry point instead of passing default flags from Java.
   */
  public boolean dump(SWIGTYPE_p_String listName)
  {
    return swigjavaJNI.NDimensionalValueArrayValue_dump__SWIG_1(this.swigCPtr, SWIGTYPE_p_String.getCPtr(listName));
  }

  public void getFirstElementClassTag(SWIGTYPE_p_pilot__String rTag) {
    swigjavaJNI.NDimensionalValueArrayValue_getFirstElementClassTag(this.swigCPtr, SWIGTYPE_p_pilot__String.getCPtr(rTag));
  }

  public void GetDelimitedStringRepresentation(SWIGTYPE_p_pilot__String returnStr) {
    swigjavaJNI.NDimensionalValueArrayValue_GetDelimitedStringRepresentation(this.swigCPtr, SWIGTYPE_p_pilot__String.getCPtr(returnStr));
  }

  public String getHomogeneousItemTag() {
    // Returns a Java String directly from the native call, unlike the methods that fill a String
    // holder passed in by the caller.
    return swigjavaJNI.NDimensionalValueArrayValue_getHomogeneousItemTag(this.swigCPtr);
  }

  @Override
  public int getNumDimensions()
  {
    // Overrides the base method so the count is read through this class's own pointer.
    return swigjavaJNI.NDimensionalValueArrayValue_getNumDimensions(this.swigCPtr);
  }

  public int findDimensionSize(int dim)
  {
    // dim is passed on with no range check on the Java side.
    return swigjavaJNI.NDimensionalValueArrayValue_findDimensionSize(this.swigCPtr, dim);
  }

  /**
   * The 2D and 3D variants take indexes as plain ints instead of an ArrayTuint wrapper.
   * Shortcut for two dimensions: the indexes are plain ints, so no native index array needs to be
   * built.
   */
  public String findStringAt2D(int dim1, int dim2)
  {
    return swigjavaJNI.NDimensionalValueArrayValue_findStringAt2D(this.swigCPtr, dim1, dim2);
  }

  public String findStringAt3D(int dim1, int dim2, int dim3)
  {
    // Three-int counterpart of findStringAt2D; the result arrives as a Java String.
    return swigjavaJNI.NDimensionalValueArrayValue_findStringAt3D(this.swigCPtr, dim1, dim2, dim3);
  }

  public void setStringAt2D(String s, int dim1, int dim2)
  {
    // The Java String s is passed straight to the native call, with no String holder needed.
    swigjavaJNI.NDimensionalValueArrayValue_setStringAt2D(this.swigCPtr, s, dim1, dim2);
  }

  public void setStringAt3D(String s, int dim1, int dim2, int dim3)
  {
    swigjavaJNI.NDimensionalValueArrayValue_setStringAt3D(this.swigCPtr, s, dim1, dim2, dim3);
  }

  public Value findValueAt2D(int dim1, int dim2)
  {
    long cPtr = swigjavaJNI.NDimensionalValueArrayValue_findValueAt2D(this.swigCPtr, dim1, dim2);
    // Same zero-to-null rule as findValueAt, with the two indexes given as plain ints.
    return cPtr == 0L ? null : Value.ValueFactory(cPtr);
  }

  public Value findValueAt3D(int dim1, int dim2, int dim3)
  {
    long cPtr = swigjavaJNI.NDimensionalValueArrayValue_findValueAt3D(this.swigCPtr, dim1, dim2, dim3);
    return cPtr == 0L ? null : Value.ValueFactory(cPtr);
  }

  public void setValueAt2D(int dim1, int dim2, Value val)
  {
    // Plain-int counterpart of setValueAt; val crosses only as its native pointer.
    swigjavaJNI.NDimensionalValueArrayValue_setValueAt2D(this.swigCPtr, dim1, dim2, Value.getCPtr(val));
  }

  public void setValueAt3D(int dim1, int dim2, int dim3, Value val)
  {
    swigjavaJNI.NDimensionalValueArrayValue_setValueAt3D(this.swigCPtr, dim1, dim2, dim3, Value.getCPtr(val));
  }

  public void setDimensions2D(int dim1, int dim2)
  {
    // Plain-int counterpart of setDimensions; no ArrayTuint wrapper is built.
    swigjavaJNI.NDimensionalValueArrayValue_setDimensions2D(this.swigCPtr, dim1, dim2);
  }

  public void setDimensions3D(int dim1, int dim2, int dim3)
  {
    swigjavaJNI.NDimensionalValueArrayValue_setDimensions3D(this.swigCPtr, dim1, dim2, dim3);
  }
}
