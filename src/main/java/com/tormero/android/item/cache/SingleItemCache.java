/*
 * Cache holding at most one item, where each add replaces the previous entry and a lookup hits
 * only when the stored item's id matches. Both async methods throw UnsupportedOperationException,
 * so callers must use the blocking ones.
 */
package com.tormero.android.item.cache;

import com.tormero.android.dto.Item;

public class SingleItemCache implements ItemCache {

    private Item cachedItem;

    public SingleItemCache() {
    }

    @Override
    public boolean isItemInCache(long itemId) {
        return cachedItem != null && cachedItem.getId() == itemId;
    }

    @Override
    public Item getItemById(long itemId) {
        if (isItemInCache(itemId)) {
            return cachedItem;
        } else {
            return null;
        }
    }

    @Override
    public void getItemByIdAsync(long itemId, ItemCacheCallback itemCacheCallback) {
        throw new UnsupportedOperationException("This cache does not support async gets");
    }

    @Override
    public void addItemToCache(Item item) {
        // Passing null empties the cache, since isItemInCache then fails for every id.
        cachedItem = item;
    }

    @Override
    public void addItemToCacheAsync(Item item) {
        throw new UnsupportedOperationException("This cache does not support async adds");

    }
}
