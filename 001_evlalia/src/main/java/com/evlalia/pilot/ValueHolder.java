package com.evlalia.pilot;

import java.util.HashMap;

/**
 * THIS IS A PRIVATE CLASS TO VALUE - AVOID USING.
* Connect Java object to underlying C++ object, and carry out operations on Values of simple data types.
*/
abstract class ValueHolder 
{
  public Value.Type getType()
  {
    return type;
  }
  public abstract String getString();

  /**
   * A holder here has exactly one element, so only index 0 is valid. Any other index, negative
   * ones included, throws with the index as the message.
   */
  public String getIthString(int i)
  {
    if (i != 0)
      {
        throw new IndexOutOfBoundsException(""+i);
      }
    return getString();
   }

  public abstract double getDouble();

  public double getIthDouble(int i)
  {
    if (i != 0)
   {
        throw new IndexOutOfBoundsException(""+i);
   }
    return getDouble();
  }

  public abstract int getInteger();

  public int getIthInteger(int i)
  {
    if (i != 0)
   {
        throw new IndexOutOfBoundsException(""+i);
   }
    return getInteger();
  }

  public abstract boolean getBoolean();

  public boolean getIthBoolean(int i)
  {
    if (i != 0)
      {
        throw new IndexOutOfBoundsException(""+i);
      }
    return getBoolean();
  }

  /**
   * Stays 1 to match the index-0-only getters above.
   */
  public int getSize() {
    return 1;
  }

  public abstract Object get(Value.Type type);

  public int getNumDimensions() {
    return 0;
  }

  /**
   * Scalars report zero dimensions and return null, not an empty array, so callers must check for
   * null.
   */
  public int[] getDimensions() {
    return null;
  }

  abstract com.evlalia.swigjava.Value createSwigObj();
  abstract void destroySwigObj(com.evlalia.swigjava.Value obj);

  static enum ClassType
  {
    STRING_VALUE_CLASS,
    FLEX_VALUE_CLASS,
    NULL_VALUE_CLASS,
    STRING_ARRAY_VALUE_CLASS,
    FLEX_ARRAY_VALUE_CLASS,
    VALUE_ARRAY_VALUE_CLASS,
    NULL_ARRAY_VALUE_CLASS
  };

  /**
   * Lookup uses exact Class equality. A subclass of a listed class, or any unlisted class, maps to
   * null.
   */
  private static final HashMap<Class<? extends com.evlalia.swigjava.Value>, ClassType> classTypeMap =
    new HashMap<Class<? extends com.evlalia.swigjava.Value>, ClassType>();
  /**
   * Filled when the class loads, so getClassType never sees an empty map.
   */
  static
  {
    initClassTypeMap();
  }
  private static void initClassTypeMap()
  {
    classTypeMap.put(com.evlalia.swigjava.StringValue.class, ClassType.STRING_VALUE_CLASS);
    classTypeMap.put(com.evlalia.swigjava.FlexValue.class, ClassType.FLEX_VALUE_CLASS);
    classTypeMap.put(com.evlalia.swigjava.NullValue.class, ClassType.NULL_VALUE_CLASS);
    classTypeMap.put(com.evlalia.swigjava.StringArrayValue.class, ClassType.STRING_ARRAY_VALUE_CLASS);
    classTypeMap.put(com.evlalia.swigjava.FlexArrayValue.class, ClassType.FLEX_ARRAY_VALUE_CLASS);
    classTypeMap.put(com.evlalia.swigjava.ValueArrayValue.class, ClassType.VALUE_ARRAY_VALUE_CLASS);
    classTypeMap.put(com.evlalia.swigjava.NullArrayValue.class, ClassType.NULL_ARRAY_VALUE_CLASS);
  }

  static ClassType getClassType(Class<? extends com.evlalia.swigjava.Value> clazz)
  {
    return classTypeMap.get(clazz);
  }

  protected Value.Type type;

  /**
   * Always throws. The message shows the current type, which reads "null" if type was never set.
   */
  protected void throwUndefinedOperationException()
  {
    throw new Value.Exception("undefined operation for Value of type " + type);
  }
}
