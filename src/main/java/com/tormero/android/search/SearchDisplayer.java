/*
 * Binds the search screen's Android views to a presenter as the display side of SearchContract.
 * User input such as taps, scrolls, pull-to-refresh and filter or tag choices becomes presenter
 * calls, and the presenter's instructions are applied to the views, the results grid and its
 * adapter. init must run first, because it injects dependencies and looks up the view references;
 * display then builds the SearchAdapter, the staggered grid layout manager and the listeners that
 * most later methods rely on. The tag and first-run banner methods depend on initShippingTags,
 * which inflates their layout. columnCount is state shared by the layout manager, the
 * visible-position queries and updateColumnData.
 */
package com.tormero.android.search;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.ads.util.AdTestData;
import com.tormero.android.dagger.SearchComponent;
import com.tormero.android.database.campaign.Campaign;
import com.tormero.android.database.systemmessage.SystemMessage;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.SearchSuggestionData;
import com.tormero.android.dto.search.RecommendedItemList;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.data.PromotedTileData;
import com.tormero.android.itemfeed.ItemFeedUtils;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.permission.PermissionDialogHelper;
import com.tormero.android.search.adapter.RecommendedItemListAdapter;
import com.tormero.android.search.adapter.RecommendedItemListener;
import com.tormero.android.search.adapter.SearchAdapter;
import com.tormero.android.search.adapter.SearchAlertsCallback;
import com.tormero.android.search.adapter.SearchGridListenerWithLongClick;
import com.tormero.android.search.adapter.viewholders.SearchResultViewHolder;
import com.tormero.android.search.preview.ItemPreviewFragment;
import com.tormero.android.search.results.HeaderSearchResult;
import com.tormero.android.search.results.ItemResult;
import com.tormero.android.search.results.SearchResult;
import com.tormero.android.search.service.dto.AlertStatus;
import com.tormero.android.search.service.dto.SearchFeedErrorStatus;
import com.tormero.android.search.service.dto.SearchFeedLoadingStatus;
import com.tormero.android.search.service.dto.filter.FeedOption;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.PlayServicesHelper;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.TormeRoSearchNavigationBar;
import com.tormero.android.views.RecyclerViewWithProgressBar;
import com.tormero.android.views.SearchContextFilterBar;
import com.tormero.android.views.SearchGlobalFilterBar;
import com.tormero.android.views.SearchNavigationBarListener;
import com.tormero.android.views.StaggeredGridItemPaddingDecorator;
import com.tormero.android.views.StickyHeaderItemDecoration;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Registers itself as the pull-to-refresh listener in display, so onRefresh is reached through the
 * SwipeRefreshLayout rather than called directly.
 */
public class SearchDisplayer implements SearchContract.Display, SwipeRefreshLayout.OnRefreshListener
{
    /**
     * Used both to find a preview already on screen and to show the new one, so an earlier preview
     * found under this tag is removed before the next is shown.
     */
    private static final String PREVIEW_FRAGMENT_TAG = "previewFragment";

    // injected
    @Inject @Named("ads")
    Picasso adsPicasso;
    /**
     * The ads, amazon and unnamed Picasso instances are separate bindings; all three are passed to
     * SearchAdapter, and the unnamed one also loads category shortcut images and system message
     * icons here.
     */
    @Inject @Named("amazon")
    Picasso amazonPicasso;
    @Inject
    ImageUtil imageUtil;
    @Inject
    ResourceProvider resourceProvider;
    @Inject
    FilterDisplayerProvider filterDisplayerProvider;
    /**
     * Every view lookup in this class goes through this activity, so the view references below
     * belong to the activity injected here.
     */
    @Inject
    BaseTormeRoActivity activity;
    @Inject
    PermissionDialogHelper permissionDialogHelper;
    @Inject
    EventRouter eventRouter;
    /**
     * Also passed to the adapter; here it maps a first visible position to a header position, and
     * this class treats -1 from it as no header.
     */
    @Inject
    SearchContinuationHelper continuationHelper;
    @Inject
    PlayServicesHelper playServicesHelper;
    @Inject
    AdHelper adHelper;
    @Inject
    Picasso picassoInstance;
    /**
     * Receives the user actions forwarded by the listeners below and decides what the display
     * should show next.
     */
    @Inject
    SearchContract.Presenter presenter;
    @Inject
    Navigator navigator;
    /**
     * Decides whether the category shortcut row is built in initRecommendedListRecyclerViewUI, and
     * is also passed to the adapter.
     */
    @Inject
    GateHelper gateHelper;

    // UI
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Passed back into ItemFeedUtils.setupItemDecoration and replaced by its return value whenever
     * the grid layout is set up or changed.
     */
    private StaggeredGridItemPaddingDecorator decorator;
    /**
     * Created in display with columnCount spans; its span count must keep matching columnCount,
     * because the visible-position queries size their arrays from columnCount and the layout
     * manager throws when an array is shorter than its span count.
     */
    private StaggeredGridLayoutManager mLayoutManager;
    /**
     * Null-checked before use in the show and dismiss methods, so a layout without this view is
     * tolerated.
     */
    private View bottomProgressDialog;
    private SearchContextFilterBar contextFilterBar;
    private SearchGlobalFilterBar globalFilterBar;
    private TormeRoSearchNavigationBar navigationBar;
    private TextView primarySearchLabel;
    private TextView secondarySearchLabel;
    /**
     * May be absent from the layout, so each use in this class is guarded by a null check.
     */
    private TextView floatingSearchLabel;
    private View systemMessageContainer;
    private TextView systemMessageText;
    private View campaignBannerContainer;
    private View filterBarContainer;
    /**
     * The legacy sort bar that holds the primary and secondary labels; both are looked up inside
     * it, not in the whole activity.
     */
    private View stickySearchHeaderContainerLegacy;
    /**
     * Hosts the header drawn by StickyHeaderItemDecoration and is made visible only in
     * setupStickyHeaderItemDecoration.
     */
    private ViewGroup searchStickyHeaderContainer;
    private RecyclerViewWithProgressBar searchResultsRecyclerViewWithProgressBar;
    /**
     * The banner and its close button are found inside the inflated tag layout by initFtueBanner,
     * so they stay null until initShippingTags has run.
     */
    private View ftueBanner;
    private View ftueBannerClose;
    /**
     * Null until initShippingTags inflates the stub; it is kept so a second call reuses it, since
     * a ViewStub can only be inflated once.
     */
    private View shippingTagLayout;
    private View shippingDivider;
    /**
     * The three tags act as a single-choice group: each select method first resets all three
     * through resetTagsSelection, then checks and disables the chosen one.
     */
    private CheckedTextView interspersedTag;
    private CheckedTextView localTag;
    private CheckedTextView shipTag;

    // internal base adapter
    private SearchAdapter mGridAdapter;

    /**
     * Stays null when the category shortcut gate is off, which is why setRecommendedItemListData
     * checks it before use.
     */
    private RecommendedItemListAdapter recommendedItemListAdapter;

    /**
     * Set only by setupStickyHeaderItemDecoration, which needs mGridAdapter, so that call must
     * follow display.
     */
    private StickyHeaderItemDecoration stickyHeaderItemDecoration;

    // settings
    private int columnCount;

    private boolean isGuidedSearchEnabled;

    //region Lifecycle
    public SearchDisplayer() { }

    @Override
    public void init(SearchComponent searchComponent)
    {
        // Injection must come first, because every step after it reads injected fields such as
        // activity, presenter and gateHelper.
        searchComponent.inject(this);

        // View references are set before the header and filter setup below, which use the label
        // views and both filter bars.
        setViewReferences();
        initSearchStickyHeaderUI();
        initRecommendedListRecyclerViewUI();
        // Both filter bars receive the same component and presenter, so their selections reach the
        // presenter that drives the rest of this screen.
        globalFilterBar.init(searchComponent, presenter);
        contextFilterBar.init(searchComponent, presenter);
    }

    @Override
    public void initShippingTags()
    {
        // Inflate the stub only on the first call; afterwards it has been replaced in the
        // hierarchy and the saved layout is reused.
        if (null == shippingTagLayout)
        {
            ViewStub shippingTagLayoutStub = activity.findViewById(R.id.tag_layout_stub);
            shippingTagLayout = shippingTagLayoutStub.inflate();
        }
        interspersedTag = (CheckedTextView) shippingTagLayout.findViewById(R.id.all_tag);
        localTag = (CheckedTextView) shippingTagLayout.findViewById(R.id.local_tag);
        shipTag = (CheckedTextView) shippingTagLayout.findViewById(R.id.ship_tag);

        // Each tag is bound with its label, an optional icon and an optional tint; a click marks
        // the tag selected locally before passing its code to presenter.onTagSelected.
        initializeTagItems(interspersedTag, activity.getString(R.string.tag_all), null, null,
                new ThrottleClickListener()
                {
                    @Override
                    public void onClicked(View v)
                    {
                        selectInterspersedTag();
                        presenter.onTagSelected("p_s");
                    }
                });
        // The pick-up tag gets an untinted pin icon, while the shipping tag below has its truck
        // icon tinted green.
        initializeTagItems(localTag, activity.getString(R.string.pick_up_tag), R.drawable.ic_pin_icn, null,
                new ThrottleClickListener()
                {
                    @Override
                    public void onClicked(View v)
                    {
                        selectLocalTag();
                        presenter.onTagSelected("p");
                    }
                });
        initializeTagItems(shipTag, activity.getString(R.string.shipping), R.drawable.icn_shipping_truck,
                R.color.green, new ThrottleClickListener()
                {
                    @Override
                    public void onClicked(View v)
                    {
                        selectShippingTag();
                        presenter.onTagSelected("s");
                    }
                });

        // The first-run banner sits inside the same inflated layout, so it can only be wired after
        // the stub has been inflated.
        initFtueBanner(shippingTagLayout);
    }

    /**
     * Looks up the banner and its close button inside the given parent rather than the activity,
     * so it must receive the inflated tag layout.
     */
    private void initFtueBanner(View parent)
    {
        ftueBanner = parent.findViewById(R.id.ftue_content);
        ftueBannerClose = parent.findViewById(R.id.ftue_close);
        ftueBannerClose.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View v)
            {
                presenter.logFtueCloseClick();
                presenter.dismissFtueDialog();
            }
        });
    }

    /**
     * Initializes the layout of all search results items.
     */

    @Override
    public void display(SearchResultViewHolder.SearchResultAdditionalAttributesProvider additionalAttributesProvider)
    {
        //set feed listener to handle clicks
        SearchGridListenerWithLongClick feedGridClickListener = new SearchGridListenerWithLongClick()
        {
            // Each callback forwards its arguments to the presenter; the listener is handed to
            // SearchAdapter below, which owns the tiles that trigger it.
            @Override
            public void itemSelected(Item item, int itemPosition, String queryId)
            {
                presenter.onSearchItemClicked(item, itemPosition, queryId);
            }

            @Override
            public void itemLongSelected(Item item, int itemPosition, String queryId,
                    PromotedTileData promotedTileData, Uri destinationUri)
            {
                // A long click carries the promoted tile data and destination URI along with the
                // item, so the presenter can act on promoted tiles differently.
                presenter.onSearchItemLongClicked(item, itemPosition, queryId, promotedTileData,
                        destinationUri);
            }

            @Override
            public void promotedItemSelected(Item item, int itemPosition,
                    PromotedTileData promotedTileData, String queryId)
            {
                presenter.onSearchPromotedItemClicked(item, itemPosition, promotedTileData, queryId);
            }

            @Override
            public void onRetryPressed()
            {
                presenter.onRetryPressed();
            }

            @Override
            public void launchQuery(String query, String source, boolean isSearchSuggestionView)
            {
                presenter.onLaunchQuery(query, source, isSearchSuggestionView);
            }

            @Override
            public void launchActionPath(Uri actionPath)
            {
                presenter.launchActionPath(actionPath);
            }

            @Override
            public void carouselActionButtonClicked(Uri destinationUri, String carouselType)
            {
                presenter.carouselActionButtonClicked(destinationUri, carouselType);
            }

            @Override
            public void carouselHelpIconClicked(Uri destinationUri)
            {
                presenter.carouselHelpIconClicked(destinationUri);
            }

            @Override
            public void carouselItemClicked(Uri destinationUri, long itemId, int itemPosition)
            {
                presenter.carouselItemClicked(destinationUri, itemId, itemPosition);
            }

            @Override
            public void acceptSearchSuggestion(String query, String originalSearchQuery)
            {
                presenter.onAcceptSearchSuggestion(query, originalSearchQuery);
                // The suggestion is cleared from the adapter only after the presenter has been
                // told of the acceptance, so the suggestion row leaves the grid once it is
                // accepted.
                mGridAdapter.clearSearchSuggestion();
            }

            @Override
            public void locationActionButtonClicked()
            {
                presenter.onMyLocationClicked();
            }
        };

        // init the base grid adapter mGridAdapter
        mGridAdapter = new SearchAdapter(feedGridClickListener, imageUtil, additionalAttributesProvider,
                adHelper, eventRouter, continuationHelper, resourceProvider, gateHelper, picassoInstance, amazonPicasso,
                adsPicasso);
        // The header, empty-state and inline-error layouts are set right after construction,
        // before the adapter is attached to the RecyclerView below.
        mGridAdapter.setHeaderLayout(R.layout.search_list_header);
        mGridAdapter.setEmptyLayout(R.layout.search_list_empty);
        mGridAdapter.setSearchInlineErrorViewLayout(R.layout.search_inline_error_view);
        // Lets the adapter ask the presenter whether to show the saved-search header, whether to
        // hide the inline alert UI and how many alert filters are active, and report alert actions
        // back.
        mGridAdapter.setSearchAlertsCallback(new SearchAlertsCallback()
        {
            @Override
            public boolean shouldShowSearchAlertsHeader(boolean showFtue, SearchFeedLoadingStatus status)
            {
                return presenter.shouldShowSearchAlertsHeader(showFtue, status);
            }

            @Override
            public boolean shouldHideSearchAlertsInlineUI()
            {
                // Uses the first partially visible position, unlike the scroll listener, which
                // uses the first completely visible one.
                return presenter.shouldHideSearchAlertsInlineUI(getFirstVisibleItemPosition());
            }

            @Override
            public int getActiveSearchAlertFilterCount()
            {
                return presenter.getActiveSearchAlertFilterCount();
            }

            @Override
            public void onRemoveSavedSearchAlertClicked(String alertId)
            {
                presenter.onRemoveSavedSearchAlertClicked(alertId);
            }

            @Override
            public void onSaveCurrentSearchAlertClicked(String query)
            {
                presenter.onSaveCurrentSearchAlertClicked(query);
            }

            @Override
            public void onResetClicked()
            {
                presenter.onResetPressed();
            }
        });

        // pull-to-refresh setup
        swipeRefreshLayout.setOnRefreshListener(this);
        // Registering this object as the refresh listener routes the pull gesture to onRefresh and
        // on to presenter.onRefreshRequested; the spinner is tinted green.
        swipeRefreshLayout.setColorSchemeResources(R.color.green);

        // settings
        columnCount = activity.getResources().getInteger(R.integer.search_normal_column_count);
        // columnCount comes from resources here and may later be replaced by updateColumnData. For
        // example, a resource value of 2 yields a two-span vertical grid and two-slot position
        // arrays.
        mLayoutManager = new StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setItemAnimator(new NoFunItemAnimator());

        // Attaches the layout manager and adapter through the shared feed helper; the decoration
        // is set up afterwards with the same layout manager.
        ItemFeedUtils.initializeCommonFeedRecyclerViewElements(recyclerView, mLayoutManager, mGridAdapter);

        decorator = ItemFeedUtils.setupItemDecoration(activity, recyclerView, mLayoutManager,
                SearchConstants.SearchTileDisplayType.STANDARD, decorator);

        // Tells the RecyclerView that adapter changes do not alter its own size, so item updates
        // need not trigger a relayout of the view itself.
        recyclerView.setHasFixedSize(true);

        // Each scroll updates the sticky header and reports visible progress to the presenter; see
        // MyScrollListener.
        recyclerView.addOnScrollListener(new MyScrollListener());

        navigationBar.setListener(new SearchNavigationBarListener()
        {
            @Override
            public void onUpButtonClicked()
            {
                presenter.onBackPressed();
            }

            @Override
            public void onSearchBarClicked()
            {
                presenter.onQueryTextViewClicked();
            }

            @Override
            public void onButtonClicked(NavigationButton button)
            {
                // Only the location and category browse buttons are handled; any other button
                // value passes through the switch with no action.
                switch (button)
                {
                    case LocationButton:
                    {
                        presenter.onMyLocationClicked();
                        break;
                    }
                    case CategoryBrowseButton:
                    {
                        presenter.onCategoriesClicked();
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void handleBottomNavigator()
    {
        // Scrolls the grid back to the top and returns true only when selected is true; otherwise
        // it returns false and does nothing.
        navigator.setBottomNavClickListener(selected -> {
            if (selected)
            {
                scrollToTop();
                return true;
            }
            return false;
        });
    }

    @Override
    public void setupStickyHeaderItemDecoration()
    {
        // The container is made visible before the decoration is attached, so the headers it draws
        // have a visible host.
        searchStickyHeaderContainer.setVisibility(View.VISIBLE);
        stickyHeaderItemDecoration = new StickyHeaderItemDecoration(searchStickyHeaderContainer, mGridAdapter);
        recyclerView.addItemDecoration(stickyHeaderItemDecoration);
    }

    private void scrollToTop()
    {
        // Animates to the top, unlike setFeedOptions, which jumps there with scrollToPosition.
        recyclerView.smoothScrollToPosition(0);
    }

    private void setViewReferences()
    {
        bottomProgressDialog = activity.findViewById(R.id.loadingPanel);
        swipeRefreshLayout = (SwipeRefreshLayout) activity.findViewById(R.id.swipe_container);
        searchResultsRecyclerViewWithProgressBar =
                (RecyclerViewWithProgressBar) activity.findViewById(R.id.searchResultsRecyclerViewWithProgressBar);
        // The list is taken from the progress-bar wrapper, so progress calls go to the wrapper
        // while scrolling and layout calls go to this list.
        recyclerView = searchResultsRecyclerViewWithProgressBar.getRecyclerView();
        navigationBar = activity.findViewById(R.id.navigation_bar);
        filterBarContainer = activity.findViewById(R.id.filter_bar_container);
        contextFilterBar = activity.findViewById(R.id.category_filter_bar);
        globalFilterBar = activity.findViewById(R.id.global_filter_bar);
        systemMessageContainer = activity.findViewById(R.id.system_message_container);
        systemMessageText = activity.findViewById(R.id.system_message_text);
        campaignBannerContainer = activity.findViewById(R.id.campaign_banner);
        searchStickyHeaderContainer = activity.findViewById(R.id.searchStickyHeaderContainer);
        floatingSearchLabel = activity.findViewById(R.id.filter_bar_filter_text);
    }

    private void initSearchStickyHeaderUI()
    {
        stickySearchHeaderContainerLegacy = activity.findViewById(R.id.sort_filter_bar);
        primarySearchLabel = (TextView) stickySearchHeaderContainerLegacy.findViewById(R.id.sticky_search_label_1);
        secondarySearchLabel = (TextView) stickySearchHeaderContainerLegacy.findViewById(R.id.sticky_search_label_2);
        // The secondary label carries a location icon on its left and starts the location flow
        // through presenter.onMyLocationClicked when tapped.
        Drawable drawable = AppCompatResources.getDrawable(activity,
                R.drawable.ic_search_sort_location);
        secondarySearchLabel.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        secondarySearchLabel.setOnClickListener(view -> presenter.onMyLocationClicked());
    }

    private void initRecommendedListRecyclerViewUI()
    {
        RecyclerView categoryRecyclerView = (RecyclerView) activity.findViewById(R.id.category_recycler_view);
        // When the gate is off the row is hidden and no adapter is created, leaving
        // recommendedItemListAdapter null.
        if (!gateHelper.isCategoryShortcutOnSearchEnabled())
        {
            categoryRecyclerView.setVisibility(View.GONE);
            return;
        }
        categoryRecyclerView.setVisibility(View.VISIBLE);

        recommendedItemListAdapter = new RecommendedItemListAdapter(new RecommendedItemListener()
        {
            @Override
            public void onCategoryItemClicked(RecommendedItemList recommendedItemList, int itemPosition)
            {
                presenter.onCategoryItemClicked(recommendedItemList, itemPosition);
            }

            @Override
            public void onMoreClicked()
            {
                presenter.onMoreCategoryClicked();
            }
        }, resourceProvider, picassoInstance);

        categoryRecyclerView.setVisibility(View.VISIBLE);
        // The category shortcuts scroll horizontally in normal, non-reversed order.
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        categoryRecyclerView.setAdapter(recommendedItemListAdapter);
    }

    @Override
    public boolean updateStickyHeaderUI(int firstVisibleItemPosition)
    {
        // Get sticky header value (HeaderResult)
        int headerPosition = continuationHelper.getPassedHeaderPosition(firstVisibleItemPosition);

        String label;
        if (headerPosition == -1)
        {
            label = getSortLabelTextForPosition(firstVisibleItemPosition);
        }
        else
        {
            // The element at headerPosition is cast to HeaderSearchResult, so the helper must only
            // return positions that hold header elements.
            HeaderSearchResult headerResult =
                    (HeaderSearchResult) mGridAdapter.getElement(headerPosition).getValue();
            label = headerResult.getLabel();
        }

        // Update sticky header UI
        if(StringUtils.isEmpty(label))
        {
            return false;
        }
        else
        {
            // Only a non-empty label reaches the presenter, and the boolean tells the caller
            // whether the header text was updated. For example, a header whose label is empty
            // returns false and leaves the current text unchanged.
            presenter.setDistanceBarText(label);
            return true;
        }
    }

    /**
     * Scans forward from the given position to the first ItemResult and returns its item's sort
     * label. For example, if positions 3 and 4 hold non-item results and 5 holds an ItemResult,
     * starting at 3 returns item 5's label. It returns an empty string when no ItemResult follows,
     * when that result has no item, or when its sort label is empty.
     */
    private String getSortLabelTextForPosition(int actualPosition)
    {
        ItemResult itemResult = null;

        // The bound is read from the adapter on every pass; a start position at or beyond the item
        // count skips the loop and yields an empty label.
        for (int position = actualPosition; position < mGridAdapter.getItemCount(); position++)
        {
            SearchResult result = mGridAdapter.getElement(position).getValue();
            if (result instanceof ItemResult)
            {
                itemResult = (ItemResult) result;
                break;
            }
        }

        if (null != itemResult)
        {
            Item item = itemResult.getItem();
            if (item != null && StringUtils.isNotEmpty(item.getSortLabel()))
            {
                return item.getSortLabel();
            }
        }
        return "";
    }

    //endregion

    //region ScrollListener
    private class MyScrollListener extends RecyclerView.OnScrollListener
    {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy)
        {
            // RecyclerView also calls onScrolled with zero deltas after a layout that changes the
            // visible range, so the header text is refreshed then too.
            updateStickyHeaderUI(getFirstCompletelyVisibleItemPosition());
            // Reports the furthest visible position together with the adapter's last result
            // position so the presenter can compare the two.
            presenter.onScrolled(getLastVisibleItemPosition(), mGridAdapter.getLastResultPosition());
        }
    }

    //endregion

    //region OutGoing interactions interface functions
    @Override
    public void onRefresh()
    {
        // The refresh spinner stays visible until hideSearchResultsLoadingView finds it refreshing
        // and turns it off.
        presenter.onRefreshRequested();
    }

    @Override
    public void updateNavigationBar(String query, String categoryText, boolean showBackButton, boolean isLocationButtonVisible)
    {
        navigationBar.setState(query, categoryText, showBackButton, !isLocationButtonVisible);
    }

    @Override
    public void showPreviewFragment(Bundle args)
    {
        // Returns without showing anything when the activity reports it is not safe for a fragment
        // transaction.
        if (!activity.isSafeForFragmentTransaction())
        {
            // Further processing should be stopped.
            return;
        }

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Removing an existing preview in the same transaction keeps only the new preview
        // registered under PREVIEW_FRAGMENT_TAG.
        Fragment prev = fragmentManager.findFragmentByTag(PREVIEW_FRAGMENT_TAG);
        if (null != prev)
        {
            fragmentTransaction.remove(prev);
        }
        // The transaction, including any removal of the earlier preview, is recorded on the back
        // stack.
        fragmentTransaction.addToBackStack(null);

        // Create and show the dialog fragment.
        ItemPreviewFragment previewFragment = ItemPreviewFragment.newInstance(args);
        // DialogFragment.show commits the prepared transaction itself, so no separate commit is
        // made here.
        previewFragment.show(fragmentTransaction, PREVIEW_FRAGMENT_TAG);
    }

    @Override
    public void disableSearchFeedInteraction(boolean disable)
    {
        // A frozen layout stops scrolling and layout updates, and disabling the refresh layout
        // blocks pull-to-refresh, so both input paths are paused or resumed together.
        recyclerView.setLayoutFrozen(disable);
        swipeRefreshLayout.setEnabled(!disable);
    }

    @Override
    public void hideSystemMessageContainer()
    {
        // Clearing the text's click listener on hide keeps a hidden message from reacting;
        // showSystemMessageContainer attaches it again.
        if (null != systemMessageContainer)
        {
            systemMessageContainer.setVisibility(View.GONE);
            systemMessageText.setOnClickListener(null);
        }
    }

    @Override
    public void hideSystemMessageCampaignContainer()
    {
        campaignBannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void showSystemMessageContainer()
    {
        systemMessageContainer.setVisibility(View.VISIBLE);
        // The listener is attached again on each show because hideSystemMessageContainer removes
        // it.
        systemMessageText.setOnClickListener(view -> presenter.onSystemMessageClicked());
    }

    @Override
    public void setPrimarySearchLabel(String string)
    {
        primarySearchLabel.setVisibility(View.VISIBLE);
        // Any compound drawables are cleared before the text is set, and the same text is mirrored
        // into the floating label when that view exists.
        primarySearchLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        primarySearchLabel.setText(string);
        if (null != floatingSearchLabel)
        {
            floatingSearchLabel.setText(string);
        }
    }

    @Override
    public void setSecondarySearchLabel(String string)
    {
        secondarySearchLabel.setText(string);
        secondarySearchLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSecondarySearchLabel()
    {
        secondarySearchLabel.setVisibility(View.GONE);
    }

    @Override
    public void showBottomProgressDialog()
    {
        if (null != bottomProgressDialog)
        {
            bottomProgressDialog.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismissBottomProgressDialog()
    {
        if (null != bottomProgressDialog)
        {
            bottomProgressDialog.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFilterBar()
    {
        filterBarContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFilterLabel()
    {
        if (null != floatingSearchLabel)
        {
            // INVISIBLE rather than GONE keeps the label's space in the layout, so the surrounding
            // views do not shift.
            floatingSearchLabel.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setFeedOptions(List<FeedOption> globalFeedOptions, List<FeedOption> contextFeedOptions,
                               boolean shouldMoveRecyclerViewDown)
    {
        // The first two global options fill the left and right slots and any further options are
        // ignored; a null or short list leaves a slot null. For example, a one-element list sets
        // the left option and clears the right one.
        globalFilterBar.setLeftFeedOption(globalFeedOptions != null && globalFeedOptions.size() > 0 ?
                globalFeedOptions.get(0) : null);
        globalFilterBar.setRightFeedOption(globalFeedOptions != null && globalFeedOptions.size() > 1 ?
                globalFeedOptions.get(1) : null);

        // Posted to the bar's message queue so it runs after the current calls return, by which
        // time the bar's measured height can reflect the options just set.
        globalFilterBar.post(() -> {
            if (shouldMoveRecyclerViewDown)
            {
                int currentY;
                // The top margin moves the swipe layout below the global bar: the bar's measured
                // height when any global option exists, otherwise 0.
                if (null != globalFeedOptions && globalFeedOptions.size() != 0)
                {
                    currentY = globalFilterBar.getMeasuredHeight();
                }
                else
                {
                    // if no filter, clear the margin
                    currentY = 0;
                }
                // The cast requires the swipe layout's parent to be a CoordinatorLayout.
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)
                        swipeRefreshLayout.getLayoutParams();
                layoutParams.setMargins(0, currentY, 0, 0);
                swipeRefreshLayout.setLayoutParams(layoutParams);
            }

            // The grid jumps back to the first position after every options update, whether or not
            // the margin changed.
            mLayoutManager.scrollToPosition(0);
        });
        // The context filter is updated right away, not inside the posted block, so it does not
        // wait for the bar's measurement.
        updateContextFilter(contextFeedOptions);
    }

    private void updateContextFilter(List<FeedOption> contextFeedOptions)
    {
        //only display what can be displayed
        List<FeedOption> supportedFeedOptions = new ArrayList<>();
        if (contextFeedOptions != null)
        {
            for (FeedOption option : contextFeedOptions)
            {
                // Options whose type the filter displayer provider does not support are dropped; a
                // null list yields an empty list, so the context bar is still updated.
                if (filterDisplayerProvider.isSupportedFilterType(option.getType()))
                {
                    supportedFeedOptions.add(option);
                }
            }
        }

        contextFilterBar.setFeedOptions(supportedFeedOptions);
    }

    @Override
    public void showPermissionDialogs()
    {
        // The rationale flag is false when the system will not show the location request again, as
        // after the user chose not to be asked, so that case gets the never-ask-again dialog;
        // otherwise the plain denial dialog is shown.
        boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.ACCESS_FINE_LOCATION);
        if (!showRationale)
        {
            permissionDialogHelper.showDenyNeverAskAgainPermissionDialog(
                    R.string.location_never_ask_again_title,
                    R.string.location_never_ask_again_message);
        }
        else
        {
            permissionDialogHelper.showDenyPermissionDialog(
                    R.string.location_deny_title,
                    R.string.location_deny_message);
        }
    }

    @Override
    public void showTagsContainer()
    {
        // Requires initShippingTags to have inflated the tag layout first; before that the field
        // is null.
        shippingTagLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTagsContainer()
    {
        shippingTagLayout.setVisibility(View.GONE);
    }

    @Override
    public void showFtueBanner()
    {
        // ftueBanner is set by initFtueBanner during initShippingTags, so this and hideFtueBanner
        // depend on that call too.
        ftueBanner.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFtueBanner()
    {
        ftueBanner.setVisibility(View.GONE);
    }

    @Override
    public void setSavedSearchAlertViewType(final AlertStatus status)
    {
        mGridAdapter.setAlertStatus(status);
    }

    @Override
    public void setSearchFeedErrorStatusViewType(final SearchFeedErrorStatus status)
    {
        mGridAdapter.setSearchFeedErrorStatus(status);
    }

    @Override
    public int getCurrentResultsTotal()
    {
        return mGridAdapter.getResultsCount();
    }

    @Override
    public int getItemCount()
    {
        return mGridAdapter.getItemCount();
    }

    @Override
    public int getFeedItemsCount()
    {
        return mGridAdapter.getFeedItemsCount();
    }

    @Override
    public int getLastResultPosition()
    {
        return mGridAdapter.getLastResultPosition();
    }

    @Override
    public int getFirstCompletelyVisibleItemPosition()
    {
        // One slot per span: the layout manager writes each span's first completely visible
        // position, or -1 for a span that has none.
        int[] firstVisibleItemPosition = new int[columnCount];
        mLayoutManager.findFirstCompletelyVisibleItemPositions(firstVisibleItemPosition);

        // After the -1 entries are dropped, the smallest position is returned, or 0 when none
        // remain. For example, with two columns [7, 6] gives 6, [-1, 5] gives 5 and [-1, -1] gives
        // 0.
        ArrayList<Integer> validPositions = removeInvalidElements(firstVisibleItemPosition);
        int index = 0;

        if (validPositions.size() == 0)
        {
            return 0;
        }
        else
        {
            int min = Integer.MAX_VALUE;

            while (index < validPositions.size() && index < firstVisibleItemPosition.length)
            {
                min = Math.min(min, validPositions.get(index));
                index++;
            }

            return min;
        }
    }

    private int getFirstVisibleItemPosition()
    {
        // Same rule as getFirstCompletelyVisibleItemPosition, but partially visible items count,
        // so the result can be smaller; the alerts callback in display uses it.
        int[] firstVisibleItemPosition = new int[columnCount];
        mLayoutManager.findFirstVisibleItemPositions(firstVisibleItemPosition);

        ArrayList<Integer> validPositions = removeInvalidElements(firstVisibleItemPosition);
        int index = 0;

        if (validPositions.size() == 0)
        {
            return 0;
        }
        else
        {
            int min = Integer.MAX_VALUE;

            while (index < validPositions.size() && index < firstVisibleItemPosition.length)
            {
                min = Math.min(min, validPositions.get(index));
                index++;
            }

            return min;
        }
    }

    @Override
    public int getLastVisibleItemPosition()
    {
        int[] lastVisibleItemPosition = new int[columnCount];
        mLayoutManager.findLastVisibleItemPositions(lastVisibleItemPosition);

        ArrayList<Integer> validPositions = removeInvalidElements(lastVisibleItemPosition);
        int index = 0;

        if (validPositions.size() == 0)
        {
            return 0;
        }
        else
        {
            // Returns the largest valid last visible position, starting from 0. For example, [8,
            // 9] gives 9 and [-1, -1] gives 0.
            int max = 0;

            while (index < validPositions.size() && index < lastVisibleItemPosition.length)
            {
                max = Math.max(max, validPositions.get(index));
                index++;
            }

            return max;
        }
    }

    /**
     * Keeps every position except -1, the value RecyclerView uses for no position, in the original
     * order.
     */
    private ArrayList<Integer> removeInvalidElements(int[] items)
    {
        ArrayList<Integer> validElements = new ArrayList<>();

        for (int i = 0; i < items.length; i++)
        {
            if (items[i] != -1)
            {
                validElements.add(items[i]);
            }
        }

        return validElements;
    }

    @Override
    public void clearGrid()
    {
        mGridAdapter.clear();
        // Clearing the grid also asks adHelper to clean up all ads, so both are emptied by one
        // call.
        adHelper.cleanUpAllAds();
    }

    @Override
    public void showLocationErrorDialog()
    {
        DialogHelper.showDialog(activity, R.string.location_generic_error_title, R.string.location_generic_error_message);
    }

    @Override
    public void updateSystemMessageViews(SystemMessage systemMessage)
    {
        // The icon and close views are looked up on each call rather than stored in
        // setViewReferences.
        ImageView systemMessageIcon = activity.findViewById(R.id.system_message_icon);

        // The message text is parsed as HTML before it is shown.
        systemMessageText.setText(Html.fromHtml(systemMessage.getText()));

        // If the icon fails to load, the bundled flag icon is shown instead.
        picassoInstance
                .load(systemMessage.getIcon())
                .error(R.drawable.nag_flag_icn)
                .into(systemMessageIcon);

        ImageView systemMessageClose = activity.findViewById(R.id.system_message_close);

        // A dismissible message shows the close button and no chevron; otherwise the close button
        // is hidden, its listener removed, and a right chevron is drawn beside the text.
        if (systemMessage.getDismissible())
        {
            systemMessageClose.setVisibility(View.VISIBLE);
            systemMessageClose.setOnClickListener(view -> presenter.onSystemMessageDismissed());
            systemMessageText.setCompoundDrawables(null, null, null, null);
        }
        else
        {
            systemMessageClose.setVisibility(View.GONE);
            systemMessageClose.setOnClickListener(null);

            Drawable drawable =
                    AppCompatResources.getDrawable(systemMessageText.getContext(), R.drawable.chevron_right_gray);
            systemMessageText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }

    @Override
    public void showSystemMessageCampaign(Campaign campaign, String expires)
    {
        // Views are found inside the banner container on each call, and the click listeners
        // capture this campaign, so a later call binds them to the new campaign.
        TextView campaignText = (TextView) campaignBannerContainer.findViewById(R.id.campaign_text);
        TextView expire = (TextView) campaignBannerContainer.findViewById(R.id.expire);
        View close = campaignBannerContainer.findViewById(R.id.close);

        campaignText.setText(campaign.getText());

        expire.setText(expires);

        close.setOnClickListener(view -> presenter.onSystemMessageCampaignDismissed(campaign));

        campaignBannerContainer.setOnClickListener(view -> presenter.onSystemMessageCampaignClicked(campaign));

        // The banner is made visible only after its text and listeners have been set.
        campaignBannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void resetSearchForZeroResults()
    {
        mGridAdapter.updateEmptyState();
    }

    @Override
    public void setSearchSuggestion(SearchSuggestionData data)
    {
        mGridAdapter.handleSearchSuggestion(data);
    }

    @Override
    public void setSearchFeedErrorWithNonZeroResults()
    {
        mGridAdapter.addInlineErrorViewIfNeeded();
    }

    @Override
    public void addSearchResultItems(List<SearchResult> resultsObject)
    {
        // New results are appended to what the adapter already holds; clearGrid is how the grid is
        // emptied.
        mGridAdapter.appendItems(resultsObject);
    }

    @Override
    public void showGooglePlayServicesErrorDialog()
    {
        playServicesHelper.showGooglePlayServicesErrorDialog(activity);
    }

    @Override
    public void showPlayServicesNotSupportedErrorDialog()
    {
        DialogHelper.showPlayServicesNotSupportedErrorDialog(activity);
    }

    @Override
    public void beforeSearchFirstPageLoaded(String query, String categoryString, String filterQueryString,
            boolean shouldShowShippedLabelForShippedItem, int numberOfColumnsInGrid,
            SearchConstants.SearchTileDisplayType tileDisplayType, boolean shouldShowEqualHeighTiles)
    {
        // Column and tile layout are applied first, then the tile flags on the adapter, before the
        // first page of results arrives.
        updateColumnData(numberOfColumnsInGrid, tileDisplayType);
        mGridAdapter.setShouldShowEqualHeightTiles(shouldShowEqualHeighTiles);
        mGridAdapter.setShouldShowShippedLabelForShippedItem(shouldShowShippedLabelForShippedItem);
    }

    @Override
    public void trackSearchEvent(String query, String categoryId, boolean isSuggestion, String queryId)
    {
        // The tracking call is given the application context rather than the activity.
        EventTracker.search(activity.getApplicationContext(), query, categoryId, isSuggestion, queryId);
    }

    @Override
    public void setAdTestData(AdTestData adTestData)
    {
        mGridAdapter.setAdTestData(adTestData);
    }

    @Override
    public void setRecommendedItemListData(List<RecommendedItemList> data)
    {
        // No-op when the category row is gated off and no adapter was created.
        if (null != recommendedItemListAdapter)
        {
            recommendedItemListAdapter.setData(data);
        }
    }

    @Override
    public void selectInterspersedTag()
    {
        resetTagsSelection();
        // Disabling the selected tag stops further taps on it from reaching the presenter until
        // another tag is chosen.
        interspersedTag.setChecked(true);
        interspersedTag.setEnabled(false);
    }

    @Override
    public void selectLocalTag()
    {
        resetTagsSelection();
        localTag.setChecked(true);
        localTag.setEnabled(false);
    }

    @Override
    public void selectShippingTag()
    {
        resetTagsSelection();
        shipTag.setChecked(true);
        shipTag.setEnabled(false);
    }

    @Override
    public void setSearchFeedLoadingStatus(SearchFeedLoadingStatus searchFeedLoadingStatus)
    {
        mGridAdapter.setSearchFeedLoadingStatus(searchFeedLoadingStatus);
        mGridAdapter.setLoadingIndicatorOnInlineErrorView();
    }

    @Override
    public void showSearchResultsLoadingView()
    {
        // The progress bar is skipped during pull-to-refresh because the swipe layout already
        // shows its own spinner.
        if (!swipeRefreshLayout.isRefreshing())
        {
            searchResultsRecyclerViewWithProgressBar.showProgress();
        }
    }

    @Override
    public void hideSearchResultsLoadingView()
    {
        // Mirrors showSearchResultsLoadingView: stops the refresh spinner when it is running,
        // otherwise hides the progress bar.
        if (swipeRefreshLayout.isRefreshing())
        {
            swipeRefreshLayout.setRefreshing(false);
        }
        else
        {
            searchResultsRecyclerViewWithProgressBar.hideProgress();
        }
    }

    @Override
    public void showNavbarLocationPicker()
    {
        navigationBar.setLocationPickerButtonVisibility(true);
    }

    @Override
    public void hideNavbarLocationPicker()
    {
        navigationBar.setLocationPickerButtonVisibility(false);
    }
    //endregion

    //region internal functions
    private void updateColumnData(int numberOfColumnsInGrid, SearchConstants.SearchTileDisplayType tileDisplayType)
    {
        // Rebuilds only when the requested column count differs. For example, going from 2 to 3
        // updates the span count, tile type, adapter attachment and decoration, while 2 to 2
        // returns without applying the new tile type.
        boolean isColumnLayoutChanged = (columnCount != numberOfColumnsInGrid);
        if (isColumnLayoutChanged)
        {
            columnCount = numberOfColumnsInGrid;

            if (null != mLayoutManager)
            {
                mLayoutManager.setSpanCount(columnCount);
            }
            mGridAdapter.setTileDisplayType(tileDisplayType);

            // Reattaches the layout manager and adapter and refreshes the decoration so spacing
            // matches the new column count.
            ItemFeedUtils.initializeCommonFeedRecyclerViewElements(recyclerView, mLayoutManager, mGridAdapter);
            decorator = ItemFeedUtils.setupItemDecoration(activity, recyclerView, mLayoutManager, tileDisplayType,
                    decorator);
        }
    }

    private void initializeTagItems(CheckedTextView checkedTextView, String text, Integer drawableResId,
            Integer drawableTintColorId, ThrottleClickListener throttleClickListener)
    {
        checkedTextView.setText(text);
        // Icon and tint are optional: a null drawable id sets only text and listener, and a null
        // tint id keeps the icon's own colours.
        if (null != drawableResId)
        {
            Drawable drawable = AppCompatResources.getDrawable(checkedTextView.getContext(), drawableResId);

            if (null != drawableTintColorId)
            {
                // mutate gives this drawable its own state, so tinting it does not change other
                // drawables loaded from the same resource.
                DrawableCompat.setTint(drawable.mutate(),
                        ContextCompat.getColor(checkedTextView.getContext(), drawableTintColorId));
            }

            checkedTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        }
        checkedTextView.setOnClickListener(throttleClickListener);
    }

    /**
     * Unchecks and re-enables all three tags; each select method then checks and disables one,
     * keeping exactly one tag active after any selection.
     */
    private void resetTagsSelection()
    {
        interspersedTag.setChecked(false);
        localTag.setChecked(false);
        shipTag.setChecked(false);

        interspersedTag.setEnabled(true);
        localTag.setEnabled(true);
        shipTag.setEnabled(true);
    }

    //endregion
}
