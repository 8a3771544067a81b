/*
 * Wraps a native property collection held as a long handle and forwards its operations to static
 * methods on swigjavaJNI, passing that handle first. Properties can be reached by name or by
 * index. They can be defined with an initial value of several types, read and written as typed
 * values, reordered, filtered, and copied or appended from another collection. Calls that yield a
 * property turn a zero handle into null. Otherwise they wrap it in a new iProperty built with
 * ownership flag false, so two calls for the same property give two distinct Java objects.
 */
package com.evlalia.swigjava;

public class iPropertyCollection extends CountedObject {
  /**
   * Handle used for the calls this class forwards. It can differ from what the superclass holds,
   * because the superclass receives the value returned by SWIGiPropertyCollectionUpcast and this
   * field keeps the handle as given.
   */
  private long swigCPtr;

  /**
   * cMemoryOwn goes straight to the superclass, and this class keeps no ownership state of its
   * own.
   */
  public iPropertyCollection(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGiPropertyCollectionUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Gives the handle to pass across, mapping a null wrapper to 0. assignFrom and appendFrom rely
   * on this for their argument.
   */
  public static long getCPtr(iPropertyCollection obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Builds a wrapper whose handle is 0 and which does not own it, so calls on it pass 0 to
   * swigjavaJNI.
   */
  protected iPropertyCollection() {
    this(0, false);
  }

  public void delete() {
  }

  public String getClassTag() {
    return swigjavaJNI.iPropertyCollection_getClassTag(swigCPtr);
  }

  /**
   * A zero handle from the lookup becomes null, so callers must check the result before use.
   */
  public iProperty getByName(String Name) {
    long cPtr = swigjavaJNI.iPropertyCollection_getByName(swigCPtr, Name);
    return (cPtr == 0) ? null : new iProperty(cPtr, false);
  }

  /**
   * Same null-on-zero handling as getByName. The two differ only in which swigjavaJNI method they
   * reach.
   */
  public iProperty find(String Name) {
    long cPtr = swigjavaJNI.iPropertyCollection_find(swigCPtr, Name);
    return (cPtr == 0) ? null : new iProperty(cPtr, false);
  }

  public iProperty getByIndex(int Index) {
    long cPtr = swigjavaJNI.iPropertyCollection_getByIndex(swigCPtr, Index);
    return (cPtr == 0) ? null : new iProperty(cPtr, false);
  }

  /**
   * Attributes is forwarded unchanged as an int. A zero handle back gives null instead of a
   * property.
   */
  public iProperty define(String Name, int Attributes) {
    long cPtr = swigjavaJNI.iPropertyCollection_define(swigCPtr, Name, Attributes);
    return (cPtr == 0) ? null : new iProperty(cPtr, false);
  }

  /**
   * The initial value travels as the handle from Value.getCPtr rather than as a Java object.
   */
  public iProperty defineWithValue(String Name, Value init_value, int Attributes) {
    long cPtr = swigjavaJNI.iPropertyCollection_defineWithValue(swigCPtr, Name, Value.getCPtr(init_value), Attributes);
    return (cPtr == 0) ? null : new iProperty(cPtr, false);
  }

  public iProperty defineWithString(String Name, String initStrText, int Attributes) {
    long cPtr = swigjavaJNI.iPropertyCollection_defineWithString(swigCPtr, Name, initStrText, Attributes);
    return (cPtr == 0) ? null : new iProperty(cPtr, false);
  }

  public void rename(String OldName, String NewName) {
    swigjavaJNI.iPropertyCollection_rename(swigCPtr, OldName, NewName);
  }

  public boolean isDefined(String Name) {
    return swigjavaJNI.iPropertyCollection_isDefined(swigCPtr, Name);
  }

  public int getSize() {
    return swigjavaJNI.iPropertyCollection_getSize(swigCPtr);
  }

  public int findIndex(String Name) {
    return swigjavaJNI.iPropertyCollection_findIndex(swigCPtr, Name);
  }

  public int getIndex(String apName) {
    return swigjavaJNI.iPropertyCollection_getIndex(swigCPtr, apName);
  }

  public boolean removeByName(String apName) {
    return swigjavaJNI.iPropertyCollection_removeByName(swigCPtr, apName);
  }

  public void removeByIndex(int anIndex) {
    swigjavaJNI.iPropertyCollection_removeByIndex(swigCPtr, anIndex);
  }

  public void removeAll() {
    swigjavaJNI.iPropertyCollection_removeAll(swigCPtr);
  }

  public void reorderProperty(int anIndexSource, int anIndexDest) {
    swigjavaJNI.iPropertyCollection_reorderProperty(swigCPtr, anIndexSource, anIndexDest);
  }

  /**
   * The new ordering goes across as a StringArray handle, and removeOthers is forwarded unchanged,
   * as keep does with its list.
   */
  public void reorder(StringArray aNewOrdering, boolean removeOthers) {
    swigjavaJNI.iPropertyCollection_reorder(swigCPtr, StringArray.getCPtr(aNewOrdering), removeOthers);
  }

  public void keep(StringArray aKeepList, boolean removeOthers) {
    swigjavaJNI.iPropertyCollection_keep(swigCPtr, StringArray.getCPtr(aKeepList), removeOthers);
  }

  /**
   * A null anOther is sent as handle 0 through getCPtr.
   */
  public void assignFrom(iPropertyCollection anOther, boolean copyProtected) {
    swigjavaJNI.iPropertyCollection_assignFrom(swigCPtr, iPropertyCollection.getCPtr(anOther), copyProtected);
  }

  public void appendFrom(iPropertyCollection anOther) {
    swigjavaJNI.iPropertyCollection_appendFrom(swigCPtr, iPropertyCollection.getCPtr(anOther));
  }

  public String getType(int anIndex) {
    return swigjavaJNI.iPropertyCollection_getType(swigCPtr, anIndex);
  }

  /**
   * The overload is chosen by static argument type: getArraySize(2) reaches the index form
   * (__SWIG_0), and getArraySize("x") reaches the name form (__SWIG_1).
   */
  public int getArraySize(int anIndex) {
    return swigjavaJNI.iPropertyCollection_getArraySize__SWIG_0(swigCPtr, anIndex);
  }

  public int getArraySize(String Name) {
    return swigjavaJNI.iPropertyCollection_getArraySize__SWIG_1(swigCPtr, Name);
  }

  public int getInteger(String Name) {
    return swigjavaJNI.iPropertyCollection_getInteger(swigCPtr, Name);
  }

  public double getDouble(String Name) {
    return swigjavaJNI.iPropertyCollection_getDouble(swigCPtr, Name);
  }

  public boolean getBoolean(String Name) {
    return swigjavaJNI.iPropertyCollection_getBoolean(swigCPtr, Name);
  }

  public String getString(String Name) {
    return swigjavaJNI.iPropertyCollection_getString(swigCPtr, Name);
  }

  /**
   * The returned handle goes to Value.ValueFactory rather than a constructor, so that factory
   * decides which Value object comes back. getValueAt does the same by index.
   */
  public Value getValue(String Name) {
    return Value.ValueFactory(swigjavaJNI.iPropertyCollection_getValue(swigCPtr, Name));
  }

  /**
   * Overloaded like getArraySize: an int first argument selects by index, a String by name.
   */
  public String getIthString(int anIndex, int anElemIndex) {
    return swigjavaJNI.iPropertyCollection_getIthString__SWIG_0(swigCPtr, anIndex, anElemIndex);
  }

  public String getIthString(String Name, int anElemIndex) {
    return swigjavaJNI.iPropertyCollection_getIthString__SWIG_1(swigCPtr, Name, anElemIndex);
  }

  public double getIthDouble(String Name, int anElemIndex) {
    return swigjavaJNI.iPropertyCollection_getIthDouble(swigCPtr, Name, anElemIndex);
  }

  public int getIthInteger(String Name, int anElemIndex) {
    return swigjavaJNI.iPropertyCollection_getIthInteger(swigCPtr, Name, anElemIndex);
  }

  public boolean getIthBoolean(String Name, int anElemIndex) {
    return swigjavaJNI.iPropertyCollection_getIthBoolean(swigCPtr, Name, anElemIndex);
  }

  /**
   * Java picks the overload from the static type of the second argument: set("n", "a") reaches
   * __SWIG_0, set("n", 3) __SWIG_1, set("n", 3.0) __SWIG_2 and set("n", true) __SWIG_3.
   */
  public void set(String Name, String Value) {
    swigjavaJNI.iPropertyCollection_set__SWIG_0(swigCPtr, Name, Value);
  }

  public void set(String Name, int Value) {
    swigjavaJNI.iPropertyCollection_set__SWIG_1(swigCPtr, Name, Value);
  }

  public void set(String Name, double Value) {
    swigjavaJNI.iPropertyCollection_set__SWIG_2(swigCPtr, Name, Value);
  }

  public void set(String Name, boolean Value) {
    swigjavaJNI.iPropertyCollection_set__SWIG_3(swigCPtr, Name, Value);
  }

  /**
   * A Value argument is sent as its handle from Value.getCPtr, reaching the fifth native form.
   */
  public void set(String Name, Value aValue) {
    swigjavaJNI.iPropertyCollection_set__SWIG_4(swigCPtr, Name, Value.getCPtr(aValue));
  }

  public String getName(int anIndex) {
    return swigjavaJNI.iPropertyCollection_getName(swigCPtr, anIndex);
  }

  public String getStringAt(int anIndex) {
    return swigjavaJNI.iPropertyCollection_getStringAt(swigCPtr, anIndex);
  }

  public int getIntegerAt(int anIndex) {
    return swigjavaJNI.iPropertyCollection_getIntegerAt(swigCPtr, anIndex);
  }

  public double getDoubleAt(int anIndex) {
    return swigjavaJNI.iPropertyCollection_getDoubleAt(swigCPtr, anIndex);
  }

  public boolean getBooleanAt(int anIndex) {
    return swigjavaJNI.iPropertyCollection_getBooleanAt(swigCPtr, anIndex);
  }

  public Value getValueAt(int anIndex) {
    return Value.ValueFactory(swigjavaJNI.iPropertyCollection_getValueAt(swigCPtr, anIndex));
  }

  /**
   * Same result handling as define: zero becomes null, and otherwise an iProperty is built with
   * ownership flag false.
   */
  public iProperty defineWithInteger(String Name, int initIntValue, int Attributes) {
    long cPtr = swigjavaJNI.iPropertyCollection_defineWithInteger(swigCPtr, Name, initIntValue, Attributes);
    return (cPtr == 0) ? null : new iProperty(cPtr, false);
  }

  public iProperty defineWithBoolean(String Name, boolean initBoolValue, int Attributes) {
    long cPtr = swigjavaJNI.iPropertyCollection_defineWithBoolean(swigCPtr, Name, initBoolValue, Attributes);
    return (cPtr == 0) ? null : new iProperty(cPtr, false);
  }

  public iProperty defineWithDouble(String Name, double initDoubleValue, int Attributes) {
    long cPtr = swigjavaJNI.iPropertyCollection_defineWithDouble(swigCPtr, Name, initDoubleValue, Attributes);
    return (cPtr == 0) ? null : new iProperty(cPtr, false);
  }

}
