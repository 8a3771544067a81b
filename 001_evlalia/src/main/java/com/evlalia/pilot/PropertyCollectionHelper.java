package com.evlalia.pilot;

import com.evlalia.swigjava.iPropertyCollection;

/**
 * This is a helper class for creating a new PropertyCollection for
 * internal usage purposes.
 * 
 */
public class PropertyCollectionHelper {
  /**
   * The result is unmanaged, so calling relinquish on it does nothing.
   */
  public static PropertyCollection newPropertyCollection(
      iPropertyCollection ipc) {
    return new PropertyCollection(ipc);
  }

  public static iPropertyCollection getSwigObj(PropertyCollection properties) {
    return properties.getSwigObj();
  }
}
