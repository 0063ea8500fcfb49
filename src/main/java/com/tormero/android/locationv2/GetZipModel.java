/*
 * Tracks the location picker's chosen location. It resolves a new one from a GPS fix, a zip string
 * or a map point, and reports progress and results to observers. Each lookup builds an Rx
 * subscriber: onNext stages the result in newTormeRoLocation and rebuilds the address text, and
 * onCompleted calls onLocationSearchCompleted. That method promotes the staged value to
 * tormeRoLocation and notifies observers, or reports an error when nothing was staged.
 * loadingState holds the last state broadcast and decides whether updateGpsForLocation may start.
 * The three providers are not parceled, so a restored model needs reloadUtilObjs before any
 * lookup.
 */
package com.tormero.android.locationv2;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.tormero.R;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.location.GeocoderLocationProvider;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.RxUtil;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.dpo.TormeRoLocation;
import com.dalrevo.android.utils.LogHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetZipModel implements GetZipContract.Model, Parcelable {

    /**
     * Key under which GetZipModule looks for a saved model in its starting bundle.
     */
    public static final String PARCEABLE_MODEL = "getZip_model";
    /**
     * Quiet period in milliseconds for the debounce in updateTormeRoLocation. A geocode value is
     * passed on only after 300 ms with no newer value.
     */
    private static final int GEOCODER_TIME_BETWEEN_VALUES = 300;

    /**
     * On a model rebuilt from a Parcel, these three providers stay null until reloadUtilObjs sets
     * them.
     */
    private GeocoderLocationProvider geocoderLocationProvider;
    private GeocodeUtils geocodeUtils;
    private LocationProvider locationProvider;
    /**
     * Confirmed location, returned by getLastTormeroLocation and used for the address text; a
     * lookup replaces it only when it completes with a result, and setTormeRoLocation clears it on
     * a null zip.
     */
    private TormeRoLocation tormeRoLocation;
    /**
     * Result staged by a subscriber's onNext; onLocationSearchCompleted copies it into
     * tormeRoLocation and then resets it to null, so a later completion with no result cannot
     * reuse it.
     */
    private TormeRoLocation newTormeRoLocation;
    private List<Observer> observers = new ArrayList<>();
    /**
     * Each new lookup of a kind unsubscribes the previous subscriber before replacing it, so a
     * late result from an abandoned lookup is not delivered.
     */
    private Subscriber<TormeRoLocation> locationSubscription;
    private Subscriber<TormeRoLocation> geoCodeSubscription;
    /**
     * Latest fix passed to the geocoder during a GPS lookup; reset to null when that lookup
     * starts, so an error before any fix reaches observers with a null location.
     */
    private Location gpsLocation;
    private String locationType;
    /**
     * Cached address text; null means getLocationAddress must rebuild it from tormeRoLocation.
     */
    private String locationAddress;
    private String defaultMessage;
    private boolean isReadyReturn;
    private boolean shouldShowPermissionRationale;
    /**
     * Last state broadcast to observers; updateGpsForLocation refuses to start while it is
     * LOADING_LOCATION or LOADING_GEOCODE_LOCATION.
     */
    private int loadingState = LoadingState.DEFAULT;
    private final boolean isMapEnabled;

    public static final Parcelable.Creator<GetZipModel> CREATOR = new Parcelable.Creator<GetZipModel>() {
        @Override
        public GetZipModel createFromParcel(Parcel in) {
            return new GetZipModel(in);
        }

        @Override
        public GetZipModel[] newArray(int size) {
            return new GetZipModel[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a change on one side must
     * be made on the other, or every later field is read from the wrong position.
     */
    private GetZipModel(Parcel in) {
        locationType = in.readString();
        locationAddress = in.readString();
        defaultMessage = in.readString();
        isReadyReturn = in.readByte() != 0;
        shouldShowPermissionRationale = in.readByte() != 0;
        tormeRoLocation = in.readParcelable(TormeRoLocation.class.getClassLoader());
        isMapEnabled = in.readByte() != 0;
    }

    public GetZipModel(LocationProvider locationProvider,
                       GeocoderLocationProvider geocoderLocationProvider,
                       ResourceProvider resourceProvider,
                       GeocodeUtils geocodeUtils,
                       TormeRoLocation tormeRoLocation,
                       String locationType,
                       boolean shouldShowPermissionRationale,
                       boolean isMapEnabled) {
        this.locationProvider = locationProvider;
        this.geocodeUtils = geocodeUtils;
        this.geocoderLocationProvider = geocoderLocationProvider;
        // Resolved once here and parceled, so a restored model keeps the fallback text without a
        // ResourceProvider.
        this.defaultMessage = resourceProvider.getString(R.string.unknown_location);
        // May be null; GetZipModule passes null when the bundle holds no usable location.
        this.tormeRoLocation = tormeRoLocation;
        this.locationType = locationType;
        this.shouldShowPermissionRationale = shouldShowPermissionRationale;
        this.isMapEnabled = isMapEnabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * loadingState, gpsLocation, newTormeRoLocation, observers and subscriptions are not written.
     * A restored model therefore starts at DEFAULT with no observers.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(locationType);
        dest.writeString(locationAddress);
        dest.writeString(defaultMessage);
        dest.writeByte((byte) (isReadyReturn ? 1 : 0));
        dest.writeByte((byte) (shouldShowPermissionRationale ? 1 : 0));
        dest.writeParcelable(tormeRoLocation, flags);
        dest.writeByte((byte) (isMapEnabled ? 1 : 0));
    }

    private void handleNewTormeRoLocation(TormeRoLocation tormeRoLocation) {
        newTormeRoLocation = tormeRoLocation;
        // A null result clears the cached address, so getLocationAddress rebuilds it later from
        // the confirmed location.
        locationAddress = tormeRoLocation != null ? geocodeUtils.generateLocationText(newTormeRoLocation, defaultMessage) : null;
    }

    private void notifyLocationChanged(TormeRoLocation tormeRoLocation, String errorMessage) {
        // Sends LOADED_LOCATION before the location itself; after a zip lookup, observers see
        // LOADED_GEOCODE_LOCATION from onLocationSearchCompleted, then LOADED_LOCATION, and
        // loadingState ends at LOADED_LOCATION.
        notifyLoadingStateChanged(LoadingState.LOADED_LOCATION);
        for (Observer observer : observers) {
            observer.onTormeRoLocationChange(tormeRoLocation, errorMessage);
        }
    }

    private void notifyGpsLocationChanged(TormeRoLocation gpsTormeRoLocation) {
        for (Observer observer : observers) {
            observer.onGpsLocationChange(gpsTormeRoLocation);
        }
    }

    private void handleLocationError(Throwable throwable, Location location) {
        // Only a non-null throwable is logged; observers are told in every case, and the location
        // they get may be null.
        if (throwable != null) {
            LogHelper.eReportNonFatal(getClass(), throwable);
        }
        for (Observer observer : observers) {
            observer.onLocationError(throwable, location);
        }
    }

    @Override
    public void subscribe(Observer observer) {
        // There is no duplicate check: an observer added twice is notified twice, and unsubscribe
        // removes one entry per call.
        observers.add(observer);
    }

    @Override
    public void unsubscribe(Observer observer) {
        observers.remove(observer);
    }

    @Override
    public void stop() {
        // Sending a LOADED state first means updateGpsForLocation is no longer blocked once the
        // lookups are cancelled.
        notifyLoadingStateChanged(LoadingState.LOADED_LOCATION);
        RxUtil.unsubscribeSubscription(locationSubscription);
        RxUtil.unsubscribeSubscription(geoCodeSubscription);
        locationProvider.stopUpdates();
    }

    /**
     * Does nothing while a GPS or geocode lookup is marked as running, including one started by
     * setTormeRoLocation or updateTormeRoLocation. This keeps repeated calls from starting
     * parallel searches.
     */
    @Override
    public void updateGpsForLocation() {
        if (loadingState != LoadingState.LOADING_GEOCODE_LOCATION &&
                loadingState != LoadingState.LOADING_LOCATION) {
            // The state is set before the stream is built, so a second call during this lookup
            // returns at the check above.
            loadingState = LoadingState.LOADING_LOCATION;
            for (Observer observer : observers) {
                observer.notifyLoadingStageChange(LoadingState.LOADING_LOCATION);
            }
            RxUtil.unsubscribeSubscription(locationSubscription);
            gpsLocation = null;
            locationSubscription = new Subscriber<TormeRoLocation>() {
                @Override
                public void onCompleted() {
                    onLocationSearchCompleted(LoadingState.LOADED_LOCATION);
                }

                @Override
                public void onError(Throwable e) {
                    // Unlike the geocode subscribers, this one sends the error to observers before
                    // the FAILED_LOCATION state.
                    handleLocationError(e, gpsLocation);
                    notifyLoadingStateChanged(LoadingState.FAILED_LOCATION);
                }

                @Override
                public void onNext(TormeRoLocation tormeRoLocation) {
                    // Stops location updates once the first result with a zip arrives; takeFirst
                    // then completes the stream, which runs onCompleted.
                    locationProvider.stopUpdates();
                    handleNewTormeRoLocation(tormeRoLocation);
                }
            };
            // Null fixes are dropped. Each remaining fix sets LOADING_GEOCODE_LOCATION, is kept in
            // gpsLocation and is geocoded. takeFirst passes on the first result with a non-empty
            // zip. If the source ends without one, the stream completes empty, and
            // onLocationSearchCompleted reports the no-location error. The state change inside
            // flatMap runs before observeOn, so it is not necessarily on the main thread; the
            // subscriber callbacks are.
            locationProvider.createTimedLocationLongDurationWithHardTimeout()
                    .filter((location) -> location != null)
                    .flatMap((location) -> {
                        notifyLoadingStateChanged(LoadingState.LOADING_GEOCODE_LOCATION);
                        gpsLocation = location;
                        return geocoderLocationProvider.create(location);
                    })
                    .takeFirst(tormeRoLocation -> !StringUtils.isEmpty(tormeRoLocation.getZip()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(locationSubscription);
        }
    }

    private void onLocationSearchCompleted(int finishLoadState) {
        onLocationSearchCompleted(finishLoadState, true);
    }

    /**
     * With a staged result, it promotes the result, sends finishLoadState, reports a GPS change
     * when asked, then sends the location and address. Without one, it sends finishLoadState and
     * reports an error carrying gpsLocation, which for zip and map lookups is null or left from
     * the last GPS lookup.
     */
    private void onLocationSearchCompleted(int finishLoadState, boolean shouldNotifyGpsChange) {
        if (newTormeRoLocation != null) {
            tormeRoLocation = newTormeRoLocation;
            notifyLoadingStateChanged(finishLoadState);
            if (shouldNotifyGpsChange) {
                notifyGpsLocationChanged(tormeRoLocation);
            }
            // getLocationAddress returns the text that handleNewTormeRoLocation cached for this
            // same location.
            notifyLocationChanged(tormeRoLocation, getLocationAddress());
        } else {
            notifyLoadingStateChanged(finishLoadState);
            handleLocationError(new Exception("Location search completed with no location returned."), gpsLocation);
        }
        newTormeRoLocation = null;
    }

    @Override
    public void setTormeRoLocation(TormeRoLocation tormeRoLocation) {
        // Cancels a running zip or map geocode first, so its late result cannot overwrite this
        // one.
        RxUtil.unsubscribeSubscription(geoCodeSubscription);
        // Only a null zip is rejected; an empty zip string still starts a lookup.
        if (tormeRoLocation != null && tormeRoLocation.getZip() != null) {
            notifyLoadingStateChanged(LoadingState.LOADING_GEOCODE_LOCATION);
            geoCodeSubscription = new Subscriber<TormeRoLocation>() {
                @Override
                public void onCompleted() {
                    onLocationSearchCompleted(LoadingState.LOADED_GEOCODE_LOCATION);
                }

                @Override
                public void onError(Throwable e) {
                    notifyLoadingStateChanged(LoadingState.FAILED_GEOCODE_LOCATION);
                    handleLocationError(e, gpsLocation);
                }

                @Override
                public void onNext(TormeRoLocation tormeRoLocation) {
                    handleNewTormeRoLocation(tormeRoLocation);
                }
            };
            // The 5 second timeout raises onError, giving FAILED_GEOCODE_LOCATION. With no
            // subscribeOn, the subscription starts on the caller's thread; the callbacks come on
            // the main thread.
            geocoderLocationProvider.create(tormeRoLocation.getZip())
                    .timeout(5, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(geoCodeSubscription);
        } else {
            // The current location is cleared with no observer call and no state change.
            this.tormeRoLocation = null;
            DeveloperUtil.throwForDebugBuilds(new Exception("Location set with invalid zip"));
        }
    }

    @Override
    public void updateTormeRoLocation(LatLng latLng) {
        RxUtil.unsubscribeSubscription(geoCodeSubscription);
        notifyLoadingStateChanged(LoadingState.LOADING_GEOCODE_LOCATION);
        // The picked point is wrapped in a Location with provider name "map_picker"; errors report
        // this location rather than gpsLocation.
        final Location location = new Location("map_picker");
        location.setLatitude(latLng.latitude);
        location.setLongitude(latLng.longitude);
        final TormeRoLocation tormeRoLocation = new TormeRoLocation(location);
        geoCodeSubscription = new Subscriber<TormeRoLocation>() {
            @Override
            public void onCompleted() {
                // false: a map pick is not reported through onGpsLocationChange.
                onLocationSearchCompleted(LoadingState.LOADED_GEOCODE_LOCATION, false);
            }

            @Override
            public void onError(Throwable e) {
                notifyLoadingStateChanged(LoadingState.FAILED_GEOCODE_LOCATION);
                handleLocationError(e, location);
            }

            @Override
            public void onNext(TormeRoLocation tormeRoLocation) {
                handleNewTormeRoLocation(tormeRoLocation);
            }
        };
        // debounce passes a value only after 300 ms with no newer one, and first() keeps that
        // value and completes; if the source completes empty, first() signals an error instead.
        // The 5 second timeout counts until that value, so a slower result ends in
        // FAILED_GEOCODE_LOCATION.
        geocoderLocationProvider.retrieveGeocodeData(tormeRoLocation)
                .debounce(GEOCODER_TIME_BETWEEN_VALUES, TimeUnit.MILLISECONDS)
                .first()
                .timeout(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(geoCodeSubscription);
    }

    /**
     * Keeps loadingState equal to the value every observer last received.
     */
    private void notifyLoadingStateChanged(int currentState) {
        loadingState = currentState;
        for (Observer observer : observers) {
            observer.notifyLoadingStageChange(currentState);
        }
    }

    @Override
    public TormeRoLocation getLastTormeroLocation() {
        return tormeRoLocation;
    }

    @Override
    public void setShouldShowPermissionRationale(boolean shouldShowPermissionRationale) {
        this.shouldShowPermissionRationale = shouldShowPermissionRationale;
    }

    @Override
    public String getLocationType() {
        return locationType;
    }

    /**
     * Computed lazily and cached; handleNewTormeRoLocation resets the cache.
     */
    @Override
    public String getLocationAddress() {
        if (locationAddress == null) {
            locationAddress = geocodeUtils.generateLocationText(tormeRoLocation, defaultMessage);
        }
        return locationAddress;
    }

    @Override
    public void setIsReadyReturn(boolean isReadyReturn) {
        this.isReadyReturn = isReadyReturn;
    }

    @Override
    public boolean isReadyReturn() {
        return isReadyReturn;
    }

    @Override
    public void cancelGeocodeLookup() {
        // Cancels both lookups but, unlike stop, leaves loadingState and the location provider's
        // updates as they are.
        RxUtil.unsubscribeSubscription(locationSubscription);
        RxUtil.unsubscribeSubscription(geoCodeSubscription);
    }

    @Override
    public boolean isShowPermissionRationaleDialog() {
        return shouldShowPermissionRationale;
    }

    @Override
    public boolean isMapEnabled() {
        return isMapEnabled;
    }

    /**
     * GetZipModule calls this on a model restored from the bundle; it must run before any lookup,
     * since these providers are not parceled.
     */
    public void reloadUtilObjs(LocationProvider locationProvider,
                               GeocodeUtils geocodeUtils,
                               GeocoderLocationProvider geocoderLocationProvider) {
        this.locationProvider = locationProvider;
        this.geocodeUtils = geocodeUtils;
        this.geocoderLocationProvider = geocoderLocationProvider;
    }

    /**
     * Compare these values only for equality: the numbers are not in stage order, since
     * LOADING_GEOCODE_LOCATION is 2 and LOADED_LOCATION is 3.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoadingState {
        int DEFAULT = 0;
        int LOADING_LOCATION = 1;
        int LOADED_LOCATION = 3;
        int LOADING_GEOCODE_LOCATION = 2;
        int LOADED_GEOCODE_LOCATION = 4;
        int FAILED_LOCATION = 5;
        int FAILED_GEOCODE_LOCATION = 6;
    }

}
