// Database API stand-in (stubs/rxapi): the HTTP server that answers the 003 component's XML requests
// (connect, select, disconnect) from a small data file, for tests and demos on 127.0.0.1.
package standin.rxapi;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import standin.rxapi.RxData.Kind;
import standin.rxapi.RxData.Rec;

/**
 * One POST endpoint (any path). The request document is {@code <xf><request ...><statement
 * command=".."/>...</request></xf>}; the reply is {@code <xf><response><status>OK|ERROR</status>
 * [<message>..</message>] ...</response> [hits]</xf>}.
 * <ul>
 * <li>connect: checks {@code username} and {@code password} against the account the server was
 * started with; answers a numeric session id, or status ERROR with a message.</li>
 * <li>select (needs a known {@code sessionid}): a first page evaluates {@code where_clause} (see
 * {@link RxQuery}) and {@code order_by_clause} and keeps the hits as a result set under a new result
 * name; later pages name it in {@code from_clause@resultname}. The page {@code first_item..last_item}
 * is clamped to the result size. Hits follow the result: each hit holds its core fact, then the facts
 * of the {@code select_list} ({@code FACT} or {@code FACT(a,b)} for instances a..b); the item
 * {@code FA}/{@code RA}/{@code CA} adds per-hit fact counters. Structures go out as V2000 molfiles.</li>
 * <li>disconnect: ends the session.</li>
 * <li>A request without statement is answered with status OK.</li>
 * </ul>
 * Bad requests get status ERROR and a message.
 */
public final class RxApiServer {

    private static final Pattern SELECT_ITEM = Pattern.compile("([A-Za-z0-9_]+)(?:\\((\\d+),(\\d+)\\))?");

    private final HttpServer http;
    private final RxData data;
    private final String username;
    private final String password;
    private final Map<String, Map<String, ResultSet>> sessions = new HashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<String> replies = Collections.synchronizedList(new ArrayList<>());
    private int nextSession = 4711;
    private int nextResult = 1;

    private static final class ResultSet {
        final Kind kind;
        final List<Rec> hits;

        ResultSet(Kind kind, List<Rec> hits) {
            this.kind = kind;
            this.hits = hits;
        }
    }

    private RxApiServer(int port, String username, String password, RxData data) throws IOException {
        this.username = username;
        this.password = password;
        this.data = data;
        http = serve(port, this::handle, "rxapi-stand-in");
    }

    /** Starts an HTTP server on 127.0.0.1 whose requests run on daemon threads of the given name. */
    static HttpServer serve(int port, HttpHandler handler, String threadName) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", handler);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, threadName);
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return http;
    }

    /** Stops a server started by {@link #serve} and its threads. */
    static void stop(HttpServer http) {
        http.stop(0);
        ((ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** Starts the server on 127.0.0.1 (port 0: a free port) with the data file shipped beside it. */
    public static RxApiServer start(int port, String username, String password) throws Exception {
        try (InputStream in = RxApiServer.class.getResourceAsStream("rxapi-data.xml")) {
            return new RxApiServer(port, username, password, RxData.load(in));
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The API URL to give the component. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/api";
    }

    /** The request documents received so far, in order. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The reply documents sent so far, in order. */
    public List<String> replies() {
        synchronized (replies) {
            return new ArrayList<>(replies);
        }
    }

    public void stop() {
        stop(http);
    }

    /** Arguments: port username password. */
    public static void main(String[] args) throws Exception {
        if (args.length < 3) {
            System.err.println("usage: RxApiServer <port> <username> <password>");
            System.exit(2);
        }
        RxApiServer server = start(Integer.parseInt(args[0]), args[1], args[2]);
        System.out.println("Database API stand-in listening on " + server.url() + " (account " + args[1] + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String request = new String(body, StandardCharsets.UTF_8);
            requests.add(request);
            Document doc;
            try {
                DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
                f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                f.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
                doc = f.newDocumentBuilder().parse(new InputSource(new StringReader(request)));
            } catch (Exception e) {
                throw new IOException(e);
            }
            String reply;
            try {
                reply = answer(doc);
            } catch (IllegalArgumentException e) {
                reply = error(e.getMessage());
            }
            replies.add(reply);
            send(exchange, 200, reply.getBytes(StandardCharsets.UTF_8), "application/xml; charset=UTF-8");
        } finally {
            exchange.close();
        }
    }

    /** Sends an answer with the given status and body; a null content type sets no header. */
    static void send(HttpExchange exchange, int code, byte[] body, String contentType) throws IOException {
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized String answer(Document doc) {
        Element request = child(doc.getDocumentElement(), "request");
        if (request == null) {
            throw new IllegalArgumentException("No request element");
        }
        Element statement = child(request, "statement");
        if (statement == null) {
            return ok("");
        }
        switch (statement.getAttribute("command")) {
            case "connect":
                if (!username.equals(statement.getAttribute("username")) || !password.equals(statement.getAttribute("password"))) {
                    throw new IllegalArgumentException("Invalid username or password");
                }
                String id = Integer.toString(nextSession++);
                sessions.put(id, new HashMap<>());
                return ok("<session><sessionid>" + id + "</sessionid><username>" + escape(username) + "</username></session>");
            case "disconnect":
                sessions.remove(request.getAttribute("sessionid"));
                return ok("");
            case "select":
                return select(request);
            default:
                throw new IllegalArgumentException("Unknown command: " + statement.getAttribute("command"));
        }
    }

    private String select(Element request) {
        Map<String, ResultSet> results = sessions.get(request.getAttribute("sessionid"));
        if (results == null) {
            throw new IllegalArgumentException("Invalid or expired session");
        }
        Element from = child(request, "from_clause");
        Kind kind = from == null ? null : Kind.of(from.getAttribute("context"));
        if (kind == null) {
            throw new IllegalArgumentException("from_clause needs a context: substances, reactions, citations or dpitems");
        }
        String name = from.getAttribute("resultname");
        ResultSet result;
        if (!name.isEmpty()) {
            result = results.get(name);
            if (result == null || result.kind != kind) {
                throw new IllegalArgumentException("Unknown result set: " + name);
            }
        } else {
            String where = text(request, "where_clause");
            if (where.isBlank()) {
                throw new IllegalArgumentException("where_clause or resultname expected");
            }
            List<Rec> hits = RxQuery.select(data, kind, where);
            String orderBy = text(request, "order_by_clause");
            if (!orderBy.isBlank()) {
                RxQuery.order(data, kind, hits, orderBy);
            }
            name = "H" + nextResult++;
            result = new ResultSet(kind, hits);
            results.put(name, result);
        }
        int first = Math.max(number(from, "first_item", 1), 1);
        int last = Math.min(number(from, "last_item", Integer.MAX_VALUE), result.hits.size());

        Map<String, List<int[]>> selected = new HashMap<>();
        Element list = child(request, "select_list");
        for (Element item : list == null ? Collections.<Element>emptyList() : RxData.children(list)) {
            Matcher m = SELECT_ITEM.matcher(item.getTextContent().trim());
            if (!m.matches()) {
                throw new IllegalArgumentException("Invalid select_item: " + item.getTextContent());
            }
            selected.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(m.group(2) == null
                    ? new int[] {1, Integer.MAX_VALUE}
                    : new int[] {Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))});
        }

        StringBuilder reply = new StringBuilder("<result><resultname>").append(name).append("</resultname><resultsize>")
                .append(result.hits.size()).append("</resultsize>");
        if (selected.containsKey(kind.counterItem) && first <= last) {
            reply.append("<items>");
            for (int i = first; i <= last; i++) {
                reply.append("<item index=\"").append(i).append("\"><facts>");
                Set<String> facts = new LinkedHashSet<>();
                for (Element fact : RxData.children(result.hits.get(i - 1).element)) {
                    facts.add(fact.getTagName());
                }
                for (String fact : facts) {
                    reply.append("<fact name=\"").append(fact).append("\">")
                            .append(result.hits.get(i - 1).facts(fact).size()).append("</fact>");
                }
                reply.append("</facts></item>");
            }
            reply.append("</items>");
        }
        reply.append("</result>");
        StringBuilder hits = new StringBuilder();
        if (first <= last) {
            hits.append('<').append(kind.context).append('>');
            for (int i = first; i <= last; i++) {
                Rec rec = result.hits.get(i - 1);
                hits.append('<').append(kind.hit).append(" index=\"").append(i).append("\">");
                writeFact(hits, rec, kind.coreFact, selected);
                Set<String> others = new LinkedHashSet<>();
                for (Element fact : RxData.children(rec.element)) {
                    others.add(fact.getTagName());
                }
                others.remove(kind.coreFact);
                for (String fact : others) {
                    writeFact(hits, rec, fact, selected);
                }
                hits.append("</").append(kind.hit).append('>');
            }
            hits.append("</").append(kind.context).append('>');
        }
        return ok(reply.toString(), hits.toString());
    }

    /** The selected instances of one fact of a hit. */
    private void writeFact(StringBuilder out, Rec rec, String fact, Map<String, List<int[]>> selected) {
        List<int[]> ranges = selected.get(fact);
        if (ranges == null) {
            return;
        }
        List<Element> instances = rec.facts(fact);
        for (int n = 1; n <= instances.size(); n++) {
            for (int[] range : ranges) {
                if (n >= range[0] && n <= range[1]) {
                    write(out, instances.get(n - 1), rec);
                    break;
                }
            }
        }
    }

    private void write(StringBuilder out, Element e, Rec rec) {
        out.append('<').append(e.getTagName()).append('>');
        if (e.getTagName().equals("YY.STR") && rec.structure != null) {
            out.append(escape(RxChemistry.molfile(rec.structure)));
        } else {
            for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    write(out, (Element) n, rec);
                } else if (n.getNodeType() == Node.TEXT_NODE && !n.getNodeValue().isBlank()) {
                    out.append(escape(n.getNodeValue().trim()));
                }
            }
        }
        out.append("</").append(e.getTagName()).append('>');
    }

    private static String ok(String inResponse) {
        return ok(inResponse, "");
    }

    private static String ok(String inResponse, String afterResponse) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><xf><response><status>OK</status>" + inResponse + "</response>"
                + afterResponse + "</xf>";
    }

    private static String error(String message) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><xf><response><status>ERROR</status><message>" + escape(message)
                + "</message></response></xf>";
    }

    private static Element child(Element parent, String name) {
        for (Element e : RxData.children(parent)) {
            if (e.getTagName().equals(name)) {
                return e;
            }
        }
        return null;
    }

    private static String text(Element parent, String name) {
        Element e = child(parent, name);
        return e == null ? "" : e.getTextContent();
    }

    private static int number(Element e, String attribute, int absent) {
        String value = e.getAttribute(attribute);
        try {
            return value.isEmpty() ? absent : Integer.parseInt(value);
        } catch (NumberFormatException x) {
            throw new IllegalArgumentException("Invalid " + attribute + ": " + value);
        }
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
