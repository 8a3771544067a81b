/*
 * Connects a Pipeline Pilot component to the Reaxys API: onInitialize turns the component
 * parameters into a ReaxysConfiguration, the ReaxysParameters, an output layout and a PipeReaxys
 * session, and onProcess sends one query per data record and appends the returned hits as values
 * on that record. onInitialize must succeed before onProcess runs, and onFinalize closes the
 * session and clears the fields. Static state guarded by LOG_PROPERTIES_MUTEX is shared by every
 * instance in the JVM. It can point the process-wide commons-logging property at a bridge into
 * Pilot while the session is built, and restore the previous setting afterwards.
 */
package com.valronor.reaxysapi;

import com.valronor.reaxysapi.interactions.ProxyDefinition;
import com.evlalia.pilot.Component;
import com.evlalia.pilot.Context;
import com.evlalia.pilot.DataRecord;
import com.evlalia.pilot.PropertyCollection;
import com.evlalia.pilot.Value;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings("unused")
public class ReaxysComponent implements Component {

	/**
	 * Lock for logClaimed, presetLogger and the commons-logging system property, which are
	 * process-wide, so instances cannot interleave a claim with a restore; onInitialize also
	 * builds the proxy definition and PipeReaxys under it.
	 */
	private static final Object LOG_PROPERTIES_MUTEX = new Object();
	private static final String APACHE_COMMONS_I_LOG_PROP_NAME = "org.apache.commons.logging.Log";
	/**
	 * Bridge class name written into the commons-logging property when logging is rerouted;
	 * releaseCommonsLogger compares against it to detect whether the property was changed by
	 * someone else after the claim.
	 */
	private static final String APACHE_COMMONS_LOG_TO_PLP = PipelinePilotRxCommsCommonsLoggingBridge.class.getCanonicalName();

	//component's UI params
	private static final String CFG_API_URL = "Reaxys API URL";
	private static final String CFG_API_KEY = "API Key";
	private static final String CFG_API_USER = "Username";
	private static final String CFG_API_PASS = "Password";
	private static final String CFG_API_TIMEOUT = "API connection timeout (ms)";

	private static final String CFG_ENABLE_HTTPCLIENT_LOG = "Enable connection debug messages";

	static final String CFG_PROXY_MODE = "Proxy Server settings";
	static final String CFG_PROXY_MODE_INHERITED = "PLP Server Proxy settings (doesn't support Proxy Authentication)";
	static final String CFG_PROXY_MODE_INTERNAL = "Specified Proxy Server";
	static final String CFG_PROXY_MODE_DIRECT = "Direct Reaxys network connection";
	static final String CFG_PROXY_URL = "Proxy Server URL";
	static final String CFG_PROXY_USER = "Proxy Username";
	static final String CFG_PROXY_PASS = "Proxy Password";

	private static final String CFG_MAX_RESULT_PER_QUERY = "Maximum Number of Results per Query Value";
	private static final String CFG_QUERY_RESTRICT = "Query Restriction";

	private static final String CFG_INPUT_TYPE = "Input Data Type";
	private static final String CFG_OUTPUT_TYPE = "Output Data";

	private static final String CFG_ORDER_TYPE = "Order by";
	private static final String CFG_ORDER_DIRECTION = "Order Direction";

	/**
	 * True only between a successful claim in rerouteCommonsLogger and the next
	 * releaseCommonsLogger, so at most one claim is active at a time; presetLogger holds the
	 * property value found at claim time, or null.
	 */
	private static boolean logClaimed = false;
	private static String presetLogger = null;

	private ReaxysConfiguration config = null;

	private PipeReaxys pipeRx = null;

	private PlpComponentOutputFormat outputFormat = null;
	private String inputDataColumn = null;
	/**
	 * Created fresh in onInitialize; onProcess passes its value to getAPIErrors and then advances
	 * it by the number of entries returned, so it counts the API error entries this instance has
	 * handled across all records.
	 */
	private AtomicInteger pipeErrorCounter = null;

	public ReaxysComponent() {
	}

	@Override
	public void onFinalize(Context context) throws Exception {
		// Closes the session at most once and nulls every field, so a later onProcess fails its
		// initialization check instead of reusing a closed session.
		Context.debugMessage(String.format("Reaxys Component [%s] finishes job", Integer.toHexString(hashCode())));
		if (pipeRx != null) {
			pipeRx.session_close();
			pipeRx = null;
		}
		this.config = null;
		outputFormat = null;
		inputDataColumn = null;
		pipeErrorCounter = null;
	}

	@Override
	public State onInitialize(Context context) throws Exception {
		Context.debugMessage(String.format("Reaxys Component [%s] initializes", Integer.toHexString(hashCode())));
		PropertyCollection paramCollector = context.getComponentParameters();

		// Throws IllegalStateException for an unknown context, which aborts initialization before
		// any logger or session is set up.
		config = resolveReaxysComponentConfiguration(paramCollector);
		Context.debugMessage(String.format("Reaxys Component [%s] will query \"%s\"", Integer.toHexString(hashCode()), config.GetContext()));

		pipeErrorCounter = new AtomicInteger(0);

		// Resolved before the proxy definition because PipelinePilotProxyDefinition reads its
		// proxy settings from these parameters.
		ReaxysParameters pipeParams = resolveReaxysParameters(paramCollector, config);
		outputFormat = new PlpComponentOutputFormat(config, paramCollector);
		inputDataColumn = GetStringValue(paramCollector, "Input Data Column");

		//optionally route commons-logging debug output of the Reaxys API communication to Pilot
		rerouteCommonsLogger(paramCollector);
		//synch block for mutually exclusive enabling/disabling diagnostic logging
		// across instances of the component
		synchronized (LOG_PROPERTIES_MUTEX) {
			// An IllegalArgumentException from the proxy definition ends the component here: a
			// warning is issued, the logger claim is released and DoneProcessingData is returned,
			// leaving pipeRx null.
			ProxyDefinition proxyDef;
			try {
				proxyDef = new PipelinePilotProxyDefinition(context, pipeParams);
				if (proxyDef.getProxyHost() != null) {
					// Logged only when a proxy host was resolved; " Authenticated;" is appended
					// when a credentials provider is present.
					Context.debugMessage(String.format("Reaxys Component [%s] detected Proxy settings - host: %s;%s", Integer.toHexString(hashCode()), proxyDef.getProxyHost().toURI(),
							proxyDef.getCredentialsProvider() == null ? "" : " Authenticated;"));
				}
			} catch (IllegalArgumentException iae) {
				Context.debugMessage(String.format("Reaxys Component [%s] couldn't establish connection with specified Proxy settings: %s", Integer.toHexString(hashCode()), iae.getMessage()));
				Context.warn(String.format("Reaxys Component [%s] couldn't establish connection with specified Proxy settings: %s", Integer.toHexString(hashCode()), iae.getMessage()));
				// Without this release the static claim would stay set and the bridge logger would
				// remain installed after this early return.
				releaseCommonsLogger();
				//stops the component's execution
				return Component.State.DoneProcessingData;
			}

			pipeRx = new PipeReaxys(proxyDef, pipeParams);
		}
		// On success the logger is restored only after PipeReaxys is built, so debug output produced
		// during construction goes to Pilot.
		releaseCommonsLogger();

		return Component.State.ReadyForInputData;
	}

	private ReaxysConfiguration resolveReaxysComponentConfiguration(PropertyCollection paramCollector) {
		// Selects the XML configuration for the chosen context, e.g. "dpitems" loads
		// configuration_bioactivities.xml; a null context makes the string switch throw
		// NullPointerException.
		String querySelected = paramCollector.findString("context");
		switch (querySelected) {
			case "substances":
				return new ReaxysConfiguration("configuration_substances.xml", querySelected);
			case "reactions":
				return new ReaxysConfiguration("configuration_reactions.xml", querySelected);
			case "citations":
				return new ReaxysConfiguration("configuration_citations.xml", querySelected);
			case "dpitems":
				return new ReaxysConfiguration("configuration_bioactivities.xml", querySelected);
			default:
				throw new IllegalStateException("Invalid internal component configuration: context - " + querySelected);
		}
	}

	@Override
	public State onProcess(Context context, DataRecord dataRecord) throws Exception {
		// Catches records arriving after a failed initialization or after onFinalize.
		if (config == null || pipeRx == null) {
			throw new IllegalStateException(String.format("Reaxys component [%s] hasn't been initialized properly", Integer.toHexString(hashCode())));
		}

		PropertyCollection inputProperties = dataRecord.getProperties();

		// The query text comes from the record column named by the "Input Data Column" parameter;
		// null, empty or whitespace-only text routes the record to the fail port without
		// contacting the API.
		String fullQuery = GetStringValue(inputProperties, inputDataColumn);
		if (StringUtils.isBlank(fullQuery)) {
			Context.debugMessage(String.format("Reaxys component [%s] received empty input query. Skipping", Integer.toHexString(hashCode())));
			dataRecord.routeTo(DataRecord.Route.FailPort);
			return Component.State.ReadyForInputData;
		}

		Context.debugMessage(String.format("Reaxys component [%s] processes query \"%s\"", Integer.toHexString(hashCode()), fullQuery));

		// Each record submits exactly one query, then the loop drains its output batch by batch
		// until PipeReaxys reports the output finished.
		pipeRx.offerQueries(Collections.singletonList(fullQuery));
		int hits_retrieved = 0;
		while (!pipeRx.isOutputFinished()) {
			List<Map<String, String>> propsToRead = pipeRx.pipeLookup();
			hits_retrieved += propsToRead.size();

			//gather all errors first and then update ErrorCounter
			List<Map<String, String>> apiErrors = pipeRx.getAPIErrors(pipeErrorCounter.get());
			pipeErrorCounter.addAndGet(apiErrors.size());
			logErrors(dataRecord, apiErrors);

			outputResults(inputProperties, propsToRead);
		}

		// Zero hits routes to the fail port; a record with hits can also end there, because
		// logErrors routes it on any ERROR entry.
		if (hits_retrieved == 0) {
			Context.debugMessage(String.format("Reaxys component [%s] got empty results for query \"%s\". Routing run to fail port", Integer.toHexString(hashCode()), fullQuery));
			dataRecord.routeTo(DataRecord.Route.FailPort);
		} else {
			Context.debugMessage(String.format("Reaxys component [%s] delivered %d entries for query \"%s\"", Integer.toHexString(hashCode()), hits_retrieved, fullQuery));
		}

		return Component.State.ReadyForInputData;
	}

	//no filtering scheme on harvesting result's fields
	private static ReaxysParameters resolveReaxysParameters(PropertyCollection paramCollector, ReaxysConfiguration config) {
		// Arguments are positional and must follow the ReaxysParameters constructor order; the
		// order direction is translated to its internal name, and the empty list means no result
		// fields are filtered.
		return new ReaxysParameters(
				GetStringValue(paramCollector, CFG_API_URL),
				GetStringValue(paramCollector, CFG_API_KEY),
				GetStringValue(paramCollector, CFG_API_USER),
				GetStringValue(paramCollector, CFG_API_PASS),
				GetIntegerValue(paramCollector, CFG_MAX_RESULT_PER_QUERY),
				GetStringValue(paramCollector, CFG_INPUT_TYPE),
				GetStringValue(paramCollector, CFG_OUTPUT_TYPE),
				config,
				new ArrayList<String>(), //no filtering fields
				config.GetContext(),
				GetStringValue(paramCollector, CFG_ORDER_TYPE),
				config.GetSortingOrderInternalName(GetStringValue(paramCollector, CFG_ORDER_DIRECTION)),
				GetStringValue(paramCollector, CFG_QUERY_RESTRICT),
				GetStructureSearchOptions(paramCollector, config),
				GetIntegerValue(paramCollector, CFG_API_TIMEOUT));
	}

	private void outputResults(PropertyCollection inputPropertyCollection, List<Map<String, String>> propsRead) {
		// For each hit, the ID column is written first and then every display column; a missing
		// key yields "" so each column gets exactly one value per hit. For example, three hits
		// leave three values in every column, aligned by position. Values accumulate across all
		// batches of the record and follow any values already present under the same name.
		for (Map<String, String> nextHitProps : propsRead) {
			//add ID (duplicated column)
			AddOrUpdateProperty(inputPropertyCollection,
					outputFormat.getFullIdDisplayColumnName(),
					new Value(nextHitProps.containsKey(outputFormat.getIdInternalName()) ? nextHitProps.get(outputFormat.getIdInternalName()) : ""));
			//harvest all columns
			for (Map.Entry<String, String> column : outputFormat.getPropertiesDisplayToInternalEquiv().entrySet()) {
				AddOrUpdateProperty(inputPropertyCollection,
						column.getKey(),
						new Value(nextHitProps.containsKey(column.getValue()) ? nextHitProps.get(column.getValue()) : ""));
			}
		}
	}

	//NOTE - list of props reports errors, warnings and debug messages.
	// Iterate through all of those items and process them accordingly.
	// Executed BEFORE results of hits are harvested.
	private void logErrors(DataRecord dataRecord, List<Map<String, String>> apiErrors) {
		//error reporting
		PropertyCollection propertyCollection = dataRecord.getProperties();
		// An entry may carry several keys. ERROR routes to the fail port and stores the message,
		// and WARNING stores its message without rerouting. DEBUG and RETRIEVAL are only emitted
		// as messages. Repeated errors or warnings append further values to the same property.
		for (Map<String, String> errorEntry : apiErrors) {
			if (errorEntry.containsKey("ERROR")) {
				Context.debugMessage("Pipe Reaxys internal error message: " + errorEntry.get("ERROR"));
				dataRecord.routeTo(DataRecord.Route.FailPort);
				AddOrUpdateProperty(propertyCollection, "Pipe Reaxys internal error message", new Value(errorEntry.get("ERROR")));
				Context.warn("Pipe Reaxys internal error message: " + errorEntry.get("ERROR"));
			}
			if (errorEntry.containsKey("WARNING")) {
				Context.debugMessage("Pipe Reaxys internal warning message: " + errorEntry.get("WARNING"));
				AddOrUpdateProperty(propertyCollection, "Pipe Reaxys internal warning message", new Value(errorEntry.get("WARNING")));
				Context.warn("Pipe Reaxys internal warning message: " + errorEntry.get("WARNING"));
			}
			if (errorEntry.containsKey("DEBUG")) {
				Context.debugMessage("Pipe Reaxys internal debug message containing the XML server response: " + errorEntry.get("DEBUG"));
				Context.warn("Pipe Reaxys internal debug message containing the XML server response: " + errorEntry.get("DEBUG"));
			}
			if (errorEntry.containsKey("RETRIEVAL")) {
				Context.debugMessage("Pipe Reaxys internal debug message containing the XML server response during hit(s) retrieval: " + errorEntry.get("RETRIEVAL"));
				Context.warn("Pipe Reaxys internal debug message containing the XML server response during hit(s) retrieval: " + errorEntry.get("RETRIEVAL"));
			}

		}
	}
////////////////////////////////////////////////////////////////////////////////
//Helper methods for extracting Pilot parameters and store back search/fetch results/status messages

	static String GetStringValue(PropertyCollection paramCollector, String propertyName) {
		return paramCollector.getString(propertyName);
	}

	static int GetIntegerValue(PropertyCollection paramCollector, String propertyName) {
		return paramCollector.getInteger(propertyName);
	}

	static List<String> GetStringValues(PropertyCollection paramCollector, String propertyName) {
		// Copied into an ArrayList because Arrays.asList is fixed-size and callers add and remove
		// items.
		return new ArrayList<>(Arrays.asList(paramCollector.getByName(propertyName).getValue().getStringArray()));
	}

	//builds the full list of structure search options depending on context of the query
	private static List<String> GetStructureSearchOptions(PropertyCollection paramCollector, ReaxysConfiguration config) {
		// Options depend on the query context: citations and unknown contexts get none, substances
		// and bioactivities add atom, fragment and ring ranges, and reactions add a role instead.
		switch (config.GetContext()) {
			case "citations":
				return new ArrayList<>();
			case "substances":
			case "dpitems": {
				ArrayList<String> structureOptions = new ArrayList<>();
				AddStructureOptionToList(paramCollector, config, "Search Type", structureOptions);
				AddStructureOptionToList(paramCollector, config, "Stereo Options", structureOptions);
				AddMiscellaneousOptionsToList(paramCollector, config, structureOptions);

				//a range is added only when both of its bounds are set (-1 means unset)
				int atomMin = GetIntegerValue(paramCollector, "Number of atoms min");
				int atomMax = GetIntegerValue(paramCollector, "Number of atoms max");
				// For example, min 5 and max 20 adds "atoms=5-20", while min 5 with max -1 adds
				// nothing.
				if (atomMin != -1 && atomMax != -1) {
					structureOptions.add("atoms=" + atomMin + "-" + atomMax);
				}
				int fragMin = GetIntegerValue(paramCollector, "Number of fragments min");
				int fragMax = GetIntegerValue(paramCollector, "Number of fragments max");
				if (fragMin != -1 && fragMax != -1) {
					structureOptions.add("fragments=" + fragMin + "-" + fragMax);
				}
				int cyclMin = GetIntegerValue(paramCollector, "Number of ring closures min");
				int cyclMax = GetIntegerValue(paramCollector, "Number of ring closures max");
				if (cyclMin != -1 && cyclMax != -1) {
					structureOptions.add("rings=" + cyclMin + "-" + cyclMax);
				}
				return structureOptions;
			}
			case "reactions": {
				ArrayList<String> structureOptions = new ArrayList<>();
				// Reactions take a Role option between search type and stereo options and have no
				// count ranges.
				AddStructureOptionToList(paramCollector, config, "Search Type", structureOptions);
				AddStructureOptionToList(paramCollector, config, "Role", structureOptions);
				AddStructureOptionToList(paramCollector, config, "Stereo Options", structureOptions);
				AddMiscellaneousOptionsToList(paramCollector, config, structureOptions);
				return structureOptions;
			}
			default:
				return new ArrayList<>();
		}
	}

	private static void AddStructureOptionToList(PropertyCollection paramCollector, ReaxysConfiguration config, String opType, List<String> listToAdd) {
		// An unrecognised opType leaves toAdd null, and an empty or null internal name is skipped,
		// so only resolved options reach the list.
		String toAdd = null;
		switch (opType) {
			case "Search Type":
				toAdd = config.GetStructureSearchTypeInternalName(GetStringValue(paramCollector, opType));
				break;
			case "Role":
				toAdd = config.GetStructureRoleInternalName(GetStringValue(paramCollector, opType));
				break;
			case "Stereo Options":
				toAdd = config.GetStructureStereoOptionInternalName(GetStringValue(paramCollector, opType));
				break;
		}
		if (!ReaxysConfiguration.IsStringNullOrEmpty(toAdd)) {
			listToAdd.add(toAdd);
		}
	}

	private static void AddMiscellaneousOptionsToList(PropertyCollection paramCollector, ReaxysConfiguration config, List<String> listToAdd) {
		//start with the options selected by default in the configuration
		if (config.GetSelectedByDefaultInternalMiscOptions().size() > 0) {
			// Defaults from the configuration go in first so that user selections can toggle them.
			listToAdd.addAll(config.GetSelectedByDefaultInternalMiscOptions());
		}

		List<String> selectedOptions = GetStringValues(paramCollector, "Miscellaneous Options");
		// Example: defaults [a, b] and user selections b and c give [a, c], because selecting b
		// removes the default.
		for (String opt : selectedOptions) {
			String internalName = config.GetInternalNameOfMiscOption(opt);
			if (listToAdd.contains(internalName)) {
				//selecting an option that is already present toggles it off
				listToAdd.remove(internalName);
				continue;
			}
			listToAdd.add(internalName);
		}
	}

	private void AddOrUpdateProperty(PropertyCollection propertyCollection, String columnName, Value columnValue) {
		// An existing property gains another value instead of being overwritten, which makes
		// result columns multi-valued; a new name is defined with this single value.
		if (propertyCollection.isDefined(columnName)) {
			propertyCollection.getByName(columnName).appendValue(columnValue);
		} else {
			propertyCollection.define(columnName, columnValue);
		}
	}

	private void rerouteCommonsLogger(PropertyCollection uiCfgProps) {
		boolean logEnabled = false;
		//disabled unless set explicitly from advanced options
		if (uiCfgProps.isDefined(CFG_ENABLE_HTTPCLIENT_LOG)) {
			logEnabled = uiCfgProps.getBoolean(CFG_ENABLE_HTTPCLIENT_LOG);
		}
		if (logEnabled) {
			synchronized (LOG_PROPERTIES_MUTEX) {
				//claim the logger setup only if nobody claimed it before
				if (!logClaimed) {
					logClaimed = true;
					//preserve existing logger and re-set later
					presetLogger = System.getProperty(APACHE_COMMONS_I_LOG_PROP_NAME);
					if (StringUtils.isNotBlank(presetLogger)) {
						Context.debugMessage(new StringBuilder()
								.append("[WARN] Reaxys components re-claims existing logger setup [")
								.append(presetLogger)
								.append("] to provide communications debug info. ")
								.append("This will be rolled-back after Reaxys component is recycled.")
								.toString());
					}
					// LogFactory.releaseAll discards cached factories so loggers obtained
					// afterwards are created through the bridge named in the property.
					System.setProperty(APACHE_COMMONS_I_LOG_PROP_NAME, APACHE_COMMONS_LOG_TO_PLP);
					LogFactory.releaseAll();
				}
			}
		}
	}

	private void releaseCommonsLogger() {
		// logClaimed is static, so a call from any instance releases a claim made by another
		// instance.
		synchronized (LOG_PROPERTIES_MUTEX) {
			//restore only if the logger setup was claimed and nobody changed it in-between
			if (logClaimed) {
				logClaimed = false;
				String logger4Validation = System.getProperty(APACHE_COMMONS_I_LOG_PROP_NAME);
				// The property is restored only if it still names the bridge; if it was changed
				// after the claim, the property is left as it is.
				if (APACHE_COMMONS_LOG_TO_PLP.equals(logger4Validation)) {
					//restore property
					if (StringUtils.isNotBlank(presetLogger)) {
						Context.debugMessage("[WARN] Reaxys components are restoring former logger setup to [" + presetLogger + "]");
						System.setProperty(APACHE_COMMONS_I_LOG_PROP_NAME, presetLogger);
					} else {
						// With no previous logger the property is set to NoOpLog rather than
						// cleared, so commons-logging output is suppressed afterwards.
						System.setProperty(APACHE_COMMONS_I_LOG_PROP_NAME, "org.apache.commons.logging.impl.NoOpLog");
					}
					presetLogger = null;
					// Drops cached factories again so new loggers pick up the restored setting.
					LogFactory.releaseAll();
				}
			}
		}
	}

	/**
	 * Output layout resolved once per initialization from the configuration and the "Output Data"
	 * parameter: the internal ID key, its display column names, and an ordered map from display
	 * column to internal hit key that fixes the column order outputResults writes.
	 */
	private class PlpComponentOutputFormat {

		private final String idInternalName;
		private final String idDisplayColumnName;
		private final String fullIdDisplayColumnName;
		private final LinkedHashMap<String, String> propertiesDisplayToInternalEquiv;

		public PlpComponentOutputFormat(ReaxysConfiguration reaxConfig, PropertyCollection paramCollector) {
			//initialize basic single-time use properties
			idDisplayColumnName = reaxConfig.GetContextIdentificationDisplayColumnName(reaxConfig.GetContext());
			idInternalName = reaxConfig.GetContextIdentificationInternalName(reaxConfig.GetContext());
			String uiOutTemplate = GetStringValue(paramCollector, "Output Data");
			// The map returned by the configuration is kept as given; its iteration order sets the
			// order in which result columns are written.
			propertiesDisplayToInternalEquiv = reaxConfig.GetDisplayPropertyNamesToInternalNameEquivalenceOfOneFact(
					uiOutTemplate,
					reaxConfig.GetPropertiesOfAFactToDisplay(uiOutTemplate)
			);
			// The ID column written for each hit is the display name prefixed with "Instance
			// identifier: ", e.g. a display name X becomes "Instance identifier: X".
			fullIdDisplayColumnName = "Instance identifier: " + idDisplayColumnName;
		}

		public String getIdInternalName() {
			return idInternalName;
		}

		public String getIdDisplayColumnName() {
			return idDisplayColumnName;
		}

		public String getFullIdDisplayColumnName() {
			return fullIdDisplayColumnName;
		}

		public LinkedHashMap<String, String> getPropertiesDisplayToInternalEquiv() {
			return propertiesDisplayToInternalEquiv;
		}
	}
}
