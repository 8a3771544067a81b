// Database API stand-in (stubs/rxapi): the records of its data file, their fields and their links.
package standin.rxapi;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.openscience.cdk.interfaces.IAtomContainer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The data file holds one list per context (substances, reactions, citations, dpitems). Each record
 * is stored as it is sent as a hit: the core fact first, with the ID field first in it, then the
 * other facts. Elements whose name holds a "." are fields. A fact with {@code repeat="n"} stands n
 * times.
 */
final class RxData {

    /** What the protocol fixes per context: hit element, core fact, ID field, counter select item. */
    enum Kind {
        SUBSTANCES("substances", "substance", "IDE", "IDE.XRN", "FA"),
        REACTIONS("reactions", "reaction", "RX", "RX.ID", "RA"),
        CITATIONS("citations", "citation", "CNR", "CNR.CNR", "CA"),
        DPITEMS("dpitems", "dpitem", "DAT", "DAT.ID", null);

        final String context, hit, coreFact, idField, counterItem;

        Kind(String context, String hit, String coreFact, String idField, String counterItem) {
            this.context = context;
            this.hit = hit;
            this.coreFact = coreFact;
            this.idField = idField;
            this.counterItem = counterItem;
        }

        static Kind of(String context) {
            for (Kind k : values()) {
                if (k.context.equals(context)) {
                    return k;
                }
            }
            return null;
        }
    }

    static final class Rec {
        final Element element;
        final String id;
        /** Every field of the record (at any depth) with its values in document order. */
        final Map<String, List<String>> fields = new LinkedHashMap<>();
        /** The substance's structure (substances only). */
        IAtomContainer structure;

        Rec(Element element, String id) {
            this.element = element;
            this.id = id;
        }

        List<String> values(String field) {
            return fields.getOrDefault(field, Collections.emptyList());
        }

        /** The instances of a fact: the record's child elements of that name. */
        List<Element> facts(String fact) {
            List<Element> result = new ArrayList<>();
            for (Element e : children(element)) {
                if (e.getTagName().equals(fact)) {
                    result.add(e);
                }
            }
            return result;
        }
    }

    final Map<Kind, List<Rec>> records = new HashMap<>();
    /** Field names known per context, for checking where and order-by clauses. */
    final Map<Kind, Set<String>> fieldNames = new HashMap<>();

    static RxData load(InputStream in) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
        Document doc = f.newDocumentBuilder().parse(in);
        RxData data = new RxData();
        for (Kind kind : Kind.values()) {
            List<Rec> list = new ArrayList<>();
            Set<String> names = new LinkedHashSet<>();
            Node lists = doc.getDocumentElement().getElementsByTagName(kind.context).item(0);
            if (lists != null) {
                for (Element e : children((Element) lists)) {
                    for (Element fact : children(e)) {
                        for (int n = fact.hasAttribute("repeat") ? Integer.parseInt(fact.getAttribute("repeat")) : 1; n > 1; n--) {
                            e.insertBefore(fact.cloneNode(true), fact.getNextSibling());
                        }
                    }
                    List<Element> facts = children(e);
                    List<Element> core = facts.isEmpty() ? Collections.emptyList() : children(facts.get(0));
                    if (core.isEmpty() || !facts.get(0).getTagName().equals(kind.coreFact)
                            || !core.get(0).getTagName().equals(kind.idField)) {
                        throw new IllegalArgumentException("data file: a " + kind.hit + " must start with "
                                + kind.coreFact + "/" + kind.idField);
                    }
                    Rec rec = new Rec(e, core.get(0).getTextContent().trim());
                    collectFields(e, rec.fields);
                    names.addAll(rec.fields.keySet());
                    if (kind == Kind.SUBSTANCES && !rec.values("YY.STR").isEmpty()) {
                        rec.structure = RxChemistry.parse(rec.values("YY.STR").get(0));
                    }
                    list.add(rec);
                }
            }
            data.records.put(kind, list);
            data.fieldNames.put(kind, names);
        }
        return data;
    }

    static List<Element> children(Element parent) {
        List<Element> result = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                result.add((Element) n);
            }
        }
        return result;
    }

    private static void collectFields(Element parent, Map<String, List<String>> fields) {
        for (Element e : children(parent)) {
            if (e.getTagName().contains(".")) {
                fields.computeIfAbsent(e.getTagName(), k -> new ArrayList<>()).add(e.getTextContent().trim());
            } else {
                collectFields(e, fields);
            }
        }
    }
}
