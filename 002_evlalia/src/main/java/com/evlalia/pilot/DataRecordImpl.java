package com.evlalia.pilot;

import com.evlalia.swigjava.iCalculateProperties;
import com.evlalia.swigjava.iContext;
import com.evlalia.swigjava.iDataRecord;
import com.evlalia.swigjava.iNode;
import com.evlalia.swigjava.iProperty;
import com.evlalia.swigjava.iPropertyCollection;

final class DataRecordImpl extends DataRecord {
	private iDataRecord swigDataRecordObj;

	private boolean isManaged;

	@SuppressWarnings("unused")
	private DataRecordImpl() {
	}

	/**
	 * isManaged decides whether relinquish hands the native record back: createDataRecord passes
	 * true and Context.newDataRecord passes false.
	 */
	DataRecordImpl(iDataRecord idr, boolean isManaged) {
		swigDataRecordObj = idr;
		this.isManaged = isManaged;
	}

	iDataRecord getDataRecordObj() {
		return swigDataRecordObj;
	}

	@Override
	public boolean isNewData() {
		// check The InputPort
		// An input port of 0 marks data that is new, not routed in from a port.
		return swigDataRecordObj.getInputPort() == 0;
	}

	/**
	 * Causes processing of a DataRecord to be routed to a specific port. A
	 * <code>null</code> target is routed to DataRecord.PassPort.
	 * @param targetPort may be either DataRecord.PassPort or DataRecord.FailPort.
	 */
	@Override
	public void routeTo(Route targetPort) {
		// A null route means PassPort, not NoPort.
		if (targetPort == null) targetPort = DataRecord.Route.PassPort;
		// The native side takes the port as the integer value of PortIdentifier.
		int route = targetPort.getSwigEnum().swigValue();
		swigDataRecordObj.routeTo( route);
	}

	@Override
	public Route getOutputPort() {
		return Route.fromInt(swigDataRecordObj.getOutputPort());
	}
	
	@Override
	/**
	 * Gets the node containing the Properties for the data item being 
	 * calculated in front of the stream.  
	 * 
	 * Designed just fine for the typical ActionDll source filters and 
	 * transformations when only one processed child goes through calculation.
	 * 
	 * The returned root which contains the properties doesn't have to be 
	 * manually relinquished by the caller.
	 */
	public Node findRoot() {
		iNode root = swigDataRecordObj.findRoot();
		// findRoot may return null, while getRoot below always wraps what it gets.
		// A missing root gives null here, while getRoot always wraps whatever the native call
		// returns.
		return (root == null) ? null : new NodeImpl(root);
	}

	@Override
	public Node getRoot() {
		return new NodeImpl(swigDataRecordObj.getRoot());
	}

	/**
	 * Replaces the DataRecord's data with the specified node.
	 * @param node 
	 */
	@Override
	public void setRoot(Node node) {
		if (node== null) {
			swigDataRecordObj.setRoot(null);
		}
		else {
			if(!(node instanceof NodeImpl)) {
				throw new PilotException("Invalid node type is specified.");
			}
			swigDataRecordObj.setRoot(((NodeImpl)node).getSwigObj());
			// Ownership of the node passes to the record, so the caller's node is relinquished
			// here.
			// Once the record holds the node, the wrapper gives up its own hold on it.
			node.relinquish();
		}
	}

	@Override
	/**
	 * The user should not manually relinquish the properties object.
	 */
	public PropertyCollection getProperties() {
		return new PropertyCollectionImpl(swigDataRecordObj.getRoot().getProperties());
	}
	
	/**
	 * Called when finished with this record. Only records created through
	 * createDataRecord() are relinquished; calls on other records do nothing.
	 */
	@Override
	public void relinquish() {
		// The isManaged flag makes relinquish act once. Later calls do nothing.
		if (isManaged) {
			// Checking isManaged means a record is handed back at most once, and unmanaged records
			// are never handed back.
			ContextHelper.getIcontext().relinquish(swigDataRecordObj);
			isManaged = false;
		}
	}

	@Override
	public Value calculate(String property) {
		iContext icontext = ContextHelper.getIcontext();
		// The calculator writes into this record, and the result is then read back from the root's
		// properties by name.
		// Needs a current context. The calculator writes into the record's root properties, and
		// the result is read back from there by the same name.
		iCalculateProperties icp = icontext.getPropertyCalculator(property, icontext);
		icp.calculate(swigDataRecordObj);
		iPropertyCollection iprops = swigDataRecordObj.getRoot().getProperties();
		iProperty iprop = iprops.getByName(property);
		com.evlalia.swigjava.Value ivalue = iprop.getValue();
		return Value.createValueFromSwigObj(ivalue);
	}

	@Override
	public void throwDataTypeError(String expectedType) {
		swigDataRecordObj.throwDataTypeError(expectedType);
	}

	@Override 
	public PilotFactory getFactory() {
		return ContextHelper.getContext();
	}
}
