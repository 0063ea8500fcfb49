package com.tormero.android.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.tormero.android.billing.BillingConstants.IABSkuType;
import com.tormero.android.billing.BillingConstants.OUBillingResponseCode;
import com.tormero.android.billing.BillingConstants.SubscriptionSwitchOption;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * Tracks at most one purchase flow at a time. Concurrent history queries and repeated consumes of
 * the same token are merged, so the library sees one request each.
 */
public class BillingWrapperImpl implements BillingWrapper {

    private BillingClient billingClient; // The entry point for talking to Google Billing Library and communicating with Google Play
    /**
     * Set true only after a successful setup; set false on disconnect or teardown.
     */
    private boolean isServiceConnected = false; // Indicates whether connection to Billing Service is established
    /**
     * Callbacks waiting on one shared purchase history query. A size above 1 means a query is
     * already in flight.
     */
    private Queue<IABHelper.PurchaseHistoryCallback> purchaseHistoryCallbackQueue;
    /**
     * Keyed by purchase token. An entry exists only while a consume for that token is in flight;
     * the response or teardown removes it.
     */
    private HashMap<String, LinkedList<IABHelper.ConsumeResultCallback>> consumeResultCallbackHashMap;
    /**
     * Overwritten by each launchBillingFlow, so an earlier pending request is then never answered.
     */
    private PurchaseRequest currentPurchaseRequest; // Maintains a mapping to purchase request callbacks
    /** Owned purchases by Play sku type, as last answered by queryPurchasesAsync. */
    private final Map<String, List<Purchase>> currentPurchases = new HashMap<>();

    public BillingWrapperImpl(Context context) {
        LogHelper.logDebug("Creating Billing client.");
        // Initializing the Billing Library client
        billingClient = BillingClient.newBuilder(context).setListener(new PurchasesUpdateListenerImpl()).enablePendingPurchases().build();
        purchaseHistoryCallbackQueue = new LinkedList<>();
        consumeResultCallbackHashMap = new HashMap<>();
    }

    @Override
    public void start(final BillingConnectionCallback callback) {
        // A repeated start does not reconnect. The assert flags it, but the callback still reports
        // success so the caller can carry on.
        if (isServiceConnected) {
            DeveloperUtil.Assert(false, "Billing Service Connection already exists!");
            callback.onConnectionEstablished();
            return;
        }

        LogHelper.logDebug("Starting Billing Service Connection setup.");
        // isServiceConnected stays false until setup finishes. A second start made during setup
        // issues another startConnection.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int billingResponseCode = billingResult.getResponseCode();
                LogHelper.logDebug("Setup finished. Response code: " + billingResponseCode);
                if (billingResponseCode == BillingClient.BillingResponseCode.OK) {
                    // This is set before the callback so that isBillingAvailable already returns
                    // true inside onConnectionEstablished.
                    isServiceConnected = true;
                    LogHelper.logDebug("Setup successful.");
                    refreshCurrentPurchases(BillingClient.SkuType.INAPP);
                    refreshCurrentPurchases(BillingClient.SkuType.SUBS);
                    callback.onConnectionEstablished();
                } else {
                    LogHelper.e(getClass(), "Setup NOT successful! Billing Library Response Code: " + billingResponseCode);
                    callback.onConnectionError();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // No callback is told about this. Callers must check isBillingAvailable and call
                // start again.
                isServiceConnected = false;
            }
        });
    }

    @Override
    public boolean isBillingAvailable() {
        return isServiceConnected;
    }

    @Override
    public void getPurchaseHistory(@IABSkuType String skuType, IABHelper.PurchaseHistoryCallback callback) {
        @BillingClient.SkuType String playBillingSkuType = getPlayBillingSkuType(skuType);

        // The callback is added before the size check, so a size of exactly 1 means this call must
        // start the query.
        purchaseHistoryCallbackQueue.add(callback);
        // A query is already in flight if other callbacks are waiting; they are all answered together
        boolean isRequestInProgress = purchaseHistoryCallbackQueue.size() > 1;

        if (!isRequestInProgress) {
            PurchaseHistoryResponseListener purchaseHistoryResponseListener = new PurchaseHistoryResponseListener() {
                @Override
                public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> records) {
                    int responseCode = billingResult.getResponseCode();
                    List<Purchase> purchaseHistory = toPurchases(records);
                    LogHelper.logDebug("Querying purchases result code: " + responseCode + " res: " + (purchaseHistory == null ? 0 : purchaseHistory.size()));

                    // Drains every waiter, including those queued while the query was in flight.
                    // All of them get the same list.
                    while (!purchaseHistoryCallbackQueue.isEmpty()) {
                        IABHelper.PurchaseHistoryCallback purchaseHistoryCallback = purchaseHistoryCallbackQueue.remove();

                        // An error does not stop delivery: each callback still receives
                        // purchaseHistory as the library returned it, which may be null.
                        if (responseCode != BillingClient.BillingResponseCode.OK) {
                            LogHelper.e(BillingWrapperImpl.class, "Got an error response trying to query purchase history! Billing Library Response Code: " + responseCode);
                        }

                        // Caller will be responsible for validating purchaseHistory for correctness
                        purchaseHistoryCallback.onPurchaseHistoryResult(purchaseHistory);
                    }
                }
            };
            billingClient.queryPurchaseHistoryAsync(playBillingSkuType, purchaseHistoryResponseListener);
        }
    }

    @Override
    public List<Purchase> getCurrentPurchases(@IABSkuType String skuType) {
        @BillingClient.SkuType String playBillingSkuType = getPlayBillingSkuType(skuType);

        // This is a synchronous read of the purchases Play last reported (fetched on connection and
        // after each purchase or consume), not a network query; null before the first answer.
        return currentPurchases.get(playBillingSkuType);
    }

    private void refreshCurrentPurchases(@BillingClient.SkuType final String playBillingSkuType) {
        billingClient.queryPurchasesAsync(playBillingSkuType, (billingResult, purchases) -> {
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                LogHelper.e(BillingWrapperImpl.class, "Got an error response trying to query purchases! Billing Library Response Code: " + billingResult.getResponseCode());
            }
            // The list is kept whatever the response code, so callers cannot tell an error from an
            // empty result by the code.
            currentPurchases.put(playBillingSkuType, purchases);
        });
    }

    /** Play Billing 5 answers history with PurchaseHistoryRecords; callers take Purchases. */
    private static List<Purchase> toPurchases(List<PurchaseHistoryRecord> records) {
        if (records == null) {
            return null;
        }
        List<Purchase> purchases = new ArrayList<>();
        for (PurchaseHistoryRecord record : records) {
            try {
                purchases.add(new Purchase(record.getOriginalJson(), record.getSignature()));
            } catch (org.json.JSONException e) {
                LogHelper.e(BillingWrapperImpl.class, "Unreadable purchase history record: " + e.getMessage());
            }
        }
        return purchases;
    }

    @Override
    public void completePurchase(final String purchaseToken, final IABHelper.ConsumeResultCallback callback) {
        // A blank token is answered with OTHER_ERROR, and no consume is sent to the library.
        if (purchaseToken == null || purchaseToken.trim().isEmpty()) {
            LogHelper.e(getClass(), "Consume cannot be done for null or empty purchaseToken!");
            callback.onError(OUBillingResponseCode.OTHER_ERROR);
            return;
        } else if (callback == null) {
            LogHelper.e(getClass(), "Cannot initiate \"consume\" because null callback provided!");
            return;
        } else if (consumeResultCallbackHashMap.containsKey(purchaseToken)) {
            consumeResultCallbackHashMap.get(purchaseToken).add(callback);
            LogHelper.logDebug("\"Consume\" not initiated as it is already in progress. " +
                    "Adding callback to consumeResultCallbackHashMap so that it can be responded to once \"Consume\" is completed.");
            return;
        }

        LinkedList<IABHelper.ConsumeResultCallback> callbackList = new LinkedList<>();
        callbackList.add(callback);
        // The entry is registered before consumeAsync so that a repeat call arriving before the
        // response joins this list.
        consumeResultCallbackHashMap.put(purchaseToken, callbackList);

        ConsumeResponseListener consumeResponseListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                int responseCode = billingResult.getResponseCode();
                refreshCurrentPurchases(BillingClient.SkuType.INAPP);
                // This is null when teardown cleared the map while the consume was in flight.
                List<IABHelper.ConsumeResultCallback> callbackList = consumeResultCallbackHashMap.remove(purchaseToken);
                if (callbackList == null) {
                    // Callbacks were dropped by teardown; nothing left to respond to
                    return;
                }
                // Every waiter for the token gets the same outcome. On OK the result carries
                // SUCCESS.
                for (IABHelper.ConsumeResultCallback iabResultCallback : callbackList) {
                    if (responseCode == BillingClient.BillingResponseCode.OK) {
                        IABHelper.ConsumeResult consumeResult = new IABHelper.ConsumeResult(getOUResponseCode(responseCode), purchaseToken);
                        iabResultCallback.onConsumeResult(consumeResult);
                    } else {
                        @OUBillingResponseCode int ouBillingResponseCode = getOUResponseCode(responseCode);
                        LogHelper.e(getClass(), "Error consuming purchase with token: " + purchaseToken + ". OUBillingResponseCode: " + ouBillingResponseCode);
                        iabResultCallback.onError(ouBillingResponseCode);
                    }
                }
            }
        };
        billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build(), consumeResponseListener);
    }

    @Override
    public void launchBillingFlow(Activity activity, final String sku, @IABSkuType String skuType,
                                  IABHelper.PurchaseResultCallback purchaseResultCallback, final String oldSku,
                                  @SubscriptionSwitchOption String subscriptionSwitchOption) {
        @BillingClient.SkuType String playBillingSkuType = getPlayBillingSkuType(skuType);
        // This replaces any previous pending request; that request's callback will get no answer.
        currentPurchaseRequest = new PurchaseRequest(sku, purchaseResultCallback);

        // Play Billing 5 launches a flow from the sku's details, which are queried first.
        SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(sku)).setType(playBillingSkuType).build();
        billingClient.querySkuDetailsAsync(skuDetailsParams, (detailsResult, skuDetailsList) -> {
            if (skuDetailsList == null || skuDetailsList.isEmpty()) {
                int code = detailsResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                        ? BillingClient.BillingResponseCode.ITEM_UNAVAILABLE : detailsResult.getResponseCode();
                currentPurchaseRequest = null;
                purchaseResultCallback.onError(getOUResponseCode(code));
                return;
            }
            launchBillingFlow(activity, skuDetailsList.get(0), purchaseResultCallback, oldSku, subscriptionSwitchOption);
        });
    }

    private void launchBillingFlow(Activity activity, SkuDetails skuDetails, IABHelper.PurchaseResultCallback purchaseResultCallback,
                                   String oldSku, @SubscriptionSwitchOption String subscriptionSwitchOption) {
        String sku = skuDetails.getSku();
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
        builder.setSkuDetails(skuDetails);
        BillingFlowParams.SubscriptionUpdateParams.Builder update = BillingFlowParams.SubscriptionUpdateParams.newBuilder();
        // The switch applies only when the option is non-empty and not NONE, ignoring case. For
        // example, "downgrade" takes the DEFERRED branch.
        if (StringUtils.isNotEmpty(subscriptionSwitchOption) && !subscriptionSwitchOption.equalsIgnoreCase(SubscriptionSwitchOption.NONE)) {
            // Replacing a subscription requires the old SKU.
            DeveloperUtil.Assert(StringUtils.isNotEmpty(oldSku));

            update.setOldSkuPurchaseToken(getPurchaseToken(BillingClient.SkuType.SUBS, oldSku));
            if (subscriptionSwitchOption.equalsIgnoreCase(SubscriptionSwitchOption.UPGRADE)) {
                // The upgrade takes effect immediately, and the prorated price is charged.
                update.setReplaceSkusProrationMode(BillingFlowParams.ProrationMode.IMMEDIATE_AND_CHARGE_PRORATED_PRICE);
            } else {
                // The replacement waits until the current subscription renews, so Play may report
                // success with no purchases; onPurchasesUpdated treats that as a downgrade.
                update.setReplaceSkusProrationMode(BillingFlowParams.ProrationMode.DEFERRED);
            }
            builder.setSubscriptionUpdateParams(update.build());
        }

        BillingFlowParams flowParams = builder.build();

        // This code only says whether the flow launched. The purchase outcome arrives later in
        // onPurchasesUpdated.
        int responseCode = billingClient.launchBillingFlow(activity, flowParams).getResponseCode();
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            // The request is cleared before onError so that a stray later update for this flow is
            // ignored.
            currentPurchaseRequest = null; // Clear pending purchase request
            @OUBillingResponseCode int ouBillingResponseCode = getOUResponseCode(responseCode);
            LogHelper.e(getClass(), "Error launching Billing Flow for " + sku + ". OUBillingResponseCode: " + ouBillingResponseCode);
            purchaseResultCallback.onError(ouBillingResponseCode);
        }
        // On success the purchases updated listener will handle the response
    }

    /** The token of the owned purchase of sku, as last reported by Play; null if none. */
    private String getPurchaseToken(@BillingClient.SkuType String playBillingSkuType, String sku) {
        List<Purchase> purchases = currentPurchases.get(playBillingSkuType);
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getSkus().contains(sku)) {
                    return purchase.getPurchaseToken();
                }
            }
        }
        return null;
    }

    @Override
    public void teardown() {
        // This check only logs. In-flight library requests still complete, but the cleared state
        // below makes their responses find no one to answer.
        if (!purchaseHistoryCallbackQueue.isEmpty() || !consumeResultCallbackHashMap.isEmpty() || currentPurchaseRequest != null) {
            // If any of the above conditions are true that means there are requests sent to Billing Library
            // that are being ignored even though they are still in flight on the ClientBinding thread
            LogHelper.logDebug("In-progress requests to BillingLibrary being ignored as teardown has been requested.");
        }
        purchaseHistoryCallbackQueue.clear();
        consumeResultCallbackHashMap.clear();
        currentPurchaseRequest = null;
        // endConnection is called only on a ready client.
        if (billingClient.isReady()) {
            billingClient.endConnection();
        }
        // This is cleared unconditionally so that a later start opens a new connection.
        isServiceConnected = false;
    }

    /**
     * Maps the Offer Up Constants {@link IABSkuType} to Google Play Billing Library
     * sku types {@link com.android.billingclient.api.BillingClient.SkuType}
     * @param skuType to be mapped
     * @return Billing Library SkuType equivalent
     */
    @BillingClient.SkuType
    private String getPlayBillingSkuType(@IABSkuType String skuType) {
        return IABSkuType.IN_APP_PURCHASE.equals(skuType) ? BillingClient.SkuType.INAPP : BillingClient.SkuType.SUBS;
    }

    /**
     * Maps Play Billing Library Response Code to Offer Up Billing Response Code
     */
    @OUBillingResponseCode
    private int getOUResponseCode(@BillingClient.BillingResponseCode int billingResponseCode) {
        // Play's SERVICE_UNAVAILABLE maps to NETWORK_UNAVAILABLE, and SERVICE_DISCONNECTED maps to
        // PLAY_SERVICE_UNAVAILABLE. Unlisted codes become OTHER_ERROR.
        switch (billingResponseCode) {
            case BillingClient.BillingResponseCode.OK:
                return OUBillingResponseCode.SUCCESS;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                return OUBillingResponseCode.ALREADY_OWNED_BY_USER;
            case BillingClient.BillingResponseCode.ERROR:
                return OUBillingResponseCode.OTHER_ERROR;
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                return OUBillingResponseCode.PLAY_SERVICE_UNAVAILABLE;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                return OUBillingResponseCode.USER_CANCELED;
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                return OUBillingResponseCode.NETWORK_UNAVAILABLE;
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                return OUBillingResponseCode.FEATURE_NOT_SUPPORTED;
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                return OUBillingResponseCode.ITEM_NOT_OWNED;
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                return OUBillingResponseCode.BILLING_UNAVAILABLE;
            default:
                return OUBillingResponseCode.OTHER_ERROR;
        }

    }

    /**
     * The sku selects which purchase in an update answers this request.
     */
    private class PurchaseRequest {
        String sku;
        IABHelper.PurchaseResultCallback callback;

        PurchaseRequest(String sku, IABHelper.PurchaseResultCallback callback) {
            this.sku = sku;
            this.callback = callback;
        }
    }

    /**
     * Listener for user interaction on Launched Billing Flow. Through this listener we get
     * the user's response to purchasing said in-app item.
     */
    private class PurchasesUpdateListenerImpl implements PurchasesUpdatedListener {
        /**
         * Handles a change in transaction state due to user interaction with Google Play Store
         * or Google Play Store itself. There might be more than one transaction that has changed
         * state. A successful response without purchases is treated as a completed downgrade.
         * @param responseCode any errors with Google Play Store
         * @param purchases contains all relevant transaction information
         */
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            int responseCode = billingResult.getResponseCode();
            refreshCurrentPurchases(BillingClient.SkuType.INAPP);
            refreshCurrentPurchases(BillingClient.SkuType.SUBS);
            LogHelper.logDebug("PurchaseUpdateListener, on purchase updated response code: " + responseCode);

            // This also drops updates that do not belong to a flow launched through this instance.
            if (currentPurchaseRequest == null) {
                // Purchase request was invalidated so this no longer needs a response
                // e.g. OU teardown was called which invalidated the pending purchase request
                return;
            }

            // A null list with OK is read as a completed deferred downgrade. With any other code
            // it is an error that ends the request.
            if (purchases == null) {
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    LogHelper.logDebug("Purchase successful on Google Play! Downgrade worked");
                    currentPurchaseRequest.callback.onDowngradeResult();
                } else {
                    @OUBillingResponseCode int ouBillingResponseCode = getOUResponseCode(responseCode);
                    LogHelper.e(getClass(), "Purchase failed with OUBillingResponseCode: " + ouBillingResponseCode + "!");
                    currentPurchaseRequest.callback.onError(ouBillingResponseCode);
                    currentPurchaseRequest = null;
                }
                return;
            }
            // Only the purchase whose sku matches is answered. If none matches, no callback runs
            // and the request stays pending.
            for (Purchase purchase : purchases) {
                if (!purchase.getSkus().contains(currentPurchaseRequest.sku)) {
                    continue;
                }

                IABHelper.PurchaseResultCallback purchaseResultCallback = currentPurchaseRequest.callback;
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    // Purchase was successful on Google Play, notify caller via onPurchaseResult()
                    LogHelper.logDebug("Purchase successful on Google Play!");
                    // The result code is always SUCCESS here.
                    purchaseResultCallback.onPurchaseResult(new IABHelper.PurchaseResult(getOUResponseCode(responseCode), purchase));
                } else {
                    // There was an error with Google Play Store; notify caller in onError()
                    @OUBillingResponseCode int ouBillingResponseCode = getOUResponseCode(responseCode);
                    LogHelper.e(getClass(), "Error purchasing " + purchase.getSkus() + ". OUBillingResponseCode " + ouBillingResponseCode);
                    purchaseResultCallback.onError(ouBillingResponseCode);
                }
                // Pending purchase request has been responded to already so it no longer needs to be maintained
                currentPurchaseRequest = null;
                // found match; exit
                break;
            }
        }
    }
}
