package com.evlalia.pilot;

import com.evlalia.swigjava.DateTimeValue;
import com.evlalia.swigjava.DateTimeValue.DateTimeValueField;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * <code>ValueHelper</code> provides access to <code>Value</code> package
 * internals.
 * Helper class with some internally used (cross package) methods and some
 *  utility methods that will most likely not be needed by a client.
 */
public class ValueHelper {
	
	//helper methods to assign between swig and pilot objects.
	/**
	 * Returns a SWIG-compatible value corresponding to the argument.
	 * Creates a SWIG value object from a pilot value object.
	 * @param v the pilot value to create a SWIG value object from 
	 * @return the newly constructed SWIG value object
	 */
	public static com.evlalia.swigjava.Value createSwigObj(com.evlalia.pilot.Value v) {
		return Value.createSwigObj(v);
	}
	
	/**
	 * Creates a pilot value object from a SWIG value object.
	 * @param v the SWIG value to create a value object.
	 * @return the new value object
	 */
	public static com.evlalia.pilot.Value fromSwigObj(com.evlalia.swigjava.Value v) {
		return com.evlalia.pilot.Value.createValueFromSwigObj(v);
	}

    /**
     * Pass the same Value that was given to createSwigObj, because the holder's type picks the
     * delete function.
     */
    public static void destroySwigObj(Value v, com.evlalia.swigjava.Value swigval)
    {
        Value.destroySwigObj(v, swigval);
    }
	
    
    /**
     * dateFields is indexed by Calendar field constants, so it needs at least Calendar.MILLISECOND
     * + 1 entries.
     */
    // marks the field as undefined and clears it in the calendar
    private static void unSet(Calendar cal, boolean[] dateFields, int field) {
		dateFields[field] = false;
		cal.clear(field);
	}

	private static boolean isSet(boolean[] dateFields, int field) {
		return dateFields[field];
	}
    
	/**
	 * Sets the date fields of cal from val.
	 * @param val DateTimeValue to set the date fields from.
	 * @param cal the date field to set the date fields to.
	 */
	// copies the defined fields of the SWIG date/time value into the calendar
	protected static void assign(DateTimeValue val, Calendar cal, boolean[] dateFields) {
		//Note: months start at zero in Java
		// Clearing first keeps fields from the calendar's earlier state from surviving when val
		// leaves them undefined.
		cal.clear();
		
		// Defined fields leave their dateFields flag untouched. Only undefined fields are marked
		// false.
		// Flags are only ever set to false here, never to true, so they must start true for
		// defined fields to count as set.
		if (val.isFieldDefined(DateTimeValueField.YEAR)) {
			cal.set(Calendar.YEAR, val.getYear());
		}
		else {
			unSet(cal, dateFields, Calendar.YEAR);
		}
		
		if (val.isFieldDefined(DateTimeValueField.MONTH)) {
			// Calendar months are 0-based while val's months are 1-based. For example, 3 becomes
			// 2.
			cal.set(Calendar.MONTH, val.getMonth()-1);
		}
		else {
			unSet(cal, dateFields, Calendar.MONTH);
		}
		
		if (val.isFieldDefined(DateTimeValueField.DAY)) {
			cal.set(Calendar.DAY_OF_MONTH, val.getDayOfMonth());
		}
		else {
			unSet(cal, dateFields, Calendar.DAY_OF_MONTH);
		}
		
		if (val.isFieldDefined(DateTimeValueField.HOUR)) {
			cal.set(Calendar.HOUR_OF_DAY, val.getHour());
		}
		else {
			unSet(cal, dateFields, Calendar.HOUR_OF_DAY);
		}

		if (val.isFieldDefined(DateTimeValueField.MINUTE)) {
			cal.set(Calendar.MINUTE, val.getMinute());
		}
		else {
			unSet(cal, dateFields, Calendar.MINUTE);
		}
		
		if (val.isFieldDefined(DateTimeValueField.SECOND)) {
			cal.set(Calendar.SECOND, val.getSecond());
		}
		else {
			unSet(cal, dateFields, Calendar.SECOND);
		}
		
		if (val.isFieldDefined(DateTimeValueField.MILLISECOND)) {
			cal.set(Calendar.MILLISECOND, val.getMilliseconds());
		}
		else {
			unSet(cal, dateFields, Calendar.MILLISECOND);
		}
	}
	

	/**
	 * Sets the datetimevalue val from the Calendar cal
	 * @param cal Calendar to be used to set the date fields of val.
	 * @param val DateTimeValue to set the date fields from the cal object.
	 */
	// copies the set calendar fields into the SWIG date/time value
	protected static void assign(Calendar cal, DateTimeValue val, boolean[] dateFields) {
		// Reading a field sets them all, so they are read from a copy: a calendar sent again, as an
		// item of a value array or hash table, still tells which fields it had.
		cal = (Calendar) cal.clone();
		// Only the flags decide. A calendar field holding a value but flagged false is still
		// written as undefined.
		// Only a calendar in the default time zone marks val as local time.
		if (cal.getTimeZone().equals(TimeZone.getDefault()))
			val.setToLocalDateTime();
		if (isSet(dateFields, Calendar.YEAR)) {
			val.setYear(cal.get(Calendar.YEAR));
		}
		else {
			val.setFieldUndefined(DateTimeValueField.YEAR);
		}
		
		if (isSet(dateFields, Calendar.MONTH)) {
			//Note: months start at 0 in Java
			// This converts the 0-based Calendar month back to 1-based. For example, 2 becomes 3.
			val.setMonth(cal.get(Calendar.MONTH)+1);
		}
		else {
			val.setFieldUndefined(DateTimeValueField.MONTH);
		}
		
		if (isSet(dateFields, Calendar.DAY_OF_MONTH)) {
			val.setDayOfMonth(cal.get(Calendar.DAY_OF_MONTH));
		}
		else
			val.setFieldUndefined(DateTimeValueField.DAY);
		
		if (isSet(dateFields, Calendar.HOUR_OF_DAY)) {
			// HOUR_OF_DAY is used, not HOUR, so the hour stays in the 0 to 23 range in both
			// directions.
			val.setHour(cal.get(Calendar.HOUR_OF_DAY));
		}
		else
			val.setFieldUndefined(DateTimeValueField.HOUR);
		
		if (isSet(dateFields, Calendar.MINUTE)) {
			val.setMinute(cal.get(Calendar.MINUTE));
		}
		else
			val.setFieldUndefined(DateTimeValueField.MINUTE);
		
		if (isSet(dateFields, Calendar.SECOND)) {
			val.setSecond(cal.get(Calendar.SECOND));
		}
		else
			val.setFieldUndefined(DateTimeValueField.SECOND);
		
		if (isSet(dateFields, Calendar.MILLISECOND)) {
			val.setMilliseconds(cal.get(Calendar.MILLISECOND));
		}
		else
			val.setFieldUndefined(DateTimeValueField.MILLISECOND);
		
	    val.AdjustTimeZoneForDaylight(false);
	}
	
    /**
     * Formats the given calendar to a date time string appropriately formated
     * for the given locale.
     * @param cal the calendar to format
     * @param locale the locale to format with
     * @return the formatted string
     */
	public static String formatDateTime(Calendar cal, Locale locale) {
		// A date counts as present when the day is set, and a time when the minute is set. With
		// neither, only the time pattern is used.
		boolean hasDate = cal.isSet(Calendar.DAY_OF_MONTH);
		boolean hasTime = cal.isSet(Calendar.MINUTE);
		SimpleDateFormat sdf = null;
		if (hasDate) {
			if (hasTime)
				sdf = new SimpleDateFormat("MM/dd/yy HH:mm:ss", locale != null?locale:Locale.getDefault(Locale.Category.FORMAT));
			else
				sdf = new SimpleDateFormat("MM/dd/yy", locale != null?locale:Locale.getDefault(Locale.Category.FORMAT));
		}
		else
			sdf = new SimpleDateFormat("HH:mm:ss", locale != null?locale:Locale.getDefault(Locale.Category.FORMAT));
		return sdf.format(cal.getTime());
	}
	
    /**
     * Checks whether or not the given string can be coerced to an int without any
     *  loss of information.
     * @param value the string to be checked for coercion
     * @return true if the string can be coerced, and false otherwise
     */
    public static boolean canCoerceToInteger(String value)
    {
        return canCoerceToInteger(value, true);
    }


    /**
     * Checks whether or not the given string can be coerced to an int without any
     *  loss of information.
     * @param value the string to be checked for coercion
     * @param allowLeadingZero true if leading zeros are permitted (such as 1.00),
     *  and false otherwise
     * @return true if the string can be coerced, and false otherwise
     */
    public static boolean canCoerceToInteger(String value, boolean allowLeadingZero)
    {
        if (value == null)
            return false;
        // Surrounding whitespace is ignored and null gives false. A zero fraction passes: "12.000"
        // is accepted but "12.5" is not.
        value = value.trim();
        if (allowLeadingZero)
            return value.matches("^[-+]?[0-9]+(\\.0+)?$");
        else
            return value.matches("^[-+]?[1-9]+[0-9]*(\\.0+)?$");
    }


    /**
     * Checks whether or not the given string can be coerced to a double without any
     *  loss of information.
     * @param value the string to be checked for coercion
     * @return true if the string can be coerced, and false otherwise
     */
    public static boolean canCoerceToDouble(String value)
    {
        return canCoerceToDouble(value, true);
    }
    
    /**
     * Checks whether or not the given string can be coerced to a double without any
     *  loss of information.
     * @param value the string to be checked for coercion
     * @param allowLeadingZero true if leading zeros are permitted (such as 01.00),
     *  and false otherwise
     * @return true if the string can be coerced, and false otherwise
     */
    public static boolean canCoerceToDouble(String value, boolean allowLeadingZero)
    {
        if (value == null)
            return false;
        // Surrounding whitespace is ignored and null gives false. Forms such as "3.", ".5" and
        // "1e5" are accepted.
        value = value.trim();
        if (allowLeadingZero)
            return value.matches("^[-+]?[0-9]+(\\.[0-9]+)?([eE][-+]?[0-9]+)?$") ||
                   value.matches("^[-+]?[0-9]+(\\.)?$") || 
                   value.matches("^[-+]?[0-9]*(\\.[0-9]?[1-9]+[0-9]?)([eE][-+]?[0-9]+)?$") ||
                   value.matches("^[-+]?[0-9]*(\\.[0-9]?[1-9]+[0-9]?)?([eE][-+]?[0-9]+)$");
        else
            return value.matches("^[-+]?[1-9]+[0-9]*(\\.[0-9]+)?([eE][-+]?[0-9]+)?$") ||
                   value.matches("^[-+]?[1-9]+[0-9]*(\\.)?$") ||
                   value.matches("^[-+]?([1-9]+[0-9]*)*(\\.[0-9]?[1-9]+[0-9]?)([eE][-+]?[0-9]+)?$") ||
                   value.matches("^[-+]?([1-9]+[0-9]*)*(\\.[0-9]?[1-9]+[0-9]?)?([eE][-+]?[0-9]+)$");
    }
}
