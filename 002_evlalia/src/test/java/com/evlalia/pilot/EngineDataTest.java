/*
 * Runs small components through PilotJobsTest.run on XML job text. Each component writes what it
 * observes into its record's properties, which the runner prints, and each test compares the
 * printed transcript with a fixed expected string. The components cover data records, node trees,
 * property collections, round trips of values through the swig layer, component parameters, error
 * messages and relinquishing. The helpers names, describe, show, spell and text turn objects into
 * text that compares exactly. The warn lines from standard error are appended to the transcript,
 * so a stray warning fails the comparison.
 */
package com.evlalia.pilot;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.evlalia.internals.MetaDataFlags;
import com.evlalia.internals.NodeReferenceSet;
import com.evlalia.swigjava.FlexArrayValue;
import com.evlalia.swigjava.FlexValue;


/** Records, node trees, property collections, values and parameters of a component run on the engine stand-in. */
class EngineDataTest {

    /**
     * Runs a component on the given job body; returns what the runner printed and the warnings that
     * went to standard error (other tests' threads may still log there).
     */
    private static String[] run(Class<?> component, String body) throws Throwable {
        // The component's class name goes into the job's component attribute, and the body
        // supplies the parameters, data and records.
        String[] r = PilotJobsTest.run("<job component='" + component.getName() + "'>" + body + "</job>");
        // Keeps only the lines of the second result that start with "warn: ", and adds back the
        // newline that lines() strips, so other output on standard error cannot upset the
        // comparisons.
        return new String[] {r[0], r[1].lines().filter(l -> l.startsWith("warn: ")).map(l -> l + "\n").reduce("", String::concat)};
    }

    /** A component that is ready for input at once and has nothing to finish; subclasses process the records. */
    abstract static class Job implements Component {
        public State onInitialize(Context context) {
            // The transcript's first line, "initialize: ReadyForInputData", records this returned
            // state.
            return State.ReadyForInputData;
        }

        public void onFinalize(Context context) {
        }
    }

    /**
     * Makes a second record, routes it, and reads back how the incoming record and the new one
     * report their data, ports and roots.
     */
    public static class Records extends Job {
        @SuppressWarnings("deprecation")
        public State onProcess(Context context, DataRecord record) {
            PropertyCollection out = record.getProperties();
            // made comes from the context and old from the static factory, whose root is still
            // null. Both are relinquished after use.
            DataRecord made = context.createDataRecord(), old = DataRecord.createDataRecord();
            made.setRoot(context.createNode("Molecule"));
            made.getProperties().define("id", 7);
            made.routeTo(DataRecord.Route.FailPort);
            // The expected output is "true true Molecule 7 FailPort". The 7 defined on made's
            // properties is read back through its root, so the record's properties are its root's
            // properties.
            out.define("made", made.isNewData() + " " + (old.findRoot() == null) + " " + made.findRoot().getName() + " "
                    + made.getRoot().getProperties().getInteger("id") + " " + made.getOutputPort());
            made.relinquish();
            old.relinquish();
            // The first incoming record reports new data; the second, given port='FailPort' in the
            // job, reports false. Both report NoPort at this point.
            out.define("record", record.isNewData() + " " + record.getOutputPort() + " " + record.getRoot().getName());
            // After routing to null, the transcript shows PassPort for both records.
            record.routeTo(null);
            try {
                // The call throws here every time, and the message "Unexpected data type
                // (Molecule)" is kept as a property.
                record.throwDataTypeError("Molecule");
            } catch (PilotException e) {
                out.define("error", e.getMessage());
            }
            return State.ReadyForInputData;
        }
    }

    @Test
    void makesRoutesAndReadsRecords() throws Throwable {
        String[] r = run(Records.class, "<records><record/><record port='FailPort'/></records>");
        String made = "  made = true true Molecule 7 FailPort\n", error = "  error = Unexpected data type (Molecule)\n";
        assertEquals("initialize: ReadyForInputData\nrecord 1: PassPort, ReadyForInputData\n" + made + "  record = true NoPort Record\n" + error
                + "record 2: PassPort, ReadyForInputData\n" + made + "  record = false NoPort Record\n" + error, r[0] + r[1]);
    }

    /**
     * Iterating a node visits its children, so names(a) lists a's children, adding "+" after each
     * child that has children of its own.
     */
    private static String names(Iterable<Node> nodes) {
        StringBuilder s = new StringBuilder();
        for (Node n : nodes)
            s.append(n.getName()).append(n.hasChildren() ? "+" : "").append(' ');
        return s.toString().trim();
    }

    public static class Trees extends Job {
        public State onProcess(Context context, DataRecord record) {
            PropertyCollection out = record.getProperties();
            // a is created without a name, and its default name, "Generic", is recorded.
            Node a = context.createNode(), b = context.createNode("B"), c = context.createNode("C"), d = context.createNode("D"), e = context.createNode("E");
            out.define("type", a.getName());
            a.setName("A");
            a.appendChild(b);
            a.appendChild(c);
            // d goes in before c, and the next line puts e in b's slot, so a's children become E D
            // C and b is left detached.
            a.insertChildBefore(d, c);
            a.replaceChild(b, e);
            c.appendChild(context.createNode("F"));
            c.getProperties().define("GroupName", "Salts");
            // Expected "D 2 A A 1 C true false true false". Name searches ignore case: "d" finds
            // one node and "c" finds C. Only c is a group for "salts", which matches its GroupName
            // "Salts", and only c has properties.
            out.define("tree", names(a) + " | " + a.getChildAt(1).getName() + " " + a.getChildIndex(c) + " " + c.findParent().getName() + " "
                    + c.getChildAt(0).getRoot().getName() + " " + a.findChildrenByName("d").length + " " + a.findFirstChildByName("c").getName()
                    + " " + c.isAGroupNode("salts") + " " + a.isAGroupNode("salts") + " " + c.hasProperties() + " " + a.hasProperties());
            // The deep clone copies children, the shallow one does not (printed "A0"), and clone()
            // of c copies its child and its GroupName.
            Node deep = a.cloneNode(true), shallow = a.cloneNode(false), copy = c.clone();
            out.define("clones", names(deep) + " | " + shallow.getName() + shallow.getNumberOfChildren() + " " + names(copy) + " "
                    + copy.getProperties().getString("GroupName") + " " + deep.equals(a) + " " + a.equals(a.getChildAt(0).findParent()));
            a.getMetaData().define("Source", "test");
            // Only a has metadata, so b's lookup returns null, and a's flags print as 0.
            out.define("metadata", a.findMetaData().getString("Source") + " " + (b.findMetaData() == null) + " " + a.getAllMetaDataFlags());
            // Results come back in tree order: "C/F | D" gives D then F, and b is added at index
            // 2. The query "//F" finds F at any depth, and the malformed "C[" gives null.
            NodeReferenceSet set = NodeHelper.queryForNodeReferenceSet(a, "C/F | D");
            set.add(b);
            out.define("query", set.getSize() + " " + set.get(0).getName() + " " + set.get(1).getName() + " " + set.get(2).getName()
                    + " " + NodeHelper.queryForNodeReferenceSet(a, "//F").get(0).getName() + " " + NodeHelper.queryForNodeReferenceSet(a, "C["));
            // The first removal of d returns true and the second returns false. removeChildAt(0)
            // then takes E, leaving only C.
            boolean removed = a.removeChild(d);
            a.removeChildAt(0);
            out.define("removed", removed + " " + a.removeChild(d) + " " + names(a));
            // The text is taken before clear(). Afterwards c has no children and no properties,
            // and whitespace is collapsed so that the multi-line dumps compare on one line.
            String text = c.toString();
            c.clear();
            out.define("cleared", (text + c + c.getProperties().getSize()).replaceAll("\\s+", " "));
            record.getRoot().appendChild(a);
            // a is now under the record's root, which lists "A", and a itself has 0 children left.
            a.removeAllChildren();
            out.define("root", names(record.getRoot()) + " " + a.getNumberOfChildren());
            // Relinquishes the detached nodes and the three clones. The expected transcript has no
            // warn line, so nothing made by the context is left unreleased.
            for (Node n : new Node[] {b, d, e, deep, shallow, copy})
                n.relinquish();
            return State.ReadyForInputData;
        }
    }

    @Test
    void buildsSearchesAndClonesNodeTrees() throws Throwable {
        String[] r = run(Trees.class, "<records><record/></records>");
        assertEquals("initialize: ReadyForInputData\nrecord 1: NoPort, ReadyForInputData\n  type = Generic\n"
                + "  tree = E D C+ | D 2 A A 1 C true false true false\n  clones = E D C+ | A0 F Salts false true\n  metadata = test true 0\n"
                + "  query = 3 D F B F null\n  removed = true false C+\n"
                + "  cleared = Name: C Number of children: 1 Child 0: F Number of properties: 1 GroupName: Salts"
                + " Name: C Number of children: 0 Number of properties: 0 0\n"
                + "  root = A 0\n", r[0] + r[1]);
    }

    /** A new calendar with the given fields set, since reading a calendar sets all its fields. */
    static Calendar date(int... fields) {
        // clear() unsets every field, so only the given pairs are set, for example
        // date(Calendar.YEAR, 1999) sets only the year.
        Calendar c = Calendar.getInstance();
        c.clear();
        // Arguments alternate between a field constant and its value. An odd count runs past the
        // end of the array.
        for (int i = 0; i < fields.length; i += 2)
            c.set(fields[i], fields[i + 1]);
        return c;
    }

    static Calendar date() {
        // A fixed timestamp set to the second. Its formatted text appears in several expected
        // outputs.
        return date(Calendar.YEAR, 2024, Calendar.MONTH, Calendar.FEBRUARY, Calendar.DAY_OF_MONTH, 29, Calendar.HOUR_OF_DAY, 13,
                Calendar.MINUTE, 45, Calendar.SECOND, 30);
    }

    private static String describe(PropertyCollection p) {
        StringBuilder s = new StringBuilder();
        // Prints each property in collection order as name:null or name:Type=value.
        for (Property q : p)
            s.append(q.getName()).append(':').append(q.hasNullValue() ? "null" : q.getValue().getType() + "=" + show(q.getValue())).append(' ');
        return s.toString().trim();
    }

    private static String show(Value v) {
        // HashTable counts as an array type but is shown with getString, which gives "k=1". Other
        // arrays are shown element by element.
        return Value.Type.isArray(v) && v.getType() != Value.Type.HashTable ? Arrays.toString(v.getStringArray()) : v.getString();
    }

    public static class Properties extends Job {
        @SuppressWarnings("deprecation")
        public State onProcess(Context context, DataRecord record) throws Exception {
            PropertyCollection out = record.getProperties(), p = context.createPropertyCollection();
            Map<Object, Object> map = new LinkedHashMap<>();
            map.put("k", 1);
            // A name with no value gives a property whose value is null ("n:null").
            p.define("n");
            p.define("v", new Value(1.5));
            p.define("z", true);
            p.define("by", (byte) 7);
            p.define("i", 3);
            p.define("d", 0.5);
            p.define("s", "x");
            p.define("m", map);
            p.define("zs", new boolean[] {true, false});
            p.define("is", new int[] {1, 2});
            p.define("ds", new double[] {1.5, 2.5});
            p.define("ss", "a", "b");
            p.define("bs", new byte[] {1, 2});
            p.define("c", date());
            p.define("cs", date(), date());
            // Casting to Object still stores an Integer, and the mixed arguments on the next line
            // make a ValueArray.
            p.define("o", (Object) Integer.valueOf(9));
            p.define("os", 1, "a");
            out.define("defined", describe(p));
            // "S" finds the property "s", so lookups ignore case here too.
            Property q = p.getByName("S");
            StringBuilder set = new StringBuilder();
            Object[] values = {true, (byte) 2, 3, 4.5, "t", map, new boolean[] {true}, new int[] {5, 6}, new double[] {7.5}, new String[] {"u", "w"},
                    new byte[] {8}, date(), new Value(10)};
            // Sets q to each sample in turn through the matching typed overload and records the
            // stored type. The last sample, new Value(10), reads back as Integer.
            for (Object v : values) {
                if (v instanceof Boolean) q.setValue((boolean) (Boolean) v);
                else if (v instanceof Byte) q.setValue((byte) (Byte) v);
                else if (v instanceof Integer) q.setValue((int) (Integer) v);
                else if (v instanceof Double) q.setValue((double) (Double) v);
                else if (v instanceof String) q.setValue((String) v);
                else if (v instanceof Map) q.setValue(map);
                else if (v instanceof boolean[]) q.setValue((boolean[]) v);
                else if (v instanceof int[]) q.setValue((int[]) v);
                else if (v instanceof double[]) q.setValue((double[]) v);
                else if (v instanceof String[]) q.setValue((String[]) v);
                else if (v instanceof byte[]) q.setValue((byte[]) v);
                else if (v instanceof Calendar) q.setValue((Calendar) v);
                else q.setValue((Value) v);
                set.append(q.getValue().getType()).append('=').append(show(q.getValue())).append(' ');
            }
            // Setting a null string leaves the property with a null value, so findString falls
            // back to "-".
            q.setValue((String) null);
            out.define("set", set.toString() + q.hasNullValue() + " " + p.findString("s", "-"));
            // define returns the property, and appending "y" turns "list" into the StringArray [x,
            // y].
            p.define("list", "x").appendValue(new Value("y"));
            // Adding to a missing name defines it with that value. With an index of 2, the array
            // is padded with empty strings before "q".
            p.addValueToProperty("added", new Value(1));
            p.addValueToProperty("slots", new Value("q"), 2);
            // The regular expression drops everything before " list:", so only the three
            // properties added here are compared.
            out.define("appended", describe(p).replaceAll(".* list:", "list:"));
            Property i = p.getByName("i");
            i.getMetaData().define("unit", "mg");
            out.define("metadata", i.findMetaData().getString("unit") + " " + (p.getByName("d").findMetaData() == null) + " " + i.getAllMetaDataFlags());
            // Expected "v 5 -1 true true 20 20": n is at index 0, "D" is found at 5 ignoring case,
            // and missing names give -1 and null. The 17 defined properties plus list, added and
            // slots make 20.
            out.define("lookup", p.getByIndex(1).getName() + " " + p.getIndex("D") + " " + p.findIndex("none") + " " + (p.findByName("none") == null) + " "
                    + p.isDefined("Z") + " " + p.getSize() + " " + p.size());
            // Expected "3 0.5 true 3 7 0 2.0 false def 4 0". Missing names give 0, false or the
            // given default, and the null "n" gives "def". findInteger on the double 0.5 gives 0,
            // not the default -1.
            out.define("typed", p.getInteger("i") + " " + p.getDouble("d") + " " + p.getBoolean("z") + " " + p.getString("i") + " " + p.getByte("by") + " "
                    + p.findInteger("none") + " " + p.findDouble("none", 2) + " " + p.findBoolean("none") + " " + p.findString("n", "def") + " "
                    + p.findByte("none", (byte) 4) + " " + p.findInteger("d", -1));
            // Removes n, then index 0 (now v), then z and by. The missing "none" raises no error.
            p.removeByName("n");
            p.removeByIndex(0);
            p.remove("z", "by", "none");
            p.rename("i", "I2");
            // Per the expected output, the named properties move to the front in the given order,
            // and s is still null from before.
            p.reorder(false, "s", "I2");
            out.define("edited", describe(p).replaceAll(" m:.*", ""));
            // Per the expected output, only I2 is kept, and the missing "new" is added with a null
            // value.
            p.keep(true, "I2", "new");
            out.define("kept", describe(p));
            try {
                // Cloning a collection throws CloneNotSupportedException, which is recorded.
                p.clone();
            } catch (CloneNotSupportedException e) {
                out.define("clone", "not supported");
            }
            p.removeAll();
            out.define("emptied", p.getSize() + "");
            p.relinquish();
            // A collection from the static factory is released here, and no warning follows in the
            // transcript.
            PropertyCollection q2 = PropertyCollection.createPropertyCollection();
            q2.define("x", 1);
            q2.relinquish();
            return State.ReadyForInputData;
        }
    }

    @Test
    void definesSetsReadsAndEditsProperties() throws Throwable {
        String[] r = run(Properties.class, "<records><record/></records>");
        String date = "02/29/24 13:45:30";
        assertEquals("initialize: ReadyForInputData\nrecord 1: NoPort, ReadyForInputData\n"
                + "  defined = n:null v:Double=1.5 z:Boolean=true by:Byte=7 i:Integer=3 d:Double=0.5 s:String=x m:HashTable=k=1"
                + " zs:BooleanArray=[true, false] is:IntegerArray=[1, 2] ds:DoubleArray=[1.5, 2.5] ss:StringArray=[a, b] bs:ByteArray=[1, 2]"
                + " c:DateTime=" + date + " cs:DateTimeArray=[" + date + ", " + date + "] o:Integer=9 os:ValueArray=[1, a]\n"
                + "  set = Boolean=true Byte=2 Integer=3 Double=4.5 String=t HashTable=k=1 BooleanArray=[true] IntegerArray=[5, 6] DoubleArray=[7.5]"
                + " StringArray=[u, w] ByteArray=[8] DateTime=" + date + " Integer=10 true -\n"
                + "  appended = list:StringArray=[x, y] added:Integer=1 slots:StringArray=[, , q]\n  metadata = mg true 0\n"
                + "  lookup = v 5 -1 true true 20 20\n  typed = 3 0.5 true 3 7 0 2.0 false def 4 0\n  edited = s:null I2:Integer=3 d:Double=0.5\n"
                + "  kept = I2:Integer=3 new:null\n  clone = not supported\n  emptied = 0\n", r[0] + r[1]);
    }

    static Object[] samples() {
        BitSet bits = new BitSet();
        bits.set(1);
        bits.set(9);
        Map<Object, Object> map = new LinkedHashMap<>();
        map.put("a", 1);
        map.put("b", "x");
        map.put("c", new Object[] {2.5, "y"});
        // A time with no date fields, with milliseconds set, so the round trip must keep which
        // fields are unset as well as the millisecond value.
        Calendar time = date(Calendar.HOUR_OF_DAY, 8, Calendar.MINUTE, 5, Calendar.MILLISECOND, 250);
        // The last two samples are built with explicit swig classes.
        return new Object[] {null, true, (byte) -3, 42, 2.5, "text", date(), time, bits, map, new boolean[] {true, false}, new byte[] {1, -2},
                new int[] {3, 4}, new double[] {0.5}, new String[] {"p", "q"}, new Calendar[] {date(), date(Calendar.YEAR, 1999)},
                new Object[] {1, "a", date()}, new Object[] {null, null}, new int[][] {{1, 2}, {3, 4}, {5, 6}},
                new String[][][] {{{"a", "b"}}, {{"c", "d"}}}, new double[][] {{1.5}}, new boolean[][] {{true, false}},
                new Value("x", FlexValue.class), new Value(new String[] {"a", "b"}, FlexArrayValue.class)};
    }

    /** What a value holds, spelled out so that a value and its copy from the engine compare by text. */
    static String spell(Value v) {
        // An NDimensionalArray is spelled from its n-dimensional data; every other type is spelled
        // from get().
        return v.getType() + text(v.getType() == Value.Type.NDimensionalArray ? v.getNDimensionalArrayData() : v.get());
    }

    private static String text(Object o) {
        if (o instanceof Calendar) {
            // Works on a copy because get() fills in every field of a calendar. The set flags of
            // year and millisecond are read first, then the formatted text and the milliseconds.
            Calendar c = (Calendar) ((Calendar) o).clone();
            return c.isSet(Calendar.YEAR) + "," + c.isSet(Calendar.MILLISECOND) + "," + ValueHelper.formatDateTime(c, Locale.ROOT) + "."
                    + c.get(Calendar.MILLISECOND);
        } else if (o instanceof Map) {
            StringBuilder s = new StringBuilder();
            ((Map<?, ?>) o).forEach((k, v) -> s.append(text(k)).append('=').append(text(v)).append(' '));
            return "{" + s + "}";
        } else if (o instanceof Object[]) {
            // Object arrays are spelled element by element, so calendars and maps nested inside
            // them are spelled too.
            return Arrays.stream((Object[]) o).map(EngineDataTest::text).toList().toString();
        }
        // Anything else, including primitive and nested arrays and null, goes through deepToString
        // inside a one-element array, so int[][] shows its contents.
        return Arrays.deepToString(new Object[] {o});
    }

    /**
     * Takes every sample on three trips: through a property and back, through a swig object and
     * back, and by setting the read value back onto the property.
     */
    public static class Values extends Job {
        public State onProcess(Context context, DataRecord record) {
            PropertyCollection out = record.getProperties();
            List<String> differ = new ArrayList<>();
            for (Object o : samples()) {
                Value v = o instanceof Value ? (Value) o : new Value(o);
                // The sample's own spelling is the reference. Any trip whose spelling differs is
                // listed as "want -> got".
                String want = spell(v);
                Property p = out.define("v", v);
                Value back = p.getValue();
                List<String> got = new ArrayList<>(List.of(spell(back)));
                com.evlalia.swigjava.Value swig = ValueHelper.createSwigObj(v);
                got.add(spell(ValueHelper.fromSwigObj(swig)));
                // The swig copy is destroyed only after it has been read back.
                ValueHelper.destroySwigObj(v, swig);
                out.getByName("v").setValue(back);
                got.add(spell(out.getByName("v").getValue()));
                for (String g : got)
                    if (!g.equals(want))
                        differ.add(want + " -> " + g);
            }
            // Removing "v" keeps it out of the transcript, which should hold only "differ = []".
            out.removeByName("v");
            out.define("differ", differ.toString());
            return State.ReadyForInputData;
        }
    }

    @Test
    void carriesValuesOfEveryTypeToTheEngineAndBack() throws Throwable {
        String[] r = run(Values.class, "<records><record/></records>");
        assertEquals("initialize: ReadyForInputData\nrecord 1: NoPort, ReadyForInputData\n  differ = []\n", r[0] + r[1]);
    }

    public static class Parameters extends Job {
        public State onProcess(Context context, DataRecord record) {
            PropertyCollection out = record.getProperties(), params = context.getComponentParameters();
            // Per the expected output, "Search" exists as a group parameter because Mode and Limit
            // name it as their group.
            Parameter mode = (Parameter) params.getByName("Mode"), group = (Parameter) params.getByName("Search"), plain = (Parameter) params.findByName("Plain");
            // Expected "How to search|string|[fast, exact]|Search|false false true true fast": the
            // legal values are split at ";", and the job's enabled, required and expanded
            // attributes are reflected.
            out.define("mode", mode.getHelp() + "|" + mode.getType() + "|" + Arrays.toString(mode.getLegalValues()) + "|" + mode.getParentGroup() + "|"
                    + mode.isGroup() + " " + mode.isEnabled() + " " + mode.isRequired() + " " + mode.isExpanded() + " " + mode.getValue().getString());
            // The group's members come in job order, Mode then Limit, and the parameter at index 1
            // reports the type integer.
            out.define("group", group.isGroup() + " " + Arrays.toString(group.getMembers()) + " " + group.getNumberOfMembers() + " "
                    + ((Parameter) params.getByIndex(1)).getType() + " " + params.getInteger("Limit"));
            // A parameter with no attributes has empty help, type string, no legal values, an
            // empty parent group and no members.
            out.define("plain", "[" + plain.getHelp() + "] " + plain.getType() + " " + plain.getLegalValues().length + " [" + plain.getParentGroup() + "] "
                    + plain.isGroup() + " " + plain.getMembers().length);
            MetaDataFlags flags = PropertyHelper.getInfo(mode).getMetaDataFlags();
            // The flags are changed through mode and then read again through "mode". Seeing the
            // change there shows that getInfo returns the same flags each time.
            flags.setIsReadOnly(true);
            flags.setEvaluate(true);
            flags.setIsXMLAttribute(true);
            // Setting IsXMLAttribute and then clearing it leaves it false.
            flags.setIsXMLAttribute(false);
            MetaDataFlags again = PropertyHelper.getInfo(params.getByName("mode")).getMetaDataFlags(), other = PropertyHelper.getInfo(plain).getMetaDataFlags();
            // Plain's flags stay false, and the help text is also readable as the "Help" metadata.
            out.define("flags", again.getIsReadOnly() + " " + again.getEvaluate() + " " + again.getIsXMLAttribute() + " " + again.getIsTransient() + " "
                    + other.getIsReadOnly() + " " + other.getEvaluate() + " " + mode.getMetaData().getString("Help"));
            return State.ReadyForInputData;
        }
    }

    @Test
    void describesParametersAndPropertiesWithMetadata() throws Throwable {
        String[] r = run(Parameters.class, "<parameters><property name='Mode' help='How to search' legal='fast;exact' group='Search'"
                + " enabled='false' required='true' expanded='true'>fast</property>"
                + "<property name='Limit' type='integer' help='Most hits' group='Search'>10</property><property name='Plain'>x</property>"
                + "</parameters><records><record/></records>");
        assertEquals("initialize: ReadyForInputData\nrecord 1: NoPort, ReadyForInputData\n"
                + "  mode = How to search|string|[fast, exact]|Search|false false true true fast\n  group = true [Mode, Limit] 2 integer 10\n"
                + "  plain = [] string 0 [] false 0\n  flags = true true false false false false How to search\n", r[0] + r[1]);
    }

    interface Step {
        void run() throws Exception;
    }

    /** The class and message of what the step throws, one line each. */
    static String fails(Step... steps) {
        // Runs each step on its own, so one failure does not stop the rest. A step that throws
        // nothing adds "none".
        StringBuilder s = new StringBuilder();
        for (Step step : steps) {
            try {
                step.run();
                s.append("\n    none");
            } catch (Exception e) {
                // Only Exception is caught, so an Error thrown by a step ends the component's
                // call.
                s.append("\n    ").append(e.getClass().getSimpleName()).append(": ").append(e.getMessage());
            }
        }
        return s.toString();
    }

    public static class TypeErrors extends Job {
        public State onProcess(Context context, DataRecord record) {
            PropertyCollection p = record.getProperties();
            // java is made by JavaDataFactory, not by the context. The expected messages show that
            // appendChild and setRoot refuse it as "Invalid node type".
            Node root = record.getRoot(), child = context.createNode("C"), java = JavaDataFactory.getInstance().createNode("J");
            root.appendChild(child);
            // Each step adds one line of the form class: message, and the test fixes every
            // expected message in order.
            p.define("errors", fails(() -> p.getByName("s").getValue().get(Value.Type.Integer), () -> p.getInteger("s"), () -> p.getByName("none"),
                    () -> p.getIndex("none"), () -> root.appendChild(java), () -> root.replaceChild(child, null), () -> record.setRoot(java),
                    () -> child.appendChild(root), () -> child.getChildIndex(root), () -> record.throwDataTypeError("Reaction"),
                    () -> PropertyHelper.getInfo(JavaDataFactory.getInstance().createPropertyCollection().define("x"))));
            return State.ReadyForInputData;
        }
    }

    public static class OutOfRange extends Job {
        public State onProcess(Context context, DataRecord record) {
            PropertyCollection p = record.getProperties();
            Node root = record.getRoot();
            root.appendChild(context.createNode("A"));
            root.appendChild(context.createNode("B"));
            // The root has two children, so indexes 2 and -1 are both refused with the range text
            // "(0 - 2)". getIthString(1) on a single string throws IndexOutOfBoundsException.
            p.define("errors", fails(() -> root.getChildAt(2), () -> root.removeChildAt(-1), () -> p.getByName("s").getValue().getIthString(1),
                    () -> {
                        // While the steps run, the record holds only "s", since "errors" is
                        // defined after fails returns, so the second next() throws
                        // NoSuchElementException.
                        Iterator<Property> i = p.iterator();
                        i.next();
                        i.next();
                    }, () -> {
                        // The node iterator's third next() is refused with the same range message
                        // as getChildAt(2).
                        Iterator<Node> i = root.iterator();
                        i.next();
                        i.next();
                        i.next();
                    }));
            return State.ReadyForInputData;
        }
    }

    @Test
    void reportsTypeErrorsAndIndexesOutOfRangeWithTheirMessages() throws Throwable {
        String[] r = run(TypeErrors.class, "<records><record><property name='s'>abc</property></record></records>");
        assertEquals("initialize: ReadyForInputData\nrecord 1: NoPort, ReadyForInputData\n  s = abc\n  errors = "
                + "\n    Exception: expected to return object of type String\n    PilotException: Property named (s) not present in Property Collection"
                + "\n    PilotException: Property (none) not present in collection\n    PilotException: Property (none) not present in collection"
                + "\n    PilotException: Invalid node type is specified.\n    PilotException: Node to replace with cannot be null."
                + "\n    PilotException: Invalid node type is specified.\n    PilotException: Error: attempting to set a data node to be its own parent."
                + "\n    PilotException: The specified node (Record) is not a child of this node (C)\n    PilotException: Unexpected data type (Reaction)"
                + "\n    IllegalArgumentException: Property must be PropertyImpl instance.\n", r[0] + r[1]);

        r = run(OutOfRange.class, "<records><record><property name='s'>abc</property></record></records>");
        assertEquals("initialize: ReadyForInputData\nrecord 1: NoPort, ReadyForInputData\n  s = abc\n  errors = "
                + "\n    PilotException: Invalid index for locating node (2) allowed range (0 - 2)"
                + "\n    PilotException: Invalid index for locating node (-1) allowed range (0 - 2)"
                + "\n    IndexOutOfBoundsException: 1\n    NoSuchElementException: null"
                + "\n    PilotException: Invalid index for locating node (2) allowed range (0 - 2)\n", r[0] + r[1]);
    }

    /** Relinquishes what it made, twice, and wrappers it did not make; with the parameter leave, keeps a clone and an inserted node. */
    public static class Releases extends Job {
        public State onProcess(Context context, DataRecord record) {
            Node root = record.getRoot(), a = context.createNode("A"), b = context.createNode("B"), top = context.createNode("Top");
            root.appendChild(a);
            root.insertChildBefore(b, a);
            Node clone = a.cloneNode(false);
            DataRecord made = context.createDataRecord();
            made.setRoot(top);
            PropertyCollection pc = context.createPropertyCollection();
            // The list holds made and pc twice, the incoming record, and wrappers obtained through
            // lookups. The record still lists "B A" and no warning is printed, so repeated
            // releases and releases of objects the context did not make change nothing.
            for (PilotCreatable o : new PilotCreatable[] {a, top, made, made, pc, pc, record, root, root.getChildAt(0), a.findParent(), a.getRoot(),
                    made.getRoot(), record.getProperties(), root.getProperties(), context.getComponentParameters()})
                o.relinquish();
            // findBoolean gives false when the job has no "leave" parameter, so b and the clone
            // are released.
            if (!context.getComponentParameters().findBoolean("leave")) {
                b.relinquish();
                clone.relinquish();
            }
            // b was inserted before a, so the root lists B then A.
            record.getProperties().define("children", names(root));
            return State.ReadyForInputData;
        }
    }

    @Test
    void relinquishesWhatTheContextMadeOnceAndNothingElse() throws Throwable {
        String[] r = run(Releases.class, "<records><record/></records>");
        assertEquals("initialize: ReadyForInputData\nrecord 1: NoPort, ReadyForInputData\n  children = B A\n", r[0] + r[1]);
        // With leave set to true, b and the clone stay unreleased, and only the second result, the
        // warnings, is compared.
        r = run(Releases.class, "<parameters><property name='leave' type='boolean'>true</property></parameters><records><record/></records>");
        assertEquals("warn: 2 objects made by the context were not relinquished\n", r[1]);
    }
}
