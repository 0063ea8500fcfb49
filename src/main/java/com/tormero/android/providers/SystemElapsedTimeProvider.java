package com.tormero.android.providers;

import android.os.SystemClock;

/**
 * Time since boot, as an interface so bump timers can be tested with a fixed clock.
 */
public interface SystemElapsedTimeProvider {

    /** Milliseconds since boot, including deep sleep. */
    long elapsedTime();

    class Impl implements SystemElapsedTimeProvider {
        @Override
        public long elapsedTime() {
            return SystemClock.elapsedRealtime();
        }
    }
}
