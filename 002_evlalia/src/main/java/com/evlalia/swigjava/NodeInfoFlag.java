/*
 * Maps two native node-info constants, read through swigjavaJNI getters when the enum class loads,
 * to Java constants. Native ints are mapped back through a hash that the static block fills once,
 * and swigToEnum throws IllegalArgumentException for an unknown value.
 */
package com.evlalia.swigjava;

import java.util.HashMap;

public enum NodeInfoFlag
{
  IsInfrastructure(swigjavaJNI.get_IsInfrastructure()), IsNonLeafNode(swigjavaJNI.get_IsNonLeafNode());

  private static final HashMap<Integer, NodeInfoFlag> hash;

  // Lookup from native value to constant
  static {
    NodeInfoFlag[] swigValues = values();
    // Two constants give a capacity of 4 with a resize threshold of 3, so both puts fit without a
    // resize.
    hash = new HashMap<Integer, NodeInfoFlag>(swigValues.length * 2);
    for (NodeInfoFlag swigEnum : swigValues) {
      hash.put(swigEnum.swigValue(), swigEnum);
    }
  }

  public final int swigValue() {
    return this.swigValue;
  }

  public static NodeInfoFlag swigToEnum(int swigValue) {
    NodeInfoFlag swigEnum = hash.get(swigValue);
    if (swigEnum == null) {
      throw new IllegalArgumentException("No enum " + NodeInfoFlag.class + " with value " + swigValue);
    }
    return swigEnum;
  }

  private NodeInfoFlag()
  {
    this.swigValue = SwigNext.next++;
  }

  private NodeInfoFlag(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue + 1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
