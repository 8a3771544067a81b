/*
 * Maps native job health codes to Java constants: each constant takes its number from swigjavaJNI,
 * and swigToEnum finds the constant for a number by a hash lookup.
 */
package com.evlalia.swigjava;

public enum JobHealthStatus {
  JobOK(swigjavaJNI.get_JobOK()),
  JobEndingOnException(swigjavaJNI.get_JobEndingOnException()),
  JobEndingByRequest(swigjavaJNI.get_JobEndingByRequest());

  public final int swigValue() {
    return swigValue;
  }

  public static JobHealthStatus swigToEnum(int swigValue) {
    JobHealthStatus val = hash.get(swigValue);
    if (val != null)
      return val;
    // A number with no matching constant throws IllegalArgumentException instead of returning
    // null.
    throw new IllegalArgumentException("No enum " + JobHealthStatus.class + " with value " + swigValue);
  }

  private JobHealthStatus() {
    this.swigValue = SwigNext.next++;
  }

  private JobHealthStatus(int swigValue) {
    this.swigValue = swigValue;
    // next becomes the value plus one, so a later constant that gives no value would follow on
    // from this one.
    SwigNext.next = swigValue+1;
  }

  private final int swigValue;

  private static final java.util.HashMap<Integer, JobHealthStatus> hash = new java.util.HashMap<Integer, JobHealthStatus>(2*values().length);
  /**
   * The counter sits in a nested class because enum constructors may not read the enum's own
   * static fields. next is set up the first time a constructor uses it, while the constants are
   * being built.
   */
  private static class SwigNext {
    private static int next = 0;
  }

  static {
    for (JobHealthStatus a: values())
      hash.put(a.swigValue(), a);
  }

}
