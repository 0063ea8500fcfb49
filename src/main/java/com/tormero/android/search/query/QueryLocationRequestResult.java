/*
 * Holds the outcome of a location request: a success flag, an error and a location. All three are
 * fixed in the constructor and returned unchanged, and nothing checks that they agree, so a
 * successful result may still carry an error.
 */
package com.tormero.android.search.query;

import com.tormero.android.utils.dpo.TormeRoLocation;

public class QueryLocationRequestResult implements QueryContract.LocationRequestResult {

    private boolean success;
    private Throwable error;
    private TormeRoLocation location;

    public QueryLocationRequestResult(boolean success, Throwable error, TormeRoLocation location) {
        this.success = success;
        this.error = error;
        this.location = location;
    }

    @Override
    public boolean isSuccess() {
        return success;
    }

    @Override
    public Throwable getError() {
        return error;
    }

    @Override
    public TormeRoLocation getLocation() {
        return location;
    }
}
