package com.tormero.billing;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.tormero.billing.BillingConstants.IABPurchaseState;
import com.tormero.billing.BillingConstants.OUBillingResponseCode;
import com.tormero.billing.database.iab.IABRepository;
import com.tormero.billing.datatype.IABData;

import java.util.List;

/**
 * Runs a purchase from start to the point the server can activate it: buy on Google Play, then
 * consume (consumables) or acknowledge it, keeping its state in {@link IABRepository} so a purchase
 * interrupted after payment is finished on the next start.
 */
public class IABHelper {
  private final BillingWrapper billingWrapper;
  private final IABRepository iabRepository;

  public IABHelper(BillingWrapper billingWrapper, IABRepository iabRepository) {
    this.billingWrapper = billingWrapper;
    this.iabRepository = iabRepository;
  }

  public void initialize(BillingWrapper.BillingConnectionCallback connectionCallback) {
    billingWrapper.start(connectionCallback);
  }

  public boolean isIABAvailable() {
    return billingWrapper.isBillingAvailable();
  }

  /**
   * Buys {@code sku} for the listing; the result goes to {@code resultCallback}. A purchase of the
   * same product for the same listing that is paid but not yet activated is answered at once, so
   * the user isn't charged twice.
   */
  public void purchase(Activity activity, String sku, @BillingConstants.IABSkuType String skuType,
      String listingId, boolean isConsumable, IABResultCallback resultCallback) {
    if (!isIABAvailable()) {
      resultCallback.handleUIBlockingPurchaseFlowFailure(
          purchaseFailureInfo(OUBillingResponseCode.BILLING_UNAVAILABLE));
      return;
    }

    IABData existing = iabRepository.getEntry(sku, listingId);
    if (existing != null && IABPurchaseState.UNACTIVATED.equals(existing.getPurchaseState())) {
      resultCallback.handleUIBlockingPurchaseFlowSuccess(existing);
      return;
    }

    final IABData iabData = new IABData(IABPurchaseState.UNPURCHASED, skuType, sku, null, listingId, isConsumable);
    iabRepository.putEntry(iabData);

    billingWrapper.launchBillingFlow(activity, sku, skuType, null, new PurchaseResultCallback() {
      @Override
      public void onPurchaseResult(PurchaseResult result) {
        Purchase purchase = result.getPurchase();
        iabData.setPurchaseState(IABPurchaseState.UNCONSUMED);
        iabData.setPurchaseToken(purchase.getPurchaseToken());
        iabData.setOrderId(purchase.getOrderId());
        iabRepository.putEntry(iabData);
        finishPurchase(iabData, resultCallback, true);
      }

      @Override
      public void onError(int ouErrorCode) {
        iabRepository.removeEntry(iabData);
        resultCallback.handleUIBlockingPurchaseFlowFailure(purchaseFailureInfo(ouErrorCode));
      }

      @Override
      public void onDowngradeResult() {
        // A downgrade takes effect at renewal: nothing is paid now, so nothing waits for activation.
        iabRepository.removeEntry(iabData);
        resultCallback.handleUIBlockingPurchaseFlowSuccess(iabData);
      }
    }, null, null);
  }

  /**
   * Finishes purchases that were paid but not consumed or acknowledged, e.g. when the app was
   * closed in between. Results arrive as non-UI-blocking.
   */
  public void retryUnconsumedPurchases(IABResultCallback resultCallback) {
    for (IABData iabData : iabRepository.getAllEntriesForPurchaseState(IABPurchaseState.UNCONSUMED)) {
      finishPurchase(iabData, resultCallback, false);
    }
  }

  /**
   * The server activated the purchase, so it is forgotten. False when none was waiting.
   */
  public boolean markActivated(String sku, String listingId) {
    IABData iabData = iabRepository.getEntry(sku, listingId);
    if (iabData == null) {
      return false;
    }
    iabData.setPurchaseState(IABPurchaseState.ACTIVATED);
    iabRepository.removeEntry(iabData);
    return true;
  }

  public List<IABData> getUnactivatedPurchases() {
    return iabRepository.getAllEntriesForPurchaseState(IABPurchaseState.UNACTIVATED);
  }

  public void showInAppMessages(Activity activity) {
    billingWrapper.showBillingInAppMessages(activity);
  }

  public void teardown() {
    billingWrapper.teardown();
  }

  private void finishPurchase(final IABData iabData, final IABResultCallback resultCallback, final boolean uiBlocking) {
    ConsumeResultCallback consumeResultCallback = new ConsumeResultCallback() {
      @Override
      public void onConsumeResult(ConsumeResult result) {
        iabData.setPurchaseState(IABPurchaseState.UNACTIVATED);
        iabData.setOuErrorCode(null);
        iabRepository.putEntry(iabData);
        if (uiBlocking) {
          resultCallback.handleUIBlockingPurchaseFlowSuccess(iabData);
        } else {
          resultCallback.handleNonUIBlockingPurchaseFlowSuccess(iabData);
        }
      }

      @Override
      public void onError(int ouErrorCode) {
        // Stays UNCONSUMED, so the next start tries again.
        iabData.setOuErrorCode(String.valueOf(ouErrorCode));
        iabRepository.putEntry(iabData);
        resultCallback.handleConsumeFailure(
            new ActivationFailureInfo(ouErrorCode, "The purchase could not be completed yet."), iabData);
      }
    };

    if (iabData.isConsumable()) {
      billingWrapper.completePurchase(iabData.getPurchaseToken(), consumeResultCallback);
    } else {
      billingWrapper.acknowledgePurchase(iabData.getPurchaseToken(), consumeResultCallback);
    }
  }

  private static PurchaseFailureInfo purchaseFailureInfo(int ouErrorCode) {
    switch (ouErrorCode) {
      case OUBillingResponseCode.USER_CANCELED:
        return new PurchaseFailureInfo(ouErrorCode, "Purchase canceled", "The purchase was canceled.");
      case OUBillingResponseCode.BILLING_UNAVAILABLE:
      case OUBillingResponseCode.PLAY_SERVICE_UNAVAILABLE:
        return new PurchaseFailureInfo(ouErrorCode, "Google Play unavailable",
            "Purchases through Google Play are not available right now.");
      case OUBillingResponseCode.ALREADY_OWNED_BY_USER:
        return new PurchaseFailureInfo(ouErrorCode, "Already purchased", "You already own this product.");
      default:
        return new PurchaseFailureInfo(ouErrorCode, "Purchase failed", "The purchase could not be completed.");
    }
  }

  public static class PurchaseResult {
    private final int responseCode;
    private final Purchase purchase;

    public PurchaseResult(int responseCode, Purchase purchase) {
      this.responseCode = responseCode;
      this.purchase = purchase;
    }

    public int getResponseCode() {
      return responseCode;
    }

    public Purchase getPurchase() {
      return purchase;
    }
  }

  public static class ConsumeResult {
    private final int responseCode;
    private final String purchaseToken;

    public ConsumeResult(int responseCode, String purchaseToken) {
      this.responseCode = responseCode;
      this.purchaseToken = purchaseToken;
    }

    public int getResponseCode() {
      return responseCode;
    }

    public String getPurchaseToken() {
      return purchaseToken;
    }
  }

  public interface PurchaseHistoryCallback {
    void onPurchaseHistoryResult(List<PurchaseHistoryRecord> purchaseHistoryRecords);
  }

  public interface PurchaseResultCallback {
    void onPurchaseResult(PurchaseResult result);

    void onError(int ouErrorCode);

    void onDowngradeResult();
  }

  public interface ConsumeResultCallback {
    void onConsumeResult(ConsumeResult result);

    void onError(int ouErrorCode);
  }
}
