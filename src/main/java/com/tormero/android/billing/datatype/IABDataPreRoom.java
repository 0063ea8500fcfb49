/*
 * Holds the state of one in-app billing item. The sku and item id are fixed at construction, while
 * purchase state, error code and promo activation response can be changed later through setters. A
 * Play Billing Purchase can be attached afterwards with withPurchase. The token, signature, order
 * id, time and JSON accessors all read through that Purchase and return null until one is
 * attached, so callers must attach it before relying on those values.
 */
package com.tormero.android.billing.datatype;

import com.android.billingclient.api.Purchase;
import com.tormero.android.itempromo.dto.ActivatePromoResponse;

@Deprecated
public class IABDataPreRoom {
    private final String sku;
    private String purchaseState;
    private String promoType;
    private final Long itemId;
    private PromoExperimentHeaderData promoExperimentHeaderData;
    private Purchase purchase;
    private String purchaseType;
    private String priceToDisplay;
    private boolean isConsumable;
    private String ouErrorCode;
    private int retryCountForAcquire;
    private ActivatePromoResponse activatePromoResponse;
    private boolean hasFreeTrialAvailable;


    public IABDataPreRoom(String purchaseState,
            String purchaseType,
            PromoExperimentHeaderData promoExperimentHeaderData,
            String priceToDisplay,
            String promoType,
            Long itemId,
            String sku,
            boolean isConsumable,
            boolean hasFreeTrialAvailable) {
        this.purchaseState = purchaseState;
        this.promoType = promoType;
        this.promoExperimentHeaderData = promoExperimentHeaderData;
        this.priceToDisplay = priceToDisplay;
        this.purchaseType = purchaseType;
        this.itemId = itemId;
        this.sku = sku;
        this.isConsumable = isConsumable;
        this.hasFreeTrialAvailable = hasFreeTrialAvailable;
    }
    /**
     * Mutates this object and returns it so it can be chained onto the constructor. A second call
     * replaces the earlier Purchase, and every purchase-backed getter then reflects the new one.
     */
    public IABDataPreRoom withPurchase(Purchase purchase){
        this.purchase = purchase;
        return this;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public String getPromoType() {
        return promoType;
    }

    public boolean isConsumable() {
        return isConsumable;
    }

    /**
     * The only mutable part of the core item identity. Sku, item id, price and promo type stay as
     * given to the constructor.
     */
    public void setPurchaseState(String purchaseState) {
        this.purchaseState = purchaseState;
    }

    public String getPurchaseState() {
        return purchaseState;
    }

    /**
     * Null before withPurchase is called or after it is called with null. The same guard is used
     * by the signature, order id, time and JSON getters.
     */
    public String getPurchaseToken() {
        return purchase != null ? purchase.getPurchaseToken() : null;
    }

    public String getSignature() {
        return purchase != null ? purchase.getSignature() : null;
    }

    public String getOrderId() {
        return purchase != null ? purchase.getOrderId() : null;
    }

    /**
     * The ternary's type is Long because one branch is the null literal. The long time is boxed,
     * and the null branch returns null rather than 0 or throwing when there is no purchase.
     */
    public Long getPurchaseTime() {
        return purchase != null ? purchase.getPurchaseTime() : null;
    }

    public String getSku() {
        return sku;
    }

    public PromoExperimentHeaderData getPromoExperimentHeaderData() {
        return promoExperimentHeaderData;
    }

    public String getPriceToDisplay() {
        return priceToDisplay;
    }


    public String getPurchaseJson() {
        return purchase != null ? purchase.getOriginalJson() : null;
    }

    public Long getItemId() {
        return itemId;
    }

    /**
     * Starts null; nothing is set until setOuErrorCode is called.
     */
    public String getOuErrorCode() {
        return ouErrorCode;
    }

    public void setOuErrorCode(String ouErrorCode) {
        this.ouErrorCode = ouErrorCode;
    }

    public Purchase getPurchase() {
        return purchase;
    }

    /**
     * Null until setActivatePromoResponse stores a response.
     */
    public ActivatePromoResponse getActivatePromoResponse() {
        return activatePromoResponse;
    }

    public void setActivatePromoResponse(ActivatePromoResponse activatePromoResponse) {
        this.activatePromoResponse = activatePromoResponse;
    }

    public boolean isHasFreeTrialAvailable() {
        return hasFreeTrialAvailable;
    }
}
