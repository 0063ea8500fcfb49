// Stand-in for Fabric Crashlytics (com.crashlytics.android.Crashlytics), not served by any registry:
// keeps the keys and user set on it and writes log lines and exceptions to the Android log; sends nothing.
package com.crashlytics.android;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Crashlytics {
    private static final String TAG = "Crashlytics";
    private static final Crashlytics INSTANCE = new Crashlytics();
    private static final Map<String, String> keys = new HashMap<>();

    public static Crashlytics getInstance() {
        return INSTANCE;
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, "exception", throwable);
    }

    public static synchronized void setString(String key, String value) {
        keys.put(key, value);
    }

    public static void setBool(String key, boolean value) {
        setString(key, String.valueOf(value));
    }

    public static void setUserIdentifier(String id) {
        setString("user_identifier", id);
    }

    public static void setUserEmail(String email) {
        setString("user_email", email);
    }

    public static void setUserName(String name) {
        setString("user_name", name);
    }
}
