package com.evlalia.pilot;

import com.evlalia.swigjava.StringArray;
import com.evlalia.swigjava.iCalculateProperties;

/**
 * The PropertyCalculator class represents an object that encapsulates
 * all of the processing a Pipeline component requires to calculate the properties for data records and nodes.
 *
 */
public final class PropertyCalculator {

    /**
     * Swig object "iCalculateProperties".
     */
    private iCalculateProperties swigCalcObj;

    /**
     * Constructs exemplar of the class with the given swig object.
     * @param icp Swig object "iCalculateProperties".
     */
    PropertyCalculator(iCalculateProperties icp) {
        swigCalcObj =  icp;
    }

    /**
     * Makes default PropertyCalculator object.
     */
    public PropertyCalculator() {
        // This uses the context ContextHelper currently holds, which Pilot pushes only for the
        // duration of a component callback.
        iCalculateProperties icp = ContextHelper.getIcontext().makeNewPropertyCalculator();
        swigCalcObj = icp;
    }

    /**
     * Calculates properties for the current data record.
     * @param data DataRecord object.
     * @throws IllegalArgumentException if the DataRecord is null.
     */
    public void calculate(DataRecord data) {
        if (data == null) {
            throw new IllegalArgumentException("DataRecord cannot be null.");
        }
        // The native data record is passed, not the Java wrapper.
        swigCalcObj.calculate(data.getDataRecordObj());
    }

    /**
     * Calculates properties for a given node.
     * @param node Node object.
     * @throws IllegalArgumentException if node is null.
     */
    public void calculate(Node node) {
        if (node == null) {
            throw new IllegalArgumentException("Node cannot be null.");
        }
        swigCalcObj.calculateForNode(node.getSwigObj());
    }

    /**
     * Sets the collection of properties to process for calculation.
     * @param props Array of properties to calculate.
     * @param checkCanCalc True means check if each property is already registered with the Property Calculator.
     * @throws IllegalArgumentException if props is null.
     */
    public void setPropertiesToCalculate(String[] props, boolean checkCanCalc) {
        if (props == null) {
            throw new IllegalArgumentException("Node cannot be null.");
        }
        StringArray sa = null;
        try {
            sa = StringArray.makeNewStringArray();
            for (int i = 0; i < props.length; i++) {
                sa.addString(props[i]);
            }
            // The current context is attached to the calculator before the names are passed on.
            swigCalcObj._setContext(ContextHelper.getIcontext());
            swigCalcObj.setPropertiesToCalculate(sa, checkCanCalc);
        } finally {
            // The native string array is released even when setting the properties fails.
            sa.release();
        }
    }
}
