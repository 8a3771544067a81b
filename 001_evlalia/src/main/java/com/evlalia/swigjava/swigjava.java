package com.evlalia.swigjava;

/**
 * Static helpers over native pointers. Every wrapper returned here is created with ownership
 * false, so Java never frees the object behind it.
 */
public class swigjava implements swigjavaConstants {
  /**
   * The string is handed to native code as is. A 0 result becomes null.
   */
  public static iContext getiContextPointerFromAddress(String s) {
    long cPtr = swigjavaJNI.getiContextPointerFromAddress(s);
    return (cPtr == 0) ? null : new iContext(cPtr, false);
  }
  
  public static SWIGTYPE_p_ComponentState getComponentStatePointer(String s) {
    long cPtr = swigjavaJNI.getComponentStatePointer(s);
    return (cPtr == 0) ? null : new SWIGTYPE_p_ComponentState(cPtr, false);
  }
  
  public static iDataRecord getiDataRecordPointer(String s) {
    long cPtr = swigjavaJNI.getiDataRecordPointer(s);
    return (cPtr == 0) ? null : new iDataRecord(cPtr, false);
  }
  
  public static iContext getiContextPointer(String s) {
    long cPtr = swigjavaJNI.getiContextPointer(s);
    return (cPtr == 0) ? null : new iContext(cPtr, false);
  }
  
  /**
   * The wrapper does not own the allocation, so the storage is released through deleteboolPointer,
   * not by the wrapper. Read it with getboolFromPointer.
   */
  public static SWIGTYPE_p_bool newboolPointer() {
    long cPtr = swigjavaJNI.newboolPointer();
    return (cPtr == 0) ? null : new SWIGTYPE_p_bool(cPtr, false);
  }
  
  /**
   * Pair with deleteintPointer to release the storage, and read the value with getintFromPointer.
   */
  public static SWIGTYPE_p_int newintPointer() {
    long cPtr = swigjavaJNI.newintPointer();
    return (cPtr == 0) ? null : new SWIGTYPE_p_int(cPtr, false);
  }
  
  /**
   * A null p is passed as pointer 0.
   */
  public static boolean getboolFromPointer(SWIGTYPE_p_bool p) {
    return swigjavaJNI.getboolFromPointer(SWIGTYPE_p_bool.getCPtr(p));
  }
  
  public static int getintFromPointer(SWIGTYPE_p_int p) {
    return swigjavaJNI.getintFromPointer(SWIGTYPE_p_int.getCPtr(p));
  }
  
  public static void deleteboolPointer(SWIGTYPE_p_bool p) {
    swigjavaJNI.deleteboolPointer(SWIGTYPE_p_bool.getCPtr(p));
  }
  
  public static void deleteintPointer(SWIGTYPE_p_int p) {
    swigjavaJNI.deleteintPointer(SWIGTYPE_p_int.getCPtr(p));
  }
  
  /**
   * Views val's native object as an ArrayValue. The result shares that object with val and does
   * not own it. A null val sends 0 and yields null. The static_cast_* methods below follow the
   * same rule.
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
  
  public static NDimensionalValueArrayValue static_cast_NDimensionalValueArrayValue(Value val) {
    long cPtr = swigjavaJNI.static_cast_NDimensionalValueArrayValue(Value.getCPtr(val));
    return (cPtr == 0) ? null : new NDimensionalValueArrayValue(cPtr, false);
  }
  
  /**
   * s must not be null, since s.swigValue() is called before any native call. A null state is sent
   * as pointer 0.
   */
  public static void setComponentState(SWIGTYPE_p_ComponentState state, ComponentState s) {
    swigjavaJNI.setComponentState(SWIGTYPE_p_ComponentState.getCPtr(state), s.swigValue());
  }
  
  /**
   * Each newInstance* result is created without ownership, so release it through the matching
   * deleteInstance* method, e.g. newInstanceNullValue with deleteInstanceNullValue.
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
  
  public static NDimensionalValueArrayValue newInstanceNDimensionalValueArrayValue() {
    long cPtr = swigjavaJNI.newInstanceNDimensionalValueArrayValue();
    return (cPtr == 0) ? null : new NDimensionalValueArrayValue(cPtr, false);
  }
  
  /**
   * A null ptr is passed as pointer 0.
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
   * Release the result with deleteInstanceDateTimeValue.
   */
  public static DateTimeValue newInstanceDateTimeValue() {
    long cPtr = swigjavaJNI.newInstanceDateTimeValue();
    return (cPtr == 0) ? null : new DateTimeValue(cPtr, false);
  }
  
  public static void deleteInstanceDateTimeValue(DateTimeValue ptr) {
    swigjavaJNI.deleteInstanceDateTimeValue(DateTimeValue.getCPtr(ptr));
  }
  
  /**
   * Queried from native code on every call; nothing is cached in Java.
   */
  public static int getByteArrayMaxPoolSize() {
    return swigjavaJNI.get_ByteArrayMaxPoolSize();
  }
  
}
