/*
 * Assembles the payload for the UI event fired when an offer is made on an item, under the fixed
 * name MakeOffer_UI_Event. The constructor adds each builder value only when it passes its own
 * check. When both offer amount and price are present, it also derives a discount percentage from
 * them through MinOfferUtil.
 */
package com.tormero.android.eventsV2.data.event.ui;

import com.tormero.android.shipping.util.MinOfferUtil;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

/**
 * MakeOffer_UI_Event
 * Captures the event where an offer is made on an item
 */

public class MakeOfferUIEventData extends ClientUIEventData {

    MakeOfferUIEventData(Builder builder) {
        super("MakeOffer_UI_Event", builder);
        if(StringUtils.isNotEmpty(builder.source)) {
            put("source", builder.source);
        }
        // userId defaults to 0, so user_id is recorded even when setUserId was never called and
        // only a negative id is left out. item_id, by contrast, needs a value above 0.
        if (builder.userId >= 0) {
            put("user_id", builder.userId);
        }
        if (builder.itemId > 0) {
            put("item_id", builder.itemId);
        }
        if(builder.isHoldable != null){
            put("is_holdable", builder.isHoldable);
        }
        if(builder.offerAmount != null){
            put("offer_amount", builder.offerAmount);
        }
        if(builder.price != null) {
            put("price", builder.price);
        }
        // isLowOffer is a nullable Boolean, so both null and false skip the type key; only true
        // writes low_offer.
        if(builder.isLowOffer != null && builder.isLowOffer) {
            put("type", LowOfferConstants.LOW_OFFER);
        }
        if(builder.offerAmount != null && builder.price != null){
            // Both strings are parsed as doubles before the discount is computed. A value such as
            // "12,50" or "free" throws NumberFormatException, which is reported as non-fatal and
            // leaves the event without discountPercentage rather than failing the build.
            try{
                double discountPercentage = MinOfferUtil.getDiscountPercentage(Double.parseDouble(builder.price), Double.parseDouble(builder.offerAmount));
                put("discountPercentage", Double.valueOf(discountPercentage));
            }
            catch (NumberFormatException e){
                LogHelper.eReportNonFatal(MakeOfferUIEventData.class, e);
            }
        }
    }

    public @interface LowOfferConstants{
        String LOW_OFFER = "low_offer";
    }

    public static class Builder extends ClientUIEventData.Builder {

        String source;
        long userId;
        long itemId;
        Boolean isHoldable = null;
        String offerAmount;
        String price;
        Boolean isLowOffer = null;

        public Builder setSource(String source) {
            this.source = source;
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

        public Builder setIsHoldable(Boolean isHoldable) {
            this.isHoldable = isHoldable;
            return this;
        }

        public Builder setOfferAmount(String offerAmount) {
            this.offerAmount = offerAmount;
            return this;
        }

        public Builder setPrice(String price) {
            this.price = price;
            return this;
        }

        public Builder setIsLowOffer(Boolean isLowOffer){
            this.isLowOffer = isLowOffer;
            return this;
        }

        @Override
        public MakeOfferUIEventData build() {
            return new MakeOfferUIEventData(this);
        }
    }
}
