/*
 * Holds layout settings for the feed: how many columns, whether tiles share one height, and
 * whether presentation detail is enabled.
 */
package com.tormero.android.search.service.dto;

public class FeedPresentation {
    private int columnCount;
    private boolean equalHeightTiles;
    private boolean presentationDetailEnabled;

    public int getColumnCount() {
        return columnCount;
    }

    public boolean isEqualHeightTiles() {
        return equalHeightTiles;
    }

    public boolean isPresentationDetailEnabled() {
        return presentationDetailEnabled;
    }

}
