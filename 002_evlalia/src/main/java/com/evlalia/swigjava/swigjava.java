/*
 * Offers static entry points that turn handles from swigjavaJNI into typed wrappers and manage
 * some native allocations. Lookups keyed by an address string return an iContext, iNode,
 * iDataRecord or ComponentState holder. The static_cast_ methods view a Value handle as one
 * concrete Value subclass, while newInstance and deleteInstance methods create and release values.
 * newboolPointer and newintPointer hand out handles to be read with getboolFromPointer or
 * getintFromPointer and released with deleteboolPointer or deleteintPointer. Every method
 * returning a wrapper maps a zero handle to null and otherwise builds that wrapper with ownership
 * flag false.
 */
package com.evlalia.swigjava;

/**
 * Implementing swigjavaConstants makes any constants it declares reachable through this class name
 * as well.
 */
public class swigjava implements swigjavaConstants {
  /**
   * Has the same shape as getiContextPointer but reaches a different swigjavaJNI method. Both
   * return null when the native call yields 0.
   */
  public static iContext getiContextPointerFromAddress(String address) {
    long cPtr = swigjavaJNI.getiContextPointerFromAddress(address);
    return (cPtr == 0) ? null : new iContext(cPtr, false);
  }

  /**
   * The result is an opaque SWIGTYPE_p_ComponentState wrapper, and the use shown here is as the
   * holder passed to setComponentState.
   */
  public static SWIGTYPE_p_ComponentState getComponentStatePointer(String address) {
    long cPtr = swigjavaJNI.getComponentStatePointer(address);
    return (cPtr == 0) ? null : new SWIGTYPE_p_ComponentState(cPtr, false);
  }

  /**
   * A zero handle for the given address gives null, so callers must check before use.
   */
  public static iDataRecord getiDataRecordPointer(String address) {
    long cPtr = swigjavaJNI.getiDataRecordPointer(address);
    return (cPtr == 0) ? null : new iDataRecord(cPtr, false);
  }

  public static iContext getiContextPointer(String address) {
    long cPtr = swigjavaJNI.getiContextPointer(address);
    return (cPtr == 0) ? null : new iContext(cPtr, false);
  }

  public static iNode getiNodePointer(String address) {
    long cPtr = swigjavaJNI.getiNodePointer(address);
    return (cPtr == 0) ? null : new iNode(cPtr, false);
  }

  /**
   * The wrapper carries ownership flag false, and deleteboolPointer, given the same wrapper, is
   * the release call offered here, so reads through getboolFromPointer belong before it.
   */
  public static SWIGTYPE_p_bool newboolPointer() {
    long cPtr = swigjavaJNI.newboolPointer();
    return (cPtr == 0) ? null : new SWIGTYPE_p_bool(cPtr, false);
  }

  /**
   * Pairs with getintFromPointer for reading and deleteintPointer for release, in the same order
   * as the bool trio.
   */
  public static SWIGTYPE_p_int newintPointer() {
    long cPtr = swigjavaJNI.newintPointer();
    return (cPtr == 0) ? null : new SWIGTYPE_p_int(cPtr, false);
  }

  public static boolean getboolFromPointer(SWIGTYPE_p_bool pointer) {
    return swigjavaJNI.getboolFromPointer(SWIGTYPE_p_bool.getCPtr(pointer));
  }

  public static int getintFromPointer(SWIGTYPE_p_int pointer) {
    return swigjavaJNI.getintFromPointer(SWIGTYPE_p_int.getCPtr(pointer));
  }

  /**
   * Takes the handle via SWIGTYPE_p_bool.getCPtr. The wrapper object itself still exists
   * afterwards, and its handle is the one given to the delete call.
   */
  public static void deleteboolPointer(SWIGTYPE_p_bool pointer) {
    swigjavaJNI.deleteboolPointer(SWIGTYPE_p_bool.getCPtr(pointer));
  }

  public static void deleteintPointer(SWIGTYPE_p_int pointer) {
    swigjavaJNI.deleteintPointer(SWIGTYPE_p_int.getCPtr(pointer));
  }

  /**
   * The Value handle is re-wrapped as an ArrayValue with no type test on the Java side, so the
   * caller must pick the cast that matches the value. A zero result gives null, and every
   * static_cast_ method below follows this pattern with its own target type.
   */
  public static ArrayValue static_cast_ArrayValue(Value val) {
    long cPtr = swigjavaJNI.static_cast_ArrayValue(Value.getCPtr(val));
    return (cPtr == 0) ? null : new ArrayValue(cPtr, false);
  }

  public static NullValue static_cast_NullValue(Value val) {
    long cPtr = swigjavaJNI.static_cast_NullValue(Value.getCPtr(val));
    return (cPtr == 0) ? null : new NullValue(cPtr, false);
  }

  public static BooleanValue static_cast_BooleanValue(Value val) {
    long cPtr = swigjavaJNI.static_cast_BooleanValue(Value.getCPtr(val));
    return (cPtr == 0) ? null : new BooleanValue(cPtr, false);
  }

  public static IntegerValue static_cast_IntegerValue(Value val) {
    long cPtr = swigjavaJNI.static_cast_IntegerValue(Value.getCPtr(val));
    return (cPtr == 0) ? null : new IntegerValue(cPtr, false);
  }

  public static DoubleValue static_cast_DoubleValue(Value val) {
    long cPtr = swigjavaJNI.static_cast_DoubleValue(Value.getCPtr(val));
    return (cPtr == 0) ? null : new DoubleValue(cPtr, false);
  }

  public static StringValue static_cast_StringValue(Value val) {
    long cPtr = swigjavaJNI.static_cast_StringValue(Value.getCPtr(val));
    return (cPtr == 0) ? null : new StringValue(cPtr, false);
  }

  public static FlexValue static_cast_FlexValue(Value val) {
    long cPtr = swigjavaJNI.static_cast_FlexValue(Value.getCPtr(val));
    return (cPtr == 0) ? null : new FlexValue(cPtr, false);
  }

  public static ByteValue static_cast_ByteValue(Value val) {
    long cPtr = swigjavaJNI.static_cast_ByteValue(Value.getCPtr(val));
    return (cPtr == 0) ? null : new ByteValue(cPtr, false);
  }

  public static BitsetValue static_cast_BitsetValue(Value val) {
    long cPtr = swigjavaJNI.static_cast_BitsetValue(Value.getCPtr(val));
    return (cPtr == 0) ? null : new BitsetValue(cPtr, false);
  }

  /**
   * Array casts work the same way: only the wrapper class changes, and the handle passed in is the
   * one from Value.getCPtr.
   */
  public static NullArrayValue static_cast_NullArrayValue(Value val) {
    long cPtr = swigjavaJNI.static_cast_NullArrayValue(Value.getCPtr(val));
    return (cPtr == 0) ? null : new NullArrayValue(cPtr, false);
  }

  public static BooleanArrayValue static_cast_BooleanArrayValue(Value val) {
    long cPtr = swigjavaJNI.static_cast_BooleanArrayValue(Value.getCPtr(val));
    return (cPtr == 0) ? null : new BooleanArrayValue(cPtr, false);
  }

  public static IntegerArrayValue static_cast_IntegerArrayValue(Value val) {
    long cPtr = swigjavaJNI.static_cast_IntegerArrayValue(Value.getCPtr(val));
    return (cPtr == 0) ? null : new IntegerArrayValue(cPtr, false);
  }

  public static DoubleArrayValue static_cast_DoubleArrayValue(Value val) {
    long cPtr = swigjavaJNI.static_cast_DoubleArrayValue(Value.getCPtr(val));
    return (cPtr == 0) ? null : new DoubleArrayValue(cPtr, false);
  }

  public static StringArrayValue static_cast_StringArrayValue(Value val) {
    long cPtr = swigjavaJNI.static_cast_StringArrayValue(Value.getCPtr(val));
    return (cPtr == 0) ? null : new StringArrayValue(cPtr, false);
  }

  public static FlexArrayValue static_cast_FlexArrayValue(Value val) {
    long cPtr = swigjavaJNI.static_cast_FlexArrayValue(Value.getCPtr(val));
    return (cPtr == 0) ? null : new FlexArrayValue(cPtr, false);
  }

  public static ValueArrayValue static_cast_ValueArrayValue(Value val) {
    long cPtr = swigjavaJNI.static_cast_ValueArrayValue(Value.getCPtr(val));
    return (cPtr == 0) ? null : new ValueArrayValue(cPtr, false);
  }

  public static ByteArrayValue static_cast_ByteArrayValue(Value val) {
    long cPtr = swigjavaJNI.static_cast_ByteArrayValue(Value.getCPtr(val));
    return (cPtr == 0) ? null : new ByteArrayValue(cPtr, false);
  }

  public static DateTimeValue static_cast_DateTimeValue(Value val) {
    long cPtr = swigjavaJNI.static_cast_DateTimeValue(Value.getCPtr(val));
    return (cPtr == 0) ? null : new DateTimeValue(cPtr, false);
  }

  /**
   * Same cast pattern for the N-dimensional and hash table kinds that close the group.
   */
  public static NDimensionalValueArrayValue static_cast_NDimensionalValueArrayValue(Value val) {
    long cPtr = swigjavaJNI.static_cast_NDimensionalValueArrayValue(Value.getCPtr(val));
    return (cPtr == 0) ? null : new NDimensionalValueArrayValue(cPtr, false);
  }

  public static HashTableValue static_cast_HashTableValue(Value val) {
    long cPtr = swigjavaJNI.static_cast_HashTableValue(Value.getCPtr(val));
    return (cPtr == 0) ? null : new HashTableValue(cPtr, false);
  }

  /**
   * state.swigValue() is evaluated before the call, so a null state throws NullPointerException
   * before anything reaches swigjavaJNI. The holder can come from getComponentStatePointer.
   */
  public static void setComponentState(SWIGTYPE_p_ComponentState holder, ComponentState state) {
    swigjavaJNI.setComponentState(SWIGTYPE_p_ComponentState.getCPtr(holder), state.swigValue());
  }

  /**
   * Fetched through swigjavaJNI.get_MaxArraySize on each call rather than kept in a Java field.
   */
  public static int getMaxArraySize() {
    return swigjavaJNI.get_MaxArraySize();
  }

  /**
   * Each newInstance factory returns a wrapper with ownership flag false. The matching
   * deleteInstance method, given that wrapper, is the release path shown, and a zero handle yields
   * null, which callers must check first.
   */
  public static NullValue newInstanceNullValue() {
    long cPtr = swigjavaJNI.newInstanceNullValue();
    return (cPtr == 0) ? null : new NullValue(cPtr, false);
  }

  public static BooleanValue newInstanceBooleanValue() {
    long cPtr = swigjavaJNI.newInstanceBooleanValue();
    return (cPtr == 0) ? null : new BooleanValue(cPtr, false);
  }

  public static IntegerValue newInstanceIntegerValue() {
    long cPtr = swigjavaJNI.newInstanceIntegerValue();
    return (cPtr == 0) ? null : new IntegerValue(cPtr, false);
  }

  public static DoubleValue newInstanceDoubleValue() {
    long cPtr = swigjavaJNI.newInstanceDoubleValue();
    return (cPtr == 0) ? null : new DoubleValue(cPtr, false);
  }

  public static StringValue newInstanceStringValue() {
    long cPtr = swigjavaJNI.newInstanceStringValue();
    return (cPtr == 0) ? null : new StringValue(cPtr, false);
  }

  public static FlexValue newInstanceFlexValue() {
    long cPtr = swigjavaJNI.newInstanceFlexValue();
    return (cPtr == 0) ? null : new FlexValue(cPtr, false);
  }

  public static NullArrayValue newInstanceNullArrayValue() {
    long cPtr = swigjavaJNI.newInstanceNullArrayValue();
    return (cPtr == 0) ? null : new NullArrayValue(cPtr, false);
  }

  public static BooleanArrayValue newInstanceBooleanArrayValue() {
    long cPtr = swigjavaJNI.newInstanceBooleanArrayValue();
    return (cPtr == 0) ? null : new BooleanArrayValue(cPtr, false);
  }

  public static ByteArrayValue newInstanceByteArrayValue() {
    long cPtr = swigjavaJNI.newInstanceByteArrayValue();
    return (cPtr == 0) ? null : new ByteArrayValue(cPtr, false);
  }

  public static IntegerArrayValue newInstanceIntegerArrayValue() {
    long cPtr = swigjavaJNI.newInstanceIntegerArrayValue();
    return (cPtr == 0) ? null : new IntegerArrayValue(cPtr, false);
  }

  public static DoubleArrayValue newInstanceDoubleArrayValue() {
    long cPtr = swigjavaJNI.newInstanceDoubleArrayValue();
    return (cPtr == 0) ? null : new DoubleArrayValue(cPtr, false);
  }

  public static StringArrayValue newInstanceStringArrayValue() {
    long cPtr = swigjavaJNI.newInstanceStringArrayValue();
    return (cPtr == 0) ? null : new StringArrayValue(cPtr, false);
  }

  public static FlexArrayValue newInstanceFlexArrayValue() {
    long cPtr = swigjavaJNI.newInstanceFlexArrayValue();
    return (cPtr == 0) ? null : new FlexArrayValue(cPtr, false);
  }

  public static ValueArrayValue newInstanceValueArrayValue() {
    long cPtr = swigjavaJNI.newInstanceValueArrayValue();
    return (cPtr == 0) ? null : new ValueArrayValue(cPtr, false);
  }

  public static HashTableValue newInstanceHashTableValue() {
    long cPtr = swigjavaJNI.newInstanceHashTableValue();
    return (cPtr == 0) ? null : new HashTableValue(cPtr, false);
  }

  public static NDimensionalValueArrayValue newInstanceNDimensionalValueArrayValue() {
    long cPtr = swigjavaJNI.newInstanceNDimensionalValueArrayValue();
    return (cPtr == 0) ? null : new NDimensionalValueArrayValue(cPtr, false);
  }

  /**
   * Passes the handle from NullValue.getCPtr, and each deleteInstance method follows this shape
   * for its own type. A wrapper used after this call still carries the handle that was passed to
   * the delete.
   */
  public static void deleteInstanceNullValue(NullValue ptr) {
    swigjavaJNI.deleteInstanceNullValue(NullValue.getCPtr(ptr));
  }

  public static void deleteInstanceBooleanValue(BooleanValue ptr) {
    swigjavaJNI.deleteInstanceBooleanValue(BooleanValue.getCPtr(ptr));
  }

  public static void deleteInstanceIntegerValue(IntegerValue ptr) {
    swigjavaJNI.deleteInstanceIntegerValue(IntegerValue.getCPtr(ptr));
  }

  public static void deleteInstanceDoubleValue(DoubleValue ptr) {
    swigjavaJNI.deleteInstanceDoubleValue(DoubleValue.getCPtr(ptr));
  }

  public static void deleteInstanceStringValue(StringValue ptr) {
    swigjavaJNI.deleteInstanceStringValue(StringValue.getCPtr(ptr));
  }

  public static void deleteInstanceFlexValue(FlexValue ptr) {
    swigjavaJNI.deleteInstanceFlexValue(FlexValue.getCPtr(ptr));
  }

  public static void deleteInstanceNullArrayValue(NullArrayValue ptr) {
    swigjavaJNI.deleteInstanceNullArrayValue(NullArrayValue.getCPtr(ptr));
  }

  public static void deleteInstanceBooleanArrayValue(BooleanArrayValue ptr) {
    swigjavaJNI.deleteInstanceBooleanArrayValue(BooleanArrayValue.getCPtr(ptr));
  }

  public static void deleteInstanceByteArrayValue(ByteArrayValue ptr) {
    swigjavaJNI.deleteInstanceByteArrayValue(ByteArrayValue.getCPtr(ptr));
  }

  public static void deleteInstanceIntegerArrayValue(IntegerArrayValue ptr) {
    swigjavaJNI.deleteInstanceIntegerArrayValue(IntegerArrayValue.getCPtr(ptr));
  }

  public static void deleteInstanceDoubleArrayValue(DoubleArrayValue ptr) {
    swigjavaJNI.deleteInstanceDoubleArrayValue(DoubleArrayValue.getCPtr(ptr));
  }

  public static void deleteInstanceStringArrayValue(StringArrayValue ptr) {
    swigjavaJNI.deleteInstanceStringArrayValue(StringArrayValue.getCPtr(ptr));
  }

  public static void deleteInstanceFlexArrayValue(FlexArrayValue ptr) {
    swigjavaJNI.deleteInstanceFlexArrayValue(FlexArrayValue.getCPtr(ptr));
  }

  public static void deleteInstanceValueArrayValue(ValueArrayValue ptr) {
    swigjavaJNI.deleteInstanceValueArrayValue(ValueArrayValue.getCPtr(ptr));
  }

  public static void deleteInstanceNDimensionalValueArrayValue(NDimensionalValueArrayValue ptr) {
    swigjavaJNI.deleteInstanceNDimensionalValueArrayValue(NDimensionalValueArrayValue.getCPtr(ptr));
  }

  /**
   * DateTimeValue gets its own factory and delete pair here, and they pair the same way as the
   * grouped ones above.
   */
  public static DateTimeValue newInstanceDateTimeValue() {
    long cPtr = swigjavaJNI.newInstanceDateTimeValue();
    return (cPtr == 0) ? null : new DateTimeValue(cPtr, false);
  }

  public static void deleteInstanceDateTimeValue(DateTimeValue ptr) {
    swigjavaJNI.deleteInstanceDateTimeValue(DateTimeValue.getCPtr(ptr));
  }

  /**
   * ByteValue and BitsetValue factories follow the same null-on-zero wrapping with ownership flag
   * false.
   */
  public static ByteValue newInstanceByteValue() {
    long cPtr = swigjavaJNI.newInstanceByteValue();
    return (cPtr == 0) ? null : new ByteValue(cPtr, false);
  }

  public static BitsetValue newInstanceBitsetValue() {
    long cPtr = swigjavaJNI.newInstanceBitsetValue();
    return (cPtr == 0) ? null : new BitsetValue(cPtr, false);
  }

  /**
   * Like getMaxArraySize, this is read through swigjavaJNI on every call.
   */
  public static int getByteArrayMaxPoolSize() {
    return swigjavaJNI.get_ByteArrayMaxPoolSize();
  }

}
