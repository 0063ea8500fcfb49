/*
 * Feeds board items into the detail grid. set replaces the whole list and redraws it, while add
 * appends one item and notifies just that slot. Each ViewHolder sizes its image cell from the
 * item's detail image ratio before loading the image with Picasso. It forwards taps, by current
 * adapter position, to the ItemClickListener passed to the constructor.
 */
package com.tormero.android.boards.detail;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tormero.android.R;
import com.tormero.android.dto.Image;
import com.tormero.android.dto.Item;
import com.tormero.android.utils.GridBackgroundHelper;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.RoundedCornersTransform;
import com.tormero.android.views.DynamicHeightImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BoardDetailAdapter extends RecyclerView.Adapter<BoardDetailAdapter.ViewHolder> {
    Context context;
    List<Item> itemList;
    ItemClickListener listener;
    ImageUtil imageUtil;

    public BoardDetailAdapter(Context context, ItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        // Starts empty, so getItemCount returns 0 until set or add is called.
        this.itemList = new ArrayList<>();
        this.imageUtil = new ImageUtil(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blip_board, parent, false);
        return new ViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position also serves as the placeholder index in bind.
        holder.bind(itemList.get(position), position);
    }

    public void add(Item item) {
        itemList.add(item);
        // Notifies the new last index. For example, a list of 4 items becomes 5 and slot 4 is
        // reported as inserted.
        notifyItemInserted(itemList.size() - 1);
    }

    public void set(List<Item> items) {
        // Copies the given items into the adapter's own list, so later changes to the caller's
        // list are not seen until set is called again.
        itemList.clear();
        itemList.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        BoardDetailAdapter adapter;
        DynamicHeightImageView itemImage;

        public ViewHolder(BoardDetailAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            itemImage = itemView.findViewById(R.id.item_image);
            itemImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, because the holder may have been rebound
                    // to a different item since it was created.
                    int position = getAdapterPosition();
                    // Ignore clicks while the holder is not bound to a position
                    if (position != RecyclerView.NO_POSITION) {
                        adapter.listener.onItemClick(itemList.get(position));
                    }
                }
            });
        }

        /**
         * When an item has no detail image, nothing is loaded and the cell's earlier picture,
         * pending load and height ratio are cleared.
         */
        final void bind(@NonNull Item item, int index) {
            Image image = adapter.imageUtil.getDetailImage(item);
            if (image != null) {
                // The height ratio is set before the request starts. The placeholder drawable
                // varies with the cell index.
                double ratio = adapter.imageUtil.getRatio(image);
                itemImage.setHeightRatio(ratio);
                Picasso.get()
                        .load(image.getUri())
                        .placeholder(GridBackgroundHelper.getBackgroundDrawable(index))
                        .transform(new RoundedCornersTransform())
                        .into(itemImage);
            } else {
                Picasso.get().cancelRequest(itemImage);
                itemImage.setImageDrawable(null);
                itemImage.setHeightRatio(0);
            }
        }
    }

    /**
     * Receives the tapped item, resolved from the adapter's current list.
     */
    public interface ItemClickListener {
        void onItemClick(Item item);
    }
}
