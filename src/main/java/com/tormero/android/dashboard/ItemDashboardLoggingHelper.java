/*
 * Static helpers that wrap an error in a new Exception and pass it, with the reporting class, to
 * LogHelper.eReportNonFatal.
 */
package com.tormero.android.dashboard;

import com.dalrevo.android.utils.LogHelper;

public class ItemDashboardLoggingHelper {

    static void logResponseSubscriberError(Class classReportingError, Throwable throwable) {
        // Only the throwable's toString text is kept, so its stack trace and cause are not
        // attached; a null throwable becomes the fixed text "Error was null".
        String errorMessage = throwable == null ? "Error was null" : throwable.toString();

        LogHelper.eReportNonFatal(classReportingError, new Exception(errorMessage));
    }

    public static void logResponseSubscriberThrownException(
            Class classReportingException, Throwable throwable) {
        // Unlike logResponseSubscriberError, this keeps the throwable as the cause, so its stack
        // trace goes with the report.
        LogHelper.eReportNonFatal(classReportingException, new Exception(throwable));
    }

    public static void logModelError(Class classReportingError, String errorMessage) {
        LogHelper.eReportNonFatal(classReportingError, new Exception(errorMessage));
    }

}
