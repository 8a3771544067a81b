package com.valronor.reaxysapi.interactions;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.stream.XMLResolver;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * HTML entity names that API responses may carry.
 */
public final class HTMLEntities {

    private HTMLEntities() {
    }

    /**
     * Resolves an entity reference by its HTML 4 name (for example "nbsp") to the character it
     * stands for; a name that HTML does not define resolves to no text.
     */
    public static class RxXmlEntitiesResolver implements XMLResolver {

        @Override
        public Object resolveEntity(String publicID, String systemID, String baseURI, String namespace) {
            String name = systemID != null ? systemID : publicID;
            String text = "";
            if (name != null) {
                String reference = "&" + name + ";";
                String resolved = StringEscapeUtils.unescapeHtml4(reference);
                text = reference.equals(resolved) ? "" : resolved;
            }
            return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
