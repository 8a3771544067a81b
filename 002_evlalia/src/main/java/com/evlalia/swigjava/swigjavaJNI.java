/*
 * Exposes a native library to Java as one flat set of static calls, and every native object is
 * carried as a long handle rather than a Java wrapper. A handle comes in from a factory or lookup
 * (newInstance..., make..., new_..., get...Pointer, iContext_makeNew...). It is then passed as the
 * first argument to each accessor or mutator of its type, and it leaves through a matching
 * release, delete or relinquish call. The Upcast and static_cast_ families turn one handle into
 * another for a related type. Constants are read at run time through get_ calls, and the class
 * holds no fields, so all shared state sits behind the handles.
 */
package com.evlalia.swigjava;

/**
 * Package-private holder of every native entry point in this package, so only classes in
 * com.evlalia.swigjava can call it. Each method binds by JNI naming to a C function named Java_,
 * then the package with dots as underscores, then the class, then the method. For example,
 * getiContextPointer binds to Java_com_evlalia_swigjava_swigjavaJNI_getiContextPointer. An
 * underscore inside a method name is escaped as _1, so StringArray_getSize binds to
 * Java_com_evlalia_swigjava_swigjavaJNI_StringArray_1getSize. Renaming a method, the class or the
 * package therefore unbinds it, and the failure only shows as UnsatisfiedLinkError on the first
 * call, not at compile time. The order of declarations has no effect on binding.
 * Each method here is a static native binding whose body lives in a native library. That library
 * must already be loaded when any of these is first called, or the JVM throws
 * UnsatisfiedLinkError. JNI finds each body by the package, class and method name, so renaming any
 * of the three breaks the link until the native symbol is renamed to match. The class is
 * package-private, so only code in com.evlalia.swigjava can reach these entry points.
 */
class swigjavaJNI {
/**
 * Every long in this class carries a raw native address, not a Java object. The JVM cannot check
 * it, so each long argument must come from an earlier call here and still refer to a live native
 * object. A stale or made-up value reaches native memory directly rather than raising a Java
 * exception. These lookups turn a String into such an address inside native code; the expected
 * text format is defined natively, not here.
 * Converts a String into a native context handle. The text is neither parsed nor validated on
 * the Java side and goes to native code exactly as given. A null String arrives there as a null
 * reference.
 */
public static  final native long getiContextPointerFromAddress( String address );
/**
 * Resolves text to a handle natively, like the context lookup above. The Java side cannot tell a
 * failed lookup from a successful one. A failure can only show as an exception raised from native
 * code or as a long that the caller checks before use.
 */
public static  final native long getComponentStatePointer( String address );
public static  final native long getiDataRecordPointer( String address );
public static  final native long getiContextPointer( String address );
public static  final native long getiNodePointer( String address );
/**
 * newboolPointer and newintPointer each return the address of a fresh native cell with no Java
 * argument. Read it back with the matching getboolFromPointer or getintFromPointer, and free it
 * with deleteboolPointer or deleteintPointer. The four calls must agree on type. An int cell
 * passed to getboolFromPointer compiles, because both take a plain long, and is then read as the
 * wrong type.
 */
public static  final native long newboolPointer();
public static  final native long newintPointer();
/**
 * Reads the current contents of a cell. Each call crosses into native code again, so a value
 * changed natively between two reads can differ even though the Java variable holding the handle
 * has not changed.
 */
public static  final native boolean getboolFromPointer( long jarg1 );
public static  final native int getintFromPointer( long jarg1 );
/**
 * Ends the life of the cell. Set the Java variable holding the long to a value the caller treats
 * as empty, so it is not passed to a get...FromPointer or delete call a second time.
 */
public static  final native void deleteboolPointer( long jarg1 );
public static  final native void deleteintPointer( long jarg1 );
/**
 * These take one native address and return another for the same object, viewed through the type in
 * the method's name. Keep the returned long and pass that one on. Do not assume it equals the
 * argument, because a C++ conversion between related types may shift the address.
 * The static_cast_ family maps a handle to a handle of the named value type. Nothing on the Java
 * side checks that the object really is of that type. A mismatched handle still comes back as an
 * ordinary-looking long and only misbehaves once native code uses it.
 */
public static  final native long static_cast_ArrayValue( long jarg1 );
public static  final native long static_cast_NullValue( long jarg1 );
public static  final native long static_cast_BooleanValue( long jarg1 );
public static  final native long static_cast_IntegerValue( long jarg1 );
public static  final native long static_cast_DoubleValue( long jarg1 );
public static  final native long static_cast_StringValue( long jarg1 );
public static  final native long static_cast_FlexValue( long jarg1 );
public static  final native long static_cast_ByteValue( long jarg1 );
public static  final native long static_cast_BitsetValue( long jarg1 );
public static  final native long static_cast_NullArrayValue( long jarg1 );
public static  final native long static_cast_BooleanArrayValue( long jarg1 );
public static  final native long static_cast_IntegerArrayValue( long jarg1 );
public static  final native long static_cast_DoubleArrayValue( long jarg1 );
public static  final native long static_cast_StringArrayValue( long jarg1 );
public static  final native long static_cast_FlexArrayValue( long jarg1 );
public static  final native long static_cast_ValueArrayValue( long jarg1 );
public static  final native long static_cast_ByteArrayValue( long jarg1 );
public static  final native long static_cast_DateTimeValue( long jarg1 );
public static  final native long static_cast_NDimensionalValueArrayValue( long jarg1 );
public static  final native long static_cast_HashTableValue( long jarg1 );
/**
 * The int state is handed over without any Java enum or range check, so any int compiles.
 * iRunComponent_getComponentState also returns a plain int, and this class does not tie that value
 * to this call.
 */
public static  final native void setComponentState( long jarg1, int jarg2 );
/**
 * Each call crosses into native code for the value, and nothing caches it here. A caller that
 * reads it inside a loop can read it once beforehand.
 */
public static  final native int get_MaxArraySize();
/**
 * Both the size returned here and the index taken by StringArray_getAt2 are Java ints. No bounds
 * check happens before the index reaches native code, so a caller that needs one must compare the
 * index with getSize itself.
 */
public static  final native int StringArray_getSize( long jarg1 );
public static  final native void StringArray_clear( long jarg1 );
/**
 * A make... factory and its release call form a pair. Memory behind the returned long is native
 * and is not reclaimed by the JVM, so every make must be matched by a release on all paths,
 * including exception paths, for example in a finally block.
 * Each handle returned here is kept until it is passed to StringArray_release. Calling clear
 * empties the contents but leaves the handle itself in place.
 */
public static  final native long StringArray_makeNewStringArray();
public static  final native void StringArray_release( long jarg1 );
/**
 * The String crosses as a Java reference. A null String arrives natively as a null reference, and
 * an empty String arrives as a non-null reference of length zero, so the two are distinct inputs
 * to native code.
 */
public static  final native void StringArray_addString( long jarg1, String jarg2 );
public static  final native String StringArray_getAt2( long jarg1, int jarg2 );
/**
 * IntArray and DoubleArray have the same life cycle as StringArray: a make call returns the
 * handle, add appends, getAt2 reads by int index, getSize and clear act on the contents, and
 * release ends the handle. The element type is fixed by the method name, and a StringArray handle
 * passed to IntArray_add still compiles.
 */
public static  final native int IntArray_getSize( long jarg1 );
public static  final native void IntArray_clear( long jarg1 );
public static  final native long IntArray_makeNewIntArray();
public static  final native void IntArray_release( long jarg1 );
public static  final native void IntArray_add( long jarg1, int jarg2 );
public static  final native int IntArray_getAt2( long jarg1, int jarg2 );
public static  final native int DoubleArray_getSize( long jarg1 );
public static  final native void DoubleArray_clear( long jarg1 );
public static  final native long DoubleArray_makeNewDoubleArray();
public static  final native void DoubleArray_release( long jarg1 );
public static  final native void DoubleArray_add( long jarg1, double jarg2 );
public static  final native double DoubleArray_getAt2( long jarg1, int jarg2 );
/**
 * Each getClassTag method in this class takes a handle as its only argument and returns a String
 * built by native code. Comparing that text is one way a caller can decide which typed view of a
 * handle to request before using type-specific calls.
 */
public static  final native String PilotObject_getClassTag( long jarg1);
/**
 * Each newInstance...Value call takes no Java argument, so the new value starts in whatever state
 * native code gives it. Set it through the matching setter before reading it. Every one returns a
 * plain long, so the compiler cannot tell a BooleanValue handle from an IntegerValue handle.
 */
public static  final native long newInstanceNullValue();
public static  final native long newInstanceBooleanValue();
public static  final native long newInstanceIntegerValue();
public static  final native long newInstanceDoubleValue();
public static  final native long newInstanceStringValue();
public static  final native long newInstanceFlexValue();
public static  final native long newInstanceNullArrayValue();
public static  final native long newInstanceBooleanArrayValue();
public static  final native long newInstanceByteArrayValue();
public static  final native long newInstanceIntegerArrayValue();
public static  final native long newInstanceDoubleArrayValue();
public static  final native long newInstanceStringArrayValue();
public static  final native long newInstanceFlexArrayValue();
public static  final native long newInstanceValueArrayValue();
public static  final native long newInstanceHashTableValue();
public static  final native long newInstanceNDimensionalValueArrayValue();
public static  final native long newInstanceDateTimeValue();
public static  final native long newInstanceByteValue();
public static  final native long newInstanceBitsetValue();
/**
 * addRef, release and getRefCount each return an int from native code. Pair every addRef with one
 * release. For example, an object held by two Java callers needs two addRef calls and two release
 * calls, one each, and a handle must not be used by a caller after that caller's own release.
 */
public static  final native long CountedObject_newInstance();
public static  final native String CountedObject_getClassTag( long jarg1);
public static  final native int CountedObject_addRef( long jarg1);
public static  final native int CountedObject_release( long jarg1);
public static  final native int CountedObject_getRefCount( long jarg1);
/**
 * Each flag is a native call that returns an int. If a caller keeps one in a static final field,
 * that caller's class initialiser runs the native call, so the class can only initialise after the
 * library is loaded. Otherwise initialisation fails with UnsatisfiedLinkError and the class stays
 * unusable for the life of the class loader.
 */
public static  final native int get_HasProperties();
public static  final native int get_HasMetaDataPropertyFlags();
public static  final native int get_IsXMLAttribute();
public static  final native int get_IsReadOnly();
public static  final native int get_IsTransient();
public static  final native int get_IsXMLText();
public static  final native int get_Evaluate();
public static  final native int get_EncryptXML();
public static  final native int get_RetainUniqueString();
public static  final native int get_IsHidden();
public static  final native int get_PropertyInfoFlagMask();
public static  final native int get_IsInfrastructure();
public static  final native int get_IsNonLeafNode();
public static  final native void MetaDataFlags_clear( long jarg1 );
public static  final native boolean MetaDataFlags_isEmpty( long jarg1 );
public static  final native boolean MetaDataFlags_getFlag( long jarg1, int jarg2 );
public static  final native void MetaDataFlags_setFlag( long jarg1, int jarg2 );
public static  final native void MetaDataFlags_removeFlag( long jarg1, int jarg2 );
/**
 * The suffixes __SWIG_0 and __SWIG_1 exist only to give the two resetFlags forms different Java
 * names. Each underscore becomes _1 in the symbol, so __SWIG_0 binds to
 * Java_com_evlalia_swigjava_swigjavaJNI_MetaDataFlags_1resetFlags_1_1SWIG_10. The form with the
 * extra int is __SWIG_0.
 */
public static  final native void MetaDataFlags_resetFlags__SWIG_0( long jarg1, int jarg2 );
public static  final native void MetaDataFlags_resetFlags__SWIG_1( long jarg1 );
/**
 * new_MetaDataFlags and delete_MetaDataFlags bracket a MetaDataFlags handle. The clear, isEmpty,
 * getFlag, setFlag, removeFlag and resetFlags calls act on that handle in between, and none of
 * them creates or frees it.
 */
public static  final native long new_MetaDataFlags();
public static  final native void delete_MetaDataFlags( long jarg1 );
public static  final native String iMetaData_getClassTag( long jarg1);
/**
 * The second long is a MetaDataFlags handle. Keep it alive at least until this call returns;
 * freeing it from another thread during the call frees memory the call may be reading.
 */
public static  final native void iMetaData_setMetaDataFlags( long jarg1, long jarg2 );
public static  final native long iMetaData_getMetaDataFlags( long jarg1);
/**
 * find and get forms appear in pairs across this class: findMetaData and getMetaData, findInfo and
 * getInfo, findRoot and getRoot, findParent and getRoot. Both forms return a long. Any difference
 * between them lies in native code, so do not swap one for the other without checking what native
 * code returns for each.
 */
public static  final native long iMetaData_findMetaData( long jarg1);
public static  final native long iMetaData_getMetaData( long jarg1);
public static  final native void iMetaData_assignMetaDataFrom( long jarg1, long jarg2 );
public static  final native void iMetaData_clearMetaData( long jarg1 );
public static  final native int get_AssignFromName();
public static  final native int get_AssignFromValue();
public static  final native int get_AssignFromMetadata();
public static  final native int get_AssignFromAll();
public static  final native String iProperty_getClassTag( long jarg1);
public static  final native String iProperty_getName( long jarg1);
public static  final native long iProperty_getValue( long jarg1);
/**
 * __SWIG_0 and __SWIG_2 both take (long, long), so Java could not have overloaded them by
 * signature. The suffix gives each its own name and native symbol. Calling one where the other was
 * meant still compiles, since both second arguments are plain longs. __SWIG_1 takes the new value
 * as a String instead.
 */
public static  final native void iProperty_setValue__SWIG_0( long jarg1, long jarg2 );
public static  final native void iProperty_setValue__SWIG_1( long jarg1, String jarg2 );
public static  final native void iProperty_setValue__SWIG_2( long jarg1, long jarg2 );
public static  final native boolean iProperty_hasNullValue( long jarg1);
public static  final native void iProperty_appendValue__SWIG_0( long jarg1, long jarg2 );
public static  final native void iProperty_appendValue__SWIG_1( long jarg1, String jarg2 );
/**
 * __SWIG_0 carries an extra int and __SWIG_1 does not. That int is passed through unchecked. The
 * get_AssignFrom... constants above are ints, but this class does not tie them to this parameter.
 */
public static  final native void iProperty_assignFrom__SWIG_0( long jarg1, long jarg2, int jarg3 );
public static  final native void iProperty_assignFrom__SWIG_1( long jarg1, long jarg2 );
public static  final native void iProperty_attachValueFrom( long jarg1, long jarg2 );
/**
 * DetachValue and AttachValue start with a capital letter, while attachValueFrom does not. JNI
 * symbol names are case-sensitive, so iProperty_AttachValue and iProperty_attachValueFrom bind to
 * two different native functions, and a change of case breaks the binding just as a rename would.
 */
public static  final native long iProperty_DetachValue( long jarg1);
public static  final native void iProperty_AttachValue( long jarg1, long jarg2 );
public static  final native long iProperty_getRawValue( long jarg1);
public static  final native long iProperty_getInfo( long jarg1);
public static  final native long iProperty_findInfo( long jarg1);
public static  final native void iProperty_clearInfo( long jarg1);
public static  final native boolean iProperty_isExpression( long jarg1);
public static  final native void iProperty_setEvaluate( long jarg1, boolean jarg2 );
public static  final native void iProperty_setValue2( long jarg1, long jarg2 );
public static  final native long iProperty_findMetaData( long jarg1);
public static  final native long iProperty_getMetaData( long jarg1);
public static  final native long iProperty_getAsParameter( long jarg1);
public static  final native int get_CanBeHierarchical();
public static  final native int get_OverrideReadOnly();
public static  final native String iPropertyCollection_getClassTag( long jarg1);
/**
 * getByName and find look a property up by a Java String, while getByIndex takes an int position.
 * A name and a position are unrelated inputs: the property named "0" is not necessarily the one at
 * index 0.
 */
public static  final native long iPropertyCollection_getByName( long jarg1, String jarg2 );
public static  final native long iPropertyCollection_find( long jarg1, String jarg2 );
public static  final native long iPropertyCollection_getByIndex( long jarg1, int jarg2 );
/**
 * The define... methods return a long handle to the property in the collection. The trailing int
 * carries flags read from the get_ constants, not a Java-side enum.
 * The trailing int of define, defineWithValue and defineWithString is passed through as is. It
 * is not checked against any of the get_ flag values in this class.
 */
public static  final native long iPropertyCollection_define( long jarg1, String jarg2, int jarg3 );
public static  final native long iPropertyCollection_defineWithValue( long jarg1, String jarg2, long jarg3, int jarg4 );
public static  final native long iPropertyCollection_defineWithString( long jarg1, String jarg2, String jarg3, int jarg4 );
public static  final native void iPropertyCollection_rename( long jarg1, String jarg2, String jarg3 );
public static  final native boolean iPropertyCollection_isDefined( long jarg1, String jarg2 );
/**
 * findIndex and getIndex share the Java signature (long, String) and both return an int. The
 * compiler will not catch one used in place of the other, so check which one the caller's handling
 * of a missing name needs.
 */
public static  final native int iPropertyCollection_getSize( long jarg1);
public static  final native int iPropertyCollection_findIndex( long jarg1, String jarg2 );
public static  final native int iPropertyCollection_getIndex( long jarg1, String jarg2 );
/**
 * removeByName returns a boolean while removeByIndex returns nothing. A caller removing by index
 * gets no return value from this call to confirm the removal.
 */
public static  final native boolean iPropertyCollection_removeByName( long jarg1, String jarg2 );
public static  final native void iPropertyCollection_removeByIndex( long jarg1, int jarg2 );
public static  final native void iPropertyCollection_removeAll( long jarg1 );
public static  final native void iPropertyCollection_reorderProperty( long jarg1, int jarg2, int jarg3 );
/**
 * reorder, keep and assignFrom all take (long, long, boolean). The second long is another handle,
 * and the compiler will not catch it if the two handles are swapped.
 */
public static  final native void iPropertyCollection_reorder( long jarg1, long jarg2, boolean jarg3 );
public static  final native void iPropertyCollection_keep( long jarg1, long jarg2, boolean jarg3 );
public static  final native void iPropertyCollection_assignFrom( long jarg1, long jarg2, boolean jarg3 );
public static  final native void iPropertyCollection_appendFrom( long jarg1, long jarg2 );
public static  final native String iPropertyCollection_getType( long jarg1, int jarg2 );
public static  final native int iPropertyCollection_getArraySize__SWIG_0( long jarg1, int jarg2 );
public static  final native int iPropertyCollection_getArraySize__SWIG_1( long jarg1, String jarg2 );
/**
 * These getters return Java primitives or a String, and a primitive cannot be null. A missing name
 * therefore cannot come back as null from getInteger, getDouble or getBoolean. Call isDefined
 * first when absence matters, and handle any exception raised from native code.
 */
public static  final native int iPropertyCollection_getInteger( long jarg1, String jarg2 );
public static  final native double iPropertyCollection_getDouble( long jarg1, String jarg2 );
public static  final native boolean iPropertyCollection_getBoolean( long jarg1, String jarg2 );
public static  final native String iPropertyCollection_getString( long jarg1, String jarg2 );
public static  final native long iPropertyCollection_getValue( long jarg1, String jarg2 );
/**
 * Each getIth form takes a name or index plus an int position, and the two ints of
 * getIthString__SWIG_0 sit side by side. For example, getIthString__SWIG_0(h, 2, 0) and
 * getIthString__SWIG_0(h, 0, 2) both compile but pass different arguments.
 */
public static  final native String iPropertyCollection_getIthString__SWIG_0( long jarg1, int jarg2, int jarg3 );
public static  final native String iPropertyCollection_getIthString__SWIG_1( long jarg1, String jarg2, int jarg3 );
public static  final native double iPropertyCollection_getIthDouble( long jarg1, String jarg2, int jarg3 );
public static  final native int iPropertyCollection_getIthInteger( long jarg1, String jarg2, int jarg3 );
public static  final native boolean iPropertyCollection_getIthBoolean( long jarg1, String jarg2, int jarg3 );
/**
 * The five set forms differ only in the type of the value, taken in the order String, int, double,
 * boolean and long. Because each has its own name, Java does no overload resolution here. Calling
 * set__SWIG_4(h, "n", 5) with the int literal 5 compiles through widening and sends 5L where a
 * long is expected.
 */
public static  final native void iPropertyCollection_set__SWIG_0( long jarg1, String jarg2, String jarg3 );
public static  final native void iPropertyCollection_set__SWIG_1( long jarg1, String jarg2, int jarg3 );
public static  final native void iPropertyCollection_set__SWIG_2( long jarg1, String jarg2, double jarg3 );
public static  final native void iPropertyCollection_set__SWIG_3( long jarg1, String jarg2, boolean jarg3 );
public static  final native void iPropertyCollection_set__SWIG_4( long jarg1, String jarg2, long jarg3 );
public static  final native String iPropertyCollection_getName( long jarg1, int jarg2 );
public static  final native String iPropertyCollection_getStringAt( long jarg1, int jarg2 );
public static  final native int iPropertyCollection_getIntegerAt( long jarg1, int jarg2 );
public static  final native double iPropertyCollection_getDoubleAt( long jarg1, int jarg2 );
public static  final native boolean iPropertyCollection_getBooleanAt( long jarg1, int jarg2 );
public static  final native long iPropertyCollection_getValueAt( long jarg1, int jarg2 );
/**
 * defineWithInteger takes two trailing ints, the value in jarg3 and then the int in the same
 * position as the flags of define. Swapping them compiles without a warning. defineWithBoolean and
 * defineWithDouble keep the same order with a different value type.
 */
public static  final native long iPropertyCollection_defineWithInteger( long jarg1, String jarg2, int jarg3, int jarg4 );
public static  final native long iPropertyCollection_defineWithBoolean( long jarg1, String jarg2, boolean jarg3, int jarg4 );
public static  final native long iPropertyCollection_defineWithDouble( long jarg1, String jarg2, double jarg3, int jarg4 );
public static  final native long iHaveProperties_newInstance();
public static  final native String iHaveProperties_getClassTag( long jarg1);
public static  final native boolean iHaveProperties_hasProperties( long jarg1);
/**
 * hasProperties gives a boolean answer and getProperties a handle. They are separate native calls,
 * so the state can change between them if other code alters the object in between.
 */
public static  final native long iHaveProperties_getProperties( long jarg1);
public static  final native long iHaveProperties_getInfo( long jarg1);
public static  final native long iHaveProperties_findInfo( long jarg1);
public static  final native void iHaveProperties_clearInfo( long jarg1);
public static  final native int get_NQNoFlags();
public static  final native int get_NQIgnoreCase();
public static  final native int get_NQIgnoreDefaultPrefix();
public static  final native String iNode_getClassTag( long jarg1);
/**
 * The two getName forms differ in arity: __SWIG_0 takes only the node handle, and
 * iNode_getName__SWIG_1 further down takes an extra int index. They bind to different native
 * symbols even though their Java names differ only in the suffix.
 */
public static  final native String iNode_getName__SWIG_0( long jarg1);
public static  final native String iNode_getNamePrefix( long jarg1);
public static  final native void iNode_setName( long jarg1, String jarg2 );
public static  final native long iNode_getValue__SWIG_0( long jarg1);
public static  final native void iNode_setValue( long jarg1, long jarg2 );
public static  final native boolean iNode_hasNullValue( long jarg1);
public static  final native long iNode_findParent( long jarg1);
public static  final native long iNode_getRoot( long jarg1);
public static  final native void iNode_clear( long jarg1 );
public static  final native boolean iNode_hasChildren( long jarg1);
/**
 * getNumberOfChildren, getChildAt and getChildIndex work together: the count is an int, getChildAt
 * maps an int to a child handle, and getChildIndex maps a child handle back to an int. None of
 * them checks the int or the handle on the Java side.
 */
public static  final native int iNode_getNumberOfChildren( long jarg1);
public static  final native int iNode_getChildIndex( long jarg1, long jarg2 );
public static  final native long iNode_getChildAt( long jarg1, int jarg2 );
/**
 * Returns nothing, so its only effects are native ones, such as changes behind the third handle.
 * Pass a live handle there, for instance one from a make... factory, and release it afterwards as
 * its pairing rule requires.
 */
public static  final native void iNode_findChildrenByName( long jarg1, String jarg2, long jarg3 );
/**
 * The two trailing handles have the same Java type, so swapping them compiles. replaceChild has
 * the same shape, so copy the order of its arguments from its native definition, not from
 * insertChildBefore.
 */
public static  final native void iNode_insertChildBefore( long jarg1, long jarg2, long jarg3 );
public static  final native void iNode_appendChild( long jarg1, long jarg2 );
public static  final native boolean iNode_removeChild( long jarg1, long jarg2 );
public static  final native void iNode_removeChildAt( long jarg1, int jarg2 );
public static  final native void iNode_removeAllChildren( long jarg1 );
public static  final native void iNode_replaceChild( long jarg1, long jarg2, long jarg3 );
/**
 * Returns a new long, separate from the node passed in. The boolean is the only other input, and
 * both outcomes of a call hand back a handle the caller then holds.
 */
public static  final native long iNode_cloneNode( long jarg1, boolean jarg2 );
public static  final native void iNode_assignFromNode( long jarg1, long jarg2, boolean jarg3 );
/**
 * The four query calls share the shape node, String, int, handle and answer with a boolean. The
 * int is passed through unchecked, and the fourth handle must be live while the call runs.
 */
public static  final native boolean iNode_queryForNodeReferenceSet( long jarg1, String jarg2, int jarg3, long jarg4 );
public static  final native boolean iNode_queryForPropertyReferenceSet( long jarg1, String jarg2, int jarg3, long jarg4 );
public static  final native boolean iNode_queryForInteger( long jarg1, String jarg2, int jarg3, long jarg4 );
public static  final native boolean iNode_queryForBoolean( long jarg1, String jarg2, int jarg3, long jarg4 );
public static  final native boolean iNode_isDefined( long jarg1, String jarg2 );
public static  final native boolean iNode_isA( long jarg1, int jarg2, String jarg3 );
public static  final native String iNode_getType( long jarg1, int jarg2 );
public static  final native int iNode_getArraySize__SWIG_0( long jarg1, int jarg2 );
public static  final native int iNode_getArraySize__SWIG_1( long jarg1, String jarg2 );
/**
 * The four define forms differ only in the value type (String, int, double, boolean), so the
 * suffix picks the native function. The five iNode set forms further down follow the same pattern
 * plus a long form.
 */
public static  final native void iNode_define__SWIG_0( long jarg1, String jarg2, String jarg3 );
public static  final native void iNode_define__SWIG_1( long jarg1, String jarg2, int jarg3 );
public static  final native void iNode_define__SWIG_2( long jarg1, String jarg2, double jarg3 );
public static  final native void iNode_define__SWIG_3( long jarg1, String jarg2, boolean jarg3 );
public static  final native int iNode_getInteger( long jarg1, String jarg2 );
public static  final native double iNode_getDouble( long jarg1, String jarg2 );
public static  final native boolean iNode_getBoolean( long jarg1, String jarg2 );
public static  final native String iNode_getString( long jarg1, String jarg2 );
public static  final native long iNode_getValue__SWIG_1( long jarg1, String jarg2 );
public static  final native String iNode_getIthString__SWIG_0( long jarg1, int jarg2, int jarg3 );
public static  final native String iNode_getIthString__SWIG_1( long jarg1, String jarg2, int jarg3 );
public static  final native double iNode_getIthDouble( long jarg1, String jarg2, int jarg3 );
public static  final native int iNode_getIthInteger( long jarg1, String jarg2, int jarg3 );
public static  final native boolean iNode_getIthBoolean( long jarg1, String jarg2, int jarg3 );
public static  final native void iNode_set__SWIG_0( long jarg1, String jarg2, String jarg3 );
public static  final native void iNode_set__SWIG_1( long jarg1, String jarg2, int jarg3 );
public static  final native void iNode_set__SWIG_2( long jarg1, String jarg2, double jarg3 );
public static  final native void iNode_set__SWIG_3( long jarg1, String jarg2, boolean jarg3 );
public static  final native void iNode_set__SWIG_4( long jarg1, String jarg2, long jarg3 );
public static  final native boolean iNode_remove( long jarg1, String jarg2 );
public static  final native int iNode_getSize( long jarg1);
/**
 * This form takes an int and the earlier __SWIG_0 does not. Along with getStringAt through
 * getValueAt below, it reads by position, and those positions run alongside getSize on the same
 * node.
 */
public static  final native String iNode_getName__SWIG_1( long jarg1, int jarg2 );
public static  final native String iNode_getStringAt( long jarg1, int jarg2 );
public static  final native int iNode_getIntegerAt( long jarg1, int jarg2 );
public static  final native double iNode_getDoubleAt( long jarg1, int jarg2 );
public static  final native boolean iNode_getBooleanAt( long jarg1, int jarg2 );
public static  final native long iNode_getValueAt( long jarg1, int jarg2 );
/**
 * createChildNode and findFirstChild both take a String and return a long. Both outcomes produce a
 * plain long, so nothing in the type shows whether the handle came from a new child or an existing
 * one.
 */
public static  final native long iNode_createChildNode( long jarg1, String jarg2 );
public static  final native long iNode_findFirstChild( long jarg1, String jarg2 );
public static  final native String iNode_queryForString2( long jarg1, String jarg2, int jarg3 );
/**
 * The two isAGroupNode forms differ by the String argument, which only __SWIG_0 takes. Each suffix
 * binds to a separate native symbol.
 */
public static  final native boolean iNode_isAGroupNode__SWIG_0( long jarg1, String jarg2 );
public static  final native boolean iNode_isAGroupNode__SWIG_1( long jarg1);
/**
 * Takes the node, a second handle and a boolean, and returns a new handle. The second handle and
 * the node have the same Java type, so swapping them compiles.
 */
public static  final native long iNode_makeManagedClone( long jarg1, long jarg2, boolean jarg3 );
public static  final native long iNode_findMetaData( long jarg1);
public static  final native long iNode_getMetaData( long jarg1);
public static  final native int get_NoPort();
public static  final native int get_PassPort();
public static  final native int get_FailPort();
public static  final native int get_DefaultInputPort();
public static  final native int get_AllPorts();
public static  final native int get_PerformanceReportingOnly();
/**
 * getInputPort and getOutputPort return plain ints, and routeTo takes one with no range check, so
 * any int compiles as a port. The get_ port constants above are plain ints too, and this class
 * does not tie them to these calls.
 */
public static  final native String iDataRecord_getClassTag( long jarg1);
public static  final native int iDataRecord_getInputPort( long jarg1);
public static  final native void iDataRecord_routeTo( long jarg1, int jarg2 );
public static  final native int iDataRecord_getOutputPort( long jarg1);
public static  final native boolean iDataRecord_isNewData( long jarg1);
public static  final native long iDataRecord_getRoot( long jarg1);
public static  final native long iDataRecord_findRoot( long jarg1);
public static  final native void iDataRecord_setRoot( long jarg1, long jarg2 );
/**
 * Returns void, and this class alone does not show whether control comes back to Java normally or
 * through an exception raised natively. Write the caller so that both outcomes leave its state
 * consistent.
 */
public static  final native void iDataRecord_throwDataTypeError( long jarg1, String jarg2 );
public static  final native long iDataRecord_getDefaultItemiPropertyCollection( long jarg1);
public static  final native long iDataRecord_getDefaultItemiNode( long jarg1);
public static  final native long iDataRecord_findDefaultItemiPropertyCollection( long jarg1);
public static  final native long iDataRecord_findDefaultItemiNode( long jarg1);
/**
 * The iRunComponent calls are separate native entries, and no Java code here orders them. Any
 * required order between setComponent, setParameter, processData, onFinalize and Reset lies in
 * native code. Callers that rely on one must keep it themselves.
 */
public static  final native void iRunComponent_setComponent( long jarg1, long jarg2, String jarg3 );
public static  final native void iRunComponent_setParameter( long jarg1, String jarg2, long jarg3 );
public static  final native boolean iRunComponent_processData( long jarg1, long jarg2 );
public static  final native void iRunComponent_onFinalize( long jarg1);
public static  final native int iRunComponent_getComponentState( long jarg1);
public static  final native void iRunComponent_Reset( long jarg1);
public static  final native int get_SortFileList();
public static  final native int get_ThrowOnMissingFile();
public static  final native int get_UseRelativePath();
public static  final native int get_JobOK();
public static  final native int get_JobEndingOnException();
public static  final native int get_JobEndingByRequest();
public static  final native long iContext_getGlobalData( long jarg1);
public static  final native long iContext_getLocalData( long jarg1);
/**
 * findManagedObject and createManagedObject each come in two-String and one-String forms, and both
 * return a long. relinquishManagedObject takes a handle back, and it is the call in this group
 * that accepts such a handle.
 */
public static  final native long iContext_findManagedObject__SWIG_0( long jarg1, String jarg2, String jarg3 );
public static  final native long iContext_findManagedObject__SWIG_1( long jarg1, String jarg2 );
public static  final native long iContext_createManagedObject__SWIG_0( long jarg1, String jarg2, String jarg3 );
public static  final native long iContext_createManagedObject__SWIG_1( long jarg1, String jarg2 );
public static  final native void iContext_relinquishManagedObject( long jarg1, long jarg2 );
public static  final native int iContext_getRandom( long jarg1, int jarg2 );
public static  final native long iContext_getComponentParameters( long jarg1);
public static  final native long iContext_findComponentParameters( long jarg1);
public static  final native void iContext_sendMessageToClient( long jarg1, String jarg2 );
public static  final native boolean iContext_useAltPerl( long jarg1);
public static  final native boolean iContext_isDebugging( long jarg1);
/**
 * Each debug call has a two-String form (__SWIG_0) and a one-String form (__SWIG_1). The order of
 * the two Strings in __SWIG_0 is fixed by native code, and swapping them compiles.
 */
public static  final native void iContext_debugMessage__SWIG_0( long jarg1, String jarg2, String jarg3 );
public static  final native void iContext_debugMessage__SWIG_1( long jarg1, String jarg2 );
public static  final native void iContext_debugMessageError__SWIG_0( long jarg1, String jarg2, String jarg3 );
public static  final native void iContext_debugMessageError__SWIG_1( long jarg1, String jarg2 );
public static  final native void iContext_debugBreak__SWIG_0( long jarg1, String jarg2, String jarg3 );
public static  final native void iContext_debugBreak__SWIG_1( long jarg1, String jarg2 );
public static  final native int iContext_getJobHealthStatus( long jarg1);
/**
 * copyURLEx takes four trailing handles, all plain longs. Each must be live or be the value native
 * code accepts for "none". Passing them in the wrong order compiles without warning.
 */
public static  final native boolean iContext_copyURL( long jarg1, String jarg2, String jarg3 );
public static  final native boolean iContext_copyURLEx( long jarg1, String jarg2, String jarg3, long jarg4, long jarg5, long jarg6, long jarg7 );
public static  final native String iContext_locateAbsolutePath2( long jarg1, String jarg2 );
public static  final native String iContext_constructAbsolutePath2( long jarg1, String jarg2 );
public static  final native boolean iContext_locateAbsolutePathList2( long jarg1, String jarg2, int jarg3, long jarg4 );
/**
 * makeNewNode comes in two forms, one with a String and one without. The other makeNew... calls
 * here take only the context. Each returns a handle that later goes back through one of the
 * relinquish forms below.
 */
public static  final native long iContext_makeNewNode__SWIG_0( long jarg1);
public static  final native long iContext_makeNewNode__SWIG_1( long jarg1, String jarg2 );
public static  final native long iContext_makeNewPropertyCollection( long jarg1);
public static  final native long iContext_makeNewPropertyCalculator( long jarg1);
public static  final native long iContext_getPropertyCalculator( long jarg1, String jarg2, long jarg3 );
public static  final native long iContext_makeNewRunComponent( long jarg1, String jarg2, long jarg3 );
public static  final native long iContext_makeNewDataRecord( long jarg1);
public static  final native long iContext_makeNewExpressionParser( long jarg1);
public static  final native long iContext_findData( long jarg1, String jarg2 );
/**
 * There are seven relinquish forms, __SWIG_0 through __SWIG_6, and every one takes (long, long).
 * The compiler cannot tell which kind of handle each one expects. A handle from makeNewNode passed
 * to the wrong form compiles and reaches a native function written for another type.
 */
public static  final native void iContext_relinquish__SWIG_0( long jarg1, long jarg2 );
public static  final native void iContext_relinquish__SWIG_1( long jarg1, long jarg2 );
public static  final native void iContext_relinquish__SWIG_2( long jarg1, long jarg2 );
public static  final native void iContext_relinquish__SWIG_3( long jarg1, long jarg2 );
public static  final native void iContext_relinquish__SWIG_4( long jarg1, long jarg2 );
public static  final native void iContext_relinquish__SWIG_5( long jarg1, long jarg2 );
public static  final native long iContext_makeNewStylesheet( long jarg1);
public static  final native void iContext_relinquish__SWIG_6( long jarg1, long jarg2 );
public static  final native void iContext_warn( long jarg1, String jarg2 );
public static  final native void iContext_trace( long jarg1, String jarg2 );
/**
 * Help text, type and the three scripts are Strings stored through set calls and read back through
 * get calls. getValid and getEnabled return booleans, while getInvalidDetails and
 * getDisabledDetails return the matching text from separate native calls.
 */
public static  final native String iParameter_getClassTag( long jarg1);
public static  final native void iParameter_assignFrom__SWIG_0( long jarg1, long jarg2, int jarg3 );
public static  final native void iParameter_assignFrom__SWIG_1( long jarg1, long jarg2 );
public static  final native String iParameter_getHelp( long jarg1);
public static  final native void iParameter_setHelp( long jarg1, String jarg2 );
public static  final native String iParameter_getType( long jarg1);
public static  final native void iParameter_setType( long jarg1, String jarg2 );
public static  final native boolean iParameter_isDataParam( long jarg1);
public static  final native boolean iParameter_isGroupParam( long jarg1);
public static  final native boolean iParameter_getValid( long jarg1);
public static  final native String iParameter_getInvalidDetails( long jarg1);
public static  final native boolean iParameter_getEnabled( long jarg1);
public static  final native String iParameter_getDisabledDetails( long jarg1);
public static  final native void iParameter_setValidationScript( long jarg1, String jarg2 );
public static  final native String iParameter_getValidationScript( long jarg1);
public static  final native void iParameter_setEnablingScript( long jarg1, String jarg2 );
public static  final native String iParameter_getEnablingScript( long jarg1);
public static  final native void iParameter_setLegalValuesScript( long jarg1, String jarg2 );
public static  final native String iParameter_getLegalValuesScript( long jarg1);
public static  final native boolean iParameter_isRequired( long jarg1);
/**
 * getLegalValues and getMembers return nothing and take a second handle, so any result goes
 * through that handle. getNumberOfMembers returns an int count from its own native call.
 */
public static  final native void iParameter_getLegalValues( long jarg1, long jarg2 );
public static  final native String iParameter_getParentGroup( long jarg1);
public static  final native void iParameter_getMembers( long jarg1, long jarg2 );
public static  final native int iParameter_getNumberOfMembers( long jarg1);
public static  final native boolean iParameter_isExpanded( long jarg1);
public static  final native void iParameter_setExpanded( long jarg1, boolean jarg2 );
public static  final native int get_DoneProcessingData();
public static  final native int get_TerminationFlag();
public static  final native int get_TerminatePipelineDownstream();
public static  final native int get_TerminatePipelineSource();
public static  final native int get_TerminatePipelineUpAndDownstream();
public static  final native int get_TerminatePipelineNetwork();
public static  final native int get_HaltProtocol();
/**
 * onInitialize and onProcess return an int while onFinalize returns void. The context and record
 * handles arrive as plain longs in the order declared here.
 */
public static  final native String iComponent_getClassTag( long jarg1);
public static  final native int iComponent_onInitialize( long jarg1, long jarg2 );
public static  final native int iComponent_onProcess( long jarg1, long jarg2, long jarg3 );
public static  final native void iComponent_onFinalize( long jarg1, long jarg2 );
/**
 * canAssignTo takes a type as a String and answers with a boolean. assignTo takes a target handle.
 * cloneValue returns a new handle that the caller must track like any other.
 */
public static  final native boolean Value_canAssignTo( long jarg1, String jarg2 );
public static  final native void Value_assignTo( long jarg1, long jarg2 );
public static  final native int Value_getSize( long jarg1);
public static  final native int Value_getNumDimensions( long jarg1);
public static  final native int Value_getInteger( long jarg1);
public static  final native boolean Value_getBoolean( long jarg1);
public static  final native long Value_cloneValue( long jarg1);
/**
 * These two flags are plain ints fetched natively. Value_dump takes an int of the same Java type,
 * and the int is passed through unchecked.
 */
public static  final native int get_Value_IncludeTypeName();
public static  final native int get_Value_LimitSize();
public static  final native void Value_setString2( long jarg1, String jarg2 );
/**
 * This is an ordinary static method, not an override of Object.hashCode. Java collections
 * therefore never call it on their own, and a wrapper must call it explicitly if it wants to use
 * it.
 */
public static  final native int Value_hashcode( long jarg1);
public static  final native void Value_deleteInstance( long jarg1);
public static  final native String Value_dump( long jarg1, int jarg2 );
public static  final native String Value_getString2( long jarg1);
public static  final native double Value_getDouble2( long jarg1);
/**
 * ArrayValue_remove takes a second handle, not an int index. The per-type Impl remove calls below
 * take an int position instead, so a position cannot be passed here.
 */
public static  final native void ArrayValue_remove( long jarg1, long jarg2 );
public static  final native void ArrayValue_clear( long jarg1 );
/**
 * Sizes and indices are Java ints, so they are limited to 0..2147483647 on this side, whatever
 * type native code uses internally.
 * The new size is a signed Java int and is passed on without a check. A negative value reaches
 * native code as is.
 */
public static  final native void ArrayValue_resize( long jarg1, int jarg2 );
public static  final native void ArrayValue_appendValue( long jarg1, long jarg2 );
/**
 * insertValue takes the position as an int before the value handle, while appendValue takes only
 * the handle. The position goes to native code unchecked.
 */
public static  final native void ArrayValue_insertValue( long jarg1, int jarg2, long jarg3 );
public static  final native String ArrayValue_getIthString2( long jarg1, int jarg2 );
public static  final native double ArrayValue_getIthDouble2( long jarg1, int jarg2 );
public static  final native int ArrayValue_getIthInteger( long jarg1, int jarg2 );
public static  final native boolean ArrayValue_getIthBoolean( long jarg1, int jarg2 );
/**
 * Each Impl family offers append, remove by int position, clear, getSize, resize and getBuffer.
 * getBuffer returns a long address, not a Java array. Nothing here ties that address to later size
 * changes, so call getBuffer again after resize or append rather than keeping an older long.
 */
public static  final native void BooleanArrayValueImpl_append( long jarg1, boolean jarg2 );
public static  final native void BooleanArrayValueImpl_remove( long jarg1, int jarg2 );
public static  final native void BooleanArrayValueImpl_clear( long jarg1 );
public static  final native int BooleanArrayValueImpl_getSize( long jarg1);
public static  final native void BooleanArrayValueImpl_resize( long jarg1, int jarg2 );
public static  final native long BooleanArrayValueImpl_getBuffer( long jarg1);
public static  final native void IntegerArrayValueImpl_append( long jarg1, int jarg2 );
public static  final native void IntegerArrayValueImpl_remove( long jarg1, int jarg2 );
public static  final native void IntegerArrayValueImpl_clear( long jarg1 );
public static  final native int IntegerArrayValueImpl_getSize( long jarg1);
public static  final native void IntegerArrayValueImpl_resize( long jarg1, int jarg2 );
public static  final native long IntegerArrayValueImpl_getBuffer( long jarg1);
public static  final native void DoubleArrayValueImpl_append( long jarg1, long jarg2 );
public static  final native void DoubleArrayValueImpl_remove( long jarg1, int jarg2 );
public static  final native void DoubleArrayValueImpl_clear( long jarg1 );
public static  final native int DoubleArrayValueImpl_getSize( long jarg1);
public static  final native void DoubleArrayValueImpl_resize( long jarg1, int jarg2 );
public static  final native long DoubleArrayValueImpl_getBuffer( long jarg1);
public static  final native void StringArrayValueImpl_append( long jarg1, String jarg2 );
public static  final native void StringArrayValueImpl_remove( long jarg1, int jarg2 );
public static  final native void StringArrayValueImpl_clear( long jarg1 );
public static  final native int StringArrayValueImpl_getSize( long jarg1);
public static  final native void StringArrayValueImpl_resize( long jarg1, int jarg2 );
public static  final native long StringArrayValueImpl_getBuffer( long jarg1);
/**
 * A Java byte is signed, -128 to 127. To append the unsigned value 200, pass (byte) 200, which is
 * -56 in Java. Native code receives that same bit pattern.
 */
public static  final native void ByteArrayValueImpl_append( long jarg1, byte jarg2 );
public static  final native void ByteArrayValueImpl_remove( long jarg1, int jarg2 );
public static  final native void ByteArrayValueImpl_clear( long jarg1 );
public static  final native int ByteArrayValueImpl_getSize( long jarg1);
public static  final native void ByteArrayValueImpl_resize( long jarg1, int jarg2 );
public static  final native long ByteArrayValueImpl_getBuffer( long jarg1);
public static  final native int NullValue_getSize( long jarg1);
public static  final native boolean BooleanValue_getBoolean( long jarg1);
/**
 * Returns a long, not void. Native code hands back a handle for the result of the call, and the
 * caller decides whether to keep it.
 * The setters in this group that return a long hand back a handle, while DoubleValue_setDouble2
 * returns nothing. Callers that chain on the result work only with the long-returning forms.
 */
public static  final native long BooleanValue_setBoolean( long jarg1, boolean jarg2 );
public static  final native int IntegerValue_getInteger( long jarg1);
public static  final native long IntegerValue_setInteger( long jarg1, int jarg2 );
public static  final native double DoubleValue_getDouble2( long jarg1);
public static  final native void DoubleValue_setDouble2( long jarg1, double jarg2 );
public static  final native long StringValue_setString( long jarg1, String jarg2 );
public static  final native String StringValue_getString2( long jarg1);
/**
 * FlexValue_setString returns a long, like the other long-returning setters in this group, and
 * FlexArrayValue_appendString further down returns nothing.
 */
public static  final native long FlexValue_setString( long jarg1, String jarg2 );
public static  final native int NullArrayValue_getSize( long jarg1);
public static  final native boolean BooleanArrayValue_getIthBoolean( long jarg1, int jarg2 );
public static  final native int get_ByteArrayMaxPoolSize();
public static  final native int IntegerArrayValue_getIthInteger( long jarg1, int jarg2 );
public static  final native double DoubleArrayValue_getIthDouble2( long jarg1, int jarg2 );
public static  final native void DoubleArrayValue_appendDouble( long jarg1, double jarg2 );
/**
 * NOYEAR, NOMONTH and NODAY are plain ints read natively, like the field constants below. The
 * DateTimeValue setters take ints with no Java-side range check.
 */
public static  final native int get_NOYEAR();
public static  final native int get_NOMONTH();
public static  final native int get_NODAY();
public static  final native void DateTimeValue_AdjustTimeZoneForDaylight( long jarg1, boolean jarg2 );
public static  final native void DateTimeValue_setToLocalDateTime( long jarg1 );
public static  final native void DateTimeValue_setDayOfMonth( long jarg1, int jarg2 );
public static  final native int DateTimeValue_getDayOfMonth( long jarg1);
public static  final native int DateTimeValue_getDayOfWeek( long jarg1);
public static  final native int DateTimeValue_getDayOfYear( long jarg1);
/**
 * The second argument is a handle, unlike the other DateTimeValue getters, which take only the
 * value. Pass a live handle even when only the week number is wanted.
 */
public static  final native int DateTimeValue_getWeekOfYear( long jarg1, long jarg2 );
public static  final native String DateTimeValue_getDayOfWeekText( long jarg1, boolean jarg2, boolean jarg3 );
public static  final native void DateTimeValue_setMonth( long jarg1, int jarg2 );
public static  final native int DateTimeValue_getMonth( long jarg1);
public static  final native String DateTimeValue_getMonthText( long jarg1, boolean jarg2, boolean jarg3 );
public static  final native void DateTimeValue_setYear( long jarg1, int jarg2 );
public static  final native int DateTimeValue_getYear( long jarg1);
public static  final native void DateTimeValue_setHour( long jarg1, int jarg2 );
public static  final native int DateTimeValue_getHour( long jarg1);
public static  final native void DateTimeValue_setMinute( long jarg1, int jarg2 );
public static  final native int DateTimeValue_getMinute( long jarg1);
public static  final native void DateTimeValue_setSecond( long jarg1, int jarg2 );
public static  final native int DateTimeValue_getSecond( long jarg1);
public static  final native void DateTimeValue_setMilliseconds( long jarg1, int jarg2 );
public static  final native int DateTimeValue_getMilliseconds( long jarg1);
/**
 * The time zone goes in as a String with a boolean. getTimeZone returns a String from its own
 * native call, so text read back can differ from the text set.
 */
public static  final native void DateTimeValue_setTimeZone( long jarg1, String jarg2, boolean jarg3 );
public static  final native String DateTimeValue_getTimeZone( long jarg1);
/**
 * isFieldDefined__SWIG_0 and __SWIG_1 both take (long, int), and so do the two setFieldUndefined
 * forms. Only the name picks the native function. The get_DateTimeValue_ field constants declared
 * between them are plain ints.
 */
public static  final native boolean DateTimeValue_isFieldDefined__SWIG_0( long jarg1, int jarg2 );
public static  final native void DateTimeValue_setFieldUndefined__SWIG_0( long jarg1, int jarg2 );
public static  final native int get_DateTimeValue_YEAR();
public static  final native int get_DateTimeValue_MONTH();
public static  final native int get_DateTimeValue_DAY();
public static  final native int get_DateTimeValue_HOUR();
public static  final native int get_DateTimeValue_MINUTE();
public static  final native int get_DateTimeValue_SECOND();
public static  final native int get_DateTimeValue_MILLISECOND();
public static  final native boolean DateTimeValue_isFieldDefined__SWIG_1( long jarg1, int jarg2 );
public static  final native void DateTimeValue_setFieldUndefined__SWIG_1( long jarg1, int jarg2 );
public static  final native byte ByteValue_getByte( long jarg1);
public static  final native long ByteValue_setByte( long jarg1, byte jarg2 );
/**
 * getBitCount returns an int, and BitsetValue_getByteArray further down returns a Java byte array.
 * BitsetValue_setBitset takes the array and an int as separate arguments, so the two can disagree
 * with each other, and nothing on the Java side compares them.
 */
public static  final native int BitsetValue_getBitCount( long jarg1);
public static  final native void FlexArrayValue_appendValue( long jarg1, long jarg2 );
public static  final native String FlexArrayValue_getIthString2( long jarg1, int jarg2 );
public static  final native void FlexArrayValue_appendString( long jarg1, String jarg2 );
public static  final native void delete_FlexArrayValue( long jarg1 );
/**
 * getIthValue returns a handle by int position and appendValue takes one. setValueArray replaces
 * the contents from a second handle, and delete_ValueArrayValue ends the handle.
 */
public static  final native String ValueArrayValue_getHomogeneousItemTag( long jarg1);
public static  final native long ValueArrayValue_getIthValue( long jarg1, int jarg2 );
public static  final native void ValueArrayValue_appendValue( long jarg1, long jarg2 );
public static  final native void ValueArrayValue_setValueArray( long jarg1, long jarg2 );
public static  final native void delete_ValueArrayValue( long jarg1 );
public static  final native void delete_NDimensionalArrayValue( long jarg1 );
/**
 * setDimensions takes a handle describing the shape, while setDimensions2D and setDimensions3D
 * take the sizes as separate ints. The general findValueAt and setValueAt forms likewise take
 * coordinates as a handle.
 */
public static  final native int NDimensionalValueArrayValue_getSize( long jarg1);
public static  final native void NDimensionalValueArrayValue_clear( long jarg1 );
public static  final native void NDimensionalValueArrayValue_setDimensions( long jarg1, long jarg2 );
public static  final native long NDimensionalValueArrayValue_getDoubleAt( long jarg1, long jarg2 );
public static  final native int NDimensionalValueArrayValue_getIntegerAt( long jarg1, long jarg2 );
public static  final native boolean NDimensionalValueArrayValue_getBooleanAt( long jarg1, long jarg2 );
public static  final native void NDimensionalValueArrayValue_getStringAt( long jarg1, long jarg2, long jarg3 );
public static  final native void NDimensionalValueArrayValue_getValueAt__SWIG_0( long jarg1, long jarg2, long jarg3 );
public static  final native void NDimensionalValueArrayValue_getValueAt__SWIG_1( long jarg1, long jarg2, long jarg3 );
/**
 * Each findXAt returns a boolean and takes a third handle. The boolean and whatever native code
 * writes behind the third handle are the outputs, so keep that handle live through the call.
 */
public static  final native boolean NDimensionalValueArrayValue_findDoubleAt( long jarg1, long jarg2, long jarg3 );
public static  final native boolean NDimensionalValueArrayValue_findIntegerAt( long jarg1, long jarg2, long jarg3 );
public static  final native boolean NDimensionalValueArrayValue_findBooleanAt( long jarg1, long jarg2, long jarg3 );
public static  final native boolean NDimensionalValueArrayValue_findStringAt( long jarg1, long jarg2, long jarg3 );
public static  final native long NDimensionalValueArrayValue_findValueAt( long jarg1, long jarg2 );
public static  final native void NDimensionalValueArrayValue_setValueAt( long jarg1, long jarg2, long jarg3 );
public static  final native boolean NDimensionalValueArrayValue_dump__SWIG_0( long jarg1, long jarg2, int jarg3 );
public static  final native boolean NDimensionalValueArrayValue_dump__SWIG_1( long jarg1, long jarg2 );
public static  final native void NDimensionalValueArrayValue_getFirstElementClassTag( long jarg1, long jarg2 );
public static  final native void NDimensionalValueArrayValue_GetDelimitedStringRepresentation( long jarg1, long jarg2 );
public static  final native String NDimensionalValueArrayValue_getHomogeneousItemTag( long jarg1);
public static  final native int NDimensionalValueArrayValue_getNumDimensions( long jarg1);
public static  final native int NDimensionalValueArrayValue_findDimensionSize( long jarg1, int jarg2 );
public static  final native String NDimensionalValueArrayValue_findStringAt2D( long jarg1, int jarg2, int jarg3 );
public static  final native String NDimensionalValueArrayValue_findStringAt3D( long jarg1, int jarg2, int jarg3, int jarg4 );
/**
 * setStringAt2D and setStringAt3D put the String before the coordinates, while setValueAt2D and
 * setValueAt3D put the value handle after them. Copy the argument order from each declaration
 * rather than from a sibling, since a mix-up of ints still compiles.
 */
public static  final native void NDimensionalValueArrayValue_setStringAt2D( long jarg1, String jarg2, int jarg3, int jarg4 );
public static  final native void NDimensionalValueArrayValue_setStringAt3D( long jarg1, String jarg2, int jarg3, int jarg4, int jarg5 );
public static  final native long NDimensionalValueArrayValue_findValueAt2D( long jarg1, int jarg2, int jarg3 );
public static  final native long NDimensionalValueArrayValue_findValueAt3D( long jarg1, int jarg2, int jarg3, int jarg4 );
public static  final native void NDimensionalValueArrayValue_setValueAt2D( long jarg1, int jarg2, int jarg3, long jarg4 );
public static  final native void NDimensionalValueArrayValue_setValueAt3D( long jarg1, int jarg2, int jarg3, int jarg4, long jarg5 );
public static  final native void NDimensionalValueArrayValue_setDimensions2D( long jarg1, int jarg2, int jarg3 );
public static  final native void NDimensionalValueArrayValue_setDimensions3D( long jarg1, int jarg2, int jarg3, int jarg4 );
public static  final native void delete_NDimensionalValueArrayValue( long jarg1 );
/**
 * Keys and items are both handles. getIthKey and getIthItem read by int position, findKeyIndex
 * maps a key handle to an int, and findKeyItem maps a key handle to an item handle.
 * setCaseSensitive takes a boolean natively, and its effect on lookups lies in native code.
 */
public static  final native void HashTableValue_setHashTableValue( long jarg1, long jarg2 );
public static  final native long HashTableValue_getIthKey( long jarg1, int jarg2 );
public static  final native long HashTableValue_getIthItem( long jarg1, int jarg2 );
public static  final native void HashTableValue_setCaseSensitive( long jarg1, boolean jarg2 );
public static  final native long HashTableValue_findKeyItem( long jarg1, long jarg2 );
public static  final native int HashTableValue_findKeyIndex( long jarg1, long jarg2 );
public static  final native void HashTableValue_addKeyAndItem( long jarg1, long jarg2, long jarg3 );
public static  final native void HashTableValue_removeKey( long jarg1, long jarg2 );
public static  final native boolean HashTableValue_containsKey( long jarg1, long jarg2 );
public static  final native long HashTableValue_getKeys( long jarg1);
public static  final native long HashTableValue_getItems( long jarg1);
public static  final native void delete_HashTableValue( long jarg1 );
public static  final native void StringArrayValue_appendString( long jarg1, String jarg2 );
public static  final native String StringArrayValue_getIthString2( long jarg1, int jarg2 );
/**
 * opArrayIndex maps an int position to a handle, and getSize and resize use ints on this side. add
 * and remove take handles rather than positions.
 */
public static  final native void delete_NodeReferenceSetImpl( long jarg1 );
public static  final native void NodeReferenceSetImpl_dump( long jarg1, long jarg2 );
public static  final native long NodeReferenceSetImpl_opArrayIndex( long jarg1, int jarg2 );
public static  final native void NodeReferenceSetImpl_add( long jarg1, long jarg2 );
public static  final native void NodeReferenceSetImpl_remove( long jarg1, long jarg2 );
public static  final native void NodeReferenceSetImpl_clear( long jarg1 );
public static  final native int NodeReferenceSetImpl_getSize( long jarg1);
public static  final native void NodeReferenceSetImpl_resize( long jarg1, int jarg2 );
/**
 * Following the make/release pairing, a handle from makeNewNodeReferenceSet goes back through
 * NodeReferenceSet_release. delete_NodeReferenceSet is a separate native function with the same
 * argument type. The PropertyReferenceSet calls below have the same shape.
 */
public static  final native long NodeReferenceSet_makeNewNodeReferenceSet();
public static  final native void NodeReferenceSet_release( long jarg1 );
public static  final native void delete_NodeReferenceSet( long jarg1 );
public static  final native void delete_PropertyReferenceSetImpl( long jarg1 );
public static  final native void PropertyReferenceSetImpl_dump( long jarg1, long jarg2 );
public static  final native long PropertyReferenceSetImpl_opArrayIndex( long jarg1, int jarg2 );
public static  final native void PropertyReferenceSetImpl_add( long jarg1, long jarg2 );
public static  final native void PropertyReferenceSetImpl_remove( long jarg1, long jarg2 );
public static  final native void PropertyReferenceSetImpl_clear( long jarg1 );
public static  final native int PropertyReferenceSetImpl_getSize( long jarg1);
public static  final native void PropertyReferenceSetImpl_resize( long jarg1, int jarg2 );
public static  final native long PropertyReferenceSet_makeNewPropertyReferenceSet();
public static  final native void PropertyReferenceSet_release( long jarg1 );
public static  final native void delete_PropertyReferenceSet( long jarg1 );
public static  final native String iCalculateProperties_getClassTag( long jarg1);
public static  final native void iCalculateProperties_setPropertiesToCalculate( long jarg1, long jarg2, boolean jarg3 );
public static  final native void iCalculateProperties_calculate( long jarg1, long jarg2 );
public static  final native void iCalculateProperties_calculateForNode( long jarg1, long jarg2 );
public static  final native void iCalculateProperties_removeCalculatedProperties( long jarg1, long jarg2 );
public static  final native void iCalculateProperties__setContext( long jarg1, long jarg2 );
/**
 * iExpression_newInstance returns an expression handle. getBool, getDouble, getValue and
 * getString2 each take a second handle alongside it. The two evaluate forms differ by a boolean
 * that only __SWIG_0 takes.
 */
public static  final native long iExpression_newInstance();
public static  final native String iExpression_getClassTag( long jarg1);
public static  final native void iExpression_doesSomethingCheck( long jarg1, boolean jarg2 );
public static  final native boolean iExpression_getBool( long jarg1, long jarg2 );
public static  final native double iExpression_getDouble( long jarg1, long jarg2 );
public static  final native long iExpression_getValue( long jarg1, long jarg2 );
public static  final native void iExpression_evaluate__SWIG_0( long jarg1, long jarg2, boolean jarg3 );
public static  final native void iExpression_evaluate__SWIG_1( long jarg1, long jarg2 );
public static  final native String iExpression_getString2( long jarg1, long jarg2 );
/**
 * Takes a parser handle, the expression text and a further handle, and returns a new handle. Text
 * that native code cannot parse cannot be reported through the Java return type, which is a plain
 * long.
 */
public static  final native long iExpressionParser_parseExpression2( long jarg1, String jarg2, long jarg3 );
/**
 * Both makeNewExpressionContext forms take (long, long), so only the suffix picks the native
 * function. ExpressionContext_release is the paired release call.
 */
public static  final native long ExpressionContext_makeNewExpressionContext__SWIG_0( long jarg1, long jarg2 );
public static  final native long ExpressionContext_makeNewExpressionContext__SWIG_1( long jarg1, long jarg2 );
public static  final native void ExpressionContext_release( long jarg1 );
/**
 * The cache has two creation paths, newInstance and new_SwigPersistentCache, and two end paths,
 * deleteInstance and delete_SwigPersistentCache. Keep each handle on one path. The modifier order
 * final static on new_SwigPersistentCache has no effect on binding.
 */
public static  final native long SwigPersistentCache_newInstance();
public static  final native void SwigPersistentCache_deleteInstance( long jarg1);
public static  final native String SwigPersistentCache_getClassTag( long jarg1);
public final static native long new_SwigPersistentCache();
public static  final native void delete_SwigPersistentCache( long jarg1 );
public static  final native void SwigPersistentCache_makePersistent( long jarg1, long jarg2, String jarg3, String jarg4, String jarg5 );
/**
 * write__SWIG_0 and write__SWIG_1 both take (long, long). The parameter name long_data on this one
 * changes neither the symbol nor the value passed, so only the suffix picks the native function.
 */
public static  final native void SwigPersistentCache_write__SWIG_0( long jarg1, long long_data );
/**
 * readDataRecord and readNode take an int position and a further handle. The int is unchecked, and
 * getSize returns an int that a caller can use to bound it.
 */
public static  final native long SwigPersistentCache_readDataRecord( long jarg1, int jiarg2, long jarg3 );
public static  final native void SwigPersistentCache_write__SWIG_1( long jarg1, long jarg2 );
public static  final native long SwigPersistentCache_readNode( long jarg1, int jarg2, long jarg3 );
public static  final native int SwigPersistentCache_getSize( long jarg1);
public static  final native void SwigPersistentCache_flush( long jarg1 );
public static  final native long SwigPersistentCache_makePersistentCache( long jarg1);
/**
 * SwigCache has the same creation, end, write and read calls as SwigPersistentCache, but it has no
 * flush or makePersistent entry. Its handle type is separate, and the compiler does not stop a
 * handle of one from being passed to the other's calls.
 */
public static  final native long SwigCache_newInstance();
public static  final native void SwigCache_deleteInstance( long jarg1);
public static  final native String SwigCache_getClassTag( long jarg1);
public final static native long new_SwigCache();
public static  final native void delete_SwigCache( long jarg1 );
public static  final native void SwigCache_write__SWIG_0( long jarg1, long long_data );
public static  final native long SwigCache_readDataRecord( long jarg1, int jiarg2, long jarg3 );
public static  final native void SwigCache_write__SWIG_1( long jarg1, long jarg2 );
public static  final native long SwigCache_readNode( long jarg1, int jarg2, long jarg3 );
public static  final native int SwigCache_getSize( long jarg1);
public static  final native long SwigCache_makeCache( long jarg1);
/**
 * vcChecksum has two creation paths (new_vcChecksum and makeNewVcChecksum) and two end paths
 * (delete_vcChecksum and vcChecksum_release). Text goes in through addString and comes out through
 * getChecksum as a String, and reset acts on the existing handle.
 */
public static  final native long new_vcChecksum();
public static  final native void delete_vcChecksum( long jarg1 );
public static  final native void vcChecksum_addString( long jarg1, String jarg2 );
public static  final native String vcChecksum_getChecksum( long jarg1);
public static  final native void vcChecksum_reset( long jarg1 );
public static  final native long vcChecksum_makeNewVcChecksum();
public static  final native void vcChecksum_release( long jarg1 );
public static  final native boolean Stylesheet_hasStyle( long jarg1, String jarg2 );
public static  final native long Stylesheet_getStylePropertyValue( long jarg1, String jarg2, String jarg3 );
/**
 * These calls move data as Java arrays, which the JVM manages, so a returned array needs no
 * release call. A null array argument arrives natively as a null reference. The length travels
 * with the array, so no size argument is passed.
 */
public static  final native byte[] getByteArray( long jarg1 );
public static  final native void setByteArray( long jarg1, byte[] jarg2 );
public static  final native double[] getDoubleArray( long jarg1 );
public static  final native void setDoubleArray( long jarg1, double[] jarg2 );
public static  final native int[] getIntegerArray( long jarg1 );
public static  final native void setIntegerArray( long jarg1, int[] jarg2 );
public static  final native boolean[] getBooleanArray( long jarg1 );
public static  final native void setBooleanArray( long jarg1, boolean[] jarg2 );
public static  final native String[] getStringArray( long jarg1 );
public static  final native void setStringArray( long jarg1, String[] jarg2 );
public static  final native byte[] BitsetValue_getByteArray( long jarg1 );
public static  final native void BitsetValue_setBitset( long jarg1, byte[] jarg2, int jarg3 );
/**
 * Each typed array getter on iNode has a form keyed by int position (__SWIG_0) and a form keyed by
 * name (__SWIG_1). The iNode set...Array calls below are keyed by name only.
 */
public static  final native String[] iNode_getStringArray__SWIG_0( long jarg1, int jarg2 );
public static  final native String[] iNode_getStringArray__SWIG_1( long jarg1, String jarg2 );
public static  final native double[] iNode_getDoubleArray__SWIG_0( long jarg1, int jarg2 );
public static  final native double[] iNode_getDoubleArray__SWIG_1( long jarg1, String jarg2 );
public static  final native byte[] iNode_getByteArray__SWIG_0( long jarg1, int jarg2 );
public static  final native byte[] iNode_getByteArray__SWIG_1( long jarg1, String jarg2 );
public static  final native boolean[] iNode_getBooleanArray__SWIG_0( long jarg1, int jarg2 );
public static  final native boolean[] iNode_getBooleanArray__SWIG_1( long jarg1, String jarg2 );
public static  final native int[] iNode_getIntegerArray__SWIG_0( long jarg1, int jarg2 );
public static  final native int[] iNode_getIntegerArray__SWIG_1( long jarg1, String jarg2 );
public static  final native void iNode_setDoubleArray( long jarg1, String jarg2, double[] jarg3 );
public static  final native void iNode_setByteArray( long jarg1, String jarg2, byte[] jarg3 );
public static  final native void iNode_setBooleanArray( long jarg1, String jarg2, boolean[] jarg3 );
public static  final native void iNode_setIntegerArray( long jarg1, String jarg2, int[] jarg3 );
/**
 * newInstance takes a String and returns a handle, and IsValid is a separate later call. A long
 * comes back from newInstance whichever way IsValid later answers, so release it on both outcomes.
 */
public static  final native void delete_CredentialCheck( long jarg1 );
public static  final native boolean CredentialCheck_IsValid( long jarg1);
public static  final native String CredentialCheck_GetUsername( long jarg1);
public static  final native String CredentialCheck_GetUserData( long jarg1, long jarg2, int jarg3 );
public static  final native long CredentialCheck_newInstance( String jarg1 );
public static  final native void CredentialCheck_release( long jarg1 );
/**
 * Each Upcast call takes a handle of the type in its name and returns a handle for the same native
 * object viewed as a more general type. Both longs refer to one object, so releasing through
 * either ends the life of both.
 */
public static  final native long SWIGCountedObjectUpcast( long jarg1 );
public static  final native long SWIGiMetaDataUpcast( long jarg1 );
public static  final native long SWIGiPropertyUpcast( long jarg1 );
public static  final native long SWIGiPropertyCollectionUpcast( long jarg1 );
public static  final native long SWIGiHavePropertiesUpcast( long jarg1 );
public static  final native long SWIGiNodeUpcast( long jarg1 );
public static  final native long SWIGiDataTreeUpcast( long jarg1 );
public static  final native long SWIGiDataRecordUpcast( long jarg1 );
public static  final native long SWIGiRunComponentUpcast( long jarg1 );
public static  final native long SWIGiContextUpcast( long jarg1 );
public static  final native long SWIGiParameterUpcast( long jarg1 );
public static  final native long SWIGiComponentUpcast( long jarg1 );
public static  final native long SWIGValueUpcast( long jarg1 );
public static  final native long SWIGArrayValueUpcast( long jarg1 );
public static  final native long SWIGBooleanArrayValueImplUpcast( long jarg1 );
public static  final native long SWIGIntegerArrayValueImplUpcast( long jarg1 );
public static  final native long SWIGDoubleArrayValueImplUpcast( long jarg1 );
public static  final native long SWIGStringArrayValueImplUpcast( long jarg1 );
public static  final native long SWIGByteArrayValueImplUpcast( long jarg1 );
public static  final native long SWIGNullValueUpcast( long jarg1 );
public static  final native long SWIGBooleanValueUpcast( long jarg1 );
public static  final native long SWIGIntegerValueUpcast( long jarg1 );
public static  final native long SWIGDoubleValueUpcast( long jarg1 );
public static  final native long SWIGStringValueUpcast( long jarg1 );
public static  final native long SWIGFlexValueUpcast( long jarg1 );
public static  final native long SWIGNullArrayValueUpcast( long jarg1 );
public static  final native long SWIGBooleanArrayValueUpcast( long jarg1 );
public static  final native long SWIGByteArrayValueUpcast( long jarg1 );
public static  final native long SWIGIntegerArrayValueUpcast( long jarg1 );
public static  final native long SWIGDoubleArrayValueUpcast( long jarg1 );
public static  final native long SWIGDateTimeValueUpcast( long jarg1 );
public static  final native long SWIGByteValueUpcast( long jarg1 );
public static  final native long SWIGBitsetValueUpcast( long jarg1 );
public static  final native long SWIGFlexArrayValueUpcast( long jarg1 );
public static  final native long SWIGValueArrayValueUpcast( long jarg1 );
public static  final native long SWIGNDimensionalArrayValueUpcast( long jarg1 );
public static  final native long SWIGNDimensionalValueArrayValueUpcast( long jarg1 );
public static  final native long SWIGHashTableValueUpcast( long jarg1 );
public static  final native long SWIGStringArrayValueUpcast( long jarg1 );
public static  final native long SWIGNodeReferenceSetUpcast( long jarg1 );
public static  final native long SWIGPropertyReferenceSetUpcast( long jarg1 );
public static  final native long SWIGiCalculatePropertiesUpcast( long jarg1 );
public static  final native long SWIGiExpressionUpcast( long jarg1 );
public static  final native long SWIGiExpressionParserUpcast( long jarg1 );
public static  final native long SWIGSwigPersistentCacheUpcast( long jarg1 );
public static  final native long SWIGSwigCacheUpcast( long jarg1 );
public static  final native long SWIGStylesheetUpcast( long jarg1 );

// From the older generation of the binding: per-type deleteInstance, iPropertyInfo and
// iParameterCollection entry points, and the older names of a few overloads.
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
  public final static native void deleteInstanceDateTimeValue(long jarg1);
  /**
   * Has the same Java signature (long, long) as iProperty_assignFrom__SWIG_1 but a different name,
   * so it binds to its own native symbol. Choosing between them changes which native function
   * runs.
   */
  public final static native void iProperty_assignFrom(long jarg1, long jarg2);
  public final static native boolean iProperty_hasInfo(long jarg1);
  /**
   * iPropertyInfo_setMetaDataFlags and getMetaDataFlags pass MetaDataFlags handles, as the
   * iMetaData calls above do. getExtendedMetaData returns a further handle that the caller must
   * track.
   */
  public final static native String iPropertyInfo_getClassTag(long jarg1);
  public final static native void iPropertyInfo_setMetaDataFlags(long jarg1, long jarg2);
  public final static native long iPropertyInfo_getMetaDataFlags(long jarg1);
  public final static native long iPropertyInfo_getExtendedMetaData(long jarg1);
  /**
   * newInstance returns the collection handle that the other iParameterCollection calls take as
   * their first argument. getGroups and serializeSubset return nothing and take further handles
   * for their results. declare takes a name and returns a new handle.
   */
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
  /**
   * iNode_getValue has the same Java signature as iNode_getValue__SWIG_0, and iContext_makeNewNode
   * has the same signature as iContext_makeNewNode__SWIG_0. Each pair binds to two separate native
   * symbols, and a call fails only if its own symbol is absent.
   */
  public final static native long iNode_getValue(long jarg1);
  public final static native long iContext_makeNewNode(long jarg1);
  /**
   * These two Upcast calls follow the pattern of the Upcast block above, for iPropertyInfo and
   * iParameterCollection handles.
   */
  public final static native long SWIGiPropertyInfoUpcast(long jarg1);
  public final static native long SWIGiParameterCollectionUpcast(long jarg1);
}
