/*
 * Callback interface for shipping work in a chat: marking an item as shipped (in progress, ready
 * or failed) and loading shipping info (ready or failed).
 */
package com.tormero.android.chat.messages;

import com.tormero.android.dto.ShippingTransactionInfo;
import com.tormero.android.network.ErrorState;

public interface ChatShippingObserver {
  void onItemMarkedAsShippedReady();

  void onItemMarkedAsShippedInProgress();

  void onItemMarkedAsShippedFailed(ErrorState errorState, String errorMessage);

  void onShippingInfoReady(ShippingTransactionInfo shippingInfo);

  void onFailedToGetShippingInfo();
}
