/*
 * Adapts a list of item lists to RecyclerView tiles, each showing a name and an image sized by
 * that image's height-to-width ratio. The adapter keeps its own list, which setItems replaces
 * whole, and it passes its listener and Picasso to each view holder it creates. A tap on a tile
 * calls the listener with whichever item that holder bound last.
 */
package com.tormero.android.explore;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.dto.ItemList;
import com.tormero.android.utils.GridBackgroundHelper;
import com.tormero.android.views.DynamicHeightImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ExplorerGridAdapter extends RecyclerView.Adapter<ExplorerGridAdapter.ExplorerGridViewHolder> {

    private List<ItemList> items;
    private ItemListSelectedListener listener;
    private Picasso picassoInstance;

    public interface ItemListSelectedListener {
        void onItemListSelected(ItemList itemList);
    }

    /**
     * Holds one tile. Its click listener is set once and reads itemList at click time, so it
     * reports the item bound most recently, or null before the first bind.
     */
    static class ExplorerGridViewHolder extends RecyclerView.ViewHolder{
        private ItemListSelectedListener itemListSelectedListener;
        private ItemList itemList;
        private DynamicHeightImageView imageView;
        private TextView textView;
        private Picasso picassoInstance;

        ExplorerGridViewHolder(View itemView, ItemListSelectedListener listener, @NotNull Picasso picassoInstance) {
            super(itemView);
            itemListSelectedListener = listener;
            this.picassoInstance = picassoInstance;

            textView = itemView.findViewById(R.id.itemListText);
            imageView = itemView.findViewById(R.id.itemListImage);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListSelectedListener.onItemListSelected(itemList);
                }
            });
        }

        public void bind(ItemList itemList, int position) {
            this.itemList = itemList;
            textView.setText(itemList.getName());
            // The cast makes this a floating-point division: a height of 300 over a width of 200
            // gives 1.5, where integer division would give 1. A zero width yields Infinity or NaN
            // rather than throwing.
            double heightRatio = (double) itemList.getImageMediumHeight() / itemList.getImageMediumWidth();
            imageView.setHeightRatio(heightRatio);

            Uri imageUrl = itemList.getImageMediumUrl();
            picassoInstance
                    .load(imageUrl)
                    .placeholder(GridBackgroundHelper.getBackgroundDrawable(position))
                    .into(imageView);
        }
    }

    public ExplorerGridAdapter(ItemListSelectedListener listener, Picasso picassoInstance) {
        this.listener = listener;
        this.picassoInstance = picassoInstance;
        this.items = new ArrayList<ItemList>();
    }

    @Override
    public ExplorerGridAdapter.ExplorerGridViewHolder onCreateViewHolder(ViewGroup parent, @LayoutRes int viewType) {
        // viewType holds a layout resource id from getItemViewType, so it is inflated directly.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new ExplorerGridViewHolder(view, listener, picassoInstance);
    }

    @Override
    public void onBindViewHolder(ExplorerGridAdapter.ExplorerGridViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * do not show until setItems is called again. It then redraws every tile.
     */
    public void setItems(List<ItemList> itemList) {
        this.items.clear();
        this.items.addAll(itemList);
        notifyDataSetChanged();
    }

    @LayoutRes
    @Override
    public int getItemViewType(int position) {
        // Every position shares one layout, returned as the view type for onCreateViewHolder to
        // inflate.
        return R.layout.explorer_grid_row;
    }
}
