/*
 * Binds one card of a horizontal search carousel in one of two layouts. When the item has an
 * image, it shows a title over the image, an icon and a gradient. When it has none, it shows a
 * separate no-image title and clears both images. Each bind replaces the click listener, which
 * reports the item's action path, its item id and a position to the CarouselItemClickListener.
 */
package com.tormero.android.search.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.search.adapter.CarouselItemClickListener;
import com.tormero.android.search.service.dto.CarouselItem;
import com.tormero.android.utils.GridBackgroundHelper;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.squareup.picasso.Picasso;

public class SearchCarouselItemViewHolder extends RecyclerView.ViewHolder {

    private CarouselItemClickListener listener;
    private TextView carouselItemTitle;
    private ImageView carouselItemImage;
    private ImageView carouselItemIcon;
    private View itemView;
    private TextView carouselNoItemTitle;
    private View gradient;
    private Picasso picassoInstance;

    public SearchCarouselItemViewHolder(View itemView, CarouselItemClickListener listener, Picasso picassoInstance) {
        super(itemView);
        this.itemView = itemView;
        this.listener = listener;
        this.picassoInstance = picassoInstance;
        carouselItemTitle = itemView.findViewById(R.id.carousel_item_title);

        carouselNoItemTitle = itemView.findViewById(R.id.carousel_no_item_title);
        carouselItemImage = itemView.findViewById(R.id.carousel_item_image);
        carouselItemIcon = itemView.findViewById(R.id.carousel_item_icon);
        gradient = itemView.findViewById(R.id.carousel_gradient);
    }

    public void bind(final CarouselItem carouselItem, final int position) {

        // The image URI alone selects the layout; the name and icon only affect what is drawn
        // inside it.
        if (carouselItem.getImageUri() != null) {
            carouselItemTitle.setVisibility(View.VISIBLE);
            carouselNoItemTitle.setVisibility(View.GONE);
            carouselItemTitle.setText(carouselItem.getName());

            picassoInstance.load(carouselItem.getImageUri())
                    .placeholder(GridBackgroundHelper.getBackgroundDrawable(position))
                    .into(carouselItemImage);

            picassoInstance.load(carouselItem.getIconUri())
            .into(carouselItemIcon);

            // The gradient shows only when something is drawn over the image, either a non-blank
            // name or an icon URI; with a blank name and no icon it is hidden.
            if (StringUtils.isNotBlank(carouselItem.getName()) || carouselItem.getIconUri() != null) {
                gradient.setVisibility(View.VISIBLE);
            } else {
                gradient.setVisibility(View.GONE);
            }
        } else {
            // Both Picasso requests are cancelled before clearing, so loads started by an earlier
            // binding of this recycled card cannot repopulate the views.
            picassoInstance.cancelRequest(carouselItemImage);
            carouselItemImage.setImageDrawable(null);
            picassoInstance.cancelRequest(carouselItemIcon);
            carouselItemIcon.setImageDrawable(null);
            carouselNoItemTitle.setVisibility(View.VISIBLE);
            carouselItemTitle.setVisibility(View.GONE);
            carouselNoItemTitle.setText(carouselItem.getName());
            gradient.setVisibility(View.GONE);
        }

        itemView.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                // The position is sent one-based, so the first card reports 1; a card with no item
                // reports id -1.
                listener.onCarouselItemClicked(carouselItem.getActionPath(),
                        carouselItem.getItem() != null ? carouselItem.getItem().getId() : -1, position + 1);
            }
        });

    }
}
