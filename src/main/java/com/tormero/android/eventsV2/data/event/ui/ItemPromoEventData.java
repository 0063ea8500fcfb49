/*
 * Builds the key-value payload for an item promotion business event. Callers chain Builder
 * setters, then build() hands the builder to the constructor, which copies most values into the
 * map through put() only when they are set. Unlike the UI event classes, it extends EventData
 * directly with the BUSINESS_EVENT type, and its event name comes from the builder rather than
 * being fixed. The getters read the same keys back, so a key skipped at construction has nothing
 * for its getter to read.
 */
package com.tormero.android.eventsV2.data.event.ui;

import com.tormero.android.eventsV2.data.EventData;
import com.tormero.android.utils.StringUtils;

public class ItemPromoEventData extends EventData {
    /**
     * Final because getEventName() returns it. It must be set on the builder before build(), since
     * the constructor calls equals on it and a null name throws NullPointerException.
     */
    private final String eventName;

    /**
     * Copied from the builder but never added to the payload; only getIsSubscription() exposes it.
     */
    private boolean isSubscription;
    private boolean hasFreeTrialAvailable;

    ItemPromoEventData(Builder builder) {
        super(EventData.EventType.BUSINESS_EVENT);
        this.eventName = builder.eventName;
        this.isSubscription = builder.isSubscription;

        if(builder.source != null){
            put("source", builder.source);
        }

        // -1 is the builder's default meaning unset, so an id of 0, or any other value including
        // negative ones, is still recorded.
        if(builder.itemId != -1){
            put("item_id", builder.itemId);
        }

        if(builder.ownerId != -1){
            put("owner_id", builder.ownerId);
        }

        if (StringUtils.isNotEmpty(builder.categoryName))
        {
            put("category_name", builder.categoryName);
        }

        // Promo type, SKU and price go into the payload only for the buy-click and purchase
        // events. For any other name, such as a view event, they are dropped even if set, and
        // getPrice(), getPromoType() and getSku() then have no key to read.
        if(this.eventName.equals("itempromo_clicked_buy") ||
                this.eventName.equals("itempromo_purchased"))
        {
            if(builder.promoType != null) {
                put("promo_type", builder.promoType);
            }
            if(builder.sku != null) {
                put("sku", builder.sku);
            }
            if(builder.price != null) {
                put("price", builder.price);
            }
        }

        this.hasFreeTrialAvailable = builder.hasFreeTrialAvailable;
        // Unlike the other values, this flag is put on every event, and it is false when the
        // setter was never called.
        put("has_free_trial_available", builder.hasFreeTrialAvailable);
    }

    @Override
    public String getEventName() {
        return this.eventName;
    }

    public String getPrice()
    {
        return getAsString("price");
    }

    public String getPromoType() {
        return getAsString("promo_type");
    }

    public String getSource()
    {
        return getAsString("source");
    }

    public String getSku() {
        return getAsString("sku");
    }

    public long getItemId()
    {
        return getAsLong("item_id");
    }

    public long getOwnerId()
    {
        return getAsLong("owner_id");
    }

    public boolean getIsSubscription() {
        return this.isSubscription;
    }

    public boolean hasFreeTrialAvailable() {
        return this.hasFreeTrialAvailable;
    }

    public static class Builder {
        String eventName;
        String promoType;
        String source;
        String sku;
        String price;
        long itemId = -1;
        long ownerId = -1;
        String categoryName;
        boolean isSubscription;
        boolean hasFreeTrialAvailable;

        public Builder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }


        public Builder setPromoType(String promoType) {
            this.promoType = promoType;
            return this;
        }

        public Builder setCategoryName(String categoryName) {
            this.categoryName = categoryName;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setSku(String sku) {
            this.sku = sku;
            return this;
        }

        public Builder setPrice(String price) {
            this.price = price;
            return this;
        }

        /**
         * Sets the item id associated with the event
         * @param itemId
         * @return Builder object
         */
        public Builder setItemId(long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setOwnerId(long ownerId) {
            this.ownerId = ownerId;
            return this;
        }

        public Builder setIsSubscription(boolean isSubscription) {
            this.isSubscription = isSubscription;
            return this;
        }

        public Builder setHasFreeTrialAvailable(boolean hasFreeTrialAvailable) {
            this.hasFreeTrialAvailable = hasFreeTrialAvailable;
            return this;
        }

        /**
         * @return An event data object for the ui event
         */
        public ItemPromoEventData build()
        {
            return new ItemPromoEventData(this);
        }
    }
}
