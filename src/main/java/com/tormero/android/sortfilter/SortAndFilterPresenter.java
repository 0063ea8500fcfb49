/*
 * Keeps the filter options and the chosen location for a sort-and-filter screen, and drives a
 * Displayer from them. load reads both from a bundle and asks the displayer to inflate a distance
 * component for each slider option named "radius"; save writes them back. loadLocation first falls
 * back to the cached device location. If that is still missing and fine-location permission is
 * granted, it geocodes a timed device fix; if the location's text is not valid, it geocodes that
 * location. Results reach a TormeRoLocationSubscriber on the main thread, and reset or
 * stopLocationUpdates cancel the single pending subscription.
 */
package com.tormero.android.sortfilter;

import android.Manifest.permission;
import android.content.pm.PackageManager;
import android.location.Location;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.location.GeocoderLocationProvider;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.providers.ActivityCompatProvider;
import com.tormero.android.search.service.dto.filter.FeedOption;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.dpo.TormeRoLocation;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class SortAndFilterPresenter implements SortAndFilterContract.Presenter {
    private SortAndFilterContract.Displayer displayer;
    private List<FeedOption> filters;
    /**
     * Shared by the display logic, save and applySortAndFilter; after load, only setNewLocation
     * writes it.
     */
    private TormeRoLocation tormeRoLocation;

    @Inject
    LocationProvider locationProvider;
    @Inject
    GeocodeUtils geocodeUtils;
    @Inject
    ResourceProvider resourceProvider;
    @Inject
    ActivityController activityController;
    @Inject
    ActivityCompatProvider activityCompatProvider;
    @Inject
    GeocoderLocationProvider geocoderLocationProvider;
    @Inject
    LocationRepository locationRepository;
    /**
     * Pending lookup; each new lookup unsubscribes the previous one first, so an older result
     * cannot overwrite a newer one.
     */
    private TormeRoLocationSubscriber locationSubscription;

    public SortAndFilterPresenter(SortAndFilterComponent component,
            SortAndFilterContract.Displayer displayer) {
        this.displayer = displayer;
        // The @Inject fields are filled by this call, so none of them is set before it returns.
        component.inject(this);
    }

    @Override
    public void load(BundleWrapper data) {
        filters = data.getParcelables("SortAndFilterContract::FilterList");
        tormeRoLocation = (TormeRoLocation) data.getParcelable("location");
        initFilterUI();
    }

    @Override
    public void save(BundleWrapper data) {
        data.put("SortAndFilterContract::FilterList", filters);
        // The location key is written only for a non-null location.
        if (tormeRoLocation != null) {
            data.put("location", tormeRoLocation);
        }
    }

    @Override
    public void loadLocation(BundleWrapper data) {
        resetLocationInfo((TormeRoLocation) data.getParcelable("location"));
    }

    @Override
    public void launchChangeLocation() {
        EventTracker.queryKeywordEvent("SortFilter_Location-Option_click", null);
        activityController.gotoChangeLocation(tormeRoLocation, "search");
    }

    @Override
    public void applySortAndFilter() {
        // Stops when the displayer reports an invalid form; otherwise the displayer receives the
        // current location, which may be null.
        if (!displayer.isFormValid()) {
            return;
        }
        displayer.applySortAndFilterData(tormeRoLocation);
    }

    /**
     * A null argument falls back to the cached "device" location. The display is updated with that
     * value before any lookup, and a lookup's result replaces it later through the subscriber.
     */
    private void resetLocationInfo(TormeRoLocation currentLocation) {
        if (currentLocation == null) {
            currentLocation = locationRepository.getCachedLocation("device");
        }
        setNewLocation(currentLocation);
        // With no location at all, a timed device fix is requested and reverse geocoded; without
        // fine-location permission nothing is requested and the location stays null.
        if (currentLocation == null) {
            if (locationSubscription != null) {
                locationSubscription.unsubscribe();
            }
            locationSubscription = new TormeRoLocationSubscriber();
            if (activityCompatProvider.hasPermission(permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                locationProvider.createTimedLocationLongDuration()
                        .flatMap(new Func1<Location, Observable<TormeRoLocation>>() {
                            @Override
                            public Observable<TormeRoLocation> call(Location location) {
                                return geocoderLocationProvider.create(location);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(locationSubscription);
            }
        } else if (!geocodeUtils.hasValidLocationText(currentLocation)) {
            // A known location whose text is not valid gets its geocode data retrieved, and no
            // device fix is requested.
            if (locationSubscription != null) {
                locationSubscription.unsubscribe();
            }
            locationSubscription = new TormeRoLocationSubscriber();
            geocoderLocationProvider.retrieveGeocodeData(currentLocation)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(locationSubscription);
        }
    }

    @Override
    public void reset() {
        EventTracker.queryKeywordEvent("SortFilter_Reset-Button_click", null);
        // Cancelling the lookup keeps a late result from overwriting the location after the
        // widgets are reset.
        if (locationSubscription != null) {
            locationSubscription.unsubscribe();
        }
        displayer.resetWidgetsValue();
    }

    @Override
    public void stopLocationUpdates() {
        if (locationSubscription != null) {
            locationSubscription.unsubscribe();
        }
        locationProvider.stopUpdates();
    }

    private void initFilterUI() {
        // A null or empty list shows no filter components.
        if (filters != null && filters.size() > 0) {
            for (FeedOption filter : filters) {
                displayFilter(filter);
            }
        }
    }

    private void displayFilter(FeedOption filter) {
        // Only a slider option named "radius" gets a component; every other option is ignored
        // here.
        if ("slider".equals(filter.getType()) && "radius".equals(filter.getName())) {
            displayer.inflateDistanceFragmentComponent(filter);
        }
    }

    /**
     * Picks a plain or an animated display update, then stores the new location whatever the
     * outcome. With no previous location, or one whose text is not valid, the new text is shown
     * directly. Otherwise the update animates only when the text changed, so previous "A" and new
     * "A" cause no display call.
     */
    private void setNewLocation(TormeRoLocation newLocation) {
        String currentLocationText = resourceProvider
                .getString(R.string.location_address);
        String newLocationText =
                geocodeUtils.generateLocationText(newLocation, currentLocationText);

        if (tormeRoLocation == null
                || !geocodeUtils.hasValidLocationText(tormeRoLocation)) {
            displayer.updateLocationDisplay(newLocationText);
        } else {
            String previousLocationText =
                    geocodeUtils.generateLocationText(tormeRoLocation, currentLocationText);
            if (!StringUtils.equals(newLocationText, previousLocationText)) {
                displayer.animateAndUpdateCurrentLocation(newLocationText);
            }
        }

        // Assigned after the comparison above, because that comparison needs the previous value.
        tormeRoLocation = newLocation;
    }

    /**
     * Keeps only the latest emitted location and applies it when the stream completes. If nothing
     * was emitted, null is passed on; an error leaves the location unchanged.
     */
    private class TormeRoLocationSubscriber extends Subscriber<TormeRoLocation> {
        private TormeRoLocation lastLocation;

        @Override
        public void onCompleted() {
            setNewLocation(lastLocation);
        }

        @Override
        public void onError(Throwable throwable) {
        }

        @Override
        public void onNext(TormeRoLocation tormeRoLocation) {
            lastLocation = tormeRoLocation;
        }
    }

}
