package com.evlalia.pilot;

import com.evlalia.swigjava.PortIdentifier;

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
 * <p>
 * DataRecords contain all the data passed in the from the previous ActionDll
 * component.
 * <p>
 * The method of getting data into a component is relatively simple. By
 * definition, each ActionDll Calculate() function gets a DataRecord as one of
 * the parameters. When the Calculate() function is first called, the data which
 * will be calculated during this call is contained in the root of the
 * DataRecord. The calculated result should be stored somewhere in the data
 * record or is considered just a note.
 * <p>
 * The root node is accessed with the DataRecord methods findRoot(), getRoot(),
 * and setRoot().
 * <p>
 * The DataRecord Properties method can also be used to access the Properties of
 * the first element containing Properties as done in the Node class.
 * <p>
 */
public abstract class DataRecord implements PilotCreatable {
    /**
     * getSwigEnum looks up PortIdentifier by constant name. Renaming a constant here makes valueOf
     * throw IllegalArgumentException.
     */
    public enum Route {
        NoPort, PassPort, FailPort;

        /**
         * Converted by name, so the Route constants must match the PortIdentifier names.
         */
        PortIdentifier getSwigEnum() {
            return PortIdentifier.valueOf(name());
        }

        /**
         * Returns the Route for a given port number.
         * Returns an enum for the given integer value.
         * @param port
         * @return
         */
        public static Route fromInt(int port) {
            // 1 maps to PassPort and 2 to FailPort; 0 and any other number map to NoPort.
            // 1 maps to PassPort and 2 to FailPort. Every other value, 0 and negatives included,
            // maps to NoPort.
            if (port == 1) {
                return PassPort;
            } else if (port == 2) {
                return FailPort;
            } else {
                return NoPort;
            }
        }
    };

    /**
     * Package-private, so subclasses can be declared only in this package.
     */
    DataRecord() {
    }

    /**
     * Creates a new DataRecord. Delegates to
     * ContextHelper.getContext().createDataRecord()
     * 
     * @deprecated Use Context.createDataRecord()
     */
    @Deprecated
    public static DataRecord createDataRecord() {
        // Throws PilotException when no context is on the ContextHelper stack.
        return ContextHelper.getContext().createDataRecord();
    }

    /**
     * Returns true if the data record is coming from external DB (is a new
     * chemical) or being resubmited by downstream component.
     */
    public abstract boolean isNewData();

    /**
     * Tells the system to which port this data record should be routed. Each
     * record coming from DB and resubmitted on fail has inputPort assigned to
     * NoPort. If the inputPort is Pass or Fail it has to be routed to the port
     * specified and cannot be omitted.
     * <p>
     * IMPORTANT: if the data record is not routed, it won't be routed to any
     * port and just disappear.
     * 
     * @param port
     *            port to route to.
     */
    public abstract void routeTo(Route port);

    /**
     * Retrieves the indicated port of the DataRecord after the DataRecord has been processed. Returns
     * DataRecord.NoPort prior to the DataRecord's being processed.
     * Returns the output port specified by routeTo() method or NoPort if port
     * haven't been specified.
     * @return DataRecord.NoPort , DataRecord.PassPort , or DataRecord.FailPort , for irport , respectively.
     */
    public abstract Route getOutputPort();

    /**
     * Returns the Root node of the DataRecord's xml tree, or a <code>null</code> node
     * if the tree is empty.
     * <p>
     * Returns the node containing the Properties for the data item being
     * calculated in front of the stream.
     * <p>
     * Designed just fine for the typical ActionDll source filters and
     * transformations when only one processed child goes through calculation.
     * @return the node corresponding to the root of the data tree.
     */
    public abstract Node findRoot();

    /**
     * Returns a reference to the root node of the DataRecord's xml tree.
     * Please note: this function will give run-time error if no XML has been attached to the record. To check
     * For a Non-null Root Node use {@link findRoot() FindRoot function}
     * Returns the root node regardless of whether there are Properties, etc.
     * The root node return is that maintained by this DataRecord.
     * @return A reference to the node
     */
    public abstract Node getRoot();

    /**
     * Sets the root node to the passed Node. The node should be a tree node
     * reference, but can't be a top level node previously assigned to a context
     * or data record.
     * 
     * @param root
     *            The node to be assigned as the root of this data record.
     */
    public abstract void setRoot(Node root);

    /**
     * Returns protocol properties. Equivalent to <code>getRoot().getProperties()</code>.
     * Utility method to get the Properties being worked on. Same as getting the
     * Properties from the root node.
     * @return
     */
    public abstract PropertyCollection getProperties();

    /**
     * Calculates the specified protocol property and returns its Value. The
     * result is read from <code>getRoot().getProperties().getByName(property).getValue()</code>.
     * Calculates property and returns its value.
     * 
     * @param property the name of the protocol property (without the surrounding $()).
     * 
     * @return returns the Value of the named property.
     * 
     * @param property
     *            name of the property.
     * 
     * @return value of the property in one of the possible value types,
     *         including error values.
     */
    public abstract Value calculate(String property);

    /**
     * Throws an appropriate PPValueTypeException based on the current DataRecord object, 
     * if a data value of an unhandleable type has been passed.
     * Throws exception for unexpected property type.
     * 
     * @param expectedType The expected data type.
     * 
     * @param expectedType
     *            Property type name.
     */
    public abstract void throwDataTypeError(String expectedType);
}
