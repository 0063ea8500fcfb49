// Stand-in for react-native-performance's RNPerformance (com.oblador.performance; shipped only as npm source):
// keeps the time of each mark.
package com.oblador.performance;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class RNPerformance {
    private static final RNPerformance INSTANCE = new RNPerformance();
    private final Map<String, Long> marks = new HashMap<>();

    public static RNPerformance getInstance() {
        return INSTANCE;
    }

    public synchronized void mark(String name, boolean ephemeral) {
        marks.put(name, SystemClock.uptimeMillis());
    }
}
