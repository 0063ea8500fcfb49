/*
 * Reports non-fatal payment errors through LogHelper, with one static method per failing request
 * or situation. Most methods build a new Exception whose message names the screen or request and
 * ends with the caught Throwable's toString(). Each method that takes a logParams map then picks a
 * reporting call: a null or empty map goes to LogHelper.eReportNonFatal, and any other map is
 * passed to LogHelper.eReportNonFatalWithExtraData. The class keeps no state, so the methods can
 * be called in any order.
 */
package com.tormero.android.payments.paymentsErrorLoggers;

import androidx.annotation.NonNull;

import com.dalrevo.android.utils.LogHelper;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class PaymentsUnexpectedErrorLoggingHelper {
    /**
     * The wrapper Exception is built inside this helper, so its stack trace points here rather
     * than at the failure. The Throwable e is not set as its cause; e contributes only its
     * toString() text. A null e throws NullPointerException at e.toString() before anything is
     * reported.
     */
    public static void logUnexpectedErrorWhileFetchingTransaction(@NonNull Class c, Throwable e,
                                                                  Map<String, String> logParams) {
        // The null test comes first and short-circuits, so isEmpty() is never called on a null
        // map. An empty map is treated the same as null: an empty HashMap, for example, goes to
        // eReportNonFatal with no extra data.
        if (null == logParams || logParams.isEmpty()) {
            LogHelper.eReportNonFatal(c, new Exception("Unexpected error while calling ptppayments/v1" +
                    "/transaction/{transactionId} api on the screen " + e.toString()));
        } else {
            LogHelper.eReportNonFatalWithExtraData(c, new Exception("Unexpected error while calling " +
                    "ptppayments/v1/transaction/{transactionId} api on the screen " + e.toString()), logParams);
        }
    }

    public static void logUnexpectedErrorWhileSellerViewQRCodeScannerScreen(@NonNull Class clazz, Throwable e,
                                                                            @Nullable Map<String, String> logParams) {

        if (null == logParams || logParams.isEmpty()) {
            // The SellerScanQRCode message prefix is shared by this method and the three seller
            // scan methods that follow it.
            LogHelper.eReportNonFatal(clazz, new Exception("SellerScanQRCode unexpected error while calling " +
                    "ptppayments/v1/transaction/{transaction_id}/seller/viewed/qr_scanner api" + e.toString()));
        } else {
            LogHelper.eReportNonFatalWithExtraData(clazz, new Exception("SellerScanQRCode unexpected error while calling " +
                    "ptppayments/v1/transaction/{transaction_id}/seller/viewed/qr_scanner api" + e.toString()), logParams);
        }
    }

    public static void logUnexpectedErrorWhileSellerSuccessfullyScanQRCodeScannerScreen(@NonNull Class clazz, Throwable e,
                                                                                        Map<String, String> logParams) {
        if (null == logParams || logParams.isEmpty()) {
            LogHelper.eReportNonFatal(clazz, new Exception("SellerScanQRCode unexpected error while calling " +
                    "ptppayments/v1/transaction/{transaction_id}/seller/complete_scan api" + e.toString()));
        } else {
            LogHelper.eReportNonFatalWithExtraData(clazz, new Exception("SellerScanQRCode unexpected error while calling " +
                    "ptppayments/v1/transaction/{transaction_id}/seller/complete_scan api" + e.toString()), logParams);
        }
    }

    /**
     * There is no Throwable parameter, so the message is identical on every call. Only logParams
     * tells one timeout report from another.
     */
    public static void logSellerScanQRCodeTimeoutError(@NonNull Class clazz,
                                                       Map<String, String> logParams) {
        if (null == logParams || logParams.isEmpty()) {
            LogHelper.eReportNonFatal(clazz, new Exception("SellerScanQRCode Timeout Exception Happened."));
        } else {
            LogHelper.eReportNonFatalWithExtraData(clazz, new Exception("SellerScanQRCode Timeout Exception Happened."), logParams);
        }
    }

    /**
     * There is no map parameter, so this always uses eReportNonFatal. The report carries only
     * clazz and the fixed message.
     */
    public static void logSellerScanWrongQRCodeError(@NonNull Class clazz) {
        LogHelper.eReportNonFatal(clazz, new Exception("SellerScanQRCode Wrong QR code has been scanned."));
    }

    /**
     * The accept, decline and cancel methods share the SellerReviewHoldOffer prefix. They differ
     * by the request path named after it.
     */
    public static void logUnexpectedErrorWhileSellerAcceptHoldOffer(@NonNull Class clazz, Throwable e,
                                                                    Map<String, String> logParams) {
        if (null == logParams || logParams.isEmpty()) {
            LogHelper.eReportNonFatal(clazz, new Exception("SellerReviewHoldOffer unexpected error while calling " +
                    "ptppayments/v1/transaction/{transaction_id}/seller/accept_offer" + e.toString()));
        } else {
            LogHelper.eReportNonFatalWithExtraData(clazz, new Exception("SellerReviewHoldOffer unexpected error while calling " +
                    "ptppayments/v1/transaction/{transaction_id}/seller/accept_offer " + e.toString()), logParams);
        }
    }

    public static void logUnexpectedErrorWhileSellerDeclineHoldOffer(@NonNull Class clazz, Throwable e,
                                                                     Map<String, String> logParams) {
        if (null == logParams || logParams.isEmpty()) {
            LogHelper.eReportNonFatal(clazz, new Exception("SellerReviewHoldOffer unexpected error while calling " +
                    "ptppayments/v1/transaction/{transaction_id}/seller/reject_offer" + e.toString()));
        } else {
            LogHelper.eReportNonFatalWithExtraData(clazz, new Exception("SellerReviewHoldOffer unexpected error while calling " +
                    "ptppayments/v1/transaction/{transaction_id}/seller/reject_offer " + e.toString()), logParams);
        }
    }

    public static void logUnexpectedErrorWhileSellerCancelHoldOffer(@NonNull Class clazz, Throwable e,
                                                                    Map<String, String> logParams) {
        if (null == logParams || logParams.isEmpty()) {
            LogHelper.eReportNonFatal(clazz, new Exception("SellerReviewHoldOffer unexpected error while calling " +
                    "ptppayments/v1/transaction/{transaction_id}/seller/cancel_offer" + e.toString()));
        } else {
            LogHelper.eReportNonFatalWithExtraData(clazz, new Exception("SellerReviewHoldOffer unexpected error while calling " +
                    "ptppayments/v1/transaction/{transaction_id}/seller/cancel_offerr " + e.toString()), logParams);
        }
    }

    /**
     * Each branch builds its own Exception from a separate literal, so the message text must be
     * kept in step by hand in both branches.
     */
    public static void logUnexpectedErrorWhileBuyerCompleteSale(@NonNull Class clazz, Throwable e, Map<String, String> logParams) {
        if (null == logParams || logParams.isEmpty()) {
            LogHelper.eReportNonFatal(clazz, new Exception("BuyerCompleteSale unexpected error while calling " +
                    "ptppayments/v1/transaction/{transactionId}/buyer/complete_sale/" + e.toString()));
        } else {
            LogHelper.eReportNonFatalWithExtraData(clazz, new Exception("BuyerCompleteSale unexpected error while calling " +
                    "ptppayments/v1/transaction/{transactionId}/buyer/complete_sale/ " + e.toString()), logParams);
        }
    }

    /**
     * The message names an action, not a request path. The report therefore depends on logParams,
     * or on e's text, to show which request failed.
     */
    public static void logUnexpectedErrorWhileBuyerNotifySellerAction(@NonNull Class clazz, Throwable e,
                                                                      Map<String, String> logParams) {
        if (null == logParams || logParams.isEmpty()) {
            LogHelper.eReportNonFatal(clazz, new Exception("BuyerNotifySellerAction unexpected error while buyer " +
                    "notifying seller to do some action." + e.toString()));
        } else {
            LogHelper.eReportNonFatalWithExtraData(clazz, new Exception("BuyerNotifySellerAction unexpected error while buyer" +
                    " notifying seller to do some action. " + e.toString()), logParams);
        }
    }

    /**
     * The map branch differs from the other branch only by which LogHelper method receives the
     * Exception. The Exception is created at that point, so its stack trace starts in this helper.
     */
    public static void logUnexpectedErrorWhileBuyerMakeHoldOffer(@NonNull Class clazz, Throwable e,
                                                                 Map<String, String> logParams) {

        if (null == logParams || logParams.isEmpty()) {
            LogHelper.eReportNonFatal(clazz, new Exception("BuyerMakeOffer unexpected error while calling the api " +
                    "ptppayments/v1/transaction/{transactionId}/buyer/make_offer/ " + e.toString()));
        } else {
            LogHelper.eReportNonFatalWithExtraData(clazz, new Exception("BuyerMakeOffer unexpected error while " +
                    "calling the api ptppayments/v1/transaction/{transactionId}/buyer/make_offer/. " + e.toString()), logParams);
        }
    }

    /**
     * This method covers the buyer cancel_offer request in the same way the make-offer method
     * covers make_offer. clazz is passed through to LogHelper unchanged.
     */
    public static void logUnexpectedErrorWhileBuyerCancelHoldOffer(@NonNull Class clazz, Throwable e,
                                                                   Map<String, String> logParams) {
        if (null == logParams || logParams.isEmpty()) {
            LogHelper.eReportNonFatal(clazz, new Exception("BuyerMakeOffer unexpected error while calling the api " +
                    "ptppayments/v1/transaction/{transactionId}/buyer/cancel_offer/ " + e.toString()));
        } else {
            LogHelper.eReportNonFatalWithExtraData(clazz, new Exception("BuyerCancelHoldOffer unexpected error while calling " +
                    "the api ptppayments/v1/transaction/{transactionId}/buyer/cancel_offer/ " + e.toString()), logParams);
        }
    }
}
