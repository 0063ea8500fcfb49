// Stand-in for Google Analytics v3 (com.google.analytics.tracking.android), not served by any registry:
// keeps the fields set on it and writes each hit to the Android log; sends nothing.
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, String> fields = new HashMap<>();

    public synchronized void set(String key, String value) {
        fields.put(key, value);
    }

    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(fields);
        hit.putAll(params);
        Log.d("GAv3", hit.toString());
    }
}
