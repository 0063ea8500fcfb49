package com.tormero.android.item.service;

/**
 * Body of a request for a proxy number through which a buyer can call an item's seller.
 */
public class ClickToCallRequest {

    private final Long itemId;
    private final Long sellerId;
    private final Long buyerId;

    public ClickToCallRequest(Long itemId, Long sellerId, Long buyerId) {
        this.itemId = itemId;
        this.sellerId = sellerId;
        this.buyerId = buyerId;
    }
}
