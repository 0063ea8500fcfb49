/*
 * Sends non-fatal error reports through LogHelper for failed item actions, and tags each report
 * with the class that called it. Four of the methods wrap only the throwable's toString() text in
 * a new Exception, so the report has no cause attached; logNullItemReceived wraps a plain message
 * instead.
 */
package com.tormero.android.itemactions.logging;

import com.dalrevo.android.utils.LogHelper;

public class ItemActionsLoggingHelper {
    public static void logMarkItemAsSoldError(Class clazz, Throwable throwable) {
        LogHelper.eReportNonFatal(clazz, new Exception(throwable.toString()));
    }

    public static void logArchiveItemError(Class clazz, Throwable throwable) {

        LogHelper.eReportNonFatal(clazz, new Exception(throwable.toString()));
    }

    public static void logRelistItemError(Class clazz, Throwable throwable) {

        LogHelper.eReportNonFatal(clazz, new Exception(throwable.toString()));
    }

    public static void logOUExceptionError(Class clazz, Throwable throwable) {
        LogHelper.eReportNonFatal(clazz, new Exception(throwable.toString()));
    }

    public static void logNullItemReceived(Class clazz, String message) {
        LogHelper.eReportNonFatal(clazz, new Exception(message));
    }
}
