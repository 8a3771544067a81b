package com.evlalia.swigjava;

/**
 * Node wrapper holding two pointers: its own swigCPtr for iNode calls, and the upcast one kept in
 * iHaveProperties for property calls.
 */
public class iNode extends iHaveProperties {
  private long swigCPtr;

  public iNode(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGiNodeUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(iNode obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected  iNode() {
    this(0, false);
  }

  public void delete() {
  }

  /**
   * Returns the iNode-level pointer, not the one held by iHaveProperties, so it fits only iNode
   * native calls.
   */
  public long getSwigCPtr(){
  return swigCPtr;
  }
  
  /**
   * Reads the property at index through the Java property API instead of a native array call.
   * Returns null when the value is not a ByteArrayValue, including when it is null. Throws
   * NullPointerException if getProperties() returns null.
   */
  public byte[] getByteArray(int index){
   Value v = getProperties().getByIndex(index).getValue();
   if (v instanceof ByteArrayValue){
     return ((ByteArrayValue)v).getByteArray();
   }
   return null;
  }

  /**
   * Lookup by position or by name goes to separate native overloads.
   */
  public String[] getStringArray(int index) {
    return swigjavaJNI.iNode_getStringArray__SWIG_0(swigCPtr, index);
  }

  public String[] getStringArray(String name) {
    return swigjavaJNI.iNode_getStringArray__SWIG_1(swigCPtr, name);
  }

  public double[] getDoubleArray(int index) {
    return swigjavaJNI.iNode_getDoubleArray__SWIG_0(swigCPtr, index);
  }

  public String getClassTag() {
    return swigjavaJNI.iNode_getClassTag(swigCPtr);
  }

  public String getName() {
    return swigjavaJNI.iNode_getName__SWIG_0(swigCPtr);
  }

  public String getNamePrefix() {
    return swigjavaJNI.iNode_getNamePrefix(swigCPtr);
  }

  public void setName(String sNewName) {
    swigjavaJNI.iNode_setName(swigCPtr, sNewName);
  }

  public Value getValue() {
    return Value.ValueFactory(swigjavaJNI.iNode_getValue(swigCPtr));
  }

  public void setValue(Value newVal) {
    swigjavaJNI.iNode_setValue(swigCPtr, Value.getCPtr(newVal));
  }

  public boolean hasNullValue() {
    return swigjavaJNI.iNode_hasNullValue(swigCPtr);
  }

  public iNode findParent() {
    long cPtr = swigjavaJNI.iNode_findParent(swigCPtr);
    // Non-owning wrapper. It is null when the native side returns 0.
    return (cPtr == 0) ? null : new iNode(cPtr, false);
  }

  public iNode getRoot() {
    long cPtr = swigjavaJNI.iNode_getRoot(swigCPtr);
    return (cPtr == 0) ? null : new iNode(cPtr, false);
  }

  public void clear() {
    swigjavaJNI.iNode_clear(swigCPtr);
  }

  public boolean hasChildren() {
    return swigjavaJNI.iNode_hasChildren(swigCPtr);
  }

  public int getNumberOfChildren() {
    return swigjavaJNI.iNode_getNumberOfChildren(swigCPtr);
  }

  /**
   * A null child is sent as pointer 0.
   */
  public int getChildIndex(iNode pChild) {
    return swigjavaJNI.iNode_getChildIndex(swigCPtr, iNode.getCPtr(pChild));
  }

  public iNode getChildAt(int nIndex) {
    long cPtr = swigjavaJNI.iNode_getChildAt(swigCPtr, nIndex);
    return (cPtr == 0) ? null : new iNode(cPtr, false);
  }

  /**
   * Matches are written into nodes, which the caller must supply.
   */
  public void findChildrenByName(String str, NodeReferenceSet nodes) {
    swigjavaJNI.iNode_findChildrenByName(swigCPtr, str, NodeReferenceSet.getCPtr(nodes));
  }

  /**
   * A null pRefChild is sent as 0, and the native side decides what that means.
   */
  public void insertChildBefore(iNode pNewChild, iNode pRefChild) {
    swigjavaJNI.iNode_insertChildBefore(swigCPtr, iNode.getCPtr(pNewChild), iNode.getCPtr(pRefChild));
  }

  public void appendChild(iNode pNewChild) {
    swigjavaJNI.iNode_appendChild(swigCPtr, iNode.getCPtr(pNewChild));
  }

  public boolean removeChild(iNode pChild) {
    return swigjavaJNI.iNode_removeChild(swigCPtr, iNode.getCPtr(pChild));
  }

  public void removeChildAt(int nIndex) {
    swigjavaJNI.iNode_removeChildAt(swigCPtr, nIndex);
  }

  public void removeAllChildren() {
    swigjavaJNI.iNode_removeAllChildren(swigCPtr);
  }

  public void replaceChild(iNode pOldChild, iNode pNewChild) {
    swigjavaJNI.iNode_replaceChild(swigCPtr, iNode.getCPtr(pOldChild), iNode.getCPtr(pNewChild));
  }

  /**
   * The clone is wrapped without ownership, like every other node returned here.
   */
  public iNode cloneNode(boolean bCloneChildren) {
    long cPtr = swigjavaJNI.iNode_cloneNode(swigCPtr, bCloneChildren);
    return (cPtr == 0) ? null : new iNode(cPtr, false);
  }

  public void assignFromNode(iNode node, boolean b) {
    swigjavaJNI.iNode_assignFromNode(swigCPtr, iNode.getCPtr(node), b);
  }

  public boolean queryForNodeReferenceSet(String name, int flags, NodeReferenceSet nodes) {
    return swigjavaJNI.iNode_queryForNodeReferenceSet(swigCPtr, name, flags, NodeReferenceSet.getCPtr(nodes));
  }

  public boolean queryForPropertyReferenceSet(String sNodeQuery, int flags, PropertyReferenceSet propertySet) {
    return swigjavaJNI.iNode_queryForPropertyReferenceSet(swigCPtr, sNodeQuery, flags, PropertyReferenceSet.getCPtr(propertySet));
  }

  /**
   * nResult and b are native pointers. The value is written through them, and the boolean is the
   * call's return.
   */
  public boolean queryForInteger(String name, int flags, SWIGTYPE_p_int nResult) {
    return swigjavaJNI.iNode_queryForInteger(swigCPtr, name, flags, SWIGTYPE_p_int.getCPtr(nResult));
  }

  public boolean queryForBoolean(String name, int flags, SWIGTYPE_p_bool b) {
    return swigjavaJNI.iNode_queryForBoolean(swigCPtr, name, flags, SWIGTYPE_p_bool.getCPtr(b));
  }

  public boolean isDefined(String name) {
    return swigjavaJNI.iNode_isDefined(swigCPtr, name);
  }

  public boolean isA(int index, String str) {
    return swigjavaJNI.iNode_isA(swigCPtr, index, str);
  }

  public String getType(int index) {
    return swigjavaJNI.iNode_getType(swigCPtr, index);
  }

  public int getArraySize(int index) {
    return swigjavaJNI.iNode_getArraySize__SWIG_0(swigCPtr, index);
  }

  public int getArraySize(String name) {
    return swigjavaJNI.iNode_getArraySize__SWIG_1(swigCPtr, name);
  }

  /**
   * define and set each have four overloads, chosen by the Java type of the value. Each overload
   * goes to its own native entry point.
   */
  public void define(String name, String value) {
    swigjavaJNI.iNode_define__SWIG_0(swigCPtr, name, value);
  }

  public void define(String name, int value) {
    swigjavaJNI.iNode_define__SWIG_1(swigCPtr, name, value);
  }

  public void define(String name, double value) {
    swigjavaJNI.iNode_define__SWIG_2(swigCPtr, name, value);
  }

  public void define(String name, boolean value) {
    swigjavaJNI.iNode_define__SWIG_3(swigCPtr, name, value);
  }

  public int getInteger(String name) {
    return swigjavaJNI.iNode_getInteger(swigCPtr, name);
  }

  public double getDouble(String name) {
    return swigjavaJNI.iNode_getDouble(swigCPtr, name);
  }

  public boolean getBoolean(String name) {
    return swigjavaJNI.iNode_getBoolean(swigCPtr, name);
  }

  public String getString(String name) {
    return swigjavaJNI.iNode_getString(swigCPtr, name);
  }

  /**
   * arrayNum picks the element within the array property given by the first argument.
   */
  public String getIthString(int index, int arrayNum) {
    return swigjavaJNI.iNode_getIthString__SWIG_0(swigCPtr, index, arrayNum);
  }

  public String getIthString(String name, int arrayNum) {
    return swigjavaJNI.iNode_getIthString__SWIG_1(swigCPtr, name, arrayNum);
  }

  public double getIthDouble(String name, int arrayNum) {
    return swigjavaJNI.iNode_getIthDouble(swigCPtr, name, arrayNum);
  }

  public int getIthInteger(String name, int arrayNum) {
    return swigjavaJNI.iNode_getIthInteger(swigCPtr, name, arrayNum);
  }

  public boolean getIthBoolean(String name, int arrayNum) {
    return swigjavaJNI.iNode_getIthBoolean(swigCPtr, name, arrayNum);
  }

  public void set(String name, String sNewVal) {
    swigjavaJNI.iNode_set__SWIG_0(swigCPtr, name, sNewVal);
  }

  public void set(String name, int nNewVal) {
    swigjavaJNI.iNode_set__SWIG_1(swigCPtr, name, nNewVal);
  }

  public void set(String name, double fNewVal) {
    swigjavaJNI.iNode_set__SWIG_2(swigCPtr, name, fNewVal);
  }

  public void set(String name, boolean bNewVal) {
    swigjavaJNI.iNode_set__SWIG_3(swigCPtr, name, bNewVal);
  }

  public boolean remove(String name) {
    return swigjavaJNI.iNode_remove(swigCPtr, name);
  }

  public int getSize() {
    return swigjavaJNI.iNode_getSize(swigCPtr);
  }

  public String getName(int index) {
    return swigjavaJNI.iNode_getName__SWIG_1(swigCPtr, index);
  }

  public String getStringAt(int index) {
    return swigjavaJNI.iNode_getStringAt(swigCPtr, index);
  }

  public int getIntegerAt(int index) {
    return swigjavaJNI.iNode_getIntegerAt(swigCPtr, index);
  }

  public double getDoubleAt(int index) {
    return swigjavaJNI.iNode_getDoubleAt(swigCPtr, index);
  }

  public boolean getBooleanAt(int index) {
    return swigjavaJNI.iNode_getBooleanAt(swigCPtr, index);
  }

  public String queryForString2(String name, int flags) {
    return swigjavaJNI.iNode_queryForString2(swigCPtr, name, flags);
  }

  public boolean isAGroupNode(String sType) {
    return swigjavaJNI.iNode_isAGroupNode__SWIG_0(swigCPtr, sType);
  }

  public boolean isAGroupNode() {
    return swigjavaJNI.iNode_isAGroupNode__SWIG_1(swigCPtr);
  }

}
