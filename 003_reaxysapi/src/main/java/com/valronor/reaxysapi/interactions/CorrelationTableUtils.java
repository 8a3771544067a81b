/*
 * Downloads an XML schema over HTTP, collects parent/child pairs of upper-case element names from
 * its complexType sequences, and chains those pairs into root-to-leaf paths that are printed in
 * sorted order. printCorrelationTablePathes drives the work. fetchSchemeBytesOnline returns the
 * raw bytes, or null on an I/O failure. parseNodePathElementsFromXsd streams the parser events
 * through updateCurrentPath, which keeps two stacks of equal depth: one of tag names and one of
 * name attributes. mergePathElements then links each leaf to its ancestors through pathlookup.
 */
package com.valronor.reaxysapi.interactions;

import com.valronor.reaxysapi.Java7Utilities;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;

public final class CorrelationTableUtils {

	private CorrelationTableUtils() {}


	static void printCorrelationTablePathes(String schemeUrl) throws XMLStreamException {
		byte[] schemeBytes = CorrelationTableUtils.fetchSchemeBytesOnline(schemeUrl);
		if (schemeBytes == null) {
			return;
		}
		System.out.println("Schema byte length = " + schemeBytes.length);

		List<String> paths = mergePathElements(parseNodePathElementsFromXsd(new ByteArrayInputStream(schemeBytes)));
		// Natural String order, so "A/B/C" sorts before "A/C/D".
		Collections.sort(paths, new Comparator<String>() {

			@Override
			public int compare(final String objA, final String objB) {
				return objA.compareTo(objB);
			}
		});

		System.out.println("-----------------------------------");
		for (String path : paths) {
			System.out.println(path);
		}
	}


	/**
	 * Asks for gzip and unwraps the stream only when the Content-Encoding header mentions gzip.
	 * The 12000 ms timeouts bound both connecting and each read. Any IOException is reported on
	 * stdout and yields null, and the connection is disconnected in every case.
	 */
	private static byte[] fetchSchemeBytesOnline(final String urlAsString) {
		HttpURLConnection urlConnection = null;
		try {

			final URL url = new URL(urlAsString);
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setReadTimeout(12000);
			urlConnection.setConnectTimeout(12000);
			urlConnection.setDoInput(true);
			urlConnection.setDoOutput(false);
			urlConnection.setUseCaches(false);
			urlConnection.setAllowUserInteraction(false);
			urlConnection.setRequestProperty("accept-encoding", "gzip");
			urlConnection.connect();

			final InputStream is;
			if (urlConnection.getContentEncoding() != null && urlConnection.getContentEncoding().contains("gzip")) {
				is = new GZIPInputStream(urlConnection.getInputStream());
			} else {
				is = urlConnection.getInputStream();
			}

			return IOUtils.toByteArray(is);
		} catch (IOException e) {
			System.out.println("Error online fetching Database scheme.");
			return null;
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
	}

	/**
	 * Collects "Parent/Child" pairs from elements declared inside
	 * complexType sequences whose names are upper case.
	 */
	private static List<String> parseNodePathElementsFromXsd(final InputStream is) throws XMLStreamException {
		final List<String> pathList = new ArrayList<String>();

		// Accepts names made only of upper-case letters, dots and digits, so "RX.1" passes but
		// "Rx" does not.
		final Pattern uppercasePattern = Pattern.compile("[A-Z\\.0-9]+");
		final XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
		// Namespace handling is off, and the match below compares the stacked tag names against
		// literal "xsd:" prefixed names.
		xmlInputFactory.setProperty(XMLInputFactory.IS_VALIDATING, Boolean.FALSE);
		xmlInputFactory.setProperty(XMLInputFactory.IS_NAMESPACE_AWARE, Boolean.FALSE);
		xmlInputFactory.setProperty(XMLInputFactory.IS_COALESCING, Boolean.TRUE);
		xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);

		final XMLEventReader rdr = xmlInputFactory.createXMLEventReader(is);

		final LinkedList<String> pathAsTags = new LinkedList<String>();
		final LinkedList<String> pathAsName = new LinkedList<String>();
		while (rdr.hasNext()) {
			final XMLEvent evt = rdr.nextEvent();
			CorrelationTableUtils.updateCurrentPath(pathAsTags, pathAsName, evt);

			// Only a start tag whose last three open tags are complexType, sequence, element
			// counts. Example: complexType name="RXType" > sequence > element name="RXD" gives the
			// pair "RX/RXD".
			if (!(evt.isStartElement() && pathAsTags.size() >= 3
					&& "xsd:complexType/xsd:sequence/xsd:element".equals(StringUtils.join(pathAsTags.subList(pathAsTags.size() - 3, pathAsTags.size()), '/')))) {
				continue;
			}

			// The index size()-3 is the enclosing complexType's name attribute with a trailing
			// "Type" removed. It is null for an anonymous type, and the check below drops that
			// pair.
			final String rootname = StringUtils.removeEnd(pathAsName.get(pathAsName.size() - 3), "Type");
			final String fieldname = pathAsName.get(pathAsName.size() - 1);

			if (rootname != null && fieldname != null && uppercasePattern.matcher(rootname).matches() && uppercasePattern.matcher(fieldname).matches()) {
				pathList.add(rootname + '/' + fieldname);
			}

		}
		return pathList;
	}

	/**
	 * A start tag pushes its tag name and its possibly null name attribute together, so index i in
	 * both stacks always refers to the same element. An end tag pops both only when it matches the
	 * top tag, and other events change nothing.
	 */
	private static void updateCurrentPath(final LinkedList<String> pathAsTags, final LinkedList<String> pathAsName, final XMLEvent evt) {
		if (evt.isStartElement()) {
			final StartElement element = evt.asStartElement();
			pathAsTags.addLast(element.getName().getLocalPart());
			pathAsName.addLast(CorrelationTableUtils.getAttribute("name", element));
		}
		if (evt.isEndElement() && StringUtils.equals(evt.asEndElement().getName().getLocalPart(), pathAsTags.getLast())) {
			pathAsTags.removeLast();
			pathAsName.removeLast();
		}
	}

	/**
	 * Returns null when the element lacks the attribute.
	 */
	private static String getAttribute(final String attrName, final StartElement element) {
		final Attribute attr = element.getAttributeByName(new QName(attrName));
		if (attr != null) {
			return attr.getValue();
		}

		return null;
	}

	/**
	 * Implementation to merge tree path elements.
	 */
	private static List<String> mergePathElements(final List<String> pathList) {
		final List<String> mergedlist = new ArrayList<String>();

		final Map<String, List<String>> parentMap = new HashMap<String, List<String>>();
		// Maps each child to its latest pair. A child listed under two parents keeps only the last
		// pair, but stays in its first-insertion position.
		final Map<String, String> pathMap = new LinkedHashMap<String, String>();

		for (String pathElts : pathList) {
			final String[] split = StringUtils.split(pathElts, '/');
			CorrelationTableUtils.mapComputePathList(parentMap, split[0], pathElts);
			pathMap.put(split[1], pathElts);
		}

		// Only names that are never a parent start a chain. Chains shorter than three names are
		// dropped. Example: with "A/B" and "B/C", C pushes B and then A to give "A/B/C". "A/B"
		// alone gives two names and is skipped.
		for (Map.Entry<String, String> childToParent : pathMap.entrySet()) {
			if (parentMap.get(childToParent.getKey()) != null) {
				continue;
			}

			final LinkedList<String> longestPathList = new LinkedList<String>();
			longestPathList.push(childToParent.getKey());
			pathlookup(pathMap, longestPathList);
			if (longestPathList.size() > 2) {
				mergedlist.add(StringUtils.join(longestPathList, '/'));
			}
		}

		return mergedlist;
	}

	/**
	 * Walks up from the first element through its parents, prepending each one.
	 */
	private static void pathlookup(final Map<String, String> pathMap, final LinkedList<String> longestPathList) {
		// Prepends the parent of the current first name and recurses, stopping when that name is
		// no pair's child.
		final String next = pathMap.get(longestPathList.getFirst());
		if (next != null) {
			longestPathList.push(StringUtils.split(next, '/')[0]);
			pathlookup(pathMap, longestPathList);
		}
	}

	/**
	 * Appends elementToAdd to key's list, reusing the existing list or creating one on first use,
	 * and passes the previous value and the updated list to Java7Utilities.computeMethod.
	 */
	private static void mapComputePathList(final Map<String, List<String>> mapList, final String key, final String elementToAdd) {
		final List<String> listValue = mapList.get(key);
		Java7Utilities.computeMethod(mapList, key, listValue, CorrelationTableUtils.handleMapValue(key, listValue, elementToAdd));
	}

	private static List<String> handleMapValue(final String key, final List<String> listValue, final String elementToAdd) {
		List<String> mapList = listValue;
		if (mapList == null) {
			mapList = new ArrayList<String>();
		}
		mapList.add(elementToAdd);
		return mapList;
	}
}
