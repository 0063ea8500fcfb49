/*
 * Runs a paged search feed: it listens to the query model's submitted and displayed query streams,
 * builds request parameters, calls the search service on an IO thread and handles the response on
 * the main thread through TormeRoResponseSubscriber. A successful response updates the page
 * cursor, search keys, filters, alert state and result counts, and each change goes out through
 * the emit methods to every registered ModelObserver. Scroll callbacks load the next page when the
 * user nears the end of the list, and failed requests throttle later page loads. init must run
 * before start, which opens the query subscriptions; stop cancels every subscription and any
 * request still in flight.
 */
package com.tormero.android.search;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.tormero.android.ads.AdHelper;
import com.tormero.android.ads.util.AdTestData;
import com.tormero.android.ads.util.AdTestsHeaderHelper;
import com.tormero.android.dagger.SearchComponent;
import com.tormero.android.database.campaign.Campaign;
import com.tormero.android.database.repositories.SystemMessageRepository;
import com.tormero.android.database.systemmessage.SystemMessage;
import com.tormero.android.dto.BaseSearchData;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.TormeRoResponse;
import com.tormero.android.dto.SearchSuggestionData;
import com.tormero.android.dto.ShippingFilter;
import com.tormero.android.dto.Takeover;
import com.tormero.android.dto.search.ModifiedFilter;
import com.tormero.android.dto.search.RecommendedItemList;
import com.tormero.android.events.EventData;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.data.PromotedTileData;
import com.tormero.android.network.SearchServiceHelper;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.network.helpers.QueryMapHelper;
import com.tormero.android.search.SearchConstants.SearchFeature;
import com.tormero.android.search.SearchContract.ModelObserver;
import com.tormero.android.search.logging.SearchLoggingHelper;
import com.tormero.android.search.query.QueryContract;
import com.tormero.android.search.results.ActionTileResult;
import com.tormero.android.search.results.AdResult;
import com.tormero.android.search.results.ItemResult;
import com.tormero.android.search.results.SearchResult;
import com.tormero.android.search.service.SearchService;
import com.tormero.android.search.service.dto.AlertStatus;
import com.tormero.android.search.service.dto.FeedItem;
import com.tormero.android.search.service.dto.FeedPresentation;
import com.tormero.android.search.service.dto.SearchAlertState;
import com.tormero.android.search.service.dto.SearchDataV4;
import com.tormero.android.search.service.dto.SearchFeedErrorStatus;
import com.tormero.android.search.service.dto.SearchFeedLoadingStatus;
import com.tormero.android.search.service.dto.SearchPreferenceResponse;
import com.tormero.android.search.service.dto.filter.FeedOption;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.utils.FeedItemConverter;
import com.tormero.android.utils.OuSessionVariables;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.RxUtil;
import com.tormero.android.utils.SearchKeyHelper;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleOnFailureRetryHelper;
import com.tormero.android.utils.dpo.TormeRoLocation;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shared mutable state (paging, loading flags, stale items, alert state) is read and written from
 * observer callbacks, scroll callbacks and response callbacks, which all arrive on the main thread
 * because responses are observed on AndroidSchedulers.mainThread().
 */
public class SearchModel implements SearchContract.Model {

    /**
     * Request parameter sent only for pages after the first, and only when the query model has a
     * non-empty session id; the same key labels the session id handed to the ad helper for
     * tracking.
     */
    public static final String SEARCH_SESSION_ID_KEY = "search_session_id";
    /**
     * Sent only on the first page, and only when a submitted parent session id exists, so a new
     * search can be linked to the one it came from.
     */
    public static final String PARENT_SEARCH_SESSION_ID_KEY = "parent_search_session_id";
    public static final String SOURCE_KEY = "source";

    /**
     * loadMoreOffers asks for the next page once the first visible position is within this many
     * rows of the total; for example, first visible 80 and total 100 gives 80 + 25 >= 100, so a
     * fetch starts.
     */
    private static final int REFRESH_THRESHOLD_DATA = 25;
    /**
     * Error events are never emitted sooner than this after a request starts; a request that fails
     * after 300 ms has its error events posted 700 ms later.
     */
    private static final int SEARCH_ERROR_MIN_RESPONSE_TIME_IN_MILLISECONDS = 1000;
    private static final int FIRST_PAGE = 1;

    @Inject
    AdHelper adHelper;
    @Inject
    FeedItemConverter feedItemConverter;
    @Inject
    GateHelper gateHelper;
    @Inject
    SearchKeyHelper searchKeyHelper;
    @Inject
    ResultsCountHelper resultsCountHelper;
    @Inject
    SystemMessageRepository systemMessageRepository;
    @Inject
    QueryContract.Model queryModel;
    @Inject
    SearchService searchService;
    @Inject
    ResourceProvider resourceProvider;
    @Inject
    VariantHelperWrapper variantHelperWrapper;

    /**
     * Merged into every request before the generated parameters, so a generated value wins when
     * both use the same key; null until setExtraSearchParams is called.
     */
    Map<String, String> extraSearchParams;

    private boolean shouldShowPrice = false;
    /**
     * Item ids marked stale through addStaleItem; a click reports an item as needing updated
     * details while its id is listed, and the list is cleared when a first page returns or when a
     * clearing first-page request fails.
     */
    private List<Long> staleItems = new ArrayList<>();
    /**
     * Set by requestDataRefresh; the next first-page response (or clearing first-page failure)
     * resets maxIndexReported and sends a data-set-changed event, then clears this flag.
     */
    private boolean refreshing = false;
    private boolean shouldShowPermissionPrimer;
    private SystemMessage systemMessage;
    private Campaign campaign;
    private Takeover takeover;

    private boolean loading;
    /**
     * Page number used for the next non-first-page fetch; advanced to pageNumber + 1 only when a
     * response yields a non-empty feed, so an empty response leaves it where it was.
     */
    private int nextPageNumberToLoad;
    private String searchItemActionPath;
    private boolean showingNetworkError = false;
    /**
     * Only one search request is observed at a time: fetchItems unsubscribes this subscriber
     * before replacing it, so a response to a superseded request is not delivered.
     */
    private TormeRoResponseSubscriber searchServiceSubscriber;
    private Subscription submittedQuerySubscription;
    private Subscription displayedQuerySubscription;

    private boolean isRetryingFromError;
    /**
     * Posts delayed error events; setHandler can swap it.
     */
    private Handler handler = new Handler();
    /**
     * Always a multiple of reportingIntervalForMaxIndex; it grows by one interval per onScrolled
     * call until it catches up with the furthest position viewed.
     */
    private int maxIndexReported;
    private int maximumElementViewedSinceInitialSearch;
    private int reportingIntervalForMaxIndex;
    /**
     * Last alert id and status sent to observers; handleSearchAlertState compares incoming values
     * against these to decide whether to emit.
     */
    private String currentAlertId = null;
    private AlertStatus currentAlertStatus = AlertStatus.UNAVAILABLE;
    private String listName;
    private boolean enableSearchV6;
    private Subscription searchPreferenceServiceSubscription;
    private AdTestData adTestData;

    private List<ModelObserver> observers = new ArrayList<>();

    /**
     * Records the time of the last failed request; loadMoreOffers fetches a further page only
     * after the helper reports that the throttle time has elapsed.
     */
    private final ThrottleOnFailureRetryHelper failureRetryIntervalHelper
            = new ThrottleOnFailureRetryHelper();

    /**
     * Error state of the feed; onScrolled only touches the bottom progress dialog while this is
     * NONE, and a non-empty page resets it to NONE.
     */
    private SearchFeedErrorStatus currentSearchFeedErrorStatus = SearchFeedErrorStatus.NONE;

    @Override
    public void init(SearchComponent component) {
        // Injection must come first because the following lines read gateHelper and queryModel.
        // The interval read next is used as a divisor in viewedItemsReportingThresholdPassed, so
        // it must not be zero.
        component.inject(this);
        maxIndexReported = 0;
        reportingIntervalForMaxIndex = gateHelper.getSearchFeedElementSeenInterval();
        listName = "";
        shouldShowPrice = determineIfShouldShowPrice();
        extraSearchParams = null;
        // The V6 switch is read once here; every fetchItems call until the next init uses the same
        // endpoint.
        enableSearchV6 = OuSessionVariables.isSearchV6Enabled();
    }

    @Override
    public void setAdTestData(AdTestData adTestData) {
        this.adTestData = adTestData;
    }

    @Override
    public void start() {
        // Opens the query subscriptions; calling start again replaces them instead of stacking
        // them.
        initSubscriptions();
    }

    @Override
    public void stop() {
        // Clears the loading flag so a later scroll can start a new fetch, then cancels the query
        // streams, any preference update and the search request still in flight.
        loading = false;
        emitSearchFeedLoadingStatusChanged(SearchFeedLoadingStatus.NONE);
        RxUtil.unsubscribeSubscription(submittedQuerySubscription);
        RxUtil.unsubscribeSubscription(displayedQuerySubscription);
        RxUtil.unsubscribeSubscription(searchPreferenceServiceSubscription);
        if (searchServiceSubscriber != null) {
            searchServiceSubscriber.unsubscribe();
        }
    }

    @Override
    public void requestDataRefresh(boolean shouldClearSearchFeedIfResponseFails) {
        // Resets paging and the loading flag before fetching, so the refresh always requests page
        // 1 even if an earlier fetch was still running; refreshing makes the response reset the
        // viewed-index report.
        nextPageNumberToLoad = FIRST_PAGE;
        maximumElementViewedSinceInitialSearch = 0;
        loading = false;
        emitSearchFeedLoadingStatusChanged(SearchFeedLoadingStatus.NONE);
        refreshing = true;
        isRetryingFromError = false;
        fetchItems(true, shouldClearSearchFeedIfResponseFails);
    }

    @Override
    public void locationLookupCanceled() {
        // Fetches the first page again with the current query state and keeps the existing feed if
        // that request fails.
        isRetryingFromError = false;
        fetchItems(true, false);
    }

    @Override
    public void retryFromNetworkError() {
        // Marks the attempt as a retry, which also stops the gated mock-error feature from being
        // requested.
        isRetryingFromError = true;
        // Retries the page that failed: if no page has succeeded yet, the first page is requested,
        // and the feed is cleared on failure only when it holds no items; otherwise the next page
        // is requested and a failure does not clear the feed.
        boolean firstPage = (nextPageNumberToLoad == FIRST_PAGE);
        boolean shouldClearSearchFeedIfResponseFails =
                firstPage && resultsCountHelper.getFeedItemsCount() == 0;
        fetchItems(firstPage, shouldClearSearchFeedIfResponseFails);
    }

    @Override
    public void onScrolled(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (currentSearchFeedErrorStatus == SearchFeedErrorStatus.NONE) {
            // If there is any current error status we don't want to reset this dialog on this page
            if (firstVisibleItem >= visibleItemCount && loading && nextPageNumberToLoad > FIRST_PAGE) {
                emitDialogChangeEvent(DialogEventType.SHOW_BOTTOM_PROGRESS_DIALOG);
            } else {
                emitDialogChangeEvent(DialogEventType.DISMISS_BOTTOM_PROGRESS_DIALOG);
            }
        }
        // Keeps the furthest first-visible position since the last new query or refresh;
        // requestDataRefresh and onNewQuerySubmitted reset it to 0.
        maximumElementViewedSinceInitialSearch =
                Math.max(firstVisibleItem, maximumElementViewedSinceInitialSearch);

        loadMoreOffers(firstVisibleItem, totalItemCount);

        if (viewedItemsReportingThresholdPassed()) {
            // Moves the reported index up by one interval only, so a fast scroll past several
            // intervals is reported over several scroll callbacks.
            maxIndexReported += reportingIntervalForMaxIndex;
            emitOnMaxIndexViewedChanged(maxIndexReported);
        }
    }

    private boolean viewedItemsReportingThresholdPassed() {
        // Compares which interval bucket each value falls in; with interval 10, maxIndexReported 0
        // and furthest viewed 23, buckets 2 and 0 differ, so 10 is reported, then 20 on the next
        // scroll, after which both buckets are 2 and reporting stops.
        return (maximumElementViewedSinceInitialSearch / reportingIntervalForMaxIndex) !=
                (maxIndexReported / reportingIntervalForMaxIndex);
    }

    @Override
    public void searchItemClicked(Item item, int itemPosition, String actionPath) {
        // The search key is looked up by the clicked position, so it is the key recorded for the
        // page that position came from.
        emitSearchkeyChanged(item, searchKeyHelper.getSearchKey(itemPosition),
                itemPosition, itemDetailsNeedUpdate(item), actionPath);
    }

    @Override
    public void searchPromotedItemClicked(Item item, int itemPosition, PromotedTileData data, String actionPath) {
        emitSearchkeyChangedForPromotedItem(item, searchKeyHelper.getSearchKey(itemPosition),
                itemPosition, itemDetailsNeedUpdate(item), data, actionPath);
    }

    private boolean itemDetailsNeedUpdate(Item item) {
        // Linear search over the stale id list; an item whose id was never added is reported as
        // not stale.
        return staleItems.contains(item.getId());
    }

    @Override
    public String getListName() {
        return listName;
    }

    @Override
    public String getSearchItemActionPath() {
        return searchItemActionPath;
    }

    @Override
    public boolean isShouldShowPermissionPrimer() {
        return shouldShowPermissionPrimer;
    }

    @Override
    public void setShouldShowPermissionPrimer(boolean shouldShowPermissionPrimer) {
        this.shouldShowPermissionPrimer = shouldShowPermissionPrimer;
    }

    @Override
    public boolean isShouldShowPrice() {
        return shouldShowPrice;
    }

    @Override
    public void setSystemMessage(SystemMessage systemMessage) {
        this.systemMessage = systemMessage;
        // The home flag is true only when a message exists and its context is "home"; setting null
        // still notifies observers, with false and a null message.
        emitSystemMessageUpdateEvent(this.systemMessage != null
                && "home".equals(this.systemMessage.getContext()));
    }

    @Override
    public void setSystemMessageCampaign(Campaign campaign) {
        this.campaign = campaign;
        emitSystemMessageCampaignEvent();
    }

    @Override
    public SystemMessage getSystemMessage() {
        return systemMessage;
    }

    @Override
    public void subscribe(ModelObserver observer) {
        // Ignores an observer that is already registered, so each observer receives every event
        // once.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    @Override
    public void unsubscribe(ModelObserver observer) {
        // Removing an observer that was never added does nothing.
        if (observers.contains(observer)) {
            observers.remove(observer);
        }
    }

    @Override
    public void setShowingNetworkError(boolean networkError) {
        showingNetworkError = networkError;
    }

    @Override
    public boolean isLoadingResults() {
        return loading;
    }

    @Override
    public void setTakeover(Takeover takeover) {
        this.takeover = takeover;
        emitSystemMessageTakeoverEvent();
    }

    private boolean determineIfShouldShowPrice() {
        // Price is shown whenever the home-screen gate is on, or when the search-query gate is on
        // and a non-empty query has been submitted; it is recomputed on init and on each submitted
        // query.
        return gateHelper.displayPriceOnHomeScreen()
                || (gateHelper.displayPriceForSearchQueries()
                && StringUtils.isNotEmpty(queryModel.getSubmittedQuery()));
    }

    private void initSubscriptions() {
        // Drops any earlier subscriptions so calling start twice does not deliver each query
        // change twice.
        RxUtil.unsubscribeSubscription(submittedQuerySubscription);
        RxUtil.unsubscribeSubscription(displayedQuerySubscription);
        submittedQuerySubscription = queryModel.submittedQueryObservable()
                .subscribe(model -> {
                    // For each submitted query, the order matters: observers hear the query first,
                    // the price flag and ad location are updated, then paging state and the page
                    // cursor are reset so the fetch below asks for page 1 without an old cursor.
                    emitQueryModelEvent(model.getQueryText(), model.getSubmittedQuery());
                    shouldShowPrice = determineIfShouldShowPrice();
                    adHelper.setSearchLocation(queryModel.getTormeRoLocation());
                    onNewQuerySubmitted();
                    isRetryingFromError = false;
                    fetchItems(true, false);
                });
        // Displayed query changes only notify observers and never fetch.
        displayedQuerySubscription = queryModel.queryObservable()
                .subscribe(model -> emitQueryModelEvent(model.getQueryText(),
                        model.getSubmittedQuery()));
        // Sends the current query right away so observers have it without waiting for the next
        // stream emission.
        emitQueryModelEvent(queryModel.getQueryText(), queryModel.getSubmittedQuery());
    }

    private void loadMoreOffers(int firstVisibleItem, int totalItemCount) {
        if (firstVisibleItem + REFRESH_THRESHOLD_DATA >= totalItemCount) {
            // An empty next-page cursor means the server has no further pages, so scrolling near
            // the end fetches nothing more.
            if (queryModel.isNextPageCursorEmpty()) {
                return;
            }
            // No fetch while one is running, or until the failure throttle allows it, which keeps
            // scroll callbacks from repeating a failed request.
            if (!loading && (failureRetryIntervalHelper.hasThrottleTimeElapsed())) {
                isRetryingFromError = false;
                fetchItems(false, false);
            }
        }
    }

    private void fetchItems(boolean firstPage, boolean shouldClearSearchFeedIfResponseFails) {
        // Clears the network-error flag and marks loading before the request goes out; only
        // first-page fetches show the full progress dialog.
        showingNetworkError = false;
        loading = true;
        emitSearchFeedLoadingStatusChanged(SearchFeedLoadingStatus.LOADING);
        int pageNumber;
        if (firstPage) {
            emitDialogChangeEvent(DialogEventType.SHOW_PROGRESS_DIALOG);
            pageNumber = FIRST_PAGE;
        } else {
            pageNumber = nextPageNumberToLoad;
        }

        Map<String, String> searchParams = new HashMap<>();
        // Extra parameters go in first so that a key also produced by SearchServiceHelper takes
        // the generated value, because putAll overwrites earlier entries.
        if (extraSearchParams != null && !extraSearchParams.isEmpty()) {
            searchParams.putAll(extraSearchParams);
        }
        searchParams.putAll(SearchServiceHelper.getSearchParams(
                queryModel.getTormeRoLocation(), queryModel.getQueryText(),
                queryModel.getItemListId(), queryModel.getCategoryId(),
                queryModel.getFeedOptionParamMap(),
                gateHelper.getAdMediationExperimentId(),
                queryModel.getNextPageCursor(),
                queryModel.getDeliveryParam(),
                gateHelper.getShippingExperimentId(),
                gateHelper.getVehicleExperimentId(),
                gateHelper.getAutosNationwideSearchRadius(),
                gateHelper.isAutosOwnerDealerFilterEnabled()));
        // Later pages carry the session id of the search they continue, while the first page
        // carries only a parent session id, so a new search starts its own session.
        if (pageNumber > FIRST_PAGE) {
            if (StringUtils.isNotEmpty(queryModel.getSessionId())) {
                searchParams.put(SEARCH_SESSION_ID_KEY, queryModel.getSessionId());
            }
        } else if (StringUtils.isNotEmpty(queryModel.getSubmittedParentSessionId())) {
            searchParams.put(PARENT_SEARCH_SESSION_ID_KEY, queryModel.getSubmittedParentSessionId());
        }
        searchParams.put(SOURCE_KEY, queryModel.getSource());
        // The URL built here is only recorded as searchItemActionPath when the response arrives;
        // the request itself is made from searchParams. It is built before sanitizeQueryMap runs,
        // so it holds the entries as they were at that point.
        Uri.Builder builder = variantHelperWrapper.getApiBuilder()
                .appendQueryParameter(
                        "limit",
                        String.valueOf(50));
        builder.appendQueryParameter("page", String.valueOf(pageNumber));
        for (String key : searchParams.keySet()) {
            builder.appendQueryParameter(key, searchParams.get(key));
        }
        String url = String.format("/items/?%s", builder.build().getQuery());

        // Cancels the previous request so its late response cannot overwrite newer results; the
        // new subscriber notes its start time when it is constructed.
        RxUtil.unsubscribeSubscription(searchServiceSubscriber);
        searchServiceSubscriber = new TormeRoResponseSubscriber(url, pageNumber, queryModel.getSource(),
                shouldClearSearchFeedIfResponseFails);

        AdTestsHeaderHelper helper = new AdTestsHeaderHelper(adTestData);

        QueryMapHelper.sanitizeQueryMap(searchParams);

        // Both branches send the same page size, parameters, experiment headers, screen size and
        // feature list, and differ only in the service method they call.
        if (enableSearchV6) {
            searchService.searchV6(
                    50,
                    searchParams,
                    helper.getSearchHeaderExperimentData(),
                    resourceProvider.getScreenSize(),
                    createEnabledFeaturesString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(searchServiceSubscriber);
        } else {
            searchService.search(
                    50,
                    searchParams,
                    helper.getSearchHeaderExperimentData(),
                    resourceProvider.getScreenSize(),
                    createEnabledFeaturesString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(searchServiceSubscriber);
        }
    }

    @Override
    public void updateSearchPreference(Map<String, String> input) {
        // Sanitizes the input map before it is stored in the subscriber, so an error log shows the
        // cleaned map.
        QueryMapHelper.sanitizeQueryMap(input, "");
        SearchPreferenceResponseSubscriber subscriber = new SearchPreferenceResponseSubscriber(input);

        // Only the latest preference update is observed; an earlier one still running is
        // unsubscribed.
        RxUtil.unsubscribeSubscription(searchPreferenceServiceSubscription);
        searchPreferenceServiceSubscription = searchService.updateSearchPreferences(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private void handleNewSearchResults(BaseSearchData baseSearchData, boolean firstPage,
                                        String source, int pageNumber) {
        ArrayList<FeedItem> feedItems = baseSearchData.getFeedItems();
        // Converts the raw feed items into typed results; the count helper is passed in, so counts
        // read after this line include this page.
        List<SearchResult> searchResults = feedItemConverter.createResultsFromFeedItems(
                feedItems, baseSearchData.getSearchData(), adHelper, resultsCountHelper, false);

        if (firstPage) {
            // First-page responses must carry SearchDataV4, since the cast here would throw for
            // any other BaseSearchData.
            SearchDataV4 searchDataV4 = (SearchDataV4) baseSearchData;
            searchDataV4.removeNullsFromFeedOptions();
            ArrayList<FeedOption> feedOptions = searchDataV4.getFeedOptions();
            ShippingFilter shippingFilter = baseSearchData.getShippingFilter();
            if (shippingFilter != null) {
                // The delivery parameter from the shipping filter is stored on the query model so
                // that later page requests send it.
                shippingFilter.setupDeliveryParam();
                queryModel.setDeliveryParam(shippingFilter.getDeliveryParam());
            }
            queryModel.setFeedOptions(feedOptions);
            listName = searchDataV4.getFeedTitle();
            // Drops those two extra keys once the first page has loaded, so later pages and later
            // queries do not send them again.
            removeNonRequiredExtraSearchParams();
            // Filters are split by position into "context" and "global" lists; options with any
            // other position appear in neither list, and every option must have a non-null
            // position.
            emitFiltersUpdatedEvent(
                    getFeedOptionsForPosition("context", feedOptions),
                    getFeedOptionsForPosition("global", feedOptions));
            emitBeforeFirstPageLoadEvent(feedItemConverter.getFirstItemLabel(searchResults),
                    queryModel.getItemListId(), listName,
                    queryModel.getTormeRoLocation(),
                    queryModel.getQueryText(), queryModel.getCategoryId(), source,
                    searchDataV4.getFeedPresentation());
        }

        // An empty feed sets the EMPTY_FEED status and keeps the page number; otherwise the next
        // page number is advanced and any error status is cleared.
        if (hasSearchReturnedEmptyFeed(searchResults)) {
            handleSearchReturnedZeroResults();
        } else {
            nextPageNumberToLoad = pageNumber + 1;
            currentSearchFeedErrorStatus = SearchFeedErrorStatus.NONE;
        }
        emitOnSearchResultsUpdated(searchResults, baseSearchData.getRecommendedItemLists(), firstPage, baseSearchData.getModifiedFilters());
        // The empty-feed flag reflects the total item count after this page, not just this page's
        // results.
        emitSearchFeedErrorStatusChanged((resultsCountHelper.getFeedItemsCount() == 0));
    }

    private void removeNonRequiredExtraSearchParams() {
        if (extraSearchParams != null) {
            extraSearchParams.remove("use_stored_filters");
            extraSearchParams.remove("delivery_param");
        }
    }

    private void handleSearchReturnedZeroResults() {
        currentSearchFeedErrorStatus = SearchFeedErrorStatus.EMPTY_FEED;
        emitSearchFeedErrorStatusChanged(true);
    }

    /**
     * Only a Retrofit network-kind failure counts as NETWORK_ERROR; every other throwable,
     * including non-Retrofit ones, becomes SERVER_ERROR.
     */
    private void handleSearchFeedError(Throwable throwable, int pageNumber, long startTime,
                                       boolean shouldClearSearchFeedIfResponseFails) {
        if (throwable instanceof RetrofitException &&
                ((RetrofitException) throwable).getKind() == RetrofitException.Kind.NETWORK) {
            currentSearchFeedErrorStatus = SearchFeedErrorStatus.NETWORK_ERROR;
        } else {
            currentSearchFeedErrorStatus = SearchFeedErrorStatus.SERVER_ERROR;
        }
        long currentTime = System.currentTimeMillis();
        long timeDif = currentTime - startTime;
        // The lambda reads currentSearchFeedErrorStatus when it runs, so a status change during
        // the delay is what observers receive.
        if (timeDif < SEARCH_ERROR_MIN_RESPONSE_TIME_IN_MILLISECONDS) {
            handler.postDelayed(() -> emitSearchFeedErrorEvents(pageNumber,
                    shouldClearSearchFeedIfResponseFails, currentSearchFeedErrorStatus),
                    SEARCH_ERROR_MIN_RESPONSE_TIME_IN_MILLISECONDS - timeDif);
        } else {
            emitSearchFeedErrorEvents(pageNumber, shouldClearSearchFeedIfResponseFails,
                    currentSearchFeedErrorStatus);
        }
        LogHelper.e(getClass(), new Exception(throwable));
    }

    private void emitSearchFeedErrorEvents(int pageNumber,
                                           boolean shouldClearSearchFeedIfResponseFails,
                                           SearchFeedErrorStatus searchFeedErrorStatus) {
        // Both progress dialogs are dismissed and loading is reported as finished, whichever page
        // failed.
        emitDialogChangeEvent(DialogEventType.DISMISS_PROGRESS);
        emitDialogChangeEvent(DialogEventType.DISMISS_BOTTOM_PROGRESS_DIALOG);
        emitSearchFeedLoadingStatusChanged(SearchFeedLoadingStatus.LOADED);
        emitSearchFeedErrorStatusChanged((resultsCountHelper.getFeedItemsCount() == 0));
        if (pageNumber == FIRST_PAGE) {
            emitFirstPageLoadWithErrorEvent(queryModel.getQueryText());
        }
        // The error event is sent only for a first-page failure that keeps the feed and leaves
        // items on screen, so the user still sees the older results along with the error.
        if (!shouldClearSearchFeedIfResponseFails && pageNumber == FIRST_PAGE
                && resultsCountHelper.getFeedItemsCount() != 0) {
            emitSearchErrorEvent(searchFeedErrorStatus);
        }
    }

    /**
     * Keeps the order of options from the server; an empty input gives an empty list.
     */
    private ArrayList<FeedOption> getFeedOptionsForPosition(String position, List<FeedOption> options) {
        ArrayList<FeedOption> contextOptions = new ArrayList<>();
        for (FeedOption option : options) {
            if (option.getPosition().equals(position)) {
                contextOptions.add(option);
            }
        }
        return contextOptions;
    }

    private void onNewQuerySubmitted() {
        // Observers are told the data set changed before paging state is reset for the new query.
        emitDataStateChangedEvent();
        maxIndexReported = 0;
        nextPageNumberToLoad = FIRST_PAGE;
        maximumElementViewedSinceInitialSearch = 0;
        queryModel.resetPageCursor();
    }

    private void updateSearchKeyMap(BaseSearchData baseSearchData,
                                    int firstCachedPosition,
                                    boolean isNewQuery) {
        if (isNewQuery) {
            // A new query clears all stored search keys; later pages add to the existing map.
            searchKeyHelper.clear();
        }
        if (baseSearchData.getSearchData() != null) {
            // The search-event id is stored at the position passed in, which the caller reads from
            // the count helper before handleNewSearchResults adds this page, so it marks where
            // this page's results begin.
            searchKeyHelper.setSearchResultId(firstCachedPosition,
                    baseSearchData.getSearchData().getSearchPerformedEventUniqueId());
            passSearchSessionIdForAdTracking(baseSearchData.getSearchData().getSearchSessionId());
        }
        emitSearchKeyMapUpdated(baseSearchData.getSearchSuggestion());
    }

    private void passSearchSessionIdForAdTracking(String searchSessionId) {
        EventData data = new EventData();
        // Hands the session id to the ad helper under the same key used for request parameters.
        data.put(SEARCH_SESSION_ID_KEY, searchSessionId);
        adHelper.onAdditionalTrackingDataAvailable(data);
    }

    private boolean hasSearchReturnedEmptyFeed(List<SearchResult> resultsList) {
        // A feed that still has a next-page cursor is never reported as empty, even with no items
        // in this page.
        if (!queryModel.isNextPageCursorEmpty()) {
            return false;
        }

        // Empty means no items counted overall and no item, ad or action tile in this page; a null
        // list, as passed from the failure path, counts as holding none.
        return resultsCountHelper.getFeedItemsCount() == 0 && !containsFeedItem(resultsList);
    }

    @Override
    public void addStaleItem(Long offerId) {
        // Duplicate ids are allowed; they stay listed until the next first-page response clears
        // the list.
        staleItems.add(offerId);
    }

    @Override
    public void setExtraSearchParams(Map<String, String> extraParams) {
        // The given map is stored as-is and later has two keys removed after a first page loads,
        // so the caller's map is changed too.
        extraSearchParams = extraParams;
    }

    private void emitQueryModelEvent(String queryText, String submittedQuery) {
        for (ModelObserver observer : observers) {
            observer.onQueryModelEvent(queryText, submittedQuery);
        }
    }

    private void emitDialogChangeEvent(DialogEventType dialogType) {
        for (ModelObserver observer : observers) {
            observer.onDialogStatusChange(dialogType);
        }
    }

    private void emitFiltersUpdatedEvent(ArrayList<FeedOption> contextOptions,
                                         ArrayList<FeedOption> globalOptions) {
        for (ModelObserver observer : observers) {
            observer.onFiltersUpdated(contextOptions, globalOptions);
        }
    }

    private void emitSystemMessageUpdateEvent(boolean isHomeMessage) {
        for (ModelObserver observer : observers) {
            observer.onSystemMessageUpdate(isHomeMessage, this.systemMessage);
        }
    }

    private void emitSystemMessageCampaignEvent() {
        for (ModelObserver observer : observers) {
            observer.onSystemMessageCampaignUpdate(campaign);
        }
    }

    private void emitSystemMessageTakeoverEvent() {
        for (ModelObserver observer : observers) {
            observer.onTakeoverUpdate(takeover);
        }
    }

    private void emitSearchErrorEvent(SearchFeedErrorStatus searchFeedErrorStatus) {
        for (ModelObserver observer : observers) {
            observer.onSearchError(searchFeedErrorStatus);
        }
    }

    private void emitSearchFeedLoadingStatusChanged(SearchFeedLoadingStatus searchFeedLoadingStatus) {
        for (ModelObserver observer : observers) {
            observer.onSearchFeedLoadingStatusChanged(searchFeedLoadingStatus);
        }
    }

    private void emitSearchFeedErrorStatusChanged(boolean feedEmpty) {
        for (ModelObserver observer : observers) {
            observer.onSearchFeedErrorStatusChanged(currentSearchFeedErrorStatus, feedEmpty);
        }
    }

    private void emitAttributionUpdate(String operationContext) {
        for (ModelObserver observer : observers) {
            observer.onAttributionUpdate(operationContext);
        }
    }

    private void emitDataStateChangedEvent() {
        for (ModelObserver observer : observers) {
            observer.onDataSetChange();
        }
    }

    private void emitSearchkeyChanged(Item item, String key, int itemPosition, boolean isStale,
                                      String actionPath) {
        for (ModelObserver observer : observers) {
            observer.onSearchKeyChange(item, key, itemPosition, isStale, actionPath);
        }
    }

    private void emitSearchkeyChangedForPromotedItem(Item item, String key, int itemPosition,
                                                     boolean isStale, PromotedTileData promotedTileData,
                                                     String actionPath) {
        for (ModelObserver observer : observers) {
            observer.onSearchKeyChangeForPromotedItem(item, key, itemPosition, isStale,
                    promotedTileData, actionPath);
        }
    }

    private void emitSearchSuggestionChange(SearchSuggestionData data) {
        for (ModelObserver observer : observers) {
            observer.onSearchSuggestionChange(data);
        }
    }

    private void emitSearchAlertStatusChanged(AlertStatus alertStatus, String alertId, Integer alertFilterCount) {
        // The new state is stored before observers are notified, so handleSearchAlertState
        // compares the next response against what was last emitted.
        this.currentAlertStatus = alertStatus;
        this.currentAlertId = alertId;
        for (ModelObserver observer : observers) {
            observer.onSearchAlertStatusChanged(alertStatus, alertId, alertFilterCount);
        }
    }

    private void emitBeforeFirstPageLoadEvent(String firstItemName, int listId, String listName,
                                              TormeRoLocation location, String query, int categoryId,
                                              String source, FeedPresentation feedPresentation) {
        for (ModelObserver observer : observers) {
            observer.beforeFirstPageLoad(firstItemName, listId, listName, location, query,
                    categoryId, source, feedPresentation);
        }
    }

    private void emitFirstPageLoadWithErrorEvent(String query) {
        for (ModelObserver observer : observers) {
            observer.onFirstPageLoadWithError(query);
        }
    }

    private void emitSearchKeyMapUpdated(SearchSuggestionData suggestionData) {
        for (ModelObserver observer : observers) {
            observer.onSearchKeyMapUpdate(suggestionData);
        }
    }

    private void emitOnSearchResultsUpdated(List<SearchResult> searchResults,
                                            List<RecommendedItemList> recommendedItemLists,
                                            boolean isFirstPage,
                                            List<ModifiedFilter> modifiedFilters) {
        for (ModelObserver observer : observers) {
            observer.onSearchResultsUpdate(searchResults, recommendedItemLists, isFirstPage,
                    resultsCountHelper, modifiedFilters);
        }
    }

    /**
     * Package-private hook that replaces the handler used to post delayed error events.
     */
    void setHandler(Handler handler) {
        this.handler = handler;
    }

    private void emitOnMaxIndexViewedChanged(int maxIndexReported) {
        for (ModelObserver observer : observers) {
            observer.onMaxItemViewedChange(maxIndexReported);
        }
    }

    private boolean shouldSearchFailOnFirstLoad() {
        // Asks for a mock error on any fetch when the gate is on, unless the fetch is a retry.
        return gateHelper.shouldSearchFeedFailToLoadOnFirstLoad() && !isRetryingFromError;
    }

    private boolean shouldSearchFail() {
        // Asks for a mock error only when page 2 is next to load, which means the first page has
        // succeeded, and only when the fetch is not a retry.
        return gateHelper.shouldSearchFeedFailToLoad()
                && nextPageNumberToLoad == FIRST_PAGE + 1 && !isRetryingFromError;
    }

    private String createEnabledFeaturesString() {
        // Builds a comma-joined feature list: search alerts and nationwide shopping are always
        // added, and the mock-error feature is added only when one of the gated failure checks
        // passes.
        ArrayList<String> featuresList = new ArrayList<>();
        SearchServiceHelper.addEnabledFeature(featuresList,
                SearchFeature.SEARCH_ALERTS, true);
        SearchServiceHelper.addEnabledFeature(featuresList,
                SearchFeature.SHOP_NATIONWIDE, true);
        if (shouldSearchFail() || shouldSearchFailOnFirstLoad()) {
            SearchServiceHelper.addEnabledFeature(featuresList,
                    SearchFeature.SEARCH_MOCK_ERROR, true);
        }
        return TextUtils.join(",", featuresList);
    }

    /**
     * Each instance is tied to one request: it keeps the page number, source and URL, and its
     * start time is taken when fetchItems creates it just before subscribing.
     */
    private class TormeRoResponseSubscriber extends Subscriber<TormeRoResponse> {

        private String url;
        private int finalPageNumber;
        private final String source;
        private boolean shouldClearSearchFeedIfResponseFails;
        private long startTime;

        private TormeRoResponseSubscriber(String url, int finalPageNumber, String source,
                                          boolean shouldClearSearchFeedIfResponseFails) {
            this.url = url;
            this.finalPageNumber = finalPageNumber;
            // A null source is replaced with "not_implemented".
            if (source == null) {
                this.source = "not_implemented";
            } else {
                this.source = source;
            }
            startTime = System.currentTimeMillis();
            this.shouldClearSearchFeedIfResponseFails = shouldClearSearchFeedIfResponseFails;
        }

        private void logSuccessApiResponseTime(long endTime) {
            long timing = endTime - startTime;
            // The same metric name is logged whether the V6 or the regular endpoint served the
            // request.
            EngineeringEventTracker.getInstance().logAPIResponseTime("SearchV2LoadTime", timing);
        }

        @Override
        public void onCompleted() {
            // Completion clears loading and the retry flag and reports the feed as loaded; it does
            // not touch dialogs, which onNext or the error path handle.
            loading = false;
            isRetryingFromError = false;
            emitSearchFeedLoadingStatusChanged(SearchFeedLoadingStatus.LOADED);
        }

        @Override
        public void onError(Throwable throwable) {
            loading = false;
            // On failure the feed option parameter map is reset and the failure time recorded, so
            // loadMoreOffers waits for the throttle before trying again.
            queryModel.initFeedOptionParamMap();
            failureRetryIntervalHelper.updateLastFailureTimestamp();
            // Stale items and the refresh state are reset only when a first-page request that was
            // allowed to clear the feed fails; other failures leave the current feed untouched.
            if (shouldClearSearchFeedIfResponseFails && finalPageNumber == FIRST_PAGE) {
                staleItems.clear();
                if (refreshing) {
                    refreshing = false;
                    maxIndexReported = 0;
                    emitDataStateChangedEvent();
                }
            }
            handleSearchFeedError(throwable, finalPageNumber, startTime,
                    shouldClearSearchFeedIfResponseFails);
        }

        @Override
        public void onNext(TormeRoResponse tormeRoResponse) {
            logSuccessApiResponseTime(System.currentTimeMillis());
            // The recorded action path is the URL of the request that produced the newest
            // response.
            searchItemActionPath = url;
            loading = false;
            emitSearchFeedLoadingStatusChanged(SearchFeedLoadingStatus.LOADED);
            emitDialogChangeEvent(DialogEventType.DISMISS_PROGRESS);

            // Any first-page response clears stale ids, because the feed is being replaced; a
            // pending refresh also resets the viewed-index report.
            if (finalPageNumber == FIRST_PAGE) {
                staleItems.clear();
                if (refreshing) {
                    refreshing = false;
                    maxIndexReported = 0;
                    emitDataStateChangedEvent();
                }
            }

            boolean isNewQuery = finalPageNumber == FIRST_PAGE;

            // A response that is missing or not successful records a failure for the throttle and
            // may mark the feed empty; no results are delivered.
            if (tormeRoResponse != null && tormeRoResponse.isSuccess()) {
                failureRetryIntervalHelper.clearLastFailureTimestamp();

                final BaseSearchData baseSearchData = tormeRoResponse.getData();

                // The query model receives the new session id, or null when the response has no
                // search data.
                queryModel.setResultsReceived(baseSearchData.getSearchData() != null
                        ? baseSearchData.getSearchData().getSearchSessionId() : null);
                queryModel.setNextPageCursor(baseSearchData.getNextPageCursor());
                emitSearchSuggestionChange(tormeRoResponse.getData().getSearchSuggestion());
                emitDialogChangeEvent(DialogEventType.DISMISS_BOTTOM_PROGRESS_DIALOG);
                // Search keys are updated before the results are converted, so the last result
                // position still points at the end of the previous page.
                updateSearchKeyMap(tormeRoResponse.getData(),
                        resultsCountHelper.getLastResultPosition(), isNewQuery);
                handleNewSearchResults(baseSearchData, isNewQuery, source, finalPageNumber);
                handleSearchAlertState(baseSearchData);
                if (baseSearchData.getOperationContext() != null) {
                    emitAttributionUpdate(baseSearchData.getOperationContext());
                }
            } else {
                failureRetryIntervalHelper.updateLastFailureTimestamp();
                if (hasSearchReturnedEmptyFeed(null)) {
                    handleSearchReturnedZeroResults();
                }
            }
        }

        private void handleSearchAlertState(BaseSearchData baseSearchData) {
            // A missing alert state, or one without a status, counts as UNAVAILABLE with no id or
            // filter count.
            AlertStatus incomingAlertStatus = AlertStatus.UNAVAILABLE;
            String incomingAlertId = null;
            Integer incomingFilterCount = null;
            SearchAlertState searchAlertState = baseSearchData.getSearchAlertState();
            if (searchAlertState != null && searchAlertState.getAlertStatus() != null) {
                incomingAlertStatus = searchAlertState.getAlertStatus();
                incomingAlertId = searchAlertState.getId();
                incomingFilterCount = searchAlertState.getAlertFilterCount();
            }

            // emit when the status or alert id changed, or when there is no alert id
            if ((incomingAlertStatus != currentAlertStatus) ||
                    (incomingAlertId == null) ||
                    (Objects.equals(incomingAlertId, currentAlertId) == false)) {
                emitSearchAlertStatusChanged(incomingAlertStatus, incomingAlertId, incomingFilterCount);
            }
        }
    }

    /**
     * Handles the reply to a search preference update: success and completion are ignored, and an
     * error is logged together with the input map as text.
     */
    private class SearchPreferenceResponseSubscriber extends Subscriber<SearchPreferenceResponse> {
        private final Map<String, String> input;

        SearchPreferenceResponseSubscriber(Map<String, String> input) {
            this.input = input;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            SearchLoggingHelper.logSearchPreferenceServiceError(getClass(),
                    String.valueOf(input), e);
        }

        @Override
        public void onNext(SearchPreferenceResponse searchPreferenceResponse) {

        }
    }

    /**
     * Returns true at the first item, ad or action-tile result; a null or empty list, or one
     * holding only other result types, gives false.
     */
    private static boolean containsFeedItem(List<SearchResult> results) {
        if (results == null || results.isEmpty()) {
            return false;
        }

        for (SearchResult r : results) {
            if (r instanceof ItemResult ||
                    r instanceof AdResult ||
                    r instanceof ActionTileResult) {
                return true;
            }
        }
        return false;
    }
}
