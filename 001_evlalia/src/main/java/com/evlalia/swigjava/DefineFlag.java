/*
 * Maps two native define-flag codes to Java constants, each read from a native getter when the
 * class loads. swigToEnum finds a code in a map built from values() and throws
 * IllegalArgumentException for unknown codes.
 */
package com.evlalia.swigjava;

import java.util.HashMap;

public enum DefineFlag {
  CanBeHierarchical(swigjavaJNI.get_CanBeHierarchical()),
  OverrideReadOnly(swigjavaJNI.get_OverrideReadOnly());

  private static final HashMap<Integer, DefineFlag> hash;

  static {
    DefineFlag[] swigValues = values();
    hash = new HashMap<Integer, DefineFlag>(swigValues.length * 2);
    // If both getters returned the same code, the later put would win and swigToEnum would yield
    // OverrideReadOnly.
    for (DefineFlag swigEnum : swigValues)
      hash.put(swigEnum.swigValue(), swigEnum);
  }

  public final int swigValue() {
    return swigValue;
  }

  public static DefineFlag swigToEnum(int swigValue) {
    DefineFlag swigEnum = hash.get(swigValue);
    if (swigEnum == null)
      throw new IllegalArgumentException("No enum " + DefineFlag.class + " with value " + swigValue);
    return swigEnum;
  }

  private DefineFlag() {
    this.swigValue = SwigNext.next++;
  }

  private DefineFlag(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
