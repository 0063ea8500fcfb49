package com.dalrevo.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SystemMessagePrefs {
    private static final String SHARED_PREFS_NAME = "SYSTEM_MESSAGE_UTILS";
    private static final String KEY_IS_TAKEOVER_NEEDED = "is_takeover_needed";

    private SharedPreferences sharedPrefs;
    private static SystemMessagePrefs instance;

    private SystemMessagePrefs(Context context) {
        // Application context, so the long-lived singleton does not keep an Activity alive.
        sharedPrefs = context.getApplicationContext().getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so concurrent first calls build a single instance. The context passed on any
     * later call is ignored.
     */
    public static synchronized SystemMessagePrefs init(Context context) {
        if (instance == null) {
            instance = new SystemMessagePrefs(context.getApplicationContext());
        }

        return instance;
    }

    public void reset() {
        // Drops every key in this file, so the takeover flag reads false afterwards.
        sharedPrefs.edit().clear().apply();
    }

    public void setTakeoverNeeded(boolean takeover) {
        SharedPreferences.Editor editor = sharedPrefs.edit();

        editor.putBoolean(KEY_IS_TAKEOVER_NEEDED, takeover);

        editor.apply();
    }

    public boolean isTakeoverNeeded() {
        // Returns false when the flag was never set or after a reset.
        return sharedPrefs.getBoolean(KEY_IS_TAKEOVER_NEEDED, false);
    }
}
