/*
 * Holds the billing vocabulary as constants inside annotation types, so each group both names its
 * values and, through Android's StringDef and IntDef, lets lint flag an annotated parameter or
 * field given a value outside the group. BillingWrapperImpl takes sku types and subscription
 * switch options from these groups and reports results with the response codes. It never reads the
 * purchase states, checkpoints or tracking states itself. The constants are plain Strings and
 * ints, so code compares their values, not their names, and changing a value changes what matches.
 */
package com.tormero.android.billing;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

/**
 * Groups used by Billing Wrapper Implementation to make Transaction state transitions
 * more understandable and readable.
 */
public class BillingConstants {

    /**
     * Only IN_APP_PURCHASE is matched by BillingWrapperImpl.getPlayBillingSkuType, which maps it
     * to BillingClient.SkuType.INAPP; SUBSCRIPTION, null or any other string all map to SUBS.
     */
    @StringDef({
            IABSkuType.IN_APP_PURCHASE,
            IABSkuType.SUBSCRIPTION
    })
    public @interface IABSkuType {
        String IN_APP_PURCHASE = "inAppPurchase";
        String SUBSCRIPTION = "subscription";
    }

    /**
     * BillingWrapperImpl.getOUResponseCode turns Play codes into these: ITEM_ALREADY_OWNED becomes
     * ALREADY_OWNED_BY_USER (3) and SERVICE_UNAVAILABLE becomes NETWORK_UNAVAILABLE (10). Any code
     * it does not list, such as the ITEM_UNAVAILABLE used when a sku has no details, falls to
     * OTHER_ERROR (5). TRANSACTION_FAILED, ACTIVATION_ERROR and APPLY_ERROR are never returned by
     * that mapping.
     */
    @IntDef({
            OUBillingResponseCode.SUCCESS,
            OUBillingResponseCode.BILLING_UNAVAILABLE,
            OUBillingResponseCode.TRANSACTION_FAILED,
            OUBillingResponseCode.ALREADY_OWNED_BY_USER,
            OUBillingResponseCode.ACTIVATION_ERROR,
            OUBillingResponseCode.OTHER_ERROR,
            OUBillingResponseCode.PLAY_SERVICE_UNAVAILABLE,
            OUBillingResponseCode.USER_CANCELED,
            OUBillingResponseCode.FEATURE_NOT_SUPPORTED,
            OUBillingResponseCode.ITEM_NOT_OWNED,
            OUBillingResponseCode.NETWORK_UNAVAILABLE,
            OUBillingResponseCode.APPLY_ERROR
    })
    public @interface OUBillingResponseCode {
        // The values run from 0 to 11 without gaps and must stay distinct, because an int
        // annotated with this group is told apart only by its number.
        int SUCCESS = 0;
        int BILLING_UNAVAILABLE = 1;
        int TRANSACTION_FAILED = 2;
        int ALREADY_OWNED_BY_USER = 3;
        int ACTIVATION_ERROR = 4;
        int OTHER_ERROR = 5;
        int PLAY_SERVICE_UNAVAILABLE = 6;
        int USER_CANCELED = 7;
        int FEATURE_NOT_SUPPORTED = 8;
        int ITEM_NOT_OWNED = 9;
        int NETWORK_UNAVAILABLE = 10;
        int APPLY_ERROR = 11;
    }

    /**
     * BillingWrapperImpl sets none of these states; its completePurchase is the consume step that
     * the UNCONSUMED note below refers to.
     */
    @StringDef({
            IABPurchaseState.UNPURCHASED,
            IABPurchaseState.UNCONSUMED,
            IABPurchaseState.UNACTIVATED,
            IABPurchaseState.ACTIVATED,
    })
    public @interface IABPurchaseState {
        String UNPURCHASED = "unPurchased"; // New transaction started; Purchase in Google Play not completed yet
        String UNCONSUMED = "unConsumed"; // Purchase in Google Play has been completed successfully;
        // Consumption (needed for In App products) not complete
        String UNACTIVATED = "unActivated"; // Purchase and/or Consumption (depending on product) complete;
        // OU Backend Activation/Association not successful yet
        String ACTIVATED = "activated"; // This is a terminal state reached on successful Purchase and
        // Activation (and Consumption wherever necessary)
    }

    /**
     * These names are separate from the tracking states in the next group even where they pair up,
     * such as PURCHASE_SUCCESSFUL and APP_STORE_PURCHASE_SUCCESS. APPLY_SUCCESSFUL's value ends in
     * "Success", not "Successful" like its neighbours, so match on the constant rather than on a
     * string built by hand.
     */
    @StringDef({
            BillingFlowCheckpoints.ACQUIRE_SUCCESSFUL,
            BillingFlowCheckpoints.ACQUIRE_FAILURE,
            BillingFlowCheckpoints.APPLY_SUCCESSFUL,
            BillingFlowCheckpoints.APPLY_FAILURE,
            BillingFlowCheckpoints.PURCHASE_SUCCESSFUL,
            BillingFlowCheckpoints.PURCHASE_FAILURE,
            BillingFlowCheckpoints.PURCHASE_DOWNGRADE,
            BillingFlowCheckpoints.CONSUME_SUCCESSFUL,
            BillingFlowCheckpoints.CONSUME_FAILURE,
            BillingFlowCheckpoints.DISPLAY_PROMO_PRODUCT_UI,
            BillingFlowCheckpoints.RETRY_INITIATED
    })
    public @interface BillingFlowCheckpoints {
        String ACQUIRE_SUCCESSFUL = "acquireSuccessful";
        String ACQUIRE_FAILURE = "acquireFailure";
        String APPLY_SUCCESSFUL = "applySuccess";
        String APPLY_FAILURE = "applyFailure";
        String PURCHASE_SUCCESSFUL = "purchaseSuccessful";
        String PURCHASE_FAILURE = "purchaseFailure";
        String PURCHASE_DOWNGRADE = "purchaseDowngrade";
        String CONSUME_SUCCESSFUL = "consumeSuccessful";
        String CONSUME_FAILURE = "consumeFailure";
        String DISPLAY_PROMO_PRODUCT_UI = "displayPromoProductUI";
        String RETRY_INITIATED = "retryInitiated";
    }

    /**
     * The Play purchase and consume steps and the backend acquire step each have started, success
     * and failure values. Backend apply has only success and failure, and downgrade has a single
     * value.
     */
    @StringDef({
            EventTrackingState.APP_STORE_PURCHASE_STARTED,
            EventTrackingState.APP_STORE_PURCHASE_SUCCESS,
            EventTrackingState.APP_STORE_PURCHASE_FAILURE,
            EventTrackingState.APP_STORE_PURCHASE_DOWNGRADE,
            EventTrackingState.APP_STORE_CONSUME_STARTED,
            EventTrackingState.APP_STORE_CONSUME_SUCCESS,
            EventTrackingState.APP_STORE_CONSUME_FAILURE,
            EventTrackingState.OU_BACKEND_ACQUIRE_STARTED,
            EventTrackingState.OU_BACKEND_ACQUIRE_SUCCESS,
            EventTrackingState.OU_BACKEND_ACQUIRE_FAILURE,
            EventTrackingState.OU_BACKEND_APPLY_SUCCESS,
            EventTrackingState.OU_BACKEND_APPLY_FAILURE,
            EventTrackingState.RETRY_SERVICE_STARTED
    })
    public @interface EventTrackingState {
        String APP_STORE_PURCHASE_STARTED = "appStorePurchaseStarted";
        String APP_STORE_PURCHASE_SUCCESS = "appStorePurchaseSuccess";
        String APP_STORE_PURCHASE_FAILURE = "appStorePurchaseFailure";
        String APP_STORE_PURCHASE_DOWNGRADE = "appStorePurchaseDowngrade";
        String APP_STORE_CONSUME_STARTED = "appStoreConsumeStarted";
        String APP_STORE_CONSUME_SUCCESS = "appStoreConsumeSuccess";
        String APP_STORE_CONSUME_FAILURE = "appStoreConsumeFailure";
        String OU_BACKEND_ACQUIRE_STARTED = "ouBackendAcquireStarted";
        String OU_BACKEND_ACQUIRE_SUCCESS = "ouBackendAcquireSuccess";
        String OU_BACKEND_ACQUIRE_FAILURE = "ouBackendAcquireFailure";
        String OU_BACKEND_APPLY_SUCCESS = "ouBackendApplySuccess";
        String OU_BACKEND_APPLY_FAILURE = "ouBackendApplyFailure";
        String RETRY_SERVICE_STARTED = "retryServiceStarted";
    }

    /**
     * BillingWrapperImpl compares these case-insensitively. NONE or an empty value launches a
     * plain purchase, and UPGRADE replaces the old subscription with
     * IMMEDIATE_AND_CHARGE_PRORATED_PRICE. DOWNGRADE, like any other non-empty value, uses
     * DEFERRED, and any value except NONE needs oldSku.
     */
    @StringDef({
            SubscriptionSwitchOption.UPGRADE,
            SubscriptionSwitchOption.DOWNGRADE,
            SubscriptionSwitchOption.NONE,
    })
    public @interface SubscriptionSwitchOption {
        String UPGRADE = "UPGRADE";
        String DOWNGRADE = "DOWNGRADE";
        String NONE = "NONE";
    }
}
