/*
 * Defines how an item preview reports back to its host. It can block or unblock input on the
 * search feed underneath it, and it reports a tap on a plain or promoted result with its result
 * position and view type.
 */
package com.tormero.android.search.preview;

import com.tormero.android.dto.Item;
import com.tormero.android.item.data.PromotedTileData;

public interface ItemPreviewCallback {
    void disableSearchFeedInteraction(boolean disable);

    void onSearchItemClicked(Item item, int resultSetPosition, String viewType);

    void onSearchPromotedItemClicked(Item item,
                                     int resultSetPosition,
                                     PromotedTileData promoData,
                                     String viewType);
}
