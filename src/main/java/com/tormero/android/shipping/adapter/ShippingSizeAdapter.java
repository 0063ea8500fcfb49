package com.tormero.android.shipping.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.tormero.R;
import com.tormero.android.dto.ItemWeightRange;

/**
 * Horizontal list of the weight ranges a seller can ship in. One range is selected at a time;
 * tapping the selected one deselects it. With sizeImages on, a row shows the range's size picture
 * and name; otherwise it shows its weights.
 */
public class ShippingSizeAdapter extends RecyclerView.Adapter<ShippingSizeAdapter.ViewHolder> {

    public interface ShippingSizeCallback {
        void onItemSelected(ItemWeightRange itemWeightRange);

        void onItemDeselected(String itemWeightRange);
    }

    private final ItemWeightRange[] weightRanges;
    private final ShippingSizeCallback callback;
    private final boolean sizeImages;
    private final Picasso picasso;
    private int selected = RecyclerView.NO_POSITION;

    public ShippingSizeAdapter(ItemWeightRange[] weightRanges, ShippingSizeCallback callback,
            boolean sizeImages, Picasso picasso) {
        this.weightRanges = weightRanges == null ? new ItemWeightRange[0] : weightRanges;
        this.callback = callback;
        this.sizeImages = sizeImages;
        this.picasso = picasso;
    }

    /** Selects the range with this id without calling back; an unknown id selects nothing. */
    public void setSelectedWeightRange(String weightRangeId) {
        selected = RecyclerView.NO_POSITION;
        for (int i = 0; i < weightRanges.length; i++) {
            if (weightRanges[i].getId() != null && weightRanges[i].getId().equals(weightRangeId)) {
                selected = i;
            }
        }
        notifyDataSetChanged();
    }

    public void clearAll() {
        selected = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shipping_size_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItemWeightRange range = weightRanges[position];
        if (sizeImages) {
            holder.title.setText(range.getImageDisplayText());
            holder.image.setVisibility(View.VISIBLE);
            if (range.getImageUrl() != null && picasso != null) {
                picasso.load(range.getImageUrl()).into(holder.image);
            } else {
                if (picasso != null) {
                    picasso.cancelRequest(holder.image);
                }
                holder.image.setImageDrawable(null);
            }
        } else {
            holder.image.setVisibility(View.GONE);
            holder.title.setText(weightText(range));
        }
        holder.subtitle.setText(sizeImages ? weightText(range) : range.getImageDisplayText());
        holder.itemView.setSelected(position == selected);
        holder.itemView.setOnClickListener(v -> onRowClicked(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return weightRanges.length;
    }

    private void onRowClicked(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        ItemWeightRange range = weightRanges[position];
        if (position == selected) {
            selected = RecyclerView.NO_POSITION;
            callback.onItemDeselected(range.getImageDisplayText());
        } else {
            selected = position;
            callback.onItemSelected(range);
        }
        notifyDataSetChanged();
    }

    private static String weightText(ItemWeightRange range) {
        String unit = range.getWeightUnit() == null ? "" : " " + range.getWeightUnit();
        return formatWeight(range.getMinWeight()) + "–" + formatWeight(range.getMaxWeight()) + unit;
    }

    private static String formatWeight(float weight) {
        return weight == (long) weight ? String.valueOf((long) weight) : String.valueOf(weight);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView subtitle;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.shipping_size_image);
            title = itemView.findViewById(R.id.shipping_size_title);
            subtitle = itemView.findViewById(R.id.shipping_size_subtitle);
        }
    }
}
