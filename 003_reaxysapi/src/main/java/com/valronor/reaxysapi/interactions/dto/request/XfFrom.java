/*
 * Holds the attributes and text of a from clause and renders them as a from_clause element inside
 * a request. Only non-blank parts are written, and each one is escaped.
 */
package com.valronor.reaxysapi.interactions.dto.request;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

public class XfFrom {
	private String dbname;
	private String firstItem;
	private String lastItem;
	private String context;
	private String resultname;
	private String grouplist;
	
	private String value;

	public String getDbname() {
		return dbname;
	}

	public void setDbname(final String dbname) {
		this.dbname = dbname;
	}

	public String getFirstItem() {
		return firstItem;
	}

	public void setFirstItem(final String firstItem) {
		this.firstItem = firstItem;
	}

	public String getLastItem() {
		return lastItem;
	}

	public void setLastItem(final String lastItem) {
		this.lastItem = lastItem;
	}

	public String getContext() {
		return context;
	}

	public void setContext(final String context) {
		this.context = context;
	}

	public String getResultname() {
		return resultname;
	}

	public void setResultname(final String resultname) {
		this.resultname = resultname;
	}

	public String getGrouplist() {
		return grouplist;
	}

	public void setGrouplist(final String grouplist) {
		this.grouplist = grouplist;
	}

	public String getValue() {
		return value;
	}

	public void setValue(final String value) {
		this.value = value;
	}

	/**
	 * Each attribute is added only when it is non-blank, in a fixed order. If no attribute and no
	 * text remain, the method returns an empty builder so the enclosing request appends nothing.
	 * With attributes but blank text, the element closes itself. For example, dbname "X" and value
	 * "a<b" give <from_clause dbname="X">a&lt;b</from_clause>.
	 */
	public StringBuilder toXml() {
		final StringBuilder attributes = new StringBuilder(400);
		XfRoot.appendAsAttribute(attributes, "dbname", dbname);
		XfRoot.appendAsAttribute(attributes, "first_item", firstItem);
		XfRoot.appendAsAttribute(attributes, "last_item", lastItem);
		XfRoot.appendAsAttribute(attributes, "context", context);
		XfRoot.appendAsAttribute(attributes, "resultname", resultname);
		XfRoot.appendAsAttribute(attributes, "grouplist", grouplist);
		if (attributes.length() == 0 && StringUtils.isBlank(value)) {
			return new StringBuilder(0);
		}
		final StringBuilder result = new StringBuilder(400);
		result.append("<from_clause").append(attributes);
		// Blank text, not only null, selects the self-closing form, so whitespace-only text is
		// never written.
		if (StringUtils.isBlank(value)) {
			result.append("/>");
		} else {
			result.append('>').append(StringEscapeUtils.escapeXml10(value)).append("</from_clause>");
		}
		return result;
	}

}
