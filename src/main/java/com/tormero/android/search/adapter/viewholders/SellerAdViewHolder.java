/*
 * Binds a promoted seller ad as a bare image tile with no text fields. Each bind sizes the image
 * to the thumbnail's own aspect ratio, loads it with Picasso over a position-based placeholder,
 * and records the thumbnail URI in the base class. When there is no thumbnail, any pending load is
 * cancelled and the drawable is cleared. Clicks are attached to the whole tile.
 */
package com.tormero.android.search.adapter.viewholders;

import android.net.Uri;
import android.view.View;

import com.tormero.android.adapters.BaseSearchRecyclerViewAdapter;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.dto.Image;
import com.tormero.android.search.adapter.SearchGridListener;
import com.tormero.android.search.logging.PicassoSearchFeedImageFailLogCallback;
import com.tormero.android.search.logging.SearchLoggingHelper;
import com.tormero.android.search.results.SearchResult;
import com.tormero.android.search.utils.SearchUtils;
import com.tormero.android.utils.GridBackgroundHelper;
import com.tormero.android.utils.ImageUtil;
import com.squareup.picasso.Picasso;

public class SellerAdViewHolder extends BaseSellerAdViewHolder {

    private Picasso picassoInstance;

    public SellerAdViewHolder(View itemView, SearchGridListener listener,
                              ImageUtil imageUtil, AdHelper adHelper,
                              SearchResultViewHolder.SearchResultAdditionalAttributesProvider searchResultAdditionalAttributesProvider,
                              Picasso picassoInstance,
                              boolean incrementTiming) {
        super(itemView, listener, imageUtil, adHelper, searchResultAdditionalAttributesProvider, incrementTiming);
        this.picassoInstance = picassoInstance;
    }

    @Override
    public void bind(BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult> wrapper) {
        // Base binding runs first, because the thumbnail lookup below reads the inherited item.
        super.bind(wrapper);
        Image image = imageUtil.getThumbnailImage(item);

        if (image != null) {
            Uri imageUri = image.getUri();
            double imageRatio = imageUtil.getRatio(image);
            // The ratio is applied again on every bind, so a recycled tile matches the new image's
            // shape instead of the previous ad's.
            imageView.setHeightRatio(imageRatio);

            picassoInstance.load(imageUri)
                    .placeholder(GridBackgroundHelper.getBackgroundDrawable(wrapper.getResultSetPosition()))
                    .into(imageView, new PicassoSearchFeedImageFailLogCallback(getClass(), SearchUtils.getItemDebugInfo(item, wrapper), imageUri));
            super.setThumbnailUri(imageUri);
        } else {
            // Cancelling the load for this view stops an earlier ad's picture from appearing after
            // the holder is reused.
            picassoInstance.cancelRequest(imageView);
            imageView.setImageDrawable(null);
            SearchLoggingHelper.logSearchFeedImageNull(getClass(), SearchUtils.getItemDebugInfo(item,
                    wrapper));
        }
    }

    /**
     * Overrides the base hook so the handler is attached to the tile's root view.
     */
    @Override
    protected void setClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }
}
