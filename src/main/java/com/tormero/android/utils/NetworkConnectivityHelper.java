/*
 * Tracks whether any network is up and tells registered listeners when that changes. The first
 * listener to arrive registers a ConnectivityManager network callback, and the last one to leave
 * unregisters it and resets the state. Callback events are posted to the main thread, where the
 * set of available networks and the isConnected flag live, and onReceive feeds the same two
 * transition methods from connectivity broadcasts. Listeners hear only transitions, ACTIVE or
 * INACTIVE, never a repeat of the same state.
 */
package com.tormero.android.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.network.NetworkState;

import dagger.Provides;

import java.util.HashSet;
import java.util.Set;

public class NetworkConnectivityHelper extends BroadcastReceiver {

    /**
     * Listeners to notify; this set becoming non-empty or empty drives callback registration.
     */
    private Set<NetworkConnectivityListener> observers;
    private Context applicationContext;

    private NetworkConnectivityCallback networkConnectivityCallback;

    private Handler mainHandler;

    /**
     * Networks reported available by the callback and not yet lost. Touched only on the main thread.
     */
    private final Set<Network> availableNetworks = new HashSet<>();

    /**
     * Last state told to listeners; it changes only on a transition, so duplicate events cause no
     * notification.
     */
    private boolean isConnected;

    public NetworkConnectivityHelper(Context applicationContext) {
        this.applicationContext = applicationContext;
        this.observers = new HashSet<>();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.networkConnectivityCallback = new NetworkConnectivityCallback();
    }

    /**
     * A listener added while others exist gets no immediate state; it hears the next transition,
     * and isNetworkConnected gives the current one. Adding the same listener twice keeps one
     * entry.
     */
    public void startListeningToNetworkState(NetworkConnectivityListener listener) {
        if (listener != null) {
            if (observers.isEmpty()) {
                registerConnectivityAction();
            }
            observers.add(listener);
        }
    }

    public void stopListeningToNetworkState(NetworkConnectivityListener listener) {
        if (observers.isEmpty() || listener == null) {
            return;
        }
        // Removing the last listener stops the callback and clears the tracked networks and flag,
        // so a later first listener starts from disconnected.
        observers.remove(listener);
        if (observers.isEmpty()) {
            unregisterConnectivityAction();
            availableNetworks.clear();
            isConnected = false;
        }
    }

    /**
     * Whether a network is connected now, asked of the system rather than taken from the last
     * transition seen.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Handles the connectivity broadcast: a connected active network marks the state
        // available; otherwise only an explicit no-connectivity extra marks it unavailable, and
        // anything else leaves the state as it was.
        if (intent != null && intent.getExtras() != null) {
            if (StringUtils.equals(intent.getAction(), ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager manager =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    onNetworkAvailable();
                } else if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, Boolean.FALSE)) {
                    onNetworkUnavailable();
                }
            }
        }
    }

    private void notifyState(NetworkConnectivityListener listener) {
        if (listener == null) {
            return;
        }

        listener.onNetworkStateChanged(isConnected ? NetworkState.ACTIVE : NetworkState.INACTIVE);
    }

    private void notifyStateToAll() {
        for (NetworkConnectivityListener observer : observers) {
            notifyState(observer);
        }
    }

    private void registerConnectivityAction() {
        // A fresh callback is made on each registration, replacing the one from the constructor or
        // an earlier cycle; unregister uses whichever was made last.
        networkConnectivityCallback = new NetworkConnectivityCallback();
        ConnectivityManager cm =
                (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        cm.registerNetworkCallback(builder.build(), networkConnectivityCallback);
    }


    private void unregisterConnectivityAction() {
        ConnectivityManager cm =
                (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        cm.unregisterNetworkCallback(networkConnectivityCallback);
    }

    private class NetworkConnectivityCallback extends ConnectivityManager.NetworkCallback {

        @Override
        public void onAvailable(final Network network) {
            // Posted to the main looper so that availableNetworks and isConnected are touched only
            // there, as onNetworkAvailable asserts.
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    availableNetworks.add(network);
                    onNetworkAvailable();
                }
            };
            mainHandler.post(task);
        }

        @Override
        public void onLost(final Network network) {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    availableNetworks.remove(network);
                    // Connectivity counts as lost only when no tracked network remains: with Wi-Fi
                    // and mobile both up, losing Wi-Fi leaves one entry and sends no notification.
                    if (availableNetworks.isEmpty()) {
                        onNetworkUnavailable();
                    }
                }
            };
            mainHandler.post(task);
        }

    }

    private void onNetworkAvailable() {
        DeveloperUtil.AssertOnMainThread();
        if (!isConnected) {
            isConnected = true;
            notifyStateToAll();
        }
    }

    private void onNetworkUnavailable() {
        DeveloperUtil.AssertOnMainThread();
        if (isConnected) {
            isConnected = false;
            notifyStateToAll();
        }
    }

    @dagger.Module
    public static class NetworkConnectivityHelperModule {

        /**
         * Application-scoped, so the component holding this module reuses one helper.
         */
        @Provides
        @ApplicationScope
        NetworkConnectivityHelper provideNetworkConnectivityHelper(Context applicationContext) {
            return new NetworkConnectivityHelper(applicationContext);
        }
    }
}
