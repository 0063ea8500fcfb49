/*
 * Answers as an Observable source whether the wallet API says the user can pay. On subscribe it
 * stores the subscriber. If the client is null or not connected, it emits false at once; otherwise
 * it calls isReadyToPay and emits the boolean result later from onResult.
 */
package com.tormero.android.payments.observables;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.BooleanResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wallet.Wallet;

import rx.Observable;
import rx.Subscriber;

public class ObservableAndroidPayStatus implements ResultCallback<BooleanResult>,
        Observable.OnSubscribe<Boolean> {
    private final GoogleApiClient googleAPIClient;
    /**
     * Holds the latest subscriber; a second subscription replaces it, and onResult delivers only
     * to whichever subscriber was stored last.
     */
    private Subscriber<? super Boolean> observer;

    public ObservableAndroidPayStatus(GoogleApiClient googleApiClient) {
        googleAPIClient = googleApiClient;
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        observer = subscriber;
        if (googleAPIClient != null && googleAPIClient.isConnected()) {
            Wallet.Payments.isReadyToPay(googleAPIClient).setResultCallback(this);
        } else {
            observer.onNext(false);
        }
    }

    @Override
    public void onResult(@NonNull BooleanResult booleanResult) {
        observer.onNext(booleanResult.getValue());
    }
}
