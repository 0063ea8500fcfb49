/*
 * Feed result that carries an action banner type string alongside the tile type kept by
 * SearchResult.
 */
package com.tormero.android.search.results;

public class ActionBannerSearchResult extends SearchResult {
    private final String actionBannerType;

    public ActionBannerSearchResult(String actionBannerType, String tileType) {
        super(tileType);
        this.actionBannerType = actionBannerType;
    }

    public String getActionBannerType() {
        return actionBannerType;
    }
}
