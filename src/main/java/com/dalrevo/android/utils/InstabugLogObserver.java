/*
 * Forwards log messages to InstabugLog at the matching level and drops the tag; every level method
 * returns without logging when its message is null, and logTraceSteps ignores its input.
 */
package com.dalrevo.android.utils;

import com.instabug.library.logging.InstabugLog;

public class InstabugLogObserver implements LogObserver {


    @Override
    public void v(String tag, String message) {
        if (message == null) {
            return;
        }
        InstabugLog.v(message);
    }

    @Override
    public void i(String tag, String message) {
        if (message == null) {
            return;
        }
        InstabugLog.i(message);
    }

    @Override
    public void d(String tag, String message) {
        if (message == null) {
            return;
        }
        InstabugLog.d(message);
    }

    @Override
    public void w(String tag, String message) {
        if (message == null) {
            return;
        }
        InstabugLog.w(message);
    }

    @Override
    public void e(String tag, String message) {
        if (message == null) {
            return;
        }
        InstabugLog.e(message);
    }

    @Override
    public void e(String tag, Throwable tr) {
        // tr itself must not be null, since its message is read first; a throwable without a
        // message logs nothing.
        if (tr.getMessage() == null) {
            return;
        }
        InstabugLog.e(tr.getMessage());
    }

    @Override
    public void logTraceSteps(String tag, String message) {
        // Do nothing
    }
}
