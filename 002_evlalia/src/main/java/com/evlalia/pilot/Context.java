package com.evlalia.pilot;

import com.evlalia.swigjava.StringArray;
import com.evlalia.swigjava.iContext;
import com.evlalia.swigjava.iDataRecord;
import com.evlalia.swigjava.iPropertyCollection;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;

/**
 * Represents the context for the current calculation.
 *
 * <p>
 * The Context object is the main controlling interface between the pipeline server and Java components,
 * including methods to get component parameters, global data, and to create new DataRecords.
 * </p>
 */
public final class Context implements PilotFactory {
	/**
	 * Each flag is a distinct power of two, so the flags can be OR-ed into one int for the native
	 * call.
	 * The bit values 1, 2 and 4 are OR-ed together in locateAbsolutePathList; for example,
	 * SortFileList with UseRelativePath gives 5.
	 */
	static enum FileFlag {
		/// sort the list before returning it (it will still refer to the same set of files)
		SortFileList(1),
		/// if any file does not exist throw MissingInputFileException on first missing file
		ThrowOnMissingFile(2),
		/// if relPath is not either an absolute URL or absolute path, try to find relative path in protocol tree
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
	 * These numbers are local only. getJobHealthStatus matches the native enum constants directly
	 * and never uses these values.
	 */
	public static enum JobHealthStatus {
		/// Nothing unusual, so keep running
		JobOK(0),
		/// an exception will eventually propagate up from a component, so exit as soon as possible
		JobEndingOnException(100),
		/// job ending by request, so exit as soon as possible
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
	 * Map of protocol end event listeners. The map is keyed by runId so that it
	 * can be accessed from the context object. 
	 * Listener maps are keyed by the run's RunId and are static, so every Context of the same run
	 * shares them. Runs on other threads share this map, so it is synchronized.
	 */
	private static Map<String, HashMap<String, ProtocolEndListener>> contextMap = 
	    Collections.synchronizedMap(new HashMap<String, HashMap<String, ProtocolEndListener>>());
	/**
	 * Process-wide and static, so shutdown listeners outlive any single Context or run.
	 */
	private static Map<String, ProcessShutdownListener> processShutdownListenerMap = Collections.synchronizedMap(new HashMap<String, ProcessShutdownListener>());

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

	/**
	 * Requests creation from the context object of a new DataRecord. Must be called from within
	 * a constructor or from onInitialize, onProcess, or onFinalize.
	 * @return
	 */
	DataRecord newDataRecord() {
		iDataRecord idr = swigObj.makeNewDataRecord();
		return new DataRecordImpl(idr, false);
	}

	public PropertyCollection createPropertyCollection() {
		// The collection is marked managed so that relinquish hands it back to the native context.
		return new PropertyCollectionImpl(
				swigObj.makeNewPropertyCollection(),
				true,false); 
	}

	public Node createNode() {
		return new NodeImpl( swigObj.makeNewNode(),  true);
	}

	public Node createNode(String nodeType) {
		return new NodeImpl( swigObj.makeNewNode(nodeType),  true);
	}

	/**
	 * Gets properties exclusive to this particular Context.
	 * Note that {@link getGlobalData() GetGlobalData} does not return component parameters, per se,
	 * and {@link getGlobalData() GetGlobalData} returns all properties in the pipeline
	 * protocol.
	 * @note This collection is to be used for read-only purposes,
	 * @return
	 */
	public PropertyCollection getComponentParameters()
	{
		return new PropertyCollectionImpl(swigObj.getComponentParameters(), false, true);
	}

	/**
	 * Gets the current data tree.
	 * @return
	 */
  	/** Returns the global data automatically constructed and passed into the
  	    component. */
	public Node getGlobalData()
	{
		return new NodeImpl(swigObj.getGlobalData());
	}

	/**
	 * Gets protocol properties. Equivalent to getGlobalData().getChildAt(0).getProperties().
	 * @return
	 */
  	/** The Global Properties of the root node.  Note:  The user should not
  	    manually relinquish the properties object. */
	public PropertyCollection getGlobalProperties()
	{
		// Global properties live on the first child of the global data node, which must therefore
		// have at least one child.
		// Assumes the global tree has a child at index 0, which holds the protocol properties.
		return new PropertyCollectionImpl(swigObj.getGlobalData().getChildAt(0).getProperties());
	}

    	/** Get the global properties of the primary job of the current thread.
    
            Note:  The user should not manually relinquish the properties object.
	 * Returns the properties of the first
	 * DataRecord to be processed by this protocol.
	 *  
	 * @return the properties associated with the first DataRecord.
        */
        public PropertyCollection getPrimaryJobGlobalProperties()
	{
		// Walks two levels down, through the first child at each level.
		// Goes one level deeper than getGlobalProperties: child 0 of the protocol node holds the
		// first record's properties.
		return new PropertyCollectionImpl(swigObj.getGlobalData().getChildAt(0).getChildAt(0).getProperties());
	}

    	/**
	    * Get client locale. 
	    *
	    */
	public Locale getClientLocale() {
		return Pilot.getClientLocale();
	}

	/**
	 * Converts a relative file path into an absolute path, if necessary, and searches both upstream (towards the parent protocols)
	 * and downstream (toward the child protocols) in the protocol tree. Returns the first location found or <code>null</code>, if none is found.
	 * @param relPath the given relative file path.
	 * @return The location of the given file.
	 */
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
		String absolutePath = swigObj.locateAbsolutePath2(relPath);
		// The native call reports a missing file as an empty string. That is turned into null
		// here, so callers test only for null.
		// The native call reports "not found" as an empty string, which is turned into null here.
		if ( ("").equals(absolutePath) && absolutePath != null) {
			return null;
		}
		return absolutePath;
	}

	/**
	 * Converts a relative path into an absolute path, if necessary. Does not check the return value for existence.
	 * @param relPath the given relative path.
	 * @return
	 */
  	/** Returns a string with the full path name for relPath.  No checks are 
  	    made to verify that this path actually exists. */
	public String constructAbsolutePath(String relPath)
	{
		return swigObj.constructAbsolutePath2(relPath);
	}

	/**
	 * Converts one or all of relative parameter values into an array of absolute paths.
	 * @param paramName A parameter name or list of file paths separated by semicolons.
	 * @param flags Filter flags that affect the way file paths are converted.
	 * @param paramName string of multiple relative path
	 * @param flags combination of FileFlag
	 * @return string array of absolute path
	 */
	private String[] locateAbsolutePathList(String paramName, FileFlag... flags)
	{
		// Null flags, and null entries within them, are skipped. ThrowOnMissingFile with
		// UseRelativePath gives 2 | 4 = 6.
		// A null flags array and null entries are both skipped, so passing no flags gives 0.
		int intflags = 0;
		if (flags != null) {
			for(FileFlag f : flags) {
				if (f != null) {
					intflags |= f.getValue();
				}
			}
		}
		// The native array is released in finally, so it is freed even when the native lookup
		// throws.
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

	/**
	 * Gets an array of absolute paths based on a parameter name.
	 * @throws MissingInputFileException if filter returns <code>true</code> and any file in the list does not exist.
	 * @param paramName the given parameter name.
	 * @return An array of absolute paths.
	 */
	/** Does the same kind of search as locateAbsolutePath but also assumes 
	    the passed string is a value from a parameter and throws an exception 
	    if a valid file name isn't found. */
	public String[] locateAbsolutePathListFromParameter(String paramName)
	{
		// Treats the argument as a parameter name and sets ThrowOnMissingFile.
		return  locateAbsolutePathList(paramName, FileFlag.ThrowOnMissingFile);
	}

	/**
	 * Gets an array of absolute paths based on a semicolon-delimited list of relative paths.
	 * @param relPaths A list of file paths separated by semicolons.
	 * @return An array of absolute paths.
	 */
	/** As for locateAbsolutePathListFromParameter except the paths are 
	    treated as relative paths. */
	public String[] locateAbsolutePathList(String relPaths)
	{
		// Treats the argument as a semicolon-separated path list resolved in the protocol tree;
		// like the parameter variant, a missing file throws.
		return locateAbsolutePathList(relPaths,  FileFlag.ThrowOnMissingFile, FileFlag.UseRelativePath);
	}

  	/** Downloads the file at the location srcLocation to destPath.
    
            @param srcLocation   The location for the file to download.
    
  	    @param destPath   The path to where the file is to be downloaded.
	 * copyURL copies an input URL to an output URL. If this operation succeeds, return <code>true</code>,
	 * otherwise return <code>false</code>. Example of URLs: c:\localfile.txt and file://localhost//datap/userdata/localfile.txt.
	 * @param srcLocation the given input URL.
	 * @param destPath the given output URL.
	 * @return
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
	 * copyURL copies an input URL to an output URL. If this operation succeeds, return <code>true</code>,
	 * otherwise return <code>false</code>. This overload is identical to {@link copyURL(srcLocation, destPath)},
	 * but is extensible.
	 * @param srcLocation the given input URL.
	 * @param destPath the given output URL.
	 * @param additionalRequestHeaders The additional headers to be provided, where each name represents a header and each value represents the header value.
	 * @param postParameters A collection of POST data to send to the specified <code>srcLocation</code>, where each name represents a parameter name and each value represents the parameter value
	 * @param options Additional options.
	 * @param responseHeaders Any response headers received are stored upon output in the given <code>PropertyCollection</code>.
	 * @return
	*/
	public boolean copyURLEx(String srcLocation, String destPath, PropertyCollection additionalRequestHeaders, 
			PropertyCollection postParameters, PropertyCollection options, PropertyCollection responseHeaders)
	{
		// Each collection must be null or a PropertyCollectionImpl, because the native call needs
		// its swig object. Null is passed through as null.
		// Each optional collection may be null, and null is passed on to the native call without
		// being dereferenced.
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
		// The static debug helpers use the context on top of the stack, so they work only while a
		// context is pushed.
		ContextHelper.getIcontext().debugMessage(message);
	}

	/**
	 * Sends a custom debug error to the pipeline debug logger, immediately and explicitly causing a component to exit with an error.
	 * @param message The error message to send.
	 */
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

	/**
	 * Returns a value indicating whether the job is running correctly.
	 * @return
	 */
	/** Gets the job's health status; can be used to check whether the job 
	    has already been set to fail; if so, you can take some action.  */
	public JobHealthStatus getJobHealthStatus()
	{
		com.evlalia.swigjava.JobHealthStatus s = swigObj.getJobHealthStatus();
		if (s == com.evlalia.swigjava.JobHealthStatus.JobEndingOnException) return JobHealthStatus.JobEndingOnException;
		if (s == com.evlalia.swigjava.JobHealthStatus.JobEndingByRequest) return JobHealthStatus.JobEndingByRequest;
		// Any native status other than the two ending states maps to JobOK.
		// Any native status other than the two ending states reports JobOK.
		return JobHealthStatus.JobOK;
	}

	/**
	 * Sends a message to the job monitor on the desktop client. The message will be appended
	 * starting at the next line in the job monitor.
	 * @param message
	 */
	/** Sends a message to the client.*/
	public void sendMessageToClient(String message)
	{
		swigObj.sendMessageToClient(message);
	}

	/**
	 * Adds a ProtocolEndListener that will be activated at the end of the
	 * protocol. The onProtocolEnded method of each ProtocolEndListener is
	 * invoked by the framework after the protocol has ended.
	 * 
	 * @param key the key that identifies this listener.
	 * @param listener the listener to be added.
	 */
	/** Adds a Protocol End Listener
	    @param key unique key of registered listener. 
	    @param listener a class implementing ProtocolEndListener interface*/
	public void addProtocolEndListener(String key, ProtocolEndListener listener)
	{
		HashMap<String, ProtocolEndListener> listenerMap = getListenerMap();
		// A second listener under the same key replaces the first for this run.
		// Listeners are grouped per run ID in a static map, so adding a key already used in the
		// same run replaces the earlier listener.
		listenerMap.put(key, listener);
	}

    /**
	 * Adds a Process Shutdown Listener
	 * @param key unique key of registered listener. 
	 * @param listener a class implementing ProcessShutdownListener interface
	 * @return whether the ProcessShutdownListener is added or not.
	 */
    public boolean addProcessShutdownListener(String key, ProcessShutdownListener listener)
    {
        boolean added = false;
        // Null or empty keys and null listeners are rejected. An existing key is never replaced;
        // the call returns false instead. The map is shared by every Context, so it is the lock.
        synchronized (processShutdownListenerMap) {
            if(key!=null && !"".equals(key) && listener!=null) {
            	if (!processShutdownListenerMap.containsKey(key)) {
            		processShutdownListenerMap.put(key, listener);
            		added = true;
            	}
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
        synchronized (processShutdownListenerMap) {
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
    }
    
	/**
	 * Removes a ProtocolEndListener.
	 * 
	 * @param key the key that identifies this listener.
	 */
	/** Removes a Protocol End Listener
            @param key unique  key of registered listener. */
	public void removeProtocolEndListener(String key)
	{
		String runId = getRunId();
		// Unlike getListenerMap, this never creates a map for the run.
		// Unlike add and find, this does not create a map for a run that has none.
		HashMap<String, ProtocolEndListener> listenerMap = contextMap.get(runId);
		if (listenerMap!=null) {
			listenerMap.remove(key);
		}
	}

	/**
	 * Finds Protocol End Listener by key(ID).
	 * Finds a ProtocolEndListener in the protocol end listener map.
	 * @param key unique  key of registered listener. 
	 * @return listener
	 * @return the ProtocolEndListener that was found in the listener map.
	 */
	public ProtocolEndListener findProtocolEndListener(String key) {
		// Creates an empty map for the run as a side effect, even when nothing is found.
		HashMap<String, ProtocolEndListener> listenerMap = getListenerMap();
		return listenerMap.get(key);
	}

	private HashMap<String, ProtocolEndListener> getListenerMap() {
		String runId = getRunId();
		synchronized (contextMap) {
			HashMap<String, ProtocolEndListener> listenerMap = contextMap.get(runId);
			// Creates the run's map on first use.
			// A run's map is created on first use and stays in the static map until
			// fireProtocolEndEvent removes it.
			if (listenerMap == null) {
				listenerMap = new HashMap<String, ProtocolEndListener>();
				contextMap.put(runId, listenerMap);
			}
			return listenerMap;
		}
	}

	private String getRunId() {
		// Requires a RunId property in the global properties.
		// The key is the RunId protocol property, so every Context of the same run shares one
		// listener map.
		return getGlobalProperties().getByName("RunId").getValue().getString();
	}

	/**
	 * Fires a protocol end event for each listener in the listener map. The protocol
	 * ID is used to retrieve the listener map from the static context map. It then
	 * iterates, firing the protocol end event for each listener. Next, it eliminates 
	 * the reference to the listener map. If an exception was thrown during
	 * the iteration, it is thrown after removing the map reference.
	 * 
	 * @throws Exception
	 *         Thrown by registered listeners when a job should terminate with an error.
	 */
	void fireProtocolEndEvent() throws Exception {
		// Get the protocol ID.
		String runId = getRunId();
		// With no listeners registered for this run, nothing is fired and nothing is thrown.
		HashMap<String, ProtocolEndListener> listenerMap = contextMap.get(runId);
		// Only the first listener exception is kept; every listener still runs, and later
		// exceptions are dropped.
		Exception error = null;
		if (listenerMap != null) {
			Collection<ProtocolEndListener> listeners = listenerMap.values();
			// All listeners run, but only the first exception is rethrown. The run's entry is
			// removed first, so a second call finds nothing.
			// Fire the event. If an exception occurs, hold it and throw
			// it later. 
			for (ProtocolEndListener listener : listeners) {
				// Fire the event for the listener.
				try {
					// Listeners run in HashMap iteration order, not in the order they were
					// registered.
					listener.onProtocolEnded(this);
				} catch (Exception thrown) {
					if (error == null) error = thrown;
				}
			}
			// Drop session data if possible.
			contextMap.remove(runId);
			// Throw any non-null error.
			// The run's map is removed before rethrowing, so a failing listener does not leave
			// its run's listeners behind.
			if (error != null)
				throw error;
		}
	}

	/**
	 * Open a node cache for use with this context.
	 * @return A handle to the node cache.
	 */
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
