/*
 * Turns each connection-status emission into a fresh readiness check, so flatMapping a connection
 * stream with it yields a true or false answer per status.
 */
package com.tormero.android.payments.observables;

import com.google.android.gms.common.api.GoogleApiClient;
import com.tormero.android.observables.ObservableGoogleApiConnection;

import rx.Observable;
import rx.functions.Func1;

public class ObservableAndroidPayMap implements Func1<ObservableGoogleApiConnection.CONNECTION_STATUS, Observable<Boolean>> {
    private final GoogleApiClient mClient;

    public ObservableAndroidPayMap(GoogleApiClient client) {
        mClient = client;
    }

    /**
     * The status value is not inspected; the ObservableAndroidPayStatus created here checks the
     * client's connection itself.
     */
    @Override
    public Observable<Boolean> call(ObservableGoogleApiConnection.CONNECTION_STATUS connected) {
        return Observable.create(new ObservableAndroidPayStatus(mClient));
    }

}
