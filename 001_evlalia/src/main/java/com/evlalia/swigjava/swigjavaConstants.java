/*
 * Constants read from the native library when this interface is initialized.
 */
package com.evlalia.swigjava;

public interface swigjavaConstants {
  public static final int NOYEAR = swigjavaJNI.get_NOYEAR();
  public static final int NOMONTH = swigjavaJNI.get_NOMONTH();
  public static final int NODAY = swigjavaJNI.get_NODAY();
}
