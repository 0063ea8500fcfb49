package com.dalrevo.android.utils;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.utils.CrashReportingHelperUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * This class handles the logging for the App
 */
public class LogHelper {

    private static final long SHORT_CRASHLYTICS_DELAY_IN_MILLISECOND = 5000L;

    /**
     * Copy-on-write lets observers be added while another thread is logging. Each loop below walks
     * a snapshot, so an observer added mid-call first hears the next message.
     */
    private static CopyOnWriteArrayList<LogObserver> observers = new CopyOnWriteArrayList<>();

    /**
     * this will save all the Observers
     * if observers found try to log. otherwise skip it
     */
    public static void addObserver(LogObserver observer) {
        // No duplicate check: adding the same observer twice delivers every message to it twice.
        // With no observers, every log method here does nothing.
        observers.add(observer);
    }

    /**
     * Log.v
     */

    public static void v(Class classObject, String message) {
        for (LogObserver observer : observers) {
            observer.v(classObject.getSimpleName(), message);
        }
    }

    /**
     * Log.i
     */
    public static void i(Class classObject, String message) {
        for (LogObserver observer : observers) {
            observer.i(classObject.getSimpleName(), message);
        }
    }

    /**
     * Log.d
     */
    public static void d(Class classObject, String message) {
        for (LogObserver observer : observers) {
            observer.d(classObject.getSimpleName(), message);
        }
    }

    /**
     * Log.w
     */
    public static void w(Class classObject, String message) {
        for (LogObserver observer : observers) {
            observer.w(classObject.getSimpleName(), message);
        }
    }

    /**
     * Log.e
     */
    public static void e(Class classObject, String message) {
        for (LogObserver observer : observers) {
            observer.e(classObject.getSimpleName(), message);
        }
    }

    /**
     * Log.e(throwable)
     */
    public static void e(Class classObject, Throwable e) {
        for (LogObserver observer : observers) {
            observer.e(classObject.getSimpleName(), e);
        }
    }

    /**
     * This log is used to trace steps of a screen or action to see that right events happened
     */
    public static void logTraceSteps(Class classObject, String message) {
        for (LogObserver observer : observers) {
            observer.logTraceSteps(classObject.getSimpleName(), message);
        }
    }


    /**
     * Use LogHelper.eReportNonFatal instead.
     */
    @Deprecated
    public static void e(Class classObject, RetrofitException e) {
        // With no response there is no code or URL to report, so only a fixed line goes to Logcat
        // and getException is skipped.
        if (e.getResponse() == null) {

            Log.e(classObject.getSimpleName(),
                    "Something bad happened: Retrofit error response is null");
            return;
        }

        Exception exception = getException(e);
        Log.e(classObject.getSimpleName(), Log.getStackTraceString(exception));
    }

    /**
     * Used to log but also report to crashlytics.  Should only be used at network calls and other unpredictable times
     * when you have no expectation the exception would occur but we want to eventually handle it.
     * @param classObject the class that calls this function
     * @param throwable the throwable that should be reported
     */
    public static void eReportNonFatal(Class classObject, Throwable throwable){
        // Observers get the throwable first. A failure inside Crashlytics is caught and sent to
        // Logcat, so reporting never throws back to the caller.
        LogHelper.e(classObject, throwable);
        try {
            Crashlytics.logException(throwable);
        } catch (Throwable t) {
            Log.e(LogHelper.class.getSimpleName(), Log.getStackTraceString(t));
        }
    }

    /**
     * Call this method instead of eReportNonFatal if you want to attach additional metadata to the crash report.
     * The extra metadata is cleared again after 5000 milliseconds.
     *
     * @param classObject the class that calls this function
     * @param throwable   the throwable that should be reported
     * @param metadata    the metadata to attach to the crash report
     */
    public static void eReportNonFatalWithExtraData(
            Class classObject,
            Throwable throwable,
            Map<String, String> metadata) {

        LogHelper.e(classObject, throwable);
        try {
            // Keys are attached before logException so they are part of this report.
            for (Map.Entry<String, String> entry : metadata.entrySet()) {
                CrashReportingHelperUtil.addDebugInfo(entry.getKey(), entry.getValue());
            }

            Crashlytics.logException(throwable);
        } catch (Throwable t) {
            Log.e(LogHelper.class.getSimpleName(), Log.getStackTraceString(t));
        } finally {
            // Cleanup is scheduled in finally, so it runs even if reporting failed. Posting to the
            // main looper lets this be called from any thread. A later call that reuses a key
            // within the 5000 ms has its value cleared by this call's timer.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> {
                for (Map.Entry<String, String> entry : metadata.entrySet()) {
                    CrashReportingHelperUtil.clearDebugInfo(entry.getKey());
                }
            }, SHORT_CRASHLYTICS_DELAY_IN_MILLISECOND);
        }
    }

    public static void logDebug(String message) {
        try {
            Crashlytics.log(message);
        } catch (Throwable t) {
            Log.e(LogHelper.class.getSimpleName(), Log.getStackTraceString(t));
        }
    }

    private static Exception getException(RetrofitException e) {
        if (e.getResponse() == null) {
            return e;
        }

        Exception exception;
        try {
            // Stays empty when the exception has no URL, giving "url:" with nothing after it.
            String url = "";
            // Dropping the query turns "/items?page=2" into "/items".
            if (e.getUrl() != null) {
                //strip query params
                url = Uri.parse(e.getUrl()).buildUpon().clearQuery().build().toString();
            }

            int code = e.getResponse().code();
            String kind = e.getKind().toString();
            // For example "url:/items\ncode:404\nkind:" followed by the kind's text.
            String exceptionName = "url:" + url + "\ncode:" + code + "\n" + "kind:" + kind;
            exception = new Exception(exceptionName, e);
        } catch (Exception exception2) {
            exception = e;
        }
        return exception;
    }

    public static void v(Class classObject, String messageEnclosure, Object... args) {
        for (LogObserver observer : observers) {
            // The string is formatted once per observer and only when observers exist. A format
            // string that does not match args throws to the caller.
            observer.v(classObject.getSimpleName(), String.format(messageEnclosure, args));
        }
    }


    public static void i(Class classObject, String messageEnclosure, Object... args) {
        for (LogObserver observer : observers) {
            observer.i(classObject.getSimpleName(), String.format(messageEnclosure, args));
        }
    }

    public static void d(Class classObject, String messageEnclosure, Object... args) {
        for (LogObserver observer : observers) {
            observer.d(classObject.getSimpleName(), String.format(messageEnclosure, args));
        }
    }

    public static void w(Class classObject, String messageEnclosure, Object... args) {
        for (LogObserver observer : observers) {
            observer.w(classObject.getSimpleName(), String.format(messageEnclosure, args));
        }
    }

    public static void e(Class classObject, String messageEnclosure, Object... args) {
        for (LogObserver observer : observers) {
            observer.e(classObject.getSimpleName(), String.format(messageEnclosure, args));
        }
    }

    /**
     * Prepends a synthetic stack trace element for the given class so that crash reports
     * are bucketed by that class.
     * @param classObject class that you are catching.
     */
    public static void prependStackTraceForCrashlytics(Throwable throwable, Class classObject) {
        ArrayList<StackTraceElement> newStackTrace = new ArrayList<>();
        newStackTrace.add(new StackTraceElement(classObject
                .getName(), "ManuallyAddedAssertionForCrashlyticsBucketing",
                classObject.getSimpleName(), 1));
        Collections.addAll(newStackTrace, throwable.getStackTrace());
        // This changes the throwable in place, so calling it twice adds two frames.
        throwable.setStackTrace(newStackTrace
                .toArray(new StackTraceElement[newStackTrace.size()]));
    }

}
