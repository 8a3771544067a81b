package com.evlalia.internals.util;

import com.evlalia.pilot.Property;
import com.evlalia.pilot.PropertyCollection;
import com.evlalia.pilot.Value;

import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A collection of helper methods to use when working with the Pilot API
 */
public class PilotUtils
{
	
	/**
	 * Gets an Integer property from a PropertyCollection. If the property 
	 * isn't present, defaultValue is returned
	 * @return The Integer value of the property, the defaultValue
	 */
	public static Integer getInteger(PropertyCollection coll, String name, Integer defaultValue)
	{
		assert coll != null;
		assert name != null;
		Integer val = defaultValue;
		
		Property prop = coll.findByName(name);
		if( prop != null )
		{
			// A present property always wins; defaultValue is used only when the name is absent.
			val = prop.getValue().getInteger();
		}
		return val;
	}
	
	/**
	 * Gets a String property from a PropertyCollection. If the property 
	 * isn't present, defaultValue is returned
	 * @param emptyStringAsDefault If true, an empty or blank value is replaced by defaultValue
	 * @return The String value of the property, the defaultValue
	 */
	public static String getString(PropertyCollection coll, String name, String defaultValue, boolean emptyStringAsDefault)
	{
		// With emptyStringAsDefault, a property that is present but blank is also replaced, e.g. "
		// " becomes defaultValue.
		String val = getString(coll, name, defaultValue);
		if (emptyStringAsDefault && StringUtils.isEmpty(val) )
		{
			val = defaultValue;
		}
		return val;
	}
	
	/**
	 * Gets a String property from a PropertyCollection. If the property 
	 * isn't present, defaultValue is returned
	 * @return The String value of the property, the defaultValue
	 */
	public static String getString(PropertyCollection coll, String name, String defaultValue)
	{
		assert coll != null;
		assert name != null;
		String val = defaultValue;
		
		Property prop = coll.findByName(name);
		if( prop != null )
		{
			val = prop.getValue().getString();
		}
		return val;
	}
	
	/**
	 * Gets a Boolean property from a PropertyCollection. If the property 
	 * isn't present, defaultValue is returned
	 * @return The Boolean value of the property, the defaultValue
	 */
	public static Boolean getBoolean(PropertyCollection coll, String name, Boolean defaultValue)
	{
		assert coll != null;
		assert name != null;
		Boolean val = defaultValue;
		
		Property prop = coll.findByName(name);
		if( prop != null )
		{
			val = prop.getValue().getBoolean();
		}
		return val;
	}
	
	/**
	 * Gets an array or String from a PropertyCollection. If the property 
	 * isn't present, an array with a single item, defaultValue is returned
	 * (or null if defaultValue is null)
	 * @return The array or single String value of the property, or an array containing defaultValue
	 */
	public static List<String> getStringArray(PropertyCollection coll, String name, String defaultValue)
	{
		return getStringArray(coll, name, defaultValue, null);
	}
	

	/**
	 * Gets an array or String from a PropertyCollection. If the property 
	 * isn't present, an array with a single item, defaultValue is returned
	 * (or null if defaultValue is null)
	 * @param delimiter If non-null, and the value is a STRING type, 
	 * the string will be split by this value to form an array
	 * @return The array or single String value of the property, or an array containing defaultValue
	 */
	public static List<String> getStringArray(PropertyCollection coll, String name, String defaultValue, String delimiter)
	{
		assert coll != null;
		assert name != null;
		
		ArrayList<String> val = new ArrayList<String>();
		
		Property prop = coll.findByName(name);			
		if( prop != null )
		{
			Value v = prop.getValue();
			Value.Type type = v.getType();
			// A present property of any other type yields an empty list, not null.
			if( Value.Type.StringArray == type )
			{
				// The elements are copied into a new ArrayList, so changes to the returned list do
				// not touch the property's array.
				val.addAll(Arrays.asList(v.getStringArray()));
			}
			else if( Value.Type.String == type )
			{
				// An empty delimiter is treated like no delimiter, which keeps split("") from
				// breaking the value into single characters.
				if (delimiter != null && !"".equals(delimiter))
				{
					//Split the string into an array
					String s = v.getString();
					// The delimiter is a regular expression, so characters like "|" or "." must be
					// escaped. Trailing empty strings are dropped, e.g. "a,b,," gives [a, b].
					String[] ss = s.split(delimiter);
					if (ss != null && ss.length > 0)
					{
						val.addAll(Arrays.asList(ss));
					}
				}
				else
				{
					val.add(v.getString());
				}
			}
		}
		else
		{
			if (defaultValue != null)
			{
				//Add the single default value
				val.add(defaultValue);
			}
			else
			{
				// The result is null only when the property is absent and no default is given.
				val = null;
			}
		}
		
		return val;
	}
	
	/**
	 * <p>Returns: process ID of current Java Process. </p>
	 */
	public static Long getProcessID()
	{
		String runtimeName = ManagementFactory.getRuntimeMXBean().getName();
		// The runtime name is commonly "pid@host". Long.valueOf throws NumberFormatException if
		// the part before "@" is not numeric.
		String[] parts = runtimeName.split("@");

		return Long.valueOf(parts[0]);

	}

}
