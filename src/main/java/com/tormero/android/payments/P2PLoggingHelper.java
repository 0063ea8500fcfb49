/*
 * Turns payment-flow failures into non-fatal reports through LogHelper, each tagged with the
 * caller's class. Most methods wrap a fixed message, sometimes with an error code or throwable
 * text appended, in a new Exception; logExceptionPaymentSourceIsNull forwards the throwable
 * itself, and logDisableCCForBasicPayFlagIsFalse also passes an extra-data map.
 */
package com.tormero.android.payments;

import com.dalrevo.android.utils.LogHelper;

import java.util.Map;

/**
 * Use this class to log exceptions in P2P Payment Flow
 */

public class P2PLoggingHelper {

    /**
     * Uses the same message as the Samsung variant, so the two reports differ only by the class
     * passed in.
     */
    public static void logIsReadyToPayFailedToFetchGooglePayState(Class clas) {
        LogHelper.eReportNonFatal(clas, new Exception("isReady to pay failed"));
    }

    /**
     * The throwable's toString follows the trailing space, e.g. an IOException with message
     * timeout gives "...on app start java.io.IOException: timeout"; a null t throws here.
     */
    public static void logFailedToAddPaymentMethodOnAppStart(Class clas, Throwable t) {
        LogHelper.eReportNonFatal(clas, new Exception("Failed to add payment method on app start "  + t.toString()));
    }

    public static void logFailedToDeletePaymentMethodOnAppStart(Class clas, Throwable t) {
        LogHelper.eReportNonFatal(clas, new Exception("Failed to delete payment method on app start "  + t.toString()));
    }

    public static void logIsReadyToPayFailedToFetchSamsungPayState(Class clas) {
        LogHelper.eReportNonFatal(clas, new Exception("isReady to pay failed"));
    }

    /**
     * The numeric code is appended as is, e.g. errorCode 3 reports "...because of the reason: 3".
     */
    public static void logTransactionFailureThroughSamsungPay(Class clas, int errorCode) {
        LogHelper.eReportNonFatal(clas, new Exception("Samsung Pay Transaction Failure because of the reason: " + errorCode));
    }

    public static void logExceptionCaughtWhileMakingTransactionThroughSamsung(Class clas) {
        LogHelper.eReportNonFatal(clas, new Exception("Exception caught while doing transaction through Samsung Pay"));
    }

    public static void logFailedToFetchPaymentMethodListOnAppStart(Class clas, Throwable t) {
        LogHelper.eReportNonFatal(clas, new Exception("Failed to fetch payment method list on app start "  + t.toString()));
    }

    public static void logFailedToGetTokenFromGooglePay(Class clas, String errorText) {
        LogHelper.eReportNonFatal(clas, new Exception(errorText));
    }

    /**
     * Exception(Throwable) takes t.toString() as its message and keeps t as the cause.
     */
    public static void logExceptionWhileDeterminingSamsungPayState(Class clas, Throwable t) {
        LogHelper.eReportNonFatal(clas, new Exception(t));
    }

    /**
     * Nothing is wrapped, so the report carries t's own type, message and stack trace.
     */
    public static void logExceptionPaymentSourceIsNull(Class clas, Throwable t) {
        LogHelper.eReportNonFatal(clas, t);
    }

    public static void logDisableCCForBasicPayFlagIsFalse(Class clas, Map<String, String> extraData) {
        LogHelper.eReportNonFatalWithExtraData(clas, new Exception("DisableCCForBasicPayFlagIsFalse"), extraData);
    }
}
