/*
 * Wraps an optional request in an xf document with a UTF-8 XML declaration. It also supplies the
 * attribute and node helpers that the other request classes use to write escaped, non-blank
 * values.
 */
package com.valronor.reaxysapi.interactions.dto.request;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

public class XfRoot {
	
	private XfRequest request;

	public XfRequest getRequest() {
		return request;
	}

	public void setRequest(final XfRequest request) {
		this.request = request;
	}

	public String toXml() {
		final StringBuilder result = new StringBuilder(400);
		result
			.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>")
			.append("<xf");
		if (request == null) {
			result.append("/>");
		} else {
			result.append('>')
				.append(request.toXml())
				.append("</xf>");
		}
		return result.toString();
	}
	
	/**
	 * Writes name="value" with a leading space so calls can be chained; escapeXml10 turns quotes
	 * into &quot;, so a value cannot end its own attribute early.
	 */
	static void appendAsAttribute(final StringBuilder dst, final String attributeName, final String attributeValue) {
		if (StringUtils.isNotBlank(attributeValue)) {
			dst.append(' ')
			.append(attributeName)
			.append("=\"")
			.append(StringEscapeUtils.escapeXml10(attributeValue))
			.append('\"');
		}
	}
	
	/**
	 * Blank content writes nothing, so an empty element such as <where_clause></where_clause> is
	 * never produced.
	 */
	static void appendAsNode(final StringBuilder dst, final String nodeName, final String nodeContent) {
		if (StringUtils.isNotBlank(nodeContent)) {
			dst.append('<')
				.append(nodeName)
				.append('>')
				.append(StringEscapeUtils.escapeXml10(nodeContent))
				.append("</")
				.append(nodeName)
				.append('>');
		}
	}

}
