/*
 * Contract for a location source: getUpdates sends fixes or an error to a Callback, stopUpdates
 * ends the session, and getFallbackLocation gives a cached fix.
 */
package com.tormero.android.location;

import android.location.Location;

public interface LocationClient {
    public void getUpdates(Callback callback);
    public void stopUpdates();
    public Location getFallbackLocation();

    public interface Callback
    {
        public void onLocation(Location location);
        public void onError(Throwable t);
    }
}
