/*
 * Binds a plain search result as an image tile with an optional price label and shipping icon
 * drawn over it. Each bind sizes the image to the item's own aspect ratio, loads it with Picasso
 * over a position-based placeholder, and logs when the item has no thumbnail. A
 * SearchResultAdditionalAttributesProvider supplied by the owner decides whether prices show. The
 * bottom gradient appears whenever either overlay does.
 */
package com.tormero.android.search.adapter.viewholders;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.adapters.BaseSearchRecyclerViewAdapter;
import com.tormero.android.dto.Image;
import com.tormero.android.search.adapter.SearchGridListener;
import com.tormero.android.search.logging.PicassoSearchFeedImageFailLogCallback;
import com.tormero.android.search.logging.SearchLoggingHelper;
import com.tormero.android.search.results.SearchResult;
import com.tormero.android.search.utils.SearchUtils;
import com.tormero.android.utils.GridBackgroundHelper;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.PriceFormatterUtil;
import com.squareup.picasso.Picasso;

public class SearchResultViewHolder extends BaseSearchResultViewHolder {

    private SearchResultAdditionalAttributesProvider searchResultAdditionalAttributesProvider;

    /**
     * Flags supplied by the grid's owner. This holder asks only shouldShowPrice, and the seller ad
     * holders pass the same provider to their base constructor.
     */
    public interface SearchResultAdditionalAttributesProvider {
        boolean shouldShowPrice();

        boolean isInShippableOrIntersperseTag();
    }

    private Picasso picassoInstance;
    private TextView priceView;
    private View packageIcon;
    private View bottomGradient;

    public SearchResultViewHolder(View itemView,
                                  SearchResultAdditionalAttributesProvider searchResultAdditionalAttributesProvider,
                                  SearchGridListener listener,
                                  ImageUtil imageUtil, Picasso picassoInstance,
                                  boolean incrementTiming) {
        super(itemView, listener, imageUtil, incrementTiming);
        this.searchResultAdditionalAttributesProvider = searchResultAdditionalAttributesProvider;
        this.picassoInstance = picassoInstance;
        priceView = (TextView) itemView.findViewById(R.id.item_price);
        packageIcon = itemView.findViewById(R.id.shipping_icon);
        bottomGradient = itemView.findViewById(R.id.bottom_gradient);
    }

    @Override
    public void bind(BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult> wrapper) {
        // Base binding runs first. The code below reads item without a null check, so this holder
        // expects a bound item.
        super.bind(wrapper);

        Image image = imageUtil.getThumbnailImage(item);
        if (image != null) {
            // The ratio is applied again on every bind, so a recycled tile takes the shape of the
            // new item's image rather than the previous one's.
            double imageRatio = imageUtil.getRatio(image);
            imageView.setHeightRatio(imageRatio);

            Uri imageUri = image.getUri();
            picassoInstance.load(imageUri)
                    .placeholder(GridBackgroundHelper.getBackgroundDrawable(wrapper.getResultSetPosition()))
                    .into(imageView, new PicassoSearchFeedImageFailLogCallback(getClass(), SearchUtils.getItemDebugInfo(item, wrapper), imageUri));
            super.setThumbnailUri(imageUri);
        } else {
            // Cancelling the pending load for this view stops an earlier item's picture from
            // arriving after the view has been reused.
            picassoInstance.cancelRequest(imageView);
            imageView.setImageDrawable(null);
            SearchLoggingHelper.logSearchFeedImageNull(getClass(), SearchUtils.getItemDebugInfo(item,
                    wrapper));
        }

        // The gradient is reset to hidden, then turned on by either overlay. It shows with a price
        // and no icon, or with the icon and no price, and stays hidden only when both are absent.
        bottomGradient.setVisibility(View.GONE);
        if (searchResultAdditionalAttributesProvider.shouldShowPrice()) {
            priceView.setVisibility(View.VISIBLE);
            priceView.setText(PriceFormatterUtil.priceForDisplay(item.getPrice()));
            bottomGradient.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the price label's space, and clearing the text keeps a previous
            // item's price from showing.
            priceView.setVisibility(View.INVISIBLE);
            priceView.setText("");
        }

        // Both checks are needed: a result with no shipping attributes gets no icon, and neither
        // does one whose attributes do not ask for it.
        if (item.getShippingAttributes() != null &&
                item.getShippingAttributes().feedShowShippingIcon()) {
            packageIcon.setVisibility(View.VISIBLE);
            bottomGradient.setVisibility(View.VISIBLE);
        } else {
            packageIcon.setVisibility(View.GONE);
        }
    }

}
