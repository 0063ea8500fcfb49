/*
 * Read-only pair of ids for a performed search event and its session, with no constructor
 * arguments or setters to fill them.
 */
package com.tormero.android.dto;

public class SearchData {

    private String searchPerformedEventUniqueId;
    private String searchSessionId;

    public String getSearchPerformedEventUniqueId() {
        return searchPerformedEventUniqueId;
    }

    public String getSearchSessionId() {
        return searchSessionId;
    }
}
