package com.tormero.android.dto;

/**
 * The conversation a chat message belongs to: the item, its buyer and seller, and the open offer.
 */
public class MessageThread {
    private long id;
    private Item item;
    private Person buyer;
    private Person seller;
    private BuyRequest currentBuyRequest;

    public long getId() {
        return id;
    }

    public Item getItem() {
        return item;
    }

    public Person getBuyer() {
        return buyer;
    }

    public Person getSeller() {
        return seller;
    }

    public BuyRequest getCurrentBuyRequest() {
        return currentBuyRequest;
    }
}
