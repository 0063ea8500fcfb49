/*
 * Binds a list of similar-item results into RecyclerView rows, each showing an image loaded
 * through Picasso, a title, a price or call-for-details line, and a sold banner. Results arrive
 * through setItems, and every row uses one layout and one view holder. bind reads the adapter's
 * shared flags (fixed aspect ratio, dealer mode) and reuses its single RoundedCornersTransform and
 * Picasso instance. Taps go back to the owner through OnItemDetailSimilarItemClickedListener,
 * wrapped in a ThrottleClickListener.
 */
package com.tormero.android.item.itemdetail;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.dto.Image;
import com.tormero.android.dto.Item;
import com.tormero.android.item.data.ItemState;
import com.tormero.android.postflow.utils.RetryUnformattedImageCallback;
import com.tormero.android.utils.GridBackgroundHelper;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.RoundedCornersTransform;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.viewholders.BaseViewHolder;
import com.tormero.android.viewholders.Result;
import com.tormero.android.views.DynamicHeightImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ItemDetailSimilarItemsAdapter extends RecyclerView.Adapter<BaseViewHolder> {

  private ImageUtil imageUtil;
  private RoundedCornersTransform roundedCornersTransform;
  /**
   * Grows only through setItems. The adapter position indexes into it for binding, view type and
   * count.
   */
  private List<Result> results;
  private OnItemDetailSimilarItemClickedListener listener;
  /**
   * Read once in each holder's constructor and again on every bind. True keeps the 0.75 height
   * ratio; false takes the ratio from each item's image.
   */
  private boolean showFixedAspectRatioImages;
  private Picasso picassoInstance;
  /**
   * When true, rows show the call-for-details string in place of a formatted price.
   */
  private boolean isSubPrimeDealer;

  public interface OnItemDetailSimilarItemClickedListener {

    void onSimilarItemClicked(Item item);
  }

  public ItemDetailSimilarItemsAdapter(
      ImageUtil imageUtil,
      OnItemDetailSimilarItemClickedListener listener,
      Picasso picassoInstance) {
    this.imageUtil = imageUtil;
    this.listener = listener;
    // One transform is reused for every image load in this adapter.
    this.roundedCornersTransform = new RoundedCornersTransform();
    this.results = new ArrayList<>();
    this.picassoInstance = picassoInstance;
  }

  /**
   * viewType is ignored: every row inflates the similar-item layout and its holder, which matches
   * the type ItemResult reports.
   */
  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_detail_similar_item_for_autos, parent, false);

    return new ItemDetailSimilarItemViewHolder(view);
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    holder.bind(holder, results.get(position));
  }

  @Override
  public int getItemCount() {
    return results.size();
  }

  /**
   * Returns the result's layout id as its view type; for ItemResult that is
   * R.layout.item_detail_similar_item_for_autos.
   */
  @Override
  public int getItemViewType(int position) {
    return results.get(position).getType();
  }

  /**
   * Holders read this in their constructor, so it must be set before rows are created to fix their
   * ratio at 0.75. Holders made earlier keep the setting they started with.
   */
  public void setShouldShowEqualHeightTiles(boolean shouldShowEqualHeightTiles) {
    this.showFixedAspectRatioImages = shouldShowEqualHeightTiles;
  }

  /**
   * Appends each result to those already held rather than replacing them, then calls
   * notifyDataSetChanged so every visible row rebinds. An empty list adds nothing but still
   * triggers the refresh.
   */
  public void setItems(List<Result> results) {
    for (Result item : results) {
      this.results.add(item);
    }

    notifyDataSetChanged();
  }

  /**
   * Takes effect on the next bind; rows already on screen keep their text until they are rebound.
   */
  public void setIsSubPrimeDealer(boolean isSubPrimeDealer) {
    this.isSubPrimeDealer = isSubPrimeDealer;
  }

  /**
   * Wraps one Item, which may be null. In that case bind hides the text and banner and shows only
   * a background tile.
   */
  static class ItemResult extends Result {
    private Item item;

    ItemResult(Item item) {
      this.item = item;
    }

    Item getItem() {
      return item;
    }

    @Override
    public int getType() {
      return R.layout.item_detail_similar_item_for_autos;
    }
  }

  private class ItemDetailSimilarItemViewHolder extends BaseViewHolder<ItemResult> {
    private View container;
    private DynamicHeightImageView imageView;
    private ImageView bannerBackground;
    private TextView bannerTextView;
    private TextView titleTextView;
    private TextView subtitlePrimaryTextView;

    public ItemDetailSimilarItemViewHolder(View itemView) {
      super(itemView);
      container = itemView.findViewById(R.id.container);
      imageView = ((DynamicHeightImageView) itemView.findViewById(R.id.imageView1));
      bannerBackground = (ImageView) itemView.findViewById(R.id.banner_background);
      bannerTextView = ((TextView) itemView.findViewById(R.id.banner));
      titleTextView = (TextView) itemView.findViewById(R.id.title);
      subtitlePrimaryTextView = (TextView) itemView.findViewById(R.id.primary_subtitle);

      // With the flag on, the ratio is fixed here at 0.75, and bind never overrides it because it
      // only sets the ratio when the flag is off.
      if (showFixedAspectRatioImages) {
        imageView.setHeightRatio(0.75);
      }
    }

    @Override
    public void bind(BaseViewHolder holder, ItemResult result) {
      final Item item = result.getItem();

      // The click listener is attached before the null check, so a tap on an empty tile still
      // calls onSimilarItemClicked, with null.
      container.setOnClickListener(
          new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
              listener.onSimilarItemClicked(item);
            }
          });

      if (item != null) {
        // Item has been retrieved; state 4 marks a sold item
        if (item.getState() == ItemState.SOLD) {
          bannerTextView.setVisibility(View.VISIBLE);
          bannerBackground.setVisibility(View.VISIBLE);
          bannerTextView.setText(bannerTextView.getContext().getString(R.string.sold_lowercase));
        } else {
          bannerTextView.setVisibility(View.GONE);
          bannerBackground.setVisibility(View.GONE);
        }

        titleTextView.setText(item.getTitle());
        titleTextView.setVisibility(View.VISIBLE);
        if (isSubPrimeDealer) {
          subtitlePrimaryTextView.setText(
              subtitlePrimaryTextView.getContext().getString(R.string.call_for_details));
        } else {
          subtitlePrimaryTextView.setText(PriceFormatterUtil.priceForDisplay(item.getPrice()));
        }

        subtitlePrimaryTextView.setVisibility(View.VISIBLE);

        Image image = imageUtil.getDetailImage(item);
        if (image != null) {
          // In variable mode the view's height ratio follows what imageUtil computes for this
          // image, so tiles can differ in height.
          if (!showFixedAspectRatioImages) {
            double aspectRatio = imageUtil.getRatio(image);
            imageView.setHeightRatio(aspectRatio);
          }

          Uri imageUri = image.getUri();
          // While loading, the placeholder is the background drawable for this adapter position,
          // the same one shown when there is no image or no item. The callback receives the holder
          // class, context, URI, the placeholder_box drawable id, the target view and this Picasso
          // instance.
          picassoInstance
              .load(imageUri)
              .placeholder(GridBackgroundHelper.getBackgroundDrawable(getAdapterPosition()))
              .transform(roundedCornersTransform)
              .into(
                  imageView,
                  new RetryUnformattedImageCallback(
                      this.getClass(),
                      imageView.getContext(),
                      imageUri,
                      Integer.valueOf(R.drawable.placeholder_box),
                      imageView,
                      picassoInstance));
        } else {
          // With no detail image, the position's background drawable is set directly and no
          // Picasso request is made.
          imageView.setImageDrawable(
              GridBackgroundHelper.getBackgroundDrawable(getAdapterPosition()));
        }
      } else {
        // Null item: all text and the banner are hidden so a recycled row does not keep stale
        // content from an earlier bind.
        titleTextView.setVisibility(View.GONE);
        subtitlePrimaryTextView.setVisibility(View.GONE);
        bannerTextView.setVisibility(View.GONE);
        bannerBackground.setVisibility(View.GONE);
        imageView.setImageDrawable(GridBackgroundHelper.getBackgroundDrawable(getAdapterPosition()));
      }
    }
  }
}
