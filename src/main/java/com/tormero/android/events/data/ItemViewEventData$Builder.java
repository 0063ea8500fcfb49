/*
 * Fluent builder that collects item-view fields and writes them under fixed keys into a new
 * ItemViewEventData.
 */
package com.tormero.android.events.data;

public class ItemViewEventData$Builder {
    String originScreenView;
    String origin;
    long itemId;
    /**
     * Boxed so that an unset seller stays null, while the primitive itemId defaults to 0.
     */
    Long sellerId;

    public ItemViewEventData$Builder setOriginScreenView(String originScreenView) {
        this.originScreenView = originScreenView;
        return this;
    }

    public ItemViewEventData$Builder setOrigin(String origin) {
        this.origin = origin;
        return this;
    }

    public ItemViewEventData$Builder setItemId(long itemId) {
        this.itemId = itemId;
        return this;
    }

    public ItemViewEventData$Builder setSellerId(long sellerId) {
        this.sellerId = sellerId;
        return this;
    }

    public ItemViewEventData build() {
        ItemViewEventData newData = new ItemViewEventData();
        newData.put("OriginScreenView", originScreenView);
        // origin is stored under "SearchKey", which ItemViewEventData.getOrigin reads back.
        newData.put("SearchKey", origin);
        newData.put("ItemId", Long.valueOf(itemId));
        // Passes null when setSellerId was never called.
        newData.put("SellerId", sellerId);
        return newData;
    }
}
