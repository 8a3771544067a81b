package com.evlalia.pilot;

import com.evlalia.swigjava.StringArray;
import com.evlalia.swigjava.StringArrayValue;
import com.evlalia.swigjava.StringValue;
import com.evlalia.swigjava.iProperty;
import com.evlalia.swigjava.iPropertyCollection;

/**
 * Represents a collection of <code>Property</code> objects.
 * A <code>PropertyCollection</code> is analogous to a
 * <code>java.util.List</code> or a <code>java.util.Map</code>, with the
 * following exceptions:
 * <ul>
 * <li>A <code>PropertyCollection</code> is valid as long as the underlying
 * component is executing.</li>
 * <li>A <code>PropertyCollection</code> maintains the order (or index) of its
 * properties.</li>
 * <li>A <code>PropertyCollection</code> is analogous to a
 * <code>List&lt;Property&gt;</code> where the <code>Property</code> names are
 * unique.</li>
 * </ul>
 *
 */
public final class PropertyCollection {

    /**
     * Every define call passes CanBeHierarchical; no define path in this class omits it.
     */
    enum DefineFlag {
        CanBeHierarchical(0x00010000);

        private int flag;

        DefineFlag(int flag) {
            this.flag = flag;
        }

        int getValue() {
            return flag;
        }
    }

    /**
     * Swig object.
     */
    private iPropertyCollection swigObj;
    /**
     * True only for collections from createPropertyCollection, and only those are handed back by
     * relinquish.
     */
    private boolean isManaged;

    /**
     * Constructs exemplar of the class with the given iPropertyCollection object.
     * @param ipc iPropertyCollection object to create PropertyCollection object from.
     */
    PropertyCollection(iPropertyCollection ipc) {
        // Wrapping an existing native collection makes it unmanaged, so relinquish does nothing
        // for it.
        this(ipc, false);
    }

    /**
     * Constructor
     * @param ipc iPropertyCollection object to create PropertyCollection object from.
     * @param isManaged flag indicating if the object is created through PipelinePilot.
      */
    PropertyCollection(iPropertyCollection ipc, boolean isManaged) {
        swigObj = ipc;
        this.isManaged = isManaged;
    }

    /**
     * Returns iPropertyCollection object.
     * @return iPropertyCollection object.
     */
    iPropertyCollection getSwigObj() {
        return swigObj;
    }

    /**
     * Defines a new property in the collection if it doesn't exist yet.
     * @param propname The name of the property.
     * @param value Value to be set to the property.
     * @return Returns the defined property.
     */
    public Property define(String propname, Value value) {
        // The temporary native value exists only for the define call. The finally block releases
        // it even when defineWithValue throws.
        com.evlalia.swigjava.Value valueSwigObj = Value.createSwigObj(value);

        try {
            return new Property(swigObj.defineWithValue(propname, valueSwigObj, DefineFlag.CanBeHierarchical.getValue()));
        } finally { Value.destroySwigObj(value, valueSwigObj); }
    }

   /**
     * Defines a new property in the collection if it doesn't exist yet.
     * @param propertyname The name of the property.
     * @return Returns the defined property.
     */
    public Property define(String propertyname) {
        // The cast picks the Value overload. An uncast null would be ambiguous among the String,
        // array and Value overloads.
        return define(propertyname, (Value) null);
    }

    /**
     * Defines a new property in the collection if it doesn't exist yet.
     * @param propertyname The name of the property.
     * @param value Boolean value to be set to the property.
     * @return Returns the defined property.
     */
    public Property define(String propertyname, boolean value) {
        return define(propertyname, Value.createValue(value));
    }

    /**
     * Defines a new property in the collection if it doesn't exist yet.
     * @param propertyname The name of the property.
     * @param value Int value to be set to the property.
     * @return Returns the defined property.
     */
    public Property define(String propertyname, int value) {
        return define(propertyname, Value.createValue(value));
    }

    /**
     * Defines a new property in the collection if it doesn't exist yet.
     * @param propertyname The name of the property.
     * @param value Double value to be set to the property.
     * @return Returns the defined property.
     */
    public Property define(String propertyname, double value) {
        return define(propertyname, Value.createValue(value));
    }

    /**
     * Defines a new property in the collection if it doesn't exist yet.
     * @param propertyname The name of the property.
     * @param value String value to be set to the property.
     * @return Returns the defined property.
     */
    public Property define(String propertyname, String value) {
        // StringValue picks the scalar native type. A single String binds here rather than to
        // define(String, String...).
        return define(propertyname, 
                      Value.createValue(value, StringValue.class));
    }

    /**
     * Defines a new property in the collection if it doesn't exist yet.
     * @param propertyname The name of the property.
     * @param value Array of boolean values to be set to the property.
     * @return Returns the defined property.
     */
    public Property define(String propertyname, boolean... value) {
        // define("p") binds to define(String), not to a varargs overload with an empty array. So
        // it defines the property with a null Value.
        return define(propertyname, Value.createValue(value));
    }

    /**
     * Defines a new property in the collection if it doesn't exist yet.
     * @param propertyname The name of the property.
     * @param value Array of int values to be set to the property.
     * @return Returns the defined property.
     */
    public Property define(String propertyname, int... value) {
        return define(propertyname, Value.createValue(value));
    }

    /**
     * Defines a new property in the collection if it doesn't exist yet.
     * @param propertyname The name of the property.
     * @param value Array of Double values to be set to the property.
     * @return Returns the defined property.
     */
    public Property define(String propertyname, double... value) {
        return define(propertyname, Value.createValue(value));
    }

    /**
     * Defines a new property in the collection if it doesn't exist yet.
     * @param propertyname The name of the property.
     * @param value Array of String values to be set to the property.
     * @return Returns the defined property.
     */
    public Property define(String propertyname, String... value) {
        return define(propertyname,
                      Value.createValue(value, StringArrayValue.class));
    }

    /**
     * Defines a new property in the collection if it doesn't exist yet.
     * @param propertyname The name of the property.
     * @param value Array of bytes values to be set to the property.
     * @return Returns the defined property.
     */
    public Property define(String propertyname, byte[] value) {
        // byte[] is a plain array parameter, so bytes are never collected as varargs.
        return define(propertyname, Value.createValue(value));
    }

    /**
     * Returns (by index) the property of the collection.
     * @param index The zero-based index position.
     * @return Property.
     */
    public Property getByIndex(int index) {
        return new Property(swigObj.getByIndex(index));
    }

   /**
     * Returns the property of the collection matching the given name.
     * @param name  The name of the property.
     * @return Property.
     */
    public Property getByName(String name) {
        // The native result is wrapped without a check, unlike findByName, which returns null when
        // nothing is found.
        return new Property(swigObj.getByName(name));
    }

   /**
     * Returns the property of the collection matching the given name.
     * @param name The name of the Property.
     * @return Property, or null if no property has that name.
     */
    public Property findByName(String name) {
         iProperty property = swigObj.find(name);
         // Null means no property has this name. Any other result is wrapped in a new Property.
         return property == null ? null : new Property(property);
    }

   /**
     * Returns the index position of a property based on its name.
     * @param name The name of the Property.
     * @return Property index.
     */
    public int getIndex(String name) {
        return swigObj.getIndex(name);
    }

    /**
     * Returns the index position of a property based on its name.
     * @param name The name of the Property.
     * @return Property index.
     */
    public int findIndex(String name) {
        return swigObj.findIndex(name);
    }

    /**
     * Checks if a property by the given name has been defined.
     * @param name The name of the Property.
     * @return Boolean value indicating whether a property with the given name
     * exists in the collection.
     */
    public boolean isDefined(String name) {
        return swigObj.isDefined(name);
    }

    /**
     * Keeps the given named properties and removes all others.
     * @param properties The names of the properties to keep.
     * @param createMissingProperties Flag indicating if the function should create missing properties.
     */
    public void keep(boolean createMissingProperties, String... properties) {
        // The names are copied into a native array in the given order, and the array is released
        // after the native call.
        StringArray sa = StringArray.makeNewStringArray();

        for (int i = 0; i < properties.length; i++) {
            sa.addString(properties[i]);
        }

        swigObj.keep(sa, createMissingProperties);

        sa.release();
    }

    /**
     * Removes the given named properties from the collection.
     * @param properties The names of the properties to remove.
     */
    public void remove(String... properties) {
        // Names are removed one at a time, in the given order, through removeByName.
        for (int i = 0; i < properties.length; i++) {
            removeByName(properties[i]);
        }
    }

 
    /**
     * Removes all properties from the collection.
     *
     */
    public void removeAll() {
        swigObj.removeAll();
    }

    /**
     * Removes a given indexed property from the collection.
     * @param index The zero-based index position.
     */
    public void removeByIndex(int index) {
        swigObj.removeByIndex(index);
    }

    /**
     * Removes a named property from the collection.
     * @param name The name of the property to remove.
     */
    public void removeByName(String name) {
        swigObj.removeByName(name);
    }

    /**
     * Renames a property in the collection.
     * @param oldname The property to rename.
     * @param newname The new name.
     */
    public void rename(String oldname, String newname) {
        swigObj.rename(oldname, newname);
    }

    /**
     * Reorders the collection.
     * @param createMissingProperties Flag indicating if the function should create missing properties.
     * @param properties The new ordering of the properties.
     */
    public void reorder(boolean createMissingProperties, String... properties) {
        // The order of the given names becomes the new order of the collection.
        StringArray sa = StringArray.makeNewStringArray();

        for (int i = 0; i < properties.length; i++) {
            sa.addString(properties[i]);
        }

        swigObj.reorder(sa, createMissingProperties);

        sa.release();
    }

    /**
     * Gets the number of properties in the collection.
     * @return The size of the collection.
     */
    public int getSize() {
        return swigObj.getSize();
    }

    /**
     * Create a new PropertyCollection that is released with relinquish.
     * @return The new PropertyCollection.
     * @see #relinquish
     */
    public static PropertyCollection createPropertyCollection() {
        // The collection is marked managed so that relinquish hands it back to the native context.
        PropertyCollection result = new PropertyCollection(ContextHelper.getIcontext().makeNewPropertyCollection(), true);
        return result;
    }

    /**
     * Relinquish control to Pipeline Pilot to free up the memory being used
     * by the PropertyCollection.
     */
    public void relinquish() {
        // The flag is cleared after the first relinquish, so later calls do nothing.
        if (isManaged) {
            ContextHelper.getIcontext().relinquish(swigObj);
            isManaged = false;
        }
    }
}
