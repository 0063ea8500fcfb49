/*
 * Binds a promoted seller ad as a card with a title and two subtitle lines below the image. Each
 * bind shows the promoted label, loads the thumbnail with Picasso over a position-based
 * placeholder, and fills the text from the item's presentation detail when it has one. An empty
 * slot gets blank text and the background drawable. Clicks are attached to the whole card through
 * the setClickListener override.
 */
package com.tormero.android.search.adapter.viewholders;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.adapters.BaseSearchRecyclerViewAdapter;
import com.tormero.android.ads.AdHelper;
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

public class SellerAdDataBelowImageViewHolder extends BaseSellerAdViewHolder {

    /**
     * When true, the 0.75 ratio set in the constructor is never replaced, because bind only
     * computes a ratio when this flag is false.
     */
    private boolean showFixedAspectRatioImages;

    private TextView titleTextView;
    private TextView subtitlePrimaryTextView;
    private TextView subtitleSecondaryTextView;

    private TextView promotedLabel;



    private Picasso picassoInstance;


    public SellerAdDataBelowImageViewHolder(View itemView, SearchGridListener listener,
                                            ImageUtil imageUtil,
                                            AdHelper adHelper,
                                            boolean showFixedAspectRatioImages,
                                            SearchResultViewHolder.SearchResultAdditionalAttributesProvider searchResultAdditionalAttributesProvider,
                                            Picasso picassoInstance,
                                            boolean incrementTiming) {
        super(itemView, listener, imageUtil, adHelper, searchResultAdditionalAttributesProvider, incrementTiming);
        this.showFixedAspectRatioImages = showFixedAspectRatioImages;

        this.picassoInstance = picassoInstance;


        if (showFixedAspectRatioImages) {
            imageView.setHeightRatio(0.75);
        }

        titleTextView = (TextView) itemView.findViewById(R.id.title);
        subtitlePrimaryTextView = (TextView) itemView.findViewById(R.id.primary_subtitle);
        subtitleSecondaryTextView = (TextView) itemView.findViewById(R.id.secondary_subtitle);

        // Shown on each bind that has an item and hidden for empty slots.
        promotedLabel = (TextView) itemView.findViewById(R.id.promoted);
    }

    @Override
    public void bind(BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult> wrapper) {
        super.bind(wrapper);

        // A null item leaves the card blank: the text is cleared, the image shows the position
        // background, and the promoted label is hidden.
        if (item != null) {

            // Set visible again on every filled bind because the blank branch hides it, and a
            // recycled holder may come from that branch.
            promotedLabel.setVisibility(View.VISIBLE);

            Image image = imageUtil.getThumbnailImage(item);
            if (image != null) {
                // Without fixed ratios the card follows each image's own ratio, recomputed per
                // bind so a reused card does not keep an earlier shape.
                if (!showFixedAspectRatioImages) {
                    double imageRatio = imageUtil.getRatio(image);
                    imageView.setHeightRatio(imageRatio);
                }
                Uri imageUri = image.getUri();
                picassoInstance.load(imageUri)
                        .placeholder(GridBackgroundHelper.getBackgroundDrawable(wrapper.getResultSetPosition()))
                        .into(imageView,  new PicassoSearchFeedImageFailLogCallback(getClass(), SearchUtils.getItemDebugInfo(item, wrapper), imageUri));
                super.setThumbnailUri(imageUri);
            } else {
                // With no thumbnail the image area shows the position-based background rather than
                // staying empty.
                imageView.setImageDrawable(GridBackgroundHelper.getBackgroundDrawable(wrapper
                        .getResultSetPosition()));
                SearchLoggingHelper.logSearchFeedImageNull(getClass(), SearchUtils.getItemDebugInfo(item,
                        wrapper));
            }

            // The presentation detail's three labels are used when present. Without it, the item's
            // title and price fill the first two lines.
            PresentationDetail presentationDetail = item.getPresentationDetail();
            if (presentationDetail != null) {
                titleTextView.setText(presentationDetail.getTitleLabel());
                subtitlePrimaryTextView.setText(presentationDetail.getSubtitlePrimary());
                subtitleSecondaryTextView.setText(presentationDetail.getSubtitleSecondary());
            } else {
                titleTextView.setText(item.getTitle());
                subtitlePrimaryTextView.setText(item.getPrice());
                // Cleared explicitly so a subtitle from a previously bound ad does not remain.
                subtitleSecondaryTextView.setText(null);
            }
        } else {
            titleTextView.setText(null);
            subtitlePrimaryTextView.setText(null);
            subtitleSecondaryTextView.setText(null);
            imageView.setImageDrawable(GridBackgroundHelper.getBackgroundDrawable(wrapper
                    .getResultSetPosition()));
            promotedLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Overrides the base hook so the given handler is attached to the card's root view and the
     * whole card responds to taps.
     */
    @Override
    protected void setClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }

}
