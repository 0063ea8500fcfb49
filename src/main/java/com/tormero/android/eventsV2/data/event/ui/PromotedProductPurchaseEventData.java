/*
 * Builds the analytics payload for a promoted-product purchase as a client UI event named
 * "promoted_product_purchase". Callers fill a Builder, then build() creates the event and copies
 * each set field into it under a fixed snake_case key. The typed getters read back some of those
 * keys. Unlike most sibling events, the fields are written in build(), not in the constructor, so
 * an instance made without build() carries none of them.
 */
package com.tormero.android.eventsV2.data.event.ui;

import com.tormero.android.utils.StringUtils;

public class PromotedProductPurchaseEventData extends ClientUIEventData {

    /**
     * Package-private, so outside the package events come from Builder.build(). It passes only the
     * event name and builder to the superclass and writes no builder fields.
     */
    PromotedProductPurchaseEventData(Builder builder) {
        super("promoted_product_purchase", builder);
    }

    public String getPrice() {
        return getAsString("price");
    }

    public String getPromoType() {
        return getAsString("promo_type");
    }

    public String getSource() {
        return getAsString("source");
    }

    public String getSku() {
        return getAsString("sku");
    }

    public long getItemId()  {
        return getAsLong("item_id");
    }


    /**
     * Reference-typed fields stay null until their setter is called, and null is how build() tells
     * that a field was never set.
     */
    public static class Builder extends ClientUIEventData.Builder {
        String promoType;
        String source;
        String sku;
        Integer ouErrorCode;
        String state;
        String price;
        Long itemId;
        String orderId;
        String errorDescription;

        public Builder setPromoType(String promoType) {
            this.promoType = promoType;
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

        /**
         * The int is boxed into the Integer field, so after this call "ou_error_code" is always
         * written, even for 0.
         */
        public Builder setOuErrorCode(int errorCode) {
            this.ouErrorCode = errorCode;
            return this;
        }

        public Builder setState(String state) {
            this.state = state;
            return this;
        }

        public Builder setPrice(String price) {
            this.price = price;
            return this;
        }

        public Builder setItemId(Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder setErrorDescription(String errorDescription) {
            this.errorDescription = errorDescription;
            return this;
        }

        /**
         * The first six fields are written whenever they are non-null, so an empty price or source
         * is still sent. The last three must also pass StringUtils.isNotEmpty, so setState("")
         * leaves "state" out.
         */
        @Override
        public PromotedProductPurchaseEventData build() {
            PromotedProductPurchaseEventData data = new PromotedProductPurchaseEventData(this);
            if (source != null) {
                data.put("source", source);
            }
            if (itemId != null) {
                data.put("item_id", itemId);
            }
            if (promoType != null) {
                data.put("promo_type", promoType);
            }
            if (sku != null) {
                data.put("sku", sku);
            }
            if (ouErrorCode != null) {
                data.put("ou_error_code", ouErrorCode);
            }
            if (price != null) {
                data.put("price", price);
            }
            if (StringUtils.isNotEmpty(state)) {
              data.put("state", state);
            }
            if (StringUtils.isNotEmpty(orderId)) {
                data.put("order_id", orderId);
            }
            if (StringUtils.isNotEmpty(errorDescription)) {
                data.put("error_description", errorDescription);
            }
            return data;
        }
    }
}
