/*
 * Forwards three result-count queries to the SearchContract.Display passed to the public
 * constructor.
 */
package com.tormero.android.search;

public class ResultsCountHelper {
    private SearchContract.Display display;

    /**
     * Leaves display null, so the getters throw NullPointerException unless a subclass overrides
     * them.
     */
    protected ResultsCountHelper() {
    }

    public ResultsCountHelper(SearchContract.Display display) {
        this.display = display;
    }

    public int getCurrentResultsTotal() {
        return display.getCurrentResultsTotal();
    }

    public int getLastResultPosition() {
        return display.getLastResultPosition();
    }

    public int getFeedItemsCount() {
        return display.getFeedItemsCount();
    }
}
