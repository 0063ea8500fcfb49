package com.tormero.android.dto;

/**
 * A server answer that carries a Status.
 */
public interface TormeRoResponse {
    Status getStatus();

    void setStatus(Status status);

    boolean isSuccess();

    boolean isAuthenticationError();

    BaseSearchData getData();
}
