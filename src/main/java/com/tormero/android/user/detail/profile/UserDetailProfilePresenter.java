/*
 * Drives the user-profile screen. An inner observer listens to the shared UserDetailModel and
 * turns each state change into show and hide calls on the Displayer. User taps are turned into
 * analytics events plus navigation through ActivityController. start must run before any observer
 * callback can reach the displayer, because it both stores the displayer and registers the
 * observer; stop unregisters the observer and stops network listening. Follow state lives in a
 * local flag that the tap handlers set optimistically and model callbacks overwrite, and opening
 * hours are split into the first three shown and the rest held back for expansion.
 */
package com.tormero.android.user.detail.profile;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.ConnectionBanner;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.RatingsAttribute;
import com.tormero.android.dto.StoreHours;
import com.tormero.android.dto.TransactionStats;
import com.tormero.android.dto.UserBadge;
import com.tormero.android.dto.UserProfileReviews;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.meetup.data.MeetupSpot;
import com.tormero.android.meetup.data.Place;
import com.tormero.android.meetup.data.SimpleLocation;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.NetworkState;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.user.detail.UserDetailComponent;
import com.tormero.android.user.detail.UserDetailModel;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.MeetupUtil;
import com.tormero.android.utils.NetworkConnectivityHelper;
import com.tormero.android.utils.NetworkConnectivityListener;
import com.tormero.android.utils.OuSessionVariables;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.SharedUserPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class UserDetailProfilePresenter implements
        UserDetailProfileContract.Presenter, NetworkConnectivityListener {

    /**
     * Base address of the static map image built in refreshDealerOrStoreInformation; the parameter
     * names below are appended to it as query keys.
     */
    private static final String GOOGLE_MAP_STATIC_API_URL = "https://maps.googleapis.com/maps/api/staticmap";

    private static final String GOOGLE_MAP_QUERY_PARAM_CENTER = "center";
    private static final String GOOGLE_MAP_QUERY_PARAM_ZOOM = "zoom";
    private static final String GOOGLE_MAP_QUERY_PARAM_SIZE = "size";
    private static final String GOOGLE_MAP_QUERY_PARAM_MARKERS = "markers";
    private static final String GOOGLE_MAP_QUERY_PARAM_KEY = "key";


    /**
     * The %d is filled with model.getUserId(), so user 42 gives /user/42/relationships, and the
     * type and page_cursor keys below are then appended as query parameters.
     */
    private static final String CONNECTION_MANAGEMENT_URL = "/user/%d/relationships";
    private static final String CONNECTION_MANAGEMENT_QUERY_PARAM_TYPE = "type";
    private static final String CONNECTION_MANAGEMENT_QUERY_PARAM_PAGE_CURSOR = "page_cursor";
    private static final String CONNECTION_MANAGEMENT_QUERY_PARAM_FOLLOWERS_TYPE = "followers";
    private static final String CONNECTION_MANAGEMENT_QUERY_PARAM_FOLLOWINGS_TYPE = "followings";

    /**
     * All injected fields are set by component.inject in the constructor, so none of them may be
     * used before that call.
     */
    @Inject
    Navigator navigator;
    @Inject
    UserDetailModel model;
    @Inject
    SharedUserPrefs sharedUserPrefs;
    @Inject
    GenericDialogDisplayer genericDialogDisplayer;
    @Inject
    GateHelper gateHelper;
    @Inject
    ActivityController activityController;
    @Inject
    NetworkConnectivityHelper networkConnectivityHelper;
    @Inject
    UserUtilProvider userUtilProvider;
    @Inject
    ResourceProvider resourceProvider;
    @Inject
    EventFactory eventFactory;
    @Inject
    EventRouter eventRouter;

    /**
     * Assigned only in start; observer callbacks dereference it, so they must not arrive before
     * start.
     */
    private UserDetailProfileContract.Displayer displayer;
    /**
     * Created once so that the same instance is passed to addObserver in start and removeObserver
     * in stop.
     */
    private UserDetailModel.UserDetailObserver observer;
    /**
     * Toggled only by expandOrCollapseStoreHours; a later populateData does not reset it.
     */
    private boolean isStoreHoursExpanded = false;
    /**
     * Local view of whether the viewer follows this user: set optimistically by followUser and
     * unfollowUser, overwritten from model.isFollowing in refreshUserRelationStatus and
     * onUserRelationStateChanged, and read by refreshUserRelationshipState.
     */
    private boolean follow;
    private ActionMenuItemCallback callback;
    /**
     * Opening hours from the fourth entry onward; the same list instance is cleared and refilled
     * on each dealer-info refresh and handed to the displayer on expand.
     */
    private List<StoreHours> expandedStoreHours;

    public UserDetailProfilePresenter(UserDetailComponent component, ActionMenuItemCallback callback) {
        this.callback = callback;
        // Injection runs before the observer is built so every injected field is ready; the
        // observer is only created here and registered later in start.
        component.inject(this);
        this.expandedStoreHours = new ArrayList<>();
        this.observer = new UserDetailObserverImpl();
    }

    @Override
    public void start(UserDetailProfileContract.Displayer displayer) {
        // The displayer is stored before the observer is registered because every callback that
        // does work calls the displayer.
        this.displayer = displayer;
        model.addObserver(this.observer);

        // The relation is refreshed here only when the GraphQL flag is off and a profile is
        // already loaded; otherwise follow keeps its current value until a callback sets it.
        if (model != null && !OuSessionVariables.enableGraphQLOnUserProfile()
                && model.getUserProfile() != null) {
            refreshUserRelationStatus();
        }
    }

    @Override
    public void refreshUserRelationStatus() {
        // follow is read straight after the check is requested; onUserRelationStateChanged rereads
        // model.isFollowing when the model reports a relation change.
        model.checkUserRelation();
        follow = model.isFollowing();
        refreshUserRelationshipState();
    }

    @Override
    public void stop() {
        model.removeObserver(this.observer);
        // Network listening is stopped unconditionally, including when onNoNetworkConnectivity
        // never started it.
        networkConnectivityHelper.stopListeningToNetworkState(this);
    }

    @Override
    public void expandOrCollapseStoreHours() {
        // First call expands with the hours beyond the third, the next collapses, and so on
        // alternately.
        if (!isStoreHoursExpanded) {
            displayer.expandStoreHoursList(expandedStoreHours);
            isStoreHoursExpanded = true;
        } else {
            displayer.collapseStoreHoursList();
            isStoreHoursExpanded = false;
        }
    }

    @Override
    public void launchExternalMap() {
        // The click is logged before the map opens; the profile's public location is read without
        // a null check here, while refreshDealerOrStoreInformation only shows the map section when
        // that location exists.
        ClientUIEventData clientUIEventData = new ClientUIEventData.Builder()
                .setElementName("StoreMap")
                .setElementType(ElementType.View)
                .setActionType(ActionType.Click)
                .setScreenName(navigator.getAnalyticsIdentifier())
                .build();

        eventRouter.onEvent(clientUIEventData);

        activityController
            .launchExternalMap(
                    model.getUserProfile().getPublicLocation().getFormattedAddress(),
                    model.getUserProfile().getPublicLocation().getLatitude(),
                    model.getUserProfile().getPublicLocation().getLongitude());


    }


    @Override
    public void launchInternalMap() {
        // TRACK: View Map
        eventFactory.onUIEvent("Autos_UI_Event",
                navigator.getAnalyticsIdentifier(),
                "StoreMap", ElementType.View, ActionType.Click);

        // One SimpleLocation supplies both the Place and the meetup id, so the spot and the
        // coordinates passed to viewMeetup always match.
        SimpleLocation location = new SimpleLocation(
                model.getUserProfile().getPublicLocation().getLatitude(),
                model.getUserProfile().getPublicLocation().getLongitude());

        Place place = new Place(
                model.getUserProfile().getPublicLocation().getFormattedAddress(),
                model.getUserProfile().getPublicLocation().getName(),
                location);

        // The meetup spot id is derived only from the latitude and longitude, so equal coordinates
        // give equal ids.
        String meetupId = new MeetupUtil().buildMeetupSpotIdByLatLon(
                location.getLat(), location.getLon());
        MeetupSpot value = new MeetupSpot(place, meetupId);

        activityController.viewMeetup(value,
                location.getLat(), location.getLon(), true, navigator.getAnalyticsIdentifier());
    }

    @Override
    public void launchWirelessSettings() {
        ClientUIEventData clientUIEventData = new ClientUIEventData.Builder()
                .setElementName("ProfileNetworkSettings")
                .setElementType(ElementType.Button)
                .setActionType(ActionType.Click)
                .setScreenName(navigator.getAnalyticsIdentifier()).build();

        eventRouter.onEvent(clientUIEventData);

        activityController.launchWirelessSettings();
    }

    @Override
    public void logRatingAttributeClickEvent(String attribute) {
        // The attribute text itself is the element name, so each rating attribute is logged as a
        // distinct element.
        ClientUIEventData clientUIEventData = new ClientUIEventData.Builder()
                .setElementName(attribute)
                .setElementType(ElementType.AttributeButton)
                .setActionType(ActionType.Click)
                .setScreenName(navigator.getAnalyticsIdentifier()).build();

        eventRouter.onEvent(clientUIEventData);
    }

    @Override
    public void launchAboutReviews() {
        ClientUIEventData clientUIEventData = new ClientUIEventData.Builder()
                .setElementName("AboutReviews")
                .setElementType(ElementType.Button)
                .setActionType(ActionType.Click)
                .setScreenName(navigator.getAnalyticsIdentifier()).build();

        eventRouter.onEvent(clientUIEventData);

        activityController.launchRatingHelp();
    }

    @Override
    public void launchActionPath(String actionPath) {
        // Both connection-management launchers route through here with a relative path string.
        activityController.gotoActionPath(Uri.parse(actionPath));
    }

    @Override
    public void launchFollowersConnectionManagement() {
        // For user 42 this yields /user/42/relationships?type=followers&page_cursor=1, with the
        // Uri builder encoding the query values.
        Uri.Builder uriBuilder =  Uri.parse(String.format(CONNECTION_MANAGEMENT_URL, model.getUserId()))
                    .buildUpon();

        // The page cursor is always "1", so the list opens at its first page.
        uriBuilder.appendQueryParameter(CONNECTION_MANAGEMENT_QUERY_PARAM_TYPE, CONNECTION_MANAGEMENT_QUERY_PARAM_FOLLOWERS_TYPE)
                .appendQueryParameter(CONNECTION_MANAGEMENT_QUERY_PARAM_PAGE_CURSOR, "1");

        launchActionPath(uriBuilder.build().toString());
    }

    @Override
    public void launchFollowingsConnectionManagement() {
        // Same as the followers path except type=followings, e.g.
        // /user/42/relationships?type=followings&page_cursor=1.
        Uri.Builder uriBuilder =  Uri.parse(String.format(CONNECTION_MANAGEMENT_URL, model.getUserId()))
                    .buildUpon();

        uriBuilder.appendQueryParameter(CONNECTION_MANAGEMENT_QUERY_PARAM_TYPE, CONNECTION_MANAGEMENT_QUERY_PARAM_FOLLOWINGS_TYPE)
                .appendQueryParameter(CONNECTION_MANAGEMENT_QUERY_PARAM_PAGE_CURSOR, "1");

        launchActionPath(uriBuilder.build().toString());
    }

    @Override
    public void launchDealerWebsite() {
        eventFactory.onUIEvent("Autos_UI_Event",
                navigator.getAnalyticsIdentifier(),
                "WebsiteLink",
                ElementType.Button, ActionType.Click);

        // The website link is parsed as given; the link is only shown by
        // refreshDealerOrStoreInformation when it is non-empty.
        activityController.launchExternalWebsite(Uri.parse(model.getUserProfile().getWebsiteLink()));
    }

    @Override
    public void followUser() {
        // Optimistically change the state
        follow = true;

        ClientUIEventData clientUIEventData = new ClientUIEventData.Builder()
                .setElementName("Follow")
                .setElementType(ElementType.Button)
                .setActionType(ActionType.Click)
                .setScreenName(navigator.getAnalyticsIdentifier()).build();

        eventRouter.onEvent(clientUIEventData);

        model.followUser();
    }

    @Override
    public void unfollowUser() {
        // Optimistic like followUser: the flag is cleared before the model reports back.
        follow = false;

        ClientUIEventData clientUIEventData = new ClientUIEventData.Builder()
                .setElementName("Unfollow")
                .setElementType(ElementType.Button)
                .setActionType(ActionType.Click)
                .setScreenName(navigator.getAnalyticsIdentifier()).build();

        eventRouter.onEvent(clientUIEventData);

        model.unfollowUser();
    }

    @Override
    public void showMoreReviews() {
        UserProfileReviews userProfileReviews = model.getUserProfileReviews();
        // Without reviews nothing is logged and no screen is opened.
        if (userProfileReviews == null) {
            return;
        }

        ClientUIEventData clientUIEventData = new ClientUIEventData.Builder()
                .setElementName("ReadMoreReviews")
                .setElementType(ElementType.Button)
                .setActionType(ActionType.Click)
                .setScreenName(navigator.getAnalyticsIdentifier()).build();

        eventRouter.onEvent(clientUIEventData);

        // Opens the reviews' read-more URL, passing the review title along.
        activityController.gotoUrlFromActionPath(
                userProfileReviews.getReadMoreUrl(), userProfileReviews.getTitle());
    }

    @Override
    public void onNetworkStateChanged(NetworkState state) {
        // A refetch happens only when the network becomes active and no profile was loaded yet;
        // reconnecting after a successful load does nothing.
        if (state == NetworkState.ACTIVE && (model.getUserProfile() == null)) {
            model.retrieveUserData(resourceProvider.getScreenSize(), true,
                    OuSessionVariables.enableGraphQLOnUserProfile());
        }
    }

    private boolean isMyItem() {
        // The profile is the viewer's own when the model's user id equals the stored signed-in
        // user id.
        return model.getUserId() == sharedUserPrefs.getUserId();
    }

    private void refreshUserRelationshipState() {
        // The button shown mirrors the local flag, not the model, so an optimistic change appears
        // at once.
        if (follow) {
            displayer.showFollowingButton();
        } else {
            displayer.showFollowButton();
        }

        // The owner's action menu is told to refresh after every button change so both reflect the
        // same state.
        callback.updateActionMenuItem();
    }

    private void populateData() {

        // Loading and error views are cleared first so the content replaces them; each refresh
        // below then shows or hides its own section independently.
        displayer.removeLoadingAndErrorContainers();
        displayer.updateFollowersAndFollowingCount(model.getFollowersCount(), model.getUserProfile().getFollowing());

        boolean profileForMySelf = isMyItem();

        // The follow button is hidden for logged-out viewers and on the viewer's own profile.
        if (userUtilProvider.isLoggedIn() && !profileForMySelf) {
            displayer.showFollowFollowingButton();
        } else {
            displayer.hideFollowFollowingButton();
        }

        refreshDealerOrStoreInformation();
        refreshUserBadges();
        refreshUserStatsAndRatingsAttributes();
        refreshUserDescription();
        refreshUserReviews();
        refreshConnectionBanners();
    }

    private void refreshDealerOrStoreInformation() {
        // The whole dealer block is hidden unless the user is a dealer or small business with a
        // public location and at least one opening-hours entry.
        if (!model.isAutoDealerOrSmallBusiness() || model.getUserProfile().getPublicLocation() == null
                || model.getUserProfile().getOpeningHours() == null
                || model.getUserProfile().getOpeningHours().size() == 0) {
            displayer.hideDealerStoreInfo();
            return;
        }

        String formattedAddress = model.getUserProfile().getPublicLocation().getFormattedAddress();
        double latitude = model.getUserProfile().getPublicLocation().getLatitude();
        double longitude = model.getUserProfile().getPublicLocation().getLongitude();

        // Center and marker use the same "lat,lon" text formatted with Locale.US so the decimal
        // separator is a dot on any device; 37.5 and -122.25 give "37.500000,-122.250000". Zoom is
        // fixed at 16, and the size comes from resources.
        Uri staticMapUrl = Uri.parse(GOOGLE_MAP_STATIC_API_URL)
                .buildUpon()
                .appendQueryParameter(GOOGLE_MAP_QUERY_PARAM_CENTER, String.format(Locale.US, "%f,%f", latitude, longitude))
                .appendQueryParameter(GOOGLE_MAP_QUERY_PARAM_ZOOM, "16")
                .appendQueryParameter(GOOGLE_MAP_QUERY_PARAM_SIZE, resourceProvider.getUserDetailDealerStoreMapSize())
                .appendQueryParameter(GOOGLE_MAP_QUERY_PARAM_MARKERS, String.format(Locale.US, "%f,%f", latitude, longitude))
                .appendQueryParameter(GOOGLE_MAP_QUERY_PARAM_KEY, resourceProvider.getString(R.string.google_maps_api_key))
                .build();

        List<StoreHours> storeHours = new ArrayList<>();
        // The shared expansion list is cleared before refilling so a repeated refresh does not
        // duplicate entries.
        expandedStoreHours.clear();

        // With seven entries, indices 0 to 2 go to storeHours and 3 to 6 to expandedStoreHours, so
        // true is passed below; with three or fewer the expansion list stays empty and false is
        // passed.
        for (int i = 0; i < model.getUserProfile().getOpeningHours().size(); i++) {
            if (i < 3) {
                storeHours.add(model.getUserProfile().getOpeningHours().get(i));
            } else {
                expandedStoreHours.add(model.getUserProfile().getOpeningHours().get(i));
            }
        }

        displayer.showDealerStoreInfo(formattedAddress, staticMapUrl, storeHours, (expandedStoreHours.size() != 0));

        // The website link is hidden when empty or null and shown otherwise; the early return only
        // skips the show call.
        if (!StringUtils.isNotEmpty(model.getUserProfile().getWebsiteLink())) {
            displayer.hideDealerWebsiteLink();
            return;
        }

        displayer.showDealerWebsiteLink(model.getUserProfile().getWebsiteLink());
    }

    private void refreshUserDescription() {
        String bio = model.getUserProfile().getBio();

        // A description appears only for a dealer or small business with a non-blank bio.
        if (StringUtils.isBlank(bio) || !model.isAutoDealerOrSmallBusiness()) {
            displayer.hideDescription();
            return;
        }

        displayer.showDescription(bio);
    }

    private void refreshUserReviews() {
        UserProfileReviews reviews = model.getUserProfileReviews();
        // Reviews appear only when present and the user is a dealer or small business.
        if (reviews == null || !model.isAutoDealerOrSmallBusiness()) {
            displayer.hideReviews();
            return;
        }

        displayer.showReviews(reviews);
    }

    private void refreshUserBadges() {
        List<UserBadge> userBadges = model.getUserProfileBadges();
        // Badges are hidden for both a null and an empty list.
        if (userBadges == null || userBadges.isEmpty()) {
            displayer.hideBadges();
        } else {
            displayer.showBadges(userBadges);
        }
    }

    private void refreshUserStatsAndRatingsAttributes() {
        if (model.getUserProfileReviewSummary() == null) {
            // Without a review summary, the transaction stats and rating attributes are skipped.
            displayer.hideReviewSummary();
            return;
        } else {
            // The summary's section label becomes the heading; stats and attributes are then
            // handled separately.
            displayer.showReviewSummary(model.getUserProfileReviewSummary().getSectionLabel());
        }

        List<RatingsAttribute> ratingsAttributes = model.getUserProfileRatingsAttributes();
        List<TransactionStats> stats = model.getUserProfileTransactionStats();

        // Transaction stats are hidden when null or empty, independently of the rating attributes.
        if (stats == null || stats.size() == 0) {
            displayer.hideTransactionStats();
        } else {
            displayer.showTransactionStats(stats);
        }

        // A missing or empty attribute list swaps the list for its empty state; a non-empty one
        // does the reverse, so exactly one of the two is visible.
        if (ratingsAttributes == null || ratingsAttributes.isEmpty()) {
            displayer.hideRatingAttributes();
            displayer.showRatingAttributesEmptyState();
        } else {
            displayer.hideRatingAttributesEmptyState();
            displayer.showRatingAttributes(ratingsAttributes);
        }
    }

    private void refreshConnectionBanners() {
        List<ConnectionBanner> connectionBanners = model.getUserConnections();
        // With no banners the section is hidden and nothing is added.
        if (connectionBanners == null || connectionBanners.isEmpty()) {
            displayer.hideConnectionsBanner();
            return;
        }

        displayer.showConnectionsBanner();
        // One banner view is added per entry, in list order.
        for (ConnectionBanner cb : connectionBanners) {
            displayer.addConnectionsBanner(cb);
        }
    }

    /**
     * Implemented by the presenter's owner so it can redraw its action menu when the follow state
     * changes.
     */
    interface ActionMenuItemCallback {
        void updateActionMenuItem();
    }

    /**
     * Receives model events; the methods grouped before the "Not used" end marker are empty, and
     * only those after it do work.
     */
    private class UserDetailObserverImpl implements UserDetailModel.UserDetailObserver {

        //region Not used
        @Override
        public void onFetchItemsFailed() {

        }

        @Override
        public void launchShareUserId(long userId) {
        }

        @Override
        public void launchShareVanityLink(@NonNull String vanityLink) {
        }

        @Override
        public void onErrorState() {
        }

        @Override
        public void onFetchPaginatedItemsInProgress() {
        }

        @Override
        public void onFetchItemInProgress() {
        }

        @Override
        public void onFetchItemNoNetworkConnectivity() {
        }

        @Override
        public void onItemAvailable() {
        }

        @Override
        public void onNewPaginatedError() {

        }

        @Override
        public void onNewPaginatedItem(List<Item> items) {

        }

        @Override
        public void onNewPaginatedNoNetworkError() {

        }

        @Override
        public void onReportUserStateChanged() {
        }
        //endregion

        @Override
        public void onFetchInProgress() {
            // Shows the loading indicator until populateData removes it or an error view replaces
            // it.
            displayer.showLoadingProgressBar();
        }

        @Override
        public void onUserDataStateChanged() {
            // Each user-data change rebuilds every section of the screen.
            populateData();
        }

        @Override
        public void onFollowFollowingStateChanged() {
            // Closes the dialog opened in onFollowUnfollowInProgress before the button is redrawn.
            genericDialogDisplayer.dismissProgressDialog();
            refreshUserRelationshipState();

            // The follower count is adjusted locally from the new state rather than refetched;
            // with 10 followers, a new follow gives 11 and an unfollow gives 9.
            if (model.isFollowing()) {
                model.incrementFollowersCount();
            } else {
                model.decrementFollowersCount();
            }

            displayer.updateFollowersCount(model.getFollowersCount());
        }

        @Override
        public void onUserRelationStateChanged() {
            // The model's answer replaces any optimistic value in the local flag.
            follow = model.isFollowing();
            refreshUserRelationshipState();
        }

        @Override
        public void onGetUserDataFailed() {
            // Failure shows the network-error view; no retry is started from here.
            displayer.displayNetworkError();
        }

        @Override
        public void onNoNetworkConnectivity() {
            displayer.displayNoNetworkConnectivity();
            // Registers this presenter for network changes so onNetworkStateChanged can retry the
            // load; stop removes it.
            networkConnectivityHelper.startListeningToNetworkState(UserDetailProfilePresenter.this);
        }

        @Override
        public void onFollowUnfollowInProgress() {
            // The message follows the state before the change: not yet following means a follow is
            // in progress, otherwise an unfollow.
            if (!model.isFollowing()) {
                genericDialogDisplayer.showProgressDialog(R.string.userdetail_following_user);
            } else {
                genericDialogDisplayer.showProgressDialog(R.string.userdetail_unfollowing_user);
            }
        }
    }
}
