package com.evlalia.pilot;

import com.evlalia.swigjava.StringArray;
import com.evlalia.swigjava.iContext;
import com.evlalia.swigjava.iPropertyCollection;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Represents the context for the current calculation.
 */
public final class Context implements PilotFactory {
	/**
	 * Each flag is a distinct power of two, so the flags can be OR-ed into one int for the native
	 * call.
	 */
	static enum FileFlag {
		SortFileList(1),
		ThrowOnMissingFile(2),
		UseRelativePath(4);

		private int flag; 
		private FileFlag(int flag) {
			this.flag = flag;
		}
		int getValue() {
			return flag;
		}
	};

	/**
	 * These ints are reached only through getValue. getJobHealthStatus maps the native enum by
	 * identity, not by these numbers.
	 */
	public static enum JobHealthStatus {
		JobOK(0),
		JobEndingOnException(100),
		JobEndingByRequest(200);

		private int jhs;

		private JobHealthStatus(int jhs) {
			this.jhs = jhs;
		}
		int getValue() {
			return jhs;
		}
	}

	/**
	 * Listener maps are keyed by the run's RunId and are static, so every Context of the same run
	 * shares them. Access to this map is not synchronized.
	 */
	private static HashMap<String, HashMap<String, ProtocolEndListener>> contextMap = 
	    new HashMap<String, HashMap<String, ProtocolEndListener>>();
	/**
	 * Process-wide and static, so shutdown listeners outlive any single Context or run.
	 */
	private static HashMap<String, ProcessShutdownListener> processShutdownListenerMap = new HashMap<String, ProcessShutdownListener>();

	private iContext swigObj;

	/**
	 * Every usable Context wraps a native context, so this constructor cannot be called from
	 * outside.
	 */
	private Context() {
	}

	Context(iContext icontext) {
		swigObj = icontext;
	}

	iContext getSwigObj() {
		return swigObj;
	}

	public DataRecord createDataRecord() {
		// Passing true marks the new record as managed, so relinquishing it later hands the native
		// object back to the context.
		return new DataRecordImpl( swigObj.makeNewDataRecord(),  true);
	}

	public PropertyCollection createPropertyCollection() {
		PropertyCollectionImpl result = new PropertyCollectionImpl(
				swigObj.makeNewPropertyCollection(),
				true,false); 
		return result;
	}

	public Node createNode() {
		return new NodeImpl( swigObj.makeNewNode(),  true);
	}

	public Node createNode(String nodeType) {
		return new NodeImpl( swigObj.makeNewNode(nodeType),  true);
	}

	public PropertyCollection getComponentParameters()
	{
		return new PropertyCollectionImpl(swigObj.getComponentParameters(), false, true);
	}

  	/** Returns the global data automatically constructed and passed into the
  	    component. */
	public Node getGlobalData()
	{
		return new NodeImpl(swigObj.getGlobalData());
	}

  	/** The Global Properties of the root node.  Note:  The user should not
  	    manually relinquish the properties object. */
	public PropertyCollection getGlobalProperties()
	{
		// Global properties live on the first child of the global data node, which must therefore
		// have at least one child.
		return new PropertyCollectionImpl(swigObj.getGlobalData().getChildAt(0).getProperties());
	}

    	/** Get the global properties of the primary job of the current thread.
    
            Note:  The user should not manually relinquish the properties object.
        */
        public PropertyCollection getPrimaryJobGlobalProperties()
	{
		// Walks two levels down, through the first child at each level.
		return new PropertyCollectionImpl(swigObj.getGlobalData().getChildAt(0).getChildAt(0).getProperties());
	}

    	/**
	    * Get client locale. 
	    *
	    */
	public Locale getClientLocale() {
		return Pilot.getClientLocale();
	}

  	/** Returns the absolute path of the file/dir relPath.  If the file doesn't
  	    exist then null is returned.  Use constructAbsolutePath() to construct
  	    a full path for the file relPath.

            With this method, the relative path should correspond to the location
  	    of a file in a project or data directory. For example, to get the
            absolute path to file in data directory, relPath will be:
            "DataDir/myDir/myFile.txt". If, instead, your file is in the project directory,
            relPath will be: "ProjectDir/myDir/myFile.txt". */
	public String locateAbsolutePath(String relPath)
	{
		String relpath = swigObj.locateAbsolutePath2(relPath);
		// The native call reports a missing file as an empty string. That is turned into null
		// here, so callers test only for null.
		if ( ("").equals(relpath) && relpath != null) {
			return null;
		}
		return relpath;
	}

  	/** Returns a string with the full path name for relPath.  No checks are 
  	    made to verify that this path actually exists. */
	public String constructAbsolutePath(String relPath)
	{
		String retval = swigObj.constructAbsolutePath2(relPath);
		return retval;
	}

	/**
	 * @param paramName string of multiple relative path
	 * @param flags combination of FileFlag
	 * @return string array of absolute path
	 */
	private String[] locateAbsolutePathList(String paramName, FileFlag... flags)
	{
		// Null flags, and null entries within them, are skipped. ThrowOnMissingFile with
		// UseRelativePath gives 2 | 4 = 6.
		int intflags = 0;
		if (flags != null) {
			for(FileFlag f : flags) {
				if (f != null) {
					intflags |= f.getValue();
				}
			}
		}
		com.evlalia.swigjava.StringArray stringArray = StringArray.makeNewStringArray();
		try {
			swigObj.locateAbsolutePathList2(paramName, intflags, stringArray);
			int count = stringArray.getSize();
			String[] result = new String[count];
			for(int i=0;i<count;i++) {
				result[i] = stringArray.getAt2(i);
			}
			return result;
		}
		finally {
			// The native string array is released even if the lookup or the copy throws.
			stringArray.release();
		}
	}

	/** Does the same kind of search as locateAbsolutePath but also assumes 
	    the passed string is a value from a parameter and throws an exception 
	    if a valid file name isn't found. */
	public String[] locateAbsolutePathListFromParameter(String paramName)
	{
		return  locateAbsolutePathList(paramName, FileFlag.ThrowOnMissingFile);
	}

	/** As for locateAbsolutePathListFromParameter except the paths are 
	    treated as relative paths. */
	public String[] locateAbsolutePathList(String relPaths)
	{
		return locateAbsolutePathList(relPaths,  FileFlag.UseRelativePath);
	}

  	/** Downloads the file at the location srcLocation to destPath.
    
            @param srcLocation   The location for the file to download.
    
  	    @param destPath   The path to where the file is to be downloaded.
  	*/
	public boolean copyURL(String srcLocation, String destPath)
	{
		return swigObj.copyURL(srcLocation,destPath);
	}
	/** This method is an extended version of copyURL, allowing 
	    one to pass parameters for GET/POST using Pilot PropertyCollection
	    along with header option.
	    @param srcLocation       The location (URL) of the file to download.
	    @param destPath  The destination of where the file should be downloaded 
	    to.
	    @param additionalRequestHeaders    Property Collection with name/value being the 
	    header name and its value, which will be sent with the request. 
	    @param postParameters Property Collection with name/value being the
	    parameter's name and its value. 
	    @param options Property Collection with name/value being the operation 
	    options' name and value. 
	    @param responseHeaders Property Collection to be filled by the header 
	    information returned from server. 
	*/
	public boolean copyURLEx(String srcLocation, String destPath, PropertyCollection additionalRequestHeaders, 
			PropertyCollection postParameters, PropertyCollection options, PropertyCollection responseHeaders)
	{
		// Each collection must be null or a PropertyCollectionImpl, because the native call needs
		// its swig object. Null is passed through as null.
		if ((additionalRequestHeaders!= null && !(additionalRequestHeaders instanceof PropertyCollectionImpl)) ||
		    (postParameters!= null && !(postParameters instanceof PropertyCollectionImpl)) ||
		    (options!= null && !(options instanceof PropertyCollectionImpl)) ||
		    (responseHeaders!= null && !(responseHeaders instanceof PropertyCollectionImpl))) {
			throw new IllegalArgumentException("Need to have PropertyCollectionImpl object in this method");
		}
		return swigObj.copyURLEx(srcLocation,destPath, additionalRequestHeaders != null ? ((PropertyCollectionImpl)additionalRequestHeaders).getSwigObj() : null,
				postParameters != null ? ((PropertyCollectionImpl)postParameters).getSwigObj() : null,
						options != null ? ((PropertyCollectionImpl)options).getSwigObj() : null,
								responseHeaders != null ? ((PropertyCollectionImpl)responseHeaders).getSwigObj() : null);
	}

	/** Outputs a debug message to the client in debug mode.
	    @param message Message to output. */
	public static void debugMessage(String message)
	{
		// These static helpers use the context on top of the ContextHelper stack. Outside a
		// calculation they throw PilotException.
		ContextHelper.getIcontext().debugMessage(message);
	}

	/** Outputs a debug message error to client.
	    @param message Message to output. */
	public static void debugMessageError(String message)
	{
		ContextHelper.getIcontext().debugMessageError(message);
	}

	/** Breaks execution in debug mode.
	    @param message Break message to output. */
	public static void debugBreak(String message)
	{
		ContextHelper.getIcontext().debugBreak(message);
	}

	public static void warn(String message) { ContextHelper.getIcontext().warn(message); }
	public static void trace(String message) { ContextHelper.getIcontext().trace(message); }

	/** Gets the job's health status; can be used to check whether the job 
	    has already been set to fail; if so, you can take some action.  */
	public JobHealthStatus getJobHealthStatus()
	{
		com.evlalia.swigjava.JobHealthStatus s = swigObj.getJobHealthStatus();
		if (s == com.evlalia.swigjava.JobHealthStatus.JobEndingOnException) return JobHealthStatus.JobEndingOnException;
		if (s == com.evlalia.swigjava.JobHealthStatus.JobEndingByRequest) return JobHealthStatus.JobEndingByRequest;
		// Any native status other than the two ending states maps to JobOK.
		return JobHealthStatus.JobOK;
	}

	/** Sends a message to the client.*/
	public void sendMessageToClient(String message)
	{
		swigObj.sendMessageToClient(message);
	}

	/** Adds a Protocol End Listener
	    @param key unique key of registered listener. 
	    @param listener a class implementing ProtocolEndListener interface*/
	public void addProtocolEndListener(String key, ProtocolEndListener listener)
	{
		HashMap<String, ProtocolEndListener> listenerMap = getListenerMap();
		// A second listener under the same key replaces the first for this run.
		listenerMap.put(key, listener);
	}

    /**
	 * Adds a Process Shutdown Listener
	 * @param key unique key of registered listener. 
	 * @param listener a class implementing ProcessShutdownListener interface
	 * @return whether the ProcessShutdownListener is added or not.
	 */
    public synchronized boolean addProcessShutdownListener(String key, ProcessShutdownListener listener)
    {
        boolean added = false;
        // Null or empty keys and null listeners are rejected. An existing key is never replaced;
        // the call returns false instead.
        if(key!=null && !"".equals(key) && listener!=null) {
        	if (!processShutdownListenerMap.containsKey(key)) {
        		processShutdownListenerMap.put(key, listener);
        		added = true;
        	}
        }
        return added;
    }

    /**
	 * Finds the Process Shutdown Listener by the key(ID).
	 * @param key unique key of registered listener. 
	 * @return listener a class implementing ProcessShutdownListener interface
	 */
    public ProcessShutdownListener findProcessShutdownListener(String key) {
        return processShutdownListenerMap.get(key);
    }

    /**
	 * Removes a Process Shutdown Listener.
	 * @param key unique key of registered listener. 
	 */
    public ProcessShutdownListener removeProcessShutdownListener(String key) {
        return processShutdownListenerMap.remove(key);
    }

    static void fireProcessShutdownEvent() throws Exception
    {
        if (processShutdownListenerMap != null) {
            Collection<ProcessShutdownListener> listeners = processShutdownListenerMap.values();
            List<Throwable> errors = new ArrayList<Throwable>();
            // Every listener runs even when earlier ones throw. The map is cleared before any
            // error is thrown, so each listener fires at most once. All failure messages are
            // joined into one PilotException.
            for (ProcessShutdownListener listener : listeners) {
                try {
                    listener.onProcessShutdown();
                } catch (Exception thrown) {
                	errors.add(thrown);
                }
            }
            processShutdownListenerMap.clear();
            if (errors != null && errors.size() > 0) {
        		StringWriter sw = new StringWriter(1000);
        		PrintWriter pw = new PrintWriter(sw);
            	pw.println("Multiple shutdown errors:");
            	for (Throwable t : errors) {
                	pw.println(t.getMessage());
            	}
            	pw.flush();
            	pw.close();
            	throw new PilotException(sw.toString());
            }
        }
    }
    
	/** Removes a Protocol End Listener
            @param key unique  key of registered listener. */
	public void removeProtocolEndListener(String key)
	{
		String runId = getRunId();
		// Unlike getListenerMap, this never creates a map for the run.
		HashMap<String, ProtocolEndListener> listenerMap = contextMap.get(runId);
		if (listenerMap!=null) {
			listenerMap.remove(key);
		}
	}

	/**
	 * Finds Protocol End Listener by key(ID).
	 * @param key unique  key of registered listener. 
	 * @return listener
	 */
	public ProtocolEndListener findProtocolEndListener(String key) {
		HashMap<String, ProtocolEndListener> listenerMap = getListenerMap();
		return listenerMap.get(key);
	}

	private HashMap<String, ProtocolEndListener> getListenerMap() {
		String runId = getRunId();
		HashMap<String, ProtocolEndListener> listenerMap = contextMap.get(runId);
		// Creates the run's map on first use.
		if (listenerMap == null) {
			listenerMap = new HashMap<String, ProtocolEndListener>();
			contextMap.put(runId, listenerMap);
		}
		return listenerMap;
	}

	private String getRunId() {
		// Requires a RunId property in the global properties.
		return getGlobalProperties().getByName("RunId").getValue().getString();
	}

	void fireProtocolEndEvent() throws Exception {
		String runId = getRunId();
		HashMap<String, ProtocolEndListener> listenerMap = contextMap.get(runId);
		Exception error = null;
		if (listenerMap != null) {
			Collection<ProtocolEndListener> listeners = listenerMap.values();
			// All listeners run, but only the first exception is rethrown. The run's entry is
			// removed first, so a second call finds nothing.
			for (ProtocolEndListener listener : listeners) {
				try {
					listener.onProtocolEnded(this);
				} catch (Exception thrown) {
					if (error == null) error = thrown;
				}
			}
			contextMap.remove(runId);
			if (error != null)
				throw error;
		}
	}

	public NodeCache openNodeCache()
	{
		return new NodeCache(this);
	}

	public PropertyCollection findData(String objectName) {
		iPropertyCollection pc = swigObj.findData(objectName);

		// Returns null when no data of that name exists.
		return pc == null ? null :new PropertyCollectionImpl(pc,true,false);
	}
}
