/*
 * Binds a promoted seller ad into the card layout that puts text beside the image. The binding
 * path matches the plain data-beside-image result card: SearchItemDataBesideImageLayoutHelper
 * fills the title, subtitles, price, image, badge, ratings and username, and an empty slot is
 * blanked. The differences are the promotion banner, made visible once in the constructor, and the
 * override that attaches clicks to the whole card. Construction also takes an ad helper and the
 * additional-attributes provider, both passed straight to the base class.
 */
package com.tormero.android.search.adapter.viewholders;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.adapters.BaseSearchRecyclerViewAdapter;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.dto.Image;
import com.tormero.android.search.SearchItemDataBesideImageLayoutHelper;
import com.tormero.android.search.adapter.SearchGridListener;
import com.tormero.android.search.logging.SearchLoggingHelper;
import com.tormero.android.search.results.SearchResult;
import com.tormero.android.search.utils.SearchUtils;
import com.tormero.android.utils.GridBackgroundHelper;
import com.tormero.android.utils.ImageUtil;
import com.squareup.picasso.Picasso;

public class SellerAdDataBesideImageViewHolder extends BaseSellerAdViewHolder {

    /**
     * Fixed at construction. When true, the image height ratio is set once to 0.75, and the flag
     * goes to the image helper on each bind.
     */
    private boolean showFixedAspectRatioImages;

    private TextView titleTextView;
    private TextView subtitlePrimaryTextView;
    private TextView subtitleSecondaryTextView;
    private TextView usernameTextView;
    private TextView userBadgeTextView;
    private RatingBar ratingBar;
    private TextView priceView;

    /**
     * Shared loader, used by the image helper and used here to cancel loads for items without a
     * thumbnail.
     */
    private Picasso picasso;

    public SellerAdDataBesideImageViewHolder(View itemView, SearchGridListener listener,
                                             ImageUtil imageUtil, AdHelper adHelper,
                                             boolean showFixedAspectRatioImages,
                                             SearchResultViewHolder.SearchResultAdditionalAttributesProvider searchResultAdditionalAttributesProvider,
                                             Picasso picasso,
                                             boolean incrementTiming) {
        super(itemView, listener, imageUtil, adHelper, searchResultAdditionalAttributesProvider, incrementTiming);
        this.showFixedAspectRatioImages = showFixedAspectRatioImages;
        this.picasso = picasso;

        if (showFixedAspectRatioImages) {
            imageView.setHeightRatio(0.75);
        }

        // Set only here and never hidden in bind, so every card built by this class shows the
        // banner, including blank slots.
        itemView.findViewById(R.id.promotion_banner).setVisibility(View.VISIBLE);
        titleTextView = (TextView) itemView.findViewById(R.id.title);
        subtitlePrimaryTextView = (TextView) itemView.findViewById(R.id.primary_subtitle);
        subtitleSecondaryTextView = (TextView) itemView.findViewById(R.id.secondary_subtitle);
        usernameTextView = (TextView) itemView.findViewById(R.id.name_field);
        userBadgeTextView = (TextView) itemView.findViewById(R.id.user_badge);
        ratingBar = (RatingBar) itemView.findViewById(R.id.rating_bar);
        priceView = (TextView) itemView.findViewById(R.id.price);
    }

    @Override
    public void bind(BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult> wrapper) {
        // Base binding runs first, because the code below reads the inherited item and imageView.
        super.bind(wrapper);

        // A null item means no ad data for this slot, so the views are blanked instead of filled.
        if (item != null) {
            SearchItemDataBesideImageLayoutHelper.setUpItemInfoViewsForDataBesideImage(item,
                    titleTextView, subtitlePrimaryTextView, subtitleSecondaryTextView, priceView);
            Image image = imageUtil.getThumbnailImage(item);
            if (image != null) {
                // The helper's return value is what the base records as the card's thumbnail.
                super.setThumbnailUri(SearchItemDataBesideImageLayoutHelper
                        .setUpItemImageView(getClass(), imageUtil, imageView, image,
                                showFixedAspectRatioImages, wrapper.getResultSetPosition(),
                                SearchUtils.getItemDebugInfo(item, wrapper), picasso));
            } else {
                // Cancelling the pending load keeps an earlier ad's picture from landing in this
                // reused card, and clearing the drawable removes any image already shown.
                picasso.cancelRequest(imageView);
                imageView.setImageDrawable(null);
                SearchLoggingHelper.logSearchFeedImageNull(getClass(), SearchUtils.getItemDebugInfo(item,
                        wrapper));
            }
            setUpUserInfoViews();
        } else {
            setViewsBlank(wrapper);
        }
    }

    /**
     * Overrides the base hook so taps anywhere on the card reach the given handler.
     */
    @Override
    protected void setClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }

    /**
     * Order matters: badge and ratings are set up first, and their results tell setUpUsername
     * whether either is showing next to the name.
     */
    private void setUpUserInfoViews() {
        boolean showingBadge = SearchItemDataBesideImageLayoutHelper
                .setUpBadgeView(item, userBadgeTextView);
        boolean showingRatings = SearchItemDataBesideImageLayoutHelper
                .setUpRatings(item, ratingBar);
        SearchItemDataBesideImageLayoutHelper
                .setUpUsername(item, usernameTextView, showingBadge, showingRatings);
    }

    /**
     * The helper blanks the shared views and sets the position-based background. The username,
     * badge and price fields are cleared here because the helper does not take them.
     */
    private void setViewsBlank(BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult> wrapper) {
        SearchItemDataBesideImageLayoutHelper
                .setViewsBlank(titleTextView, subtitlePrimaryTextView, subtitleSecondaryTextView,
                        imageView, GridBackgroundHelper.getBackgroundDrawable(wrapper.getResultSetPosition()),
                        ratingBar);
        usernameTextView.setText("");
        userBadgeTextView.setText("");
        priceView.setText("");
    }
}
