package com.dalrevo.android.utils;

/**
 * Observer class to observer all the log statements
 */
public interface LogObserver {
    /**
     * The tag is always the caller's simple class name, as passed by LogHelper.
     */
    void v(String tag, String message);

    void i(String tag, String message);

    void d(String tag, String message);

    void w(String tag, String message);

    void e(String tag, String message);

    void e(String tag, Throwable throwable);

    void logTraceSteps(String tag, String message);

}
