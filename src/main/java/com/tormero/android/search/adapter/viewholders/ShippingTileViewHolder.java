/*
 * Binds a search-grid cell that shows a shipping tile ad. bind pulls the item, ad id and result
 * position out of a ShippingTileItemResult, shows or hides a sold banner, and loads the thumbnail
 * through Picasso at the image's own ratio. The bound state stays in fields because onClick runs
 * later and passes it to the SearchGridListener. setClickListener attaches the given listener to
 * the image view alone, not the whole cell.
 */
package com.tormero.android.search.adapter.viewholders;

import android.view.View;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.adapters.BaseSearchRecyclerViewAdapter;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.ads.service.dto.ShippingTileItem;
import com.tormero.android.dto.Image;
import com.tormero.android.dto.Item;
import com.tormero.android.item.data.ItemState;
import com.tormero.android.item.data.PromotedTileData;
import com.tormero.android.search.adapter.SearchGridListener;
import com.tormero.android.search.results.SearchResult;
import com.tormero.android.search.results.ShippingTileItemResult;
import com.tormero.android.utils.GridBackgroundHelper;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.views.DynamicHeightImageView;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

/**
 * View holder for the Shipping Tile Feeds View.
 */
public class ShippingTileViewHolder extends BaseAdViewHolder {

    /**
     * Sentinel for "no result position"; onClick ignores clicks while resultPosition holds it, and
     * it is restored whenever a bind sees a non-shipping result.
     */
    private static final int DEFAULT_RESULT_POSITION = -1;
    private final SearchGridListener listener;

    private DynamicHeightImageView imageView;
    private TextView bannerTextView;
    private View bannerBackground;

    /**
     * Item, tile data, position and tile type are rewritten on bind and read back only by onClick
     * and logDebugInfo.
     */
    private Item item;
    private ImageUtil imageUtil;
    private Picasso picassoInstance;
    private PromotedTileData promotedTileData; // optional
    private int resultPosition = DEFAULT_RESULT_POSITION;
    private String tileType;

    public ShippingTileViewHolder(View itemView, SearchGridListener listener, ImageUtil imageUtil,
                                  AdHelper adHelper, Picasso picassoInstance) {
        super(itemView, adHelper);

        this.listener = listener;

        imageView = (DynamicHeightImageView) itemView.findViewById(R.id.imageView1);
        bannerTextView = (TextView) itemView.findViewById(R.id.banner);
        bannerBackground = itemView.findViewById(R.id.banner_background);

        this.imageUtil = imageUtil;

        this.picassoInstance = picassoInstance;
    }


    @Override
    public void bind(BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult> cell) {
        super.bind(cell);

        // Read before the type check, so the tile type is updated for every cell, including
        // non-shipping ones.
        tileType = cell.getValue().getTileType();

        // Check if the cell items are ShippingTileItemResult class instance which contains all necessary stuff to display the tile cell in the search view.
        if (cell.getValue() instanceof ShippingTileItemResult) {
            ShippingTileItem shippingTileItem = ((ShippingTileItemResult) cell.getValue()).getShippingTileItem();
            item = shippingTileItem.getItem();
            // The ad id is wrapped fresh on each bind so the click reports the tile currently
            // shown.
            promotedTileData = new PromotedTileData(shippingTileItem.getShippingTile().getOuAdId());
            resultPosition = cell.getResultSetPosition();
        }
        else {
            // Cleared so a recycled holder bound to another result type cannot report the previous
            // tile's item on click.
            item = null;
            resultPosition = DEFAULT_RESULT_POSITION;
        }

        // Banner text and background are toggled together, and set to GONE otherwise so a reused
        // cell does not keep a banner from an earlier sold item.
        if (item != null && item.getState() == ItemState.SOLD) {
            bannerTextView.setVisibility(View.VISIBLE);
            bannerBackground.setVisibility(View.VISIBLE);
            bannerTextView.setText(R.string.sold_lowercase);
        } else {
            bannerTextView.setVisibility(View.GONE);
            bannerBackground.setVisibility(View.GONE);
        }

        // item can be null here for non-shipping cells, so the returned image is checked before
        // any use.
        Image image = imageUtil.getThumbnailImage(item);

        if (image != null) {
            double ratio = imageUtil.getRatio(image);
            // The height ratio comes from the image itself, set before loading so the view takes
            // the thumbnail's proportions.
            imageView.setHeightRatio(ratio);
            // The placeholder is picked by result set position, so neighbouring cells can get
            // different backgrounds while loading.
            picassoInstance.load(image.getUri())
                    .placeholder(GridBackgroundHelper.getBackgroundDrawable(cell.getResultSetPosition()))
                    .into(imageView);
        } else {
            // Cancelling first stops an earlier request for this recycled view from filling it
            // after it has been cleared.
            picassoInstance.cancelRequest(imageView);
            imageView.setImageDrawable(null);
            logDebugInfo(cell);
            LogHelper.eReportNonFatal(getClass(), new Exception("image was null, so not loading image"));
        }
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        imageView.setOnClickListener(clickListener);
    }

    /**
     * Separates the two null-image cases: a missing item, where the value's class is logged, and
     * an item that simply has no image, where its id is logged.
     */
    private void logDebugInfo(BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult> cell) {
        if (item == null) {
            LogHelper.logDebug("Image was null because item was null.");
            if (cell.getValue() != null) {
                LogHelper.logDebug("Data.getValue() is of type: " + cell.getValue().getClass());
            }
        } else {
            LogHelper.logDebug("Image was null for item with id: " + item.getId());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Both checks pass only after a bind that saw a ShippingTileItemResult.
        if (item != null && resultPosition != DEFAULT_RESULT_POSITION) {
            listener.promotedItemSelected(item, resultPosition, promotedTileData, tileType);
        }
    }
}
