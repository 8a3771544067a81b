package com.evlalia.pilot;

/**
 * Java only implementation of the DataRecord interface.
 */
class JavaDataRecordImpl extends DataRecord {
	private final static String DataTypeExceptionFormat = "Unexpected data type (%s)";
	private Node m_root = null;
	private final static DataRecord.Route m_defaultInputPort = DataRecord.Route.NoPort;
	private final static DataRecord.Route m_defaultOutputPort = DataRecord.Route.PassPort;
	private DataRecord.Route m_outputPort;
	private DataRecord.Route m_inputPort = m_defaultInputPort;

	/**
	 * Construction of the class is left to the DataFactory for this
	 * implementation.
	 * 
	 */
	JavaDataRecordImpl() {
		// Every other constructor chains here, so the output port always starts as PassPort until
		// routeTo changes it.
		m_outputPort = m_defaultOutputPort;
	}

	/**
	 * Specialized constructor, the methods are intended for when we do not
	 * have calls with other JNI code.
	 * 
	 * @param rootNode - The DataTree Root to assign to the DataRecord
	 * @param inputPort - the input port of this data
	 */
	JavaDataRecordImpl(final Node rootNode, DataRecord.Route inputPort) {
		this();
		m_root = rootNode;
		m_inputPort = inputPort;
	}

	/**
	 * Constructor defaults to no root.
	 * 
	 */
	JavaDataRecordImpl(final DataRecord.Route inputPort) {
		// With a null root, getRoot and getProperties throw until setRoot is called.
		this(null, inputPort);
	}

	/**
	 * Defaults to having an Input Port of NoPort which is what all "new" data
	 * starts with.
	 * 
	 * @param rootNode The DataTree Root to assign to the DataRecord.
	 */
	JavaDataRecordImpl(final Node rootNode) {
		this(rootNode, m_defaultInputPort);
	}

	@Override
	public boolean isNewData() {
		// A record counts as new only while its input port is NoPort. Calling setInputPort with
		// another port ends that.
		return (getInputPort() == DataRecord.Route.NoPort);
	}

	public DataRecord.Route getInputPort() {
		return m_inputPort;
	}

	public void setInputPort(DataRecord.Route theRoute) {
		m_inputPort = theRoute;
	}

	@Override
	public void routeTo(DataRecord.Route targetPort) {
		m_outputPort = targetPort;
	}

	@Override
	public DataRecord.Route getOutputPort() {
		return m_outputPort;
	}

	@Override
	public Node findRoot() {
		return m_root;
	}

	@Override
	public Node getRoot() {
		Node toReturn = findRoot();
		// findRoot returns null when no root is set; getRoot turns that case into a
		// PilotException.
		if (toReturn == null)
			throw new PilotException("No root is set.");
		return toReturn;
	}

	@Override
	public void setRoot(Node node) {
		m_root = node;
	}

	@Override
	public PropertyCollection getProperties() {
		// Throws PilotException when no root is set.
		return getRoot().getProperties();
	}

	@Override
	public void relinquish() {
		// Nothing, JVM manages memory in Java
	}

	@Override
	public Value calculate(final String property) {
		// Always throws, because Java-only records have no calculation support.
		throw new PilotException("calculate not supported on Java only DataRecords");
	}

	@Override
	public
	void throwDataTypeError(final String expectedType) {
		throw new PilotException(String.format(DataTypeExceptionFormat, expectedType));
	}
	@Override
	public PilotFactory getFactory() {
		return JavaDataFactory.getInstance();
	}
}
