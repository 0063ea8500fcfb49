/*
 * Stores an event's or metric's data as a map from string keys to values and reads it back with
 * type conversions. Subclasses fill the map through the put overloads, and consumers read single
 * values with the getAs methods or export everything with getJSONMap or getHashMap. Java picks the
 * put overload from the value's static type, and that choice decides whether a null value is
 * dropped or stored.
 */
package com.tormero.android.eventsV2.data;

import com.dalrevo.android.utils.LogHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
abstract public class BaseData {

    /**
     * Shared by every put, get and export method; getHashMap hands out this same instance, so
     * whoever holds it can change the data.
     */
    private HashMap<String, Object> values;

    BaseData() {
        values = new HashMap<>();
    }

    /**
     * A null value is skipped, so any entry already under the key stays as it was.
     */
    public void put(String key, String value) {
        if (value != null) {
            values.put(key, value);
        }
    }

    public void put(String key, Object value) {
        if (value != null) {
            values.put(key, value);
        }
    }

    /**
     * Unlike the String and Object overloads, this overload and the boxed and Map overloads below
     * store a null value, so containsKey then returns true while get returns null.
     */
    public void put(String key, Short value) {
        values.put(key, value);
    }

    public void put(String key, Integer value) {
        values.put(key, value);
    }

    public void put(String key, Long value) {
        values.put(key, value);
    }

    public void put(String key, Float value) {
        values.put(key, value);
    }

    public void put(String key, Double value) {
        values.put(key, value);
    }

    public void put(String key, Boolean value) {
        values.put(key, value);
    }

    public void put(String key, Map<String, String> value) {
        values.put(key, value);
    }

    public int size() {
        return values.size();
    }

    public void remove(String key) {
        values.remove(key);
    }

    public void clear() {
        values.clear();
    }

    public boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public Object get(String key) {
        return values.get(key);
    }

    public String getAsString(String key) {
        Object value = values.get(key);
        return value != null ? value.toString() : null;
    }

    public Long getAsLong(String key) {
        Object value = values.get(key);
        // Any Number converts, so a stored Double 3.9 yields 3 and an Integer 5 yields 5L; a value
        // that is not a Number, such as a String, is logged and gives null.
        try {
            return value != null ? ((Number) value).longValue() : null;
        } catch(ClassCastException e) {
            LogHelper.e(getClass(), e);
            return null;
        }
    }

    public Integer getAsInteger(String key) {
        Object value = values.get(key);
        try {
            return value != null ? ((Number) value).intValue() : null;
        } catch(ClassCastException e) {
            LogHelper.e(getClass(), e);
            return null;
        }
    }

    public Double getAsDouble(String key) {
        Object value = values.get(key);
        try {
            return value != null ? ((Number) value).doubleValue() : null;
        } catch(ClassCastException e) {
            LogHelper.e(getClass(), e);
            return null;
        }
    }

    public Boolean getAsBoolean(String key) {
        Object value = values.get(key);
        try {
            // A null or missing value casts to null without error; a value that is not a Boolean
            // is logged and gives null.
            return (Boolean) value;
        } catch (ClassCastException e) {
            LogHelper.e(getClass(), e);
            return null;
        }
    }

    public Map<?,?> getAsMap(String key) {
        Object value = values.get(key);
        try {
            return value != null ? (Map<?, ?>) value : null;
        } catch (ClassCastException e) {
            LogHelper.e(getClass(), e);
            return null;
        }
    }

    public void putAll(BaseData data) {
        // Entries of the other data replace ones with equal keys here, and stored nulls are copied
        // too.
        values.putAll(data.values);
    }

    public JSONObject getJSONMap() {
        JSONObject json = new JSONObject();
        for(String key : values.keySet()) {
            try {
                // A key whose value JSONObject rejects is printed and left out, and the remaining
                // keys are still added.
                json.put(key, values.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    public HashMap<String, Object> getHashMap() {
        return values;
    }
}
