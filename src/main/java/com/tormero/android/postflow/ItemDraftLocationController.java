/*
 * Fills in and edits an item post's location, and keeps a ListItem button's label and error in
 * step with it. init must run first: it stores the post and listener, wires the button and, for
 * new posts, seeds the location from the cached "post" location or, when the gate allows, the
 * "search" one. The button opens a location picker. onActivityResult copies the picked location
 * into the post and refreshes the label, and for new posts it also saves the location in the
 * background. Each change to the post is reported through Listener.itemStateWasUpdated.
 */
package com.tormero.android.postflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.postflow.utils.ItemPostValidator;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.utils.dpo.TormeRoLocation;
import com.tormero.android.views.ListItem;
import com.dalrevo.android.utils.LogHelper;

import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Handles item location functionality for an item post.
 */
public class ItemDraftLocationController {
    private Listener listener;
    private ActivityController activityController;
    private GeocodeUtils geocodeUtils;
    private Context applicationContext;
    private ResourceProvider resourceProvider;
    private final GateHelper gateHelper;
    private LocationRepository locationRepository;

    private ItemPost itemPost;
    private boolean isFromEditFlow;
    private ListItem changeLocationButton;

    public ItemDraftLocationController(ActivityController activityController,
                                       GateHelper gateHelper,
                                       Context applicationContext,
                                       ResourceProvider resourceProvider,
                                       GeocodeUtils geocodeUtils,
                                       LocationRepository locationRepository) {
        this.activityController = activityController;
        this.applicationContext = applicationContext;
        this.resourceProvider = resourceProvider;
        this.geocodeUtils = geocodeUtils;
        this.gateHelper = gateHelper;
        this.locationRepository = locationRepository;
    }

    public void init(ListItem changeLocationButton, ItemPost itemPost, Listener listener) {
        this.listener = listener;
        this.itemPost = itemPost;
        // Edit mode comes from the post itself and decides whether cached locations are read and
        // written.
        isFromEditFlow = itemPost.isEdit();

        initLocationView(changeLocationButton);
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any shown error is cleared on every result, even one for another request code or a
        // cancelled picker.
        changeLocationButton.setError(null);
        // 4 is the change location request code
        if (resultCode == Activity.RESULT_OK && requestCode == 4) {
            updateLocationData(data);
            updateLocationView();
            return true;
        }
        return false;
    }

    /**
     * Unlike validateLocationError, it only reports the result and shows no error on the button
     * and no toast.
     */
    @Deprecated
    public boolean hasLocationError() {
        return !ItemPostValidator.isValidLocation(itemPost);
    }

    /**
     * Checks the post's location and returns whether it is valid. When it is not, the button is
     * marked and a short toast shows the same message.
     */
    public boolean validateLocationError() {
        boolean isValid = ItemPostValidator.isValidLocation(itemPost);
        if (!isValid) {
            String errorString = resourceProvider.getString(R.string.invalid_location);
            setError(errorString);
            Toast.makeText(applicationContext, errorString, Toast.LENGTH_SHORT).show();
        }
        return isValid;
    }

    public void setError(String errorString) {
        changeLocationButton.setError(errorString);
    }

    private void initLocationView(ListItem changeLocationButton) {
        this.changeLocationButton = changeLocationButton;
        this.changeLocationButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                onChangeLocationClick();
            }
        });
        // The location is seeded before the label is drawn, so the first text reflects it.
        initializeLocation();

        updateLocationView();
    }

    private void onChangeLocationClick() {
        // In the edit flow the picker starts from the post's own location. Otherwise it starts
        // from the cached "post" location, which may be null.
        TormeRoLocation tormeRoLocation = isFromEditFlow ?
                itemPost.getLocation() : locationRepository.getCachedLocation("post");
        activityController.gotoChangeLocation(tormeRoLocation, "post", 4);
    }

    private void updateLocationData(Intent data) {
        // A null intent or a missing extra leaves the post unchanged and notifies no one.
        TormeRoLocation location = (data != null) ? data.getParcelableExtra("location") : null;
        if (location != null) {
            itemPost.setLocation(location);
            String locationName = geocodeUtils.generateLocationText(location, null);
            itemPost.setLocationName(locationName);
            // This is the same object just set on the post, so the post's location gets the "post"
            // type too, before it is saved.
            location.setLocationType("post");
            listener.itemStateWasUpdated();
        }
        if (location != null && !isFromEditFlow) {
            // Only new posts update the cached location. The write runs on the IO scheduler and
            // nothing waits for it to finish.
            locationRepository.persistLocation(location, "post")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        }
    }

    private void initializeLocation() {
        if (!isFromEditFlow) {
            TormeRoLocation tormeRoLocation = locationRepository.getCachedLocation("post");
            // The search location is a fallback only when no post location is cached and the gate
            // allows it.
            if (tormeRoLocation == null && gateHelper.useSearchLocationInFirstPost()) {
                tormeRoLocation = locationRepository.getCachedLocation("search");
            }

            // A cached location that is not usable clears the post's location and name and reports
            // a non-fatal with its latitude, longitude and zip. The label then falls back to the
            // set-location prompt.
            if (tormeRoLocation != null && !tormeRoLocation.isUsableLocation()) {
                itemPost.setLocation(null);
                itemPost.setLocationName(null);
                LogHelper.eReportNonFatal(getClass(), new Exception(String.format(Locale.US,
                        "Unable to determine a usable location lat: %s, long: %s, zip: %s",
                        String.valueOf(tormeRoLocation.getLatitude()),
                        String.valueOf(tormeRoLocation.getLongitude()),
                        tormeRoLocation.getZip())));
                listener.itemStateWasUpdated();
                return;
            }

            // Also reached when no location was found at all. In that case generateLocationText is
            // called with null and the post's location is set to null.
            String locationName = geocodeUtils.generateLocationText(tormeRoLocation, null);
            itemPost.setLocationName(locationName);
            itemPost.setLocation(tormeRoLocation);
            listener.itemStateWasUpdated();
        }
    }

    private void updateLocationView() {
        changeLocationButton.setError(null);
        // Label priority: the stored name, else the zip in the post_location_zip format, else a
        // generic address text, else the prompt to set a location. For example, with no name and
        // zip 12345 the button shows the zip string.
        if (itemPost.getLocationName() != null) {
            changeLocationButton.setText(itemPost.getLocationName());
        } else if (itemPost.getLocation() != null) {
            if (!StringUtils.isEmpty(itemPost.getLocation().getZip())) {
                changeLocationButton.setText(String.format(resourceProvider.getString(R.string.post_location_zip),
                        itemPost.getLocation().getZip()));
            } else {
                changeLocationButton.setText(resourceProvider.getString(R.string.post_location_address));
            }
        } else {
            changeLocationButton.setText(resourceProvider.getString(R.string.setLocation));
        }
    }

    /**
     * Lets the owner hear that this controller changed the item post.
     */
    public interface Listener {
        void itemStateWasUpdated();
    }
}
