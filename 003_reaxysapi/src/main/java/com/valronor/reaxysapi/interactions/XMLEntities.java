package com.valronor.reaxysapi.interactions;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * XML escaping of text written into the hit XML.
 */
public final class XMLEntities {

    private XMLEntities() {
    }

    /** Escapes the five XML entities and drops characters that XML 1.0 does not allow. */
    public static String escapeXml10(String text) {
        return StringEscapeUtils.escapeXml10(text);
    }
}
