/*
 * Carries a promoted item's id, promo type, purchase receipt and a user-initiated flag, all set in
 * the constructor. Only the item id and receipt have getters, so the other two fields are read
 * only within this package.
 */
package com.tormero.billing.dto;

public class PromotedProductActivationPayload {
    Long itemId;
    String promoType;
    PurchasePayload iapReceipt;
    boolean userInitiated;

    public PromotedProductActivationPayload(final Long itemId,
                                            final String promoType,
                                            final PurchasePayload iapReceipt,
                                            final boolean userInitiated) {
        this.itemId = itemId;
        this.promoType = promoType;
        this.iapReceipt = iapReceipt;
        this.userInitiated = userInitiated;
    }

    public PurchasePayload getIapReceipt() {
        return iapReceipt;
    }

    public Long getItemId() {
        return itemId;
    }
}
