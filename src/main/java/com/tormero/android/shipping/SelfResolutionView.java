/*
 * Names each self-resolution screen state for buyer and seller, covering inspection, return
 * requests and protection claims. With no retention annotation, it keeps the default class
 * retention.
 */
package com.tormero.android.shipping;

public @interface SelfResolutionView {
    /**
     * Fallback tag for a state that matches none of the buyer or seller views below.
     */
    String UNKNOWN = "UNKNOWN";

    // Buyer Views
    String BUYER_VIEW_WAITING_FOR_INSPECTION = "BuyerViewWaitingForInspection";
    String BUYER_VIEW_INSPECTION_EXPIRED = "BuyerViewInspectionExpired";
    String BUYER_VIEW_INSPECTION_CLOSED = "BuyerViewInspectionClosed";
    String BUYER_VIEW_BUYER_REQUESTED_RETURN = "BuyerViewBuyerRequestedReturn";
    String BUYER_VIEW_BUYER_PROTECTION_CLAIM_SUBMITTED = "BuyerViewBuyerProtectionClaimSubmitted";

    // Seller Views
    String SELLER_VIEW_BUYER_REQUESTED_RETURN = "SellerViewBuyerRequestedReturn";
    String SELLER_VIEW_BUYER_REQUESTED_RETURN_EXPIRED = "SellerViewBuyerRequestedReturnExpired";
    String SELLER_VIEW_SELLER_ACCEPTED_RETURN = "SellerViewSellerAcceptedReturn";
    String SELLER_VIEW_SELLER_ACCEPTED_RETURN_EXPIRED = "SellerViewSellerAcceptedReturnExpired";
    String SELLER_VIEW_SELLER_DECLINED_RETURN = "SellerViewSellerDeclinedReturn";
}
