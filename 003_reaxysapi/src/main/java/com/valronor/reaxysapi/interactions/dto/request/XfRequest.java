/*
 * Models the request element of an outgoing document: its attributes, an optional statement,
 * select and cluster lists, and a set of clause nodes. toXml asks the statement and the from
 * clause to render themselves and builds the rest through the shared helpers in XfRoot, so every
 * value is escaped and blank values are left out. The result is an empty builder when nothing is
 * set, which makes the root write <xf></xf> rather than an empty request element.
 */
package com.valronor.reaxysapi.interactions.dto.request;

import java.util.List;

public class XfRequest {
	
	private XfStatement statement;
	
	/*
	 * request block attributes
	 */
	private String sessionId;
	private String caller;
	private String commandid;
	private String priority;
	/**
	 * Boxed so that null leaves the attribute out; a set value is written as "true" or "false".
	 */
	private Boolean toHistory;
	private String breadcrumb;
	private String orgin;
	
	/*
	 * request block nodes
	 */
	private List<String> selectItems;
	private List<String> clusterList;
	private String into;
	/**
	 * Rendered by XfFrom itself, which may produce nothing even when this field is set.
	 */
	private XfFrom from;
	private String where;
	private String groupBy;
	private String orderBy;
	private String options;
	private String alert;
		
	public XfStatement getStatement() {
		return statement;
	}

	public void setStatement(final XfStatement statement) {
		this.statement = statement;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(final String sessionId) {
		this.sessionId = sessionId;
	}

	public String getCaller() {
		return caller;
	}

	public void setCaller(final String caller) {
		this.caller = caller;
	}

	public String getCommandid() {
		return commandid;
	}

	public void setCommandid(final String commandid) {
		this.commandid = commandid;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(final String priority) {
		this.priority = priority;
	}

	public Boolean getToHistory() {
		return toHistory;
	}

	public void setToHistory(final Boolean toHistory) {
		this.toHistory = toHistory;
	}

	public String getBreadcrumb() {
		return breadcrumb;
	}

	public void setBreadcrumb(final String breadcrumb) {
		this.breadcrumb = breadcrumb;
	}

	public String getOrgin() {
		return orgin;
	}

	public void setOrgin(final String orgin) {
		this.orgin = orgin;
	}

	public List<String> getSelectItems() {
		return selectItems;
	}

	public void setSelectItems(final List<String> selectItems) {
		this.selectItems = selectItems;
	}

	public List<String> getClusterList() {
		return clusterList;
	}

	public void setClusterList(final List<String> clusterList) {
		this.clusterList = clusterList;
	}

	public String getInto() {
		return into;
	}

	public void setInto(final String into) {
		this.into = into;
	}

	public XfFrom getFrom() {
		return from;
	}

	public void setFrom(final XfFrom from) {
		this.from = from;
	}

	public String getWhere() {
		return where;
	}

	public void setWhere(final String where) {
		this.where = where;
	}

	public String getGroupBy() {
		return groupBy;
	}

	public void setGroupBy(final String groupBy) {
		this.groupBy = groupBy;
	}

	public String getOrderBy() {
		return orderBy;
	}

	public void setOrderBy(final String orderBy) {
		this.orderBy = orderBy;
	}

	public String getOptions() {
		return options;
	}

	public void setOptions(final String options) {
		this.options = options;
	}

	public String getAlert() {
		return alert;
	}

	public void setAlert(final String alert) {
		this.alert = alert;
	}

	/**
	 * Package-private because XfRoot is its caller. Attributes and child content are built in
	 * separate buffers first, so the method can decide at the end between an empty result, a
	 * self-closing tag and a full element. Child order is fixed: statement, select list, cluster
	 * list, into, from, where, group by, order by, options, alert.
	 */
	StringBuilder toXml() {
		final StringBuilder requestAttributes = new StringBuilder(400);
		XfRoot.appendAsAttribute(requestAttributes, "sessionid", sessionId);
		XfRoot.appendAsAttribute(requestAttributes, "caller", caller);
		XfRoot.appendAsAttribute(requestAttributes, "commandid", commandid);
		XfRoot.appendAsAttribute(requestAttributes, "priority", priority);
		XfRoot.appendAsAttribute(requestAttributes, "to_history", toHistory == null ? null : toHistory.toString());
		XfRoot.appendAsAttribute(requestAttributes, "breadcrumb", breadcrumb);
		XfRoot.appendAsAttribute(requestAttributes, "orgin", orgin);
		
		final StringBuilder requestBlock = new StringBuilder(400);
		if (statement != null) {
			requestBlock.append(statement.toXml());
		}
		
		// A null or empty list writes no wrapper, but blank items are skipped one by one, so a
		// list holding only blank items still yields an empty select_list element.
		if (selectItems != null && !selectItems.isEmpty()) {
			requestBlock.append("<select_list>");
			for (final String si : selectItems) {
				XfRoot.appendAsNode(requestBlock, "select_item", si);
			}
			requestBlock.append("</select_list>");
		}
		
		if (clusterList != null && !clusterList.isEmpty()) {
			requestBlock.append("<cluster_list>");
			for (final String ci : clusterList) {
				XfRoot.appendAsNode(requestBlock, "cluster_item", ci);
			}
			requestBlock.append("</cluster_list>");
		}
		
		// Each clause node is skipped when its text is blank.
		XfRoot.appendAsNode(requestBlock, "into_clause", into);
		if (from != null) {
			requestBlock.append(from.toXml());
		}
		XfRoot.appendAsNode(requestBlock, "where_clause", where);
		XfRoot.appendAsNode(requestBlock, "group_by_clause", groupBy);
		XfRoot.appendAsNode(requestBlock, "order_by_clause", orderBy);
		XfRoot.appendAsNode(requestBlock, "options", options);
		XfRoot.appendAsNode(requestBlock, "alert", alert);
		
		// With neither attributes nor children, nothing is written at all, so <request/> is never
		// produced this way.
		if (requestAttributes.length() == 0 && requestBlock.length() == 0) {
			return new StringBuilder(0);
		}
		
		final StringBuilder result = new StringBuilder(400);
		result.append("<request").append(requestAttributes);
		if (requestBlock.length() > 0) {
			result.append('>')
			.append(requestBlock)
			.append("</request>");
		} else {
			result.append("/>");
		}
		return result;
	}

}
