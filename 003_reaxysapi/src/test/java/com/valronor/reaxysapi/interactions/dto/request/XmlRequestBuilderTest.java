package com.valronor.reaxysapi.interactions.dto.request;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.valronor.reaxysapi.interactions.dto.Context;

/** The request documents sent to the database API. */
class XmlRequestBuilderTest {

    private static final String DECL = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";

    @Test
    void buildsRequestsInFixedOrderWithEscapedValues() {
        assertEquals(DECL + "<xf><request caller=\"MYKEY\"><statement command=\"connect\" username=\"u&lt;1&gt;\" password=\"pa&quot;s&apos;s&amp;\"/></request></xf>",
            XmlRequestBuilder.init().setPassword("pa\"s's&").setUsername("u<1>").setApiCaller("MYKEY").setCommand(RequestCommand.CONNECT).build().toXml());

        // set in another order than the document's: attributes and children still come out in schema order
        assertEquals(DECL + "<xf><request sessionid=\"4711\" caller=\"MYKEY\"><statement command=\"select\"/>"
                + "<select_list><select_item>IDE(1,101)</select_item><select_item>IDE</select_item></select_list>"
                + "<from_clause dbname=\"RX\" first_item=\"1\" last_item=\"200\" context=\"substances\" resultname=\"H1\"/>"
                + "<where_clause>IDE.CN=&apos;a&amp;b&apos;;&apos;c&apos; AND IDE.MW &lt; 100</where_clause>"
                + "<order_by_clause>IDE.MW asc</order_by_clause><options>WORKER,NO_CORESULT,OMIT_CIT</options></request></xf>",
            XmlRequestBuilder.init()
                .addOption("WORKER").addOption("NO_CORESULT")
                .setOrderBy("IDE.MW asc")
                .setWhereClause("IDE.CN='a&b';'c' AND IDE.MW < 100")
                .setResultName("H1").setResultsRange(1, 200).setSearchContext(Context.SUBSTANCES).setDatabase("RX")
                .addSelectItem("IDE(1,101)").addSelectItem(" ").addSelectItem("IDE")
                .addOption("OMIT_CIT")
                .setCommand(RequestCommand.SELECT).setApiCaller("MYKEY").setSessionId("4711")
                .build().toXml());
    }

    @Test
    void leavesOutBlankValues() {
        assertEquals(DECL + "<xf><request><statement command=\"disconnect\"/></request></xf>",
            XmlRequestBuilder.init().setApiCaller("").setCommand(RequestCommand.DISCONNECT).setSessionId(null).build().toXml());
        assertEquals(DECL + "<xf><request sessionid=\"7\"/></xf>",
            XmlRequestBuilder.init().setSessionId("7").setUsername(" ").setWhereClause("").setResultName(null).build().toXml());
        assertEquals(DECL + "<xf></xf>", XmlRequestBuilder.init().setApiCaller(" \t").setPassword("").build().toXml());
        assertEquals(DECL + "<xf/>", new XfRoot().toXml());
        // characters XML 1.0 does not allow are dropped
        assertEquals(DECL + "<xf><request><options>a,b</options></request></xf>",
            XmlRequestBuilder.init().addOption("  ").addOption("a").addOption("\u0001b").build().toXml());
    }
}
