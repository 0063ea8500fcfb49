/*
 * Reports two search-alert problems as non-fatal errors through LogHelper, tagged with the
 * caller's class. The update variant keeps the original Throwable as the cause.
 */
package com.tormero.android.searchalerts;

import com.dalrevo.android.utils.LogHelper;

public class SearchAlertsLoggingHelper {

    public static void logNullSearchAlertError(Class callerClass) {
        LogHelper.eReportNonFatal(callerClass, new Exception("Alert should not be null in ManageSearchAlertsAdapter."));
    }

    public static void logUnexpectedSearchAlertsUpdateError(Class callerClass, Throwable t) {
        LogHelper.eReportNonFatal(callerClass, new Exception("Search alert update call failed.", t));
    }
}
