/*
 * Lists the statement commands and their lower-case wire values, with a reverse lookup from text
 * to constant built once at class initialisation.
 */
package com.valronor.reaxysapi.interactions.dto.request;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public enum RequestCommand {
	
	CONNECT("connect"),
	DISCONNECT("disconnect"),
	RECONNECT("reconnect"),
	CANCEL("cancel"),
	PROGRESS("progress"),
	SAVE("save"),
	DELETE("delete"),
	EXPAND("expand"),
	SELECT("select"),
	;

	private final String commandValue;
	/**
	 * Filled after the constants exist and keyed by command value.
	 */
	private final static Map<String, RequestCommand> PARSE_MAP = createParsingMap();
	
	private RequestCommand(final String commandValue) {
		this.commandValue = commandValue;
	}

	private static Map<String, RequestCommand> createParsingMap() {
		final Map<String, RequestCommand> result = new HashMap<>();
		for (final RequestCommand command : values()) {
			result.put(command.getCommandValue(), command);
		}
		return result;
	}
	
	/**
	 * Case-insensitive: "CONNECT" is lower-cased to "connect" and yields CONNECT; null or unknown
	 * text yields null.
	 */
	public static RequestCommand parse(final String value) {
		return PARSE_MAP.get(StringUtils.lowerCase(value));
	}

	public String toValue() {
		return getCommandValue();
	}

	public String getCommandValue() {
		return commandValue;
	}



}
