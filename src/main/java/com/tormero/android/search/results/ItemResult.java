/*
 * Feed result wrapping a single Item together with the tile type it is shown as.
 */
package com.tormero.android.search.results;

import com.tormero.android.dto.Item;

public class ItemResult extends SearchResult {

    private Item item;

    public ItemResult(Item item, String tileType) {
        super(tileType);
        this.item = item;
    }

    public Item getItem() {
        return item;
    }
}
