package com.tormero.android.dto.response;

/**
 * Base of the server's answers: every answer carries a status block.
 */
public class BaseResponse {
    private static final String STATUS_OK = "ok";

    private Status status;
    private boolean authenticationError;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * True when the status says "ok" and the session was not refused.
     */
    public boolean isSuccess() {
        return status != null && !authenticationError && STATUS_OK.equalsIgnoreCase(status.getStatus());
    }

    /**
     * Whether the answer carries what its caller needs; for a plain answer, a success. Answers
     * with data also check their data.
     */
    public boolean isValid() {
        return isSuccess();
    }

    public boolean isAuthenticationError() {
        return authenticationError;
    }

    public void setAuthenticationError(boolean authenticationError) {
        this.authenticationError = authenticationError;
    }

    public static class Status extends com.tormero.android.dto.Status {
    }
}
