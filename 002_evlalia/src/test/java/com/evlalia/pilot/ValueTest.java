/*
 * Checks Value in plain Java. Each constructor overload is checked for the Type it picks and the
 * size it reports. The tests then cover conversions between types and the exception each bad
 * conversion raises. They also cover how appending widens the element type, and how
 * multi-dimensional arrays are ordered and padded. Every test builds fresh Values, so the tests
 * share no state and can run in any order.
 */
package com.evlalia.pilot;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.evlalia.swigjava.FlexArrayValue;
import com.evlalia.swigjava.IntegerValue;
import com.evlalia.swigjava.NullArrayValue;
import com.evlalia.swigjava.StringArrayValue;

/** Typed values and their holders in plain Java; nothing here reaches the native library. */
class ValueTest {

    /**
     * Shorthand for ValueAppender.appendValue. It returns a new Value, and the append test further
     * down checks that neither argument is changed.
     */
    private static Value append(Value current, Value toAppend) {
        return ValueAppender.appendValue(current, toAppend);
    }

    @Test
    void holdsEachTypeAndAppendsValues() {
        Calendar when = new GregorianCalendar(2024, Calendar.MARCH, 5, 14, 7, 9);
        BitSet bits = new BitSet();
        bits.set(0);
        bits.set(3);
        Map<Object, Object> map = new LinkedHashMap<>();
        map.put("k", "v");
        // Each row holds a Value, the Type its constructor must pick and the size it must report.
        // Null reports 0, scalars report 1 and arrays report their length. The jagged int[][] {{1,
        // 2}, {3}} reports 4 because it is padded to a 2 by 2 grid. A boxed Integer passed as
        // Object still becomes Integer.
        Object[][] cases = {
            {new Value(), Value.Type.Null, 0},
            {new Value(true), Value.Type.Boolean, 1},
            {new Value((byte) 7), Value.Type.Byte, 1},
            {new Value(42), Value.Type.Integer, 1},
            {new Value(2.5), Value.Type.Double, 1},
            {new Value("s"), Value.Type.String, 1},
            {new Value(when), Value.Type.DateTime, 1},
            {new Value(bits), Value.Type.Bitset, 1},
            {new Value(map), Value.Type.HashTable, 1},
            {new Value(new boolean[] {true, false}), Value.Type.BooleanArray, 2},
            {new Value(new byte[] {1, 2, 3}), Value.Type.ByteArray, 3},
            {new Value(new int[] {1, 2}), Value.Type.IntegerArray, 2},
            {new Value(new double[] {1.5}), Value.Type.DoubleArray, 1},
            {new Value(new String[] {"a", "b"}), Value.Type.StringArray, 2},
            {new Value(new String[] {"a"}, FlexArrayValue.class), Value.Type.StringArray, 1},
            {new Value(new Calendar[] {when, when}), Value.Type.DateTimeArray, 2},
            {new Value(new Object[] {"a", 1}), Value.Type.ValueArray, 2},
            {new Value(new Object[] {null, null}), Value.Type.NullArray, 2},
            {new Value(new int[][] {{1, 2}, {3}}), Value.Type.NDimensionalArray, 4},
            {new Value((Object) 3), Value.Type.Integer, 1},
        };
        // For each row the Type and size are checked, with the Type name as the failure message,
        // and clone must give an equal Value.
        for (Object[] c : cases) {
            Value v = (Value) c[0];
            assertEquals(c[1], v.getType());
            assertEquals(c[2], v.getSize(), v.getType().name());
            assertEquals(v, v.clone());
        }
        // A DateTime prints as month/day/year in two digits each, then 24-hour time. This Bitset,
        // with bits 0 and 3 set, prints as "1 4". A HashTable element prints as key=value.
        assertEquals("03/05/24 14:07:09", new Value(when).getString());
        assertEquals("1 4", new Value(bits).getString());
        assertEquals("k=v", new Value(map).getIthString(0));
        // Elements of an Object[] come back as separate Values with their own types, and a numeric
        // String converts to an Integer on request.
        assertEquals(Value.Type.String, new Value(new Object[] {"a", 1}).getIthValue(0).getType());
        assertEquals(42, new Value("42").getInteger());

        // Joining 1 and 2 gives a two-element IntegerArray. Appending an int[] then adds its
        // elements one by one rather than nesting it, giving 1, 2, 3, 4.
        Value list = append(append(new Value(1), new Value(2)), new Value(new int[] {3, 4}));
        assertEquals(Value.Type.IntegerArray, list.getType());
        assertArrayEquals(new int[] {1, 2, 3, 4}, list.getIntegerArray());
    }

    @Test
    void conversionsBetweenTypes() {
        // Strings are trimmed before parsing, and "42.000" counts as an integer because its
        // fraction is zero. "TRUE" reads as true in any case, while "yes" reads as false rather
        // than failing.
        assertEquals(42, new Value(" 42.000 ").getInteger());
        assertEquals(2.5, new Value(" 2.5 ").getDouble());
        assertTrue(new Value(" TRUE ").getBoolean());
        assertFalse(new Value("yes").getBoolean());
        // Empty or blank text converts to zero rather than throwing.
        assertEquals(0, new Value("").getInteger());
        assertEquals(0.0, new Value(" ").getDouble());
        // A whole double prints without a fraction, and a large one uses Java's exponent form.
        // Converting -2.9 to an integer truncates toward zero, giving -2.
        assertEquals("3", new Value(3.0).getString());
        assertEquals("1.0E10", new Value(1e10).getString());
        assertEquals(-2, new Value(-2.9).getInteger());
        assertEquals(1, new Value(true).getInteger());
        assertEquals("false", new Value(false).getString());
        // A nonzero integer reads as true. A byte is read unsigned, so (byte) -1 gives 255 as
        // integer and as text, while get(Type.Byte) returns the stored signed byte.
        assertTrue(new Value(-3).getBoolean());
        assertEquals(255, new Value((byte) -1).getInteger());
        assertEquals("255", new Value((byte) -1).getString());
        assertEquals((byte) -1, new Value((byte) -1).get(Value.Type.Byte));
        BitSet bits = new BitSet();
        bits.set(0);
        bits.set(3);
        // A Bitset converts to the integer whose binary bits are set: bits 0 and 3 give 1 + 8 = 9.
        // An empty Bitset reads as false.
        assertEquals(9, new Value(bits).getInteger());
        assertFalse(new Value(new BitSet()).getBoolean());

        // clear() zeroes the time fields, so the date prints without a time part, and its double
        // value equals the epoch milliseconds.
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(2024, Calendar.MARCH, 5);
        assertEquals("03/05/24", new Value(day).getString());
        assertEquals(day.getTimeInMillis(), (long) new Value(day).getDouble());

        // A scalar read from an array uses the first element, here " 7.00 " trimmed to 7. Element
        // strings follow the scalar rules, so 3.0 becomes "3".
        assertEquals(7, new Value(new String[] {" 7.00 ", "x"}).getInteger());
        assertArrayEquals(new String[] {"true", "false"}, new Value(new boolean[] {true, false}).getStringArray());
        assertArrayEquals(new String[] {"3", "2.5"}, new Value(new double[] {3, 2.5}).getStringArray());
        // Byte array elements are unsigned too, so 200 stored as a byte reads back as 200. An
        // empty array reads as zero or as the empty string.
        assertEquals(200, new Value(new byte[] {(byte) 200}).getIthInteger(0));
        assertEquals(0, new Value(new int[0]).getInteger());
        assertEquals("", new Value(new String[0]).getString());
        // A null element reads as the empty string, or as NaN when read as a double, while its
        // neighbours convert normally. An empty Value behaves the same way.
        assertEquals("", new Value(new Object[] {null, 1}).getIthString(0));
        assertEquals(1, new Value(new Object[] {null, "1"}).getIthInteger(1));
        assertTrue(Double.isNaN(new Value(new Object[2]).getIthDouble(1)));
        assertEquals("", new Value().getString());
        assertTrue(Double.isNaN(new Value().getDouble()));
        // A null argument gives a Null Value rather than an exception, whichever overload receives
        // it.
        assertEquals(Value.Type.Null, new Value((String) null).getType());
        assertEquals(Value.Type.Null, new Value((int[]) null).getType());

        // The second argument names the holder class. StringArrayValue stores the ints as text,
        // and with NullArrayValue the size still follows the array length, 3.
        assertArrayEquals(new String[] {"1", "2"}, new Value(new int[] {1, 2}, StringArrayValue.class).getStringArray());
        assertEquals(3, new Value(new int[3], NullArrayValue.class).getSize());
        // isArray counts a HashTable as an array but not an NDimensionalArray.
        assertTrue(Value.Type.isArray(new Value(new LinkedHashMap<Object, Object>())));
        assertFalse(Value.Type.isArray(new Value(new int[][] {{1}})));

        // canCoerceToInteger trims and accepts a zero fraction but refuses 12.5. With false as the
        // second argument, "012" is refused.
        assertTrue(ValueHelper.canCoerceToInteger(" -12.00 "));
        assertFalse(ValueHelper.canCoerceToInteger("12.5"));
        assertFalse(ValueHelper.canCoerceToInteger("012", false));
        // canCoerceToDouble accepts a missing integer part or fraction part and signed exponents.
        // It refuses null, the empty string, a second point and a second exponent.
        for (String d : new String[] {"3.", ".5", "1e5", "-2.5E-3", "0.05"})
            assertTrue(ValueHelper.canCoerceToDouble(d), d);
        for (String d : new String[] {"abc", "", "1.2.3", "1e5e5", null})
            assertFalse(ValueHelper.canCoerceToDouble(d), d);
    }

    @Test
    void conversionErrorsAreReported() {
        // Text that is not a whole number throws NumberFormatException, while reading a number
        // from an empty Value or a null element throws Value.Exception.
        assertThrows(NumberFormatException.class, () -> new Value("42.5").getInteger());
        assertThrows(NumberFormatException.class, () -> new Value("x").getDouble());
        assertThrows(Value.Exception.class, () -> new Value().getInteger());
        assertThrows(Value.Exception.class, () -> new Value().getBoolean());
        assertThrows(Value.Exception.class, () -> new Value(new Object[2]).getIthInteger(0));
        // An index past the end throws IndexOutOfBoundsException, on a scalar as well as an array;
        // a scalar's only index is 0.
        assertThrows(IndexOutOfBoundsException.class, () -> new Value(new Object[2]).getIthValue(2));
        assertThrows(IndexOutOfBoundsException.class, () -> new Value(5).getIthInteger(1));
        // HashTable and NDimensionalArray values refuse scalar and element reads. An accessor
        // meant for another type, such as the ValueArray or NDimensionalArray ones, throws
        // IllegalArgumentException.
        assertThrows(UnsupportedOperationException.class, () -> new Value(new LinkedHashMap<Object, Object>()).getInteger());
        assertThrows(UnsupportedOperationException.class, () -> new Value(new int[][] {{1}}).getIthValue(0));
        assertThrows(IllegalArgumentException.class, () -> new Value(new int[] {1}).getIthValueFromValueArrayValue(0));
        assertThrows(IllegalArgumentException.class, () -> new Value(1).getNDimensionalArrayData());
        // An int with IntegerValue.class as holder throws Value.Exception. An unsupported Java
        // type such as StringBuilder throws a RuntimeException, and ArrayHolder makes no holder
        // for the scalar Integer type.
        assertThrows(Value.Exception.class, () -> new Value(5, IntegerValue.class));
        assertThrows(RuntimeException.class, () -> new Value(new StringBuilder("x")));
        assertThrows(PilotException.class, () -> ArrayHolder.createArrayHolder(Value.Type.Integer, 1));

        // get(Type.Boolean) fails on each of these Values, the Null one included. The untyped get
        // returns a non-null object for all but Null.
        Value[] values = {new Value(1), new Value("s"), new Value(new int[] {1}),
            new Value(new LinkedHashMap<Object, Object>()), new Value(new int[][] {{1}}), new Value()};
        for (Value v : values) {
            assertThrows(Value.Exception.class, () -> v.get(Value.Type.Boolean), v.getType().name());
            if (v.getType() != Value.Type.Null)
                assertNotNull(v.get());
        }
    }

    @Test
    void appendWidensOnlyAsFarAsNeededAndLeavesTheInputsAlone() {
        // Appending widens to a type that holds both sides: int with double gives a DoubleArray. A
        // numeric String is parsed first, so "2.5" widens to double while " 7 " stays int.
        Value doubles = append(new Value(1), new Value(2.5));
        assertArrayEquals(new double[] {1, 2.5}, doubles.getDoubleArray());
        assertArrayEquals(new double[] {3, 2.5}, append(new Value(3), new Value("2.5")).getDoubleArray());
        assertArrayEquals(new int[] {3, 7}, append(new Value(3), new Value(" 7 ")).getIntegerArray());
        // String array elements are converted one by one, so "3.00" joins an IntegerArray as 3.
        assertArrayEquals(new int[] {1, 2, 3}, append(new Value(new int[] {1}), new Value(new String[] {"2", "3.00"})).getIntegerArray());
        // Two bytes stay a ByteArray, but 300 does not fit a byte, so byte 5 with int 300 becomes
        // an IntegerArray.
        assertEquals(Value.Type.ByteArray, append(new Value((byte) 1), new Value((byte) 2)).getType());
        assertArrayEquals(new int[] {5, 300}, append(new Value((byte) 5), new Value(300)).getIntegerArray());
        assertEquals(Value.Type.StringArray, append(new Value("a"), new Value(new String[] {"b"})).getType());
        assertEquals(Value.Type.BooleanArray, append(new Value(true), new Value(false)).getType());

        // "1.2.3" parses as no number, and boolean with int has no common type. Both cases fall
        // back to a ValueArray that keeps each side as it is.
        Value mixed = append(new Value(3), new Value("1.2.3"));
        assertEquals(Value.Type.ValueArray, mixed.getType());
        assertEquals("1.2.3", mixed.getIthString(1));
        assertEquals(Value.Type.ValueArray, append(new Value(true), new Value(1)).getType());
        // A Null appended to a scalar becomes a Null element. Appending to an empty Value, or
        // adding an empty array, returns the other side unchanged. A Null appended to a NullArray
        // lengthens it by one.
        Value withNull = append(new Value(1), new Value());
        assertEquals(2, withNull.getSize());
        assertEquals(Value.Type.Null, withNull.getIthValue(1).getType());
        assertEquals(new Value(7), append(new Value(), new Value(7)));
        assertEquals(new Value(7), append(new Value(7), new Value(new int[0])));
        assertEquals(new Value(new Object[3]), append(new Value(new Object[2]), new Value()));
        // Elements after leading nulls keep their own types in the resulting Object[].
        Value afterNulls = append(new Value(new Object[2]), new Value(new Object[] {"a", 1}));
        assertEquals(Arrays.asList(null, null, "a", 1), Arrays.asList((Object[]) afterNulls.get()));

        // The original int array Value and the original map keep their contents after an append,
        // while the results hold the added element.
        Value ints = new Value(new int[] {1});
        Value longer = append(ints, new Value(2));
        assertArrayEquals(new int[] {1}, ints.getIntegerArray());
        assertArrayEquals(new int[] {1, 2}, longer.getIntegerArray());
        Map<Object, Object> map = new LinkedHashMap<>();
        map.put("k", "v");
        // Appending "k=w" to a table holding k=v collects both values for k into a String array,
        // in order.
        Value table = append(new Value(map), new Value("k=w"));
        assertEquals(Collections.singletonMap("k", "v"), map);
        assertArrayEquals(new String[] {"v", "w"}, (String[]) ((Map<?, ?>) table.get()).get("k"));
        // A table entry with an empty key, "=x", is refused with PilotException.
        assertThrows(PilotException.class, () -> ArrayHolder.createArrayHolder(Value.Type.HashTable, 0).appendValue(new Value("=x")));
    }

    @Test
    void orderingAndNDimensionalArrays() {
        // Values of one type sort by content.
        List<Value> sorted = new ArrayList<>(Arrays.asList(new Value(3), new Value(1), new Value(2)));
        Collections.sort(sorted);
        assertEquals(Arrays.asList(new Value(1), new Value(2), new Value(3)), sorted);
        assertTrue(new Value("a").compareTo(new Value("b")) < 0);
        // One element of 9 sorts before two elements of 1, so length counts before content here.
        // Integer 1 sorts before Double 1.0, so the type takes part in the order.
        assertTrue(new Value(new int[] {9}).compareTo(new Value(new int[] {1, 1})) < 0);
        assertTrue(new Value(new Object[] {1}).compareTo(new Value(new Object[] {2})) < 0);
        assertTrue(new Value(1).compareTo(new Value(1.0)) < 0);
        assertEquals(0, new Value(false).compareTo(new Value(false)));

        // A jagged array is padded to a rectangle of outer length by longest row. {{1, 2}, {3}}
        // gives 2 by 2, and get returns {3, 0} for the short row. The scalar reading is the first
        // element, 1.
        Value grid = new Value(new int[][] {{1, 2}, {3}});
        assertArrayEquals(new int[] {2, 2}, grid.getDimensions());
        assertEquals(2, grid.getNumDimensions());
        assertEquals(Value.Type.Integer, grid.getNDimensionalArrayDataType());
        assertArrayEquals(new int[][] {{1, 2}, {3, 0}}, (int[][]) grid.get());
        assertEquals(1, grid.getInteger());
        // String grids also read their first element as the scalar and pad short rows with the
        // empty string instead of zero.
        assertEquals("a", new Value(new String[][] {{"a"}, {"b", "c"}}).getString());
        assertArrayEquals(new String[][] {{"a", ""}, {"b", "c"}}, (String[][]) new Value(new String[][] {{"a"}, {"b", "c"}}).get());
        // Three levels work the same way: a short or empty innermost row is padded with zero up to
        // the longest one.
        Value cube = new Value(new int[][][] {{{1, 2}}, {{3, 4}}});
        assertArrayEquals(new int[] {2, 1, 2}, cube.getDimensions());
        assertArrayEquals(new int[][][] {{{1, 2}}, {{3, 4}}}, (int[][][]) cube.get());
        assertArrayEquals(new int[][][] {{{1, 2}}, {{3, 0}}}, (int[][][]) new Value(new int[][][] {{{1, 2}}, {{3}}}).get());
        assertArrayEquals(new double[][][] {{{1.5}, {0}}}, (double[][][]) new Value(new double[][][] {{{1.5}, {}}}).get());
        assertEquals(new Value(new double[][] {{1.5}}), new Value(new double[][] {{1.5}}).clone());
        // The smaller first cell decides against {{2}}. Against {{1, 1}} the cells agree as far as
        // both go, and the smaller grid sorts first.
        assertTrue(new Value(new int[][] {{1}}).compareTo(new Value(new int[][] {{2}})) < 0);
        assertTrue(new Value(new int[][] {{1}}).compareTo(new Value(new int[][] {{1, 1}})) < 0);
    }
}
