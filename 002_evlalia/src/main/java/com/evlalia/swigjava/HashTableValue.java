/*
 * Wraps a native hash table on top of ArrayValue. Lookups by index or key return native pointers.
 * These become Value objects through Value.ValueFactory, or non-owning ValueArrayValue wrappers
 * for the key and item lists, and pointer 0 becomes null in each case. Keys and items are passed
 * by their Value-level pointer.
 */
package com.evlalia.swigjava;

public class HashTableValue extends ArrayValue {
    private long swigCPtr;

    public HashTableValue(long cPtr, boolean cMemoryOwn) {
        super(swigjavaJNI.SWIGHashTableValueUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    public static long getCPtr(HashTableValue obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected HashTableValue() {
        this(0, false);
    }

    public void delete() {
    }

    public void setHashTableValue(HashTableValue val) {
        // getCPtr here resolves to this class's static method, so the argument goes as its
        // hash-table pointer, not its Value-level one. A null argument sends 0.
        swigjavaJNI.HashTableValue_setHashTableValue(swigCPtr, getCPtr(val));
    }

    public Value getIthKey(int i) {
      long cPtr = swigjavaJNI.HashTableValue_getIthKey(swigCPtr, i);
      return (cPtr == 0) ? null : Value.ValueFactory(cPtr);
    }

    public Value getIthItem(int i) {
      long cPtr = swigjavaJNI.HashTableValue_getIthItem(swigCPtr, i);
      return (cPtr == 0) ? null : Value.ValueFactory(cPtr);
    }

    public void setCaseSensitive(boolean caseSensitive) {
        swigjavaJNI.HashTableValue_setCaseSensitive(swigCPtr, caseSensitive);
    }

    public Value findKeyItem(Value key) {
      long cPtr = swigjavaJNI.HashTableValue_findKeyItem(swigCPtr, Value.getCPtr(key));
      return (cPtr == 0) ? null : Value.ValueFactory(cPtr);
    }

    public int findKeyIndex(Value key) {
        // Returns the native index as it is, and nothing on this side checks for a missing key.
        return swigjavaJNI.HashTableValue_findKeyIndex(swigCPtr, Value.getCPtr(key));
    }

    public void addKeyAndItem(Value key, Value item) {
        swigjavaJNI.HashTableValue_addKeyAndItem(swigCPtr, Value.getCPtr(key), Value.getCPtr(item));
    }

    public void removeKey(Value key) {
        swigjavaJNI.HashTableValue_removeKey(swigCPtr, Value.getCPtr(key));
    }

    /**
     * Key pointers come from Value.getCPtr, so any Value subclass can be passed as a key.
     */
    public boolean containsKey(Value key) {
        return swigjavaJNI.HashTableValue_containsKey(swigCPtr, Value.getCPtr(key));
    }

    public ValueArrayValue getKeys() {
        long cPtr = swigjavaJNI.HashTableValue_getKeys(swigCPtr);
        return (cPtr == 0) ? null : new ValueArrayValue(cPtr, false);
    }

    public ValueArrayValue getItems() {
      long cPtr = swigjavaJNI.HashTableValue_getItems(swigCPtr);
      return (cPtr == 0) ? null : new ValueArrayValue(cPtr, false);
    }

}
