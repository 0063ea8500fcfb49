/*
 * Feed result that pairs a text label with the tile type stored by SearchResult.
 */
package com.tormero.android.search.results;

public class HeaderSearchResult extends SearchResult {

    private String label;

    public HeaderSearchResult(String label, String tileType) {
        super(tileType);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

}
