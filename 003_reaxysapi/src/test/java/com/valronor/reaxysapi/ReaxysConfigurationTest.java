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

/** The four configuration files shipped with the component, as ReaxysConfiguration loads them. */
class ReaxysConfigurationTest {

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
            .append("constraints ").append(c.GetQueryConstraintDisplayTypes()).append('\n')
            .append("misc ").append(misc).append(" default ").append(c.GetSelectedByDefaultInternalMiscOptions()).append('\n')
            .append(c.GetChunkSize()).append(' ').append(c.GetDelimiter()).append(' ').append(c.GetDelimiter2())
            .append(" omitcitations=").append(c.GetOmitcitations()).append(' ').append(c.GetContext()).toString();
    }

    @Test
    void eachContextLoadsItsConfiguration() {
        assertEquals("""
            Identification=IDE {Registry Number=IDE.XRN, Chemical Name=IDE.CN, Molecular Formula=IDE.MF, Molecular Weight=IDE.MW, Fragment Formula=IDE.FMF}
            Melting Point=MP {Melting Point=MP.MP, Solvent=MP.CSOL}
            Structure=YY V2000 {Molfile=YY.STR}
            input {Chemical Name=IDE.CN, Molecular Formula=IDE.MF, Registry Number=IDE.XRN, Structure=YY.STR}
            order {Chemical Name=IDE.CN, Molecular Weight=IDE.MW, Registry Number=IDE.XRN}
            constraints [Melting Point, Molecular Weight]
            misc {Isotopes=isotopes, Salts=salts} default [salts]
            100 | % omitcitations=true substances""",
            describe(new ReaxysConfiguration("configuration_substances.xml", "substances")));
        assertEquals("""
            Reaction=RX {Reaction ID=RX.ID, Reactant=RX.RCT, Reactant Registry Number=RX.RXRN, Product=RX.PRO, Product Registry Number=RX.PXRN}
            Reaction Details=RXD {Number of Stages=RXD.STP, Yield=RXD.NYD, Yield Product=RXD.YPRO, Temperature=RXD.T, Time=RXD.TIM, Reagent=RXD.RGT, Catalyst=RXD.CAT, Solvent=RXD.SOL}
            input {Product=RX.PRO, Reactant=RX.RCT, Reaction ID=RX.ID, Structure=YY.STR}
            order {Product=RX.PRO, Reaction ID=RX.ID}
            constraints [Temperature, Yield]
            misc {Isotopes=isotopes, Salts=salts} default [salts]
            100 | % omitcitations=true reactions""",
            describe(new ReaxysConfiguration("configuration_reactions.xml", "reactions")));
        assertEquals("""
            Citation=CIT {Title=CIT.TI, Authors=CIT.AU, Journal=CIT.JT, Publication Year=CIT.PY, Volume=CIT.VL, Pages=CIT.PAG, DOI=CIT.DOI}
            Citation Number=CNR {Citation Number=CNR.CNR, Document Type=CNR.DT}
            Keywords=KWD {Keyword Type=KWD.TYP, Keyword=KWD.KW}
            input {Author=CIT.AU, Citation Number=CNR.CNR, Title=CIT.TI}
            order {Citation Number=CNR.CNR, Publication Year=CIT.PY}
            constraints [Publication Year]
            misc {} default []
            100 | % omitcitations=true citations""",
            describe(new ReaxysConfiguration("configuration_citations.xml", "citations")));
        assertEquals("""
            Bioactivity Data=DAT {Datapoint ID=DAT.ID, Measured Parameter=DAT.PA, Value=DAT.VAL, Unit=DAT.UNIT, Target=DAT.TNAME, Target Species=DAT.TSPECIE, Cell Line=DAT.BCELL}
            input {Datapoint ID=DAT.ID, Structure=YY.STR, Substance Registry Number=DATIDS.XRN, Target=DAT.TNAME}
            order {Datapoint ID=DAT.ID, Value=DAT.VAL}
            constraints [Value]
            misc {Isotopes=isotopes, Salts=salts} default [salts]
            100 | % omitcitations=true dpitems""",
            describe(new ReaxysConfiguration("configuration_bioactivities.xml", "dpitems")));
    }

    @Test
    void aReadableFileWinsOverTheResource(@TempDir Path dir) throws Exception {
        String text;
        try (InputStream in = ReaxysConfiguration.class.getResourceAsStream("configuration_substances.xml")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Path file = dir.resolve("configuration_substances.xml");
        Files.writeString(file, text.replace("<delimiter value=\"|\"/>", "<delimiter value=\";\"/>"));
        ReaxysConfiguration fromFile = new ReaxysConfiguration(file.toString(), "substances");
        assertEquals(";", fromFile.GetDelimiter());
        assertEquals("IDE.MW", fromFile.GetInternalNameOfAFactProperty("Identification|Molecular Weight"));
        assertEquals("|", new ReaxysConfiguration(dir.resolve("other").resolve("configuration_substances.xml").toString()).GetDelimiter());
    }
}
