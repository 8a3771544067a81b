/*
 * Maps nine native property-info constants, PropertyInfoFlagMask among them, to Java constants;
 * each value is read through a swigjavaJNI getter when the enum class loads. A hash filled once in
 * the static block maps native ints back, and swigToEnum throws IllegalArgumentException for a
 * value that is not there.
 */
package com.evlalia.swigjava;

import java.util.HashMap;

public enum PropertyInfoFlag
{
  IsXMLAttribute(swigjavaJNI.get_IsXMLAttribute()), IsReadOnly(swigjavaJNI.get_IsReadOnly()), IsTransient(swigjavaJNI.get_IsTransient()), IsXMLText(swigjavaJNI.get_IsXMLText()), Evaluate(swigjavaJNI.get_Evaluate()), EncryptXML(swigjavaJNI.get_EncryptXML()), RetainUniqueString(swigjavaJNI.get_RetainUniqueString()), IsHidden(swigjavaJNI.get_IsHidden()), PropertyInfoFlagMask(swigjavaJNI.get_PropertyInfoFlagMask());

  private static final HashMap<Integer, PropertyInfoFlag> hash;

  // Lookup from native value to constant
  static {
    PropertyInfoFlag[] swigValues = values();
    // Nine constants ask for 18, which HashMap rounds up to 32 with a threshold of 24, so there is
    // no resize.
    hash = new HashMap<Integer, PropertyInfoFlag>(swigValues.length * 2);
    for (PropertyInfoFlag swigEnum : swigValues) {
      // If two constants shared a native value, the later put would replace the earlier, and
      // swigToEnum would return the later constant.
      hash.put(swigEnum.swigValue(), swigEnum);
    }
  }

  public final int swigValue()
  {
    return this.swigValue;
  }

  public static PropertyInfoFlag swigToEnum(int swigValue) {
    PropertyInfoFlag swigEnum = hash.get(swigValue);
    if (swigEnum == null) {
      throw new IllegalArgumentException("No enum " + PropertyInfoFlag.class + " with value " + swigValue);
    }
    return swigEnum;
  }

  private PropertyInfoFlag()
  {
    this.swigValue = SwigNext.next++;
  }

  private PropertyInfoFlag(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue + 1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
