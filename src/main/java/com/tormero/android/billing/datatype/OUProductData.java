package com.tormero.android.billing.datatype;

/**
 * A promo product offered for purchase: the item it promotes, its promo type, what the store
 * shows for it and the store SKU it is bought with.
 */
public class OUProductData {
    private final Long itemId;
    private final String type;
    private final String title;
    private final String description;
    private final String displayPrice;
    private final String sku;
    private final String imageUrl;
    private PromoExperimentHeaderData promoExperimentHeaderData;

    public OUProductData(Long itemId, String type, String title, String description,
            String displayPrice, String sku, String imageUrl) {
        this.itemId = itemId;
        this.type = type;
        this.title = title;
        this.description = description;
        this.displayPrice = displayPrice;
        this.sku = sku;
        this.imageUrl = imageUrl;
    }

    public Long getItemId() {
        return itemId;
    }

    public String getType() {
        return type;
    }

    public String getDisplayPrice() {
        return displayPrice;
    }

    public String getSku() {
        return sku;
    }

    public PromoExperimentHeaderData getPromoExperimentHeaderData() {
        return promoExperimentHeaderData;
    }
}
