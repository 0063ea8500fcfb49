/*
 * Implements LocationClient on a GoogleApiClient and the fused location API. getUpdates first
 * tears down any previous session, then registers a location listener, connection callbacks and a
 * failure listener tied to the new Callback, and connects. onConnected checks the runtime
 * permission, hands over the last known location at once and asks for one high-accuracy update
 * that expires after timeoutInMs. The three listener fields are shared state: created lazily,
 * reused while non-null and cleared by stopUpdates.
 */
package com.tormero.android.location;

import android.Manifest;
import android.app.Activity;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.tormero.android.location.exceptions.GoogleConnectionFailedException;
import com.dalrevo.android.utils.LogHelper;

import java.lang.ref.WeakReference;

public class GoogleLocationClient implements LocationClient
{
    private GoogleApiClient mGoogleApiClient;
    private GoogleApiOnConnectionFailedListener onConnectionFailedListener;
    private GoogleApiConnectionCallbacks connectionCallbacks;
    private final FusedLocationProviderApi fusedLocationProvider;

    /**
     * Created in initListener before the connection callbacks, which copy this reference when they
     * are built.
     */
    private LocationListener listener;
    private int timeoutInMs;//in milliseconds;
    private LocationRequest request;
    /**
     * The weak reference does not keep the activity alive, so every reader checks it for null.
     */
    private final WeakReference<Activity> activityReference;

    public GoogleLocationClient(Activity activity, GoogleApiClient client, FusedLocationProviderApi fusedLocationProviderApi) {
        activityReference = new WeakReference<>(activity);
        mGoogleApiClient = client;
        this.timeoutInMs = 3000;
        this.fusedLocationProvider = fusedLocationProviderApi;
        // Requests a single high-accuracy update, with interval and max wait both set to the 3000
        // ms timeout. onConnected later adds an expiration of the same length to this shared
        // request.
        request = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setNumUpdates(1).setMaxWaitTime(timeoutInMs).setInterval(timeoutInMs);
    }

    @Override
    public void getUpdates(Callback callback)
    {
        // Unregistering and disconnecting first lets connect see a disconnected client and build
        // new listeners around the new callback. Otherwise the old listeners would stay registered
        // and connect would do nothing.
        stopUpdates();
        connect(callback);
    }

    private void connect(Callback callback)
    {
        // While the client is connecting or connected, nothing is registered for this callback.
        if (isDisconnected())
        {
            // Must run before initConnectionCallbacks, which copies the current listener field.
            // Reversed, the callbacks would be built with a null listener.
            initListener(callback);
            initConnectionCallbacks(callback);
            initConnectionFailedListener(callback);
            mGoogleApiClient.connect();
        }
    }

    private boolean isDisconnected()
    {
        return !mGoogleApiClient.isConnecting() && !mGoogleApiClient.isConnected();
    }

    private void initConnectionFailedListener(Callback callback)
    {
        if (onConnectionFailedListener == null)
        {
            onConnectionFailedListener = new GoogleApiOnConnectionFailedListener(callback,
                    activityReference, mGoogleApiClient);
        }

        mGoogleApiClient.registerConnectionFailedListener(onConnectionFailedListener);
    }

    private void initConnectionCallbacks(Callback callback)
    {
        if (connectionCallbacks == null)
        {
            connectionCallbacks = new GoogleApiConnectionCallbacks(callback, listener, activityReference, mGoogleApiClient, request, timeoutInMs);
        }
        mGoogleApiClient.registerConnectionCallbacks(connectionCallbacks);
    }

    private void initListener(Callback callback)
    {
        WeakReference<Callback> weakCallback = new WeakReference<>(callback);
        // The listener is kept across calls until stopUpdates runs.
        if (listener == null)
        {
            listener = new GoogleLocationClientLocationListener(callback);
        }
    }

    @Override
    public void stopUpdates()
    {
        // Teardown order: drop both registrations, remove location updates only while connected,
        // forget the listener, then disconnect if the client is connecting or connected. A repeat
        // call finds nothing to unregister and only disconnects if needed.
        if (connectionCallbacks != null)
        {
            mGoogleApiClient.unregisterConnectionCallbacks(connectionCallbacks);
            connectionCallbacks = null;
        }
        if (onConnectionFailedListener != null)
        {
            mGoogleApiClient.unregisterConnectionFailedListener(onConnectionFailedListener);
            onConnectionFailedListener = null;
        }
        if (mGoogleApiClient.isConnected())
        {
            if (listener != null)
            {
                fusedLocationProvider.removeLocationUpdates(mGoogleApiClient, listener);
            }
        }
        // Cleared even when disconnected, so the next initListener builds a listener for the next
        // callback.
        listener = null;
        if (!isDisconnected())
        {
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Returns the fused provider's last known location when fine or coarse permission is granted,
     * otherwise null. A collected activity also gives null and is reported as a non-fatal error.
     */
    @Override public Location getFallbackLocation()
    {
        Activity activity = activityReference.get();
        if (activity != null)
        {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                return fusedLocationProvider.getLastLocation(mGoogleApiClient);
            }
        }
        else
        {
            LogHelper.eReportNonFatal(getClass(), new Exception("Activity Weak Reference was null in getFallBackLocation()"));
        }
        return null;
    }

    /**
     * Static, so it holds only what it is given, with the activity held weakly.
     */
    private static class GoogleApiOnConnectionFailedListener implements
            GoogleApiClient.OnConnectionFailedListener
    {
        private final Callback callback;
        WeakReference<Activity> activityReference;
        GoogleApiClient mGoogleApiClient;

        public GoogleApiOnConnectionFailedListener(Callback callback, WeakReference<Activity> activityReference, GoogleApiClient client)
        {
            this.activityReference = activityReference;
            this.mGoogleApiClient = client;
            this.callback = callback;
        }

        @Override
        public void onConnectionFailed(ConnectionResult connectionResult)
        {
            // With the activity gone there is nowhere to show a resolution, and the callback is
            // not told.
            Activity activity = activityReference.get();
            if (activity == null)
            {
                return;
            }
            // A resolvable failure starts the resolution flow with its request code and leaves the
            // callback waiting. Only an unresolvable failure reaches callback.onError.
            if (connectionResult.hasResolution())
            {
                try
                {
                    connectionResult.startResolutionForResult(activity, 1001);
                }
                catch (IntentSender.SendIntentException e)
                {
                    // There was an error with the resolution intent. Try again.
                    mGoogleApiClient.connect();
                }
            }
            else
            {
                callback.onError(new GoogleConnectionFailedException(connectionResult));
            }
        }
    }

    /**
     * Inner rather than static because onConnected uses the outer fusedLocationProvider. It holds
     * the callback strongly, unlike the location listener.
     */
    private class GoogleApiConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks
    {
        private Callback callback;
        private LocationListener listener;
        private WeakReference<Activity> activityReference;
        private long timeoutMs;
        private GoogleApiClient client;
        private LocationRequest locationRequest;

        public GoogleApiConnectionCallbacks(Callback callback, LocationListener listener, WeakReference<Activity> activity, GoogleApiClient client, LocationRequest request, long timeoutMs)
        {
            this.callback = callback;
            this.listener = listener;
            this.activityReference = activity;
            this.timeoutMs = timeoutMs;
            this.client = client;
            this.locationRequest = request;
        }

        @Override
        public void onConnected(Bundle connectionHint)
        {
            Activity activity = activityReference.get();
            if (activity != null)
            {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED)
                {
                    callback.onError(new Exception("missing location permission"));
                }
                else
                {
                    // The cached fix goes out before the fresh request and may be null;
                    // LocationProvider skips null fixes. setExpirationDuration changes the shared
                    // request object, so later requests carry the same expiry.
                    callback.onLocation(fusedLocationProvider.getLastLocation(client));
                    fusedLocationProvider
                            .requestLocationUpdates(client, locationRequest.setExpirationDuration(timeoutMs), listener);
                }
            }
            else
            {
                callback.onError(new Exception("lost reference to activity"));
            }
        }

        /**
         * Each suspension becomes an error on the callback, and nothing here reconnects the
         * client.
         */
        @Override
        public void onConnectionSuspended(int cause)
        {
            if (cause == GoogleApiClient.ConnectionCallbacks.CAUSE_NETWORK_LOST)
            {
                callback.onError(new Exception("lost network connection"));
            }
            else if (cause == GoogleApiClient.ConnectionCallbacks.CAUSE_SERVICE_DISCONNECTED)
            {
                callback.onError(new Exception("service disconnected"));
            }
            else
            {
                callback.onError(new Exception("connection suspended due to unknown cause:" + cause));
            }
        }
    }

    /**
     * Static and holding the callback weakly, so fixes stop being delivered once nothing else
     * keeps the callback reachable.
     */
    private static class GoogleLocationClientLocationListener implements LocationListener
    {
        final WeakReference<Callback> callbackWeakReference;

        public GoogleLocationClientLocationListener(Callback callback)
        {
            this.callbackWeakReference = new WeakReference<>(callback);
        }

        @Override
        public void onLocationChanged(Location location)
        {
            Callback callback = callbackWeakReference.get();
            if (callback != null)
            {
                callback.onLocation(location);
            }
        }
    }
}
