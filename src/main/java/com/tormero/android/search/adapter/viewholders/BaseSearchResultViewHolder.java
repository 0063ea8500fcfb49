/*
 * Base for search result tiles. It wires tap and optional long-press handling to a listener and
 * shows a banner on sold items. bind keeps the current item, its result-set position and its tile
 * type in fields. The click handlers created in the constructor read those fields, so they always
 * act on whatever was bound last. The shipped-label flag and thumbnail URI come from setters
 * instead of bind, and they persist across rebinds until set again.
 */
package com.tormero.android.search.adapter.viewholders;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.adapters.BaseSearchRecyclerViewAdapter;
import com.tormero.android.adapters.viewholders.BaseViewHolder;
import com.tormero.android.dto.Item;
import com.tormero.android.item.data.ItemState;
import com.tormero.android.search.adapter.SearchGridListener;
import com.tormero.android.search.adapter.SearchGridListenerWithLongClick;
import com.tormero.android.search.results.ItemResult;
import com.tormero.android.search.results.SearchResult;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.DynamicHeightImageView;

public abstract class BaseSearchResultViewHolder
                extends BaseViewHolder<BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult>> {

    /**
     * Position used when the bound result is not an item.
     */
    private static final int DEFAULT_RESULT_POSITION = -1;
    protected final SearchGridListenerWithLongClick longClickListener;
    protected Item item;
    protected ImageUtil imageUtil;
    protected DynamicHeightImageView imageView;
    protected int resultPosition = DEFAULT_RESULT_POSITION;
    private TextView bannerTextView;
    private View bannerBackground;
    protected String tileType;
    private boolean shouldShowShippedLabelForShippedItem;
    private Uri thumbnailUri;

    public BaseSearchResultViewHolder(
                    View v,
                    SearchGridListener listener,
                    ImageUtil imageUtil,
                    boolean longTapEnable) {
        super(v);
        // The listener must implement SearchGridListenerWithLongClick, or this cast throws, even
        // when long taps are disabled.
        this.longClickListener = (SearchGridListenerWithLongClick) listener;

        this.imageUtil = imageUtil;
        imageView = itemView.findViewById(R.id.imageView1);

        itemView.setOnClickListener(
                        new ThrottleClickListener() {
                            @Override
                            public void onClicked(View view) {
                                // Taps on non-item results are ignored, since bind sets item to
                                // null for them.
                                if (item != null) {
                                    longClickListener.itemSelected(item, resultPosition, tileType);
                                }
                            }
                        });

        if (longTapEnable) {
            itemView.setOnLongClickListener(
                            new View.OnLongClickListener() {

                                @Override
                                public boolean onLongClick(View view) {
                                    if (item != null) {
                                        longClickListener.itemLongSelected(
                                                item,
                                                resultPosition,
                                                tileType,
                                                null,
                                                thumbnailUri);
                                    }
                                    // Returning true consumes the long press even with no item
                                    // bound, so no plain tap follows it.
                                    return true;
                                }
                            });
        }

        bannerTextView = itemView.findViewById(R.id.banner);
        bannerBackground = itemView.findViewById(R.id.banner_background);
    }

    @Override
    public void bind(BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult> element) {
        super.bind(element);
        tileType = element.getValue().getTileType();
        // Only ItemResult values carry an item. Any other value resets the item and the position
        // so that stale data from a recycled holder is not used.
        if (element.getValue() instanceof ItemResult) {
            item = ((ItemResult) element.getValue()).getItem();
            resultPosition = element.getResultSetPosition();
        } else {
            item = null;
            resultPosition = DEFAULT_RESULT_POSITION;
        }

        // state 4 marks an item that is sold
        if (item != null && item.getState() == ItemState.SOLD) {
            bannerTextView.setVisibility(View.VISIBLE);
            bannerBackground.setVisibility(View.VISIBLE);
            bannerTextView.setText(
                            shouldShowShippedLabelForShippedItem
                                            ? R.string.banner_text_just_shipped
                                            : R.string.sold_lowercase);
        } else {
            bannerTextView.setVisibility(View.GONE);
            bannerBackground.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the banner text for sold items: "just shipped" when true and "sold" when false. It
     * takes effect on the next bind.
     */
    public void setShouldShowShippedLabelForShippedItem(
                    boolean shouldShowShippedLabelForShippedItem) {
        this.shouldShowShippedLabelForShippedItem = shouldShowShippedLabelForShippedItem;
    }

    /**
     * Passed along on long press. It is not reset by bind, so callers should set it for each bound
     * item.
     */
    public void setThumbnailUri(Uri thumbnailUri) {
        this.thumbnailUri = thumbnailUri;
    }
}
