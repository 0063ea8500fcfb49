package com.tormero.billing;

import com.tormero.billing.datatype.IABData;

/**
 * Receives purchase results. UI-blocking results answer a purchase the user is waiting on;
 * non-UI-blocking ones come from finishing earlier purchases in the background.
 */
public interface IABResultHandler {
  void handleUIBlockingPurchaseFlowSuccess(IABData iabData);

  void handleUIBlockingPurchaseFlowFailure(PurchaseFailureInfo purchaseFailureInfo);

  void handleNonUIBlockingPurchaseFlowSuccess(IABData iabData);

  void handleNonUIBlockingPurchaseFlowFailure(ActivationFailureInfo activationFailureInfo);
}
