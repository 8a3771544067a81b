/*
 * Gives Java code a tree node whose data lives behind a long handle, with children, parent and
 * root links, named and indexed properties, typed arrays, queries and metadata. Nearly every
 * method passes the stored handle first to a matching static method of swigjavaJNI and returns
 * that result unchanged or wrapped. Methods that yield nodes or collections turn a 0 result into
 * null and otherwise build a new wrapper with the ownership flag false. Node, set and value
 * arguments are passed as their handles, read through the getCPtr methods of their types, never as
 * the Java objects.
 */
package com.evlalia.swigjava;

public class iNode extends iHaveProperties {
  /**
   * Handle as this type sees it, apart from the upcast value given to the base class; the
   * forwarding calls, getCPtr and getSwigCPtr all read it.
   */
  private long swigCPtr;

  /**
   * The base receives the result of SWIGiNodeUpcast while this class keeps the raw cPtr, so base
   * methods and the methods here each work from their own view of the same handle.
   */
  public iNode(long cPtr, boolean cMemoryOwn) {
    super(swigjavaJNI.SWIGiNodeUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Static so it can map a null argument to 0; appendChild(null), for example, passes 0 on to
   * swigjavaJNI rather than throwing here.
   */
  public static long getCPtr(iNode obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Builds a wrapper around handle 0 with the flag false, so any forwarding call made on it passes
   * 0.
   */
  protected iNode() {
    this(0, false);
  }

  public void delete() {
  }

  /**
   * Unlike the static getCPtr, this needs a non-null receiver.
   */
  public long getSwigCPtr() { return swigCPtr; }


  /**
   * Each array getter comes in pairs: the int overload calls the __SWIG_0 entry and the String
   * overload the __SWIG_1 entry, and the result array is returned as swigjavaJNI gives it.
   */
  public String[] getStringArray(int i) {
    return swigjavaJNI.iNode_getStringArray__SWIG_0(swigCPtr, i);
  }

  public String[] getStringArray(String str) {
    return swigjavaJNI.iNode_getStringArray__SWIG_1(swigCPtr, str);
  }

  public double[] getDoubleArray(int i) {
    return swigjavaJNI.iNode_getDoubleArray__SWIG_0(swigCPtr, i);
  }

  public double[] getDoubleArray(String str) {
    return swigjavaJNI.iNode_getDoubleArray__SWIG_1(swigCPtr, str);
  }

  public byte[] getByteArray(int i) {
    return swigjavaJNI.iNode_getByteArray__SWIG_0(swigCPtr, i);
  }

  public byte[] getByteArray(String str) {
    return swigjavaJNI.iNode_getByteArray__SWIG_1(swigCPtr, str);
  }

  public boolean[] getBooleanArray(int i) {
    return swigjavaJNI.iNode_getBooleanArray__SWIG_0(swigCPtr, i);
  }

  public boolean[] getBooleanArray(String str) {
    return swigjavaJNI.iNode_getBooleanArray__SWIG_1(swigCPtr, str);
  }

  public int[] getIntegerArray(int i) {
    return swigjavaJNI.iNode_getIntegerArray__SWIG_0(swigCPtr, i);
  }

  public int[] getIntegerArray(String str) {
    return swigjavaJNI.iNode_getIntegerArray__SWIG_1(swigCPtr, str);
  }

  /**
   * The array setters exist only in the String-keyed form; there is no int overload to write by
   * position.
   */
  public void setDoubleArray(String str, double[] values) {
    swigjavaJNI.iNode_setDoubleArray(swigCPtr, str, values);
  }

  public void setByteArray(String str, byte[] values) {
    swigjavaJNI.iNode_setByteArray(swigCPtr, str, values);
  }

  public void setBooleanArray(String str, boolean[] values) {
    swigjavaJNI.iNode_setBooleanArray(swigCPtr, str, values);
  }

  public void setIntegerArray(String str, int[] values) {
    swigjavaJNI.iNode_setIntegerArray(swigCPtr, str, values);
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

  public void setName(String str) {
    swigjavaJNI.iNode_setName(swigCPtr, str);
  }

  /**
   * The raw result goes straight into Value.ValueFactory with no 0 check, unlike the node getters
   * below, so what a 0 result becomes is decided by ValueFactory.
   */
  public Value getValue() {
    return Value.ValueFactory(swigjavaJNI.iNode_getValue__SWIG_0(swigCPtr));
  }

  /**
   * Only the handle from Value.getCPtr crosses over; the Value object itself is not kept.
   */
  public void setValue(Value pNewValue) {
    swigjavaJNI.iNode_setValue(swigCPtr, Value.getCPtr(pNewValue));
  }

  public boolean hasNullValue() {
    return swigjavaJNI.iNode_hasNullValue(swigCPtr);
  }

  /**
   * Each call builds a new iNode, so two lookups of the same parent give distinct Java objects;
   * compare them with getCPtr, not with ==.
   */
  public iNode findParent() {
    long cPtr = swigjavaJNI.iNode_findParent(swigCPtr);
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
   * A null child reaches swigjavaJNI as 0 through getCPtr.
   */
  public int getChildIndex(iNode child) {
    return swigjavaJNI.iNode_getChildIndex(swigCPtr, iNode.getCPtr(child));
  }

  public iNode getChildAt(int index) {
    long cPtr = swigjavaJNI.iNode_getChildAt(swigCPtr, index);
    return (cPtr == 0) ? null : new iNode(cPtr, false);
  }

  /**
   * Returns nothing; matches are written into the nodeSet passed in.
   */
  public void findChildrenByName(String strName, NodeReferenceSet nodeSet) {
    swigjavaJNI.iNode_findChildrenByName(swigCPtr, strName, NodeReferenceSet.getCPtr(nodeSet));
  }

  /**
   * Both nodes go through getCPtr, so a null beforeNode is sent as 0.
   */
  public void insertChildBefore(iNode node, iNode beforeNode) {
    swigjavaJNI.iNode_insertChildBefore(swigCPtr, iNode.getCPtr(node), iNode.getCPtr(beforeNode));
  }

  public void appendChild(iNode node) {
    swigjavaJNI.iNode_appendChild(swigCPtr, iNode.getCPtr(node));
  }

  /**
   * Unlike removeChildAt, this reports its outcome as the boolean swigjavaJNI returns.
   */
  public boolean removeChild(iNode child) {
    return swigjavaJNI.iNode_removeChild(swigCPtr, iNode.getCPtr(child));
  }

  public void removeChildAt(int index) {
    swigjavaJNI.iNode_removeChildAt(swigCPtr, index);
  }

  public void removeAllChildren() {
    swigjavaJNI.iNode_removeAllChildren(swigCPtr);
  }

  public void replaceChild(iNode oldChild, iNode newChild) {
    swigjavaJNI.iNode_replaceChild(swigCPtr, iNode.getCPtr(oldChild), iNode.getCPtr(newChild));
  }

  /**
   * The deep flag is passed unchanged; the clone is wrapped with the flag false like every other
   * node returned here.
   */
  public iNode cloneNode(boolean deep) {
    long cPtr = swigjavaJNI.iNode_cloneNode(swigCPtr, deep);
    return (cPtr == 0) ? null : new iNode(cPtr, false);
  }

  public void assignFromNode(iNode node, boolean deepCopy) {
    swigjavaJNI.iNode_assignFromNode(swigCPtr, iNode.getCPtr(node), deepCopy);
  }

  /**
   * The query methods report through a boolean and put their results into the set or pointer
   * wrapper given; flags goes through unchanged.
   */
  public boolean queryForNodeReferenceSet(String XPathQuery, int flags, NodeReferenceSet refSet) {
    return swigjavaJNI.iNode_queryForNodeReferenceSet(swigCPtr, XPathQuery, flags, NodeReferenceSet.getCPtr(refSet));
  }

  public boolean queryForPropertyReferenceSet(String XPathQuery, int flags, PropertyReferenceSet refSet) {
    return swigjavaJNI.iNode_queryForPropertyReferenceSet(swigCPtr, XPathQuery, flags, PropertyReferenceSet.getCPtr(refSet));
  }

  /**
   * Results land in the memory behind the SWIGTYPE_p_int handle, not in a Java return value.
   */
  public boolean queryForInteger(String query, int flags, SWIGTYPE_p_int results) {
    return swigjavaJNI.iNode_queryForInteger(swigCPtr, query, flags, SWIGTYPE_p_int.getCPtr(results));
  }

  public boolean queryForBoolean(String query, int flags, SWIGTYPE_p_bool results) {
    return swigjavaJNI.iNode_queryForBoolean(swigCPtr, query, flags, SWIGTYPE_p_bool.getCPtr(results));
  }

  public boolean isDefined(String strName) {
    return swigjavaJNI.iNode_isDefined(swigCPtr, strName);
  }

  public boolean isA(int index, String strName) {
    return swigjavaJNI.iNode_isA(swigCPtr, index, strName);
  }

  public String getType(int index) {
    return swigjavaJNI.iNode_getType(swigCPtr, index);
  }

  public int getArraySize(int index) {
    return swigjavaJNI.iNode_getArraySize__SWIG_0(swigCPtr, index);
  }

  public int getArraySize(String strPropertyName) {
    return swigjavaJNI.iNode_getArraySize__SWIG_1(swigCPtr, strPropertyName);
  }

  /**
   * Each define overload calls its own numbered entry, separate from the matching set overloads
   * further down.
   */
  public void define(String strName, String strValue) {
    swigjavaJNI.iNode_define__SWIG_0(swigCPtr, strName, strValue);
  }

  public void define(String strName, int nValue) {
    swigjavaJNI.iNode_define__SWIG_1(swigCPtr, strName, nValue);
  }

  public void define(String strName, double nValue) {
    swigjavaJNI.iNode_define__SWIG_2(swigCPtr, strName, nValue);
  }

  public void define(String strName, boolean bValue) {
    swigjavaJNI.iNode_define__SWIG_3(swigCPtr, strName, bValue);
  }

  public int getInteger(String strName) {
    return swigjavaJNI.iNode_getInteger(swigCPtr, strName);
  }

  public double getDouble(String strName) {
    return swigjavaJNI.iNode_getDouble(swigCPtr, strName);
  }

  public boolean getBoolean(String strName) {
    return swigjavaJNI.iNode_getBoolean(swigCPtr, strName);
  }

  public String getString(String strName) {
    return swigjavaJNI.iNode_getString(swigCPtr, strName);
  }

  /**
   * Same ValueFactory path as getValue(), with no 0 check.
   */
  public Value getValue(String strName) {
    return Value.ValueFactory(swigjavaJNI.iNode_getValue__SWIG_1(swigCPtr, strName));
  }

  /**
   * Only getIthString has an int-keyed overload; the other getIth getters take a name.
   */
  public String getIthString(int index, int elementIndex) {
    return swigjavaJNI.iNode_getIthString__SWIG_0(swigCPtr, index, elementIndex);
  }

  public String getIthString(String strName, int elementIndex) {
    return swigjavaJNI.iNode_getIthString__SWIG_1(swigCPtr, strName, elementIndex);
  }

  public double getIthDouble(String strName, int elementIndex) {
    return swigjavaJNI.iNode_getIthDouble(swigCPtr, strName, elementIndex);
  }

  public int getIthInteger(String strName, int elementIndex) {
    return swigjavaJNI.iNode_getIthInteger(swigCPtr, strName, elementIndex);
  }

  public boolean getIthBoolean(String strName, int elementIndex) {
    return swigjavaJNI.iNode_getIthBoolean(swigCPtr, strName, elementIndex);
  }

  public void set(String strName, String strValue) {
    swigjavaJNI.iNode_set__SWIG_0(swigCPtr, strName, strValue);
  }

  public void set(String strName, int nValue) {
    swigjavaJNI.iNode_set__SWIG_1(swigCPtr, strName, nValue);
  }

  public void set(String strName, double nValue) {
    swigjavaJNI.iNode_set__SWIG_2(swigCPtr, strName, nValue);
  }

  public void set(String strName, boolean bValue) {
    swigjavaJNI.iNode_set__SWIG_3(swigCPtr, strName, bValue);
  }

  public void set(String strName, Value value) {
    swigjavaJNI.iNode_set__SWIG_4(swigCPtr, strName, Value.getCPtr(value));
  }

  public boolean remove(String key) {
    return swigjavaJNI.iNode_remove(swigCPtr, key);
  }

  /**
   * Pairs with getName(int) and the getters ending in At, which read properties by position.
   */
  public int getSize() {
    return swigjavaJNI.iNode_getSize(swigCPtr);
  }

  /**
   * Calls __SWIG_1, a different entry from the no-argument getName.
   */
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

  public Value getValueAt(int index) {
    return Value.ValueFactory(swigjavaJNI.iNode_getValueAt(swigCPtr, index));
  }

  public iNode createChildNode(String name) {
    long cPtr = swigjavaJNI.iNode_createChildNode(swigCPtr, name);
    return (cPtr == 0) ? null : new iNode(cPtr, false);
  }

  public iNode findFirstChild(String name) {
    long cPtr = swigjavaJNI.iNode_findFirstChild(swigCPtr, name);
    return (cPtr == 0) ? null : new iNode(cPtr, false);
  }

  /**
   * Returns its string directly, unlike the other query methods, which fill an argument and return
   * a boolean.
   */
  public String queryForString2(String XPathQuery, int flags) {
    return swigjavaJNI.iNode_queryForString2(swigCPtr, XPathQuery, flags);
  }

  public boolean isAGroupNode(String strPropertyName) {
    return swigjavaJNI.iNode_isAGroupNode__SWIG_0(swigCPtr, strPropertyName);
  }

  public boolean isAGroupNode() {
    return swigjavaJNI.iNode_isAGroupNode__SWIG_1(swigCPtr);
  }

  /**
   * The context goes over as its handle through iContext.getCPtr.
   */
  public iNode makeManagedClone(iContext context, boolean deepCopy) {
    long cPtr = swigjavaJNI.iNode_makeManagedClone(swigCPtr, iContext.getCPtr(context), deepCopy);
    return (cPtr == 0) ? null : new iNode(cPtr, false);
  }

  /**
   * findMetaData and getMetaData call separate entries, and both give null on a 0 result.
   */
  public iPropertyCollection findMetaData() {
    long cPtr = swigjavaJNI.iNode_findMetaData(swigCPtr);
    return (cPtr == 0) ? null : new iPropertyCollection(cPtr, false);
  }

  public iPropertyCollection getMetaData() {
    long cPtr = swigjavaJNI.iNode_getMetaData(swigCPtr);
    return (cPtr == 0) ? null : new iPropertyCollection(cPtr, false);
  }

}
