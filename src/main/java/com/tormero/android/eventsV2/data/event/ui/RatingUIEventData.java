/*
 * Builds the "Rating_UI_Event" client UI event, copying the rating fields from a Builder into the
 * event's map in its constructor. A field counts as unset when it holds its sentinel: -1 for the
 * numeric ids and the rating, null for isSeller, and a value that fails StringUtils.isNotEmpty for
 * the strings. Getters read back five of the keys.
 */
package com.tormero.android.eventsV2.data.event.ui;

import com.tormero.android.utils.StringUtils;

public class RatingUIEventData extends ClientUIEventData {
    RatingUIEventData(Builder builder) {
        super("Rating_UI_Event", builder);

        if (StringUtils.isNotEmpty(builder.source)) {
            put("source", builder.source);
        }

        // Only the exact value -1 counts as unset. setBuyerId(-2) stores -2, which is then
        // written.
        if (builder.buyerId != -1) {
            put("buyer_id", builder.buyerId);
        }

        if (builder.sellerId != -1) {
            put("seller_id", builder.sellerId);
        }

        if (builder.itemId != -1) {
            put("item_id", builder.itemId);
        }

        if (builder.rating != -1) {
            put("rating", builder.rating);
        }

        if (StringUtils.isNotEmpty(builder.ratingAttributesListAsString)) {
            put("rating_attributes", builder.ratingAttributesListAsString);
        }

        if (StringUtils.isNotEmpty(builder.channel)) {
            put("channel", builder.channel);
        }

        // isSeller is null only if setIsSeller was never called. Because the setter takes a
        // primitive, setIsSeller(false) still writes "is_seller".
        if (builder.isSeller != null) {
            put("is_seller", builder.isSeller);
        }
    }

    public String getSource() {
        return (String) get("source");
    }

    public Long getItemId() {
        return getAsLong("item_id");
    }

    public Long getBuyerId() {
        return getAsLong("buyer_id");
    }

    public Long getSellerId() {
        return getAsLong("seller_id");
    }

    public Integer getRating() {
        return getAsInteger("rating");
    }

    public String getRatingAttributesListAsString() {
        return (String) get("rating_attributes");
    }

    /**
     * Annotation types can declare only implicitly public static final constants, so this one
     * groups channel strings and declares no annotation elements.
     */
    public @interface Channel {
        String FACEBOOK = "facebook";
        String MESSAGE = "message";
        String EMAIL = "email";
        String MORE = "more";
    }

    public static class Builder extends ClientUIEventData.Builder {
        String source;
        /**
         * Each -1 default marks the id as unset, and the constructor then skips it.
         */
        long buyerId = -1;
        long sellerId = -1;
        long itemId = -1;
        int rating = -1;
        String ratingAttributesListAsString;
        String channel;
        Boolean isSeller;

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setItemId(long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setBuyerId(long buyerId) {
            this.buyerId = buyerId;
            return this;
        }

        public Builder setSellerId(long sellerId) {
            this.sellerId = sellerId;
            return this;
        }

        public Builder setRating(int rating) {
            this.rating = rating;
            return this;
        }

        public Builder setRatingAttributesListAsString(String ratingAttributesListAsString) {
            this.ratingAttributesListAsString = ratingAttributesListAsString;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setIsSeller(boolean isSeller) {
            this.isSeller = isSeller;
            return this;
        }

        @Override
        public RatingUIEventData build() {
            return new RatingUIEventData(this);
        }
    }
}
