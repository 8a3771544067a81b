/*
 * Pins down the static nesting lookup of XmlDataCorrelationTable and how ReaxysResponse
 * accumulates what a parser hands it. getNestingNodeNames must list the wrapper nodes of an output
 * fact's field from outer to inner, and give an empty list for unnested or unknown entries.
 * isL1Root and isL2Root must classify nodes per fact. The second test calls applyActionToString
 * with a sequence of actions and checks which values are kept, replaced or dropped.
 */
package com.valronor.reaxysapi.interactions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.valronor.reaxysapi.interactions.dto.Context;
import com.valronor.reaxysapi.interactions.dto.ReaxysResponse;
import com.valronor.reaxysapi.interactions.dto.ReaxysResponse.StringAction;

/** The nesting table and the response holder that the hit parsing rests on. */
class XmlDataCorrelationTableTest {

    @Test
    void nestingPathsAndRoots() {
        // RXD.SOL sits in RXD05 inside RXDS01, while RXD.T lies directly in RXDS01, so its list
        // holds that node alone.
        assertEquals(Arrays.asList("RXDS01", "RXD05"), XmlDataCorrelationTable.getNestingNodeNames("RXD", "RXD.SOL"));
        assertEquals(Collections.singletonList("RXDS01"), XmlDataCorrelationTable.getNestingNodeNames("RXD", "RXD.T"));
        assertEquals(Collections.singletonList("MP01"), XmlDataCorrelationTable.getNestingNodeNames("MP", "MP.CSOL"));
        // a field is looked up under the output fact only; unknown facts and fields have no nesting
        assertEquals(Collections.emptyList(), XmlDataCorrelationTable.getNestingNodeNames("MP", "IDE.FMF"));
        assertEquals(Collections.emptyList(), XmlDataCorrelationTable.getNestingNodeNames("MP", "MP.MP"));
        assertEquals(Collections.emptyList(), XmlDataCorrelationTable.getNestingNodeNames("XYZ", "XYZ.A"));

        // a node with a second nesting level is a level-2 root only; its own fields join with delimiter2
        assertTrue(XmlDataCorrelationTable.isL2Root("RXD", "RXDS01"));
        assertFalse(XmlDataCorrelationTable.isL1Root("RXD", "RXDS01"));
        assertTrue(XmlDataCorrelationTable.isL1Root("RXD", "RXD01"));
        assertFalse(XmlDataCorrelationTable.isL2Root("RXD", "RXD05"));
        assertTrue(XmlDataCorrelationTable.isL1Root("CIT", "CIT02"));
        assertFalse(XmlDataCorrelationTable.isL2Root("CIT", "CIT01"));
        assertFalse(XmlDataCorrelationTable.isL1Root("XYZ", "XYZ01"));
        // Roots are looked up under the given fact: MP01 is no root of IDE. The unknown fact XYZ
        // gives false rather than an error.
        assertFalse(XmlDataCorrelationTable.isL1Root("IDE", "MP01"));
    }

    @Test
    void responseCollectsWhatTheParserHandsIt() {
        ReaxysResponse r = new ReaxysResponse();
        // A null action is ignored, without an exception and without changing any value.
        r.applyActionToString(null, "ignored", null);
        r.applyActionToString(StringAction.SET_STATUS, "OK", null);
        r.applyActionToString(StringAction.SET_RESULTSIZE, "5", null);
        // The result size is replaced, not summed, so "2" wins over "5".
        r.applyActionToString(StringAction.SET_RESULTSIZE, "2", null);
        // A blank counter is dropped, but equal counters are each kept, so the block ends with two
        // "<item/>".
        r.applyActionToString(StringAction.ADD_FACT_COUNTER, " ", null);
        r.applyActionToString(StringAction.ADD_FACT_COUNTER, "<item/>", null);
        r.applyActionToString(StringAction.ADD_FACT_COUNTER, "<item/>", null);
        // This entity has a null context, and it is not filed under SUBSTANCES, whose list stays
        // null.
        r.applyActionToString(StringAction.ADD_CONTEXT_ENTITY, "<substance/>", null);
        r.applyActionToString(StringAction.ADD_CONTEXT_ENTITY, "<reaction>1</reaction>", Context.REACTIONS);
        // An empty entity is still kept for a known context, unlike a blank fact counter.
        r.applyActionToString(StringAction.ADD_CONTEXT_ENTITY, "", Context.REACTIONS);
        assertEquals("OK", r.getStatus());
        assertEquals("2", r.getResultSize());
        // No action set a message, so it stays null.
        assertNull(r.getMessage());
        assertEquals(Arrays.asList("<item/>", "<item/>"), r.getFactCountersBlock());
        assertEquals(List.of("<reaction>1</reaction>", ""), r.getContextEntities().get(Context.REACTIONS));
        // contexts never seen have no list at all
        assertNull(r.getContextEntities().get(Context.SUBSTANCES));

        // the hit wrapper is found by its alias, in any case
        assertEquals(Context.DPITEMS, Context.parse("DPItems"));
        // parse matches aliases only: "substance" gives null, and so does a null argument, without
        // throwing.
        assertNull(Context.parse("substance"));
        assertNull(Context.parse(null));
    }
}
