/*
 * Contract that ties the search query screen together. Presenter receives user actions from the
 * activity and the displayer. Displayer is the view surface that the presenter updates. Model
 * holds the query text, session ids, filters and sorts, paging cursor, list and category ids,
 * recent queries and location. Model announces changes through rx Observables typed to emit Model
 * values, so a subscriber reads the new state through the Model getters rather than from a
 * separate payload.
 */
package com.tormero.android.search.query;

import com.tormero.android.database.recentquery.RecentQuery;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.search.query.adapter.QueryCompletionResult;
import com.tormero.android.search.service.dto.filter.FeedOption;
import com.tormero.android.uri.ActionPathController;
import com.tormero.android.utils.dpo.TormeRoLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public interface QueryContract {

  /**
   * A single result type carries both outcomes, a location and a Throwable, with isSuccess as the
   * flag between them.
   */
  interface LocationRequestResult {
    boolean isSuccess();

    TormeRoLocation getLocation();

    Throwable getError();
  }

  interface Presenter {
    /**
     * QueryActivity calls start on every onStart with a newly built Displayer, and calls stop from
     * both onStop and finish. An implementation must therefore accept repeated start and stop
     * calls, including stop twice in a row.
     */
    void start(final Displayer mQueryView);

    void stop();

    void clearQuery();

    void onQueryChanged(final String newQueryText);

    void onKeyboardActionSearch(String queryText);

    /**
     * Also reached from voice input, where QueryActivity wraps the spoken phrases in a
     * QueryCompletionResult whose source is "voice".
     */
    void onQuerySelected(final QueryCompletionResult result);

    void onDeleteQueryClick(QueryCompletionResult queryResult);

    void getVoiceInput();

    void trackButtonClickUIEvent(String source);

    boolean isSearchHistoryInEditMode();

    /**
     * QueryActivity sets this to false in onCreate, before the first start call.
     */
    void setSearchHistoryInEditMode(boolean isSearchHistoryInEditMode);

    void onDeleteAllRecentQueriesDialogYesClick();
  }

  interface Displayer {
    void hideVoiceButton();

    void showVoiceButton();

    void hideClearButton();

    void showClearButton();

    /**
     * Suggestions and recents are delivered as two separate lists of the same result type, so the
     * displayer can render them apart.
     */
    void setSuggestions(final List<QueryCompletionResult> suggestions);

    void setRecents(final List<QueryCompletionResult> recents);

    void moveCursorToEndOfQuery();

    void updateQueryAndListName(String queryText, String listName);

    void finishActivity();
  }

  interface Model {
    void onSearchFirstPageLoad(String location);

    /**
     * Each of these observables emits Model values. The data it signals is read back through
     * getters such as getRecents, getSuggestions, getQueryText or getSubmittedQuery.
     */
    Observable<QueryContract.Model> recentsObservable();

    Observable<QueryContract.Model> suggestionsObservable();

    Observable<QueryContract.Model> queryObservable();

    Observable<QueryContract.Model> submittedQueryObservable();

    Observable<QueryContract.LocationRequestResult> locationRequestObservable();

    List<QueryCompletionResult> getRecents();

    List<QueryCompletionResult> getSuggestions();

    String getQueryText();

    String getListName();

    TormeRoLocation getTormeRoLocation();

    String getSubmittedQuery();

    String getSubmittedSource();

    String getSubmittedParentSessionId();

    String getSessionId();

    String getParentSessionId();

    String getSource();

    String getAnalyticsStringOfNonDefaultFiltersAndSorts();

    int getActiveFiltersCount();

    int getActiveSortsAndFiltersCount();

    /**
     * Of the two overloads, the three-argument one also takes a parent session id along with the
     * text and source.
     */
    void setQueryText(final String queryText, String source);

    void setQueryText(final String queryText, final String source, final String parentSessionId);

    void submitQuery();

    /**
     * QueryActivity calls this on both back and home presses, each time before the base class
     * handles the press.
     */
    void revertQueryText();

    void setResultsSource(String source);

    void setResultsReceived(String resultsReceived);

    void setNextPageCursor(String nextPageCursor);

    void resetPageCursor();

    void setCategoryId(int categoryId);

    int getCategoryId();

    boolean isNotDefaultCategoryId();

    ArrayList<FeedOption> getFeedOptions();

    void setFeedOptions(ArrayList<FeedOption> feedOptions);

    int getLastUserSelectedListId();

    void setLastUserSelectedListId(int lastUserSelectedListId);

    int getItemListId();

    boolean isNotDefaultItemListId();

    boolean isNotDefaultListOrCategory();

    /**
     * Feed options can be added, removed by key, or reset entirely, and the boolean results report
     * the outcome of adding or removing.
     */
    boolean addFeedOption(Map<String, String> feedOptionParamMap);

    void initFeedOptionParamMap();

    Map<String, String> getFeedOptionParamMap();

    String getDeliveryParam();

    void setDeliveryParam(String delivery);

    void retreiveLocation();

    void setLocationProvider(LocationProvider aLocationProvider);

    void setTormeRoLocation(TormeRoLocation newTormeRoLocation);

    void resetAllFeedOptions();

    void resetFeedOptionsOnMainSearchWithoutQuery(boolean tabTapped);

    boolean removeFeedOption(String key);

    void setItemListId(int itemListId);

    String getNextPageCursor();

    boolean isNextPageCursorEmpty();

    /**
     * Model has its own start and stop, separate from those on Presenter.
     */
    void start();

    void stop();

    boolean isSearchHistoryInEditMode();

    void setSearchHistoryInEditMode(boolean isSearchHistoryInEditMode);

    void addToRecentQueryDB(RecentQuery recentQuery);

    void addToRecentQueryDB(String queryText);

    void deleteAllRecentQueries();

    void deleteRecentQuery(QueryCompletionResult queryCompletionResult);

    boolean goBackInQueryHistory();

    /**
     * Together with goBackInQueryHistory and clearQueryHistory, this keeps a history of queries
     * apart from the recent-query database entries.
     */
    void addCurrentQueryToHistory();

    void enableForceSearchForNextSearch();

    boolean isForceSearchEnabled();

    void onSuggestionResponseClicked(RecentQuery recentQuery,
                                     ActionPathController actionPathController);

    void clearQueryHistory();
  }
}
