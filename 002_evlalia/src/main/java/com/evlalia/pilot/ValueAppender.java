/*
 * Appends one value to another and widens the result's element type as far as needed so that no
 * item is dropped. appendValue deals with the empty, Null and null-array cases first. It then
 * coerces the current value toward the appended one. Next it turns a single value into a
 * one-element array holder, or copies an existing array holder, and finally appends. Where no
 * typed array fits, a generic value array is the fallback. The current value's own holder is never
 * appended to: the result always gets a new or cloned holder.
 */
package com.evlalia.pilot;

import com.evlalia.swigjava.ArrayValue;
import com.evlalia.swigjava.StringArrayValue;
import com.evlalia.swigjava.StringValue;

import java.util.Calendar;

class ValueAppender {
	
	/**
	 * Creates a new value by appending valueToAppend to currentValue if possible and converting to a new type 
	 * if needed (no values are lost).
	 * @param currentValue the value to append valueToAppend to
	 * @param valueToAppend the value to append
	 * @return the resulting value after appending valueToAppend to currentValue
	 */
	public static Value appendValue(Value currentValue, Value valueToAppend) {
		Value.Type valueToAppendType = valueToAppend.getType();
		// An empty non-Null value adds nothing, so a copy of the current value is returned. A Null
		// value to append is not skipped here, so it still goes on to be appended.
		if (valueToAppend.getSize() == 0 && valueToAppendType != Value.Type.Null)
            return (Value)currentValue.clone();
		
        Value.Type currentValueType = currentValue.getType();
        // Appending to Null gives a copy of the appended value itself, not an array holding it.
        if (currentValueType.equals(Value.Type.Null))
            return (Value)valueToAppend.clone();
        
        // A null array keeps its null slots in front of whatever is appended; see
        // appendNullArrayValue.
        if (currentValueType.equals(Value.Type.NullArray)) {
            return appendNullArrayValue(currentValue, valueToAppend);
        }
        
        //coerce as much as possible
        if (valueToAppendType.equals(Value.Type.String))
            currentValue = handleAppendingNonNumericStringsToNumericValues(currentValue, valueToAppend);
        else if ((valueToAppendType.equals(Value.Type.Double) || valueToAppendType.equals(Value.Type.DoubleArray)) && 
                 (currentValueType.equals(Value.Type.Integer) ||
                  currentValueType.equals(Value.Type.IntegerArray)))
            currentValue = new Value(new DoubleArrayHolder(currentValue.getDoubleArray()));
        
        ArrayHolder valueArray = null;
        // Coercion above may already have replaced currentValue with an array holder, so this
        // check is made on the replaced value and that case takes the array path.
        if (!Value.Type.isArray(currentValue)) {            
        	valueArray = convertNonArrayValueToItsArrayValue(currentValue, valueToAppend);
        }
        else {
        	// When the current holder accepts the value, a copy of it is appended to, so
        	// currentValue is left as it was.
        	valueArray = getArrayValueHolderFromArrayValue(currentValue, valueToAppend);
        }
        
        valueArray.appendValue(valueToAppend);
        currentValue = new Value(valueArray);
        
        return currentValue;
	}

	/**
	 * Builds the result for a null array of n items: a holder of n slots that the appended value
	 * is then added after.
	 */
	private static Value appendNullArrayValue(Value currentValue,
			Value valueToAppend) {
		Value.Type valueToAppendType = valueToAppend.getType();
		Value resultValue = null;
		if (valueToAppendType.equals(Value.Type.ValueArray)) {
			// Appending a value array gives a generic value array starting with n null slots.
			resultValue = new Value(new ValueArrayHolder(new Object[currentValue.getSize()]));
		}
		else
		{
			// Otherwise the holder has the appended value's array type and is created with the
			// null array's length before the append.
			resultValue = new Value(ArrayHolder.createArrayHolder(valueToAppend.getValueHolder().getArrayValueType(), currentValue.getSize())); 
		}
		((ArrayHolder)resultValue.getValueHolder()).appendValue(valueToAppend);
		return resultValue;
	}
	
	
	/**
	 * An integer current value followed by a string that parses as a double but not as an int
	 * is widened here. For example, current 3 with "2.5" appended gives a double array [3.0].
	 * An integer or double current value followed by a string that is empty or not a number of
	 * its kind becomes a value array.
	 */
	private static Value handleAppendingNonNumericStringsToNumericValues(Value currentValue, Value valueToAppend) {
		Value.Type currentValueType = currentValue.getType();
		String str = valueToAppend.getString();
		// This is the first case: the string is a double but not an integer, as with "2.5". A
		// string like "1.0" matches the integer pattern, so it leaves an integer current value
		// unchanged here.
		if ((currentValueType.equals(Value.Type.Integer) || currentValueType.equals(Value.Type.IntegerArray)) &&
			str != null && !ValueHelper.canCoerceToInteger(str) && ValueHelper.canCoerceToDouble(str)) {
			// The integers are copied one by one into an empty double array.
			DoubleArrayHolder arrayHolder = new DoubleArrayHolder(new double[0]);
			for (int i = 0; i < currentValue.getSize(); i++) 
				arrayHolder.appendValue(new Value(currentValue.getIthInteger(i)));
			currentValue = new Value(arrayHolder);
		}
		else if (((currentValueType.equals(Value.Type.Integer) || currentValueType.equals(Value.Type.IntegerArray)) &&
				(str == null || str.length() == 0 || !ValueHelper.canCoerceToInteger(str))) ||
					((currentValueType.equals(Value.Type.Double) || currentValueType.equals(Value.Type.DoubleArray)) &&
					(str == null || str.length() == 0 || !ValueHelper.canCoerceToDouble(str)))) {
			ValueArrayHolder arrayHolder = new ValueArrayHolder(new Object[0]);
			// Array types are unpacked element by element so each number becomes its own entry,
			// while a single value is appended whole.
			if (currentValue.getType().equals(Value.Type.IntegerArray)) {
				for (int i = 0; i < currentValue.getSize(); i++) 
					arrayHolder.appendValue(new Value(currentValue.getIthInteger(i)));
			}
			else if (currentValue.getType().equals(Value.Type.DoubleArray)) {
				for (int i = 0; i < currentValue.getSize(); i++) 
					arrayHolder.appendValue(new Value(currentValue.getIthDouble(i)));
			}
			else
				arrayHolder.appendValue(currentValue);
			
			currentValue = new Value(arrayHolder);
		}		
		// Other current types, and strings the numbers accept, come back unchanged.
		return currentValue;
	}

	/**
	 * Creates an empty holder of the current value's array type when that type can take the
	 * appended value, or a wider one otherwise. The holder is then seeded with the current single
	 * value.
	 */
	private static ArrayHolder convertNonArrayValueToItsArrayValue(Value currentValue, Value valueToAppend) {
		ArrayHolder valueArray = null;
        //use at least a value array if we aren't appending to the same type
        Value.Type arrayValueType = currentValue.getValueHolder().getArrayValueType();
        switch (arrayValueType) {
            case IntegerArray:
                // Integers try their own array first, then a double array, then a generic value
                // array.
                if (currentValue.canAppendToArrayValue(valueToAppend))
                    valueArray = new IntegerArrayHolder(new int[0]);
                else if (DoubleHolder.canAppendToDoubleArrayValue(valueToAppend))
                    valueArray = new DoubleArrayHolder(new double[0]);
                else
                    valueArray = new ValueArrayHolder(new Object[0]);
                valueArray.appendValue(new Value(currentValue.getInteger()));
                break;
            case DoubleArray:
                if (currentValue.canAppendToArrayValue(valueToAppend))
                    valueArray = new DoubleArrayHolder(new double[0]);
                else
                    valueArray = new ValueArrayHolder(new Object[0]);
                valueArray.appendValue(new Value(currentValue.getDouble()));
                break;
            case BooleanArray:
                if (currentValue.canAppendToArrayValue(valueToAppend))
                    valueArray = new BooleanArrayHolder(new boolean[0]);
                else
                    valueArray = new ValueArrayHolder(new Object[0]);
                valueArray.appendValue(new Value(currentValue.getBoolean()));
                break;
            case ByteArray:
                // Bytes widen through integer and then double before falling back to a value
                // array.
                if (currentValue.canAppendToArrayValue(valueToAppend))
                    valueArray = new ByteArrayHolder(new byte[0]);
                else if (IntegerHolder.canAppendToIntegerArrayValue(valueToAppend))
                    valueArray = new IntegerArrayHolder(new int[0]);
                else if (DoubleHolder.canAppendToDoubleArrayValue(valueToAppend))
                    valueArray = new DoubleArrayHolder(new double[0]);
                else
                    valueArray = new ValueArrayHolder(new Object[0]);                    
                valueArray.appendValue(new Value(((Byte)currentValue.get(Value.Type.Byte)).byteValue()));
                break;
            case StringArray:
                if (currentValue.canAppendToArrayValue(valueToAppend))
                    valueArray = new StringArrayHolder(new String[0], StringArrayValue.class);
                else
                    valueArray = new ValueArrayHolder(new Object[0]);
                Value v;
                // A null string is kept as a string-typed holder with null content.
                if (currentValue.getString() == null)
                    v = new Value(new StringHolder(null, StringValue.class));
                else
                    v = new Value(currentValue.getString());
                valueArray.appendValue(v);
                break;
            case DateTimeArray:
                if (currentValue.canAppendToArrayValue(valueToAppend))
                    valueArray = new DateTimeArrayHolder(new Calendar[0]);
                else
                    valueArray = new ValueArrayHolder(new Object[0]);
                Calendar c = (Calendar)currentValue.get(Value.Type.DateTime);
                // The calendar is cloned, so the result does not share a mutable Calendar with
                // currentValue.
                valueArray.appendValue(new Value((Calendar)c.clone()));
                break;
            case NullArray:
                // The single slot created here already stands for the current null, which is why
                // nothing is appended in this case.
                if (currentValue.canAppendToArrayValue(valueToAppend))
                    valueArray = new NullArrayHolder(1);
                else
                    valueArray = new ValueArrayHolder(new Object[1]);
                //nothing to append
                break;
            case NativeArray:
                // A native array is not merged item by item: it becomes one converted element of a
                // value array.
                ArrayValue arrayNative = (ArrayValue)currentValue.get(Value.Type.NativeArray);
                valueArray = new ValueArrayHolder(new Object[0]);
                valueArray.appendValue(new Value(Value.createValueHolderForObject(Value.createObjectFromSwigObj(arrayNative))));
                break;
            case ValueArray:
                valueArray = new ValueArrayHolder(new Object[0]);
                // A copy is appended so the result does not share currentValue.
                valueArray.appendValue((Value)currentValue.clone());
                break;
            default:
                break;
			}
		return valueArray;
	}

	private static ArrayHolder getArrayValueHolderFromArrayValue(Value currentValue, Value valueToAppend) {
		ArrayHolder valueArray = (ArrayHolder)currentValue.getValueHolder().clone();
		// If the holder rejects the value, every element is copied into a value array, which
		// accepts anything.
		if (!currentValue.canAppendValue(valueToAppend)) {
			valueArray = new ValueArrayHolder(new Object[0]);
			for (int i = 0; i < currentValue.getSize(); i++)
				valueArray.appendValue(currentValue.getIthValue(i));
		}
		return valueArray;
	}

}
