/*
 * Holds the state of a map-based meetup spot picker (query, search location and radius, selected
 * and point-of-interest spot IDs, the collected spots, and the search and location-permission
 * states) and pushes changes to registered observers. Observers sit in three sets: every observer
 * gets the shared callbacks, while map and search observers are also filed by type and get their
 * own callbacks. Network lookups go through MeetupService on the io scheduler, each kind of
 * request owning one inner Subscriber that is cancelled before it is replaced and whose results,
 * delivered on the main thread, update the model and notify observers. State arrives from a
 * BundleWrapper through loadFromBundle and survives recreation by parceling the whole model, after
 * which the reload methods need to supply the providers, service and repository again before
 * location checks or network calls.
 */
package com.tormero.android.meetup.spot;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.tormero.android.database.currentuser.CurrentUser;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.meetup.data.MeetupSpot;
import com.tormero.android.meetup.data.MeetupStatusSuggested;
import com.tormero.android.meetup.service.MeetupService;
import com.tormero.android.meetup.service.MeetupSpotResponse;
import com.tormero.android.meetup.service.MeetupSpotsResponse;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.providers.ActivityCompatProvider;
import com.tormero.android.providers.LocationManagerProvider;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.RxUtil;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements Parcelable so saveToBundle can store the model itself; writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
public class MeetupSpotModel implements Parcelable{

    /**
     * Keys read by loadFromBundle; the suffix tells how each value is read, e.g. the _BOOLEAN keys
     * with getBoolean and the _STRING keys with getString.
     */
    public static final String EXTRA_SPOTS_PARCELABLES  = "MeetupModel::SpotsParcelables";
    public static final String EXTRA_ENABLE_QUERY_BOOLEAN = "MeetupModel:EnableQuery";
    public static final String EXTRA_QUERY_AND_SEARCH_BOOLEAN = "MeetupModel::QueryAndSearch";
    public static final String EXTRA_IS_FROM_EDIT_BOOLEAN = "MeetupModel::IsFromEdit";
    public static final String EXTRA_SELECTED_SPOT_ID_STRING = "MeetupModel::SelectedSpotId";
    public static final String EXTRA_QUERY_STRING = "MeetupModel::Query";

    public static final String EXTRA_RETURNED_SPOT_PARCELABLE = "MeetupModel::ReturnedSpot";

    public static final String EXTRA_ENABLE_API_BOOLEAN = "MeetupModel::EnableApi";
    public static final String EXTRA_MEETUP_ID_STRING = "MeetupModel::MeetupId";
    public static final String EXTRA_STATE_HASH_STRING = "MeetupModel::StateHash";

    // Not a parameter to the intent: the model itself is given
    static final String EXTRA_MEETUP_MODEL_PARCELABLE = "MeetupModel::MeetupModel";
    /**
     * Starting value of searchRadiusInMeters, which updateSearchRadiusToDefault also restores.
     */
    static final int DEFAULT_MAP_RADIUS_IN_METERS = 160934;

    /**
     * Read as doubles in loadFromBundle and written to the Parcel, so the fallback position
     * survives recreation.
     */
    public static final String EXTRA_DEFAULT_LAT_DOUBLE = "MeetupModel::DefaultLatitude";
    public static final String EXTRA_DEFAULT_LON_DOUBLE = "MeetupModel::DefaultLongitude";

    /**
     * Read in loadFromBundle into disableItemAndCurrentLocation, which callers see through
     * isDisableItemAndCurrentLocation.
     */
    public static final String EXTRA_DISABLE_ITEM_AND_CURRENT_LOCATION_BOOLEAN = "MeetupModel::disableItemAndCurrentLocation";

    /**
     * Leaves the providers, service and repository null; they have to be set through the reload
     * methods before anything that uses them runs.
     */
    protected MeetupSpotModel() {}

    /**
     * activityCompatProvider and locationManagerProvider back the permission and location-mode
     * checks, meetupService backs every network request, and currentUserRepository backs the
     * community-spot promo flag.
     */
    public MeetupSpotModel(ActivityCompatProvider activityCompatProvider,
                           LocationManagerProvider locationManagerProvider,
                           MeetupService meetupService,
                           CurrentUserRepository currentUserRepository
    ) {
        this();
        this.activityCompatProvider = activityCompatProvider;
        this.locationManagerProvider = locationManagerProvider;
        this.meetupService = meetupService;
        this.currentUserRepository = currentUserRepository;
    }

    /**
     * Re-injects the location collaborators. A model rebuilt from a Parcel carries none of them,
     * because writeToParcel writes only plain values, the spots and the long-press LatLng.
     */
    void reloadLocationProviders(ActivityCompatProvider compatProvider, LocationManagerProvider managerProvider) {
        activityCompatProvider = compatProvider;
        locationManagerProvider = managerProvider;
    }

    /**
     * Same re-injection for the network service, needed before any request on a model restored
     * from a Parcel.
     */
    void reloadService(MeetupService service) {
        meetupService = service;
    }

    /**
     * Same re-injection for the user repository that the community-spot promo flag methods read
     * and write.
     */
    void reloadCurrentUserRepo(CurrentUserRepository repository) { currentUserRepository = repository; }

    /**
     * Event kinds for notifyMapAndSearchObservers. Only MEETUP_SPOTS, SEARCH_STATE and
     * BOTTOM_SHEET lead to a callback; the rest are accepted but dispatch nothing.
     */
    @Retention(RetentionPolicy.RUNTIME)
    private @interface ObserverDataChangeType {
        int UNINITIALIZED = 0;
        int AUTO_COMPLETE = 1;
        int MEETUP_SPOTS = 2;
        int SEARCH_STATE = 3;
        int LONG_PRESS_LAT_LONG = 4;
        int SEARCH_QUERY = 5;
        int SENT_SPOT = 6;
        int NO_SEARCH_RESULT = 7;
        int BOTTOM_SHEET = 8;
    }

    /**
     * Values are written to the Parcel as plain ints and read back through intToSearchState, so a
     * new or renumbered constant needs a matching case there, or it is restored as UNINITIALIZED.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface SearchState {
        int UNINITIALIZED = 0;
        int NEW_SEARCH_POSSIBLE = 1;
        int SHOULD_REDO_SEARCH = 2;
        int SEARCH_COMPLETED = 3;
    }

    /**
     * Parceled as ints through intToLocationPermissionState. NOT_CHECKED is the initial value and
     * the only one that makes hasLocationPermission and hasHighAccuracyLocationModeEnabled run
     * checkLocationState.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface LocationPermissionState {
        int UNINITIALIZED = 0;
        int NOT_CHECKED = 1;
        int NO_LOCATION_PERMISSION = 2;
        int NO_HIGH_ACCURACY_MODE_ENABLED = 3;
        int ALL_LOCATION_PERMISSIONS_ENABLED = 4;
    }

    /**
     * Callbacks that every registered observer receives, whatever its more specific type.
     */
    public interface MeetupModelObserver {
        /**
         * oldSpotID is the ID still stored when the callback runs, because setSelectedSpotID
         * notifies before it assigns the new one.
         */
        void onSelectedSpotIDChanged(String oldSpotID, String newSpotID, boolean shouldZoom);
        void onSelectedPOIIDChanged(String oldSpotID, String newSpotID);
        void onMeetupSpotsChanged(List<MeetupSpot> newSpots);
        void onBottomSheetStateChanged(boolean isBottomSheetCollapsed);
        void onSearchStateChanged(int newState);
        void onNetworkDone();
        void doSelect(MeetupSpot spot);
        void onLocationPermissionChanged(boolean isPermissionEnabled);
    }

    /**
     * Extra callbacks for search observers; addObserver also files an instance of this type into
     * meetupModelSearchObservers.
     */
    public interface MeetupModelSearchObserver extends MeetupModelObserver {
        void onShowSearchResult(List<MeetupSpot> meetupSpotList);
        void onShowRecentSearchSpot(List<MeetupSpot> meetupSpotList, List<String> htmlAttributions);
        void onShowErrorDialog(Throwable throwable);
        void onNoNetworkConnectivityOnBottomSheet();
        void onShowErrorOnBottomSheet(Throwable throwable);
        void onShowNearbyAndCmsSpots(List<MeetupSpot> meetupSpotList, boolean firstPage);
        void onNearbySpotsSearchInProgress();
        void onSearchLocationAndRadiusUpdated();
    }

    /**
     * Extra callbacks for map observers, which addObserver also files into
     * meetupModelMapObservers.
     */
    public interface MeetupModelMapObserver extends MeetupModelObserver {
        void doPOISelect(MeetupSpot spot);
        void drawLongPressedMarker(LatLng latLng);
        void onNearbySpotChanged(List<MeetupSpot> meetupSpotList);
        void onSpotAtCurrentLocationReady(MeetupSpot meetupSpot);
        void onSentSpot();
        void onSpotSelectedFromBottomSheet(MeetupSpot meetupSpot);
        void onCenterOnSelectedSpot();
        void hideCMSPromo();
    }

    /**
     * Every added observer is here; the two typed sets hold the same objects again so typed
     * callbacks need no casts. Because these are HashSets, adding an observer twice has no effect
     * and callback order is unspecified.
     */
    private Set<MeetupModelObserver> meetupModelObservers = new HashSet<>();
    private Set<MeetupModelSearchObserver> meetupModelSearchObservers = new HashSet<>();
    private Set<MeetupModelMapObserver> meetupModelMapObservers = new HashSet<>();

    /**
     * Both are read from the bundle with plain string keys; analyticsScreenName keeps its initial
     * value unless the bundle contains that key.
     */
    private String screenSource;
    private String analyticsScreenName = "MeetupLocationMapPicker";

    private ActivityCompatProvider activityCompatProvider;
    private LocationManagerProvider locationManagerProvider;
    private MeetupService meetupService;
    private CurrentUserRepository currentUserRepository;
    /**
     * Boxed and null until collapseBottomSheet or expandBottomSheet sets it. The BOTTOM_SHEET
     * dispatch unboxes it, and only those two methods send that event.
     */
    private Boolean isBottomSheetCollapsed;
    private String query;
    /**
     * Read from EXTRA_ENABLE_QUERY_BOOLEAN. When false, doNotShowMeetupSpots returns true and
     * shouldShowRequestPermissionDialog returns false.
     */
    private boolean queryEnabled;
    private boolean isAutoCompleteVisible;

    private double defaultLatitude;
    private double defaultLongitude;

    // 0.0 acts as an unset sentinel; the getters fall back to the default coordinates
    private double latitude;
    private double longitude;

    /**
     * True until the first non-empty nearby response, which is reported as the first page and then
     * clears it. It is parceled, so a restored model keeps appending instead of starting over.
     */
    private boolean isFirstLocalRequest = true;

    /**
     * Written only by setHasCameraViewChangedFromUserInteraction and the Parcel constructor.
     */
    private boolean hasCameraViewChangedFromUserInteraction = false;
    private int searchRadiusInMeters = DEFAULT_MAP_RADIUS_IN_METERS;
    @SearchState
    private int searchState;
    /**
     * Insertion-ordered and free of duplicates as judged by MeetupSpot's equals and hashCode.
     * getMeetupSpots hands out copies, so callers cannot change the set through the returned list.
     */
    private Set<MeetupSpot> meetupSpots = new LinkedHashSet<>();

    @LocationPermissionState
    private int locationPermissionState = LocationPermissionState.NOT_CHECKED;
    /**
     * Starts true and is parceled; after that only setShouldShowPermissionPrimer changes it.
     */
    private boolean shouldShowPermissionPrimer = true;

    /**
     * Set from the bundle and cleared by resetDoQueryAndSearch.
     */
    private boolean doQueryAndSearch;

    private boolean isFromEdit;

    /**
     * True whenever the bundle supplied a spot list, even an empty one.
     */
    private boolean showMeetupSpotFromChat;

    /**
     * One subscriber per request kind. Each request method cancels the previous subscriber of its
     * kind before starting anew, and unSubscribe cancels all of them.
     */
    private MeetupSpotResponseSubscriber meetupSpotResponseSubscriber;
    private POISelectedMeetupSpotSubscriber poiSelectedMeetupSpotSubscriber;
    private NearbyAndCommunityMeetupSpotsSubscriber nearbyAndCommunityMeetupSpotsSubscriber;
    private MeetupStatusSuggestedSubscriber statusSuggestedSubscriber;
    private RecentSpotsSubscriber recentSpotsSubscriber;
    private RedoSearchHereResponseSubscriber redoSearchSubscriber;
    private SpotsAtCurrentLocationSubscriber spotsAtCurrentLocationSubscriber;

    private String meetupId;

    private String stateHash;

    /**
     * Parceled; setLongPressLatAndLong replaces it.
     */
    private LatLng longPressLatLong;

    /**
     * An object that implements a typed observer interface lands in both the general set and its
     * typed set, so it gets both the shared and the typed callbacks.
     */
    public void addObserver(MeetupModelObserver observer) {
        meetupModelObservers.add(observer);
        if (observer instanceof MeetupModelMapObserver) {
            meetupModelMapObservers.add((MeetupModelMapObserver) observer);
        }
        if (observer instanceof MeetupModelSearchObserver) {
            meetupModelSearchObservers.add((MeetupModelSearchObserver) observer);
        }
    }

    /**
     * Mirrors addObserver by removing the observer from every set it could be in; removing an
     * unknown observer changes nothing.
     */
    public void removeObserver(MeetupModelObserver observer) {
        meetupModelObservers.remove(observer);
        if (observer instanceof MeetupModelMapObserver) {
            meetupModelMapObservers.remove(observer);
        }
        if (observer instanceof MeetupModelSearchObserver) {
            meetupModelSearchObservers.remove(observer);
        }
    }

    /**
     * Each observer receives the current value for the given type: MEETUP_SPOTS passes a fresh
     * copy of the spots, SEARCH_STATE the stored searchState, and BOTTOM_SHEET the collapsed flag.
     */
    private void notifyMapAndSearchObservers(@ObserverDataChangeType int dataChangeType) {
        for (MeetupModelObserver observer : meetupModelObservers) {
            switch (dataChangeType) {
                case ObserverDataChangeType.MEETUP_SPOTS:
                    observer.onMeetupSpotsChanged(getMeetupSpots());
                    break;
                case ObserverDataChangeType.SEARCH_STATE:
                    observer.onSearchStateChanged(searchState);
                    break;
                case ObserverDataChangeType.BOTTOM_SHEET:
                    observer.onBottomSheetStateChanged(isBottomSheetCollapsed);
                    break;
                case ObserverDataChangeType.AUTO_COMPLETE:
                case ObserverDataChangeType.LONG_PRESS_LAT_LONG:
                case ObserverDataChangeType.SEARCH_QUERY:
                case ObserverDataChangeType.SENT_SPOT:
                case ObserverDataChangeType.NO_SEARCH_RESULT:
                default:
                    // no-op
                    break;
            }
        }
    }

    /**
     * Passes shouldZoom straight through as the onLocationPermissionChanged argument;
     * setLocationPermissionsStateToNotChecked is its caller.
     */
    private void notifyObserversLocationPermissionStateChanged(boolean shouldZoom) {
        for (MeetupModelObserver observer : meetupModelObservers) {
            observer.onLocationPermissionChanged(shouldZoom);
        }
    }

    private void notifyObserversPOIChanged(String oldPoiIdString, String newPoiIdString) {
        for (MeetupModelObserver observer : meetupModelObservers) {
            observer.onSelectedPOIIDChanged(oldPoiIdString, newPoiIdString);
        }
    }

    /**
     * Reads the old ID from selectedSpotId, so it has to run before that field is overwritten,
     * which is the order setSelectedSpotID uses.
     */
    private void notifyObserversNewSpotIDSelected(String newSpotIDString, boolean shouldZoom) {
        for (MeetupModelObserver observer : meetupModelObservers) {
            observer.onSelectedSpotIDChanged(selectedSpotId, newSpotIDString, shouldZoom);
        }
    }

    /**
     * Only map observers hear this; setSelectedSpotIDFromBottomSheet calls it after the general
     * selection change has already gone out.
     */
    private void notifyObserversNewSpotIDSelectedFromBottomSheet(MeetupSpot spot) {
        for (MeetupModelMapObserver observer : meetupModelMapObservers) {
            observer.onSpotSelectedFromBottomSheet(spot);
        }
    }

    private void notifyObserversNetworkOK() {
        for (MeetupModelObserver observer : meetupModelObservers) {
            observer.onNetworkDone();
        }
    }

    private void notifyObserversDoSelect(MeetupSpot spot) {
        for (MeetupModelObserver observer : meetupModelObservers) {
            observer.doSelect(spot);
        }
    }

    private void notifyMapObserversDoPOISelect(MeetupSpot spot) {
        for (MeetupModelMapObserver listener : meetupModelMapObservers) {
            listener.doPOISelect(spot);
        }
    }

    /**
     * Also makes the spot the current selection by writing selectedSpotId directly, so no
     * onSelectedSpotIDChanged callback is sent for it.
     */
    private void notifyMapObserversSpotOnCurrentLocation(MeetupSpot meetupSpot) {
        selectedSpotId = meetupSpot.getId();
        for (MeetupModelMapObserver listener : meetupModelMapObservers) {
            listener.onSpotAtCurrentLocationReady(meetupSpot);
        }
    }

    private void notifyMapObserversHideCMSPromo() {
        for (MeetupModelMapObserver observer : meetupModelMapObservers) {
            observer.hideCMSPromo();
        }
    }

    private void notifyMapObserversMeetupSpotSent() {
        for (MeetupModelMapObserver observer : meetupModelMapObservers) {
            observer.onSentSpot();
        }
    }

    private void notifyMapObserverAddLongPressMarker(LatLng latAndLong) {
        for (MeetupModelMapObserver observer: meetupModelMapObservers) {
            observer.drawLongPressedMarker(latAndLong);
        }
    }

    private void notifyMapObserverToCenterOnSelectedSpot() {
        for (MeetupModelMapObserver observer : meetupModelMapObservers) {
            observer.onCenterOnSelectedSpot();
        }
    }

    /**
     * Passes only the newly added list, not the whole collection.
     */
    private void notifyMapObserversLoadNearbyAndCMS(List<MeetupSpot> meetupSpotList) {
        for (MeetupModelMapObserver observer : meetupModelMapObservers) {
            observer.onNearbySpotChanged(meetupSpotList);
        }
    }

    /**
     * Forwards the recent-search spots and their HTML attribution strings exactly as the response
     * supplied them.
     */
    private void notifySearchObserversSearchResult(List<MeetupSpot> meetupSpotList, List<String> attributeList) {
        for (MeetupModelSearchObserver observer: meetupModelSearchObservers) {
            observer.onShowRecentSearchSpot(meetupSpotList, attributeList);
        }
    }

    private void notifySearchObserversSearchLocationAndRadiusUpdated() {
        for (MeetupModelSearchObserver observer: meetupModelSearchObservers) {
            observer.onSearchLocationAndRadiusUpdated();
        }
    }

    private void notifySearchObserversAppendNearbyAndCmsToSearchResult(List<MeetupSpot> meetupSpotList, boolean isFirstPage) {
        for (MeetupModelSearchObserver observer: meetupModelSearchObservers) {
            observer.onShowNearbyAndCmsSpots(meetupSpotList, isFirstPage);
        }
    }

    private void notifySearchObserversNearbySpotsSearchInProgress() {
        for (MeetupModelSearchObserver observer: meetupModelSearchObservers) {
            observer.onNearbySpotsSearchInProgress();
        }
    }

    /**
     * Sends a fresh copy of every stored spot, not just those from the latest response.
     */
    private void notifySearchObserversBottomSheetToShowSearchResults() {
        for (MeetupModelSearchObserver observer : meetupModelSearchObservers) {
            observer.onShowSearchResult(getMeetupSpots());
        }
    }

    private void notifySearchObserversBottomSheetNoNetwork() {
        for (MeetupModelSearchObserver observer : meetupModelSearchObservers) {
            observer.onNoNetworkConnectivityOnBottomSheet();
        }
    }

    private void notifySearchObserversBottomSheetError(final Throwable throwable) {
        for (MeetupModelSearchObserver observer : meetupModelSearchObservers) {
            observer.onShowErrorOnBottomSheet(throwable);
        }
    }

    private void notifySearchObserversShowErrorDialog(final Throwable throwable) {
        for (MeetupModelSearchObserver observer : meetupModelSearchObservers) {
            observer.onShowErrorDialog(throwable);
        }
    }

    /**
     * Cancels every in-flight request so that no subscriber calls back into observers after this
     * call.
     */
    public void unSubscribe() {
        RxUtil.unsubscribeSubscription(statusSuggestedSubscriber);
        RxUtil.unsubscribeSubscription(meetupSpotResponseSubscriber);
        RxUtil.unsubscribeSubscription(poiSelectedMeetupSpotSubscriber);
        RxUtil.unsubscribeSubscription(nearbyAndCommunityMeetupSpotsSubscriber);
        RxUtil.unsubscribeSubscription(redoSearchSubscriber);
        RxUtil.unsubscribeSubscription(recentSpotsSubscriber);
        RxUtil.unsubscribeSubscription(spotsAtCurrentLocationSubscriber);
    }

    /**
     * Clears the spot collection before adding the bundled spots, so spots from an earlier load do
     * not remain. Adding them sends a MEETUP_SPOTS event to any observers already registered.
     */
    void loadFromBundle(BundleWrapper bundle) {
        screenSource = bundle.getString("screenSource");
        queryEnabled = bundle.getBoolean(EXTRA_ENABLE_QUERY_BOOLEAN);
        doQueryAndSearch = bundle.getBoolean(EXTRA_QUERY_AND_SEARCH_BOOLEAN);
        isFromEdit = bundle.getBoolean(EXTRA_IS_FROM_EDIT_BOOLEAN);
        selectedSpotId = bundle.getString(EXTRA_SELECTED_SPOT_ID_STRING);
        query = bundle.getString(EXTRA_QUERY_STRING);
        sendToAPI = bundle.getBoolean(EXTRA_ENABLE_API_BOOLEAN);
        meetupId = bundle.getString(EXTRA_MEETUP_ID_STRING);
        stateHash = bundle.getString(EXTRA_STATE_HASH_STRING);

        // Overrides the default screen name only when the key exists, so an absent key keeps the
        // initial value.
        if (bundle.containsKey("analyticsScreenName")) {
            analyticsScreenName = bundle.getString("analyticsScreenName");
        }

        meetupSpots.clear();
        List<MeetupSpot> spots = bundle.getParcelables(EXTRA_SPOTS_PARCELABLES);
        if (spots != null) {
            addAllToMeetupSpots(spots);
            showMeetupSpotFromChat = true;
        } else {
            showMeetupSpotFromChat = false;
        }

        defaultLatitude = bundle.getDouble(EXTRA_DEFAULT_LAT_DOUBLE);
        defaultLongitude = bundle.getDouble(EXTRA_DEFAULT_LON_DOUBLE);

        disableItemAndCurrentLocation = bundle.getBoolean(EXTRA_DISABLE_ITEM_AND_CURRENT_LOCATION_BOOLEAN);
    }

    /**
     * Everything writeToParcel covers travels together. Observers, subscribers, the current
     * location, the bottom-sheet flag and the promo-showing flag are not written, so a restored
     * model starts with no observers or subscribers, null location and bottom-sheet flag, and the
     * promo-showing flag false.
     */
    public void saveToBundle(BundleWrapper bundle) {
        bundle.put(EXTRA_MEETUP_MODEL_PARCELABLE, this);
    }

    /**
     * Read from EXTRA_ENABLE_API_BOOLEAN and exposed unchanged by getSendToAPI.
     */
    private boolean sendToAPI;

    private boolean disableItemAndCurrentLocation;

    /**
     * ID of the point of interest currently picked; setPOISpotID changes it and reports both the
     * old and the new value.
     */
    private String poiSpotId;

    private String selectedSpotId;

    /**
     * Counter kept for callers: addOneToNumOfSearchedSpots increments it, setNumOfSearchedSpots
     * overwrites it, and it is parceled.
     */
    private int numOfSearchedSpots;


    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value. Booleans travel as ints, and any non-zero value means true.
     */
    private MeetupSpotModel(Parcel in) {
        screenSource = in.readString();
        analyticsScreenName = in.readString();
        query = in.readString();
        selectedSpotId = in.readString();
        isAutoCompleteVisible = in.readInt() != 0;
        queryEnabled = in.readInt() != 0;
        doQueryAndSearch = in.readInt() != 0;
        isFromEdit = in.readInt() != 0;
        isFirstLocalRequest = in.readInt() != 0;
        latitude = in.readDouble();
        longitude = in.readDouble();
        searchRadiusInMeters = in.readInt();
        // Stored ints pass through the converters, so an unknown value is logged and becomes
        // UNINITIALIZED instead of an undeclared constant.
        searchState = intToSearchState(in.readInt());
        locationPermissionState = intToLocationPermissionState(in.readInt());
        sendToAPI = in.readInt() != 0;
        shouldShowPermissionPrimer = in.readInt() != 0;
        meetupId = in.readString();
        stateHash = in.readString();
        longPressLatLong = in.readParcelable(LatLng.class.getClassLoader());
        poiSpotId = in.readString();
        numOfSearchedSpots = in.readInt();
        defaultLatitude = in.readDouble();
        defaultLongitude = in.readDouble();
        showMeetupSpotFromChat = in.readInt() != 0;
        hasCameraViewChangedFromUserInteraction = in.readInt() != 0;
        disableItemAndCurrentLocation = in.readInt() != 0;

        // meetupSpots is already an empty LinkedHashSet from its field initializer, and the read
        // list is added to it directly, so no MEETUP_SPOTS event is sent.
        ArrayList<MeetupSpot> meetupSpotList = new ArrayList<>();
        in.readTypedList(meetupSpotList, MeetupSpot.CREATOR);
        meetupSpots.addAll(meetupSpotList);
        // Read last because writeToParcel writes it after the spot list.
        isRecentSpotSelected = in.readInt() != 0 ;
    }

    /**
     * Required by Android's Parcelable contract; createFromParcel delegates to the private Parcel
     * constructor.
     */
    public static final Creator<MeetupSpotModel> CREATOR = new Creator<MeetupSpotModel>() {
        @Override
        public MeetupSpotModel createFromParcel(Parcel in) {
            return new MeetupSpotModel(in);
        }

        @Override
        public MeetupSpotModel[] newArray(int size) {
            return new MeetupSpotModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Maps a parceled int back to a SearchState constant. For example, 2 gives SHOULD_REDO_SEARCH,
     * while 9 is logged as an error and yields UNINITIALIZED.
     */
    @SearchState
    private int intToSearchState(int state) {
        switch (state) {
            case 0:
                return SearchState.UNINITIALIZED;
            case 1:
                return SearchState.NEW_SEARCH_POSSIBLE;
            case 2:
                return SearchState.SHOULD_REDO_SEARCH;
            case 3:
                return SearchState.SEARCH_COMPLETED;
            default:
                LogHelper.e(getClass(), new Exception("Tried to convert int to unavailable SearchState."));
                return SearchState.UNINITIALIZED;
        }
    }

    /**
     * For example, 4 gives ALL_LOCATION_PERMISSIONS_ENABLED, while -1 is logged and yields
     * UNINITIALIZED, which hasLocationPermission then reports as no permission without rechecking.
     */
    @LocationPermissionState
    private int intToLocationPermissionState(int state) {
        switch (state) {
            case 0:
                return LocationPermissionState.UNINITIALIZED;
            case 1:
                return LocationPermissionState.NOT_CHECKED;
            case 2:
                return LocationPermissionState.NO_LOCATION_PERMISSION;
            case 3:
                return LocationPermissionState.NO_HIGH_ACCURACY_MODE_ENABLED;
            case 4:
                return LocationPermissionState.ALL_LOCATION_PERMISSIONS_ENABLED;
            default:
                LogHelper.e(getClass(), new Exception("Tried to convert int to unavailable LocationPermissionState."));
                return LocationPermissionState.UNINITIALIZED;
        }
    }

    /**
     * The write order defines the Parcel layout that the private constructor reads. The spot list
     * goes through getMeetupSpots, which keeps insertion order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(screenSource);
        dest.writeString(analyticsScreenName);
        dest.writeString(query);
        dest.writeString(selectedSpotId);
        dest.writeInt(isAutoCompleteVisible ? 1 : 0);
        dest.writeInt(queryEnabled ? 1 : 0);
        dest.writeInt(doQueryAndSearch ? 1 : 0);
        dest.writeInt(isFromEdit ? 1 : 0);
        dest.writeInt(isFirstLocalRequest ? 1 : 0);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeInt(searchRadiusInMeters);
        dest.writeInt(searchState);
        dest.writeInt(locationPermissionState);
        dest.writeInt(sendToAPI ? 1 : 0);
        dest.writeInt(shouldShowPermissionPrimer ? 1 : 0);
        dest.writeString(meetupId);
        dest.writeString(stateHash);
        dest.writeParcelable(longPressLatLong, flags);
        dest.writeString(poiSpotId);
        dest.writeInt(numOfSearchedSpots);
        dest.writeDouble(defaultLatitude);
        dest.writeDouble(defaultLongitude);
        dest.writeInt(showMeetupSpotFromChat ? 1 : 0);
        dest.writeInt(hasCameraViewChangedFromUserInteraction ? 1 : 0);
        dest.writeInt(disableItemAndCurrentLocation ? 1 : 0);
        dest.writeTypedList(getMeetupSpots());
        dest.writeInt(isRecentSpotSelected ? 1 : 0);
    }

    /**
     * If fine location is not granted, the state is NO_LOCATION_PERMISSION. If it is granted but
     * high accuracy is unavailable, the state is NO_HIGH_ACCURACY_MODE_ENABLED; if high accuracy
     * is available, it is ALL_LOCATION_PERMISSIONS_ENABLED. The second check runs after the first,
     * so high-accuracy availability overrides the first assignment even when no location service
     * is reported enabled.
     */
    private void checkLocationState() {
        // Location permissions & mode settings
        if (activityCompatProvider.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (!locationManagerProvider.isAnyLocationServiceEnabled()
                    || !activityCompatProvider.highAccuracyLocationAvailable(locationManagerProvider)) {
                locationPermissionState = LocationPermissionState.NO_HIGH_ACCURACY_MODE_ENABLED;
            }
            if (activityCompatProvider.highAccuracyLocationAvailable(locationManagerProvider)) {
                locationPermissionState = LocationPermissionState.ALL_LOCATION_PERMISSIONS_ENABLED;
            }
        } else {
            locationPermissionState = LocationPermissionState.NO_LOCATION_PERMISSION;
        }
    }

    /**
     * Checks lazily: the stored state is reused until setLocationPermissionsStateToNotChecked
     * resets it to NOT_CHECKED, so a permission change is seen only after that reset.
     */
    public boolean hasHighAccuracyLocationModeEnabled() {
        if (locationPermissionState == LocationPermissionState.NOT_CHECKED) {
            checkLocationState();
        }
        return locationPermissionState == LocationPermissionState.ALL_LOCATION_PERMISSIONS_ENABLED;
    }

    /**
     * True for both granted states, so permission without high accuracy still counts as
     * permission.
     */
    public boolean hasLocationPermission() {
        if (locationPermissionState == LocationPermissionState.NOT_CHECKED) {
            checkLocationState();
        }
        return locationPermissionState == LocationPermissionState.NO_HIGH_ACCURACY_MODE_ENABLED
                || locationPermissionState == LocationPermissionState.ALL_LOCATION_PERMISSIONS_ENABLED;
    }

    /**
     * All three conditions must hold. shouldShowRequestPermissionRationale is asked first, and if
     * it is false the permission state is not evaluated.
     */
    public boolean shouldShowRequestPermissionDialog() {
        return activityCompatProvider.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                && !hasLocationPermission()
                && isQueryEnabled();
    }

    /**
     * Not parceled; null until setUserCurrentLocation is called.
     */
    private Location userCurrentLocation;

    /**
     * Needs a non-null query; hasSearchQuery can check for text first.
     */
    public String trimQuery() {
        return query.trim();
    }

    public boolean hasSearchQuery() {
        return StringUtils.isNotEmpty(query);
    }

    /**
     * True when querying is off or a query has been typed. For example, queryEnabled false gives
     * true, and queryEnabled true with query "cafe" also gives true.
     */
    public boolean doNotShowMeetupSpots() {
        return !queryEnabled || StringUtils.isNotEmpty(query);
    }

    public void addOneToNumOfSearchedSpots() {
        numOfSearchedSpots += 1;
    }

    /**
     * Returns right after removing the match, so the iterator is never advanced after the set
     * changed underneath it. Only the first spot with that ID is removed, and false means none
     * matched.
     */
    public boolean removeMeetupSpotByID(String id) {
        Iterator<MeetupSpot> iterator = meetupSpots.iterator();
        while (iterator.hasNext()) {
            MeetupSpot meetupSpot = iterator.next();
            if (StringUtils.equals(meetupSpot.getId(), id)) {
                meetupSpots.remove(meetupSpot);
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike addNearbyAndCMSSpots, this notifies every observer with the full collection.
     */
    public void addAllToMeetupSpots(List<MeetupSpot> meetupSpotList) {
        meetupSpots.addAll(meetupSpotList);
        notifyMapAndSearchObservers(ObserverDataChangeType.MEETUP_SPOTS);
    }

    /**
     * Only map observers hear about the addition, and only with the new list; no MEETUP_SPOTS
     * event is sent.
     */
    public void addNearbyAndCMSSpots(List<MeetupSpot> meetupSpotList) {
        meetupSpots.addAll(meetupSpotList);
        notifyMapObserversLoadNearbyAndCMS(meetupSpotList);
    }

    /**
     * Observers receive an empty list.
     */
    public void clearMeetups() {
        meetupSpots.clear();
        notifyMapAndSearchObservers(ObserverDataChangeType.MEETUP_SPOTS);
    }

    /**
     * Linear scan in insertion order; returns the first spot whose ID matches, or null when none
     * does.
     */
    public MeetupSpot getMeetupSpotByID(String desiredId) {
        Iterator<MeetupSpot> iterator = meetupSpots.iterator();
        while (iterator.hasNext()) {
            MeetupSpot meetupSpot = iterator.next();
            if (StringUtils.equals(meetupSpot.getId(), desiredId)) {
                return meetupSpot;
            }
        }
        return null;
    }

    public void updateSearchRadiusToDefault() {
        searchRadiusInMeters = DEFAULT_MAP_RADIUS_IN_METERS;
    }

    // Passive Getters
    public String getQuery() { return query; }
    public boolean isQueryEnabled() { return queryEnabled; }
    public boolean isAutoCompleteVisible() { return isAutoCompleteVisible; }
    @SearchState
    public int getSearchState() { return searchState; }
    public double getLatitude() { return (latitude == 0.0) ? defaultLatitude : latitude; }
    public double getLongitude() { return (longitude == 0.0) ? defaultLongitude : longitude; }
    public int getSearchRadiusInMeters() { return searchRadiusInMeters; }
    public boolean isFromEdit() { return isFromEdit; }


    /**
     * Returns a new ArrayList on each call, so callers may modify it without affecting the model.
     */
    public List<MeetupSpot> getMeetupSpots() {
        return new ArrayList<>(meetupSpots);
    }

    public boolean doQueryAndSearch() { return doQueryAndSearch; }

    public void resetDoQueryAndSearch() { doQueryAndSearch = false; }

    public boolean showMeetupSpotFromChat() {
        return showMeetupSpotFromChat;
    }

    public double getDefaultLatitude() { return defaultLatitude; }
    public double getDefaultLongitude() { return defaultLongitude; }

    public String getPOISpotID() { return poiSpotId; }
    public int getMeetupSpotsCount() { return meetupSpots.size(); }
    public int getNumOfSearchedSpots() { return numOfSearchedSpots; }

    public LatLng getLongPressLatAndLong() {return longPressLatLong; }

    public String getSelectedSpotID() { return selectedSpotId; }
    public boolean getSendToAPI() { return sendToAPI; }
    public String getMeetupId() { return meetupId; }
    public String getStateHash() { return stateHash; }
    public int getLocationPermissionState() { return locationPermissionState; }
    public Location getUserCurrentLocation() { return userCurrentLocation; }
    public boolean isRecentSpotSelected() { return isRecentSpotSelected; }
    public boolean isDisableItemAndCurrentLocation() { return disableItemAndCurrentLocation; }
    public boolean shouldShowPermissionPrimer() { return shouldShowPermissionPrimer; }
    public boolean hasCameraViewChangedFromUserInteraction() { return hasCameraViewChangedFromUserInteraction; }
    /**
     * Reads the flag from the repository on each call, so currentUserRepository has to be set.
     */
    public boolean hasSeenCommunityMeetupSpotPromo() { return currentUserRepository.getCurrentUserData().getHasSeenCommunityMeetupSpotPromo(); }
    public boolean isCmsPromoIsShowing() { return isCmsPromoIsShowing; }

    private boolean isCmsPromoIsShowing;


    // Setters

    public void setLocationPermissionsStateToNotChecked(boolean shouldZoom) {
        // Resetting makes the next hasLocationPermission or hasHighAccuracyLocationModeEnabled
        // call run checkLocationState again. Observers are told right away, before that recheck.
        locationPermissionState = LocationPermissionState.NOT_CHECKED;
        notifyObserversLocationPermissionStateChanged(shouldZoom);
    }

    /**
     * Coordinates are stored as given, so passing 0.0 makes the getters fall back to the defaults;
     * only search observers are notified.
     */
    public void setSearchRadiusAndLocation(double lat, double lng, int radius) {
        latitude = lat;
        longitude = lng;
        searchRadiusInMeters = radius;
        notifySearchObserversSearchLocationAndRadiusUpdated();
    }

    public void setHasCameraViewChangedFromUserInteraction(boolean changed) {
        hasCameraViewChangedFromUserInteraction = changed;
    }

    /**
     * Adds without notifying observers, unlike addAllToMeetupSpots.
     */
    public void addMeetupSpot(MeetupSpot meetupSpot) {
        meetupSpots.add(meetupSpot);
    }

    public void setShouldShowPermissionPrimer(boolean shouldShow) {
        shouldShowPermissionPrimer = shouldShow;
    }

    public void setNumOfSearchedSpots(int num) {
        numOfSearchedSpots = num;
    }

    /**
     * Changes the query without sending any event; updateQueryDisplay is the variant that also
     * sends SEARCH_QUERY.
     */
    public void setQuery(String query) {
        boolean different = !StringUtils.equals(query, this.query);
        if (different) {
            this.query = query;
        }
    }

    // Update ui with typed query
    public void updateQueryDisplay(String query_) {
        query = query_;
        notifyMapAndSearchObservers(ObserverDataChangeType.SEARCH_QUERY);
    }

    /**
     * Only a real change sends the AUTO_COMPLETE event, which notifyMapAndSearchObservers
     * dispatches to no observer.
     */
    public void setIsAutoCompleteVisible(boolean isAutoCompleteVisible) {
        boolean different = isAutoCompleteVisible != this.isAutoCompleteVisible;
        if (different) {
            this.isAutoCompleteVisible = isAutoCompleteVisible;
            notifyMapAndSearchObservers(ObserverDataChangeType.AUTO_COMPLETE);
        }
    }

    /**
     * Each call sends BOTTOM_SHEET, even if the sheet was already collapsed.
     */
    public void collapseBottomSheet() {
        isBottomSheetCollapsed = true;
        notifyMapAndSearchObservers(ObserverDataChangeType.BOTTOM_SHEET);
    }

    public void expandBottomSheet() {
        isBottomSheetCollapsed = false;
        notifyMapAndSearchObservers(ObserverDataChangeType.BOTTOM_SHEET);
    }

    /**
     * Sends LONG_PRESS_LAT_LONG, which produces no callback; drawing the marker goes through
     * notifyMapObserverAddLongPressMarker instead.
     */
    public void setLongPressLatAndLong(LatLng latAndLong) {
        longPressLatLong = latAndLong;
        notifyMapAndSearchObservers(ObserverDataChangeType.LONG_PRESS_LAT_LONG);
    }

    /**
     * Notifies before assigning so that observers receive the previous ID as oldSpotID; setting
     * the same ID again does nothing.
     */
    public void setSelectedSpotID(String selectedSpotID, boolean shouldZoom) {
        boolean different = !StringUtils.equals(selectedSpotId, selectedSpotID);
        if (different) {
            notifyObserversNewSpotIDSelected(selectedSpotID, shouldZoom);
            selectedSpotId = selectedSpotID;
        }
    }

    /**
     * Selection without zooming.
     */
    public void setSelectedSpotID(String selectedSpotID) {
        setSelectedSpotID(selectedSpotID, false);
    }

    /**
     * Selection picked in the bottom sheet: all observers get onSelectedSpotIDChanged without
     * zoom, and then map observers get the spot itself.
     */
    public void setSelectedSpotIDFromBottomSheet(MeetupSpot meetupSpot) {
        // if same item is selected as the current item, don't perform any actions
        boolean different = !StringUtils.equals(selectedSpotId, meetupSpot.getId());
        if (different) {
            // set selected item and notify map observers
            this.setSelectedSpotID(meetupSpot.getId());
            notifyObserversNewSpotIDSelectedFromBottomSheet(meetupSpot);
        }
    }

    /**
     * Keeps the old ID before overwriting so both values reach observers; an unchanged ID sends
     * nothing.
     */
    public void setPOISpotID(String poiSpotID) {
        boolean different = !StringUtils.equals(poiSpotId, poiSpotID);
        if (different) {
            String oldPoiId = poiSpotId;
            poiSpotId = poiSpotID;
            notifyObserversPOIChanged(oldPoiId, poiSpotID);
        }
    }

    /**
     * An unchanged state sends nothing; a change reaches every observer through
     * onSearchStateChanged.
     */
    public void setSearchState(@SearchState int state) {
        boolean different = searchState != state;
        if (different) {
            searchState = state;
            notifyMapAndSearchObservers(ObserverDataChangeType.SEARCH_STATE);
        }
    }

    /**
     * Reads, modifies and writes back through the repository, so the change is stored there rather
     * than in this model.
     */
    public void setHasSeenCommunityMeetupSpotPromo(boolean status) {
        CurrentUser currentUser = currentUserRepository.getCurrentUserData();
        currentUser.setHasSeenCommunityMeetupSpotPromo(status);
        currentUserRepository.updateCurrentUserData(currentUser);
    }

    public void setUserCurrentLocation(Location location){
        userCurrentLocation = location;
    }
    /**
     * Parceled last, after the spot list.
     */
    private boolean isRecentSpotSelected;
    public void setRecentSpotSelected(boolean selected) { isRecentSpotSelected = selected; }

    public void setCmsPromoIsShowing(boolean cmsPromoIsShowing) {
        isCmsPromoIsShowing = cmsPromoIsShowing;
    }

    /**
     * Looks up the spot whose ID is currently selected; MeetupSpotResponseSubscriber handles the
     * result on the main thread.
     */
    public void observeMeetupSpot() {
        RxUtil.unsubscribeSubscription(meetupSpotResponseSubscriber);
        meetupSpotResponseSubscriber = null;
        meetupSpotResponseSubscriber = new MeetupSpotResponseSubscriber();
        meetupService.getMeetupSpot(getSelectedSpotID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(meetupSpotResponseSubscriber);
    }

    /**
     * Looks up a spot by place ID; the result goes to map observers as a point-of-interest
     * selection.
     */
    public void observeMeetupSpotByPlaceId(String placeId) {
        RxUtil.unsubscribeSubscription(poiSelectedMeetupSpotSubscriber);
        poiSelectedMeetupSpotSubscriber = null;
        poiSelectedMeetupSpotSubscriber = new POISelectedMeetupSpotSubscriber();
        meetupService.getMeetupSpotByPlaceId(placeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(poiSelectedMeetupSpotSubscriber);
    }

    /**
     * Search observers are told a nearby search is in progress before the request starts. The
     * current searchRadiusInMeters is used, and isFirstLocalRequest in the subscriber decides
     * whether results count as the first page.
     */
    public void observeCommunityMeetupSpotsNearCurrentLocation(final double lat, final double lng, boolean isFirstPage) {
        notifySearchObserversNearbySpotsSearchInProgress();
        RxUtil.unsubscribeSubscription(nearbyAndCommunityMeetupSpotsSubscriber);
        nearbyAndCommunityMeetupSpotsSubscriber = new NearbyAndCommunityMeetupSpotsSubscriber();
        if (isFirstPage) {
            meetupService.getCommunityMeetupSpotsNearCurrentLocation(lat, lng, getSearchRadiusInMeters())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(nearbyAndCommunityMeetupSpotsSubscriber);
        } else {
            meetupService.getCommunityMeetupSpotsNearCurrentLocation(lat, lng, getSearchRadiusInMeters())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(nearbyAndCommunityMeetupSpotsSubscriber);
        }
    }


    /**
     * Sends the device info and the stored state hash for the stored meetup ID; on success, map
     * observers get onSentSpot.
     */
    public void observeSuggestMeetupSpot(String deviceInfo) {
        RxUtil.unsubscribeSubscription(statusSuggestedSubscriber);
        statusSuggestedSubscriber = new MeetupStatusSuggestedSubscriber();
        MeetupStatusSuggested meetupStatus = new MeetupStatusSuggested(deviceInfo, getStateHash());
        meetupService.updateMeetupInfoToSuggested(getMeetupId(), meetupStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(statusSuggestedSubscriber);
    }

    /**
     * Cancels any pending redo-search or recent-spots request first, so only the newest request of
     * these two kinds delivers results.
     */
    public void observeSearchWithCommunityMeetupSpots(final double lat, final double lng,
                                                      final int radiusInMeters, String searchQuery) {
        RxUtil.unsubscribeSubscription(redoSearchSubscriber);
        RxUtil.unsubscribeSubscription(recentSpotsSubscriber);
        redoSearchSubscriber = new RedoSearchHereResponseSubscriber();
        meetupService.getCommunityMeetupSpotsNearCurrentLocation(lat, lng, radiusInMeters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(redoSearchSubscriber);
    }

    /**
     * Uses the stored latitude, longitude and radius fields, and cancels both related requests
     * first, as observeSearchWithCommunityMeetupSpots does.
     */
    public void observeRecentSpotsWithCommunityMeetupSpots() {
        RxUtil.unsubscribeSubscription(redoSearchSubscriber);
        RxUtil.unsubscribeSubscription(recentSpotsSubscriber);
        recentSpotsSubscriber = new RecentSpotsSubscriber();
        meetupService.getCommunityMeetupSpotsNearCurrentLocation(latitude, longitude, searchRadiusInMeters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(recentSpotsSubscriber);
    }

    /**
     * Asks for spots around the given point within the current radius;
     * SpotsAtCurrentLocationSubscriber makes the first returned spot the selected one.
     */
    public void getSpotsAtCurrentLocation(double lat, double lng, String searchQuery){
        RxUtil.unsubscribeSubscription(spotsAtCurrentLocationSubscriber);
        spotsAtCurrentLocationSubscriber = new SpotsAtCurrentLocationSubscriber();
        meetupService.getCommunityMeetupSpotsNearCurrentLocation(lat, lng, searchRadiusInMeters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(spotsAtCurrentLocationSubscriber);
    }

    /**
     * Forwards to map observers only.
     */
    public void hideCMSPromo() {
        notifyMapObserversHideCMSPromo();
    }

    // Resolves a long-pressed map location to a single meetup spot
    private class ReverseLookupSubscriber extends Subscriber<MeetupSpotsResponse> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            errorHelper(e);
        }

        @Override
        public void onNext(MeetupSpotsResponse meetupSpotsResponse) {
            notifyObserversNetworkOK();

            if(isUnsubscribed()){
                return;
            }

            if (meetupSpotsResponse != null &&
                    meetupSpotsResponse.getMeetupSpots() != null &&
                    meetupSpotsResponse.getMeetupSpots().size() == 1) {
                MeetupSpot spot = meetupSpotsResponse.getMeetupSpots().get(0);
                if (getMeetupSpotByID(spot.getId()) == null) {
                    addMeetupSpot(spot);
                }
                LatLng latAndLong = new LatLng(spot.getPlace().getLat(), spot.getPlace().getLon());
                longPressLatLong = latAndLong;
                notifyMapObserverAddLongPressMarker(latAndLong);
                setSelectedSpotID(spot.getId(), true);
            } else {
                errorHelper(new Exception());
            }
        }

        private void errorHelper(Throwable e) {
            LogHelper.eReportNonFatal(getClass(), new Exception(e));
            notifySearchObserversShowErrorDialog(e);
            setLongPressLatAndLong(null);
        }
    }

    // To suggest a meetup spot
    private class MeetupStatusSuggestedSubscriber extends Subscriber<MeetupStatusSuggested> {

        @Override
        public void onCompleted() {
        }

        /**
         * Failures are logged as non-fatal and shown by search observers as an error dialog.
         */
        @Override
        public void onError(Throwable e) {
            LogHelper.eReportNonFatal(getClass(), new Exception(e));
            notifySearchObserversShowErrorDialog(e);
        }

        /**
         * onNetworkDone is sent before the unsubscribe check, so observers hear it even for a
         * cancelled request; only a live request reports the spot as sent.
         */
        @Override
        public void onNext(MeetupStatusSuggested meetups) {
            notifyObserversNetworkOK();

            if(isUnsubscribed()){
                return;
            }

            notifyMapObserversMeetupSpotSent();
        }
    }

    // To Search community meetup spots
    private class RedoSearchHereResponseSubscriber extends Subscriber<MeetupSpotsResponse> {
        @Override
        public void onCompleted() {

        }

        /**
         * A network-kind RetrofitException shows the no-connectivity state; any other failure is
         * logged as non-fatal and shown as a bottom-sheet error.
         */
        @Override
        public void onError(Throwable e) {

            if (e instanceof RetrofitException
                    && ((RetrofitException) e).getKind() == RetrofitException.Kind.NETWORK) {
                notifySearchObserversBottomSheetNoNetwork();
            } else {
                LogHelper.eReportNonFatal(getClass(), new Exception(e));
                notifySearchObserversBottomSheetError(e);
            }
        }

        /**
         * Clears the collection first, so an empty response leaves no spots and shows no search
         * result. A non-empty response is stored, which sends a second MEETUP_SPOTS event, and is
         * then shown in the bottom sheet. Autocomplete is hidden in both cases.
         */
        @Override
        public void onNext(MeetupSpotsResponse meetups) {
            notifyObserversNetworkOK();

            if(isUnsubscribed()){
                return;
            }

            MeetupSpotModel.this.clearMeetups();
            if (meetups.getMeetupSpots().size() > 0) {
                MeetupSpotModel.this.addAllToMeetupSpots(meetups.getMeetupSpots());
                notifySearchObserversBottomSheetToShowSearchResults();
            }
            MeetupSpotModel.this.setIsAutoCompleteVisible(false);
        }
    }

    private class MeetupSpotResponseSubscriber extends Subscriber<MeetupSpotResponse> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            LogHelper.eReportNonFatal(getClass(), new Exception(e));
            notifySearchObserversShowErrorDialog(e);
        }

        /**
         * A spot is selected and centered only when it has a place with a name; otherwise nothing
         * follows the onNetworkDone callback.
         */
        @Override
        public void onNext(MeetupSpotResponse meetupSpotResponse) {
            notifyObserversNetworkOK();

            if(isUnsubscribed()){
                return;
            }

            MeetupSpot spot = meetupSpotResponse.getSpot();
            if (spot != null && spot.getPlace() != null && spot.getPlace().getName() != null) {
                notifyObserversDoSelect(spot);
                centerOnSelectedSpot();
            }
        }
    }

    private class POISelectedMeetupSpotSubscriber extends Subscriber<MeetupSpotResponse> {

        @Override
        public void onCompleted() {

        }

        /**
         * Unlike most other subscribers, errors here are shown without being logged.
         */
        @Override
        public void onError(Throwable e) {
            notifySearchObserversShowErrorDialog(e);
        }

        /**
         * The response's spot is passed to map observers as returned.
         */
        @Override
        public void onNext(MeetupSpotResponse meetupSpotResponse) {
            notifyObserversNetworkOK();

            if(isUnsubscribed()){
                return;
            }

            MeetupSpot spot = meetupSpotResponse.getSpot();
            notifyMapObserversDoPOISelect(spot);
        }
    }

    private class NearbyAndCommunityMeetupSpotsSubscriber extends Subscriber<MeetupSpotsResponse> {

        @Override
        public void onCompleted() {

        }

        /**
         * Same split as the redo search, but other failures are logged with LogHelper.e instead of
         * as non-fatal reports.
         */
        @Override
        public void onError(Throwable e) {
            if (e instanceof RetrofitException
                    && ((RetrofitException) e).getKind() == RetrofitException.Kind.NETWORK) {
                notifySearchObserversBottomSheetNoNetwork();
            } else {
                LogHelper.e(getClass(), e);
                notifySearchObserversBottomSheetError(e);
            }
        }

        /**
         * Missing or empty results change nothing, isFirstLocalRequest included. For example, a
         * first response of three spots is stored, sent to map observers and appended with
         * firstPage true, and later responses arrive with firstPage false.
         */
        @Override
        public void onNext(MeetupSpotsResponse meetupSpotsResponse) {
            notifyObserversNetworkOK();

            if(isUnsubscribed()){
                return;
            }

            if (meetupSpotsResponse != null &&
                    meetupSpotsResponse.getMeetupSpots() != null &&
                    meetupSpotsResponse.getMeetupSpots().size() > 0) {
                addNearbyAndCMSSpots(meetupSpotsResponse.getMeetupSpots());
                notifySearchObserversAppendNearbyAndCmsToSearchResult(meetupSpotsResponse.getMeetupSpots(), isFirstLocalRequest);
                isFirstLocalRequest = false;
            }

        }
    }

    private class RecentSpotsSubscriber extends Subscriber<MeetupSpotsResponse> {
        @Override
        public void onCompleted() {

        }

        /**
         * Every failure is logged, but only network failures reach observers; other errors leave
         * the bottom sheet unchanged.
         */
        @Override
        public void onError(Throwable e) {
            LogHelper.eReportNonFatal(getClass(), new Exception(e));
            if (e instanceof RetrofitException
                    && ((RetrofitException) e).getKind() == RetrofitException.Kind.NETWORK) {
                notifySearchObserversBottomSheetNoNetwork();
            }
        }

        /**
         * Sends no onNetworkDone, unlike the other subscribers, and forwards spots and
         * attributions without storing them in the model.
         */
        @Override
        public void onNext(MeetupSpotsResponse meetupSpotsResponse) {

            if(isUnsubscribed()){
                return;
            }

            notifySearchObserversSearchResult(meetupSpotsResponse.getMeetupSpots(), meetupSpotsResponse.getHtmlAttributions());
        }
    }

    private class SpotsAtCurrentLocationSubscriber extends Subscriber<MeetupSpotsResponse>{
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // Errors are logged as non-fatal and shown as an error dialog.
            LogHelper.eReportNonFatal(getClass(), new Exception(e));
            notifySearchObserversShowErrorDialog(e);
        }

        /**
         * Hides autocomplete for any live response, but only a non-empty list selects a spot. For
         * example, with three spots the first one becomes selected and is reported to map
         * observers.
         */
        @Override
        public void onNext(MeetupSpotsResponse meetupSpotsResponse) {
            notifyObserversNetworkOK();

            if(isUnsubscribed()){
                return;
            }

            setIsAutoCompleteVisible(false);
            if (meetupSpotsResponse.getMeetupSpots() != null && meetupSpotsResponse.getMeetupSpots().size() > 0) {
                notifyMapObserversSpotOnCurrentLocation(meetupSpotsResponse.getMeetupSpots().get(0));
            }

        }
    }

    public String getScreenSource() {
        return screenSource;
    }

    public String getAnalyticsScreenName() {
        return analyticsScreenName;
    }

    /**
     * Only map observers are asked to recenter; MeetupSpotResponseSubscriber calls this after a
     * successful spot lookup.
     */
    public void centerOnSelectedSpot() {
        notifyMapObserverToCenterOnSelectedSpot();
    }
}
