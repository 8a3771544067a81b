package com.evlalia.pilot;

import com.evlalia.swigjava.StringArray;
import com.evlalia.swigjava.iCalculateProperties;

/**
 * A helper class, created from the iContext, that computes a set of calculated properties
 * on the values.
 */
public final class PropertyCalculator {
	
	private iCalculateProperties swigCalcObj;
	
	/**
	 * Wraps an existing native property calculator.
	 * @param icp
	 */
	PropertyCalculator(iCalculateProperties icp){
		swigCalcObj = icp;
	}
	
	/**
	 * Uses the context most recently pushed through ContextHelper, so construct it only inside a
	 * call that has pushed one.
	 */
	public PropertyCalculator() 
	{
		iCalculateProperties icp = ContextHelper.getIcontext().makeNewPropertyCalculator();
		swigCalcObj = icp;
	}
	
	/**
	 * Calculates properties on a datarecord.
	 * @param data - the DataRecord to calculate on.
	 */
	public void calculate(DataRecord data){
		
		if (data == null) {
			throw new IllegalArgumentException("DataRecord cannot be null.");
		}
		// Only the implementation classes expose the native object the calculator needs.
		if (data instanceof DataRecordImpl == false) {
			throw new IllegalArgumentException("DataRecord must me DataRecordImpl instance.");
		}
		swigCalcObj.calculate(((DataRecordImpl)data).getDataRecordObj());
	}
	
	/**
	 * Calculates properties for the given node.
	 * @param node - the Node that's input to be calculated on.
	 */
	public void calculate(Node node){

		if (node == null) {
			throw new IllegalArgumentException("Node cannot be null.");
		}
		if (node instanceof NodeImpl == false) {
			throw new IllegalArgumentException("Node must be NodeImpl instance.");
		}
		
		swigCalcObj.calculateForNode(((NodeImpl)node).getSwigObj());
	}

	/**
	 * Sets the properties to be calculated.
	 * @param props - String array of properties to be calculated.
	 * @param checkCanCalc - Boolean passed on to the native calculator indicating whether it
	 * should check that the properties can be calculated.
	 */
	public void setPropertiesToCalculate(String[] props, boolean checkCanCalc){
		
		if (props == null) {
			throw new IllegalArgumentException("Node cannot be null.");
		}
		
		StringArray sa = null;
		
		try {
			sa = StringArray.makeNewStringArray();
			// Properties are added in array order.
			for (int i = 0; i < props.length; ++i)
			{
				sa.addString(props[i]);
			}
			// Rebinds the calculator to the current context before the properties are set.
			swigCalcObj._setContext(ContextHelper.getIcontext());
			swigCalcObj.setPropertiesToCalculate(sa, checkCanCalc);
		}
		finally {
			// The native array is released even when adding a string fails.
			sa.release();
		}
	}
}
