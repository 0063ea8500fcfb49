/*
 * Forwards debug, warning, error and trace messages into the Crashlytics log as "tag marker:
 * message", so tag "Feed" with warning "x" becomes "Feed w: x". Info and verbose calls do nothing.
 * Every forwarding method first checks Crashlytics.getInstance() and drops the message when it is
 * null.
 */
package com.dalrevo.android.utils;

import com.crashlytics.android.Crashlytics;

public class CrashlyticsLogObserver implements LogObserver {

    @Override
    public void i(String tag, String message) {
        // info logs are not forwarded to Crashlytics
    }

    @Override
    public void v(String tag, String message) {
        // verbose logs are not forwarded to Crashlytics
    }

    @Override
    public void d(String tag, String message) {
        if(Crashlytics.getInstance() != null) {
            Crashlytics.log(tag + " d: " + message);
        }
    }

    @Override
    public void w(String tag, String message) {
        if(Crashlytics.getInstance() != null) {
            Crashlytics.log(tag + " w: " + message);
        }
    }

    @Override
    public void e(String tag, String message) {
        if(Crashlytics.getInstance() != null) {
            Crashlytics.log(tag + " e: " + message);
        }
    }

    @Override
    public void e(String tag, Throwable tr) {
        if (Crashlytics.getInstance() != null) {
            // Only the throwable's message is logged, not its stack trace; a null message appears
            // as the text "null".
            Crashlytics.log(tag + " exception: " + tr.getMessage());
        }
    }

    @Override
    public void logTraceSteps(String tag, String message) {
        if (Crashlytics.getInstance() == null) {
            return;
        }
        Crashlytics.log(tag + " called " + message);
    }
}
