package com.evlalia.pilot;

import com.evlalia.swigjava.DateTimeValue;
import com.evlalia.swigjava.ValueArrayValue;
import com.evlalia.swigjava.swigjava;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Locale;

/**
 * will obtain a DateTimeValue[] in java, should be able to store this as a Calendar[]
 * @see ArrayHolder
 */
class DateTimeArrayHolder extends ArrayHolder
{
    /**
     * Parallel to dateFields: row i of the flags describes calendar i, and every constructor gives
     * both arrays the same length.
     * Stored as given, not copied. Entries may be null.
     */
    Calendar[] m_calendar;
    /**
     * Parallel to m_calendar: dateFields[i][j] records whether Calendar field j was set for
     * element i, so partly set dates keep their shape when sent back natively.
     */
    // store which fields are set, one flag per Calendar field
    private boolean[][] dateFields=null;
    private DateTimeArrayHolder()
    {
    	super();
    	type = Value.Type.DateTimeArray;
    }
    
    public DateTimeArrayHolder(Calendar[] cal)
    {
    	type = Value.Type.DateTimeArray;
    	m_calendar = cal;
        // A null calendar leaves its whole row false.
        dateFields = new boolean[cal.length][Calendar.FIELD_COUNT];
        for(int i=0;i<cal.length; i++) {
        	for (int j=0;j<Calendar.FIELD_COUNT; j++) {
        		// The array is kept as given, not copied, but its set-flags are read once here. Fields set
        		// on these calendars later are not reflected in the flags.
        		if (cal[i] != null)
        			dateFields[i][j] = cal[i].isSet(j);
        	}
        }
    }
    
    DateTimeArrayHolder(ValueArrayValue val)
    {
    	this();
    	// loop through list
    	int size = val.getSize();
    	m_calendar = new Calendar[size];
        dateFields = new boolean[size][Calendar.FIELD_COUNT];
    	
    	for(int i=0;i<size;i++)
    	{
    		DateTimeValue dtVal = swigjava.static_cast_DateTimeValue(val.getIthValue(i));
    		// create new calendar object
    		m_calendar[i] = Calendar.getInstance();
            for (int j=0;j<Calendar.FIELD_COUNT; j++) {
            	// Every flag starts true; assign clears those of the fields left undefined.
            	dateFields[i][j] = true;
            } 
            // assign fills both the calendar and its row of set-field flags.
            ValueHelper.assign(dtVal,m_calendar[i], dateFields[i]);
    	}
    }

    public DateTimeArrayHolder(DateTimeValue[] array)
    {
    	this();
    	m_calendar = new Calendar[array.length];
        dateFields = new boolean[array.length][Calendar.FIELD_COUNT];
        
        for(int i=0;i<array.length;i++) {
        	m_calendar[i] = Calendar.getInstance();
            for (int j=0;j<Calendar.FIELD_COUNT; j++) {
            	dateFields[i][j] = true;
            }
            ValueHelper.assign(array[i], m_calendar[i], dateFields[i]);
        }
    }
    
    @Override 
    com.evlalia.swigjava.Value createSwigObj()
    {
    	ValueArrayValue swigArray = swigjava.newInstanceValueArrayValue();
    	// loop through calendars
    	for(int i=0;i<m_calendar.length; i++) {
    		DateTimeValue swigValue = swigjava.newInstanceDateTimeValue();
    		// Each element is rebuilt with its own flag row, so the two arrays must stay
    		// index-aligned.
    		// A null element is still appended, as an unassigned DateTimeValue, so positions stay
    		// aligned.
    		if (m_calendar[i] != null)
    		ValueHelper.assign(m_calendar[i],swigValue, dateFields[i]);
    		swigArray.appendValue(swigValue);
    		swigValue.deleteInstance();
    	}
    	return swigArray;
    }

    @Override
    void destroySwigObj(com.evlalia.swigjava.Value v) {
    	swigjava.deleteInstanceValueArrayValue((ValueArrayValue)v);
    }
    
    @Override 
    public Object get(Value.Type valtype)
    {
        if (valtype != type)
        {
            throw new Value.Exception("expected to return object of type " + type);
        }
        // Returns the internal array itself.
        return m_calendar;
    }
    
    @Override
    public boolean getIthBoolean(int index)
    {
    	// This is true for any non-null entry in range. The date itself is not inspected.
    	// An index at or past the size gives false, but a negative index still throws.
    	if (index<getSize() && m_calendar[index] != null) {
    		return true;
    	}
    	return false;
    }
    
    @Override
    public double getIthDouble(int index)
    {
    	if (m_calendar[index] != null)
    		return m_calendar[index].getTimeInMillis();
    	else
    		return 0;
    }
    
    @Override
    public int getIthInteger(int index)
    {
    	// The cast keeps only the low 32 bits of the millisecond count, so 4294967301 becomes 5.
    	// Only the low 32 bits of the millisecond time are kept: 1,000,000,000,000 ms becomes
    	// -727,379,968.
    	if (m_calendar[index] != null)
    		return (int)m_calendar[index].getTimeInMillis();
    	else 
    		return 0;
    }
    
    @Override
    public String getIthString(int index)
    {
        return getIthString(index, null);
    }
    
    @Override
    public String getIthString(int index, Locale locale)
    {
    	if (m_calendar[index] != null) 
    		return ValueHelper.formatDateTime(m_calendar[index], locale);
    	return "";
    }
    
    @Override
    public Value getIthValue(int index)
    {
    	if (m_calendar[index] != null)
    		return new Value(m_calendar[index]);
    	else
    		return new Value();
    }
    
    @Override
    public int getSize()
    {
        return m_calendar.length;
    }
    
    @Override
    public int compareTo(ValueHolder o)
    {
        if(o == null)
        {
            throw new NullPointerException("Cannot compare with null ValueHolder");
        }
        if(!o.getType().equals(getType()))
        {
            return getType().compareTo(o.getType());
        }
        
        // Among same-typed holders, the shorter array sorts first.
        if(getSize() != o.getSize())
        {
            return Integer.valueOf(getSize()).compareTo(Integer.valueOf(o.getSize()));
        }
        
        for(int i = 0; i < getSize(); i++)
        {
            // Elements compare by time instant. The first differing element decides.
            // A null element sorts before any date.
            int c= Comparator.nullsFirst(Comparator.<Calendar>naturalOrder()).compare(m_calendar[i], ((Calendar[]) ((DateTimeArrayHolder)o).get(Value.Type.DateTimeArray))[i]);
            if (c!=0) return c;
        }
        
        return 0;
    }
    
    @Override
    public Object clone() {
        if (m_calendar != null) {
            // Shares the Calendar objects, and keeps this holder's flags rather than the ones the
            // constructor reads from isSet, so partly set dates keep their shape. Flag rows are
            // never changed once filled, so the rows are shared too.
            DateTimeArrayHolder copy = new DateTimeArrayHolder(Arrays.copyOf(m_calendar,
                    m_calendar.length));
            copy.dateFields = dateFields.clone();
            return copy;
        }
        return new DateTimeArrayHolder(new Calendar[0]);
    }
    
    @Override
    public void appendValue(Value value) {
        // Both arrays grow by the value's size, and the new slots start as null. A Null entry
        // leaves both its calendar and its flag row null.
        m_calendar = Arrays.copyOf(m_calendar, m_calendar.length + value.getSize());
        dateFields = Arrays.copyOf(dateFields, dateFields.length + value.getSize());
        for(int i = m_calendar.length - value.getSize(), j = 0; i < m_calendar.length; i++, j++) {
            if(!value.getIthValue(j).getType().equals(Value.Type.Null)) {
                m_calendar[i] = (Calendar) value.getIthValue(j).get(Value.Type.DateTime);
                for (int k=0;k<Calendar.FIELD_COUNT; k++) {
                	if (dateFields[i] == null) {
                		dateFields[i] = new boolean[Calendar.FIELD_COUNT];
                	}
                	dateFields[i][k] = m_calendar[i].isSet(k);
                }
            }
        }
    }

    @Override
    public boolean canAppendValue(Value value) {
        return value.getType().equals(Value.Type.DateTime)|| value.getType().equals(Value.Type.DateTimeArray); 
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Hash and equality include the flags, so equal instants with different set fields give
        // unequal holders.
        result = prime * result + Arrays.deepHashCode(dateFields);
        result = prime * result + Arrays.hashCode(m_calendar);
        return result;
    }

    @Override
    public boolean equals(Object obj){
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        DateTimeArrayHolder other = (DateTimeArrayHolder) obj;
        if (!Arrays.deepEquals(dateFields, other.dateFields))
            return false;
        if (!Arrays.equals(m_calendar, other.m_calendar))
            return false;
        return true;
    }
}
