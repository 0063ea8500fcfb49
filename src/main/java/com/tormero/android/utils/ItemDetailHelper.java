/*
 * Keeps a static, synchronized list of stale item ids and gives null-safe checks for the sold and
 * unlisted states of an item.
 */
package com.tormero.android.utils;

import com.tormero.android.dto.Item;
import com.tormero.android.item.data.ItemState;

import java.util.ArrayList;
import java.util.List;

public class ItemDetailHelper {

    /**
     * Ids of items that have been marked as stale.
     */
    static List<Long> staleItems;

    /**
     * Returns false before any id has been marked, since the list is created lazily.
     */
    @Deprecated
    public static synchronized boolean isItemStale(long itemId) {
        return staleItems != null && staleItems.contains(itemId);
    }

    /**
     * The list is created with capacity 1 on the first mark. Duplicate ids are added again, and
     * nothing in this class removes them.
     */
    @Deprecated
    public static synchronized void setItemStale(long itemId) {
        if (staleItems == null) {
            staleItems = new ArrayList<>(1);
        }
        staleItems.add(itemId);
    }

    /**
     * A null item counts as not sold; isUnListed treats a null item the same way.
     */
    public static boolean isSold(Item item) {
        return item != null && item.getState() == ItemState.SOLD;
    }

    public static boolean isUnListed(Item item) {
        return item != null && item.getState() == ItemState.UNLISTED;
    }

}
