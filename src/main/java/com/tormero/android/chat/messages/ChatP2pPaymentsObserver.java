package com.tormero.android.chat.messages;

/**
 * Receives the outcome of fetching p2p transaction info, either success or failure.
 */
public interface ChatP2pPaymentsObserver {

    /**
     * Called when p2p transaction info is ready to be accessed
     */
    void onP2pTransactionInfoReady();

    /**
     * Called when p2p transaction info fails to
     * be retrieved from the service.
     */
    void onFailedToGetP2pTransactionInfo();
}
