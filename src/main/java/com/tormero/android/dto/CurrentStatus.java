/*
 * Holds a user's current buyer or seller state, with an optional message and buy request, plus a
 * consistency check in isValid.
 */
package com.tormero.android.dto;

import com.tormero.android.utils.ah;
import com.tormero.android.utils.ai;

public class CurrentStatus {
    boolean buyer = false;
    ai currentSellerStatus;
    ah currentBuyerStatus;
    Message message;
    BuyRequest buyRequest;

    public boolean isBuyer() {
        return buyer;
    }

    public void setBuyer(boolean buyer) {
        this.buyer = buyer;
    }

    public ai getCurrentSellerStatus() {
        return currentSellerStatus;
    }

    public void setCurrentSellerStatus(ai currentSellerStatus) {
        this.currentSellerStatus = currentSellerStatus;
    }

    public ah getCurrentBuyerStatus() {
        return currentBuyerStatus;
    }

    public void setCurrentBuyerStatus(ah currentBuyerStatus) {
        this.currentBuyerStatus = currentBuyerStatus;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public BuyRequest getBuyRequest() {
        return buyRequest;
    }

    public void setBuyRequest(BuyRequest buyRequest) {
        this.buyRequest = buyRequest;
    }

    public boolean isValid() {
        // Valid when at least one status is set and a seller status appears only with buyer false.
        // For example, buyer=true with a seller status is invalid, while buyer=true with only a
        // buyer status is valid.
        return !(currentBuyerStatus == null && currentSellerStatus == null) && (currentSellerStatus == null || !buyer);
    }
}
