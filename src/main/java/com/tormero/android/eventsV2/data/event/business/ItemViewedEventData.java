/*
 * Records that an item was viewed as a business event named ItemViewedEvent, with the origin
 * screen, search key, list position, item, seller and actor ids, tile type and shown discount
 * price. The Builder gathers these values, build writes them under fixed keys, and the getters
 * read them back through BaseData's conversions. The put overload that runs decides how a missing
 * value looks: null strings are left out, while unset boxed ids and an unset price are stored as
 * null.
 */
package com.tormero.android.eventsV2.data.event.business;

import com.tormero.android.eventsV2.data.EventData;
import com.tormero.android.utils.math.NumberUtils;

public class ItemViewedEventData extends EventData {
    private static final String ORIGIN_SCREENVIEW_STRING = "OriginScreenView";
    public static final String SEARCH_KEY_STRING = "SearchKey";
    private static final String ITEM_SEARCH_POSITION = "ListPosition";
    private static final String ITEM_ID_LONG = "ItemId";
    private static final String SELLER_ID = "SellerId";
    private static final String ACTOR_ID = "ActorId";
    private static final String TILE_TYPE = "TileType";
    private static final String DISCOUNT_PRICE_SHOWN = "discountPriceShown";

    public static class Builder {
        String originScreenView;
        String searchKey;
        int itemListPosition;
        long itemId;
        /**
         * Boxed so an unset seller or actor id stays null; itemId and itemListPosition are
         * primitives that default to 0.
         */
        Long sellerId;
        Long actorId;
        String tileType;
        Double discountPriceShown;

        public Builder setOriginScreenView(String originScreenView) {
            this.originScreenView = originScreenView;
            return this;
        }

        public Builder setSearchKey(String searchKey) {
            this.searchKey = searchKey;
            return this;
        }

        public Builder setItemListPosition(int itemListPosition) {
            this.itemListPosition = itemListPosition;
            return this;
        }

        public Builder setItemId(long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setSellerId(long sellerId) {
            this.sellerId = sellerId;
            return this;
        }

        public Builder setActorId(long actorId) {
            this.actorId = actorId;
            return this;
        }

        public Builder setTileType(String tileType) {
            this.tileType = tileType;
            return this;
        }

        public Builder setDiscountPriceShown(String priceShown) {
            // Keeps the parsed number only when NumberUtils.isNumber accepts the text; for
            // example, "12.50" gives 12.5, while null or "abc" gives null.
            this.discountPriceShown = priceShown != null && NumberUtils.isNumber(priceShown) ? Double.parseDouble(priceShown) : null;
            return this;
        }

        public ItemViewedEventData build() {
            ItemViewedEventData data = new ItemViewedEventData();
            data.put(ORIGIN_SCREENVIEW_STRING, originScreenView);
            data.put(SEARCH_KEY_STRING, searchKey);
            data.put(ITEM_SEARCH_POSITION, itemListPosition);
            // The long boxes to Long, so this key is always present and holds 0 if setItemId was
            // never called.
            data.put(ITEM_ID_LONG, itemId);
            data.put(SELLER_ID, sellerId);
            data.put(ACTOR_ID, actorId);
            data.put(TILE_TYPE, tileType);
            data.put(DISCOUNT_PRICE_SHOWN, discountPriceShown);
            return data;
        }
    }

    ItemViewedEventData() {
        super(EventType.BUSINESS_EVENT);
    }

    public String getOriginScreenView() {
        return getAsString(ORIGIN_SCREENVIEW_STRING);
    }

    /**
     * Returns the search key entry.
     */
    public String getOrigin() {
        return getAsString(SEARCH_KEY_STRING);
    }

    public long getItemId() {
        // Unboxes the stored Long; data built by the Builder always has ItemId, so this yields 0
        // rather than failing when no id was set.
        return getAsLong(ITEM_ID_LONG);
    }

    public Long getSellerId() {
        return getAsLong(SELLER_ID);
    }

    public Long getActorId() {
        return getAsLong(ACTOR_ID);
    }

    public String getTileType() {
        return getAsString(TILE_TYPE);
    }

    public Double getDiscountPriceShown() {
        return getAsDouble(DISCOUNT_PRICE_SHOWN);
    }

    @Override
    public String getEventName() {
        return "ItemViewedEvent";
    }
}
