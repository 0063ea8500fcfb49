package com.tormero.android.dto;

/**
 * A change to an offer: its new status and price, with the card or release pin some changes need.
 */
public class OfferUpdateRequest {
    private final long itemId;
    private final long offerId;
    private final int status;
    private final String price;
    private final String cardUri;
    private String pin;

    public OfferUpdateRequest(long itemId, long offerId, int status, String price, String cardUri, String pin) {
        this.itemId = itemId;
        this.offerId = offerId;
        this.status = status;
        this.price = price;
        this.cardUri = cardUri;
        this.pin = pin;
    }

    public long getItemId() {
        return itemId;
    }

    public long getOfferId() {
        return offerId;
    }

    public int getStatus() {
        return status;
    }

    public String getPrice() {
        return price;
    }

    public String getCardUri() {
        return cardUri;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }
}
