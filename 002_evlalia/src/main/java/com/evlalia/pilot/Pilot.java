package com.evlalia.pilot;

import com.evlalia.internals.util.StringUtils;
import com.evlalia.swigjava.SWIGTYPE_p_ComponentState;
import com.evlalia.swigjava.iContext;
import com.evlalia.swigjava.swigjava;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.PrintStream;
import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.MemoryUsage;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.security.AccessController;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.imageio.ImageIO;

import sun.security.action.GetPropertyAction;

/**
 * This class is used by native C++ component framework to communicate with
 * Java components. It should not be used by the developer.
 *
 * Allows use of sun.security.action.GetPropertyAction, an internal JDK class, without a warning.
 */
@SuppressWarnings("restriction")
final class Pilot {

	private static final String TEMP_DIR_GLOBAL = "TempDir";
	private static final String LOCAL_JOB_TEMPDIR_GLOBAL = "LocalJobTempDirectory";
	private static final String ACCEPT_LANGUAGE = "Accept-Language";
	/**
	 * Null means the locale is not yet resolved for the current protocol.
	 */
	private static Locale clientLocale = null;

	/**
	 * Name of the native library.
	 */
	private static final String SWIGJAVA = "swigjava";

	static {
        // Load the swigjava library.
        // The native library is loaded when this class initializes, before any swigjava call made
        // here.
        System.loadLibrary(SWIGJAVA);
    }

	/**
	 * Text of the last exception raised while no component was available
	 * to hold it.
	 */
	private static String noComponentExceptionString = null;

	/**
	 * Private exception nested class
	 * Carries no message of its own. Its report is written to the given stream when it is
	 * constructed, and callers read it back from that stream's bytes.
	 */
	private static class ComponentException extends Exception {

		private static final long serialVersionUID = 1L;

		public ComponentException(String message, Throwable e,
				PrintStream exceptionStream) {
			super();
			// The exception only writes the message and stack trace into the stream. It carries no
			// message or cause itself, and errors while printing are ignored.
			// A failure while writing the report is swallowed so that the exception can still be
			// built and thrown.
			try {
				if(message != null) {
                    exceptionStream.print(message);
				}
				if(e != null) {
					if(e.getMessage() != null) {
						exceptionStream.print(e.getMessage() + "\n");
					}
					e.printStackTrace(exceptionStream);
				}
			} catch(Exception ex) { }
		}

		public ComponentException(String message, PrintStream exceptionStream) {
			this(message, null, exceptionStream);
		}

		public ComponentException(Throwable e,
				PrintStream exceptionStream) {
			this(null, e, exceptionStream);
		}

	}

	/**
	 * private URL class loader nested class
	 * Hides java.lang.ClassLoader inside Pilot. Entries that cannot be turned into a URL are
	 * skipped.
	 */
	private static class ClassLoader extends URLClassLoader {

		public ClassLoader(String[] classpath) {
			// The loader starts with no URLs. If scitegicroot is still null, new File(null, path)
			// keeps a relative entry relative to the working directory.
			super(new URL[0]);

			for(int i = 0; i < classpath.length; i++) {

				File f = new File(classpath[i]);
				if(!f.isAbsolute()) {
					// A relative entry such as "lib/x.jar" resolves under scitegicroot, so the
					// root must be set before a loader is built.
					f = new File(scitegicroot, classpath[i]);
				}
				URL u = null;
				try {
					u = f.toURI().toURL();
				} catch(Exception e) {
					// An entry that cannot be turned into a URL is skipped without notice.
					continue;
				}
				addURL(u);
			}
		}

		/**
		 * Returns this ClassLoader's classpath as a long string.
		 * Internal and useful for testing.
		 */
		public String getStringClasspath() {
			URL[] urls = getURLs();
			String path = "";
			// Entries are joined with the platform path separator, for example "/x/a.jar:/x/b.jar"
			// where it is ':'.
			String sep = File.pathSeparator;
			for (int i = 0; i < urls.length; i++) {
				if (i > 0) {
					path = path + sep;
				}
				path = path + urls[i].getFile();
			}
			return path;
		}

	}

	/**
	 * Hash Map for Components.
	 * Keyed by the id as a decimal string, e.g. 7 is stored under "7".
	 */
	private static Map<String, ComponentHolder> components = new HashMap<String, ComponentHolder>();

	/**
	 * Hashmap for class loader for components.
	 * Keyed by the raw newline-separated classpath string, so an identical string reuses the same
	 * loader and its loaded classes.
	 */
	private static Map<String, ClassLoader> classloaders = new HashMap<String, ClassLoader>();

	/**
	 * Component Id counter.
	 * Restarts at 0 at each protocol end, so ids are unique only within one protocol.
	 */
	private static Integer componentIdCounter = 0;



	private static String scitegicroot = null;

	/**
	 * Cleared at protocol end so the next protocol reads the globals again.
	 */
	private static boolean isTempDirDefined = false;

	/**
	 * Returns the committed heap and non-heap memory.
	 */
	public static long getTotalMemory() {
		MemoryMXBean mbean = ManagementFactory.getMemoryMXBean();
		MemoryUsage heapUsage = mbean.getHeapMemoryUsage();
		MemoryUsage nonHeapUsage = mbean.getNonHeapMemoryUsage();
		return heapUsage.getCommitted() + nonHeapUsage.getCommitted();
	}

	/**
	 * Returns the committed but unused heap and non-heap memory.
	 */
	public static long getFreeMemory() {
		MemoryMXBean mbean = ManagementFactory.getMemoryMXBean();
		MemoryUsage heapUsage = mbean.getHeapMemoryUsage();
		MemoryUsage nonHeapUsage = mbean.getNonHeapMemoryUsage();
		// Committed minus used, summed over both pools. For example, heap 256 MB committed and 100
		// MB used, plus non-heap 64 MB committed and 40 MB used, gives 180 MB.
		return heapUsage.getCommitted() + nonHeapUsage.getCommitted() - heapUsage.getUsed() - nonHeapUsage.getUsed();
	}

	public static void collectGarbage() {
		System.gc();
	}

	/**
	 * Generate ID for components.
	 * Returns the next component id.
	 * @return id for component
	 */
	public static int getId() {
		// Ids count up from 0. They start again at 0 when onProtocolEnded resets the
		// counter.
		int id = 0;

        // The counter is replaced on each call, so the lock is the class, not the counter.
        synchronized (Pilot.class) {
            id = componentIdCounter;
			componentIdCounter = componentIdCounter + 1;
		}

		return id;
	}

	/**
	 * Loads, instantiates and registers the component under the given id.
	 */
	public static void setupComponent(int id, String classname, String classpath, String componentState, String picontext, String pidata) throws Exception {

		// Relative classpath entries resolve against the root, so it must be known before the
		// loader is created.
		if (scitegicroot == null) {
			initSciRoot(picontext);
		}

		ClassLoader pcl = getClassLoader(classpath);
		// Set before loading so that code using the context class loader sees this component's
		// classpath.
		Thread.currentThread().setContextClassLoader(pcl);

		Class<?> componentclass;
		try {
			componentclass = pcl.loadClass(classname);
		} catch (Throwable e) {
			throw new Exception(e.getClass().getName() + " caught, could not locate class " + classname + ", " + e);
		}
		Object component;
		try {
			component = componentclass.newInstance();
		} catch (Throwable e) {
			throw new Exception(e.getClass().getName() + " caught while instantiating " + classname + ", " + e);
		}

		// The class is instantiated before this check, so a class that is not a Component still
		// runs its constructor once.
		if (!Component.class.isAssignableFrom(componentclass)) {
			throw new Exception("Class " + classname + " does not implement com.evlalia.pilot.Component");
		}

		Component pc = (Component) component;

		try {
			ComponentHolder pch = new ComponentHolder(id);
			pch.init(pc, pcl, componentState, picontext, pidata);
			// Replaces any holder already stored under the same id.
			components.put("" + id, pch);
		} catch (Throwable e) {
			throw new Exception(e.getClass().getName() + " caught, could not create PilotComponentHolder, ", e);
		}
	}

	public static void setupComponent(int id, String classname,
			String classpathshortcut, String classpath,
			String componentState,
			String picontext, String pidata, String runtimeID, int threadID)
		throws Exception {
		/**
		 * create pilot component holder
		 */
		ComponentHolder pch = new ComponentHolder(id);
		// Holders are keyed by the decimal string of the id. The holder is registered before any
		// class loading, so a failed setup still leaves an entry until teardownComponent or
		// protocol end.
		components.put(id+"", pch);
		/**
		 * get sci home root
		 */
		if(scitegicroot==null)initSciRoot(picontext);
		/**
		 * create class loader
		 */
		ClassLoader pcl = getClassLoader(classpathshortcut, classpath);
		/** set the context class loader to the class loader of the component */
		Thread.currentThread().setContextClassLoader(pcl);
		/** Class for class holder */
		Class<?> componentclass = null;
		/**
		 * get component implementation class
		 */
		try
		{
			// Throwable is caught so that linkage errors such as NoClassDefFoundError are also
			// reported with the class name.
			componentclass = pcl.loadClass(classname);
		}
		catch (Throwable e)
		{
			throw new Exception(e.getClass().getName() + " caught, could not locate class " + classname + ", " + e);
		}
		/** Component object for instatntiating using class specified above */
		Object component = null;
		try
		{
			// newInstance needs an accessible no-argument constructor.
			component = componentclass.newInstance();
		}
		catch (Throwable e)
		{
			throw new Exception(e.getClass().getName() + " caught while instantiating " + classname + ", " + e);
		}
		// The type check runs after instantiation, so the constructor of a class that is not a
		// Component still runs.
		if (!Component.class.isAssignableFrom(componentclass))   throw new Exception("Class " + classname + " does not implement com.evlalia.pilot.Component");
		Component pc = (Component) component;
		try
		{
			pch.init(pc, pcl, componentState, picontext, pidata);
		}
		catch (Throwable e) {   throw new Exception(e.getClass().getName() + " caught, could not create PilotComponentHolder, ", e); }
	}
	
	public static void serializeNodeToPilotCache(String className, String classPath, String picontext, String pinode, String pilotCachePath, int version) throws Exception {
		// Built outside the try, so its errors skip the context push and pop.
		PilotCacheSerializer nodeSerializer = getPilotCacheSerializer(className, classPath, picontext);
		try {
			iContext currentContext = swigjava.getiContextPointerFromAddress(picontext);
       		ContextHelper.pushIcontext(currentContext);
			Context context = new Context(currentContext);
			initTempDirAndLocale(context);
			nodeSerializer.serializeToPilotCache(new NodeImpl(swigjava.getiNodePointer(pinode)), pilotCachePath, version);
			ContextHelper.incrementCount();
		} catch(Throwable e) {
			// Only the cause's message is kept, not its stack.
			throw new Exception(e.getClass().getName() + " caught, could not serialize the node. " + e.getMessage());
		} finally {
			// Pop pairs with the push above and runs even when the serializer throws, keeping the
			// context stack balanced.
			ContextHelper.popIcontext();
		}
	}
	
	public static void deserializeNodeFromPilotCache(String className, String classPath, String picontext, String pinode, String pilotCachePath, int version) throws Exception {
		PilotCacheSerializer nodeSerializer = getPilotCacheSerializer(className, classPath, picontext);
		try {
			iContext currentContext = swigjava.getiContextPointerFromAddress(picontext);
       		ContextHelper.pushIcontext(currentContext);
			Context context = new Context(currentContext);
			initTempDirAndLocale(context);
			nodeSerializer.deserializeFromPilotCache(new NodeImpl(swigjava.getiNodePointer(pinode)), pilotCachePath, version);
			ContextHelper.incrementCount();
		} catch(Throwable e) {
			throw new Exception(e.getClass().getName() + " caught, could not deserialize the node. " + e.getMessage());
		} finally {
			ContextHelper.popIcontext();
		}
	}
	
	/**
	 * Each value is resolved once per protocol. Accept-Language is parsed as a language tag such
	 * as "de-DE"; without it, the JVM default FORMAT locale is used.
	 */
	private static void initTempDirAndLocale(Context context) {
		if (!isTempDirDefined) {
			initTempDir(context);
		}
		if (clientLocale == null) {
			PropertyCollection globals = context.getGlobalProperties();
			if (globals.isDefined(ACCEPT_LANGUAGE)){
				String localeGlobal = globals.getByName(ACCEPT_LANGUAGE).getValue().getString();
				clientLocale = Locale.forLanguageTag(localeGlobal);
			} else {
                clientLocale = Locale.getDefault(Locale.Category.FORMAT);
			}
		}
	}
	
	private static PilotCacheSerializer getPilotCacheSerializer(String className, String classPath, String picontext) throws Exception {

		if (scitegicroot == null) {
			initSciRoot(picontext);
		}

		ClassLoader pcl = getClassLoader(classPath);
		Thread.currentThread().setContextClassLoader(pcl);

		Class<?> nodeClass;
		try {
			nodeClass = pcl.loadClass(className);
		} catch (Throwable e) {
			throw new Exception(e.getClass().getName() + " caught, could not locate class " + className + ", " + e);
		}
		Object serializer;
		try {
			serializer = nodeClass.newInstance();
		} catch (Throwable e) {
			throw new Exception(e.getClass().getName() + " caught while instantiating " + className + ", " + e);
		}

		if (!PilotCacheSerializer.class.isAssignableFrom(nodeClass)) {
			throw new Exception("Class " + className + " does not implement com.evlalia.pilot.PilotCacheSerializer");
		}

		return (PilotCacheSerializer) serializer;
	}

	/**
	 * The root is read only once per JVM, from the "EvlaLiaRoot" entry of the first child of the
	 * global data root. The check is repeated under the class lock, and onProtocolEnded never
	 * resets it.
	 * synchronized guards concurrent calls to this lazy initialization.
	 */
	private static synchronized void initSciRoot(String picontext) {
		if (scitegicroot != null) {
			return;
		}
		Context context = new Context(swigjava.getiContextPointerFromAddress(picontext));
		NodeImpl child = (NodeImpl) context.getGlobalData().getRoot().getChildAt(0);
		scitegicroot = child.getSwigObj().getString("EvlaLiaRoot");
	}

	/**
	 * Empty tokens are dropped, so "a.jar\n\nb.jar" yields two entries.
	 */
	private static ClassLoader getClassLoader(String classpath) throws Exception {

		if (classloaders.containsKey(classpath)) {
			return classloaders.get(classpath);
		}

		StringTokenizer pathtokenizer = new StringTokenizer(classpath, "\n");
		int count = pathtokenizer.countTokens();
		String[] paths = new String[count];
		for (int i = 0; i < count; i++) {
			paths[i] = pathtokenizer.nextToken();
		}

		ClassLoader pcl = new ClassLoader(paths);
		classloaders.put(classpath, pcl);
		return pcl;
	}

	private static ClassLoader getClassLoader(String classpathshortcut,
			String classpath) throws Exception {
		// The cache key is the shortcut file path when one is given, otherwise the raw classpath.
		// Components with equal keys share one loader and its loaded classes.
		String key = (!"".equals(classpathshortcut)) ? classpathshortcut : classpath;
		if (classloaders.containsKey(key))    return classloaders.get(key);
		String actualclasspath = "";
		if (!"".equals(classpathshortcut)) {
			/**
			 * file specified: read in filenames one per line
			 * skip comments (marked by #)
			 */
			File f = new File(classpathshortcut);
			// A relative shortcut path is resolved against scitegicroot.
			if(!f.isAbsolute())
				f = new File(scitegicroot,classpathshortcut);
			BufferedReader br = new BufferedReader(new FileReader(f));
			try {
				String line = null;
				while ((line = br.readLine()) != null) {
					// Only lines starting with "#" are skipped. An indented "#" line is kept as a
					// classpath entry.
					if (!line.startsWith("#"))
						actualclasspath += line + '\n';
				}
			} finally {
				br.close();
			}
		} else {
			// A raw classpath is split on newlines, not on File.pathSeparator.
			actualclasspath = classpath;
		}
		/**
		 * tokenize classpath
		 */
		StringTokenizer pathtokenizer = new StringTokenizer(actualclasspath,
				"\n");
		// StringTokenizer drops empty tokens, so blank lines add no entries. For example,
		// "a.jar\n\nb.jar\n" gives ["a.jar", "b.jar"].
		int count = pathtokenizer.countTokens();
		String[] paths = new String[count];
		for (int i = 0; i < count; i++) {
			paths[i] = pathtokenizer.nextToken();
		}
		/**
		 * create class loader
		 */
		ClassLoader pcl = new ClassLoader(paths);
		classloaders.put(key, pcl);
		return pcl;
	}

	/**
	 * Function callback invoked when the process is shut down.
	 */
	public static void onProcessShutdown() {

		try {
			// A listener failure is rethrown unchecked, carrying only its message.
			Context.fireProcessShutdownEvent();
		} catch(Exception e){
			// catch any exceptions caused by the listeners
			throw new PilotException("Pilot::onProcessShutdown failure cause by:" + e.getMessage());
		}
	}

	/**
	 * Called at the end of a protocol.
	 * Fires the protocol end event and resets the per-protocol state.
	 *
	 * @param useCache indicates whether this protocol is using the component
	 * cache or not. If it is not using the component cache then all component
	 * caches are cleared. If it is using the component cache then no caches are
	 * cleared.
	 * @param picontext address of the native context
	 * @throws ComponentException
	 */
	public static void onProtocolEnded(boolean useCache, String picontext) throws ComponentException {
		// No component holder exists here, so failures are recorded through
		// handleNoComponentException.
		try {
			iContext currentContext = swigjava.getiContextPointerFromAddress(picontext);
       		ContextHelper.pushIcontext(currentContext);
			Context context = new Context(currentContext);
			// Protocol end listeners run while the class loaders are still cached.
			context.fireProtocolEndEvent();
			if (!useCache) {
				// With the cache in use, loaders survive across protocols.
				classloaders.clear();
			}
			ContextHelper.incrementCount();
		} catch (Throwable e) {
			handleNoComponentException(e);
		}  finally {
			// Runs whether or not the end event succeeded, so the next protocol starts with no
			// components and id 0.
			// All holders are dropped and ids restart at 0 whatever useCache says. Only the class
			// loader cache depends on it.
			isTempDirDefined = false;
			clientLocale = null;
			components.clear();
			componentIdCounter = 0;
			ContextHelper.popIcontext();
        }
	}

	/**
	 * A failure here has no component to hold its text, so the trace goes into a static string
	 * that getNoComponentException returns. Each failure overwrites the last one.
	 * Records the exception text for getNoComponentException and rethrows it.
	 * 
	 * @param e
	 *            exception
	 */
    private static void handleNoComponentException(Throwable e) throws ComponentException {
		// Autoflush makes the report complete in the bytes before they are read into
		// noComponentExceptionString.
		// Autoflush ensures the printed trace is in the byte buffer before toString reads it.
		ByteArrayOutputStream exceptionBytes = new ByteArrayOutputStream();
		PrintStream exceptionStream = new PrintStream(exceptionBytes, true);
		ComponentException componentException = new ComponentException(e, exceptionStream);
		noComponentExceptionString = exceptionBytes.toString();
		throw componentException;
	}

	public static void callOnInitialize(int id) throws Exception {

		// The id must have been set up and not yet torn down.
		ComponentHolder pch = getComponentHolder(id);

		// The component's own loader becomes the context loader, so its code resolves classes
		// through its classpath.
		switchContextClassLoader(pch);

		try {
			iContext currentContext = pch.getIcontext();
       		ContextHelper.pushIcontext(currentContext);
			// The push is paired with the pop in finally, so the ContextHelper stack stays
			// balanced when the callback throws.
			Context context = new Context(currentContext);
			initTempDirAndLocale(context);
			Component.State cs = pch.getPilotComponent().onInitialize(context);
			// A null state is treated as ReadyForInputData.
			// A null state returned by the component is treated as ReadyForInputData.
			if(cs == null) {
				cs = Component.State.ReadyForInputData;
			}
			swigjava.setComponentState(pch.getComponentState(), cs.getSwigEnum());
		} catch(Throwable e) {
			// The report goes to the holder's stream and is read back with getException(id).
			// Any Throwable is written into this component's exception buffer, where getException
			// reads it.
			throw new ComponentException(e, pch.getExceptionStream());
		} finally {
			ContextHelper.popIcontext();
        }
	}

	public static void callOnProcess(int id) throws Exception {

		ComponentHolder pch = getComponentHolder(id);
		switchContextClassLoader(pch);

		try {
			iContext currentContext = pch.getIcontext();
       		ContextHelper.pushIcontext(currentContext);
			// The same DataRecord wrapper, created at setup, is passed to every onProcess call.
			Component.State cs = pch.getPilotComponent().onProcess(new Context(currentContext), pch.getDataRecord());
			if(cs == null) {
				cs = Component.State.ReadyForInputData;
			}
			swigjava.setComponentState(pch.getComponentState(), cs.getSwigEnum());
		} catch(Throwable e) {
			throw new ComponentException(e, pch.getExceptionStream());
		} finally {
			ContextHelper.popIcontext();
        }
	}

	public static void callOnFinalize(int id) throws Exception {

		ComponentHolder pch = getComponentHolder(id);
		switchContextClassLoader(pch);

		try {
			iContext currentContext = pch.getIcontext();
       		ContextHelper.pushIcontext(currentContext);
			pch.getPilotComponent().onFinalize(new Context(currentContext));
		} catch(Throwable e) {
			throw new ComponentException(e, pch.getExceptionStream());
		} finally {
			ContextHelper.popIcontext();
        }
	}

	private static void initTempDir(Context context) {
		if (isTempDirDefined) {
			return;
		}
		try {
			PropertyCollection globals = context.getGlobalProperties();
			String tempDir = null;

			// LocalJobTempDirectory
			if (globals.isDefined(LOCAL_JOB_TEMPDIR_GLOBAL)) {
				tempDir = globals.getByName(LOCAL_JOB_TEMPDIR_GLOBAL).getValue()
						.getString();
			}
			// TempDir
			if (StringUtils.isEmpty(tempDir)) {
				if (globals.isDefined(TEMP_DIR_GLOBAL)) {
					tempDir = globals.getByName(TEMP_DIR_GLOBAL).getValue()
							.getString();
				}
			}
			// Set the temp directory if one is given, otherwise reset it.
			if (!StringUtils.isEmpty(tempDir)) {
				setTempDir(tempDir);
			} else {
				// With neither global set, the temp directory reverts to its default.
				setTempDir(null);
			}
			// Set only on success. After a failure, a warning is logged and the next call retries.
			isTempDirDefined = true;
		} catch (Exception e) {
			Context.warn("Failed to set temp directory: " + e.toString());
		}
	}

	/**
	 * 
	 * synchronized to avoid the problem of changing both at the same time.
	 * 
	 * @param tempDir
	 *            the temporary directory, or null to reset.
	 * @throws Exception
	 */
	private static synchronized void setTempDir(String tempDir) throws Exception {

		if (tempDir != null) {
			// Set the temporary directory for Java I/O.
			updateSystemTmpdir(tempDir);

			// Set the temporary directory for ImageIO, used when images are
			// cached in files.
			ImageIO.setCacheDirectory(new File(tempDir));
		} else {
			// Reset
			ImageIO.setCacheDirectory(null);
			updateSystemTmpdir(null);
		}

	}

	/**
	 * Updates the System's tmp directory property
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static void updateSystemTmpdir(String tempDir) throws Exception {

		// With null, the property is left as is and the cached value is re-read from it.
		if (tempDir != null) {
			// NOTE: Setting the property java.io.tmpdir alone has no effect
			// once the tmpdir has been cached in File.TempDirectory.tmpdir.
			System.setProperty("java.io.tmpdir", tempDir);
		}

		// The rest of this function sets the cached tmpdir through
		// reflection on the internal static field File.TempDirectory.tmpdir.
		Class[] fileInnerClasses = File.class.getDeclaredClasses();
		Class tempDirectoryClass = null;
		if (fileInnerClasses != null) {
			for (Class nextClass : fileInnerClasses) {
				if (nextClass.getSimpleName().equals("TempDirectory")) {
					// This is the inner class that caches the tmpdir.
					tempDirectoryClass = nextClass;
					break;
				}
			}
		}
		// If no TempDirectory class is found, only the system property changes.
		if (tempDirectoryClass != null) {
			// A missing field throws here and reaches initTempDir's catch as a warning.
			Field field = tempDirectoryClass.getDeclaredField("tmpdir");

			field.setAccessible(true);
			// The field is static final, which set() cannot write and whose FINAL bit cannot be
			// cleared since Field.modifiers is hidden (JDK 12+), so Unsafe writes it. It is re-read
			// from the property, which also refreshes it when tempDir is null.
			java.lang.reflect.Field unsafeField = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
			unsafeField.setAccessible(true);
			sun.misc.Unsafe unsafe = (sun.misc.Unsafe) unsafeField.get(null);
			unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field),
					new File(AccessController.doPrivileged( new GetPropertyAction( "java.io.tmpdir"))));
		}
	}

	/**
	 * Provides the locale of the client for use in formatting values.
	 */
	static Locale getClientLocale() {	
		return clientLocale;
	}
	
	public static void teardownComponent(int id) {
		// Only the holder is removed. Its class loader stays cached.
		components.remove("" + id);
	}

	private static ComponentHolder getComponentHolder(int id) {
		// Returns null for an unknown id. Callers then fail with NullPointerException before their
		// try block.
		return components.get("" + id);
	}

	private static void switchContextClassLoader(ComponentHolder pch) {
		Thread currThread = Thread.currentThread();
		// Replaced only when it differs from the holder's loader.
		if(!currThread.getContextClassLoader().equals(pch.getPilotClassLoader())) {
			currThread.setContextClassLoader(pch.getPilotClassLoader());
		}
	}


	/**
	 * Returns and clears the exception text recorded for the component.
	 */
	public static String getException(int id) {
		ComponentHolder pch = getComponentHolder(id);
		// Reading resets the buffer, so each error text is returned only once.
		String retval = pch.getExceptionBytes().toString();
		pch.getExceptionBytes().reset();
		return retval;
	}

	public static String getNoComponentException() {
		return noComponentExceptionString;
	}

	/**
	 * Holds per-component state. The context is kept as an address string and a new wrapper is
	 * made on each getIcontext call.
	 */
	private static class ComponentHolder {

		private int m_id;
		private Component m_component;
		private ClassLoader m_classLoader;
		private SWIGTYPE_p_ComponentState m_pcstate;
		private String m_icontext;
		private DataRecordImpl m_dataRecord;
		private ByteArrayOutputStream m_exceptionBytes = new ByteArrayOutputStream();
		/**
		 * Autoflush makes printed text visible in m_exceptionBytes without an explicit flush.
		 */
		private PrintStream m_exceptionStream = new PrintStream(m_exceptionBytes, true);



		public ComponentHolder(int id) {
			m_id = id;
		}

		public ByteArrayOutputStream getExceptionBytes() {
			return m_exceptionBytes;
		}

		public PrintStream getExceptionStream() {
			return m_exceptionStream;
		}

		public void init(Component c, ClassLoader l, String pcstate, String picontext, String pidata) throws Exception {
			m_component = c;
			m_classLoader = l;
			// The state and data record pointers are resolved once here. The context pointer is
			// resolved again on every getIcontext call.
			m_pcstate = swigjava.getComponentStatePointer(pcstate);
			m_icontext = picontext;
			m_dataRecord = new DataRecordImpl(swigjava.getiDataRecordPointer(pidata), false);
		}

		public DataRecord getDataRecord() {
			return m_dataRecord;
		}

		public iContext getIcontext() {
			return swigjava.getiContextPointerFromAddress(m_icontext);
		}

		public SWIGTYPE_p_ComponentState getComponentState() {
			return m_pcstate;
		}

		public Component getPilotComponent() {
			return m_component;
		}
		public ClassLoader getPilotClassLoader() {
			return m_classLoader;
		}

		public int getId() {
			return m_id;
		}
	}


}
