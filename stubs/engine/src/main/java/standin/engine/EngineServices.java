// Engine stand-in (stubs/engine): stands in for the native pipeline engine; not part of the SDK.
package standin.engine;

import com.evlalia.pilot.DataRecord;
import com.evlalia.pilot.JavaDataFactory;
import com.evlalia.pilot.Node;
import com.evlalia.pilot.PilotException;
import com.evlalia.pilot.Property;
import com.evlalia.pilot.PropertyCollection;
import com.evlalia.pilot.Value;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Engine stand-in: the natives of the context's services (files, URL downloads, named data, the
 * node cache, calculated properties, running another component). {@link Engine} extends this
 * class, so {@link Dispatcher} finds these static methods through Engine as well.
 * Relative paths resolve under the root folder (global EvlaLiaRoot of the job). A string array
 * and a node cache are lists, a property calculator is the list of the names it calculates.
 */
abstract class EngineServices {

	/** The job file's named property collections, for findData. */
	static final Map<String, PropertyCollection> data = new HashMap<String, PropertyCollection>();

	/** The classpath of the job's component (entries separated by newlines), for the components it runs. */
	static String classpath = "";

	/** A component run from a component: its own context, state and data record, driven through Pilot. */
	static final class Run {
		final int id;
		final Engine.Job job;
		final int[] state = new int[1];
		final long record = Engine.handle(JavaDataFactory.getInstance().createDataRecord());
		boolean started;

		Run(int id, Engine.Job job) {
			this.id = id;
			this.job = job;
		}
	}

	EngineServices() {
	}

	private static File file(long h, String path) {
		File f = new File(path);
		if (f.isAbsolute()) {
			return f;
		}
		Engine.Job job = Engine.get(h);
		return new File(job.globalData.getChildAt(0).getProperties().getString("EvlaLiaRoot"), path);
	}

	private static <T> List<T> list(long h) {
		return Engine.get(h);
	}

	private static Iterable<Property> properties(long h) {
		return h == 0 ? new ArrayList<Property>() : Engine.<PropertyCollection>get(h);
	}

	// --- files

	public static String iContext_locateAbsolutePath2(long h, String path) {
		File f = file(h, path);
		return f.exists() ? f.getPath() : "";
	}

	public static String iContext_constructAbsolutePath2(long h, String path) { return file(h, path).getPath(); }

	/**
	 * The files of a list of paths separated by semicolons, in sorted order (so SortFileList always
	 * holds); a missing file is left out, or refused with ThrowOnMissingFile (2).
	 */
	public static boolean iContext_locateAbsolutePathList2(long h, String paths, int flags, long array) {
		List<String> found = list(array);
		for (String path : paths.split(";")) {
			if (path.trim().isEmpty()) {
				continue;
			}
			File f = file(h, path.trim());
			if (f.exists()) {
				found.add(f.getPath());
			} else if ((flags & 2) != 0) {
				throw new PilotException("Missing input file: " + f.getPath());
			}
		}
		Collections.sort(found);
		return !found.isEmpty();
	}

	public static long StringArray_makeNewStringArray() { return Engine.handle(new ArrayList<String>()); }
	public static void StringArray_release(long h) { Engine.replace(h, null); }
	public static int StringArray_getSize(long h) { return list(h).size(); }
	public static String StringArray_getAt2(long h, int index) { return Engine.<List<String>>get(h).get(index); }
	public static void StringArray_addString(long h, String s) { list(h).add(s); }

	// --- URL downloads

	public static boolean iContext_copyURL(long h, String source, String dest) {
		return iContext_copyURLEx(h, source, dest, 0, 0, 0, 0);
	}

	/**
	 * Copies a URL, or a file, to a file. For HTTP: the request headers, the POST parameters
	 * (form-encoded), the options Method and Timeout (milliseconds) and the response headers
	 * (repeated ones joined with ", "). False when the copy fails or the server answers an error.
	 */
	public static boolean iContext_copyURLEx(long h, String source, String dest, long headers, long post, long options, long response) {
		try {
			URLConnection c = (source.matches("[A-Za-z][A-Za-z0-9+.-]+:.*") ? new URL(source) : file(h, source).toURI().toURL()).openConnection();
			if (c instanceof HttpURLConnection) {
				HttpURLConnection http = (HttpURLConnection) c;
				for (Property p : properties(headers)) {
					http.setRequestProperty(p.getName(), p.getValue().getString());
				}
				for (Property p : properties(options)) {
					if (p.getName().equals("Method")) {
						http.setRequestMethod(p.getValue().getString());
					} else if (p.getName().equals("Timeout")) {
						http.setConnectTimeout(p.getValue().getInteger());
						http.setReadTimeout(p.getValue().getInteger());
					} else {
						throw new PilotException("copyURLEx: unknown option " + p.getName());
					}
				}
				List<String> form = new ArrayList<String>();
				for (Property p : properties(post)) {
					form.add(URLEncoder.encode(p.getName(), StandardCharsets.UTF_8) + "="
							+ URLEncoder.encode(p.getValue().getString(), StandardCharsets.UTF_8));
				}
				if (!form.isEmpty()) {
					if (http.getRequestMethod().equals("GET")) {
						http.setRequestMethod("POST");
					}
					http.setDoOutput(true);
					http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					try (OutputStream out = http.getOutputStream()) {
						out.write(String.join("&", form).getBytes(StandardCharsets.UTF_8));
					}
				}
				int status = http.getResponseCode();
				for (Map.Entry<String, List<String>> e : http.getHeaderFields().entrySet()) {
					if (response != 0 && e.getKey() != null) {
						Engine.<PropertyCollection>get(response).define(e.getKey(), String.join(", ", e.getValue()));
					}
				}
				if (status >= 400) {
					return false;
				}
			}
			try (InputStream in = c.getInputStream()) {
				Files.copy(in, file(h, dest).toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	// --- named data

	public static long iContext_findData(long h, String name) { return Engine.managed(h, data.get(name)); }

	// --- node cache: copies of the nodes written

	public static long SWIGSwigCacheUpcast(long h) { return h; }
	public static long SwigCache_makeCache(long context) { return Engine.handle(new ArrayList<Node>()); }
	public static void SwigCache_write__SWIG_1(long h, long node) { list(h).add(Engine.<Node>get(node).clone()); }
	public static long SwigCache_readNode(long h, int index, long context) { return Engine.managed(context, Engine.<List<Node>>get(h).get(index).clone()); }
	public static int SwigCache_getSize(long h) { return list(h).size(); }
	public static void iContext_relinquishManagedObject(long h, long object) { Engine.replace(object, null); }

	// --- calculated properties: a name the record's root or the node holds keeps its value

	public static long SWIGiCalculatePropertiesUpcast(long h) { return h; }
	public static long iContext_makeNewPropertyCalculator(long h) { return Engine.handle(new ArrayList<String>()); }

	public static long iContext_getPropertyCalculator(long h, String name, long context) {
		List<String> names = new ArrayList<String>();
		names.add(name);
		return Engine.handle(names);
	}

	public static void iCalculateProperties__setContext(long h, long context) { }

	public static void iCalculateProperties_setPropertiesToCalculate(long h, long names, boolean checkCanCalc) {
		list(h).clear();
		list(h).addAll(list(names));
	}

	public static void iCalculateProperties_calculate(long h, long record) { calculate(h, Engine.<DataRecord>get(record).getProperties()); }
	public static void iCalculateProperties_calculateForNode(long h, long node) { calculate(h, Engine.<Node>get(node).getProperties()); }

	private static void calculate(long h, PropertyCollection properties) {
		for (String name : Engine.<List<String>>get(h)) {
			if (!properties.isDefined(name)) {
				throw new PilotException("Cannot calculate property (" + name + ")");
			}
		}
	}

	// --- running another component: set up at once, initialized before its first record or its finalize

	public static long SWIGiRunComponentUpcast(long h) { return h; }

	public static long iContext_makeNewRunComponent(long h, String name, long context) throws Throwable {
		Engine.Job job = Engine.get(context);
		Run run = new Run((Integer) Runner.pilot("getId"), new Engine.Job(job.globalData, JavaDataFactory.getInstance().createPropertyCollection()));
		try {
			Runner.pilot("setupComponent", run.id, name, classpath, String.valueOf(Engine.handle(run.state)),
					String.valueOf(Engine.handle(run.job)), String.valueOf(run.record));
		} catch (Exception e) {
			throw new PilotException(e.getMessage());
		}
		return Engine.handle(run);
	}

	public static void iRunComponent_setParameter(long h, String name, long value) {
		Engine.<Run>get(h).job.parameters.define(name, Engine.<Value>get(value));
	}

	/** Hands the record to the component; false when it is done processing data. */
	public static boolean iRunComponent_processData(long h, long record) throws Throwable {
		Run run = Engine.get(h);
		start(run);
		if (run.state[0] == Engine.get_DoneProcessingData()) {
			return false;
		}
		Engine.replace(run.record, Engine.get(record));
		drive(run, "callOnProcess");
		return true;
	}

	public static int iRunComponent_getComponentState(long h) { return Engine.<Run>get(h).state[0]; }

	public static void iRunComponent_onFinalize(long h) throws Throwable {
		Run run = Engine.get(h);
		start(run);
		drive(run, "callOnFinalize");
	}

	public static void iContext_relinquish__SWIG_2(long h, long component) throws Throwable {
		Runner.pilot("teardownComponent", Engine.<Run>get(component).id);
		Engine.replace(component, null);
	}

	private static void start(Run run) throws Throwable {
		if (!run.started) {
			run.started = true;
			drive(run, "callOnInitialize");
		}
	}

	/** Calls a component entry point; an exception in the component comes back with its text. */
	private static void drive(Run run, String name) throws Throwable {
		try {
			Runner.pilot(name, run.id);
		} catch (Exception e) {
			run.job.health = Engine.get_JobEndingOnException();
			throw new PilotException((String) Runner.pilot("getException", run.id));
		}
	}
}
