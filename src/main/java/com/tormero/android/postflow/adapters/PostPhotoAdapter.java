/*
 * Shows an item post's photos as image buttons in a RecyclerView, followed by an "add photo" slot
 * while below the photo limit. The photos list is the only backing state: add, set, remove and
 * clear change it and send the matching change notifications, so the positions RecyclerView
 * expects stay in step with getItemCount. Binding loads each photo with Picasso, and a failed load
 * is logged and reported to PhotoRenderFailedListener with the photo's current index. Clicks on
 * any slot, including the add slot, pass the adapter position to OnPhotoSelectedListener.
 */
package com.tormero.android.postflow.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.postflow.utils.RetryUnformattedImageCallback;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.RoundedCornersTransform;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PostPhotoAdapter extends RecyclerView.Adapter<PostPhotoAdapter.ImageUriViewHolder> {

  private int maxPhotosCount;
  private List<ItemPostPhoto> photos;
  private OnPhotoSelectedListener listener;
  private PhotoRenderFailedListener photoRenderFailedListener;
  private Picasso picassoInstance;

  public interface OnPhotoSelectedListener {
    void onItemClicked(int position);
  }

  public PostPhotoAdapter(OnPhotoSelectedListener listener,
      PhotoRenderFailedListener photoRenderFailedListener, int maxPhotosCount,
      Picasso picassoInstance) {
    this.listener = listener;
    this.maxPhotosCount = maxPhotosCount;
    this.photos = new ArrayList<>();
    this.photoRenderFailedListener = photoRenderFailedListener;
    this.picassoInstance = picassoInstance;
  }

  @Override
  public ImageUriViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_post_photo, parent, false);
    return new ImageUriViewHolder(v, listener);
  }

  @Override
  public int getItemCount() {
    // an extra "add photo" slot is shown while below the photo limit; the hero photo is shown
    // outside this list, so the list itself holds at most maxPhotosCount - 1 photos
    return photos.size() < maxPhotosCount - 1 ? photos.size() + 1 : photos.size();
  }

  /**
   * Example with maxPhotosCount 5: going from 2 to 3 photos gives 3 < 4, so index 2 is inserted
   * and the add slot moves to 3. Going from 3 to 4 photos fills the add slot's own position, so
   * index 3 is only changed and the count stays 4.
   */
  public void add(@NonNull ItemPostPhoto newPhoto) {
    photos.add(newPhoto);
    if (photos.size() < maxPhotosCount - 1) {
      notifyItemInserted(photos.size() - 1);
    } else {
      notifyItemChanged(photos.size() - 1);
    }
  }

  /**
   * Replaces a photo in place; position must index an existing photo, not the add slot.
   */
  public void set(int position, @NonNull ItemPostPhoto newPhoto) {
    photos.set(position, newPhoto);
    notifyItemChanged(position);
  }

  /**
   * Example with maxPhotosCount 5: removing one of 4 photos leaves 3, which equals 5 - 2, so the
   * add slot comes back and is inserted at index 3. A position past the photos is the add slot,
   * which is only rebound.
   */
  public void remove(int position) {
    if (position < photos.size()) {
      photos.remove(position);
      notifyItemRemoved(position);
      if (photos.size() == maxPhotosCount - 2) {
        notifyItemInserted(photos.size());
      }
    } else {
      notifyItemChanged(position);
    }
  }

  @Override
  public void onBindViewHolder(ImageUriViewHolder holder, int position) {
    // Any position at or past the photo count is the trailing add slot.
    if (position >= photos.size()) {
      holder.bindAddPhoto();
    } else {
      holder.bindPhoto(photos.get(position));
    }
  }

  public void clear() {
    photos.clear();
    notifyDataSetChanged();
  }

  public class ImageUriViewHolder extends RecyclerView.ViewHolder {
    private ImageButton btn;

    private ImageUriViewHolder(View itemView, final OnPhotoSelectedListener listener) {
      super(itemView);
      btn = (ImageButton) itemView.findViewById(R.id.image);
      // While onItemClicked runs, the view has no click listener; the same anonymous listener is
      // attached again afterwards.
      btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          v.setOnClickListener(null);
          listener.onItemClicked(getAdapterPosition());
          v.setOnClickListener(this);
        }
      });
    }

    private void bindPhoto(@NonNull final ItemPostPhoto photo) {
      // The application context is used for resources, the retry callback and error logging.
      final Context context = btn.getContext().getApplicationContext();
      Resources resources = context.getResources();
      // The background is set to transparent because a recycled holder may still carry the
      // add-photo background from bindAddPhoto.
      btn.setBackgroundColor(resources.getColor(R.color.transparent));

      final Uri imageUri = photo.getImageUri();
      RetryUnformattedImageCallback callback =
          new RetryUnformattedImageCallback(this.getClass(), context, imageUri,
              R.drawable.post_flow_image_placeholder, btn, picassoInstance);

      RetryUnformattedImageCallback.UnformattedImageCallback imageCallback =
          new RetryUnformattedImageCallback.UnformattedImageCallback() {

            @Override
            public void onSuccess() {
            }

            // The index is looked up when the failure happens, so it reflects any list changes
            // made since binding; indexOf gives -1 if the photo has been removed by then.
            @Override
            public void onError(Exception e) {
              ErrorHelper.logPicassoCallbackError(this.getClass(), context, e);
              if (photoRenderFailedListener != null) {
                photoRenderFailedListener.onPhotoRenderFailed(photos.indexOf(photo));
              }
            }
          };

      callback.setUnformattedImageCallback(imageCallback);

      // fit plus centerCrop fill the button's bounds after the rounded-corners transform, and the
      // placeholder shows until the load finishes.
      picassoInstance.load(imageUri)
          .placeholder(R.drawable.post_flow_image_placeholder)
          .transform(new RoundedCornersTransform())
          .fit()
          .centerCrop()
          .into(btn, callback);
    }

    /**
     * Cancelling the pending load stops a recycled holder from later showing a photo from its
     * previous binding on top of the add-photo background.
     */
    private void bindAddPhoto() {
      // default state removes any photos
      picassoInstance.cancelRequest(btn);
      btn.setImageDrawable(null);
      btn.setBackground(
          btn.getContext().getResources().getDrawable(R.drawable.add_photo_square_button_img));
    }
  }

  public interface PhotoRenderFailedListener {
    void onPhotoRenderFailed(int position);
  }
}
