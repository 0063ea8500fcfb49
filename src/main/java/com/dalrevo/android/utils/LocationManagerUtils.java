/*
 * Delivers one current location to a caller-supplied LocationResult callback by racing live
 * updates from the network and passive providers against a timer fallback. getLocation checks
 * which providers are enabled, resets the result flag, registers a listener for each enabled
 * provider and schedules GetLastLocation after 20 ms. Whichever listener or timer task first wins
 * claimResult reports, and the synchronized flag stops any second delivery. The fallback reports
 * the newer of the providers' last known locations, or null if neither has one.
 */
package com.dalrevo.android.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.Timer;
import java.util.TimerTask;

/**
 * This is the class used to get the users current location quickly
 * 
 */
public class LocationManagerUtils {

	private String TAG = LocationManagerUtils.class.getSimpleName();

	/**
	 * Replaced on each getLocation call; a listener cancels it on its first update.
	 */
	Timer mTimer;
	LocationManager locationManager;
	LocationResult locationResult;
	boolean network_enabled = false;
	boolean passive_enabled = false;
	/**
	 * Set by whichever path reports first; read and written only under this object's monitor.
	 */
	boolean mResultSent = false;

	/**
	 * Returns true to exactly one caller after each reset and false to every later caller, so at
	 * most one result is delivered per request.
	 */
	private synchronized boolean claimResult() {
		if (mResultSent)
			return false;
		mResultSent = true;
		return true;
	}

	public abstract static class LocationResult {
		public abstract void gotLocation(Location location);
	}

	public boolean getLocation(Context context, LocationResult result) {
		// The LocationResult callback passes the location value back to the
		// caller.
		this.locationResult = result;
		if (locationManager == null) {
			locationManager = (LocationManager) context
					.getSystemService(Context.LOCATION_SERVICE);
		}

		// exceptions will be thrown if provider is not permitted.
		try {
			// An exception is only logged and leaves the flag unchanged, so a value from an
			// earlier call can carry over.
			network_enabled = locationManager
					.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		} catch (Exception ex) {
			LogHelper.e(getClass(), ex);
		}
		try {
			passive_enabled = locationManager
					.isProviderEnabled(LocationManager.PASSIVE_PROVIDER);
		} catch (Exception ex) {
			LogHelper.e(getClass(), ex);
		}

		// don't start listeners if no provider is enabled
		if (!network_enabled && !passive_enabled)
			return false;

		// Cleared under the same monitor that claimResult uses, so a new request can report even
		// after an earlier one did.
		synchronized (this) {
			mResultSent = false;
		}

		if (network_enabled)
			locationManager.requestLocationUpdates(
					LocationManager.NETWORK_PROVIDER, 0, 0,
					locationListenerNetwork);
		if (passive_enabled)
			locationManager.requestLocationUpdates(
					LocationManager.PASSIVE_PROVIDER, 0, 0,
					locationListenerPassive);
		mTimer = new Timer();
		// With only a 20 ms delay, a listener must deliver within that window to beat the
		// last-known fallback.
		mTimer.schedule(new GetLastLocation(), 20);
		return true;
	}

	LocationListener locationListenerNetwork = new LocationListener() {
		public void onLocationChanged(Location location) {
			// Cancel the fallback before reporting; claimResult keeps one already running from
			// delivering a second result. Then remove both listeners so later updates are ignored.
			mTimer.cancel();
			if (claimResult())
				locationResult.gotLocation(location);
			locationManager.removeUpdates(this);
			locationManager.removeUpdates(locationListenerPassive);
		}

		public void onProviderDisabled(String provider) {
		}

		public void onProviderEnabled(String provider) {
		}

		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	};

	/**
	 * Same steps as the network listener, with the roles of the two listeners swapped.
	 */
	LocationListener locationListenerPassive = new LocationListener() {
		public void onLocationChanged(Location location) {
			mTimer.cancel();
			if (claimResult())
				locationResult.gotLocation(location);
			locationManager.removeUpdates(this);
			locationManager.removeUpdates(locationListenerNetwork);
		}

		public void onProviderDisabled(String provider) {
		}

		public void onProviderEnabled(String provider) {
		}

		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	};

	class GetLastLocation extends TimerTask {
		@Override
		public void run() {
			// Returns at once if a listener already reported; otherwise stops both listeners
			// before reading cached fixes.
			if (!claimResult())
				return;
			locationManager.removeUpdates(locationListenerNetwork);
			locationManager.removeUpdates(locationListenerPassive);

			Location gps_loc = null, passive_loc = null;
			if (network_enabled)
				gps_loc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			if (passive_enabled)
				passive_loc = locationManager
						.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);

			// if there are both values use the latest one
			if (gps_loc != null && passive_loc != null) {
				// If the two timestamps are equal, the passive reading is chosen.
				if (gps_loc.getTime() > passive_loc.getTime())
					locationResult.gotLocation(gps_loc);
				else
					locationResult.gotLocation(passive_loc);
				return;
			}

			if (gps_loc != null) {
				locationResult.gotLocation(gps_loc);
				return;
			}
			if (passive_loc != null) {
				locationResult.gotLocation(passive_loc);
				return;
			}
			// The callback receives null when neither enabled provider has a cached fix.
			locationResult.gotLocation(null);
		}
	}

}
