/*
 * Builds a viewed-item client UI event whose name the caller passes to build(String), unlike
 * siblings that fix their own name. The private constructor writes category id, shippable,
 * holdable and item id every time. It adds firm price and buy-it-now only when they are non-null.
 * The getters read these keys back as primitive int and boolean values.
 */
package com.tormero.android.eventsV2.data.event.ui;

public class ViewedItemUIEventData extends ClientUIEventData {
    public int getCategoryId() {
        return getAsInteger("category_id");
    }

    public boolean getIsShippable() {
        return getAsBoolean("is_shippable");
    }

    public boolean getIsHoldable() {
        return getAsBoolean("is_holdable");
    }

    /**
     * Reads the key "firm_price", which the constructor fills from the builder's isPriceFirm.
     */
    public boolean getIsPriceFirm() {
        return getAsBoolean("firm_price");
    }

    public boolean getIsBuyItNowEnabled() {
        return getAsBoolean("buy_it_now_enabled");
    }

    public static class Builder extends ClientUIEventData.Builder {

        private Boolean isShippable;
        private Boolean isHoldable;
        private Boolean isPriceFirm;
        private Boolean isBuyItNowEnabled;
        /**
         * categoryId and itemId are primitives that default to 0, so an unset id is sent as 0. The
         * Boolean fields stay null until their setters run.
         */
        private int categoryId;
        private long itemId;

        public Builder setIsShippable(boolean isShippable) {
            this.isShippable = isShippable;
            return this;
        }

        public Builder setIsHoldable(boolean isHoldable) {
            this.isHoldable = isHoldable;
            return this;
        }

        public Builder setIsPriceFirm(Boolean isPriceFirm) {
            this.isPriceFirm = isPriceFirm;
            return this;
        }

        public Builder setIsBuyItNowEnabled(Boolean isBuyItNowEnabled) {
            this.isBuyItNowEnabled = isBuyItNowEnabled;
            return this;
        }

        public Builder setCategoryId(int categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder setItemId(long itemId) {
            this.itemId = itemId;
            return this;
        }

        /**
         * Overrides a build variant that takes the event name, which is passed straight to the
         * superclass constructor.
         */
        @Override
        public ViewedItemUIEventData build(String eventName) {
            return new ViewedItemUIEventData(eventName, this);
        }
    }

    private ViewedItemUIEventData(String eventName, Builder builder) {
        super(eventName, builder);

        // These four keys are written whether or not their setters were called. For isShippable
        // and isHoldable, that passes null to put.
        put("category_id", builder.categoryId);
        put("is_shippable", builder.isShippable);
        put("is_holdable", builder.isHoldable);

        if (builder.isPriceFirm != null) {
            put("firm_price", builder.isPriceFirm);
        }

        if (builder.isBuyItNowEnabled != null) {
            put("buy_it_now_enabled", builder.isBuyItNowEnabled);
        }

        put("item_id", builder.itemId);
    }
}
