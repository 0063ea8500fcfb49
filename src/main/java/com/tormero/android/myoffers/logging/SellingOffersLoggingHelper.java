/*
 * Reports a payments problem as a non-fatal exception whose message is the given string, tagged
 * with the caller's class.
 */
package com.tormero.android.myoffers.logging;

import com.dalrevo.android.utils.LogHelper;

public class SellingOffersLoggingHelper {
    public static void logPaymentsError(Class cls, String logElement) {
        LogHelper.eReportNonFatal(cls, new Exception(logElement));
    }
}
