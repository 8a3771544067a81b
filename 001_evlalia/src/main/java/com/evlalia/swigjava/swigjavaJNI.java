package com.evlalia.swigjava;

/**
 * Each method here is a static native binding whose body lives in a native library. That library
 * must already be loaded when any of these is first called, or the JVM throws
 * UnsatisfiedLinkError. JNI finds each body by the package, class and method name, so renaming any
 * of the three breaks the link until the native symbol is renamed to match. The class is
 * package-private, so only code in com.evlalia.swigjava can reach these entry points.
 */
class swigjavaJNI {
  /**
   * Converts a String into a native context handle. The text is neither parsed nor validated on
   * the Java side and goes to native code exactly as given. A null String arrives there as a null
   * reference.
   */
  public final static native long getiContextPointerFromAddress(String jarg1);
  public final static native long getComponentStatePointer(String jarg1);
  public final static native long getiDataRecordPointer(String jarg1);
  public final static native long getiContextPointer(String jarg1);
  /**
   * Each call allocates one native bool or int cell and returns its address as a long. The garbage
   * collector never sees that memory, so dropping the last Java reference to the long does not
   * free it. Pair each handle with deleteboolPointer or deleteintPointer, and stop reading it
   * through getboolFromPointer or getintFromPointer once it has been passed there.
   */
  public final static native long newboolPointer();
  public final static native long newintPointer();
  public final static native boolean getboolFromPointer(long jarg1);
  public final static native int getintFromPointer(long jarg1);
  public final static native void deleteboolPointer(long jarg1);
  public final static native void deleteintPointer(long jarg1);
  /**
   * The static_cast_ family maps a handle to a handle of the named value type. Nothing on the Java
   * side checks that the object really is of that type. A mismatched handle still comes back as an
   * ordinary-looking long and only misbehaves once native code uses it.
   */
  public final static native long static_cast_ArrayValue(long jarg1);
  public final static native long static_cast_NullValue(long jarg1);
  public final static native long static_cast_BooleanValue(long jarg1);
  public final static native long static_cast_IntegerValue(long jarg1);
  public final static native long static_cast_DoubleValue(long jarg1);
  public final static native long static_cast_StringValue(long jarg1);
  public final static native long static_cast_FlexValue(long jarg1);
  public final static native long static_cast_NullArrayValue(long jarg1);
  public final static native long static_cast_BooleanArrayValue(long jarg1);
  public final static native long static_cast_IntegerArrayValue(long jarg1);
  public final static native long static_cast_DoubleArrayValue(long jarg1);
  public final static native long static_cast_StringArrayValue(long jarg1);
  public final static native long static_cast_FlexArrayValue(long jarg1);
  public final static native long static_cast_ValueArrayValue(long jarg1);
  public final static native long static_cast_ByteArrayValue(long jarg1);
  public final static native long static_cast_DateTimeValue(long jarg1);
  public final static native long static_cast_NDimensionalValueArrayValue(long jarg1);
  /**
   * The state travels as a plain int. This class does not limit it to any particular set of codes.
   */
  public final static native void setComponentState(long jarg1, int jarg2);
  /**
   * StringArray, IntArray and DoubleArray share one shape: makeNew returns a fresh handle, release
   * gives it up, getSize reports the count, and getAt2 reads one element. The index is a signed
   * Java int and is not range-checked before the call. A negative value, or one at or beyond
   * getSize, reaches native code unchanged.
   */
  public final static native int StringArray_getSize(long jarg1);
  public final static native void StringArray_clear(long jarg1);
  /**
   * Each handle returned here is kept until it is passed to StringArray_release. Calling clear
   * empties the contents but leaves the handle itself in place.
   */
  public final static native long StringArray_makeNewStringArray();
  public final static native void StringArray_release(long jarg1);
  public final static native void StringArray_addString(long jarg1, String jarg2);
  public final static native String StringArray_getAt2(long jarg1, int jarg2);
  public final static native int IntArray_getSize(long jarg1);
  public final static native void IntArray_clear(long jarg1);
  public final static native long IntArray_makeNewIntArray();
  public final static native void IntArray_release(long jarg1);
  public final static native void IntArray_add(long jarg1, int jarg2);
  public final static native int IntArray_getAt2(long jarg1, int jarg2);
  public final static native int DoubleArray_getSize(long jarg1);
  public final static native void DoubleArray_clear(long jarg1);
  public final static native long DoubleArray_makeNewDoubleArray();
  public final static native void DoubleArray_release(long jarg1);
  public final static native void DoubleArray_add(long jarg1, double jarg2);
  public final static native double DoubleArray_getAt2(long jarg1, int jarg2);
  public final static native String PilotObject_getClassTag(long jarg1);
  /**
   * newInstanceX and deleteInstanceX come in pairs per value type. Every handle is a plain long,
   * so the compiler accepts a handle of any type in any deleteInstance method. Matching each
   * handle to the delete of its own type is left entirely to the caller.
   */
  public final static native long newInstanceNullValue();
  public final static native long newInstanceBooleanValue();
  public final static native long newInstanceIntegerValue();
  public final static native long newInstanceDoubleValue();
  public final static native long newInstanceStringValue();
  public final static native long newInstanceFlexValue();
  public final static native long newInstanceNullArrayValue();
  public final static native long newInstanceBooleanArrayValue();
  public final static native long newInstanceByteArrayValue();
  public final static native long newInstanceIntegerArrayValue();
  public final static native long newInstanceDoubleArrayValue();
  public final static native long newInstanceStringArrayValue();
  public final static native long newInstanceFlexArrayValue();
  public final static native long newInstanceValueArrayValue();
  public final static native long newInstanceNDimensionalValueArrayValue();
  public final static native void deleteInstanceNullValue(long jarg1);
  public final static native void deleteInstanceBooleanValue(long jarg1);
  public final static native void deleteInstanceIntegerValue(long jarg1);
  public final static native void deleteInstanceDoubleValue(long jarg1);
  public final static native void deleteInstanceStringValue(long jarg1);
  public final static native void deleteInstanceFlexValue(long jarg1);
  public final static native void deleteInstanceNullArrayValue(long jarg1);
  public final static native void deleteInstanceBooleanArrayValue(long jarg1);
  public final static native void deleteInstanceByteArrayValue(long jarg1);
  public final static native void deleteInstanceIntegerArrayValue(long jarg1);
  public final static native void deleteInstanceDoubleArrayValue(long jarg1);
  public final static native void deleteInstanceStringArrayValue(long jarg1);
  public final static native void deleteInstanceFlexArrayValue(long jarg1);
  public final static native void deleteInstanceValueArrayValue(long jarg1);
  public final static native void deleteInstanceNDimensionalValueArrayValue(long jarg1);
  /**
   * DateTimeValue is created and destroyed by a pair of its own, outside the block above, under
   * the same pairing rule.
   */
  public final static native long newInstanceDateTimeValue();
  public final static native void deleteInstanceDateTimeValue(long jarg1);
  /**
   * The int returned by addRef and release is produced by native code. Java does not stop a handle
   * from being used after release has been called on it.
   */
  public final static native long CountedObject_newInstance();
  public final static native String CountedObject_getClassTag(long jarg1);
  public final static native int CountedObject_addRef(long jarg1);
  public final static native int CountedObject_release(long jarg1);
  public final static native int CountedObject_getRefCount(long jarg1);
  public final static native String iProperty_getClassTag(long jarg1);
  public final static native String iProperty_getName(long jarg1);
  public final static native long iProperty_getValue(long jarg1);
  /**
   * The __SWIG_n suffix keeps each native overload of one name as a separate Java method and
   * native symbol. Here the parameter types differ (long against String), so the caller picks the
   * variant by name, not by argument type.
   */
  public final static native void iProperty_setValue__SWIG_0(long jarg1, long jarg2);
  public final static native void iProperty_setValue__SWIG_1(long jarg1, String jarg2);
  public final static native boolean iProperty_hasNullValue(long jarg1);
  public final static native void iProperty_appendValue__SWIG_0(long jarg1, long jarg2);
  public final static native void iProperty_appendValue__SWIG_1(long jarg1, String jarg2);
  public final static native void iProperty_assignFrom(long jarg1, long jarg2);
  public final static native boolean iProperty_hasInfo(long jarg1);
  public final static native long iProperty_getInfo(long jarg1);
  public final static native long iProperty_getRawValue(long jarg1);
  public final static native boolean iProperty_isExpression(long jarg1);
  public final static native void iProperty_setEvaluate(long jarg1, boolean jarg2);
  public final static native void iProperty_setValue2(long jarg1, long jarg2);
  /**
   * The get_ methods fetch flag and enum values from native code on every call. A method result is
   * not a compile-time constant, so none of these can be a case label in a switch. Callers compare
   * with if/else or copy the values into fields once the library is loaded.
   */
  public final static native int get_IsXMLAttribute();
  public final static native int get_IsReadOnly();
  public final static native int get_IsTransient();
  public final static native int get_IsXMLText();
  public final static native int get_Evaluate();
  public final static native int get_EncryptXML();
  public final static native int get_RetainUniqueString();
  public final static native int get_PropertyInfoFlagMask();
  public final static native void MetaDataFlags_clear(long jarg1);
  public final static native boolean MetaDataFlags_getFlag(long jarg1, int jarg2);
  public final static native void MetaDataFlags_setFlag(long jarg1, int jarg2);
  public final static native void MetaDataFlags_removeFlag(long jarg1, int jarg2);
  public final static native void MetaDataFlags_resetFlags__SWIG_0(long jarg1, int jarg2);
  public final static native void MetaDataFlags_resetFlags__SWIG_1(long jarg1);
  /**
   * new_MetaDataFlags and delete_MetaDataFlags are a pair. Flags handed to
   * iPropertyInfo_setMetaDataFlags are passed as a handle too, so which side keeps them afterwards
   * is not visible from Java.
   */
  public final static native long new_MetaDataFlags();
  public final static native void delete_MetaDataFlags(long jarg1);
  public final static native String iPropertyInfo_getClassTag(long jarg1);
  public final static native void iPropertyInfo_setMetaDataFlags(long jarg1, long jarg2);
  public final static native long iPropertyInfo_getMetaDataFlags(long jarg1);
  public final static native long iPropertyInfo_getExtendedMetaData(long jarg1);
  public final static native int get_CanBeHierarchical();
  public final static native int get_OverrideReadOnly();
  public final static native String iPropertyCollection_getClassTag(long jarg1);
  public final static native long iPropertyCollection_getByName(long jarg1, String jarg2);
  public final static native long iPropertyCollection_find(long jarg1, String jarg2);
  public final static native long iPropertyCollection_getByIndex(long jarg1, int jarg2);
  /**
   * The trailing int of define, defineWithValue and defineWithString is passed through as is. It
   * is not checked against any of the get_ flag values in this class.
   */
  public final static native long iPropertyCollection_define(long jarg1, String jarg2, int jarg3);
  public final static native long iPropertyCollection_defineWithValue(long jarg1, String jarg2, long jarg3, int jarg4);
  public final static native long iPropertyCollection_defineWithString(long jarg1, String jarg2, String jarg3, int jarg4);
  public final static native void iPropertyCollection_rename(long jarg1, String jarg2, String jarg3);
  public final static native boolean iPropertyCollection_isDefined(long jarg1, String jarg2);
  public final static native int iPropertyCollection_getSize(long jarg1);
  public final static native int iPropertyCollection_findIndex(long jarg1, String jarg2);
  public final static native int iPropertyCollection_getIndex(long jarg1, String jarg2);
  public final static native boolean iPropertyCollection_removeByName(long jarg1, String jarg2);
  public final static native void iPropertyCollection_removeByIndex(long jarg1, int jarg2);
  public final static native void iPropertyCollection_removeAll(long jarg1);
  public final static native void iPropertyCollection_reorderProperty(long jarg1, int jarg2, int jarg3);
  public final static native void iPropertyCollection_reorder(long jarg1, long jarg2, boolean jarg3);
  public final static native void iPropertyCollection_keep(long jarg1, long jarg2, boolean jarg3);
  public final static native void iPropertyCollection_assignFrom(long jarg1, long jarg2, boolean jarg3);
  public final static native void iPropertyCollection_appendFrom(long jarg1, long jarg2);
  public final static native String iPropertyCollection_getType(long jarg1, int jarg2);
  /**
   * Here the two overloads differ in Java parameter type (int against String), but they still keep
   * separate suffixed names. This keeps one native symbol per native overload.
   */
  public final static native int iPropertyCollection_getArraySize__SWIG_0(long jarg1, int jarg2);
  public final static native int iPropertyCollection_getArraySize__SWIG_1(long jarg1, String jarg2);
  public final static native int iPropertyCollection_getInteger(long jarg1, String jarg2);
  public final static native double iPropertyCollection_getDouble(long jarg1, String jarg2);
  public final static native boolean iPropertyCollection_getBoolean(long jarg1, String jarg2);
  public final static native String iPropertyCollection_getString(long jarg1, String jarg2);
  /**
   * Both the int selector and the final int position reach native code unchecked. In the __SWIG_1
   * form a String name takes the place of the first int.
   */
  public final static native String iPropertyCollection_getIthString__SWIG_0(long jarg1, int jarg2, int jarg3);
  public final static native String iPropertyCollection_getIthString__SWIG_1(long jarg1, String jarg2, int jarg3);
  public final static native double iPropertyCollection_getIthDouble(long jarg1, String jarg2, int jarg3);
  public final static native int iPropertyCollection_getIthInteger(long jarg1, String jarg2, int jarg3);
  public final static native boolean iPropertyCollection_getIthBoolean(long jarg1, String jarg2, int jarg3);
  /**
   * The four set variants differ only in the Java type of the value: String, int, double and
   * boolean. Java widens silently, so an int passed to __SWIG_2 compiles and crosses as a double.
   * The suffix the caller names, not the argument, decides which native overload stores it.
   */
  public final static native void iPropertyCollection_set__SWIG_0(long jarg1, String jarg2, String jarg3);
  public final static native void iPropertyCollection_set__SWIG_1(long jarg1, String jarg2, int jarg3);
  public final static native void iPropertyCollection_set__SWIG_2(long jarg1, String jarg2, double jarg3);
  public final static native void iPropertyCollection_set__SWIG_3(long jarg1, String jarg2, boolean jarg3);
  public final static native String iPropertyCollection_getName(long jarg1, int jarg2);
  public final static native String iPropertyCollection_getStringAt(long jarg1, int jarg2);
  public final static native int iPropertyCollection_getIntegerAt(long jarg1, int jarg2);
  public final static native double iPropertyCollection_getDoubleAt(long jarg1, int jarg2);
  public final static native boolean iPropertyCollection_getBooleanAt(long jarg1, int jarg2);
  public final static native long iParameterCollection_newInstance();
  public final static native String iParameterCollection_getClassTag(long jarg1);
  public final static native long iParameterCollection_getContext(long jarg1);
  /**
   * JNI writes each underscore in a Java method name as _1 in the native symbol. For example,
   * iParameterCollection__setContext binds to
   * Java_com_evlalia_swigjava_swigjavaJNI_iParameterCollection_1_1setContext. Adding or removing
   * an underscore here therefore changes which symbol is looked up.
   */
  public final static native void iParameterCollection__setContext(long jarg1, long jarg2);
  public final static native void iParameterCollection_getGroups(long jarg1, long jarg2);
  public final static native long iParameterCollection_declare(long jarg1, String jarg2);
  public final static native void iParameterCollection_revalidateParameters(long jarg1);
  public final static native void iParameterCollection_copyParameter(long jarg1, long jarg2, String jarg3);
  public final static native void iParameterCollection_setRunnerSoap(long jarg1, long jarg2);
  public final static native long iParameterCollection_getRunnerSoap(long jarg1);
  public final static native void iParameterCollection_serializeSubset(long jarg1, long jarg2, long jarg3);
  public final static native long iHaveProperties_newInstance();
  /**
   * The getClassTag methods each take the handle of their own type. Calling one with a handle of
   * another type is not caught in Java.
   */
  public final static native String iHaveProperties_getClassTag(long jarg1);
  public final static native boolean iHaveProperties_hasProperties(long jarg1);
  public final static native long iHaveProperties_getProperties(long jarg1);
  public final static native int get_NQNoFlags();
  public final static native int get_NQIgnoreCase();
  public final static native int get_NQIgnoreDefaultPrefix();
  public final static native String iNode_getClassTag(long jarg1);
  public final static native String iNode_getName__SWIG_0(long jarg1);
  public final static native String iNode_getNamePrefix(long jarg1);
  public final static native void iNode_setName(long jarg1, String jarg2);
  public final static native long iNode_getValue(long jarg1);
  public final static native void iNode_setValue(long jarg1, long jarg2);
  public final static native boolean iNode_hasNullValue(long jarg1);
  public final static native long iNode_findParent(long jarg1);
  public final static native long iNode_getRoot(long jarg1);
  public final static native void iNode_clear(long jarg1);
  public final static native boolean iNode_hasChildren(long jarg1);
  public final static native int iNode_getNumberOfChildren(long jarg1);
  public final static native int iNode_getChildIndex(long jarg1, long jarg2);
  public final static native long iNode_getChildAt(long jarg1, int jarg2);
  /**
   * This returns nothing, so any matches can come back only through the handle given as the third
   * argument. That handle has to exist before the call.
   */
  public final static native void iNode_findChildrenByName(long jarg1, String jarg2, long jarg3);
  public final static native void iNode_insertChildBefore(long jarg1, long jarg2, long jarg3);
  public final static native void iNode_appendChild(long jarg1, long jarg2);
  public final static native boolean iNode_removeChild(long jarg1, long jarg2);
  public final static native void iNode_removeChildAt(long jarg1, int jarg2);
  public final static native void iNode_removeAllChildren(long jarg1);
  public final static native void iNode_replaceChild(long jarg1, long jarg2, long jarg3);
  public final static native long iNode_cloneNode(long jarg1, boolean jarg2);
  public final static native void iNode_assignFromNode(long jarg1, long jarg2, boolean jarg3);
  /**
   * The four queryFor methods return only a boolean. The data itself can come back only through
   * the last handle argument, which the caller supplies.
   */
  public final static native boolean iNode_queryForNodeReferenceSet(long jarg1, String jarg2, int jarg3, long jarg4);
  public final static native boolean iNode_queryForPropertyReferenceSet(long jarg1, String jarg2, int jarg3, long jarg4);
  public final static native boolean iNode_queryForInteger(long jarg1, String jarg2, int jarg3, long jarg4);
  public final static native boolean iNode_queryForBoolean(long jarg1, String jarg2, int jarg3, long jarg4);
  public final static native boolean iNode_isDefined(long jarg1, String jarg2);
  public final static native boolean iNode_isA(long jarg1, int jarg2, String jarg3);
  public final static native String iNode_getType(long jarg1, int jarg2);
  public final static native int iNode_getArraySize__SWIG_0(long jarg1, int jarg2);
  public final static native int iNode_getArraySize__SWIG_1(long jarg1, String jarg2);
  /**
   * Like set, the define variants differ only by value type. An int literal passed to __SWIG_2 is
   * widened to double before it crosses.
   */
  public final static native void iNode_define__SWIG_0(long jarg1, String jarg2, String jarg3);
  public final static native void iNode_define__SWIG_1(long jarg1, String jarg2, int jarg3);
  public final static native void iNode_define__SWIG_2(long jarg1, String jarg2, double jarg3);
  public final static native void iNode_define__SWIG_3(long jarg1, String jarg2, boolean jarg3);
  public final static native int iNode_getInteger(long jarg1, String jarg2);
  public final static native double iNode_getDouble(long jarg1, String jarg2);
  public final static native boolean iNode_getBoolean(long jarg1, String jarg2);
  public final static native String iNode_getString(long jarg1, String jarg2);
  public final static native String iNode_getIthString__SWIG_0(long jarg1, int jarg2, int jarg3);
  public final static native String iNode_getIthString__SWIG_1(long jarg1, String jarg2, int jarg3);
  public final static native double iNode_getIthDouble(long jarg1, String jarg2, int jarg3);
  public final static native int iNode_getIthInteger(long jarg1, String jarg2, int jarg3);
  public final static native boolean iNode_getIthBoolean(long jarg1, String jarg2, int jarg3);
  public final static native void iNode_set__SWIG_0(long jarg1, String jarg2, String jarg3);
  public final static native void iNode_set__SWIG_1(long jarg1, String jarg2, int jarg3);
  public final static native void iNode_set__SWIG_2(long jarg1, String jarg2, double jarg3);
  public final static native void iNode_set__SWIG_3(long jarg1, String jarg2, boolean jarg3);
  public final static native boolean iNode_remove(long jarg1, String jarg2);
  public final static native int iNode_getSize(long jarg1);
  public final static native String iNode_getName__SWIG_1(long jarg1, int jarg2);
  public final static native String iNode_getStringAt(long jarg1, int jarg2);
  public final static native int iNode_getIntegerAt(long jarg1, int jarg2);
  public final static native double iNode_getDoubleAt(long jarg1, int jarg2);
  public final static native boolean iNode_getBooleanAt(long jarg1, int jarg2);
  public final static native String iNode_queryForString2(long jarg1, String jarg2, int jarg3);
  public final static native boolean iNode_isAGroupNode__SWIG_0(long jarg1, String jarg2);
  public final static native boolean iNode_isAGroupNode__SWIG_1(long jarg1);
  public final static native int get_NoPort();
  public final static native int get_PassPort();
  public final static native int get_FailPort();
  public final static native int get_DefaultInputPort();
  public final static native String iDataRecord_getClassTag(long jarg1);
  public final static native int iDataRecord_getInputPort(long jarg1);
  /**
   * The port is a plain int. This class does not restrict it to the values from get_NoPort,
   * get_PassPort, get_FailPort or get_DefaultInputPort.
   */
  public final static native void iDataRecord_routeTo(long jarg1, int jarg2);
  public final static native int iDataRecord_getOutputPort(long jarg1);
  public final static native boolean iDataRecord_isNewData(long jarg1);
  public final static native long iDataRecord_getRoot(long jarg1);
  public final static native long iDataRecord_findRoot(long jarg1);
  public final static native void iDataRecord_setRoot(long jarg1, long jarg2);
  public final static native void iDataRecord_throwDataTypeError(long jarg1, String jarg2);
  public final static native long iDataRecord_getDefaultItemiPropertyCollection(long jarg1);
  public final static native long iDataRecord_getDefaultItemiNode(long jarg1);
  public final static native long iDataRecord_findDefaultItemiPropertyCollection(long jarg1);
  public final static native long iDataRecord_findDefaultItemiNode(long jarg1);
  public final static native void iRunComponent_setComponent(long jarg1, long jarg2, String jarg3);
  public final static native void iRunComponent_setParameter(long jarg1, String jarg2, long jarg3);
  public final static native boolean iRunComponent_processData(long jarg1, long jarg2);
  public final static native void iRunComponent_onFinalize(long jarg1);
  public final static native int iRunComponent_getComponentState(long jarg1);
  public final static native void iRunComponent_Reset(long jarg1);
  public final static native int get_SortFileList();
  public final static native int get_ThrowOnMissingFile();
  public final static native int get_UseRelativePath();
  public final static native int get_JobOK();
  public final static native int get_JobEndingOnException();
  public final static native int get_JobEndingByRequest();
  public final static native long iContext_getGlobalData(long jarg1);
  public final static native long iContext_getLocalData(long jarg1);
  public final static native long iContext_findManagedObject__SWIG_0(long jarg1, String jarg2, String jarg3);
  public final static native long iContext_findManagedObject__SWIG_1(long jarg1, String jarg2);
  public final static native long iContext_createManagedObject__SWIG_0(long jarg1, String jarg2, String jarg3);
  public final static native long iContext_createManagedObject__SWIG_1(long jarg1, String jarg2);
  public final static native void iContext_relinquishManagedObject(long jarg1, long jarg2);
  public final static native int iContext_getRandom(long jarg1, int jarg2);
  public final static native long iContext_getComponentParameters(long jarg1);
  /**
   * Message text is passed through unchanged. A null String reaches native code as a null
   * reference, and the Java side does no check before the call.
   */
  public final static native void iContext_sendMessageToClient(long jarg1, String jarg2);
  public final static native boolean iContext_isDebugging(long jarg1);
  public final static native void iContext_debugMessage__SWIG_0(long jarg1, String jarg2, String jarg3);
  public final static native void iContext_debugMessage__SWIG_1(long jarg1, String jarg2);
  public final static native void iContext_debugMessageError__SWIG_0(long jarg1, String jarg2, String jarg3);
  public final static native void iContext_debugMessageError__SWIG_1(long jarg1, String jarg2);
  public final static native void iContext_debugBreak__SWIG_0(long jarg1, String jarg2, String jarg3);
  public final static native void iContext_debugBreak__SWIG_1(long jarg1, String jarg2);
  public final static native int iContext_getJobHealthStatus(long jarg1);
  public final static native boolean iContext_copyURL(long jarg1, String jarg2, String jarg3);
  public final static native boolean iContext_copyURLEx(long jarg1, String jarg2, String jarg3, long jarg4, long jarg5, long jarg6, long jarg7);
  public final static native String iContext_locateAbsolutePath2(long jarg1, String jarg2);
  public final static native String iContext_constructAbsolutePath2(long jarg1, String jarg2);
  /**
   * The boolean result is the only direct return. Any path list can come back only through the
   * final handle argument.
   */
  public final static native boolean iContext_locateAbsolutePathList2(long jarg1, String jarg2, int jarg3, long jarg4);
  public final static native long iContext_makeNewNode(long jarg1);
  public final static native long iContext_makeNewPropertyCollection(long jarg1);
  public final static native long iContext_makeNewPropertyCalculator(long jarg1);
  public final static native long iContext_getPropertyCalculator(long jarg1, String jarg2, long jarg3);
  public final static native long iContext_makeNewRunComponent(long jarg1, String jarg2, long jarg3);
  public final static native long iContext_makeNewDataRecord(long jarg1);
  public final static native long iContext_makeNewExpressionParser(long jarg1);
  public final static native long iContext_findData(long jarg1, String jarg2);
  /**
   * All six relinquish variants have the identical Java signature (long, long), so Java
   * overloading could not tell them apart. The numeric suffix is the only thing that selects the
   * native overload, and so the kind of object the second handle must point at. Passing a handle
   * to the wrong variant compiles and is not caught on the Java side.
   */
  public final static native void iContext_relinquish__SWIG_0(long jarg1, long jarg2);
  public final static native void iContext_relinquish__SWIG_1(long jarg1, long jarg2);
  public final static native void iContext_relinquish__SWIG_2(long jarg1, long jarg2);
  public final static native void iContext_relinquish__SWIG_3(long jarg1, long jarg2);
  public final static native void iContext_relinquish__SWIG_4(long jarg1, long jarg2);
  public final static native void iContext_relinquish__SWIG_5(long jarg1, long jarg2);
  public final static native int get_DoneProcessingData();
  public final static native int get_TerminationFlag();
  public final static native int get_TerminatePipelineDownstream();
  public final static native int get_TerminatePipelineSource();
  public final static native int get_TerminatePipelineUpAndDownstream();
  public final static native int get_TerminatePipelineNetwork();
  public final static native int get_HaltProtocol();
  public final static native String iComponent_getClassTag(long jarg1);
  public final static native int iComponent_onInitialize(long jarg1, long jarg2);
  public final static native int iComponent_onProcess(long jarg1, long jarg2, long jarg3);
  public final static native void iComponent_onFinalize(long jarg1, long jarg2);
  public final static native boolean Value_canAssignTo(long jarg1, String jarg2);
  public final static native void Value_assignTo(long jarg1, long jarg2);
  public final static native int Value_getSize(long jarg1);
  public final static native int Value_getNumDimensions(long jarg1);
  public final static native int Value_getInteger(long jarg1);
  public final static native boolean Value_getBoolean(long jarg1);
  public final static native int get_Value_IncludeTypeName();
  public final static native int get_Value_LimitSize();
  public final static native void Value_setString2(long jarg1, String jarg2);
  public final static native String Value_dump(long jarg1, int jarg2);
  public final static native String Value_getString2(long jarg1);
  public final static native double Value_getDouble2(long jarg1);
  public final static native void ArrayValue_remove(long jarg1, long jarg2);
  public final static native void ArrayValue_clear(long jarg1);
  /**
   * The new size is a signed Java int and is passed on without a check. A negative value reaches
   * native code as is.
   */
  public final static native void ArrayValue_resize(long jarg1, int jarg2);
  public final static native void ArrayValue_appendValue(long jarg1, long jarg2);
  public final static native void ArrayValue_insertValue(long jarg1, int jarg2, long jarg3);
  public final static native String ArrayValue_getIthString2(long jarg1, int jarg2);
  public final static native void BooleanArrayValueImpl_append(long jarg1, boolean jarg2);
  public final static native void BooleanArrayValueImpl_remove(long jarg1, int jarg2);
  public final static native void BooleanArrayValueImpl_clear(long jarg1);
  public final static native int BooleanArrayValueImpl_getSize(long jarg1);
  public final static native void BooleanArrayValueImpl_resize(long jarg1, int jarg2);
  /**
   * The Impl getBuffer methods return a bare address. The Java side has no way to tell whether a
   * later append, remove, clear or resize on the same array leaves that address usable.
   */
  public final static native long BooleanArrayValueImpl_getBuffer(long jarg1);
  public final static native void IntegerArrayValueImpl_append(long jarg1, int jarg2);
  public final static native void IntegerArrayValueImpl_remove(long jarg1, int jarg2);
  public final static native void IntegerArrayValueImpl_clear(long jarg1);
  public final static native int IntegerArrayValueImpl_getSize(long jarg1);
  public final static native void IntegerArrayValueImpl_resize(long jarg1, int jarg2);
  public final static native long IntegerArrayValueImpl_getBuffer(long jarg1);
  /**
   * Unlike the other Impl append methods, this one takes its second argument as a long rather than
   * the element type. A double argument will not compile without an explicit cast, while an int
   * widens to long silently.
   */
  public final static native void DoubleArrayValueImpl_append(long jarg1, long jarg2);
  public final static native void DoubleArrayValueImpl_remove(long jarg1, int jarg2);
  public final static native void DoubleArrayValueImpl_clear(long jarg1);
  public final static native int DoubleArrayValueImpl_getSize(long jarg1);
  public final static native void DoubleArrayValueImpl_resize(long jarg1, int jarg2);
  public final static native long DoubleArrayValueImpl_getBuffer(long jarg1);
  public final static native void StringArrayValueImpl_append(long jarg1, String jarg2);
  public final static native void StringArrayValueImpl_remove(long jarg1, int jarg2);
  public final static native void StringArrayValueImpl_clear(long jarg1);
  public final static native int StringArrayValueImpl_getSize(long jarg1);
  public final static native void StringArrayValueImpl_resize(long jarg1, int jarg2);
  public final static native long StringArrayValueImpl_getBuffer(long jarg1);
  public final static native void ByteArrayValueImpl_append(long jarg1, byte jarg2);
  public final static native void ByteArrayValueImpl_remove(long jarg1, int jarg2);
  public final static native void ByteArrayValueImpl_clear(long jarg1);
  public final static native int ByteArrayValueImpl_getSize(long jarg1);
  public final static native void ByteArrayValueImpl_resize(long jarg1, int jarg2);
  public final static native long ByteArrayValueImpl_getBuffer(long jarg1);
  public final static native int NullValue_getSize(long jarg1);
  public final static native boolean BooleanValue_getBoolean(long jarg1);
  /**
   * The setters in this group that return a long hand back a handle, while DoubleValue_setDouble2
   * returns nothing. Callers that chain on the result work only with the long-returning forms.
   */
  public final static native long BooleanValue_setBoolean(long jarg1, boolean jarg2);
  public final static native int IntegerValue_getInteger(long jarg1);
  public final static native long IntegerValue_setInteger(long jarg1, int jarg2);
  public final static native double DoubleValue_getDouble2(long jarg1);
  public final static native void DoubleValue_setDouble2(long jarg1, double jarg2);
  public final static native long StringValue_setString(long jarg1, String jarg2);
  public final static native String StringValue_getString2(long jarg1);
  public final static native long FlexValue_setString(long jarg1, String jarg2);
  public final static native int NullArrayValue_getSize(long jarg1);
  public final static native boolean BooleanArrayValue_getIthBoolean(long jarg1, int jarg2);
  public final static native int get_ByteArrayMaxPoolSize();
  public final static native int IntegerArrayValue_getIthInteger(long jarg1, int jarg2);
  public final static native double DoubleArrayValue_getIthDouble2(long jarg1, int jarg2);
  public final static native void DoubleArrayValue_appendDouble(long jarg1, double jarg2);
  public final static native int get_NOYEAR();
  public final static native int get_NOMONTH();
  public final static native int get_NODAY();
  public final static native void DateTimeValue_setDayOfMonth(long jarg1, int jarg2);
  public final static native int DateTimeValue_getDayOfMonth(long jarg1);
  public final static native int DateTimeValue_getDayOfWeek(long jarg1);
  public final static native int DateTimeValue_getDayOfYear(long jarg1);
  public final static native int DateTimeValue_getWeekOfYear(long jarg1, long jarg2);
  public final static native String DateTimeValue_getDayOfWeekText(long jarg1, boolean jarg2, boolean jarg3);
  public final static native void DateTimeValue_setMonth(long jarg1, int jarg2);
  public final static native int DateTimeValue_getMonth(long jarg1);
  public final static native String DateTimeValue_getMonthText(long jarg1, boolean jarg2, boolean jarg3);
  public final static native void DateTimeValue_setYear(long jarg1, int jarg2);
  public final static native int DateTimeValue_getYear(long jarg1);
  public final static native void DateTimeValue_setHour(long jarg1, int jarg2);
  public final static native int DateTimeValue_getHour(long jarg1);
  public final static native void DateTimeValue_setMinute(long jarg1, int jarg2);
  public final static native int DateTimeValue_getMinute(long jarg1);
  public final static native void DateTimeValue_setSecond(long jarg1, int jarg2);
  public final static native int DateTimeValue_getSecond(long jarg1);
  public final static native void DateTimeValue_setMilliseconds(long jarg1, int jarg2);
  public final static native int DateTimeValue_getMilliseconds(long jarg1);
  public final static native void DateTimeValue_setTimeZone(long jarg1, String jarg2, boolean jarg3);
  public final static native String DateTimeValue_getTimeZone(long jarg1);
  public final static native boolean DateTimeValue_isFieldDefined__SWIG_0(long jarg1, int jarg2);
  public final static native void DateTimeValue_setFieldUndefined__SWIG_0(long jarg1, int jarg2);
  public final static native int get_DateTimeValue_YEAR();
  public final static native int get_DateTimeValue_MONTH();
  public final static native int get_DateTimeValue_DAY();
  public final static native int get_DateTimeValue_HOUR();
  public final static native int get_DateTimeValue_MINUTE();
  public final static native int get_DateTimeValue_SECOND();
  public final static native int get_DateTimeValue_MILLISECOND();
  /**
   * This has the same Java parameter types as isFieldDefined__SWIG_0, and
   * setFieldUndefined__SWIG_1 matches setFieldUndefined__SWIG_0 the same way. Only the suffix
   * chooses which native overload runs, so the two are not interchangeable even though either call
   * compiles with the same arguments.
   */
  public final static native boolean DateTimeValue_isFieldDefined__SWIG_1(long jarg1, int jarg2);
  public final static native void DateTimeValue_setFieldUndefined__SWIG_1(long jarg1, int jarg2);
  /**
   * FlexArrayValue, ValueArrayValue and NDimensionalArrayValue each have a delete_ method but no
   * matching creator in this block. Any handle passed to one of them must come from elsewhere.
   */
  public final static native void FlexArrayValue_appendValue(long jarg1, long jarg2);
  public final static native String FlexArrayValue_getIthString2(long jarg1, int jarg2);
  public final static native void FlexArrayValue_appendString(long jarg1, String jarg2);
  public final static native void delete_FlexArrayValue(long jarg1);
  public final static native String ValueArrayValue_getHomogeneousItemTag(long jarg1);
  public final static native long ValueArrayValue_getIthValue(long jarg1, int jarg2);
  public final static native void ValueArrayValue_appendValue(long jarg1, long jarg2);
  public final static native void delete_ValueArrayValue(long jarg1);
  public final static native void delete_NDimensionalArrayValue(long jarg1);
  /**
   * The NDimensionalValueArrayValue accessors take the position as a handle, not as ints, except
   * in the 2D and 3D forms further down. The layout of that position object is set on the native
   * side.
   */
  public final static native int NDimensionalValueArrayValue_getSize(long jarg1);
  public final static native void NDimensionalValueArrayValue_clear(long jarg1);
  public final static native void NDimensionalValueArrayValue_setDimensions(long jarg1, long jarg2);
  public final static native long NDimensionalValueArrayValue_getDoubleAt(long jarg1, long jarg2);
  public final static native int NDimensionalValueArrayValue_getIntegerAt(long jarg1, long jarg2);
  public final static native boolean NDimensionalValueArrayValue_getBooleanAt(long jarg1, long jarg2);
  public final static native void NDimensionalValueArrayValue_getStringAt(long jarg1, String jarg2, long jarg3);
  public final static native void NDimensionalValueArrayValue_getValueAt__SWIG_0(long jarg1, long jarg2, long jarg3);
  public final static native void NDimensionalValueArrayValue_getValueAt__SWIG_1(long jarg1, long jarg2, long jarg3);
  public final static native boolean NDimensionalValueArrayValue_findDoubleAt(long jarg1, long jarg2, long jarg3);
  public final static native boolean NDimensionalValueArrayValue_findIntegerAt(long jarg1, long jarg2, long jarg3);
  public final static native boolean NDimensionalValueArrayValue_findBooleanAt(long jarg1, long jarg2, long jarg3);
  public final static native boolean NDimensionalValueArrayValue_findStringAt(long jarg1, String jarg2, long jarg3);
  public final static native long NDimensionalValueArrayValue_findValueAt(long jarg1, long jarg2);
  public final static native void NDimensionalValueArrayValue_setValueAt(long jarg1, long jarg2, long jarg3);
  public final static native boolean NDimensionalValueArrayValue_dump__SWIG_0(long jarg1, String jarg2, int jarg3);
  public final static native boolean NDimensionalValueArrayValue_dump__SWIG_1(long jarg1, String jarg2);
  public final static native void NDimensionalValueArrayValue_getFirstElementClassTag(long jarg1, String jarg2);
  public final static native int NDimensionalValueArrayValue_getNumDimensions(long jarg1);
  public final static native int NDimensionalValueArrayValue_findDimensionSize(long jarg1, int jarg2);
  public final static native String NDimensionalValueArrayValue_findStringAt2D(long jarg1, int jarg2, int jarg3);
  public final static native String NDimensionalValueArrayValue_findStringAt3D(long jarg1, int jarg2, int jarg3, int jarg4);
  public final static native void NDimensionalValueArrayValue_setStringAt2D(long jarg1, String jarg2, int jarg3, int jarg4);
  public final static native void NDimensionalValueArrayValue_setStringAt3D(long jarg1, String jarg2, int jarg3, int jarg4, int jarg5);
  /**
   * Dimension sizes and coordinates for the 2D and 3D forms are plain Java ints and are not
   * validated here. Negative values cross unchanged.
   */
  public final static native void NDimensionalValueArrayValue_setDimensions2D(long jarg1, int jarg2, int jarg3);
  public final static native void NDimensionalValueArrayValue_setDimensions3D(long jarg1, int jarg2, int jarg3, int jarg4);
  public final static native void delete_NDimensionalValueArrayValue(long jarg1);
  public final static native void StringArrayValue_appendString(long jarg1, String jarg2);
  public final static native String StringArrayValue_getIthString2(long jarg1, int jarg2);
  public final static native void delete_NodeReferenceSetImpl(long jarg1);
  public final static native void NodeReferenceSetImpl_dump(long jarg1, String jarg2);
  public final static native long NodeReferenceSetImpl_opArrayIndex(long jarg1, int jarg2);
  public final static native void NodeReferenceSetImpl_add(long jarg1, long jarg2);
  public final static native void NodeReferenceSetImpl_remove(long jarg1, long jarg2);
  public final static native void NodeReferenceSetImpl_clear(long jarg1);
  public final static native int NodeReferenceSetImpl_getSize(long jarg1);
  public final static native void NodeReferenceSetImpl_resize(long jarg1, int jarg2);
  /**
   * NodeReferenceSet can be ended either through NodeReferenceSet_release or through
   * delete_NodeReferenceSet. This class records nothing about which has already been applied to a
   * handle, so that bookkeeping belongs to the caller.
   */
  public final static native long NodeReferenceSet_makeNewNodeReferenceSet();
  public final static native void NodeReferenceSet_release(long jarg1);
  public final static native void delete_NodeReferenceSet(long jarg1);
  public final static native void delete_PropertyReferenceSetImpl(long jarg1);
  public final static native void PropertyReferenceSetImpl_dump(long jarg1, String jarg2);
  public final static native long PropertyReferenceSetImpl_opArrayIndex(long jarg1, int jarg2);
  public final static native void PropertyReferenceSetImpl_add(long jarg1, long jarg2);
  public final static native void PropertyReferenceSetImpl_remove(long jarg1, long jarg2);
  public final static native void PropertyReferenceSetImpl_clear(long jarg1);
  public final static native int PropertyReferenceSetImpl_getSize(long jarg1);
  public final static native void PropertyReferenceSetImpl_resize(long jarg1, int jarg2);
  /**
   * PropertyReferenceSet has the same two ways to end a handle, release and
   * delete_PropertyReferenceSet, with the same caller-side bookkeeping.
   */
  public final static native long PropertyReferenceSet_makeNewPropertyReferenceSet();
  public final static native void PropertyReferenceSet_release(long jarg1);
  public final static native void delete_PropertyReferenceSet(long jarg1);
  public final static native String iCalculateProperties_getClassTag(long jarg1);
  public final static native void iCalculateProperties_setPropertiesToCalculate(long jarg1, long jarg2, boolean jarg3);
  public final static native void iCalculateProperties_calculate(long jarg1, long jarg2);
  public final static native void iCalculateProperties_calculateForNode(long jarg1, long jarg2);
  public final static native void iCalculateProperties_removeCalculatedProperties(long jarg1, long jarg2);
  public final static native void iCalculateProperties__setContext(long jarg1, long jarg2);
  public final static native long iExpression_newInstance();
  public final static native String iExpression_getClassTag(long jarg1);
  public final static native void iExpression_doesSomethingCheck(long jarg1, boolean jarg2);
  public final static native boolean iExpression_getBool(long jarg1, long jarg2);
  public final static native double iExpression_getDouble(long jarg1, long jarg2);
  public final static native long iExpression_getValue(long jarg1, long jarg2);
  public final static native void iExpression_evaluate__SWIG_0(long jarg1, long jarg2, boolean jarg3);
  public final static native void iExpression_evaluate__SWIG_1(long jarg1, long jarg2);
  public final static native String iExpression_getString2(long jarg1, long jarg2);
  public final static native long iExpressionParser_parseExpression2(long jarg1, String jarg2, long jarg3);
  public final static native long ExpressionContext_makeNewExpressionContext__SWIG_0(long jarg1, long jarg2);
  public final static native long ExpressionContext_makeNewExpressionContext__SWIG_1(long jarg1, long jarg2);
  public final static native void ExpressionContext_release(long jarg1);
  /**
   * SwigPersistentCache offers two creator and destroyer pairs: newInstance with deleteInstance,
   * and new_ with delete_. Each handle should go back through the destroyer that matches its
   * creator. Java cannot check this because all four use a plain long.
   */
  public final static native long SwigPersistentCache_newInstance();
  public final static native void SwigPersistentCache_deleteInstance(long jarg1);
  public final static native String SwigPersistentCache_getClassTag(long jarg1);
  public final static native long new_SwigPersistentCache();
  public final static native void delete_SwigPersistentCache(long jarg1);
  public final static native void SwigPersistentCache_makePersistent(long jarg1, long jarg2, String jarg3, String jarg4, String jarg5);
  public final static native void SwigPersistentCache_write__SWIG_0(long jarg1, long jarg2);
  public final static native long SwigPersistentCache_readDataRecord(long jarg1, int jarg2, long jarg3);
  public final static native void SwigPersistentCache_write__SWIG_1(long jarg1, long jarg2);
  public final static native long SwigPersistentCache_readNode(long jarg1, int jarg2, long jarg3);
  public final static native int SwigPersistentCache_getSize(long jarg1);
  public final static native void SwigPersistentCache_flush(long jarg1);
  public final static native long SwigPersistentCache_makePersistentCache(long jarg1);
  /**
   * SwigCache follows the same two-pair pattern as SwigPersistentCache.
   */
  public final static native long SwigCache_newInstance();
  public final static native void SwigCache_deleteInstance(long jarg1);
  public final static native String SwigCache_getClassTag(long jarg1);
  public final static native long new_SwigCache();
  public final static native void delete_SwigCache(long jarg1);
  public final static native void SwigCache_write__SWIG_0(long jarg1, long jarg2);
  public final static native long SwigCache_readDataRecord(long jarg1, int jarg2, long jarg3);
  public final static native void SwigCache_write__SWIG_1(long jarg1, long jarg2);
  public final static native long SwigCache_readNode(long jarg1, int jarg2, long jarg3);
  public final static native int SwigCache_getSize(long jarg1);
  public final static native long SwigCache_makeCache(long jarg1);
  /**
   * new_vcChecksum and delete_vcChecksum form one pair, and makeNewVcChecksum with
   * vcChecksum_release form another. As with the caches, each handle is ended by the call that
   * matches how it was made.
   */
  public final static native long new_vcChecksum();
  public final static native void delete_vcChecksum(long jarg1);
  public final static native void vcChecksum_addString(long jarg1, String jarg2);
  public final static native String vcChecksum_getChecksum(long jarg1);
  public final static native void vcChecksum_reset(long jarg1);
  public final static native long vcChecksum_makeNewVcChecksum();
  public final static native void vcChecksum_release(long jarg1);
  /**
   * These are the only methods here that move a whole array in one native call. Every other
   * element access costs one JNI crossing per element, so bulk reads and writes belong here. A
   * null array argument is handed to native code unchanged.
   */
  public final static native byte[] getByteArray(long jarg1);
  public final static native void setByteArray(long jarg1, byte[] jarg2);
  public final static native double[] getDoubleArray(long jarg1);
  public final static native void setDoubleArray(long jarg1, double[] jarg2);
  public final static native int[] getIntegerArray(long jarg1);
  public final static native void setIntegerArray(long jarg1, int[] jarg2);
  public final static native boolean[] getBooleanArray(long jarg1);
  public final static native void setBooleanArray(long jarg1, boolean[] jarg2);
  public final static native String[] getStringArray(long jarg1);
  public final static native void setStringArray(long jarg1, String[] jarg2);
  /**
   * These return a Java array for one node entry, selected either by index (__SWIG_0) or by name
   * (__SWIG_1).
   */
  public final static native String[] iNode_getStringArray__SWIG_0(long jarg1, int jarg2);
  public final static native String[] iNode_getStringArray__SWIG_1(long jarg1, String jarg2);
  public final static native double[] iNode_getDoubleArray__SWIG_0(long jarg1, int jarg2);
  /**
   * The Upcast methods take the handle of a derived object and return the handle for its base
   * class. A C++ conversion between class types can change the address, so a base-class view has
   * to use the returned long. Reusing the argument as if it were already the base address is not
   * equivalent.
   */
  public final static native long SWIGCountedObjectUpcast(long jarg1);
  public final static native long SWIGiPropertyUpcast(long jarg1);
  public final static native long SWIGiPropertyInfoUpcast(long jarg1);
  public final static native long SWIGiPropertyCollectionUpcast(long jarg1);
  public final static native long SWIGiParameterCollectionUpcast(long jarg1);
  public final static native long SWIGiHavePropertiesUpcast(long jarg1);
  public final static native long SWIGiNodeUpcast(long jarg1);
  public final static native long SWIGiDataTreeUpcast(long jarg1);
  public final static native long SWIGiDataRecordUpcast(long jarg1);
  public final static native long SWIGiRunComponentUpcast(long jarg1);
  public final static native long SWIGiContextUpcast(long jarg1);
  public final static native long SWIGiComponentUpcast(long jarg1);
  public final static native long SWIGValueUpcast(long jarg1);
  public final static native long SWIGArrayValueUpcast(long jarg1);
  public final static native long SWIGBooleanArrayValueImplUpcast(long jarg1);
  public final static native long SWIGIntegerArrayValueImplUpcast(long jarg1);
  public final static native long SWIGDoubleArrayValueImplUpcast(long jarg1);
  public final static native long SWIGStringArrayValueImplUpcast(long jarg1);
  public final static native long SWIGByteArrayValueImplUpcast(long jarg1);
  public final static native long SWIGNullValueUpcast(long jarg1);
  public final static native long SWIGBooleanValueUpcast(long jarg1);
  public final static native long SWIGIntegerValueUpcast(long jarg1);
  public final static native long SWIGDoubleValueUpcast(long jarg1);
  public final static native long SWIGStringValueUpcast(long jarg1);
  public final static native long SWIGFlexValueUpcast(long jarg1);
  public final static native long SWIGNullArrayValueUpcast(long jarg1);
  public final static native long SWIGBooleanArrayValueUpcast(long jarg1);
  public final static native long SWIGByteArrayValueUpcast(long jarg1);
  public final static native long SWIGIntegerArrayValueUpcast(long jarg1);
  public final static native long SWIGDoubleArrayValueUpcast(long jarg1);
  public final static native long SWIGDateTimeValueUpcast(long jarg1);
  public final static native long SWIGFlexArrayValueUpcast(long jarg1);
  public final static native long SWIGValueArrayValueUpcast(long jarg1);
  public final static native long SWIGNDimensionalArrayValueUpcast(long jarg1);
  public final static native long SWIGNDimensionalValueArrayValueUpcast(long jarg1);
  public final static native long SWIGStringArrayValueUpcast(long jarg1);
  public final static native long SWIGNodeReferenceSetUpcast(long jarg1);
  public final static native long SWIGPropertyReferenceSetUpcast(long jarg1);
  public final static native long SWIGiCalculatePropertiesUpcast(long jarg1);
  public final static native long SWIGiExpressionUpcast(long jarg1);
  public final static native long SWIGiExpressionParserUpcast(long jarg1);
  public final static native long SWIGSwigPersistentCacheUpcast(long jarg1);
  public final static native long SWIGSwigCacheUpcast(long jarg1);
}
