package com.evlalia.swigjava;

import java.util.HashMap;

public class Value extends PilotObject {
  private long swigCPtr;

  public Value(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGValueUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(Value obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Builds a wrapper around address 0 that owns nothing.
   */
  protected Value() {
    this(0, false);
  }

  public void delete() {
  }

  /**
   * Maps a native value to the wrapper that matches its class tag. The probe wrapper v owns no
   * memory, and every cast starts from it. An unknown tag throws a RuntimeException instead of
   * returning null.
   */
  static Value ValueFactory(long cPtr) {
		Value v = new Value(cPtr, false);
		String type = v.getClassTag();
		Value retval = null;
		if (NULLVALUE.equals(type)) {
			retval = swigjava.static_cast_NullValue(v);
		} else if (BOOLEANVALUE.equals(type)) {
			retval = swigjava.static_cast_BooleanValue(v);
		} else if (INTEGERVALUE.equals(type)) {
			retval = swigjava.static_cast_IntegerValue(v);
		} else if (DOUBLEVALUE.equals(type)) {
			retval = swigjava.static_cast_DoubleValue(v);
		} else if (STRINGVALUE.equals(type)) {
			retval = swigjava.static_cast_StringValue(v);
		} else if (FLEXVALUE.equals(type)) {
			retval = swigjava.static_cast_FlexValue(v);
		} else if (NULLARRAYVALUE.equals(type)) {
			retval = swigjava.static_cast_NullArrayValue(v);
		} else if (BOOLEANARRAYVALUE.equals(type)) {
			retval = swigjava.static_cast_BooleanArrayValue(v);
		} else if (INTEGERARRAYVALUE.equals(type)) {
			retval = swigjava.static_cast_IntegerArrayValue(v);
		} else if (DOUBLEARRAYVALUE.equals(type)) {
			retval = swigjava.static_cast_DoubleArrayValue(v);
		} else if (STRINGARRAYVALUE.equals(type)) {
			retval = swigjava.static_cast_StringArrayValue(v);
		} else if (FLEXARRAYVALUE.equals(type)) {
			retval = swigjava.static_cast_FlexArrayValue(v);
		} else if (VALUEARRAYVALUE.equals(type)) {
			retval = swigjava.static_cast_ValueArrayValue(v);
			// A value array whose homogeneous item tag names a scalar type is re-cast to that
			// typed array. Any other tag leaves it a ValueArrayValue.
			String homogeneousItemTag = ((ValueArrayValue)retval).getHomogeneousItemTag();
			if (NULLVALUE.equals(homogeneousItemTag)) {
				retval = swigjava.static_cast_NullArrayValue(v);
			} else if (BOOLEANVALUE.equals(homogeneousItemTag)) {
				retval = swigjava.static_cast_BooleanArrayValue(v);
			} else if (INTEGERVALUE.equals(homogeneousItemTag)) {
				retval = swigjava.static_cast_IntegerArrayValue(v);
			} else if (DOUBLEVALUE.equals(homogeneousItemTag)) {
				retval = swigjava.static_cast_DoubleArrayValue(v);
			} else if (STRINGVALUE.equals(homogeneousItemTag)) {
				retval = swigjava.static_cast_StringArrayValue(v);
			} else if (FLEXVALUE.equals(homogeneousItemTag)) {
				retval = swigjava.static_cast_FlexArrayValue(v);
			}
		} else if (BYTEARRAYVALUE.equals(type)) {
			retval = swigjava.static_cast_ByteArrayValue(v);
		} else if (INTEGERFINGERPRINTVALUE.equals(type)) {
			// Fingerprint tags get the plain integer or double array wrapper, since no fingerprint
			// wrapper is used.
			retval = swigjava.static_cast_IntegerArrayValue(v);
		} else if (DOUBLEFINGERPRINTVALUE.equals(type)) {
			retval = swigjava.static_cast_DoubleArrayValue(v);
		} else if (DATETIMEVALUE.equals(type)) {
			retval = swigjava.static_cast_DateTimeValue(v);
		} else if (NDIMENSIONALVALUEARRAYVALUE.equals(type)) {
			retval = swigjava.static_cast_NDimensionalValueArrayValue(v);
		} else {
			// ARRAYVALUE has no branch, so that tag also ends up here.
			throw new RuntimeException("Type \"" + type + "\" is not currently supported in Java components.");
		}
		return retval;
  }

  public boolean canAssignTo(String type) {
    return swigjavaJNI.Value_canAssignTo(swigCPtr, type);
  }

  public void assignTo(Value arg0) {
    swigjavaJNI.Value_assignTo(swigCPtr, getCPtr(arg0));
  }

  public int getSize() {
    return swigjavaJNI.Value_getSize(swigCPtr);
  }

  public int getNumDimensions() {
    return swigjavaJNI.Value_getNumDimensions(swigCPtr);
  }

  public int getInteger() {
    return swigjavaJNI.Value_getInteger(swigCPtr);
  }

  public boolean getBoolean() {
    return swigjavaJNI.Value_getBoolean(swigCPtr);
  }

  public void setString2(String str) {
    swigjavaJNI.Value_setString2(swigCPtr, str);
  }

  public String dump(int flags) {
    return swigjavaJNI.Value_dump(swigCPtr, flags);
  }

  public String getString2() {
    return swigjavaJNI.Value_getString2(swigCPtr);
  }

  public double getDouble2() {
    return swigjavaJNI.Value_getDouble2(swigCPtr);
  }

  /**
   * The constant values are read from the native side when the enum class loads.
   */
  public enum DumpFlags {
    IncludeTypeName(swigjavaJNI.get_Value_IncludeTypeName()),
    LimitSize(swigjavaJNI.get_Value_LimitSize());

    private static final HashMap<Integer, DumpFlags> hash;
    private final int swigValue;

    static {
      DumpFlags[] array = values();
      // A capacity of twice the constant count keeps the map under its default load factor. For
      // example, 2 constants give a capacity of 4.
      hash = new HashMap<Integer, DumpFlags>(array.length * 2);
      for (DumpFlags a : array)
        hash.put(a.swigValue(), a);
    }

    public final int swigValue() {
      return swigValue;
    }

    /**
     * An unknown value throws IllegalArgumentException instead of returning null.
     */
    public static DumpFlags swigToEnum(int swigValue) {
      DumpFlags val = hash.get(swigValue);
      if (val == null)
        throw new IllegalArgumentException("No enum " + DumpFlags.class + " with value " + swigValue);
      return val;
    }

    DumpFlags() {
      // A constant without an explicit value takes one more than the constant before it.
      this.swigValue = SwigNext.next++;
    }

    DumpFlags(int swigValue) {
      this.swigValue = swigValue;
      // An explicit value resets the counter, so later implicit constants continue from it.
      SwigNext.next = swigValue+1;
    }

    // enum constructors cannot touch the enum's own statics, so the counter lives here
    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * ValueFactory matches these tags against getClassTag by exact string equality.
   */
  public final static String NULLVALUE = "EvlaLia.value.NullValue";
  public final static String BOOLEANVALUE = "EvlaLia.value.BooleanValue";
  public final static String INTEGERVALUE = "EvlaLia.value.IntegerValue";
  public final static String DOUBLEVALUE = "EvlaLia.value.DoubleValue";
  public final static String STRINGVALUE = "EvlaLia.value.StringValue";
  public final static String FLEXVALUE = "EvlaLia.value.FlexValue";
  public final static String ARRAYVALUE = "EvlaLia.value.ArrayValue";
  public final static String NULLARRAYVALUE = "EvlaLia.value.NullArrayValue";
  public final static String BOOLEANARRAYVALUE = "EvlaLia.value.BooleanArrayValue";
  public final static String INTEGERARRAYVALUE = "EvlaLia.value.IntegerArrayValue";
  public final static String DOUBLEARRAYVALUE = "EvlaLia.value.DoubleArrayValue";
  public final static String STRINGARRAYVALUE = "EvlaLia.value.StringArrayValue";
  public final static String FLEXARRAYVALUE = "EvlaLia.value.FlexArrayValue";
  public final static String VALUEARRAYVALUE = "EvlaLia.value.ValueArrayValue";
  public final static String BYTEARRAYVALUE = "EvlaLia.value.ByteArrayValue";
  public final static String INTEGERFINGERPRINTVALUE = "EvlaLia.value.IntegerFingerprintValue";
  public final static String DOUBLEFINGERPRINTVALUE = "EvlaLia.value.DoubleFingerprintValue";
  public final static String DATETIMEVALUE = "EvlaLia.value.DateTimeValue";
  public final static String NDIMENSIONALVALUEARRAYVALUE = "EvlaLia.value.NDimensionalValueArrayValue";

}
