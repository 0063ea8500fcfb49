/*
 * Holds fixed string constants for reporting payment errors: keys for extra report data, and names
 * of steps in the buyer and seller payment flows. The constants are fields inside two annotation
 * types. A field declared in an annotation type is implicitly public, static and final, so callers
 * read one as, for example,
 * PaymentsUnexpectedErrorLoggingConstants.ErrorLoggingConstants.TRANSACTION_ID without ever
 * applying either annotation.
 */
package com.tormero.android.payments.paymentsErrorLoggers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PaymentsUnexpectedErrorLoggingConstants {
    /**
     * Constants that could be used for logging the error to the error reporting tool
     **/
    @Retention(RetentionPolicy.CLASS)
    public @interface ErrorLoggingConstants {
        /**
         * These values suit use as Map keys. Two constants here must never share a value, or a
         * later put would overwrite an earlier entry in the same map.
         */
        String CURRENT_USER_ID = "current_user_id";
        String TRANSACTION_STATE = "transaction_state";
        String TRANSACTION_ID = "transaction_id";
    }

    /**
     * Checkpoints in the buyer and seller payment flows, used to tell where an error happened.
     **/
    @Retention(RetentionPolicy.CLASS)
    public @interface PaymentsCheckpointsConstants {
        /**
         * Most actions come as a pair of values: an "-ing" form for when the request starts and an
         * "-ed" form for when it has finished. For example, SELLER_ACCEPTING_HOLD_OFFER is
         * followed by SELLER_ACCEPTED_HOLD_OFFER.
         */
        String SELLER_VIEWED_YOU_GOT_PAID = "sellerViewedYouGotPaid";
        String SELLER_VIEWED_QR_CODE_SCANNER = "sellerViewedQRCodeScanner";
        String SELLER_SCANNED_QR_CODE = "sellerScannedQRCode";
        String SELLER_VIEWED_HOLD_OFFER = "sellerViewedHoldOffer";
        String SELLER_ACCEPTING_HOLD_OFFER = "sellerAcceptingHoldOffer";
        String SELLER_ACCEPTED_HOLD_OFFER = "sellerAcceptedHoldOffer";
        String SELLER_DECLINING_HOLD_OFFER = "sellerDecliningholdOffer";
        String SELLER_DECLINED_HOLD_OFFER = "sellerDeclinedHoldOffer";
        String SELLER_CANCELLING_HOLD_OFFER = "sellerCancellingHoldOffer";
        String SELLER_CANCELLED_HOLD_OFFER = "sellerCancelledHoldOffer";
        String BUYER_VIEWED_QR_CODE = "buyerViewedQRCode";
        String BUYER_COMPLETING_SALE_FROM_QR_CODE = "buyerCompletingSaleFromQRCode";
        String BUYER_COMPLETED_SALE_FROM_QR_CODE = "buyerCompletedSaleFromQRCode";
        String BUYER_VIEWED_MAKE_HOLD_OFFER = "buyerViewedMakeHoldOffer";
        String BUYER_MAKING_HOLD_OFFER = "buyerMakingHoldOffer";
        String BUYER_MADE_HOLD_OFFER = "buyerMadeHoldOffer";
        String BUYER_VIEWED_INSPECT_SCREEN = "buyerViewedInspectScreen";
        /**
         * This is the only step name here that refers to a timeout rather than to a screen view, a
         * tap or an offer action.
         */
        String SELLER_HIT_TIMEOUT_FOR_SALE_COMPLETE_NOTIFICATION = "sellerHitTimeoutForSaleCompleteNotification";
        String BUYER_ACKNOWLEDGED_THEY_HAVE_INSPECTED_THE_ITEM = "buyerAcknowledgedTheyHaveInspectedTheItem";
        String BUYER_CANCELLING_HOLD_OFFER = "buyerCancellingHoldOffer";
        String BUYER_CANCELLED_HOLD_OFFER = "buyerCancelledHoldOffer";
        String BUYER_COMPLETING_SALE_FROM_INSPECT_SCREEN = "buyerCompletingSaleFromInspectScreen";
        String BUYER_COMPLETED_SALE_FROM_INSPECT_SCREEN = "buyerCompletedSaleFromInspectScreen";
        /**
         * Edit-price taps are split by the screen they start from (QR code, hold offer, inspect
         * screen), so this action has three values. The edit-payment-method taps below are split
         * the same way.
         */
        String BUYER_TAPPED_EDIT_PRICE_FROM_QR_CODE = "buyerTappedEditPriceFromQRCode";
        String BUYER_TAPPED_EDIT_PRICE_FROM_HOLD_OFFER = "buyerTappedEditPriceFromHoldOffer";
        String BUYER_TAPPED_EDIT_PRICE_FROM_INSPECT_SCREEN = "buyerTappedEditPriceFromInspectScreen";
        String BUYER_TAPPED_EDIT_PAYMENT_METHOD_FROM_QR_CODE = "buyerTappedEditPaymentMethodFromQRCode";
        String BUYER_TAPPED_EDIT_PAYMENT_METHOD_FROM_HOLD_OFFER = "buyerTappedEditPaymentMethodFromHoldOffer";
        String BUYER_TAPPED_EDIT_PAYMENT_METHOD_FROM_INSPECT_SCREEN = "buyerTappedEditPaymentMethodFromInspectScreen";
        String BUYER_TAPPED_SELLER_CANT_SCAN_QR_CODE = "buyerTappedSellerCantScanQRCode";
    }
}
