/*
 * Maps native component-state codes to Java constants. A constant with an argument takes its code
 * from a native getter. One without an argument takes the previous code plus one. A map built once
 * from values() lets swigToEnum turn a native int back into a constant.
 */
package com.evlalia.swigjava;

import java.util.HashMap;

public enum ComponentState {
  DoneProcessingData(swigjavaJNI.get_DoneProcessingData()),
  ReadyForInputData,
  ReadyForNewData,
  ReadyForInputThenNewData,
  ReadyForInputOrNewData,
  TerminationFlag(swigjavaJNI.get_TerminationFlag()),
  TerminatePipelineDownstream(swigjavaJNI.get_TerminatePipelineDownstream()),
  TerminatePipelineSource(swigjavaJNI.get_TerminatePipelineSource()),
  TerminatePipelineUpAndDownstream(swigjavaJNI.get_TerminatePipelineUpAndDownstream()),
  TerminatePipelineNetwork(swigjavaJNI.get_TerminatePipelineNetwork()),
  HaltProtocol(swigjavaJNI.get_HaltProtocol());

  private static final HashMap<Integer, ComponentState> hash;

  static {
    ComponentState[] swigValues = values();
    // Twice the constant count keeps the map under the default load factor, so it never resizes.
    hash = new HashMap<Integer, ComponentState>(swigValues.length * 2);
    for (ComponentState swigEnum : swigValues)
      hash.put(swigEnum.swigValue(), swigEnum);
  }

  public final int swigValue() {
    return swigValue;
  }

  public static ComponentState swigToEnum(int swigValue) {
    ComponentState swigEnum = hash.get(swigValue);
    // An unknown code throws IllegalArgumentException rather than returning null.
    if (swigEnum == null)
      throw new IllegalArgumentException("No enum " + ComponentState.class + " with value " + swigValue);
    return swigEnum;
  }

  private ComponentState() {
    // For example, ReadyForInputData gets DoneProcessingData's code plus one, and
    // ReadyForInputOrNewData gets that code plus four.
    this.swigValue = SwigNext.next++;
  }

  private ComponentState(int swigValue) {
    this.swigValue = swigValue;
    // Resets the counter so the next argument-free constant follows this one's code.
    SwigNext.next = swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    /**
     * The counter sits in a nested class because enum constructors may not read the enum's own
     * static fields.
     */
    private static int next = 0;
  }
}
