/*
 * Runs components through PilotJobsTest.run on XML jobs whose root attribute names a JUnit
 * temporary folder. The tests cover the context's services: locating files, downloading URLs,
 * finding named job data, node caches, cache serializers, property calculation, and running one
 * component from another. Each component records its findings in its record's properties. Tests
 * compare the first result, the printed transcript, and where needed the second result, which
 * holds the messages sent to the client.
 */
package com.evlalia.pilot;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.evlalia.internals.RunComponent;
import com.sun.net.httpserver.HttpServer;


/** The context's services, for components run through Pilot's entry points on the engine stand-in. */
class EngineServicesTest {

    private static String[] run(String job) throws Throwable {
        return PilotJobsTest.run(job);
    }

    /**
     * Relative names given to the context are resolved against the root folder, as the expected
     * paths in the locating test show.
     */
    private static String job(Class<?> component, Path root, String body) {
        return "<job component='" + component.getName() + "' root='" + root + "'>" + body + "</job>";
    }

    /** A component that only processes records; each test's component says what it does with one. */
    public abstract static class Processing implements Component {
        public State onInitialize(Context context) {
            return State.ReadyForInputData;
        }

        public void onFinalize(Context context) {
        }
    }

    /** Locates files under the root folder, and the files named by "paths". */
    public static class Locating extends Processing {
        public State onProcess(Context context, DataRecord record) {
            PropertyCollection p = record.getProperties();
            String paths = p.getString("paths");
            // Expected "dir/b.txt dir/a.txt null dir/none.txt": a found file gives its absolute
            // path, an absolute path is accepted, and a missing file gives null.
            // constructAbsolutePath builds the path whether or not the file exists.
            p.define("located", context.locateAbsolutePath("b.txt") + " " + context.locateAbsolutePath(context.constructAbsolutePath("a.txt"))
                    + " " + context.locateAbsolutePath("none.txt") + " " + context.constructAbsolutePath("none.txt"));
            try {
                // Per the expected output, the items are trimmed, the empty last item is ignored,
                // and the paths come back as a, b, sub/c rather than in the given order. A missing
                // file makes the whole call throw "Missing input file".
                p.define("list", String.join(",", context.locateAbsolutePathList(paths)));
            } catch (PilotException e) {
                p.define("listRefused", e.getMessage());
            }
            try {
                p.define("fromParameter", String.join(",", context.locateAbsolutePathListFromParameter(paths)));
            } catch (PilotException e) {
                p.define("refused", e.getMessage());
            }
            return State.ReadyForInputData;
        }
    }

    @Test
    void locatesFilesUnderTheRootFolder(@TempDir Path dir) throws Throwable {
        Files.createDirectory(dir.resolve("sub"));
        for (String name : new String[] {"a.txt", "b.txt", "sub/c.txt"})
            Files.writeString(dir.resolve(name), name);
        // Mixes a relative name with a space before it, a path in a subfolder, an absolute path
        // and a trailing separator.
        String paths = "sub/c.txt; b.txt;" + dir.resolve("a.txt") + ";";
        String[] r = run(job(Locating.class, dir, "<records><record><property name='paths'>" + paths + "</property></record>"
                + "<record><property name='paths'>b.txt;none.txt</property></record></records>"));
        String located = "  located = " + dir + "/b.txt " + dir + "/a.txt null " + dir + "/none.txt\n";
        String list = dir + "/a.txt," + dir + "/b.txt," + dir + "/sub/c.txt";
        assertEquals("initialize: ReadyForInputData\nrecord 1: NoPort, ReadyForInputData\n  paths = " + paths + "\n" + located
                + "  list = " + list + "\n  fromParameter = " + list + "\nrecord 2: NoPort, ReadyForInputData\n"
                + "  paths = b.txt;none.txt\n" + located + "  listRefused = Missing input file: " + dir + "/none.txt\n  refused = Missing input file: " + dir + "/none.txt\n", r[0]);
    }

    /** Downloads from the server named by "url" as files. */
    public static class Downloading extends Processing {
        public State onProcess(Context context, DataRecord record) {
            PropertyCollection p = record.getProperties();
            String url = p.getString("url");
            PropertyCollection response = context.createPropertyCollection();
            // Only /page is served, so the second copy returns false, and the test later checks
            // that none.txt was not written.
            p.define("copied", context.copyURL(url + "/page", "page.txt") + " " + context.copyURL(url + "/none", "none.txt"));
            // Response headers are put into the given collection. The server sends "X-Reply" and
            // the code reads "X-reply", so the lookup ignores case.
            p.define("copiedEx", context.copyURLEx(url + "/page", "ex.txt", null, null, null, response) + " " + response.getString("X-reply"));
            return State.ReadyForInputData;
        }
    }

    @Test
    void downloadsUrls(@TempDir Path dir) throws Throwable {
        // Port 0 takes a free port, which is read back when the job text is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/page", exchange -> {
            byte[] body = "page".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("X-Reply", "yes");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String[] r = run(job(Downloading.class, dir, "<records><record><property name='url'>http://127.0.0.1:"
                    + server.getAddress().getPort() + "</property></record></records>"));
            assertTrue(r[0].endsWith("  copied = true false\n  copiedEx = true yes\n"), r[0]);
        } finally {
            // Stopping in finally frees the port even when the assertion fails. The files are
            // checked after the server has stopped.
            server.stop(0);
        }
        assertEquals("page", Files.readString(dir.resolve("page.txt")));
        assertEquals("page", Files.readString(dir.resolve("ex.txt")));
        assertFalse(Files.exists(dir.resolve("none.txt")));
    }

    /** Reads the job's named data. */
    public static class Finding extends Processing {
        public State onProcess(Context context, DataRecord record) {
            // The job's <data name='Settings'> section is found both through the context and
            // through ContextHelper, and an unknown name gives null from each.
            PropertyCollection settings = context.findData("Settings");
            record.getProperties().define("found", settings.getInteger("limit") + " " + ContextHelper.findData("Settings").getString("mode")
                    + " " + context.findData("none") + " " + ContextHelper.findData("none"));
            settings.relinquish();
            return State.ReadyForInputData;
        }
    }

    @Test
    void findsNamedDataOfTheJob(@TempDir Path dir) throws Throwable {
        String[] r = run(job(Finding.class, dir, "<data name='Settings'><property name='limit' type='integer'>5</property>"
                + "<property name='mode'>fast</property></data><records><record/></records>"));
        assertEquals("initialize: ReadyForInputData\nrecord 1: NoPort, ReadyForInputData\n  found = 5 fast null null\n", r[0]);
    }

    /** Caches the record's root before and after a change, reads both back, then closes the cache. */
    public static class Caching extends Processing {
        public State onProcess(Context context, DataRecord record) {
            PropertyCollection p = record.getProperties();
            NodeCache cache = context.openNodeCache();
            // The root is written before and after Query changes. Reading back "abc" from index 0
            // shows that write stores a snapshot, not a live reference.
            cache.write(record.getRoot());
            p.define("Query", "changed");
            cache.write(record.getRoot());
            Node first = cache.read(0);
            p.define("cached", cache.getSize() + " " + first.getProperties().getString("Query") + " "
                    + cache.read(1).getProperties().getString("Query"));
            first.relinquish();
            // Closing twice is accepted, but a read after closing throws "The Cache has been
            // closed".
            cache.close();
            cache.close();
            try {
                cache.read(0);
            } catch (RuntimeException e) {
                p.define("closed", e.getMessage());
            }
            return State.ReadyForInputData;
        }
    }

    @Test
    void cachesNodesUntilClosed(@TempDir Path dir) throws Throwable {
        String[] r = run(job(Caching.class, dir, "<records><record><property name='Query'>abc</property></record></records>"));
        assertEquals("initialize: ReadyForInputData\nrecord 1: NoPort, ReadyForInputData\n"
                + "  Query = changed\n  cached = 2 abc changed\n  closed = The Cache has been closed\n", r[0]);
    }

    /** Keeps a node's Name and the version in the cache folder, and restores them into "restored". */
    public static class Serializer implements PilotCacheSerializer {
        public void serializeToPilotCache(Node node, String folder, int version) {
            try {
                // Writes the node's Name and the version into node.txt in the cache folder. IO
                // failures are rethrown unchecked.
                Files.writeString(Path.of(folder, "node.txt"), node.getProperties().getString("Name") + " " + version);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        public void deserializeFromPilotCache(Node node, String folder, int version) {
            try {
                // Adds the new version after the stored text, so a node saved at version 3 and
                // restored at version 4 reads "n1 3 4".
                node.getProperties().define("restored", Files.readString(Path.of(folder, "node.txt")) + " " + version);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    @Test
    void serializesAndDeserializesNodesThroughTheNamedSerializer(@TempDir Path dir) throws Throwable {
        String serializer = " class='" + Serializer.class.getName() + "' classpath=''";
        // Runs serialize, then three deserializes: one that succeeds, one naming a class that does
        // not implement PilotCacheSerializer, and one whose folder is missing. The transcript
        // records the runner's message for each failure.
        String[] r = run(job(com.evlalia.internals.DoNothing.class, dir, "<serialize" + serializer + " folder='" + dir
                + "' version='3'><property name='Name'>n1</property></serialize>"
                + "<deserialize" + serializer + " folder='" + dir + "' version='4'/>"
                + "<deserialize class='java.lang.Object' folder='" + dir + "' version='4'/>"
                + "<deserialize" + serializer + " folder='" + dir + "/none' version='4'/>"));
        assertEquals("initialize: ReadyForInputData\nserializeNodeToPilotCache:\n  Name = n1\n"
                + "deserializeNodeFromPilotCache:\n  restored = n1 3 4\n"
                + "exception in deserializeNodeFromPilotCache:\nClass java.lang.Object does not implement com.evlalia.pilot.PilotCacheSerializer\n"
                + "exception in deserializeNodeFromPilotCache:\njava.io.UncheckedIOException caught, could not deserialize the node. "
                + "java.nio.file.NoSuchFileException: " + dir + "/none/node.txt\n", r[0]);
    }

    /** Calculates Query and the property named by "other" for the record, its root and on demand. */
    public static class Calculating extends Processing {
        public State onProcess(Context context, DataRecord record) {
            PropertyCollection p = record.getProperties();
            PropertyCalculator calculator = new PropertyCalculator();
            // The record holds both Query and n, so both can be calculated and read back through
            // record.calculate.
            calculator.setPropertiesToCalculate(new String[] {"Query", "n"}, true);
            calculator.calculate(record);
            p.define("calculated", record.calculate("Query").getString() + " " + record.calculate("n").getInteger());
            // The second name comes from the record. For record 2 it is "none", and the runner
            // reports "Cannot calculate property (none)" from callOnProcess.
            calculator.setPropertiesToCalculate(new String[] {"Query", p.getString("other")}, false);
            calculator.calculate(record.getRoot());
            return State.ReadyForInputData;
        }
    }

    @Test
    void calculatesPropertiesTheRecordHoldsAndRefusesOthers(@TempDir Path dir) throws Throwable {
        String[] r = run(job(Calculating.class, dir, "<records><record><property name='Query'>abc</property>"
                + "<property name='n' type='integer'>4</property><property name='other'>n</property></record>"
                + "<record><property name='Query'>xyz</property><property name='n' type='integer'>1</property>"
                + "<property name='other'>none</property></record></records>"));
        // Only the start of the transcript is fixed, up to the reported exception.
        assertTrue(r[0].startsWith("initialize: ReadyForInputData\nrecord 1: NoPort, ReadyForInputData\n"
                + "  Query = abc\n  n = 4\n  other = n\n  calculated = abc 4\n"
                + "exception in callOnProcess:\nCannot calculate property (none)\n"), r[0]);
    }

    /** Runs the component named by "child" on the record. */
    public static class Parent extends Processing {
        public State onProcess(Context context, DataRecord record) {
            PropertyCollection p = record.getProperties();
            try {
                // A class that does not implement Component is refused with a PilotException, and
                // only the message's first line is kept.
                RunComponent child = RunComponent.newComponent(p.getString("child"));
                child.setParameter("suffix", "-x");
                // times is passed as an integer Value and suffix as a string, which onInitialize
                // of Child reads.
                child.setParameter("times", new Value(2));
                // Expected "true DoneProcessingData false": after the child returns
                // DoneProcessingData, a second call processes nothing, so Query gets the suffix
                // only once ("abc-x-x").
                p.define("run", child.processData(record) + " " + child.getState() + " " + child.processData(record));
                // Finalizing sends "child finalized", the only line of the second result. In
                // record 2 the child throws before this line is reached, so the message is sent
                // once.
                child.onFinalize();
                child.relinquish();
                // A second relinquish of the same child is accepted.
                child.relinquish();
            } catch (PilotException e) {
                p.define("error", e.getMessage().split("\n")[0]);
            }
            return State.ReadyForInputData;
        }
    }

    /** Appends its parameter "suffix" "times" times to Query; fails on a record with a "fail" property. */
    public static class Child implements Component {
        private String suffix;

        public State onInitialize(Context context) {
            PropertyCollection p = context.getComponentParameters();
            // "-x" repeated twice gives "-x-x". This needs both parameters to be set before the
            // child is initialized.
            suffix = p.getString("suffix").repeat(p.getInteger("times"));
            return State.ReadyForInputData;
        }

        public State onProcess(Context context, DataRecord record) throws Exception {
            PropertyCollection p = record.getProperties();
            // A record with a "fail" property throws. The parent sees a PilotException whose first
            // line is "child failed".
            if (p.isDefined("fail"))
                throw new Exception("child failed");
            p.define("Query", p.getString("Query") + suffix);
            return State.DoneProcessingData;
        }

        public void onFinalize(Context context) {
            context.sendMessageToClient("child finalized");
        }
    }

    @Test
    void runsAnotherComponentFromAComponent(@TempDir Path dir) throws Throwable {
        String child = "<property name='child'>" + Child.class.getName() + "</property>";
        String[] r = run(job(Parent.class, dir, "<records><record><property name='Query'>abc</property>" + child + "</record>"
                + "<record><property name='fail'/>" + child + "</record>"
                + "<record><property name='child'>java.util.ArrayList</property></record></records>"));
        assertEquals("initialize: ReadyForInputData\nrecord 1: NoPort, ReadyForInputData\n  Query = abc-x-x\n  child = "
                + Child.class.getName() + "\n  run = true DoneProcessingData false\nrecord 2: NoPort, ReadyForInputData\n"
                + "  fail = \n  child = " + Child.class.getName() + "\n  error = child failed\nrecord 3: NoPort, ReadyForInputData\n"
                + "  child = java.util.ArrayList\n  error = Class java.util.ArrayList does not implement com.evlalia.pilot.Component\n", r[0]);
        assertEquals("sendMessageToClient: child finalized\n", r[1]);
    }
}
