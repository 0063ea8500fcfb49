/*
 * Exposes device connectivity to React Native JavaScript, both as a one-off promise query and as
 * "networkReachabilityChanged" events carrying an isReachable flag. Monitoring starts only when
 * JavaScript calls beginMonitoringNetworkActivity, which registers this module as the helper's
 * listener. From then on each network state change is forwarded as an event, and an extra event is
 * sent at start only when the device is already offline.
 */
package com.tormero.networkreachability;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.tormero.android.network.NetworkState;
import com.tormero.android.utils.NetworkConnectivityHelper;
import com.tormero.android.utils.NetworkConnectivityListener;

@ReactModule(name = OUNetworkReachabilityModule.NAME)
public class OUNetworkReachabilityModule extends ReactContextBaseJavaModule implements NetworkConnectivityListener {
    public static final String NAME = "OUNetworkReachability";
    /**
     * Event name the JavaScript side must subscribe to; every emitted event, from any path, uses
     * it.
     */
    static String eventName = "networkReachabilityChanged";
    private ReactApplicationContext reactContext = null;
    private boolean isListening = false;
    private NetworkConnectivityHelper networkConnectivityHelper;

    public OUNetworkReachabilityModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
        networkConnectivityHelper = new NetworkConnectivityHelper(reactContext);
    }

    /**
     * Sends a map such as {isReachable: false} through the device event emitter, which has the
     * same shape as the isNetworkReachable result.
     */
    private void postEventForReachability(boolean isReachable) {
        WritableMap params = Arguments.createMap();
        params.putBoolean("isReachable", isReachable);

        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    @ReactMethod
    public void beginMonitoringNetworkActivity() {
        // Guarded so repeated calls register the listener once; the flag is never cleared, so
        // monitoring cannot be restarted by this module.
        if (!isListening) {
            isListening = true;
            this.networkConnectivityHelper.startListeningToNetworkState(this);
            // Runs after registration, so an offline device gets one event at launch even if the
            // listener reports nothing until a change.
            pingLackOfConnectionOnAppLaunchIfNeeded();
        }
    }

    /**
     * Resolves with {isReachable: boolean} from a synchronous connectivity check; it works whether
     * or not monitoring has begun.
     */
    @ReactMethod
    public void isNetworkReachable(Promise promise) {
        WritableMap params = Arguments.createMap();
        boolean isNetworkConnected = this.networkConnectivityHelper.isNetworkConnected();
        params.putBoolean("isReachable", isNetworkConnected);
        promise.resolve(params);
    }

    private void pingLackOfConnectionOnAppLaunchIfNeeded() {
        boolean isNetworkConnected = this.networkConnectivityHelper.isNetworkConnected();
        // Only the offline case is posted here; being online at start sends no event.
        if (!isNetworkConnected) {
            postEventForReachability(isNetworkConnected);
        }
    }

    @Override
    public void onNetworkStateChanged(NetworkState networkState) {
        // Only ACTIVE counts as reachable; every other NetworkState is reported as isReachable
        // false.
        postEventForReachability(networkState == NetworkState.ACTIVE);
    }

    @Override
    public String getName() {
        return NAME;
    }
}
