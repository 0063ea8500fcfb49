/*
 * Lists the states a search alert can be in, including in-progress activation and removal.
 */
package com.tormero.android.search.service.dto;

public enum AlertStatus {
    UNAVAILABLE,
    NOT_EXISTS,
    ACTIVE,
    DISABLED,
    ACTIVATING,
    REMOVING;
}
