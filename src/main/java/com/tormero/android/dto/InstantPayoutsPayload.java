/*
 * Holds one opt-in flag for instant payouts, fixed at construction.
 */
package com.tormero.android.dto;

public class InstantPayoutsPayload {
    private boolean optInToInstantPayouts;

    public InstantPayoutsPayload(boolean optInToInstantPayouts) {
        this.optInToInstantPayouts = optInToInstantPayouts;
    }
}
