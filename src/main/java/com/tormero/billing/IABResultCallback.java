/*
 * Each forwarding method checks the flag first and, while it is set, passes the call to the
 * matching handler method; registerCallback turns delivery back on after unRegisterCallback.
 */
package com.tormero.billing;

import com.tormero.billing.datatype.IABData;

/**
 * Forwards in-app billing results to an {@link IABResultHandler}, but only while registered.
 */
class IABResultCallback {
  /**
   * Set to true at construction; calls are not counted, so one unregister undoes any number of
   * registers.
   */
  private boolean isRegistered;
  private IABResultHandler resultHandler;

  public IABResultCallback(IABResultHandler resultHandler) {
    this.resultHandler = resultHandler;
    isRegistered = true;
  }

  public void unRegisterCallback() {
    isRegistered = false;
  }

  public void registerCallback() {
    isRegistered = true;
  }

  public void handleUIBlockingPurchaseFlowSuccess(IABData iabData) {
    if (!isRegistered) {
      return;
    }

    resultHandler.handleUIBlockingPurchaseFlowSuccess(iabData);
  }

  public void handleUIBlockingPurchaseFlowFailure(PurchaseFailureInfo purchaseFailureInfo) {
    if (!isRegistered) {
      return;
    }

    resultHandler.handleUIBlockingPurchaseFlowFailure(purchaseFailureInfo);
  }

  public void handleNonUIBlockingPurchaseFlowSuccess(IABData iabData) {
    if (!isRegistered) {
      return;
    }

    resultHandler.handleNonUIBlockingPurchaseFlowSuccess(iabData);
  }

  /**
   * Forwards only the failure info, to the handler's non-UI-blocking failure method; iabData is
   * not passed on.
   */
  public void handleConsumeFailure(ActivationFailureInfo activationFailureInfo, IABData iabData) {
    if (!isRegistered) {
      return;
    }

    resultHandler.handleNonUIBlockingPurchaseFlowFailure(activationFailureInfo);
  }
}
