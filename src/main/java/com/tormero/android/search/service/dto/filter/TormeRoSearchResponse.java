/*
 * Base class for search responses that keeps a status object and an authentication-error flag and
 * derives success from both. Subclasses supply the response data.
 */
package com.tormero.android.search.service.dto.filter;

import com.tormero.android.constants.TormeRoConstants;
import com.tormero.android.dto.TormeRoResponse;
import com.tormero.android.dto.Status;

public abstract class TormeRoSearchResponse implements TormeRoResponse {

    private Status status = new Status();
    private boolean authenticationError;

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * True only when status is non-null, no authentication error is flagged, and the status string
     * equals STATUS_OK ignoring case. A null status string compares as false.
     */
    @Override
    public boolean isSuccess() {
        return getStatus() != null && !isAuthenticationError() ?
                TormeRoConstants.STATUS_OK.equalsIgnoreCase(getStatus().getStatus()) : false;
    }

    @Override
    public boolean isAuthenticationError() {
        return authenticationError;
    }

    public String toString(){
        return "TormeRoSearchResponse [status=" + status + "]";
    }

}
