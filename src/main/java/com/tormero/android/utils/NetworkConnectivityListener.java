/*
 * Receives network state changes; NetworkConnectivityHelper sends ACTIVE or INACTIVE.
 */
package com.tormero.android.utils;

import com.tormero.android.network.NetworkState;

public interface NetworkConnectivityListener {

    void onNetworkStateChanged(NetworkState networkState);
}
