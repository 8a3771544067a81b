package com.evlalia.pilot;

import com.evlalia.swigjava.ArrayValue;
import com.evlalia.swigjava.BitsetValue;
import com.evlalia.swigjava.BooleanArrayValue;
import com.evlalia.swigjava.BooleanValue;
import com.evlalia.swigjava.ByteArrayValue;
import com.evlalia.swigjava.ByteValue;
import com.evlalia.swigjava.DateTimeValue;
import com.evlalia.swigjava.DoubleArrayValue;
import com.evlalia.swigjava.DoubleValue;
import com.evlalia.swigjava.FlexArrayValue;
import com.evlalia.swigjava.FlexValue;
import com.evlalia.swigjava.HashTableValue;
import com.evlalia.swigjava.IntegerArrayValue;
import com.evlalia.swigjava.IntegerValue;
import com.evlalia.swigjava.NDimensionalValueArrayValue;
import com.evlalia.swigjava.NullArrayValue;
import com.evlalia.swigjava.NullValue;
import com.evlalia.swigjava.StringArrayValue;
import com.evlalia.swigjava.StringValue;
import com.evlalia.swigjava.ValueArrayValue;
import com.evlalia.swigjava.swigjava;

import java.math.BigInteger;
import java.util.BitSet;
import java.util.Calendar;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Value represents any of the data types available in squore including
 * numbers, strings, dates, booleans, bytes, arrays, hashtables,
 * binary data, and unknown (native) types.
 * 
 * Like all squore outputs. Value can represent both native Java types: Double,
 * String, Boolean, Array, etc. and native EvlaLia squore types.  The reason
 * for this is to allow a squore extension's output of data type
 * "Object" to output either a native java value or some other type defined
 * in the squore framework which doesn't exist in java, like a Molecule
 * for instance.
 * 
 * Every public constructor builds a Value through a static factory and then shares that Value's
 * holder through the private copy constructor.
 */
public final class Value implements Comparable<Value>, Cloneable {
  /**
   * Value.Type is an enum which represents the data type of an Value.
   * 
   */
  public static enum Type {
	/** NULL */
    Null, 
    /** an integer (java int) */
    Integer, 
    /** a boolean (java boolean) */
    Boolean, 
    /** a floating point number (java double) */
    Double,
    /** a string (java String) */
    String,
    /** a byte (java byte) */
    Byte,
    /** date and time */
    DateTime,
    /** a bitset */
    Bitset,
    /** unknown type */
    Native, 
    /** having all the index entries of a ValueArray be "null"'; which is
     * sort of a "missing object"
     */
    NullArray, 
    /** an array of integers (int[] in java) */
    IntegerArray,
    /** an array of booleans (boolean[] in java) */
    BooleanArray,
    /** an array of doubles (double[] in java) */ 
    DoubleArray,
    /** an array of strings (String[] in java) */
    StringArray,
    /** a hashtable (Map<Object,Object> in java) */
    HashTable,
    /** an array of bytes (byte[] in java) */
    ByteArray,
    /** an array of DateTime objects (Calendar[] in java) */
    DateTimeArray,
    /** an array of Object types (can be anything others than primitives,
     * HashTables, and ByteArrays -- including nested arrays (Object[][]) in java)
     */
    ValueArray, 
    /** an array of Java primitives, but with 2 or more dimensions */
    NDimensionalArray,
    /** an array of unknown type */ 
    NativeArray;
    
    /**
     * HashTable counts as an array here, while NDimensionalArray and all scalar types do not.
     */
    private final static EnumSet<Type> arrayTypes = EnumSet.of(NullArray,IntegerArray,BooleanArray,DoubleArray,
      StringArray,ByteArray,ValueArray,DateTimeArray,HashTable,NativeArray);
    
    /**
     * determines whether a Value is an array.
     * @param value
     * @return true if the type of the value is an array, otherwise false
     */
    public static boolean isArray(Value value) {
      if (value==null) return false;
      // there is a semantic difference between an empty string array and a null value
      // null is not any kind of array
      return arrayTypes.contains(value.getType());
    }
    
  }

  private ValueHolder vh;
  /**
   * Keys are exact swig classes. FlexValue and FlexArrayValue map to String and StringArray, and
   * the base swig Value maps to Native. The map is filled once in the static block below and only
   * read afterwards.
   */
  // the map must be created before the static block fills it
  private static final HashMap<Class<? extends com.evlalia.swigjava.Value>,Type> valueholdermap=new HashMap<Class<? extends com.evlalia.swigjava.Value>,Type>();
  static {
    initValueHolderMap();
  }
  
  /**
   * Several SWIG classes share one Type: FlexValue maps to String and FlexArrayValue maps to
   * StringArray. No class maps to DateTimeArray.
   */
  private static void initValueHolderMap() {
    valueholdermap.put(NullValue.class,Type.Null);
    valueholdermap.put(IntegerValue.class,Type.Integer);
    valueholdermap.put(BooleanValue.class,Type.Boolean);
    valueholdermap.put(DoubleValue.class,Type.Double);
    valueholdermap.put(StringValue.class,Type.String);
    valueholdermap.put(FlexValue.class,Type.String);
    valueholdermap.put(DateTimeValue.class,Type.DateTime);
    valueholdermap.put(ByteValue.class,Type.Byte);
    valueholdermap.put(BitsetValue.class,Type.Bitset);
    valueholdermap.put(com.evlalia.swigjava.Value.class,Type.Native);
    valueholdermap.put(NullArrayValue.class,Type.NullArray);
    valueholdermap.put(IntegerArrayValue.class,Type.IntegerArray);
    valueholdermap.put(BooleanArrayValue.class,Type.BooleanArray);
    valueholdermap.put(DoubleArrayValue.class,Type.DoubleArray);
    valueholdermap.put(StringArrayValue.class,Type.StringArray);
    valueholdermap.put(HashTableValue.class,Type.HashTable);
    valueholdermap.put(ByteArrayValue.class,Type.ByteArray);
    valueholdermap.put(FlexArrayValue.class,Type.StringArray);
    valueholdermap.put(ValueArrayValue.class,Type.ValueArray);
    valueholdermap.put(NDimensionalValueArrayValue.class, Type.NDimensionalArray);
    valueholdermap.put(ArrayValue.class,Type.NativeArray);
  }
  
  /**
   * The holder is shared, not copied. A null Value, as returned by createValue for null arrays or
   * strings, becomes a Null value, so new Value((int[])null) is Null.
   */
  private Value(Value v) {
    if (v==null)
      vh=new NullHolder();
    else
      vh=v.vh;
  }
  
  // -------------------------------------------------------------------------
  // constructors
  /**
   * Creates a null Value
   * Holds a Null-typed value, not a null reference.
   */
  public Value() {
    this(Value.createValue());
  }
  
  /**
   * Create an integer Value
   * @param o
   */
  public Value(int o) {
    this(Value.createValue(o));
  }
  
  /**
   * Create a boolean Value
   * @param o
   */
  public Value(boolean o) {
    this(Value.createValue(o));
  }
  
  /**
   * Create a floating point number Value
   * @param o
   */
  public Value(double o) {
    this(Value.createValue(o));
  }
  
  /**
   * Create a string Value
   * @param o
   */
  public Value(String o) {
    // A null string yields a Null value, not an empty String value.
    this(Value.createValue(o,StringValue.class));
  }
  
  /**
   * Create a byte value
   * @param o
   */
  public Value(byte o) {
    this(Value.createValue(o));
  }
  
  /**
   * Create a bitset value
   * @param o
   */
  public Value(java.util.BitSet o) {
    this(Value.createValue(o));
  }

  /**
   * Create a Value[] array
   * @param o
   */
  public Value(Object[] o) {
    // An array holding only nulls, or nothing, becomes a NullArray rather than a ValueArray.
    this(Value.createValue(o));
  }
  
  /**
   * Create an int array Value
   * @param o
   */
  public Value(int[] o) {
    this(Value.createValue(o));
  }
  
  /**
   * Create a boolean array Value
   * @param o
   */
  public Value(boolean[] o) {
    this(Value.createValue(o));
  }
  
  /**
   * Create an double array Value
   * @param o
   */
  public Value(double[] o) {
    this(Value.createValue(o));
  }
  
  /**
   * Create a string array Value
   * @param o
   */
  public Value(String[] o) {
    // A null array yields a Null value.
    this(Value.createValue(o,StringArrayValue.class));
  }
  
  /**
   * Create a byte[] value
   * @param o
   */
  public Value(byte[] o) {
    this(Value.createValue(o));
  }
  
  /**
   * Create a Hashtable value
   * @param o
   */
  public Value(Map<Object,Object> o) {
    this(Value.createValue(o));
  }
  
  /**
   * Create a DateTime value
   * @param o
   */
  public Value(java.util.Calendar o) {
    this(Value.createValue(o));
  }

  /**
   * Create a DateTime array value
   * @param o
   */
  public Value(java.util.Calendar[] o) {
    this(Value.createValue(o));
  }

  /**
   * Create a 2d String array value
   * @param o
   */
  public Value(String[][] o) {
    this(Value.createValue(o));
  }
  /**
   * Create a 2d int array value
   * @param o
   */
  public Value(int[][] o) {
    this(Value.createValue(o));
  }
  /**
   * Create a 2d double array value
   * @param o
   */
  public Value(double[][] o) {
    this(Value.createValue(o));
  }
  
  /**
   * Create a 2d boolean array value
   * @param o
   */
  public Value(boolean[][] o) {
    this(Value.createValue(o));
  }
  
  /**
   * Create a 3d String array value
   * @param o
   */
  public Value(String[][][] o) {
    this(Value.createValue(o));
  }

  /**
   * Create a 3d int array value
   * @param o
   */
  public Value(int[][][] o) {
    this(Value.createValue(o));
  }

  /**
   * Create a 3d double array value
   * @param o
   */
  public Value(double[][][] o) {
    this(Value.createValue(o));
  }

  /**
   * Create a 3d boolean array value
   * @param o
   */
  public Value(boolean[][][] o) {
    this(Value.createValue(o));
  }

  /**
   * Converts an arbitrary object into the string or null form that classType asks for.
   * Non-string input is turned into text with toString.
   * classType must be one of the kinds handled by createValue(Object,Class), else Value.Exception.
   * A null o gives a Null value.
   */
  public Value(Object o,Class<? extends com.evlalia.swigjava.Value> classType) {
    this(Value.createValue(o,classType));
  }

  /**
   * Dispatches on the runtime type of o; null gives a Null value and an unsupported type throws
   * RuntimeException.
   */
  public Value(Object o) {
    this(Value.createValueHolderForObject(o));
  }
  
  static Value createValue(int i) {
    ValueHolder vh=new IntegerHolder(i);
    return new Value(vh);
  }
  
  static Value createValue(boolean b) {
    ValueHolder vh=new BooleanHolder(b);
    return new Value(vh);
  }

  static Value createValue(byte b) {
    ValueHolder vh=new ByteHolder(b);
    return new Value(vh);
  }

  static Value createValue(BitSet b) {
    ValueHolder vh=new BitsetHolder(b);
    return new Value(vh);
  }

  static Value createValue(Object o,Class<? extends com.evlalia.swigjava.Value> classType) {
    // Returning null here makes the Value constructors produce a Null value for null input.
    if (o==null)
    	return null;

    ValueHolder vh=null;
    final ValueHolder.ClassType type = ValueHolder.getClassType(classType);
    // A null ClassType skips the switch. So does a kind with no case. Either way vh stays null and
    // the check below throws Value.Exception.
    if (type != null) switch (type) {
	  case NULL_ARRAY_VALUE_CLASS:
		// Only the length of o is used; o must be an array or Array.getLength throws
		// IllegalArgumentException.
		vh = new NullArrayHolder(java.lang.reflect.Array.getLength(o));
		break;
      case NULL_VALUE_CLASS:
    	vh=new NullHolder();
    	break;
      case FLEX_ARRAY_VALUE_CLASS:
      case STRING_ARRAY_VALUE_CLASS:
        // need to convert o, which must be an Array, to a String[]
        {
          if (o instanceof String[])
            vh=new StringArrayHolder((String[])o,classType);
          else { // must be an array
            // Any other array is converted element by element with toString, e.g. int[]{1,2} gives
            // {"1","2"}. A null element throws NullPointerException.
            final int length = java.lang.reflect.Array.getLength(o);
            final String[] array = new String[length];
            for (int i = 0; i<length; ++i) {
              array[i] = java.lang.reflect.Array.get(o, i).toString();
            }
            vh=new StringArrayHolder(array,classType); 
          }
        }
        break;
      case HASH_TABLE_VALUE_CLASS:
		if (o instanceof java.util.Map)
			vh=new HashTableHolder((java.util.Map)o);
		else if (o instanceof HashTableValue)
			vh=new HashTableHolder((HashTableValue)o);
		else
			throw new RuntimeException("Expected a Map or a HashTableValue");
        break;
      case FLEX_VALUE_CLASS:
      case STRING_VALUE_CLASS:
      	if (o instanceof String){
      		vh=new StringHolder((String)o,classType);
      	}
      	else {
      		// Non-string objects are stored as their toString text.
      		// For example Integer 7 is stored as "7".
      		vh=new StringHolder(o.toString(),classType);
      	}
        break;
    }
    // An unknown class type, or a known one without a case here such as IntegerValue, ends in
    // Value.Exception.
    if (vh==null)
      throw new Exception("cannot create a value of type \""+classType.getName()+"\".");
    return new Value(vh);
  }

  static Value createValue(double d) {
    ValueHolder vh=new DoubleHolder(d);
    return new Value(vh);
  }

  static Value createValue(Map<Object, Object> map) {
    ValueHolder vh=new HashTableHolder(map);
    return new Value(vh);
  }

  static Value createValue(int[] ia) {
    if (ia==null)
      return null;
    ValueHolder vh=new IntegerArrayHolder(ia);
    return new Value(vh);
  }
  
  static Value createValue(boolean[] ba) {
    if (ba==null)
      return null;
    ValueHolder vh=new BooleanArrayHolder(ba);
    return new Value(vh);
  }
  
  static Value createValue(String[] sa,Class<? extends com.evlalia.swigjava.Value> type) {
    if (sa==null)
      return null;
    ValueHolder vh=new StringArrayHolder(sa,type);
    return new Value(vh);
  }

  static Value createValue(double[] da) {
    if (da==null)
      return null;
    ValueHolder vh=new DoubleArrayHolder(da);
    return new Value(vh);
  }

  static Value createValue(byte[] ba) {
    if (ba==null)
      return null;
    ValueHolder vh=new ByteArrayHolder(ba);
    return new Value(vh);
  }

  static Value createValue() {
    ValueHolder vh=new NullHolder();
    return new Value(vh);
  }

  static Value createValue(java.util.Calendar cal) {
    ValueHolder vh=new DateTimeHolder(cal);
    return new Value(vh);
  }

  static Value createValue(java.util.Calendar[] cal) {
    ValueHolder vh=new DateTimeArrayHolder(cal);
    return new Value(vh);
  }

  static Value createValue(Object[] objectArray) {
    return new Value(createNullArrayOrValueArrayHolder(objectArray));
  }

  static Value createValue(String[][] array2D) {
    final ValueHolder vh = new NDimensionalArrayHolder(array2D);
    return new Value(vh);
  }

  static Value createValue(int[][] array2D) {
    final ValueHolder vh = new NDimensionalArrayHolder(array2D);
    return new Value(vh);
  }

  static Value createValue(double[][] array2D) {
    final ValueHolder vh = new NDimensionalArrayHolder(array2D);
    return new Value(vh);
  }

  static Value createValue(boolean[][] array2D) {
    final ValueHolder vh = new NDimensionalArrayHolder(array2D);
    return new Value(vh);
  }

  static Value createValue(String[][][] array3D) {
    final ValueHolder vh = new NDimensionalArrayHolder(array3D);
    return new Value(vh);
  }

  static Value createValue(int[][][] array3D) {
    final ValueHolder vh = new NDimensionalArrayHolder(array3D);
    return new Value(vh);
  }

  static Value createValue(double[][][] array3D) {
    final ValueHolder vh = new NDimensionalArrayHolder(array3D);
    return new Value(vh);
  }

  static Value createValue(boolean[][][] array3D) {
    final ValueHolder vh = new NDimensionalArrayHolder(array3D);
    return new Value(vh);
  }

  static Value createValueFromObject(Object o) {
    final ValueHolder vh = createValueHolderForObject(o);
    return new Value(vh);
  }

  /**
   * If every element is null, the result is a NullArray of the same length; an empty array also
   * gives NullArray of size 0. For example, {null,null} becomes NullArray size 2, and {null,"a"}
   * becomes ValueArray.
   */
  static ValueHolder createNullArrayOrValueArrayHolder(Object[] objectArray) {
    boolean foundNonNull = false;
    final int size = objectArray.length;
    for (int i = 0; i < size; i++) {
      if (objectArray[i] != null) {
        foundNonNull = true;
        break;
      }
    }
    if (foundNonNull)
      return new ValueArrayHolder(objectArray);
    else
      return new NullArrayHolder(size);
  }

  /**
   * Order matters: Value[], String[], Calendar[] and the 2D and 3D String arrays are all Object[],
   * so they must be tested before the generic Object[] branch. ArrayValue must be tested before
   * com.evlalia.swigjava.Value because it is one of its subclasses. A null o fails every
   * instanceof test and reaches the null branch. Unlisted types such as Long or Float throw.
   */
  static ValueHolder createValueHolderForObject(Object o) {
    if (o instanceof String)
      return new StringHolder((String)o,StringValue.class);
    else if (o instanceof Double)
      return new DoubleHolder(((Double)o).doubleValue());
    else if (o instanceof Integer)
      return new IntegerHolder(((Integer)o).intValue());
    else if (o instanceof Boolean)
      return new BooleanHolder(((Boolean)o).booleanValue());
    else if (o instanceof Byte)
      return new ByteHolder(((Byte)o).byteValue());
    else if (o instanceof Calendar)
      return new DateTimeHolder((Calendar)o);
    else if (o instanceof BitSet)
      return new BitsetHolder((BitSet)o);
    else if (o instanceof String[])
      return new StringArrayHolder((String[])o,StringArrayValue.class);
    else if (o instanceof double[])
      return new DoubleArrayHolder((double[])o);
    else if (o instanceof int[])
      return new IntegerArrayHolder((int[])o);
    else if (o instanceof boolean[])
      return new BooleanArrayHolder((boolean[])o);
    else if (o instanceof byte[])
      return new ByteArrayHolder((byte[])o);
    else if (o instanceof String[][])
      return new NDimensionalArrayHolder((String[][])o);
    else if (o instanceof double[][])
      return new NDimensionalArrayHolder((double[][])o);
    else if (o instanceof int[][])
      return new NDimensionalArrayHolder((int[][])o);
    else if (o instanceof boolean[][])
      return new NDimensionalArrayHolder((boolean[][])o);
    else if (o instanceof String[][][])
      return new NDimensionalArrayHolder((String[][][])o);
    else if (o instanceof double[][][])
      return new NDimensionalArrayHolder((double[][][])o);
    else if (o instanceof int[][][])
      return new NDimensionalArrayHolder((int[][][])o);
    else if (o instanceof boolean[][][])
      return new NDimensionalArrayHolder((boolean[][][])o);
    else if (o instanceof Calendar[])
      return new DateTimeArrayHolder((Calendar[])o);
    else if (o instanceof Map)
      return new HashTableHolder((Map)o);
    else if (o instanceof Value[])
      return new ValueArrayHolder((Value[])o);
    else if (o instanceof Object[])
      return createNullArrayOrValueArrayHolder((Object[])o);
    else if (o==null)
      return new NullHolder();
    else if (o instanceof ArrayValue)
      return new NativeArrayHolder((ArrayValue)o);
    else if (o instanceof com.evlalia.swigjava.Value)
      return new NativeHolder((com.evlalia.swigjava.Value)o);
    else if (o instanceof BigInteger) {
        // BigInteger is singled out only to put its decimal text in the message.
        throw new RuntimeException("Don't know how to create a ValueHolder for "+o.getClass()+". To string: "+o.toString());
    } else
      throw new RuntimeException("Don't know how to create a ValueHolder for "+o.getClass());
  }


  /**
   * Every Value keeps a non-null holder, so the delegating methods below make no null checks.
   * A null holder becomes a NullHolder, so vh is non-null after every constructor shown.
   */
  Value(ValueHolder vh) {
    if (vh==null)
      this.vh=new NullHolder();
    else
      this.vh=vh;
  }

  @SuppressWarnings("unchecked")
  static Value createValueFromSwigObj(com.evlalia.swigjava.Value value) {
	// A null swig object throws, whereas createSwigObj turns a null Value into a swig NullValue.
	if (value==null)
      throw new RuntimeException("swig value is null");
	// The lookup uses the exact runtime class, so a subclass not put in the map gets null and the
	// method returns null instead of a Value.
	final Type type = valueholdermap.get(value.getClass());
    if (type==null)
      return null;
    ValueHolder vh=null;
    switch (type) {
      case Integer:
        vh=new IntegerHolder((IntegerValue)value); 
        break;
      case Boolean:
        vh=new BooleanHolder((BooleanValue)value);
        break;
      case Double:
        vh=new DoubleHolder((DoubleValue)value); 
        break;
      // StringValue and FlexValue both map to String, and StringHolder accepts either.
      case String:
        vh=new StringHolder(value); 
        break;
      case IntegerArray:
        vh=new IntegerArrayHolder((IntegerArrayValue)value); 
        break;
      case BooleanArray:
        vh=new BooleanArrayHolder((BooleanArrayValue)value); 
        break;
      case DoubleArray:
        vh=new DoubleArrayHolder((DoubleArrayValue)value); 
        break;
      case StringArray:
        // StringArrayValue and FlexArrayValue both map here.
        vh=new StringArrayHolder((ArrayValue)value); 
        break;
      case HashTable:
        vh=new HashTableHolder((HashTableValue)value); 
        break;
      case ByteArray:
        vh=new ByteArrayHolder((ByteArrayValue)value);
        break;
      case Null:
        vh=new NullHolder((NullValue)value); 
        break;
      case DateTime:
        vh=new DateTimeHolder((DateTimeValue)value);
        break;
      case ValueArray:
        // A ValueArray whose items are all DateTime comes back as DateTimeArray. The map has no
        // DateTimeArray entry, so this is how that type is reached from a swig object here.
        final String itemTag = ((ValueArrayValue)value).getHomogeneousItemTag();
        if (itemTag != null && itemTag.equals("EvlaLia.value.DateTimeValue"))
          vh=new DateTimeArrayHolder((ValueArrayValue)value);
        else
          vh=new ValueArrayHolder((ValueArrayValue)value);
        break;
      case NullArray:
        vh=new NullArrayHolder((NullArrayValue)value);
        break;
      case NDimensionalArray:
        vh=new NDimensionalArrayHolder((NDimensionalValueArrayValue)value);
        break;
      case Byte:
        vh=new ByteHolder((ByteValue)value);
        break;
      case Bitset:
        vh=new BitsetHolder((BitsetValue)value);
        break;
      case Native:
        vh=new NativeHolder(value);
        break;
      case NativeArray:
        vh=new NativeArrayHolder((ArrayValue)value);
        break;
    }
    return new Value(vh);
  }

  /**
   * Returns the data associated with this <code>Value</code>.
   * 
   * @param valtype
   *            the essential domain type as represented by a
   *            <code>Type</code> object
   * @return the underlying data object corresponding to the supplied
   *         essential domain type
   * @throws Value.Exception
   *             if this object is of a different domain type than
   *             <code>valtype</code>
   */
  public Object get(Type valtype) {
    return vh.get(valtype);
  }

  public Object get() {
    return vh.get();
  }

  /**
   * A null Value maps to a fresh swig NullValue.
   */
  static com.evlalia.swigjava.Value createSwigObj(Value v) {
    // A null Value stands for a SWIG null value. destroySwigObj mirrors this, so pass it the
    // same Value that was used here.
    if (v==null)
      return swigjava.newInstanceNullValue();
    ValueHolder vh=v.getValueHolder();          
    return vh.createSwigObj();
  }

  static void destroySwigObj(Value v, com.evlalia.swigjava.Value value)
  {
    if (v == null)
    {
      // In this branch the SWIG object must be a NullValue, or the cast throws.
      swigjava.deleteInstanceNullValue((NullValue)value);
      return;
    }
    ValueHolder vh = v.getValueHolder();
    vh.destroySwigObj(value);
  }

  /**
   * Returns the holder's Java object for the value's own type.
   */
  static Object createObjectFromSwigObj(com.evlalia.swigjava.Value v) {
    Value val=Value.createValueFromSwigObj(v);
    final Type type=val.getType();
    return val.get(type);
  }

  /**
   * A null object becomes the swig object of a NullHolder.
   */
  static com.evlalia.swigjava.Value createSwigObjFromObject(Object v) {
    ValueHolder vh=Value.createValueHolderForObject(v);
    return vh.createSwigObj();
  }
  
  /**
   * Inside Value this nested unchecked class shadows java.lang.Exception, so "throw new Exception"
   * below needs no throws clause.
   */
  static final class Exception extends RuntimeException {
	  private static final long serialVersionUID = 3906081239634032185L;

	  Exception(String message) {
		  super(message);
	  }
  }

  public int getSize() {
    return vh.getSize();
  }

  ValueHolder getValueHolder() {
    return vh;
  }

  public boolean getBoolean() {
    return vh.getBoolean();
  }
  
  public double getDouble() {
    return vh.getDouble();
  }
  
  public int getInteger() {
    return vh.getInteger();
  }
  
  public String getString() {
    return vh.getString();
  }
  
  public String getString(Locale locale) {
    return vh.getString(locale);
  }
  
  public int[] getIntegerArray() {
    return vh.getIntegerArray();
  }

  public double[] getDoubleArray() {
    return vh.getDoubleArray();
  }
  
  public String[] getStringArray() {
    return vh.getStringArray();
  }
  
  public String[] getStringArray(Locale locale) {
    return vh.getStringArray(locale);
  }
  
  public boolean[] getBooleanArray() {
    return vh.getBooleanArray();
  }

  public Type getType() {
    return vh.getType();
  }

  public String getIthString(int index) {
    return vh.getIthString(index);
  }

  public String getIthString(int index, Locale locale) {
	return vh.getIthString(index, locale);
  }

  public double getIthDouble(int index) {
    return vh.getIthDouble(index);
  }

  public int getIthInteger(int index) {
    return vh.getIthInteger(index);
  }
  
  public boolean getIthBoolean(int index) {
    return vh.getIthBoolean(index);
  }
  
  public Value getIthValue(int index){
    return vh.getIthValue(index);
  }
  
  public Value getIthValueFromValueArrayValue(int index){
    // The cast below depends on this type check; other array kinds must use getIthValue.
    if (vh.getType()!=Type.ValueArray){
      throw new IllegalArgumentException("getIthValueFromValueArrayValue() must be called with a ValueArrayValue");
    }
    return ((ValueArrayHolder)vh).getIthValue(index);
  }

  public Type getNDimensionalArrayDataType(){
    // The cast below depends on this type check.
    if (vh.getType()!=Type.NDimensionalArray) {
      throw new IllegalArgumentException("getNDimensionalArrayDataType() must be called with a NDimensionalArray");
    }
    return ((NDimensionalArrayHolder)vh).getHomogenousArrayDataType();
  }

  public Object getNDimensionalArrayData(){
    // The cast below depends on this type check.
    if (vh.getType()!=Type.NDimensionalArray) {
      throw new IllegalArgumentException("getNDimensionalArrayDataType() must be called with a NDimensionalArray");
    }
    return ((NDimensionalArrayHolder)vh).getNDimensionalArrayData();
  }
  
  public int getNumDimensions() {
    return vh.getNumDimensions();
  }

  public int[] getDimensions() {
    return vh.getDimensions();
  }
  
  public boolean canAppendToArrayValue(Value value) {
    return vh.canAppendToArrayValue(value);
  }
  
  public boolean canAppendValue(Value value) {
    return vh.canAppendValue(value);
  }

  @Override
  public int compareTo(Value o) {
    if (o==null)
      throw new NullPointerException("Cannot compare with null Value");
    // Types are compared before contents, so values of different types never reach the holders'
    // comparison.
    if (!o.getType().equals(this.getType())) {
      return this.getType().compareTo(o.getType());
    }
    return vh.compareTo(o.getValueHolder());
  }
  
  @Override
  public Object clone() {
    // Unlike the private copy constructor, this wraps a clone of the holder, so the copy does not
    // share it with the original.
    return new Value((ValueHolder)vh.clone());
  }
  
  @Override
  public int hashCode() {
	final int prime = 31;
    int result = 1;
    result = prime * result + ((vh == null) ? 0 : vh.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    Value other = (Value) obj;
    if (vh == null) {
      if (other.vh != null)
        return false;
    } else if (!vh.equals(other.vh))
      return false;
    return true;
  }
  

  @Override
  public String toString() {
	// Builds its text through get() and getSize(), so it costs and fails the same way those holder
	// calls do.
	return "Value [vh=" + vh + ", get()=" + get() + ", getSize()=" + getSize() + "]";
  }
}
