/*
 * Wraps a Play Billing client so callers can connect, query purchase history and current
 * purchases, consume or acknowledge tokens, and launch purchase flows through callback interfaces.
 * Library replies arrive in listeners that read and change shared instance state: a queue of
 * history callbacks, a map of consume callbacks keyed by purchase token, and the single pending
 * purchase request. isBillingAvailable reports only the flag that start's setup result sets and a
 * disconnect or teardown clears. Purchase outcomes come back through the client-wide
 * purchases-updated listener, which matches them to the pending request by SKU. teardown drops all
 * pending callbacks unanswered and ends the connection.
 */
package com.tormero.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.tormero.billing.utils.StringUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Handles interfacing with the Google Play Billing library
 */
public class BillingWrapperImpl implements BillingWrapper {
  private static final String TAG = "BillingWrapperImpl";

  /**
   * Built once in the constructor with the purchases-updated listener attached, so every
   * purchase-flow result is routed to PurchasesUpdateListenerImpl.
   */
  private BillingClient billingClient;
  /**
   * True only between a successful setup result and a disconnect or teardown; start uses it to
   * skip reconnecting.
   */
  private boolean isServiceConnected = false;
  /**
   * Callbacks waiting on the one in-flight history query; a non-empty queue means a query is
   * already running.
   */
  private Queue<IABHelper.PurchaseHistoryCallback> purchaseHistoryCallbackQueue;
  /**
   * Consume callbacks grouped by purchase token; a key is present only while a consume for that
   * token is pending, so duplicate requests join its list instead of issuing a second consume.
   */
  private HashMap<String, LinkedList<IABHelper.ConsumeResultCallback>> consumeResultCallbackHashMap;
  /**
   * Holds at most one purchase flow; launching another overwrites it, and it is cleared once a
   * matching result or error is delivered.
   */
  private PurchaseRequest currentPurchaseRequest;

  /**
   * Only builds the client and collections; no connection is opened until start is called.
   */
  public BillingWrapperImpl(Context applicationContext) {
    Log.i(TAG, "Creating Billing client.");
    billingClient =
        BillingClient.newBuilder(applicationContext)
            .setListener(new PurchasesUpdateListenerImpl())
            .enablePendingPurchases()
            .build();

    purchaseHistoryCallbackQueue = new LinkedList<>();
    consumeResultCallbackHashMap = new HashMap<>();
  }

  @Override
  public void start(BillingWrapper.BillingConnectionCallback connectionCallback) {
    // When already connected the callback is answered at once, so it may run synchronously here
    // rather than from the library's setup callback.
    if (isServiceConnected) {
      Log.i(TAG, "Billing Service Connection already exists!");
      connectionCallback.onConnectionEstablished();
      return;
    }

    Log.i(TAG, "Starting Billing Service Connection setup.");

    billingClient.startConnection(
        new BillingClientStateListener() {
          @Override
          public void onBillingSetupFinished(BillingResult billingResult) {
            final int LibraryResponseCode = billingResult.getResponseCode();
            Log.i(TAG, "Setup finished. Response code: " + LibraryResponseCode);

            // Only OK counts as connected; any other setup code reports an error and leaves the
            // flag false, so a later start tries again.
            if (LibraryResponseCode == BillingClient.BillingResponseCode.OK) {
              isServiceConnected = true;
              Log.i(TAG, "Setup successful.");
              connectionCallback.onConnectionEstablished();
            } else {
              Log.i(
                  TAG,
                  "Setup NOT successful! "
                      + "Billing Library Response Code: "
                      + LibraryResponseCode);
              connectionCallback.onConnectionError();
            }
          }

          @Override
          public void onBillingServiceDisconnected() {
            // Only the flag is cleared; nothing reconnects here, so the next start call runs
            // startConnection again.
            isServiceConnected = false;
          }
        });
  }

  @Override
  public boolean isBillingAvailable() {
    return isServiceConnected;
  }

  @Override
  public void getPurchaseHistory(
      String customSKUType, IABHelper.PurchaseHistoryCallback purchaseHistoryCallback) {
    // Any type string other than "inAppPurchase" maps to subscriptions.
    String playBillingSKUType = getPlayBillingSkuType(customSKUType);

    // Example: three calls before the first reply give one library query and a queue of three
    // callbacks; that single reply drains all three.
    purchaseHistoryCallbackQueue.add(purchaseHistoryCallback);

    // add to queue, but if there's a query in progress already, do not initiate a new one
    if (purchaseHistoryCallbackQueue.size() > 1) {
      return;
    }

    // below executes Play Billing's API for querying user purchase history
    PurchaseHistoryResponseListener purchaseHistoryResponseListener =
        (BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecords) -> {
          Log.i(
              TAG,
              "Querying purchases result code: "
                  + billingResult.getResponseCode()
                  + " res: "
                  + (purchaseHistoryRecords == null ? 0 : purchaseHistoryRecords.size()));
          int LibraryResponseCode = billingResult.getResponseCode();

          // because a network call is initiated above & a callback for returning results is posted,
          // there is a possibility that multiple requests come in while results are being fetched
          while (!purchaseHistoryCallbackQueue.isEmpty()) {
            // Every queued caller receives the same record list, which may be null; on an error
            // the code only logs and still passes the list on.
            IABHelper.PurchaseHistoryCallback callback = purchaseHistoryCallbackQueue.remove();

            if (LibraryResponseCode != BillingClient.BillingResponseCode.OK) {
              Log.i(
                  TAG,
                  "Got an error response trying to query purchase history! "
                      + "Billing Library Response Code: "
                      + LibraryResponseCode);
            }

            callback.onPurchaseHistoryResult(purchaseHistoryRecords);
          }
        };
    // The caller is already queued when this query starts; the reply empties the queue, which lets
    // the next getPurchaseHistory start a new query.
    billingClient.queryPurchaseHistoryAsync(
        playBillingSKUType,
        purchaseHistoryResponseListener);
  }

  @Override
  public List<Purchase> getCurrentPurchases(String customSKUType) {
    // Turns the async query into a blocking call: the calling thread waits until the reply counts
    // the latch down or 10 seconds pass.
    final CountDownLatch used = new CountDownLatch(1);
    // Starts as an empty list, so a timeout or interrupt returns empty rather than null; the
    // response code is not checked, so whatever list the library reports is returned.
    AtomicReference<List<Purchase>> atomicPurchases =
            new AtomicReference<>(Collections.emptyList());
    billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                    .setProductType(getPlayBillingSkuType(customSKUType))
                    .build(),
            (BillingResult billingResult, List<Purchase> purchases) -> {
              atomicPurchases.set(purchases);
              used.countDown();
            });

    try {
      // The boolean result of await is ignored; a reply arriving after the timeout still sets the
      // reference but is never returned.
      used.await(10, TimeUnit.SECONDS);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }

    return atomicPurchases.get();
  }

  @Override
  public void completePurchase(String purchaseToken, IABHelper.ConsumeResultCallback consumeResultCallback) {
    // Blank or whitespace-only tokens fail at once with 5, the same code getOUResponseCode gives
    // for unmapped library errors.
    if (purchaseToken == null || purchaseToken.trim().isEmpty()) {
      Log.i(TAG, "Consume cannot be done for null or empty purchaseToken!");
      consumeResultCallback.onError(5);
      return;
    }

    if (consumeResultCallback == null) {
      Log.i(TAG, "Cannot initiate \"consume\" because null callback provided!");
      return;
    }

    // A consume for this token is already pending, so this callback is queued and the one library
    // reply answers all of them.
    if (consumeResultCallbackHashMap.containsKey(purchaseToken)) {
      // until the "consume" request corresponding to the given purchase token is pending, do not
      // allow for subsequent requests to be executed
      LinkedList<IABHelper.ConsumeResultCallback> callbackLinkedList =
          consumeResultCallbackHashMap.get(purchaseToken);
      callbackLinkedList.add(consumeResultCallback);
      Log.i(
          TAG,
          "\"Consume\" not initiated as it is already in progress. Adding callback to "
              + "consumeResultCallbackHashMap so that it can be responded to once \"Consume\" is "
              + "completed.");
      return;
    }

    LinkedList<IABHelper.ConsumeResultCallback> callbackList = new LinkedList<>();
    callbackList.add(consumeResultCallback);
    // The entry is registered before consumeAsync so requests arriving before the reply find it
    // and join.
    consumeResultCallbackHashMap.put(purchaseToken, callbackList);

    /*
      Responds to every callback waiting on this purchase token once the billing library
      reports the consume result.
    */
    ConsumeResponseListener consumeListener =
        (BillingResult billingResult, String consumedToken) -> {
          // Removing the entry here lets a later consume for the same token start a new library
          // request.
          List<IABHelper.ConsumeResultCallback> localCallbackList =
              consumeResultCallbackHashMap.remove(purchaseToken);

          int LibraryResponseCode = billingResult.getResponseCode();

          for (IABHelper.ConsumeResultCallback onConsumeFinished : localCallbackList) {
            // OK gives each callback a ConsumeResult with code 0 and the token; any other code
            // goes to onError with the mapped value, e.g. ITEM_NOT_OWNED becomes 9.
            if (LibraryResponseCode == BillingClient.BillingResponseCode.OK) {
              IABHelper.ConsumeResult consumeResult =
                  new IABHelper.ConsumeResult(getOUResponseCode(LibraryResponseCode), purchaseToken);
              onConsumeFinished.onConsumeResult(consumeResult);
              continue;
            }

            int OUResponseCode = getOUResponseCode(LibraryResponseCode);
            Log.i(
                TAG,
                "Error consuming purchase with token: "
                    + purchaseToken
                    + ". OUBillingResponseCode: "
                    + OUResponseCode);
            onConsumeFinished.onError(OUResponseCode);
          }
        };

    ConsumeParams consumeParams =
        ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
    billingClient.consumeAsync(consumeParams, consumeListener);
  }

    @Override
    public void acknowledgePurchase(String purchaseToken, IABHelper.ConsumeResultCallback consumeResultCallback) {
        if (purchaseToken == null || purchaseToken.trim().isEmpty()) {
            Log.i(TAG, "Cannot acknowledge for null or empty purchaseToken!");
            consumeResultCallback.onError(5);
            return;
        }

        AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = billingResult -> {
            // Removes any callbacks a pending consume registered under the same token; when
            // present, those are answered instead of the given callback.
            List<IABHelper.ConsumeResultCallback> consumeResultCallbackList =
                    consumeResultCallbackHashMap.remove(purchaseToken);

            if (consumeResultCallback == null) {
                return;
            }

            // acknowledging does not register callbacks in the map, so answer the given one
            if (consumeResultCallbackList == null) {
                consumeResultCallbackList = Collections.singletonList(consumeResultCallback);
            }

            int LibraryResponseCode = billingResult.getResponseCode();

            for (IABHelper.ConsumeResultCallback onConsumeFinished : consumeResultCallbackList) {
                // Results reuse ConsumeResult and the consume callback type, so to callers a
                // successful acknowledgement looks like a consume with code 0.
                if (LibraryResponseCode == BillingClient.BillingResponseCode.OK) {
                    IABHelper.ConsumeResult consumeResult = new IABHelper.ConsumeResult(getOUResponseCode(LibraryResponseCode), purchaseToken);
                    onConsumeFinished.onConsumeResult(consumeResult);
                    continue;
                }

                int OUResponseCode = getOUResponseCode(LibraryResponseCode);
                Log.i(TAG, "Error acknowledging purchase with token: " + purchaseToken + "." +
                        " OUBillingResponseCode: " + OUResponseCode);
                onConsumeFinished.onError(OUResponseCode);
            }
        };

        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build();

        billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
    }

  @Override
  public void launchBillingFlow(
      Activity activity,
      String sku,
      String customSKUType,
      String offerId,
      IABHelper.PurchaseResultCallback purchaseResultCallback,
      Purchase oldPurchase,
      String subscriptionSwitchOption) {
    // The product is looked up first because the billing flow is built from ProductDetails, not
    // from a bare SKU string.
    List<QueryProductDetailsParams.Product> list =
        Collections.singletonList(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(sku)
                .setProductType(getPlayBillingSkuType(customSKUType))
                .build());

    QueryProductDetailsParams.Builder paramsBuilder =
        QueryProductDetailsParams.newBuilder().setProductList(list);
    billingClient.queryProductDetailsAsync(
        paramsBuilder.build(),
        (billingResult, productList) -> {
          // Set before the product list is checked so the purchases-updated listener can match
          // results for this SKU; a new launch replaces any earlier request.
          currentPurchaseRequest = new PurchaseRequest(sku, purchaseResultCallback);

          BillingFlowParams.Builder billingFlowParamsBuilder =
              BillingFlowParams.newBuilder();

          // Only the first returned product is used; an empty list falls through to the error path
          // below.
          if (productList.size() > 0) {
            ProductDetails productDetails = productList.get(0);

            BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder =
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails);

            List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetailsList = productDetails.getSubscriptionOfferDetails();
            // For subscriptions the first offer's token is sent; a product without offer details
            // skips this.
            if (subscriptionOfferDetailsList != null && !subscriptionOfferDetailsList.isEmpty()) {
              productParamsBuilder.setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken());
            }

            billingFlowParamsBuilder.setProductDetailsParamsList(Collections.singletonList(productParamsBuilder.build()));

            BillingFlowParams.SubscriptionUpdateParams.Builder updateParamsBuilder =
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder();

            // With an old purchase the flow replaces that purchase's token. "UPGRADE" (any case)
            // charges the prorated price immediately; any other non-empty value except "NONE"
            // defers the change; empty or "NONE" sets no proration mode.
            if (oldPurchase != null) {
              updateParamsBuilder.setOldSkuPurchaseToken(oldPurchase.getPurchaseToken());
              if (StringUtils.isNotEmpty(subscriptionSwitchOption)
                      && !subscriptionSwitchOption.equalsIgnoreCase("NONE")) {
                if (subscriptionSwitchOption.equalsIgnoreCase("UPGRADE")) {
                  updateParamsBuilder
                          .setReplaceProrationMode(
                                  BillingFlowParams.ProrationMode.IMMEDIATE_AND_CHARGE_PRORATED_PRICE);
                } else {
                  updateParamsBuilder
                          .setReplaceProrationMode(
                                  BillingFlowParams.ProrationMode.DEFERRED);
                }
              }
              billingFlowParamsBuilder.setSubscriptionUpdateParams(updateParamsBuilder.build());
            }
            BillingFlowParams billingFlowParams = billingFlowParamsBuilder.build();
            BillingResult result = billingClient.launchBillingFlow(activity, billingFlowParams);

            int LibraryResponseCode = result.getResponseCode();
            // Only the launch itself is checked here; the purchase outcome arrives later in
            // onPurchasesUpdated. On a failed launch the request is cleared so no later update is
            // attributed to it.
            if (LibraryResponseCode != BillingClient.BillingResponseCode.OK) {
              currentPurchaseRequest = null;
              int OUResponseCode = getOUResponseCode(LibraryResponseCode);
              Log.i(
                      TAG,
                      "Error launching Billing Flow for " + sku + ". OUBillingResponseCode: " + OUResponseCode);
              purchaseResultCallback.onError(OUResponseCode);
            }

            return;
          }

          // Reached whenever no product details came back, whatever the response code was.
          Log.i(
              TAG,
              "Something went wrong fetching SKU: "
                  + sku
                  + " "
                  + billingResult.getResponseCode()
                  + " "
                  + billingResult.getDebugMessage());

          purchaseResultCallback.onError(5);
        });
  }

  @Override
  public void showBillingInAppMessages(Activity activity) {
    // Requests only transactional in-app messages; the result is logged and not passed back to the
    // caller.
    InAppMessageParams inAppMessageParams =
        InAppMessageParams.newBuilder()
            .addInAppMessageCategoryToShow(InAppMessageParams.InAppMessageCategoryId.TRANSACTIONAL)
            .build();

    InAppMessageResponseListener listener = inAppMessageResult ->
      Log.i(TAG, "Received inAppMessageResult.responseCode " + inAppMessageResult.getResponseCode());

    billingClient.showInAppMessages(activity, inAppMessageParams, listener);
  }

  @Override
  public void teardown() {
    // Pending callbacks are dropped without being answered; only this log records that they
    // existed.
    if (!purchaseHistoryCallbackQueue.isEmpty()
        || !consumeResultCallbackHashMap.isEmpty()
        || currentPurchaseRequest != null) {
      Log.i(
          TAG,
          "In-progress requests to BillingLibrary" + " being ignored as teardown has been requested.");
    }

    purchaseHistoryCallbackQueue.clear();
    consumeResultCallbackHashMap.clear();
    currentPurchaseRequest = null;

    // The connection is ended only if the client reports ready, but the flag is cleared either way
    // so start will connect again.
    if (billingClient.isReady()) {
      billingClient.endConnection();
    }
    isServiceConnected = false;
  }

  /**
   * Exact, case-sensitive match: "inAppPurchase" gives INAPP; anything else, including null, gives
   * SUBS.
   */
  private String getPlayBillingSkuType(String customSKUType) {
    if ("inAppPurchase".equals(customSKUType)) {
      return BillingClient.ProductType.INAPP;
    }

    return BillingClient.ProductType.SUBS;
  }

  // maps a Play Billing response code to the app's own billing response code
  private int getOUResponseCode(int playStoreResponseCode) {
    // Example: USER_CANCELED becomes 7 and OK becomes 0; any code not listed here, such as ERROR
    // or DEVELOPER_ERROR, becomes 5.
    switch (playStoreResponseCode) {
      case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
        return 8;
      case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
        return 6;
      case BillingClient.BillingResponseCode.OK:
        return 0;
      case BillingClient.BillingResponseCode.USER_CANCELED:
        return 7;
      case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
        return 10;
      case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
        return 1;
      case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
        return 3;
      case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
        return 9;
      default:
        return 5;
    }
  }

  /**
   * Pairs the SKU being bought with the callback that receives its outcome; onPurchasesUpdated
   * compares purchase SKUs against this sku.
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
   * Receives every purchase update from the client, including ones not started by
   * launchBillingFlow; updates are ignored when no request is pending.
   */
  private class PurchasesUpdateListenerImpl implements PurchasesUpdatedListener {

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
      int LibraryResponseCode = billingResult.getResponseCode();

      Log.i(TAG, "PurchaseUpdateListener, on purchase updated response code: " + LibraryResponseCode);

      if (currentPurchaseRequest == null) {
        return;
      }

      // A null list with OK is reported as a downgrade result and the request stays pending; a
      // null list with any other code reports the mapped error and clears the request.
      if (purchases == null) {
        if (LibraryResponseCode == BillingClient.BillingResponseCode.OK) {
          Log.i(TAG, "Purchase successful on Google Play! Downgrade worked");
          currentPurchaseRequest.callback.onDowngradeResult();
        } else {
          final int OUResponseCode = getOUResponseCode(LibraryResponseCode);
          Log.i(TAG, "Purchase failed with OUBillingResponseCode: " + OUResponseCode + "!");
          currentPurchaseRequest.callback.onError(OUResponseCode);
          currentPurchaseRequest = null;
        }

        return;
      }

      // The first purchase containing the requested SKU decides the outcome; an update with no
      // matching SKU leaves the request pending.
      for (Purchase purchase : purchases) {
        for (String sku : purchase.getSkus()) {
          if (currentPurchaseRequest.sku.equals(sku)) {
            IABHelper.PurchaseResultCallback callback = currentPurchaseRequest.callback;

            if (LibraryResponseCode == BillingClient.BillingResponseCode.OK) {
              Log.i(TAG, "Purchase successful on Google Play!");
              IABHelper.PurchaseResult purchaseResult =
                  new IABHelper.PurchaseResult(getOUResponseCode(LibraryResponseCode), purchase);
              callback.onPurchaseResult(purchaseResult);
            } else {
              final int OUResponseCode = getOUResponseCode(LibraryResponseCode);
              Log.i(
                  TAG,
                  "Error purchasing " + sku + ". OUBillingResponseCode " + OUResponseCode);
              callback.onError(OUResponseCode);
            }

            // Clearing the request gives one result per launch; later updates for the same SKU are
            // ignored until the next launch.
            currentPurchaseRequest = null;
            return;
          }
        }
      }
    }
  }
}
