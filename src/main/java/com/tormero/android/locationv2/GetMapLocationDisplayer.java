/*
 * Runs a map-based location picker: the constructor wires the GPS, save and zip-entry controls to
 * the presenter, and for a location search it reads the radius from a feed option and adds a
 * radius slider fragment. The map arrives later through setMap. setMap positions the camera,
 * requests location permission and installs camera listeners that report the map center to the
 * presenter and rescale the on-screen radius circle. currentRangeInMeters and
 * currentDistanceSelection are shared state: the feed option and the slider write them, and circle
 * scaling, zoom choice and the returned result read them. The presenter calls back through the
 * Displayer methods to move the map, fill the zip field or finish the page.
 */
package com.tormero.android.locationv2;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;
import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.location.exceptions.InvalidZipcodeException;
import com.tormero.android.permission.PermissionDialogHelper;
import com.tormero.android.permission.PermissionHelper;
import com.tormero.android.search.service.dto.filter.FeedOption;
import com.tormero.android.search.service.dto.filter.SingleQueryParamFeedOption;
import com.tormero.android.sortfilter.FeedOptionUtils;
import com.tormero.android.sortfilter.SearchFilterOptionsListener;
import com.tormero.android.sortfilter.slider.SliderFilterFragment;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.PlayServicesHelper;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.utils.dpo.TormeRoLocation;
import com.tormero.android.views.CircleView;

import java.util.Map;

public class GetMapLocationDisplayer implements GetZipContract.Displayer
{
    private static final int CIRCLE_ANIMATION_DURATION = 300;
    private static final int ZOOM_IN_THRESHOLD = 30; // if the range is less than this value, we will zoom in
    /**
     * Equals 30 miles (30 × 1609.34), so it is the same distance as ZOOM_IN_THRESHOLD expressed in
     * meters.
     */
    private static final double DEFAULT_RANGE_IN_METERS = 48280.2;
    private static final double ONE_MILE_IN_METERS = 1609.34;
    public static final int ZIPCODE_LENGTH = 5;
    private final static int ZOOM_LEVEL_DEFAULT = 3;
    private final static float ZOOM_LEVEL_LOCATION_SET = 9.2f;
    private final static float ZOOM_LEVEL_LOCATION_SET_MAX_ZOOM = 8f;
    /**
     * Camera target used when the presenter has no last location; it is paired with
     * ZOOM_LEVEL_DEFAULT.
     */
    private static final LatLng DEFAULT_LAT_LNG = new LatLng(39.0d, -95.0d);
    private EditText locationText;
    private BaseTormeRoActivity activity;
    private GetZipContract.Presenter presenter;
    private GoogleMap googleMap;
    private PlayServicesHelper playServicesHelper;
    private PermissionHelper permissionHelper;
    private PermissionDialogHelper permissionDialogHelper;
    private GenericDialogDisplayer genericDialogDisplayer;

    private View getMyLocationBtn;
    private View submitBtn;
    private CircleView radiusCircle;
    /**
     * Search radius on the ground in meters. It stays 0 unless loadFromFeedOption or the slider
     * sets it.
     */
    private double currentRangeInMeters;
    /**
     * Selected radius in whole miles; 0 means nothing has been chosen, and returnPage then leaves
     * out the radius extra.
     */
    private int currentDistanceSelection;
    private View filterLayout;

    /**
     * The feed option is loaded before initUI so the circle starts with the stored radius;
     * needRadius decides whether the slider area or the standalone save button is shown.
     */
    public GetMapLocationDisplayer(BaseTormeRoActivity baseTormeRoActivity,
         GetZipContract.Presenter presenter, GenericDialogDisplayer genericDialogDisplayer, PlayServicesHelper playServicesHelper,
         PermissionHelper permissionHelper, PermissionDialogHelper permissionDialogHelper, FeedOption option, boolean isLocationSearch)
    {
        this.activity = baseTormeRoActivity;
        this.presenter = presenter;
        this.playServicesHelper = playServicesHelper;
        this.permissionHelper = permissionHelper;
        this.permissionDialogHelper = permissionDialogHelper;
        this.genericDialogDisplayer = genericDialogDisplayer;
        boolean needRadius = false;
        if (isLocationSearch && option != null) {
            loadFromFeedOption(option);
            needRadius = true;
        }

        initUI(isLocationSearch, needRadius);
    }

    private void initUI(boolean isLocationSearch, boolean needRadius)
    {
        // The activity's layout must contain a MapPickerFragment with this id, because the buttons
        // and the circle are looked up in that fragment's view.
        View view = ((MapPickerFragment) activity.getFragmentManager().findFragmentById(R.id.mappicker_fragment)).getView();
        getMyLocationBtn = view.findViewById(R.id.gps);
        submitBtn = view.findViewById(R.id.submit);
        radiusCircle = view.findViewById(R.id.constant_radius);
        radiusCircle.setVisibility(isLocationSearch ? View.VISIBLE : View.GONE);
        // This is only a starting value; once the map is set, the camera listeners replace it with
        // the pixel value from getNewCircleRadius.
        radiusCircle.setRadius(currentRangeInMeters);

        getMyLocationBtn.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view)
            {
                presenter.onGPSButtonClick(false);
            }
        });
        submitBtn.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view)
            {
                presenter.onSaveButtonClick();
            }
        });
        // Without a radius slider, the filter area is hidden and a separate save button is shown
        // that calls the same presenter method as submit.
        if (!needRadius) {
            view.findViewById(R.id.filter_container).setVisibility(View.GONE);
            View saveLocation = view.findViewById(R.id.saveLocation);
            saveLocation.setOnClickListener(new ThrottleClickListener() {
                @Override
                public void onClicked(View view)
                {
                    presenter.onSaveButtonClick();
                }
            });
            saveLocation.setVisibility(View.VISIBLE);
        }

        filterLayout = view.findViewById(R.id.filter_layout);
        // The zip field is searched across the whole window rather than inside the fragment's
        // view.
        locationText = activity.getWindow().getDecorView().findViewById(R.id.location_search);
        locationText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Only the length check uses the trimmed text; the raw text is what gets sent. For
                // example, "9410" sends nothing, while "94107" triggers a lookup on every edit
                // that leaves exactly five characters.
                if (locationText.getText() != null && locationText.getText().toString().trim().length() == ZIPCODE_LENGTH) {
                    presenter.onZipcodeChanged(locationText.getText().toString());
                }
            }
        });

        // Done sends the text whatever its length, logs the click, then drops focus and hides the
        // keyboard; returning true consumes the action. Any other action returns false and keeps
        // the default handling.
        locationText.setOnEditorActionListener(( v,  actionId,  event)->{
            if (locationText.getText() != null) {

                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    presenter.onZipcodeChanged(locationText.getText().toString());
                    presenter.logZipCodeClickEvent();
                    locationText.clearFocus();
                    TormeRoUtils.dismissKeyboard(activity, locationText);
                    return true;
                }
            }
            return false;
        });
    }

    private void loadFromFeedOption(FeedOption option)
    {
        // Index of the selected option, or -1 when none is selected. The option's value is parsed
        // as whole miles, so "10" becomes 16093.4 m.
        int doneButtonRadius = FeedOptionUtils.findIndexOfSelectedFilterOption((SingleQueryParamFeedOption) option);
        if (doneButtonRadius != -1) {
            currentDistanceSelection = Integer.parseInt(option.getOptions().get(doneButtonRadius).getValue());
            currentRangeInMeters = ONE_MILE_IN_METERS * currentDistanceSelection;
        }

        // Falls back to 30 miles when nothing is selected or the selected value is 0.
        if (currentRangeInMeters == 0) {
            currentRangeInMeters = DEFAULT_RANGE_IN_METERS;
        }

        // When a fragment transaction is not allowed at this point, the slider is never added, but
        // the loaded radius is kept.
        if (activity.isSafeForFragmentTransaction()) {
            displayRadiusFragment(option);
        }
    }

    private void displayRadiusFragment(FeedOption option)
    {
        SliderFilterFragment fragment = SliderFilterFragment.getInstance(option, false);
        fragment.setDataModel(new SearchFilterOptionsListener()
        {
            @Override
            public void applyFilter(Map<String, String> filterableParams)
            {
                // A radius of 0 is ignored and keeps the previous selection.
                if (filterableParams.containsKey("radius")) {
                    final int radius = Integer.valueOf(filterableParams.get("radius"));

                    if (radius == 0) {
                        return;
                    }

                    currentDistanceSelection = radius;
                    currentRangeInMeters = radius * ONE_MILE_IN_METERS;

                    // Before setMap runs, only the stored range changes; the circle picks it up at
                    // the next camera event.
                    if (googleMap != null) {
                        // The circle moves from its current pixel radius to the new one over 300
                        // ms by linear interpolation. With start 100 and end 200, an animated
                        // value of 0.5 gives 150.
                        double startRadius = radiusCircle.getCurrentRadius();
                        double endRadius = getNewCircleRadius();
                        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
                        valueAnimator.setDuration(CIRCLE_ANIMATION_DURATION);
                        valueAnimator.addUpdateListener((animation) -> {
                                radiusCircle.setRadius(startRadius + (endRadius - startRadius) * (float) animation.getAnimatedValue());
                            });
                        valueAnimator.start();
                        // Under 30 miles at zoom 9.2 or less, the camera moves to 9.2; at 30 miles
                        // or more at zoom 8 or more, it moves to 8. For example, radius 10 at zoom
                        // 8 goes to 9.2, radius 50 at zoom 9.2 goes to 8, and radius 50 at zoom 6
                        // stays put.
                        float zoomLevel = googleMap.getCameraPosition().zoom;
                        if (radius < ZOOM_IN_THRESHOLD && zoomLevel <= ZOOM_LEVEL_LOCATION_SET) {
                            CameraPosition cameraPosition = new CameraPosition.Builder().target(googleMap.getCameraPosition().target).zoom(ZOOM_LEVEL_LOCATION_SET).build();
                            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                        } else if (radius >= ZOOM_IN_THRESHOLD && zoomLevel >= ZOOM_LEVEL_LOCATION_SET_MAX_ZOOM) {
                            CameraPosition cameraPosition = new CameraPosition.Builder().target(googleMap.getCameraPosition().target).zoom(ZOOM_LEVEL_LOCATION_SET_MAX_ZOOM).build();
                            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                        }
                    }
                }
            }

            @Override
            public void removeFilter(String key)
            {
                DeveloperUtil.Assert(false);
            }
        });
        // The fragment is added into filter_layout, tagged with the option's name.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.filter_layout, fragment, option.getName())
            .commit();
    }

    /**
     * Meant to be called once the map is ready. The built-in my-location button is disabled in
     * favour of this class's own GPS button, and tilt is turned off.
     */
    public void setMap(GoogleMap googleMap)
    {
        this.googleMap = googleMap;
        UiSettings setting = googleMap.getUiSettings();

        setting.setMyLocationButtonEnabled(false);
        setting.setTiltGesturesEnabled(false);

        final TormeRoLocation location = presenter.getLastLocation();
        LatLng latLng = DEFAULT_LAT_LNG;
        float zoomLevel = ZOOM_LEVEL_DEFAULT;
        if (location != null) {
            // Get back to the map location which user has already chosen
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
            locationText.setText(location.getZip());
            // With a saved location, the zoom is 8 for a range of at least 30 miles and 9.2
            // otherwise.
            zoomLevel = currentRangeInMeters >= DEFAULT_RANGE_IN_METERS ? ZOOM_LEVEL_LOCATION_SET_MAX_ZOOM : ZOOM_LEVEL_LOCATION_SET;

            // Equal top and bottom padding keeps the camera target in the vertical middle while
            // leaving room for the filter area. The filter height is only meaningful after layout.
            int bottomPadding = (int) (filterLayout.getHeight() + activity.getResources().getDimension(R.dimen.margin));
            googleMap.setPadding(0, bottomPadding, 0, bottomPadding);
        }
        CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(zoomLevel).build();
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        // The prompt is asynchronous, so the check below sees only permissions already granted;
        // either fine or coarse access is enough to show the location dot and the GPS button.
        if (!permissionHelper.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissionHelper.promptRequestPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (PermissionHelper.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            || PermissionHelper.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        {
            googleMap.setMyLocationEnabled(true);
            getMyLocationBtn.setVisibility(View.VISIBLE);
            if (location == null) {// only go to the current location when the user hasn't set one yet
                backToCurrentLocation();
            }

        }

        // On idle, the presenter receives the settled center. When a move starts, any pending
        // change is cancelled. During a move, the circle is rescaled on every frame so it keeps
        // matching the ground range.
        googleMap.setOnCameraIdleListener(() -> {
            LatLng center = googleMap.getCameraPosition().target;
            presenter.onMapChanged(center);
            radiusCircle.setRadius(getNewCircleRadius());
        });

        googleMap.setOnCameraMoveStartedListener((int reason) -> {
            presenter.onMapChangeCancelled();
            radiusCircle.setRadius(getNewCircleRadius());
        });

        googleMap.setOnCameraMoveListener(()-> radiusCircle.setRadius(getNewCircleRadius()));
    }

    /**
     * Converts the ground range to pixels. It measures the meters from the visible center to the
     * middle of the left edge (half the visible width) and scales half the circle view's width by
     * range divided by that distance. For example, a 16093.4 m range, a 32186.8 m half-width and a
     * 400 px wide view give 16093.4 / 32186.8 × 200 = 100 px.
     */
    private double getNewCircleRadius()
    {
        VisibleRegion visibleRegion = googleMap.getProjection().getVisibleRegion();
        LatLng farLeft = visibleRegion.farLeft;
        LatLng nearLeft = visibleRegion.nearLeft;

        Location mapCenter = new Location("map");
        mapCenter.setLatitude(visibleRegion.latLngBounds.getCenter().latitude);
        mapCenter.setLongitude(visibleRegion.latLngBounds.getCenter().longitude);

        Location leftEdgeMiddle = new Location("map");
        leftEdgeMiddle.setLatitude((farLeft.latitude + nearLeft.latitude) / 2);
        leftEdgeMiddle.setLongitude((farLeft.longitude + nearLeft.longitude) / 2);

        float actualDistance = mapCenter.distanceTo(leftEdgeMiddle);
        return currentRangeInMeters / actualDistance * (radiusCircle.getWidth() / 2);
    }

    /**
     * Goes through the same presenter path as tapping the GPS button.
     */
    private void backToCurrentLocation()
    {
        presenter.onGPSButtonClick(false);
    }

    @Override
    public void updateGpsLocation(TormeRoLocation location)
    {
        // GPS updates that arrive before setMap are dropped.
        if (googleMap != null) {
            moveLocationToLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
        }
    }

    @Override
    public void updateLocation(TormeRoLocation locationPOJO)
    {
        // Text is only set when the zip differs; setting it fires the text watcher, which would
        // send the same zip back to the presenter.
        if (locationText.getText() != null && !locationText.getText().toString().equals(locationPOJO.getZip())) {
            locationText.setText(locationPOJO.getZip());
        }
    }

    @Override
    public void setErrorMsg(String errorMsg)
    {
        //not used for this displayer
    }

    @Override
    public void showPlayServicesNotSupportedErrorDialog()
    {
        DialogHelper.showPlayServicesNotSupportedErrorDialog(activity);
    }

    @Override
    public void showGooglePlayServicesErrorDialog()
    {
        playServicesHelper.showGooglePlayServicesErrorDialog(activity);
    }

    @Override
    public void showRequestPermissionRationale(int neverAskTitle, int neverAskBody, int alwaysDenyTitle, int alwaysDenyBody)
    {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // user chose never ask
            permissionDialogHelper.showDenyNeverAskAgainPermissionDialog(neverAskTitle, neverAskBody);
        } else {
            permissionDialogHelper.showDenyPermissionDialog(alwaysDenyTitle, alwaysDenyBody);
        }
    }

    /**
     * Logs the change, then returns the location, plus the radius in miles when one was chosen, as
     * an OK result and finishes with the exit transition.
     */
    @Override
    public void returnPage(TormeRoLocation locationPOJO, String activityIdentifier, String screenId)
    {
        logEvent(locationPOJO, activityIdentifier, screenId);
        Intent intent = new Intent();
        intent.putExtra("location", locationPOJO);
        if (currentDistanceSelection != 0) {
            intent.putExtra("radius_extra", currentDistanceSelection);
        }
        activity.setResult(Activity.RESULT_OK, intent);
        ActivityCompat.finishAfterTransition(activity);
    }

    @Override
    public void showLoadingGeocodeLookup()
    {

    }

    @Override
    public void scrollViewUp()
    {

    }

    @Override
    public void showGPSButton()
    {
        getMyLocationBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideGPSButton()
    {
        getMyLocationBtn.setVisibility(View.GONE);
    }

    @Override
    public void disableSubmit()
    {
        submitBtn.setEnabled(false);
    }

    @Override
    public void enableSubmit()
    {
        submitBtn.setEnabled(true);
    }

    /**
     * A usable fallback location takes priority over any error. Otherwise, an invalid zip goes to
     * setErrorMsg and any other error opens the generic error dialog.
     */
    @Override
    public void onLocationError(Throwable e, Location location, String zipCode) {
        // A latitude or longitude of exactly 0.0 counts as having no fallback location.
        boolean gpsBackup = location != null && location.getLatitude() != 0.0 && location.getLongitude() != 0.0;
        if (gpsBackup) {
            moveLocationToLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
        } else {
            if (e instanceof InvalidZipcodeException) {
                setErrorMsg(activity.getString(R.string.location_valid_zip_error));
            } else {
                genericDialogDisplayer.showAppStyleError(R.string.location_generic_error_title,
                    R.string.location_generic_error_message);
            }
        }
    }

    private void moveLocationToLatLng(LatLng latLng)
    {
        // Zoom only ever increases here: at current zoom 12 with a target of 9.2 it stays 12, and
        // at zoom 5 with a 10-mile range it goes to 9.2.
        float zoomLevel = currentRangeInMeters >= DEFAULT_RANGE_IN_METERS ? ZOOM_LEVEL_LOCATION_SET_MAX_ZOOM : ZOOM_LEVEL_LOCATION_SET;
        CameraPosition cameraPosition = new CameraPosition.Builder()
            .target(latLng).zoom(Math.max(googleMap.getCameraPosition().zoom, zoomLevel)).build();
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    protected void logEvent(TormeRoLocation locationPOJO, String activityIdentifier, String screenId)
    {
        // Only the manual zip source is logged as a text-field success; every other source is
        // logged as a get-my-location success.
        if ("manual_zipcode_entry".equals(locationPOJO.getSource())) {
            EventTracker.changeLocationEvent(activity.getApplicationContext(), locationPOJO, activityIdentifier,
                "LocationPicker_Text-Field_success", screenId);
        } else {
            EventTracker.changeLocationEvent(activity.getApplicationContext(), locationPOJO, activityIdentifier,
                "LocationPicker_GetMyLocation-Button_success", screenId);
        }
    }
}
