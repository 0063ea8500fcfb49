/*
 * Binds one item row of the offers grid. It shows a banner for unlisted or sold items and loads
 * the item's thumbnail with Picasso, sizing the image view to the thumbnail's ratio. Clicks and
 * long clicks on the outer holder report the most recently bound item to the shared listener.
 */
package com.tormero.android.myoffers.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tormero.R;
import com.tormero.android.dto.Image;
import com.tormero.android.dto.Item;
import com.tormero.android.item.data.ItemState;
import com.tormero.android.myoffers.models.PaginatedListModel;
import com.tormero.android.utils.GridBackgroundHelper;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.views.DynamicHeightImageView;
import com.squareup.picasso.Picasso;

import org.jetbrains.annotations.NotNull;

class ItemViewHolder extends ItemListAdapter.BaseViewHolder {
    private ImageUtil imageUtil;
    private ItemListAdapter.ItemsListListener listener;
    private DynamicHeightImageView imageView;
    private TextView bannerView;
    private Item item;
    private Picasso picassoInstance;
    private Context applicationContext;

    ItemViewHolder(
            View v,
            ItemListAdapter.ItemsListListener listener,
            ImageUtil imageUtil,
            Context applicationContext,
            @NotNull Picasso picassoInstance) {
        super(v);
        this.listener = listener;
        this.imageUtil = imageUtil;
        this.applicationContext = applicationContext;
        this.picassoInstance = picassoInstance;
        View outerHolder = v.findViewById(R.id.outer_holder);
        imageView = v.findViewById(R.id.image);
        bannerView = v.findViewById(R.id.banner);

        // The lambdas read the item field at click time, so they act on the item of the latest
        // bind; before the first bind it is null.
        outerHolder.setOnClickListener(view -> listener.onItemPressed(item));
        outerHolder.setOnLongClickListener(
                view -> {
                    listener.onItemLongPressed(item);
                    // Returning true marks the long press as handled.
                    return true;
                });
    }

    @Override
    void bind(PaginatedListModel model, int position) {
        // The position is a model index, already shifted past the headers by the adapter.
        item = (Item) model.get(position);
        setUpHeader();
        setUpImage(position);
    }

    private void setUpHeader() {
        int state = item.getState();
        if (state == ItemState.UNLISTED) {
            displayAsUnlisted();
        } else if (state == ItemState.SOLD) {
            displayAsSold(item);
        } else {
            // Each branch sets the banner's visibility, so a recycled row never keeps a previous
            // item's banner.
            bannerView.setVisibility(View.GONE);
        }
    }

    private void setUpImage(int position) {
        if (imageView != null) {
            Image thumb = imageUtil.getThumbnailImage(item);
            if (thumb != null) {
                double pictureRatio = imageUtil.getRatio(thumb);
                // The height ratio is set from the thumbnail before the load starts, and the
                // placeholder is chosen by grid position.
                imageView.setHeightRatio(pictureRatio);
                picassoInstance
                        .load(thumb.getUri())
                        .placeholder(GridBackgroundHelper.getBackgroundDrawable(position))
                        .into(imageView);
            } else {
                // Without a thumbnail, any pending load for this reused view is cancelled so an
                // earlier item's image cannot arrive later, and the view is then cleared to
                // transparent.
                picassoInstance.cancelRequest(imageView);
                imageView.setImageResource(android.R.color.transparent);
            }
        }
    }

    private void displayAsSold(Item item) {
        bannerView.setVisibility(View.VISIBLE);
        // Paid sold items show the paid label instead of sold; both use the green overlay.
        if (item.isPaid()) {
            bannerView.setText(applicationContext.getResources().getString(R.string.paid));
        } else {
            bannerView.setText(applicationContext.getResources().getString(R.string.sold));
        }
        bannerView.setBackgroundColor(
                ContextCompat.getColor(applicationContext, R.color.app_green_overlay));
    }

    private void displayAsUnlisted() {
        bannerView.setVisibility(View.VISIBLE);
        bannerView.setText(applicationContext.getResources().getString(R.string.unlisted));
        // Unlisted items get the unlisted label on a yellow background.
        bannerView.setBackgroundColor(
                ContextCompat.getColor(applicationContext, R.color.yellow));
    }
}
