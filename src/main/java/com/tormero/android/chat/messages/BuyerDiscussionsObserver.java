/*
 * Callbacks for loading an item's buyer discussions: start, response and failure.
 */
package com.tormero.android.chat.messages;

public interface BuyerDiscussionsObserver {
    void onLoadingBuyerDiscussionsForItem();
    void onLoadBuyerDiscussionsForItemResponseReceived();
    void onLoadBuyerDiscussionsForItemFailure();
}
