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

	DataRecordImpl(iDataRecord idr, boolean isManaged) {
		swigDataRecordObj = idr;
		this.isManaged = isManaged;
	}

	iDataRecord getDataRecordObj() {
		return swigDataRecordObj;
	}

	@Override
	public boolean isNewData() {
		// An input port of 0 marks data that is new, not routed in from a port.
		return swigDataRecordObj.getInputPort() == 0;
	}

	@Override
	public void routeTo(Route targetPort) {
		// A null route means PassPort, not NoPort.
		if (targetPort == null) targetPort = DataRecord.Route.PassPort;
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
		return (root == null) ? null : new NodeImpl(root);
	}

	@Override
	public Node getRoot() {
		iNode root= swigDataRecordObj.getRoot();
		return new NodeImpl(root);
	}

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
	
	@Override
	public void relinquish() {
		// The isManaged flag makes relinquish act once. Later calls do nothing.
		if (isManaged) {
			ContextHelper.getIcontext().relinquish(swigDataRecordObj);
			isManaged = false;
		}
	}

	@Override
	public Value calculate(String property) {
		iContext icontext = ContextHelper.getIcontext();
		// The calculator writes into this record, and the result is then read back from the root's
		// properties by name.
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
