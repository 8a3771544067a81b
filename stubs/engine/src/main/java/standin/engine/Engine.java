// Engine stand-in (stubs/engine): stands in for the native pipeline engine; not part of the SDK.
package standin.engine;

import com.evlalia.pilot.DataRecord;
import com.evlalia.pilot.Node;
import com.evlalia.pilot.Property;
import com.evlalia.pilot.PropertyCollection;
import com.evlalia.pilot.Value;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Engine stand-in: the natives of com.evlalia.swigjava.swigjavaJNI that the SDK's public calls
 * reach, in plain Java ({@link Dispatcher} routes each native to the static method of the same
 * name and parameter types). The engine's objects are handles in a table: the context is a
 * {@link Job}, nodes, data records, property collections and properties are the SDK's pure-Java
 * data model (created through JavaDataFactory) and a value is a com.evlalia.pilot.Value. Handle 0
 * means null and is never given to a live object; every upcast and static cast returns the handle
 * it is given.
 */
public final class Engine extends EngineServices {

	/** The engine's context of one job: its global data, the component parameters, its health. */
	static final class Job {
		final Node globalData;
		final PropertyCollection parameters;
		int health = get_JobOK();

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
		return get(h);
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

	public static long static_cast_NullValue(long h) { return h; }
	public static long static_cast_BooleanValue(long h) { return h; }
	public static long static_cast_IntegerValue(long h) { return h; }
	public static long static_cast_DoubleValue(long h) { return h; }
	public static long static_cast_StringValue(long h) { return h; }
	public static long static_cast_StringArrayValue(long h) { return h; }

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

	// --- data records and nodes

	public static long iDataRecord_getRoot(long h) { return handle(((DataRecord) get(h)).getRoot()); }
	public static int iDataRecord_getInputPort(long h) { return ((DataRecord) get(h)).isNewData() ? get_NoPort() : get_PassPort(); }
	public static void iDataRecord_routeTo(long h, int port) { ((DataRecord) get(h)).routeTo(DataRecord.Route.fromInt(port)); }
	public static int iDataRecord_getOutputPort(long h) { return ((DataRecord) get(h)).getOutputPort().ordinal(); }

	public static long iNode_getRoot(long h) { return handle(((Node) get(h)).getRoot()); }
	public static long iNode_getChildAt(long h, int index) { return handle(((Node) get(h)).getChildAt(index)); }
	public static String iNode_getString(long h, String name) { return ((Node) get(h)).getProperties().getByName(name).getValue().getString(); }
	public static long iHaveProperties_getProperties(long h) { return handle(((Node) get(h)).getProperties()); }

	// --- property collections and properties

	private static PropertyCollection collection(long h) {
		return get(h);
	}

	public static boolean iPropertyCollection_isDefined(long h, String name) { return collection(h).isDefined(name); }
	public static int iPropertyCollection_getSize(long h) { return collection(h).getSize(); }
	public static long iPropertyCollection_getByIndex(long h, int index) { return handle(collection(h).getByIndex(index)); }
	public static long iPropertyCollection_getByName(long h, String name) { return handle(collection(h).getByName(name)); }
	public static long iPropertyCollection_find(long h, String name) { return handle(collection(h).findByName(name)); }
	public static long iPropertyCollection_define(long h, String name, int flags) { return handle(collection(h).define(name)); }
	public static long iPropertyCollection_defineWithValue(long h, String name, long v, int flags) { return handle(collection(h).define(name, value(v))); }
	public static long iPropertyCollection_defineWithString(long h, String name, String v, int flags) { return handle(collection(h).define(name, v)); }
	public static long iPropertyCollection_defineWithInteger(long h, String name, int v, int flags) { return handle(collection(h).define(name, v)); }
	public static long iPropertyCollection_defineWithDouble(long h, String name, double v, int flags) { return handle(collection(h).define(name, v)); }
	public static long iPropertyCollection_defineWithBoolean(long h, String name, boolean v, int flags) { return handle(collection(h).define(name, v)); }

	public static String iProperty_getName(long h) { return ((Property) get(h)).getName(); }
	public static long iProperty_getValue(long h) { return handle(((Property) get(h)).getValue()); }
	public static void iProperty_setValue__SWIG_0(long h, long v) { ((Property) get(h)).setValue(value(v)); }
	public static void iProperty_setValue__SWIG_1(long h, String v) { ((Property) get(h)).setValue(v); }
	public static boolean iProperty_hasNullValue(long h) { return ((Property) get(h)).hasNullValue(); }
	public static void iProperty_appendValue__SWIG_0(long h, long v) { ((Property) get(h)).appendValue(value(v)); }
	public static long iProperty_getAsParameter(long h) { return h; }

	// --- values

	public static String PilotObject_getClassTag(long h) { return "EvlaLia.value." + value(h).getType() + "Value"; }
	public static void Value_deleteInstance(long h) { replace(h, null); }

	public static long newInstanceNullValue() { return handle(new Value()); }
	public static long newInstanceBooleanValue() { return handle(new Value(false)); }
	public static long newInstanceIntegerValue() { return handle(new Value(0)); }
	public static long newInstanceDoubleValue() { return handle(new Value(0.0)); }
	public static long newInstanceStringValue() { return handle(new Value("")); }
	public static long newInstanceStringArrayValue() { return handle(new Value(new String[0])); }

	public static boolean BooleanValue_getBoolean(long h) { return value(h).getBoolean(); }
	public static int IntegerValue_getInteger(long h) { return value(h).getInteger(); }
	public static double DoubleValue_getDouble2(long h) { return value(h).getDouble(); }
	public static String Value_getString2(long h) { return value(h).getString(); }
	public static String StringValue_getString2(long h) { return value(h).getString(); }
	public static String[] getStringArray(long h) { return value(h).getStringArray().clone(); }

	public static long BooleanValue_setBoolean(long h, boolean v) { replace(h, new Value(v)); return h; }
	public static long IntegerValue_setInteger(long h, int v) { replace(h, new Value(v)); return h; }
	public static void DoubleValue_setDouble2(long h, double v) { replace(h, new Value(v)); }
	public static void Value_setString2(long h, String v) { replace(h, new Value(v)); }
	public static void setStringArray(long h, String[] v) { replace(h, new Value(v.clone())); }

	// --- credentials

	public static long CredentialCheck_newInstance(String sessionId) { return handle(new Object()); }
	public static boolean CredentialCheck_IsValid(long h) { return false; }
	public static void CredentialCheck_release(long h) { replace(h, null); }
}
