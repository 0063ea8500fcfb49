/*
 * Runs a cursor-paged item-feed search whose parameters come from the launching Intent, and
 * reports progress to registered observers. fetchResults sends the current cursor. The response
 * subscriber then stores the next cursor, the session id and per-page search keys, and passes the
 * page on through onResultsLoaded and a READY state. The isFetching flag and nextPageCursor are
 * shared between the request path and that callback, and setQuery or refreshResults reset the
 * cursor so the next fetch starts over. removeSavedSearch is a separate path that disables the
 * launching search alert and reports success through onSearchAlertRemoved.
 */
package com.tormero.android.itemfeed;

import android.content.Intent;

import com.tormero.android.ads.AdHelper;
import com.tormero.android.ads.util.AdTestData;
import com.tormero.android.ads.util.AdTestsHeaderHelper;
import com.tormero.android.dto.response.BaseResponse;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.network.SearchServiceHelper;
import com.tormero.android.network.handler.INetworkErrorPolicy;
import com.tormero.android.network.helpers.QueryMapHelper;
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy;
import com.tormero.android.network.observables.TormeRoNetworkSubscriber;
import com.tormero.android.search.ResultsCountHelper;
import com.tormero.android.search.SearchContinuationHelper;
import com.tormero.android.search.results.SearchResult;
import com.tormero.android.search.service.SearchService;
import com.tormero.android.search.service.dto.SearchDataV4;
import com.tormero.android.search.service.dto.filter.SearchResponseV4;
import com.tormero.android.searchalerts.SearchAlertResultsActivity;
import com.tormero.android.searchalerts.service.SearchAlertService;
import com.tormero.android.utils.FeedItemConverter;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.RxUtil;
import com.tormero.android.utils.SearchKeyHelper;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.dpo.TormeRoLocation;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ItemFeedModel implements ItemFeedContract.Model {
    protected final SearchAlertService searchAlertService;
    protected final SearchService searchService;
    protected final AdHelper adHelper;
    protected final SearchContinuationHelper continuationHelper;
    protected final ResourceProvider resourceProvider;
    private final GateHelper gateHelper;
    private final SearchKeyHelper searchKeyHelper;
    private final AdTestData adTestData;

    private final String source;
    private String curatedType;
    private int listId;
    private int categoryId;
    public static final String SEARCH_ID = "Id";
    private String searchAlertId;
    /**
     * Every notification goes to each observer in the order added; there is no removal, and an
     * observer added twice is notified twice.
     */
    private List<ItemFeedContract.Observer> observers = new ArrayList<>();
    private String searchTerm;
    private boolean isInShopNationwideMode;
    /**
     * Set when a request is sent and cleared in onError or at the end of onNext, so only one
     * search is in flight; fetchResults calls made meanwhile are dropped, not queued.
     */
    private boolean isFetching = false;
    /**
     * This sentinel is not blank, so hasNoMoreResults is false and the first request still goes
     * out, carrying it as the cursor parameter. After each successful response the field holds the
     * server's next cursor, and a blank one ends paging.
     */
    protected String nextPageCursor = "UNINITIALIZED";
    protected final FeedItemConverter feedItemConverter;
    private Subscriber<SearchResponseV4> responseSubscriber;
    private String sessionId;
    private final AttributionProvider attributionProvider;
    /**
     * Set through setResultsCountHelper; onNext dereferences it, so it must be set before the
     * first successful response arrives.
     */
    private ResultsCountHelper resultsCountHelper;
    protected TormeRoLocation tormeRoLocation;

    private static final String CURATED_TYPE = "curated_type";

    public ItemFeedModel(SearchAlertService searchAlertService,
                         SearchService searchService,
                         AdHelper adHelper,
                         AttributionProvider attributionProvider,
                         SearchContinuationHelper continuationHelper,
                         ResourceProvider resourceProvider,
                         Intent launchIntent,
                         AdTestData adTestData,
                         GateHelper gateHelper,
                         FeedItemConverter feedItemConverter,
                         TormeRoLocation tormeRoLocation) {
        this.searchAlertService = searchAlertService;
        this.searchService = searchService;
        this.adHelper = adHelper;
        this.continuationHelper = continuationHelper;
        this.resourceProvider = resourceProvider;
        this.gateHelper = gateHelper;
        this.searchKeyHelper = new SearchKeyHelper();

        this.adTestData = adTestData;
        this.feedItemConverter = feedItemConverter;
        this.tormeRoLocation = tormeRoLocation;
        this.attributionProvider = attributionProvider;

        // getStringExtra yields null for an absent extra, and each null string field is simply
        // left out of the search params; the int extras fall back to 0 and the shippable flag to
        // false.
        this.curatedType = launchIntent.getStringExtra("curatedType");
        this.source = launchIntent.getStringExtra("source");
        this.searchAlertId = launchIntent.getStringExtra(SEARCH_ID);
        this.searchTerm = launchIntent.getStringExtra("query");
        this.listId = launchIntent.getIntExtra("lid", 0);
        this.categoryId = launchIntent.getIntExtra("cid", 0);
        this.isInShopNationwideMode = launchIntent
                .getBooleanExtra("extra_is_shippable_only", false);
    }

    @Override
    public void setResultsCountHelper(ResultsCountHelper resultsCountHelper) {
        this.resultsCountHelper = resultsCountHelper;
    }

    @Override
    public void addObserver(ItemFeedContract.Observer observer) {
        this.observers.add(observer);
    }

    private boolean hasNoMoreResults() {
        return StringUtils.isBlank(this.nextPageCursor);
    }

    @Override
    public void fetchResults(boolean needToResetLoadingState) {
        // A reset request (true) skips the end-of-feed check so a refresh can start over, but
        // nothing bypasses isFetching: a refreshResults call while a page is in flight resets the
        // cursor, but its fetch is dropped.
        if (this.isFetching || (!needToResetLoadingState && hasNoMoreResults())) {
            return;
        }
        this.isFetching = true;
        // Only reset requests show the loading state; load-more pages are fetched without it.
        if (needToResetLoadingState) {
            setLoadingState(ItemFeedContract.LoadingState.LOADING);
        }

        // Drops the previous subscriber before the field is replaced, so a late response to it
        // cannot reach these callbacks.
        RxUtil.unsubscribeSubscription(this.responseSubscriber);
        this.responseSubscriber = new Subscriber<SearchResponseV4>() {
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                LogHelper.e(CuratedItemFeedActivity.class, e);
                setLoadingState(ItemFeedContract.LoadingState.ERROR);
                isFetching = false;
            }

            @Override
            public void onNext(SearchResponseV4 response) {
                // A null or unsuccessful response changes no cursor, title or results and notifies
                // no observer; only isFetching is cleared.
                if (response != null && response.isSuccess()) {
                    SearchDataV4 data = response.getData();
                    if (data.getSearchData() != null) {
                        // Kept from the previous page when this page carries no search data.
                        sessionId = data.getSearchData().getSearchSessionId();
                    }
                    nextPageCursor = data.getNextPageCursor();
                    attributionProvider.updateAttributionContext(data.getOperationContext());

                    // The feed title wins over the query; with neither, the title is left as it
                    // was.
                    if (data.getFeedTitle() != null) {
                        onTitleChanged(data.getFeedTitle());
                    } else if (data.getQuery() != null) {
                        onTitleChanged(data.getQuery());
                    }

                    List<SearchResult> feed = feedItemConverter.createResultsFromFeedItems(data.getFeedItems(),
                            data.getSearchData(), adHelper, resultsCountHelper, false);
                    if (data.getSearchData() != null) {
                        // Ties this page's performed-search id to the helper's last result
                        // position, which getSearchKey later resolves for tapped positions.
                        searchKeyHelper.setSearchResultId(
                                resultsCountHelper.getLastResultPosition(),
                                data.getSearchData().getSearchPerformedEventUniqueId());
                    }

                    // Empty only when this page and the count already held by resultsCountHelper
                    // are both zero: 0 new with 20 held gives false, 0 with 0 gives true.
                    // hasNoMoreResults reads the cursor just stored above.
                    onResultsLoaded(feed, hasNoMoreResults(), feed.size() + resultsCountHelper.getFeedItemsCount() <= 0);
                    setLoadingState(ItemFeedContract.LoadingState.READY);
                }
                isFetching = false;
            }


        };

        // Built from the current cursor, so any reset must happen before this call; the shop
        // nationwide flag picks between the two mode codes.
        Map<String, String> searchParams = SearchServiceHelper.getSearchParams(
                tormeRoLocation,
                this.searchTerm,
                this.listId,
                this.categoryId,
                null,
                gateHelper.getAdMediationExperimentId(),
                this.nextPageCursor,
                isInShopNationwideMode ? "s" : "p",
                gateHelper.getShippingExperimentId(),
                null,
                gateHelper.getAutosNationwideSearchRadius(),
                gateHelper.isAutosOwnerDealerFilterEnabled());

        if (curatedType != null) {
            searchParams.put(CURATED_TYPE, curatedType);
        }

        if (source != null) {
            searchParams.put("source", source);
        }

        if (searchAlertId != null) {
            searchParams.put("aid", searchAlertId);
        }

        // Retrofit refuses null values, e.g. an experiment id no experiment has set.
        QueryMapHelper.sanitizeQueryMap(searchParams);
        AdTestsHeaderHelper headerHelper = new AdTestsHeaderHelper(adTestData);
        searchService.search(50,
                searchParams,
                headerHelper.getSearchHeaderExperimentData(),
                resourceProvider.getScreenSize(),
                null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseSubscriber);
    }

    @Override
    public void removeSavedSearch() {
        setLoadingState(ItemFeedContract.LoadingState.LOADING);

        // Both server error responses and thrown errors end in onErrorResponse, which logs and
        // sets ERROR.
        TormeRoNetworkErrorPolicy networkErrorPolicy = new TormeRoNetworkErrorPolicy.Builder()
                .setDefaultResponseErrorHandler((e) -> onErrorResponse(e.getErrorDescription()))
                .setDefaultThrowableErrorHandler((e) -> onErrorResponse(e.getMessage()))
                .build();

        searchAlertService.disableSearchAlert(searchAlertId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ItemFeedModel.RemoveSearchAlertSubscriber(networkErrorPolicy));
    }

    private class RemoveSearchAlertSubscriber extends TormeRoNetworkSubscriber<BaseResponse> {


        RemoveSearchAlertSubscriber(INetworkErrorPolicy networkErrorPolicy) {
            super(networkErrorPolicy);
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onSuccess(BaseResponse response) {
            // READY is sent before onAlertRemoved so observers dismiss the loading state before
            // reacting to the removal.
            setLoadingState(ItemFeedContract.LoadingState.READY);
            onAlertRemoved();
        }
    }

    private void onErrorResponse(String error) {
        LogHelper.e(SearchAlertResultsActivity.class, error);
        setLoadingState(ItemFeedContract.LoadingState.ERROR);
    }

    @Override
    public void setQuery(String query) {
        // Resets paging so the next fetch starts the new query from its first page; unlike
        // refreshResults, search keys are not cleared here.
        nextPageCursor = "UNINITIALIZED";
        this.searchTerm = query;
    }

    @Override
    public void refreshResults() {
        nextPageCursor = "UNINITIALIZED";
        // Old search keys are cleared before the first page is fetched again, since they belong to
        // the previous results.
        searchKeyHelper.clear();
        fetchResults(true);
    }

    @Override
    public String getQuery() {
        return searchTerm;
    }

    @Override
    public String getCuratedType() {
        return curatedType;
    }

    @Override
    public boolean getIsInShopNationwideMode() {
        return isInShopNationwideMode;
    }

    @Override
    public void init() {
        fetchResults(true);
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public String getSearchKey(Integer position) {
        return searchKeyHelper.getSearchKey(position);
    }

    private void setLoadingState(ItemFeedContract.LoadingState state) {
        for (ItemFeedContract.Observer observer: observers) {
            observer.setLoadingState(state);
        }
    }

    private void onAlertRemoved() {
        for (ItemFeedContract.Observer observer: observers) {
            observer.onSearchAlertRemoved();
        }
    }
    private void onTitleChanged(String title)  {
        for (ItemFeedContract.Observer observer: observers) {
            observer.onTitleChanged(title);
        }
    }

    private void onResultsLoaded(List<SearchResult> results, boolean hasNoMoreResults, boolean isEmpty) {
        for (ItemFeedContract.Observer observer: observers) {
            observer.onResultsLoaded(results, hasNoMoreResults, isEmpty);
        }
    }
}
