/*
 * Runnable that ends the splash screen: it logs the activity's current location, launches search
 * with that same location (which may still be null), then finishes the activity.
 */
package com.tormero.android.activities;

class ExitSplashScreen implements Runnable {
    final SplashActivity splashActivity;

    ExitSplashScreen(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void run() {
        splashActivity.engineeringEventTracker.logSplashLocationEvent(
                splashActivity.tormeRoLocation);
        splashActivity.activityController.launchSearchToTopOfActivityStack(
                splashActivity.tormeRoLocation);
        splashActivity.finish();
    }
}
