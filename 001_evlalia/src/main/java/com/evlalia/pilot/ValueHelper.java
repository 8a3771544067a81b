package com.evlalia.pilot;

import com.evlalia.swigjava.DateTimeValue;
import com.evlalia.swigjava.DateTimeValue.DateTimeValueField;

import java.util.Calendar;

/**
 * <code>ValueHelper</code> provides access to <code>Value</code> package
 * internals.
 */
public class ValueHelper
{
    /**
     * Returns a SWIG-compatible value corresponding to the argument.
     *
     * @param v    the value that needs to be converted to SWIG-compatible one
     * @return     the SWIG-compatible value corresponding to the argument
     */
    public static com.evlalia.swigjava.Value createSwigObj(Value v)
    { 
        return Value.createSwigObj(v); 
    }
    
    /**
     * Pass the same Value that was given to createSwigObj, because the holder's type picks the
     * delete function.
     */
    public static void destroySwigObj(Value v, com.evlalia.swigjava.Value swigval)
    {
        Value.destroySwigObj(v, swigval);
    }

    // marks the field as undefined and clears it in the calendar
    private static void unSet(Calendar calendar, boolean[] dateFields, int field)
    { 
        dateFields[field] = false;
        calendar.clear(field);
    }
    
    private static boolean isSet(boolean[] dateFields, int field)
    { 
        return dateFields[field];
    }
    
    // copies the defined fields of the SWIG date/time value into the calendar
    protected static void assign(DateTimeValue val, Calendar calendar, boolean[] dateFields)
    {
        //Note: months start at zero in Java
        calendar.clear();
        // Defined fields leave their dateFields flag untouched. Only undefined fields are marked
        // false.
        if(val.isFieldDefined(DateTimeValueField.YEAR))
        {
           calendar.set(Calendar.YEAR, val.getYear());
        }
        else 
        {
           ValueHelper.unSet(calendar, dateFields, Calendar.YEAR);
        }
        if(val.isFieldDefined(DateTimeValueField.MONTH))
        {
            // SWIG months start at 1 and Calendar months at 0, so month 3 becomes Calendar.MONTH
            // 2.
            calendar.set(Calendar.MONTH, val.getMonth() - 1);                
        }
        else 
        {
           ValueHelper.unSet(calendar, dateFields, Calendar.MONTH);
        }
        if(val.isFieldDefined(DateTimeValueField.DAY))
        {
            calendar.set(Calendar.DAY_OF_MONTH, val.getDayOfMonth());
        }
        else 
        {
           ValueHelper.unSet(calendar, dateFields, Calendar.DAY_OF_MONTH);
        }
        if(val.isFieldDefined(DateTimeValueField.HOUR))
        {
           calendar.set(Calendar.HOUR_OF_DAY, val.getHour());
        }
        else 
        {
           ValueHelper.unSet(calendar, dateFields, Calendar.HOUR_OF_DAY);
        }
        if(val.isFieldDefined(DateTimeValueField.MINUTE))
        {
            calendar.set(Calendar.MINUTE, val.getMinute());
        }
        else 
        {
           ValueHelper.unSet(calendar, dateFields, Calendar.MINUTE);
        }
        if(val.isFieldDefined(DateTimeValueField.SECOND))
        {
            calendar.set(Calendar.SECOND, val.getSecond());
        }
        else 
        {
           ValueHelper.unSet(calendar, dateFields, Calendar.SECOND);
        }
        if(val.isFieldDefined(DateTimeValueField.MILLISECOND))
        {
            calendar.set(Calendar.MILLISECOND, val.getMilliseconds());
        }
        else 
        {
           ValueHelper.unSet(calendar, dateFields, Calendar.MILLISECOND);
        }
    }

    // copies the set calendar fields into the SWIG date/time value
    protected static void assign(Calendar cal, DateTimeValue val, boolean[] fields)
    {
        // Only the flags decide. A calendar field holding a value but flagged false is still
        // written as undefined.
        if(isSet(fields, Calendar.YEAR))
        {
            val.setYear(cal.get(Calendar.YEAR));
        }
        else 
        {
            val.setFieldUndefined(DateTimeValueField.YEAR);
        }
        // The reverse shift of the month: Calendar.MONTH 2 is stored as month 3.
        if(isSet(fields, Calendar.MONTH))
        {
            //Note: months start at 0 in Java
            val.setMonth(cal.get(Calendar.MONTH) + 1);
        }
        else 
        {
            val.setFieldUndefined(DateTimeValueField.MONTH);
        }
        if(isSet(fields, Calendar.DAY_OF_MONTH))
        {
            val.setDayOfMonth(cal.get(Calendar.DAY_OF_MONTH));
        }
        else 
        {
            val.setFieldUndefined(DateTimeValueField.DAY);
        }
        if(isSet(fields, Calendar.HOUR_OF_DAY))
        {
            // HOUR_OF_DAY is used, not HOUR, so the hour stays in the 0 to 23 range in both
            // directions.
            val.setHour(cal.get(Calendar.HOUR_OF_DAY));
        }
        else 
        {
            val.setFieldUndefined(DateTimeValueField.HOUR);
        }
        if(isSet(fields, Calendar.MINUTE))
        {
            val.setMinute(cal.get(Calendar.MINUTE));
        }
        else 
        {
            val.setFieldUndefined(DateTimeValueField.MINUTE);
        }
        if(isSet(fields, Calendar.SECOND))
        {
            val.setSecond(cal.get(Calendar.SECOND));
        }
        else 
        {
            val.setFieldUndefined(DateTimeValueField.SECOND);
        }
        if(isSet(fields, Calendar.MILLISECOND))
        {
            val.setMilliseconds(cal.get(Calendar.MILLISECOND));
        }
        else 
        {
            val.setFieldUndefined(DateTimeValueField.MILLISECOND);
        }
    }
}
