/*
 * Supplies two clock readings: milliseconds since boot, and the current wall-clock time as UTC
 * epoch milliseconds computed through date4j.
 */
package com.tormero.android.providers;

import android.os.SystemClock;

import hirondelle.date4j.DateTime;

import java.util.TimeZone;

public class SystemTimeProvider {

    public long getUptimeMillis() {
        // milliseconds since boot, not counting deep sleep
        return SystemClock.uptimeMillis();
    }

    public long getInstantMillisUTC() {
        return DateTime.now(TimeZone.getTimeZone("UTC")).getMilliseconds(TimeZone.getTimeZone("UTC"));
    }
}
