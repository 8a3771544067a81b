package com.evlalia.pilot;

import com.evlalia.swigjava.DateTimeValue;
import com.evlalia.swigjava.ValueArrayValue;
import com.evlalia.swigjava.swigjava;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * will obtain a DateTimeValue[] in java, should be able to store this as a Calendar[]
 * @see ArrayHolder
 */
class DateTimeArrayHolder extends ArrayHolder {
    /**
     * Parallel to dateFields: row i of the flags describes calendar i, and every constructor gives
     * both arrays the same length.
     */
    Calendar[] m_calendar;
    // store which fields are set, one flag per Calendar field
    private boolean dateFields[][] = null;

    private DateTimeArrayHolder() {
	type = Value.Type.DateTimeArray;
    }

    public DateTimeArrayHolder(Calendar[] cal) {
	type = Value.Type.DateTimeArray;
	m_calendar = cal;
	if (dateFields==null) { this.dateFields=new boolean[cal.length][17]; }
	for (int i=0; i<cal.length;i++) {
	    for(int j=0; j<17; j++) {
		// The array is kept as given, not copied, but its set-flags are read once here. Fields set
		// on these calendars later are not reflected in the flags.
		this.dateFields[i][j] = cal[i].isSet(j);
	    }
	}
    }

    DateTimeArrayHolder(ValueArrayValue val) {
	this();
	// loop through list
	int size=val.getSize();
	m_calendar = new Calendar[size];
	dateFields=new boolean[size][17];
	for (int i=0; i<size; i++) {
	    DateTimeValue dtVal = swigjava.static_cast_DateTimeValue(val.getIthValue(i));
	    // create new calendar object
	    m_calendar[i] = Calendar.getInstance();
	    for(int j=0; j<17; j++) {
		// Every flag starts false, so only the fields that assign marks count as set.
		dateFields[i][j] = false;
	    }
	    ValueHelper.assign(dtVal, m_calendar[i], dateFields[i]);
	}
    }

    public DateTimeArrayHolder(DateTimeValue[] array) {
	this();
	m_calendar = new Calendar[array.length];
	dateFields = new boolean[array.length][17];
	for (int i = 0; i < array.length; i ++) {
	    m_calendar[i] = Calendar.getInstance();
	    for (int j=0; j<17; j++) {
		dateFields[i][j] = false;
	    }
	    ValueHelper.assign(array[i], m_calendar[i], dateFields[i]);
	}
    }

    com.evlalia.swigjava.Value createSwigObj() {
	ValueArrayValue ova = swigjava.newInstanceValueArrayValue();
	// loop through calendars
	for (int i=0; i<m_calendar.length; i++) {
	    DateTimeValue t = swigjava.newInstanceDateTimeValue();
	    // Each element is rebuilt with its own flag row, so the two arrays must stay
	    // index-aligned.
	    ValueHelper.assign(m_calendar[i], t, dateFields[i]);
	    ova.appendValue(t);
	}
	return ova;
    }
    
    void destroySwigObj(com.evlalia.swigjava.Value v) {
	swigjava.deleteInstanceValueArrayValue((ValueArrayValue)v);
    }
    
    public Object get(Value.Type valtype) {
	if (valtype != type)
	    throw new Value.Exception("expected to return object of type " + type);
	return m_calendar;
    }    

    public boolean getIthBoolean(int index) {
	// This is true for any non-null entry in range. The date itself is not inspected.
	if (index < getSize() && m_calendar[index] != null) { return true; }
	else { return false; }
    }
    
    public double getIthDouble(int index) {
	return (double)m_calendar[index].getTimeInMillis();
    }
    
    public int getIthInteger(int index) {
	// The cast keeps only the low 32 bits of the millisecond count, so 4294967301 becomes 5.
	return (int)(m_calendar[index].getTimeInMillis());
    }
    
    public String getIthString(int index) {
	return DateFormat.getInstance().format(m_calendar[index].getTime());
    }

    public int getSize() {
        return m_calendar.length;
    }
}
