/*
 * Builds a buyer-side shipping business event that records whether the item ships, where the flow
 * started, whether the price is editable and whether an address was preloaded. It can also carry
 * an item id, a payment type and a result type. The Builder asserts that the name and the four
 * flags were set and derives the source text. It also keeps the Item object on the event, outside
 * the map, for getItem.
 */
package com.tormero.android.eventsV2.data.event.business;

import com.tormero.android.dto.Item;
import com.tormero.android.eventsV2.data.EventData;
import com.tormero.android.utils.DeveloperUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ShippingBuyerEventData extends EventData {

    /**
     * Values meant for setType; the Type annotation is kept only in source and does not restrict
     * them.
     */
    public static final String ERROR = "error";
    public static final String SUCCESS = "success";
    public static final String CANCELLED = "cancelled";

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {}

    private final String eventName;
    /**
     * Held beside the map, so it appears in neither getJSONMap nor getHashMap.
     */
    private Item item;

    private ShippingBuyerEventData(String eventName) {
        super(EventType.BUSINESS_EVENT);
        this.eventName = eventName;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    public Item getItem() {
        return item;
    }

    public static class Builder {
        /**
         * The flags are boxed so build can check through DeveloperUtil.Assert that each of their
         * setters was called.
         */
        private Boolean isFromItemDetail;
        private Boolean isPriceEditable;
        private Boolean hasPreloadedAddress;
        private Boolean isShippable;
        private Long itemId;
        private Item item;
        private String paymentType;
        private String type;
        private String eventName;

        public Builder setFromItemDetail(boolean isFromItemDetail) {
            this.isFromItemDetail = isFromItemDetail;
            return this;
        }

        public Builder setPriceEditable(boolean isPriceEditable) {
            this.isPriceEditable = isPriceEditable;
            return this;
        }

        public Builder setHasPreloadedAddress(boolean hasPreloadedAddress) {
            this.hasPreloadedAddress = hasPreloadedAddress;
            return this;
        }

        public Builder setIsShippable(boolean isShippable) {
            this.isShippable = isShippable;
            return this;
        }

        public Builder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public Builder setItem(Item item) {
            this.item = item;
            // Copies the item's id into itemId only for a non-null item, so call order matters.
            // setItemId after setItem overrides that id, and setItem(null) clears the item but
            // keeps whatever id was set before.
            if (item != null) {
                itemId = item.getId();
            }
            return this;
        }

        public Builder setItemId(Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setPaymentType(String paymentType) {
            this.paymentType = paymentType;
            return this;
        }

        public Builder setType(@Type String type) {
            this.type = type;
            return this;
        }

        /**
         * Returns the EventData type, so callers cast to ShippingBuyerEventData to reach getItem.
         */
        public EventData build() {
            DeveloperUtil.Assert(eventName != null);
            DeveloperUtil.Assert(isShippable != null);
            DeveloperUtil.Assert(isFromItemDetail != null);
            DeveloperUtil.Assert(isPriceEditable != null);
            DeveloperUtil.Assert(hasPreloadedAddress != null);
            String source;
            // For example, setFromItemDetail(true) gives source ItemDetail, and false gives Chat.
            if (isFromItemDetail) {
                source = "ItemDetail";
            } else {
                source = "Chat";
            }

            ShippingBuyerEventData data = new ShippingBuyerEventData(eventName);
            data.put("is_shippable", isShippable);
            data.put("source", source);
            data.put("editable_price", isPriceEditable);
            data.put("preloaded_address", hasPreloadedAddress);
            // The optional entries are added only when set, so unset ones leave no key.
            if (itemId != null) {
                data.put("item_id", itemId);
            }
            if (paymentType != null) {
                data.put("payment_type", paymentType);
            }
            if (type != null) {
                data.put("type", type);
            }
            data.item = item;
            return data;
        }
    }
}
