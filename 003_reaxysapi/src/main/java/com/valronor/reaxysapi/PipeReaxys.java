/*
 * Runs a queue of lookups against a remote XML search API over HTTP POST and turns each page of
 * hits into rows, each row mapping field names to delimited string values. The constructor builds
 * the HTTP client, the StAX and DOM factories and a FetchingState from the parameters. Each
 * pipeLookup call creates a session on first use, selects one page for the front query, sends
 * extra selects when the dependent-fact count is higher than one request can cover, and walks each
 * returned entity with followNode and writeNode before formatOutput joins nested values. Every
 * method shares the one FetchingState, which holds the query queue, session id, closed flag and
 * error list. The public methods are synchronized, and getAPIErrors, isOutputFinished and
 * getCompletionPercentage read that same state.
 */
package com.valronor.reaxysapi;

import com.valronor.reaxysapi.interactions.DummyCharactersWrapper;
import com.valronor.reaxysapi.interactions.HTMLEntities;
import com.valronor.reaxysapi.interactions.ProxyDefinition;
import com.valronor.reaxysapi.interactions.XMLEntities;
import com.valronor.reaxysapi.interactions.XmlDataCorrelationTable;
import com.valronor.reaxysapi.interactions.dto.Context;
import com.valronor.reaxysapi.interactions.dto.ReaxysResponse;
import com.valronor.reaxysapi.interactions.dto.request.RequestCommand;
import com.valronor.reaxysapi.interactions.dto.request.XfRoot;
import com.valronor.reaxysapi.interactions.dto.request.XmlRequestBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLEventWriter;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.apache.commons.io.output.StringBuilderWriter;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.ProxyAuthenticationStrategy;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Holds one HTTP client, one cookie context and one FetchingState for its whole life, so a single
 * instance serves one session and one queue of queries until session_close marks it closed.
 */
class PipeReaxys {

    private static final boolean VERBOSE_API_COMMS = false;

    /**
     * Number of hits asked for per pipeLookup call. The range runs from itemPointer+1 to
     * itemPointer+200, capped by the query's result size and by maxResults.
     */
    private static final int HIT_LIMIT = 200;
    /**
     * Width of each ranged select item. The first item covers dependent facts 1 to 101, the next
     * 102 to 202, and so on.
     */
    private static final int SELECT_ITEM_MAX_RANGE = 101;
    /**
     * Number of dependent-fact positions one select request covers. searchRetrieve adds ranges in
     * steps of 101 up to this bound, giving 12 items (1-101, 102-202, …, 1112-1212), because 12 ×
     * 101 = 1212. pipeLookup uses the same bound to split larger counts across further requests.
     */
    private static final int MAX_OVERALL_ITEMS_RANGE = 1212;
    /**
     * Builds a ranged select item, so formatting with fact "F", 1 and 101 gives "F(1,101)".
     */
    private static final String SELECT_ITEM_WITH_RANGE = "%s(%d,%d)";

    /**
     * Anchor name used while no context is current. Entity capture in performReaxysApiCall starts
     * only on an element whose local name equals the anchor, so this value must not match any real
     * element name.
     */
    private static final String NULL_CONTEXT_ENTITY_ANCHOR = "undefinded";

    /**
     * Map key under which writeNode stores a CounterRecord in every row. formatOutput removes it
     * before building output, so it never reaches callers.
     */
    private static final String COUNTER_FIELD = "_COUNTER_";

    private final HttpClient httpClient;
    /**
     * Reused for every request, so the cookies set by the server during the session are kept
     * between calls.
     */
    private final HttpClientContext httpContext;
    private final XMLInputFactory xmlInputFactory;
    private final XMLOutputFactory xmlOutputFactory;
    private final DocumentBuilderFactory docBuilderFactory;

    /**
     * All mutable pipeline state: the session, the query queue, errors, timers and the settings
     * derived by initState.
     */
    private final FetchingState state;

    /**
     * All three timeouts use the same configured value. A proxy is set only when a host is given,
     * and proxy authentication only when a credentials provider is given.
     */
    PipeReaxys(ProxyDefinition proxyDefinition, ReaxysParameters settings) {
        RequestConfig requestConfig = RequestConfig.custom()
            .setCookieSpec("standard")
            .setConnectTimeout(settings.getCommsTimeout())
            .setSocketTimeout(settings.getCommsTimeout())
            .setConnectionRequestTimeout(settings.getCommsTimeout())
            .build();

        HttpClientBuilder clientBuilder = HttpClientBuilder.create()
            .useSystemProperties()
            .setDefaultRequestConfig(requestConfig);

        if (proxyDefinition.getProxyHost() != null) {
            clientBuilder.setProxy(proxyDefinition.getProxyHost());
        }

        if (proxyDefinition.getCredentialsProvider() != null) {
            clientBuilder.setProxyAuthenticationStrategy(new ProxyAuthenticationStrategy())
                .setDefaultCredentialsProvider(proxyDefinition.getCredentialsProvider());
        }

        this.httpClient = clientBuilder.build();
        this.httpContext = HttpClientContext.create();

        // The StAX factory is set non-validating and not namespace-aware, so local parts match
        // plain element names. Coalescing makes each text node arrive as one CHARACTERS event, and
        // entity references are replaced through the custom resolver with DTD support switched
        // off.
        xmlInputFactory = XMLInputFactory.newInstance();
        RxUtilities.printDebug(xmlInputFactory.getClass().getCanonicalName());
        xmlInputFactory.setProperty(XMLInputFactory.IS_VALIDATING, false);
        xmlInputFactory.setProperty(XMLInputFactory.IS_NAMESPACE_AWARE, false);
        xmlInputFactory.setProperty(XMLInputFactory.IS_COALESCING, true);
        xmlInputFactory.setProperty(XMLInputFactory.IS_REPLACING_ENTITY_REFERENCES, true);
        xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, true);
        xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        xmlInputFactory.setXMLResolver(new HTMLEntities.RxXmlEntitiesResolver());

        xmlOutputFactory = XMLOutputFactory.newInstance();
        // Namespace repairing is off, so the event writer writes start and end events back as they
        // were read when a whole entity element is captured.
        xmlOutputFactory.setProperty("javax.xml.stream.isRepairingNamespaces", false);

        // The DOM factory is used both for the fact-counter blocks and for each entity XML string,
        // and has the same non-namespace, coalescing settings as the StAX factory.
        docBuilderFactory = DocumentBuilderFactory.newInstance();
        RxUtilities.printDebug(docBuilderFactory.getClass().getCanonicalName());
        docBuilderFactory.setValidating(false); // do not check input file with DTD or XML Schema
        docBuilderFactory.setNamespaceAware(false);
        docBuilderFactory.setCoalescing(true);
        docBuilderFactory.setExpandEntityReferences(true);

        // initState records configuration problems as ERROR entries in the new state's error list
        // instead of throwing.
        state = initState(settings);
    }

    /**
     * Returns at most one page of rows for the query at the head of the queue, or an empty list
     * when nothing could be produced, in which case the reason is appended to the error list. A
     * query is removed from the queue when it fails, or when its hits or the maxResults quota are
     * used up. Otherwise it stays queued and the next call continues from its itemPointer.
     */
    public synchronized List<Map<String, String>> pipeLookup() {

        // Once closed, each call only adds an ERROR entry. That entry also makes
        // hasInterruptingErrors true from then on.
        if (state.closed) {
            Map<ErrorLevel, String> errorCodes = new EnumMap<>(ErrorLevel.class);
            errorCodes.put(ErrorLevel.ERROR, "Reaxys session was already closed. Please reinitialize the Reaxys component.");
            state.errorList.add(errorCodes);
            return Collections.emptyList();
        }

        if (state.sessionId == null) {

            // The session is created lazily on the first call. On failure createXmlSession sets
            // closed and records an ERROR, so the isReady check below returns an empty list.
            final long start = System.currentTimeMillis();
            // get session id
            createXmlSession();
            state.logTime(TimeCounter.SESSION_CREATE, start);
        }

        if (!state.isReady()) {
            return Collections.emptyList();
        }

        final long searchStart = System.currentTimeMillis();
        // The range is worked out from the front query. For example, on the first call itemPointer
        // is 0, resultSize is still Integer.MAX_VALUE and maxResults is 50, so the range is 1-50.
        // With itemPointer 200, resultSize 320 and unlimited maxResults, the range is 201-320.
        Query queryFront = state.queries.getFirst();
        // lookup with selected default range
        int rangeStart = queryFront.itemPointer + 1;
        int rangeEnd = Math.min(queryFront.itemPointer + HIT_LIMIT, Math.min(queryFront.resultSize, state.maxResults));
        ReaxysResponse queryResponse = searchRetrieve(queryFront, rangeStart, rangeEnd);
        // The pointer moves on before the response is checked, so a page is never requested twice
        // for the same query.
        queryFront.itemPointer = rangeEnd; // any incidental zero response shall be dropped anyway
        // Any error on this select drops the whole query, including the WARNING case of an empty
        // result set.
        if (errorsEncountered(queryResponse, queryFront, rangeStart, rangeEnd)) {
            state.queries.removeFirst();
            return Collections.emptyList();
        }
        // resultName is blank only before the first select. The server's result set name and size
        // are stored here, and later pages refer to the hits by that name. A size that does not
        // parse as a number becomes 0 through NumberUtils.toInt.
        if (StringUtils.isBlank(queryFront.resultName)) {
            // this first query_select request
            queryFront.resultName = queryResponse.getResultSet();
            queryFront.resultSize = NumberUtils.toInt(queryResponse.getResultSize());
            state.logTime(TimeCounter.SEARCH_RESPONSE, searchStart);

        } else {
            // this is retrieval re-query
            state.logTime(TimeCounter.RETRIEVE_RESPONSE, searchStart);
        }
        // The count is the largest per-entity counter of the output fact. Without dependent-fact
        // fetching it is fixed at 1, so only the first ranged select item counts.
        int dependentFactsNumber;
        if (state.fetchDependentFacts) {
            dependentFactsNumber = PipeReaxys.resolveMaxDependentFactsNumber(queryResponse, state.outputFact, state.context, docBuilderFactory);
        } else {
            dependentFactsNumber = 1;
        }
        // A count of 0 means no counter was found or parsing failed. The query stays queued with
        // its pointer already advanced, so the next call moves on to the following page.
        if (dependentFactsNumber == 0) {
            Map<ErrorLevel, String> errorCodes = new EnumMap<>(ErrorLevel.class);
            String errText = "Error on results retrieval for query: " + queryFront.queriedValue + "; Skipped";
            errorCodes.put(ErrorLevel.RETRIEVAL, errText);
            errorCodes.put(ErrorLevel.DEBUG, StringUtils.defaultIfBlank(queryResponse.getDebugReadout(), errText));
            state.errorList.add(errorCodes);
            return Collections.emptyList();
        }
        RxUtilities.printDebug(String.format("Results on query %s: hitset - %s; hitsize - %d; dependednt facts entries - %d; retrieved items - %d-%d", queryFront.queriedValue, queryFront.resultName, queryFront.resultSize, dependentFactsNumber, rangeStart, rangeEnd));
        final long traversalStart = System.currentTimeMillis();
        List<Map<String, List<? extends FieldValueRecord>>> dictList = new ArrayList<>();
        // Each context entity string is parsed on its own and can add several rows, one per
        // output-fact element it contains.
        for (String entityXml : getParsedEntities(state.context, queryResponse)) {
            dictList.addAll(PipeReaxys.traverseXmlNodes(
                state.inputFactAsQueryColumnAlias,
                queryFront.queriedValue,
                state.outputFact,
                state.context.getCoreFact(),
                state.context.getRegistryNumberField(),
                entityXml,
                state.lvl1NestingCorrelatedValuesDelimiter,
                state.shouldOmitCitations,
                docBuilderFactory));
        }
        state.logTime(TimeCounter.RESPONSE_PARSE, traversalStart);

        // Extra requests fetch dependent facts past position 1212 for the same hits. For a count
        // of 2500, (2500-1)/1212 gives 2 extra requests. The first covers 1213-1313 up to
        // 2324-2424 in 12 items. The second covers only the tail item 2425-2500. The core fact is
        // selected again in each request so that followNode has a core-fact element to start
        // collecting from.
        if (dependentFactsNumber > MAX_OVERALL_ITEMS_RANGE) {
            final int additionalQueryRangesNumber = (dependentFactsNumber - 1) / MAX_OVERALL_ITEMS_RANGE;

            for (int i = 1; i <= additionalQueryRangesNumber; i++) {
                List<String> selectItems = new ArrayList<>();
                selectItems.add(state.context.getCoreFact());
                int limit = SELECT_ITEM_MAX_RANGE;
                int counter = i * MAX_OVERALL_ITEMS_RANGE + limit;
                // Adds full 101-wide ranges while both the block bound (i+1)×1212 and the total
                // count allow. When the loop ends, counter is one step past the last range added.
                for (; counter <= (i + 1) * MAX_OVERALL_ITEMS_RANGE && counter <= dependentFactsNumber; counter += limit) {
                    selectItems.add(state.outputFact
                        + '('
                        + Integer.toString(counter - limit + 1)
                        + ','
                        + Integer.toString(counter)
                        + ')');
                }
                // Adds the last partial range up to the total count. For a count of 1300, the loop
                // adds nothing because 1313 > 1300, and this adds 1213-1300.
                if (counter - limit < Math.min(dependentFactsNumber, (i + 1) * MAX_OVERALL_ITEMS_RANGE)) {
                    selectItems.add(state.outputFact
                        + '('
                        + Integer.toString(counter - limit + 1)
                        + ','
                        + Integer.toString(dependentFactsNumber)
                        + ')');
                }

                final long retrievalStart = System.currentTimeMillis();
                // Uses the same result set name and hit range as the first select, so the extra
                // fact ranges attach to the same hits.
                final ReaxysResponse selectXmlResponse = deliverOutput(state.input, selectItems, queryFront.resultName, state.context, rangeStart, rangeEnd, state.shouldOmitCitations, state.molfileFormat);
                state.logTime(TimeCounter.RETRIEVE_RESPONSE, retrievalStart);
                if (errorsEncountered(selectXmlResponse, queryFront, rangeStart, rangeEnd)) {
                    state.queries.removeFirst();
                    return Collections.emptyList();
                }

                final long traversalRestStart = System.currentTimeMillis();
                for (String entityXml : getParsedEntities(state.context, selectXmlResponse)) {
                    dictList.addAll(PipeReaxys.traverseXmlNodes(
                        state.inputFactAsQueryColumnAlias,
                        queryFront.queriedValue,
                        state.outputFact,
                        state.context.getCoreFact(),
                        state.context.getRegistryNumberField(),
                        entityXml,
                        state.lvl1NestingCorrelatedValuesDelimiter,
                        state.shouldOmitCitations,
                        docBuilderFactory));
                }
                state.logTime(TimeCounter.RESPONSE_PARSE, traversalRestStart);
            }
        }

        // postprocessing
        if (dictList.size() == 0) {
            // Reached when no entity produced a row. The ERROR level halts the whole pipeline
            // through hasInterruptingErrors, not just this query.
            Map<ErrorLevel, String> errorCodes = new EnumMap<>(ErrorLevel.class);
            String errText = String.format("ERROR by DOM traversing of XML output in Reaxys component, Query details: where_clause %s, result_name %s, range %d-%d", queryFront.whereClause, queryFront.resultName, rangeStart, rangeEnd);
            errorCodes.put(ErrorLevel.ERROR, errText);
            state.errorList.add(errorCodes);
            return Collections.emptyList();
        }

        // formatOutput joins each row's value lists into single strings and drops rows that gained
        // no fields.
        final List<Map<String, String>> finalDataList = formatOutput(state.outputFact, dictList);

        // Remaining quota for this query, floored at 0. For example, maxResults 50 with 40 already
        // fetched and 25 new rows returns only the first 10.
        final int possiblemaxResultToQuery = (state.maxResults - queryFront.fetchedEntries.get()) < 0 ? 0 : (state.maxResults - queryFront.fetchedEntries.get());
        int dataListSize = Math.min(finalDataList.size(), possiblemaxResultToQuery);
        List<Map<String, String>> finalDataListSublist = finalDataList.subList(0, dataListSize);

        queryFront.fetchedEntries.addAndGet(finalDataListSublist.size());
        state.overallResultsCounter.addAndGet(finalDataListSublist.size());

        // The query is finished once the pointer reaches the real result size or maxResults, or
        // once enough rows have been handed out.
        if (queryFront.itemPointer >= queryFront.resultSize ||
            queryFront.itemPointer >= state.maxResults ||
            queryFront.fetchedEntries.get() >= state.maxResults) {
            state.queries.removeFirst();
        }

        if (state.queries.isEmpty()) {

            // The accumulated per-phase times are printed once the queue has drained.
            RxUtilities.printDebug(state.timers.toString());
        }

        return finalDataListSublist;
    }

    /**
     * Works in two passes per row. The first pass collects, for each nesting root, the ordered
     * hashes of the nodes seen across all fields of the row. The second pass writes each field's
     * values in that order, with "null" where the field has no value under a node. This way
     * correlated fields line up position by position: if root nodes A and B exist but field x has
     * a value only under B, x becomes "null" + delimiter + value.
     */
    private List<Map<String, String>> formatOutput(String outputFact, List<Map<String, List<? extends FieldValueRecord>>> dictList) {

        List<Map<String, String>> finalDataList = new ArrayList<>(dictList.size());
        for (Map<String, List<? extends FieldValueRecord>> entityMap : dictList) {
            // The counter entry is removed first, so it is neither treated as a field nor counted
            // in the size check at the end.
            entityMap.remove(PipeReaxys.COUNTER_FIELD);
            Map<String, String> dict = new LinkedHashMap<>(entityMap.size());

            Map<String, Set<Integer>> allL1NestingParsedFields = new HashMap<>();
            Map<String, LinkedHashMap<Integer, Map<String, Set<Integer>>>> allL2NestingParsedFields = new HashMap<>();

            // collecting nested hashes tables
            for (Map.Entry<String, ? extends List<? extends FieldValueRecord>> entry : entityMap.entrySet()) {
                final String fullFieldName = entry.getKey();

                // Fields without nesting names in the correlation table take no part in this
                // collection pass.
                LinkedList<String> nestingNodeNames = XmlDataCorrelationTable.getNestingNodeNames(outputFact, fullFieldName);
                if (nestingNodeNames == null || nestingNodeNames.isEmpty()) {
                    continue;
                }
                if (nestingNodeNames.size() == 1) {
                    String rootNestingNode = nestingNodeNames.get(0);
                    // For a level-1 root the hashes go into an insertion-ordered set, so each node
                    // appears once in the order it was first seen.
                    if (XmlDataCorrelationTable.isL1Root(outputFact, rootNestingNode)) {

                        final Set<Integer> l1NodeHashes = Java7Utilities
                            .computeNewCollectionIfAbsent(allL1NestingParsedFields, rootNestingNode, new LinkedHashSet<Integer>());

                        for (FieldValueRecord rec : entry.getValue()) {
                            l1NodeHashes.add(rec.nestingFieldVsNodeHash.get(rootNestingNode));
                        }
                    } else if (XmlDataCorrelationTable.isL2Root(outputFact, rootNestingNode)) {

                        // A level-2 root used by a one-level field registers its node hashes with
                        // an empty inner map, so the root node still takes a position in the
                        // output of the two-level fields.
                        final Map<Integer, Map<String, Set<Integer>>> l2NodeHashes = Java7Utilities
                            .computeNewCollectionIfAbsent(allL2NestingParsedFields, rootNestingNode, new LinkedHashMap<Integer, Map<String, Set<Integer>>>());

                        for (final FieldValueRecord rec : entry.getValue()) {
                            Java7Utilities.computeNewCollectionIfAbsent(
                                l2NodeHashes, rec.nestingFieldVsNodeHash.get(rootNestingNode), new HashMap<String, Set<Integer>>());
                        }
                    }

                } else if (nestingNodeNames.size() == 2) {
                    // Two nesting names mean a level-2 root and a level-1 node inside it. Each
                    // level-1 hash is filed under its root's hash and the level-1 name, in
                    // first-seen order.
                    String rootNestingNode = nestingNodeNames.get(0);
                    String lvl1NestingNode = nestingNodeNames.get(1);

                    final Map<Integer, Map<String, Set<Integer>>> l2NodeHashes = Java7Utilities
                        .computeNewCollectionIfAbsent(allL2NestingParsedFields, rootNestingNode, new LinkedHashMap<Integer, Map<String, Set<Integer>>>());

                    for (final FieldValueRecord rec : entry.getValue()) {
                        Java7Utilities.computeNewCollectionIfAbsent(
                            Java7Utilities.computeNewCollectionIfAbsent(
                                l2NodeHashes, rec.nestingFieldVsNodeHash.get(rootNestingNode), new HashMap<String, Set<Integer>>()),
                            lvl1NestingNode, new LinkedHashSet<Integer>()
                        )
                            .add(rec.nestingFieldVsNodeHash.get(lvl1NestingNode));
                    }
                }
            }

            // putting actual values
            for (Map.Entry<String, ? extends List<? extends FieldValueRecord>> entry : entityMap.entrySet()) {
                final String fullFieldName = entry.getKey();
                final List<? extends FieldValueRecord> values = entry.getValue();

                LinkedList<String> nestingNodeNames = XmlDataCorrelationTable.getNestingNodeNames(outputFact, fullFieldName);
                if (nestingNodeNames != null && !nestingNodeNames.isEmpty()) {

                    // Stays null when the root is neither level-1 nor level-2 in the table, in
                    // which case the field is left out of the row.
                    String outputData = null;
                    if (nestingNodeNames.size() == 1) {
                        final String rootNestingNode = nestingNodeNames.get(0);

                        // Keyed by the hash of the value's root ancestor, so a value can be looked
                        // up by the node it was found under.
                        Map<Integer, String> valueForNestingDict = new HashMap<>();
                        for (FieldValueRecord rec : values) {
                            valueForNestingDict.put(rec.nestingFieldVsNodeHash.get(rootNestingNode), rec.valueRecord);
                        }

                        if (XmlDataCorrelationTable.isL1Root(outputFact, rootNestingNode)) {
                            List<String> list = new ArrayList<>(); // -in case nested data are consistent, mapping couls be performed not on valueForNestingDict, but simply on values
                            // Walks the hashes collected from every field of this row, so position
                            // n in the joined string always refers to the same level-1 node.
                            for (Integer itemNestedHash : allL1NestingParsedFields.get(rootNestingNode)) {
                                String itemVal = valueForNestingDict.get(itemNestedHash);
                                list.add(itemVal == null ? "null" : itemVal);
                            }
                            outputData = StringUtils.join(list, state.lvl1NestingCorrelatedValuesDelimiter);
                        } else if (XmlDataCorrelationTable.isL2Root(outputFact, rootNestingNode)) {
                            // Same alignment as the level-1 case, but over the level-2 root nodes
                            // and joined with the level-2 delimiter.
                            List<String> list = new ArrayList<>(); // -in case nested data are consistent, mapping couls be performed not on valueForNestingDict, but simply on values
                            for (Integer itemNestedHash : allL2NestingParsedFields.get(rootNestingNode).keySet()) {
                                String itemVal = valueForNestingDict.get(itemNestedHash);
                                list.add(itemVal == null ? "null" : itemVal);
                            }
                            outputData = StringUtils.join(list, state.lvl2NestingCorrelatedValuesDelimiter);
                        }

                    } else if (nestingNodeNames.size() == 2) {
                        // Gives a two-level layout: an outer list over root nodes joined by the
                        // level-2 delimiter, each element an inner list over level-1 nodes joined
                        // by the level-1 delimiter. With delimiters ";" and "|", values a and b
                        // under root R1 and no such node under R2 give "a;b|null".
                        final String rootNestingNode = nestingNodeNames.get(0);
                        final String lvl1NestingNode = nestingNodeNames.get(1);

                        Map<Integer, Map<Integer, String>> outerDict = new HashMap<>();
                        for (FieldValueRecord rec : values) {

                            Java7Utilities.computeNewCollectionIfAbsent(outerDict, rec.nestingFieldVsNodeHash.get(rootNestingNode), new HashMap<Integer, String>())
                                .put(rec.nestingFieldVsNodeHash.get(lvl1NestingNode), rec.valueRecord);
                        }

                        List<String> list = new ArrayList<>();
                        for (Map.Entry<Integer, Map<String, Set<Integer>>> outerEntry : allL2NestingParsedFields.get(rootNestingNode).entrySet()) {

                            final Integer rootNodeHash = outerEntry.getKey();
                            Set<Integer> nestedSet = outerEntry.getValue().get(lvl1NestingNode);
                            String propertyResult;
                            if (nestedSet != null) {
                                List<String> middleList = new ArrayList<>();
                                for (final Integer itemNestedHash : nestedSet) {
                                    // If this field has no value at all under the root, nothing is
                                    // added, and the element becomes the empty string produced by
                                    // joining an empty list.
                                    Map<Integer, String> middleMap = outerDict.get(rootNodeHash);
                                    if (middleMap != null) {
                                        String itemVal = middleMap.get(itemNestedHash);
                                        middleList.add(itemVal == null ? "null" : itemVal);
                                    }
                                }
                                propertyResult = StringUtils.join(middleList, state.lvl1NestingCorrelatedValuesDelimiter);
                            } else {
                                propertyResult = "null";
                            }
                            list.add(propertyResult);
                        }
                        outputData = StringUtils.join(list, state.lvl2NestingCorrelatedValuesDelimiter);
                    }

                    if (outputData != null) {
                        dict.put(fullFieldName, outputData);
                    }

                } else {
                    // Fields without nesting have all their values joined in the order found,
                    // using the level-1 delimiter.
                    List<String> list = new ArrayList<>(values.size());
                    for (FieldValueRecord record : values) {
                        list.add(record.valueRecord);
                    }
                    String outputData = StringUtils.join(list, state.lvl1NestingCorrelatedValuesDelimiter);
                    if (outputData != null) {
                        dict.put(fullFieldName, outputData);
                    }
                }
            }

            // writeNode starts every row with the query alias column and the registry field, so
            // this keeps only rows that gained at least one more field.
            if (dict.size() > 2) {
                finalDataList.add(dict);
            }
        }
        return finalDataList;
    }

    /**
     * Takes only the entities parsed for the configured context. A response without them yields an
     * empty list and a debug message, not an exception.
     */
    private List<String> getParsedEntities(Context context, ReaxysResponse response) {
        List<String> resultList = response.getContextEntities().get(context);
        if (resultList == null) {
            RxUtilities.printDebug("Parsing error: DTO doesn't contain any context entities, while no result error has not been resolved.", 1);
            resultList = Collections.emptyList();
        }
        return resultList;
    }

    /**
     * A response counts as good only if the status is exactly "OK", a result set name is present,
     * the size parses to more than 0, and at least one context has a non-empty entity list.
     */
    private static boolean isResultOk(ReaxysResponse response) {
        return "OK".equals(response.getStatus()) && StringUtils.isNotBlank(response.getResultSet()) && NumberUtils.toInt(response.getResultSize()) > 0 && !isContextEntitiesEmpty(response.getContextEntities());
    }

    /**
     * True for a null or empty map, and also when every list in it is null or empty.
     */
    private static boolean isContextEntitiesEmpty(Map<Context, List<String>> contextXmlEntities) {
        if (contextXmlEntities == null || contextXmlEntities.isEmpty()) {
            return true;
        }
        for (List<String> list : contextXmlEntities.values()) {
            if (list != null && !list.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    private static int resolveMaxDependentFactsNumber(ReaxysResponse searchResponse, String outputFact, Context context, DocumentBuilderFactory documentBuilderFactory) {
        int dependentFactsNumber = 0;
        if (!searchResponse.getFactCountersBlock().isEmpty()) {
            try {
                DocumentBuilder db = documentBuilderFactory.newDocumentBuilder();
                XPath xPath = XPathFactory.newInstance().newXPath();
                String expression = "item/facts/fact[@name='" + outputFact + "']";
                XPathExpression xpathExpression = xPath.compile(expression);
                for (String entityXml : searchResponse.getFactCountersBlock()) {
                    String counterText = null;
                    try (StringReader reader = new StringReader(entityXml)) {
                        InputSource is = new InputSource(reader);
                        Document doc = db.parse(is);
                        NodeList nl = (NodeList) xpathExpression.evaluate(doc, XPathConstants.NODESET);
                        if (nl.getLength() > 0) {
                            counterText = nl.item(0).getTextContent();
                        }
                    }

                    // A missing or non-numeric counter text becomes 0 through NumberUtils.toInt,
                    // so it never lowers the running maximum.
                    dependentFactsNumber = Math.max(dependentFactsNumber, NumberUtils.toInt(counterText));
                }
            } catch (SAXException | IOException | ParserConfigurationException | XPathExpressionException e) {
                // A parse or XPath failure stops the loop and returns the maximum of the blocks
                // read so far.
                RxUtilities.printDebug(e.getMessage());
                return dependentFactsNumber;
            }
        } else if (searchResponse.getContextEntities().get(context) != null) {
            // The regex captures the digits after the fact name and "(" when preceded by ',' or
            // '<'. For example, ",F(17" gives 17. Only the first match in each entity is counted.
            RxUtilities.printDebug("Resolving dependent facts count with legacy method!!!");

            Pattern pattern = Pattern.compile("[,<]" + outputFact + "\\((\\d+)"); // regex pattern for find xml return value like "IDE(1" or "RX(1"
            for (String entityXml : searchResponse.getContextEntities().get(context)) {
                Matcher matcher = pattern.matcher(entityXml);
                if (matcher.find()) {
                    dependentFactsNumber = Math.max(dependentFactsNumber, NumberUtils.toInt(matcher.group(1)));
                }
            }
        }
        return dependentFactsNumber;
    }

    /**
     * Sorts a failed response into three cases. "OK" with size exactly "0" gives a WARNING. No
     * entities gives a RETRIEVAL entry. Anything else gives an ERROR carrying the server message.
     * A DEBUG entry is always added, and only the ERROR case halts the pipeline through
     * hasInterruptingErrors.
     */
    private boolean errorsEncountered(ReaxysResponse response, Query queryFront, int rangeStart, int rangeEnd) {
        if (isResultOk(response) && StringUtils.isNotBlank(response.getResultSet())) {
            return false;
        }

        Map<ErrorLevel, String> errorCodes = new EnumMap<>(ErrorLevel.class);
        String errText;
        if ("OK".equals(response.getStatus()) && "0".equals(response.getResultSize())) {
            errText = "empty result set on query: " + queryFront.queriedValue;
            errorCodes.put(ErrorLevel.WARNING, errText);
        } else if (isContextEntitiesEmpty(response.getContextEntities())) {
            errText = "No valid XML response string by retrieval of hits in range: " + rangeStart + '-' + rangeEnd;
            errorCodes.put(ErrorLevel.RETRIEVAL, errText);
        } else {
            errText = StringUtils.defaultIfBlank(response.getMessage(), "Unexpected result acquired through API. Execution aborted");
            errorCodes.put(ErrorLevel.ERROR, errText);
        }

        errText = StringUtils.defaultIfBlank(response.getDebugReadout(), errText);
        errorCodes.put(ErrorLevel.DEBUG, errText);
        state.errorList.add(errorCodes);
        return true;
    }

    /**
     * Parses one entity XML string and walks it with followNode, which fills the row list. Any
     * exception, including the IllegalStateException from parseNestingRecord, is logged together
     * with the XML, and the whole entity then yields an empty list.
     */
    private static List<Map<String, List<? extends FieldValueRecord>>> traverseXmlNodes(String inputFactAsQueryColumnAlias, String queriedValue, String outputFact, String coreFact, String registryNumberField, String xml, String lvl1NestingCorrelatedValuesDelimiter, boolean shouldOmitCitations, DocumentBuilderFactory documentBuilderFactory) {
        try {
            DocumentBuilder db = documentBuilderFactory.newDocumentBuilder();
            try (StringReader reader = new StringReader(xml)) {
                InputSource is = new InputSource(reader);
                Document doc = db.parse(is);

                // Slot 0 counts core-fact elements and slot 1 counts output-fact elements seen so
                // far in document order. The array is shared by reference across the whole
                // recursion.
                int counterContainer[] = new int[2]; // {coreCounter, outputFactCounter}

                List<Map<String, List<? extends FieldValueRecord>>> dictList = new ArrayList<>();
                PipeReaxys.followNode(inputFactAsQueryColumnAlias, queriedValue, outputFact, registryNumberField, coreFact, false, counterContainer, doc, dictList, lvl1NestingCorrelatedValuesDelimiter, shouldOmitCitations);
                return dictList;
            }
        } catch (Exception e) {
            String[] stackTrace = ExceptionUtils.getStackFrames(e);
            RxUtilities.printDebug("Exception during traversing DOM: " + e.getClass().getSimpleName() + "; " + e.getMessage() + (stackTrace.length > 1 ? ": " + stackTrace[1] : "") + "\nXML=" + xml, 1);
        }
        return Collections.emptyList();
    }

    /**
     * Recurses into the first child and then the next sibling, so nodes are visited in document
     * order. Once an element named like the core fact is reached, isAdded stays true for it, its
     * subtree and the later siblings handled in the same frame. As a result writeNode sees only
     * nodes from that point onward.
     */
    private static void followNode(String inputFactAsQueryColumnAlias, String queriedValue, String outputFact, String registryNumberField, String coreFact, boolean isAdded, int[] counterContainer, Node currentNode, List<Map<String, List<? extends FieldValueRecord>>> dictList, String lvl1NestingCorrelatedValuesDelimiter, boolean shouldOmitCitations) {
        if (isAdded) {
            PipeReaxys.writeNode(inputFactAsQueryColumnAlias, queriedValue, outputFact, registryNumberField, counterContainer[1], currentNode, dictList, lvl1NestingCorrelatedValuesDelimiter, shouldOmitCitations);
        }

        Node childNode = currentNode.hasChildNodes() ? currentNode.getFirstChild() : null;
        Node nextNode = currentNode.getNextSibling();

        for (Node node : new Node[]{childNode, nextNode}) {
            if (node != null) {
                if (StringUtils.equals(node.getNodeName(), coreFact)) {
                    isAdded = true;
                    counterContainer[0]++;
                }
                // The output-fact counter goes up before recursing into that element, so writeNode
                // sees the new count for the element and all of its descendants.
                if (StringUtils.equals(node.getNodeName(), outputFact)) {
                    counterContainer[1]++;
                }
                PipeReaxys.followNode(inputFactAsQueryColumnAlias, queriedValue, outputFact, registryNumberField, coreFact, isAdded, counterContainer, node, dictList, lvl1NestingCorrelatedValuesDelimiter, shouldOmitCitations);
            }
        }
    }

    /**
     * Handles only element nodes whose name contains a dot, which are treated as field elements.
     * The registry field starts a new row. Any other field whose name contains the output fact
     * plus a dot, or a citation or data-id prefix, is added to the last row or starts a split row.
     * Other fields are ignored.
     */
    private static void writeNode(String inputFactAsQueryColumnAlias, String queriedValue, String outputFact, String registryNumberField, int counter, Node currentNode, List<Map<String, List<? extends FieldValueRecord>>> dictList, String lvl1NestingCorrelatedValuesDelimiter, boolean shouldOmitCitations) {
        if (currentNode.getNodeType() == Node.ELEMENT_NODE
            && StringUtils.contains(currentNode.getNodeName(), '.')
            && currentNode.getTextContent() != null
            ) {
            boolean newDict = false;
            boolean changed = false;
            Map<String, List<? extends  FieldValueRecord>> currentDict = null;
            String nodeName = currentNode.getNodeName();
            String nodeValue = currentNode.getTextContent();
            int currentDictListSize = dictList.size();

            // The new row stores counter+1. For example, when counter is 0 here and the first
            // output-fact element follows, that element's count of 1 matches, so its fields join
            // this row instead of splitting it off.
            if (nodeName.equals(registryNumberField)) { // node of each core fact consists in the beginning of the new fact
                newDict = true;
                currentDict = new LinkedHashMap<>();
                currentDict.put(PipeReaxys.COUNTER_FIELD, Collections.singletonList(new CounterRecord(counter + 1)));
                currentDict.put(inputFactAsQueryColumnAlias, new ArrayList<>(Collections.singletonList(new FieldValueRecord(queriedValue))));
                currentDict.put(nodeName, new ArrayList<>(Collections.singletonList(new FieldValueRecord(nodeValue))));
            } else if (currentDictListSize > 0) {
                // Non-registry fields go to the most recently started row. Before any row exists
                // they are ignored.
                currentDict = dictList.get(currentDictListSize - 1);
            }
            if (!nodeName.equals("YY.STR") && !nodeName.equals("RY.STR")) {
                // Newlines are stripped from every other field and kept only in the two named
                // fields.
                nodeValue = nodeValue.replace("\n", ""); // kill all "\n" symbols (except YY.STR and RY.STR fields)
            }

            if (currentDict != null) {
                boolean corePredication = StringUtils.contains(nodeName, outputFact + '.');

                // citation and data id fields are taken along unless citations are omitted
                if (!shouldOmitCitations) {
                    // Citation and data-id fields are attached to rows like output-fact fields.
                    corePredication = corePredication || StringUtils.contains(nodeName, "CIT.") || StringUtils.contains(nodeName, "DATIDS.");
                }

                if (corePredication) {
                    CounterRecord currentCounterRecord = (CounterRecord) currentDict.get(PipeReaxys.COUNTER_FIELD).get(0);
                    // A field name already present under a different output-fact count means a new
                    // output-fact element has begun. A fresh row is started, copying the registry
                    // number, so each output-fact element becomes its own row. Repeats inside the
                    // same element append instead.
                    if (currentDict.containsKey(nodeName) && currentCounterRecord.counter != counter) {
                        String registryNumber = currentDict.get(registryNumberField).get(0).valueRecord;
                        newDict = true;
                        currentDict = new LinkedHashMap<>();
                        currentDict.put(PipeReaxys.COUNTER_FIELD, Collections.singletonList(new CounterRecord(counter)));
                        currentDict.put(inputFactAsQueryColumnAlias, new ArrayList<>(Collections.singletonList(new FieldValueRecord(queriedValue))));
                        currentDict.put(registryNumberField, new ArrayList<>(Collections.singletonList(new FieldValueRecord(registryNumber))));
                        currentDict.put(nodeName, new ArrayList<>(Collections.singletonList(new FieldValueRecord(nodeValue))));
                    } else {
                        changed = true;
                        List<FieldValueRecord> nodeValues = (List<FieldValueRecord>) Java7Utilities.computeNewCollectionIfAbsent(currentDict, nodeName, new ArrayList<FieldValueRecord>());
                        // check, whether current element is a key, and whether it's allready contains an entry
                        if (!nodeName.equals(registryNumberField) || nodeValues.isEmpty()) {
                            // The registry field keeps only its first value. Other fields gather
                            // every value along with the hashes of their nesting ancestors.
                            nodeValues.add(new FieldValueRecord(nodeValue, PipeReaxys.parseNestingRecord(outputFact, currentNode, nodeName)));
                        }
                    }
                }
                if (newDict) {
                    dictList.add(currentDict);
                } else if (changed && currentDictListSize > 0) {
                    dictList.set(currentDictListSize - 1, currentDict);
                }
            }
        }
    }

    /**
     * Walks up from the field element, matching the nesting names innermost first. With names
     * [root, lvl1], the field's parent must be named lvl1 and its grandparent root. Each matched
     * ancestor's hashCode is recorded under its name. A mismatch throws, which discards the whole
     * entity in traverseXmlNodes.
     */
    private static Map<String, Integer> parseNestingRecord(String outputFact, Node currentNode, String nodeName) {
        LinkedList<String> nestingNodeNames = XmlDataCorrelationTable.getNestingNodeNames(outputFact, nodeName);
        if (nestingNodeNames == null || nestingNodeNames.isEmpty()) {
            return Collections.emptyMap();
        }

        Map<String, Integer> nestedNodeRecord = new HashMap<>();

        Node nestedNode = currentNode;
        Iterator<String> descendingIter = nestingNodeNames.descendingIterator();
        while (descendingIter.hasNext()) {
            String nestingNode = descendingIter.next();

            nestedNode = nestedNode.getParentNode();
            if (nestedNode == null || !nestingNode.equals(nestedNode.getNodeName())) {
                throw new IllegalStateException("Correlation table contains corrupted descriptor for "
                    + nodeName + " field, as actual response structure is different " + outputFact + '/' + nestingNodeNames + '/' + nodeName
                    + " vs " + (nestedNode == null ? null : nestedNode.getNodeName())
                );
            }

            nestedNodeRecord.put(nestingNode, nestedNode.hashCode()); // alternative method for nesting identification: nestedNode.getTextContent() - would work only if two 1st identity fields are non-empty
        }

        return nestedNodeRecord;
    }

    private void createXmlSession() {
        // Sends CONNECT with the API key, user name and password taken from the parameters.
        ReaxysResponse response = performReaxysApiCall(
            XmlRequestBuilder.init()
                .setCommand(RequestCommand.CONNECT)
                .setApiCaller(state.input.GetReaxysApiKey())
                .setUsername(state.input.GetUsername())
                .setPassword(state.input.GetPassword())
                .build(),
            state.input
        );

        String idCode = response.getSessionId();
        // A session id is accepted only if it is non-blank and numeric. Anything else is a
        // failure.
        if (StringUtils.isNotBlank(idCode) && NumberUtils.isNumber(idCode)) {
            state.sessionId = idCode;
            return;
        }

        // received invalid session id=> handle error and halt
        Map<ErrorLevel, String> errorCodes = new EnumMap<>(ErrorLevel.class);
        String errText = "Cannot create session on API server";

        if (StringUtils.isNotBlank(response.getMessage())) {
            errText += ": " + response.getMessage();
        }

        // This server message is replaced with a fixed explanation for the case where the account
        // needs a license choice.
        if (errText.contains("until a choice is made")) {

            errText = "Specified Reaxys credentials are valid, but API client doesn't support choosing associated license yet.";

        }
        errorCodes.put(ErrorLevel.ERROR, errText);
        errText = StringUtils.defaultIfBlank(response.getDebugReadout(), errText);
        errorCodes.put(ErrorLevel.DEBUG, errText);
        state.errorList.add(errorCodes);
        // Closing here makes every later pipeLookup add an ERROR and return empty until a new
        // instance is built.
        state.closed = true; // stop pipeline
    }

    // corresponds to query_select
    private ReaxysResponse searchRetrieve(Query query, int rangeStart, int rangeEnd) {
        // Builds a SELECT against database "RX" for the given hit range. The first call sends the
        // where clause, the sort order and the WORKER and NO_CORESULT options. Later calls send
        // the stored result set name instead. The select items are: the context's retrieval item
        // when dependent facts are fetched, then F(1,101), then ranges up to 1212 when fetching,
        // and finally the core fact or DATIDS(1,101) for DPITEMS.
        XmlRequestBuilder requestBuilder = XmlRequestBuilder.init()
            .setApiCaller(state.input.GetReaxysApiKey())
            .setSessionId(state.sessionId)
            .setCommand(RequestCommand.SELECT)
            .setSearchContext(state.context)
            .setDatabase("RX")
            .setResultsRange(rangeStart, rangeEnd);

        if (StringUtils.isBlank(query.resultName)) {
            requestBuilder.setWhereClause(query.whereClause)
                .setOrderBy(state.input.GetSortingOrder())
                .addOption("WORKER")
                .addOption("NO_CORESULT");
        } else {
            requestBuilder.setResultName(query.resultName);
        }

        if (state.fetchDependentFacts) {
            requestBuilder.addSelectItem(state.context.getSelectItemOnRetrieval());
        }

        requestBuilder.addSelectItem(String.format(PipeReaxys.SELECT_ITEM_WITH_RANGE, state.outputFact, 1, PipeReaxys.SELECT_ITEM_MAX_RANGE));

        if (state.fetchDependentFacts) {
            for (int counter = PipeReaxys.SELECT_ITEM_MAX_RANGE; counter < PipeReaxys.MAX_OVERALL_ITEMS_RANGE; counter += PipeReaxys.SELECT_ITEM_MAX_RANGE) {
                requestBuilder.addSelectItem(String.format(PipeReaxys.SELECT_ITEM_WITH_RANGE, state.outputFact, counter + 1, counter + PipeReaxys.SELECT_ITEM_MAX_RANGE));
            }
        }

        if (state.context != Context.DPITEMS) {
            requestBuilder.addSelectItem(state.context.getCoreFact());
        } else {
            requestBuilder.addSelectItem(String.format(PipeReaxys.SELECT_ITEM_WITH_RANGE, "DATIDS", 1, PipeReaxys.SELECT_ITEM_MAX_RANGE));
        }

        //output format - molfile type
        PipeReaxys.setupRetrievalOptions(state.context, state.shouldOmitCitations, state.molfileFormat, requestBuilder);

        return performReaxysApiCall(requestBuilder.build(), state.input);
    }

    /**
     * Sends only the given select items against an existing result set and hit range. pipeLookup
     * uses it for dependent-fact positions past 1212.
     */
    private ReaxysResponse deliverOutput(ReaxysParameters input, List<String> selectItems, String resultName, Context context, int rangeStart, int rangeEnd, boolean omitCitOption, String molfileFormat) {
        XmlRequestBuilder requestBuilder = XmlRequestBuilder.init()
            .setApiCaller(input.GetReaxysApiKey())
            .setSessionId(state.sessionId)
            .setCommand(RequestCommand.SELECT)
            .setSearchContext(context)
            .setDatabase("RX")
            .setResultsRange(rangeStart, rangeEnd)
            .setResultName(resultName);
        for (String item : selectItems) {
            requestBuilder.addSelectItem(item);
        }

        PipeReaxys.setupRetrievalOptions(context, omitCitOption, molfileFormat, requestBuilder);

        return performReaxysApiCall(requestBuilder.build(), input);
    }

    /**
     * Sends DISCONNECT for the current session id. Any status other than "OK" is logged through
     * logError, which adds an ERROR entry.
     */
    private boolean disconnectSession(FetchingState state) {
        ReaxysResponse disconnectResponse = performReaxysApiCall(
            XmlRequestBuilder.init().setApiCaller(state.input.GetReaxysApiKey()).setCommand(RequestCommand.DISCONNECT).setSessionId(this.state.sessionId).build(),
            state.input);
        if (!"OK".equals(disconnectResponse.getStatus())) {
            logError("Failed to terminate Reaxys session", null, 0);
            return false;
        }
        return true;
    }

    /**
     * Serializes the request, posts it and maps the XML reply into a ReaxysResponse. A non-2xx
     * status, or a missing entity, gives a response carrying only a message. Any Throwable is
     * logged as an ERROR and turned into a message response. The connection is released in every
     * case.
     */
    private ReaxysResponse performReaxysApiCall(XfRoot request, ReaxysParameters input) {
        HttpPost httpPost = null;
        try {
            String xml = request.toXml();
            httpPost = createPostRequest(xml, input);

            HttpResponse result = httpClient.execute(httpPost, httpContext);
            // The status falls back to 0 when the result or its status line is null, which is then
            // treated as a non-2xx reply.
            int statusCode = result != null
                ? result.getStatusLine() != null
                ? result.getStatusLine().getStatusCode()
                : 0
                : 0;
            HttpEntity responseEntity = result.getEntity();
            if (statusCode / 100 == 2 && responseEntity != null) {
                ReaxysResponse xfResponse = new ReaxysResponse();
                ReaxysResponse.StringAction pendingAction = null;
                // parse XData API response (XML string) into DTO

                try (InputStream is = responseEntity.getContent()) {
                    // Streaming state machine. A start element turns on a section flag or sets the
                    // pending action and the collect mode. Text, or the whole element, builds up
                    // in textBuffer. The matching end element sets flush, which passes the buffer
                    // to applyActionToString and clears it.
                    XMLEventReader reader = xmlInputFactory.createXMLEventReader(is);

                    StringBuilder textBuffer = new StringBuilder(100);
                    StringBuilderWriter writer = new StringBuilderWriter(textBuffer);
                    XMLEventWriter eventWriter = xmlOutputFactory.createXMLEventWriter(writer);

                    // collectElement keeps the whole element with its tags, collectText keeps only its text
                    boolean collectData = false, collectContext = false,
                        collectResult = false, collectItems = false, collectSession = false,
                        flush = false, collectElement = false, collectText = false;
                    // The current context and the anchor change only after the response header
                    // closes. The anchor is the context alias with a trailing "s" removed, so an
                    // alias "abcs" gives the anchor "abc".
                    Context currentContext = null;
                    String contextEntityAnchor = PipeReaxys.NULL_CONTEXT_ENTITY_ANCHOR;
                    while (reader.hasNext()) {
                        XMLEvent event = reader.nextEvent();
                        if (event.getEventType() == XMLStreamConstants.START_ELEMENT) {
                            StartElement startElement = event.asStartElement();
                            String localPart = startElement != null ? PipeReaxys.getQNameLocalPart(startElement.getName()) : "";
                            switch (localPart) {
                                case "response":
                                    // Status and message are read only inside a response element.
                                    // Result, items and session sections also require their
                                    // enclosing section to be active.
                                    collectData = true;
                                    break;
                                case "status":
                                    if (collectData) {
                                        collectText = true;
                                        pendingAction = ReaxysResponse.StringAction.SET_STATUS;
                                    }
                                    break;
                                case "message":
                                    if (collectData) {
                                        collectText = true;
                                        pendingAction = ReaxysResponse.StringAction.SET_MESSAGE;
                                    }
                                    break;
                                case "result":
                                    collectResult = collectData;
                                    break;
                                case "resultname":
                                    if (collectResult) {
                                        collectText = true;
                                        pendingAction = ReaxysResponse.StringAction.SET_RESULTSET;
                                    }
                                    break;
                                case "resultsize":
                                    if (collectResult) {
                                        collectText = true;
                                        pendingAction = ReaxysResponse.StringAction.SET_RESULTSIZE;
                                    }
                                    break;
                                case "items":
                                    collectItems = collectResult;
                                    break;
                                case "item":
                                    if (collectItems) {
                                        // Each item under result/items is captured whole as a
                                        // fact-counter block for resolveMaxDependentFactsNumber.
                                        collectElement = true;
                                        pendingAction = ReaxysResponse.StringAction.ADD_FACT_COUNTER;
                                    }
                                    break;
                                case "context":
                                    if (collectResult) {
                                        collectText = true;
                                        pendingAction = ReaxysResponse.StringAction.SET_RESULTCONTEXT;
                                    }
                                    break;
                                case "where_clause":
                                    if (collectResult) {
                                        collectText = true;
                                        pendingAction = ReaxysResponse.StringAction.SET_RESULTWHERE;
                                    }
                                    break;
                                case "order_by_clause":
                                    if (collectResult) {
                                        collectText = true;
                                        pendingAction = ReaxysResponse.StringAction.SET_RESULTORDER;
                                    }
                                    break;
                                case "session":
                                    collectSession = collectData;
                                    break;
                                case "sessionid":
                                    if (collectSession) {
                                        collectText = true;
                                        pendingAction = ReaxysResponse.StringAction.SET_SESSION_ID;
                                    }
                                    break;
                                case "username":
                                    if (collectSession) {
                                        collectText = true;
                                        pendingAction = ReaxysResponse.StringAction.SET_SESSION_USERNAME;
                                    }
                                    break;
                                case "licensegroup":
                                    if (collectSession) {
                                        collectText = true;
                                        pendingAction = ReaxysResponse.StringAction.SET_SESSION_LICENSE_GROUP;
                                    }
                                    break;
                                case "full_username":
                                    if (collectSession) {
                                        collectText = true;
                                        pendingAction = ReaxysResponse.StringAction.SET_SESSION_SUBJECT;
                                    }
                                    break;
                                case "email":
                                    if (collectSession) {
                                        collectText = true;
                                        pendingAction = ReaxysResponse.StringAction.SET_SESSION_EMAIL;
                                    }
                                    break;
                                case "ip_address":
                                    if (collectSession) {
                                        collectText = true;
                                        pendingAction = ReaxysResponse.StringAction.SET_SESSION_IP_ADDR;
                                    }
                                    break;
                                case "starttime":
                                    if (collectSession) {
                                        collectText = true;
                                        pendingAction = ReaxysResponse.StringAction.SET_SESSION_START_TIME;
                                    }
                                    break;
                                case "expirationtime":
                                    if (collectSession) {
                                        collectText = true;
                                        pendingAction = ReaxysResponse.StringAction.SET_SESSION_END_TIME;
                                    }
                                    break;
                                case "request":
                                    // The request element is captured whole wherever it appears,
                                    // with no enclosing-section check.
                                    collectElement = true;
                                    pendingAction = ReaxysResponse.StringAction.SET_REQUEST;
                                    break;
                            } // switch (elementName)
                            // Context detection starts only after the response element has closed,
                            // and only while no context is current. The first start element whose
                            // name parses as a Context sets it.
                            if (collectContext && currentContext == null) {
                                Context context = Context.parse(localPart);
                                if (context != null) {
                                    currentContext = context;
                                    contextEntityAnchor = StringUtils.removeEnd(currentContext.getAlias(), "s");
                                }
                            }
                            if (contextEntityAnchor.equals(localPart)) {
                                collectElement = true;
                                pendingAction = ReaxysResponse.StringAction.ADD_CONTEXT_ENTITY;

                            }
                        } // START ELEMENT

                        if (event.getEventType() == XMLStreamConstants.END_ELEMENT) {
                            EndElement endElement = event.asEndElement();
                            String elementName = endElement != null ? PipeReaxys.getQNameLocalPart(endElement.getName()) : "";
                            switch (elementName) {
                                case "status":
                                case "message":
                                    if (collectData) flush = true;
                                    break;
                                case "response":
                                    collectData = false;
                                    // Closing the response header turns on context detection for
                                    // the data that follows.
                                    collectContext = true;
                                    break;
                                case "result":
                                    if (collectData) collectResult = false;
                                    break;
                                case "items":
                                    if (collectResult) collectItems = false;
                                    break;
                                case "item":
                                    if (collectItems) flush = true;
                                    break;
                                case "resultname":
                                case "resultsize":
                                case "context":
                                case "where_clause":
                                case "order_by_clause":
                                    if (collectResult) flush = true;
                                    break;
                                case "request":
                                    flush = true;
                                    break;
                                case "session":
                                    if (collectData) collectSession = false;
                                    break;
                                case "sessionid":
                                case "username":
                                case "licensegroup":
                                case "full_username":
                                case "email":
                                case "ip_address":
                                case "starttime":
                                case "expirationtime":
                                    if (collectSession) flush = true;
                                    break;
                            }
                            // Leaving the context's wrapper element resets the anchor, so
                            // same-named elements outside it are not captured as entities.
                            if (collectContext && currentContext != null && elementName.equals(currentContext.getAlias())) {
                                currentContext = null;
                                contextEntityAnchor = PipeReaxys.NULL_CONTEXT_ENTITY_ANCHOR;
                            }
                            // The end of an anchor element flushes the captured entity XML under
                            // the current context.
                            if (contextEntityAnchor.equals(elementName)) {
                                flush = true;
                            }
                        } // END ELEMENT
                        // some events produce no actions, but simply closes while-iteration loop

                        if (flush) {
                            // writing and start and end items
                            flush = false;
                            if (collectElement) {
                                PipeReaxys.appendXmlEventToBuffer(event, writer, eventWriter);
                            }

                            // The pending action is applied with the current context, so entity
                            // strings are filed under the context they were found in.
                            xfResponse.applyActionToString(pendingAction, textBuffer.toString(), currentContext);
                            textBuffer.setLength(0);
                            collectElement = false;
                            collectText = false;

                        }
                        // In text mode only CHARACTERS events are kept, so tags are dropped. In
                        // element mode every event is written back as XML.
                        if (collectElement || (collectText && event.getEventType() == XMLStreamConstants.CHARACTERS)) {
                            PipeReaxys.appendXmlEventToBuffer(event, writer, eventWriter);
                        }
                    }
                }
                RxUtilities.printDebug("Mapped response: " + ReflectionToStringBuilder.toString(xfResponse), 1);
                return xfResponse;
            } else {
                // received non-2xx response => report error
                ReaxysResponse errorResponse = new ReaxysResponse();
                errorResponse.setMessage("Error communicating Reaxys API, status code: " + statusCode);
                return errorResponse;
            }
        } catch (Throwable e) {
            logError("Error performing Reaxys API request. Please try again later.", e.getMessage(), 1);
            ReaxysResponse response = new ReaxysResponse();
            response.setMessage("Exception encountered: " + e.getMessage());
            return response;
        } finally {
            if (httpPost != null) {
                httpPost.releaseConnection();
            }
        }
    }

    /**
     * Returns "" instead of null, because a switch on a null String throws NullPointerException.
     */
    private static String getQNameLocalPart(QName qName) {
        if (qName == null) {
            return "";
        }
        String localPart = qName.getLocalPart();
        if (localPart == null) {
            return "";
        }
        return localPart;
    }

    /**
     * Character events pass a wrapper to the event writer. The text itself is written straight
     * into the shared underlying writer after escapeXml10, and blank text is skipped. All other
     * events go through the event writer. Write failures are only logged, and the event is then
     * missing from the buffer.
     */
    private static void appendXmlEventToBuffer(XMLEvent event, StringBuilderWriter writer, XMLEventWriter eventWriter) {
        if (event == null) {
            return;
        }
        if (event.getEventType() == XMLStreamConstants.CHARACTERS) {
            try {
                eventWriter.add(new DummyCharactersWrapper(event.asCharacters()));
            } catch (XMLStreamException e) {
                RxUtilities.printDebug("Unexpected XMLStreamException when adding dummy characters in appendXmlEventToBuffer call: " + e.getMessage(), 2);
            }
            String text = event.toString();
            // the text is escaped here, as xml reserved characters must stay escaped in the buffer
            if (StringUtils.isNotBlank(text)) {
                writer.append(XMLEntities.escapeXml10(text));
            }
        } else {
            try {
                eventWriter.add(event);
            } catch (XMLStreamException e) {
                RxUtilities.printDebug("XMLStreamException during appendXmlEventToBuffer call: " + e.getMessage(), 2);
            }
        }
    }

    /**
     * Adds OMIT_CIT when citations are omitted. Then, only for a non-empty molfile format, adds
     * format options. REACTIONS gets ISSUE_RXN=true and ISSUE_RCT=false, plus EXPORT=true for
     * "2000" or EXPORT=false for "3000". Other contexts get OMIT_V3000 for "2000" or OMIT_V2000
     * for "3000".
     */
    private static void setupRetrievalOptions(Context context, boolean omitCitOption, String molfileFormat, XmlRequestBuilder requestBuilder) {
        // add citations omission without context restriction
        if (omitCitOption) {
            requestBuilder.addOption("OMIT_CIT");
        }
        // set molfile format according to format and current context
        if (StringUtils.isNotEmpty(molfileFormat)) {
            if (context == Context.REACTIONS) {
                requestBuilder.addOption("ISSUE_RXN=true").addOption("ISSUE_RCT=false");
                if ("2000".equals(molfileFormat)) {
                    requestBuilder.addOption("EXPORT=true");
                } else if ("3000".equals(molfileFormat)) {
                    requestBuilder.addOption("EXPORT=false");
                }
            } else {
                if ("2000".equals(molfileFormat)) {
                    requestBuilder.addOption("OMIT_V3000");
                } else if ("3000".equals(molfileFormat)) {
                    requestBuilder.addOption("OMIT_V2000");
                }
            }
        }
    }

    /**
     * Always records an ERROR, so any error logged here stops the pipeline through
     * hasInterruptingErrors. The DEBUG text adds the details only when they are non-empty.
     */
    private void logError(String message, String details, int stackBacktrackLvl) {
        Map<ErrorLevel, String> errorCodes = new EnumMap<>(ErrorLevel.class);
        errorCodes.put(ErrorLevel.ERROR, message);
        String debugTxt = message + (StringUtils.isEmpty(details) ? "" : " Details: " + details);
        errorCodes.put(ErrorLevel.DEBUG, debugTxt);
        RxUtilities.printDebug(message + " Details: " + details, 1 + stackBacktrackLvl);
        state.errorList.add(errorCodes);
    }

    /**
     * Posts the XML as a UTF-8 application/xml body to the URL from the parameters and asks for
     * XML back.
     */
    private HttpPost createPostRequest(String postPayLoad, ReaxysParameters input) {
        HttpPost httpPost = new HttpPost(input.GetReaxysUrl());
        httpPost.addHeader("Accept", ContentType.APPLICATION_XML.getMimeType());
        httpPost.addHeader("X-ELS-APIKey", "YOUR_ELSEVIER_API_KEY");
        httpPost.setEntity(new StringEntity(postPayLoad, ContentType.create(ContentType.APPLICATION_XML.getMimeType(), StandardCharsets.UTF_8)));
        return httpPost;
    }

    /**
     * Combines the value condition, the optional constraint and an "exists" test for the output
     * fact. For example, type "T", value "abc", constraint "C" and fact "F" in an ordinary context
     * give "T='abc' AND C AND F exists".
     */
    private static String createXmlWhereClause(ReaxysParameters input, String queriedValue, String outputFact) {
        StringBuilder queryBuilder = new StringBuilder(50);
        String inputDataType = input.GetInternalInputDataType();

        // This input type goes through the structure query form instead of a field comparison.
        if ("YY.STR".equals(inputDataType)) {
            // structure search case
            queryBuilder.append(PipeReaxys.constructStructureQuery(queriedValue, input.GetStructureSearchOptions()));
        } else {
            queryBuilder.append(PipeReaxys.constructQueryFromInput(inputDataType, queriedValue));
        }

        if (StringUtils.isNotBlank(input.GetQueryConstraintText())) {
            queryBuilder.append(" AND ").append(input.GetQueryConstraintText());
        }
        // The "exists" test is left out for the listed facts and contexts, since their results
        // carry the fact without it.
        Context context = Context.parse(input.GetContext());
        // do not optimize blindly, as IDE is implicitly returned by REACTIONS & CITATIONS
        if (!outputFact.equals("IDE") && !outputFact.equals("FA") && context != Context.REACTIONS && context != Context.CITATIONS && context != Context.DPITEMS) {
            queryBuilder.append(" AND ").append(outputFact).append(" exists");
        }
        return queryBuilder.toString();
    }

    /**
     * Delimiter between several values in one input string, plus the quoting tokens.
     * DOUBLE_QUOT_ALIAS temporarily protects existing doubled quotes while single quotes are
     * doubled. EMPTY_EXPRESSION_ALIAS is replaced by two single quotes.
     */
    private static final String CONDITION_DELIMITER = ";";
    private static final String CONDITION_QUOT = "'";
    private static final String DOUBLE_QUOT = "''";
    private static final String DOUBLE_QUOT_ALIAS = "##quot##";
    private static final String EMPTY_EXPRESSION_ALIAS = "##empty##";

    /**
     * Matches a condition wrapped in single quotes, capturing its inner text without the outer
     * quotes.
     */
    private static final Pattern IN_QUOTES_REGEX = Pattern.compile("^" + CONDITION_QUOT + "(.*?)" + CONDITION_QUOT + "$");

    private static String constructQueryFromInput(String inputDataType, String inputData) {
        // escape backslashes
        String text = StringUtils.replace(inputData, "\\", "\\\\");

        // Splits on ";". Empty pieces are skipped below, and String.split already drops trailing
        // empty strings.
        String[] queryConditions = text.split(CONDITION_DELIMITER);

        List<String> correctedQueryConditions = new ArrayList<>();

        // extract in-quotes
        for (String str : queryConditions) {
            // Traces for input "a'b;'c'": "a'b" has no outer quotes and becomes 'a''b', while
            // "'c'" loses its outer quotes and becomes 'c'. The result is T='a''b';'c'. Quotes
            // already doubled in the input stay doubled instead of being doubled again.
            if (StringUtils.isEmpty(str)) {
                continue;
            }
            Matcher matcher = IN_QUOTES_REGEX.matcher(str);
            String inQuotesText = matcher.matches() ? matcher.group(1) : str;

            String correctedQueryCondition = StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(inQuotesText, DOUBLE_QUOT, DOUBLE_QUOT_ALIAS), CONDITION_QUOT, DOUBLE_QUOT), DOUBLE_QUOT_ALIAS, DOUBLE_QUOT), EMPTY_EXPRESSION_ALIAS, DOUBLE_QUOT);

            correctedQueryConditions.add(CONDITION_QUOT + correctedQueryCondition + CONDITION_QUOT);
        }

        String correctedText = StringUtils.join(correctedQueryConditions, CONDITION_DELIMITER);

        return inputDataType + '=' + correctedText;
    }

    // for structure queries
    private static String constructStructureQuery(String inputData, List<String> structureSearchOptions) {

        // Wraps the structure text as structure('…'), doubling single quotes. Options are joined
        // with commas as a second quoted argument, so data "X" with options [a, b] gives
        // structure('X','a,b').
        StringBuilder queryBuilder = new StringBuilder("structure('");
        queryBuilder.append(inputData.replaceAll("'", "''")).append("'");
        if (structureSearchOptions != null && !structureSearchOptions.isEmpty()) {
            queryBuilder.append(",'").append(StringUtils.join(structureSearchOptions, ',')).append('\'');
        }
        queryBuilder.append(')');
        return queryBuilder.toString();
    }

    /**
     * Returns the entries from index start onward, keyed by level name, so a caller can poll only
     * errors added since its last call. A start at or past the end gives an empty list, and start
     * must not be negative.
     */
    public synchronized List<Map<String, String>> getAPIErrors(int start) {
        if (state.errorList.size() <= start) {
            return Collections.emptyList();
        }

        List<Map<String, String>> result = new ArrayList<>();
        for (ListIterator<Map<ErrorLevel, String>> iter = state.errorList.listIterator(start); iter.hasNext(); ) {
            Map<ErrorLevel, String> errorCodes = iter.next();
            Map<String, String> convertedCodes = new HashMap<>(errorCodes.size());
            for (Map.Entry<ErrorLevel, String> entry : errorCodes.entrySet()) {
                convertedCodes.put(entry.getKey().toString(), entry.getValue());
            }
            result.add(convertedCodes);
        }
        return result;
    }

    /**
     * True when the queue is empty, the pipe is closed, or any ERROR-level entry exists.
     */
    public synchronized boolean isOutputFinished() {
        return !state.isReady();
    }

    /**
     * Returns a fraction from 0 to 1, counting finished queries plus the front query's pointer
     * share of its result size. For example, 4 inputs with 2 queued and the front at 100 of 400
     * gives (4-2+0.25)/4 = 0.5625. Before the first select, resultSize is Integer.MAX_VALUE, so
     * the front contributes almost nothing.
     */
    public synchronized double getCompletionPercentage() {
        double items = state.input.GetInputQueryList().size();
        double queries = state.queries.size();
        double frontProgress = 0.0;
        if (queries > 0) {
            Query queryFront = state.queries.getFirst();
            frontProgress = (double) queryFront.itemPointer / queryFront.resultSize;
        }

        return (items - queries + frontProgress) / items;
    }

    /**
     * Disconnect failures are only printed. The session id is always cleared and the pipe marked
     * closed, so later pipeLookup calls only record an error.
     */
    public synchronized void session_close() {
        try {
            disconnectSession(state);
        } catch (Throwable e) {
            RxUtilities.printDebug("Error closing session: " + e.getMessage());
        } finally {
            state.sessionId = null;
            state.closed = true;
        }
    }

    /**
     * Checks the settings in order: parameters present, both delimiters set, input type and output
     * fact mapped, context known. The first failure records an ERROR and returns the placeholder
     * state. Elapsed time is logged on every path.
     */
    private FetchingState initState(final ReaxysParameters input) {
        long start = System.currentTimeMillis();
        FetchingState fstate = new FetchingState();
        if (input == null || input.GetReaxysConfiguration() == null) {
            fstate.addError("Missing input params DTO");
            fstate.logTime(TimeCounter.INITIALIZATION, start);
            return fstate;
        }
        // A configured maximum of 0 or less means no limit.
        int maxResults = input.GetMaxResultsToOutput() > 0 ? input.GetMaxResultsToOutput() : Integer.MAX_VALUE;

        ReaxysConfiguration config = input.GetReaxysConfiguration();

        if (StringUtils.isEmpty(config.GetDelimiter())) {
            fstate.addError("Correlated on first nesting level data values delimiter is not configured.");
            fstate.logTime(TimeCounter.INITIALIZATION, start);
            return fstate;
        }
        String lvl1NestingCorrelatedValuesDelimiter = config.GetDelimiter();

        if (StringUtils.isEmpty(config.GetDelimiter2())) {
            fstate.addError("Correlated on second nesting level data values delimiter is not configured.");
            fstate.logTime(TimeCounter.INITIALIZATION, start);
            return fstate;
        }
        String lvl2NestingCorrelatedValuesDelimiter = config.GetDelimiter2();

        boolean shouldOmitCitations = config.GetOmitcitations();

        if (StringUtils.isBlank(input.GetInternalInputDataType())) {
            fstate.addError("Input Data Type cannot be translated into a short descriptor");
            fstate.logTime(TimeCounter.INITIALIZATION, start);
            return fstate;
        }
        // The trailing underscore keeps the query value column apart from the input type's own
        // field name in each row.
        String inputFactAsQueryColumnAlias = input.GetInternalInputDataType() + '_';

        if (StringUtils.isBlank(input.GetInternalOutputFact())) {
            fstate.addError("Output fact cannot be translated into a short descriptor");
            fstate.logTime(TimeCounter.INITIALIZATION, start);
            return fstate;
        }

        // Splits on whitespace into at most two parts: the fact code, then an optional molfile
        // option. For example, "F V3000" gives fact "F" and format "3000". An unknown option gives
        // "".
        String[] outputFactSettings = StringUtils.split(input.GetInternalOutputFact(), null, 2);
        String outputFact = outputFactSettings[0];
        String molfileFormat;
        if (outputFactSettings.length == 2) {
            switch (outputFactSettings[1]) {
            default:
                molfileFormat = "";
                break;
            case "V2000":
            case "OMIT_V3000":
                molfileFormat = "2000";
                break;
            case "V3000":
            case "OMIT_V2000":
                molfileFormat = "3000";
                break;
            }
        } else {
            molfileFormat = "";
        }

        Context context = Context.parse(input.GetContext());
        if (context == null) {
            fstate.addError("Calling with unknown context: " + input.GetContext());
            fstate.logTime(TimeCounter.INITIALIZATION, start);
            return fstate;
        }

        LinkedList<Query> queries = new LinkedList<>();
        for (String queriedValue : input.GetInputQueryList()) {
            queries.add(new Query(input, queriedValue, outputFact));
        }
        boolean fetchDependentFacts;
        // Dependent-fact fetching, with its counter lookup and extra ranged selects, is off for
        // DPITEMS and for the listed facts. They are then read with the first range only.
        fetchDependentFacts = context != Context.DPITEMS
            && !outputFact.equals("IDE") && !outputFact.equals("FA")
            && !outputFact.equals("YY") && !outputFact.equals("RX")
            && !outputFact.equals("RY") && !outputFact.equals("CNR")
            && !outputFact.equals("CIT");
        fstate = new FetchingState(
            input, maxResults, queries,
            lvl1NestingCorrelatedValuesDelimiter, lvl2NestingCorrelatedValuesDelimiter, shouldOmitCitations,
            inputFactAsQueryColumnAlias, outputFact,
            molfileFormat,
            context, fetchDependentFacts
        );
        fstate.logTime(TimeCounter.INITIALIZATION, start);
        return fstate;
    }

    /**
     * Appends more values to the end of the queue, each with its where clause built at once. It
     * throws if the state was never fully set up, as with the placeholder from initState, and
     * ignores a null list.
     */
    public synchronized void offerQueries(List<String> input) {
        if (state == null || state.queries == null || state.input == null) {
            throw new IllegalStateException("Reaxys comms pipe hasn't yet been initialized: " + ReflectionToStringBuilder.toString(state));
        }
        if (input == null) {
            return;
        }
        for (String queryValue : input) {
            state.queries.add(new Query(state.input, queryValue, state.outputFact));
        }
    }

    /**
     * Only ERROR halts the pipeline. The other levels are carried to callers through getAPIErrors.
     */
    enum ErrorLevel {
        ERROR, WARNING, DEBUG, RETRIEVAL
    }

    enum TimeCounter {
        INITIALIZATION, SESSION_CREATE, SEARCH_RESPONSE, RETRIEVE_RESPONSE, RESPONSE_PARSE;

        /**
         * Every constant gets a counter starting at zero, so logTime's lookup never returns null.
         */
        static Map<TimeCounter, AtomicLong> createTimersMap() {
            Map<TimeCounter, AtomicLong> timers = new EnumMap<>(TimeCounter.class);
            for (TimeCounter value : TimeCounter.values()) {
                timers.put(value, new AtomicLong(0));
            }
            return timers;
        }
    }

    /**
     * Paging state for one input value. The where clause is built once. resultSize starts at
     * Integer.MAX_VALUE until the first select stores the real size. itemPointer is the last hit
     * index requested, and fetchedEntries counts rows already returned.
     */
    private class Query {
        private final String queriedValue;
        private final String whereClause;
        private String resultName;
        private int resultSize;
        private int itemPointer;

        private final AtomicInteger fetchedEntries;

        public Query(ReaxysParameters input, String queriedValue, String outputFact) {
            super();
            this.queriedValue = queriedValue;
            this.whereClause = PipeReaxys.createXmlWhereClause(input, queriedValue, outputFact);
            this.resultSize = Integer.MAX_VALUE;
            this.itemPointer = 0;

            this.fetchedEntries = new AtomicInteger(0);

        }
    }

    /**
     * The single shared state of the pipe. The no-argument constructor gives a placeholder with
     * null queue, parameters and context, used when initState rejects the settings.
     */
    private class FetchingState {

        private String sessionId = null;
        private boolean closed = false;

        private final ReaxysParameters input;
        /**
         * Milliseconds accumulated per phase, printed once the queue is empty.
         */
        private final Map<TimeCounter, AtomicLong> timers = TimeCounter.createTimersMap();
        /**
         * Append-only, so the indices used by getAPIErrors stay valid.
         */
        private final List<Map<ErrorLevel, String>> errorList = new ArrayList<>();

        // Query searching state params
        private final LinkedList<Query> queries;

        // commands state
        private final int maxResults;
        private final AtomicInteger overallResultsCounter = new AtomicInteger(0); // for statistics

        // parsing and output build params
        private final String lvl1NestingCorrelatedValuesDelimiter;
        /**
         * Joins values across level-2 root nodes, while the level-1 delimiter joins values inside
         * a node and plain multi-valued fields.
         */
        private final String lvl2NestingCorrelatedValuesDelimiter;
        private final boolean shouldOmitCitations;
        private final String inputFactAsQueryColumnAlias;
        private final String outputFact;
        private final String molfileFormat;
        private final Context context;
        private final boolean fetchDependentFacts;

        public FetchingState(ReaxysParameters input, int maxResults, LinkedList<Query> queries, String lvl1NestingCorrelatedValuesDelimiter,
                             String lvl2NestingCorrelatedValuesDelimiter, final boolean shouldOmitCitations,
                             String inputFactAsQueryColumnAlias, String outputFact,
                             String molfileFormat, Context context, boolean fetchDependentFacts) {
            super();
            this.input = input;
            this.maxResults = maxResults;
            this.queries = queries;
            this.lvl1NestingCorrelatedValuesDelimiter = lvl1NestingCorrelatedValuesDelimiter;
            this.lvl2NestingCorrelatedValuesDelimiter = lvl2NestingCorrelatedValuesDelimiter;
            this.shouldOmitCitations = shouldOmitCitations;
            this.inputFactAsQueryColumnAlias = inputFactAsQueryColumnAlias;
            this.outputFact = outputFact;
            this.molfileFormat = molfileFormat;
            this.context = context;
            this.fetchDependentFacts = fetchDependentFacts;
        }

        public FetchingState() {
            this(null, 0, null, null, null, false, null, null, null, null, false);
        }

        private void addError(String text) {
            Map<ErrorLevel, String> errorCodes = new EnumMap<>(ErrorLevel.class);
            errorCodes.put(ErrorLevel.ERROR, text);
            this.errorList.add(errorCodes);
        }

        /**
         * Adds the milliseconds elapsed since startTime to the given phase.
         */
        void logTime(TimeCounter timeCounter, long startTime) {
            timers.get(timeCounter).addAndGet(System.currentTimeMillis() - startTime);
        }

        /**
         * Requires queued queries, an open pipe and no ERROR entry.
         */
        boolean isReady() {
            return !this.queries.isEmpty() && !this.closed && !this.hasInterruptingErrors();
        }

        boolean hasInterruptingErrors() {
            for (Map<ErrorLevel, String> errors : errorList) {
                if (errors.containsKey(ErrorLevel.ERROR)) {
                    return true;
                }
            }
            return false;
        }

    }

    /**
     * One value of a field plus the hashCode of each nesting ancestor, keyed by nesting name.
     * formatOutput uses these to line up values that belong to the same node. The map is copied
     * into an unmodifiable one, while the one-argument form carries no nesting.
     */
    private static class FieldValueRecord {
        final String valueRecord;
        final Map<String, Integer> nestingFieldVsNodeHash;

        FieldValueRecord(String value) {
            this.valueRecord = value;
            this.nestingFieldVsNodeHash = Collections.emptyMap();
        }

        public FieldValueRecord(String value, Map<String, Integer> nestingFieldVsNodeHash) {
            this.valueRecord = value;
            this.nestingFieldVsNodeHash = Collections.unmodifiableMap(new HashMap<>(nestingFieldVsNodeHash));
        }
    }

    /**
     * Carries the output-fact count at which its row was started, and a null value. writeNode
     * compares it with the current count to decide when to split a row.
     */
    private static class CounterRecord extends FieldValueRecord {
        final int counter;

        public CounterRecord(int counter) {
            super(null);
            this.counter = counter;
        }
    }
}
