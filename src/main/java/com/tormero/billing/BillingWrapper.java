package com.tormero.billing;

import android.app.Activity;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * The calls the app makes to Google Play Billing, so a stand-in can replace the library.
 */
public interface BillingWrapper {

  interface BillingConnectionCallback {
    void onConnectionEstablished();

    void onConnectionError();
  }

  void start(BillingConnectionCallback connectionCallback);

  boolean isBillingAvailable();

  void getPurchaseHistory(String customSKUType, IABHelper.PurchaseHistoryCallback purchaseHistoryCallback);

  List<Purchase> getCurrentPurchases(String customSKUType);

  void completePurchase(String purchaseToken, IABHelper.ConsumeResultCallback consumeResultCallback);

  void acknowledgePurchase(String purchaseToken, IABHelper.ConsumeResultCallback consumeResultCallback);

  void launchBillingFlow(
      Activity activity,
      String sku,
      String customSKUType,
      String offerId,
      IABHelper.PurchaseResultCallback purchaseResultCallback,
      Purchase oldPurchase,
      String subscriptionSwitchOption);

  void showBillingInAppMessages(Activity activity);

  void teardown();
}
