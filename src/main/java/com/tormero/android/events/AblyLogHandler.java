package com.tormero.android.events;

import io.ably.lib.util.Log;

/**
 * Drops every Ably log line, whatever its severity, tag or throwable.
 */
public class AblyLogHandler implements Log.LogHandler {

    @Override
    public void println(int severity, String tag, String msg, Throwable tr) {
        // Ably log output is intentionally discarded.
    }
}
