package com.evlalia.swigjava;

import java.util.HashMap;

public enum PortIdentifier {
  NoPort(swigjavaJNI.get_NoPort()),
  PassPort(swigjavaJNI.get_PassPort()),
  FailPort(swigjavaJNI.get_FailPort()),
  DefaultInputPort(swigjavaJNI.get_DefaultInputPort());

  private static final HashMap<Integer, PortIdentifier> hash;

  // Lookup table from native value to constant
  static {
    PortIdentifier[] swigValues = values();
    hash = new HashMap<>(swigValues.length * 2);
    for (PortIdentifier swigEnum : swigValues)
      hash.put(swigEnum.swigValue(), swigEnum);
  }

  public final int swigValue() {
    return swigValue;
  }

  public static PortIdentifier swigToEnum(int swigValue) {
    // Values with no matching constant throw IllegalArgumentException instead of returning null.
    PortIdentifier swigEnum = hash.get(swigValue);
    if (swigEnum == null)
      throw new IllegalArgumentException("No enum " + PortIdentifier.class + " with value " + swigValue);
    return swigEnum;
  }

  private PortIdentifier() {
    this.swigValue = SwigNext.next++;
  }

  private PortIdentifier(int swigValue) {
    this.swigValue = swigValue;
    // Keeps the counter one past this value, so a later constant without an explicit value would
    // continue from it.
    SwigNext.next = swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
