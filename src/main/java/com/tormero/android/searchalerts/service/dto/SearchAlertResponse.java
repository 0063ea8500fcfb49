/*
 * Holds the reply listing search alerts. It has a status, an authentication error flag and a data
 * part with the alerts.
 */
package com.tormero.android.searchalerts.service.dto;

import com.tormero.android.constants.TormeRoConstants;
import com.tormero.android.dto.Status;

public class SearchAlertResponse {
    private Status status;
    private boolean authenticationError;
    private SearchAlertResponseData data;

    public Status getStatus() {
        return status;
    }

    public SearchAlertResponseData getData() {
        return data;
    }

    /**
     * True only when status is present, no authentication error is flagged, and its text equals
     * STATUS_OK in any letter case. A null status text gives false.
     */
    public boolean isSuccess() {
        return getStatus() != null && !isAuthenticationError() &&
                TormeRoConstants.STATUS_OK.equalsIgnoreCase(getStatus().getStatus());
    }

    public boolean isAuthenticationError() {
        return authenticationError;
    }
}
