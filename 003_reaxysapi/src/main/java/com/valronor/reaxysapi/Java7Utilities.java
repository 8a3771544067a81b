package com.valronor.reaxysapi;

import java.util.Map;

/*
 * Following are useful in simulating higher Java versions in Java 7
 */

public final class Java7Utilities
{
	private Java7Utilities()
	{
	}

    /** Convenience method - forerunner to 8's Map.compute */
	@SuppressWarnings({"unused", "UnusedReturnValue"})
    public static <K, V> void computeMethod(Map<K, V> map, K key, V oldValue, V newValue)
    {
        // A null newValue removes the entry, as Map.compute does; removal is attempted only when
        // an oldValue was given or the key is already present.
        if (newValue != null)
        {
            map.put(key, newValue);
        }
        else if (oldValue != null || map.containsKey(key))
        {
            map.remove(key);
        }
    }

    /** Convenience method - forerunner to 8's Map.computeIfAbsent */
    @SuppressWarnings("UnusedReturnValue")
    public static <K, V> V computeNewCollectionIfAbsent(Map<K, V> map, K key, V newEmptyCollection)
    {
        V oldValue = map.get(key);
        // A key mapped to null counts as absent and is overwritten with the supplied collection.
        if (oldValue == null)
        {
            map.put(key, newEmptyCollection);
            return newEmptyCollection;
        }

        return oldValue;
    }
}
