/*
 * Holds a search alert's status, id and filter count; the count is a nullable Integer, so an
 * absent count stays distinct from zero.
 */
package com.tormero.android.search.service.dto;

public class SearchAlertState {
    private AlertStatus alertStatus;
    private String alertId;
    private Integer alertFilterCount;

    public AlertStatus getAlertStatus() {
        return alertStatus;
    }

    public String getId() {
        return alertId;
    }

    public Integer getAlertFilterCount() {
        return alertFilterCount;
    }
}
