package com.evlalia.pilot;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.evlalia.internals.MetaDataFlags;
import com.evlalia.internals.NodeReferenceSet;

import standin.engine.Runner;

/** Records, node trees, property collections, values and parameters of a component run on the engine stand-in. */
class EngineDataTest {

    /** Runs a component on the given job body; returns what the runner printed and what went to standard error. */
    private static String[] run(Class<?> component, String body) throws Throwable {
        ByteArrayOutputStream out = new ByteArrayOutputStream(), err = new ByteArrayOutputStream();
        PrintStream stderr = System.err;
        System.setErr(new PrintStream(err, true));
        try {
            Runner.run("<job component='" + component.getName() + "'>" + body + "</job>", new PrintStream(out, true));
        } finally {
            System.setErr(stderr);
        }
        return new String[] {out.toString(), err.toString()};
    }

    /** A component whose onProcess is the lambda of its subclass. */
    abstract static class Job implements Component {
        public State onInitialize(Context context) {
            return State.ReadyForInputData;
        }

        public void onFinalize(Context context) {
        }
    }

    public static class Records extends Job {
        public State onProcess(Context context, DataRecord record) {
            PropertyCollection out = record.getProperties();
            DataRecord made = context.createDataRecord(), old = DataRecord.createDataRecord();
            made.setRoot(context.createNode("Molecule"));
            made.getProperties().define("id", 7);
            made.routeTo(DataRecord.Route.FailPort);
            out.define("made", made.isNewData() + " " + (old.findRoot() == null) + " " + made.findRoot().getName() + " "
                    + made.getRoot().getProperties().getInteger("id") + " " + made.getOutputPort());
            made.relinquish();
            old.relinquish();
            out.define("record", record.isNewData() + " " + record.getOutputPort() + " " + record.getRoot().getName());
            record.routeTo(null);
            try {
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
        assertEquals("initialize: ReadyForInputData\n", r[0] + r[1]);
    }

    private static String names(Iterable<Node> nodes) {
        StringBuilder s = new StringBuilder();
        for (Node n : nodes)
            s.append(n.getName()).append(n.hasChildren() ? "+" : "").append(' ');
        return s.toString().trim();
    }

    public static class Trees extends Job {
        public State onProcess(Context context, DataRecord record) {
            PropertyCollection out = record.getProperties();
            Node a = context.createNode(), b = context.createNode("B"), c = context.createNode("C"), d = context.createNode("D"), e = context.createNode("E");
            out.define("type", a.getName());
            a.setName("A");
            a.appendChild(b);
            a.appendChild(c);
            a.insertChildBefore(d, c);
            a.replaceChild(b, e);
            c.appendChild(context.createNode("F"));
            c.getProperties().define("GroupName", "Salts");
            out.define("tree", names(a) + " | " + a.getChildAt(1).getName() + " " + a.getChildIndex(c) + " " + c.findParent().getName() + " "
                    + c.getChildAt(0).getRoot().getName() + " " + a.findChildrenByName("d").length + " " + a.findFirstChildByName("c").getName()
                    + " " + c.isAGroupNode("salts") + " " + a.isAGroupNode("salts") + " " + c.hasProperties() + " " + a.hasProperties());
            Node deep = a.cloneNode(true), shallow = a.cloneNode(false), copy = c.clone();
            out.define("clones", names(deep) + " | " + shallow.getName() + shallow.getNumberOfChildren() + " " + names(copy) + " "
                    + copy.getProperties().getString("GroupName") + " " + deep.equals(a) + " " + a.equals(a.getChildAt(0).findParent()));
            a.getMetaData().define("Source", "test");
            out.define("metadata", a.findMetaData().getString("Source") + " " + (b.findMetaData() == null) + " " + a.getAllMetaDataFlags());
            NodeReferenceSet set = NodeHelper.queryForNodeReferenceSet(a, "C/F | D");
            set.add(b);
            out.define("query", set.getSize() + " " + set.get(0).getName() + " " + set.get(1).getName() + " " + set.get(2).getName()
                    + " " + NodeHelper.queryForNodeReferenceSet(a, "//F").get(0).getName() + " " + NodeHelper.queryForNodeReferenceSet(a, "C[") );
            boolean removed = a.removeChild(d);
            a.removeChildAt(0);
            out.define("removed", removed + " " + a.removeChild(d) + " " + names(a));
            record.getRoot().appendChild(a);
            a.removeAllChildren();
            out.define("root", names(record.getRoot()) + " " + a.getNumberOfChildren());
            for (Node n : new Node[] {b, d, e, deep, shallow, copy})
                n.relinquish();
            return State.ReadyForInputData;
        }
    }

    @Test
    void buildsSearchesAndClonesNodeTrees() throws Throwable {
        String[] r = run(Trees.class, "<records><record/></records>");
        assertEquals("initialize: ReadyForInputData\n", r[0] + r[1]);
    }

    static final Calendar DATE = Calendar.getInstance();
    static {
        DATE.clear();
        DATE.set(2024, Calendar.FEBRUARY, 29, 13, 45, 30);
    }

    private static String describe(PropertyCollection p) {
        StringBuilder s = new StringBuilder();
        for (Property q : p)
            s.append(q.getName()).append(':').append(q.hasNullValue() ? "null" : q.getValue().getType() + "=" + show(q.getValue())).append(' ');
        return s.toString().trim();
    }

    private static String show(Value v) {
        return Value.Type.isArray(v) && v.getType() != Value.Type.HashTable ? Arrays.toString(v.getStringArray()) : v.getString();
    }

    public static class Properties extends Job {
        @SuppressWarnings("deprecation")
        public State onProcess(Context context, DataRecord record) throws Exception {
            PropertyCollection out = record.getProperties(), p = context.createPropertyCollection();
            Map<Object, Object> map = new LinkedHashMap<>();
            map.put("k", 1);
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
            p.define("c", DATE);
            p.define("cs", DATE, DATE);
            p.define("o", (Object) Integer.valueOf(9));
            p.define("os", 1, "a");
            out.define("defined", describe(p));
            Property q = p.getByName("S");
            StringBuilder set = new StringBuilder();
            Object[] values = {true, (byte) 2, 3, 4.5, "t", map, new boolean[] {true}, new int[] {5, 6}, new double[] {7.5}, new String[] {"u", "w"},
                    new byte[] {8}, DATE, new Value(10)};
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
            q.setValue((String) null);
            out.define("set", set.toString() + q.hasNullValue() + " " + p.findString("s", "-"));
            p.define("list", "x").appendValue(new Value("y"));
            p.addValueToProperty("added", new Value(1));
            p.addValueToProperty("slots", new Value("q"), 2);
            out.define("appended", describe(p).replaceAll(".* list:", "list:"));
            Property i = p.getByName("i");
            i.getMetaData().define("unit", "mg");
            out.define("metadata", i.findMetaData().getString("unit") + " " + (p.getByName("d").findMetaData() == null) + " " + i.getAllMetaDataFlags());
            out.define("lookup", p.getByIndex(1).getName() + " " + p.getIndex("D") + " " + p.findIndex("none") + " " + (p.findByName("none") == null) + " "
                    + p.isDefined("Z") + " " + p.getSize() + " " + p.size());
            out.define("typed", p.getInteger("i") + " " + p.getDouble("d") + " " + p.getBoolean("z") + " " + p.getString("i") + " " + p.getByte("by") + " "
                    + p.findInteger("none") + " " + p.findDouble("none", 2) + " " + p.findBoolean("none") + " " + p.findString("n", "def") + " "
                    + p.findByte("none", (byte) 4) + " " + p.findInteger("d", -1));
            p.removeByName("n");
            p.removeByIndex(0);
            p.remove("z", "by", "none");
            p.rename("i", "I2");
            p.reorder(false, "s", "I2");
            out.define("edited", describe(p).replaceAll(" m:.*", ""));
            p.keep(true, "I2", "new");
            out.define("kept", describe(p));
            try {
                p.clone();
            } catch (CloneNotSupportedException e) {
                out.define("clone", "not supported");
            }
            p.removeAll();
            out.define("emptied", p.getSize() + "");
            p.relinquish();
            PropertyCollection q2 = PropertyCollection.createPropertyCollection();
            q2.define("x", 1);
            q2.relinquish();
            return State.ReadyForInputData;
        }
    }

    @Test
    void definesSetsReadsAndEditsProperties() throws Throwable {
        String[] r = run(Properties.class, "<records><record/></records>");
        assertEquals("initialize: ReadyForInputData\n", r[0] + r[1]);
    }

    static final Object[] SAMPLES;
    static {
        Calendar time = Calendar.getInstance();
        time.clear();
        time.set(Calendar.HOUR_OF_DAY, 8);
        time.set(Calendar.MINUTE, 5);
        BitSet bits = new BitSet();
        bits.set(1);
        bits.set(9);
        Map<Object, Object> map = new LinkedHashMap<>();
        map.put("a", 1);
        map.put("b", "x");
        map.put("c", new Object[] {2.5, "y"});
        SAMPLES = new Object[] {null, true, (byte) -3, 42, 2.5, "text", DATE, time, bits, map, new boolean[] {true, false}, new byte[] {1, -2},
                new int[] {3, 4}, new double[] {0.5}, new String[] {"p", "q"}, new Calendar[] {DATE, time}, new Object[] {1, "a", DATE},
                new Object[] {null, null}, new int[][] {{1, 2}, {3, 4}, {5, 6}}, new String[][][] {{{"a", "b"}}, {{"c", "d"}}},
                new double[][] {{1.5}}, new boolean[][] {{true, false}}};
    }

    /** What a value holds, spelled out so that a value and its copy from the engine compare by text. */
    static String spell(Value v) {
        return v.getType() + text(v.getType() == Value.Type.NDimensionalArray ? v.getNDimensionalArrayData() : v.get());
    }

    private static String text(Object o) {
        if (o instanceof Calendar) {
            Calendar c = (Calendar) ((Calendar) o).clone();
            return c.isSet(Calendar.YEAR) + "," + c.isSet(Calendar.MILLISECOND) + "," + ValueHelper.formatDateTime(c, java.util.Locale.ROOT);
        } else if (o instanceof Map) {
            StringBuilder s = new StringBuilder();
            ((Map<?, ?>) o).forEach((k, v) -> s.append(text(k)).append('=').append(text(v)).append(' '));
            return "{" + s + "}";
        } else if (o instanceof Object[]) {
            return Arrays.stream((Object[]) o).map(EngineDataTest::text).toList().toString();
        }
        return Arrays.deepToString(new Object[] {o});
    }

    public static class Values extends Job {
        public State onProcess(Context context, DataRecord record) {
            PropertyCollection out = record.getProperties();
            List<String> differ = new ArrayList<>();
            for (Object o : SAMPLES) {
                Value v = new Value(o);
                String want = spell(v);
                Property p = out.define("v", v);
                Value back = p.getValue(), copy = ValueHelper.fromSwigObj(ValueHelper.createSwigObj(back));
                out.getByName("v").setValue(back);
                Value again = out.getByName("v").getValue();
                for (Value w : new Value[] {back, copy, again})
                    if (!spell(w).equals(want))
                        differ.add(want + " -> " + spell(w));
            }
            out.removeByName("v");
            out.define("differ", differ.toString());
            return State.ReadyForInputData;
        }
    }

    @Test
    void carriesValuesOfEveryTypeToTheEngineAndBack() throws Throwable {
        String[] r = run(Values.class, "<records><record/></records>");
        assertEquals("initialize: ReadyForInputData\n", r[0] + r[1]);
    }
}
