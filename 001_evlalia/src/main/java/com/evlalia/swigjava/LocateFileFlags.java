/*
 * Maps native file-locating flag numbers to Java constants: each constant reads its number from
 * swigjavaJNI, and swigToEnum looks the number up again in a hash built once the constants exist.
 */
package com.evlalia.swigjava;

public enum LocateFileFlags {
  SortFileList(swigjavaJNI.get_SortFileList()),
  ThrowOnMissingFile(swigjavaJNI.get_ThrowOnMissingFile()),
  UseRelativePath(swigjavaJNI.get_UseRelativePath());

  public final int swigValue() {
    return swigValue;
  }

  public static LocateFileFlags swigToEnum(int swigValue) {
    LocateFileFlags val = hash.get(swigValue);
    if (val != null)
      return val;
    throw new IllegalArgumentException("No enum " + LocateFileFlags.class + " with value " + swigValue);
  }

  private LocateFileFlags() {
    this.swigValue = SwigNext.next++;
  }

  private LocateFileFlags(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  private final int swigValue;

  private static final java.util.HashMap<Integer, LocateFileFlags> hash = new java.util.HashMap<Integer, LocateFileFlags>(2*values().length);
  private static class SwigNext {
    private static int next = 0;
  }

  static {
    for (LocateFileFlags a: values())
      hash.put(a.swigValue(), a);
  }

}
