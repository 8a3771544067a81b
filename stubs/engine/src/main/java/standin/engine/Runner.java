// Engine stand-in (stubs/engine): stands in for the native pipeline engine; not part of the SDK.
package standin.engine;

import com.evlalia.pilot.DataRecord;
import com.evlalia.pilot.JavaDataFactory;
import com.evlalia.pilot.Property;
import com.evlalia.pilot.PropertyCollection;
import com.evlalia.pilot.Value;
import com.evlalia.swigjava.ComponentState;

import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Engine stand-in: the runner, the engine's part of running one component and no more. It reads
 * a job file, sets up the global data, the component parameters and the input records in the
 * engine stand-in ({@link Engine}) and drives the component through the real entry points of
 * com.evlalia.pilot.Pilot, called by reflection as the engine calls them over JNI:
 * setupComponent, callOnInitialize, callOnProcess once per input record (the one data record
 * given at setup is refilled with each) until the component is done processing data,
 * callOnFinalize, onProtocolEnded and teardownComponent.
 * It prints each record after processing (output port and every property with all its values)
 * and the text of any exception. A job file:
 * <pre>
 * &lt;job component="com.evlalia.internals.DoNothing" classpath="" root="."&gt;
 *   &lt;globals&gt;&lt;property name="RunId"&gt;run1&lt;/property&gt;&lt;/globals&gt;
 *   &lt;parameters&gt;
 *     &lt;property name="Count" type="integer"&gt;10&lt;/property&gt;
 *     &lt;property name="Options" type="string[]"&gt;&lt;value&gt;Salts&lt;/value&gt;&lt;/property&gt;
 *   &lt;/parameters&gt;
 *   &lt;records&gt;&lt;record&gt;&lt;property name="Query"&gt;1234&lt;/property&gt;&lt;/record&gt;&lt;/records&gt;
 * &lt;/job&gt;
 * </pre>
 * Property types are string (the default), integer, double, boolean and string[]. The classpath
 * lists entries separated by the path separator; relative ones resolve under the root folder
 * (global EvlaLiaRoot, default the current folder). RunId and TempDir get defaults (a fresh id,
 * the JVM's temp folder) unless the job's globals give them. With classpathshortcut="file" on the
 * job, setup takes Pilot's form with a classpath shortcut file (entries one a line). A parameter
 * may carry its metadata as attributes, help="..." legal="a;b" group="..." enabled="false"
 * required="true" expanded="true" (its type is the property type), and a record the
 * input port it comes in on, port="PassPort" (default NoPort). After the run the runner warns of
 * objects the context made that were not relinquished. The job may also hold named property
 * collections for findData, {@code <data name="Settings"><property .../></data>}, and cache
 * serializer calls, {@code <serialize class="..." classpath="" folder="..." version="1"><property
 * .../></serialize>} and {@code <deserialize .../>}: after the component's run the runner makes
 * each call, in order, on a node holding the element's properties and prints that node after it.
 */
public final class Runner {

	private static final String TMPDIR = System.getProperty("java.io.tmpdir");

	private Runner() {
	}

	/** Runs the job file given as the only argument, then ends the process as the engine does. */
	public static void main(String[] args) throws Throwable {
		run(new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8), System.out);
		processShutdown(System.out);
	}

	/** Runs one job, given as the text of a job file, and prints its output to out. */
	public static void run(String jobXml, PrintStream out) throws Throwable {
		Element job = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(jobXml))).getDocumentElement();
		JavaDataFactory factory = JavaDataFactory.getInstance();
		PropertyCollection globals = factory.createPropertyCollection();
		globals.define("RunId", UUID.randomUUID().toString());
		globals.define("EvlaLiaRoot", new File(job.getAttribute("root")).getAbsolutePath());
		globals.define("TempDir", TMPDIR);
		define(globals, child(job, "globals"));
		com.evlalia.pilot.Node globalData = factory.createNode("GlobalData");
		com.evlalia.pilot.Node jobNode = factory.createNode("Job", globals);
		jobNode.appendChild(factory.createNode("PrimaryJob", globals.clone()));
		globalData.appendChild(jobNode);
		PropertyCollection parameters = factory.createPropertyCollection();
		define(parameters, child(job, "parameters"));
		describe(parameters, child(job, "parameters"));
		EngineServices.data.clear();
		for (Element d : children(job, "data")) {
			PropertyCollection properties = factory.createPropertyCollection();
			define(properties, d);
			EngineServices.data.put(d.getAttribute("name"), properties);
		}
		Engine.Job context = new Engine.Job(globalData, parameters);
		DataRecord record = factory.createDataRecord();
		int[] state = new int[1];
		String address = String.valueOf(Engine.handle(context));

		int id = (Integer) pilot("getId");
		String classpath = classpath(job);
		EngineServices.classpath = classpath;
		String pcs = String.valueOf(Engine.handle(state)), pidata = String.valueOf(Engine.handle(record));
		boolean ok = job.hasAttribute("classpathshortcut")
				? call(out, context, id, "setupComponent", id, job.getAttribute("component"), job.getAttribute("classpathshortcut"), classpath,
						pcs, address, pidata, globals.getString("RunId"), 0)
				: call(out, context, id, "setupComponent", id, job.getAttribute("component"), classpath, pcs, address, pidata);
		if (ok && call(out, context, id, "callOnInitialize", id)) {
			out.println("initialize: " + ComponentState.swigToEnum(state[0]));
			if (state[0] != Engine.get_DoneProcessingData()) {
				Element records = child(job, "records");
				int n = 0;
				for (Element r : records == null ? new ArrayList<Element>() : children(records, "record")) {
					PropertyCollection properties = factory.createPropertyCollection();
					define(properties, r);
					long h = Engine.handle(record);
					record = factory.createDataRecord(factory.createNode("Record", properties),
							DataRecord.Route.valueOf(r.hasAttribute("port") ? r.getAttribute("port") : "NoPort"));
					Engine.replace(h, record);
					record.routeTo(DataRecord.Route.NoPort);
					if (!call(out, context, id, "callOnProcess", id)) {
						break;
					}
					out.println("record " + ++n + ": " + record.getOutputPort() + ", " + ComponentState.swigToEnum(state[0]));
					print(out, record.getProperties());
					if (state[0] == Engine.get_DoneProcessingData()) {
						break;
					}
				}
			}
		}
		if (ok) {
			call(out, context, id, "callOnFinalize", id);
		}
		for (Node n = job.getFirstChild(); n != null; n = n.getNextSibling()) {
			String name = n.getNodeName().equals("serialize") ? "serializeNodeToPilotCache"
					: n.getNodeName().equals("deserialize") ? "deserializeNodeFromPilotCache" : null;
			if (name != null) {
				Element e = (Element) n;
				PropertyCollection properties = factory.createPropertyCollection();
				define(properties, e);
				try {
					pilot(name, e.getAttribute("class"), classpath(e), address,
							String.valueOf(Engine.handle(factory.createNode("Node", properties))), e.getAttribute("folder"),
							Integer.parseInt(e.getAttribute("version")));
					out.println(name + ":");
					print(out, properties);
				} catch (Exception x) {
					out.println("exception in " + name + ":\n" + x.getMessage());
				}
			}
		}
		try {
			pilot("onProtocolEnded", false, address);
		} catch (Exception e) {
			out.println("exception in onProtocolEnded:\n" + pilot("getNoComponentException"));
		}
		pilot("teardownComponent", id);
		if (!context.managed.isEmpty()) {
			Engine.message("warn", context.managed.size() + " objects made by the context were not relinquished");
		}
	}

	/** Fires the process-shutdown listeners through Pilot.onProcessShutdown. */
	public static void processShutdown(PrintStream out) throws Throwable {
		try {
			pilot("onProcessShutdown");
		} catch (RuntimeException e) {
			out.println("exception in onProcessShutdown: " + e.getMessage());
		}
	}

	/**
	 * Calls a component entry point; on an exception prints its text (from Pilot.getException
	 * once a component is set up), marks the job as ending on exception and returns false.
	 */
	private static boolean call(PrintStream out, Engine.Job context, int id, String name, Object... args) throws Throwable {
		try {
			pilot(name, args);
			return true;
		} catch (Exception e) {
			context.health = Engine.get_JobEndingOnException();
			out.println("exception in " + name + ":\n"
					+ (name.equals("setupComponent") ? e.getMessage() : pilot("getException", id)));
			return false;
		}
	}

	private static void print(PrintStream out, PropertyCollection properties) {
		for (Property p : properties) {
			Value v = p.getValue();
			out.println("  " + p.getName() + " = " + (Value.Type.isArray(v) ? Arrays.toString(v.getStringArray()) : v.getString()));
		}
	}

	private static String classpath(Element e) {
		return String.join("\n", e.getAttribute("classpath").split(File.pathSeparator));
	}

	static Object pilot(String name, Object... args) throws Throwable {
		for (Method m : Class.forName("com.evlalia.pilot.Pilot").getMethods()) {
			if (m.getName().equals(name) && m.getParameterCount() == args.length) {
				m.setAccessible(true);
				try {
					return m.invoke(null, args);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			}
		}
		throw new NoSuchMethodException("Pilot." + name);
	}

	/**
	 * Describes each parameter in its metadata: help text, type (the property type), legal values
	 * (separated by ';'), group and, when given, the enabled, required and expanded flags; a group
	 * parameter lists its members.
	 */
	private static void describe(PropertyCollection parameters, Element parent) {
		Map<String, List<String>> groups = new LinkedHashMap<String, List<String>>();
		for (Element p : parent == null ? new ArrayList<Element>() : children(parent, "property")) {
			PropertyCollection info = parameters.getByName(p.getAttribute("name")).getMetaData();
			info.define("Help", p.getAttribute("help"));
			info.define("Type", p.getAttribute("type").isEmpty() ? "string" : p.getAttribute("type"));
			if (p.hasAttribute("legal")) {
				info.define("LegalValues", p.getAttribute("legal").split(";"));
			}
			if (p.hasAttribute("group")) {
				info.define("Group", p.getAttribute("group"));
				groups.computeIfAbsent(p.getAttribute("group"), g -> new ArrayList<String>()).add(p.getAttribute("name"));
			}
			for (String flag : new String[] {"Enabled", "Required", "Expanded"}) {
				if (p.hasAttribute(flag.toLowerCase())) {
					info.define(flag, Boolean.parseBoolean(p.getAttribute(flag.toLowerCase())));
				}
			}
		}
		for (Map.Entry<String, List<String>> g : groups.entrySet()) {
			parameters.define(g.getKey()).getMetaData().define("Members", g.getValue().toArray(new String[0]));
		}
	}

	private static void define(PropertyCollection properties, Element parent) {
		for (Element p : parent == null ? new ArrayList<Element>() : children(parent, "property")) {
			String name = p.getAttribute("name");
			String text = p.getTextContent();
			switch (p.getAttribute("type")) {
			case "":
			case "string":
				properties.define(name, text);
				break;
			case "integer":
				properties.define(name, Integer.parseInt(text.trim()));
				break;
			case "double":
				properties.define(name, Double.parseDouble(text.trim()));
				break;
			case "boolean":
				properties.define(name, Boolean.parseBoolean(text.trim()));
				break;
			case "string[]":
				List<String> values = new ArrayList<String>();
				for (Element v : children(p, "value")) {
					values.add(v.getTextContent());
				}
				properties.define(name, values.toArray(new String[0]));
				break;
			default:
				throw new IllegalArgumentException("property " + name + ": unknown type " + p.getAttribute("type"));
			}
		}
	}

	private static Element child(Element parent, String name) {
		List<Element> list = children(parent, name);
		return list.isEmpty() ? null : list.get(0);
	}

	private static List<Element> children(Element parent, String name) {
		List<Element> list = new ArrayList<Element>();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && n.getNodeName().equals(name)) {
				list.add((Element) n);
			}
		}
		return list;
	}
}
