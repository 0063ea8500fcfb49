/*
 * Carries one alert id, which getId returns from the alertId field.
 */
package com.tormero.android.searchalerts.service.dto;

public class SaveSearchAlertResponseData {
    private String alertId;

    public String getId() {
        return alertId;
    }
}
