/*
 * Holds the settings for one Reaxys request as passed to the constructor. The input data type,
 * output fact and order type are kept as display names. GetInternalInputDataType,
 * GetInternalOutputFact and GetSortingOrder turn them into internal names through the shared
 * ReaxysConfiguration. The other getters return their stored values unchanged.
 */
package com.valronor.reaxysapi;

import java.util.List;

public class ReaxysParameters 
{
	private String reaxysUrl;
	private String reaxysApiKey;
	private int commsTimeout;
	private String username;
	private String pass;
	private int maxResults;
	private String inputDataType;
	private String outputFact;
	private List<String> inputQueryList;
	private String context;
	private String orderType;
	private String orderDirection;
	private String queryConstraintText;
	private List<String> structureSearchOptions;
	/**
	 * Used only to translate display names. It must be non-null before any of the translating
	 * getters are called.
	 */
	private ReaxysConfiguration rxConfig;
	
	public ReaxysParameters(String reaxysUrl, String reaxysApiKey, String username, String pass, 
			int maxResults, String inputDataType, 
			String outputFact, ReaxysConfiguration reaxysConfiguration, 
			List<String> inputQueryList, String context, String orderType, String orderDirection, 
			String queryConstraintText, List<String> structureSearchOptions, int commsTimeout)
	{
		this.reaxysUrl = reaxysUrl;
		this.reaxysApiKey = reaxysApiKey;
		this.username = username;
		this.pass = pass;
		this.maxResults = maxResults;
		this.inputDataType = inputDataType;
		this.outputFact = outputFact;
		this.rxConfig = reaxysConfiguration;
		this.inputQueryList = inputQueryList;
		this.context = context;
		this.orderType = orderType;
		this.orderDirection = orderDirection;
		this.queryConstraintText = queryConstraintText;
		this.structureSearchOptions = structureSearchOptions;
		this.commsTimeout = commsTimeout;
	}
	
	public String GetReaxysUrl()
	{
		return this.reaxysUrl;
	}
	
	public String GetReaxysApiKey()
	{
		return this.reaxysApiKey;
	}
	
	public String GetUsername()
	{
		return this.username;
	}
	
	public String GetPassword()
	{
		return this.pass;
	}
	
	
	public String GetInternalInputDataType()
	{
		// Yields null when the stored display name is not one of the configured input data types,
		// because the lookup is a plain map get.
		return this.rxConfig.GetInternalNameOfAnInputDataType(inputDataType);
	}
	
	public List<String> GetInputQueryList()
	{
		return this.inputQueryList;
	}
	
	public String GetInternalOutputFact()
	{
		return this.rxConfig.GetInternalNameOfAFact(outputFact);
	}
	
	public int GetMaxResultsToOutput()
	{
		return this.maxResults;
	}
	
	public String GetContext()
	{
		return this.context;
	}
	
	public String GetSortingOrder()
	{
		// The direction is appended exactly as stored. For example, an order type that maps to "X"
		// with direction "desc" gives "X desc". An unmapped order type gives "null desc" through
		// string concatenation.
		return this.rxConfig.GetInternalNameOfOrderType(orderType) + " " + orderDirection;
	}
	
	public String GetQueryConstraintText()
	{
		return this.queryConstraintText;
	}
	
	public List<String> GetStructureSearchOptions()
	{
		return this.structureSearchOptions;
	}
	
	public ReaxysConfiguration GetReaxysConfiguration()
	{
		return this.rxConfig;
	}
	public int getCommsTimeout() {
		return commsTimeout;
	}

}
