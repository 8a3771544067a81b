package com.evlalia.pilot;

import com.evlalia.swigjava.StringArray;
import com.evlalia.swigjava.iContext;
import com.evlalia.swigjava.iDataRecord;

import java.util.Collection;
import java.util.HashMap;

/**
 * Provide access to Pipeline Pilot object information and other
 * low-level Pipeline Pilot functionality.
 *
 * <p>
 * The Context object is the main controlling interface between Pipeline Pilot and Java components,
 * including methods to get component parameters, global data, and to create new DataRecords.
 * </p>

 */
public final class Context {
	 /**
	  * The bit values 1, 2 and 4 are OR-ed together in locateAbsolutePathList; for example,
	  * SortFileList with UseRelativePath gives 5.
	  */
	 enum FileFlag {
	       /// sort the list before returning it (it will still refer to the same set of files)
	       SortFileList(1),
	       /// if any file does not exist throw MissingInputFileException on first missing file
	       ThrowOnMissingFile(2),
	       /// if relPath is not either an absolute URL or absolute path, try to find relative path in protocol tree
	       UseRelativePath(4);

	       private int flag;
	       FileFlag(int flag){
	           this.flag = flag;
	       }

	       int getValue(){
	           return flag;
	       }
	   }

	/**
	 * These numbers are local only. getJobHealthStatus matches the native enum constants directly
	 * and never uses these values.
	 */
	public enum JobHealthStatus {
		/// Nothing unusual, so keep running
		JobOK(0),
		/// an exception will eventually propagate up from a component, so exit as soon as possible
		JobEndingOnException(100),
		/// job ending by request, so exit as soon as possible
		JobEndingByRequest(200);

		private int jhs;
		JobHealthStatus(int jhs){
			this.jhs = jhs;
		}

		int getValue(){
			return jhs;
		}
	}

	/**
	 * Map of protocol end event listeners. The map is keyed by runId so that it
	 * can be accessed from the context object. 
	 */
	private static HashMap<String, HashMap<String, ProtocolEndListener>>
		contextMap = new HashMap<String, HashMap<String, ProtocolEndListener>>();

	private iContext swigObj;

	private Context(){
	}

	Context(iContext icontext) {
		swigObj = icontext;
	}

	iContext getSwigObj() { return swigObj; }

	/**
	 * Gets properties exclusive to this particular Context.
	 * Note that {@link getGlobalData() GetGlobalData} does not return component parameters, per se,
	 * and {@link getGlobalData() GetGlobalData} returns all properties in the Pipeline Pilot
	 * protocol.
	 * @note This collection is to be used for read-only purposes,
	 * @return
	 */
	public PropertyCollection getComponentParameters() {
		return new PropertyCollection(swigObj.getComponentParameters());
	}

	/**
	 * Gets the current Pipeline Pilot data tree.
	 * @return
	 */
	public Node getGlobalData() {
		return new Node(swigObj.getGlobalData());
	}

	/**
	 * Requests creation from the context object of a new DataRecord. Must be called from within
	 * a constructor or from onInitialize, onProcess, or onFinalize.
	 * @return
	 */
	DataRecord newDataRecord() {
		iDataRecord idr = swigObj.makeNewDataRecord();
		DataRecord dr = new DataRecord(idr, false);
		return dr;
	}

	/**
	 * Gets protocol properties. Equivalent to getGlobalData().getChildAt(0).getProperties().
	 * @return
	 */
	public PropertyCollection getGlobalProperties() {
		// Assumes the global tree has a child at index 0, which holds the protocol properties.
		return new PropertyCollection(swigObj.getGlobalData().getChildAt(0).getProperties());
	}

	/**
	 * Returns the properties of the first
	 * DataRecord to be processed by this protocol.
	 *  
	 * @return the properties associated with the first DataRecord.
	 */
	public PropertyCollection getPrimaryJobGlobalProperties() {
		// Goes one level deeper than getGlobalProperties: child 0 of the protocol node holds the
		// first record's properties.
		return new PropertyCollection(swigObj.getGlobalData().getChildAt(0).getChildAt(0).getProperties());
	}
	
	/**
	 * Converts a relative file path into an absolute path, if necessary, and searches both upstream (towards the parent protocols)
	 * and downstream (toward the child protocols) in the protocol tree. Returns the first location found or <code>null</code>, if none is found.
	 * @param relPath the given relative file path.
	 * @return The location of the given file.
	 */
	public String locateAbsolutePath(String relPath) {
		String relpath = swigObj.locateAbsolutePath2(relPath);
		// The native call reports "not found" as an empty string, which is turned into null here.
		if ("".equals(relpath)) { return null; }
		return relpath;
	}
	
	/**
	 * Converts a relative path into an absolute path, if necessary. Does not check the return value for existence.
	 * @param relPath the given relative path.
	 * @return
	 */
	public String constructAbsolutePath(String relPath) {
		return swigObj.constructAbsolutePath2(relPath);
	}

	/**
	 * Converts one or all of relative parameter values into an array of absolute paths.
	 * @param paramName A parameter name or list of file paths separated by semicolons.
	 * @param flags Filter flags that affect the way file paths are converted.
	 * @return
	 */
	private String[] locateAbsolutePathList(String paramName, FileFlag ...flags) {
		// A null flags array and null entries are both skipped, so passing no flags gives 0.
		int intflags = 0;
		if (flags != null) {
			for (FileFlag f : flags) {
				if (f!=null)
					intflags |= f.getValue();
			}
		}
		// The native array is released in finally, so it is freed even when the native lookup
		// throws.
		StringArray stringArray = StringArray.makeNewStringArray();
		try {
			swigObj.locateAbsolutePathList2(paramName, intflags, stringArray);
			int count = stringArray.getSize();
			String[] result = new String[count];
			for (int i = 0; i < count; i++) {
				result[i] = stringArray.getAt2(i);
			}
			return result;
		} finally {
			stringArray.release();
		}
	}
	
	/**
	 * Gets an array of absolute paths based on a parameter name.
	 * @throws MissingInputFileException if filter returns <code>true</code> and any file in the list does not exist.
	 * @param paramName the given parameter name.
	 * @return An array of absolute paths.
	 */
	public String[] locateAbsolutePathListFromParameter(String paramName)
	{
		// Treats the argument as a parameter name and sets ThrowOnMissingFile.
		return locateAbsolutePathList(paramName, FileFlag.ThrowOnMissingFile); 
	}
	
	/**
	 * Gets an array of absolute paths based on a semicolon-delimited list of relative paths.
	 * @param relPaths A list of file paths separated by semicolons.
	 * @return An array of absolute paths.
	 */
	public String[] locateAbsolutePathList(String relPaths)
	{
		 // Treats the argument as a semicolon-separated path list resolved in the protocol tree;
		 // ThrowOnMissingFile is not set here.
		 return locateAbsolutePathList(relPaths, FileFlag.UseRelativePath); 
	}

	/**
	 * copyURL copies an input URL to an output URL. If this operation succeeds, return <code>true</code>,
	 * otherwise return <code>false</code>. Example of URLs: c:\localfile.txt and file://localhost//datap/userdata/localfile.txt.
	 * @param srcLocation the given input URL.
	 * @param destPath the given output URL.
	 * @return
	 */
	public boolean copyURL(String srcLocation, String destPath) {
		return swigObj.copyURL(srcLocation, destPath);
	}

	/**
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
	public boolean copyURLEx(
			String srcLocation, String destPath,
			PropertyCollection additionalRequestHeaders,
			PropertyCollection postParameters,
			PropertyCollection options,
			PropertyCollection responseHeaders
	)
	{
		// Each optional collection may be null, and null is passed on to the native call without
		// being dereferenced.
		return swigObj.copyURLEx(
				srcLocation, destPath,
				additionalRequestHeaders != null ? additionalRequestHeaders.getSwigObj() : null,
				postParameters != null ? postParameters.getSwigObj() : null,
				options != null ? options.getSwigObj() : null,
				responseHeaders != null ? responseHeaders.getSwigObj() : null);
	}

	/**
	 * Sends a debug message to the PipelinePilot debug logger.
	 * @param message
	 */
	public static void debugMessage(String message) {
		// The static debug helpers use the context on top of the stack, so they work only while a
		// context is pushed.
		ContextHelper.getIcontext().debugMessage(message);
	}

	/**
	 * Sends a custom debug error to the PipelinePilot debug logger, immediately and explicitly causing a component to exit with an error.
	 * @param message The error message to send.
	 */
	public static void debugMessageError(String message) {
		ContextHelper.getIcontext().debugMessageError(message);
	}

	/**
	 * Goes into a PipelinePilot debug break.  Allows you to interrupt your program for debugging purposes.
	 * @param message The error message to send.
	 */
	public static void debugBreak(String message) {
		ContextHelper.getIcontext().debugBreak(message);
	}

	/**
	 * Returns a value indicating whether the job is running correctly.
	 * @return
	 */
	public JobHealthStatus getJobHealthStatus()
	{
		// Any native status other than the two ending states reports JobOK.
		com.evlalia.swigjava.JobHealthStatus s = swigObj.getJobHealthStatus();
		if (s == com.evlalia.swigjava.JobHealthStatus.JobEndingOnException)
			return JobHealthStatus.JobEndingOnException;
		else if (s == com.evlalia.swigjava.JobHealthStatus.JobEndingByRequest)
			return JobHealthStatus.JobEndingByRequest;
		else 
			return JobHealthStatus.JobOK;
	}

	/**
	 * Sends a message to the job monitor on the desktop client. The message will be appended
	 * starting at the next line in the job monitor.
	 * @param message
	 */
	public void sendMessageToClient(String message) {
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
	public void addProtocolEndListener(String key, ProtocolEndListener listener)
	{
		// Listeners are grouped per run ID in a static map, so adding a key already used in the
		// same run replaces the earlier listener.
		HashMap<String, ProtocolEndListener> listenerMap = getListenerMap();
		listenerMap.put(key, listener);
	}
	
	/**
	 * Removes a ProtocolEndListener.
	 * 
	 * @param key the key that identifies this listener.
	 */
	public void removeProtocolEndListener(String key)
	{
		// Unlike add and find, this does not create a map for a run that has none.
		String runId = getRunId();
		HashMap<String, ProtocolEndListener> listenerMap = contextMap.get(runId);
		if (listenerMap != null) {
			listenerMap.remove(key);
		}
	}
	
	/**
	 * Finds a ProtocolEndListener in the protocol end listener map.
	 * 
	 * @param key the key that identifies this listener.
	 * @return the ProtocolEndListener that was found in the listener map.
	 */
	public ProtocolEndListener findProtocolEndListener(String key)
	{
		// Creates an empty map for the run as a side effect, even when nothing is found.
		HashMap<String, ProtocolEndListener> listenerMap = getListenerMap();
		return listenerMap.get(key);
	}
	
	private HashMap<String, ProtocolEndListener> getListenerMap() {
		String runId = getRunId();
		
		// A run's map is created on first use and stays in the static map until
		// fireProtocolEndEvent removes it.
		HashMap<String, ProtocolEndListener> listenerMap = contextMap.get(runId);
		
		if (listenerMap == null) {
			listenerMap = new HashMap<String, ProtocolEndListener>();
			contextMap.put(runId, listenerMap);
		}
		
		return listenerMap;
	}
	
	private String getRunId() {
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
		if (listenerMap != null) {
			Collection<ProtocolEndListener> listeners = listenerMap.values();
			
			// Only the first listener exception is kept; every listener still runs, and later
			// exceptions are dropped.
			Exception error = null;
			
			// Fire the event. If an exception occurs, hold it and throw
			// it later. 
			for (ProtocolEndListener listener : listeners) {
				// Fire the event for the listener.
				try {
					// Listeners run in HashMap iteration order, not in the order they were
					// registered.
					listener.onProtocolEnded(this);
				} catch (Exception thrown) {
					if (error == null) {
						error = thrown;
					}
				}
			}
			
			// Drop session data if possible.
			contextMap.remove(runId);
			
			// Throw any non-null error.
			if (error != null) {
				// The run's map is removed before rethrowing, so a failing listener does not leave
				// its run's listeners behind.
				throw error;
			}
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
}
