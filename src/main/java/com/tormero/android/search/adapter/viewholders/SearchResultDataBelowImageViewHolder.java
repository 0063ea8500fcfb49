/*
 * Binds a search result card whose image sits above a title and two subtitle lines, using the
 * inherited item and imageView fields read after super.bind. Text comes from the item's
 * PresentationDetail when one is present, and otherwise from the item's title and price. The image
 * is loaded by Picasso with a placeholder chosen by result-set position. The image height ratio is
 * either fixed for every card or taken from each thumbnail.
 */
package com.tormero.android.search.adapter.viewholders;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.adapters.BaseSearchRecyclerViewAdapter;
import com.tormero.android.dto.Image;
import com.tormero.android.dto.PresentationDetail;
import com.tormero.android.search.adapter.SearchGridListener;
import com.tormero.android.search.logging.PicassoSearchFeedImageFailLogCallback;
import com.tormero.android.search.logging.SearchLoggingHelper;
import com.tormero.android.search.results.SearchResult;
import com.tormero.android.search.utils.SearchUtils;
import com.tormero.android.utils.GridBackgroundHelper;
import com.tormero.android.utils.ImageUtil;
import com.squareup.picasso.Picasso;

public class SearchResultDataBelowImageViewHolder extends BaseSearchResultViewHolder {

    private boolean showFixedAspectRatioImages;
    private TextView titleTextView;
    private TextView subtitlePrimaryTextView;
    private TextView subtitleSecondaryTextView;
    private Picasso picassoInstance;

    public SearchResultDataBelowImageViewHolder(View itemView, SearchGridListener listener,
                                                ImageUtil imageUtil, boolean showFixedAspectRatioImages,
                                                Picasso picassoInstance, boolean usingListStyle) {
        super(itemView, listener, imageUtil, usingListStyle);
        this.showFixedAspectRatioImages = showFixedAspectRatioImages;
        this.picassoInstance = picassoInstance;
        // A fixed ratio is set once here and bind never changes it, so every card keeps the same
        // 0.75 height ratio.
        if (showFixedAspectRatioImages) {
            imageView.setHeightRatio(0.75);
        }

        titleTextView = itemView.findViewById(R.id.title);
        subtitlePrimaryTextView = itemView.findViewById(R.id.primary_subtitle);
        subtitleSecondaryTextView = itemView.findViewById(R.id.secondary_subtitle);
    }

    @Override
    public void bind(BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult> wrapper) {
        super.bind(wrapper);

        if (item != null) {
            PresentationDetail pd = item.getPresentationDetail();
            if (pd != null) {
                titleTextView.setText(pd.getTitleLabel());
                subtitlePrimaryTextView.setText(pd.getSubtitlePrimary());
                subtitleSecondaryTextView.setText(pd.getSubtitleSecondary());
            } else {
                // Without presentation detail the price fills the primary subtitle, and the
                // secondary line is cleared so a recycled card shows no stale text.
                titleTextView.setText(item.getTitle());
                subtitlePrimaryTextView.setText(item.getPrice());
                subtitleSecondaryTextView.setText(null);
            }

            Image thumbnailImage = imageUtil.getThumbnailImage(item);
            if (thumbnailImage != null) {
                // With fixed ratios enabled, the thumbnail's own ratio is skipped and the
                // constructor's 0.75 stays.
                if(!showFixedAspectRatioImages){
                    double ratio = imageUtil.getRatio(thumbnailImage);
                    imageView.setHeightRatio(ratio);
                }
                final Uri largeImageUri = thumbnailImage.getUri();
                // The failure callback receives the holder class, item debug info and the URI, so
                // a failed load can be logged with context.
                picassoInstance.load(largeImageUri)
                        .placeholder(GridBackgroundHelper.getBackgroundDrawable(wrapper.getResultSetPosition()))
                        .into(imageView,
                                new PicassoSearchFeedImageFailLogCallback(
                                        getClass(),
                                        SearchUtils.getItemDebugInfo(this.item, wrapper),
                                        largeImageUri));
                // Recorded in the base holder once the load has been started.
                super.setThumbnailUri(largeImageUri);
            } else {
                // With no thumbnail, the position-based placeholder drawable is shown directly and
                // the missing image is logged.
                imageView.setImageDrawable(GridBackgroundHelper.getBackgroundDrawable(wrapper.getResultSetPosition()));
                SearchLoggingHelper.logSearchFeedImageNull(getClass(), SearchUtils.getItemDebugInfo(this.item, wrapper));
            }
        } else {
            // A null item clears all three text lines and shows only the placeholder, so nothing
            // from a prior binding remains.
            titleTextView.setText(null);
            subtitlePrimaryTextView.setText(null);
            subtitleSecondaryTextView.setText(null);
            imageView.setImageDrawable(GridBackgroundHelper.getBackgroundDrawable(wrapper.getResultSetPosition()));
        }
    }
}
