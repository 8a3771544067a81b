/*
 * Maps four native assign-from constants, read through swigjavaJNI getters at class load, to Java
 * constants. Native ints are mapped back through a hash built in the static block, and swigToEnum
 * throws IllegalArgumentException for any int not among them.
 */
package com.evlalia.swigjava;

import java.util.HashMap;

public enum PropertyAssignFromFlags
{
  AssignFromName(swigjavaJNI.get_AssignFromName()), AssignFromValue(swigjavaJNI.get_AssignFromValue()), AssignFromMetadata(swigjavaJNI.get_AssignFromMetadata()), AssignFromAll(swigjavaJNI.get_AssignFromAll());

  private static final HashMap<Integer, PropertyAssignFromFlags> hash;

  // Lookup from native value to constant
  static {
    PropertyAssignFromFlags[] swigValues = values();
    // Four constants give a capacity of 8 with a resize threshold of 6, so all four puts fit
    // without a resize.
    hash = new HashMap<Integer, PropertyAssignFromFlags>(swigValues.length * 2);
    for (PropertyAssignFromFlags swigEnum : swigValues) {
      hash.put(swigEnum.swigValue(), swigEnum);
    }
  }

  public final int swigValue() { return this.swigValue; }

  public static PropertyAssignFromFlags swigToEnum(int swigValue) {
    PropertyAssignFromFlags swigEnum = hash.get(swigValue);
    if (swigEnum == null) {
      throw new IllegalArgumentException("No enum " + PropertyAssignFromFlags.class + " with value " + swigValue);
    }
    return swigEnum;
  }

  private PropertyAssignFromFlags()
  {
    this.swigValue = SwigNext.next++;
  }

  private PropertyAssignFromFlags(int swigValue) {
    this.swigValue = swigValue;
    // Sets the counter to the following int, which the no-argument constructor would use for a
    // constant declared without a value.
    SwigNext.next = swigValue + 1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
