/*
 * Builds the item feed screen's view layer and connects it to a presenter. The constructor injects
 * dependencies, wires swipe-to-refresh, creates the grid adapter with a listener that turns taps
 * into presenter calls, and attaches a staggered grid layout with a pagination scroll listener.
 * The presenter then drives the screen back through the Displayer methods: appending loaded
 * results, toggling the refresh spinner, configuring the empty state and opening item detail.
 * Click, end-of-feed and search-alert actions are reported to the event router as UI events,
 * alongside or instead of navigation.
 */
package com.tormero.android.itemfeed;

import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.boards.boarddetail.RecyclerViewPaginationScrollListener;
import com.tormero.android.dto.Item;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData;
import com.tormero.android.eventsV2.data.event.ui.SearchAlertUIEventData;
import com.tormero.android.eventsV2.data.event.ui.SearchUIEventData;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.data.PromotedTileData;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.search.ResultsCountHelper;
import com.tormero.android.search.SearchConstants;
import com.tormero.android.search.SearchContinuationHelper;
import com.tormero.android.search.adapter.SearchGridListenerWithLongClick;
import com.tormero.android.search.adapter.viewholders.SearchResultViewHolder;
import com.tormero.android.search.results.SearchResult;
import com.tormero.android.search.service.dto.SearchFeedErrorStatus;
import com.tormero.android.searchalerts.dagger.SearchFeedComponent;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.views.StaggeredGridItemPaddingDecorator;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Generic Item Feed ItemFeedDisplayer
 */
public class ItemFeedDisplayer implements ItemFeedContract.Displayer
{
    @Inject
    protected ActivityController activityController;

    @Inject
    protected AdHelper adHelper;

    @Inject
    protected Navigator navigator;

    @Inject
    protected SearchContinuationHelper continuationHelper;

    @Inject
    protected ResourceProvider resourceProvider;

    @Inject
    protected EventRouter eventRouter;

    @Inject
    protected ImageUtil imageUtil;

    @Inject
    protected Picasso picasso;

    /**
     * The qualifiers select separate Picasso instances for this field and the ads one below; all
     * three loaders are handed to the adapter.
     */
    @Inject
    @Named("amazon")
    Picasso amazonPicasso;

    @Inject
    @Named("ads")
    Picasso adsPicasso;

    @Inject
    protected GateHelper gateHelper;

    /**
     * Read lazily by the attributes provider built in the constructor; nothing in this class
     * reassigns either flag, so tiles see false and true respectively.
     */
    private boolean shouldShowPrice = false;
    private boolean isInShippableOrIntersperseTag = true;

    private final SwipeRefreshLayout refreshLayout;
    private final ItemFeedContract.Presenter presenter;
    /**
     * Wraps the feed adapter so the presenter can read result counts through
     * getResultsCountHelper.
     */
    protected ResultsCountHelper resultsCountHelper;

    /**
     * Screen name used for item click events; the other events use the navigator's identifier
     * instead.
     */
    private String analyticsIdentifier;
    private ItemFeedAdapter feedAdapter;
    /**
     * Holds the grid spacing decoration returned by the setup call, so it is null until the
     * constructor finishes.
     */
    private StaggeredGridItemPaddingDecorator decorator;

    ItemFeedDisplayer(final ItemFeedActivity activity, final SearchFeedComponent searchFeedComponent, final ItemFeedContract.Presenter presenter, String analyticsIdentifier)
    {
        this.presenter = presenter;
        this.analyticsIdentifier = analyticsIdentifier;
        // Injection must precede the adapter construction below, which passes the injected helpers
        // and Picasso loaders along; moving it later would hand the adapter nulls.
        searchFeedComponent.inject(this);

        refreshLayout = activity.findViewById(R.id.swipe_container);
        // Refreshing empties the adapter and releases all ads before asking for new results,
        // because onResultsLoaded only appends; without the clear, refreshed items would stack
        // after the old ones. The lambda reads feedAdapter when it fires, after the constructor
        // has assigned it.
        refreshLayout.setOnRefreshListener(() -> {
            feedAdapter.clear();
            adHelper.cleanUpAllAds();
            presenter.refreshResults();
        });
        refreshLayout.setColorSchemeResources(R.color.green);

        RecyclerView recyclerView = activity.findViewById(R.id.grid_view);

        // Routes grid interactions: tile taps are logged and forwarded to the presenter with their
        // adapter position and pad UUID, while query and suggestion launches restart the feed.
        SearchGridListenerWithLongClick searchGridListenerWithLongClick = new SearchGridListenerWithLongClick()
        {
            @Override
            public void itemSelected(final Item item, final int adapterPosition, final String padUUID)
            {
                logItemClickedEvent(item);
                presenter.onItemSelected(item, adapterPosition, padUUID);
            }

            @Override
            public void promotedItemSelected(final Item item, final int adapterPosition, final PromotedTileData tileData, final String padUUID)
            {
                logItemClickedEvent(item);
                presenter.onPromotedItemSelected(item, adapterPosition, tileData, padUUID);
            }

            // The category and clicked arguments are not used; like acceptSearchSuggestion this
            // clears the current tiles and fetches results for the query with the same true flag.
            @Override
            public void launchQuery(final String query, final String category, final boolean clicked)
            {
                feedAdapter.clear();
                presenter.fetchResults(query, true);
            }

            @Override
            public void launchActionPath(final Uri path)
            {
                activityController.gotoActionPath(path);
            }

            @Override
            public void acceptSearchSuggestion(final String query, final String category)
            {
                feedAdapter.clear();
                presenter.fetchResults(query, true);
            }

            // This and the remaining callbacks do nothing here, so long presses, retry and
            // carousel interactions have no effect on this screen.
            @Override
            public void itemLongSelected(final Item item, final int adapterPosition, final String padUUID, final PromotedTileData promotedTileData, final Uri adUri)
            {
                //no-op
            }

            @Override
            public void onRetryPressed()
            {
                //no-op
            }

            @Override
            public void carouselHelpIconClicked(Uri actionPathUri)
            {
                //no-op
            }

            @Override
            public void locationActionButtonClicked()
            {
                //no-op
            }

            @Override
            public void carouselItemClicked(Uri actionUri, long itemId, int adapterPosition)
            {
                //no-op
            }

            @Override
            public void carouselActionButtonClicked(Uri actionUri, String label)
            {
                //no-op
            }
        };

        // Returns the current field values on each call rather than a snapshot, so a tile bound
        // later sees whatever the flags hold at bind time.
        SearchResultViewHolder.SearchResultAdditionalAttributesProvider searchResultAdditionalAttributesProvider = new SearchResultViewHolder.SearchResultAdditionalAttributesProvider()
        {
            @Override
            public boolean shouldShowPrice()
            {
                return shouldShowPrice;
            }

            @Override
            public boolean isInShippableOrIntersperseTag()
            {
                return isInShippableOrIntersperseTag;
            }
        };

        feedAdapter = new ItemFeedAdapter(searchGridListenerWithLongClick, imageUtil, searchResultAdditionalAttributesProvider, adHelper, eventRouter, continuationHelper, picasso, amazonPicasso, adsPicasso, resourceProvider, gateHelper);
        resultsCountHelper = new ResultsCountHelperAdapterImpl(feedAdapter);

        // The adapter starts in the empty-feed status with this feed's own empty layout;
        // configureEmptyState and updateEmptyState later act on that state through the adapter.
        feedAdapter.setSearchFeedErrorStatus(SearchFeedErrorStatus.EMPTY_FEED);
        feedAdapter.setEmptyLayout(R.layout.item_feed_results_empty);

        // The end-of-feed button logs a click with the presenter's current search term before
        // handing control to the presenter, so the event records the term as it was before the
        // presenter reacts.
        feedAdapter.setItemFeedListener(() -> {
            SearchAlertUIEventData.Builder searchAlertUIEventBuilder = new SearchAlertUIEventData.Builder();
            ClientUIEventData data = searchAlertUIEventBuilder.setQuery(presenter.getSearchTerm())
                    .setScreenName(navigator.getAnalyticsIdentifier())
                    .setElementName("EndOfFeedButton")
                    .setElementType(ElementType.Button)
                    .setActionType(ActionType.Click)
                    .build();
            eventRouter.onEvent(data);

            presenter.onEndOfFeedButtonClicked();
        });

        // The same layout manager instance drives both the pagination listener and the grid, so
        // scroll position checks read the layout that is actually shown; the column count comes
        // from an integer resource.
        int columnCount = activity.getResources().getInteger(R.integer.search_normal_column_count);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.addOnScrollListener(new RecyclerViewPaginationScrollListener(layoutManager, presenter));

        ItemFeedUtils.initializeCommonFeedRecyclerViewElements(recyclerView, layoutManager, feedAdapter);
        // The decorator argument is still null here since the field has not been set yet; the
        // returned decoration is kept in the field.
        decorator = ItemFeedUtils.setupItemDecoration(activity, recyclerView, layoutManager, SearchConstants.SearchTileDisplayType.STANDARD, decorator);
    }

    /**
     * Builds a tile click event from the presenter's term, session id and the item id; the list
     * name is added only when the curated type is non-blank, so an empty or whitespace type leaves
     * it unset.
     */
    private void logItemClickedEvent(Item item)
    {
        SearchUIEventData.Builder searchUIEventData = new SearchUIEventData.Builder();

        if (StringUtils.isNotBlank(presenter.getCuratedType()))
        {
            searchUIEventData.setListName(presenter.getCuratedType());
        }
        ClientUIEventData data = searchUIEventData
                .setQuery(presenter.getSearchTerm()).setSearchId(presenter.getSessionId()).setItemId(item.getId())
                .setScreenName(analyticsIdentifier).setElementName("Item").setElementType(ElementType.Tile).setActionType(ActionType.Click).build();

        eventRouter.onEvent(data);
    }

    /**
     * Both search-alert loggers emit the same button-click event shape and differ only in element
     * name.
     */
    @Override
    public void logSearchAlertRemoved(String query)
    {
        SearchAlertUIEventData.Builder searchAlertUIEventBuilder = new SearchAlertUIEventData.Builder();
        ClientUIEventData data = searchAlertUIEventBuilder.setQuery(query)
                .setScreenName(navigator.getAnalyticsIdentifier())
                .setElementName("SearchAlertResultsRemoveAlert")
                .setElementType(ElementType.Button)
                .setActionType(ActionType.Click)
                .build();

        eventRouter.onEvent(data);
    }

    @Override
    public void logManageSearchAlertsClick(String query)
    {
        SearchAlertUIEventData.Builder searchAlertUIEventBuilder = new SearchAlertUIEventData.Builder();
        ClientUIEventData data = searchAlertUIEventBuilder.setQuery(query)
                .setScreenName(navigator.getAnalyticsIdentifier())
                .setElementName("SearchAlertManager")
                .setElementType(ElementType.Button)
                .setActionType(ActionType.Click)
                .build();

        eventRouter.onEvent(data);
    }


    @Override
    public ResultsCountHelper getResultsCountHelper()
    {
        return resultsCountHelper;
    }

    /**
     * An empty result only switches the adapter to its empty state and leaves existing tiles
     * alone; a non-empty page is appended, so paging adds to the grid and the clears happen in the
     * refresh and query callbacks above.
     */
    @Override
    public void onResultsLoaded(List<SearchResult> results, boolean isEmptyResult)
    {
        if (isEmptyResult)
        {
            feedAdapter.updateEmptyState();
        }
        else
        {
            feedAdapter.appendItems(results);
        }
    }

    @Override
    public void onTitleChanged(String title)
    {
        navigator.setTitle(title);
    }

    /**
     * Both detail navigations pass the navigator's screen identifier and a fixed false for the
     * third argument, forwarding the presenter's position, pad UUID, sponsorship and mode
     * unchanged.
     */
    @Override
    public void gotoItemDetailFromItemSelected(Item item, int adapterPosition, String padUUID, boolean isSponsored, String currentPossMode)
    {
        activityController.gotoItemDetailFromSearch(item, navigator.getAnalyticsIdentifier(), false, padUUID, adapterPosition, isSponsored, currentPossMode);
    }

    @Override
    public void gotoItemDetailFromPromotedItemSelected(Item item, int adapterPosition, PromotedTileData promotedTileData, String padUUID, boolean isSponsored, String currentPossMode)
    {
        activityController.gotoItemDetailFromPromotedSearchTileItem(item, navigator.getAnalyticsIdentifier(), false, padUUID, adapterPosition, promotedTileData, isSponsored, currentPossMode);
    }

    @Override
    public void setRefreshing(boolean refreshing)
    {
        refreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void configureEmptyState(int iconId, int titleId, int subtitleId)
    {
        feedAdapter.configureEmptyState(iconId, titleId, subtitleId);
    }
}
