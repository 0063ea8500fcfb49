/*
 * Presenter for a meetup spot search screen. It turns view actions (typed queries, spot picks,
 * bottom sheet toggles, "use my location") into calls on a shared MeetupSpotModel, and turns the
 * model's observer callbacks into updates on the SearchContract.Displayer. start() attaches the
 * displayer and registers as an observer. stop() unregisters, cancels the location pipelines, and
 * records whether a current-location lookup was still running so that the next start() reruns it.
 * RxJava pipelines get device fixes and reverse-geocode them, then deliver results on the Android
 * main thread. The isNetworkBusy flag is raised when a spot or location search starts and cleared
 * by onNetworkDone or an error; while it is set, mirrored-query clicks do not start a search.
 */
package com.tormero.android.meetup.spot.search;

import android.Manifest;
import android.location.Address;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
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
 * Plays two roles: the contract presenter that the view drives, and the model's search observer,
 * whose callbacks arrive here once start() has called addObserver.
 */
public class SearchPresenter implements MeetupSpotModel.MeetupModelSearchObserver, SearchContract.Presenter {

    /**
     * These fields are filled by component.inject in the constructor, so they are null until that
     * call returns.
     */
    @Inject MeetupSpotModel meetupSpotModel;
    @Inject ResourceProvider resourceProvider;
    @Inject Navigator navigator;
    @Inject LocationProvider locationProvider;
    @Inject EventFactory eventFactory;
    @Inject GeocoderLocationProvider geocoderLocationProvider;
    @Inject PermissionHelper permissionController;
    @Inject MapDialogDisplayer mapDialogDisplayer;
    @Inject ActivityController activityController;
    @Inject GateHelper gateHelper;
    @Inject GenericDialogDisplayer genericDialogDisplayer;

    /**
     * Assigned in start() and not cleared afterwards. Model callbacks that may fire before the
     * first start() check it for null before use.
     */
    private SearchContract.Displayer searchDisplayer;
    /**
     * Replaced on every retrieveUserCurrentLocation call, and the previous subscription is
     * unsubscribed first, so at most one short location request is live.
     */
    private CurrentLocationSubscriber currentLocationSubscriber;
    private Subscription currentLocationSubscription;
    /**
     * Handle on the long fix-then-geocode chain started by getSpotsAtLocation. stop() inspects it
     * to decide whether that work must be resumed.
     */
    private Subscription spotsAtLocationSubscription;
    /**
     * Set by stop() when the location chain was still live, and consumed once by the next start(),
     * which resets it before rerunning the search.
     */
    private boolean resumeSpotsAtLocation;
    /**
     * Also used negated as the expand flag for nearby-spot searches, so a minimized screen asks
     * the model not to expand the sheet.
     */
    private boolean minimizeNearbySpots;
    private EventReporter eventReporter;
    /**
     * True from the start of a spot or location search until onNetworkDone or an error handler
     * clears it. Only onCurrentQueryClicked reads it.
     */
    private boolean isNetworkBusy;
    /**
     * Fixed at construction. For example, with the gate off and minimizeMeetupSpots true, the
     * sheet still starts collapsed, because either condition is enough.
     */
    private boolean isBottomSheetCollapsedByDefault;

    /**
     * Injection must run first, because EventReporter and the bottom-sheet default both read
     * injected fields (navigator, eventFactory, meetupSpotModel, gateHelper).
     */
    public SearchPresenter(MeetupSpotComponent component, boolean minimizeMeetupSpots) {
        component.inject(this);
        this.minimizeNearbySpots = minimizeMeetupSpots;
        // The meetup id is captured once here, so events keep reporting the id the model had at
        // construction.
        eventReporter = new EventReporter(navigator, eventFactory, meetupSpotModel.getMeetupId());
        isNetworkBusy = false;
        isBottomSheetCollapsedByDefault = gateHelper.isMeetupSearchBottomSheetCollapsed() || minimizeMeetupSpots;
    }

    @Override
    public void start(SearchContract.Displayer searchDisplayer) {
        // The displayer is stored before registering as an observer, so callbacks triggered during
        // registration find a non-null view. refreshUI then rebuilds the toolbar from model state.
        this.searchDisplayer = searchDisplayer;
        meetupSpotModel.addObserver(this);
        refreshUI();
        // With querying enabled, the view gets the search field, a background location fix, and
        // the default sheet state. Without it, the query view and sheet are hidden.
        if (meetupSpotModel.isQueryEnabled()) {
            this.searchDisplayer.enableQueryView();
            // Does nothing unless fine location permission is already granted.
            retrieveUserCurrentLocation();
            if (isBottomSheetCollapsedByDefault) {
                this.searchDisplayer.collapseBottomSheet();
                this.searchDisplayer.collapseChevron();
            } else {
                this.searchDisplayer.expandBottomSheet();
            }
        } else {
            this.searchDisplayer.disableQueryView();
            this.searchDisplayer.hideBottomSheet();
            // The sheet container is kept when a spot is already selected, so that spot stays
            // visible. It is hidden only when no id is stored.
            if (StringUtils.isEmpty(meetupSpotModel.getSelectedSpotID())) {
                searchDisplayer.hideBottomSheetContainer();
            }
        }

        // Reruns a "spots at my location" search that stop() interrupted. The flag is cleared
        // first so it runs only once.
        if (resumeSpotsAtLocation) {
            resumeSpotsAtLocation = false;
            getSpotsAtLocation();
        }
    }

    /**
     * The presenter keeps no view state of its own, so the toolbar mode, autocomplete visibility
     * and query text are all taken from the model. Query text and the clear button are restored
     * only when the model holds a query.
     */
    private void refreshUI() {
        if (searchDisplayer != null) {
            if (meetupSpotModel.isAutoCompleteVisible()) {
                searchDisplayer.setToolbarToSearchViewState();
                searchDisplayer.showAutoComplete();
            } else {
                searchDisplayer.setToolbarToMapViewState();
                searchDisplayer.hideAutoComplete();
                searchDisplayer.exitQueryTextFocus();
            }
            if (meetupSpotModel.hasSearchQuery()) {
                searchDisplayer.setQueryText(meetupSpotModel.getQuery());
                refreshClearQueryButton(meetupSpotModel.getQuery());
            }
        }
    }

    /**
     * Only state 2 causes work. Meetups are cleared before search() so stale results don't stay on
     * the map while the new request runs.
     */
    @Override
    public void onSearchStateChanged(int state) {
        if (searchDisplayer != null) {
            // 2: the user asked to search the visible map area
            if (state == 2) {
                meetupSpotModel.clearMeetups();
                search();
                eventReporter.reportRedoSearchHereButtonClicked();
            }
        }
    }

    @Override
    public void onLongPressLatLongChanged(LatLng latLng) {
        // A null point is ignored. The search-bar spinner is shown before geocoding, and the error
        // path hides it again through onShowErrorDialog.
        if (latLng != null) {
            searchDisplayer.showLoadingProgressOnSearchBar();
            geocoderLocationProvider.retrieveAddress(latLng)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Address>() {
                        @Override
                        public void onCompleted() {
                            //nothing to do
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogHelper.eReportNonFatal(SearchPresenter.class,e);
                            searchDisplayer.hideProgressSpinners();
                            onShowErrorDialog(e);
                        }

                        @Override
                        public void onNext(Address address) {
                            // The search is centred on the geocoded address's coordinates, not the
                            // pressed point, and the address text becomes the displayed query.
                            meetupSpotModel.observeSearch(address.getLatitude(), address.getLongitude(),
                                convertAddressToString(address));
                        }
                    });
        }
    }

    @Override
    public void onSearchQueryChanged(String query) {
        if (searchDisplayer != null) {
            searchDisplayer.setQueryText(query);
            refreshClearQueryButton(query);
        }
    }

    @Override
    public void onAutoCompleteStateChanged(boolean isShown) {
        // Showing autocomplete collapses the sheet and hides the watermark. Hiding it restores
        // them.
        if (searchDisplayer != null) {
            if (isShown) {
                searchDisplayer.setToolbarToSearchViewState();
                searchDisplayer.collapseBottomSheet();
                searchDisplayer.showAutoComplete();
                searchDisplayer.hideGoogleWatermark();
            } else {
                searchDisplayer.exitQueryTextFocus();
                // The promo flag is read here, before it is reset two lines below, so
                // exitAutoCompleteState sees whether the promo was showing at the moment
                // autocomplete closed.
                searchDisplayer.exitAutoCompleteState(!meetupSpotModel.isCmsPromoIsShowing());
                searchDisplayer.showGoogleWatermark();
                meetupSpotModel.setCmsPromoIsShowing(false);
            }
        }
    }

    @Override
    public void onLocationPermissionChanged(boolean isGranted) {
        // A grant reruns the current-location search that prompted for the permission. A denial
        // leaves the screen unchanged.
        if (isGranted) {
            getSpotsAtLocation();
        }
    }

    @Override
    public void onNetworkDone() {
        // Clearing the busy flag lets onCurrentQueryClicked start searches again. Dialog and
        // spinners are dismissed in either case.
        isNetworkBusy = false;
        if (genericDialogDisplayer != null) {
            genericDialogDisplayer.dismissProgressDialog();
        }
        if (searchDisplayer != null) {
            searchDisplayer.hideProgressSpinners();
        }
    }

    @Override
    public void onShowNoResultMessage() {
        if (searchDisplayer != null) {
            searchDisplayer.showNoResultsMessage();
        }
    }

    @Override
    public void onSelectedPOIIDChanged(String newPOIId, String oldPOIId) {
        // Not used
    }

    @Override
    public void onShowRecentSearchSpot(List<MeetupSpot> meetupSpots, List<String> subCategories) {
        // Spinners are hidden before the recent spots and their subcategory headers are shown.
        if (searchDisplayer != null) {
            searchDisplayer.hideProgressSpinners();
            searchDisplayer.showSpots(meetupSpots, subCategories);
        }
    }

    @Override
    public void onSearchLocationAndRadiusUpdated() {
        // Searches only when the model has a query and its doQueryAndSearch flag is set. doSearch
        // calls resetDoQueryAndSearch before issuing the search.
        if (meetupSpotModel.hasSearchQuery() && meetupSpotModel.doQueryAndSearch()) {
            search();
        }
    }

    @Override
    public void onShowNearbyAndCmsSpots(List<MeetupSpot> spots,  boolean shouldExpand) {
        if (searchDisplayer != null) {
            searchDisplayer.showNearbySpots(spots);
            // An empty list is still passed to the displayer, but the sheet is expanded only for a
            // non-empty list with shouldExpand true.
            if (spots.size() > 0 && shouldExpand) {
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
    public void onFullScreenSearchInProgress() {
        if (searchDisplayer != null) {
            searchDisplayer.clearSpotListOnFullScreenSearch();
            searchDisplayer.showLoadingProgressBarOnFullScreenSearch();
        }
    }

    @Override
    public void onShowSearchResult(List<MeetupSpot> spots) {
        searchDisplayer.showSearchResults(spots);
    }

    @Override
    public void onNoNetworkConnectivityOnBottomSheet() {
        searchDisplayer.hideProgressSpinners();
        searchDisplayer.showNoNetworkErrorOnBottomSheet();
    }

    @Override
    public void onShowErrorOnBottomSheet(Throwable e) {
        searchDisplayer.hideProgressSpinners();
        if (e instanceof RetrofitException) {
            RetrofitException retrofitException = (RetrofitException) e;
            String errorMessageString = ErrorHelper.getErrorMessage(
                    retrofitException, resourceProvider.getString(R.string.network_generic_error_message));
            searchDisplayer.showErrorOnBottomSheet(errorMessageString);

            if (ErrorHelper.getOUExceptionContext(ErrorHelper.getOUException(retrofitException))!= null) {
                genericDialogDisplayer.showRetrofitError(retrofitException, navigator.getAnalyticsIdentifier());
            }
        } else {
            searchDisplayer.showErrorOnBottomSheet(
                    resourceProvider.getString(R.string.network_generic_error_message));
        }
    }

    @Override
    public void onShowErrorDialog(Throwable e) {
        searchDisplayer.hideProgressSpinners();
        if (genericDialogDisplayer != null) {
            genericDialogDisplayer.dismissProgressDialog();
            if (e instanceof RetrofitException) {
                RetrofitException retrofitException = (RetrofitException) e;
                if (retrofitException.getKind() == RetrofitException.Kind.NETWORK) {
                    genericDialogDisplayer.showRetrofitError(retrofitException, navigator.getAnalyticsIdentifier(), R.string.network_error_message);
                } else {
                    genericDialogDisplayer.showRetrofitError(retrofitException, navigator.getAnalyticsIdentifier(), R.string.network_generic_error_message);
                }
            } else {
                genericDialogDisplayer.showAppStyleError(R.string.generic_error_title, R.string.generic_error_sorry_something_went_wrong);
            }
        }
    }

    @Override
    public void onNoNetworkConnectivityOnFullScreenSearch() {
        searchDisplayer.hideProgressSpinners();
        searchDisplayer.showNoNetworkErrorOnFullScreenSearch();
    }

    @Override
    public void onShowErrorOnFullScreenSearch(Throwable e) {
        searchDisplayer.hideProgressSpinners();
        if (e instanceof RetrofitException) {
            RetrofitException retrofitException = (RetrofitException) e;
            String errorMessageString = ErrorHelper.getErrorMessage(
                    retrofitException, resourceProvider.getString(R.string.network_generic_error_message));
            searchDisplayer.showErrorOnFullScreenSearch(errorMessageString);

            if (ErrorHelper.getOUExceptionContext(ErrorHelper.getOUException(retrofitException))!= null) {
                genericDialogDisplayer.showRetrofitError(retrofitException, navigator.getAnalyticsIdentifier());
            }
        } else {
            searchDisplayer.showErrorOnFullScreenSearch(
                    resourceProvider.getString(R.string.network_generic_error_message));
        }
    }

    @Override
    public void clearQuery() {
        meetupSpotModel.setSearchState(3);
        meetupSpotModel.updateQueryDisplay("");
        meetupSpotModel.clearMeetups();
    }

    @Override
    public void setLocationPermissionsStateToNotChecked() {
        meetupSpotModel.setLocationPermissionsStateToNotChecked(true);
    }

    @Override
    public void afterQueryTextChanged(String newQuery) {
        searchDisplayer.hideProgressSpinners();
        refreshClearQueryButton(newQuery); // update clear query button state
        if (searchDisplayer != null) {
            if (meetupSpotModel.isAutoCompleteVisible()) {
                searchDisplayer.clearAutoComplete();
                if (StringUtils.isBlank(newQuery)) {
                    //show default address
                    searchDisplayer.showLocationElement();
                    getRecentSpots();
                } else {
                    searchDisplayer.setQueryAutoCompleteResult(newQuery);
                }
            } else if (!meetupSpotModel.doNotShowMeetupSpots()) {
                meetupSpotModel.observeCommunityAndNearbyMeetupSpotsNearCurrentLocation(meetupSpotModel.getLatitude(),
                        meetupSpotModel.getLongitude(), !minimizeNearbySpots);
            }
        }
    }

    @Override
    public void stop() {
        meetupSpotModel.removeObserver(this);
        meetupSpotModel.setIsAutoCompleteVisible(false);
        searchDisplayer.hideAutoComplete();
        searchDisplayer.exitQueryTextFocus();
        // Cancels both pending fixes and stops the provider so no location updates arrive after
        // stop; an unfinished search around the user's location is rerun on start.
        RxUtil.unsubscribeSubscription(currentLocationSubscription);
        // This must be read before the unsubscribe on the next line. Unsubscribing makes
        // isUnsubscribed return true, so reading it afterwards would never schedule a resume.
        resumeSpotsAtLocation = spotsAtLocationSubscription != null && !spotsAtLocationSubscription.isUnsubscribed();
        RxUtil.unsubscribeSubscription(spotsAtLocationSubscription);
        locationProvider.stopUpdates();
    }

    /**
     * Used for "redo search here" and for location or radius updates. It drops query focus and
     * sets the search state before the shared doSearch steps.
     */
    public void search() {
        searchDisplayer.exitQueryTextFocus();
        meetupSpotModel.setSearchState(3);
        doSearch();
    }

    @Override
    public void doQuerySearch(String query) {
        eventReporter.reportSearchFromKeyboardEnter();
        doQuerySearchFromToolbar(query);
    }

    private void doSearch() {
        // The model's current centre, radius and query are read at call time. The doQueryAndSearch
        // flag is reset first, and meetups are cleared so the results replace rather than add to
        // the old ones.
        meetupSpotModel.resetDoQueryAndSearch();
        searchDisplayer.showLoadingProgressOnSearchBar();
        meetupSpotModel.clearMeetups();
        meetupSpotModel.observeSearchWithCommunityMeetupSpots(meetupSpotModel.getLatitude(),
                meetupSpotModel.getLongitude(), meetupSpotModel.getSearchRadiusInMeters(),
                meetupSpotModel.getQuery());
    }

    @Override
    public void doSelect(MeetupSpot spot) {
        if (spot != null) {
            meetupSpotModel.setSelectedSpotID(spot.getId());
        } else {
            meetupSpotModel.setSelectedSpotID("");
        }
    }

    @Override
    public void onBottomSheetStateChanged(boolean isExpanded) {
        if (isExpanded) {
            searchDisplayer.collapseBottomSheet();
        } else {
            searchDisplayer.expandBottomSheet();
        }
    }

    @Override
    public void selectRecentSpot(MeetupSpot spot, String subCategory) {
        isNetworkBusy = true;
        if (StringUtils.equals(subCategory,
                resourceProvider.getString(R.string.meetup_spot_item_recent_header))) {
            eventReporter.reportRecentItemSpotSelected(spot);
        } else if (StringUtils.equals(subCategory,
                resourceProvider.getString(R.string.community_meetup_spot_item_header))) {
            eventReporter.reportRecommendedMeetupSpotsItemSelected(spot);
        }
        meetupSpotModel.addMeetupSpot(spot);
        // The displayed query becomes "name, address" through the format resource only when the
        // spot, its place and the place name are all non-null. Otherwise the previous query text
        // stays.
        if (spot != null && spot.getPlace() != null && spot.getPlace().getName() != null) {
            meetupSpotModel.updateQueryDisplay(resourceProvider.getString(R.string.meetup_query_name_address_format,
                    spot.getPlace().getName(), spot.getPlace().getFormattedAddress()));
        }
        doSelect(spot);
        meetupSpotModel.setRecentSpotSelected(true);
        meetupSpotModel.setIsAutoCompleteVisible(false);
        // The selection is set and autocomplete is closed before the model centres on the spot.
        meetupSpotModel.centerOnSelectedSpot();
    }

    @Override
    public void selectSpotFromBottomSheet(MeetupSpot spot) {
        eventReporter.reportSelectSpotFromBottomSheet(spot);
        // Clearing the recent-spot flag marks this selection as coming from the sheet, unlike
        // selectRecentSpot and getSpotsAtLocation, which set it.
        meetupSpotModel.setRecentSpotSelected(false);
        meetupSpotModel.setSelectedSpotIDFromBottomSheet(spot);
    }

    @Override
    public void getSpotsAtLocation() {
        isNetworkBusy = true;
        meetupSpotModel.setRecentSpotSelected(true);
        meetupSpotModel.setSearchState(3);
        eventReporter.reportGetSpotsAtMyLocationSelected();
        if (meetupSpotModel.hasHighAccuracyLocationModeEnabled()) {
            searchDisplayer.showLoadingProgressOnSearchBar();
            // The previous selection is cleared before the fix arrives, so no old spot stays
            // highlighted during the lookup.
            meetupSpotModel.setSelectedSpotID(null);
            // The fix is requested on the io scheduler and switched to the main thread before
            // flatMap, so model and view updates in call() run there. Geocoding goes back to io,
            // and the address is observed on main.
            spotsAtLocationSubscription = locationProvider.createTimedLocationLongDuration()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<Location, Observable<Address>>() {
                        @Override
                        public Observable<Address> call(Location location) {
                            meetupSpotModel.setUserCurrentLocation(location);
                            searchDisplayer.setUserCurrentLocation(location);
                            return geocoderLocationProvider.retrieveAddress(location).subscribeOn(Schedulers.io());
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Address>() {
                        @Override
                        public void onCompleted() {
                            //nothing to do
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogHelper.eReportNonFatal(getClass(),e);
                            isNetworkBusy = false;
                            SearchPresenter.this.onShowErrorDialog(e);
                        }

                        @Override
                        public void onNext(Address address) {  //search around current location
                            meetupSpotModel.updateQueryDisplay(convertAddressToString(address));
                            // With a null address the model's current centre is kept, and
                            // convertAddressToString has already set the displayed query to an
                            // empty string.
                            double latitude = address == null ? meetupSpotModel.getLatitude()
                                    : address.getLatitude();
                            double longitude = address == null ? meetupSpotModel.getLongitude
                                    () : address.getLongitude();

                            meetupSpotModel.getSpotsAtCurrentLocation(latitude, longitude,
                                    meetupSpotModel.getQuery());
                        }
                    });
        } else {
            isNetworkBusy = false;
            if (meetupSpotModel.hasLocationPermission()) {
                // 106: request code for enabling high accuracy location mode
                mapDialogDisplayer.showLocationSettingsDialog(106);
            } else {
                permissionController.promptRequestPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }
    }

    /**
     * Non-empty address lines are folded pairwise through city_state_format. For lines "12 Main
     * St" and "Springfield", the result is that format applied to the two lines. A third line is
     * formatted onto that result. With no usable lines, locality and country code are joined with
     * ", ".
     */
    private String convertAddressToString(Address address) {
        if (address == null) {
            return "";
        }
        String addressToDisplay = "";
        // getMaxAddressLineIndex is inclusive, hence the <= test. An index of -1 skips the loop
        // and leads to the locality fallback.
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            String line = address.getAddressLine(i);
            if (StringUtils.isNotEmpty(line)) {
                if (StringUtils.isEmpty(addressToDisplay)) {
                    addressToDisplay = line;
                } else {
                    addressToDisplay = resourceProvider.getString(R.string.city_state_format,
                            addressToDisplay, line);
                }
            }
        }
        if (StringUtils.isEmpty(addressToDisplay)) {
            addressToDisplay = address.getLocality() + ", " + address.getCountryCode();
        }
        return addressToDisplay;
    }

    /**
     * Each method sends one UI event with a fixed element name, element type and action, the
     * meetup id, two nulls and -1. The spot arguments are not part of the event data.
     */
    private static class EventReporter {
        private final Navigator navigator;
        private final EventFactory eventFactory;
        private final String meetupId;

        EventReporter(Navigator navigator, EventFactory eventFactory, String meetupId) {
            this.navigator = navigator;
            this.eventFactory = eventFactory;
            this.meetupId = meetupId;
        }

        void reportRedoSearchHereButtonClicked() {
            eventFactory.onMeetupUIEvent(
                    this.navigator.getAnalyticsIdentifier(), "RedoSearchHere", ElementType.Button,
                    ActionType.Click, this.meetupId, null, null, -1);
        }

        void reportShowMeetupLocationSearchView() {
            eventFactory.onMeetupUIEvent(
                    this.navigator.getAnalyticsIdentifier(), "LocationSearchView", ElementType.List,
                    ActionType.Show, this.meetupId, null, null, -1);
        }

        void reportGetSpotsAtMyLocationSelected() {
            eventFactory.onMeetupUIEvent(
                    this.navigator.getAnalyticsIdentifier(), "UseCurrentLocation", ElementType.ListItem,
                    ActionType.Click, this.meetupId, null, null, -1);
        }

        void reportRecommendedMeetupSpotsItemSelected(MeetupSpot spot) {
            eventFactory.onMeetupUIEvent(
                    this.navigator.getAnalyticsIdentifier(), "RecommendedMeetupSpot", ElementType.ListItem,
                    ActionType.Click, this.meetupId, null, null, -1);
        }

        void reportSearchFromKeyboardEnter() {
            eventFactory.onMeetupUIEvent(
                    this.navigator.getAnalyticsIdentifier(), "KeyboardReturn", ElementType.Button,
                    ActionType.Click, this.meetupId, null, null, -1);
        }

        void reportMirroredQueryClick() {
            eventFactory.onMeetupUIEvent(
                    this.navigator.getAnalyticsIdentifier(), "MirroredQueryText", ElementType.ListItem,
                    ActionType.Click, this.meetupId, null, null, -1);
        }

        void reportRecentItemSpotSelected(MeetupSpot spot) {
            eventFactory.onMeetupUIEvent(
                    this.navigator.getAnalyticsIdentifier(), "RecentLocations", ElementType.ListItem,
                    ActionType.Click, this.meetupId, null, null, -1);
        }

        void reportSelectSpotFromBottomSheet(MeetupSpot spot) {

            eventFactory.onMeetupUIEvent(
                    this.navigator.getAnalyticsIdentifier(),
                    "FloatingTable", ElementType.ListItem, ActionType.Click, this
                    .meetupId, null, null, -1);
        }
    }

    @Override
    public void loadAutoComplete() {
        if (searchDisplayer != null && !meetupSpotModel.isAutoCompleteVisible()) {
            eventReporter.reportShowMeetupLocationSearchView();
            meetupSpotModel.setIsAutoCompleteVisible(true);
            if (!meetupSpotModel.hasSearchQuery()) {
                searchDisplayer.showLocationElement();
                getRecentSpots();
            } else {
                // give meetupModel's "old" query if it has one
                searchDisplayer.setQueryAutoCompleteResult(meetupSpotModel.getQuery());
            }
        }
    }

    @Override
    public void onCurrentQueryClicked(String query) {
        eventReporter.reportMirroredQueryClick();
        if (!isNetworkBusy) {
            doQuerySearchFromToolbar(query);
        }
    }

    @Override
    public void retrieveUserCurrentLocation() {
        if (permissionController.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            RxUtil.unsubscribeSubscription(currentLocationSubscription);
            currentLocationSubscriber = new CurrentLocationSubscriber();
            currentLocationSubscription = locationProvider
                    .createTimedLocationShortDuration()
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(currentLocationSubscriber);
        }
    }

    @Override
    public void expandBottomSheet() {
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
        eventFactory.onUIEvent("Meetups_UI_Event", navigator.getAnalyticsIdentifier(),
                "NetworkSettings", ElementType.Button, ActionType.Click);
        activityController.launchWirelessSettings();
    }

    private void doQuerySearchFromToolbar(String query) {

        meetupSpotModel.setRecentSpotSelected(false);
        meetupSpotModel.updateQueryDisplay(query);
        searchDisplayer.exitQueryTextFocus();
        meetupSpotModel.setSearchState(3);
        meetupSpotModel.resetDoQueryAndSearch();
        searchDisplayer.showLoadingProgressOnSearchBar();
        meetupSpotModel.clearMeetups();
        meetupSpotModel.carryOutQuerySearchFromToolbar(meetupSpotModel.getLatitude(),
                meetupSpotModel.getLongitude(), meetupSpotModel.getSearchRadiusInMeters(),
                meetupSpotModel.getQuery());
    }

    /**
     * Each fix is pushed to both the model and the displayer on the main thread. Completion and
     * errors leave the screen unchanged.
     */
    private class CurrentLocationSubscriber extends Subscriber<Location> {

        @Override
        public void onCompleted() {
            // Nothing to do
        }

        @Override
        public void onError(Throwable e) {
            // Ignored; location permission is checked before subscribing
        }

        @Override
        public void onNext(Location location) {
            meetupSpotModel.setUserCurrentLocation(location);
            searchDisplayer.setUserCurrentLocation(location);
        }
    }

    /**
     * Shows the search-bar spinner, then asks the model for recent and community spots. The
     * results return through onShowRecentSpot.
     */
    private void getRecentSpots() {
        searchDisplayer.showLoadingProgressOnSearchBar();
        meetupSpotModel.observeRecentSpotsWithCommunityMeetupSpots();
    }

    @Override
    public void onMeetupSpotsChanged(List<MeetupSpot> meetupSpots) {
        // Not used
    }

    /**
     * Show or hide the clear query button in the toolbar based off of current model state, and the query's emptiness
     */
    private void refreshClearQueryButton(String query) {
        if (searchDisplayer != null) {
            // For example, "" hides the button, and any text hides it too while querying is
            // disabled. Only non-empty text with querying enabled shows it.
            if (meetupSpotModel.isQueryEnabled() && StringUtils.isNotEmpty(query)) {
                searchDisplayer.showClearQueryButton();
            } else {
                searchDisplayer.hideClearQueryButton();
            }
        }
    }

    @Override
    public void onSelectedSpotIDChanged(String newSpotId, String oldSpotId, boolean doCenterOnSpot) {

    }
}
