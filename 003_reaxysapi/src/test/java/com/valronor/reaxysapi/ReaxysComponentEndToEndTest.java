/*
 * Runs ReaxysComponent end to end through Runner against an RxApiServer started on a free port for
 * each test and stopped after it. A job XML is built from a full parameter map plus one record per
 * query, fed to Runner.run, and both its printed output and standard error are captured.
 * Assertions read the per-record text, the instance identifiers it lists, and the request bodies
 * the server recorded. This checks the results as well as the exact connect, select and disconnect
 * statements sent.
 */
package com.valronor.reaxysapi;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringWriter;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.logging.LogFactory;
import org.apache.http.impl.conn.ManagedHttpClientConnectionFactory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.openscience.cdk.io.MDLV2000Writer;
import org.openscience.cdk.silent.SilentChemObjectBuilder;
import org.openscience.cdk.smiles.SmilesParser;

import standin.engine.Runner;
import standin.rxapi.RxApiServer;
import standin.rxapi.RxProxy;

/** The component run by the engine stand-in against the database API stand-in, one job at a time. */
class ReaxysComponentEndToEndTest {

    /**
     * Default Order by value for each context, so params picks the identifier ordering of
     * whichever context a test uses.
     */
    private static final Map<String, String> ID_ORDER = Map.of("substances", "Registry Number", "reactions", "Reaction ID",
            "citations", "Citation Number", "dpitems", "Datapoint ID");

    private RxApiServer server;

    @BeforeEach
    void startServer() throws Exception {
        // Port 0 lets the system choose a free port. The user and password match what params
        // sends, so sign-in succeeds unless a test changes them.
        server = RxApiServer.start(0, "demo", "secret");
    }

    @AfterEach
    void stopServer() {
        server.stop();
    }

    /** Every parameter the component reads, for a direct connection to the test's server. */
    private Map<String, Object> params(String context, String input, String output) {
        // Insertion order is kept, so the job lists properties in this order. Tests override
        // single entries after calling params.
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("context", context);
        p.put("Reaxys API URL", server.url());
        p.put("API Key", "key1");
        p.put("Username", "demo");
        p.put("Password", "secret");
        p.put("API connection timeout (ms)", 20000);
        p.put("Maximum Number of Results per Query Value", 0);
        p.put("Input Data Type", input);
        p.put("Output Data", output);
        p.put("Order by", ID_ORDER.get(context));
        p.put("Order Direction", "Ascending");
        p.put("Query Restriction", "");
        p.put("Input Data Column", "Query");
        p.put("Proxy Server settings", "Direct Reaxys network connection");
        p.put("Proxy Server URL", "");
        p.put("Proxy Username", "");
        p.put("Proxy Password", "");
        p.put("Search Type", "Exact");
        p.put("Stereo Options", "Ignore stereo");
        p.put("Role", "Any role");
        p.put("Miscellaneous Options", new String[0]);
        // A bound of -1 keeps the atom, fragment and ring-closure ranges out of the structure
        // options. The default structure request accordingly carries only 'exact,salts'.
        for (String n : new String[] {"atoms", "fragments", "ring closures"}) {
            p.put("Number of " + n + " min", -1);
            p.put("Number of " + n + " max", -1);
        }
        return p;
    }

    /** Runs the job with one record per query (property Query); returns the runner's output and standard error. */
    private static String[] run(Map<String, Object> params, String globals, String... queries) throws Throwable {
        // The job root names the component class by its full name. Globals are inserted raw, so a
        // caller can pass property elements such as the server proxy setting.
        StringBuilder job = new StringBuilder("<job component='" + ReaxysComponent.class.getName() + "'><globals>")
                .append(globals).append("</globals><parameters>");
        for (Map.Entry<String, Object> e : params.entrySet()) {
            Object v = e.getValue();
            // The type attribute follows the Java type of the value: Integer, Boolean and String[]
            // get their own names, and anything else is sent as string.
            String type = v instanceof Integer ? "integer" : v instanceof Boolean ? "boolean" : v instanceof String[] ? "string[]" : "string";
            job.append("<property name='").append(e.getKey()).append("' type='").append(type).append("'>");
            // A String[] becomes one value element per entry without escaping, and an empty array
            // gives an empty property.
            if (v instanceof String[]) {
                for (String s : (String[]) v) {
                    job.append("<value>").append(s).append("</value>");
                }
            } else {
                // Other values are sent as their toString text, with & and < escaped.
                job.append(xml(v.toString()));
            }
            job.append("</property>");
        }
        job.append("</parameters><records>");
        for (String q : queries) {
            job.append("<record><property name='Query'>").append(xml(q)).append("</property></record>");
        }
        job.append("</records></job>");
        // Standard error is swapped for a buffer while the runner works. It is restored in finally
        // even if the runner throws, so later tests write to the real stream again.
        ByteArrayOutputStream out = new ByteArrayOutputStream(), err = new ByteArrayOutputStream();
        PrintStream stderr = System.err;
        System.setErr(new PrintStream(err, true));
        try {
            Runner.run(job.toString(), new PrintStream(out, true));
        } finally {
            System.setErr(stderr);
        }
        return new String[] {out.toString(), err.toString()};
    }

    /**
     * Escapes & and < only; it is used for element content, never for the attribute values above.
     */
    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;");
    }

    /** What the runner printed for record n, from its "record n:" line up to the next record. */
    private static String record(String out, int n) {
        // The slice runs from this record's header to just past the newline that precedes the next
        // "record " line, or to the end of the output. For example, record(out, 1) stops right
        // before "record 2:". A missing header gives null.
        int start = out.indexOf("record " + n + ":");
        int end = out.indexOf("\nrecord ", start);
        return start < 0 ? null : out.substring(start, end < 0 ? out.length() : end + 1);
    }

    /** The instance identifiers of each record (the runner's text, "-" for none), separated by " / ". */
    private static String ids(String out) {
        StringBuilder ids = new StringBuilder();
        // Records are numbered from 1, and the loop stops at the first number the output lacks.
        // The pattern takes everything after " = " on the Instance identifier line. So a list
        // gives "[1001, 1009]", a record without the line gives "-", and two such records give
        // "[1001, 1009] / -".
        for (int n = 1; record(out, n) != null; n++) {
            Matcher m = Pattern.compile("  Instance identifier: [^=]* = (.*)\n").matcher(record(out, n));
            ids.append(n > 1 ? " / " : "").append(m.find() ? m.group(1) : "-");
        }
        return ids.toString();
    }

    /** The last request whose text contains the given text. */
    private String request(String text) {
        // Scans from newest to oldest, so when a run sends several matching requests the latest
        // one is returned. Returns null when none matches.
        List<String> requests = server.requests();
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).contains(text)) {
                return requests.get(i);
            }
        }
        return null;
    }

    @Test
    void textQueryOnSubstancesGivesTheHitsOfEveryValue() throws Throwable {
        // Two registry numbers separated by a semicolon form one query, and all their hits land in
        // one record. The hits are in ascending registry number as ID_ORDER sets, not in query
        // order.
        String[] r = run(params("substances", "Registry Number", "Identification"), "", "1009;1001");
        assertEquals("record 1: NoPort, ReadyForInputData\n  Query = 1009;1001\n"
                + "  Instance identifier: Reaxys Registry Number = [1001, 1009]\n  Registry Number = [1001, 1009]\n"
                + "  Chemical Name = [benzene, sodium acetate]\n  Molecular Formula = [C6H6, C2H3NaO2]\n"
                + "  Molecular Weight = [78.11, 82.03]\n  Fragment Formula = [C6H6, C2H3O2(1-)|Na(1+)]\n", record(r[0], 1));
        // The request escapes the quotes around each value as &apos;, and the order_by_clause
        // follows the Order by and Order Direction parameters.
        assertTrue(request("select").contains("<where_clause>IDE.XRN=&apos;1009&apos;;&apos;1001&apos;</where_clause>"
                + "<order_by_clause>IDE.XRN asc</order_by_clause>"), request("select"));
    }

    @Test
    void textQueryOnReactionsCitationsAndBioactivities() throws Throwable {
        // The same query shape in the reactions context. Several reactants or products of one
        // reaction are joined with |.
        String[] r = run(params("reactions", "Reaction ID", "Reaction"), "", "3001;3005");
        assertEquals("record 1: NoPort, ReadyForInputData\n  Query = 3001;3005\n"
                + "  Instance identifier: Reaxys Reaction ID = [3001, 3005]\n  Reaction ID = [3001, 3005]\n"
                + "  Reactant = [benzoic acid|methanol, toluene]\n  Reactant Registry Number = [1004|1006, 1002]\n"
                + "  Product = [methyl benzoate|water, benzoic acid]\n  Product Registry Number = [1005|1018, 1004]\n", record(r[0], 1));
        // A field a hit lacks shows as an empty list entry, as in the second citation's journal,
        // year, volume, pages and DOI.
        r = run(params("citations", "Citation Number", "Citation"), "", "5001;5004");
        assertEquals("record 1: NoPort, ReadyForInputData\n  Query = 5001;5004\n"
                + "  Instance identifier: Reaxys Citation Number = [5001, 5004]\n"
                + "  Title = [Acid-catalysed esterification of aromatic acids, Process for preparing acetylsalicylic acid]\n"
                + "  Authors = [Miller, A.; Okafor, B., Example Pharma Ltd.]\n  Journal = [Journal of Example Chemistry, ]\n"
                + "  Publication Year = [1998, ]\n  Volume = [12, ]\n  Pages = [101-108, ]\n  DOI = [10.5555/jec.1998.101, ]\n",
                record(r[0], 1));
        // Bioactivity items are looked up by substance registry number, and two substances give
        // three datapoints, so the hit count need not match the number of query values.
        r = run(params("dpitems", "Substance Registry Number", "Bioactivity Data"), "", "1022;1004");
        assertEquals("record 1: NoPort, ReadyForInputData\n  Query = 1022;1004\n"
                + "  Instance identifier: Reaxys Bioactivity Datapoint ID = [7001, 7002, 7004]\n  Datapoint ID = [7001, 7002, 7004]\n"
                + "  Measured Parameter = [IC50, IC50, MIC]\n  Value = [1.7, 278, 1000]\n  Unit = [uM, uM, mg/L]\n"
                + "  Target = [cyclooxygenase-1|cyclooxygenase-2, cyclooxygenase-2, Escherichia coli]\n"
                + "  Target Species = [human|human, human, ]\n  Cell Line = [platelets, monocytes, ]\n", record(r[0], 1));
    }

    @Test
    void dependentFactGivesOneRowPerInstanceWithNestedValuesJoined() throws Throwable {
        // A dependent fact gives one row per fact instance, repeating the substance identifier.
        // Values nested inside one instance are joined with |, as in ethanol|water.
        String[] r = run(params("substances", "Chemical Name", "Melting Point"), "", "benzene;phenol");
        assertEquals("record 1: NoPort, ReadyForInputData\n  Query = benzene;phenol\n"
                + "  Instance identifier: Reaxys Registry Number = [1001, 1001, 1001, 1003, 1003]\n"
                + "  Melting Point = [5.5, 5.4, 5.6, 40.5, 41.0]\n  Solvent = [, ethanol, ethanol|water, water, ]\n", record(r[0], 1));
        // The select asks for the fact range MP(1,101), and the where_clause adds "MP exists" so
        // substances without the fact are left out.
        assertTrue(request("select").contains("<select_item>FA</select_item><select_item>MP(1,101)</select_item>"), request("select"));
        assertTrue(request("select").contains("IDE.CN=&apos;benzene&apos;;&apos;phenol&apos; AND MP exists</where_clause>"));
        // 1313 instances: MP(1,101)..MP(1112,1212) on the first page, then one request for the rest
        r = run(params("substances", "Registry Number", "Melting Point"), "", "1005");
        // Collections.nCopies builds the expected text of 1313 equal values in the same List form
        // the runner prints.
        assertTrue(record(r[0], 1).startsWith("record 1: NoPort") && record(r[0], 1).contains("  Melting Point = " + Collections.nCopies(1313, "-12.5") + "\n"), r[0]);
        // request returns the last select, the one fetching the remainder, whose select list holds
        // IDE and the final range.
        assertTrue(request("select").contains("<select_item>IDE</select_item><select_item>MP(1213,1313)</select_item></select_list>"), request("select"));

        // two nesting levels: temperatures per stage joined with "%", solvents per stage with "|" inside "%"
        r = run(params("reactions", "Reaction ID", "Reaction Details"), "", "3001;3002");
        // A reaction with two stages gives values such as 20%65. A missing catalyst in the first
        // of two stages prints as null before the %, while single-stage reactions without one
        // print empty.
        assertEquals("record 1: NoPort, ReadyForInputData\n  Query = 3001;3002\n"
                + "  Instance identifier: Reaxys Reaction ID = [3001, 3001, 3002, 3002]\n  Number of Stages = [1, 2, 1, 1]\n"
                + "  Yield = [85, 78, 90, 82]\n  Yield Product = [methyl benzoate, methyl benzoate, acetanilide, acetanilide]\n"
                + "  Temperature = [65, 20%65, 20, 118]\n  Time = [4 h, 1 h%6 h, 0.5 h, 2 h]\n  Reagent = [, , , ]\n"
                + "  Catalyst = [sulfuric acid, null%sulfuric acid, , ]\n"
                + "  Solvent = [methanol, methanol%methanol|toluene, water, acetic acid]\n", record(r[0], 1));
    }

    @Test
    void maximumResultsOrderAndRestrictionShapeTheResult() throws Throwable {
        // With a cap of 3 and descending molecular weight, the select asks for items 1 to 3 only,
        // and three identifiers come back.
        Map<String, Object> p = params("substances", "Chemical Name", "Identification");
        p.put("Maximum Number of Results per Query Value", 3);
        p.put("Order by", "Molecular Weight");
        p.put("Order Direction", "Descending");
        String[] r = run(p, "", "*acid");
        assertEquals("[1022, 1021, 1004]", ids(r[0]));
        assertTrue(request("select").contains("first_item=\"1\" last_item=\"3\""), request("select"));
        assertTrue(request("select").contains("<order_by_clause>IDE.MW desc</order_by_clause>"));

        p.put("Maximum Number of Results per Query Value", 2);
        p.put("Order by", "Chemical Name");
        p.put("Order Direction", "Ascending");
        // The restriction text is appended to the where_clause with AND, and its < is escaped as
        // &lt; in the request.
        p.put("Query Restriction", "IDE.MW < 130");
        r = run(p, "", "*acid");
        assertTrue(record(r[0], 1).contains("  Chemical Name = [acetic acid, benzoic acid]\n"), r[0]);
        assertTrue(request("select").contains("<where_clause>IDE.CN=&apos;*acid&apos; AND IDE.MW &lt; 130</where_clause>"
                + "<order_by_clause>IDE.CN asc</order_by_clause>"), request("select"));
    }

    @Test
    void structureSearchTakesTypeStereoRoleMiscellaneousOptionsAndRanges() throws Throwable {
        // A SMILES with a stereo centre, so the stereo option changes its hit count: three hits
        // with stereo ignored and one with stereo absolute.
        String alanine = "C[C@H](N)C(=O)O";
        Map<String, Object> p = params("substances", "Structure", "Identification");
        // defaults: exact, stereo ignored, salts (selected by default in the configuration)
        assertEquals("[1008, 1009] / [1013, 1014, 1015]", ids(run(p, "", "CC(=O)O", alanine)[0]));
        // The default options go out as 'exact,salts' after the quoted structure, and ids shows
        // one record per query, two hits for the first and three for the second.
        assertTrue(request("select").contains("structure(&apos;" + alanine + "&apos;,&apos;exact,salts&apos;)"), request("select"));
        // With Salts listed in Miscellaneous Options the request carries no salts term. With
        // Isotopes listed it carries both salts and isotopes, as the next request shows.
        p.put("Stereo Options", "Stereo absolute");
        p.put("Miscellaneous Options", new String[] {"Salts"});
        assertEquals("1008 / 1013", ids(run(p, "", "CC(=O)O", alanine)[0]));
        assertTrue(request("select").contains(",&apos;exact,stereo_absolute&apos;)"), request("select"));

        p.put("Search Type", "Substructure");
        p.put("Stereo Options", "Stereo relative");
        p.put("Miscellaneous Options", new String[] {"Isotopes"});
        // Each pair goes out as min-max after its name, such as atoms=6-7, appended after the
        // search type, stereo and miscellaneous terms.
        p.put("Number of atoms min", 6);
        p.put("Number of atoms max", 7);
        p.put("Number of fragments min", 1);
        p.put("Number of fragments max", 1);
        p.put("Number of ring closures min", 0);
        p.put("Number of ring closures max", 1);
        // The query may be a molfile built from SMILES. It goes out verbatim inside structure(),
        // and the check after the run looks for it with its line ends.
        String benzene = molfile("c1ccccc1");
        assertEquals("[1001, 1002, 1003, 1010, 1016] / [1013, 1014]", ids(run(p, "", benzene, alanine)[0]));
        assertTrue(request("select").contains(",&apos;substructure,stereo_relative,salts,isotopes,atoms=6-7,fragments=1-1,rings=0-1&apos;)"));
        assertNotNull(request("structure(&apos;" + benzene + "&apos;,"), "the molfile goes out with its line ends");

        p = params("reactions", "Structure", "Reaction");
        // In the reactions context the Role becomes a search term, here product. The second query
        // has no hit, and ids shows "-" for it.
        p.put("Role", "Product");
        assertEquals("3005 / -", ids(run(p, "", "OC(=O)c1ccccc1", "OS(=O)(=O)O")[0]));
        assertTrue(request("select").contains(",&apos;exact,product,salts&apos;)"), request("select"));

        p = params("dpitems", "Structure", "Bioactivity Data");
        p.put("Search Type", "Substructure");
        // The default salts term is still sent when bioactivity items are found by substructure.
        assertEquals("[7001, 7002, 7003, 7004, 7006]", ids(run(p, "", "OC(=O)c1ccccc1")[0]));
        assertTrue(request("select").contains(",&apos;substructure,salts&apos;)"));
    }

    @Test
    void blankQueriesMissesServerErrorsAndAFailedSignInGoToTheFailPort() throws Throwable {
        // Four records: a structure with a hit, a blank query, a valid structure with no hits, and
        // text that is not a structure. The last three go to FailPort.
        String[] r = run(params("substances", "Structure", "Identification"), "", "c1ccccc1", " ", "C1CCCCC1", "not a structure");
        assertEquals("1001 / - / - / -", ids(r[0]));
        // Only the no-hit record carries a warning property in its output; the blank and
        // unparsable queries fail without one.
        assertEquals("record 2: FailPort, ReadyForInputData\n  Query =  \n"
                + "record 3: FailPort, ReadyForInputData\n  Query = C1CCCCC1\n"
                + "  Pipe Reaxys internal warning message = empty result set on query: C1CCCCC1\n"
                + "record 4: FailPort, ReadyForInputData\n  Query = not a structure\n", r[0].substring(r[0].indexOf("record 2:")));
        // The missing XML response is reported on standard error, naming the hit range 1-200 it
        // asked for.
        assertTrue(r[1].contains("warn: Pipe Reaxys internal debug message containing the XML server response during hit(s) retrieval: "
                + "No valid XML response string by retrieval of hits in range: 1-200\n"), r[1]);
        assertNull(request("structure(&apos; &apos;"), "a blank query is not sent");

        // a failed sign-in closes the pipe: every record fails, the first one carries the sign-in error,
        // and finalize sends its disconnect without a session
        Map<String, Object> p = params("substances", "Registry Number", "Identification");
        // A wrong password makes sign-in fail, so every record goes to FailPort and only the first
        // carries the error.
        p.put("Password", "wrong");
        // Counting earlier requests first lets the check below see only this run's requests: a
        // connect and a disconnect, with no select.
        int sent = server.requests().size();
        r = run(p, "", "1001", "1004");
        assertEquals("record 1: FailPort, ReadyForInputData\n  Query = 1001\n"
                + "  Pipe Reaxys internal error message = Cannot create session on API server: Invalid username or password\n"
                + "record 2: FailPort, ReadyForInputData\n  Query = 1004\n", r[0].substring(r[0].indexOf("record 1:")));
        // The regex keeps only the command attribute of each request.
        assertEquals(List.of("connect", "disconnect"), server.requests().subList(sent, server.requests().size()).stream()
                .map(q -> q.replaceAll(".*command=\"(\\w+)\".*", "$1")).toList());

        // a server that cannot be reached: the request error and the sign-in error
        server.stop();
        // With the server stopped, the connection fails. The error property lists the request
        // error and the sign-in error, and the assertion stops before the port number, which
        // differs on every run.
        r = run(params("substances", "Registry Number", "Identification"), "", "1001");
        assertTrue(r[0].contains("record 1: FailPort, ReadyForInputData\n  Query = 1001\n  Pipe Reaxys internal error message = "
                + "[Error performing Reaxys API request. Please try again later., Cannot create session on API server: "
                + "Exception encountered: Connect to 127.0.0.1:"), r[0]);
    }

    /** Direct connection is what every other test uses. */
    @Test
    void proxyModesGoThroughTheNamedProxyAndARefusingProxyStopsTheComponent() throws Throwable {
        // Three proxies: one that needs credentials, with a colon in its password; one that is
        // open; and one that refuses.
        RxProxy authenticating = RxProxy.start(0, "puser", "p:ss", false);
        RxProxy open = RxProxy.start(0, null, null, false);
        RxProxy refusing = RxProxy.start(0, null, null, true);
        try {
            Map<String, Object> p = params("substances", "Registry Number", "Identification");
            p.put("Proxy Server settings", "Specified Proxy Server");
            p.put("Proxy Server URL", "http://127.0.0.1:" + authenticating.port());
            p.put("Proxy Username", "puser");
            p.put("Proxy Password", "p:ss");
            String[] r = run(p, "", "1001");
            assertEquals("1001", ids(r[0]));
            assertEquals(4, authenticating.forwarded(), "test request, connect, select, disconnect");
            // Standard error reports the detected proxy host and that it authenticates.
            assertTrue(r[1].contains("] detected Proxy settings - host: http://127.0.0.1:" + authenticating.port() + "; Authenticated;\n"), r[1]);

            // the server's own proxy setting; the component's proxy parameters are not read in this mode
            p.put("Proxy Server settings", "PLP Server Proxy settings (doesn't support Proxy Authentication)");
            // The server-wide proxy comes from the HTTPPROXY global. The authenticating proxy's
            // count stays at 4, so the component's own proxy URL was not used.
            r = run(p, "<property name='/pilot_settings/proxy/HTTPPROXY'>http://127.0.0.1:" + open.port() + "/</property>", "1001");
            assertEquals("1001", ids(r[0]));
            assertEquals(4, open.forwarded());
            assertEquals(4, authenticating.forwarded());

            p.put("Proxy Server settings", "Specified Proxy Server");
            p.put("Proxy Server URL", "http://127.0.0.1:" + refusing.port());
            // With the refusing proxy, initialize reports DoneProcessingData and no record is
            // printed. The server receives nothing, and the 403 is logged as a warning.
            int sent = server.requests().size();
            r = run(p, "", "1001");
            assertEquals("initialize: DoneProcessingData\n", r[0]);
            assertTrue(Pattern.compile("\nwarn: Reaxys Component \\[\\w+\\] couldn't establish connection with specified Proxy settings: "
                    + "Response code: 403\n").matcher(r[1]).find(), r[1]);
            assertEquals(sent, server.requests().size());
        } finally {
            authenticating.stop();
            open.stop();
            refusing.stop();
        }
    }

    @Test
    void connectionDebugMessagesReachTheEngineAndTheFormerLoggerComesBack() throws Throwable {
        // The property that chooses the commons-logging Log implementation; its former value is
        // saved so finally can restore it.
        String key = "org.apache.commons.logging.Log", former = System.getProperty(key);
        // HttpClient's shared connection factory keeps the loggers it was made with; made now, it stays off the bridge
        Class.forName(ManagedHttpClientConnectionFactory.class.getName());
        // With connection debug messages on, HTTP client logging reaches the engine as
        // debugMessage lines on standard error.
        Map<String, Object> p = params("substances", "Registry Number", "Identification");
        p.put("Enable connection debug messages", true);
        try {
            // With Jdk14Logger preset, the component must report that setting on standard error
            // and put it back after the run.
            System.setProperty(key, "org.apache.commons.logging.impl.Jdk14Logger");
            String[] r = run(p, "", "1001");
            assertEquals("1001", ids(r[0]));
            assertEquals("org.apache.commons.logging.impl.Jdk14Logger", System.getProperty(key));
            assertTrue(r[1].contains("debugMessage: [WARN] Reaxys components re-claims existing logger setup [org.apache.commons.logging.impl.Jdk14Logger]"), r[1]);
            assertTrue(r[1].contains("debugMessage: Enabling verbose logging for [org.apache.http."), r[1]);
            // loggers made while the bridge was set keep logging after the logger setting is restored
            assertTrue(Pattern.compile("processes query \"1001\"\n(.*\n)*debugMessage: \\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d \\S+ "
                    + "\\[DEBUG\\] org\\.apache\\.http\\.\\S+ - ").matcher(r[1]).find(), r[1]);

            // with no former logger, the setting ends at NoOpLog
            System.clearProperty(key);
            // After a run with no setting, the property holds NoOpLog rather than being cleared.
            run(p, "", "1001");
            assertEquals("org.apache.commons.logging.impl.NoOpLog", System.getProperty(key));
        } finally {
            if (former == null) {
                System.clearProperty(key);
            } else {
                System.setProperty(key, former);
            }
            // releaseAll drops cached LogFactory instances, so later code picks up the restored
            // setting.
            LogFactory.releaseAll();
        }
    }

    @Test
    void oneSessionServesEveryRecordAndIsDisconnectedAtFinalize() throws Throwable {
        // Two records in one run share one session: a connect, one select per record, then the
        // disconnect from finalize, four requests in all.
        String[] r = run(params("substances", "Registry Number", "Identification"), "", "1001", "1004");
        assertEquals("1001 / 1004", ids(r[0]));
        List<String> requests = server.requests();
        assertEquals(4, requests.size(), requests.toString());
        assertTrue(requests.get(0).contains("<request caller=\"key1\"><statement command=\"connect\" username=\"demo\" password=\"secret\"/>"));
        // The session id is read from the first reply and must appear in every later request.
        String session = server.replies().get(0).replaceAll("(?s).*<sessionid>(\\d+)</sessionid>.*", "$1");
        assertTrue(requests.get(1).contains("<request sessionid=\"" + session + "\" caller=\"key1\"><statement command=\"select\"/>"));
        assertTrue(requests.get(2).contains("<request sessionid=\"" + session + "\" caller=\"key1\"><statement command=\"select\"/>"));
        assertTrue(requests.get(3).endsWith("<request sessionid=\"" + session + "\" caller=\"key1\"><statement command=\"disconnect\"/></request></xf>"));
    }

    /**
     * Converts SMILES to MDL V2000 molfile text with CDK, closing the writer before the text is
     * read.
     */
    private static String molfile(String smiles) throws Exception {
        StringWriter out = new StringWriter();
        try (MDLV2000Writer writer = new MDLV2000Writer(out)) {
            writer.write(new SmilesParser(SilentChemObjectBuilder.getInstance()).parseSmiles(smiles));
        }
        return out.toString();
    }
}
