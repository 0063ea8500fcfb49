/*
 * Wraps the list of search alerts from a response.
 */
package com.tormero.android.searchalerts.service.dto;

import java.util.ArrayList;
import java.util.List;

public class SearchAlertResponseData {
    private List<SearchAlert> searchAlerts;

    /**
     * Returns a new copy, so changes by the caller don't reach the stored list. Returns null when
     * the list is absent.
     */
    public ArrayList<SearchAlert> getFeedItems() {
        return searchAlerts != null ? new ArrayList<>(searchAlerts) : null;
    }
}
