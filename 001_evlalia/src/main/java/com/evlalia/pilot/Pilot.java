package com.evlalia.pilot;

import com.evlalia.swigjava.SWIGTYPE_p_ComponentState;
import com.evlalia.swigjava.iContext;
import com.evlalia.swigjava.swigjava;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * This class is used by native C++ component framework to communicate with
 * Java components. It should not be used by the developer.
 *
 */
final class Pilot {

    /**
     * Name of the native library.
     */
    private static final String SWIGJAVA = "swigjava";

    static {
        // The native library is loaded when this class initializes, before any swigjava call made
        // here.
        System.loadLibrary(SWIGJAVA);
    }

    /**
     * Hash Map for Components.
     */
    private static Map<String, ComponentHolder> components = new HashMap();

    /**
     * Hashmap for class loader for components.
     */
    private static Map<String, ClassLoader> classloaders = new HashMap();

    /**
     * Component Id counter.
     */
    private static Integer componentIdCounter = new Integer(0);

    /**
     * Generate ID for components.
     * @return id for component
     */
    public static int getId()
    {
                // Ids count up from 0. They start again at 0 when onProtocolEnded resets the
                // counter.
                int id = 0;
                synchronized (componentIdCounter)
                {
                        id = componentIdCounter.intValue();
                        componentIdCounter = new Integer(componentIdCounter.intValue()+1);
                }
                return id;
    }

    public static void setupComponent(int id, String classname,
                                      String classpathshortcut, String classpath,
                                      String pcs,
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
                pch.init(pc, pcl, pcs, picontext, pidata);
        }
        catch (Throwable e) {   throw new Exception(e.getClass().getName() + " caught, could not create PilotComponentHolder, ", e); }
     }
    private static String scitegicroot=null;

    /**
     * The root is read only once per JVM, from the "EvlaLiaRoot" entry of the first child of the
     * global data root. The check is repeated under the class lock, and onProtocolEnded never
     * resets it.
     */
    private synchronized static void initSciRoot(String picontext) {
        if(scitegicroot!=null)return;
        Context ic = new Context(swigjava.getiContextPointerFromAddress(picontext));
        Node child = ic.getGlobalData().getRoot().getChildAt(0);
        scitegicroot = child.getSwigObj().getString("EvlaLiaRoot");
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
     * Called at the end of a protocol.
     *
     * @param useCache indicates whether this protocol is using the component
     * cache or not. If it is not using the component cache then all component
     * caches are cleared. If it is using the component cache then no caches are
     * cleared.
     * @param picontext address of the native context
     * @throws ComponentException
     */
    public static void onProtocolEnded(boolean useCache, String picontext)
            throws ComponentException {
        try {
            // All holders are dropped and ids restart at 0 whatever useCache says. Only the class
            // loader cache depends on it.
            components.clear();
            componentIdCounter = new Integer(0);

            iContext iContext = swigjava.getiContextPointerFromAddress(
                    picontext);
            Context context = new Context(iContext);
            // Protocol end listeners run while the class loaders are still cached.
            context.fireProtocolEndEvent();

            if (!useCache) {
                classloaders.clear();
            }

            ContextHelper.incrementCount();
        } catch (Throwable e) {
            handleNoComponentException(e);
        }
    }
    private static String noComponentExceptionString = null;

    /**
     * A failure here has no component to hold its text, so the trace goes into a static string
     * that getNoComponentException returns. Each failure overwrites the last one.
     */
    private static void handleNoComponentException(Throwable e) throws ComponentException {
        ByteArrayOutputStream exceptionBytes = new ByteArrayOutputStream();
        // Autoflush ensures the printed trace is in the byte buffer before toString reads it.
        PrintStream exceptionStream = new PrintStream(exceptionBytes, true);
        ComponentException componentException = new ComponentException(e,
                exceptionStream);

        noComponentExceptionString = exceptionBytes.toString();
        throw componentException;
    }

    public static void callOnInitialize(int id) throws Exception {
        ComponentHolder pch = getComponentHolder(id);
        // The component's own loader becomes the context loader, so its code resolves classes
        // through its classpath.
        switchContextClassLoader(pch);
        try {
            iContext currentContext = pch.getIcontext();
            // The push is paired with the pop in finally, so the ContextHelper stack stays
            // balanced when the callback throws.
            ContextHelper.pushIcontext(currentContext);
            Component.State cs = pch.getPilotComponent().onInitialize(new Context(currentContext));
            // A null state returned by the component is treated as ReadyForInputData.
            if (cs == null) {
                cs = Component.State.ReadyForInputData;
            }
            swigjava.setComponentState(pch.getComponentState(),
                    cs.getSwigEnum());
        } catch (Throwable e) {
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
            if (cs == null) {
                cs = Component.State.ReadyForInputData;
            }
            swigjava.setComponentState(pch.getComponentState(), cs.getSwigEnum());
        } catch (Throwable e) {
            throw new ComponentException(e, pch.getExceptionStream());
        } finally {
            ContextHelper.popIcontext();
        }
    }

    public static void callOnFinalize(int id) throws Exception {
        ComponentHolder pch = getComponentHolder(id);
        try {
            iContext currentContext = pch.getIcontext();
            ContextHelper.pushIcontext(currentContext);
            pch.getPilotComponent().onFinalize(new Context(currentContext));
        } catch (Throwable e) {
            throw new ComponentException(e, pch.getExceptionStream());
        } finally {
            ContextHelper.popIcontext();
        }
    }

    public static void teardownComponent(int id) {
        // Only the holder is removed. Its class loader stays cached.
        components.remove(id+"");
    }

    private static ComponentHolder getComponentHolder(int id) {
        // Returns null for an unknown id. Callers then fail with NullPointerException before their
        // try block.
        return components.get(id+"");
    }

    private static void switchContextClassLoader(ComponentHolder pch) {
        if (!Thread.currentThread().getContextClassLoader().equals(
                pch.getPilotClassLoader())) {
            Thread.currentThread().setContextClassLoader(pch.getPilotClassLoader());
        }
    }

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

    static private class ComponentHolder {

        private int m_id;
        private Component m_component;
        private ClassLoader m_classLoader;
        private SWIGTYPE_p_ComponentState m_pcstate;
        private String m_icontext;
        private DataRecord m_dataRecord;
        private ByteArrayOutputStream m_exceptionBytes;
        private PrintStream m_exceptionStream;

        public ComponentHolder(int id) {
            m_id = id;
            m_exceptionBytes = new ByteArrayOutputStream();
            m_exceptionStream = new PrintStream(m_exceptionBytes, true);
        }

        public ByteArrayOutputStream getExceptionBytes() {
            return m_exceptionBytes;
        }

        public PrintStream getExceptionStream() {
            return m_exceptionStream;
        }

        public void init(Component pc, ClassLoader pcl, String pcstate,
                String picontext, String pidata) throws Exception {
            m_component = pc;
            m_classLoader = pcl;
            // The state and data record pointers are resolved once here. The context pointer is
            // resolved again on every getIcontext call.
            m_pcstate = swigjava.getComponentStatePointer(pcstate);
            m_icontext = picontext;
            m_dataRecord = new DataRecord(swigjava.getiDataRecordPointer(pidata), false);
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

    /**
     * Private exception nested class
     */
    private static class ComponentException extends Exception {

        private static final long serialVersionUID = 1L;

        public ComponentException(String except, Throwable e,
                PrintStream exceptionStream) {
            // The exception only writes the message and stack trace into the stream. It carries no
            // message or cause itself, and errors while printing are ignored.
            try {
                if (except != null) {
                    exceptionStream.print(except);
                }
                if (e != null) {
                    if (e.getMessage() != null) {
                        exceptionStream.print(e.getMessage() + "\n");
                    }
                    e.printStackTrace(exceptionStream);
                }
            } catch (Exception ex) {
            }
        }

        public ComponentException(String except, PrintStream exceptionStream) {
            this(except, (Exception) null, exceptionStream);
        }

        public ComponentException(Throwable e, PrintStream exceptionStream) {
            this(null, e, exceptionStream);
        }
    }

    /**
     * private URL class loader nested class
     */
    private static class ClassLoader extends URLClassLoader {

        public ClassLoader(String[] classpath) {
            // The loader starts with no URLs. If scitegicroot is still null, new File(null, path)
            // keeps a relative entry relative to the working directory.
            super(new URL[0]);
            for (int i = 0; i < classpath.length; i++) {
                File f = new File(classpath[i]);
                if(!f.isAbsolute())
                    f = new File(scitegicroot,classpath[i]);
                URL u = null;
                try {
                    u = f.toURI().toURL();
                } catch (Exception E) {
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
            String sep = File.pathSeparator + "";
            for (int i = 0; i < urls.length; i++) {
                if (i > 0) {
                    path = path + sep;
                }
                path = path + urls[i].getFile().toString();
            }
            return path;
        }
    }
}
