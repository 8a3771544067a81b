/*
 * Exposes a native date-time value field by field, with each getter and setter forwarding to a
 * native call that uses this level's pointer. Fields can be tested or marked undefined by an
 * integer code or by the nested DateTimeValueField enum. That enum's constants take their codes
 * from the native library when it loads. swigToEnum maps a code back to its constant through a map
 * built once from those codes.
 */
package com.evlalia.swigjava;

import java.util.HashMap;

public class DateTimeValue extends Value {
    private long swigCPtr;

    public DateTimeValue(long cPtr, boolean cMemoryOwn) {
        // The superclass gets the pointer upcast to Value, while swigCPtr keeps the date-time
        // object's own address for the calls below.
        super(swigjavaJNI.SWIGDateTimeValueUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    public static long getCPtr(DateTimeValue obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected DateTimeValue() {
        this(0, false);
    }

    public void delete() {
    }

    public void AdjustTimeZoneForDaylight(boolean pUpdateTime) {
        swigjavaJNI.DateTimeValue_AdjustTimeZoneForDaylight(swigCPtr, pUpdateTime);
    }

    public void setToLocalDateTime() {
        swigjavaJNI.DateTimeValue_setToLocalDateTime(swigCPtr);
    }

    public void setDayOfMonth(int dayOfMonth) {
        swigjavaJNI.DateTimeValue_setDayOfMonth(swigCPtr, dayOfMonth);
    }

    public int getDayOfMonth() {
        return swigjavaJNI.DateTimeValue_getDayOfMonth(swigCPtr);
    }

    public int getDayOfWeek() {
        return swigjavaJNI.DateTimeValue_getDayOfWeek(swigCPtr);
    }

    public int getDayOfYear() {
        return swigjavaJNI.DateTimeValue_getDayOfYear(swigCPtr);
    }

    /**
     * The int argument goes as its raw pointer, so a null wrapper sends 0.
     */
    public int getWeekOfYear(SWIGTYPE_p_int YearNumber) {
        return swigjavaJNI.DateTimeValue_getWeekOfYear(swigCPtr, SWIGTYPE_p_int.getCPtr(YearNumber));
    }

    /**
     * Both flags reach the native call unchanged, and getMonthText takes the same pair.
     */
    public String getDayOfWeekText(boolean localize, boolean abbrev) {
        return swigjavaJNI.DateTimeValue_getDayOfWeekText(swigCPtr, localize, abbrev);
    }

    public void setMonth(int month) {
        swigjavaJNI.DateTimeValue_setMonth(swigCPtr, month);
    }

    public int getMonth() {
        return swigjavaJNI.DateTimeValue_getMonth(swigCPtr);
    }

    public String getMonthText(boolean localize, boolean abbrev) {
        return swigjavaJNI.DateTimeValue_getMonthText(swigCPtr, localize, abbrev);
    }

    public void setYear(int year) {
        swigjavaJNI.DateTimeValue_setYear(swigCPtr, year);
    }

    public int getYear() {
        return swigjavaJNI.DateTimeValue_getYear(swigCPtr);
    }

    public void setHour(int hour) {
        swigjavaJNI.DateTimeValue_setHour(swigCPtr, hour);
    }

    public int getHour() {
        return swigjavaJNI.DateTimeValue_getHour(swigCPtr);
    }

    public void setMinute(int minute) {
        swigjavaJNI.DateTimeValue_setMinute(swigCPtr, minute);
    }

    public int getMinute() {
        return swigjavaJNI.DateTimeValue_getMinute(swigCPtr);
    }

    public void setSecond(int second) {
        swigjavaJNI.DateTimeValue_setSecond(swigCPtr, second);
    }

    public int getSecond() {
        return swigjavaJNI.DateTimeValue_getSecond(swigCPtr);
    }

    public void setMilliseconds(int ms) {
        swigjavaJNI.DateTimeValue_setMilliseconds(swigCPtr, ms);
    }

    public int getMilliseconds() {
        return swigjavaJNI.DateTimeValue_getMilliseconds(swigCPtr);
    }

    public void setTimeZone(String timeZone, boolean updateHours) {
        swigjavaJNI.DateTimeValue_setTimeZone(swigCPtr, timeZone, updateHours);
    }

    public String getTimeZone() {
        return swigjavaJNI.DateTimeValue_getTimeZone(swigCPtr);
    }

    /**
     * Takes a raw field code such as MONTH.swigValue(). An ordinal gives the same field only if it
     * happens to equal that code.
     */
    public boolean isFieldDefined(int fieldIndex) {
        return swigjavaJNI.DateTimeValue_isFieldDefined__SWIG_0(swigCPtr, fieldIndex);
    }

    /**
     * Uses the same codes as isFieldDefined(int).
     */
    public void setFieldUndefined(int fieldIndex) {
        swigjavaJNI.DateTimeValue_setFieldUndefined__SWIG_0(swigCPtr, fieldIndex);
    }

    /**
     * Same as the int overload, but takes the enum and passes its native value rather than its
     * ordinal.
     * Sends the constant's native code. A null field throws NullPointerException before any native
     * call.
     */
    public boolean isFieldDefined(DateTimeValueField field) {
        return swigjavaJNI.DateTimeValue_isFieldDefined__SWIG_1(swigCPtr, field.swigValue());
    }

    public void setFieldUndefined(DateTimeValueField field) {
        swigjavaJNI.DateTimeValue_setFieldUndefined__SWIG_1(swigCPtr, field.swigValue());
    }

    /**
     * Each constant's code comes from a native getter while the enum class initialises, so the
     * native library must already be loaded before any constant is touched.
     */
    public enum DateTimeValueField {
        YEAR(swigjavaJNI.get_DateTimeValue_YEAR()),
        MONTH(swigjavaJNI.get_DateTimeValue_MONTH()),
        DAY(swigjavaJNI.get_DateTimeValue_DAY()),
        HOUR(swigjavaJNI.get_DateTimeValue_HOUR()),
        MINUTE(swigjavaJNI.get_DateTimeValue_MINUTE()),
        SECOND(swigjavaJNI.get_DateTimeValue_SECOND()),
        MILLISECOND(swigjavaJNI.get_DateTimeValue_MILLISECOND());

        /**
         * Maps each native code to its constant, for swigToEnum.
         */
        private static final HashMap<Integer, DateTimeValueField> hash;

        static {
            DateTimeValueField[] fields = values();
            // The capacity is twice the constant count, 14 for the seven constants here, so the
            // seven puts stay under the default 0.75 load factor without a rehash. If two
            // constants share a code, the later put wins.
            hash = new HashMap<Integer, DateTimeValueField>(fields.length * 2);
            for (DateTimeValueField field : fields)
                hash.put(field.swigValue(), field);
        }

        public final int swigValue() {
            return swigValue;
        }

        /**
         * An unknown value throws instead of returning null.
         * Codes not in the map throw IllegalArgumentException.
         */
        public static DateTimeValueField swigToEnum(int swigValue) {
            DateTimeValueField field = hash.get(swigValue);
            if (field == null)
                throw new IllegalArgumentException("No enum " + DateTimeValueField.class + " with value " + swigValue);
            return field;
        }

        /**
         * A constant declared without an argument would take the running counter, one more than
         * the previous constant's code: after a code of 5 it gets 6.
         */
        private DateTimeValueField() {
            this.swigValue = SwigNext.next++;
        }

        /**
         * Records the next code, so a following argumentless constant continues from here.
         */
        private DateTimeValueField(int swigValue) {
            this.swigValue = swigValue;
            SwigNext.next = swigValue + 1;
        }

        private final int swigValue;

        /**
         * The counter lives outside the enum because an enum constructor may not read the enum's
         * own non-constant static fields.
         */
        private static class SwigNext {
            private static int next = 0;
        }
    }

}
