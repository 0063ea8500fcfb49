/*
 * Adapts the search grid for ad results. createResult picks the eBay fixed-height tile layout for
 * eBay ads and defers every other result to SearchAdapter. createElementViewHolder then builds a
 * hideable Google ad holder for the Google ad tile view type and defers all other types. The
 * Google ad listener given to the constructor is shared by every Google holder this adapter
 * creates.
 */
package com.tormero.android.search.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.tormero.R;
import com.tormero.android.adapters.BaseSearchRecyclerViewAdapter;
import com.tormero.android.adapters.viewholders.BaseViewHolder;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.ads.config.AdConfig;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.search.SearchContinuationHelper;
import com.tormero.android.search.adapter.viewholders.GoogleAdHideableViewHolder;
import com.tormero.android.search.adapter.viewholders.SearchResultViewHolder;
import com.tormero.android.search.results.AdResult;
import com.tormero.android.search.results.SearchResult;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;
import com.squareup.picasso.Picasso;

public class ItemDetailAdAdapter extends SearchAdapter
{
    /**
     * Set once in the constructor and passed to each GoogleAdHideableViewHolder built here.
     */
    private AdConfig.GoogleAdListener googleAdListener;

    public ItemDetailAdAdapter(SearchGridListener adapterListener,
                               ImageUtil imageUtil,
                               SearchResultViewHolder.SearchResultAdditionalAttributesProvider searchResultAdditionalAttributesProvider,
                               AdHelper adHelper,
                               EventRouter eventRouter,
                               SearchContinuationHelper continuationHelper,
                               ResourceProvider resourceProvider,
                               GateHelper gateHelper,
                               Picasso picassoInstance,
                               Picasso picassoInstanceForThumnails,
                               Picasso fallbackPicassoInstance,
                               AdConfig.GoogleAdListener googleAdListener)
    {
        super(adapterListener,
                imageUtil,
                searchResultAdditionalAttributesProvider,
                adHelper,
                eventRouter,
                continuationHelper,
                resourceProvider,
                gateHelper,
                picassoInstance,
                picassoInstanceForThumnails,
                fallbackPicassoInstance);

        this.googleAdListener = googleAdListener;
    }

    @Override
    protected BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult> createResult(SearchResult result, int position)
    {
        BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult> createdResult;
        // Every result reaching this adapter must be an AdResult, since the cast throws
        // ClassCastException otherwise; only a non-null eBay tile ad selects the fixed-height
        // layout.
        if(((AdResult)result).getAd().getEbayTileAd() !=null)
        {
            createdResult = new BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult>(result, position, R.layout.integrated_ad_tile_ebay_fixed_height);
        }
        else
        {
            // Ads without an eBay tile, Google ads included, get whatever wrapper and layout the
            // parent chooses.
            createdResult = super.createResult(result, position);
        }

        return createdResult;
    }

    @Override
    protected BaseViewHolder<BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult>> createElementViewHolder(int viewType, View view)
    {
        BaseViewHolder<BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult>> viewHolder;

        // The view type is compared against the Google ad tile layout id, so this branch depends
        // on the parent producing that layout id for Google ads.
        if (viewType == R.layout.integrated_ad_tile_google)
        {
            // The holder gets the listener captured at construction plus the inherited adHelper.
            viewHolder = new GoogleAdHideableViewHolder(googleAdListener, view, adHelper);
        }
        else
        {
            viewHolder = super.createElementViewHolder(viewType, view);
        }

        return viewHolder;
    }

    /**
     * The empty body means holders in this adapter get none of SearchAdapter's attach-time
     * handling when they scroll into view.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder<BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult>> holder)
    {
        // don't call the super
    }
}
