/*
 * Runs Pilot components from start to finish through Runner. Each test writes a job document that
 * names a component class and can add a classpath, globals, parameters and records. Runner then
 * calls initialize, the per-record processing and finalize. It prints each returned state, the
 * output port and the record's properties to the given stream, while Context messages arrive on
 * standard error. The run helper captures both streams so the tests can compare exact text. The
 * nested components serve as the code under test, and the static shutdowns list collects what
 * process-shutdown listeners do across the runs.
 */
package com.evlalia.pilot;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;
import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.engine.Runner;

/** Components run through Pilot's entry points on the engine stand-in, as the engine runs them. */
class PilotJobsTest {

    /** Runs a job; returns what the runner printed and what went to standard error. */
    static String[] run(String job) throws Throwable {
        // Context messages are written to System.err, so it is swapped for the run and restored in
        // finally, where a throwing job cannot leave the capture in place.
        ByteArrayOutputStream out = new ByteArrayOutputStream(), err = new ByteArrayOutputStream();
        PrintStream stderr = System.err;
        System.setErr(new PrintStream(err, true));
        try {
            Runner.run(job, new PrintStream(out, true));
        } finally {
            System.setErr(stderr);
        }
        return new String[] {out.toString(), err.toString()};
    }

    private static String job(Class<?> component, String body) {
        // The body is inserted as raw XML, and the component attribute is the fully qualified
        // class name.
        return "<job component=\"" + component.getName() + "\">" + body + "</job>";
    }

    @Test
    void runsDoNothingThroughTheLifecycle() throws Throwable {
        String[] r = run(job(com.evlalia.internals.DoNothing.class, "<records>"
                + "<record><property name='Query'>1234</property><property name='Count' type='integer'>2</property></record>"
                + "<record><property name='Ids' type='string[]'><value>a</value><value>b</value></property></record>"
                + "</records>"));
        // DoNothing never routes, so each record shows NoPort, and the string array prints as [a,
        // b].
        assertEquals("initialize: ReadyForInputData\n"
                + "record 1: NoPort, ReadyForInputData\n  Query = 1234\n  Count = 2\n"
                + "record 2: NoPort, ReadyForInputData\n  Ids = [a, b]\n", r[0]);
        assertEquals("", r[1]);
    }

    /** Returns the states named by its parameter and records; reads a resource of its classpath. */
    public static class States implements Component {
        public State onInitialize(Context context) throws Exception {
            // The context class loader finds marker.txt in the job's classpath directory, not in
            // the test's own classpath.
            URL marker = Thread.currentThread().getContextClassLoader().getResource("marker.txt");
            context.sendMessageToClient("marker " + new String(marker.openStream().readAllBytes()));
            String state = context.getComponentParameters().findString("init", null);
            // A null return is allowed; Runner reports it as ReadyForInputData, as the second
            // record's line shows.
            return state == null ? null : State.valueOf(state);
        }

        public State onProcess(Context context, DataRecord record) throws Exception {
            String state = record.getProperties().findString("state", null);
            return state == null ? null : State.valueOf(state);
        }

        public void onFinalize(Context context) throws Exception {
            context.sendMessageToClient("finalized");
        }
    }

    @Test
    void loadsFromTheClasspathAndHandsEachStateToTheEngine(@TempDir Path dir) throws Throwable {
        Files.createDirectory(dir.resolve("lib"));
        Files.writeString(dir.resolve("lib/marker.txt"), "from lib");
        // The first classpath entry does not exist, and the class and the resource are still found
        // through lib.
        String classpath = dir.resolve("none") + File.pathSeparator + dir.resolve("lib");
        String records = "<records><record><property name='state'>ReadyForNewData</property></record>"
                + "<record/></records>";
        String[] r = run("<job component='" + States.class.getName() + "' classpath='" + classpath + "'>" + records + "</job>");
        assertEquals("initialize: ReadyForInputData\nrecord 1: NoPort, ReadyForNewData\n  state = ReadyForNewData\n"
                + "record 2: NoPort, ReadyForInputData\n", r[0]);
        assertEquals("sendMessageToClient: marker from lib\nsendMessageToClient: finalized\n", r[1]);

        // When initialize returns DoneProcessingData, no record is processed, but onFinalize still
        // runs.
        r = run("<job component='" + States.class.getName() + "' classpath='" + dir.resolve("lib") + "'>"
                + "<parameters><property name='init'>DoneProcessingData</property></parameters>" + records + "</job>");
        assertEquals("initialize: DoneProcessingData\n", r[0]);
        assertTrue(r[1].endsWith("finalized\n"), r[1]);

        // DoneProcessingData from the first record stops the job before the record after it.
        r = run("<job component='" + States.class.getName() + "' classpath='" + classpath + "'><records>"
                + "<record><property name='state'>DoneProcessingData</property></record><record/></records></job>");
        assertEquals("initialize: ReadyForInputData\nrecord 1: NoPort, DoneProcessingData\n  state = DoneProcessingData\n", r[0]);
    }

    @Test
    void setsUpAComponentFoundOnlyThroughAClasspathShortcutFile(@TempDir Path dir) throws Throwable {
        // The source compiles at test time into lib, in the default package, against the location
        // that holds Component.
        Path source = Files.writeString(dir.resolve("Shortcut.java"), "public class Shortcut implements com.evlalia.pilot.Component {"
                + " public State onInitialize(com.evlalia.pilot.Context c) { return State.ReadyForNewData; }"
                + " public State onProcess(com.evlalia.pilot.Context c, com.evlalia.pilot.DataRecord r) { return null; }"
                + " public void onFinalize(com.evlalia.pilot.Context c) { } }");
        ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", dir.resolve("lib").toString(),
                "-cp", Component.class.getProtectionDomain().getCodeSource().getLocation().getPath(), source.toString());
        // The shortcut file has a "#" comment line and then the directory, and the job names only
        // the bare class.
        Path shortcut = Files.writeString(dir.resolve("classpath.txt"), "# the component\n" + dir.resolve("lib") + "\n");
        String[] r = run("<job component='Shortcut' classpathshortcut='" + shortcut + "'/>");
        assertEquals("initialize: ReadyForNewData\n", r[0]);
    }

    @Test
    void refusesAClassThatIsNotALoadableComponent() throws Throwable {
        // ArrayList loads but does not implement Component, so setup fails and the record is never
        // processed.
        String[] r = run("<job component='java.util.ArrayList'><records><record/></records></job>");
        assertEquals("exception in setupComponent:\nClass java.util.ArrayList does not implement com.evlalia.pilot.Component\n", r[0]);
        r = run("<job component='no.such.Component'/>");
        assertTrue(r[0].startsWith("exception in setupComponent:\njava.lang.ClassNotFoundException caught, could not locate class no.such.Component"), r[0]);
    }

    /** Sends a message of each kind, fails on a record with a "fail" property, reports the job health. */
    public static class Messages implements Component {
        public State onInitialize(Context context) {
            // Each static debug method writes a line to standard error, prefixed with its kind, in
            // the order called.
            Context.debugMessage("d");
            Context.debugMessageError("e");
            Context.debugBreak("b");
            Context.warn("w");
            Context.trace("t");
            context.sendMessageToClient("hello");
            return State.ReadyForInputData;
        }

        public State onProcess(Context context, DataRecord record) throws Exception {
            if (record.getProperties().isDefined("fail"))
                throw new Exception("record failed");
            return State.ReadyForInputData;
        }

        public void onFinalize(Context context) {
            context.sendMessageToClient("health " + context.getJobHealthStatus());
        }
    }

    @Test
    void sendsMessagesAndReportsTheJobHealthAndTheComponentException() throws Throwable {
        String[] r = run(job(Messages.class, "<records><record/></records>"));
        assertEquals("initialize: ReadyForInputData\nrecord 1: NoPort, ReadyForInputData\n", r[0]);
        assertEquals("debugMessage: d\ndebugMessageError: e\ndebugBreak: b\nwarn: w\ntrace: t\n"
                + "sendMessageToClient: hello\nsendMessageToClient: health JobOK\n", r[1]);

        r = run(job(Messages.class, "<records><record><property name='fail'/></record><record/></records>"));
        // An exception from onProcess is printed with its message and stack trace, and the failing
        // record gets no "record 1" line.
        assertTrue(r[0].startsWith("initialize: ReadyForInputData\nexception in callOnProcess:\n"
                + "record failed\njava.lang.Exception: record failed\n\tat " + Messages.class.getName() + ".onProcess("), r[0]);
        assertFalse(r[0].contains("record 1"), r[0]);
        // onFinalize still runs after the failure and sees the health status JobEndingOnException.
        assertTrue(r[1].endsWith("sendMessageToClient: health JobEndingOnException\n"), r[1]);
    }

    /** Copies what it reads from the context into the record. */
    public static class Settings implements Component {
        public State onInitialize(Context context) {
            return State.ReadyForInputData;
        }

        public State onProcess(Context context, DataRecord record) throws Exception {
            PropertyCollection p = context.getComponentParameters(), g = context.getGlobalProperties();
            PropertyCollection out = record.getProperties();
            // Only the first job passes parameters; in it count 10 becomes 11, ratio 2.5 becomes
            // 5.0, flag false becomes true, and each parameter is a Parameter.
            if (p.isDefined("text"))
                out.define("parameters", p.getString("text") + " " + (p.getInteger("count") + 1) + " " + p.getDouble("ratio") * 2
                        + " " + !p.getBoolean("flag") + " " + Arrays.toString(p.getByName("list").getValue().getStringArray())
                        + " " + p.getByName("text").getClass().getSimpleName());
            // ProxyHost is absent in the later jobs, so findString supplies "-" there.
            out.define("globals", g.getString("RunId") + " " + g.findString("ProxyHost", "-") + " "
                    + context.getPrimaryJobGlobalProperties().getString("RunId"));
            out.define("locale", context.getClientLocale().toLanguageTag());
            // The temp file is created and deleted only to learn the directory that java.io.tmpdir
            // points to while the record is processed.
            File temp = File.createTempFile("pilot", null);
            temp.delete();
            out.define("temp", temp.getParent() + " " + ImageIO.getCacheDirectory());
            return State.ReadyForInputData;
        }

        public void onFinalize(Context context) {
        }
    }

    @Test
    void readsParametersGlobalsLocaleAndTempDirFromTheJob(@TempDir Path dir) throws Throwable {
        String tmp = System.getProperty("java.io.tmpdir");
        String[] r = run(job(Settings.class, "<globals><property name='RunId'>r1</property>"
                + "<property name='ProxyHost'>127.0.0.1</property><property name='Accept-Language'>de-DE</property>"
                + "<property name='LocalJobTempDirectory'>" + dir + "</property></globals><parameters>"
                + "<property name='text'>abc</property><property name='count' type='integer'>10</property>"
                + "<property name='ratio' type='double'>2.5</property><property name='flag' type='boolean'>false</property>"
                + "<property name='list' type='string[]'><value>x</value><value>y</value></property>"
                + "</parameters><records><record/></records>"));
        // LocalJobTempDirectory sets both the temp and image cache directories, and
        // Accept-Language sets the client locale.
        assertEquals("initialize: ReadyForInputData\nrecord 1: NoPort, ReadyForInputData\n"
                + "  parameters = abc 11 5.0 true [x, y] Parameter\n  globals = r1 127.0.0.1 r1\n  locale = de-DE\n"
                + "  temp = " + dir + " " + dir + "\n", r[0]);
        assertEquals("", r[1]);

        Path other = Files.createDirectory(dir.resolve("other"));
        // An empty LocalJobTempDirectory gives way to TempDir, and the locale falls back to the
        // default FORMAT locale.
        r = run(job(Settings.class, "<globals><property name='RunId'>r2</property><property name='LocalJobTempDirectory'/>"
                + "<property name='TempDir'>" + other + "</property></globals><records><record/></records>"));
        assertTrue(r[0].endsWith("  globals = r2 - r2\n  locale = " + Locale.getDefault(Locale.Category.FORMAT).toLanguageTag()
                + "\n  temp = " + other + " " + other + "\n"), r[0]);

        r = run(job(Settings.class, "<records><record/></records>"));
        // With no globals, the temp directory is java.io.tmpdir, and that property is the same
        // after the run as before it.
        assertTrue(r[0].endsWith("  temp = " + tmp + " " + tmp + "\n"), r[0]);
        assertEquals(tmp, System.getProperty("java.io.tmpdir"));
    }

    /** Routes and edits each record's properties. */
    public static class Router implements Component {
        public State onInitialize(Context context) {
            return State.ReadyForInputData;
        }

        public State onProcess(Context context, DataRecord record) throws Exception {
            PropertyCollection p = record.getProperties();
            // The route is set before the properties are listed, so "seen" records the chosen
            // port.
            record.routeTo(p.isDefined("reject") ? DataRecord.Route.FailPort : DataRecord.Route.PassPort);
            p.define("blank");
            StringBuilder names = new StringBuilder();
            // Iteration follows definition order, so blank, which has no value, comes last and is
            // marked "(null)".
            for (Property property : p)
                names.append(property.getName()).append(property.hasNullValue() ? "(null) " : " ");
            p.define("seen", names.toString().trim() + " " + record.getOutputPort());
            // define with an existing name returns that property, and its value is upper-cased in
            // place: "abc" becomes "ABC".
            p.define("Query").setValue(p.getByName("Query").getValue().getString().toUpperCase());
            if (p.isDefined("n"))
                p.define("typed", p.getInteger("n") * 2 + " " + p.getDouble("x") + " " + p.getBoolean("b") + " " + p.getString("n"));
            // "ABC" is not an integer, so findInteger gives 7; n gives 4 in the first record and
            // -1 in the second, where it is absent.
            p.define("found", p.findString("none", "s") + " " + p.findInteger("Query", 7) + " " + p.findDouble("none", 1.5)
                    + " " + p.findBoolean("none", true) + " " + p.findString("Query", null) + " " + p.findInteger("n", -1));
            // Several values make an array, and appending adds to it; appending to the single "a"
            // turns it into [a, b].
            p.define("tags", "t1", "t2").appendValue(new Value("t3"));
            p.define("one", "a").appendValue(new Value("b"));
            if (p.isDefined("names"))
                p.define("names", p.getByName("names").getValue().getStringArray()[1]);
            return State.ReadyForInputData;
        }

        public void onFinalize(Context context) {
        }
    }

    @Test
    void routesRecordsAndReadsDefinesAndAppendsTheirProperties() throws Throwable {
        String[] r = run(job(Router.class, "<records><record><property name='Query'>abc</property>"
                + "<property name='n' type='integer'>4</property><property name='x' type='double'>2.5</property>"
                + "<property name='b' type='boolean'>true</property>"
                + "<property name='names' type='string[]'><value>p</value><value>q</value></property></record>"
                + "<record><property name='Query'>xyz</property><property name='reject'/></record></records>"));
        assertEquals("initialize: ReadyForInputData\nrecord 1: PassPort, ReadyForInputData\n"
                + "  Query = ABC\n  n = 4\n  x = 2.5\n  b = true\n  names = q\n  blank = \n"
                + "  seen = Query n x b names blank(null) PassPort\n  typed = 8 2.5 true 4\n  found = s 7 1.5 true ABC 4\n  tags = [t1, t2, t3]\n  one = [a, b]\n"
                + "record 2: FailPort, ReadyForInputData\n  Query = XYZ\n  reject = \n  blank = \n  seen = Query reject blank(null) FailPort\n"
                + "  found = s 7 1.5 true XYZ -1\n  tags = [t1, t2, t3]\n  one = [a, b]\n", r[0]);
    }

    /**
     * Static, so the shutdown listeners, which run after the job has ended, can record what they
     * did.
     */
    static final List<String> shutdowns = new ArrayList<>();

    /** Registers protocol-end and process-shutdown listeners, some of which fail. */
    public static class Listening implements Component {
        public State onInitialize(Context context) {
            // The listener receives a context and can still read the job globals, here RunId, when
            // the protocol ends.
            context.addProtocolEndListener("ended", c -> c.sendMessageToClient("ended " + c.getGlobalProperties().getString("RunId")));
            context.addProtocolEndListener("fails", c -> { throw new Exception("listener failed"); });
            boolean added = context.addProcessShutdownListener("a", () -> { throw new Exception("a failed"); });
            context.addProcessShutdownListener("b", () -> { throw new Exception("b failed"); });
            context.addProcessShutdownListener("c", () -> shutdowns.add("c"));
            // Registering a second "a" returns false, and its action never runs, since "again"
            // never reaches shutdowns.
            context.sendMessageToClient("added " + added + " " + context.addProcessShutdownListener("a", () -> shutdowns.add("again")));
            // DoneProcessingData here ends the job before any record.
            return State.DoneProcessingData;
        }

        public State onProcess(Context context, DataRecord record) {
            return State.ReadyForInputData;
        }

        public void onFinalize(Context context) {
        }
    }

    @Test
    void firesProtocolEndAndProcessShutdownListeners() throws Throwable {
        String[] r = run(job(Listening.class, "<globals><property name='RunId'>r7</property></globals>"));
        // The failing protocol-end listener is reported on standard output, and the other still
        // sends "ended r7".
        assertTrue(r[0].startsWith("initialize: DoneProcessingData\nexception in onProtocolEnded:\n"
                + "listener failed\njava.lang.Exception: listener failed\n"), r[0]);
        assertEquals("sendMessageToClient: added true false\nsendMessageToClient: ended r7\n", r[1]);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The failures of a and b are joined into one message, and c still runs between them.
        Runner.processShutdown(new PrintStream(out, true));
        assertEquals("exception in onProcessShutdown: Pilot::onProcessShutdown failure cause by:"
                + "Multiple shutdown errors:\na failed\nb failed\n\n", out.toString());
        assertEquals(List.of("c"), shutdowns);
        out.reset();
        // A second shutdown prints nothing, so the failing listeners do not run again.
        Runner.processShutdown(new PrintStream(out, true));
        assertEquals("", out.toString());
    }
}
