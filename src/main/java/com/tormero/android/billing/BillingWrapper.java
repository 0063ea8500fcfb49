package com.tormero.android.billing;

import android.app.Activity;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Results arrive asynchronously through the callbacks passed in, except from getCurrentPurchases
 * and isBillingAvailable. After teardown, pending callbacks are never answered.
 */
public interface BillingWrapper {

    /**
     * Responds to the 'start' command for initiating the connection to Billing Library.
     * @param callback - to be called when connection is established or fails
     */
    void start(final BillingConnectionCallback callback);

    /**
     * @return true if connection to Billing Library is available, false otherwise
     */
    boolean isBillingAvailable();

    /**
     * Queries Billing Library for the user's purchase history for 'skuType'. The call will
     * provide the result to the caller via the provided 'callback'.
     * @param skuType should be one of {@link BillingConstants.IABSkuType}
     * @param callback to be called once we have a response
     */
    void getPurchaseHistory(final String skuType, final IABHelper.PurchaseHistoryCallback callback);

    /**
     * Queries Google Play Store's cache of the user's transactions
     * @param skuType should be one of {@link BillingConstants.IABSkuType}
     * @return current purchases for the user based on Google Play Store's cache
     */
    List<Purchase> getCurrentPurchases(final String skuType);

    /**
     * Responds to 'completePurchase' command by consuming the purchase identified by
     * 'purchaseToken' with the Billing Library.
     * 'callback' is called when this operation is complete
     * @param purchaseToken - Google Play Store purchase token for this purchase
     * @param callback - to be called when the operation is complete
     */
    void completePurchase(final String purchaseToken, final IABHelper.ConsumeResultCallback callback);

    /**
     * Initiates a flow with Play Billing Library for the user to make purchase of 'sku' product
     * of type 'skuType'. This flow might be to 'upgrade' or 'downgrade' a subscription,
     * if so, an 'oldSku' subscription identifier needs to be provided along with 'switchOption'
     * @param skuType should be one of {@link BillingConstants.IABSkuType}
     * @param sku - product to be purchased
     * @param callback - to be called when purchase is complete or fails
     * @param oldSku - identifier of existing subscription product that needs to be switched
     * @param switchOption - whether this purchase is to 'upgrade' or 'downgrade' a subscription
     */
    void launchBillingFlow(final Activity activity, final String sku, final String skuType, final IABHelper.PurchaseResultCallback callback,
                           final String oldSku, final String switchOption);

    /**
     * Responds to the 'teardown' command for breaking the connection with Billing Library.
     * Pending requests from previous calls are dropped as well.
     */
    void teardown();

    /**
     * In the implementation, start invokes exactly one of these per connection attempt. A later
     * disconnect is not reported here; it only makes isBillingAvailable return false.
     */
    public abstract class BillingConnectionCallback {
        protected abstract void onConnectionEstablished();
        protected abstract void onConnectionError();
    }
}
