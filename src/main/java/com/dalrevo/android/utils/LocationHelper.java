package com.dalrevo.android.utils;

import android.location.Location;

public class LocationHelper {

	/**
	 * 1000 * 60 * 2 = 120000 ms. Location.getTime() differences are also in milliseconds.
	 */
	private static final int TWO_MINUTES = 1000 * 60 * 2;

	/**
	 * Determines whether one Location reading is better than the current
	 * Location fix
	 * 
	 * @param location
	 *            The new Location that you want to evaluate
	 * @param currentBestLocation
	 *            The current Location fix, to which you want to compare the new
	 *            one
	 */
	protected boolean isBetterLocation(Location location,
			Location currentBestLocation) {
		// Only currentBestLocation may be null. The new location is dereferenced unchecked.
		boolean returnVal = false;
		if (currentBestLocation == null) {
			// A new location is always better than no location
			returnVal = true;
		} else {

			// Check whether the new location fix is newer or older
			long timeDelta = location.getTime() - currentBestLocation.getTime();
			// A delta of exactly plus or minus 120000 ms is neither significantly newer nor older,
			// so it falls through to the accuracy checks.
			boolean isSignificantlyNewer = timeDelta > TWO_MINUTES;
			boolean isSignificantlyOlder = timeDelta < -TWO_MINUTES;
			boolean isNewer = timeDelta > 0;

			// If it's been more than two minutes since the current location,
			// use the new location
			if (isSignificantlyNewer) {
				returnVal = true;
			}
			// If the new location is more than two minutes older, it must be
			// worse
			else if (isSignificantlyOlder) {
				returnVal = false;
			} else {
				// Check whether the new location fix is more or less accurate
				int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation
						.getAccuracy());
				boolean isLessAccurate = accuracyDelta > 0;
				boolean isMoreAccurate = accuracyDelta < 0;
				// More than 200 m worse. This is checked only in the same-provider rule below.
				boolean isSignificantlyLessAccurate = accuracyDelta > 200;

				// Check if the old and new location are from the same provider
				boolean isFromSameProvider = isSameProvider(
						location.getProvider(), currentBestLocation
								.getProvider());

				// Determine location quality using a combination of timeliness
				// and accuracy
				if (isMoreAccurate) {
					returnVal = true;
				} else if (isNewer && !isLessAccurate) {
					returnVal = true;
				} else if (isNewer && !isSignificantlyLessAccurate
						&& isFromSameProvider) {
					returnVal = true;
				}

			}

		}
		return returnVal;
	}

	/** Checks whether two providers are the same */
	private boolean isSameProvider(String provider1, String provider2) {
		boolean returnVal = false;

		// Two null providers match, but null never matches a non-null provider.
		if (provider1 == null) {
			returnVal = provider2 == null;
		} else {
			returnVal = provider1.equals(provider2);
		}

		return returnVal;
	}
}
