/*
 * Lets the user pick a location, either by typing a zip code or by taking a device fix, then
 * geocodes it and returns it to the caller as the "location" result extra. A GPS fix goes from
 * LocationProvider through GpsLocationSubscriber into the geocoder, and TormeRoGeocoderSubscriber
 * then either shows the result (GPS path) or saves and finishes (zip path). Failures go through
 * handleGeocodeError, showInvalidZipError and showDefaultLocationErrorDialog. The field
 * tormeRoLocation is the shared state: a text watcher clears it when the typed text stops matching
 * its zip, and the save button uses it when it is present. A permission denial is remembered in
 * shouldShowPermissionPrimer and shown as an explanatory dialog on the next post-resume; that flag
 * and the location both survive recreation through the saved-instance bundle.
 */
package com.tormero.android.location;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.location.exceptions.InvalidZipcodeException;
import com.tormero.android.permission.PermissionCallback;
import com.tormero.android.permission.PermissionDialogHelper;
import com.tormero.android.permission.PermissionHelper;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.PlayServicesHelper;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.dpo.TormeRoLocation;
import com.tormero.android.views.TormeRoEditText;
import com.dalrevo.android.utils.LogHelper;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangeLocationActivity extends BaseTormeRoActivity {


    /**
     * Current chosen location; null means nothing resolved yet, so the save button geocodes the
     * typed text instead of saving.
     */
    private TormeRoLocation tormeRoLocation;
    /**
     * Display text from the last updateUI call, passed to analytics on save and replaced by
     * generated city text when the user accepts coordinates that have no zip.
     */
    private String locationAddress;
    private TormeRoEditText zipCodeEntry;
    private PermissionHelper permissionHelper;
    private PermissionDialogHelper permissionDialogHelper;
    private PlayServicesHelper playServicesHelper;
    private LocationProvider locationProvider;
    private ScrollView scrollView;
    private View gpsLocationButton;

    /**
     * True only while updateUI scrolls to the top, so a focus change caused by that scroll is not
     * tracked as the user entering the field.
     */
    private boolean isScrolling;
    boolean zipcodeClicked = false;
    /**
     * Set in onResume and cleared in onPause; showDefaultLocationErrorDialog shows the Play
     * services dialog only while this is true.
     */
    private boolean isResumed;
    /**
     * Set when the permission request is denied and consumed by handlePermissionPostResume, which
     * shows one explanatory dialog and clears it; it is saved in the bundle so the dialog survives
     * recreation.
     */
    private boolean shouldShowPermissionPrimer;

    /**
     * When true, saveDataAndReturn finishes with RESULT_CANCELED instead of returning the
     * location; the generic error dialog sets it, and it is reset at the start of each GPS lookup
     * and at each geocoder completion.
     */
    private boolean isLocationErrorShown;

    /**
     * Caller-supplied context read from "location_type"; "search" and "device" select their own
     * denial strings, and any other value, including this default, selects the post strings.
     */
    private String locationType = "unknown";

    /**
     * Key under which the zip lookup's progress dialog is shown.
     */
    private static final String DIALOG_KEY = "ChangeLocationActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigator.setTitle(R.string.set_your_location);
        navigator.setAnalyticsIdentifier("LocationPicker");

        // LocationProvider is built from the application component's activity-scoped factory and
        // fused location API.
        ApplicationComponent applicationComponent = ((TormeRoApplication)getApplication()).getAppComponent();
        locationProvider = new LocationProvider(this,
                applicationComponent.activityScopedObjectsFactory(),
                applicationComponent.fusedLocationProviderApi());
        playServicesHelper = new PlayServicesHelper(getApplicationContext());
        permissionHelper = new PermissionHelper(this);
        permissionDialogHelper = new PermissionDialogHelper(this, "LocationPicker", Manifest.permission.ACCESS_FINE_LOCATION);
        isLocationErrorShown = false;

        // A saved state takes precedence over the launch intent's extras; loadBundle ignores null,
        // so a launch without extras keeps the defaults.
        if (savedInstanceState != null) {
            loadBundle(savedInstanceState);
        } else {
            loadBundle(getIntent().getExtras());
        }

        // Views must be bound before updateUI, which writes into zipCodeEntry and scrolls
        // scrollView.
        initUI();
        updateUI(R.string.set_your_location);
    }

    private void initUI() {
        zipCodeEntry = (TormeRoEditText) findViewById(R.id.zipCodeEntry);
        scrollView = (ScrollView) findViewById(R.id.change_location_scroller);
        gpsLocationButton = findViewById(R.id.getGPSLocationButton);
        View changeLocationButton = findViewById(R.id.saveLocation);
        View locationOrSeparator = findViewById(R.id.location_or_separator);

        setScrollViewBackground();

        zipCodeEntry.addTextChangedListener(new TormeRoEditText.TormeRoTextWatcher(zipCodeEntry) {

            @Override
            public void afterTextChanged(Editable s) {
                // Example: with a stored zip of "10001", typing "1000" makes the text differ, so
                // the stored location is dropped and the next save geocodes the typed text
                // instead.
                String tormeRoLocationZip = tormeRoLocation != null && tormeRoLocation.getZip() != null ? tormeRoLocation.getZip() : "";
                if (!tormeRoLocationZip.equals(s.toString())) {
                    tormeRoLocation = null;
                    zipcodeClicked = false;
                }
            }
        });

        zipCodeEntry.setOnFocusChangeListener(new TormeRoEditText.TormeRoFocusChangeListener(zipCodeEntry) {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                super.onFocusChange(v, hasFocus);
                if (hasFocus && !isScrolling) {
                    EventTracker.trackEvent("LocationPicker_Text-Field_enter");
                }
            }
        });

        zipCodeEntry.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Pressing Done geocodes the typed zip; on success the activity saves and
                // finishes, the same as pressing save with no location.
                if (id == EditorInfo.IME_ACTION_DONE) {
                    tryRetrieveGeocodedLocation(zipCodeEntry.getText().toString());
                    return true;
                }

                return false;
            }
        });

        changeLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no resolved location the typed text is looked up first, and the geocoder
                // subscriber then saves and returns on success.
                if (tormeRoLocation == null) {
                    tryRetrieveGeocodedLocation(zipCodeEntry.getText().toString());
                } else {
                    zipCodeEntry.setError(null);
                    saveDataAndReturn();
                }
            }
        });

        gpsLocationButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                EventTracker.trackEvent("LocationPicker_GetMyLocation-Button_click");
                // Without fine location permission only the request is made; the lookup then
                // starts from PermissionCallbackImpl.onPermissionGranted.
                if (!permissionHelper.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    permissionHelper.promptRequestPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                } else {
                    retrieveLocation();
                }
            }
        });

        // When Play services is not usable the GPS option is removed: INVISIBLE keeps the button's
        // space while GONE collapses the separator, and a dialog tells whether the user can
        // resolve it.
        if (playServicesHelper.isGooglePlayServicesAvailable() != ConnectionResult.SUCCESS) {

            // Disable the GPS Location button
            gpsLocationButton.setVisibility(View.INVISIBLE);
            locationOrSeparator.setVisibility(View.GONE);
            if (playServicesHelper.isGooglePlayUserResolvableError()) {
                // Show dialog to update or install google play services
                playServicesHelper.showGooglePlayServicesErrorDialog(ChangeLocationActivity.this);
            } else {
                // show dialog saying it can't be resolved
                DialogHelper.showPlayServicesNotSupportedErrorDialog(ChangeLocationActivity.this);
            }
        } else {
            gpsLocationButton.setVisibility(View.VISIBLE);
            locationOrSeparator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts a long-duration timed location request behind a blocking progress dialog; resetting
     * isLocationErrorShown stops an error from an earlier attempt from cancelling a later save.
     */
    private void retrieveLocation() {
        isLocationErrorShown = false;
        progressBar = ProgressDialog.show(ChangeLocationActivity.this, "", getString(R.string.location_lookup_gps));
        locationProvider.createTimedLocationLongDuration().subscribe(new GpsLocationSubscriber());

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The location is written only when present, while the type and the primer flag are always
        // written, under the same keys loadBundle reads.
        if (tormeRoLocation != null) {
            outState.putParcelable("location", tormeRoLocation);
        }
        outState.putString("location_type", locationType);
        outState.putBoolean("permissionPrimer", shouldShowPermissionPrimer);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reapplies the bundle already read in onCreate; loadBundle keeps the current location
        // when the saved one is missing or not usable.
        loadBundle(savedInstanceState);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    public int getBaseActionMenuId() {
        return R.menu.empty_menu;
    }

    /**
     * A location is taken only when isUsableLocation accepts it; a missing type falls back to
     * "unknown" and a missing primer flag to false.
     */
    private void loadBundle(Bundle bundle) {
        if (bundle != null) {
            final TormeRoLocation tormeRoLoc = bundle.getParcelable("location");
            if ((tormeRoLoc != null) && tormeRoLoc.isUsableLocation()) {
                tormeRoLocation = tormeRoLoc;
            }
            locationType = bundle.getString("location_type", "unknown");
            shouldShowPermissionPrimer = bundle.getBoolean("permissionPrimer");
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        handlePermissionPostResume();
    }

    /**
     * All four selectors map the same way: "device" gives the user_location strings, "search" the
     * plain location strings, and "unknown" or anything else the post_location strings.
     */
    private int getDenyTitleRes() {
        switch (locationType) {
            case "search":
                return R.string.location_deny_title;
            case "device":
                return R.string.user_location_deny_title;
            default:
                return R.string.post_location_deny_title;
        }
    }

    private int getDenyMessageRes() {
        switch (locationType) {
            case "search":
                return R.string.location_deny_message;
            case "device":
                return R.string.user_location_deny_message;
            default:
                return R.string.post_location_deny_message;
        }
    }

    private int getNeverAskAgainTitleRes() {
        switch (locationType) {
            case "search":
                return R.string.location_never_ask_again_title;
            case "device":
                return R.string.user_location_never_ask_again_title;
            default:
                return R.string.post_location_never_ask_again_title;
        }
    }

    private int getNeverAskAgainMessageRes() {
        switch (locationType) {
            case "search":
                return R.string.location_never_ask_again_message;
            case "device":
                return R.string.user_location_never_ask_again_message;
            default:
                return R.string.post_location_never_ask_again_message;
        }
    }

    private void handlePermissionPostResume() {
        if (shouldShowPermissionPrimer) {
            // After a denial, a false rationale check means the system will no longer prompt, so
            // the never-ask-again strings are used; otherwise the ordinary deny strings are used.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                int neverAskAgainTitleRes = getNeverAskAgainTitleRes();
                int neverAskAgainMessageRes = getNeverAskAgainMessageRes();
                permissionDialogHelper.showDenyNeverAskAgainPermissionDialog(neverAskAgainTitleRes, neverAskAgainMessageRes);
            } else {
                int denyTitleRes = getDenyTitleRes();
                int denyMessageRes = getDenyMessageRes();
                permissionDialogHelper.showDenyPermissionDialog(denyTitleRes, denyMessageRes);
            }
            // Cleared so the dialog appears once per denial rather than on every resume.
            shouldShowPermissionPrimer = false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A fresh callback either starts the lookup on grant or arms the post-resume dialog on
        // denial.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionCallbackImpl(), "LocationPicker");
    }

    private class PermissionCallbackImpl implements PermissionCallback {
        @Override
        public void onPermissionGranted() {
            shouldShowPermissionPrimer = false;
            retrieveLocation();
        }

        @Override
        public void onPermissionDenied() {
            shouldShowPermissionPrimer = true;
        }
    }

    private void setScrollViewBackground() {
        scrollView.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.location_bg));
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public void onPause() {
        // Clears the keyboard and progress dialog and stops location updates while paused; with
        // isResumed false, a later error shows the generic dialog rather than the Play services
        // one.
        TormeRoUtils.dismissKeyboard(getApplicationContext(), zipCodeEntry);

        // dismiss the progress bar
        dismissProgressBar();

        isResumed = false;
        locationProvider.stopUpdates();
        super.onPause();
    }

    /**
     * Every setText below writes the location's own zip, or "" when there is none, so the text
     * watcher sees a match and keeps tormeRoLocation.
     */
    void updateUI(int zipOrGpsLocationErrorTitle) {
        // The given string resource is passed with the current location to generateLocationText,
        // and the result is kept in locationAddress for the analytics event on save.
        String locationErrorString = getString(zipOrGpsLocationErrorTitle);

        String displayCityName = geocodeUtils.generateLocationText(tormeRoLocation, locationErrorString);

        locationAddress = displayCityName;
        zipCodeEntry.setError(null);
        if (tormeRoLocation != null) {
            if (StringUtils.isNotEmpty(displayCityName)) {
                navigator.setTitle(displayCityName);
            }

            if (StringUtils.isNotEmpty(tormeRoLocation.getZip())) {
                zipCodeEntry.setText(tormeRoLocation.getZip());
            } else {
                zipCodeEntry.setText("");
            }
            // The flag brackets the scroll so any focus the scroll moves onto the zip field is not
            // tracked as user entry.
            isScrolling = true;
            scrollView.fullScroll(ScrollView.FOCUS_UP);
            isScrolling = false;
        } else {
            // With no location the field is emptied; the watcher compares "" with "" and changes
            // nothing.
            zipCodeEntry.setText("");
        }
    }

    /**
     * Geocodes a GPS fix on the io scheduler and handles it on the main thread. The subscriber is
     * seeded with the raw coordinates, so if the geocoder emits nothing they still reach the zip
     * check and, lacking a zip, the invalid-zip dialog that offers them.
     */
    private void tryRetrieveGeocodedLocation(Location location) {

        geocoderLocationProvider.create(location)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TormeRoGeocoderSubscriber(false, location));

    }

    /**
     * The zip lookup shows its own keyed progress dialog and passes saveAndReturn true, so a
     * success finishes the activity at once.
     */
    private void tryRetrieveGeocodedLocation(String zipCode) {
        genericDialogDisplayer.showProgressDialog(DIALOG_KEY, R.string.location_lookup_zip);
        geocoderLocationProvider.create(zipCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TormeRoGeocoderSubscriber(true));
    }

    /**
     * Uses the first non-null fix; an error is logged and then handled like a completion with
     * whatever fix, if any, was received.
     */
    private class GpsLocationSubscriber extends Subscriber<Location> {

        private Location lastLocation;

        @Override
        public void onCompleted() {

            dismissProgressBar();

            //Stop GPS updates
            locationProvider.stopUpdates();
            // A null lastLocation means GPS produced no fix; this is reported as a non-fatal error
            // and shown with the generic error dialog.
            if (lastLocation != null) {
                tryRetrieveGeocodedLocation(lastLocation);
            } else {
                LogHelper.eReportNonFatal(getClass(), new Exception("Location unable to be identified from GPS"));
                showDefaultLocationErrorDialog();
            }
        }

        @Override
        public void onError(Throwable error) {
            LogHelper.e(getClass(), error);
            onCompleted();
        }

        @Override
        public void onNext(Location location) {
            if (location != null) {
                lastLocation = location;
                // Completes on the first fix instead of waiting for the stream to end.
                onCompleted();
            }
        }
    }

    /**
     * Keeps the latest non-null geocoded location and decides on completion; saveAndReturn chooses
     * between finishing (zip path) and only showing the location (GPS path).
     */
    private class TormeRoGeocoderSubscriber extends Subscriber<TormeRoLocation> {

        private TormeRoLocation lastLocation;
        private boolean saveAndReturn;

        private TormeRoGeocoderSubscriber(boolean saveAndReturn) {
            this.saveAndReturn = saveAndReturn;
        }

        private TormeRoGeocoderSubscriber(boolean saveAndReturn, Location location) {
            this.saveAndReturn = saveAndReturn;
            this.lastLocation = new TormeRoLocation(location);
        }

        @Override
        public void onCompleted() {

            dismissProgressBar();

            isLocationErrorShown = false;

            // if we have location data
            if (lastLocation != null && lastLocation.getZip() != null && lastLocation.getZip().length() > 0) {
                tormeRoLocation = lastLocation;
                if (saveAndReturn) {
                    saveDataAndReturn();
                } else {
                    updateLocationData();
                }
            } else {
                LogHelper.eReportNonFatal(getClass(), new Exception("Location unable to be identified from zip code"));
                showInvalidZipError(lastLocation);
            }
        }

        @Override
        public void onError(Throwable error) {

            dismissProgressBar();
            // The last emitted location, or the seeded GPS coordinates, lets handleGeocodeError
            // still offer usable coordinates.
            handleGeocodeError(error, lastLocation);

        }

        @Override
        public void onNext(TormeRoLocation location) {
            if (location != null) {
                lastLocation = location;
            }
        }
    }

    private void handleGeocodeError(Throwable error, TormeRoLocation lastLocation) {

        // An InvalidZipcodeException, or any error while nonzero coordinates are held (say 40.7
        // and -74.0), leads to the invalid-zip handling; only an error with neither reaches the
        // generic dialog.
        if (error instanceof InvalidZipcodeException || isValidLatLon(lastLocation)) {
            showInvalidZipError(lastLocation);
        } else {
            LogHelper.eReportNonFatal(getClass(), new Exception("Location unable to be received from GPS because of error", error));
            showDefaultLocationErrorDialog();
        }
    }

    /**
     * Zero counts as missing on either axis, so latitude 12.5 with longitude 0 is treated as
     * invalid.
     */
    private boolean isValidLatLon(TormeRoLocation maybeValid) {
        return (maybeValid != null && maybeValid.getLatitude() != 0 && maybeValid.getLongitude() != 0);
    }

    private void showDefaultLocationErrorDialog() {
        // Uses the Play services dialog only while resumed and while services are unavailable;
        // otherwise it shows the generic dialog and flags the error so that a following save
        // returns RESULT_CANCELED.
        if (isResumed && playServicesHelper.isGooglePlayServicesAvailable() != ConnectionResult.SUCCESS) {
            playServicesHelper.showGooglePlayServicesErrorDialog(this);
        } else {
            DialogHelper.showDialog(this, R.string.location_generic_error_title, R.string.location_generic_error_message);
            isLocationErrorShown = true;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key is consumed by returning true, so it does nothing here; other keys get the
        // default handling.
        boolean isMenuKeyPressed = keyCode == KeyEvent.KEYCODE_MENU;
        return isMenuKeyPressed || super.onKeyDown(keyCode, event);
    }

    /**
     * With no location, no result is set before finishing.
     */
    void saveDataAndReturn() {
        if (tormeRoLocation != null) {
            // After the generic error dialog the caller receives RESULT_CANCELED even though a
            // location is held.
            if (isLocationErrorShown) {
                setResult(RESULT_CANCELED);
            } else {
                // Any source other than manual zip entry is tracked as a GPS success.
                if (!"manual_zipcode_entry".equals(tormeRoLocation.getSource())) {
                    EventTracker.changeLocationEvent(getApplicationContext(), tormeRoLocation, locationAddress,
                                                                                "LocationPicker_GetMyLocation-Button_success", locationType);
                } else {
                    EventTracker.changeLocationEvent(getApplicationContext(), tormeRoLocation, locationAddress,
                                                                                "LocationPicker_Text-Field_success", locationType);
                }

                Intent data = new Intent();
                if (tormeRoLocation != null) {
                    data.putExtra("location", tormeRoLocation);
                }

                setResult(RESULT_OK, data);
            }
        }
        // Finishes in every case, after any shared-element transition.
        ActivityCompat.finishAfterTransition(this);
    }

    protected void showInvalidZipError(final TormeRoLocation lastLocation) {

        // if we have coordinates, we can use it but it means something's fishy so ask user
        if (isValidLatLon(lastLocation)) {
            genericDialogDisplayer.showPositiveNegativeChoiceDialog(R.string.location_not_found_title,
                                    R.string.location_not_found_message, R.string.dialog_ok, dialogInterface -> {
                        locationAddress = geocodeUtils.generateLocationText(lastLocation, getString(R.string.unknown_location));
                        // The generated text is stored as the city so the returned location
                        // carries a readable name.
                        lastLocation.setCity(locationAddress);
                        tormeRoLocation = lastLocation;
                        saveDataAndReturn();
                    }, R.string.cancel, dialogInterface -> {
                        dialogInterface.dismiss();
                        // if dialog is cancelled, show the invalid zip error
                        zipCodeEntry.setError(getString(R.string.location_valid_zip_error));
                    });
        } else {
            zipCodeEntry.setError(getString(R.string.location_valid_zip_error));
        }

    }

    /**
     * Shows the geocoded GPS result without leaving, so the user can still confirm it with the
     * save button.
     */
    private void updateLocationData() {
        if (tormeRoLocation != null) {
            updateUI(R.string.location_lookup_alt_message);
        } else {
            LogHelper.eReportNonFatal(getClass(), new Exception("Location unable to be received because GPS location not found"));
            showDefaultLocationErrorDialog();
        }
    }
}
