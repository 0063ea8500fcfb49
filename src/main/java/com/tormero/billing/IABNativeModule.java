package com.tormero.billing;

import android.app.Activity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.tormero.billing.database.iab.IABDatabase;
import com.tormero.billing.database.iab.IABRepository;
import com.tormero.billing.datatype.IABData;

/**
 * Google Play purchases for JavaScript. A purchase resolves once it is paid and consumed or
 * acknowledged; JavaScript then has the server activate it and calls {@link #completeActivation}.
 * Purchases finished in the background are sent as {@link #EVENT_PURCHASE_UPDATE} events.
 */
public class IABNativeModule extends ReactContextBaseJavaModule implements IABResultHandler {
  /**
   * Must match the module name the JavaScript side looks up.
   */
  public static final String NAME = "IABNative";
  static final String EVENT_PURCHASE_UPDATE = "OUP-IAB-PURCHASE-UPDATE";

  private IABHelper iabHelper;
  private final IABResultCallback resultCallback = new IABResultCallback(this);
  /**
   * The purchase the user is waiting on; one at a time.
   */
  private Promise purchasePromise;

  public IABNativeModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  /**
   * Opened on first use, since it reads the saved purchases from the database.
   */
  private synchronized IABHelper getIabHelper() {
    if (iabHelper == null) {
      ReactApplicationContext context = getReactApplicationContext();
      iabHelper = new IABHelper(new BillingWrapperImpl(context.getApplicationContext()),
          new IABRepository(IABDatabase.Companion.getDatabase(context).iabDataDao()));
    }
    return iabHelper;
  }

  @ReactMethod
  public void initialize(Promise promise) {
    getIabHelper().initialize(new BillingWrapper.BillingConnectionCallback() {
      @Override
      public void onConnectionEstablished() {
        getIabHelper().retryUnconsumedPurchases(resultCallback);
        promise.resolve(true);
      }

      @Override
      public void onConnectionError() {
        promise.reject(String.valueOf(BillingConstants.OUBillingResponseCode.BILLING_UNAVAILABLE),
            "Google Play billing is not available");
      }
    });
  }

  @ReactMethod
  public void isBillingAvailable(Promise promise) {
    promise.resolve(getIabHelper().isIABAvailable());
  }

  @ReactMethod
  public void purchase(String sku, String skuType, String listingId, boolean isConsumable, Promise promise) {
    Activity activity = getCurrentActivity();
    if (activity == null) {
      promise.reject(String.valueOf(BillingConstants.OUBillingResponseCode.OTHER_ERROR), "No activity to show the purchase in");
      return;
    }
    if (purchasePromise != null) {
      promise.reject(String.valueOf(BillingConstants.OUBillingResponseCode.OTHER_ERROR), "A purchase is already in progress");
      return;
    }
    purchasePromise = promise;
    getIabHelper().purchase(activity, sku, skuType, listingId, isConsumable, resultCallback);
  }

  /**
   * Called once the server has activated the purchase; resolves false when none was waiting.
   */
  @ReactMethod
  public void completeActivation(String sku, String listingId, Promise promise) {
    promise.resolve(getIabHelper().markActivated(sku, listingId));
  }

  @ReactMethod
  public void getUnactivatedPurchases(Promise promise) {
    WritableArray result = Arguments.createArray();
    for (IABData iabData : getIabHelper().getUnactivatedPurchases()) {
      result.pushMap(toMap(iabData));
    }
    promise.resolve(result);
  }

  @ReactMethod
  public void showInAppMessages() {
    Activity activity = getCurrentActivity();
    if (activity != null) {
      getIabHelper().showInAppMessages(activity);
    }
  }

  @ReactMethod
  public void addListener(String eventName) {
  }

  @ReactMethod
  public void removeListeners(Integer count) {
  }

  @Override
  public void invalidate() {
    resultCallback.unRegisterCallback();
    if (iabHelper != null) {
      iabHelper.teardown();
    }
    super.invalidate();
  }

  @Override
  public void handleUIBlockingPurchaseFlowSuccess(IABData iabData) {
    Promise promise = takePurchasePromise();
    if (promise != null) {
      promise.resolve(toMap(iabData));
    } else {
      sendPurchaseUpdate(toMap(iabData));
    }
  }

  @Override
  public void handleUIBlockingPurchaseFlowFailure(PurchaseFailureInfo purchaseFailureInfo) {
    Promise promise = takePurchasePromise();
    if (promise != null) {
      promise.reject(String.valueOf(purchaseFailureInfo.getFailureErrorCode()),
          purchaseFailureInfo.getFailureDisplayMessage());
    }
  }

  @Override
  public void handleNonUIBlockingPurchaseFlowSuccess(IABData iabData) {
    sendPurchaseUpdate(toMap(iabData));
  }

  /**
   * A consume or acknowledge failure; a purchase the user is waiting on is rejected with it too.
   */
  @Override
  public void handleNonUIBlockingPurchaseFlowFailure(ActivationFailureInfo activationFailureInfo) {
    Promise promise = takePurchasePromise();
    if (promise != null) {
      promise.reject(String.valueOf(activationFailureInfo.getFailureErrorCode()),
          activationFailureInfo.getActivationDisplayMessage());
      return;
    }
    WritableMap error = Arguments.createMap();
    error.putInt("errorCode", activationFailureInfo.getFailureErrorCode());
    error.putString("message", activationFailureInfo.getActivationDisplayMessage());
    sendPurchaseUpdate(error);
  }

  private synchronized Promise takePurchasePromise() {
    Promise promise = purchasePromise;
    purchasePromise = null;
    return promise;
  }

  private void sendPurchaseUpdate(WritableMap payload) {
    ReactApplicationContext context = getReactApplicationContext();
    if (context.hasActiveCatalystInstance()) {
      context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
          .emit(EVENT_PURCHASE_UPDATE, payload);
    }
  }

  static WritableMap toMap(IABData iabData) {
    WritableMap map = Arguments.createMap();
    map.putString("sku", iabData.getSku());
    map.putString("purchaseType", iabData.getPurchaseType());
    map.putString("listingId", iabData.getListingId());
    map.putString("purchaseState", iabData.getPurchaseState());
    map.putString("purchaseToken", iabData.getPurchaseToken());
    map.putString("orderId", iabData.getOrderId());
    map.putBoolean("isConsumable", iabData.isConsumable());
    return map;
  }
}
