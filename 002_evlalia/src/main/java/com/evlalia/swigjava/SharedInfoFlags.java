/*
 * Maps two native shared-info constants, read through swigjavaJNI getters at class load, to Java
 * constants. A hash built in the static block maps native ints back, and swigToEnum throws
 * IllegalArgumentException for an unknown int.
 */
package com.evlalia.swigjava;

import java.util.HashMap;

public enum SharedInfoFlags
{
  HasProperties(swigjavaJNI.get_HasProperties()), HasMetaDataPropertyFlags(swigjavaJNI.get_HasMetaDataPropertyFlags());

  private static final HashMap<Integer, SharedInfoFlags> hash;

  // Lookup from native value to constant
  static {
    SharedInfoFlags[] swigValues = values();
    hash = new HashMap<Integer, SharedInfoFlags>(swigValues.length * 2);
    for (SharedInfoFlags swigEnum : swigValues) {
      hash.put(swigEnum.swigValue(), swigEnum);
    }
  }

  public final int swigValue() { return this.swigValue; }

  public static SharedInfoFlags swigToEnum(int swigValue) {
    SharedInfoFlags swigEnum = hash.get(swigValue);
    if (swigEnum == null) {
      throw new IllegalArgumentException("No enum " + SharedInfoFlags.class + " with value " + swigValue);
    }
    return swigEnum;
  }

  private SharedInfoFlags()
  {
    this.swigValue = SwigNext.next++;
  }

  private SharedInfoFlags(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue + 1;
  }

  private final int swigValue;

  /**
   * The counter is kept in a nested class because Java does not let enum constructors read the
   * enum's own non-constant static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
