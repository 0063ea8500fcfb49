/*
 * Callbacks from the search result grid to its host: item and promoted-item taps, suggestion
 * acceptance, carousel actions, query launches, retry and the location button.
 */
package com.tormero.android.search.adapter;

import android.net.Uri;

import com.tormero.android.dto.Item;
import com.tormero.android.item.data.PromotedTileData;

public interface SearchGridListener {
    /**
     * resultSetPosition is the item's position in the result set. Holders pass -1 when no item is
     * bound.
     */
    void itemSelected(Item item, int resultSetPosition, String tileType);

    void promotedItemSelected(
                    Item item,
                    int resultSetPosition,
                    PromotedTileData promotedTileData,
                    String tileType);

    void acceptSearchSuggestion(String keyword, String referringSection);

    void carouselItemClicked(Uri link, long categoryId, int position);

    void carouselHelpIconClicked(Uri helpLink);

    void carouselActionButtonClicked(Uri searchFeedPath, String actionButtonText);

    void launchActionPath(Uri cta);

    void launchQuery(String keywords, String category, boolean fromSuggestion);

    void onRetryPressed();

    void locationActionButtonClicked();
}
