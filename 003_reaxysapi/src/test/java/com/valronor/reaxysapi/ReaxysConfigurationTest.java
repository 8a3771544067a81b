/*
 * Checks that ReaxysConfiguration reads the bundled substances configuration correctly. describe
 * flattens every lookup the configuration offers into one text: the displayed facts with their
 * properties, then the input, order and misc maps, the default misc options, both delimiters and
 * the context. The first test compares that text with the expected content. The second test writes
 * an edited copy of the resource to a temporary directory and checks that the file on disk is
 * used. It also checks that a path naming no existing file still loads the resource.
 */
package com.valronor.reaxysapi;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A configuration file shipped with the component, as ReaxysConfiguration loads it. */
class ReaxysConfigurationTest {

    /**
     * Each fact becomes one line: its display name, its internal name and its map from display
     * property names to internal names. The LinkedHashMaps keep the getters' order, so the
     * expected text depends on order.
     */
    private static String describe(ReaxysConfiguration c) {
        StringBuilder s = new StringBuilder();
        for (String fact : c.GetFactsToDisplay()) {
            s.append(fact).append('=').append(c.GetInternalNameOfAFact(fact)).append(' ')
                .append(c.GetDisplayPropertyNamesToInternalNameEquivalenceOfOneFact(fact, c.GetPropertiesOfAFactToDisplay(fact))).append('\n');
        }
        Map<String, String> input = new LinkedHashMap<>();
        c.GetInputDataTypesToDisplay().forEach(t -> input.put(t, c.GetInternalNameOfAnInputDataType(t)));
        Map<String, String> order = new LinkedHashMap<>();
        c.GetOrderByDisplayTypes().forEach(t -> order.put(t, c.GetInternalNameOfOrderType(t)));
        Map<String, String> misc = new LinkedHashMap<>();
        c.GetMiscOptionsToDisplay().forEach(t -> misc.put(t, c.GetInternalNameOfMiscOption(t)));
        return s.append("input ").append(input).append('\n')
            .append("order ").append(order).append('\n')
            .append("misc ").append(misc).append(" default ").append(c.GetSelectedByDefaultInternalMiscOptions()).append('\n')
            .append(c.GetDelimiter()).append(' ').append(c.GetDelimiter2()).append(' ').append(c.GetContext()).toString();
    }

    @Test
    void substancesConfigurationLoads() {
        // "YY V2000" shows that an internal name may contain a space. The last line holds
        // delimiter, delimiter2 and context, here "| % substances".
        assertEquals("""
            Identification=IDE {Registry Number=IDE.XRN, Chemical Name=IDE.CN, Molecular Formula=IDE.MF, Molecular Weight=IDE.MW, Fragment Formula=IDE.FMF}
            Melting Point=MP {Melting Point=MP.MP, Solvent=MP.CSOL}
            Structure=YY V2000 {Molfile=YY.STR}
            input {Chemical Name=IDE.CN, Molecular Formula=IDE.MF, Registry Number=IDE.XRN, Structure=YY.STR}
            order {Chemical Name=IDE.CN, Molecular Weight=IDE.MW, Registry Number=IDE.XRN}
            misc {Isotopes=isotopes, Salts=salts} default [salts]
            | % substances""",
            describe(new ReaxysConfiguration("configuration_substances.xml", "substances")));
    }

    @Test
    void aReadableFileWinsOverTheResource(@TempDir Path dir) throws Exception {
        String text;
        try (InputStream in = ReaxysConfiguration.class.getResourceAsStream("configuration_substances.xml")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Path file = dir.resolve("configuration_substances.xml");
        // The replace works only if the resource spells the delimiter element exactly this way.
        // Otherwise the copy is unchanged and the ";" assertion below fails.
        Files.writeString(file, text.replace("<delimiter value=\"|\"/>", "<delimiter value=\";\"/>"));
        ReaxysConfiguration fromFile = new ReaxysConfiguration(file.toString(), "substances");
        assertEquals(";", fromFile.GetDelimiter());
        // The key joins fact and property with "|" even though this file's delimiter is now ";".
        assertEquals("IDE.MW", fromFile.GetInternalNameOfAFactProperty("Identification|Molecular Weight"));
        // The directory "other" is never created, so no file exists there. The configuration still
        // loads, from the resource, with its "|" delimiter.
        assertEquals("|", new ReaxysConfiguration(dir.resolve("other").resolve("configuration_substances.xml").toString()).GetDelimiter());
    }
}
