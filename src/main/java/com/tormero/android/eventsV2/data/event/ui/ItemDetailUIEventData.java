/*
 * Builds the item detail UI event. Most builder values become keys only when they are set. The
 * category id goes to a final field and appsFlyerEventName to a plain field, and neither is
 * written as a key. Getters read the user and item ids from the keys and the other two values from
 * the fields.
 */
package com.tormero.android.eventsV2.data.event.ui;

import com.tormero.android.utils.StringUtils;

public class ItemDetailUIEventData extends ClientUIEventData {
    private ItemDetailUIEventData(Builder builder) {
        super("ItemDetail_UI_Event", builder);
        // A null or empty name leaves the field null, since nothing else assigns it.
        if (StringUtils.isNotEmpty(builder.appsFlyerEventName)) {
            this.appsFlyerEventName = builder.appsFlyerEventName;
        }
        if (StringUtils.isNotEmpty(builder.source)) {
            put("source", builder.source);
        }
        if (StringUtils.isNotEmpty(builder.itemPrice)) {
            put("item_price", builder.itemPrice);
        }
        if (StringUtils.isNotEmpty(builder.categoryName)) {
            put("category_name", builder.categoryName);
        }
        if (StringUtils.isNotEmpty(builder.adId)) {
            put("ad_id", builder.adId);
        }
        if (StringUtils.isNotEmpty(builder.currency)) {
            put("currency", builder.currency);
        }
        // firmPrice and isHoldable are boxed so that null means never set. Their setters take
        // primitives, so once set, the key is written even for false.
        if (builder.firmPrice != null) {
            put("firm_price", builder.firmPrice);
        }

        // userId is a boxed Long that stays null until setUserId is called. The null check must
        // come first, because the >= comparison unboxes the value and would throw on null.
        if (builder.userId != null && builder.userId >= 0) {
            put("user_id", builder.userId);
        }

        // itemId defaults to 0, so only positive ids are written.
        if (builder.itemId > 0) {
            put("item_id", builder.itemId);
        }

        // bidAmount defaults to -1, so a bid of 0.0 is written while an unset bid is omitted.
        if (builder.bidAmount >= 0) {
            put("bid_amount", builder.bidAmount);
        }

        if (builder.isHoldable != null) {
            put("is_holdable", builder.isHoldable);
        }

        // Copied to a field rather than a key. It is 0 when setCategoryId was never called.
        categoryId = builder.categoryId;
    }

    public static class Builder extends ClientUIEventData.Builder {
        String appsFlyerEventName;
        String source;
        String itemPrice;
        String categoryName;
        private int categoryId;
        String adId;
        String currency;
        Boolean firmPrice = null;
        Long userId;
        long itemId;
        double bidAmount = -1;
        Boolean isHoldable = null;

        public Builder setAppsFlyerEventName(String appsFlyerEventName) {
            this.appsFlyerEventName = appsFlyerEventName;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setItemPrice(String itemPrice) {
            this.itemPrice = itemPrice;
            return this;
        }

        public Builder setCategoryName(String categoryName) {
            this.categoryName = categoryName;
            return this;
        }

        public Builder setAdId(String adId) {
            this.adId = adId;
            return this;
        }

        public Builder setCurrency(String currency) {
            this.currency = currency;
            return this;
        }

        public Builder setFirmPrice(boolean firmPrice) {
            this.firmPrice = firmPrice;
            return this;
        }

        public Builder setUserId(long userId) {
            this.userId = userId;
            return this;
        }

        public Builder setItemId(long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setBidAmount(double bidAmount) {
            this.bidAmount = bidAmount;
            return this;
        }

        public Builder setIsHoldable(boolean isHoldable) {
            this.isHoldable = isHoldable;
            return this;
        }

        @Override
        public ItemDetailUIEventData build() {
            return new ItemDetailUIEventData(this);
        }

        /**
         * Returns void, unlike the other setters, so it cannot sit in a setter chain.
         */
        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }
    }

    public @interface Source {
        String MAIN = "main";
        String FAB = "fab";
        String SCREEN_SHOT = "Screenshot";
        String ITEM_ACTIONS = "itemactions";
    }

    /**
     * Returns the stored key through getAsString, even though the value written was a long.
     */
    public String getUserId() {
        return getAsString("user_id");
    }

    public long getItemId() {
        return getAsLong("item_id");
    }

    public int getCategoryId() {
        return categoryId;
    }

    /**
     * Factory for a builder. The event constructor is private, so events are created only through
     * a builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Final and assigned once, in the constructor, from the builder's category id.
     */
    private final int categoryId;
    private String appsFlyerEventName;

    public String getAppsFlyerEventName() {
        return appsFlyerEventName;
    }

}
