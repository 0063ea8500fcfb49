/*
 * Answers the three ResultsCountHelper count and position queries by reading them live from the
 * wrapped SearchAdapter on each call, with no caching or arithmetic of its own.
 */
package com.tormero.android.itemfeed;

import com.tormero.android.search.ResultsCountHelper;
import com.tormero.android.search.adapter.SearchAdapter;

public class ItemFeedResultsCountHelper extends ResultsCountHelper {

    private final SearchAdapter adapter;

    public ItemFeedResultsCountHelper(SearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getCurrentResultsTotal() {
        return adapter.getResultsCount();
    }

    @Override
    public int getLastResultPosition() {
        return adapter.getLastResultPosition();
    }

    @Override
    public int getFeedItemsCount() {
        return adapter.getFeedItemsCount();
    }
}
