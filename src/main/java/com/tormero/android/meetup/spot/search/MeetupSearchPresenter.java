/*
 * Presents the meetup spot search screen by joining a displayer to a shared MeetupSpotModel.
 * Between start and stop it is registered as a model observer and turns model callbacks into
 * displayer calls for the toolbar, bottom sheet, spinners, results and errors. User actions such
 * as picking a recent spot, picking from the bottom sheet, clearing the query or asking for spots
 * at the current location are written into the model, which then calls back. Two Rx location
 * lookups run here: a short one that only places the user on the map, and a long one whose fix is
 * geocoded to an address and used to fetch spots there. Analytics go through the nested
 * EventReporter, which is bound to the model's meetup id at construction.
 */
package com.tormero.android.meetup.spot.search;

import android.Manifest;
import android.location.Address;
import android.location.Location;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.location.GeocoderLocationProvider;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.meetup.data.MeetupSpot;
import com.tormero.android.meetup.spot.MeetupSpotComponent;
import com.tormero.android.meetup.spot.MeetupSpotModel;
import com.tormero.android.meetup.spot.map.MapDialogDisplayer;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.permission.PermissionHelper;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.RxUtil;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Serves as both the screen's presenter and the model's search observer; the observer methods only
 * arrive while registered, from start until stop.
 */
public class MeetupSearchPresenter implements MeetupSearchContract.Presenter, MeetupSpotModel.MeetupModelSearchObserver {

    /**
     * Every injected field is null until the constructor runs meetupSpotComponent.inject(this).
     */
    @Inject
    ActivityController activityController;
    @Inject
    EventFactory eventFactory;
    @Inject
    GateHelper gateHelper;
    @Inject
    GeocoderLocationProvider geocoderLocationProvider;
    @Inject
    GenericDialogDisplayer genericDialogDisplayer;
    @Inject
    LocationProvider locationProvider;
    @Inject
    MapDialogDisplayer mapDialogDisplayer;
    @Inject
    MeetupSpotModel meetupSpotModel;
    @Inject
    Navigator navigator;
    @Inject
    PermissionHelper permissionController;
    @Inject
    ResourceProvider resourceProvider;

    /**
     * Built once with the meetup id read at construction, so every event carries that id for this
     * presenter's lifetime.
     */
    private EventReporter eventReporter;
    /**
     * Null until start. Several callbacks below use it without a null check, so they rely on start
     * having run first.
     */
    private MeetupSearchContract.Displayer searchDisplayer;
    /**
     * Replaced on each retrieveUserCurrentLocation call; the matching subscription is cancelled
     * before a new one is made.
     */
    private CurrentLocationSubscriber currentLocationSubscriber;
    private Subscription currentLocationSubscription;
    /**
     * The long-duration lookup started by getSpotsAtLocation.
     */
    private Subscription spotsAtLocationSubscription;
    /**
     * Set by stop when the long lookup was still running, and read and cleared by start to rerun
     * it.
     */
    private boolean resumeSpotsAtLocation;
    private boolean minimizeNearbySpots;
    /**
     * Set to true by selectRecentSpot and getSpotsAtLocation, and back to false by onNetworkDone.
     */
    private boolean isNetworkBusy;
    /**
     * True if either the gate or the constructor argument asks for it; for example, gate false and
     * argument true gives a collapsed sheet.
     */
    private boolean isBottomSheetCollapsedByDefault;

    public MeetupSearchPresenter(MeetupSpotComponent meetupSpotComponent, boolean bottomSheetCollapsed){
        // Must come first, because the lines below read navigator, eventFactory, meetupSpotModel
        // and gateHelper.
        meetupSpotComponent.inject(this);
        minimizeNearbySpots = bottomSheetCollapsed;
        eventReporter = new EventReporter(navigator, eventFactory, meetupSpotModel.getMeetupId());
        isNetworkBusy = false;
        isBottomSheetCollapsedByDefault = gateHelper.isMeetupSearchBottomSheetCollapsed() || bottomSheetCollapsed;
    }

    //------------------------------ LifeCycle methods ----------------------------------//
    @Override
    public void start(MeetupSearchContract.Displayer displayer) {
        // Stored before refreshUI and observer registration, since both paths read
        // searchDisplayer.
        this.searchDisplayer = displayer;
        meetupSpotModel.addObserver(this);
        refreshUI();

        // With queries enabled, the search view becomes usable, the short location lookup starts,
        // and the sheet is placed in its default state.
        if (meetupSpotModel.isQueryEnabled()) {
            searchDisplayer.enableMeetupSearchView();
            retrieveUserCurrentLocation();
            if(isBottomSheetCollapsedByDefault){
                searchDisplayer.collapseBottomSheet();
                searchDisplayer.collapseChevron();
            }else{
               searchDisplayer.expandBottomSheet();
            }
        } else {
            // Without queries, the search view and sheet are hidden. The container is also hidden,
            // but only when no spot is selected, so a chosen spot keeps it on screen.
            searchDisplayer.disableMeetupSearchView();
            searchDisplayer.hideBottomSheet();
            if (StringUtils.isEmpty(meetupSpotModel.getSelectedSpotID())) {
                displayer.hideBottomSheetContainer();
            }
        }

        // The flag is cleared before the rerun so that the next start does not repeat it unless
        // stop sets it again.
        if (resumeSpotsAtLocation) {
            resumeSpotsAtLocation = false;
            getSpotsAtLocation();
        }
    }

    private void refreshUI() {
        // Does nothing before start. After start the toolbar tracks autocomplete visibility, and
        // the query text is pushed only when the model has a query, so an empty model leaves the
        // field's text unchanged.
        if (searchDisplayer != null) {
            if (meetupSpotModel.isAutoCompleteVisible()) {
                searchDisplayer.setToolbarToSearchViewState();
            } else {
                searchDisplayer.setToolbarToMapViewState();
            }
            if (meetupSpotModel.hasSearchQuery()) {
                searchDisplayer.setQueryText(meetupSpotModel.getQuery());
            }
        }
    }

    @Override
    public void onSearchStateChanged(int state) {
        if (searchDisplayer == null) return;
        // Only SHOULD_REDO_SEARCH is handled; every other state is ignored here.
        switch (state) {
            case MeetupSpotModel.SearchState.SHOULD_REDO_SEARCH:
                meetupSpotModel.clearMeetups();
                // search sets the state back to SEARCH_COMPLETED, so the redo request is consumed
                // and not acted on twice.
                search();
                // Report event we hit search.
                eventReporter.reportRedoSearchHereButtonClicked();
                break;
        }
    }

    @Override
    public void onLocationPermissionChanged(boolean locationPermission) {
        // A grant re-enters getSpotsAtLocation, which now takes the high-accuracy or settings
        // branch instead of prompting again.
        if (locationPermission) {
            getSpotsAtLocation();
        }
    }

    @Override
    public void onNetworkDone() {
        // Both the dialog and the spinners are guarded, so this works even before start.
        isNetworkBusy = false;
        if (genericDialogDisplayer != null) {
            genericDialogDisplayer.dismissProgressDialog();
        }
        if (searchDisplayer != null) {
            searchDisplayer.hideProgressSpinners();
        }
    }

    @Override
    public void onShowRecentSearchSpot(List<MeetupSpot> spots, List<String> elementHeaders) {
        // Only stops the spinners; the spots and headers themselves are not used by this
        // presenter.
        if (searchDisplayer != null) {
            searchDisplayer.hideProgressSpinners();
        }
    }

    @Override
    public void onSearchLocationAndRadiusUpdated() {
        // A search runs only when the model has a query and its doQueryAndSearch flag is set.
        // doSearch resets that flag, so one flag yields one search.
        if (!meetupSpotModel.hasSearchQuery()) {
            return;
        }
        if (!meetupSpotModel.doQueryAndSearch()) {
            return;
        }

        search();
    }

    @Override
    public void onShowNearbyAndCmsSpots(List<MeetupSpot> spots, boolean isCmsSpotVisible) {
        if (searchDisplayer != null) {
            searchDisplayer.showNearbySpots(spots);
            // The sheet expands only when there are spots and a CMS spot is visible. For example,
            // 3 spots with isCmsSpotVisible false shows the list but leaves the sheet as it is.
            if (spots.size() > 0 && isCmsSpotVisible) {
                searchDisplayer.expandBottomSheet();
            }
        }
    }

    @Override
    public void onNearbySpotsSearchInProgress() {
        if (searchDisplayer != null) {
            searchDisplayer.showLoadingProgressBarOnBottomSheet();
        }
    }

    @Override
    public void onShowSearchResult(List<MeetupSpot> spotList) {
        // No null guard, so this needs start to have set the displayer.
        searchDisplayer.showSearchResults(spotList);
    }

    @Override
    public void onNoNetworkConnectivityOnBottomSheet() {
        searchDisplayer.hideProgressSpinners();
        searchDisplayer.showNoNetworkErrorOnBottomSheet();
    }

    @Override
    public void onShowErrorOnBottomSheet(Throwable error) {
        searchDisplayer.hideProgressSpinners();
        // Retrofit errors get a message extracted with the generic network text as fallback; any
        // other throwable shows the generic text directly.
        if (error instanceof RetrofitException) {
            RetrofitException retrofitError = (RetrofitException) error;
            String friendlyMsg = ErrorHelper.getErrorMessage(retrofitError, resourceProvider.getString(R.string.network_generic_error_message));
            searchDisplayer.showErrorOnBottomSheet(friendlyMsg);

            // If a message can be extracted it should popup a dialog
            if (ErrorHelper.getOUExceptionContext(ErrorHelper.getOUException(retrofitError)) != null) {
                // Shown in addition to the bottom-sheet message.
                genericDialogDisplayer.showRetrofitError(retrofitError, navigator.getAnalyticsIdentifier());
            }
        } else {
            searchDisplayer.showErrorOnBottomSheet(resourceProvider.getString(R.string.network_generic_error_message));
        }
    }

    @Override
    public void onShowErrorDialog(Throwable error) {
        // Not guarded, unlike the dialog calls below, so this also needs start to have run.
        searchDisplayer.hideProgressSpinners();
        if (genericDialogDisplayer != null) {
            genericDialogDisplayer.dismissProgressDialog();
            if (error instanceof RetrofitException) {
                RetrofitException retrofitError = (RetrofitException) error;
                // NETWORK-kind failures fall back to the network error text; every other kind
                // falls back to the generic network text.
                if (retrofitError.getKind() == RetrofitException.Kind.NETWORK) {
                    genericDialogDisplayer.showRetrofitError(retrofitError, navigator.getAnalyticsIdentifier(), R.string.network_error_message);
                } else {
                    genericDialogDisplayer.showRetrofitError(retrofitError, navigator.getAnalyticsIdentifier(),
                            R.string.network_generic_error_message);
                }
            } else {
                // Non-Retrofit errors get a fixed title and apology text.
                genericDialogDisplayer.showAppStyleError(R.string.generic_error_title, R.string.generic_error_sorry_something_went_wrong);
            }
        }
    }

    @Override
    public void clearQuery() {
        // Marks the search finished, empties the shown query and drops the current meetups, in
        // that order.
        meetupSpotModel.setSearchState(MeetupSpotModel.SearchState.SEARCH_COMPLETED);
        meetupSpotModel.updateQueryDisplay("");
        meetupSpotModel.clearMeetups();
    }

    @Override
    public void setLocationPermissionsStateToNotChecked() {
        meetupSpotModel.setLocationPermissionsStateToNotChecked(true);
    }

    @Override
    public void stop() {
        // After this, model callbacks stop reaching this presenter. Both location lookups are
        // cancelled and provider updates stop; an unfinished long lookup is rerun on start.
        meetupSpotModel.removeObserver(this);
        // Reset so that the next start's refreshUI shows the map toolbar state.
        meetupSpotModel.setIsAutoCompleteVisible(false);
        RxUtil.unsubscribeSubscription(currentLocationSubscription);
        // Must be read before the unsubscribe on the next line, which would make isUnsubscribed
        // true and lose the running state.
        resumeSpotsAtLocation = spotsAtLocationSubscription != null && !spotsAtLocationSubscription.isUnsubscribed();
        RxUtil.unsubscribeSubscription(spotsAtLocationSubscription);
        locationProvider.stopUpdates();
    }

    public void search() {
        // Setting SEARCH_COMPLETED first keeps a redo request from being seen as still pending
        // while the new search runs.
        meetupSpotModel.setSearchState(MeetupSpotModel.SearchState.SEARCH_COMPLETED);
        doSearch();
    }

    private void doSearch() {
        // Clears the doQueryAndSearch flag and old meetups, then searches with the model's current
        // latitude, longitude, radius in meters and query.
        meetupSpotModel.resetDoQueryAndSearch();
        meetupSpotModel.clearMeetups();
        meetupSpotModel.observeSearchWithCommunityMeetupSpots(meetupSpotModel.getLatitude(),
                meetupSpotModel.getLongitude(), meetupSpotModel.getSearchRadiusInMeters(),
                meetupSpotModel.getQuery());

    }

    @Override
    public void doSelect(MeetupSpot spot) {
        // A null spot clears the selection by storing an empty id.
        if (spot != null) {
            meetupSpotModel.setSelectedSpotID(spot.getId());
        } else {
            meetupSpotModel.setSelectedSpotID("");
        }
    }

    @Override
    public void onBottomSheetStateChanged(boolean isCollapsed) {
        // Pushes the state straight to the displayer; there is no null guard.
        if(isCollapsed)
            searchDisplayer.collapseBottomSheet();
        else
            searchDisplayer.expandBottomSheet();
    }

    @Override
    public void selectRecentSpot(MeetupSpot meetupSpot, String header) {
        isNetworkBusy = true;

        // The header is matched against two resource strings to choose the event; any other header
        // sends no event.
        if (StringUtils.equals(header, resourceProvider.getString(R.string.meetup_spot_item_recent_header))) {
            eventReporter.reportRecentItemSpotSelected(meetupSpot);
        } else if (StringUtils.equals(header, resourceProvider.getString(R.string.community_meetup_spot_item_header))) {
            eventReporter.reportRecommendedMeetupSpotsItemSelected(meetupSpot);
        }

        meetupSpotModel.addMeetupSpot(meetupSpot);
        // The query display is updated only when the spot has a place with a name; the name and
        // formatted address go through the format string.
        if (meetupSpot != null && meetupSpot.getPlace() != null && meetupSpot.getPlace().getName() != null) {
            meetupSpotModel.updateQueryDisplay(resourceProvider.getString(R.string.meetup_query_name_address_format,
                    meetupSpot.getPlace().getName(), meetupSpot.getPlace().getFormattedAddress()));
        }
        // After the selection is stored, the spot is flagged as recent, autocomplete is closed and
        // the map centers on it.
        doSelect(meetupSpot);
        meetupSpotModel.setRecentSpotSelected(true);
        meetupSpotModel.setIsAutoCompleteVisible(false);
        meetupSpotModel.centerOnSelectedSpot();
    }

    @Override
    public void selectSpotFromBottomSheet(MeetupSpot meetupSpot) {
        // Marked as not recent, unlike selectRecentSpot, before the model selects it.
        eventReporter.reportSelectSpotFromBottomSheet(meetupSpot);
        meetupSpotModel.setRecentSpotSelected(false);
        meetupSpotModel.setSelectedSpotIDFromBottomSheet(meetupSpot);
    }

    @Override
    public void getSpotsAtLocation() {
        isNetworkBusy = true;
        // Set before the lookup so the model treats the result like a picked spot.
        meetupSpotModel.setRecentSpotSelected(true);
        meetupSpotModel.setSearchState(MeetupSpotModel.SearchState.SEARCH_COMPLETED);

        eventReporter.reportGetSpotsAtMyLocationSelected();

        // A lookup runs only in high-accuracy mode. Otherwise, with permission granted, the
        // location settings dialog opens; without it, fine-location permission is requested, and
        // onLocationPermissionChanged(true) later re-enters here.
        if (meetupSpotModel.hasHighAccuracyLocationModeEnabled()) {
            // The old selection is cleared so the spots found at the new location replace it.
            meetupSpotModel.setSelectedSpotID(null);
            // The long timed fix is taken on the io scheduler. Each location is handled on the
            // main thread, geocoded on io, and the address is delivered back on the main thread.
            spotsAtLocationSubscription = locationProvider
                    .createTimedLocationLongDuration()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<Location, Observable<Address>>() {
                        @Override
                        public Observable<Address> call(Location location) {
                            // Runs on the main thread because of the observeOn before flatMap, so
                            // the displayer can be touched here.
                            meetupSpotModel.setUserCurrentLocation(location);
                            searchDisplayer.setUserCurrentLocation(location);
                            return geocoderLocationProvider.retrieveAddress(location)
                                    .subscribeOn(Schedulers.io());
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Address>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure from either the location or the geocoder step is logged as
                            // non-fatal and shown as a dialog.
                            LogHelper.eReportNonFatal(getClass(), e);
                            onShowErrorDialog(e);
                        }

                        @Override
                        public void onNext(Address address) {
                            meetupSpotModel.updateQueryDisplay(convertAddressToString(address));
                            // With a null address the query display becomes empty and the model's
                            // own coordinates are used; otherwise the geocoded coordinates are
                            // used.
                            double lat = address == null ? meetupSpotModel.getLatitude() : address.getLatitude();
                            double lng = address == null ? meetupSpotModel.getLongitude() : address.getLongitude();
                            // Passes the query that updateQueryDisplay has just set.
                            meetupSpotModel.getSpotsAtCurrentLocation(lat, lng, meetupSpotModel.getQuery());
                        }
                    });
        } else {
            if (meetupSpotModel.hasLocationPermission()) {
                mapDialogDisplayer.showLocationSettingsDialog(106);
            } else {
                permissionController
                        .promptRequestPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }
    }

    private String convertAddressToString(Address address) {
        // A null address gives an empty string, which getSpotsAtLocation shows as the query.
        if (address == null) {
            return "";
        }
        String fullAddress = "";
        // Non-empty lines are chained through city_state_format. For lines "A", "" and "B", the
        // result is format("A", "B"). An Address with no lines reports -1 as its max index, so the
        // loop is skipped.
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            String curString = address.getAddressLine(i);
            if (StringUtils.isNotEmpty(curString)) {
                if (StringUtils.isEmpty(fullAddress)) {
                    fullAddress = curString;
                } else {
                    fullAddress = resourceProvider.getString(R.string.city_state_format, fullAddress, curString);
                }
            }
        }

        // When no line had text, falls back to locality and country code joined by a comma.
        if (StringUtils.isEmpty(fullAddress)) {
            fullAddress = address.getLocality() + ", " + address.getCountryCode();
        }

        return fullAddress;
    }

    @Override
    public void loadAutoComplete() {
        // Ignored before start.
        if (searchDisplayer == null) {
            return;
        }
        // Acts only when autocomplete goes from hidden to visible: it reports the event, shows
        // autocomplete and loads recent spots when no query exists.
        if(!meetupSpotModel.isAutoCompleteVisible()) {
            eventReporter.reportShowMeetupLocationSearchView();
            meetupSpotModel.setIsAutoCompleteVisible(true);
            if (!meetupSpotModel.hasSearchQuery()) {
                getRecentSpots();
            }
        }
    }

    @Override
    public void onCurrentQueryClicked(String currentQuery) {
        // Only records analytics; the query text is not used.
        eventReporter.reportMirroredQueryClick();
    }

    /**
     * Observer callbacks below are required by the model interface and are left as no-ops here.
     */
    @Override
    public void onMeetupSpotsChanged(List<MeetupSpot> spots) {
    }

    @Override
    public void onSelectedPOIIDChanged(String previousSelectedPOIId, String newlySelectedPOIId) {
    }

    @Override
    public void onSelectedSpotIDChanged(String previousSelectedSpotID, String currentSelectedSpotID,
            boolean recentlySelected) {
    }

    @Override
    public void retrieveUserCurrentLocation() {
        // Only runs with fine-location permission. The previous short lookup is cancelled first,
        // so at most one runs at a time, and its fixes are delivered on the main thread.
        if (permissionController.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            RxUtil.unsubscribeSubscription(currentLocationSubscription);
            currentLocationSubscriber = new CurrentLocationSubscriber();
            currentLocationSubscription =
                    locationProvider.createTimedLocationShortDuration()
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(currentLocationSubscriber);
        }
    }

    @Override
    public void expandBottomSheet() {
        // Sheet and promo changes go through the model, which notifies the displayer side.
        meetupSpotModel.expandBottomSheet();
    }

    @Override
    public void collapseBottomSheet() {
        meetupSpotModel.collapseBottomSheet();
    }

    @Override
    public void hideCMSPromo() {
        meetupSpotModel.hideCMSPromo();
    }

    @Override
    public void launchWirelessSettings() {
        // Report we launch wireless settings
        eventFactory.onUIEvent("Meetups_UI_Event",
                navigator.getAnalyticsIdentifier(), "NetworkSettings",
                ElementType.Button, ActionType.Click);

        activityController.launchWirelessSettings();
    }

    //---------------------------------- Internal methods ----------------------------------------//

    private void getRecentSpots() {
        // Results come back through the observer callbacks, such as onShowRecentSearchSpot.
        meetupSpotModel.observeRecentSpotsWithCommunityMeetupSpots();
    }

    /**
     * Errors and completion from the short lookup are ignored; each fix is copied to the model and
     * then to the displayer.
     */
    private class CurrentLocationSubscriber extends Subscriber<Location> {

        public CurrentLocationSubscriber() {}

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(Location location) {
            meetupSpotModel.setUserCurrentLocation(location);
            searchDisplayer.setUserCurrentLocation(location);
        }
    }

    /**
     * Each method sends one meetup UI event with a fixed element name, the stored meetup id, two
     * nulls and -1; the MeetupSpot arguments are not included in the events.
     */
    private static class EventReporter {

        private final Navigator navigator;
        private final EventFactory eventFactory;
        private final String meetupId;

        /**
         * Holds the navigator so that each event reads the current analytics identifier at send
         * time.
         */
        EventReporter(Navigator navigator, EventFactory eventFactory, String meetupId) {
            this.navigator = navigator;
            this.eventFactory = eventFactory;
            this.meetupId = meetupId;
        }

        void reportRedoSearchHereButtonClicked() {
            eventFactory.onMeetupUIEvent(navigator.getAnalyticsIdentifier(), "RedoSearchHere",
                    ElementType.Button, ActionType.Click, meetupId, null,
                    null, -1);
        }

        void reportShowMeetupLocationSearchView() {
            eventFactory.onMeetupUIEvent(navigator.getAnalyticsIdentifier(), "LocationSearchView",
                    ElementType.List, ActionType.Show, meetupId, null,
                    null, -1);
        }

        void reportGetSpotsAtMyLocationSelected() {
            eventFactory.onMeetupUIEvent(navigator.getAnalyticsIdentifier(), "UseCurrentLocation",
                    ElementType.ListItem, ActionType.Click, meetupId, null,
                    null, -1);
        }

        void reportRecommendedMeetupSpotsItemSelected(MeetupSpot meetupSpot) {
            eventFactory.onMeetupUIEvent(navigator.getAnalyticsIdentifier(),
                    "RecommendedMeetupSpot", ElementType.ListItem, ActionType.Click, meetupId,
                    null, null, -1);
        }

        void reportMirroredQueryClick() {
            eventFactory.onMeetupUIEvent(navigator.getAnalyticsIdentifier(), "MirroredQueryText",
                    ElementType.ListItem, ActionType.Click, meetupId, null,
                    null, -1);
        }

        void reportRecentItemSpotSelected(MeetupSpot meetupSpot) {
            eventFactory.onMeetupUIEvent(navigator.getAnalyticsIdentifier(), "RecentLocations",
                    ElementType.ListItem, ActionType.Click, meetupId, null,
                    null, -1);
        }

        void reportSelectSpotFromBottomSheet(MeetupSpot meetupSpot) {
            eventFactory.onMeetupUIEvent(navigator.getAnalyticsIdentifier(), "FloatingTable",
                    ElementType.ListItem, ActionType.Click, meetupId, null,
                    null, -1);
        }
    }
}
