/*
 * Checks the property helpers in PilotUtils and the string helpers in StringUtils against fixed
 * expected values. The property tests read typed values, with defaults, from a collection built by
 * JavaDataFactory. The string tests join, split, match and count strings. Each test builds its own
 * data, so nothing is shared between tests.
 */
package com.evlalia.internals.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.evlalia.pilot.JavaDataFactory;
import com.evlalia.pilot.PropertyCollection;

/** The property helpers, over a Java-only property collection. */
class PilotUtilsTest {

    @Test
    void readsPropertiesWithDefaultsAndJoinsStrings() {
        PropertyCollection pc = JavaDataFactory.getInstance().createPropertyCollection();
        pc.define("Flag", true);
        // "Flag" is defined but "flag" is read, and the stored true comes back rather than the
        // default false, so the lookup ignores case.
        assertTrue(PilotUtils.getBoolean(pc, "flag", false));
        assertEquals("a;b", StringUtils.contract(new String[] {"a", "b"}, ";"));
        // Each piece is trimmed at its ends but keeps its inner space, so "a, b c" splits into "a"
        // and "b c".
        assertArrayEquals(new String[] {"a", "b c"}, StringUtils.splitSingleQuotedString("a, b c", ","));
    }

    @Test
    void defaultsAndDelimitersFollowTheValueType() {
        PropertyCollection pc = JavaDataFactory.getInstance().createPropertyCollection();
        pc.define("blank", "  ");
        pc.define("list", "x", "y");
        pc.define("dots", "1.2.3");
        pc.define("num", 4);
        // Without the fourth argument a blank string is returned as it is; with true, a blank
        // value counts as missing and the default "d" is returned.
        assertEquals("  ", PilotUtils.getString(pc, "blank", "d"));
        assertEquals("d", PilotUtils.getString(pc, "blank", "d", true));
        // A non-string value is turned into text, so the integer 4 reads as "4".
        assertEquals("4", PilotUtils.getString(pc, "num", null));
        assertNull(PilotUtils.getBoolean(pc, "missing", null));

        // A property that holds several strings comes back as a list of those strings, here x and
        // y.
        assertEquals(Arrays.asList("x", "y"), PilotUtils.getStringArray(pc, "list", "d", ","));
        // An empty delimiter leaves "1.2.3" whole. On the next line the delimiter acts as a
        // regular expression, so the escaped dot splits the value into three parts.
        assertEquals(Arrays.asList("1.2.3"), PilotUtils.getStringArray(pc, "dots", null, ""));
        assertEquals(Arrays.asList("1", "2", "3"), PilotUtils.getStringArray(pc, "dots", null, "\\."));
        // A missing property gives a one-element list holding the default, and a null default
        // gives null.
        assertEquals(Arrays.asList("d"), PilotUtils.getStringArray(pc, "missing", "d"));
        assertNull(PilotUtils.getStringArray(pc, "missing", null));
        // A property that holds an integer gives an empty list, not the default.
        assertTrue(PilotUtils.getStringArray(pc, "num", "d").isEmpty());
        // The returned list is a copy. Clearing it leaves the property with its two values, as the
        // following read shows.
        List<String> copy = PilotUtils.getStringArray(pc, "list", null);
        copy.clear();
        assertEquals(2, PilotUtils.getStringArray(pc, "list", null).size());
    }

    @Test
    void stringUtilsJoinSplitAndCount() {
        // With no delimiter the elements are joined by commas, and an element that is itself a
        // comma is not escaped, giving ",,b,c".
        assertEquals(",,b,c", StringUtils.contract(new String[] {",", "b", "c"}));
        // The start index is inclusive and the end index is exclusive, so 1 to 3 joins only "b"
        // and "c".
        assertEquals("b-c", StringUtils.contract(new String[] {"a", "b", "c", "d"}, "-", 1, 3));
        // An array whose only element is null joins to null, while an empty array or an empty list
        // joins to "".
        assertNull(StringUtils.contract(new String[] {null}, "-"));
        assertEquals("", StringUtils.contract(new String[0]));
        assertEquals("a+b", StringUtils.contract(Arrays.asList("a", "b"), "+"));
        assertEquals("", StringUtils.contract(Arrays.<String>asList(), "+"));

        assertTrue(StringUtils.isEmpty(null));
        // A string of whitespace only counts as empty; one with a letter does not.
        assertTrue(StringUtils.isEmpty(" \t\n"));
        assertFalse(StringUtils.isEmpty(" a "));
        // The pattern may match anywhere in the string, so "b" is found in "abc", but "^b" is
        // anchored at the start and fails.
        assertTrue(StringUtils.matches("abc", "b"));
        assertFalse(StringUtils.matches("abc", "^b"));
        assertEquals(2, StringUtils.countChar("a,b,c", ','));
        // The count ignores case: both "A" and "a" match "a", giving 2.
        assertEquals(2, StringUtils.count(new String[] {"A", "b", "a"}, "a"));

        // Empty pieces, from ",," and from the trailing comma, are dropped, and each piece is
        // trimmed.
        assertArrayEquals(new String[] {"a", "b", "c"}, StringUtils.splitSingleQuotedString(" a, b,,c ,", ","));
        // A comma inside single quotes does not split. Quotes stay when the piece also has text
        // outside them.
        assertArrayEquals(new String[] {"k='a,b'", "z"}, StringUtils.splitSingleQuotedString("k='a,b', z", ","));
        // A doubled quote inside quotes becomes a single quote, and the delimiter may be longer
        // than one character.
        assertArrayEquals(new String[] {"say 'it's, ok'", "z"}, StringUtils.splitSingleQuotedString("say 'it''s, ok'::z", "::"));
        // A piece that is wholly quoted loses its quotes, so "'b,c'" gives "b,c" and "'it''s'"
        // gives "it's". The blank piece between ", ," is dropped.
        assertArrayEquals(new String[] {"a", "b,c", "it's", "d"}, StringUtils.splitSingleQuotedString("a, 'b,c' , 'it''s', ,d", ","));
        // Empty input splits into an empty array.
        assertArrayEquals(new String[0], StringUtils.splitSingleQuotedString("", ","));
    }
}
