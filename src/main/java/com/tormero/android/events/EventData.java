/*
 * Keeps event attributes in a string-keyed map, with typed put overloads and getters that convert
 * stored values on read. Only the String and Object overloads drop null values. The boxed-number,
 * Boolean and Map overloads store null, so containsKey can be true while get returns null. Getters
 * that cast log a ClassCastException and return null instead of throwing.
 */
package com.tormero.android.events;

import com.dalrevo.android.utils.LogHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class EventData {

    private HashMap<String, Object> values = new HashMap();

    public EventData() {
    }

    /**
     * Copies into a new map, so adding or removing keys on the copy leaves the original alone, but
     * values such as nested maps are shared by both.
     */
    EventData(EventData other) {
        this.values = new HashMap(other.values);
    }

    public void put(String name, String value) {
        if (value != null) {
            this.values.put(name, value);
        }

    }

    public void put(String name, Object value) {
        if (value != null) {
            this.values.put(name, value);
        }

    }

    /**
     * Stores null as well, unlike the String and Object overloads.
     */
    public void put(String name, Short value) {
        this.values.put(name, value);
    }

    public void put(String name, Integer value) {
        this.values.put(name, value);
    }

    public void put(String name, Long value) {
        this.values.put(name, value);
    }

    public void put(String name, Float value) {
        this.values.put(name, value);
    }

    public void put(String name, Double value) {
        this.values.put(name, value);
    }

    public void put(String name, Boolean value) {
        this.values.put(name, value);
    }

    public void put(String name, Map<String, String> value) {
        this.values.put(name, value);
    }

    public int size() {
        return this.values.size();
    }

    public void remove(String key) {
        this.values.remove(key);
    }

    public void clear() {
        this.values.clear();
    }

    public boolean containsKey(String key) {
        return this.values.containsKey(key);
    }

    public Object get(String key) {
        return this.values.get(key);
    }

    public String getAsString(String key) {
        Object value = this.values.get(key);
        return value != null ? value.toString() : null;
    }

    /**
     * Any Number works and is narrowed by longValue, e.g. a stored Double 2.7 yields 2; a stored
     * String "5" is not a Number, so the cast fails and null is returned.
     */
    public Long getAsLong(String key) {
        Object value = this.values.get(key);

        try {
            return value != null ? ((Number) value).longValue() : null;
        }
        catch (ClassCastException e) {
            LogHelper.e(this.getClass(), e);
            return null;
        }
    }

    /**
     * intValue keeps only the low 32 bits: a stored Long 4294967297 yields 1.
     */
    public Integer getAsInteger(String key) {
        Object value = this.values.get(key);

        try {
            return value != null ? ((Number) value).intValue() : null;
        }
        catch (ClassCastException e) {
            LogHelper.e(this.getClass(), e);
            return null;
        }
    }

    public Double getAsDouble(String key) {
        Object value = this.values.get(key);

        try {
            return value != null ? ((Number) value).doubleValue() : null;
        }
        catch (ClassCastException e) {
            LogHelper.e(this.getClass(), e);
            return null;
        }
    }

    /**
     * A missing key or a stored null returns null without an exception; only a non-Boolean value
     * reaches the catch.
     */
    public Boolean getAsBoolean(String key) {
        Object value = this.values.get(key);

        try {
            return (Boolean) value;
        }
        catch (ClassCastException e) {
            LogHelper.e(this.getClass(), e);
            return null;
        }
    }

    /**
     * Only whether the value is a Map is checked; its key and value types are not.
     */
    public Map<?, ?> getAsMap(String key) {
        Object value = this.values.get(key);

        try {
            return value != null ? (Map) value : null;
        }
        catch (ClassCastException e) {
            LogHelper.e(this.getClass(), e);
            return null;
        }
    }

    /**
     * Returns the live entry set, so removing entries through it changes this object.
     */
    public Set<Map.Entry<String, Object>> valueSet() {
        return this.values.entrySet();
    }

    public void putAll(EventData data) {
        this.values.putAll(data.values);
    }

    /**
     * Returns the internal map itself, not a copy, so writes through it bypass the null checks in
     * put.
     */
    public Map<String, Object> getMap() {
        return this.values;
    }
}
