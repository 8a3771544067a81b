/*
 * Wraps a native stylesheet by its pointer. The upcast pointer goes to CountedObject, while the
 * unconverted one is kept for the style queries. The result of a style property query is built by
 * Value.ValueFactory.
 */
package com.evlalia.swigjava;

public class Stylesheet extends CountedObject
{
  private long swigCPtr;

  public Stylesheet(long cPtr, boolean cMemoryOwn)
  {
    super(swigjavaJNI.SWIGStylesheetUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(Stylesheet obj) {
    return obj == null ? 0L : obj.swigCPtr;
  }

  protected Stylesheet() {
    this(0L, false);
  }

  @Override
  public void delete()
  {
  }

  public boolean hasStyle(String name) {
    return swigjavaJNI.Stylesheet_hasStyle(this.swigCPtr, name);
  }

  public Value getStylePropertyValue(String style, String property) {
    return Value.ValueFactory(swigjavaJNI.Stylesheet_getStylePropertyValue(this.swigCPtr, style, property));
  }
}
