/*
 * Holds the reply to saving a search alert. It has a status and a data part that carries the
 * created alert's id.
 */
package com.tormero.android.searchalerts.service.dto;

import com.tormero.android.dto.Status;

public class SaveSearchAlertResponse {
    private Status status;
    private boolean authenticationError;
    private SaveSearchAlertResponseData data;

    public Status getStatus() {
        return status;
    }

    public SaveSearchAlertResponseData getData() {
        return data;
    }

}
