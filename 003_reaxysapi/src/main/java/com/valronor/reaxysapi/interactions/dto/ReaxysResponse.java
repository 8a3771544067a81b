/*
 * Collects the pieces of one parsed response: request and status text, session details, result-set
 * details, a list of fact counters and per-context entity lists. A reader fills it through
 * applyActionToString, passing a StringAction that names which field to set or which list to
 * extend, so the parsing code needs no knowledge of individual setters. Scalar fields keep the
 * last value written, and the two collections only grow. The debug readout sits outside that path
 * and is reachable only through its own setter.
 */
package com.valronor.reaxysapi.interactions.dto;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ReaxysResponse {
	
	private String request;
	private String status;
	private String message;
	
	private String sessionUsername;
	private String sessionId;
	private String sessionLicenseGroup;
	private String sessionSubject;
	private String sessionIpAddress;
	private String sessionEmail;
	private String sessionStartTime;
	private String sessionEndTime;
	
	
	private String resultSet;
	private String resultSize;
	private String resultContext;
	private String resultWhere;
	private String resultOrder;
	
	
	
	/**
	 * Created with the object and never replaced; its getter hands out this same list, so
	 * additions made through the getter land here.
	 */
	private final List<String> factCountersBlock = new ArrayList<>();
	/**
	 * Keyed by Context in enum order; a context gets a list only when its first entity arrives, so
	 * a lookup for an unseen context returns null.
	 */
	private final Map<Context, List<String>>  contextEntities = new EnumMap<>(Context.class);
	
	
	/**
	 * A null action does nothing. For every SET_ action the value is stored as given, null or
	 * blank included, and replaces any earlier value; the context argument is read only by
	 * ADD_CONTEXT_ENTITY.
	 */
	public void applyActionToString(final StringAction action, final String value, final Context context) {
		if (action == null) {
			return;
		}
		switch (action) {
		case SET_REQUEST:
			setRequest(value);
			break;
		case SET_STATUS:
			setStatus(value);
			break;
		case SET_MESSAGE:
			setMessage(value);
			break;
		case SET_RESULTSET:
			setResultSet(value);
			break;
		case SET_RESULTSIZE:
			setResultSize(value);
			break;
		case SET_RESULTCONTEXT:
			setResultContext(value);
			break;
		case SET_RESULTWHERE:
			setResultWhere(value);
			break;
		case SET_RESULTORDER:
			setResultOrder(value);
			break;
		case ADD_FACT_COUNTER:
			// Blank or null counters are dropped here, unlike entity values below.
			if (StringUtils.isNotBlank(value)) {
				getFactCountersBlock().add(value);
			}
			break;
		case SET_SESSION_USERNAME:
			setSessionUsername(value);
			break;
		case SET_SESSION_ID:
			setSessionId(value);
			break;
		case SET_SESSION_LICENSE_GROUP:
			setSessionLicenseGroup(value);
			break;
		case SET_SESSION_SUBJECT:
			setSessionSubject(value);
			break;
		case SET_SESSION_IP_ADDR:
			setSessionIpAddress(value);
			break;
		case SET_SESSION_EMAIL:
			setSessionEmail(value);
			break;
		case SET_SESSION_START_TIME:
			setSessionStartTime(value);
			break;
		case SET_SESSION_END_TIME:
			setSessionEndTime(value);
			break;
		case ADD_CONTEXT_ENTITY:
			// A null context discards the value. Otherwise the value is appended even when null or
			// blank, and duplicates are kept in call order: two calls with REACTIONS, first "a"
			// and then "b", leave REACTIONS mapped to [a, b].
			if (context != null) {
				List<String> entities = getContextEntities().get(context);
				if (entities == null) {
					entities = new ArrayList<>();
					getContextEntities().put(context, entities);
				}
				entities.add(value);
			}
			break;
		// No current constant reaches this branch; a constant added later without its own case
		// would be ignored here.
		default:
			break;
		}
	}
	
	/**
	 * Names each field or list that applyActionToString can write; each constant has exactly one
	 * case in that switch.
	 */
	public enum StringAction {
		SET_REQUEST,
		SET_STATUS,
		SET_MESSAGE,
		SET_RESULTSET,
		SET_RESULTSIZE,
		SET_RESULTCONTEXT,
		SET_RESULTWHERE,
		SET_RESULTORDER,
		ADD_FACT_COUNTER,
		SET_SESSION_USERNAME,
		SET_SESSION_ID,
		SET_SESSION_LICENSE_GROUP,
		SET_SESSION_SUBJECT,
		SET_SESSION_IP_ADDR,
		SET_SESSION_EMAIL,
		SET_SESSION_START_TIME,
		SET_SESSION_END_TIME,
		ADD_CONTEXT_ENTITY,
		;
	}

	public String getRequest() {
		return request;
	}

	public void setRequest(final String request) {
		this.request = request;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(final String status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(final String message) {
		this.message = message;
	}

	public String getSessionUsername() {
		return sessionUsername;
	}

	public void setSessionUsername(final String sessionUsername) {
		this.sessionUsername = sessionUsername;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(final String sessionId) {
		this.sessionId = sessionId;
	}

	public String getSessionEmail() {
		return sessionEmail;
	}

	public void setSessionEmail(final String sessionEmail) {
		this.sessionEmail = sessionEmail;
	}

	public String getSessionLicenseGroup() {
		return sessionLicenseGroup;
	}

	public void setSessionLicenseGroup(final String sessionLicenseGroup) {
		this.sessionLicenseGroup = sessionLicenseGroup;
	}

	public String getSessionSubject() {
		return sessionSubject;
	}

	public void setSessionSubject(final String sessionSubject) {
		this.sessionSubject = sessionSubject;
	}

	public String getSessionIpAddress() {
		return sessionIpAddress;
	}

	public void setSessionIpAddress(final String sessionIpAddress) {
		this.sessionIpAddress = sessionIpAddress;
	}

	public String getSessionStartTime() {
		return sessionStartTime;
	}

	public void setSessionStartTime(final String sessionStartTime) {
		this.sessionStartTime = sessionStartTime;
	}

	public String getSessionEndTime() {
		return sessionEndTime;
	}

	public void setSessionEndTime(final String sessionEndTime) {
		this.sessionEndTime = sessionEndTime;
	}

	public String getResultSet() {
		return resultSet;
	}

	public void setResultSet(final String resultSet) {
		this.resultSet = resultSet;
	}

	public String getResultSize() {
		return resultSize;
	}

	public void setResultSize(final String resultSize) {
		this.resultSize = resultSize;
	}

	public String getResultContext() {
		return resultContext;
	}

	public void setResultContext(final String resultContext) {
		this.resultContext = resultContext;
	}

	public String getResultWhere() {
		return resultWhere;
	}

	public void setResultWhere(final String resultWhere) {
		this.resultWhere = resultWhere;
	}

	public String getResultOrder() {
		return resultOrder;
	}

	public void setResultOrder(final String resultOrder) {
		this.resultOrder = resultOrder;
	}

	/**
	 * Returns the live map itself, so callers can read or change the entity lists directly.
	 */
	public Map<Context, List<String>> getContextEntities() {
		return contextEntities;
	}

	public List<String> getFactCountersBlock() {
		return factCountersBlock;
	}

	/**
	 * Not touched by applyActionToString; it holds whatever was last passed to setDebugReadout, or
	 * null.
	 */
	public String getDebugReadout() {
		return debugReadout;
	}

	public void setDebugReadout(final String debugReadout) {
		this.debugReadout = debugReadout;
	}

	private String debugReadout;
	
}
