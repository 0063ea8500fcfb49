/*
 * Gives a fixed answer to every override query and ignores every change: each string lookup
 * returns an empty string, each boolean lookup and presence check returns false, and the set,
 * remove and clear calls do nothing.
 */
package com.tormero.android.utils;

import android.app.Application;

public class OverrideHelper {

    public OverrideHelper(Application application) {
        //Do nothing
    }

    /**
     * Called with any key, including null, this returns the same empty string, so callers never
     * see an override value.
     */
    public String getExpressoOverrideStringValue(String leanplumKey) {
        return "";
    }

    public String getLeanplumOverrideStringValue(String leanplumKey) {
        return "";
    }

    public boolean getLeanplumOverrideValue(String leanplumKey) {
        return false;
    }

    public boolean hasLeanplumOverride(String leanplumKey) {
        return false;
    }

    public boolean hasExpressoOverride(String leanplumkey) {
        return false;
    }

    public void removeLeanplumOverride(String leanplumKey) {
        //Do nothing
    }

    public void removeExpressoOverride(String leanplumKey) {
        //Do nothing
    }

    public void clearAllOverrides() {
        //Do nothing
    }

    public void setLeanplumOverride(String leanplumKey, Object value) {
        //Do nothing
    }

    public void setExpressoOverride(String leanplumKey, String value) {
        //Do nothing
    }

}
