/*
 * Keeps one process-wide SharedPreferences for a store of string overrides; init builds it on the
 * first call, and later calls ignore their context. Writes use apply(), which changes the
 * in-memory values at once and writes the file in the background.
 */
package com.dalrevo.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Override store in the "tormeRoExpressoOverrideStore" file. Keys are chosen by callers.
 */
public class ExpressoOverridePrefs {
    private static final String EXPRESSO_OVERRIDE_PREF_NAME = "tormeRoExpressoOverrideStore";

    private SharedPreferences expressoOverrides;
    private static ExpressoOverridePrefs expressoOverridePrefsInstance;

    private ExpressoOverridePrefs(Context context) {
        this.expressoOverrides = context.getSharedPreferences(EXPRESSO_OVERRIDE_PREF_NAME, Context.MODE_PRIVATE);
    }

    public static ExpressoOverridePrefs init(Context context) {
        if (expressoOverridePrefsInstance == null) {
            expressoOverridePrefsInstance = new ExpressoOverridePrefs(context);
        }

        return expressoOverridePrefsInstance;
    }

    /**
     * Returns every stored entry keyed by override name, as SharedPreferences.getAll gives it.
     */
    public Map<String, ?> getAllExpressoOverrideStringValue() {
        return expressoOverrides.getAll();
    }

    public void clearAllExpressoOverrides() {
        expressoOverrides.edit().clear().apply();
    }

    public boolean hasExpressoOverride(String overrideKey) {
        return expressoOverrides.contains(overrideKey);
    }

    public void setExpressoStringOverride(String key, String value) {
        expressoOverrides.edit().putString(key, value).apply();
    }

    public String getExpressoOverrideStringValue(String key) {
        // An absent key and a key stored with an empty value both give "", so use
        // hasExpressoOverride to tell them apart.
        return expressoOverrides.getString(key,"");
    }

    public void removeExpressoOverride(String key) {
        expressoOverrides.edit().remove(key).apply();
    }
}
