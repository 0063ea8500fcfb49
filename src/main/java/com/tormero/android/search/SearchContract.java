/*
 * Declares a display, presenter and model contract for the search feed, nested in one interface.
 * Display takes results, filters, labels, banners and dialogs to show and reports list counts and
 * visible positions back. Presenter receives user actions and lifecycle events and also inherits
 * filter-query and item-preview callbacks. Model declares loading, paging and state calls and
 * reports changes to ModelObserver instances added through subscribe and removed through
 * unsubscribe. Display, Presenter and Model each have an init method taking the same
 * SearchComponent, and the model's dialog requests travel as Model.DialogEventType values through
 * onDialogStatusChange.
 */
package com.tormero.android.search;

import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.tormero.android.ads.util.AdTestData;
import com.tormero.android.dagger.SearchComponent;
import com.tormero.android.database.campaign.Campaign;
import com.tormero.android.database.systemmessage.SystemMessage;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.SearchSuggestionData;
import com.tormero.android.dto.Takeover;
import com.tormero.android.dto.search.ModifiedFilter;
import com.tormero.android.dto.search.RecommendedItemList;
import com.tormero.android.item.data.PromotedTileData;
import com.tormero.android.permission.PermissionCallback;
import com.tormero.android.search.adapter.viewholders.SearchResultViewHolder;
import com.tormero.android.search.navigation.SearchTransformer;
import com.tormero.android.search.preview.ItemPreviewCallback;
import com.tormero.android.search.results.SearchResult;
import com.tormero.android.search.service.dto.AlertStatus;
import com.tormero.android.search.service.dto.FeedPresentation;
import com.tormero.android.search.service.dto.SearchFeedErrorStatus;
import com.tormero.android.search.service.dto.SearchFeedLoadingStatus;
import com.tormero.android.search.service.dto.filter.FeedOption;
import com.tormero.android.sortfilter.SearchFilterOptionsQueryListener;
import com.tormero.android.utils.dpo.TormeRoLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface SearchContract {

    /**
     * Besides the setters for what to show, the int getters here are the only way this contract
     * reads counts and positions back from the list.
     */
    interface Display {

        void     init(SearchComponent searchComponent);
        /**
         * searchListId is a plain int; the SearchListIdTypes IntDef is not applied to it, so lint
         * does not limit its values here.
         */
        void     beforeSearchFirstPageLoaded(String categoryName, String query, String attribution,
                boolean isFirstPage,
                int searchListId, SearchConstants.SearchTileDisplayType searchTileDisplayType, boolean isStaticTile);
        void     display(SearchResultViewHolder.SearchResultAdditionalAttributesProvider additionalAttributesProvider);
        void     addSearchResultItems(List<SearchResult> searchItemResults);
        void     clearGrid();
        void     setSearchFeedErrorWithNonZeroResults();
        void     setSearchFeedErrorStatusViewType(SearchFeedErrorStatus errorStatus);
        void     setSearchFeedLoadingStatus(SearchFeedLoadingStatus loadingStatus);
        void     trackSearchEvent(String currentQuery, String displayedQuery, boolean nonEmptyResults, String source);
        void     showPreviewFragment(Bundle bundle);
        int      getCurrentResultsTotal();
        int      getFeedItemsCount();
        int      getLastResultPosition();
        void     showPlayServicesNotSupportedErrorDialog();
        void     showLocationErrorDialog();
        void     showGooglePlayServicesErrorDialog();
        void     showNavbarLocationPicker();
        void     hideNavbarLocationPicker();
        int      getFirstCompletelyVisibleItemPosition();
        /**
         * This and getItemCount match the int parameters of Model.onScrolled, so values read here
         * can be passed straight to the model.
         */
        int      getLastVisibleItemPosition();
        int      getItemCount();
        void     setFeedOptions(
                List<FeedOption> primaryOptions, List<FeedOption> secondaryOptions, boolean paginate);
        void     setRecommendedItemListData(List<RecommendedItemList> recommendedData);
        void     updateNavigationBar(String queryString, String attribution, boolean listSavable,
                boolean nonEmptyResults);
        void     showSearchResultsLoadingView();
        void     hideSearchResultsLoadingView();
        void     selectLocalTag();
        void     selectShippingTag();
        void     selectInterspersedTag();
        void     showTagsContainer();
        void     initShippingTags();
        void     hideTagsContainer();
        void     showFtueBanner();
        void     hideFtueBanner();
        void     handleBottomNavigator();
        void     resetSearchForZeroResults();
        void     showBottomProgressDialog();
        void     dismissBottomProgressDialog();
        void     showPermissionDialogs();
        void     setupStickyHeaderItemDecoration();
        boolean  updateStickyHeaderUI(int position);
        void     setAdTestData(AdTestData adTestData);
        void     showSystemMessageContainer();
        void     hideSystemMessageContainer();
        void     updateSystemMessageViews(SystemMessage systemMessage);
        void     setSearchSuggestion(SearchSuggestionData suggestion);
        void     disableSearchFeedInteraction(boolean shouldDisable);
        void     setSavedSearchAlertViewType(AlertStatus savedSearchAlertViewType);
        void     showFilterBar();
        void     hideFilterLabel();
        void     setPrimarySearchLabel(String label);
        void     setSecondarySearchLabel(String secondarySearchLabel);
        void     hideSecondarySearchLabel();
        void     showSystemMessageCampaign(Campaign campaign, String displayText);
        void     hideSystemMessageCampaignContainer();
    }

    /**
     * Extending SearchFilterOptionsQueryListener and ItemPreviewCallback means an implementation
     * must also supply their methods, and a Presenter can be passed wherever either one is
     * expected.
     */
    interface Presenter extends SearchFilterOptionsQueryListener, ItemPreviewCallback {

        int                         getContentViewLayoutId();
        /**
         * Unlike the Display and Model init methods, this one also takes a SearchTransformer and a
         * LifecycleOwner; updateFromTransformer takes a transformer on its own.
         */
        void                        init(SearchComponent searchComponent,
                SearchTransformer searchTransformer, LifecycleOwner owner);
        void                        updateFromTransformer(SearchTransformer transformer);
        void                        setDistanceBarText(String currentDistanceString);
        int                         getActiveSearchAlertFilterCount();
        boolean                     shouldHideSearchAlertsInlineUI(
                int resultListSize);
        boolean                     shouldShowSearchAlertsHeader(
                boolean isInFindItemsState, SearchFeedLoadingStatus loadingStatus);
        void                        onNetworkErrorPositiveClicked();
        @Override
        void                        onSearchItemClicked(Item item, int position, String categoryName);
        @Override
        void                        onSearchPromotedItemClicked(Item item, int position,
                PromotedTileData
                        promotedTileData, String attribution);
        /**
         * The long-click variant also takes a Uri actionPath, which neither single-click method
         * receives.
         */
        void                        onSearchItemLongClicked(Item item, int position,
                String attribution,
                PromotedTileData
                        promotedTileData, Uri actionPath);
        void                        onAcceptSearchSuggestion(String query, String source);
        void                        onLaunchQuery(String newQuery, String attribution, boolean
                isUserEdit);
        void                        onScrolled(int dx, int dy);
        void                        onTagSelected(String tag);
        void                        onMoreCategoryClicked();
        void                        onCategoryItemClicked(RecommendedItemList recommendedItemList,
                int positionClicked);
        void                        onCategoriesClicked();
        void                        onRemoveSavedSearchAlertClicked(String searchAlertId);
        void                        onSaveCurrentSearchAlertClicked(String query);
        void                        onLocationProgressDialogCancelled();
        void                        launchActionPath(Uri bannerActionPath);
        void                        carouselItemClicked(Uri actionPath, long itemId, int position);
        void                        carouselActionButtonClicked(Uri actionPath, String buttonText);
        void                        carouselHelpIconClicked(Uri actionPath);
        void                        onQueryTextViewClicked();
        void                        onRetryPressed();
        /**
         * These share their names with the Android activity and fragment lifecycle callbacks, and
         * onSaveInstanceState takes the same Bundle type.
         */
        void                        onStart();
        void                        onResume();
        void                        onPause();
        void                        onStop();
        void                        onDestroy();
        void                        onSaveInstanceState(Bundle outstate);
        void                        showPendingDialogs();
        void                        onResetPressed();
        void                        dismissFtueDialog();
        void                        onSystemMessageClicked();
        void                        onSystemMessageDismissed();
        void                        logFtueCloseClick();
        boolean                     onBackPressed();
        boolean                     onHomePressed();
        PermissionCallback          getPermissionCallback();
        void                        onRefreshRequested();
        void                        onSystemMessageCampaignClicked(Campaign campaign);
        void                        onSystemMessageCampaignDismissed(Campaign campaign);
        void                        onMyLocationClicked();
    }

    /**
     * Model is started and stopped through start and stop, sends most results out through
     * observers, and lets callers read a few values directly through getListName,
     * getSystemMessage, getSearchItemActionPath and the boolean getters.
     */
    interface Model {

        void    init(SearchComponent searchComponent);
        void    locationLookupCanceled();
        /**
         * The download batch size comes from the caller, together with the last visible position
         * and the item count.
         */
        void    onScrolled(int downloadBatchSize, int lastVisibleItemPosition, int itemCount);
        void    updateSearchPreference(Map<String, String> searchPreferenceMap);
        void    searchPromotedItemClicked(Item item, int indexInArray,
                PromotedTileData promotedTileData,
                String query);
        String  getListName();
        void    searchItemClicked(Item itemClicked, int index, String query);
        void    setSystemMessage(SystemMessage systemMessage);
        void    start();
        void    stop();
        void    subscribe(ModelObserver observer);
        void    unsubscribe(ModelObserver observer);
        void    retryFromNetworkError();
        boolean isLoadingResults();
        void    setShowingNetworkError(boolean isShowing);
        void    setShouldShowPermissionPrimer(boolean shouldShow);
        boolean isShouldShowPrice();
        boolean isShouldShowPermissionPrimer();
        void    setExtraSearchParams(Map<String, String> params);
        void    setTakeover(Takeover takeover);
        void    requestDataRefresh(boolean clearResults);
        /**
         * Takes a boxed Long, so null is possible in the type, unlike the primitive long itemId of
         * Presenter.carouselItemClicked.
         */
        void    addStaleItem(Long itemId);
        void    setAdTestData(AdTestData adTestData);
        SystemMessage getSystemMessage();
        void    setSystemMessageCampaign(Campaign campaign);
        String  getSearchItemActionPath();

        /**
         * Carried to observers by onDialogStatusChange; several constants have a like-named
         * Display method, for example SHOW_BOTTOM_PROGRESS_DIALOG and showBottomProgressDialog,
         * but the contract leaves the mapping between them to the implementer.
         */
        enum DialogEventType {
            DISMISS_PROGRESS,
            SHOW_PROGRESS_DIALOG,
            SHOW_GET_LOCATION,
            DISMISS_LOCATION_DIALOG,
            SHOW_NETWORK_ERROR,
            SHOW_GOOGLE_PLAY_SERVICES_ERROR,
            SHOW_PLAY_SERVICES_NOT_SUPPORTED,
            SHOW_BOTTOM_PROGRESS_DIALOG,
            DISMISS_BOTTOM_PROGRESS_DIALOG
        }
    }

    /**
     * Each callback carries the changed data as arguments, so an observer can act on it without
     * querying the model back.
     */
    interface ModelObserver {
        void onTakeoverUpdate(Takeover takeover);
        /**
         * Takes ArrayList where Display.setFeedOptions takes List; these lists can be handed on
         * directly, but a caller of this method cannot pass any other List type.
         */
        void onFiltersUpdated(ArrayList<FeedOption> primaryFilters,
                ArrayList<FeedOption> secondaryFilters);
        /**
         * One call delivers results, recommended lists, a ResultsCountHelper and modified filters
         * together, with isFirstPage telling the first page apart from later ones.
         */
        void onSearchResultsUpdate(List<SearchResult> searchResults, List<RecommendedItemList>
                recommendedItemLists, boolean isFirstPage, ResultsCountHelper resultsCountHelper,
                List<ModifiedFilter> modifiedFilters);
        void onDialogStatusChange(Model.DialogEventType event);
        void onItemListIdChange(boolean shouldShowPrice);
        void onDataSetChange();
        /**
         * Both variants carry an isPromoted flag; the second also carries PromotedTileData,
         * matching the plain and promoted click methods of Presenter and Model.
         */
        void onSearchKeyChange(Item item, String searchKey, int itemPosition, boolean isPromoted,
                String rawCategory);
        void onSearchKeyChangeForPromotedItem(Item item, String searchKey, int itemPosition,
                boolean isPromoted, PromotedTileData promotedTileData, String rawCategory);
        void onMaxItemViewedChange(int maxItemViewed);
        void onSearchKeyMapUpdate(SearchSuggestionData searchSuggestionData);
        /**
         * Carries more than Display.beforeSearchFirstPageLoaded takes, including the location, an
         * int itemState, shippedTileData and a FeedPresentation, while that display method takes a
         * SearchTileDisplayType and an isStaticTile flag instead, so values must be translated
         * between the two.
         */
        void beforeFirstPageLoad(String categoryName, int searchListId, String listName,
                TormeRoLocation currentLocation, String query, int itemState, String shippedTileData,
                FeedPresentation feedPresentation);
        void onFirstPageLoadWithError(String message);
        void onQueryModelEvent(String query, String rawQuery);
        /**
         * searchAlertListId is a boxed Integer, so the type allows null where the other list ids
         * in this contract are int.
         */
        void onSearchAlertStatusChanged(
                AlertStatus searchAlertStatus,
                String searchAlertId,
                Integer searchAlertListId);
        void onSearchSuggestionChange(SearchSuggestionData searchSuggestion);
        void onSearchError(SearchFeedErrorStatus searchFeedErrorStatus);
        /**
         * Unlike onSearchError, this also passes whether results are non-empty, which lines up
         * with Display offering both setSearchFeedErrorWithNonZeroResults and
         * setSearchFeedErrorStatusViewType.
         */
        void onSearchFeedErrorStatusChanged(SearchFeedErrorStatus searchFeedErrorStatus,
                boolean nonEmptyResults);
        void onSearchFeedLoadingStatusChanged(
                SearchFeedLoadingStatus searchFeedLoadingStatus);
        void onAttributionUpdate(String attribution);
        void onSystemMessageUpdate(boolean isOffline, SystemMessage message);
        void onSystemMessageCampaignUpdate(Campaign campaign);
    }
}
