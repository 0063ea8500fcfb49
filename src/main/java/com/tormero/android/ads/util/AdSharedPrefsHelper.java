/*
 * Stores, for each ad network, the earliest time another ad request is allowed. The value is kept
 * as epoch milliseconds in the private AD_PREFS preferences file. Writing and reading both use the
 * device default time zone, so a stored time reads back as the same instant while that zone is
 * unchanged.
 */
package com.tormero.android.ads.util;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.annotation.Nullable;

import com.tormero.android.ads.AdConstants;

import hirondelle.date4j.DateTime;

import java.util.TimeZone;

public class AdSharedPrefsHelper {

    private static final String SHARED_AD_PREFS_NAME = "AD_PREFS";

    private SharedPreferences adSharedPrefs;

    public AdSharedPrefsHelper(Context context) {
        this.adSharedPrefs = context.getApplicationContext().getSharedPreferences(SHARED_AD_PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void setTimeOfNextAllowableAdRequest(@AdConstants.AdNetwork String adNetwork, DateTime dateToCheckBackFrom) {
        // The network name itself is the key, so setting it again overwrites the earlier time;
        // apply() writes in the background.
        adSharedPrefs
            .edit()
            .putLong(adNetwork, dateToCheckBackFrom.getMilliseconds(TimeZone.getDefault()))
            .apply();
    }

    @Nullable
    public DateTime getTimeOfNextAllowableAdRequest(@AdConstants.AdNetwork String adNetwork) {
        // contains is checked first because getLong would otherwise return its 0 default, and that
        // would read as a real instant instead of null.
        if(adSharedPrefs.contains(adNetwork)) {
            return DateTime.forInstant(adSharedPrefs.getLong(adNetwork, 0), TimeZone.getDefault());
        } else {
            return null;
        }
    }
}
