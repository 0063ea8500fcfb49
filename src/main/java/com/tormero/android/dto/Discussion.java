package com.tormero.android.dto;

/**
 * A buyer's conversation about an item, as the older discussions list receives it.
 */
public class Discussion {
    private long id;
    private Person buyer;
    private Person seller;
    private Message lastMessage;
    private String lastPostDateAgo;
    private BuyRequest currentBuyRequest;

    public long getId() {
        return id;
    }

    public Person getBuyer() {
        return buyer;
    }

    public Person getSeller() {
        return seller;
    }

    public Message getLastMessage() {
        return lastMessage;
    }

    public String getLastPostDateAgo() {
        return lastPostDateAgo;
    }

    public BuyRequest getCurrentBuyRequest() {
        return currentBuyRequest;
    }
}
