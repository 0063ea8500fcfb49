/*
 * Shows archived items in a RecyclerView grid, one list_archived_item cell per Item, each with a
 * Picasso-loaded thumbnail and a status tag. The list only grows through appendItems and only
 * shrinks through removeItemAndUpdate. Each bind first reports its position to
 * ArchivedItemsCallback and then fills the holder. A throttled click on a cell hands the holder's
 * current Item to ArchivedItemSelectedListener. The adapter owns the item list and passes its
 * listener, ImageUtil and Picasso instance into every holder it creates.
 */
package com.tormero.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.dto.Image;
import com.tormero.android.dto.Item;
import com.tormero.android.utils.GridBackgroundHelper;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.DynamicHeightImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ArchivedGridAdapter extends RecyclerView.Adapter<ArchivedGridAdapter.ArchivedGridViewHolder> {
    /**
     * Backing list. It starts empty in the constructor, so getItemCount and appendItems work
     * before any data arrives.
     */
    private List<Item> items;
    private ArchivedItemSelectedListener listener;
    private ArchivedItemsCallback callback;
    private ImageUtil imageUtil;
    private Picasso picassoInstance;

    public ArchivedGridAdapter(ArchivedItemSelectedListener listener, ArchivedItemsCallback callback,
                               ImageUtil imageUtil, Picasso picassoInstance) {
        this.listener = listener;
        this.imageUtil = imageUtil;
        this.callback = callback;
        this.picassoInstance = picassoInstance;
        this.items = new ArrayList<>();
    }

    @Override
    public ArchivedGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is the layout resource id itself (see getItemViewType), so it can be
        // inflated directly.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new ArchivedGridViewHolder(view, listener, imageUtil, picassoInstance);
    }

    @Override
    public void onBindViewHolder(ArchivedGridViewHolder holder, int position) {
        Item item = items.get(position);
        // The callback is told the position of every bind, before the holder shows the item.
        callback.onItemBound(position);
        holder.bind(item, position);
    }

    /**
     * Adds the batch after the existing items, redraws the whole grid and returns the new total;
     * for example, 20 items plus a batch of 10 returns 30.
     */
    public int appendItems(List<Item> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
        return this.items.size();
    }

    /**
     * Removes only the first entry that equals the given item and animates that single removal; if
     * nothing matches, the list and the view stay unchanged.
     */
    public void removeItemAndUpdate(Item item) {
        for(int i = 0; i < items.size(); i++) {
            if(item.equals(items.get(i))) {
                items.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses the same layout, and its id doubles as the view type inflated in
        // onCreateViewHolder.
        return R.layout.list_archived_item;
    }

    static class ArchivedGridViewHolder extends RecyclerView.ViewHolder {
        /**
         * Reset on every bind, so the click listener, which is created once per holder, reports
         * the item currently shown in this recycled view.
         */
        private Item item;
        private ArchivedItemSelectedListener itemSelectedListener;
        private ImageUtil imageUtil;
        private Picasso picassoInstance;

        DynamicHeightImageView imageView;
        TextView textView;

        ArchivedGridViewHolder(View itemView, ArchivedItemSelectedListener listener, ImageUtil imageUtil,
                Picasso picassoInstance) {
            super(itemView);
            itemSelectedListener = listener;
            this.imageUtil = imageUtil;
            this.picassoInstance = picassoInstance;

            imageView = (DynamicHeightImageView) itemView.findViewById(R.id.archive_image);
            textView = (TextView) itemView.findViewById(R.id.status_tag);

            // ThrottleClickListener decides which taps reach onClicked; a tap that gets through
            // reports the holder's current item.
            itemView.setOnClickListener(new ThrottleClickListener() {
                @Override
                public void onClicked(View view) {
                    ArchivedGridViewHolder.this.itemSelectedListener.onClick(ArchivedGridViewHolder.this.item);
                }
            });
        }

        void bind(Item item, int position) {
            this.item = item;

            // ImageUtil picks the thumbnail; null means there is no image to load for this item.
            Image image = imageUtil.getThumbnailImage(item);

            if (image != null) {
                // The height ratio is applied before loading, so the cell already has its final
                // height while the position-based placeholder is showing.
                double ratio = imageUtil.getRatio(image);
                imageView.setHeightRatio(ratio);
                picassoInstance
                    .load(image.getUri())
                    .placeholder(GridBackgroundHelper.getBackgroundDrawable(position))
                    .into(imageView);
            } else {
                // Cancelling stops a load started for an earlier item on this recycled view from
                // landing here later, and the transparent image clears the old picture.
                picassoInstance.cancelRequest(imageView);
                imageView.setImageResource(android.R.color.transparent);
            }

            int base = item.getState();

            // state 2 is shown as unlisted, state 4 as sold
            if (base == 2) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(R.string.unlisted);
                textView.setBackgroundColor(ContextCompat.getColor(textView.getContext(), R.color.yellow));
            } else if (base == 4) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(R.string.sold);
                textView.setBackgroundColor(ContextCompat.getColor(textView.getContext(), R.color.app_green_overlay));
            } else {
                // Any other state hides the tag; this branch is needed because a recycled view may
                // still show a tag from an earlier item.
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Receives the Item of a clicked cell.
     */
    public interface ArchivedItemSelectedListener {
        void onClick(Item item);
    }

    public interface ArchivedItemsCallback {
        void onItemBound(int position);
    }
}
