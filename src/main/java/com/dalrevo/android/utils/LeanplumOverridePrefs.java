/*
 * Keeps one process-wide SharedPreferences over the override store; init creates it on the first
 * call and ignores the context after that. Values go in with apply(), so they are visible in
 * memory at once and written to the file in the background.
 */
package com.dalrevo.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Override store in the "tormeRoOverrideStore" file. It holds both boolean and string values under
 * caller-chosen keys.
 */
public class LeanplumOverridePrefs {
    private static final String LEANPLUM_OVERRIDE_PREF_NAME = "tormeRoOverrideStore";

    private SharedPreferences leanplumOverrides;
    private static LeanplumOverridePrefs leanplumOverridesInstance;

    private LeanplumOverridePrefs(Context context) {
        this.leanplumOverrides = context.getSharedPreferences(LEANPLUM_OVERRIDE_PREF_NAME, Context.MODE_PRIVATE);
    }

    public static LeanplumOverridePrefs init(Context context) {
        if (leanplumOverridesInstance == null) {
            leanplumOverridesInstance = new LeanplumOverridePrefs(context);
        }

        return leanplumOverridesInstance;
    }

    public void setLeanplumOverride(String key, boolean value) {
        leanplumOverrides.edit().putBoolean(key, value).apply();
    }

    public void setLeanplumStringOverride(String key, String value) {
        // Booleans and strings share one key space, so a key written by setLeanplumOverride must
        // not be read through getLeanplumOverrideStringValue, where getString throws
        // ClassCastException for a boolean value.
        leanplumOverrides.edit().putString(key, value).apply();
    }

    public void removeLeanplumOverride(String key) {
        // Checked first so that removing an absent key opens no editor and writes nothing.
        if(hasLeanplumOverride(key)) {
            leanplumOverrides.edit().remove(key).apply();
        }
    }

    public void clearAllLeanplumOverrides() {
        leanplumOverrides.edit().clear().apply();
    }

    public String getLeanplumOverrideStringValue(String key) {
        // Returns "" for an absent key; hasLeanplumOverride tells that apart from a stored empty
        // string.
        return leanplumOverrides.getString(key,"");
    }

    public boolean hasLeanplumOverride(String key) {
        return leanplumOverrides.contains(key);
    }
}
