/*
 * Maps native node query flag numbers to Java constants that take their numbers from swigjavaJNI,
 * with swigToEnum for the reverse lookup.
 */
package com.evlalia.swigjava;

public enum NodeQueryFlags {
  NQNoFlags(swigjavaJNI.get_NQNoFlags()),
  NQIgnoreCase(swigjavaJNI.get_NQIgnoreCase()),
  NQIgnoreDefaultPrefix(swigjavaJNI.get_NQIgnoreDefaultPrefix());

  public final int swigValue() {
    return swigValue;
  }

  public static NodeQueryFlags swigToEnum(int swigValue) {
    NodeQueryFlags val = hash.get(swigValue);
    if (val != null)
      return val;
    throw new IllegalArgumentException("No enum " + NodeQueryFlags.class + " with value " + swigValue);
  }

  private NodeQueryFlags() {
    this.swigValue = SwigNext.next++;
  }

  private NodeQueryFlags(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  private final int swigValue;

  /**
   * Capacity is twice the constant count: three constants give 6, which HashMap rounds up to 8, so
   * the three entries never trigger a resize.
   */
  private static final java.util.HashMap<Integer, NodeQueryFlags> hash = new java.util.HashMap<Integer, NodeQueryFlags>(2*values().length);
  private static class SwigNext {
    private static int next = 0;
  }

  static {
    // This block runs after every constant is built, so values() is complete when the map is
    // filled.
    for (NodeQueryFlags a: values())
      hash.put(a.swigValue(), a);
  }

}
