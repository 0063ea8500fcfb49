package com.tormero.android.iab.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import rx.Observable;
import rx.Subscriber;

/**
 * In-app billing of one-time products (bumps) over the Play Billing client. A purchase started by
 * launchPurchaseFlow is answered through the client's purchase listener and handed back by
 * handleActivityResult for the same request code.
 */
public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int IABHELPER_ERROR_BASE = -1000;
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final int IABHELPER_UNKNOWN_ERROR = -1008;
    public static final String ITEM_TYPE_INAPP = "inapp";

    private static final long WAIT_SECONDS = 10;

    final BillingClient billingClient;
    boolean debugLogging;
    int pendingRequestCode = -1;
    String pendingPayload;
    IabResult pendingResult;

    public IabHelper(Context context) {
        billingClient = BillingClient.newBuilder(context.getApplicationContext())
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, List<com.android.billingclient.api.Purchase> purchases) {
                        onPurchaseResult(billingResult, purchases);
                    }
                })
                .enablePendingPurchases()
                .build();
    }

    public void enableDebugLogging(boolean enable) {
        debugLogging = enable;
    }

    /** Connects to the store and emits the setup result. */
    public Observable<IabResult> setup() {
        return Observable.create(new Observable.OnSubscribe<IabResult>() {
            @Override
            public void call(final Subscriber<? super IabResult> subscriber) {
                if (billingClient.isReady()) {
                    subscriber.onNext(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
                    subscriber.onCompleted();
                    return;
                }
                billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        subscriber.onNext(toResult(billingResult));
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                        subscriber.onNext(new IabResult(IABHELPER_REMOTE_EXCEPTION, "Billing service disconnected."));
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    public IabResult launchPurchaseFlow(Activity activity, String sku, int requestCode, String developerPayload)
            throws IabException {
        com.android.billingclient.api.SkuDetails details = querySkuDetails(sku);
        if (details == null) {
            return new IabResult(IABHELPER_BAD_RESPONSE, "No SKU details for " + sku);
        }
        pendingRequestCode = requestCode;
        pendingPayload = developerPayload;
        pendingResult = null;
        BillingResult launched = billingClient.launchBillingFlow(activity,
                BillingFlowParams.newBuilder().setSkuDetails(details).build());
        return toResult(launched);
    }

    /** Returns the result of the purchase started with this request code, or null if it is not ours. */
    public IabResult handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != pendingRequestCode || pendingResult == null) {
            return null;
        }
        IabResult result = pendingResult;
        pendingResult = null;
        pendingRequestCode = -1;
        return result;
    }

    void onPurchaseResult(BillingResult billingResult, List<com.android.billingclient.api.Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            pendingResult = new IabResult(IABHELPER_USER_CANCELLED, "User canceled.");
        } else if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            pendingResult = toResult(billingResult);
        } else if (purchases == null || purchases.isEmpty()) {
            pendingResult = new IabResult(IABHELPER_BAD_RESPONSE, "No purchase in the store's answer.");
        } else {
            try {
                Purchase purchase = toPurchase(purchases.get(0));
                if (purchase.mDeveloperPayload.isEmpty() && pendingPayload != null) {
                    purchase.mDeveloperPayload = pendingPayload;
                }
                pendingResult = new IabResult.PurchaseIabResult(purchase);
            } catch (JSONException e) {
                pendingResult = new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data.");
            }
        }
    }

    public Observable<Purchase> consume(final Purchase purchase) {
        return Observable.create(new Observable.OnSubscribe<Purchase>() {
            @Override
            public void call(final Subscriber<? super Purchase> subscriber) {
                billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getToken()).build(),
                        (billingResult, token) -> {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                subscriber.onNext(purchase);
                                subscriber.onCompleted();
                            } else {
                                subscriber.onError(new IabException(toResult(billingResult)));
                            }
                        });
            }
        });
    }

    /** The purchases owned. */
    public Inventory queryInventory() throws IabException {
        return queryInventory(false, null, null);
    }

    public Inventory queryInventory(boolean querySkuDetails, List<String> moreItemSkus, List<String> moreSubsSkus)
            throws IabException {
        final Inventory inventory = new Inventory();
        final CountDownLatch latch = new CountDownLatch(1);
        final BillingResult[] answer = new BillingResult[1];
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (billingResult, purchases) -> {
            answer[0] = billingResult;
            for (com.android.billingclient.api.Purchase p : purchases) {
                try {
                    inventory.addPurchase(toPurchase(p));
                } catch (JSONException e) {
                    LogHelper.e(IabHelper.class, e);
                }
            }
            latch.countDown();
        });
        await(latch, answer);
        if (querySkuDetails && moreItemSkus != null) {
            for (String sku : moreItemSkus) {
                com.android.billingclient.api.SkuDetails d = querySkuDetails(sku);
                if (d != null) {
                    try {
                        inventory.addSkuDetails(new SkuDetails(ITEM_TYPE_INAPP, d.getOriginalJson()));
                    } catch (JSONException e) {
                        throw new IabException(IABHELPER_BAD_RESPONSE, "Failed to parse SKU details.", e);
                    }
                }
            }
        }
        return inventory;
    }

    public void disposeWhenFinished() {
        billingClient.endConnection();
    }

    com.android.billingclient.api.SkuDetails querySkuDetails(String sku) throws IabException {
        final CountDownLatch latch = new CountDownLatch(1);
        final BillingResult[] answer = new BillingResult[1];
        final List<com.android.billingclient.api.SkuDetails> found = new ArrayList<>();
        List<String> skus = new ArrayList<>();
        skus.add(sku);
        billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(skus)
                .setType(BillingClient.SkuType.INAPP).build(), (billingResult, list) -> {
            answer[0] = billingResult;
            if (list != null) {
                found.addAll(list);
            }
            latch.countDown();
        });
        await(latch, answer);
        return found.isEmpty() ? null : found.get(0);
    }

    private void await(CountDownLatch latch, BillingResult[] answer) throws IabException {
        try {
            if (!latch.await(WAIT_SECONDS, TimeUnit.SECONDS)) {
                throw new IabException(IABHELPER_UNKNOWN_ERROR, "No answer from the billing service.");
            }
        } catch (InterruptedException e) {
            throw new IabException(IABHELPER_UNKNOWN_ERROR, "Interrupted.", e);
        }
        if (answer[0].getResponseCode() != BillingClient.BillingResponseCode.OK) {
            throw new IabException(toResult(answer[0]));
        }
    }

    static Purchase toPurchase(com.android.billingclient.api.Purchase p) throws JSONException {
        return new Purchase(ITEM_TYPE_INAPP, p.getOriginalJson(), p.getSignature());
    }

    static IabResult toResult(BillingResult billingResult) {
        return new IabResult(billingResult.getResponseCode(), billingResult.getDebugMessage());
    }
}
