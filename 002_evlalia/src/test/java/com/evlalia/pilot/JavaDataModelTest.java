/*
 * Checks the plain-Java data model that JavaDataFactory hands out, with no engine involved. It
 * covers property collections, with case-insensitive lookup that keeps the defined spelling and
 * typed getters whose find variants fall back to defaults, along with node trees that track
 * parents and data records that carry an output route. Every test builds its objects from the one
 * factory field and asserts on them directly. The names helper makes each ordering assertion also
 * confirm that getByIndex, findIndex and iteration still agree.
 */
package com.evlalia.pilot;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Records, node trees and property collections built in plain Java, with no engine. */
class JavaDataModelTest {

    /**
     * getInstance returns one shared factory, so a record made here reports this same instance
     * from getFactory.
     */
    private final JavaDataFactory factory = JavaDataFactory.getInstance();

    /** Names in index order; fails unless iteration and findIndex agree with getByIndex. */
    private static List<String> names(PropertyCollection pc) {
        List<String> byIndex = new ArrayList<>();
        List<String> byIterator = new ArrayList<>();
        for (int i = 0; i < pc.getSize(); i++) {
            String name = pc.getByIndex(i).getName();
            // findIndex on each name must return that name's own position; a stale index left
            // after a remove or rename fails here.
            assertEquals(i, pc.findIndex(name), name);
            byIndex.add(name);
        }
        // Iteration must visit properties in the same order as index access.
        for (Property p : pc)
            byIterator.add(p.getName());
        assertEquals(byIndex, byIterator);
        return byIndex;
    }

    /**
     * Child names are single letters in these tests, so the joined string, such as "bac", spells
     * the child order.
     */
    private static String childNames(Node node) {
        StringBuilder b = new StringBuilder();
        for (Node child : node)
            b.append(child.getName());
        return b.toString();
    }

    @Test
    void buildsRoutesAndReadsARecordWithATypedNodeTree() {
        Node root = factory.createNode("root", null);
        // Appended under root so that, once found through the record, getRoot leads back to root.
        Node mol = factory.createNode("mol");
        root.appendChild(mol);
        PropertyCollection props = mol.getProperties();
        props.define("Count", 3);
        props.define("Weight", 18.02);
        props.define("Name", "water");
        props.define("Ok", true);
        props.define("Ids", new int[] {1, 2});
        props.define("Made", new GregorianCalendar(2024, Calendar.MARCH, 5));
        // The cast passes the two-dimensional array as one Object argument, and it reads back as
        // NDimensionalArray.
        props.define("Grid", (Object) new int[][] {{1, 2}, {3, 4}});

        // A record built from a node tree is new data and starts routed to PassPort.
        DataRecord record = factory.createDataRecord(root);
        assertTrue(record.isNewData());
        assertEquals(DataRecord.Route.PassPort, record.getOutputPort());
        record.routeTo(DataRecord.Route.FailPort);
        assertEquals(DataRecord.Route.FailPort, record.getOutputPort());
        assertSame(factory, record.getFactory());
        // A record built from a route alone is not new data, and one built with no argument has no
        // properties to hand out.
        assertFalse(factory.createDataRecord(DataRecord.Route.PassPort).isNewData());
        assertThrows(PilotException.class, () -> factory.createDataRecord().getProperties());

        // Child lookup ignores case, so "MOL" finds the node named "mol".
        Node found = record.getRoot().findFirstChildByName("MOL");
        assertSame(mol, found);
        assertSame(root, found.getRoot());
        PropertyCollection read = found.getProperties();
        assertEquals(3, read.getInteger("count"));
        assertEquals(18.02, read.getDouble("weight"));
        assertEquals("water", read.getString("NAME"));
        assertTrue(read.getBoolean("ok"));
        assertArrayEquals(new int[] {1, 2}, read.getByName("ids").getValue().getIntegerArray());
        assertEquals(Value.Type.DateTime, read.getByName("made").getValue().getType());
        assertEquals(Value.Type.NDimensionalArray, read.getByName("grid").getValue().getType());
        // Names keep their defined spelling and definition order, even though every read above
        // used a different case.
        assertEquals(Arrays.asList("Count", "Weight", "Name", "Ok", "Ids", "Made", "Grid"), names(read));
        assertEquals("Generic", factory.createNode().getName());
        assertEquals(0, factory.createPropertyCollection().getSize());
    }

    @Test
    void lookupIgnoresCaseAndKeepsTheDefinedSpelling() throws Exception {
        PropertyCollection pc = factory.createPropertyCollection();
        Property p = pc.define("MyProp", 1);
        // Defining a case variant of an existing name returns the same Property and replaces its
        // value, so the size stays 1 and the spelling stays "MyProp".
        assertSame(p, pc.define("MYPROP", 2));
        assertEquals(1, pc.getSize());
        assertEquals("MyProp", pc.getByName("myprop").getName());
        assertEquals(2, pc.findInteger("mYpRoP"));
        assertTrue(pc.isDefined("myPROP"));
        assertSame(p, pc.define("myprop"));
        assertEquals(0, pc.getIndex("MYPROP"));

        // The find methods answer null or -1 for absent, null or empty names, while the get
        // methods throw PilotException.
        assertNull(pc.findByName("other"));
        assertNull(pc.findByName(null));
        assertEquals(-1, pc.findIndex(null));
        assertFalse(pc.isDefined(""));
        assertThrows(PilotException.class, () -> pc.getByName("other"));
        assertThrows(PilotException.class, () -> pc.getByName(null));
        assertThrows(PilotException.class, () -> pc.getIndex("other"));

        // Equality ignores both order and name case: {a, b} equals {B, a} and hashes the same, and
        // one extra property breaks it.
        PropertyCollection ab = factory.createPropertyCollection(), ba = factory.createPropertyCollection();
        ab.define("a", 1);
        ab.define("b", "x");
        ba.define("B", "x");
        ba.define("a", 1);
        assertEquals(ab, ba);
        assertEquals(ab.hashCode(), ba.hashCode());
        ba.define("c", 3);
        assertNotEquals(ab, ba);
        assertNotEquals(ab, factory.createPropertyCollection());

        PropertyCollection copy = pc.clone();
        assertEquals(Arrays.asList("MyProp"), names(copy));
        assertEquals(2, copy.getInteger("myprop"));
        // Renaming to a case variant of the same name leaves the original spelling in place.
        pc.rename("myprop", "MYPROP");
        assertEquals("MyProp", pc.getByIndex(0).getName());
    }

    @Test
    void indexOrderFollowsRemoveRenameReorderAndKeep() {
        PropertyCollection pc = factory.createPropertyCollection();
        // Removing from an empty collection, or at an out-of-range index, does nothing and does
        // not throw.
        pc.removeByIndex(0);
        for (String n : new String[] {"a", "B", "c", "D", "e"})
            pc.define(n, n);
        pc.removeByIndex(1);
        assertEquals(Arrays.asList("a", "c", "D", "e"), names(pc));
        // remove takes several names, matches them ignoring case, and skips any that are absent,
        // such as "x".
        pc.remove("C", "x");
        pc.removeByIndex(9);
        pc.removeByIndex(-1);
        assertEquals(Arrays.asList("a", "D", "e"), names(pc));

        pc.rename("A", "z");
        assertFalse(pc.isDefined("a"));
        assertEquals("a", pc.getString("Z"));
        assertEquals(3, names(pc).size());
        // Renaming onto an existing name ("D") replaces that entry, so the size drops from 3 to 2
        // and the value "a" survives. The keep result below shows it is spelled "d".
        pc.rename("z", "d");
        assertEquals("a", pc.getString("D"));
        assertEquals(2, names(pc).size());

        pc.define("f", 6);
        // With false, reorder moves the listed existing names to the front and creates nothing for
        // "missing".
        pc.reorder(false, "F", "missing");
        assertEquals("f", names(pc).get(0));
        // With true, reorder creates the absent "New" with a null value, and the order then starts
        // e, New.
        pc.reorder(true, "E", "New");
        assertEquals(Arrays.asList("e", "New"), names(pc).subList(0, 2));
        assertEquals(4, pc.getSize());
        assertTrue(pc.findByName("new").hasNullValue());

        // keep(true, ...) on [e, New, f, d] gives [d, G, e]: it keeps the listed names in the
        // given order, creates G, counts the repeated "d" once and drops the rest.
        pc.keep(true, "d", "G", "E", "d");
        assertEquals(Arrays.asList("d", "G", "e"), names(pc));
        // keep(false, ...) creates nothing for "x", and called with no names at all it empties the
        // collection.
        pc.keep(false, "e", "x");
        assertEquals(Arrays.asList("e"), names(pc));
        pc.relinquish();
        assertEquals(0, pc.getSize());
        pc.removeByIndex(0);
        pc.define("h", 1);
        assertEquals(Arrays.asList("h"), names(pc));
        pc.keep(false);
        assertEquals(0, pc.getSize());
    }

    @Test
    void typedGettersFallBackOrThrowAndValuesAppend() {
        PropertyCollection pc = factory.createPropertyCollection();
        pc.define("text", "abc");
        pc.define("empty");
        pc.define("b", (byte) 7);
        // findInteger with a default returns that default for a non-numeric string, a null value
        // and an absent name alike.
        assertEquals(5, pc.findInteger("text", 5));
        assertEquals(5, pc.findInteger("empty", 5));
        assertEquals(5, pc.findInteger("absent", 5));
        assertNull(pc.findString("absent"));
        assertEquals(7, pc.getByte("b"));
        // Without a default, findByte gives 0 where getByte throws.
        assertEquals(0, pc.findByte("text"));
        assertThrows(PilotException.class, () -> pc.getInteger("text"));
        assertThrows(PilotException.class, () -> pc.getString("empty"));
        assertThrows(PilotException.class, () -> pc.getByte("text"));

        // With index 2 on an absent name, the property is created as a string array padded with
        // nulls: [null, null, "x"].
        pc.addValueToProperty("list", new Value("x"), 2);
        Value list = pc.getByName("list").getValue();
        assertEquals(Value.Type.StringArray, list.getType());
        assertArrayEquals(new String[] {null, null, "x"}, list.getStringArray());
        // Without an index, the new value replaces the whole array, so the property reads back as
        // the integer 4.
        pc.addValueToProperty("list", new Value(4));
        assertEquals(4, pc.getInteger("list"));

        Property n = pc.define("n", 1);
        // Appending 2 and then 2.5 to the integer 1 turns the value into the double array {1, 2,
        // 2.5}.
        n.appendValue(new Value(2));
        n.appendValue(new Value(2.5));
        assertArrayEquals(new double[] {1, 2, 2.5}, n.getValue().getDoubleArray());
        Property ro = pc.define("ro");
        // Once IsReadOnly is set, the first append to the null value succeeds, the second throws
        // PropertyAccessException, and the value stays 1.
        ro.setMetaData(JavaPropertyImpl.PropertyInfoFlag.IsReadOnly.getFlag(), null);
        ro.appendValue(new Value(1));
        assertThrows(PropertyAccessException.class, () -> ro.appendValue(new Value(2)));
        assertEquals(1, ro.getValue().getInteger());
    }

    @Test
    void nodeTreeEditsKeepOrderAndRejectCycles() {
        Node r = factory.createNode("r");
        Node a = factory.createNode("a"), b = factory.createNode("b"), c = factory.createNode("c");
        r.appendChild(a);
        r.appendChild(b);
        r.appendChild(c);
        // insertChildBefore moves an existing child: a goes before c, so "abc" becomes "bac".
        r.insertChildBefore(a, c);
        assertEquals("bac", childNames(r));
        r.insertChildBefore(c, b);
        assertEquals("cba", childNames(r));
        r.insertChildBefore(b, b);
        assertEquals("cba", childNames(r));

        Node other = factory.createNode("o");
        Node d = factory.createNode("d");
        other.appendChild(d);
        // Inserting a child of another node moves it out of that node, so other ends up with no
        // children.
        r.insertChildBefore(d, a);
        assertEquals("cbda", childNames(r));
        assertFalse(other.hasChildren());
        assertSame(r, d.findParent());
        // replaceChild puts other in b's slot and detaches b: "cbda" becomes "coda".
        r.replaceChild(b, other);
        assertEquals("coda", childNames(r));
        assertNull(b.findParent());
        assertEquals(3, r.getChildIndex(a));
        assertThrows(PilotException.class, () -> r.getChildIndex(b));
        // Index 4 is out of range with four children.
        assertThrows(PilotException.class, () -> r.getChildAt(4));
        assertThrows(PilotException.class, () -> r.insertChildBefore(b, factory.createNode("x")));

        // Appending a node to itself or to its own descendant throws, and the failed append leaves
        // no parent set.
        assertThrows(PilotException.class, () -> b.appendChild(b));
        assertNull(b.findParent());
        assertThrows(PilotException.class, () -> d.appendChild(r));
        assertThrows(PilotException.class, () -> r.appendChild(null));

        Node deep = factory.createNode("A");
        d.appendChild(deep);
        // Setting the GroupName property makes d a group node, and the group name is matched
        // ignoring case.
        d.getProperties().define(JavaNodeImpl.GroupName, "Grp");
        assertTrue(d.isAGroupNode("grp"));
        assertFalse(r.isAGroupNode("grp"));
        // Without the flag, only direct children are searched, so "A" matches a but not deep,
        // which sits under d; with true, both are found.
        assertEquals(1, r.findChildrenByName("A").length);
        assertEquals(2, ((JavaNodeImpl) r).findChildrenByName("a", true).length);

        // A deep clone copies the children in order as new nodes, together with their properties.
        Node copy = r.cloneNode(true);
        assertEquals("coda", childNames(copy));
        assertNotSame(a, copy.getChildAt(3));
        assertEquals("Grp", copy.getChildAt(2).getProperties().getString("groupname"));

        // relinquish detaches every child and also empties the subtrees below them, such as d's.
        r.relinquish();
        assertEquals(0, r.getNumberOfChildren());
        assertNull(a.findParent());
        assertFalse(d.hasChildren());
        r.appendChild(a);
        r.removeAllChildren();
        assertFalse(r.hasChildren());

        // Equal siblings are distinct children.
        Node twin = factory.createNode("t"), twin2 = factory.createNode("t");
        r.appendChild(twin);
        r.appendChild(twin2);
        // Child index is found by identity, so twin2 sits at 1 even though it equals twin.
        assertEquals(1, r.getChildIndex(twin2));
        r.removeChild(twin2);
        assertSame(twin, r.getChildAt(0));
        assertSame(r, twin.findParent());
        // Equality counts children and ignores name case: r with a child differs from a fresh "r",
        // and once emptied it equals "R".
        assertNotEquals(r, factory.createNode("r"));
        r.removeAllChildren();
        assertEquals(r, factory.createNode("R"));
    }
}
