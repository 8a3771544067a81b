package com.evlalia.swigjava;

/**
 * Java view of a native property collection. Every call forwards the held native pointer through
 * JNI, and any property this class hands out is created without ownership.
 */
public class iPropertyCollection extends CountedObject {
  private long swigCPtr;
  
  /**
   * The base class gets the pointer converted by SWIGiPropertyCollectionUpcast, while swigCPtr
   * keeps the unconverted one for this class's own calls. The two may differ, so neither may stand
   * in for the other.
   */
  public iPropertyCollection(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGiPropertyCollectionUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  /**
   * A null wrapper maps to 0, so passing null as an argument reaches native code as a null pointer
   * rather than throwing in Java.
   */
  public static long getCPtr(iPropertyCollection obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * Wraps a 0 pointer with no ownership, so every native call on such an instance receives a null
   * pointer.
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
   * A native result of 0 becomes null. Otherwise the wrapper is built with ownership false, so
   * Java never frees the property and its lifetime stays with the native side.
   */
  public iProperty getByName(String PropertyName) {
    long cPtr = swigjavaJNI.iPropertyCollection_getByName(swigCPtr, PropertyName);
    return (cPtr == 0) ? null : new iProperty(cPtr, false);
  }
  
  public iProperty find(String PropertyName) {
    long cPtr = swigjavaJNI.iPropertyCollection_find(swigCPtr, PropertyName);
    return (cPtr == 0) ? null : new iProperty(cPtr, false);
  }
  
  public iProperty getByIndex(int PropertyIndex) {
    long cPtr = swigjavaJNI.iPropertyCollection_getByIndex(swigCPtr, PropertyIndex);
    return (cPtr == 0) ? null : new iProperty(cPtr, false);
  }
  
  /**
   * The flags value is passed through unchanged; its meaning is set on the native side. A 0 result
   * is returned as null.
   */
  public iProperty define(String PropertyName, int flags) {
    long cPtr = swigjavaJNI.iPropertyCollection_define(swigCPtr, PropertyName, flags);
    return (cPtr == 0) ? null : new iProperty(cPtr, false);
  }
  
  /**
   * A null initialValue is sent as pointer 0 through Value.getCPtr.
   */
  public iProperty defineWithValue(String PropertyName, Value initialValue, int flags) {
    long cPtr = swigjavaJNI.iPropertyCollection_defineWithValue(swigCPtr, PropertyName, Value.getCPtr(initialValue), flags);
    return (cPtr == 0) ? null : new iProperty(cPtr, false);
  }
  
  public iProperty defineWithString(String PropertyName, String initialStrText, int flags) {
    long cPtr = swigjavaJNI.iPropertyCollection_defineWithString(swigCPtr, PropertyName, initialStrText, flags);
    return (cPtr == 0) ? null : new iProperty(cPtr, false);
  }
  
  public void rename(String oldPropertyName, String newPropertyName) {
    swigjavaJNI.iPropertyCollection_rename(swigCPtr, oldPropertyName, newPropertyName);
  }
  
  public boolean isDefined(String PropertyName) {
    return swigjavaJNI.iPropertyCollection_isDefined(swigCPtr, PropertyName);
  }
  
  public int getSize() {
    return swigjavaJNI.iPropertyCollection_getSize(swigCPtr);
  }
  
  public int findIndex(String PropertyName) {
    return swigjavaJNI.iPropertyCollection_findIndex(swigCPtr, PropertyName);
  }
  
  public int getIndex(String PropertyName) {
    return swigjavaJNI.iPropertyCollection_getIndex(swigCPtr, PropertyName);
  }
  
  public boolean removeByName(String PropertyName) {
    return swigjavaJNI.iPropertyCollection_removeByName(swigCPtr, PropertyName);
  }
  
  public void removeByIndex(int PropertyIndex) {
    swigjavaJNI.iPropertyCollection_removeByIndex(swigCPtr, PropertyIndex);
  }
  
  public void removeAll() {
    swigjavaJNI.iPropertyCollection_removeAll(swigCPtr);
  }
  
  public void reorderProperty(int from, int to) {
    swigjavaJNI.iPropertyCollection_reorderProperty(swigCPtr, from, to);
  }
  
  /**
   * A null propertyNames array reaches native code as pointer 0. The boolean is forwarded as
   * given.
   */
  public void reorder(StringArray propertyNames, boolean createMissingProperties) {
    swigjavaJNI.iPropertyCollection_reorder(swigCPtr, StringArray.getCPtr(propertyNames), createMissingProperties);
  }
  
  public void keep(StringArray propertyNames, boolean createMissingProperties) {
    swigjavaJNI.iPropertyCollection_keep(swigCPtr, StringArray.getCPtr(propertyNames), createMissingProperties);
  }
  
  /**
   * A null src is sent as pointer 0. The overwrite flag is forwarded unchanged.
   */
  public void assignFrom(iPropertyCollection src, boolean overwrite) {
    swigjavaJNI.iPropertyCollection_assignFrom(swigCPtr, iPropertyCollection.getCPtr(src), overwrite);
  }
  
  public void appendFrom(iPropertyCollection src) {
    swigjavaJNI.iPropertyCollection_appendFrom(swigCPtr, iPropertyCollection.getCPtr(src));
  }
  
  public String getType(int PropertyIndex) {
    return swigjavaJNI.iPropertyCollection_getType(swigCPtr, PropertyIndex);
  }
  
  /**
   * The __SWIG_0 and __SWIG_1 suffixes keep the two getArraySize overloads apart as separate
   * native entry points. One takes an index, the other a name.
   */
  public int getArraySize(int PropertyIndex) {
    return swigjavaJNI.iPropertyCollection_getArraySize__SWIG_0(swigCPtr, PropertyIndex);
  }
  
  public int getArraySize(String propertyName) {
    return swigjavaJNI.iPropertyCollection_getArraySize__SWIG_1(swigCPtr, propertyName);
  }
  
  public int getInteger(String PropertyName) {
    return swigjavaJNI.iPropertyCollection_getInteger(swigCPtr, PropertyName);
  }
  
  public double getDouble(String PropertyName) {
    return swigjavaJNI.iPropertyCollection_getDouble(swigCPtr, PropertyName);
  }
  
  public boolean getBoolean(String PropertyName) {
    return swigjavaJNI.iPropertyCollection_getBoolean(swigCPtr, PropertyName);
  }
  
  public String getString(String PropertyName) {
    return swigjavaJNI.iPropertyCollection_getString(swigCPtr, PropertyName);
  }
  
  /**
   * The index and name overloads map to distinct native functions. elem selects the element within
   * the property.
   */
  public String getIthString(int PropertyIndex, int elem) {
    return swigjavaJNI.iPropertyCollection_getIthString__SWIG_0(swigCPtr, PropertyIndex, elem);
  }
  
  public String getIthString(String PropertyName, int elem) {
    return swigjavaJNI.iPropertyCollection_getIthString__SWIG_1(swigCPtr, PropertyName, elem);
  }
  
  public double getIthDouble(String PropertyName, int elem) {
    return swigjavaJNI.iPropertyCollection_getIthDouble(swigCPtr, PropertyName, elem);
  }
  
  public int getIthInteger(String PropertyName, int elem) {
    return swigjavaJNI.iPropertyCollection_getIthInteger(swigCPtr, PropertyName, elem);
  }
  
  public boolean getIthBoolean(String PropertyName, int elem) {
    return swigjavaJNI.iPropertyCollection_getIthBoolean(swigCPtr, PropertyName, elem);
  }
  
  /**
   * Java picks the overload by the argument's static type. set("x", 1) reaches __SWIG_1 (int),
   * set("x", 1.0) reaches __SWIG_2 (double), and set("x", "1") reaches __SWIG_0 (String).
   */
  public void set(String PropertyName, String newValue) {
    swigjavaJNI.iPropertyCollection_set__SWIG_0(swigCPtr, PropertyName, newValue);
  }
  
  public void set(String PropertyName, int newValue) {
    swigjavaJNI.iPropertyCollection_set__SWIG_1(swigCPtr, PropertyName, newValue);
  }
  
  public void set(String PropertyName, double newValue) {
    swigjavaJNI.iPropertyCollection_set__SWIG_2(swigCPtr, PropertyName, newValue);
  }
  
  public void set(String PropertyName, boolean newValue) {
    swigjavaJNI.iPropertyCollection_set__SWIG_3(swigCPtr, PropertyName, newValue);
  }
  
  public String getName(int index) {
    return swigjavaJNI.iPropertyCollection_getName(swigCPtr, index);
  }
  
  public String getStringAt(int index) {
    return swigjavaJNI.iPropertyCollection_getStringAt(swigCPtr, index);
  }
  
  public int getIntegerAt(int index) {
    return swigjavaJNI.iPropertyCollection_getIntegerAt(swigCPtr, index);
  }
  
  public double getDoubleAt(int index) {
    return swigjavaJNI.iPropertyCollection_getDoubleAt(swigCPtr, index);
  }
  
  public boolean getBooleanAt(int index) {
    return swigjavaJNI.iPropertyCollection_getBooleanAt(swigCPtr, index);
  }
  
}
