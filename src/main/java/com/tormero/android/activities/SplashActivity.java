/*
 * Splash screen activity that shows a branding image, resolves a location and, by default, hands
 * off to search after a minimum delay. The location comes from saved prefs first. If none is saved
 * and fine-location permission is granted, a LocationSubscriber asks for a short timed device fix
 * that can fill it in. When the intent extra shouldRedirectToSearch is false, no handoff is
 * scheduled and Leanplum is set up instead. onResume schedules ExitSplashScreen on the handler and
 * onPause cancels it, so leaving and returning restarts the full delay.
 */
package com.tormero.android.activities;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.tormero.android.R;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.location.GeocoderLocationProvider;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.utils.GoogleAnalyticsHelper;
import com.tormero.android.utils.LeanplumHelper;
import com.tormero.android.utils.TormeRoLocation;
import com.dalrevo.android.utils.LocationPrefs;
import com.dalrevo.android.utils.SharedUserPrefs;
import com.squareup.picasso.Picasso;

/**
 * Shows a splash screen, then either transitions to the search activity or sets up Leanplum.
 */
public class SplashActivity extends BaseTormeRoActivity {
    private final double MIN_SPLASH_TIME_IN_MILLIS = 2 * 1000; // 2 seconds

    LocationProvider locationProvider;
    GeocodeUtils geocodeUtils;
    GeocoderLocationProvider geocoderLocationProvider;
    private LocationPrefs locationPrefs;
    /**
     * Shared with ExitSplashScreen and LocationSubscriber; it stays null if nothing is saved and
     * no fix arrives before the exit runs.
     */
    TormeRoLocation tormeRoLocation;
    private ExitSplashScreen exitSplashScreen = new ExitSplashScreen(this);
    private Handler handler = new Handler();
    private String TAG = "SplashActivity";
    EngineeringEventTracker engineeringEventTracker;
    /**
     * Stays true when the intent has no extras or lacks the key, so search is the default path.
     */
    private boolean shouldRedirectToSearchActivity = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            shouldRedirectToSearchActivity = extras.getBoolean("shouldRedirectToSearch", true);
        }
        locationProvider = new LocationProvider(this);
        geocodeUtils = GeocodeUtils.getInstance(getApplicationContext());
        geocoderLocationProvider = new GeocoderLocationProvider(geocodeUtils);
        engineeringEventTracker = EngineeringEventTracker.getInstance();
        locationPrefs = LocationPrefs.initSearchPrefs(getApplicationContext());
        // Read here so onResume can skip the device lookup when a saved location already exists.
        tormeRoLocation = locationPrefs.getTormeRoLocation();
        getSupportActionBar().hide();
        setContentView(R.layout.activity_splash);
        ImageView splashImageView =
                (ImageView) findViewById(R.id.activity_splash_branding_image_view);
        // Loads the image by raw resource id and shows the placeholder until it is ready.
        Picasso.get()
                .load(2130838011)
                .placeholder(R.drawable.gray_key_dark)
                .into(splashImageView);

        GoogleAnalyticsHelper.logScreenViewEvent(this, TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (tormeRoLocation == null) {
            // check if we have a saved location
            tormeRoLocation = locationPrefs.getTormeRoLocation();
        }

        if (tormeRoLocation == null && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // only try to get the device's current location if we have location permission and if the shared prefs
            // does not have an tormero location.
            locationProvider.createTimedLocationShortDuration()
                    .subscribe(new LocationSubscriber(this));
        }
        if (shouldRedirectToSearchActivity) {
            // exit the splash screen after the minimum splash time
            handler.postDelayed(exitSplashScreen, (long) MIN_SPLASH_TIME_IN_MILLIS);
        } else  {
            // no redirect, so do the leanplum setup here
            Application application = (Application) getApplicationContext();
            LeanplumHelper.setupLeanplum(application, SharedUserPrefs.init(application));
        }
    }

    @Override
    public void onPause() {
        // Stops location updates and removes the pending exit, so a paused splash never launches
        // search in the background.
        locationProvider.stopUpdates();
        handler.removeCallbacks(exitSplashScreen);
        super.onPause();
    }

    @Override
    protected boolean checkAndLaunchTos() {
        // don't launch a tos in splash
        return false;
    }

    @Override
    public String getAnalyticsScreenName() {
        return "splash";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the menu key so pressing it does nothing on the splash screen.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
