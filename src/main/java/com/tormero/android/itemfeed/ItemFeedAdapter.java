/*
 * Extends SearchAdapter with an end-of-feed row and a configurable empty state. createResult tags
 * an action banner of type "end_of_feed" with the end-of-feed layout as its view type.
 * createElementViewHolder then turns that view type into an EndOfFeedNotificationViewHolder wired
 * to the item feed listener. Every other result and view type goes to the parent. The empty view
 * holder reads the three resource ids stored by configureEmptyState.
 */
package com.tormero.android.itemfeed;

import android.view.View;

import com.tormero.R;
import com.tormero.android.adapters.BaseSearchRecyclerViewAdapter;
import com.tormero.android.adapters.viewholders.BaseViewHolder;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.search.SearchContinuationHelper;
import com.tormero.android.search.adapter.SearchAdapter;
import com.tormero.android.search.adapter.SearchGridListener;
import com.tormero.android.search.adapter.viewholders.EndOfFeedNotificationViewHolder;
import com.tormero.android.search.adapter.viewholders.SearchResultViewHolder;
import com.tormero.android.search.results.ActionBannerSearchResult;
import com.tormero.android.search.results.SearchResult;
import com.tormero.android.searchalerts.adapters.viewholders.EmptyResultsViewHolder;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;
import com.squareup.picasso.Picasso;

public class ItemFeedAdapter extends SearchAdapter {
    /**
     * Passed to each end-of-feed holder when it is created, so setItemFeedListener must run before
     * such a holder is built or the holder receives null.
     */
    private ItemFeedListener itemFeedListener;
    /**
     * All three ids stay 0 until configureEmptyState is called, and the empty view holder takes
     * the values stored at the moment it is created.
     */
    private int emptyStateTitleId;
    private int emptyStateBodyId;
    private int emptyStateIconId;

    /**
     * Here the three Picasso instances come before resourceProvider and gateHelper, but the parent
     * takes resourceProvider and gateHelper first, so the super call reorders them.
     */
    ItemFeedAdapter(
            SearchGridListener searchGridListener,
            ImageUtil imageUtil,
            SearchResultViewHolder.SearchResultAdditionalAttributesProvider
                    searchResultAdditionalAttributesProvider,
            AdHelper adHelper,
            EventRouter eventRouter,
            SearchContinuationHelper continuationHelper,
            Picasso picassoInstance,
            Picasso highPriorityPicassoInstance,
            Picasso adsPicassoInstance,
            ResourceProvider resourceProvider,
            GateHelper gateHelper
    ) {
        super(
                searchGridListener,
                imageUtil,
                searchResultAdditionalAttributesProvider,
                adHelper,
                eventRouter,
                continuationHelper,
                resourceProvider,
                gateHelper,
                picassoInstance,
                highPriorityPicassoInstance,
                adsPicassoInstance
        );
    }

    void setItemFeedListener(ItemFeedListener listener) {
        itemFeedListener = listener;
    }

    @Override
    protected BaseViewHolder<BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult>>
    createElementViewHolder(int viewType, View view) {
        // View types are layout resource ids, matching the id that createResult assigns to
        // end-of-feed banners.
        if (viewType == R.layout.end_of_feed_notification) {
            return new EndOfFeedNotificationViewHolder(
                    view, itemFeedListener, resourceProvider);
        }
        return super.createElementViewHolder(viewType, view);
    }

    @Override
    protected BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult> createResult(
                                            SearchResult searchResult, int position) {
        if (searchResult instanceof ActionBannerSearchResult) {
            ActionBannerSearchResult actionBannerSearchResult = (ActionBannerSearchResult) searchResult;
            // Only the exact banner type "end_of_feed" is special; any other action banner falls
            // through to the parent.
            if (actionBannerSearchResult.getActionBannerType()
                    .equals("end_of_feed")) {
                return new BaseSearchRecyclerViewAdapter.ElementWrapper<>(searchResult, position,
                        R.layout.end_of_feed_notification);
            }
        }
        return super.createResult(searchResult, position);
    }

    @Override
    protected BaseViewHolder<BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult>>
                                        createEmptyViewHolder (View view) {
        return new EmptyResultsViewHolder(view, emptyStateTitleId, emptyStateBodyId,
                emptyStateIconId);
    }

    /**
     * Stores the ids only; an empty view holder created before this call keeps the old values.
     */
    public void configureEmptyState(int titleResId, int bodyResId, int iconId) {
        this.emptyStateTitleId = titleResId;
        this.emptyStateBodyId = bodyResId;
        this.emptyStateIconId = iconId;
    }
}
