/*
 * Presents a property as a parameter. The property behaviour comes from the superclass, and every
 * parameter query goes to the iParameter view taken from the same native property at construction.
 * The two list queries copy a native string array into a Java array and release the native array
 * afterwards.
 */
package com.evlalia.pilot;

import com.evlalia.swigjava.StringArray;
import com.evlalia.swigjava.iParameter;
import com.evlalia.swigjava.iProperty;

public final class Parameter extends PropertyImpl
{
    private iParameter swigObj;

    Parameter(iProperty ip) {
        super(ip);
        // The parameter view is taken from the same iProperty that was passed to the superclass.
        swigObj = ip.getAsParameter();
    }

    public String getHelp()
    {
        return swigObj.getHelp();
    }

    public String getType()
    {
        return swigObj.getType();
    }

    public String[] getLegalValues()
    {
        StringArray stringArray = StringArray.makeNewStringArray();
        // The native array is released in finally even when filling or reading it fails. The Java
        // copy is built before the release, and no legal values gives a zero-length array.
        try
        {
            swigObj.getLegalValues(stringArray);
            int count = stringArray.getSize();
            String[] result = new String[count];
            for (int i=0; i<count; i++)
            {
                result[i] = stringArray.getAt2(i);
            }
            return result;
        }
        finally
        {
            stringArray.release();
        }
    }

    public boolean isGroup()
    {
        return swigObj.isGroupParam();
    }

    public String[] getMembers()
    {
        // Same copy-then-release pattern as getLegalValues.
        StringArray stringArray = StringArray.makeNewStringArray();
        try
        {
            swigObj.getMembers(stringArray);
            int count = stringArray.getSize();
            String[] result = new String[count];
            for (int i=0; i<count; i++)
            {
                result[i] = stringArray.getAt2(i);
            }
            return result;
        }
        finally
        {
            stringArray.release();
        }
    }

    public int getNumberOfMembers()
    {
        return swigObj.getNumberOfMembers();
    }

    public String getParentGroup()
    {
        return swigObj.getParentGroup();
    }

    public boolean isEnabled()
    {
        return swigObj.getEnabled();
    }
    
    public boolean isRequired(){
    	return swigObj.isRequired();
    }

    public boolean isExpanded(){
        return swigObj.isExpanded();
    }

}
