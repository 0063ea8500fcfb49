/*
 * Turns My Offers failures into non-fatal reports: each static method builds a new Exception and
 * passes it, with the caller's class, to LogHelper.eReportNonFatal. The message comes from a fixed
 * text, a passed string or a throwable's toString().
 */
package com.tormero.android.myoffers.logging;

import com.dalrevo.android.utils.LogHelper;

public class MyOffersLoggingHelper {
    public static void logFetchArchivedItemsError(Class cls, Throwable throwable) {
        // Only toString() of the throwable is kept, so the report has its class name and message
        // but not its stack trace or cause. A null throwable throws NullPointerException here.
        LogHelper.eReportNonFatal(cls, new Exception(throwable.toString()));
    }

    public static void logUnarchiveAnItemError(Class cls, Throwable throwable) {
        LogHelper.eReportNonFatal(cls, new Exception(throwable.toString()));
    }

    public static void logPaginatedListModelError(Class cls, Throwable throwable) {
        LogHelper.eReportNonFatal(cls, new Exception(throwable.toString()));
    }

    public static void logPaginatedListModelError(Class cls, String logElement) {
        LogHelper.eReportNonFatal(cls, new Exception(logElement));
    }

    public static void logPaginatedListModelNullItemError(Class cls) {
        LogHelper.eReportNonFatal(cls, new Exception("List has null item"));
    }

    public static void logButtonClickWithNoAdapterPosition(Class cls) {
        LogHelper.eReportNonFatal(cls, new Exception("Button was clicked with no available adapter position."));
    }
}
