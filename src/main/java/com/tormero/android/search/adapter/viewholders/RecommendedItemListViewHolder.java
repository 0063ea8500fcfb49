/*
 * Binds one row of the recommended-lists strip in one of two modes: a category row with the list's
 * name and a circular-bordered image loaded by Picasso, or a fixed 'more' row with a string
 * resource and a drawable. Both binds replace the row's click listener, so a recycled holder
 * reports only its current mode to the shared RecommendedItemListener.
 */
package com.tormero.android.search.adapter.viewholders;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.dto.search.RecommendedItemList;
import com.tormero.android.search.adapter.RecommendedItemListener;
import com.tormero.android.utils.CircleBorderTransform;
import com.tormero.android.utils.ResourceProvider;
import com.squareup.picasso.Picasso;

public class RecommendedItemListViewHolder extends RecyclerView.ViewHolder {

    /**
     * View-type ids for the two row kinds: the category row is 1 and the 'more' row is 2.
     */
    public static final int ITEM_VIEW_TYPE_CATEGORY = 1;
    public static final int ITEM_VIEW_TYPE_MORE = 2;

    private ImageView itemListIcon;
    private TextView itemListNameTextView;
    private View itemView;
    private RecommendedItemListener listener;
    private ResourceProvider resourceProvider;
    private Picasso picassoInstance;

    public RecommendedItemListViewHolder(View itemView, RecommendedItemListener listener, ResourceProvider resourceProvider, Picasso picassoInstance) {
        super(itemView);
        this.itemView = itemView;
        this.listener = listener;
        this.picassoInstance = picassoInstance;
        itemListIcon = itemView.findViewById(R.id.category_icon);
        itemListNameTextView = itemView.findViewById(R.id.category_name);
        this.resourceProvider = resourceProvider;
    }

    public void onBindCategoryItem(final RecommendedItemList list, final int position) {
        itemListNameTextView.setText(list.getName());
        Uri imageUri = list.getImageUri();

        // fit() sizes the image to the icon view, and centerCrop fills that box before the
        // circle-border transform runs.
        picassoInstance.load(imageUri)
                .fit()
                .centerCrop()
                .transform(new CircleBorderTransform(itemListIcon.getContext(), false))
                .into(itemListIcon);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the list and the position captured when this row was bound, not the
                // row's position at click time.
                listener.onCategoryItemClicked(list, position);
            }
        });
    }

    public void onBindMoreItem() {
        itemListNameTextView.setText(R.string.search_category_more);
        // Cancel any category image still loading into this recycled icon, otherwise it could
        // arrive after the static drawable and replace it.
        picassoInstance.cancelRequest(itemListIcon);
        itemListIcon.setImageResource(R.drawable.ic_search_recommended_see_all);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMoreClicked();
            }
        });
    }
}
