/*
 * Builds the Payments_UI_Event payload for payment screens. Builder setters collect optional
 * values, and the constructor adds each one only when it passes its own presence check. Empty
 * strings and null wrappers are skipped, while the two primitive long ids use a non-negative test.
 */
package com.tormero.android.eventsV2.data.event.ui;

import com.tormero.android.utils.StringUtils;

/**
 * Payments_UI_Event
 * Captures payment related UI events
 */

public class PaymentsUIEventData extends ClientUIEventData {

    PaymentsUIEventData(Builder builder) {
        super("Payments_UI_Event", builder);
        if(StringUtils.isNotEmpty(builder.paymentType)){
            put("payment_type", builder.paymentType);
        }
        if(StringUtils.isNotEmpty(builder.source)){
            put("source", builder.source);
        }
        // userId is a Long left null until setUserId is called, so unlike the item and buyer ids
        // it is omitted when unset.
        if(builder.userId != null){
            put("user_id", builder.userId);
        }
        // ItemId and buyerId default to 0, which passes the >= 0 test, so both keys are written as
        // 0 when their setters were never called. Only negative ids are dropped.
        if(builder.ItemId >= 0){
            put("item_id", builder.ItemId);
        }
        if(builder.buyerId >= 0){
            put("buyer_id", builder.buyerId);
        }
        if(builder.isItemHoldable != null){
            put("is_item_holdable", builder.isItemHoldable);
        }
        if(builder.isItemHeld != null){
            put("is_item_held", builder.isItemHeld);
        }
        // The reason is stored under the key cantScanReason, not under the setter's name.
        if(StringUtils.isNotEmpty(builder.sellerCannotScanReason)){
            put("cantScanReason", builder.sellerCannotScanReason);
        }
        if(StringUtils.isNotEmpty(builder.paymentId)){
            put("payment_id", builder.paymentId);
        }
    }

    public static class Builder extends ClientUIEventData.Builder {

        String paymentType;
        String source;
        Long userId;
        long ItemId;
        long buyerId;
        /**
         * Wrapped as Boolean so that null means not set. The setters always store a non-null
         * value, after which the key is written even for false.
         */
        Boolean isItemHoldable;
        Boolean isItemHeld;
        String sellerCannotScanReason;
        String paymentId;

        public Builder setPaymentType(@PaymentType String paymentType) {
            this.paymentType = paymentType;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setUserId(long userId) {
            this.userId = userId;
            return this;
        }

        public Builder setItemId(long itemId) {
            ItemId = itemId;
            return this;
        }

        public Builder setBuyerId(long buyerId) {
            this.buyerId = buyerId;
            return this;
        }

        public Builder setIsItemHoldable(boolean isItemHoldable) {
            this.isItemHoldable = Boolean.valueOf(isItemHoldable);
            return this;
        }

        public Builder setIsItemHeld(boolean isItemHeld) {
            this.isItemHeld = Boolean.valueOf(isItemHeld);
            return this;
        }

        public Builder setSellerCannotScanReason(String sellerCannotScanReason) {
            this.sellerCannotScanReason = sellerCannotScanReason;
            return this;
        }

        public Builder setPaymentId(String paymentId) {
            this.paymentId = paymentId;
            return this;
        }

        @Override
        public PaymentsUIEventData build() {
            return new PaymentsUIEventData(this);
        }
    }

    /**
     * Holds the payment type strings intended for setPaymentType; the setter still accepts any
     * string.
     */
    public @interface PaymentType {
        String ANDROID_PAY = "AndroidPay";
        String TRADITIONAL_CARD = "TraditionalCard";
    }
}
