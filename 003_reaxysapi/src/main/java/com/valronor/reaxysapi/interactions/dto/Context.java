/*
 * Maps each result context to four fixed strings (an alias, a registry-number field, a core fact
 * and a select item used on retrieval) and turns a case-insensitive alias back into its constant.
 */
package com.valronor.reaxysapi.interactions.dto;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public enum Context {

	SUBSTANCES("substances", "IDE.XRN", "IDE", "FA"),
	REACTIONS("reactions", "RX.ID", "RX", "RA"),
	DPITEMS("dpitems", "DAT.ID", "DAT", "DAT"),
	CITATIONS("citations", "CNR.CNR", "CNR", "CA"),
	;
	
	private final String alias;
	private final String registryNumberField;
	private final String coreFact;
	private final String selectItemOnRetrieval;
	
	/**
	 * Initialised after the constants, so values() is complete when the table is filled; the four
	 * aliases differ, so no entry overwrites another.
	 */
	private final static Map<String, Context> PARSE_MAP = createParsingMap();
	private Context(final String alias, final String registryNumberField, final String coreFact, final String selectItemOnRetrieval) {
		this.alias = alias;
		this.registryNumberField = registryNumberField;
		this.coreFact = coreFact;
		this.selectItemOnRetrieval = selectItemOnRetrieval;
	}
	
	private static Map<String, Context> createParsingMap() {
		final Map<String, Context> result = new HashMap<>();
		for (final Context val : values()) {
			result.put(val.getAlias(), val);
		}
		return result;
	}
	
	public String getAlias() {
		return alias;
	}

	public String getRegistryNumberField() {
		return registryNumberField;
	}
	
	public String getCoreFact() {
		return coreFact;
	}

	public String getSelectItemOnRetrieval() {
		return selectItemOnRetrieval;
	}

	/**
	 * Lower-cases the input before lookup, so "Reactions" becomes "reactions" and yields
	 * REACTIONS; an unknown alias or a null input yields null rather than an exception.
	 */
	public static Context parse(final String value) {
		return PARSE_MAP.get(StringUtils.lowerCase(value));
	}

		
}
