package com.tormero.android.utils;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Typed access to a Bundle (saved state, arguments or intent extras). A null Bundle is replaced by
 * an empty one, so reads give their defaults and writes go to a Bundle that getBundle returns.
 */
public class BundleWrapper
{
    private final Bundle bundle;

    public BundleWrapper(Bundle bundle)
    {
        this.bundle = bundle != null ? bundle : new Bundle();
    }

    public Bundle getBundle()
    {
        return bundle;
    }

    public boolean containsKey(String key)
    {
        return bundle.containsKey(key);
    }

    public BundleWrapper put(String key, String value)
    {
        bundle.putString(key, value);
        return this;
    }

    public BundleWrapper put(String key, int value)
    {
        bundle.putInt(key, value);
        return this;
    }

    public BundleWrapper put(String key, long value)
    {
        bundle.putLong(key, value);
        return this;
    }

    public BundleWrapper put(String key, double value)
    {
        bundle.putDouble(key, value);
        return this;
    }

    public BundleWrapper put(String key, boolean value)
    {
        bundle.putBoolean(key, value);
        return this;
    }

    public BundleWrapper put(String key, Parcelable value)
    {
        bundle.putParcelable(key, value);
        return this;
    }

    public BundleWrapper put(String key, Serializable value)
    {
        bundle.putSerializable(key, value);
        return this;
    }

    public BundleWrapper put(String key, Bundle value)
    {
        bundle.putBundle(key, value);
        return this;
    }

    /**
     * Stores the list as an ArrayList of Parcelables; null removes the key.
     */
    public BundleWrapper put(String key, List<? extends Parcelable> values)
    {
        if (values == null) {
            bundle.remove(key);
        } else {
            bundle.putParcelableArrayList(key, new ArrayList<Parcelable>(values));
        }
        return this;
    }

    public String getString(String key)
    {
        return bundle.getString(key);
    }

    public String getString(String key, String defaultValue)
    {
        return bundle.getString(key, defaultValue);
    }

    public int getInt(String key)
    {
        return bundle.getInt(key);
    }

    public int getInt(String key, int defaultValue)
    {
        return bundle.getInt(key, defaultValue);
    }

    public long getLong(String key)
    {
        return bundle.getLong(key);
    }

    public long getLong(String key, long defaultValue)
    {
        return bundle.getLong(key, defaultValue);
    }

    public double getDouble(String key)
    {
        return bundle.getDouble(key);
    }

    public double getDouble(String key, double defaultValue)
    {
        return bundle.getDouble(key, defaultValue);
    }

    public boolean getBoolean(String key)
    {
        return bundle.getBoolean(key);
    }

    public boolean getBoolean(String key, boolean defaultValue)
    {
        return bundle.getBoolean(key, defaultValue);
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T getParcelable(String key)
    {
        return (T) bundle.getParcelable(key);
    }

    public <T extends Parcelable> T getParcelable(String key, T defaultValue)
    {
        T value = getParcelable(key);
        return value != null ? value : defaultValue;
    }

    /**
     * The list stored under the key, or an empty list when there is none.
     */
    public <T extends Parcelable> List<T> getParcelables(String key)
    {
        List<T> values = bundle.getParcelableArrayList(key);
        return values != null ? values : Collections.<T>emptyList();
    }

    public Parcelable[] getParcelableArray(String key)
    {
        return bundle.getParcelableArray(key);
    }

    @SuppressWarnings("unchecked")
    public <T extends Serializable> T getSerializable(String key)
    {
        return (T) bundle.getSerializable(key);
    }

    public Bundle getBundle(String key)
    {
        return bundle.getBundle(key);
    }
}
