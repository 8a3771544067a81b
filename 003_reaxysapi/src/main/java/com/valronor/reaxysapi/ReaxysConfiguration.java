package com.valronor.reaxysapi;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Loads display-name to internal-name tables and output settings from an XML file. Fields get
 * defaults first, so if parsing stops early, every value not yet read keeps its default.
 */
public class ReaxysConfiguration 
{
	private String context;
	private int chunkSize;
	private String delimiter;
	private String delimiter2;
	private boolean omitcitations;
	private String reaxysapiurl;
	private boolean longSessions;
	private List<String> defaultMiscOptions;
	private HashMap<String, List<String>> factsWithProperties;
	private HashMap<String, String> factsDisplayToInternalNameEquivalence;
	private HashMap<String, String> propertiesDisplayToInternalNameEquivalence;
	private HashMap<String, String> inputDataTypeToInternalNameEquivalence;
	private HashMap<String, String> orderTypesDisplayToInternalNameEquivalence;
	private HashMap<String, String> queryConstraintTypesDisplayToInternalEquivalence;
	private HashMap<String, String> miscOptionsDisplayToInternalEquivalence;

	
	public ReaxysConfiguration(String configurationfile)
	{
		// Initialization of the data structures
		factsWithProperties = new HashMap<String, List<String>>();
		factsDisplayToInternalNameEquivalence = new HashMap<String, String>();
		propertiesDisplayToInternalNameEquivalence = new HashMap<String, String>();
		inputDataTypeToInternalNameEquivalence = new HashMap<String, String>();
		orderTypesDisplayToInternalNameEquivalence = new HashMap<String, String>();
		queryConstraintTypesDisplayToInternalEquivalence = new HashMap<String, String>();
		// With Integer.MAX_VALUE, chopped() returns the whole list as a single chunk unless the
		// file sets a size.
		chunkSize = Integer.MAX_VALUE;
		miscOptionsDisplayToInternalEquivalence = new HashMap<String, String>();
		context = "substances";
		delimiter = "|";				// default value
		omitcitations = true;			// default value
		reaxysapiurl = "https://www.reaxys.com/reaxys/api";
		defaultMiscOptions = new ArrayList<String>();
		longSessions = true;		// default value
		delimiter2 = "%";
		
		// XML parsing to read out all configuration options
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		Document doc;
		DocumentBuilder b;
		try 
		{
			// External entities are not resolved
			f.setFeature("http://xml.org/sax/features/external-general-entities", false);
			f.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			f.setExpandEntityReferences(false);
			b = f.newDocumentBuilder();
			FileInputStream confStream = null;
			File configFile = new File(configurationfile);
	        
			// A readable file at the given path wins. Otherwise only the bare file name is looked
			// up as a resource next to this class. A missing resource yields a null stream, which
			// parse rejects, so all defaults stay.
			if ((configFile.exists()) && (configFile.isFile()) && (configFile.canRead()))
				doc = b.parse(confStream = new FileInputStream(configurationfile));
			else
				doc = b.parse(this.getClass().getResourceAsStream(configFile.getName()));

			
			Element root = null;
			NodeList factsCollection = null;
			Node fct = null;
		
			// Facts provider configuration management 
			root = (Element) doc.getElementsByTagName("facts").item(0);
			// Facts
			factsCollection = root.getChildNodes();
			for (int i = 0; i < factsCollection.getLength(); i++)
			{
				fct = factsCollection.item(i);
		        if (fct instanceof Element)
		        {
		            String factDisplayName = ((Element) fct).getAttribute("displayName");
		            factsDisplayToInternalNameEquivalence.put(factDisplayName, ((Element) fct).getAttribute("internalName"));
		            // Each fact element needs a properties descendant. The first one found is
		            // used, and without one the whole load stops here.
		            NodeList propertiesCollection = ((Element) fct).getElementsByTagName("properties").item(0).getChildNodes();
		            Node prp = null;
		            List<String> properties = new ArrayList<String>();
		            for (int j = 0; j < propertiesCollection.getLength(); j++)
		            {
		            	prp = propertiesCollection.item(j);
		            	if (prp instanceof Element)
		            	{
		            		// Property keys combine the fact and property display names with a
		            		// literal "|", independent of the configured delimiter. For example,
		            		// fact "A" and property "B" give "A|B". GetDisplayPropertyNamesToInternalNameEquivalenceOfOneFact builds the same key.
		            		propertiesDisplayToInternalNameEquivalence.put(factDisplayName + "|" + ((Element) prp).getAttribute("displayName"), 
		            				((Element) prp).getAttribute("internalName"));
		            		properties.add(((Element) prp).getAttribute("displayName"));
		            	}
		            }
		        	// A repeated fact display name replaces the earlier entry. Property order
		        	// follows the file.
		        	factsWithProperties.put(((Element) fct).getAttribute("displayName"), properties);
		        }
			}
			
			// Input data types for the chosen provider
			root = (Element) doc.getElementsByTagName("inputdatatypes").item(0);
			factsCollection = root.getChildNodes();
			for (int i = 0; i < factsCollection.getLength(); i++)
			{
				fct = factsCollection.item(i);
		        if (fct instanceof Element)
		        	inputDataTypeToInternalNameEquivalence.put(((Element) fct).getAttribute("displayName"), 
		            		((Element) fct).getAttribute("internalName"));
			}
			
			// Order type names for the chosen provider
			root = (Element) doc.getElementsByTagName("orderbydatatypes").item(0);
			factsCollection = root.getChildNodes();
			for (int i = 0; i < factsCollection.getLength(); i++)
			{
				fct = factsCollection.item(i);
		        if (fct instanceof Element)
		        	 orderTypesDisplayToInternalNameEquivalence.put(((Element) fct).getAttribute("displayName"), 
		            		((Element) fct).getAttribute("internalName"));
			}
			
			// Query constraint type names for the chosen provider
			root = (Element) doc.getElementsByTagName("queryconstrainttypes").item(0);
			factsCollection = root.getChildNodes();
			for (int i = 0; i < factsCollection.getLength(); i++)
			{
				fct = factsCollection.item(i);
		        if (fct instanceof Element)
		        	queryConstraintTypesDisplayToInternalEquivalence.put(((Element) fct).getAttribute("displayName"), 
		            		((Element) fct).getAttribute("internalName"));
			}
			
			// Miscellaneous options for the chosen provider
			if (doc.getElementsByTagName("miscellaneousoptions").getLength() > 0)
			{
			
				root = (Element) doc.getElementsByTagName("miscellaneousoptions").item(0);
				factsCollection = root.getChildNodes();
				for (int i = 0; i < factsCollection.getLength(); i++)
				{
					fct = factsCollection.item(i);
					if (fct instanceof Element)
					{
						 miscOptionsDisplayToInternalEquivalence.put(((Element) fct).getAttribute("displayName"), 
				            		((Element) fct).getAttribute("internalName"));
						 // Options with action="delete" are stored by internal name as selected by
						 // default.
						 if (((Element) fct).getAttribute("action").equals("delete"))
							 defaultMiscOptions.add(((Element) fct).getAttribute("internalName"));
					}
				}
			}
			
			// Chunk size
			root = (Element) doc.getElementsByTagName("chunksize").item(0);
			// A missing or non-numeric value throws NumberFormatException. The delimiter and all
			// later settings then keep their defaults.
			chunkSize = Integer.parseInt((root).getAttribute("value"));
			// Delimiter in output
			root = (Element) doc.getElementsByTagName("delimiter").item(0);
			delimiter = root.getAttribute("value");
			// Omit citations
			root = (Element) doc.getElementsByTagName("omitcitations").item(0);
			// A missing attribute reads as "". parseBoolean gives true only for "true" in any
			// case, so anything else means false.
			omitcitations = Boolean.parseBoolean(root.getAttribute("value"));
			// Reaxys Api URL
			root = (Element) doc.getElementsByTagName("reaxysapiurl").item(0);
			reaxysapiurl = root.getAttribute("value");
			// Long sessions
			root = (Element) doc.getElementsByTagName("longsessions").item(0);
			longSessions = Boolean.parseBoolean(root.getAttribute("value"));
			
			// Delimiter2 in output
			root = (Element) doc.getElementsByTagName("delimiter2").item(0);
			delimiter2 = root.getAttribute("value");
			
			if (confStream != null)
				confStream.close();
		} 
		catch (Exception e) 
		{
			// Errors are only printed and the constructor never throws. Callers may get an object
			// holding a mix of parsed and default values.
			e.printStackTrace();
		}
	}
	
	/**
	 * The context is set after loading. The one-argument constructor leaves it as "substances".
	 */
	public ReaxysConfiguration(String configurationfile, String context)
	{
		this(configurationfile);
		this.context = context;
	}
	
	/**
	 * Gets the fact names for filling in the dropdown with
	 * @return a list of fact names
	 */
	public List<String> GetFactsToDisplay()
	{
		// Returns a new alphabetically sorted list on each call.
		List<String> facts = new ArrayList<String>(factsWithProperties.keySet());
		Collections.sort(facts);
		
		return facts;
	}
	public List<String> GetPropertiesOfAFactToDisplay(String factDisplayName)
	{
		// Returns the stored list itself, or null for an unknown fact.
		return factsWithProperties.get(factDisplayName);
	}
	public String GetInternalNameOfAFact(String factDisplayName)
	{
		return factsDisplayToInternalNameEquivalence.get(factDisplayName);
	}
	public String GetInternalNameOfAFactProperty(String propertyDisplayName)
	{
		// Expects the combined "fact|property" key, not a bare property name.
		return propertiesDisplayToInternalNameEquivalence.get(propertyDisplayName);
	}
	public List<String> GetInputDataTypesToDisplay()
	{
		List<String> inputDataTypes = new ArrayList<String>(inputDataTypeToInternalNameEquivalence.keySet());
		Collections.sort(inputDataTypes);
		
		return inputDataTypes;
	}
	public String GetInternalNameOfAnInputDataType(String inputDataTypeDisplayName)
	{
		return inputDataTypeToInternalNameEquivalence.get(inputDataTypeDisplayName);
	}
	
	
	// Additional option handling methods
	/**
	 * Returns an ordered map of displayname-internalname property equivalence ordered by the given list of properties
	 */
	public LinkedHashMap<String, String> GetDisplayPropertyNamesToInternalNameEquivalenceOfOneFact(String fact, List<String> properties)
	{
		LinkedHashMap<String, String> displayPropertyNamesToInternalNameEquivalence = new LinkedHashMap<String, String>();
		                              
		for (String prp : properties)
		{
			displayPropertyNamesToInternalNameEquivalence.put(prp, GetInternalNameOfAFactProperty(fact + "|" + prp));
		}
		
		return displayPropertyNamesToInternalNameEquivalence;
	}
	
	/**
	 * Gets the context identifier "nice" column name
	 * @return the "nice" version of the context identifier column  name
	 */
	public String GetContextIdentificationDisplayColumnName(String currentcontext)
	{
		// A null argument throws NullPointerException from the string switch. An unknown context
		// gives "".
		switch(currentcontext)
		{
		case "substances":
			return "Reaxys Registry Number";
		case "reactions":
			return "Reaxys Reaction ID";
		case "citations":
			return "Reaxys Citation Number";
		case "dpitems":
			return "Reaxys Bioactivity Datapoint ID";			
		default:
			return "";
		}
	}
	
	/**
	 * Gets the context identifier "ugly" column name
	 * @return the "ugly" (Reaxys internal) version of the context identifier column name
	 */
	public String GetContextIdentificationInternalName(String currentcontext)
	{
		// Returns "" for contexts outside the four listed.
		switch(currentcontext)
		{
		case "substances":
			return "IDE.XRN";
		case "reactions":
			return "RX.ID";
		case "citations":
			return "CNR.CNR";
		case "dpitems":
			return "DAT.ID";
		default:
			return "";
		}
	}
	
	/**
	 * Gets the result context (e.g. substances, reactions, citations)
	 * @return the result context
	 */
	public String GetContext()
	 {
		 return context;
	 }

	 // Order type handling methods
	 /**
	  * Gets the order type names for filling in the dropdown with
	  * @return a list of order type names
	  */
	 public List<String> GetOrderByDisplayTypes()
	 {
		 List<String> orderTypes = new ArrayList<String>(orderTypesDisplayToInternalNameEquivalence.keySet());
		 Collections.sort(orderTypes);
			
		  return orderTypes;
	 }
	 public String GetInternalNameOfOrderType(String orderTypeDisplay)
	 {
		 return orderTypesDisplayToInternalNameEquivalence.get(orderTypeDisplay);
	 }
	 
	 // Query constraint type handling methods
	 /**
	  * Gets the query constraint type names for filling in the dropdown with
	  * @return a list of query constraint type names
	  */
	  public List<String> GetQueryConstraintDisplayTypes()
	  {
		  List<String> queryConstraintTypes = new ArrayList<String>(queryConstraintTypesDisplayToInternalEquivalence.keySet());
		  Collections.sort(queryConstraintTypes);
			
		  return queryConstraintTypes;
	  }
	  
	  /**
	   * Gets the Reaxys-internal name of the passed query constraint type
	   * @param queryConstraintTypeDisplay display name of the query constraint type
	   * @return the internal name of the passed query constraint type
	   */
	  public String GetInternalNameOfQueryConstraintType(String queryConstraintTypeDisplay)
	  {
		  return queryConstraintTypesDisplayToInternalEquivalence.get(queryConstraintTypeDisplay);
	  }
	  
	  /**
	   * Returns the set output chunksize for a given configuration
	   * @return the set output chunksize
	   */
	  public int GetChunkSize()
	  {
		  return chunkSize;
	  }
	  
	  // Miscellaneous options handling methods
	  /**
	  * Gets the miscellaneous option names for filling in the dropdown with
	  * @return a list of miscellaneous option names
	  */
	  public List<String> GetMiscOptionsToDisplay()
	  {
		  List<String> miscOptions = new ArrayList<String>(miscOptionsDisplayToInternalEquivalence.keySet());
		  Collections.sort(miscOptions);
			
		  return miscOptions;
	  }
	  
	  /**
	   * Gets the Reaxys-internal name of the miscellaneous option passed as parameter
	   * @param miscOptionDisplay display name of the miscellaneous option
	   * @return internal name of the passed miscellaneous option
	   */
	  public String GetInternalNameOfMiscOption(String miscOptionDisplay)
	  {
		  return miscOptionsDisplayToInternalEquivalence.get(miscOptionDisplay);
	  }
	  
	  /**
	   * Returns a list consisting of the Reaxys-internal name of those miscellaneous options that should be selected by default in the GUI
	   */
	  public List<String> GetSelectedByDefaultInternalMiscOptions()
	  {
		  // Returns the stored list itself, so changes made by callers persist.
		  return defaultMiscOptions;
	  }
	  
	  /**
	   * Returns the delimiter of the providers in the output
	   */
	  public String GetDelimiter()
	  {
		  return delimiter;
	  }
	  /**
	   * Returns the delimiter of the providers' additional values in the output (datapoint query's min& max values, for example)
	   */
	  public String GetDelimiter2()
	  {
		  return delimiter2;
	  }

	  /**
	   * Return if citations are to be omitted for a given configuration
	   * @return if citations are to be omitted for a given configuration
	   */
	  public boolean GetOmitcitations()
	  {
		  return omitcitations;
	  }
	
	  /**
	   * Returns the URL of the Reaxys API used by the given configuration
	   * @return the URL of the Reaxys API used by the given configuration
	   */
	  public String GetReaxysApiUrl()
	  {
		  return reaxysapiurl;
	  }
	  
	  /**
	   * Returns the long sessions setting of a given configuration
	   * @return the long sessions setting of a given configuration
	   */
	  @Deprecated
	  public boolean GetLongSessions()
	  {
		  return longSessions;
	  }
	  
	  /**
	   * Gets the internal Reaxys name of a sorting order identified by its name
	   * @param sortingOrderDisplayName
	   * @return the internal Reaxys name of a sorting order identified by its name
	   */
	  public String GetSortingOrderInternalName(String sortingOrderDisplayName)
	  {
		  // The match is exact and case-sensitive. Unknown names return null, and a null argument
		  // throws.
		  switch(sortingOrderDisplayName)
		  {
		  case "Ascending":
			  return "asc";
		  case "Descending":
			  return "desc";
		  default:
			  return null;
		  }
	  }
		
	  /**
	   * Gets the internal Reaxys name of a structure search type identified by its name
	   * @param structureSearchTypeDisplayName
	   */
	  public String GetStructureSearchTypeInternalName(String structureSearchTypeDisplayName)
	  {
		  // Each similarity level is encoded directly in the internal name, e.g. "Similarity
		  // medium" gives "similarity=60".
		  switch(structureSearchTypeDisplayName)
		  {
		  case "Exact":
			  return "exact";
			case "Substructure":
			  return "substructure";
		  case "Substructure on heteroatoms":
				  return "sub_hetero";
		  case "Similarity near":
			  return "similarity=80";
		  case "Similarity medium":
			  return "similarity=60";
		  case "Similarity wide":
			  return "similarity=40";
		  case "Similarity widest":
			  return "similarity=20";
		  default:
			  return null;
		  }
	  }
	  
	  /**
	   * Gets the internal Reaxys name of a structure search stereo option identified by its name
	   * @param structureStereoOptionName
	   */
	  public String GetStructureStereoOptionInternalName(String structureStereoOptionName)
	  {
		  switch(structureStereoOptionName)
		  {
		  // "" means no stereo option. It differs from null, which is returned for an unrecognized
		  // name.
		  case "Ignore stereo":
			  return "";
		  case "Stereo absolute":
			  return "stereo_absolute";
		  case "Stereo relative":
			  return "stereo_relative";
		  default:
			  return null;
		  }
	  }
	  
	  /**
	   * Gets the internal Reaxys name of a structure search role identified by its name
	   * @param structureRoleName
	   */
	  public String GetStructureRoleInternalName(String structureRoleName)
	  {
		  // "Any role" gives "", while unrecognized names give null.
		  switch(structureRoleName)
		  {
		  case "Any role":
			  return "";
		  case "Product":
			  return "product";
		  case "Starting material":
			  return "starting_material";
		  case "Reagent/Catalyst":
			  return "reagent_or_catalyst";
		  default:
			  return null;
		  }
	  }
	
		/**
		 * Returns whether a given string is null or empty
		 * @param text
		 * @return whether a given string is null or empty
		 */
		public static boolean IsStringNullOrEmpty(String text)
		{
			// A string of only whitespace is not treated as empty.
			if (text == null)
				return true;
			else
				return (text.length() == 0);
		}
	
	/**
	 * Splits the list into consecutive sublists of at most L items, each copied. For example, 5
	 * items with L=2 give sizes 2, 2, 1. An empty list gives an empty result, and L must be
	 * positive.
	 */
	public static <T> List<List<T>> chopped(List<T> list, final int L) 
	{
	    List<List<T>> parts = new ArrayList<List<T>>();
	    final int N = list.size();
	    for (int i = 0; i < N; i += L) 
	    {
	        parts.add(new ArrayList<T>(list.subList(i, Math.min(N, i + L))));
	    }
	    return parts;
	}
}
