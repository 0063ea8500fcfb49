package com.tormero.android.observables;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

/**
 * Connects a GoogleApiClient when subscribed and emits each change of its connection. Emits at
 * once if the client is already connected; unsubscribing removes the listeners.
 */
public class ObservableGoogleApiConnection implements Observable.OnSubscribe<ObservableGoogleApiConnection.CONNECTION_STATUS> {

    public enum CONNECTION_STATUS {
        CONNECTED,
        SUSPENDED,
        FAILED
    }

    private final GoogleApiClient client;

    public ObservableGoogleApiConnection(GoogleApiClient client) {
        this.client = client;
    }

    @Override
    public void call(final Subscriber<? super CONNECTION_STATUS> subscriber) {
        final GoogleApiClient.ConnectionCallbacks callbacks = new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected(Bundle bundle) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(CONNECTION_STATUS.CONNECTED);
                }
            }

            @Override
            public void onConnectionSuspended(int cause) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(CONNECTION_STATUS.SUSPENDED);
                }
            }
        };
        final GoogleApiClient.OnConnectionFailedListener failedListener = new GoogleApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(ConnectionResult connectionResult) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(CONNECTION_STATUS.FAILED);
                }
            }
        };
        client.registerConnectionCallbacks(callbacks);
        client.registerConnectionFailedListener(failedListener);
        subscriber.add(Subscriptions.create(() -> {
            client.unregisterConnectionCallbacks(callbacks);
            client.unregisterConnectionFailedListener(failedListener);
        }));

        if (client.isConnected()) {
            subscriber.onNext(CONNECTION_STATUS.CONNECTED);
        } else if (!client.isConnecting()) {
            client.connect();
        }
    }
}
