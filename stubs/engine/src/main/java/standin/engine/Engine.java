// Engine stand-in (stubs/engine): stands in for the native pipeline engine; not part of the SDK.
package standin.engine;

import com.evlalia.pilot.DataRecord;
import com.evlalia.pilot.JavaDataFactory;
import com.evlalia.pilot.Node;
import com.evlalia.pilot.Property;
import com.evlalia.pilot.PropertyCollection;
import com.evlalia.pilot.Value;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Engine stand-in: the natives of com.evlalia.swigjava.swigjavaJNI that the SDK's public calls
 * reach, in plain Java ({@link Dispatcher} routes each native to the static method of the same
 * name and parameter types). The engine's objects are handles in a table: the context is a
 * {@link Job}, nodes, data records, property collections and properties are the SDK's pure-Java
 * data model (created through JavaDataFactory) and a value is a com.evlalia.pilot.Value. Handle 0
 * means null and is never given to a live object; every upcast and static cast returns the handle
 * it is given. The engine never changes a value in place: a setter puts a new Value behind the
 * handle, so a value that a property holds stays as it was. A multidimensional array is a
 * {@link Grid} while it is built and becomes a Value when a property takes it. The objects the
 * context makes (records, nodes, property collections) are managed until relinquished; relinquishing
 * an object the context does not manage is an error. A property's metadata flags are a bit mask
 * kept beside it; a parameter's help text, type, legal values, group, members and its enabled,
 * required and expanded flags are entries of its metadata (a parameter without them is enabled,
 * optional and folded).
 */
public final class Engine extends EngineServices {

	/** The engine's context of one job: its global data, the component parameters, its health. */
	static final class Job {
		final Node globalData;
		final PropertyCollection parameters;
		int health = get_JobOK();
		/** The records, nodes and property collections made by the context and not yet relinquished. */
		final Set<Object> managed = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());

		Job(Node globalData, PropertyCollection parameters) {
			this.globalData = globalData;
			this.parameters = parameters;
		}
	}

	private static final Map<Long, Object> objects = new HashMap<Long, Object>();
	private static final Map<Object, Long> handles = new IdentityHashMap<Object, Long>();
	private static long nextHandle = 1;

	private Engine() {
	}

	/** The handle of an object, the same one each time; 0 for null. */
	static synchronized long handle(Object o) {
		if (o == null) {
			return 0;
		}
		Long h = handles.get(o);
		if (h == null) {
			h = nextHandle++;
			handles.put(o, h);
			objects.put(h, o);
		}
		return h;
	}

	@SuppressWarnings("unchecked")
	static synchronized <T> T get(long h) {
		return (T) objects.get(h);
	}

	/** Puts another object behind a handle (null frees it), as when the engine assigns to a value in place. */
	static synchronized void replace(long h, Object o) {
		Object old = o == null ? objects.remove(h) : objects.put(h, o);
		if (old != null && Long.valueOf(h).equals(handles.get(old))) {
			handles.remove(old);
		}
		if (o != null) {
			handles.putIfAbsent(o, h);
		}
	}

	static void message(String kind, String text) {
		System.err.println(kind + ": " + text);
	}

	private static Value value(long h) {
		Object o = get(h);
		return o instanceof Grid ? ((Grid) o).value() : (Value) o;
	}

	/** Registers an object the context hands out as managed, to be relinquished, and returns its handle; 0 for null. */
	static long managed(long context, Object o) {
		if (o != null) {
			((Job) get(context)).managed.add(o);
		}
		return handle(o);
	}

	private static void relinquish(long context, long h) {
		if (!((Job) get(context)).managed.remove(get(h))) {
			throw new IllegalStateException("relinquish: object " + h + " is not managed by the context");
		}
	}

	// --- constants

	public static int get_NoPort() { return 0; }
	public static int get_PassPort() { return 1; }
	public static int get_FailPort() { return 2; }
	public static int get_DefaultInputPort() { return 3; }
	public static int get_AllPorts() { return -1; }
	public static int get_PerformanceReportingOnly() { return -2; }
	public static int get_JobOK() { return 0; }
	public static int get_JobEndingOnException() { return 100; }
	public static int get_JobEndingByRequest() { return 200; }
	public static int get_DoneProcessingData() { return 0; }
	public static int get_TerminationFlag() { return 256; }
	public static int get_TerminatePipelineDownstream() { return 257; }
	public static int get_TerminatePipelineSource() { return 258; }
	public static int get_TerminatePipelineUpAndDownstream() { return 259; }
	public static int get_TerminatePipelineNetwork() { return 260; }
	public static int get_HaltProtocol() { return 512; }

	// --- addresses, upcasts and casts

	public static long getiContextPointerFromAddress(String address) { return Long.parseLong(address); }
	public static long getComponentStatePointer(String address) { return Long.parseLong(address); }
	public static long getiDataRecordPointer(String address) { return Long.parseLong(address); }
	public static long getiNodePointer(String address) { return Long.parseLong(address); }

	public static long SWIGCountedObjectUpcast(long h) { return h; }
	public static long SWIGiContextUpcast(long h) { return h; }
	public static long SWIGiDataRecordUpcast(long h) { return h; }
	public static long SWIGiHavePropertiesUpcast(long h) { return h; }
	public static long SWIGiNodeUpcast(long h) { return h; }
	public static long SWIGiDataTreeUpcast(long h) { return h; }
	public static long SWIGiPropertyCollectionUpcast(long h) { return h; }
	public static long SWIGiPropertyUpcast(long h) { return h; }
	public static long SWIGiParameterUpcast(long h) { return h; }
	public static long SWIGValueUpcast(long h) { return h; }
	public static long SWIGNullValueUpcast(long h) { return h; }
	public static long SWIGBooleanValueUpcast(long h) { return h; }
	public static long SWIGIntegerValueUpcast(long h) { return h; }
	public static long SWIGDoubleValueUpcast(long h) { return h; }
	public static long SWIGStringValueUpcast(long h) { return h; }
	public static long SWIGArrayValueUpcast(long h) { return h; }
	public static long SWIGStringArrayValueImplUpcast(long h) { return h; }
	public static long SWIGStringArrayValueUpcast(long h) { return h; }
	public static long SWIGFlexValueUpcast(long h) { return h; }
	public static long SWIGFlexArrayValueUpcast(long h) { return h; }
	public static long SWIGiMetaDataUpcast(long h) { return h; }
	public static long SWIGBooleanArrayValueImplUpcast(long h) { return h; }
	public static long SWIGIntegerArrayValueImplUpcast(long h) { return h; }
	public static long SWIGDoubleArrayValueImplUpcast(long h) { return h; }
	public static long SWIGByteArrayValueImplUpcast(long h) { return h; }
	public static long SWIGNodeReferenceSetUpcast(long h) { return h; }
	public static long SWIGByteValueUpcast(long h) { return h; }
	public static long SWIGBitsetValueUpcast(long h) { return h; }
	public static long SWIGDateTimeValueUpcast(long h) { return h; }
	public static long SWIGNullArrayValueUpcast(long h) { return h; }
	public static long SWIGBooleanArrayValueUpcast(long h) { return h; }
	public static long SWIGIntegerArrayValueUpcast(long h) { return h; }
	public static long SWIGDoubleArrayValueUpcast(long h) { return h; }
	public static long SWIGByteArrayValueUpcast(long h) { return h; }
	public static long SWIGValueArrayValueUpcast(long h) { return h; }
	public static long SWIGHashTableValueUpcast(long h) { return h; }
	public static long SWIGNDimensionalArrayValueUpcast(long h) { return h; }
	public static long SWIGNDimensionalValueArrayValueUpcast(long h) { return h; }

	public static long static_cast_NullValue(long h) { return h; }
	public static long static_cast_BooleanValue(long h) { return h; }
	public static long static_cast_IntegerValue(long h) { return h; }
	public static long static_cast_DoubleValue(long h) { return h; }
	public static long static_cast_StringValue(long h) { return h; }
	public static long static_cast_StringArrayValue(long h) { return h; }
	public static long static_cast_ByteValue(long h) { return h; }
	public static long static_cast_BitsetValue(long h) { return h; }
	public static long static_cast_DateTimeValue(long h) { return h; }
	public static long static_cast_NullArrayValue(long h) { return h; }
	public static long static_cast_BooleanArrayValue(long h) { return h; }
	public static long static_cast_IntegerArrayValue(long h) { return h; }
	public static long static_cast_DoubleArrayValue(long h) { return h; }
	public static long static_cast_ByteArrayValue(long h) { return h; }
	public static long static_cast_ValueArrayValue(long h) { return h; }
	public static long static_cast_HashTableValue(long h) { return h; }
	public static long static_cast_NDimensionalValueArrayValue(long h) { return h; }

	// --- component state

	public static void setComponentState(long h, int state) { ((int[]) get(h))[0] = state; }

	// --- context

	public static long iContext_getGlobalData(long h) { return handle(((Job) get(h)).globalData); }
	public static long iContext_getComponentParameters(long h) { return handle(((Job) get(h)).parameters); }
	public static int iContext_getJobHealthStatus(long h) { return ((Job) get(h)).health; }
	public static void iContext_sendMessageToClient(long h, String msg) { message("sendMessageToClient", msg); }
	public static void iContext_debugMessage__SWIG_1(long h, String msg) { message("debugMessage", msg); }
	public static void iContext_debugMessageError__SWIG_1(long h, String msg) { message("debugMessageError", msg); }
	public static void iContext_debugBreak__SWIG_1(long h, String msg) { message("debugBreak", msg); }
	public static void iContext_warn(long h, String msg) { message("warn", msg); }
	public static void iContext_trace(long h, String msg) { message("trace", msg); }

	// --- objects made by the context, and their release

	public static long iContext_makeNewDataRecord(long h) { return managed(h, JavaDataFactory.getInstance().createDataRecord()); }
	public static long iContext_makeNewNode__SWIG_0(long h) { return managed(h, JavaDataFactory.getInstance().createNode()); }
	public static long iContext_makeNewNode__SWIG_1(long h, String type) { return managed(h, JavaDataFactory.getInstance().createNode(type)); }
	public static long iContext_makeNewPropertyCollection(long h) { return managed(h, JavaDataFactory.getInstance().createPropertyCollection()); }
	public static void iContext_relinquish__SWIG_0(long h, long node) { relinquish(h, node); }
	public static void iContext_relinquish__SWIG_3(long h, long record) { relinquish(h, record); }
	public static void iContext_relinquish__SWIG_5(long h, long properties) { relinquish(h, properties); }

	// --- data records

	private static DataRecord record(long h) {
		return get(h);
	}

	public static long iDataRecord_getRoot(long h) { return handle(record(h).getRoot()); }
	public static long iDataRecord_findRoot(long h) { return handle(record(h).findRoot()); }
	public static void iDataRecord_setRoot(long h, long node) { record(h).setRoot(get(node)); }
	public static int iDataRecord_getInputPort(long h) { return record(h).isNewData() ? get_NoPort() : get_PassPort(); }
	public static void iDataRecord_routeTo(long h, int port) { record(h).routeTo(DataRecord.Route.fromInt(port)); }
	public static int iDataRecord_getOutputPort(long h) { return record(h).getOutputPort().ordinal(); }
	public static void iDataRecord_throwDataTypeError(long h, String type) { record(h).throwDataTypeError(type); }

	// --- nodes

	private static Node node(long h) {
		return get(h);
	}

	public static String iNode_getName__SWIG_0(long h) { return node(h).getName(); }
	public static void iNode_setName(long h, String name) { node(h).setName(name); }
	public static long iNode_findParent(long h) { return handle(node(h).findParent()); }
	public static long iNode_getRoot(long h) { return handle(node(h).getRoot()); }
	public static boolean iNode_hasChildren(long h) { return node(h).hasChildren(); }
	public static int iNode_getNumberOfChildren(long h) { return node(h).getNumberOfChildren(); }
	public static int iNode_getChildIndex(long h, long child) { return node(h).getChildIndex(node(child)); }
	public static long iNode_getChildAt(long h, int index) { return handle(node(h).getChildAt(index)); }
	public static void iNode_appendChild(long h, long child) { node(h).appendChild(node(child)); }
	public static void iNode_insertChildBefore(long h, long child, long before) { node(h).insertChildBefore(node(child), node(before)); }
	public static void iNode_replaceChild(long h, long old, long child) { node(h).replaceChild(node(old), node(child)); }
	public static boolean iNode_removeChild(long h, long child) { return node(h).removeChild(node(child)); }
	public static void iNode_removeChildAt(long h, int index) { node(h).removeChildAt(index); }
	public static void iNode_removeAllChildren(long h) { node(h).removeAllChildren(); }
	public static boolean iNode_isAGroupNode__SWIG_0(long h, String group) { return node(h).isAGroupNode(group); }
	public static long iNode_findMetaData(long h) { return handle(node(h).findMetaData()); }
	public static long iNode_getMetaData(long h) { return handle(node(h).getMetaData()); }
	public static String iNode_getString(long h, String name) { return node(h).getProperties().getByName(name).getValue().getString(); }
	public static int iNode_getSize(long h) { return node(h).getProperties().getSize(); }
	public static String iNode_getName__SWIG_1(long h, int index) { return node(h).getProperties().getByIndex(index).getName(); }
	public static long iHaveProperties_getProperties(long h) { return handle(node(h).getProperties()); }
	public static boolean iHaveProperties_hasProperties(long h) { return node(h).hasProperties(); }

	public static void iNode_findChildrenByName(long h, String name, long set) {
		Engine.<List<Node>>get(set).addAll(Arrays.asList(node(h).findChildrenByName(name)));
	}

	/** Empties the node of children and properties; it keeps its property collection, which the SDK's node wrapper holds on to. */
	public static void iNode_clear(long h) {
		node(h).removeAllChildren();
		node(h).getProperties().removeAll();
	}

	/** A deep clone copies the subtree, a shallow one the name and properties only. */
	public static long iNode_makeManagedClone(long h, long context, boolean deep) throws CloneNotSupportedException {
		Node node = node(h);
		return managed(context, deep ? node.clone() : JavaDataFactory.getInstance().createNode(node.getName(), node.getProperties().clone()));
	}

	/**
	 * Runs an XPath query from this node over its tree, seen as elements named after the nodes;
	 * a query that does not parse fails.
	 */
	public static boolean iNode_queryForNodeReferenceSet(long h, String query, int flags, long set) throws Exception {
		Map<Node, Element> elements = new IdentityHashMap<Node, Element>();
		Map<org.w3c.dom.Node, Node> nodes = new IdentityHashMap<org.w3c.dom.Node, Node>();
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		document.appendChild(element(document, node(h).getRoot(), elements, nodes));
		try {
			NodeList found = (NodeList) XPathFactory.newInstance().newXPath().evaluate(query, elements.get(node(h)), XPathConstants.NODESET);
			for (int i = 0; i < found.getLength(); i++) {
				Engine.<List<Node>>get(set).add(nodes.get(found.item(i)));
			}
			return true;
		} catch (XPathExpressionException e) {
			return false;
		}
	}

	private static Element element(Document document, Node node, Map<Node, Element> elements, Map<org.w3c.dom.Node, Node> nodes) {
		Element element = document.createElement(node.getName());
		elements.put(node, element);
		nodes.put(element, node);
		for (Node child : node) {
			element.appendChild(element(document, child, elements, nodes));
		}
		return element;
	}

	public static long NodeReferenceSet_makeNewNodeReferenceSet() { return handle(new ArrayList<Node>()); }
	public static void NodeReferenceSet_release(long h) { replace(h, null); }
	public static int NodeReferenceSetImpl_getSize(long h) { return Engine.<List<Node>>get(h).size(); }
	public static long NodeReferenceSetImpl_opArrayIndex(long h, int index) { return handle(Engine.<List<Node>>get(h).get(index)); }

	// --- property collections and properties

	private static PropertyCollection collection(long h) {
		return get(h);
	}

	private static Property property(long h) {
		return get(h);
	}

	private static String[] strings(long h) {
		return Engine.<List<String>>get(h).toArray(new String[0]);
	}

	public static boolean iPropertyCollection_isDefined(long h, String name) { return collection(h).isDefined(name); }
	public static int iPropertyCollection_getSize(long h) { return collection(h).getSize(); }
	public static long iPropertyCollection_getByName(long h, String name) { return handle(collection(h).getByName(name)); }
	public static long iPropertyCollection_find(long h, String name) { return handle(collection(h).findByName(name)); }
	public static int iPropertyCollection_getIndex(long h, String name) { return collection(h).getIndex(name); }
	public static int iPropertyCollection_findIndex(long h, String name) { return collection(h).findIndex(name); }
	public static long iPropertyCollection_define(long h, String name, int flags) { return handle(collection(h).define(name)); }
	public static long iPropertyCollection_defineWithValue(long h, String name, long v, int flags) { return handle(collection(h).define(name, value(v))); }
	public static long iPropertyCollection_defineWithString(long h, String name, String v, int flags) { return handle(collection(h).define(name, v)); }
	public static long iPropertyCollection_defineWithInteger(long h, String name, int v, int flags) { return handle(collection(h).define(name, v)); }
	public static long iPropertyCollection_defineWithDouble(long h, String name, double v, int flags) { return handle(collection(h).define(name, v)); }
	public static long iPropertyCollection_defineWithBoolean(long h, String name, boolean v, int flags) { return handle(collection(h).define(name, v)); }
	public static void iPropertyCollection_removeByIndex(long h, int index) { collection(h).removeByIndex(index); }
	public static void iPropertyCollection_removeAll(long h) { collection(h).removeAll(); }
	public static void iPropertyCollection_rename(long h, String name, String to) { collection(h).rename(name, to); }
	public static void iPropertyCollection_keep(long h, long names, boolean create) { collection(h).keep(create, strings(names)); }
	public static void iPropertyCollection_reorder(long h, long names, boolean create) { collection(h).reorder(create, strings(names)); }

	public static long iPropertyCollection_getByIndex(long h, int index) {
		PropertyCollection c = collection(h);
		if (index < 0 || index >= c.getSize()) {
			throw new IndexOutOfBoundsException("property index " + index + " is not in 0.." + (c.getSize() - 1));
		}
		return handle(c.getByIndex(index));
	}

	public static boolean iPropertyCollection_removeByName(long h, String name) {
		boolean defined = collection(h).isDefined(name);
		collection(h).removeByName(name);
		return defined;
	}

	public static String iProperty_getName(long h) { return property(h).getName(); }
	public static long iProperty_getValue(long h) { return handle(property(h).getValue()); }
	public static void iProperty_setValue__SWIG_0(long h, long v) { property(h).setValue(value(v)); }
	public static void iProperty_setValue__SWIG_1(long h, String v) { property(h).setValue(v); }
	public static boolean iProperty_hasNullValue(long h) { return property(h).hasNullValue(); }
	public static void iProperty_appendValue__SWIG_0(long h, long v) { property(h).appendValue(value(v)); }
	public static long iProperty_findMetaData(long h) { return handle(property(h).findMetaData()); }
	public static long iProperty_getMetaData(long h) { return handle(property(h).getMetaData()); }
	public static long iProperty_getAsParameter(long h) { return h; }

	// --- property metadata: the property is its own metadata object

	/** The metadata flags kept beside each property, one bit mask each. */
	private static final Map<Object, int[]> flags = new IdentityHashMap<Object, int[]>();

	public static int get_IsXMLAttribute() { return 1; }
	public static int get_IsReadOnly() { return 2; }
	public static int get_IsTransient() { return 4; }
	public static int get_IsXMLText() { return 8; }
	public static int get_Evaluate() { return 16; }
	public static int get_EncryptXML() { return 32; }
	public static int get_RetainUniqueString() { return 64; }
	public static int get_IsHidden() { return 128; }
	public static int get_PropertyInfoFlagMask() { return 255; }

	public static long iProperty_getInfo(long h) { return h; }
	public static synchronized long iMetaData_getMetaDataFlags(long h) { return handle(flags.computeIfAbsent(get(h), p -> new int[1])); }
	public static boolean MetaDataFlags_getFlag(long h, int flag) { return (Engine.<int[]>get(h)[0] & flag) != 0; }
	public static void MetaDataFlags_setFlag(long h, int flag) { Engine.<int[]>get(h)[0] |= flag; }
	public static void MetaDataFlags_removeFlag(long h, int flag) { Engine.<int[]>get(h)[0] &= ~flag; }

	// --- parameters: a parameter is its property, described by its metadata

	private static PropertyCollection info(long h) {
		return property(h).getMetaData();
	}

	private static String[] list(long h, String name) {
		return info(h).isDefined(name) ? info(h).getByName(name).getValue().getStringArray() : new String[0];
	}

	public static String iParameter_getHelp(long h) { return info(h).findString("Help", ""); }
	public static String iParameter_getType(long h) { return info(h).findString("Type", ""); }
	public static String iParameter_getParentGroup(long h) { return info(h).findString("Group", ""); }
	public static boolean iParameter_isGroupParam(long h) { return info(h).isDefined("Members"); }
	public static int iParameter_getNumberOfMembers(long h) { return list(h, "Members").length; }
	public static void iParameter_getLegalValues(long h, long array) { Engine.<List<String>>get(array).addAll(Arrays.asList(list(h, "LegalValues"))); }
	public static void iParameter_getMembers(long h, long array) { Engine.<List<String>>get(array).addAll(Arrays.asList(list(h, "Members"))); }
	public static boolean iParameter_getEnabled(long h) { return info(h).findBoolean("Enabled", true); }
	public static boolean iParameter_isRequired(long h) { return info(h).findBoolean("Required", false); }
	public static boolean iParameter_isExpanded(long h) { return info(h).findBoolean("Expanded", false); }

	// --- values

	/** The class tag of an engine value. */
	private static String tag(long h) {
		Object o = get(h);
		Value.Type type = o instanceof Grid ? Value.Type.NDimensionalArray : ((Value) o).getType();
		switch (type) {
		case NDimensionalArray:
			return com.evlalia.swigjava.Value.NDIMENSIONALVALUEARRAYVALUE;
		case DateTimeArray:
			return com.evlalia.swigjava.Value.VALUEARRAYVALUE;
		default:
			return "EvlaLia.value." + type + "Value";
		}
	}

	/** The Java object a value holds (a Calendar, Map, array ...), as values nested in another one are kept. */
	private static Object object(long h) {
		return value(h).get();
	}

	/** A value array of the given items; one without items is still a value array. */
	private static Value values(Object[] items) {
		return items.length == 0 ? new Value((Object) new Value[0]) : new Value(items);
	}

	/** The common class tag of the items, or null when they differ or there are none. */
	private static String common(List<Long> items) {
		String common = null;
		for (long item : items) {
			String t = tag(item);
			if (common != null && !common.equals(t)) {
				return null;
			}
			common = t;
		}
		return common;
	}

	public static String PilotObject_getClassTag(long h) { return tag(h); }
	public static void Value_deleteInstance(long h) { replace(h, null); }
	public static void deleteInstanceNullValue(long h) { replace(h, null); }
	public static void deleteInstanceBooleanValue(long h) { replace(h, null); }
	public static void deleteInstanceIntegerValue(long h) { replace(h, null); }
	public static void deleteInstanceDoubleValue(long h) { replace(h, null); }
	public static void deleteInstanceStringValue(long h) { replace(h, null); }
	public static void deleteInstanceDateTimeValue(long h) { replace(h, null); }
	public static void deleteInstanceNullArrayValue(long h) { replace(h, null); }
	public static void deleteInstanceBooleanArrayValue(long h) { replace(h, null); }
	public static void deleteInstanceByteArrayValue(long h) { replace(h, null); }
	public static void deleteInstanceIntegerArrayValue(long h) { replace(h, null); }
	public static void deleteInstanceDoubleArrayValue(long h) { replace(h, null); }
	public static void deleteInstanceStringArrayValue(long h) { replace(h, null); }
	public static void deleteInstanceFlexValue(long h) { replace(h, null); }
	public static void deleteInstanceFlexArrayValue(long h) { replace(h, null); }
	public static void deleteInstanceValueArrayValue(long h) { replace(h, null); }
	public static void deleteInstanceNDimensionalValueArrayValue(long h) { replace(h, null); }
	public static int Value_getSize(long h) { return value(h).getSize(); }
	public static String Value_getString2(long h) { return value(h).getString(); }
	public static void Value_setString2(long h, String v) { replace(h, new Value(v == null ? "" : v)); }

	public static long newInstanceNullValue() { return handle(new Value()); }
	public static long newInstanceBooleanValue() { return handle(new Value(false)); }
	public static long newInstanceByteValue() { return handle(new Value((byte) 0)); }
	public static long newInstanceIntegerValue() { return handle(new Value(0)); }
	public static long newInstanceDoubleValue() { return handle(new Value(0.0)); }
	public static long newInstanceStringValue() { return handle(new Value("")); }
	public static long newInstanceBitsetValue() { return handle(new Value(new BitSet())); }
	public static long newInstanceNullArrayValue() { return handle(new Value(new Object[0])); }
	public static long newInstanceBooleanArrayValue() { return handle(new Value(new boolean[0])); }
	public static long newInstanceByteArrayValue() { return handle(new Value(new byte[0])); }
	public static long newInstanceIntegerArrayValue() { return handle(new Value(new int[0])); }
	public static long newInstanceDoubleArrayValue() { return handle(new Value(new double[0])); }
	public static long newInstanceStringArrayValue() { return handle(new Value(new String[0])); }
	public static long newInstanceFlexValue() { return newInstanceStringValue(); }
	public static long newInstanceFlexArrayValue() { return newInstanceStringArrayValue(); }
	public static long newInstanceValueArrayValue() { return handle(values(new Object[0])); }
	public static long newInstanceHashTableValue() { return handle(new Value(new LinkedHashMap<Object, Object>())); }
	public static long newInstanceNDimensionalValueArrayValue() { return handle(new Grid()); }

	public static boolean BooleanValue_getBoolean(long h) { return value(h).getBoolean(); }
	public static byte ByteValue_getByte(long h) { return (Byte) object(h); }
	public static int IntegerValue_getInteger(long h) { return value(h).getInteger(); }
	public static double DoubleValue_getDouble2(long h) { return value(h).getDouble(); }
	public static String StringValue_getString2(long h) { return value(h).getString(); }
	public static byte[] BitsetValue_getByteArray(long h) { return ((BitSet) object(h)).toByteArray(); }
	public static int NullArrayValue_getSize(long h) { return value(h).getSize(); }
	public static boolean[] getBooleanArray(long h) { return value(h).getBooleanArray(); }
	public static byte[] getByteArray(long h) { return ((byte[]) object(h)).clone(); }
	public static int[] getIntegerArray(long h) { return value(h).getIntegerArray(); }
	public static double[] getDoubleArray(long h) { return value(h).getDoubleArray(); }
	public static String[] getStringArray(long h) { return value(h).getStringArray(); }

	public static long BooleanValue_setBoolean(long h, boolean v) { replace(h, new Value(v)); return h; }
	public static long ByteValue_setByte(long h, byte v) { replace(h, new Value(v)); return h; }
	public static long IntegerValue_setInteger(long h, int v) { replace(h, new Value(v)); return h; }
	public static void DoubleValue_setDouble2(long h, double v) { replace(h, new Value(v)); }
	public static void BitsetValue_setBitset(long h, byte[] bytes, int bits) { replace(h, new Value(BitSet.valueOf(bytes).get(0, bits))); }
	public static void ArrayValue_resize(long h, int size) { replace(h, new Value(new Object[size])); }
	public static void setBooleanArray(long h, boolean[] v) { replace(h, new Value(v.clone())); }
	public static void setByteArray(long h, byte[] v) { replace(h, new Value(v.clone())); }
	public static void setIntegerArray(long h, int[] v) { replace(h, new Value(v.clone())); }
	public static void setDoubleArray(long h, double[] v) { replace(h, new Value(v.clone())); }
	public static void setStringArray(long h, String[] v) { replace(h, new Value(v.clone())); }

	// date-times: a Calendar whose set fields are the defined ones, read through a copy so reading sets none

	private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY,
			Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND};

	private static Calendar calendar(long h) {
		return (Calendar) ((Calendar) object(h)).clone();
	}

	private static int field(long h, int field) {
		return calendar(h).get(field);
	}

	private static void field(long h, int field, int v) {
		Calendar c = calendar(h);
		c.set(field, v);
		replace(h, new Value(c));
	}

	public static long newInstanceDateTimeValue() {
		Calendar c = Calendar.getInstance();
		c.clear();
		return handle(new Value(c));
	}

	public static int get_DateTimeValue_YEAR() { return 0; }
	public static int get_DateTimeValue_MONTH() { return 1; }
	public static int get_DateTimeValue_DAY() { return 2; }
	public static int get_DateTimeValue_HOUR() { return 3; }
	public static int get_DateTimeValue_MINUTE() { return 4; }
	public static int get_DateTimeValue_SECOND() { return 5; }
	public static int get_DateTimeValue_MILLISECOND() { return 6; }

	public static void DateTimeValue_setToLocalDateTime(long h) { }
	public static void DateTimeValue_AdjustTimeZoneForDaylight(long h, boolean updateTime) { }
	public static boolean DateTimeValue_isFieldDefined__SWIG_1(long h, int f) { return ((Calendar) object(h)).isSet(FIELDS[f]); }
	public static void DateTimeValue_setFieldUndefined__SWIG_1(long h, int f) {
		Calendar c = calendar(h);
		c.clear(FIELDS[f]);
		replace(h, new Value(c));
	}
	public static int DateTimeValue_getYear(long h) { return field(h, Calendar.YEAR); }
	public static int DateTimeValue_getMonth(long h) { return field(h, Calendar.MONTH) + 1; }
	public static int DateTimeValue_getDayOfMonth(long h) { return field(h, Calendar.DAY_OF_MONTH); }
	public static int DateTimeValue_getHour(long h) { return field(h, Calendar.HOUR_OF_DAY); }
	public static int DateTimeValue_getMinute(long h) { return field(h, Calendar.MINUTE); }
	public static int DateTimeValue_getSecond(long h) { return field(h, Calendar.SECOND); }
	public static int DateTimeValue_getMilliseconds(long h) { return field(h, Calendar.MILLISECOND); }
	public static void DateTimeValue_setYear(long h, int v) { field(h, Calendar.YEAR, v); }
	public static void DateTimeValue_setMonth(long h, int v) { field(h, Calendar.MONTH, v - 1); }
	public static void DateTimeValue_setDayOfMonth(long h, int v) { field(h, Calendar.DAY_OF_MONTH, v); }
	public static void DateTimeValue_setHour(long h, int v) { field(h, Calendar.HOUR_OF_DAY, v); }
	public static void DateTimeValue_setMinute(long h, int v) { field(h, Calendar.MINUTE, v); }
	public static void DateTimeValue_setSecond(long h, int v) { field(h, Calendar.SECOND, v); }
	public static void DateTimeValue_setMilliseconds(long h, int v) { field(h, Calendar.MILLISECOND, v); }

	// value arrays and hash tables: their items are the Java objects of the values put in

	private static List<Long> items(Value v) {
		List<Long> items = new ArrayList<Long>();
		for (int i = 0; i < v.getSize(); i++) {
			items.add(handle(v.getIthValue(i)));
		}
		return items;
	}

	public static long ValueArrayValue_getIthValue(long h, int index) { return handle(value(h).getIthValue(index)); }
	public static String ValueArrayValue_getHomogeneousItemTag(long h) { return common(items(value(h))); }

	public static void ValueArrayValue_appendValue(long h, long item) {
		Object[] items = (Object[]) object(h);
		items = Arrays.copyOf(items, items.length + 1, Object[].class);
		items[items.length - 1] = object(item);
		replace(h, values(items));
	}

	@SuppressWarnings("unchecked")
	private static Map<Object, Object> map(long h) {
		return new LinkedHashMap<Object, Object>((Map<Object, Object>) object(h));
	}

	public static void HashTableValue_addKeyAndItem(long h, long key, long item) {
		Map<Object, Object> map = map(h);
		map.put(object(key), object(item));
		replace(h, new Value(map));
	}

	public static long HashTableValue_getKeys(long h) { return handle(values(map(h).keySet().toArray())); }
	public static long HashTableValue_getItems(long h) { return handle(values(map(h).values().toArray())); }

	// n-dimensional arrays

	/** A 2D or 3D array of values while it is built; a property takes it as a Value of the items' type. */
	static final class Grid {
		final int[] sizes;
		final Value[] cells;

		Grid(int... sizes) {
			this.sizes = sizes;
			int n = 1;
			for (int s : sizes) {
				n *= s;
			}
			cells = new Value[sizes.length == 0 ? 0 : n];
			Arrays.fill(cells, new Value(""));
		}

		/** The grid of a value that is already a Value. */
		static Grid of(Value v) {
			Grid grid = new Grid(v.getDimensions());
			Object data = v.getNDimensionalArrayData();
			for (int i = 0; i < grid.cells.length; i++) {
				grid.cells[i] = new Value(grid.at(data, i, grid.sizes.length));
			}
			return grid;
		}

		int index(int... at) {
			int index = 0;
			for (int d = 0; d < sizes.length; d++) {
				index = index * sizes[d] + at[d];
			}
			return index;
		}

		/** What a nested Java array holds on the way to the cell of the given index, so many levels down. */
		private Object at(Object array, int index, int depth) {
			for (int d = 0, stride = cells.length; d < depth; d++) {
				stride /= sizes[d];
				array = Array.get(array, index / stride % sizes[d]);
			}
			return array;
		}

		/** The Value of a Java array of the items' common type (String when they differ). */
		Value value() {
			Value.Type type = cells.length == 0 ? Value.Type.String : cells[0].getType();
			for (Value c : cells) {
				type = c.getType() == type ? type : Value.Type.String;
			}
			Class<?> item = type == Value.Type.Integer ? int.class : type == Value.Type.Double ? double.class
					: type == Value.Type.Boolean ? boolean.class : String.class;
			Object data = Array.newInstance(item, sizes);
			for (int i = 0; i < cells.length; i++) {
				Array.set(at(data, i, sizes.length - 1), i % sizes[sizes.length - 1], item == String.class ? cells[i].getString() : cells[i].get());
			}
			return new Value((Object) data);
		}
	}

	private static Grid grid(long h) {
		Object o = get(h);
		return o instanceof Grid ? (Grid) o : Grid.of((Value) o);
	}

	private static void cell(long h, long v, int... at) {
		Grid grid = grid(h);
		grid.cells[grid.index(at)] = value(v);
		replace(h, grid);
	}

	public static void NDimensionalValueArrayValue_setDimensions2D(long h, int n1, int n2) { replace(h, new Grid(n1, n2)); }
	public static void NDimensionalValueArrayValue_setDimensions3D(long h, int n1, int n2, int n3) { replace(h, new Grid(n1, n2, n3)); }
	public static void NDimensionalValueArrayValue_setValueAt2D(long h, int i, int j, long v) { cell(h, v, i, j); }
	public static void NDimensionalValueArrayValue_setValueAt3D(long h, int i, int j, int k, long v) { cell(h, v, i, j, k); }
	public static long NDimensionalValueArrayValue_findValueAt2D(long h, int i, int j) { Grid g = grid(h); return handle(g.cells[g.index(i, j)]); }
	public static long NDimensionalValueArrayValue_findValueAt3D(long h, int i, int j, int k) { Grid g = grid(h); return handle(g.cells[g.index(i, j, k)]); }
	public static int NDimensionalValueArrayValue_getNumDimensions(long h) { return grid(h).sizes.length; }
	public static int NDimensionalValueArrayValue_findDimensionSize(long h, int d) { return grid(h).sizes[d]; }

	public static String NDimensionalValueArrayValue_getHomogeneousItemTag(long h) {
		List<Long> items = new ArrayList<Long>();
		for (Value c : grid(h).cells) {
			items.add(handle(c));
		}
		return common(items);
	}
}
