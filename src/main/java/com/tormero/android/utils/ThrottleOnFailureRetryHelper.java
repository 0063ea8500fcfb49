/*
 * Tracks the time of the last failure so callers can hold off retries. hasThrottleTimeElapsed is
 * false for interval ms after updateLastFailureTimestamp and true otherwise.
 */
package com.tormero.android.utils;

public class ThrottleOnFailureRetryHelper {

    /**
     * Zero means no failure has been recorded, so the elapsed check passes at once.
     */
    private static final long DEFAULT_TIMESTAMP = 0L;

    private static final long DEFAULT_INTERVAL_MS = 2000;

    private long lastFailureTimestamp = DEFAULT_TIMESTAMP;

    private final long interval;

    public ThrottleOnFailureRetryHelper() {
        interval = DEFAULT_INTERVAL_MS;
    }

    public ThrottleOnFailureRetryHelper(long interval) {
        this.interval = interval;
    }

    public void updateLastFailureTimestamp() {
        lastFailureTimestamp = System.currentTimeMillis();
    }

    public void clearLastFailureTimestamp() {
        lastFailureTimestamp = DEFAULT_TIMESTAMP;
    }

    public boolean hasThrottleTimeElapsed() {
        return System.currentTimeMillis() - lastFailureTimestamp > interval;
    }
}
