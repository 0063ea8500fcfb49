/*
 * Bundles an item id, promo type, optional purchase receipt and user-initiated flag for a promoted
 * product activation. Experiment header data can be attached separately.
 */
package com.tormero.android.billing.dto;

import com.tormero.android.billing.datatype.PromoExperimentHeaderData;

public class PromotedProductActivationPayload {
    PurchasePayload iapReceipt;

    String promoType;
    Long itemId;
    boolean userInitiated;

    /**
     * Not set by the constructor. It stays null until setPromoExperimentHeaderData is called.
     */
    PromoExperimentHeaderData promoExperimentHeaderData;

    public PromotedProductActivationPayload(Long itemId, String promoType,
            PurchasePayload iapReceipt, boolean userInitiated) {
        this.itemId = itemId;
        this.promoType = promoType;
        this.iapReceipt = iapReceipt;
        this.userInitiated = userInitiated;
    }

    public PurchasePayload getIapReceipt() {
        return iapReceipt;
    }

    public PromoExperimentHeaderData getPromoExperimentHeaderData() {
        return promoExperimentHeaderData;
    }

    public void setPromoExperimentHeaderData(PromoExperimentHeaderData promoData) {
        this.promoExperimentHeaderData = promoData;
    }
}
