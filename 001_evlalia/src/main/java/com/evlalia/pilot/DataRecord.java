package com.evlalia.pilot;

import com.evlalia.swigjava.PortIdentifier;
import com.evlalia.swigjava.iCalculateProperties;
import com.evlalia.swigjava.iContext;
import com.evlalia.swigjava.iDataRecord;
import com.evlalia.swigjava.iNode;
import com.evlalia.swigjava.iProperty;
import com.evlalia.swigjava.iPropertyCollection;

/**
 * An object that represents data associated with a DataRecord port.
 * <p>
 * A DataRecord is a wrapper around DataRecord XML. Applications can use DataRecord
 * to process XML data. In the local engine's implementation the DataRecord is
 * Output to the next available component to be
 * processed. All control for the established pipeline is determined by DataRecord.
 * Routing of the record, being finished, and failing are all controlled by the
 * setting of DataRecord.
 * The output port specifies if this record was Failed or Passed by
 * the Component that just processed it.
 */
public final class DataRecord {
	private iDataRecord swigDataRecordObj;
	private boolean isManaged;

	public enum Route {
		NoPort,
		PassPort,
		FailPort;

		/**
		 * Converted by name, so the Route constants must match the PortIdentifier names.
		 */
		PortIdentifier getSwigEnum() {
			return PortIdentifier.valueOf(name());
		}

		/**
		 * Returns the Route for a given port number.
		 * @param irt
		 * @return
		 */
		public static Route fromInt(int irt) {
			// 1 maps to PassPort and 2 to FailPort; 0 and any other number map to NoPort.
			if (irt == 1)
				return PassPort;
			else if (irt == 2)
				return FailPort;
			else
				return NoPort;
		}
	}

	private DataRecord() {
	}

	/**
	 * isManaged decides whether relinquish hands the native record back: createDataRecord passes
	 * true and Context.newDataRecord passes false.
	 */
	DataRecord(iDataRecord idr, boolean isManaged) {
		swigDataRecordObj = idr;
		this.isManaged = isManaged;
	}

	iDataRecord getDataRecordObj() {
		return swigDataRecordObj;
	}

	public static DataRecord createDataRecord() {
		return new DataRecord(ContextHelper.getIcontext().makeNewDataRecord(), true);
	}

	public boolean isNewData() {
		// check The InputPort
		return swigDataRecordObj.getInputPort() == 0;
	}

	/**
	 * Causes processing of a DataRecord to be routed to a specific port. A
	 * <code>null</code> target is routed to DataRecord.PassPort.
	 * @param targetPort may be either DataRecord.PassPort or DataRecord.FailPort.
	 */
	public void routeTo(Route targetPort) {
		if (targetPort == null) // JNI requires a non-null enum, so
			targetPort = Route.PassPort; // map a null to the default

		// The native side takes the port as the integer value of PortIdentifier.
		int route = targetPort.getSwigEnum().swigValue();
		swigDataRecordObj.routeTo(route);
	}

	/**
	 * Retrieves the indicated port of the DataRecord after the DataRecord has been processed. Returns
	 * DataRecord.NoPort prior to the DataRecord's being processed.
	 * @return DataRecord.NoPort , DataRecord.PassPort , or DataRecord.FailPort , for irport , respectively.
	 */
	public Route getOutputPort() {
		return Route.fromInt(swigDataRecordObj.getOutputPort());
	}

	/**
	 * Returns the Root node of the DataRecord's xml tree, or a <code>null</code> node
	 * if the tree is empty.
	 * @return the node corresponding to the root of the data tree.
	 */
	public Node findRoot() {
		iNode root = swigDataRecordObj.findRoot();
		// A missing root gives null here, while getRoot always wraps whatever the native call
		// returns.
		return root == null ? null : new Node(root);
	}
	
	/**
	 * Returns a reference to the root node of the DataRecord's xml tree.
	 * Please note: this function will give run-time error if no XML has been attached to the record. To check
	 * For a Non-null Root Node use {@link findRoot() FindRoot function}
	 * @return A reference to the node
	 */	
	public Node getRoot() {
		iNode root = swigDataRecordObj.getRoot();
		return new Node(root);
	}

	/**
	 * Replaces the DataRecord's data with the specified node.
	 * @param node 
	 */	
	public void setRoot(Node node) {
		swigDataRecordObj.setRoot(node.getSwigObj());
		if (node != null) {
			// Once the record holds the node, the wrapper gives up its own hold on it.
			node.relinquish();
		}
	}
	
	/**
	 * Returns protocol properties. Equivalent to <code>getRoot().getProperties()</code>.
	 * @return
	 */
	public PropertyCollection getProperties()
	{
		return new PropertyCollection(swigDataRecordObj.getRoot().getProperties());
	}
	
	/**
	 * Called when finished with this record. Only records created through
	 * createDataRecord() are relinquished; calls on other records do nothing.
	 */
	public void relinquish() {
		if (isManaged) {
			// Checking isManaged means a record is handed back at most once, and unmanaged records
			// are never handed back.
			ContextHelper.getIcontext().relinquish(swigDataRecordObj);
			isManaged = false;
		}
	}
	
	/**
	 * Calculates the specified protocol property and returns its Value. The
	 * result is read from <code>getRoot().getProperties().getByName(property).getValue()</code>.
	 * 
	 * @param property the name of the protocol property (without the surrounding $()).
	 * 
	 * @return returns the Value of the named property.
	 */
	public Value calculate(String property) {
		iContext icontext = ContextHelper.getIcontext();
		// Needs a current context. The calculator writes into the record's root properties, and
		// the result is read back from there by the same name.
		iCalculateProperties icp = icontext.getPropertyCalculator(property, icontext);
		icp.calculate(swigDataRecordObj);
		
		iPropertyCollection iprops = swigDataRecordObj.getRoot().getProperties();
		iProperty iprop = iprops.getByName(property);
		
		com.evlalia.swigjava.Value ivalue = iprop.getValue();
		return Value.createValue(ivalue);
	}
	
	/**
	 * Throws an appropriate PPValueTypeException based on the current DataRecord object, 
	 * if a data value of an unhandleable type has been passed.
	 * @param expectedType The expected data type.
	 */
	public void throwDataTypeError(String expectedType) {
		swigDataRecordObj.throwDataTypeError(expectedType);
	}
}
