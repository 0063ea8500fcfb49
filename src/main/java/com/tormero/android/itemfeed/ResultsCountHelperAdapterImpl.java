/*
 * Answers each ResultsCountHelper count query straight from the wrapped SearchAdapter, so values
 * match what the adapter holds at call time, with nothing cached here.
 */
package com.tormero.android.itemfeed;

import com.tormero.android.search.ResultsCountHelper;
import com.tormero.android.search.adapter.SearchAdapter;

public class ResultsCountHelperAdapterImpl extends ResultsCountHelper {
    private final SearchAdapter adapter;

    public ResultsCountHelperAdapterImpl(SearchAdapter adapter) {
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
