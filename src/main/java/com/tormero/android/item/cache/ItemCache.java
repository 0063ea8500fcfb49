/*
 * Item cache keyed by id, with a blocking lookup and insert plus async variants that report
 * lookups through an ItemCacheCallback.
 */
package com.tormero.android.item.cache;

import com.tormero.android.dto.Item;

public interface ItemCache {
    boolean isItemInCache(long itemId);
    Item getItemById(long itemId);
    void getItemByIdAsync(long itemId, ItemCacheCallback itemCacheCallback);
    void addItemToCache(Item item);
    void addItemToCacheAsync(Item item);
}
