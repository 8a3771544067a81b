package com.evlalia.pilot;

import com.evlalia.swigjava.DateTimeValue;
import com.evlalia.swigjava.swigjava;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * will obtain a DateTimeValue in java, should be able to store this as a Calendar
 * @see ValueHolder
 */
class DateTimeHolder extends ValueHolder {
    private Calendar mCalendar = null;
    // store which fields are set, one flag per Calendar field
    private boolean dateFields[] = null;	
    /**
     * With no source, this holds the current time and marks all 17 fields (Calendar.FIELD_COUNT)
     * as set.
     */
    public DateTimeHolder() {
	type = Value.Type.DateTime;
	if (mCalendar==null) { 
	    mCalendar = Calendar.getInstance();
	    this.dateFields=new boolean[17];
	    for (int i=0; i<17; i++) {
		dateFields[i] = true;		
	    }
	}
    }
    
    public DateTimeHolder(Calendar cal) {
	type = Value.Type.DateTime;
	mCalendar=cal;
	if (this.dateFields==null) { this.dateFields=new boolean[17]; }
	for (int i=0; i<17; i++) {
	    // The calendar is kept, not copied, but its set-flags are taken once, here.
	    dateFields[i] = cal.isSet(i);
	}	
    }

    public DateTimeHolder(DateTimeValue val) {
	type = Value.Type.DateTime;
	if (mCalendar==null) { 
	    mCalendar = Calendar.getInstance();
	    dateFields=new boolean[17];
	    for (int i=0; i<17; i++) {
		// The flags start false, so assign decides which fields the incoming value sets.
		dateFields[i] = false;
	    }
	}
	ValueHelper.assign(val, mCalendar, dateFields);
    }
    
    public Object get(Value.Type valtype) {
	if (valtype != type)
	    throw new Value.Exception("expected to return object of type " + type);
	return mCalendar;
    }

    public boolean getBoolean() {
	// Any date-time counts as true.
	return true;
    }
    
    public double getDouble() {
	return (double)mCalendar.getTimeInMillis();
    }    
    
    public int getInteger() {
	// The long is truncated to its low 32 bits, so 4294967301 ms gives 5.
	return (int)(mCalendar.getTimeInMillis());
    }
    
    public String getString() {
        return DateFormat.getInstance().format(mCalendar.getTime());
    }

    public String toString() {
	return getString();
    }
    
    com.evlalia.swigjava.Value createSwigObj() {
	DateTimeValue t = swigjava.newInstanceDateTimeValue();
	ValueHelper.assign(mCalendar, t, dateFields);
	
	return t;
    }
    
    void destroySwigObj(com.evlalia.swigjava.Value value) {
	swigjava.deleteInstanceDateTimeValue((DateTimeValue)value);
    }    
}
