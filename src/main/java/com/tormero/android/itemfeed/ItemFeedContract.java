/*
 * The model reports to its observers through Observer callbacks. The presenter is both that
 * observer and a pagination scroll listener, and it turns model events and user actions into
 * displayer calls. ItemFeedActivity registers the presenter with model.addObserver and gives it
 * the displayer through setDisplayer. It also hands the displayer's ResultsCountHelper to the
 * model before calling Model.init. LoadingState is the value the model passes through
 * setLoadingState.
 */
package com.tormero.android.itemfeed;

import com.tormero.android.boards.boarddetail.RecyclerViewPaginationScrollListener;
import com.tormero.android.dto.Item;
import com.tormero.android.item.data.PromotedTileData;
import com.tormero.android.search.ResultsCountHelper;
import com.tormero.android.search.results.SearchResult;

import java.util.List;

/**
 * Defines the interface contracts for the different components of the MVP for item feeds,
 * such as the curated feed.
 */
public class ItemFeedContract {

    public static enum LoadingState {
        READY,
        LOADING,
        ERROR,
    }

    public interface Model {
        void addObserver(Observer o);
        void fetchResults(boolean clearExistingResults);
        void refreshResults();
        void removeSavedSearch();

        boolean getIsInShopNationwideMode();

        String getQuery();
        void setQuery(String query);
        String getCuratedType();

        void setResultsCountHelper(ResultsCountHelper resultsCountHelper);
        String getSearchKey(Integer position);
        String getSessionId();

        void init();
    }

    /**
     * The observer of the {@link Model}. A {@link ItemFeedContract.Presenter} implements this.
     */
    interface Observer {
        /**
         * Carries a shouldClear flag that Displayer.onResultsLoaded lacks, so the presenter has to
         * act on it before handing results to the displayer.
         */
        void onResultsLoaded(List<SearchResult> searchResults, boolean shouldClear,
                             boolean hasMoreResults);
        void onSearchAlertRemoved();
        void setLoadingState(LoadingState loadingState);
        void onTitleChanged(String title);
    }

    /**
     * Extends Observer so that the same presenter object can be registered with the model through
     * addObserver.
     */
    public interface Presenter extends RecyclerViewPaginationScrollListener.PaginationScrollListener,
            ItemFeedContract.Observer {
        void fetchResults(boolean shouldClear);
        void fetchResults(String cursor, boolean shouldClear);
        void refreshResults();
        void setDisplayer(Displayer displayer);
        void onItemSelected(Item item, int position, String sessionId);
        void onPromotedItemSelected(Item item, int position, PromotedTileData promotedTileData,
                                    String sessionId);
        void onEndOfFeedButtonClicked();
        void onManageSearchAlertsClicked();

        void setShouldShowEndOfFeedButton(boolean shouldShow);

        String getSearchTerm();
        String getCuratedType();
        String getSessionId();
        String getAnalyticsIdentifier();
    }

    /**
     * Implemented by the view of the MVP structure, for example {@link ItemFeedDisplayer}.
     */
    public interface Displayer {
        void onResultsLoaded(List<SearchResult> searchResults, boolean hasMoreResults);
        void setRefreshing(boolean refreshing);
        void logSearchAlertRemoved(String searchKey);
        void logManageSearchAlertsClick(String search);
        void gotoItemDetailFromItemSelected(Item selectedItem, int position, String analyticsIdentifier,
                                            boolean isCuratedFeed, String typeName);
        void gotoItemDetailFromPromotedItemSelected(Item selectedItem, int position,
                                                    PromotedTileData promotedTileData,
                                                    String analyticsIdentifier, boolean isCuratedFeed,
                                                    String typeName);
        void onTitleChanged(String title);
        /**
         * Same parameters as ItemFeedAdapter.configureEmptyState, title, body and icon resource
         * ids; CuratedItemFeedActivity passes -1 as the body id.
         */
        void configureEmptyState(int titleResId, int bodyResId, int iconId);
        /**
         * The activity passes this helper to Model.setResultsCountHelper before calling init.
         */
        ResultsCountHelper getResultsCountHelper();
    }
}
