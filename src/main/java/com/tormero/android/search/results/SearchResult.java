package com.tormero.android.search.results;

/**
 * Base object for all types of feed results.
 */
public class SearchResult {

    /**
     * Null only if a subclass passes null, because the constructor always assigns it.
     */
    protected String tileType = null;

    public SearchResult(String tileType) {
        this.tileType = tileType;
    }

    public String getTileType() {
        return tileType;
    }
}
