package com.tormero.billing;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Product types, the app's own billing response codes and the states a purchase moves through.
 */
public class BillingConstants {

    @StringDef({IABSkuType.IN_APP_PURCHASE, IABSkuType.SUBSCRIPTION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface IABSkuType {
        String IN_APP_PURCHASE = "inAppPurchase";
        String SUBSCRIPTION = "subscription";
    }

    /**
     * BillingWrapperImpl maps the billing library's codes onto these.
     */
    @IntDef({OUBillingResponseCode.SUCCESS, OUBillingResponseCode.BILLING_UNAVAILABLE,
            OUBillingResponseCode.TRANSACTION_FAILED, OUBillingResponseCode.ALREADY_OWNED_BY_USER,
            OUBillingResponseCode.ACTIVATION_ERROR, OUBillingResponseCode.OTHER_ERROR,
            OUBillingResponseCode.PLAY_SERVICE_UNAVAILABLE, OUBillingResponseCode.USER_CANCELED,
            OUBillingResponseCode.FEATURE_NOT_SUPPORTED, OUBillingResponseCode.ITEM_NOT_OWNED,
            OUBillingResponseCode.NETWORK_UNAVAILABLE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OUBillingResponseCode {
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
    }

    /**
     * UNPURCHASED: flow started; UNCONSUMED: paid on Google Play; UNACTIVATED: consumed or
     * acknowledged, waiting for the server to activate it; ACTIVATED: done.
     */
    @StringDef({IABPurchaseState.UNPURCHASED, IABPurchaseState.UNCONSUMED,
            IABPurchaseState.UNACTIVATED, IABPurchaseState.ACTIVATED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface IABPurchaseState {
        String UNPURCHASED = "unPurchased";
        String UNCONSUMED = "unConsumed";
        String UNACTIVATED = "unActivated";
        String ACTIVATED = "activated";
    }
}
