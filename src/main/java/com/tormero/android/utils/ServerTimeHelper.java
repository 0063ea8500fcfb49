package com.tormero.android.utils;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.providers.SystemTimeProvider;
import com.dalrevo.android.utils.ServerDataPrefs;

import dagger.Provides;

import hirondelle.date4j.DateTime;

import java.util.TimeZone;

/**
 * Helper class that tracks and provides the server's time. The aim is that time we display
 * to the user will be in sync with the server's time system entirely, independent of whatever clock
 * skew there is between the client OS and the server.
 * There is no guarantee on the clock "wall time", it just aims to be reasonably close, with minimal
 * jumps. Per-tick accuracy isn't a priority. This class is appropriate for displaying
 * calendar-resolution timestamps.
 *
 */
public class ServerTimeHelper {
    private static final String TIME_ZONE_UTC = "UTC";
    private SystemTimeProvider systemTimeProvider;
    private ServerDataPrefs serverDataPrefs;


    public ServerTimeHelper(SystemTimeProvider systemTimeProvider, ServerDataPrefs serverDataPrefs) {
        this.serverDataPrefs = serverDataPrefs;
        this.systemTimeProvider = systemTimeProvider;
    }

    /**
     * Updates the server time offset that this class tracks, given a time reported by the server
     * @param serverTime time reported by the server
     */
    public void updateServerTime(DateTime serverTime) throws ServerTimeHelperException {
        // A null time throws a checked exception and leaves the stored offset unchanged.
        if (serverTime == null) throw new ServerTimeHelperException("Attempted to update servertime with null DateTime");
        long networkUTCTime = serverTime.getMilliseconds(TimeZone.getTimeZone(TIME_ZONE_UTC));
        // The offset is measured against uptime, not the wall clock, so later reads add it back to
        // uptime.
        long currentUTCTime = systemTimeProvider.getUptimeMillis();
        // Example: server time 1,000,000 ms and uptime 400 ms give an offset of 999,600.
        long offset = networkUTCTime - currentUTCTime;
        serverDataPrefs.setServerTimeOffset(offset);
    }

    /**
     * Converts a DateTime to milliseconds since epoch in UTC time
     * @param serverTime DateTime as described by the server
     * @return Milliseconds since epoch in UTC
     */
    public long getMillisSecsInUTC(DateTime serverTime) {
        // serverTime must not be null, since this method does not check it.
        return serverTime.getMilliseconds(TimeZone.getTimeZone(TIME_ZONE_UTC));
    }

    /**
     * Returns the approximate current server time. Useful for formatting timestamps
     * @return DateTime which can be displayed to the user relative to other timestamps provided by the server
     */
    public DateTime getServerTime() {
        return DateTime.forInstant(getServerTimeMillis(), TimeZone.getTimeZone(TIME_ZONE_UTC));
    }

    /**
     * Returns the approximate current server time in milliseconds since epoch
     * @return (long) Millisecond since epoch according to the server's time
     */
    public long getServerTimeMillis() {
        long systemUptimeMillis = systemTimeProvider.getUptimeMillis();
        long offset = serverDataPrefs.getServerTimeOffset();
        // An offset of 0 is read as "never synced", and the device's own UTC clock is used
        // instead.
        if (offset == 0) {
            return systemTimeProvider.getInstantMillisUTC();
        } else {
            // Uptime plus the stored offset continues the server time from the last sync.
            return systemUptimeMillis + offset;
        }
    }

    @dagger.Module
    public static class Module {
        @ApplicationScope
        @Provides
        ServerTimeHelper serverTimeHelper(TormeRoApplication application) {
            // Application scope gives one instance per component, with prefs built from the
            // application context.
            return new ServerTimeHelper(new SystemTimeProvider(), ServerDataPrefs.init(application.getApplicationContext()));
        }
    }

    /**
     * This is an inner, non-static class, so it can only be created through an enclosing
     * ServerTimeHelper instance.
     */
    public class ServerTimeHelperException extends Exception {
        public ServerTimeHelperException(String message) {
            super(message);
        }
    }
}
