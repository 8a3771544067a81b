package com.evlalia.pilot;

import com.evlalia.swigjava.PortIdentifier;

/**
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

        PortIdentifier getSwigEnum() {
            return PortIdentifier.valueOf(name());
        }

        /**
         * Returns an enum for the given integer value.
         */
        public static Route fromInt(int irt) {
            // 1 maps to PassPort and 2 to FailPort. Every other value, 0 and negatives included,
            // maps to NoPort.
            if (irt == 1) {
                return PassPort;
            } else if (irt == 2) {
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
     * Returns the output port specified by routeTo() method or NoPort if port
     * haven't been specified.
     */
    public abstract Route getOutputPort();

    /**
     * Returns the node containing the Properties for the data item being
     * calculated in front of the stream.
     * <p>
     * Designed just fine for the typical ActionDll source filters and
     * transformations when only one processed child goes through calculation.
     */
    public abstract Node findRoot();

    /**
     * Returns the root node regardless of whether there are Properties, etc.
     * The root node return is that maintained by this DataRecord.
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
     * Utility method to get the Properties being worked on. Same as getting the
     * Properties from the root node.
     */
    public abstract PropertyCollection getProperties();

    /**
     * Calculates property and returns its value.
     * 
     * @param property
     *            name of the property.
     * 
     * @return value of the property in one of the possible value types,
     *         including error values.
     */
    public abstract Value calculate(String property);

    /**
     * Throws exception for unexpected property type.
     * 
     * @param expectedType
     *            Property type name.
     */
    public abstract void throwDataTypeError(String expectedType);
}
