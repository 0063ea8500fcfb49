/*
 * Shows a list of items in a RecyclerView, one row per item, with its title, overall view count,
 * rounded thumbnail, a use button and a promoted label. The constructor stores the list and the
 * presenter, then has the component fill the four injected fields. onBindViewHolder needs those
 * fields for thumbnails, the promo lookup, assertions and image loading. Each bind reads the item
 * at the given position, resets every view of the possibly recycled holder, and routes button
 * clicks to the presenter with that row's item.
 */
package com.tormero.android.itempromo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.dto.Image;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.SellerAdsPromosStatus;
import com.tormero.android.itempromo.contract.CongratulationsContract;
import com.tormero.android.itempromo.dagger.ItemPromoComponent;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.DeveloperUtilWrapper;
import com.tormero.android.utils.GridBackgroundHelper;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.RoundedCornersTransform;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoSpecialButton;
import com.squareup.picasso.Picasso;

import hirondelle.date4j.DateTime;

import java.util.List;

import javax.inject.Inject;

public class UnsoldItemsAdapter extends RecyclerView.Adapter<UnsoldItemsAdapter.UnsoldItemViewHolder> {

    /**
     * Held by reference, not copied, and the adapter never calls a notify method itself. Whoever
     * changes this list must therefore notify the adapter.
     */
    private List<Item> unsoldItems;
    private CongratulationsContract.Presenter presenter;
    @Inject
    ImageUtil imageUtil;
    @Inject
    ItemPromoGlobalHelper itemPromoGlobalHelper;
    @Inject
    DeveloperUtilWrapper developerUtilWrapper;
    @Inject
    Picasso picassoInstance;

    UnsoldItemsAdapter(List<Item> unsoldItems, ItemPromoComponent itemPromoComponent, CongratulationsContract.Presenter presenter) {
        // A null list would make getItemCount throw on its first call, so the list must be
        // non-null. An empty list simply yields no rows.
        DeveloperUtil.Assert(unsoldItems != null, "UnsoldItemsAdapter initialized with Null List");
        this.unsoldItems = unsoldItems;
        this.presenter = presenter;
        // Injection has to finish before any bind, because onBindViewHolder dereferences
        // imageUtil, picassoInstance, itemPromoGlobalHelper and developerUtilWrapper.
        itemPromoComponent.inject(this);
    }

    @Override
    public UnsoldItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches row views itself. The parent is
        // still passed so that the row layout's params are resolved against it.
        View view = inflater.inflate(R.layout.unsold_item, parent, false);
        return new UnsoldItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UnsoldItemViewHolder holder, final int position) {
        final Item unsoldItem = unsoldItems.get(position);
        holder.titleTextView.setText(unsoldItem.getTitle());
        holder.viewCountTextView.setText(String.valueOf(unsoldItem.getViewCountOverall()));

        Image thumbnailImage = imageUtil.getThumbnailImage(unsoldItem);
        if (thumbnailImage != null) {
            // The placeholder is chosen by position, so rows can show different backgrounds while
            // their thumbnails load.
            picassoInstance
                    .load(thumbnailImage.getUri())
                    .placeholder(GridBackgroundHelper.getBackgroundDrawable(position))
                    .fit()
                    .centerCrop()
                    .transform(new RoundedCornersTransform())
                    .into(holder.imageView);
        } else {
            // A recycled holder may still have a load pending for an earlier item. Cancelling it
            // stops that image from appearing on this thumbnail-less row, and the transparent
            // resource clears the old picture.
            picassoInstance.cancelRequest(holder.imageView);
            holder.imageView.setImageResource(android.R.color.transparent);
        }

        // A fresh listener is set on every bind so that it captures this row's item. Keeping an
        // earlier one would send a recycled row's previous item to the presenter.
        holder.useButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.onUseButtonClicked(unsoldItem);
            }
        });

        SellerAdsPromosStatus activeSellerAdsPromosStatus =
                itemPromoGlobalHelper.getActiveSellerAdsPromosStatus(unsoldItem.getPurchasedPromos());

        // The label is visible only when there is an active status and it carries a stacked
        // expiration time. Every other path hides it, which also resets a label left visible on a
        // recycled row.
        if (activeSellerAdsPromosStatus != null) {
            DateTime stackedExpirationTime = activeSellerAdsPromosStatus.getStackedExpirationTime();
            if (stackedExpirationTime == null) {
                // The assertion's condition is false on this path, so it reports the missing time,
                // and the row then falls back to hiding the label.
                developerUtilWrapper.Assert(activeSellerAdsPromosStatus.getStackedExpirationTime() != null, "stackedExpirationTime should not be nothing");
                holder.promotedLabel.setVisibility(View.GONE);
            } else {
                holder.promotedLabel.setVisibility(View.VISIBLE);
            }

        } else {
            holder.promotedLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return unsoldItems.size();
    }

    /**
     * Looks up its five views once, when the row is inflated, so each bind reuses them instead of
     * searching the view tree again.
     */
    static class UnsoldItemViewHolder extends RecyclerView.ViewHolder{

        private TextView titleTextView;
        private ImageView imageView;
        private TextView viewCountTextView;
        private TormeRoSpecialButton useButton;
        private TextView promotedLabel;

        private UnsoldItemViewHolder(View itemView) {
            super(itemView);
            titleTextView = (TextView) itemView.findViewById(R.id.title_text_view);
            imageView = (ImageView) itemView.findViewById(R.id.image_view);
            viewCountTextView = (TextView) itemView.findViewById(R.id.view_count_text_view);
            useButton = (TormeRoSpecialButton) itemView.findViewById(R.id.use_subscription_button);
            promotedLabel = (TextView) itemView.findViewById(R.id.promoted_label);
        }
    }

}
