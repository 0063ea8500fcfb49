/*
 * Listener told of cache changes, either for an array of item ids or for one boxed id.
 */
package com.tormero.android.item.cache;

public interface CacheObserver {
    void onCacheUpdate(long[] itemIds);
    void onCacheUpdate(Long itemId);
}
