/*
 * Binds a seller-promoted item tile in the search grid. bind reads the item, the promoted tile
 * data and the result position from a SellerAdResult, then shows or hides the sold banner and the
 * shipping icon based on that item. A tap, and a long press when enabled, pass these same fields
 * to the listener, but only once a bind has set both an item and a real position. The thumbnail
 * URI arrives separately through setThumbnailUri and is passed on long presses only.
 */
package com.tormero.android.search.adapter.viewholders;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.adapters.BaseSearchRecyclerViewAdapter;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.ads.service.dto.SellerAd;
import com.tormero.android.dto.Item;
import com.tormero.android.item.data.ItemState;
import com.tormero.android.item.data.PromotedTileData;
import com.tormero.android.search.adapter.SearchGridListener;
import com.tormero.android.search.adapter.SearchGridListenerWithLongClick;
import com.tormero.android.search.results.SearchResult;
import com.tormero.android.search.results.SellerAdResult;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.views.DynamicHeightImageView;

public abstract class BaseSellerAdViewHolder extends BaseAdViewHolder {

  /**
   * -1 means no position is bound, and taps and long presses are dropped while resultPosition
   * holds it.
   */
  private static final int DEFAULT_RESULT_POSITION = -1;

  ImageUtil imageUtil;
  protected Item item;
  protected PromotedTileData promotedTileData;
  protected DynamicHeightImageView imageView;
  protected String tileType;
  private int resultPosition = DEFAULT_RESULT_POSITION;
  private Uri thumbnailUri;
  private final SearchGridListenerWithLongClick longClickListener;
  private final SearchResultViewHolder.SearchResultAdditionalAttributesProvider searchResultAdditionalAttributesProvider;
  private TextView bannerTextView;
  private View bannerBackground;
  private View shippingIcon;

  BaseSellerAdViewHolder(
      View view,
      SearchGridListener listener,
      ImageUtil imageUtil,
      AdHelper adHelper,
      SearchResultViewHolder.SearchResultAdditionalAttributesProvider searchResultAdditionalAttributesProvider,
      boolean handleLongClick) {
    super(view, adHelper);
    // The listener must actually be a SearchGridListenerWithLongClick, or this cast throws
    // ClassCastException at construction; onClick also uses it, even when handleLongClick is
    // false.
    this.longClickListener = (SearchGridListenerWithLongClick) listener;
    this.imageUtil = imageUtil;
    imageView = (DynamicHeightImageView) view.findViewById(R.id.imageView1);

    if (handleLongClick) {
      itemView.setOnLongClickListener(
          new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
              if (item != null && resultPosition != DEFAULT_RESULT_POSITION) {
                longClickListener.itemLongSelected(
                    item, resultPosition, tileType, promotedTileData, thumbnailUri);
              }
              // Returning true consumes the long press even when nothing is forwarded, so
              // releasing it does not also fire a normal click.
              return true;
            }
          });
    }

    this.searchResultAdditionalAttributesProvider = searchResultAdditionalAttributesProvider;

    bannerTextView = (TextView) itemView.findViewById(R.id.banner);
    bannerBackground = itemView.findViewById(R.id.banner_background);
    shippingIcon = itemView.findViewById(R.id.shipping_icon);
  }

  @Override
  public void bind(BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult> elementWrapper) {
    super.bind(elementWrapper);
    // tileType is read before the type check, so it is updated for every result type.
    tileType = elementWrapper.getValue().getTileType();
    if (elementWrapper.getValue() instanceof SellerAdResult) {
      SellerAd sellerAd = ((SellerAdResult) elementWrapper.getValue()).getSellerAd();
      item = sellerAd.getItem();
      // A new PromotedTileData is built on every bind from the seller tile ad's id.
      promotedTileData = new PromotedTileData(sellerAd.getSellerTileAd().getOuAdId());
      resultPosition = elementWrapper.getResultSetPosition();
    } else {
      // somehow we got the wrong object type, so invalidate our properties
      item = null;
      // Clearing item and position is enough to stop onClick and the long-press handler from
      // forwarding, because both check these two fields.
      resultPosition = DEFAULT_RESULT_POSITION;
    }

    // state 4 marks a sold item
    if (item != null && item.getState() == ItemState.SOLD) {
      bannerTextView.setVisibility(View.VISIBLE);
      bannerBackground.setVisibility(View.VISIBLE);
      bannerTextView.setText(R.string.sold_lowercase);
    } else {
      bannerTextView.setVisibility(View.GONE);
      bannerBackground.setVisibility(View.GONE);
    }

    // The icon shows only when the item, its shipping attributes and feedShowShippingIcon() are
    // all present and true; any missing part hides it.
    if (item != null
        && item.getShippingAttributes() != null
        && item.getShippingAttributes().feedShowShippingIcon()) {
      shippingIcon.setVisibility(View.VISIBLE);
    } else {
      shippingIcon.setVisibility(View.GONE);
    }
  }

  @Override
  public void onClick(View view) {
    super.onClick(view);
    // super.onClick runs first, then the promoted item is forwarded under the same guard as long
    // presses.
    if (item != null && resultPosition != DEFAULT_RESULT_POSITION) {
      longClickListener.promotedItemSelected(item, resultPosition, promotedTileData, tileType);
    }
  }

  /**
   * The value is only sent with long presses, and bind never clears it, so it stays until it is
   * set again.
   */
  public void setThumbnailUri(Uri uri) {
    this.thumbnailUri = uri;
  }
}
