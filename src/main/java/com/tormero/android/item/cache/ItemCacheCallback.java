/*
 * Outcome of an async cache lookup: a hit returns the item, and a miss returns only the requested
 * id.
 */
package com.tormero.android.item.cache;

import com.tormero.android.dto.Item;

public interface ItemCacheCallback {
    void onCacheHit(Item item);
    void onCacheMiss(long itemId);

}
