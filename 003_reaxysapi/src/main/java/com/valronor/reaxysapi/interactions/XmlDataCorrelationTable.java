/*
 * Builds, once at class load, a fixed lookup of where each Reaxys response field sits in the
 * nested XML tree, and answers queries against it. A list of slash-separated paths is parsed into
 * one descriptor per field and grouped by top-level fact name. The static initializer then walks
 * each fact's fields and sorts their nesting nodes into level-1 roots, which hold fields directly,
 * and level-2 roots, which hold further nesting nodes. All tables are filled before any public
 * method can run, and the public static methods only read them.
 */
package com.valronor.reaxysapi.interactions;

import com.valronor.reaxysapi.Java7Utilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/******************************************************************************************************************
 * <p/>
 * This class contains correlations table. I.e., if the requested attributes belong to multiple blocks located 
 * on different nesting levels (depths), the nesting path of each field is looked up here so that the response
 * items can be reflected in a nested XML tree structure.
 *******************************************************************************************************************/
public final class XmlDataCorrelationTable {
	/**
	 * Marker key for fields attached directly to a level-2 root node
	 */
	public static final String CORR_SELF = "%THIS%";

	/**
	 * Correlation table. Each top-level block name (e.g., CIT) maps its field names (e.g., CIT.PY) to the
	 * descriptors of their nesting paths.
	 */
	private static final Map<String, Map<String, CorrelationDescriptor>> OUTPUT_FACT_VS_FIELD_CORRELATIONS;
	
	/**
	 * Per fact, the level-1 nesting node names that hold fields directly
	 */
	private static final Map<String, Set<String>> OUTPUT_FACT_VS_L1_ROOTS;
	
	/**
	 * Per fact, the level-1 nesting node names that contain level-2 nesting nodes
	 */
	private static final Map<String, Set<String>> OUTPUT_FACT_VS_L2_ROOTS;

	static {
		// This must run first: populateCorrelationTables reads this field through
		// getFactNestedFields and getNestingNodeNames, so the root sets below can only be built
		// after it is assigned. Only the outer map is made unmodifiable; the per-fact inner maps
		// stay plain HashMaps.
		OUTPUT_FACT_VS_FIELD_CORRELATIONS = Collections.unmodifiableMap(createCorrelationsTable());

		// init OUTPUT_FACT_VS_L1_ROOTS and OUTPUT_FACT_VS_L2_ROOTS
		Map<String, Set<String>> level1RootsPath = new HashMap<String, Set<String>>(); 
		Map<String, Set<String>> level2RootsPath = new HashMap<String, Set<String>>();
		
		// For each fact, scratch maps collect node to fields (level 1) and node to sub-node to
		// fields (level 2). Only their key sets, the node names, are kept.
		for(String fact : OUTPUT_FACT_VS_FIELD_CORRELATIONS.keySet() ) {
			Map<String, Set<String>> level1RootNodes = new HashMap<String, Set<String>>(); 
			Map<String, Map<String, Set<String>>> level2RootNodes = new HashMap<String, Map<String, Set<String>>>();
			populateCorrelationTables(fact, level1RootNodes, level2RootNodes);
			level1RootsPath.put(fact, level1RootNodes.keySet()); 
			level2RootsPath.put(fact, level2RootNodes.keySet());
		}
		// Wrapping stops callers from adding facts. The stored key sets are views of the scratch
		// maps, which nothing else references once this block ends.
		OUTPUT_FACT_VS_L1_ROOTS = Collections.unmodifiableMap(level1RootsPath);
		OUTPUT_FACT_VS_L2_ROOTS = Collections.unmodifiableMap(level2RootsPath);
	}

	/**
	 * The class holds only static lookups, so no instances are made.
	 */
	private XmlDataCorrelationTable() {
	}

	/**
	 * Splits the full path to a specified field to particular nesting node names.
	 *
	 * @param fact (string) The Reaxys fact name
	 * @param eachDataFieldName a name of a response field to seek for its position within XML response tree
	 * @return a list of Level1 and Level2 node names composing the nesting hierarchy to eachDataFieldName,
	 *         or an empty list if the field is unknown.
	 *  Current supported nesting level is top block name, subblocks, and fields
	 *  Example:
	 *  MECM.PA of MECM : list = [MECM01]
	 */
	public static LinkedList<String> getNestingNodeNames(final String fact, final String eachDataFieldName) {
		// An unknown fact or field, or a descriptor without nesting nodes, falls through to an
		// empty list rather than null.
		final Map<String, CorrelationDescriptor> subScopes = OUTPUT_FACT_VS_FIELD_CORRELATIONS.get(fact);
		if(subScopes != null) {
			final CorrelationDescriptor scopeCorrelation = subScopes.get(eachDataFieldName);
			if (scopeCorrelation != null && scopeCorrelation.getNestingNodes() != null) {
				// The descriptor's list is copied, so callers (including
				// populateCorrelationTables) can change the result without altering the shared
				// table. Example: fact RXD, field RXD.SRCT, path RXD/RXDS01/RXD02/RXD.SRCT gives
				// [RXDS01, RXD02].
				return new LinkedList<String>(scopeCorrelation.getNestingNodes());
			}
		}
		return new LinkedList<String>();
	}

	/**
	 * @param fact (string) The Reaxys fact name
	 * @param rootNode (string) A name of a nesting node
	 * @return True if rootNode is a level-1 root of the fact
	 */
	public static boolean isL1Root(final String fact, final String rootNode){
		// A fact with no table entry has no roots, so the answer is false rather than an error.
		// Example: for RXD, RXD01 is a level-1 root, but RXDS01 is not, since RXDS01 also carries
		// the sub-nodes RXD02 to RXD05.
		Set<String> l1 = OUTPUT_FACT_VS_L1_ROOTS.get(fact);
		if (l1 == null) {
			return false;
		} else {
			return l1.contains(rootNode);
		}
	}

	/**
	 * @param fact (string) The Reaxys fact name
	 * @param rootNode A name of a nesting node
	 * @return True if rootNode is a level-2 root of the fact
	 */
	public static boolean isL2Root(final String fact, final String rootNode){
		// Null handling matches isL1Root. For RXD, RXDS01 is a level-2 root. For one fact, no node
		// is reported by both methods, because populateCorrelationTables removes a node from the
		// level-1 map once it gains a sub-node.
		Set<String> l2 = OUTPUT_FACT_VS_L2_ROOTS.get(fact);
		if (l2 == null) {
			return false;
		} else {
			return l2.contains(rootNode);
		}
	}

	/**
	 * @param fact (string) The Reaxys fact name
	 * @return The set of all the fields of the specified Reaxys fact. 
	 */
	private static Set<String> getFactNestedFields(final String fact) {
		final Map<String, CorrelationDescriptor> subScopes = OUTPUT_FACT_VS_FIELD_CORRELATIONS.get(fact);
		if (subScopes == null) return Collections.emptySet();
		// Returns the inner map's live key set, not a copy. Callers may iterate it but must not
		// remove from it, since that would drop the field's descriptor from the table.
		return subScopes.keySet();
	}

	/**
	 * This inner method is to initialize the module globals OUTPUT_FACT_VS_L1_ROOTS, OUTPUT_FACT_VS_L2_ROOTS
	 *
	 * @param fact (string) The Reaxys fact name
	 * @param level1RootNodes
	 * @param level2RootNodes
	 * @throws java.lang.IllegalStateException
	 */
	private static void populateCorrelationTables(final String fact, final Map<String, Set<String>> level1RootNodes,
			final Map<String, Map<String, Set<String>>> level2RootNodes) throws IllegalStateException {
		// Fields arrive in HashMap order, so a direct field of a node may be met before or after
		// that node's first level-2 field. The branches below give the same final grouping for
		// either order.
		for (final String eachDataFieldName : getFactNestedFields(fact)) {
			final List<String> eachNestedFiledPathSplitedToNodes = getNestingNodeNames(fact, eachDataFieldName);

			if (eachNestedFiledPathSplitedToNodes != null && !eachNestedFiledPathSplitedToNodes.isEmpty()) {
				// Descriptors hold at most two nesting nodes, so this guards the table shape
				// against longer paths.
				if (eachNestedFiledPathSplitedToNodes.size() > 2) {
					throw new IllegalStateException("Nesting depth exceeds 2. for " + eachDataFieldName);
				} else if (eachNestedFiledPathSplitedToNodes.size() == 1) {
					final Set<String> interimNesting;
					// If the node has already become a level-2 root, a direct field goes under
					// that root's CORR_SELF key instead of the level-1 map, which keeps the node
					// out of the level-1 roots. Example: RXD.COM under RXDS01, met after RXD.SRCT.
					if (level2RootNodes.containsKey(eachNestedFiledPathSplitedToNodes.get(0))) {
						interimNesting = computeEndFieldsIfAbsent(
								level2RootNodes.get(eachNestedFiledPathSplitedToNodes.get(0)), CORR_SELF);
					} else {
						interimNesting = computeEndFieldsIfAbsent(level1RootNodes, eachNestedFiledPathSplitedToNodes.get(0));
					}
					// The set returned above is changed in place, so the field is recorded only if
					// that set is the one held in the map.
					interimNesting.add(eachDataFieldName);
				} else if (eachNestedFiledPathSplitedToNodes.size() == 2) {
					// the node becomes a level-2 root; its fields collected so far move under CORR_SELF
					final Map<String, Set<String>> interimNesting =
							computeNestedSubsetIfAbsent(level2RootNodes, eachNestedFiledPathSplitedToNodes.get(0));

					// Removing the node here, not just copying its fields, is what keeps isL1Root
					// false for it afterwards. A null result means no direct field of the node has
					// been seen yet.
					final Set<String> level3onlyNestedFields = level1RootNodes.remove(eachNestedFiledPathSplitedToNodes.get(0));

					if (level3onlyNestedFields != null) {
						mapComputeNestedSubsets(interimNesting, CORR_SELF, level3onlyNestedFields);
					}
					// The second node names the sub-node. Example: RXD.SRCT is added to the RXD02
					// set under RXDS01.
					mapComputeNestedSubsets(interimNesting, eachNestedFiledPathSplitedToNodes.get(1), eachDataFieldName);
				}
			}
		}
	}

	/**
	 * Files one descriptor under rootNode, then under the field name, creating the inner map the
	 * first time a root is seen.
	 */
	private static void mapComputeCorrelationTableEntry(final Map<String, Map<String, CorrelationDescriptor>> rootSubScopeData,
			final String correlationSubSubScopeRoot, final CorrelationDescriptor correlationEntry, final String correlationNestingSubScopeName) {
		final Map<String, CorrelationDescriptor> hostMap = rootSubScopeData.get(correlationSubSubScopeRoot);
		// The helper argument is evaluated before computeMethod runs, so an existing inner map
		// already holds the new entry by then. The value passed on is that map, or a fresh one for
		// a new root.
		Java7Utilities.computeMethod(rootSubScopeData, correlationSubSubScopeRoot, hostMap,
				handleCorrelationTableMapValue(hostMap, correlationEntry, correlationNestingSubScopeName));
	}

	private static Map<String, CorrelationDescriptor> handleCorrelationTableMapValue(
			Map<String, CorrelationDescriptor> correlationTableSubMap, final CorrelationDescriptor correlationEntry,
			final String correlationNestingSubScopeName) {
		if (correlationTableSubMap == null) {
			correlationTableSubMap = new HashMap<String, CorrelationDescriptor>();
		}
		// put overwrites, so a field path listed twice for one fact keeps only its last
		// descriptor.
		correlationTableSubMap.put(correlationNestingSubScopeName, correlationEntry);
		return correlationTableSubMap;
	}

	private static Set<String> computeEndFieldsIfAbsent(final Map<String, Set<String>> rootSubScopeData,
			final String routeConsistedFieldName) {
		// A new empty HashSet is built on every call, even when the key already has a set.
		return Java7Utilities.computeNewCollectionIfAbsent(rootSubScopeData, routeConsistedFieldName, new HashSet<String>());
	}

	private static Map<String, Set<String>> computeNestedSubsetIfAbsent(
			final Map<String, Map<String, Set<String>>> rootSubScopeData, final String nestingRootNodeName) {
		return Java7Utilities.computeNewCollectionIfAbsent(rootSubScopeData, nestingRootNodeName,
				new HashMap<String, Set<String>>());
	}

	/**
	 * This overload moves a whole set of earlier direct fields under CORR_SELF when their node
	 * becomes a level-2 root.
	 */
	private static void mapComputeNestedSubsets(final Map<String, Set<String>> rootSubScopeData,
			String nestingRootSubScopeName, Set<String> rootSubSubScopeNames) {
		final Set<String> hostSet = rootSubScopeData.get(nestingRootSubScopeName);
		Java7Utilities.computeMethod(rootSubScopeData, nestingRootSubScopeName, hostSet,
				handleAddingRootSubset(hostSet, rootSubSubScopeNames));
	}

	private static Set<String> handleAddingRootSubset(Set<String> rootSubSubScopeNames,
			final Set<String> namesToMerge) {
		if (rootSubSubScopeNames == null) {
			rootSubSubScopeNames = new HashSet<String>();
		}
		// addAll merges the names with any fields already under the key; duplicates collapse
		// because the target is a set.
		rootSubSubScopeNames.addAll(namesToMerge);
		return rootSubSubScopeNames;
	}

	/**
	 * This single-name overload records each level-2 field under its sub-node.
	 */
	private static void mapComputeNestedSubsets(final Map<String, Set<String>> rootSubScopeData,
			final String nestingRootSubScopeName, final String rootSubSubScopeName) {

		final Set<String> hostSet = rootSubScopeData.get(nestingRootSubScopeName);
		Java7Utilities.computeMethod(rootSubScopeData, nestingRootSubScopeName, hostSet,
				handleAddingRootSubset(hostSet, rootSubSubScopeName));
	}

	private static Set<String> handleAddingRootSubset(Set<String> rootSubSubScopeNames,
			final String rootSubSubScopeName) {
		if (rootSubSubScopeNames == null) {
			rootSubSubScopeNames = new HashSet<String>();
		}

		rootSubSubScopeNames.add(rootSubSubScopeName);
		return rootSubSubScopeNames;
	}

	private static Map<String, Map<String, CorrelationDescriptor>> createCorrelationsTable() {
		// Paths have the form ROOT/NESTING[/NESTING]/FIELD
		final List<String> pathesInitList = Arrays.asList(
				"ADSM/ADSM01/ADSM.PA",
				"ADSM/ADSM01/ADSM.PB",
				"ASSAY/ASSAY01/ASSAY.BTYPE",
				"ASSAY/ASSAY01/ASSAY.MAT",
				"ASSM/ASSM01/ASSM.PA",
				"ASSM/ASSM01/ASSM.PB",
				"AZE/AZE01/AZE.PA",
				"AZE/AZE01/AZE.PB",
				"BIOD/BIOD01/BIOD.DP",
				"BIOD/BIOD01/BIOD.XRN",
				"BIOM/BIOM01/BIOM.ALLELE1",
				"BIOM/BIOM01/BIOM.ALLELE2",
				"BIOM/BIOM01/BIOM.GENOPERC",
				"BIOM/BIOM01/BIOM.GENOTYPE",
				"BIOM/BIOM02/BIOM.MTZNAME",
				"BIOM/BIOM02/BIOM.MTZPERC",
				"BIOM/BIOM02/BIOM.MTZRN",
				"BIOM/BIOM02/BIOM.MTZTARGET",
				"BIOM/BIOM02/BIOM.MTZTYPE",
				"BIOM/BIOM03/BIOM.FEEDDURAT",
				"BIOM/BIOM03/BIOM.FEEDING",
				"BIOM/BIOM03/BIOM.FEEDTYPE",
				"BSPM/BSPM01/BSPM.PA",
				"BSPM/BSPM01/BSPM.PB",
				"CAT/CAT01/CAT.CCN",
				"CAT/CAT01/CAT.CCXRN",
				"CDER/CDER01/CDER.CDER",
				"CDER/CDER01/CDER.XRN",
				"CIT/CIT01/CIT.ARTNO",
				"CIT/CIT01/CIT.CC",
				"CIT/CIT01/CIT.CITBY",
				"CIT/CIT01/CIT.CO",
				"CIT/CIT01/CIT.DOI",
				"CIT/CIT01/CIT.EDT",
				"CIT/CIT01/CIT.ISB",
				"CIT/CIT01/CIT.ISSN",
				"CIT/CIT01/CIT.JT",
				"CIT/CIT01/CIT.JTS",
				"CIT/CIT01/CIT.JTW",
				"CIT/CIT01/CIT.LA",
				"CIT/CIT01/CIT.LO",
				"CIT/CIT01/CIT.NB",
				"CIT/CIT01/CIT.PAG",
				"CIT/CIT01/CIT.PUB",
				"CIT/CIT01/CIT.PY",
				"CIT/CIT01/CIT.SCOPUS",
				"CIT/CIT01/CIT.URES",
				"CIT/CIT01/CIT.VL",
				"CIT/CIT02/CIT.PCC",
				"CIT/CIT02/CIT.PK",
				"CIT/CIT02/CIT.PLA",
				"CIT/CIT02/CIT.PN",
				"CIT/CIT02/CIT.PPY",
				"COMPTAB/COMPTAB01/COMPTAB.ASSAY",
				"COMPTAB/COMPTAB01/COMPTAB.ATYPE",
				"CPEM/CPEM01/CPEM.PA",
				"CPEM/CPEM01/CPEM.PB",
				"DAT/DAT01/DAT.CID",
				"DAT/DAT01/DAT.CTYPE",
				"DAT/DAT02/DAT.TDETAILS",
				"DAT/DAT02/DAT.TID",
				"DAT/DAT02/DAT.TKEY",
				"DAT/DAT02/DAT.TNAME",
				"DAT/DAT02/DAT.TNATURE",
				"DAT/DAT02/DAT.TROLE",
				"DAT/DAT02/DAT.TSKEY",
				"DAT/DAT02/DAT.TSPECIE",
				"DAT/DAT02/DAT.TSUBUNIT",
				"DAT/DAT02/DAT.TTRANSFECT",
				"DAT/DAT03/DAT.CLPHASE",
				"DAT/DAT03/DAT.MDOSE",
				"DAT/DAT03/DAT.MNAME",
				"DAT/DAT03/DAT.MREGIM",
				"DAT/DAT03/DAT.MRN",
				"DAT/DAT03/DAT.MROUTE",
				"DAT/DAT04/DAT.SDOSE",
				"DAT/DAT04/DAT.SNAME",
				"DAT/DAT04/DAT.SRN",
				"DAT/DAT05/DAT.BCELL",
				"DAT/DAT05/DAT.BID",
				"DAT/DAT05/DAT.BNAME",
				"DAT/DAT05/DAT.BPART",
				"DAT/DAT05/DAT.BSPECIE",
				"DAT/DAT05/DAT.BSTATE",
				"DAT/DAT05/DAT.BTISSUE",
				"DP/DP01/DP.CRSOL",
				"DP/DP01/DP.SOLM",
				"ECDH/ECDH01/ECDH.DP",
				"ECDH/ECDH01/ECDH.XRN",
				"ECDP/ECDP01/ECDP.DP",
				"ECDP/ECDP01/ECDP.XRN",
				"ECT/ECT01/ECT.META",
				"ECT/ECT01/ECT.XRN",
				"EDM/EDM01/EDM.PA",
				"EDM/EDM01/EDM.PB",
				"ENEM/ENEM01/ENEM.PA",
				"ENEM/ENEM01/ENEM.PB",
				"HHDG/HHDG01/HHDG.CN",
				"HHDG/HHDG01/HHDG.XRN",
				"IDE/IDE01/IDE.FMF",
				"IDE/IDE01/IDE.FXRN",
				"IDE/IDE02/IDE.CCAT",
				"IDE/IDE02/IDE.CCC",
				"IDE/IDE02/IDE.CCN",
				"IDE/IDE02/IDE.CCXRN",
				"IDE/IDE03/IDE.CORN",
				"IDE/IDE03/IDE.COSRC",
				"IR/IR01/IR.INT",
				"IR/IR01/IR.SIG",
				"KWD/KWD01/KWD.AUT",
				"KWD/KWD01/KWD.BTC",
				"KWD/KWD01/KWD.CCV",
				"KWD/KWD01/KWD.DRG",
				"KWD/KWD01/KWD.FDE",
				"KWD/KWD01/KWD.GDE",
				"KWD/KWD01/KWD.KW",
				"KWD/KWD01/KWD.LINK",
				"KWD/KWD01/KWD.MED",
				"KWD/KWD01/KWD.OID",
				"KWD/KWD01/KWD.ONAME",
				"KWD/KWD01/KWD.SPC",
				"KWD/KWD01/KWD.SUBLINK",
				"KWD/KWD02/KWD.TRCTRY",
				"KWD/KWD02/KWD.TRMANU",
				"KWD/KWD02/KWD.TRNAME",
				"LLSM/LLSM01/LLSM.PA",
				"LLSM/LLSM01/LLSM.PB",
				"LSSM/LSSM01/LSSM.PA",
				"LSSM/LSSM01/LSSM.PB",
				"LSSM/LSSM01/LSSM.SCOMP",
				"LSSM/LSSM01/LSSM.SXRN",
				"LVSM/LVSM01/LVSM.PA",
				"LVSM/LVSM01/LVSM.PB",
				"MB/MB01/MB.MBR",
				"MB/MB01/MB.MBS",
				"MB/MB01/MB.MBT",
				"MB/MB02/MB.MBC",
				"MB/MB02/MB.MBD",
				"MB/MB02/MB.MBE",
				"MB/MB03/MB.MBM",
				"MB/MB03/MB.MBN",
				"MB/MB03/MB.MBO",
				"MECM/MECM01/MECM.PA",
				"MECM/MECM01/MECM.PB",
				"MP/MP01/MP.AMNT",
				"MP/MP01/MP.CSOL",
				"MS/MS01/MS.INT",
				"MS/MS01/MS.SIG",
				"NMR/NMR01/NMR.INT",
				"NMR/NMR01/NMR.SIG",
				"NMR/NMR01/NMR.SIGTYP",
				"ODM/ODM01/ODM.PA",
				"ODM/ODM01/ODM.PB",
				"PBIB/PBIB01/PBIB.PRD",
				"PBIB/PBIB01/PBIB.PRNR",
				"PBIB/PBIB02/PBIB.FAP",
				"PBIB/PBIB02/PBIB.FFD",
				"PBIB/PBIB02/PBIB.FIDX",
				"PBIB/PBIB02/PBIB.FPD",
				"PBIB/PBIB02/PBIB.FPN",
				"PBIB/PBIB02/PBIB.FPSTAT",
				"PHARM/PHARM01/PHARM.META",
				"PHARM/PHARM01/PHARM.XRN",
				"POT/POT01/POT.PRO",
				"POT/POT01/POT.PXRN",
				"PROTN/PROTN01/PROTN.MAAFIRST",
				"PROTN/PROTN01/PROTN.MAALAST",
				"PROTN/PROTN01/PROTN.MELT",
				"PROTN/PROTN01/PROTN.MORDER",
				"PROTN/PROTN01/PROTN.MPOSFIRST",
				"PROTN/PROTN01/PROTN.MPOSLAST",
				"PROTN/PROTN01/PROTN.MTYPE",
				"RSTR/RSTR01/RSTR.PA",
				"RSTR/RSTR01/RSTR.PB",
				"RX/RX01/RX.RCT",
				"RX/RX01/RX.RXRN",
				"RX/RX02/RX.PRO",
				"RX/RX02/RX.PXRN",
				"RX/RX03/RX.BCODE",
				"RX/RX03/RX.MCODE",
				"RX/RX03/RX.NCODE",
				"RX/RX04/RX.BFREQ",
				"RX/RX04/RX.BIN",
				"RX/RX04/RX.BNAME",
				"RX/RX04/RX.BRANGE",
				"RX/RX04/RX.INFO",
				"RX/RX04/RX.QRY0",
				"RX/RX04/RX.QRY1",
				"RX/RX04/RX.QRY2",
				"RX/RX04/RX.QRY3",
				"RX/RX04/RX.QRY4",
				"RX/RX04/RX.QRY5",
				"RX/RX04/RX.QRY6",
				"RX/RX04/RX.QRY7",
				"RX/RX04/RX.QRY8",
				"RX/RX04/RX.QRY9",
				"RX/RX04/RX.TRANS",
				"RX/RX05/RX.XTTID",
				"RX/RX05/RX.XTTRN",
				"RXD/RXD01/RXD.NYD",
				"RXD/RXD01/RXD.YD",
				"RXD/RXD01/RXD.YDO",
				"RXD/RXD01/RXD.YPRO",
				"RXD/RXD01/RXD.YXRN",
				"RXD/RXDS01/RXD.COM",
				"RXD/RXDS01/RXD.COND",
				"RXD/RXDS01/RXD.DED",
				"RXD/RXDS01/RXD.LCN",
				"RXD/RXDS01/RXD.NAME",
				"RXD/RXDS01/RXD.P",
				"RXD/RXDS01/RXD.PARENTLINK",
				"RXD/RXDS01/RXD.PARENTREF",
				"RXD/RXDS01/RXD.PH",
				"RXD/RXDS01/RXD.PRT",
				"RXD/RXDS01/RXD.RGTCAT",
				"RXD/RXDS01/RXD.RXDES",
				"RXD/RXDS01/RXD.SPH",
				"RXD/RXDS01/RXD.STG",
				"RXD/RXDS01/RXD.SUB",
				"RXD/RXDS01/RXD.T",
				"RXD/RXDS01/RXD.TAG",
				"RXD/RXDS01/RXD.TIM",
				"RXD/RXDS01/RXD.TYP",
				"RXD/RXDS01/RXD02/RXD.SRCT",
				"RXD/RXDS01/RXD02/RXD.SXRN",
				"RXD/RXDS01/RXD03/RXD.RGT",
				"RXD/RXDS01/RXD03/RXD.RGTXRN",
				"RXD/RXDS01/RXD04/RXD.CAT",
				"RXD/RXDS01/RXD04/RXD.CATXRN",
				"RXD/RXDS01/RXD05/RXD.SOL",
				"RXD/RXDS01/RXD05/RXD.SOLXRN",
				"SOLM/SOLM01/SOLM.PA",
				"SOLM/SOLM01/SOLM.PB",
				"SUBUNIT/SUBUNIT01/SUBUNIT.PMID",
				"SUBUNIT/SUBUNIT01/SUBUNIT.PMPROT",
				"SUBUNIT/SUBUNIT01/SUBUNIT.PMSPECIE",
				"TARGET/TARGET01/TARGET.ASSAY",
				"TARGET/TARGET01/TARGET.ATYPE",
				"TRAM/TRAM01/TRAM.PA",
				"TRAM/TRAM01/TRAM.PB",
				"UV/UV01/UV.AM",
				"UV/UV01/UV.EAC",
				"UV/UV01/UV.LOGE"
		);

		final Map<String, Map<String, CorrelationDescriptor>> reaxysSchemeMap = new HashMap<String, Map<String, CorrelationDescriptor>>();
		for(String fieldName: pathesInitList) {
			// Each constructor call validates its path, so a malformed entry throws during class
			// loading and the class fails to initialize.
			final CorrelationDescriptor scopeCorrelation = new CorrelationDescriptor(fieldName);
			mapComputeCorrelationTableEntry(reaxysSchemeMap, scopeCorrelation.rootNode, scopeCorrelation, scopeCorrelation.dataFieldName);
		}
		return reaxysSchemeMap;
	}

	/**
	 * A helper class to describe the nesting path of a single field
	 */
	private static class CorrelationDescriptor {
		/**
		 * Field name, the last path segment (e.g. ENEM.PA)
		 */
		private final String dataFieldName;
		/**
		 * XML root node name (e.g. PROTN, ect)
		 */
		private final String rootNode;
		/**
		 * list contains nesting data nodes.
		 */
		private final List<String> nestingNodes;

		CorrelationDescriptor(final String eachDataFieldPath) {
			// StringUtils.split drops empty tokens, so ADSM//ADSM.PA yields two parts and is
			// rejected. Three parts give one nesting node and four give two. Example:
			// MECM/MECM01/MECM.PA gives root MECM, nodes [MECM01] and field MECM.PA.
			final String[] dataFieldSplitedPath = StringUtils.split(eachDataFieldPath, '/');
			if (dataFieldSplitedPath.length < 3) {
				throw new IllegalArgumentException("Non-nested field or corrupted path in pathes init list: " + eachDataFieldPath);
			} else if (dataFieldSplitedPath.length > 4) {
				throw new IllegalArgumentException("Nesting with level > 2 presents within the list, while level = 2 is the maximum supported: " + eachDataFieldPath);
			}
			dataFieldName = dataFieldSplitedPath[dataFieldSplitedPath.length - 1];
			rootNode = dataFieldSplitedPath[0];
			// A capacity of 2 matches the most nesting nodes the length check allows.
			nestingNodes = new ArrayList<String>(2);
			// The segments between the first and the last are the nesting nodes, kept in path
			// order from the outermost.
			for (int i = 1; i < dataFieldSplitedPath.length - 1; i++) {
				nestingNodes.add(dataFieldSplitedPath[i]);
			}
		}

		public List<String> getNestingNodes() {
			// Returns the internal list itself; getNestingNodeNames copies it before handing it to
			// callers.
			return nestingNodes;
		}
	}
}
