package com.evlalia.swigjava;

import java.util.HashMap;

public enum PortIdentifier
{
  /**
   * Values come from native getters at class load, so they follow the native enum rather than
   * declaration order.
   */
  NoPort(swigjavaJNI.get_NoPort()), PassPort(swigjavaJNI.get_PassPort()), FailPort(swigjavaJNI.get_FailPort()), DefaultInputPort(swigjavaJNI.get_DefaultInputPort()), AllPorts(swigjavaJNI.get_AllPorts()), PerformanceReportingOnly(swigjavaJNI.get_PerformanceReportingOnly());

  private static final HashMap<Integer, PortIdentifier> hash;

  // Lookup from native value to constant
  static {
    PortIdentifier[] swigValues = values();
    // The capacity is twice the constant count. With 6 constants that gives 12, rounded up to 16,
    // and the 0.75 load factor gives a threshold of 12, so filling the map never resizes it.
    hash = new HashMap<Integer, PortIdentifier>(swigValues.length * 2);
    for (PortIdentifier swigEnum : swigValues) {
      hash.put(swigEnum.swigValue(), swigEnum);
    }
  }

  public final int swigValue() { return this.swigValue; }

  /**
   * Throws IllegalArgumentException when no constant has the given value.
   */
  public static PortIdentifier swigToEnum(int swigValue) {
    PortIdentifier swigEnum = hash.get(swigValue);
    if (swigEnum == null) {
      throw new IllegalArgumentException("No enum " + PortIdentifier.class + " with value " + swigValue);
    }
    return swigEnum;
  }

  private PortIdentifier()
  {
    this.swigValue = SwigNext.next++;
  }

  private PortIdentifier(int swigValue) {
    this.swigValue = swigValue;
    // A later constant built with the no-argument constructor would continue from one past this
    // value.
    SwigNext.next = swigValue + 1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
