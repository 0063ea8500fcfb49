/*
 * Holds one saved search: the query text, sort order, filter map and creation time, all read
 * through getters. Of these fields, only alertId can also be written, through setAlertId.
 */
package com.tormero.android.searchalerts.service.dto;

import java.util.Map;

public class SearchAlert {
    private String query;
    private String sort;
    private Map<String, String> filters;
    private String createdTime;

    public String getQuery() {
        return query;
    }

    public String getSort() {
        return sort;
    }

    public Map<String, String> getFilters() {
        return filters;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getAlertId() {
        return alertId;
    }

    public void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    private String alertId;
}
