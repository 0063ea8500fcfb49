package com.tormero.android.postflow.adapters;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.tormero.android.R;
import com.tormero.android.dto.ItemPostPhoto;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for displaying a view for each selected image, or for select to allow the user to select
 * another image from the camera or their device media gallery
 */
@Deprecated
public class PostPhotoAdapterOld extends RecyclerView.Adapter<PostPhotoAdapterOld.ImageUriViewHolder> {

    private OnPhotoSelectedListener listener;

    private List<ItemPostPhoto> photos;

    public PostPhotoAdapterOld(@NonNull OnPhotoSelectedListener listener) {
        this.listener = listener;
        this.photos = new ArrayList<>();
    }

    @NonNull
    @Override
    public ImageUriViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_post_image, parent, false);
        return new ImageUriViewHolder(view, listener);
    }

    @Override
    public int getItemCount() {
        // Below four photos, one extra slot at the end shows the add button. With 2 photos there
        // are 3 items, and with 4 photos there are 4.
        return photos.size() < 4 ? photos.size() + 1 : photos.size();
    }

    public void add(ItemPostPhoto imageUri) {
        photos.add(imageUri);
        // Below four, the new photo takes the add slot's position and pushes the slot down, so it
        // counts as an insert.
        if (photos.size() < 4) {
            notifyItemInserted(photos.size() - 1);
        } else {
            // The fourth photo replaces the add slot at position 3, so the item count stays the
            // same and that position is only rebound.
            notifyItemChanged(photos.size() - 1);
        }
    }

    public void set(int position, ItemPostPhoto imageUri) {
        // Position must be an existing photo index, or List.set throws.
        photos.set(position, imageUri);
        notifyItemChanged(position);
    }

    public void remove(int position) {
        // A position past the photos is the add slot. It is only rebound, not removed.
        if(position < photos.size()) {
            photos.remove(position);
            notifyItemRemoved(position);
            if (photos.size() == 3) {
                // Dropping below four brings the add slot back at the end.
                notifyItemInserted(photos.size());
            }
        } else {
            notifyItemChanged(position);
        }
    }

    @Override
    public void onBindViewHolder(ImageUriViewHolder holder, int position) {
        // Any position at or past the photo count is the add slot.
        if (position >= photos.size()) {
            holder.bindAddPhoto();
        }
        else {
            holder.bindPhoto(photos.get(position));
        }
    }

    public void clear() {
        photos.clear();
        notifyDataSetChanged();
    }

    /**
     * Displays a view for each selected image, or for select to allow the user to select
     * another image from the camera or their device media gallery
     */
    public static class ImageUriViewHolder extends RecyclerView.ViewHolder {

        private ImageButton btn;

        ImageUriViewHolder(@NonNull View itemView, @NonNull final OnPhotoSelectedListener listener) {
            super(itemView);
            btn = (ImageButton) itemView.findViewById(R.id.imageButton);

            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disable the click listener while the click is handled so it is not triggered twice.
                    v.setOnClickListener(null);
                    // getAdapterPosition can be NO_POSITION while a layout is pending, and it is
                    // passed on unchanged.
                    listener.onItemClicked(getAdapterPosition());
                    v.setOnClickListener(this);
                }
            });
        }

        final void bindPhoto(@NonNull ItemPostPhoto photo) {
            // The memory policy makes Picasso skip its memory cache, so an image at a reused URI is
            // decoded again.
            Picasso.get()
                    .load(photo.getImageUri())
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .fit()
                    .centerCrop()
                    .into(btn);
        }

        final void bindAddPhoto() {
            Picasso.get()
                    .load(R.drawable.add_item_plus)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .fit()
                    .centerCrop()
                    .into(btn);
        }
    }

    /**
     * Listener for clicks on a photo or on the add-photo slot.
     */
    public interface OnPhotoSelectedListener {
        void onItemClicked(int position);
    }
}
