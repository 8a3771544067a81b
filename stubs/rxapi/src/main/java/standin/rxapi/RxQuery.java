// Database API stand-in (stubs/rxapi): where and order-by clauses evaluated on the records of its data file.
package standin.rxapi;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.rxapi.RxData.Kind;
import standin.rxapi.RxData.Rec;

/**
 * Where clause: terms joined by {@code AND}; a term is
 * <ul>
 * <li>{@code FIELD op value} with op one of {@code = < > <= >=}; the value is a bare word or number, or
 * quoted values {@code 'v1';'v2'} (any of them; {@code ''} inside quotes is a quote, {@code \\} a
 * backslash); {@code =} on text ignores case and takes {@code *} and {@code ?} as wildcards; numbers
 * compare as numbers; a record matches when any value of its field does;</li>
 * <li>{@code FACT exists}: the record has an instance of the fact;</li>
 * <li>{@code structure('<SMILES or molfile>'[,'options'])}: see {@link RxChemistry}; reactions match
 * through their participants (by role), bioactivity data points through their substance.</li>
 * </ul>
 * Order by: {@code FIELD asc|desc}, on the field's first value, records without it last.
 */
final class RxQuery {

    private static final Pattern EXISTS = Pattern.compile("([A-Za-z0-9_]+)\\s+exists", Pattern.CASE_INSENSITIVE);
    private static final Pattern COMPARISON = Pattern.compile("([A-Za-z0-9_]+\\.[A-Za-z0-9_]+)\\s*(<=|>=|=|<|>)\\s*(.+)", Pattern.DOTALL);
    private static final Pattern ORDER = Pattern.compile("(\\S+)\\s+(asc|desc)", Pattern.CASE_INSENSITIVE);

    private RxQuery() {
    }

    static List<Rec> select(RxData data, Kind kind, String where) {
        List<Predicate<Rec>> terms = new ArrayList<>();
        for (String term : splitAnd(where)) {
            term = term.trim();
            Matcher m;
            if (term.regionMatches(true, 0, "structure(", 0, 10)) {
                terms.add(structure(data, kind, term));
            } else if ((m = EXISTS.matcher(term)).matches()) {
                String fact = m.group(1);
                terms.add(rec -> !rec.facts(fact).isEmpty());
            } else if ((m = COMPARISON.matcher(term)).matches()) {
                terms.add(comparison(data, kind, m.group(1), m.group(2), m.group(3).trim()));
            } else {
                throw new IllegalArgumentException("Syntax error in where_clause: " + term);
            }
        }
        List<Rec> hits = new ArrayList<>();
        for (Rec rec : data.records.get(kind)) {
            if (terms.stream().allMatch(t -> t.test(rec))) {
                hits.add(rec);
            }
        }
        return hits;
    }

    static void order(RxData data, Kind kind, List<Rec> hits, String orderBy) {
        Matcher m = ORDER.matcher(orderBy.trim());
        if (!m.matches() || !data.fieldNames.get(kind).contains(m.group(1))) {
            throw new IllegalArgumentException("Invalid order_by_clause: " + orderBy);
        }
        String field = m.group(1);
        boolean descending = m.group(2).equalsIgnoreCase("desc");
        hits.sort(Comparator.comparing((Rec rec) -> rec.values(field).isEmpty() ? null : rec.values(field).get(0),
                Comparator.nullsLast(descending ? (a, b) -> compare(b, a) : RxQuery::compare)));
    }

    private static Predicate<Rec> comparison(RxData data, Kind kind, String field, String op, String value) {
        if (!data.fieldNames.get(kind).contains(field)) {
            throw new IllegalArgumentException("Unknown field in where_clause: " + field);
        }
        List<String> wanted = values(value);
        return rec -> {
            for (String have : rec.values(field)) {
                for (String w : wanted) {
                    int c = compare(have, w);
                    boolean ok;
                    switch (op) {
                        case "=":
                            ok = isNumber(have) && isNumber(w) ? c == 0 : wildcard(w).matcher(have).matches();
                            break;
                        case "<":
                            ok = c < 0;
                            break;
                        case ">":
                            ok = c > 0;
                            break;
                        case "<=":
                            ok = c <= 0;
                            break;
                        default:
                            ok = c >= 0;
                            break;
                    }
                    if (ok) {
                        return true;
                    }
                }
            }
            return false;
        };
    }

    private static Predicate<Rec> structure(RxData data, Kind kind, String term) {
        if (kind == Kind.CITATIONS) {
            throw new IllegalArgumentException("Structure search is not offered in context citations");
        }
        int[] pos = {term.indexOf('(') + 1};
        String structure = quoted(term, pos);
        String options = "";
        if (term.charAt(pos[0]) == ',') {
            pos[0]++;
            options = quoted(term, pos);
        }
        if (!term.substring(pos[0]).trim().equals(")")) {
            throw new IllegalArgumentException("Syntax error in structure(): " + term);
        }
        RxChemistry.Search search = new RxChemistry.Search(structure, options);
        Set<String> found = new HashSet<>();
        for (Rec substance : data.records.get(Kind.SUBSTANCES)) {
            if (substance.structure != null && search.matches(substance.structure)) {
                found.add(substance.id);
            }
        }
        List<String> links = new ArrayList<>();
        switch (kind) {
            case SUBSTANCES:
                return rec -> found.contains(rec.id);
            case DPITEMS:
                links.add("DATIDS.XRN");
                break;
            default:
                if (search.role.isEmpty() || search.role.equals("starting_material")) {
                    links.add("RX.RXRN");
                }
                if (search.role.isEmpty() || search.role.equals("product")) {
                    links.add("RX.PXRN");
                }
                if (search.role.isEmpty() || search.role.equals("reagent_or_catalyst")) {
                    links.add("RXD.RGTXRN");
                    links.add("RXD.CATXRN");
                }
                break;
        }
        return rec -> links.stream().flatMap(link -> rec.values(link).stream()).anyMatch(found::contains);
    }

    /** Splits on " AND " outside quotes. */
    private static List<String> splitAnd(String where) {
        List<String> terms = new ArrayList<>();
        boolean quoted = false;
        int start = 0;
        for (int i = 0; i < where.length(); i++) {
            if (where.charAt(i) == '\'') {
                quoted = !quoted;
            } else if (!quoted && where.regionMatches(true, i, " AND ", 0, 5)) {
                terms.add(where.substring(start, i));
                start = i + 5;
                i += 4;
            }
        }
        terms.add(where.substring(start));
        return terms;
    }

    /** 'v1';'v2' or a bare value (v1;v2). */
    private static List<String> values(String text) {
        List<String> values = new ArrayList<>();
        if (!text.startsWith("'")) {
            for (String v : text.split(";")) {
                values.add(v.trim());
            }
            return values;
        }
        int[] pos = {0};
        while (true) {
            values.add(quoted(text, pos).replace("\\\\", "\\"));
            while (pos[0] < text.length() && text.charAt(pos[0]) == ' ') {
                pos[0]++;
            }
            if (pos[0] == text.length()) {
                return values;
            }
            if (text.charAt(pos[0]) != ';') {
                throw new IllegalArgumentException("Syntax error in where_clause value: " + text);
            }
            pos[0]++;
            while (pos[0] < text.length() && text.charAt(pos[0]) == ' ') {
                pos[0]++;
            }
        }
    }

    /** The quoted string starting at pos[0] ('' stands for '); pos[0] ends after the closing quote. */
    private static String quoted(String text, int[] pos) {
        if (pos[0] >= text.length() || text.charAt(pos[0]) != '\'') {
            throw new IllegalArgumentException("Quoted value expected in where_clause: " + text);
        }
        StringBuilder value = new StringBuilder();
        for (int i = pos[0] + 1; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\'') {
                if (i + 1 < text.length() && text.charAt(i + 1) == '\'') {
                    value.append('\'');
                    i++;
                } else {
                    pos[0] = i + 1;
                    return value.toString();
                }
            } else {
                value.append(c);
            }
        }
        throw new IllegalArgumentException("Unterminated quote in where_clause: " + text);
    }

    private static Pattern wildcard(String value) {
        StringBuilder regex = new StringBuilder();
        for (char c : value.toCharArray()) {
            if (c == '*') {
                regex.append(".*");
            } else if (c == '?') {
                regex.append('.');
            } else {
                regex.append(Pattern.quote(String.valueOf(c)));
            }
        }
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.DOTALL);
    }

    private static boolean isNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static int compare(String a, String b) {
        if (isNumber(a) && isNumber(b)) {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        }
        return a.compareToIgnoreCase(b);
    }
}
