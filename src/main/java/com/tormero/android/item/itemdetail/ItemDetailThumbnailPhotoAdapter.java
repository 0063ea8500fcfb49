/*
 * Shows a row of photo thumbnails and marks one as selected by drawing it at alpha 128 instead of
 * the full 255. The owner supplies the list through setPhotos and moves the selection with
 * setCurrentSelected. onBindViewHolder compares each position with the stored index to pick the
 * alpha, and each holder loads its image through the shared Picasso instance. A tap goes from the
 * holder's click listener to OnPhotoSelectedListener with the tapped adapter position and dims
 * that thumbnail at once; the stored index changes only through setCurrentSelected.
 */
package com.tormero.android.item.itemdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.dto.Photo;
import com.tormero.android.utils.RoundedCornersTransform;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ItemDetailThumbnailPhotoAdapter extends RecyclerView.Adapter<ItemDetailThumbnailPhotoAdapter.ItemDetailPhotoThumbnailViewHolder> {

    public interface OnPhotoSelectedListener {
        void onItemClicked(int position);
    }

    private List<Photo> photos;
    private OnPhotoSelectedListener listener;
    /**
     * Position drawn dimmed. It starts at 0 and setPhotos does not reset it, so a new list keeps
     * the old selected position.
     */
    private int currentSelectedPhotoIndex;
    /**
     * Fixed at construction. It picks which thumbnail layout every holder inflates, since
     * onCreateViewHolder ignores viewType.
     */
    boolean isLargeThumbnailPhotoEnabled;

    Picasso picassoInstance;


    public ItemDetailThumbnailPhotoAdapter(
            final OnPhotoSelectedListener listener,
            boolean isLargeThumbnailPhotoEnabled,
            Picasso picassoInstance) {
        this.listener = listener;
        this.photos = new ArrayList<>();
        this.picassoInstance = picassoInstance;
        this.isLargeThumbnailPhotoEnabled = isLargeThumbnailPhotoEnabled;

        currentSelectedPhotoIndex = 0;
    }

    @Override
    public ItemDetailPhotoThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (isLargeThumbnailPhotoEnabled) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_detail_large_thumbnail_photo, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_detail_thumbnail_photo, parent, false);
        }
        return new ItemDetailPhotoThumbnailViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(ItemDetailPhotoThumbnailViewHolder holder, int position) {
        // Only the position equal to currentSelectedPhotoIndex is bound as selected. Every other
        // bind sets alpha back to 255, which matters because holders are recycled across
        // positions.
        if (position == currentSelectedPhotoIndex) {
            holder.bindPhoto(photos.get(position), true);
        } else {
            holder.bindPhoto(photos.get(position), false);
        }
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    /**
     * Copies the given items into the adapter's own list rather than keeping the caller's list,
     * then redraws every row.
     */
    public void setPhotos(List<Photo> photos) {
        this.photos.clear();
        this.photos.addAll(photos);
        notifyDataSetChanged();
    }

    /**
     * Rebinds only the two affected rows. Example: with the selection at 0, a call with 3 notifies
     * row 0 while the index is still 0, then sets the index to 3 and notifies row 3, so row 0
     * returns to alpha 255 and row 3 drops to 128. Passing the current index does nothing.
     */
    public void setCurrentSelected(int currentlySelectedPhotoIndex) {
        if (this.currentSelectedPhotoIndex != currentlySelectedPhotoIndex) {
            // Must run before the index changes, because it notifies whatever row the field points
            // to at the moment it is called.
            resetLastSelectedPhoto();

            this.currentSelectedPhotoIndex = currentlySelectedPhotoIndex;

            notifyItemChanged(this.currentSelectedPhotoIndex);
        }
    }

    private void resetLastSelectedPhoto() {
        notifyItemChanged(currentSelectedPhotoIndex);
    }

    public class ItemDetailPhotoThumbnailViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnailImageView;

        private ItemDetailPhotoThumbnailViewHolder(final View itemView, final OnPhotoSelectedListener listener) {
            super(itemView);

            this.thumbnailImageView = (ImageView) itemView.findViewById(R.id.image);
            // The click reports the holder's current adapter position, not the position it had
            // when bound, so the reported index follows any moves of the item.
            thumbnailImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // ignore further clicks while this one is handled
                    v.setOnClickListener(null);
                    listener.onItemClicked(getAdapterPosition());

                    // Dims the tapped thumbnail right away without changing the stored selection,
                    // so the next rebind of this row takes its alpha from setCurrentSelected's
                    // state.
                    thumbnailImageView.setImageAlpha(128);

                    // re-enable clicking
                    v.setOnClickListener(this);
                }
            });
        }

        /**
         * Each bind issues a new Picasso request into the same ImageView, which replaces any
         * request still pending for that view from an earlier position.
         */
        private void bindPhoto(com.tormero.android.dto.Photo photo, boolean isCurrentlySelected) {
            picassoInstance
                    .load(photo.getDetailUri())
                    .placeholder(R.drawable.post_flow_image_placeholder)
                    .transform(new RoundedCornersTransform())
                    .fit()
                    .centerCrop()
                    .into(thumbnailImageView);
            if (isCurrentlySelected) {
                this.thumbnailImageView.setImageAlpha(128);
            } else {
                this.thumbnailImageView.setImageAlpha(255);
            }
        }

        private void setImageOverlay(boolean isDisabled) {
            if (isDisabled) {
                this.thumbnailImageView.setImageAlpha(128);
            } else {
                this.thumbnailImageView.setImageAlpha(255);
            }
        }
    }
}
