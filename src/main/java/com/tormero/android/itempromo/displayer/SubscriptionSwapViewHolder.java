/*
 * Holds one swap row's views and fills them from a promo view model. The constructor resolves the
 * image, view count, title and button once. It also attaches a throttled click listener that
 * reports the holder's current adapter position, so clicks stay correct after the row is rebound
 * to another entry. bind loads the image asynchronously through Picasso and writes the count and
 * title text.
 */
package com.tormero.android.itempromo.displayer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.itempromo.contract.SubscriptionSwapContract;
import com.tormero.android.itempromo.model.SubscriptionSwapModel;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.RoundedCornersTransform;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoSpecialButton;
import com.squareup.picasso.Picasso;

public class SubscriptionSwapViewHolder extends RecyclerView.ViewHolder {

    ResourceProvider resourceProvider;
    Picasso picasso;
    ImageView itemImage;
    AppCompatTextView viewCount;
    TextView itemTitle;
    TormeRoSpecialButton swapButton;

    public SubscriptionSwapViewHolder(View itemView, ResourceProvider resourceProvider,
        Picasso picasso, SubscriptionSwapContract.OnSwapClickedListener swapClickedListener) {
        super(itemView);
        this.resourceProvider = resourceProvider;
        this.picasso = picasso;
        itemImage = (ImageView) itemView.findViewById(R.id.item_image);
        viewCount = (AppCompatTextView) itemView.findViewById(R.id.number_views);
        itemTitle = (TextView) itemView.findViewById(R.id.item_title);
        swapButton = (TormeRoSpecialButton) itemView.findViewById(R.id.swap_button);
        swapButton.setOnClickListener(new ThrottleClickListener() {
            @Override public void onClicked(View v) {
                // The position is read at click time rather than captured at bind time; it can be
                // RecyclerView.NO_POSITION (-1) while the row is being removed or the data is
                // changing.
                swapClickedListener.swapClicked(getAdapterPosition());
            }
        });
    }

    public void bind(SubscriptionSwapModel.OUInventoryPromoViewModel item) {
        // fit with centerCrop scales the image to the view's measured size and crops the overflow;
        // the placeholder shows until the load completes, and the rounded-corner transform applies
        // to the loaded bitmap.
        picasso.load(item.getImgUri())
            .fit()
            .centerCrop()
            .placeholder(R.drawable.default_item_image_placeholder)
            .transform(new RoundedCornersTransform())
            .into(itemImage);
        // The count is joined to the plural word chosen for that same count, e.g. 1 gives "1 "
        // plus the singular form and 5 gives "5 " plus the plural form.
        viewCount.setText(item.getViewCount() + " " + resourceProvider
            .getQuantityString(R.plurals.plurals_view, item.getViewCount()));
        itemTitle.setText(item.getTitle());
    }

}
