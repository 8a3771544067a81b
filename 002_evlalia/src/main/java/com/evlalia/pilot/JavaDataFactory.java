package com.evlalia.pilot;

/**
 * The Java Factory class.  This class will produce three types of objects
 * that we can bind to: PropertyCollection, Node and DataRecord.
 * 
 *
 */
public class JavaDataFactory implements PilotFactory {
	/**
	 * Created eagerly. The private constructor makes getInstance the only way to reach it, and
	 * every Java-only record and node returns this instance from getFactory.
	 */
	private static final JavaDataFactory theFactory =
		new JavaDataFactory();
	/**
	 * Get method for retrieving the sole instance of this factory.
	 * 
	 * @return The factory.
	 */
	static public JavaDataFactory getInstance() { return ( theFactory ); }
	/**
	 * Our private constructor.
	 */
	private JavaDataFactory() {}
	public DataRecord createDataRecord() {
		// The new record has no root, input port NoPort and output port PassPort, so isNewData is
		// true.
		return (new JavaDataRecordImpl());
	}
	public Node createNode() {
		// A node created without arguments is named "Generic".
		return new JavaNodeImpl("Generic");
	}
	public PropertyCollection createPropertyCollection() {
		return (new JavaPropertyCollectionImpl());
	}
	/**
	 * Create a DataRecord instance backing the interface.
	 * 
	 * @param rootNode - root node
	 * @param inputPort - the input port of data
	 * @return the data record
	 */
	public DataRecord createDataRecord(final Node rootNode, final DataRecord.Route inputPort) {
		return (new JavaDataRecordImpl(rootNode, inputPort));
	}
	/**
	 * Create a DataRecord instance backing the interface.  
	 * It will have no root.
	 * 
	 * @param inputPort - the input port of data
	 * @return the data record 
	 */
	public DataRecord createDataRecord(final DataRecord.Route inputPort) { return ( new JavaDataRecordImpl(inputPort)); }
	/**
	 * Create a DataRecord instance backing the interface.
	 */
	public DataRecord createDataRecord(final Node rootNode) { return (new JavaDataRecordImpl(rootNode)); }
	/**
	 * Create a Node instance backing the interface.
	 */
	public Node createNode(final String name, final PropertyCollection properties) {
		// Name and properties may be null. The node then creates an empty collection on the first
		// getProperties call.
		return new JavaNodeImpl(name,properties);
	}
	/**
	 * Create a Node instance backing the interface.
	 */
	public Node createNode(final PropertyCollection properties) {
		return new JavaNodeImpl(properties);
	}
	/**
	 * Create a Node instance backing the interface.
	 */
	public Node createNode(final String name) {
		return new JavaNodeImpl(name);
	}
}
