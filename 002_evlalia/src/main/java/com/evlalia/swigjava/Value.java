/*
 * Wraps native values and picks a Java wrapper class for each one by its class tag. Tag strings
 * are mapped once, at class load, to a private enum. ValueFactory uses that enum to choose one of
 * the swigjava static_cast calls, and cloneValue sends its result through the same factory. The
 * other instance methods forward to native calls with the stored address. DumpFlags holds the dump
 * option numbers read from the native side, with a lookup from a number back to its constant.
 */
package com.evlalia.swigjava;

import java.util.HashMap;

public class Value extends PilotObject {
    private long swigCPtr;
    /**
     * These strings are compared against the probe's class tag, and only tags put into
     * valuetypemap below select a subclass wrapper.
     */
    public static final String NULLVALUE = "EvlaLia.value.NullValue";
    public static final String BOOLEANVALUE = "EvlaLia.value.BooleanValue";
    public static final String INTEGERVALUE = "EvlaLia.value.IntegerValue";
    public static final String DOUBLEVALUE = "EvlaLia.value.DoubleValue";
    public static final String STRINGVALUE = "EvlaLia.value.StringValue";
    public static final String FLEXVALUE = "EvlaLia.value.FlexValue";
    /**
     * This tag is not a key in valuetypemap, so ValueFactory returns a plain Value for it.
     * ARRAYVALUETYPE is reached only through the bit fingerprint array tag and the bitset array
     * tag.
     */
    public final static String ARRAYVALUE = "EvlaLia.value.ArrayValue";
    public static final String BYTEVALUE = "EvlaLia.value.ByteValue";
    public static final String DATETIMEVALUE = "EvlaLia.value.DateTimeValue";
    public static final String MISSINGVALUE = "EvlaLia.value.MissingValue";
    public static final String BITSETVALUE = "EvlaLia.value.BitsetValue";
    public static final String BITFINGERPRINTVALUE = "EvlaLia.value.BitFingerprintValue";
    public static final String NDIMENSIONALVALUEARRAYVALUE = "EvlaLia.value.NDimensionalValueArrayValue";

    public static final String NULLARRAYVALUE = "EvlaLia.value.NullArrayValue";
    public static final String BOOLEANARRAYVALUE = "EvlaLia.value.BooleanArrayValue";
    public static final String INTEGERARRAYVALUE = "EvlaLia.value.IntegerArrayValue";
    public static final String DOUBLEARRAYVALUE = "EvlaLia.value.DoubleArrayValue";
    public static final String STRINGARRAYVALUE = "EvlaLia.value.StringArrayValue";
    public static final String FLEXARRAYVALUE = "EvlaLia.value.FlexArrayValue";
    public static final String VALUEARRAYVALUE = "EvlaLia.value.ValueArrayValue";
    public static final String BYTEARRAYVALUE = "EvlaLia.value.ByteArrayValue";
	public static final String HASHTABLEVALUE = "EvlaLia.value.HashTableValue";
    public static final String STRINGFINGERPRINTVALUE = "EvlaLia.value.StringFingerprintValue";
    public static final String INTEGERFINGERPRINTVALUE = "EvlaLia.value.IntegerFingerprintValue";
    public static final String DOUBLEFINGERPRINTVALUE = "EvlaLia.value.DoubleFingerprintValue";
    public static final String BITFINGERPRINTARRAYVALUE = "EvlaLia.value.BitFingerprintArrayValue";
  public static final String BITSETARRAYVALUE = "EvlaLia.value.BitsetArrayValue";

    public Value(long cPtr, boolean cMemoryOwn)
    {
        super(swigjavaJNI.SWIGValueUpcast(cPtr), cMemoryOwn);
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(Value obj)
    {
        return obj == null ? 0L : obj.swigCPtr;
    }

    protected Value()
    {
        this(0L, false);
    }

    public void delete() {
    }

    /**
     * Has one constant per wrapper class that ValueFactory can produce. Several tags share a
     * constant.
     */
    private enum SwigValueType {
        NULLVALUETYPE, BOOLEANVALUETYPE, INTEGERVALUETYPE, DOUBLEVALUETYPE, STRINGVALUETYPE, FLEXVALUETYPE, BYTEVALUETYPE,
        DATETIMEVALUETYPE, BITSETVALUETYPE, NDIMENSIONALVALUEARRAYVALUETYPE, NULLARRAYVALUETYPE, BOOLEANARRAYVALUETYPE,
        INTEGERARRAYVALUETYPE, DOUBLEARRAYVALUETYPE, STRINGARRAYVALUETYPE, FLEXARRAYVALUETYPE, VALUEARRAYVALUETYPE,
		BYTEARRAYVALUETYPE, HASHTABLEVALUETYPE, ARRAYVALUETYPE
    };

    /**
     * Filled once by the static initializer and afterwards only read by ValueFactory. A tag
     * missing here makes ValueFactory return the plain probe wrapper.
     */
    private static final HashMap<String,SwigValueType> valuetypemap = new HashMap<String,SwigValueType>();
    static {
	initValueTypeMap();
    }

    private static void initValueTypeMap() {
	valuetypemap.put(NULLVALUE, SwigValueType.NULLVALUETYPE);
	valuetypemap.put(BOOLEANVALUE, SwigValueType.BOOLEANVALUETYPE);
	valuetypemap.put(INTEGERVALUE, SwigValueType.INTEGERVALUETYPE);
	valuetypemap.put(DOUBLEVALUE, SwigValueType.DOUBLEVALUETYPE);
	valuetypemap.put(STRINGVALUE, SwigValueType.STRINGVALUETYPE);
	valuetypemap.put(FLEXVALUE, SwigValueType.FLEXVALUETYPE);
	valuetypemap.put(BYTEVALUE, SwigValueType.BYTEVALUETYPE);
	valuetypemap.put(DATETIMEVALUE, SwigValueType.DATETIMEVALUETYPE);
	// A missing value is wrapped the same way as a null value.
	valuetypemap.put(MISSINGVALUE, SwigValueType.NULLVALUETYPE);
	valuetypemap.put(BITSETVALUE, SwigValueType.BITSETVALUETYPE);
	// Bit fingerprints share the bitset wrapper.
	valuetypemap.put(BITFINGERPRINTVALUE, SwigValueType.BITSETVALUETYPE);
	valuetypemap.put(NDIMENSIONALVALUEARRAYVALUE, SwigValueType.NDIMENSIONALVALUEARRAYVALUETYPE);
	valuetypemap.put(NULLARRAYVALUE, SwigValueType.NULLARRAYVALUETYPE);
	valuetypemap.put(BOOLEANARRAYVALUE, SwigValueType.BOOLEANARRAYVALUETYPE);
	valuetypemap.put(INTEGERARRAYVALUE, SwigValueType.INTEGERARRAYVALUETYPE);
	valuetypemap.put(DOUBLEARRAYVALUE, SwigValueType.DOUBLEARRAYVALUETYPE);
	valuetypemap.put(STRINGARRAYVALUE, SwigValueType.STRINGARRAYVALUETYPE);
	valuetypemap.put(FLEXARRAYVALUE, SwigValueType.FLEXARRAYVALUETYPE);
	valuetypemap.put(VALUEARRAYVALUE, SwigValueType.VALUEARRAYVALUETYPE);
	valuetypemap.put(BYTEARRAYVALUE, SwigValueType.BYTEARRAYVALUETYPE);
       	// The three fingerprint tags map to the matching array types, so an integer fingerprint,
       	// for example, comes back as an IntegerArrayValue.
       	valuetypemap.put(STRINGFINGERPRINTVALUE, SwigValueType.STRINGARRAYVALUETYPE);
       	valuetypemap.put(INTEGERFINGERPRINTVALUE, SwigValueType.INTEGERARRAYVALUETYPE);
       	valuetypemap.put(DOUBLEFINGERPRINTVALUE, SwigValueType.DOUBLEARRAYVALUETYPE);
	valuetypemap.put(HASHTABLEVALUE, SwigValueType.HASHTABLEVALUETYPE);
    // Both bit array tags use the generic ArrayValue wrapper instead of a typed one.
    valuetypemap.put(BITFINGERPRINTARRAYVALUE, SwigValueType.ARRAYVALUETYPE);
    valuetypemap.put(BITSETARRAYVALUE, SwigValueType.ARRAYVALUETYPE);
    }

  /**
   * Maps a native value to the wrapper that matches its class tag. The probe wrapper v owns no
   * memory, and every cast starts from it.
   */
  public static Value ValueFactory(long cPtr)
  {
    Value v = new Value(cPtr, false);
    // The tag is read from the probe before any cast is made.
    String valuetype = v.getClassTag();
    SwigValueType type = valuetypemap.get(valuetype);
    // An unknown tag is not an error: the caller gets the probe itself, typed as Value.
    if (type == null) {
      return v;
    }
    // Example: a native object tagged EvlaLia.value.MissingValue maps to NULLVALUETYPE, so it is
    // returned through static_cast_NullValue.
    switch (type) {
    case NULLVALUETYPE: {
	return swigjava.static_cast_NullValue(v);
    }
    case BOOLEANVALUETYPE: {
	return swigjava.static_cast_BooleanValue(v);
    }
    case INTEGERVALUETYPE: {
	return swigjava.static_cast_IntegerValue(v);
    }
    case DOUBLEVALUETYPE: {
	return swigjava.static_cast_DoubleValue(v);
    }
    case STRINGVALUETYPE: {
	return swigjava.static_cast_StringValue(v);
    }
    case FLEXVALUETYPE: {
	return swigjava.static_cast_FlexValue(v);
    }
    case BYTEVALUETYPE: {
	return swigjava.static_cast_ByteValue(v);
    }
    case DATETIMEVALUETYPE: {
	return swigjava.static_cast_DateTimeValue(v);
    }
    case BITSETVALUETYPE: {
	return swigjava.static_cast_BitsetValue(v);
    }
    case NDIMENSIONALVALUEARRAYVALUETYPE: {
	return swigjava.static_cast_NDimensionalValueArrayValue(v);
    }
    case NULLARRAYVALUETYPE: {
	return swigjava.static_cast_NullArrayValue(v);
    }
    case BOOLEANARRAYVALUETYPE: {
	return swigjava.static_cast_BooleanArrayValue(v);
    }
    case INTEGERARRAYVALUETYPE: {
	return swigjava.static_cast_IntegerArrayValue(v);
    }
    case DOUBLEARRAYVALUETYPE: {
	return swigjava.static_cast_DoubleArrayValue(v);
    }
    case STRINGARRAYVALUETYPE: {
	return swigjava.static_cast_StringArrayValue(v);
    }
    case FLEXARRAYVALUETYPE: {
	return swigjava.static_cast_FlexArrayValue(v);
    }
    case VALUEARRAYVALUETYPE: {
	return swigjava.static_cast_ValueArrayValue(v);
    }
    case BYTEARRAYVALUETYPE: {
	return swigjava.static_cast_ByteArrayValue(v);
    }
	case HASHTABLEVALUETYPE: {
		return swigjava.static_cast_HashTableValue(v);
	}
    case ARRAYVALUETYPE: {
	return swigjava.static_cast_ArrayValue(v);
    }
	}
	// Every enum constant has a case above, so this line runs only if a constant is added without
	// a case. Java still needs a statement here because it does not treat a switch over an enum as
	// covering all paths.
	throw new RuntimeException("Unrecognized value type \"" + valuetype + "\".");
}

  public boolean canAssignTo(String destTag) {
    return swigjavaJNI.Value_canAssignTo(this.swigCPtr, destTag);
  }

  public void assignTo(Value dest) {
    // A null dest is passed as address 0 through getCPtr.
    swigjavaJNI.Value_assignTo(this.swigCPtr, getCPtr(dest));
  }

  public int getSize() {
    return swigjavaJNI.Value_getSize(this.swigCPtr);
  }

  public int getNumDimensions() {
    return swigjavaJNI.Value_getNumDimensions(this.swigCPtr);
  }

  public int getInteger() {
    return swigjavaJNI.Value_getInteger(this.swigCPtr);
  }

  public boolean getBoolean() {
    return swigjavaJNI.Value_getBoolean(this.swigCPtr);
  }

  public Value cloneValue() {
    long cPtr = swigjavaJNI.Value_cloneValue(this.swigCPtr);
    // The clone is rewrapped through ValueFactory, so its Java class follows its own tag. A zero
    // address yields null.
    return cPtr == 0L ? null : ValueFactory(cPtr);
  }

  public void setString2(String str) {
    swigjavaJNI.Value_setString2(this.swigCPtr, str);
  }

  public int hashcode() {
    return swigjavaJNI.Value_hashcode(this.swigCPtr);
  }

  public void deleteInstance() {
    swigjavaJNI.Value_deleteInstance(this.swigCPtr);
  }

  public String dump(int flags) {
    return swigjavaJNI.Value_dump(this.swigCPtr, flags);
  }

  public String getString2() {
    return swigjavaJNI.Value_getString2(this.swigCPtr);
  }

  public double getDouble2() {
    return swigjavaJNI.Value_getDouble2(this.swigCPtr);
  }

  public static enum DumpFlags
  {
    /**
     * Each constant takes its number from a native getter when the enum class initializes.
     */
    IncludeTypeName(swigjavaJNI.get_Value_IncludeTypeName()), 

    LimitSize(swigjavaJNI.get_Value_LimitSize());

    private static final HashMap<Integer, DumpFlags> hash;

    static {
      DumpFlags[] swigValues = values();
      hash = new HashMap<Integer, DumpFlags>(swigValues.length * 2);
      for (DumpFlags swigEnum : swigValues)
        hash.put(swigEnum.swigValue(), swigEnum);
    }

    public final int swigValue()
    {
      return this.swigValue; } 
    /**
     * Tries a fast path first: the constant at position swigValue is used if it carries that
     * number. Otherwise all constants are scanned, and a number that matches none throws
     * IllegalArgumentException. Example: if the native numbers were 1 and 2, swigToEnum(1) finds
     * LimitSize at index 1 carrying 2, so it falls back to the scan and returns IncludeTypeName.
     */
    public static DumpFlags swigToEnum(int swigValue) {
      DumpFlags[] swigValues = DumpFlags.class.getEnumConstants();
      if ((swigValue < swigValues.length) && (swigValue >= 0) && (swigValues[swigValue].swigValue == swigValue))
      {
        return swigValues[swigValue];
      }
      for (DumpFlags swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + DumpFlags.class + " with value " + 
        swigValue);
    }

    /**
     * The counter lives in a nested class because an enum constructor may not read the enum's own
     * non-constant static fields. The numbered constructor sets the counter to one past its value,
     * so a following constant without a number would continue from there.
     */
    @SuppressWarnings("unused") private DumpFlags() {
      this.swigValue = SwigNext.next++; } 
    @SuppressWarnings("unused") private DumpFlags(int swigValue) { this.swigValue = swigValue; SwigNext.next = 
        (swigValue + 1); } 

    private final int swigValue;

    private static class SwigNext
    {
      private static int next = 0;
    }
  }
}
