package com.evlalia.pilot;

import com.evlalia.swigjava.DateTimeValue;
import com.evlalia.swigjava.swigjava;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * will obtain a DateTimeValue in java, should be able to store this as a Calendar
 * @see ValueHolder
 * Holds a Calendar plus one flag per Calendar field; the flags travel with the calendar to the
 * native DateTimeValue and take part in equals and hashCode.
 */
class DateTimeHolder extends ValueHolder {

    private Calendar m_calendar;
    // store which fields are set, one flag per Calendar field
    private boolean  m_dateFields[];

    /**
     * With no source, this holds the current time and marks all 17 fields (Calendar.FIELD_COUNT)
     * as set.
     */
    public DateTimeHolder() {
        m_calendar = null;
        m_dateFields = null;
	    type = Value.Type.DateTime;
        if (m_calendar == null) {
	        // The current time, with every field flag true.
	        m_calendar = Calendar.getInstance();
	        m_dateFields = new boolean[Calendar.FIELD_COUNT];
            for (int i = 0; i < Calendar.FIELD_COUNT; i++)
	            m_dateFields[i] = true;
        }
    }

    public DateTimeHolder(Calendar cal) {
	    type = Value.Type.DateTime;
        m_calendar = cal;
        if (m_dateFields == null)
            m_dateFields = new boolean[Calendar.FIELD_COUNT];
        // The calendar is kept, not copied, but its set-flags are taken once, here.
        // Flags mirror the fields the given calendar has set; the calendar itself is kept as
        // given, not copied.
        for (int i = 0; i < Calendar.FIELD_COUNT; i++)
            m_dateFields[i] = cal.isSet(i);
    }

    public DateTimeHolder(DateTimeValue val) {
	    type = Value.Type.DateTime;
        m_calendar = null;
        m_dateFields = null;
        if (m_calendar == null) {
	        m_calendar = Calendar.getInstance();
	        // The flags start true, and ValueHelper.assign clears those of the fields the incoming
	        // value leaves undefined.
	        m_dateFields = new boolean[Calendar.FIELD_COUNT];
            for (int i = 0; i < Calendar.FIELD_COUNT; i++)
	            m_dateFields[i] = true;
        }
        ValueHelper.assign(val, m_calendar, m_dateFields);
    }

    public Object get(Value.Type valtype) {
        if (valtype != type)
	        throw new Value.Exception("expected to return object of type " + type);
	    // Returns the held Calendar itself, so changes by the caller show up in this holder.
	    return m_calendar;
    }

    public boolean getBoolean() {
	    // Any date/time counts as true.
	    return true;
    }

    public double getDouble() {
	    return (double) m_calendar.getTimeInMillis();
    }

    public int getInteger() {
	    // The long is truncated to its low 32 bits, so 4294967301 ms gives 5.
	    // The cast keeps only the low 32 bits of the epoch-millisecond count.
	    return (int) m_calendar.getTimeInMillis();
    }

    public String getString() {
	    return getString(null);
    }

    public String getString(Locale locale) {
	    return ValueHelper.formatDateTime(m_calendar, locale);
    }

    public String toString() {
	    return getString();
    }

    public Value getValue() {
	    return new Value(m_calendar);
    }

    com.evlalia.swigjava.Value createSwigObj() {
	    // A new native instance on every call.
	    DateTimeValue swigValue = swigjava.newInstanceDateTimeValue();
        ValueHelper.assign(m_calendar, swigValue, m_dateFields);
	    return swigValue;
    }

    void destroySwigObj(com.evlalia.swigjava.Value value) {
	    swigjava.deleteInstanceDateTimeValue((DateTimeValue)value);
    }

    public Value.Type getArrayValueType() {
	    return Value.Type.DateTimeArray;
    }

    public boolean canAppendToArrayValue(Value value) {
	return (value.getType().equals(Value.Type.DateTime) ||
		value.getType().equals(Value.Type.DateTimeArray));
    }

    public Object clone() {
        // The flags are recomputed from the copy's isSet(), not taken from m_dateFields.
        return new DateTimeHolder((Calendar) m_calendar.clone());
    }

    /*
     * that code may be fragile - i.e., Comparison of date with date/time may not be comparable
     */
    public int compareTo(ValueHolder o) {
	if (o == null) {
	    throw new NullPointerException("Cannot compare with null ValueHolder");
	}
	// Holders of other types order by their Value.Type; same-type holders order by the calendar
	// instant.
	if (!o.getType().equals(getType())) {
	    return getType().compareTo(o.getType());
	}
    
	// meaningful comparison
    return m_calendar.compareTo((Calendar)((DateTimeHolder)o).get());
    }
    
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((m_calendar == null) ? 0 : m_calendar.hashCode());
        result = prime * result + Arrays.hashCode(m_dateFields);
        return result;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        DateTimeHolder other = (DateTimeHolder) obj;
        if (m_calendar == null) {
            if (other.m_calendar != null)
                return false;
        } else if (!m_calendar.equals(other.m_calendar))
            return false;
        // Two holders with the same instant but different field flags are unequal.
        if (!Arrays.equals(m_dateFields, other.m_dateFields))
            return false;
        return true;
    } 
}
