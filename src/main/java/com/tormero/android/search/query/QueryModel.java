/*
 * Holds the state of one search screen and republishes it through Rx subjects. Each subject emits
 * this model itself, not a copy, so subscribers read current values through the getters. Text,
 * source, list id, feed-option params and location each keep a live value and a last-submitted
 * copy; submitQuery compares each pair and emits on submitSubject only when something differs or a
 * forced search was requested. Recent queries are read and written in recentQueryDB on the io
 * scheduler, and the reloaded list is delivered on the main thread. Autocomplete suggestions are
 * fetched as the displayed text changes, and a location can be requested through the injected
 * LocationProvider.
 */
package com.tormero.android.search.query;

import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;

import com.tormero.android.database.recentquery.RecentQuery;
import com.tormero.android.database.recentquery.RecentQueryDB;
import com.tormero.android.dto.response.BaseResponse;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.search.SearchConstants;
import com.tormero.android.search.query.adapter.QueryCompletionResult;
import com.tormero.android.search.query.network.AutoCompleteService;
import com.tormero.android.search.query.network.SuggestionsResponse;
import com.tormero.android.search.service.dto.filter.FeedOption;
import com.tormero.android.sortfilter.FeedOptionUtils;
import com.tormero.android.uri.ActionPathController;
import com.tormero.android.uri.UriAttributes;
import com.tormero.android.utils.ObjectUtils;
import com.tormero.android.utils.RxUtil;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.dpo.TormeRoLocation;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Stack;

import rx.BackpressureOverflow;
import rx.Completable;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class QueryModel implements QueryContract.Model {
    /**
     * Filled only by onSuggestionResponseReceived; cleared when the text becomes empty or a new
     * text is submitted.
     */
    private List<QueryCompletionResult> suggestedQueries;
    /**
     * Replaced as a whole by addRecentQueriesData each time recents are reloaded.
     */
    private List<QueryCompletionResult> recentQueries;
    private AutoCompleteService autoCompleteService;
    private String displayedQuery;
    private String submittedQuery;
    private String submittedSource;
    private String source;
    private String resultsSource;
    private String submittedParentSessionId; // parent session id at the time of the last submitted query
    private String submittedSessionId;
    private String sessionId;
    /**
     * Starts as the UNINITIALIZED sentinel, which isNextPageCursorEmpty treats the same as an
     * empty cursor.
     */
    private String nextPageCursor;
    private int categoryId = DEFAULT_CATEGORY_ID;
    private int itemListId = SearchConstants.SearchListIdTypes.DEFAULT_ITEMS_NEAR_ME;
    /**
     * Starts at the int default 0, so the first submitQuery counts the list id as changed unless
     * itemListId is also 0.
     */
    private int submittedListId;
    /**
     * Sent as the "SearchLastUserSelectedLid" URI attribute when a suggestion is clicked.
     */
    private int lastUserSelectedListId = SearchConstants.SearchListIdTypes.DEFAULT_ITEMS_NEAR_ME;
    /**
     * NOT_SET is the empty string, which retrieveSuggestions sends to the service as null.
     */
    private String deliveryParam = DeliveryParam.NOT_SET;
    private boolean isSearchHistoryInEditMode;
    private String parentSessionId;
    /**
     * Earlier queries paired with their source; goBackInQueryHistory pops from this stack and
     * resubmits the entry.
     */
    private Stack<QueryHistoryElement> queryHistory;
    /**
     * One-shot flag: submitQuery clears it on the submit it forces.
     */
    private boolean shouldForceSearch = false;
    private ArrayList<FeedOption> feedOptions;
    private String listName;

    /**
     * Kept so that a new suggestion request can unsubscribe the one still in flight.
     */
    private Subscriber<BaseResponse> suggestionSubscriber;
    private PublishSubject<QueryContract.Model> displayedQuerySubject;
    private PublishSubject<QueryContract.Model> submitSubject;
    private PublishSubject<QueryContract.Model> recentsSubject;
    private PublishSubject<QueryContract.Model> suggestionsSubject;
    private PublishSubject<QueryContract.LocationRequestResult> locationRequestSubject;
    private LocationProvider locationProvider;
    private TormeRoLocation tormeRoLocation;
    private TormeRoLocation submittedTormeRoLocation;
    private Map<String, String> feedOptionParamMap; //keeps track of feedOptions selected
    private Map<String, String> submittedFeedOptionParamMap;  //used for comparison to the feedOptionParamMap in order to determine if the search needs to be refreshed
    RecentQueryDB recentQueryDB;

    public static final int DEFAULT_CATEGORY_ID = 0;
    public static final String UNINITIALIZED = "UNINITIALIZED";
    public static final String NO_SELECTED_FILTERS_EVENT_STRING = "none";

    /**
     * Allowed values for deliveryParam, checked by the annotation on its setter and getter.
     */
    public @interface DeliveryParam {
        String NOT_SET = "";
        String LOCAL = "p";
        String SHIPPING = "s";
        String INTERSPERSE = "p_s";
    }

    public QueryModel(final AutoCompleteService autoCompleteService, final RecentQueryDB recentQueryDB) {
        this.autoCompleteService = autoCompleteService;
        suggestedQueries = new ArrayList<>();
        recentQueries = new ArrayList<>();
        queryHistory = new Stack<>();
        submittedSource = "not_implemented";
        source = "not_implemented";
        resultsSource = "not_implemented";
        displayedQuery = "";
        submittedQuery = "";
        sessionId = "";
        submittedSessionId = "";
        nextPageCursor = UNINITIALIZED;
        this.recentQueryDB = recentQueryDB;
        // Runs after displayedQuery has been set to "", so the blank check in initRecentQueries
        // passes and the stored recents load. The result fills recentQueries later, on the main
        // thread, without emitting on recentsSubject.
        initRecentQueries();
        initSubjects();
        // feedOptions is still null at this point, so the param map is built from no options until
        // setFeedOptions is called.
        initFeedOptionParamMap();
    }

    @Override
    public void start() {
        // Has no effect while text is displayed, because initRecentQueries returns early in that
        // case.
        initRecentQueries();
    }

    private void initSubjects() {
        displayedQuerySubject = PublishSubject.create();
        submitSubject = PublishSubject.create();
        recentsSubject = PublishSubject.create();
        suggestionsSubject = PublishSubject.create();
        locationRequestSubject = PublishSubject.create();
    }

    /**
     * Skips the reload when text is shown, so the text-filtered recents set by setQueryText are
     * not replaced by the full list.
     */
    private void initRecentQueries() {
        if (StringUtils.isNotBlank(displayedQuery)) {
            return;
        }

        // subscribeOn puts the DAO call on the io scheduler; observeOn delivers onNext on the main
        // thread.
        Observable.fromCallable(() -> recentQueryDB.recentQueryDAO().retrieveRecentQueryData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<RecentQuery>>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.e(getClass(), e);
                    }

                    @Override
                    public void onNext(List<RecentQuery> savedRecentQueries) {
                        addRecentQueriesData(savedRecentQueries);
                    }
                });
    }

    @Override
    public void stop() {
        // Requires setLocationProvider to have been called first.
        locationProvider.stopUpdates();
    }

    @Override
    public Observable<QueryContract.Model> queryObservable() {
        return displayedQuerySubject.asObservable();
    }

    @Override
    public Observable<QueryContract.Model> submittedQueryObservable() {
        return submitSubject.asObservable();
    }

    @Override
    public Observable<QueryContract.Model> recentsObservable() {
        return recentsSubject.asObservable();
    }

    @Override
    public Observable<QueryContract.Model> suggestionsObservable() {
        return suggestionsSubject.asObservable();
    }

    @Override
    public Observable<QueryContract.LocationRequestResult> locationRequestObservable() {
        return locationRequestSubject.asObservable();
    }

    @Override
    public boolean goBackInQueryHistory() {
        // Returns false on an empty stack. Otherwise the popped text is shown with an empty parent
        // session id and then submitted.
        if(queryHistory.size() > 0) {
            QueryHistoryElement historyElement = queryHistory.pop();
            setQueryText(historyElement.getQuery(), historyElement.getSource());
            submitQuery();
            return true;
        }
        return false;
    }

    @Override
    public void clearQueryHistory() {
        queryHistory.clear();
    }

    @Override
    public void addCurrentQueryToHistory() {
        // Pairs the last submitted text with the current source, not with submittedSource.
        QueryHistoryElement historyElement = new QueryHistoryElement(submittedQuery, source);
        queryHistory.push(historyElement);
    }

    @Override
    public void setQueryText(String query, String querySource) {
        setQueryText(query, querySource, "");
    }

    @Override
    public void setResultsSource(String resultsSource) {
        this.resultsSource = resultsSource;
    }

    @Override
    public void setQueryText(String query, String querySource, String parentSessionId) {
        boolean shouldNotify = false;

        // A null query leaves the displayed text and suggestions unchanged, but the source below
        // is still replaced.
        if(query != null && !StringUtils.equals(query, displayedQuery)) {
            displayedQuery = query;
            retrieveSuggestions(query);
            shouldNotify = true;
        }
        source = querySource;
        // a corrected query is also treated as the submitted one
        if ("corrected".equals(querySource)) {
            submittedQuery = query;
            shouldNotify = true;
        }
        if (!StringUtils.equals(parentSessionId, this.parentSessionId)) {
            this.parentSessionId = parentSessionId;
        }
        // Example: typing "shoes" again while "shoes" is shown, with a source other than
        // "corrected", emits nothing and leaves recents unfiltered.
        if(shouldNotify) {
            displayedQuerySubject.onNext(this);
            // Recents are filtered by the new text on the io thread, and subscribers are notified
            // on the main thread.
            Observable.fromCallable(() -> recentQueryDB.recentQueryDAO().retrieveRecentQueryDataBasedOnQueryText(query))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(new Subscriber<List<RecentQuery>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    LogHelper.e(getClass(), e);
                }

                @Override
                public void onNext(List<RecentQuery> filteredRecentQueries) {
                    addRecentQueriesData(filteredRecentQueries);
                    recentsSubject.onNext(QueryModel.this);
                }
            });
        }
    }

    @Override
    public void onSuggestionResponseClicked(RecentQuery clickedRecentQuery, ActionPathController actionPathController) {
        // Since displayedQuery is never null, setting submittedQuery to null here makes the next
        // submitQuery treat the text as changed and resubmit it.
        submittedQuery = null;
        addToRecentQueryDB(clickedRecentQuery);
        // The clicked entry's action path is opened by the controller rather than running a text
        // search here.
        Uri uri = Uri.parse(clickedRecentQuery.getActionPath());
        UriAttributes uriAttributes = new UriAttributes();
        uriAttributes.add("SearchLastUserSelectedLid", lastUserSelectedListId);
        actionPathController.loadActionPath(uri, uriAttributes);
    }

    /**
     * Each block compares a live value with its submitted copy and copies the live value over when
     * they differ. Example: if only a filter changes, e.g. {"sort":"date"} to {"sort":"price"},
     * the map snapshot is refreshed and submitSubject fires, but the displayed and suggestion
     * subjects stay silent and nothing is added to recents.
     */
    @Override
    public void submitQuery() {
        boolean shouldSubmitNewQuery = false;
        boolean queryTextHasChanged = false;
        boolean itemListIdHasChanged = false;
        boolean hasTormeRoLocationChanged = false;

        if(!StringUtils.equals(displayedQuery, submittedQuery)) {
            submittedQuery = displayedQuery;
            suggestedQueries.clear();
            shouldSubmitNewQuery = true;
            queryTextHasChanged = true;
        }

        if (itemListId != submittedListId) {
            submittedListId = itemListId;
            shouldSubmitNewQuery = true;
            itemListIdHasChanged = true;
        }
        if(!StringUtils.equals(source, submittedSource)) {
            submittedSource = source;
            shouldSubmitNewQuery = true;
        }
        if(!areMapsEqual(feedOptionParamMap, submittedFeedOptionParamMap)) {
            // The snapshot is a copy, so later in-place edits by addFeedOption or removeFeedOption
            // still show up as differences. The cast requires the live map to be a HashMap.
            submittedFeedOptionParamMap = (feedOptionParamMap == null) ? null : (Map<String, String>) ((HashMap<String, String>) feedOptionParamMap).clone();
            shouldSubmitNewQuery = true;
        }
        if(!Objects.equals(submittedTormeRoLocation, tormeRoLocation)) {
            submittedTormeRoLocation = tormeRoLocation;
            shouldSubmitNewQuery = true;
            hasTormeRoLocationChanged = true;
        }

        // The list-id and location flags already imply shouldSubmitNewQuery, so this is true
        // exactly when some pair differed or a search was forced.
        if(shouldSubmitNewQuery || itemListIdHasChanged || shouldForceSearch || hasTormeRoLocationChanged) {
            shouldForceSearch = false;
            submittedParentSessionId = parentSessionId;
            //reset the sessionId for the next results.
            sessionId = "";
            if (queryTextHasChanged) {
                displayedQuerySubject.onNext(this);
                suggestionsSubject.onNext(this);
                // Text submitted from an autocomplete suggestion is not saved to recents by this
                // path.
                if(ObjectUtils.notEqual("autocomplete", source)) {
                    addToRecentQueryDB(displayedQuery);
                }
            }
            submitSubject.onNext(this);
        }
    }

    @Override
    public void addToRecentQueryDB(RecentQuery updatedQueryDate) {
        // Entries without a date are stamped with the current time in milliseconds.
        if(StringUtils.isBlank(updatedQueryDate.getDate())) {
            updatedQueryDate.setDate(String.valueOf(System.currentTimeMillis()));
        }
        // The insert and the follow-up reload both start on the io scheduler;
        // onRecentQueriesModified then hands the result to the main thread.
        Completable.fromAction(() -> recentQueryDB.recentQueryDAO().insertAndDeleteRecentQueryData(updatedQueryDate))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(() -> onRecentQueriesModified(QueryModel.this));
    }

    //stores a plain query text as a new recent query
    @Override
    public void addToRecentQueryDB(String query) {
        int recentQueryIdDefaultNumber = 0;

        // An empty query is not stored.
        if (StringUtils.isNotEmpty(query)){
            addToRecentQueryDB(new RecentQuery(recentQueryIdDefaultNumber, query, String.valueOf(System.currentTimeMillis())));
        }
    }

    @Override
    public String getQueryText() {
        return displayedQuery;
    }

    @Override
    public String getSubmittedQuery() {
        return submittedQuery;
    }

    @Override
    public String getSubmittedSource() {
        return submittedSource;
    }

    @Override
    public void revertQueryText() {
        // If submittedQuery is null, as after a suggestion click, setQueryText keeps the displayed
        // text and only restores the source and parent session id.
        setQueryText(submittedQuery, submittedSource, this.submittedParentSessionId);
    }

    @Override
    public List<QueryCompletionResult> getSuggestions() {
        // Returns a copy, so callers cannot change the model's list.
        return new ArrayList<>(suggestedQueries);
    }

    @Override
    public List<QueryCompletionResult> getRecents() {
        return new ArrayList<>(recentQueries);
    }

    private void retrieveSuggestions(final String query) {

        // Nothing is fetched while no one observes suggestions.
        if (!suggestionsSubject.hasObservers()) return;

        // Cancels the previous request so its response cannot overwrite suggestions for the newer
        // text.
        RxUtil.unsubscribeSubscription(suggestionSubscriber);

        // Clearing the text also clears the parent session id and publishes the empty suggestion
        // list at once.
        if (StringUtils.isEmpty(query)) {
            suggestedQueries.clear();
            this.parentSessionId = "";
            suggestionsSubject.onNext(this);
        } else {
            suggestionSubscriber = new Subscriber<BaseResponse>() {
                @Override
                public void onCompleted() {

                }

                // Errors are ignored, and the previous suggestions stay in place.
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(BaseResponse baseResponse) {
                    onSuggestionResponseReceived(baseResponse);
                }
            };

            autoCompleteService
                    .getSuggestions(query, "".equals(getDeliveryParam()) ? null : getDeliveryParam())
                    .onBackpressureBuffer(16L, null, BackpressureOverflow.ON_OVERFLOW_DROP_OLDEST)
                    .filter(baseResponse -> (displayedQuery == null ? "" : displayedQuery).startsWith(baseResponse.getPrefix()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(suggestionSubscriber);
        }

    }

    private void onSuggestionResponseReceived(BaseResponse baseResponse) {
        suggestedQueries.clear();
        // The cast requires the autocomplete service to emit SuggestionsResponse instances.
        SuggestionsResponse suggestionsResponse = (SuggestionsResponse) baseResponse;
        for(RecentQuery rq: suggestionsResponse.getRecentQueries()) {
            // Each suggestion is tagged "autocomplete" and carries the session id of the response
            // it came from.
            suggestedQueries.add(new QueryCompletionResult(rq, "autocomplete", suggestionsResponse.getSessionId()));
        }
        suggestionsSubject.onNext(this);
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void setResultsReceived(String sessionId) {
        // Records which submitted source produced the results now shown.
        resultsSource = submittedSource;
        this.sessionId = sessionId;
    }

    @Override
    public String getParentSessionId() {
        return parentSessionId;
    }

    @Override
    public String getSubmittedParentSessionId() {
        return submittedParentSessionId;
    }

    @Override
    public boolean isNextPageCursorEmpty() {
        // Both an empty cursor and the UNINITIALIZED sentinel mean there is no next page to load.
        return StringUtils.isEmpty(nextPageCursor) || nextPageCursor.equals(UNINITIALIZED);
    }

    @Override
    public String getNextPageCursor() {
        return nextPageCursor;
    }

    @Override
    public void setNextPageCursor(String nextPageCursor) {
        this.nextPageCursor = nextPageCursor;
    }

    @Override
    public void resetPageCursor(){
        setNextPageCursor(UNINITIALIZED);
    }

    @Override
    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void setItemListId(int itemListId) {
        // Only leaving a non-default list for a different id drops the "global" and "context"
        // options and rebuilds the param map. Switching away from the default list keeps them.
        if (this.isNotDefaultItemListId() && itemListId != this.itemListId) {
            List<String> optionTypes = new ArrayList<>();
            optionTypes.add("global");
            optionTypes.add("context");

            removeFeedOptionsByTypes(optionTypes);
        }
        this.itemListId = itemListId;

        // Returning to the default list also resets the last user-selected list id.
        if (this.itemListId == SearchConstants.SearchListIdTypes.DEFAULT_ITEMS_NEAR_ME) {
            setLastUserSelectedListId(SearchConstants.SearchListIdTypes.DEFAULT_ITEMS_NEAR_ME);
        }
    }

    @Override
    public void setLastUserSelectedListId(int lastUserSelectedListId) {
        this.lastUserSelectedListId = lastUserSelectedListId;
    }

    @Override
    public int getActiveFiltersCount() {
        // Example: two non-default filters, delivery set to SHIPPING and a non-default category
        // give 2 + 1 + 1 = 4.
        int count = FeedOptionUtils.getNonDefaultFiltersCount(getFeedOptions());
        if (StringUtils.equals(getDeliveryParam(), DeliveryParam.SHIPPING)) {
            count++;
        }
        if (isNotDefaultListOrCategory()) {
            count++;
        }
        return count;
    }

    @Override
    public int getActiveSortsAndFiltersCount() {
        List<String> nonDefaultFeedOptionNames = FeedOptionUtils.getNonDefaultFeedOptionNames(feedOptions);
        // Counts non-default feed-option names; a null list counts as 0.
        return (nonDefaultFeedOptionNames == null || nonDefaultFeedOptionNames.isEmpty()) ? 0 : nonDefaultFeedOptionNames.size();
    }

    @Override
    public String getAnalyticsStringOfNonDefaultFiltersAndSorts() {
        List<String> nonDefaultFeedOptionNames = FeedOptionUtils.getNonDefaultFeedOptionNames(feedOptions);

        // Joins the names with commas, or returns "none" when there are none.
        return (nonDefaultFeedOptionNames == null || nonDefaultFeedOptionNames.isEmpty()) ?
                NO_SELECTED_FILTERS_EVENT_STRING :
                TextUtils.join(",", nonDefaultFeedOptionNames);
    }

    @Override
    public void setLocationProvider(LocationProvider locationProvider) {
        this.locationProvider = locationProvider;
    }

    @Override
    public boolean isNotDefaultItemListId() {
        return itemListId != SearchConstants.SearchListIdTypes.DEFAULT_ITEMS_NEAR_ME;
    }

    @Override
    public boolean isNotDefaultCategoryId() {
        return categoryId != DEFAULT_CATEGORY_ID;
    }

    @Override
    public boolean isNotDefaultListOrCategory() {
        return isNotDefaultCategoryId() || isNotDefaultItemListId();
    }

    @Override
    public int getCategoryId() {
        return categoryId;
    }

    @Override
    public int getItemListId() {
        return itemListId;
    }

    @Override
    public int getLastUserSelectedListId() {
        return lastUserSelectedListId;
    }

    @Override
    public void setDeliveryParam(@DeliveryParam String deliveryParam) {
        this.deliveryParam = deliveryParam;
    }

    @Override
    @DeliveryParam
    public String getDeliveryParam() {
        return deliveryParam;
    }

    @Override
    public void setTormeRoLocation(TormeRoLocation tormeRoLocation) {
        this.tormeRoLocation = tormeRoLocation;
    }

    @Override
    public TormeRoLocation getTormeRoLocation() {
        return tormeRoLocation;
    }

    @Override
    public void retreiveLocation() {
        // The subscriber writes the location into tormeRoLocation; the next submitQuery then sees
        // the location as changed.
        locationProvider
                .createTimedLocationLongDuration()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new GetMissingLocationSubscriber());
    }

    @Override
    public void resetFeedOptionsOnMainSearchWithoutQuery(boolean resetFeedOptionsLocal) {
        // Acts only on the default list and category with no text. "context" options are always
        // removed, "global" ones only when the flag is set, and then submitQuery resubmits if the
        // map changed.
        if (!isNotDefaultListOrCategory() && StringUtils.isEmpty(getQueryText())) {
            List<String> optionTypes = new ArrayList<>();
            if (resetFeedOptionsLocal) {
                optionTypes.add("global");
            }
            optionTypes.add("context");
            removeFeedOptionsByTypes(optionTypes);
            submitQuery();
        }
    }

    @Override
    public void resetAllFeedOptions() {
        // The text is cleared first, then the live param map is emptied in place; feedOptions
        // itself is left unchanged.
        setQueryText("", "default");
        feedOptionParamMap.clear();
    }

    /**
     * The param map is rebuilt from the trimmed options, which drops any edits made by
     * addFeedOption.
     */
    private void removeFeedOptionsByTypes(List<String> types) {
        FeedOptionUtils.removeFeedOptionsByTypes(types, feedOptions);
        initFeedOptionParamMap();
    }

    private boolean areListsEqual(ArrayList<String> list1, ArrayList<String> list2) {
        if(list1 == null && list2 == null) {
            return true;
        } else if(list1 != null && list2 != null) {
            if (list1.size() != list2.size()) {
                return false;
            }
            Collections.sort(list1);
            Collections.sort(list2);

            return list1.equals(list2);
        }
        return false;
    }

    private boolean areMapsEqual(Map<String, String> map1, Map<String, String> map2) {
        // Two nulls are equal, and a null map never equals a non-null one.
        return (map1 == null && map2 == null) || (map1 != null && map1.equals(map2));
    }

    @Override
    public void enableForceSearchForNextSearch() {
        this.shouldForceSearch = true;
    }

    @Override
    public boolean isForceSearchEnabled() {
        return shouldForceSearch;
    }

    @Override
    public void deleteRecentQuery(QueryCompletionResult queryCompletedData) {
        // Removes the entry's suggestedQuery on the io scheduler, then reloads recents and
        // notifies subscribers.
        Completable.fromAction(() -> recentQueryDB.recentQueryDAO()
                .removeRecentQueryData(queryCompletedData.suggestedQuery))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(() -> onRecentQueriesModified(QueryModel.this));
    }

    @Override
    public void deleteAllRecentQueries() {
        // Clears every table of recentQueryDB, not just one entry, and then reloads the now-empty
        // recents.
        Completable.fromAction(() -> recentQueryDB.clearAllTables())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(() -> onRecentQueriesModified(QueryModel.this));
    }

    @Override
    public boolean isSearchHistoryInEditMode() {
        return isSearchHistoryInEditMode;
    }

    @Override
    public void setSearchHistoryInEditMode(boolean searchHistoryMode) {
        isSearchHistoryInEditMode = searchHistoryMode;
    }

    @Override
    public void setFeedOptions(ArrayList<FeedOption> feedOptions) {
        this.feedOptions = feedOptions;

        // build the param map for the new feed options
        this.feedOptionParamMap = FeedOptionUtils.createFeedOptionParamMap(feedOptions);
        // The submitted snapshot matches the new map, so installing options does not by itself
        // make submitQuery fire.
        this.submittedFeedOptionParamMap = this.feedOptionParamMap == null ? null : (Map<String, String>) ((HashMap<String, String>) this.feedOptionParamMap).clone();
    }

    @Override
    public void onSearchFirstPageLoad(String listName) {
        this.listName = listName;
    }

    @Override
    public void initFeedOptionParamMap() {
        // Rebuilds the map from feedOptions without touching the submitted snapshot, so a
        // following submitQuery can detect the difference.
        this.feedOptionParamMap = FeedOptionUtils.createFeedOptionParamMap(feedOptions);
    }

    @Override
    public ArrayList<FeedOption> getFeedOptions() {
        return feedOptions;
    }

    @Override
    public Map<String, String> getFeedOptionParamMap() {
        return feedOptionParamMap;
    }

    @Override
    public boolean addFeedOption(Map<String, String> paramsMap) {
        boolean isFeedOptionUpdated = false; // true if any option got a different value than before

        // Does nothing and returns false when the live map is null or no params are given.
        if(feedOptionParamMap != null && paramsMap != null && paramsMap.size() > 0) {
            for(Map.Entry<String, String> entry : paramsMap.entrySet()) {
                String optionName = entry.getKey();
                String optionValue = entry.getValue();

                // Returns true when a blank value becomes non-blank or a non-blank value changes.
                // Each entry is written either way. Example: {"sort":"date"} with {"sort":"price"}
                // gives true; adding {"color":""} for an absent key gives false.
                if(isFeedOptionUpdated
                        || (StringUtils.isBlank(feedOptionParamMap.get(optionName)) &&  StringUtils.isNotBlank(optionValue))
                        || (StringUtils.isNotBlank(feedOptionParamMap.get(optionName)) && !feedOptionParamMap.get(optionName).equals(optionValue))) {
                    isFeedOptionUpdated = true;
                }

                feedOptionParamMap.put(optionName, optionValue);
            }
        }
        return isFeedOptionUpdated;
    }

    @Override
    public boolean removeFeedOption(String optionName) {
        // Keeps the key with a null value, and returns true only if it previously held a non-empty
        // value.
        return StringUtils.isNotEmpty(feedOptionParamMap.put(optionName, null));
    }

    @Override
    public String getListName() {
        return listName;
    }

    /**
     * Called after a database write completes on the io scheduler; the reload result and the
     * notification for the given model arrive on the main thread.
     */
    private void onRecentQueriesModified(QueryContract.Model modifiedModel) {
        Observable.fromCallable(() -> recentQueryDB.recentQueryDAO().retrieveRecentQueryData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<RecentQuery>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.e(getClass(), e);
                    }

                    @Override
                    public void onNext(List<RecentQuery> savedRecentQueries) {
                        addRecentQueriesData(savedRecentQueries);
                        recentsSubject.onNext(modifiedModel);
                    }
                });
    }

    private void addRecentQueriesData(List<RecentQuery> recentQueriesData) {
        // Clearing comes first, so a null or empty result leaves no recents.
        recentQueries.clear();

        if (recentQueriesData == null || recentQueriesData.isEmpty()) {
            return;
        }
        for (RecentQuery recentQueryItem : recentQueriesData) {
            // Each entry is tagged "recents", as opposed to "autocomplete" for suggestions.
            QueryCompletionResult queryCompletionResult = new QueryCompletionResult(recentQueryItem, "recents");
            recentQueries.add(queryCompletionResult);
        }
    }

    /**
     * Each path stops location updates before publishing a result: success with the current
     * tormeRoLocation, or failure with the error and no location.
     */
    private class GetMissingLocationSubscriber extends Subscriber<Location> {
        @Override
        public void onCompleted() {
            locationProvider.stopUpdates();
            locationRequestSubject.onNext(new QueryLocationRequestResult(true, null, tormeRoLocation));
        }

        @Override
        public void onError(Throwable e) {
            locationProvider.stopUpdates();
            locationRequestSubject.onNext(new QueryLocationRequestResult(false, e, null));
        }

        @Override
        public void onNext(Location location) {
            // A null location keeps any previous tormeRoLocation, and success is still reported.
            if (location != null) {
                tormeRoLocation = new TormeRoLocation(location);
            }
            // The first location received is enough to finish the request.
            onCompleted();
        }
    }

}
