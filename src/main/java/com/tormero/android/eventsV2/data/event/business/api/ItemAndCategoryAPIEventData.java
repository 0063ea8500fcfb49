/*
 * Extends the API-request event with the item and category involved and three flags. Category id,
 * item id and search key go into the key-value store, while the edit, buy-it-now and shippable
 * flags are kept only in plain fields and read through the getters. The event name is chosen per
 * call by passing it to build(String) rather than being fixed in the class.
 */
package com.tormero.android.eventsV2.data.event.business.api;

public class ItemAndCategoryAPIEventData extends APIRequestEventData {

    private boolean isEdit;
    private boolean isBuyItNowEnabled;
    private boolean isShippable;

    ItemAndCategoryAPIEventData(String eventName, ItemAndCategoryAPIEventData.Builder requestBuilder) {
        super(eventName,  requestBuilder);

        // The flags are copied into fields, not put, so they are not part of the stored key-value
        // data.
        isShippable = requestBuilder.isShippable;
        isEdit = requestBuilder.isEdit;
        isBuyItNowEnabled = requestBuilder.isBuyItNowEnabled;

        // Primitive builder defaults mean an unset category id or item id is stored as 0, not left
        // out.
        put("category_id", requestBuilder.categoryId);
        put("item_id", requestBuilder.itemId);
        put("SearchKey", requestBuilder.searchKey);

    }

    public int getCategoryId() {
        return getAsInteger("category_id");
    }

    public long getItemId() {
        return getAsLong("item_id");
    }

    public boolean isShippable() {
        return isShippable;
    }

    public boolean isBuyItNowEnabled() {
        return isBuyItNowEnabled;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public static class Builder
            extends APIRequestEventData.Builder {

        String searchKey;
        private boolean isEdit;
        private boolean isShippable;
        private boolean isBuyItNowEnabled;
        private int categoryId;
        private long itemId;

        public ItemAndCategoryAPIEventData.Builder setSearchKey(String searchKey) {
            this.searchKey = searchKey;
            return this;
        }

        public ItemAndCategoryAPIEventData.Builder setCategoryId(int categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public ItemAndCategoryAPIEventData.Builder setItemId(long itemId) {
            this.itemId = itemId;
            return this;
        }

        public ItemAndCategoryAPIEventData.Builder setIsEdit(boolean isEdit) {
            this.isEdit = isEdit;
            return this;
        }

        public ItemAndCategoryAPIEventData.Builder setIsBuyItNowEnabled(boolean isBuyItNowEnabled) {
            this.isBuyItNowEnabled = isBuyItNowEnabled;
            return this;
        }

        public ItemAndCategoryAPIEventData.Builder setShippable(boolean isShippable) {
            this.isShippable = isShippable;
            return this;
        }

        /**
         * Use this rather than the inherited no-argument build, which creates a plain
         * APIRequestEventData with none of the item fields or flags.
         */
        public ItemAndCategoryAPIEventData build(String eventName) {
            return new ItemAndCategoryAPIEventData(eventName, this);
        }
    }
}
