/*
 * Static helpers that turn chat-screen problems into exceptions with fixed messages and pass them,
 * with the caller's class, to LogHelper.eReportNonFatal. The exceptions are created but never
 * thrown, so the calling code keeps running after logging.
 */
package com.tormero.android.chat;

import com.tormero.android.dto.Person;
import com.dalrevo.android.utils.LogHelper;

public class ChatLoggingHelper {

    public static void logItemNullWithInvalidDiscussionIdInChat(Class callingClass) {
        LogHelper.eReportNonFatal(callingClass, new IllegalStateException("Item object was null when and discussion id was invalid in chat"));
    }

    public static void logStartingChatWithInvalidDiscussionIdFromUri(Class callingClass) {
        LogHelper.eReportNonFatal(callingClass, new IllegalStateException("Trying to launch chat with invalid discussion Id and no item provided"));
    }

    public static void logUpdatingUIWhenMessageListIsEmpty(Class callingClass) {
        LogHelper.eReportNonFatal(callingClass, new IllegalStateException("Trying to update messages in chat when underlying list of messages is empty"));
    }

    public static void logLaunchSellerQRCodeActivityWithoutP2PTransactionData(Class callingClass) {
        LogHelper.eReportNonFatal(callingClass, new IllegalStateException("Trying to launch SellerQRCodeScanningActivity with P2PTransactionData as null"));
    }

    /**
     * Only the null state of buyer and seller goes into the message, never their contents. For
     * example, a null buyer, a present seller and item 42 give "buyerNull=true, sellerNull=false
     * itemId=42".
     */
    public static void logBuyerOrSellerNull(Class callingClass, Person buyer, Person seller, long itemId) {
        LogHelper.eReportNonFatal(callingClass, new IllegalStateException("Buyer/Seller null on chat screen: buyerNull=" + (buyer == null) + ", sellerNull=" + (seller == null) + " itemId=" + itemId));
    }

    public static void logOnGettingMessageError(Class callingClass, String errorMessage) {
        // Uses a plain Exception rather than IllegalStateException and appends errorMessage after
        // a single space. A null errorMessage shows up as the text null.
        LogHelper.eReportNonFatal(callingClass, new Exception("Exception happened on getting the messages in the chat " + errorMessage));
    }

    public static void logNullSellerAvatarError(Class callingClass) {
        LogHelper.eReportNonFatal(callingClass, new IllegalStateException("Attempted to retrieve seller avatar in chat when seller profile was not available"));
    }
}
