package com.evlalia.pilot;

import com.evlalia.swigjava.StringArray;
import com.evlalia.swigjava.iCalculateProperties;

/**
 * The PropertyCalculator class represents an object that encapsulates
 * all of the processing a Pipeline component requires to calculate the properties for data records and nodes.
 * A helper class, created from the iContext, that computes a set of calculated properties
 * on the values.
 */
public final class PropertyCalculator {
	
	/**
	 * Swig object "iCalculateProperties".
	 */
	private iCalculateProperties swigCalcObj;
	
	/**
	 * Constructs exemplar of the class with the given swig object.
	 * Wraps an existing native property calculator.
	 * @param icp Swig object "iCalculateProperties".
	 */
	PropertyCalculator(iCalculateProperties icp){
		swigCalcObj = icp;
	}
	
	/**
	 * Makes default PropertyCalculator object.
	 * Uses the context most recently pushed through ContextHelper, so construct it only inside a
	 * call that has pushed one.
	 */
	public PropertyCalculator() 
	{
		// This uses the context ContextHelper currently holds, which Pilot pushes only for the
		// duration of a component callback.
		swigCalcObj = ContextHelper.getIcontext().makeNewPropertyCalculator();
	}
	
	/**
	 * Calculates properties for the current data record.
	 * Calculates properties on a datarecord.
	 * @param data DataRecord object.
	 * @param data - the DataRecord to calculate on.
	 * @throws IllegalArgumentException if the DataRecord is null.
	 */
	public void calculate(DataRecord data){
		
		if (data == null) {
			throw new IllegalArgumentException("DataRecord cannot be null.");
		}
		// Only the implementation classes expose the native object the calculator needs.
		if (data instanceof DataRecordImpl == false) {
			throw new IllegalArgumentException("DataRecord must me DataRecordImpl instance.");
		}
		// The native data record is passed, not the Java wrapper.
		swigCalcObj.calculate(((DataRecordImpl)data).getDataRecordObj());
	}
	
	/**
	 * Calculates properties for a given node.
	 * Calculates properties for the given node.
	 * @param node Node object.
	 * @param node - the Node that's input to be calculated on.
	 * @throws IllegalArgumentException if node is null.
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
	 * Sets the collection of properties to process for calculation.
	 * Sets the properties to be calculated.
	 * @param props Array of properties to calculate.
	 * @param props - String array of properties to be calculated.
	 * @param checkCanCalc - Boolean passed on to the native calculator indicating whether it
	 * should check that the properties can be calculated.
	 * @param checkCanCalc True means check if each property is already registered with the Property Calculator.
	 * @throws IllegalArgumentException if props is null.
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
			// The current context is attached to the calculator before the names are passed on.
			swigCalcObj._setContext(ContextHelper.getIcontext());
			swigCalcObj.setPropertiesToCalculate(sa, checkCanCalc);
		}
		finally {
			// The native array is released even when adding a string fails.
			// The native string array is released even when setting the properties fails.
			sa.release();
		}
	}
}
