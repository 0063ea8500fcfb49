/*
 * Runs the search screen. It takes lifecycle callbacks and user actions from the view, turns them
 * into changes on the query model and the search model, and sends the results back to the injected
 * display and navigator. The search and search-alert models report back through the observer
 * interfaces this class implements. Location results arrive through the Rx subscription kept in
 * locationRequestSubscription, and LiveData campaign, system-message and takeover updates are
 * passed into the search model. init must run first because it injects every dependency;
 * updateFromTransformer then either submits a query or starts the permission and location lookup
 * whose callbacks submit it later.
 */
package com.tormero.android.search;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.ads.util.AdTestData;
import com.tormero.android.dagger.SearchComponent;
import com.tormero.android.database.campaign.Campaign;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.database.repositories.SystemMessageRepository;
import com.tormero.android.database.systemmessage.SystemMessage;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.SearchSuggestionData;
import com.tormero.android.dto.Takeover;
import com.tormero.android.dto.search.ModifiedFilter;
import com.tormero.android.dto.search.RecommendedItemList;
import com.tormero.android.events.ItemUpdatedEvent;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.business.DiscoverEventData;
import com.tormero.android.eventsV2.data.event.ui.CategoriesUIEventData;
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData;
import com.tormero.android.eventsV2.data.event.ui.GuidedSearchUIEventData;
import com.tormero.android.eventsV2.data.event.ui.SearchUIEventData;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.data.PromotedTileData;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.navigation.RootElement;
import com.tormero.android.navigation.bottom.BottomNavigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.payments.utils.PaymentHelper;
import com.tormero.android.permission.PermissionCallback;
import com.tormero.android.permission.PermissionHelper;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.search.adapter.viewholders.SearchResultViewHolder;
import com.tormero.android.search.navigation.SearchTransformUtils;
import com.tormero.android.search.navigation.SearchTransformer;
import com.tormero.android.search.query.QueryContract;
import com.tormero.android.search.query.QueryModel;
import com.tormero.android.search.results.SearchResult;
import com.tormero.android.search.service.dto.AlertStatus;
import com.tormero.android.search.service.dto.FeedPresentation;
import com.tormero.android.search.service.dto.SearchFeedErrorStatus;
import com.tormero.android.search.service.dto.SearchFeedLoadingStatus;
import com.tormero.android.search.service.dto.filter.FeedOption;
import com.tormero.android.searchalerts.SearchAlertsContract;
import com.tormero.android.sortfilter.FeedOptionUtils;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.tracker.GoogleAppIndexTracker;
import com.tormero.android.uri.ActionPathController;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.OuSessionVariables;
import com.tormero.android.utils.PlayServicesHelper;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.RxUtil;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.dpo.TormeRoLocation;
import com.tormero.android.views.TormeRoDialogInterface;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.dalrevo.android.utils.LocationPrefs;
import com.dalrevo.android.utils.LogHelper;
import com.google.android.gms.common.ConnectionResult;
import com.squareup.otto.Subscribe;

import hirondelle.date4j.DateTime;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * This presenter handles lifecycle concerns of the search screen
 */
public class SearchPresenter
        implements SearchContract.Presenter, SearchAlertsContract.Model.ModelObserver, PermissionCallback, SearchContract.ModelObserver {
    /**
     * Key for the location progress dialog. showGetLocationDialog shows the dialog under this key,
     * and onStop and onDialogStatusChange dismiss it under the same key, so they all act on one
     * dialog.
     */
    private static final String SEARCH_LOCATION_KEY = "SEARCH_LOCATION_PROGRESS_DIALOG";
    /**
     * Compared against an adapter position in shouldHideSearchAlertsInlineUI. When the header is
     * visible, positions 0 through 10 inclusive hide the inline alert UI.
     */
    private static final int MIN_FEED_COUNT_FOR_INLINE_SEARCH_ALERT = 10;

    /**
     * Set to false after the first Play services error dialog, so getLocation shows at most one
     * such dialog for the life of this presenter.
     */
    private boolean shouldShowGooglePlayError = true;
    /**
     * True between onStart and onStop. While it is false, onAttributionUpdate only stores the
     * context, and the next onStart pushes the stored value.
     */
    private boolean allowAttributionContext;
    /**
     * Last attribution context received. It is kept across onStop so that onStart can send it to
     * the attribution provider again.
     */
    private String attributionContext;
    /**
     * Set once the fine-location prompt has been shown. If permission is still missing after that,
     * checkLocationPermissions submits the query without prompting again.
     */
    private boolean hasSeenLocationPermission;
    /**
     * Built in init from the injected resource provider. It is used only to produce the
     * days-remaining text for campaigns.
     */
    private DateUtils dateUtils;

    /**
     * Subscription to the query model's location-request stream. It is replaced in
     * initSubscriptions, unsubscribed in onStop, and recreated in onStart when it is null or
     * already unsubscribed.
     */
    private Subscription locationRequestSubscription;

    /**
     * Every injected field is null until init calls component.inject(this), so any member that
     * reads these fields before init would throw a NullPointerException.
     */
    @Inject
    EventRouter eventRouter;
    @Inject
    SystemMessageRepository systemMessageRepository;
    @Inject
    GateHelper gateHelper;
    @Inject
    PermissionHelper permissionHelper;
    @Inject
    TormeRoUtils tormeRoUtils;
    @Inject
    ActivityController activityController;
    @Inject
    PlayServicesHelper playServicesHelper;
    @Inject
    UserUtilProvider userUtilProvider;
    @Inject
    PaymentHelper paymentHelper;
    @Inject
    QueryContract.Model queryModel;
    @Inject
    SearchContract.Model searchModel;
    @Inject
    SearchAlertsContract.Model searchAlertsModel;
    @Inject
    AdHelper adHelper;
    @Inject
    GoogleAppIndexTracker appIndexTracker;
    @Inject
    LocationProvider locationProvider;
    @Inject
    GenericDialogDisplayer dialogDisplayer;
    @Inject
    LocationRepository locationRepository;
    @Inject
    ResourceProvider resourceProvider;
    @Inject
    ActionPathController actionPathController;
    @Inject
    Navigator navigator;
    @Inject
    SearchContract.Display display;
    @Inject
    EventFactory eventFactory;
    @Inject
    ApplicationStatusPrefs applicationStatusPrefs;
    @Inject
    AttributionProvider attributionProvider;
    @Inject
    LocationPrefs locationPrefs;
    @Inject
    CurrentUserRepository currentUserRepository;

    /**
     * Built in init from the gate helper's ad mediation experiment id. It is handed to the display
     * in configureUi and to the search model in init and in every onResume.
     */
    private AdTestData adTestData;
    /**
     * Read once in init. beforeFirstPageLoad shows the shipped label only when this is true and
     * the delivery param is "s".
     */
    private boolean shouldShowShippedLabelForShippableItems;

    /**
     * Cached header decision, one of the SearchAlertHeaderVisibility values. A first page load and
     * any feed error status change reset it to UNCALCULATED, and shouldShowSearchAlertsHeader
     * computes it lazily on the next call.
     */
    @SearchAlertHeaderVisibility
    private int shouldSearchAlertHeaderBeShown;

    /**
     * Order matters here. Injection comes first because every later step reads injected fields.
     * The display is initialised before banners, tags and the result-attribute provider are set on
     * it. The models are initialised before they are subscribed to. The location provider and ad
     * data are set before updateFromTransformer can submit the first query, and the LiveData
     * observers are registered last.
     */
    @Override
    public void init(SearchComponent component, SearchTransformer transformer, LifecycleOwner owner) {
        component.inject(this);
        dateUtils = new DateUtils(resourceProvider);
        adTestData = new AdTestData(gateHelper.getAdMediationExperimentId());

        shouldShowShippedLabelForShippableItems = OuSessionVariables.shouldShowShippedLabelForShippableItems();
        shouldSearchAlertHeaderBeShown = SearchAlertHeaderVisibility.UNCALCULATED;

        display.init(component);

        initializeTagsIfEnabled();
        showOrHideLetgoFtueBanner();
        display.display(new SearchResultAdditionalAttributesProviderImpl());
        // Adds persisted location feed options to the query model when the gate allows.
        // updateFromTransformer applies them again after the transformer has changed the models.
        applyPersistedFeedOptions();

        searchModel.init(component);
        searchAlertsModel.init(component);
        // Subscribes this presenter to both models and opens the location-request subscription.
        // The subscription must exist before updateFromTransformer starts a location lookup,
        // because the lookup's result is delivered only through it.
        initSubscriptions();

        queryModel.setLocationProvider(locationProvider);
        searchModel.setAdTestData(adTestData);

        updateFromTransformer(transformer);
        initializeSystemMessageRepository(owner);
    }

    /**
     * The three observers are tied to the owner's lifecycle, so LiveData stops calling them once
     * the owner is destroyed. The observers are attached before loadSystemMessageIfAppropriate
     * runs, so a value that load produces reaches observers that are already in place.
     */
    private void initializeSystemMessageRepository(final LifecycleOwner lifecycleOwner) {
        systemMessageRepository.getCampaignLiveData("home").observe(lifecycleOwner, campaignObserver);
        systemMessageRepository.getSystemMessageLiveData("home").observe(lifecycleOwner, systemMessageObserver);
        systemMessageRepository.getTakeoverLiveData().observe(lifecycleOwner, takeoverObserver);
        systemMessageRepository.loadSystemMessageIfAppropriate();
    }

    /**
     * When the gate is off, nothing is added, and the query keeps whatever feed options the
     * transformer set.
     */
    private void applyPersistedFeedOptions() {
        if (gateHelper.persistLocationFeedOptions()) {
            queryModel.addFeedOption(locationPrefs.getPersistedFeedOptions());
        }
    }

    /**
     * Applies the transformer to both models, then refreshes the root element and the UI. It
     * stores any added feed option values as search preferences and then resolves a location. If
     * the query model has no location and the transformer carries none, the cached "search"
     * location is used. If nothing is cached either, control goes to checkLocationPermissions, and
     * the permission or location callbacks submit the query later.
     */
    @Override
    public void updateFromTransformer(SearchTransformer transformer) {
        SearchTransformUtils.applyToModels(transformer, searchModel, queryModel);
        // HOME becomes the root element only when the list id equals the default near-me list; any
        // other list id makes categories search the root.
        onItemListIdChange(queryModel.getItemListId() == SearchConstants.SearchListIdTypes.DEFAULT_ITEMS_NEAR_ME);
        configureUi();
        queryModel.enableForceSearchForNextSearch();

        if (transformer.getAddedFeedOptionValues() != null) {
            searchModel.updateSearchPreference(transformer.getAddedFeedOptionValues());
        }

        // Without a location, use the cached one or fall back to the permission check
        if (queryModel.getTormeRoLocation() == null) {
            // The cache is consulted only when the transformer carries no location of its own.
            // Otherwise the method falls through and submits with whatever applyToModels set.
            if (transformer == null || !transformer.hasLocation()) {
                TormeRoLocation cachedTormeRoLocation =
                        locationRepository.getCachedLocation("search");

                // No cached location: the early return skips submitQuery here. The query is
                // submitted later by checkLocationPermissions, onPermissionDenied or
                // onLocationSubjectEmission, depending on which path runs.
                if (cachedTormeRoLocation == null) {
                    checkLocationPermissions();
                    return;
                }
                queryModel.setTormeRoLocation(cachedTormeRoLocation);
            }
        }

        applyPersistedFeedOptions();

        queryModel.submitQuery();
    }

    /**
     * Has three outcomes. If permission is missing and has not been asked for, it prompts, and the
     * answer comes back to onPermissionGranted or onPermissionDenied because getPermissionCallback
     * returns this. If permission is missing and was already asked for, it submits without a
     * location. If permission is granted, it calls getLocation.
     */
    private void checkLocationPermissions() {
        if (!permissionHelper.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (!hasSeenLocationPermission) {
                permissionHelper.promptRequestPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                hasSeenLocationPermission = true;
            } else {
                queryModel.submitQuery();
            }
        } else {
            getLocation();
        }
    }

    /**
     * Sets ad data, the app bar, the analytics identifier and the navigation bar for the current
     * query state. It is called from updateFromTransformer, after the transformer has been applied
     * to the models.
     */
    private void configureUi() {
        display.setAdTestData(adTestData);

        configureAppBar();

        // Any active sort or filter marks the screen as filtered. For example, a count of 2 gives
        // "FilteredSearch" and a count of 0 gives "Search".
        String trackingId = queryModel.getActiveSortsAndFiltersCount() > 0
                ? "FilteredSearch"
                : "Search";
        navigator.setAnalyticsIdentifier(trackingId);

        if (navigator instanceof BottomNavigator) {
            display.handleBottomNavigator();
        }

        updateNavigationBarDisplay();
    }

    /**
     * The category-change control shows only when the query is on the default list and the default
     * category. Note the double negative: isNotDefaultListOrCategory returning false means both
     * are defaults.
     */
    private void updateNavigationBarDisplay() {
        boolean showCategoryChange = !queryModel.isNotDefaultListOrCategory();

        display.updateNavigationBar(queryModel.getSubmittedQuery(),
                searchModel.getListName(), showCategoryChange, true);
    }

    /**
     * Maps the delivery param to a tag: "p" selects local, "s" selects shipping and "p_s" selects
     * interspersed. Any other value hides the container that was just shown. The param must be
     * non-null here, because a switch on a null String throws NullPointerException.
     */
    private void determineTagsVisibilityAndSelection() {
        display.showTagsContainer();
        switch (queryModel.getDeliveryParam()) {
            case "p":
                display.selectLocalTag();
                break;
            case "s":
                display.selectShippingTag();
                break;
            case "p_s":
                display.selectInterspersedTag();
                break;
            default:
                display.hideTagsContainer();
                break;
        }
    }

    /**
     * Picks the app bar in priority order. A named non-default list gets the list name as its
     * title. Otherwise a non-default category gets the categories root with an up arrow and no
     * title. Otherwise an unnamed non-default list gets only the up arrow. Otherwise the title is
     * cleared and the logo shown. For example, list name "Cars" on a non-default list gives the
     * title "Cars".
     */
    private void configureAppBar() {
        if (StringUtils.isNotEmpty(searchModel.getListName()) && queryModel
                .isNotDefaultItemListId()) {
            navigator.setTitle(searchModel.getListName());
        } else if (queryModel.isNotDefaultCategoryId()) {
            navigator.setRootElement(RootElement.CATEGORIES_SEARCH);
            navigator.showUpWithoutTitle();
        } else if (queryModel.isNotDefaultItemListId()) {
            navigator.showUpWithoutTitle();
        } else {
            // Set back to search title
            navigator.setTitle(null);
            navigator.enableLogo();
        }
    }

    /**
     * Each call first unsubscribes any earlier location subscription. Without that, repeated calls
     * would leave several listeners, and each would submit a query for one location result.
     */
    private void initSubscriptions() {
        searchModel.subscribe(this);
        searchAlertsModel.subscribe(this);
        RxUtil.unsubscribeSubscription(locationRequestSubscription);
        // LocationSubjectListener holds the presenter only weakly, so this subscription alone does
        // not keep the presenter reachable.
        locationRequestSubscription = queryModel.locationRequestObservable()
                .subscribe(new LocationSubjectListener(this));
    }

    /**
     * Shows or hides the banner according to the flag read from application status prefs.
     * dismissFtueDialog records the dismissal in the same prefs object.
     */
    private void showOrHideLetgoFtueBanner() {
        if (applicationStatusPrefs.shouldShowLetgoFtueBanner()) {
            display.showFtueBanner();
        } else {
            display.hideFtueBanner();
        }
    }

    private void initializeTagsIfEnabled() {
        display.initShippingTags();
    }

    /**
     * When the seller promo screen is required, this redirects and returns before re-subscribing
     * or resuming ads. Otherwise it refreshes the root element, subscribes to both models again,
     * re-sends ad data and resumes ads. In this class, only onDestroy unsubscribes from the
     * models.
     */
    @Override
    public void onResume() {
        if (checkPaymentNotificationRequired()) {
            return;
        }

        onItemListIdChange(!queryModel.isNotDefaultListOrCategory());

        searchModel.subscribe(this);
        searchAlertsModel.subscribe(this);

        searchModel.setAdTestData(adTestData);

        resumeAds();
    }

    /**
     * First hides the results loading view. If Play services reports ConnectionResult.SUCCESS, it
     * shows the location progress dialog and asks the query model for a location; the result comes
     * back through locationRequestSubscription. If not, it shows either the resolvable-error or
     * the not-supported dialog, and only the first time. No query is submitted on that failure
     * path.
     */
    private void getLocation() {
        onDialogStatusChange(SearchContract.Model.DialogEventType.DISMISS_PROGRESS);
        if (playServicesHelper
                .isGooglePlayServicesAvailable() == ConnectionResult.SUCCESS) {
            onDialogStatusChange(SearchContract.Model.DialogEventType.SHOW_GET_LOCATION);
            queryModel.retreiveLocation();
        } else if (shouldShowGooglePlayError) {
            // We show the appropriate dialog here if the user has a service error issue
            if (playServicesHelper.isGooglePlayUserResolvableError()) {
                onDialogStatusChange(SearchContract.Model.DialogEventType.SHOW_GOOGLE_PLAY_SERVICES_ERROR);
            } else {
                onDialogStatusChange(SearchContract.Model.DialogEventType.SHOW_PLAY_SERVICES_NOT_SUPPORTED);
            }
            shouldShowGooglePlayError = false;
        }
    }

    /**
     * Pauses ads and hides the filter label. onResume resumes the ads, but it does not show the
     * label again.
     */
    @Override
    public void onPause() {
        adHelper.pause();
        display.hideFilterLabel();
    }

    /**
     * Drops the location subscription and dismisses the location dialog, so no location result is
     * handled while stopped. Clearing allowAttributionContext makes later attribution updates be
     * stored only, until the next onStart.
     */
    @Override
    public void onStop() {
        RxUtil.unsubscribeSubscription(locationRequestSubscription);
        dialogDisplayer.dismissProgressDialog(SEARCH_LOCATION_KEY);
        appIndexTracker.onStop();
        systemMessageRepository.stop();
        allowAttributionContext = false;
    }

    /**
     * Reopens the location subscription only when it is missing or closed, so the one opened in
     * init is not duplicated on the first start. It then replays any attribution context stored
     * while stopped.
     */
    @Override
    public void onStart() {
        updateNavigationBarDisplay(); // Refresh on start so the navigation bar matches the current query.

        appIndexTracker.onStart();
        searchModel.start();

        if (locationRequestSubscription == null || locationRequestSubscription.isUnsubscribed()) {
            locationRequestSubscription = queryModel.locationRequestObservable()
                    .subscribe(new LocationSubjectListener(this));
        }

        allowAttributionContext = true;

        if (attributionContext != null) {
            attributionProvider.updateAttributionContext(attributionContext);
        }
    }

    /**
     * Unsubscribes from both models, then stops the search and query models and tears down ads.
     * The LiveData observers are detached by the lifecycle owner and not here.
     */
    @Override
    public void onDestroy() {
        searchModel.unsubscribe(this);
        searchAlertsModel.unsubscribe(this);

        searchModel.stop();
        queryModel.stop();

        adHelper.tearDown();
    }

    /**
     * Returning false lets the caller handle Home itself, and returning true means the screen
     * consumed it. For example, a typed query "bike" on the default list is cleared and
     * resubmitted, and the method returns true. With no text on the default list and category, it
     * returns false straight away.
     */
    @Override
    public boolean onHomePressed() {
        // If we've transitioned from another screen and there is no search query or list or category set
        if (!StringUtils.isNotEmpty(queryModel.getQueryText())
                && !queryModel.isNotDefaultListOrCategory()) {
            return false;
        }

        // If we've come from another screen into a list or category search
        if (queryModel.isNotDefaultListOrCategory() && navigator.getUpUri() != null) {
            clearQueryOrList();
            return false;
        }

        // If we've searched from this screen
        clearQueryOrList();
        queryModel.submitQuery();

        return true;
    }

    /**
     * Checks in priority order, and the first match consumes back by returning true. The order is:
     * a step back in query history; a last user-selected list (-1 means none) that differs from
     * the current list; non-empty query text; an up URI whose path contains "searchcategories"; a
     * non-default list or category. False lets the system handle back.
     */
    @Override
    public boolean onBackPressed() {
        if (queryModel.goBackInQueryHistory()) {
            return true;
        }

        int lastUserSelectedListId = queryModel.getLastUserSelectedListId();
        // Example: the user chose list 5, and the feed is now on list 7. Back switches to list 5,
        // clears the query, and resubmits.
        if (lastUserSelectedListId != -1 && lastUserSelectedListId != queryModel.getItemListId()) {
            queryModel.setItemListId(lastUserSelectedListId);
            clearQueryOrListAndRefresh();
            return true;
        } else if (StringUtils.isNotEmpty(queryModel.getQueryText())) {
            clearQueryOrListAndRefresh();
            return true;
        } else if (navigator.getUpUri() != null && navigator.getUpUri().getPath()
                .contains("searchcategories")) { // Came from top-level categories screen
            // No refresh here, because navigator.goUp leaves this screen.
            clearQueryOrList();
            navigator.goUp();
            return true;
        } else if (queryModel.isNotDefaultListOrCategory()) {
            clearQueryOrListAndRefresh();
            return true;
        }
        return false;
    }

    /**
     * Resets the analytics identifier to "Search", because clearing removes the query or list that
     * the filtered or list identifier reflected. It then resubmits.
     */
    private void clearQueryOrListAndRefresh() {
        navigator.setAnalyticsIdentifier("Search");
        clearQueryOrList();
        queryModel.submitQuery();
    }

    /**
     * Removes one layer per call. Query text is cleared if present; only when the text is already
     * empty are category and list reset to the defaults. Query history and main-search feed
     * options are then always reset, and the root element is recomputed.
     */
    private void clearQueryOrList() {
        if (StringUtils.isNotEmpty(queryModel.getQueryText())) {
            queryModel.setQueryText("", "default");
        } else if (queryModel.isNotDefaultListOrCategory()) {
            queryModel.setCategoryId(QueryModel.DEFAULT_CATEGORY_ID);
            queryModel.setItemListId(SearchConstants.SearchListIdTypes.DEFAULT_ITEMS_NEAR_ME);
            updateNavigationBarDisplay();
        }

        queryModel.clearQueryHistory();
        queryModel.resetFeedOptionsOnMainSearchWithoutQuery(true);

        onItemListIdChange(!queryModel.isNotDefaultListOrCategory());
    }

    /**
     * Shows the permission dialogs only when the primer flag is set and no location is known. The
     * flag is cleared right after, so the dialogs do not reappear until onPermissionDenied sets it
     * again.
     */
    @Override
    public void showPendingDialogs() {
        if (searchModel.isShouldShowPermissionPrimer() && queryModel.getTormeRoLocation() == null) {
            display.showPermissionDialogs();
            searchModel.setShouldShowPermissionPrimer(false);
        }
    }

    /**
     * Saves the interface state to restore after configuration changes.
     *
     * @param outState - Bundle containing key-value pairs to restore after configuration changes
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes "permissionPrimer", "listName" and "listId" every time. "extra_delivery_param" is
        // written only when the delivery param is non-blank, so a restored bundle may lack that
        // key.
        outState.putBoolean("permissionPrimer",
                searchModel.isShouldShowPermissionPrimer());
        outState.putString("listName", searchModel.getListName());
        outState.putInt("listId", queryModel.getItemListId());

        if (StringUtils.isNotBlank(queryModel.getDeliveryParam())) {
            outState.putString("extra_delivery_param", queryModel.getDeliveryParam());
        }
    }

    /**
     * The UI click event is sent only when the search model has a non-empty item action path. The
     * model handles the click in either case.
     */
    @Override
    public void onSearchItemClicked(Item item, int clickPosition, String searchType) {
        if (StringUtils.isNotEmpty(searchModel.getSearchItemActionPath())) {
            eventFactory
                    .onItemClickedSearchUIEvent(searchModel.getSearchItemActionPath(), item.getId(),
                            clickPosition);
        }
        searchModel.searchItemClicked(item, clickPosition, searchType);
    }

    /**
     * Same flow as onSearchItemClicked, but it also passes the promoted tile data to the model.
     */
    @Override
    public void onSearchPromotedItemClicked(Item item, int clickPosition,
            PromotedTileData promotedTileData, String searchType) {
        if (StringUtils.isNotEmpty(searchModel.getSearchItemActionPath())) {
            eventFactory
                    .onItemClickedSearchUIEvent(searchModel.getSearchItemActionPath(), item.getId(),
                            clickPosition);
        }
        searchModel.searchPromotedItemClicked(item, clickPosition, promotedTileData, searchType);
    }

    /**
     * Logs a long-press on "SearchPreview", then packs the item, position, tile type, promo data
     * and thumbnail URI under the preview contract keys. The preview fragment reads them from that
     * bundle.
     */
    @Override
    public void onSearchItemLongClicked(Item item, int position, String tileType,
            PromotedTileData promotedTileData, Uri imageUri) {
        ClientUIEventData clientUIEventData = new ClientUIEventData.Builder()
                .setActionType(ActionType.LongPress)
                .setScreenName(navigator.getAnalyticsIdentifier())
                .setElementName("SearchPreview")
                .setElementType(ElementType.ListItem)
                .build();
        eventRouter.onEvent(clientUIEventData);

        Bundle previewData = new Bundle();
        previewData.putParcelable("ItemPreviewContract::EXTRA:ITEM", item);
        previewData.putInt("ItemPreviewContract::EXTRA:RESULT_POS", position);
        previewData.putString("ItemPreviewContract::EXTRA:TILE_TYPE", tileType);
        previewData.putParcelable("ItemPreviewContract::EXTRA:PROMO_DATA", promotedTileData);
        previewData.putParcelable("ItemPreviewContract::EXTRA:THUMBNAIL", imageUri);

        display.showPreviewFragment(previewData);
    }

    @Override
    public void disableSearchFeedInteraction(boolean disable) {
        display.disableSearchFeedInteraction(disable);
    }

    /**
     * Keeps the current session id on the new query text, then submits. The suggestion event uses
     * the source read back from the query model, not the source argument.
     */
    @Override
    public void onLaunchQuery(String message, String source, boolean chooseSuggestionInstead) {
        queryModel.setQueryText(message, source, queryModel.getSessionId());
        queryModel.submitQuery();
        sendSearchSuggestionEvent(queryModel.getSource(), chooseSuggestionInstead);
    }

    /**
     * Maps the source to an element name. null or any unlisted source gives "SuggestionAccepted",
     * and "force_original" gives "SearchInstead". "corrected" gives "UseSuggestionInstead" when
     * chooseSuggestionInstead is true and "DidYouMean" when it is false.
     */
    private void sendSearchSuggestionEvent(String source, boolean chooseSuggestionInstead) {
        String elementName = "SuggestionAccepted";
        if (source != null) {
            switch (source) {
                case "force_original":
                    elementName = "SearchInstead";
                    break;
                case "corrected":
                    elementName =
                            chooseSuggestionInstead ? "UseSuggestionInstead"
                                    : "DidYouMean";
                    break;
            }
        }
        SearchUIEventData.Builder builder = new SearchUIEventData.Builder();
        builder.setSearchId(queryModel.getSessionId())
                .setScreenName(navigator.getAnalyticsIdentifier())
                .setElementName(elementName)
                .setElementType(ElementType.Button)
                .setActionType(ActionType.Click)
                .build();
        eventRouter.onEvent(builder.build());
    }

    /**
     * Sets the text without submitting a query, and only refreshes the navigation bar. Passing a
     * null source makes the event always "SuggestionAccepted".
     */
    @Override
    public void onAcceptSearchSuggestion(String query, String source) {
        queryModel.setQueryText(query, source);
        updateNavigationBarDisplay();
        sendSearchSuggestionEvent(null, false);
    }

    /**
     * Drops every sort and filter, so the analytics identifier returns to "Search" before the
     * forced resubmit.
     */
    private void resetSearch() {
        navigator.setAnalyticsIdentifier("Search");
        queryModel.resetAllFeedOptions();
        queryModel.enableForceSearchForNextSearch();
        queryModel.submitQuery();
    }

    @Override
    public void onResetPressed() {
        resetSearch();
    }

    /**
     * Retry is left to the search model, the same as the positive button of the network error
     * dialog.
     */
    @Override
    public void onRetryPressed() {
        searchModel.retryFromNetworkError();
    }

    @Override
    public void onQueryTextViewClicked() {
        activityController.gotoSearchQuery();
    }

    /**
     * Logs the categories button click before opening the categories screen, so the screen name
     * recorded is still this one.
     */
    @Override
    public void onCategoriesClicked() {
        ClientUIEventData clientUIEventData = new ClientUIEventData.Builder()
                .setActionType(ActionType.Click)
                .setScreenName(navigator.getAnalyticsIdentifier())
                .setElementName("Categories")
                .setElementType(ElementType.Button)
                .build();
        eventRouter.onEvent(clientUIEventData);
        activityController.launchSearchCategoriesActivity();
    }

    /**
     * Takes one of two paths. When the map picker gate is on, the first feed option named "radius"
     * opens the change-location screen with the current location, "search" and 21, and the method
     * returns. Otherwise, options whose position is "location" are collected, and the
     * sort-and-filter screen opens with that list, which may be empty.
     */
    @Override
    public void onMyLocationClicked() {
        EventTracker.trackEvent("ActionBar_MyLocation-Button_click");

        ArrayList<FeedOption> locationFeedOptions = new ArrayList<>();

        // With the map picker enabled, the radius option opens the change location screen
        if (gateHelper.enableSearchMapPicker() && queryModel.getFeedOptions() != null) {
            for (FeedOption option : queryModel.getFeedOptions()) {
                if ("radius".equals(option.getName())) {
                    activityController.gotoChangeLocation(queryModel.getTormeRoLocation(), option,
                            "search", 21);
                    return;
                }
            }
        }

        // Otherwise filter options to just those with the "location" position
        if (queryModel.getFeedOptions() != null) {
            for (FeedOption option : queryModel.getFeedOptions()) {
                if ("location".equals(option.getPosition())) locationFeedOptions.add(option);
            }
        }

        activityController.gotoSortAndFilter(queryModel.getTormeRoLocation(), locationFeedOptions);
    }

    /**
     * Resets the page cursor so the refresh starts from the first page, passes false to the search
     * model, and shows the refreshing label until results replace it.
     */
    @Override
    public void onRefreshRequested() {
        requestDataRefresh();
        display.setPrimarySearchLabel(resourceProvider.getString(R.string.refreshing));
    }

    /**
     * The click event is sent only when elementName is non-null. The alert is always created with
     * the current delivery param.
     */
    @Override
    public void onSaveCurrentSearchAlertClicked(String elementName) {
        if (elementName != null) {
            SearchUIEventData.Builder builder = new SearchUIEventData.Builder();
            builder.setSearchId(queryModel.getSessionId())
                    .setQuery(queryModel.getQueryText())
                    .setScreenName(navigator.getAnalyticsIdentifier())
                    .setElementName(elementName)
                    .setElementType(ElementType.Button)
                    .setActionType(ActionType.Click);
            eventRouter.onEvent(builder.build());
        }
        searchAlertsModel.createSearchAlert(queryModel.getDeliveryParam());
    }

    /**
     * Shown only when notifications are disabled and the alerts model says the primer is due. It
     * is marked as seen before it is displayed, so it appears once. The positive button opens the
     * app settings page.
     */
    private void showPushNotificationPrimerIfNeeded() {
        if (!tormeRoUtils.isNotificationEnabled()
                && searchAlertsModel.shouldShowEnablePushNotificationsPrimer()) {
            searchAlertsModel.setEnablePushNotificationsPrimerAsSeen();
            dialogDisplayer.showCancelableAppStyleError(R.drawable.search_alert_icon,
                    R.string.search_alerts_dialog_title_enable_push,
                    R.string.search_alerts_dialog_message_enable_push, R.string.go_to_settings,
                    oudi -> activityController.gotoApplicationSettingsPage());
        }
    }

    /**
     * Unlike onSaveCurrentSearchAlertClicked, this sends the click event even when elementName is
     * null, then removes the alert.
     */
    @Override
    public void onRemoveSavedSearchAlertClicked(String elementName) {
        SearchUIEventData.Builder builder = new SearchUIEventData.Builder();
        builder.setSearchId(queryModel.getSessionId())
                .setQuery(queryModel.getQueryText())
                .setScreenName(navigator.getAnalyticsIdentifier())
                .setElementName(elementName)
                .setElementType(ElementType.Button)
                .setActionType(ActionType.Click);

        eventRouter.onEvent(builder.build());

        searchAlertsModel.removeSearchAlert();
    }

    /**
     * Reads the message the search model received from systemMessageObserver, so that message must
     * be non-null here. It logs the click, acknowledges and clears the message in the repository,
     * then loads its action path parsed as a Uri.
     */
    @Override
    public void onSystemMessageClicked() {
        final SystemMessage currentSystemMessage = searchModel.getSystemMessage();

        eventFactory.onUIEvent(navigator.getAnalyticsIdentifier(), currentSystemMessage.getActionPath(), ElementType.SystemMessage, ActionType.Click);
        systemMessageRepository.acknowledgeSystemMessage(currentSystemMessage, ActionType.Click);
        systemMessageRepository.clearSystemMessage(currentSystemMessage);

        final Uri uri = Uri.parse(currentSystemMessage.getActionPath());
        actionPathController.loadActionPath(uri);
    }

    /**
     * Same acknowledgement and clearing as a click, but recorded as Dismiss, and no action path is
     * loaded.
     */
    @Override
    public void onSystemMessageDismissed() {
        final SystemMessage currentSystemMessage = searchModel.getSystemMessage();

        eventFactory.onUIEvent(navigator.getAnalyticsIdentifier(), currentSystemMessage.getActionPath(), ElementType.SystemMessage, ActionType.Dismiss);
        systemMessageRepository.acknowledgeSystemMessage(currentSystemMessage, ActionType.Dismiss);
        systemMessageRepository.clearSystemMessage(currentSystemMessage);
    }

    /**
     * The cursor is reset before the delivery param changes, so the refresh passed true fetches
     * the new tag's feed from the first page.
     */
    @Override
    public void onTagSelected(String tagName) {
        queryModel.resetPageCursor();
        queryModel.setDeliveryParam(tagName);
        searchModel.requestDataRefresh(true);
    }

    /**
     * Logs only the path part of the campaign's action URI. Then it acknowledges the dismissal and
     * clears every campaign in the repository, not just this one.
     */
    @Override
    public void onSystemMessageCampaignDismissed(Campaign campaign) {
        Uri activityPathUri = Uri.parse(campaign.getActionPath());
        eventFactory.onUIEvent(navigator.getAnalyticsIdentifier(), activityPathUri.getPath(), ElementType.Campaign, ActionType.Dismiss);
        systemMessageRepository.acknowledgeSystemMessageCampaign(campaign, ActionType.Dismiss);
        systemMessageRepository.clearCampaigns();
    }

    /**
     * Acknowledges the click but does not clear the campaign, then hands the full action URI to
     * the deep-link router.
     */
    @Override
    public void onSystemMessageCampaignClicked(Campaign campaign) {
        final Uri activityPathUri = Uri.parse(campaign.getActionPath());
        eventFactory.onUIEvent(navigator.getAnalyticsIdentifier(), activityPathUri.getPath(), ElementType.Campaign, ActionType.Click);
        systemMessageRepository.acknowledgeSystemMessageCampaign(campaign, ActionType.Click);
        activityController.openDeeplinkRouter(activityPathUri);
    }

    /**
     * Adds the display's total item count, so the search model gets position, visible count and
     * total in one call.
     */
    @Override
    public void onScrolled(int lastVisibleItemPosition, int visibleItemCount) {
        searchModel.onScrolled(lastVisibleItemPosition, visibleItemCount, display.getItemCount());
    }

    /**
     * Shows the location dialog and clears the primer, then requests a location.
     * onLocationSubjectEmission receives the result and submits the query.
     */
    @Override
    public void onPermissionGranted() {
        onDialogStatusChange(SearchContract.Model.DialogEventType.SHOW_GET_LOCATION);
        searchModel.setShouldShowPermissionPrimer(false);
        queryModel.retreiveLocation();
    }

    /**
     * Setting the primer lets showPendingDialogs offer the permission dialogs later. The query is
     * submitted now without waiting for a location.
     */
    @Override
    public void onPermissionDenied() {
        searchModel.setShouldShowPermissionPrimer(true);
        queryModel.submitQuery();
    }

    /**
     * Otto bus handler: the updated item's id is marked stale in the search model.
     */
    @Subscribe
    public void itemUpdatedAvailable(ItemUpdatedEvent itemUpdatedEvent) {
        searchModel.addStaleItem(itemUpdatedEvent.getItemId());
    }

    /**
     * Start seller promotion notification nag activity if necessary.
     *
     * @return True if required to redirect.
     */
    private boolean checkPaymentNotificationRequired() {
        // Returns true after launching the seller promo screen. onResume uses that result to skip
        // the rest of its work.
        if (paymentHelper.showSellerPromoScreen()) {
            activityController.gotoSellerPromoActivity(true);
            return true;
        }
        return false;
    }

    @Override
    public void setDistanceBarText(String message) {
        // Every primary label change in this class goes through here: sticky header text, zero
        // results, errors and the first page's distance text.
        display.setPrimarySearchLabel(message);
    }

    private void resumeAds() {
        adHelper.resume();
    }

    /**
     * Picks the element name for the shown-suggestion event. null gives "None". If the origin is
     * not the original query, it is "ShowingResultsFor" when the item source is the suggested
     * query and "IncludingResultsFor" otherwise. Otherwise a non-empty suggestion that differs
     * from the original gives "DidYouMean", for example original "chiar" with suggestion "chair";
     * any other case stays "None".
     */
    private void sendSearchSuggestionShownEvent(SearchSuggestionData searchSuggestionData) {
        String elementName = "None";
        if (searchSuggestionData != null) {
            if (searchSuggestionData.originNotOriginal()) {
                elementName = searchSuggestionData.isItemSourceSuggestedQuery()
                        ? "ShowingResultsFor"
                        : "IncludingResultsFor";
            } else if (!TextUtils.isEmpty(searchSuggestionData.getSuggestedQuery()) && !searchSuggestionData
                    .getSuggestedQuery().equals(searchSuggestionData.getOriginalQuery())) {
                elementName = "DidYouMean";
            }
        }

        SearchUIEventData.Builder builder = new SearchUIEventData.Builder();
        builder.setSearchId(queryModel.getSessionId())
                .setScreenName(navigator.getAnalyticsIdentifier())
                .setElementName(elementName)
                .setElementType(ElementType.View)
                .setActionType(ActionType.Show);
        eventRouter.onEvent(builder.build());
    }

    /**
     * Fills and shows the message container, logs a Show event named by the message's action path,
     * then acknowledges the message to the repository with the Dismiss action type.
     */
    private void handleSystemMessage(SystemMessage systemMessage) {
        display.updateSystemMessageViews(systemMessage);
        display.showSystemMessageContainer();
        ClientUIEventData viewSystemMessageEvent = new ClientUIEventData.Builder()
                .setScreenName(navigator.getAnalyticsIdentifier())
                .setElementType(ElementType.SystemMessage)
                .setElementName(systemMessage.getActionPath())
                .setActionType(ActionType.Show)
                .build();
        eventRouter.onEvent(viewSystemMessageEvent);
        systemMessageRepository.acknowledgeSystemMessage(systemMessage, ActionType.Dismiss);
    }

    /**
     * Logs the location error with this class as its tag, then shows the location error dialog.
     * onLocationSubjectEmission still submits the query afterwards.
     */
    private void handleLocationClientError(Throwable exception) {
        LogHelper.e(getClass(), exception);
        display.showLocationErrorDialog();
    }

    /**
     * Called from LocationDialogCancelationListener when the location progress dialog is
     * cancelled. The search model handles the cancelled lookup.
     */
    @Override
    public void onLocationProgressDialogCancelled() {
        searchModel.locationLookupCanceled();
    }

    /**
     * The query text and hint are ignored; only the app bar is recomputed from the query model's
     * current state.
     */
    @Override
    public void onQueryModelEvent(String queryText, String queryHint) {
        configureAppBar();
    }

    /**
     * true makes HOME the root element, and false makes categories search the root. Callers pass
     * whether the query is on the default list and category.
     */
    @Override
    public void onItemListIdChange(boolean showCategoryChange) {
        if (showCategoryChange) {
            navigator.setRootElement(RootElement.HOME);
        } else {
            navigator.setRootElement(RootElement.CATEGORIES_SEARCH);
        }
    }

    /**
     * Central dispatcher for dialog and loading states. SHOW_PROGRESS_DIALOG dismisses the
     * location dialog before showing the results loading view, so both never show together.
     * DISMISS_LOCATION_DIALOG only dismisses the keyed location dialog. Any enum value not listed
     * here does nothing.
     */
    @Override
    public void onDialogStatusChange(SearchContract.Model.DialogEventType dialogEventType) {
        switch (dialogEventType) {
            case DISMISS_PROGRESS:
                display.hideSearchResultsLoadingView();
                break;
            case SHOW_PROGRESS_DIALOG:
                dialogDisplayer.dismissProgressDialog(SEARCH_LOCATION_KEY);
                display.showSearchResultsLoadingView();
                break;
            case SHOW_NETWORK_ERROR:
                showNetworkError();
                break;
            case SHOW_GET_LOCATION:
                showGetLocationDialog(R.string.getting_location);
                break;
            case SHOW_GOOGLE_PLAY_SERVICES_ERROR:
                display.showGooglePlayServicesErrorDialog();
                break;
            case SHOW_PLAY_SERVICES_NOT_SUPPORTED:
                display.showPlayServicesNotSupportedErrorDialog();
                break;
            case SHOW_BOTTOM_PROGRESS_DIALOG:
                display.showBottomProgressDialog();
                break;
            case DISMISS_BOTTOM_PROGRESS_DIALOG:
                display.dismissBottomProgressDialog();
                break;
            case DISMISS_LOCATION_DIALOG:
                dialogDisplayer.dismissProgressDialog(SEARCH_LOCATION_KEY);
                break;
        }
    }

    /**
     * A false status hides the container. The given message is then not used.
     */
    @Override
    public void onSystemMessageUpdate(boolean updatedMessageStatus, SystemMessage systemMessage) {
        if (updatedMessageStatus) {
            handleSystemMessage(systemMessage);
        } else {
            display.hideSystemMessageContainer();
        }
    }

    /**
     * Ignored when the takeover or its action URI is null. Otherwise the takeover is acknowledged
     * and the URI is extended. "seller_rates_buyer" adds ratings_is_takeover=true, and every
     * takeover gets screenSource=TakeOver and isDismissible. For example, a non-dismissible
     * seller_rates_buyer takeover gets three parameters, ending in isDismissible=false.
     */
    @Override
    public void onTakeoverUpdate(Takeover takeover) {
        if (takeover != null && takeover.getTakeoverActionPathUri() != null) {
            systemMessageRepository.acknowledgeTakeoverReceived(takeover);
            Uri.Builder actionPathUriBuilder = takeover.getTakeoverActionPathUri().buildUpon();
            String takeoverType = takeover.getTakeoverType();
            if ("seller_rates_buyer".equals(takeoverType)) {
                actionPathUriBuilder
                        .appendQueryParameter("ratings_is_takeover",
                                String.valueOf(true));
            }
            actionPathUriBuilder.appendQueryParameter("screenSource",
                    "TakeOver");
            actionPathUriBuilder
                    .appendQueryParameter("isDismissible",
                            String.valueOf(takeover.isDismissible()));
            actionPathController.loadActionPath(actionPathUriBuilder.build());
        }
    }

    /**
     * Shown only when an expiry exists and it is strictly later than now, both measured in
     * milliseconds in the default time zone. An expired campaign, a null campaign or a missing
     * expiry hides the container. The label is the days-remaining text with "!" appended.
     */
    @Override
    public void onSystemMessageCampaignUpdate(Campaign campaign) {

        if (campaign != null
                && campaign.getExpiresAt() != null
                && campaign.getExpiresAt().getMilliseconds(TimeZone.getDefault())
                > DateTime.now(TimeZone.getDefault()).getMilliseconds(TimeZone.getDefault())
        ) {
            String daysRemaining =
                    String.format("%s!", dateUtils.getDaysRemainingFromToday(campaign.getExpiresAt()));
            display.showSystemMessageCampaign(campaign, daysRemaining);
        } else {
            display.hideSystemMessageCampaignContainer();
        }
    }

    /**
     * The push primer is offered only when the model asks for the feed header primer. The alert
     * button then takes the new status.
     */
    @Override
    public void onSearchAlertUpdateSuccess(AlertStatus alertStatus,
            boolean shouldShowFeedHeaderPrimer) {
        if (shouldShowFeedHeaderPrimer) {
            showPushNotificationPrimerIfNeeded();
        }

        display.setSavedSearchAlertViewType(alertStatus);
    }

    /**
     * Sends the user to login tagged "Search_SetSearchAlert", both as the authSource extra and as
     * the login source. The status passed in puts the button back from its pending look.
     */
    @Override
    public void onSearchAlertUpdateAuthError(AlertStatus alertStatus) {
        Intent intent = new Intent();
        intent.putExtra(
                "authSource",
                "Search_SetSearchAlert");
        activityController.login(intent, "Search_SetSearchAlert");

        // have to manually revert saved search alert button back to proper state
        revertFromPendingStatus(alertStatus);
    }

    /**
     * The button is reverted before the network error dialog opens, so it does not stay pending
     * behind the dialog.
     */
    @Override
    public void onSearchAlertUpdateNetworkError(AlertStatus alertStatus) {
        revertFromPendingStatus(alertStatus);

        dialogDisplayer.showAppStyleError(R.string.network_error_title,
                R.string.network_error_message);

    }

    /**
     * Reverts the button first, then shows the server's error response.
     */
    @Override
    public void onSearchAlertUpdateError(ErrorResponse errorResponse,
            AlertStatus alertStatus) {
        revertFromPendingStatus(alertStatus);
        dialogDisplayer.showErrorResponseDialog(errorResponse);
    }

    /**
     * Reverts the button first, then shows the generic error dialog.
     */
    @Override
    public void onSearchAlertUpdateUnexpectedError(AlertStatus alertStatus) {
        revertFromPendingStatus(alertStatus);
        dialogDisplayer.showAppStyleError(R.string.generic_error_title,
                R.string.generic_error_message);
    }

    /**
     * Error handling for the search feed is done by showTormeRoResponseError.
     */
    @Override
    public void onSearchError(SearchFeedErrorStatus feedErrorStatus) {
        showTormeRoResponseError(feedErrorStatus);
    }

    /**
     * Shows the filter bar, then passes both the applied options and all options to it.
     */
    @Override
    public void onFiltersUpdated(ArrayList<FeedOption> feedOptions, ArrayList<FeedOption> appliedFeedOptions) {
        display.showFilterBar();
        display.setFeedOptions(appliedFeedOptions, feedOptions, true);
    }

    /**
     * Empties the grid and blanks the primary label before a new result set arrives.
     */
    @Override
    public void onDataSetChange() {
        display.clearGrid();
        display.setPrimarySearchLabel("");
    }

    @Override
    public void onSearchSuggestionChange(SearchSuggestionData searchSuggestionData) {
        display.setSearchSuggestion(searchSuggestionData);
    }

    /**
     * Called when the search key map updates. It logs which suggestion banner, if any, is being
     * shown.
     */
    @Override
    public void onSearchKeyMapUpdate(SearchSuggestionData searchSuggestionData) {
        sendSearchSuggestionShownEvent(searchSuggestionData);
    }

    /**
     * Prepares the screen before the first page is drawn. It informs the query model, sets tags,
     * the navigation bar, the distance text (only when non-null) and the root element, and records
     * the search for app indexing. It then updates the secondary label and configures the grid.
     * The shipped label needs both the session flag and delivery param "s", and a shipping search
     * hides the navbar location picker.
     */
    @Override
    public void beforeFirstPageLoad(String distanceBarText, int itemCount, String query,
            TormeRoLocation location,
            String source, int listId, String listName, FeedPresentation presentation) {
        queryModel.onSearchFirstPageLoad(query);
        determineTagsVisibilityAndSelection();
        updateNavigationBarDisplay();

        if (distanceBarText != null) {
            setDistanceBarText(distanceBarText);
        }
        onItemListIdChange(!queryModel.isNotDefaultListOrCategory());
        appIndexTracker.search(itemCount, query, location, source, listId);

        handleSecondarySearchLabel();

        // A null presentation means separate-height tiles, the standard display type and the
        // resource default column count.
        boolean isEqualHeightLayout = presentation != null && presentation.isEqualHeightTiles();
        boolean isSelectedDeliveryParamShipping = "s".equals(queryModel.getDeliveryParam());

        display.beforeSearchFirstPageLoaded(query, listName, source,
                shouldShowShippedLabelForShippableItems && isSelectedDeliveryParamShipping,
                getNormalizedColumnCount(presentation),
                getTileDisplayType(presentation),
                isEqualHeightLayout);
        determineNavbarLocationPickerVisibility(isSelectedDeliveryParamShipping);
    }

    /**
     * Only tags and the navigation bar are refreshed. The distance text is not applied here.
     */
    @Override
    public void onFirstPageLoadWithError(String distanceBarText) {
        determineTagsVisibilityAndSelection();
        updateNavigationBarDisplay();
    }

    /**
     * Sends at most two events. When the query is non-empty, it sends "all_keyword_search" plus a
     * tag event for "p", "p_s" or "s"; otherwise it sends "all_browse" plus the matching browse
     * tag event. For example, query "chair" with "p" gives "all_keyword_search" and
     * "keyword_search". Only the keyword aggregate event gets a server-modified list id.
     * deliveryParam must be non-null, because both switches are on it.
     */
    private void logFirstSearchBusinessAnalyticEvents(String query, String deliveryParam,
            boolean searchReturnedWithResults, int listId, String appliedFilters,
            List<ModifiedFilter> modifiedFilters) {
        boolean isQueryNotEmpty = StringUtils.isNotEmpty(query);

        // Log a event for if there has been a typed user query OR browse as well as the tag selected
        if (isQueryNotEmpty) {
            // Log a text based query search action
            DiscoverEventData.Builder discoverFirstPageLoadFilteredSearchAnalyticEvent =
                    DiscoverEventData.builder()
                            .withAppliedFilters(appliedFilters)
                            .withResultsWereReturnedFlag(searchReturnedWithResults)
                            .setIsShippable("s".equals(deliveryParam))
                            .setEventName("all_keyword_search");
            // Sets the item list id, using the server's modified "lid" when one is present; the
            // tag event below uses the list id as passed in.
            appendModifiedFiltersAndItemListIdToEvent(listId, modifiedFilters, discoverFirstPageLoadFilteredSearchAnalyticEvent);
            eventRouter.onEvent(discoverFirstPageLoadFilteredSearchAnalyticEvent.build());

            String eventName = "";
            switch (deliveryParam) {
                case "p":
                    eventName = "keyword_search";
                    break;
                case "p_s":
                    eventName = "intersperse_search";
                    break;
                case "s":
                    eventName = "nationwide_search";
                    break;
                default:
                    // No tag event for other delivery params
                    break;
            }

            // An empty event name means the delivery param had no tag event, so nothing further is
            // sent.
            if (StringUtils.isNotBlank(eventName)) {
                DiscoverEventData discoverFirstPageLoadFilteredSearchTagAnalyticEvent =
                        DiscoverEventData.builder()
                                .withAppliedFilters(appliedFilters)
                                .withItemListId(listId)
                                .withResultsWereReturnedFlag(searchReturnedWithResults)
                                .setIsShippable("s".equals(deliveryParam))
                                .setEventName(eventName)
                                .build();
                eventRouter.onEvent(discoverFirstPageLoadFilteredSearchTagAnalyticEvent);
            }

        } else {
            DiscoverEventData.Builder discoverFirstPageLoadBrowseAnalyticEvent =
                    DiscoverEventData.builder()
                            .withAppliedFilters(appliedFilters)
                            .withItemListId(listId)
                            .withResultsWereReturnedFlag(searchReturnedWithResults)
                            .setIsShippable("s".equals(deliveryParam))
                            .setEventName("all_browse");

            eventRouter.onEvent(
                    discoverFirstPageLoadBrowseAnalyticEvent.build());

            String eventName = "";
            switch (deliveryParam) {
                case "p":
                    eventName = "local_browse";
                    break;
                case "p_s":
                    eventName = "intersperse_browse";
                    break;
                case "s":
                    eventName = "nationwide_browse";
                    break;
                default:
                    // No tag event for other delivery params
                    break;
            }

            // Same rule as the keyword branch: an unmatched delivery param leaves the name empty,
            // and no tag event is sent.
            if (StringUtils.isNotBlank(eventName) && !"".equals(eventName)) {
                DiscoverEventData discoverFirstPageLoadFilteredBrowseTagAnalyticEvent =
                        DiscoverEventData.builder()
                                .withAppliedFilters(appliedFilters)
                                .withItemListId(listId)
                                .withResultsWereReturnedFlag(searchReturnedWithResults)
                                .setIsShippable("s".equals(deliveryParam))
                                .setEventName(eventName)
                                .build();
                eventRouter.onEvent(
                        discoverFirstPageLoadFilteredBrowseTagAnalyticEvent);
            }
        }
    }

    /**
     * Opens item detail. The flag after the analytics id is true when no query text is set, so an
     * empty query counts as browsing. A shipping search means the delivery param is exactly "s".
     */
    @Override
    public void onSearchKeyChange(Item item, String searchKey, int movedSearchIndex,
            boolean clickViewNotifications, String extraTileData) {

        boolean isShippingSearch = StringUtils.isNotBlank(queryModel.getDeliveryParam())
                                   && "s"
                .equals(queryModel.getDeliveryParam());
        activityController.gotoItemDetailFromSearch(item, navigator.getAnalyticsIdentifier(),
                StringUtils.isEmpty(queryModel.getQueryText()), searchKey, movedSearchIndex,
                isShippingSearch,extraTileData);
    }

    /**
     * Same as onSearchKeyChange, but it also passes the promoted tile data to the promoted-tile
     * detail route.
     */
    @Override
    public void onSearchKeyChangeForPromotedItem(Item item, String searchKey, int movedSearchIndex,
            boolean clickViewNotifications, PromotedTileData promotedTileData,
            String extraTileData) {
        boolean isShippingSearch = StringUtils.isNotBlank(queryModel.getDeliveryParam())
                                   && "s"
                .equals(queryModel.getDeliveryParam());
        activityController
                .gotoItemDetailFromPromotedSearchTileItem(item, navigator.getAnalyticsIdentifier(),
                        StringUtils.isEmpty(queryModel.getQueryText()), searchKey, movedSearchIndex,
                        promotedTileData, isShippingSearch, extraTileData);
    }

    /**
     * Adds a page of results. hasResults is true when another page exists or the feed count is
     * non-zero; for example, 0 items with a non-empty next cursor still count as results. On the
     * first page, it also sets the recommended lists, resets the alert header decision, and tracks
     * and logs the search. When more pages exist, it passes the current scroll position to
     * onScrolled with the new total.
     */
    @Override
    public void onSearchResultsUpdate(List<SearchResult> itemResults, List<RecommendedItemList> recommendedItems,
            boolean firstPageLoad, ResultsCountHelper countHelper, List<ModifiedFilter> modifiedFilters) {
        if (firstPageLoad) {
            display.setRecommendedItemListData(recommendedItems);
            shouldSearchAlertHeaderBeShown = SearchAlertHeaderVisibility.UNCALCULATED;
        }

        display.addSearchResultItems(itemResults);

        boolean hasResults = !queryModel.isNextPageCursorEmpty() || countHelper.getFeedItemsCount() != 0;

        if (firstPageLoad) {
            // Track whether the search returned any results
            display.trackSearchEvent(queryModel.getListName(), queryModel.getSource(), hasResults, queryModel.getQueryText());

            // Log business analytic events for the first page
            logFirstSearchBusinessAnalyticEvents(queryModel.getQueryText(), queryModel.getDeliveryParam(), hasResults,
                    queryModel.getItemListId(), queryModel.getAnalyticsStringOfNonDefaultFiltersAndSorts(), modifiedFilters);
        }

        if (hasResults) {
            updateStickyHeaderText(queryModel.getListName());
        } else {
            onSearchReturnedZeroResults();
        }

        if (!queryModel.isNextPageCursorEmpty()) {
            onScrolled(display.getLastVisibleItemPosition(), display.getCurrentResultsTotal());
        }
    }

    /**
     * Blanks the distance text and resets the display for zero results. The location picker is
     * hidden only for a shipping search.
     */
    private void onSearchReturnedZeroResults() {
        setDistanceBarText("");
        boolean isSelectedDeliveryParamShipping = StringUtils.isNotBlank(queryModel.getDeliveryParam())
                && "s".equals(queryModel.getDeliveryParam());
        display.resetSearchForZeroResults();
        determineNavbarLocationPickerVisibility(isSelectedDeliveryParamShipping);
    }

    /**
     * true hides the navbar location picker and false shows it. Callers pass whether the delivery
     * param is "s".
     */
    private void determineNavbarLocationPickerVisibility(boolean impactsVisibilityOfLocationPicker) {
        if (impactsVisibilityOfLocationPicker) {
            display.hideNavbarLocationPicker();
        } else {
            display.showNavbarLocationPicker();
        }
    }

    private void onSearchReturnedWithErrorAndNonZeroResults() {
        display.setSearchFeedErrorWithNonZeroResults();
    }

    /**
     * If the display's sticky header handles the first fully visible position, the label is left
     * alone. Otherwise it shows the list name, or the popular-offers string when the list name is
     * empty.
     */
    private void updateStickyHeaderText(String listName) {
        if (display.updateStickyHeaderUI(display.getFirstCompletelyVisibleItemPosition())) {
            return;
        }

        setDistanceBarText(StringUtils.isEmpty(listName) ? resourceProvider.getString(R.string.popular_offers) : listName);
    }

    @Override
    public void onNetworkErrorPositiveClicked() {
        searchModel.retryFromNetworkError();
    }

    /**
     * A network error opens the retry dialog, and a server error opens the generic error dialog.
     * Other statuses open no dialog. The sticky header text is reset in every case.
     */
    private void showTormeRoResponseError(SearchFeedErrorStatus authStatus) {
        if (authStatus == SearchFeedErrorStatus.NETWORK_ERROR) {
            showNetworkError();
        } else if (authStatus == SearchFeedErrorStatus.SERVER_ERROR) {
            dialogDisplayer.showAppStyleError(R.string.generic_error_title,
                    R.string.generic_error_message);
        }
        resetStickyHeaderText();
    }

    /**
     * The caller passes the status to show, so the button goes back to that status instead of
     * staying pending.
     */
    private void revertFromPendingStatus(AlertStatus alertStatus) {
        display.setSavedSearchAlertViewType(alertStatus);
    }

    /**
     * Records the furthest tile index viewed, along with the session, query and list id, as a Show
     * event on a Tile.
     */
    @Override
    public void onMaxItemViewedChange(int newMaxItemViewed) {
        SearchUIEventData.Builder builder = new SearchUIEventData.Builder();
        builder.setFeedIndex(newMaxItemViewed)
                .setSearchId(queryModel.getSessionId())
                .setQuery(queryModel.getQueryText())
                .setListId(queryModel.getItemListId())
                .setScreenName(navigator.getAnalyticsIdentifier())
                .setElementName("MaxItemViewedChange")
                .setElementType(ElementType.Tile)
                .setActionType(ActionType.Show);
        eventRouter.onEvent(builder.build());
    }

    /**
     * A null filter count falls back to the query model's active filter count. The count is set
     * before the alert data, and then the button shows the new status.
     */
    @Override
    public void onSearchAlertStatusChanged(AlertStatus searchAlertStatus, String searchAlertId, Integer totalFilterCount) {
        if (totalFilterCount == null) {
            searchAlertsModel.setSearchAlertFilterCount(queryModel.getActiveFiltersCount());
        } else {
            searchAlertsModel.setSearchAlertFilterCount(totalFilterCount);
        }
        searchAlertsModel.setSearchAlertData(searchAlertStatus, searchAlertId);
        display.setSavedSearchAlertViewType(searchAlertStatus);
    }

    /**
     * Any error status change forces the alert header to be recomputed. A network or server error
     * also resets the sticky text, then takes the zero-results path if the first page was empty,
     * or marks the error above existing results if it was not.
     */
    @Override
    public void onSearchFeedErrorStatusChanged(SearchFeedErrorStatus feedErrorStatus, boolean firstPageEmpty) {
        shouldSearchAlertHeaderBeShown = SearchAlertHeaderVisibility.UNCALCULATED;
        display.setSearchFeedErrorStatusViewType(feedErrorStatus);
        if (feedErrorStatus == SearchFeedErrorStatus.NETWORK_ERROR || feedErrorStatus == SearchFeedErrorStatus.SERVER_ERROR) {
            resetStickyHeaderText();
            if (firstPageEmpty) {
                onSearchReturnedZeroResults();
            } else {
                onSearchReturnedWithErrorAndNonZeroResults();
            }
        }
    }

    @Override
    public void onSearchFeedLoadingStatusChanged(SearchFeedLoadingStatus searchFeedLoadingStatus) {
        display.setSearchFeedLoadingStatus(searchFeedLoadingStatus);
    }

    /**
     * Always stores the context. It is pushed now only while started; otherwise onStart pushes it.
     */
    @Override
    public void onAttributionUpdate(String attributionContext) {
        this.attributionContext = attributionContext;
        if (allowAttributionContext) {
            attributionProvider.updateAttributionContext(attributionContext);
        }
    }

    /**
     * Logs the shortcut click with the list's name, id and position, then opens that list by name
     * and id.
     */
    @Override
    public void onCategoryItemClicked(RecommendedItemList item, int position) {
        CategoriesUIEventData.Builder builder = new CategoriesUIEventData.Builder();
        builder.setCategoryName(item.getName())
                .setCategoryPosition(position)
                .setCategoryId(item.getLid())
                .setScreenName(navigator.getAnalyticsIdentifier())
                .setElementName("CategoryShortcut")
                .setElementType(ElementType.ListItem)
                .setActionType(ActionType.Click);
        eventRouter.onEvent(builder.build());
        activityController.openSearchList(item.getName(), item.getLid());
    }

    /**
     * The "more" shortcut has no id or position. It logs with the localized "more" label and opens
     * the categories screen.
     */
    @Override
    public void onMoreCategoryClicked() {
        CategoriesUIEventData.Builder builder = new CategoriesUIEventData.Builder();
        builder.setCategoryName(resourceProvider.getString(R.string.search_category_more))
                .setScreenName(navigator.getAnalyticsIdentifier())
                .setElementName("CategoryShortcut")
                .setElementType(ElementType.ListItem)
                .setActionType(ActionType.Click);
        eventRouter.onEvent(builder.build());
        activityController.launchSearchCategoriesActivity();
    }

    /**
     * Submits and stores preferences only when addFeedOption reports a change, so reapplying the
     * same filter does nothing.
     */
    @Override
    public void applyFilter(Map<String, String> filterParams) {
        if (queryModel.addFeedOption(filterParams)) {
            queryModel.submitQuery();
            searchModel.updateSearchPreference(filterParams);
        }
    }

    /**
     * The removal is stored as a map of the key to null, the same shape as updateSearchPreference
     * receives when filters are applied.
     */
    @Override
    public void removeFilter(String key) {
        if (queryModel.removeFeedOption(key)) {
            queryModel.submitQuery();
            Map<String, String> sortsAndFiltersToRemove = new HashMap<>();
            sortsAndFiltersToRemove.put(key, null);
            searchModel.updateSearchPreference(sortsAndFiltersToRemove);
        }
    }

    /**
     * The event's source is the query text read before it changes. The current query is pushed to
     * history before the new text replaces it, so onBackPressed can step back to it. The session
     * id is kept across the change.
     */
    @Override
    public void applyNewQueryWithHistory(String query, String source, String clickType, int pos) {
        SearchUIEventData.Builder builder = new GuidedSearchUIEventData.Builder()
                .setElementName(clickType)
                .setQuery(query)
                .setPosition(pos)
                .setSource(queryModel.getQueryText())
                .setSearchId(queryModel.getSessionId());
        eventRouter.onEvent(builder.build());
        queryModel.addCurrentQueryToHistory();
        queryModel.setQueryText(query, source, queryModel.getSessionId());
        queryModel.submitQuery();
    }

    @Override
    public void launchActionPath(Uri actionPath) {
        activityController.gotoActionPath(actionPath);
    }

    /**
     * Logs the button text under "SearchCarousel" before following the action path.
     */
    @Override
    public void carouselActionButtonClicked(Uri actionPath, String buttonText) {
        eventFactory.onUIEvent("Search_UI_Event", "SearchCarousel", buttonText, ElementType.Button, ActionType.Click);
        activityController.gotoActionPath(actionPath);
    }

    /**
     * Same as the action button, but always logged with the element name "Help".
     */
    @Override
    public void carouselHelpIconClicked(Uri actionPath) {
        eventFactory.onUIEvent("Search_UI_Event", "SearchCarousel", "Help", ElementType.Button, ActionType.Click);
        activityController.gotoActionPath(actionPath);
    }

    /**
     * Logs the full action path, item id and position, then navigates.
     */
    @Override
    public void carouselItemClicked(Uri actionPath, long listItemId, int position) {
        eventFactory.onCarouselItemClickedSearchUIEvent(actionPath.toString(), listItemId, position);
        activityController.gotoActionPath(actionPath);
    }

    /**
     * Records the dismissal in application status prefs, then hides the banner right away.
     */
    @Override
    public void dismissFtueDialog() {
        applicationStatusPrefs.setHasDismissedLetgoFtueBanner(true);
        display.hideFtueBanner();
    }

    @Override
    public void logFtueCloseClick() {
        eventFactory.onUIEvent("LetgoFtueBanner", "Close", ElementType.Button, ActionType.Click);
    }

    /**
     * The header decision is computed once per reset. It is VISIBLE only when canShowHeader is
     * true, the query text is non-empty and the feed has items; otherwise it is HIDDEN. Even when
     * VISIBLE, true is returned only while the status is LOADED. For example, header allowed,
     * query "lamp" and 12 items while loading gives false now and true once LOADED. An empty query
     * stays hidden until the next reset.
     */
    @Override
    public boolean shouldShowSearchAlertsHeader(boolean canShowHeader,
            SearchFeedLoadingStatus searchFeedLoadingStatus) {
        boolean shouldShowFlag = false;

        if (shouldSearchAlertHeaderBeShown == SearchAlertHeaderVisibility.UNCALCULATED) {
            boolean shouldShowBasedOnCurrentSearchState = canShowHeader
                    && StringUtils.isNotEmpty(queryModel.getQueryText())
                    && display.getFeedItemsCount() > 0;
            shouldSearchAlertHeaderBeShown = shouldShowBasedOnCurrentSearchState
                    ? SearchAlertHeaderVisibility.VISIBLE
                    : SearchAlertHeaderVisibility.HIDDEN;
        }

        if (shouldSearchAlertHeaderBeShown == SearchAlertHeaderVisibility.VISIBLE &&
                searchFeedLoadingStatus == SearchFeedLoadingStatus.LOADED) {
            shouldShowFlag = true;
        }

        return shouldShowFlag;
    }

    /**
     * True only while the header is VISIBLE and the position is at most 10. For example, position
     * 10 gives true and 11 gives false; an UNCALCULATED or HIDDEN header always gives false.
     */
    @Override
    public boolean shouldHideSearchAlertsInlineUI(int adapterPosition) {
        return shouldSearchAlertHeaderBeShown == SearchAlertHeaderVisibility.VISIBLE
                && adapterPosition <= MIN_FEED_COUNT_FOR_INLINE_SEARCH_ALERT;
    }

    @Override
    public int getActiveSearchAlertFilterCount() {
        return searchAlertsModel.getSearchAlertActiveFilterCount();
    }

    /**
     * The retry button clears the model's network-error flag, retries and dismisses the dialog.
     * The cancel button only dismisses it. The last listener clears the flag, resets the sticky
     * text and, only when results are not loading, reinitialises the query model's feed option
     * parameter map.
     */
    private void showNetworkError() {
        dialogDisplayer
                .showPositiveNegativeChoiceDialog(resourceProvider.getString(R.string.network_error_title),
                        resourceProvider.getString(R.string.network_error_message),
                        resourceProvider.getString(R.string.network_error_retry),
                        new TormeRoDialogInterface.OnClickListener() {
                            @Override
                            public void onClick(TormeRoDialogInterface oudi) {
                                searchModel.setShowingNetworkError(false);
                                onNetworkErrorPositiveClicked();
                                oudi.dismiss();
                            }
                        }, resourceProvider.getString(R.string.network_error_cancel), oudi -> oudi.dismiss(), oudi -> {
                            searchModel.setShowingNetworkError(false);
                            resetStickyHeaderText();
                            if(!searchModel.isLoadingResults()) {
                                queryModel.initFeedOptionParamMap();
                            }
                        });
    }

    /**
     * With an empty feed the primary label is blanked. Otherwise the display's sticky header is
     * refreshed for the first fully visible position.
     */
    private void resetStickyHeaderText() {
        if (display.getFeedItemsCount() == 0) {
            setDistanceBarText("");
        } else {
            display.updateStickyHeaderUI(display.getFirstCompletelyVisibleItemPosition());
        }
    }

    /**
     * Show Get Location Dialog
     */
    private void showGetLocationDialog(int message) {
        dialogDisplayer.showProgressDialog(SEARCH_LOCATION_KEY, R.string.empty, message,
                new LocationDialogCancelationListener(this));
    }

    /**
     * Both outcomes dismiss the location dialog; a failure also logs and shows the location error.
     * The query is submitted in both cases, so a failed lookup still loads a feed.
     */
    private void onLocationSubjectEmission(QueryContract.LocationRequestResult locationRequestResult) {
        if (locationRequestResult.isSuccess()) {
            onDialogStatusChange(SearchContract.Model.DialogEventType.DISMISS_LOCATION_DIALOG);
        } else {
            onDialogStatusChange(SearchContract.Model.DialogEventType.DISMISS_LOCATION_DIALOG);
            handleLocationClientError(locationRequestResult.getError());
        }
        queryModel.submitQuery();
    }

    /**
     * Resets the page cursor before asking for a refresh, so the reload starts from the first
     * page. false is passed, unlike onTagSelected.
     */
    private void requestDataRefresh() {
        queryModel.resetPageCursor();
        searchModel.requestDataRefresh(false);
    }

    /**
     * Shows location text derived from the current feed options, and hides the label when that
     * text is blank.
     */
    private void handleSecondarySearchLabel() {
        String locationText = FeedOptionUtils.getLocationText(queryModel.getFeedOptions());
        if (StringUtils.isNotBlank(locationText)) {
            display.setSecondarySearchLabel(locationText);
        } else {
            display.hideSecondarySearchLabel();
        }
    }

    /**
     * Adds the column offset resource to the server's column count, and uses the resource default
     * column count when there is no presentation. For example, if the offset resource were 1, a
     * server count of 2 would give 3.
     */
    private int getNormalizedColumnCount(FeedPresentation feedPresentation) {
        if (feedPresentation != null) {
            return feedPresentation.getColumnCount()
                    + resourceProvider.getInt(R.integer.search_column_offset);
        } else {
            return resourceProvider.getInt(R.integer.search_normal_column_count);
        }
    }

    /**
     * One column gives DATA_BESIDE_IMAGE, and two gives DATA_BELOW_IMAGE. Any other count, or a
     * null presentation, gives STANDARD.
     */
    private SearchConstants.SearchTileDisplayType getTileDisplayType(FeedPresentation feedPresentation) {
        SearchConstants.SearchTileDisplayType displayType = SearchConstants.SearchTileDisplayType.STANDARD;
        if (feedPresentation != null) {
            if (feedPresentation.getColumnCount() == 1) {
                displayType = SearchConstants.SearchTileDisplayType.DATA_BESIDE_IMAGE;
            } else if (feedPresentation.getColumnCount() == 2) {
                displayType = SearchConstants.SearchTileDisplayType.DATA_BELOW_IMAGE;
            } else {
                displayType = SearchConstants.SearchTileDisplayType.STANDARD;
            }
        }
        return displayType;
    }

    /**
     * The first modified filter named "lid" replaces the list id. It is sent both as the
     * server-modified id and as the item list id. For example, listId 4 with a modified lid of "9"
     * gives both as 9. Integer.parseInt throws NumberFormatException if that new value is not
     * numeric.
     */
    private static void appendModifiedFiltersAndItemListIdToEvent(int filteredItemListId, List<ModifiedFilter> modifiedFilters,
                                                                  DiscoverEventData.Builder builder) {
        if (modifiedFilters != null) {
            for (ModifiedFilter modifiedFilter : modifiedFilters) {
                if ("lid".equals(modifiedFilter.getName())) {
                    filteredItemListId = Integer.parseInt(modifiedFilter.getNewValue());
                    builder.withServerModifiedItemListId(filteredItemListId);
                    break;
                }
            }
        }
        builder.withItemListId(filteredItemListId);
    }

    /**
     * Int constants used as annotation values on shouldSearchAlertHeaderBeShown. Only UNCALCULATED
     * triggers a new computation in shouldShowSearchAlertsHeader.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface SearchAlertHeaderVisibility {
        int UNCALCULATED = 0;
        int VISIBLE = 1;
        int HIDDEN = 2;
    }

    /**
     * Holds the presenter weakly, so the location subscription alone does not keep it reachable.
     * Emissions that arrive after the presenter has been collected are dropped.
     */
    private static class LocationSubjectListener implements Action1<QueryContract.LocationRequestResult> {
        public WeakReference<SearchPresenter> presenterWeakReference;

        public LocationSubjectListener(SearchPresenter searchPresenter) {
            presenterWeakReference = new WeakReference<>(searchPresenter);
        }

        @Override
        public void call(QueryContract.LocationRequestResult locationRequestResult) {
            SearchPresenter searchPresenter = presenterWeakReference.get();
            if (searchPresenter != null) {
                searchPresenter.onLocationSubjectEmission(locationRequestResult);
            }
        }
    }

    /**
     * Passes the dialog cancel on to the presenter. Unlike LocationSubjectListener, it holds a
     * strong reference.
     */
    private static class LocationDialogCancelationListener implements DialogInterface.OnCancelListener {
        SearchPresenter searchPresenter;

        public LocationDialogCancelationListener(SearchPresenter searchPresenter) {
            this.searchPresenter = searchPresenter;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            searchPresenter.onLocationProgressDialogCancelled();
        }
    }

    /**
     * The layout id returned for the search screen.
     */
    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_search_bottom_wrapper;
    }

    /**
     * Returns this, so permission answers reach onPermissionGranted and onPermissionDenied.
     */
    @Override
    public PermissionCallback getPermissionCallback() {
        return this;
    }

    /**
     * An inner class that reads the models on every call, so its answers follow the current price
     * flag and delivery param. It is true for "p_s" or "s" and false for "p" or a blank param.
     */
    public class SearchResultAdditionalAttributesProviderImpl
            implements SearchResultViewHolder.SearchResultAdditionalAttributesProvider {
        @Override
        public boolean shouldShowPrice() {
            return searchModel.isShouldShowPrice();
        }

        @Override
        public boolean isInShippableOrIntersperseTag() {
            return StringUtils.isNotBlank(queryModel.getDeliveryParam())
                    && ("p_s".equals(queryModel.getDeliveryParam())
                    || "s".equals(queryModel.getDeliveryParam()));
        }
    }

    /**
     * These field initializers run before init, but they read searchModel only when a value
     * arrives, which is after injection. Each observer passes the LiveData value into the search
     * model instead of to the display.
     */
    private Observer<Campaign> campaignObserver = campaign -> {
        searchModel.setSystemMessageCampaign(campaign);
    };

    /**
     * Passes each system message from the "home" LiveData into the search model.
     * onSystemMessageClicked and onSystemMessageDismissed later read it back from there.
     */
    private Observer<SystemMessage> systemMessageObserver = systemMessage -> searchModel.setSystemMessage(systemMessage);

    /**
     * Each takeover value, null included, is passed into the search model.
     */
    private Observer<Takeover> takeoverObserver = takeover -> {
        searchModel.setTakeover(takeover);
    };
}
