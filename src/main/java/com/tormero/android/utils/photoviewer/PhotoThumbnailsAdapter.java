/*
 * Shows a thumbnail for each photo the presenter holds, plus an optional add-photo cell placed
 * right after the last photo. The presenter owns the photos and their count. The adapter stores
 * only the add-button index, and it must recompute that index with updateAddPhotoButtonIndex
 * before it notifies the RecyclerView of a change. Reordering uses an ItemTouchHelper that the
 * thumbnail touch listener starts by hand after a short hold, and each move is reported back to
 * the presenter. String payloads let a rebind refresh only the selection tint or the cover-photo
 * label instead of reloading the image.
 */
package com.tormero.android.utils.photoviewer;

import android.content.Context;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.postflow.utils.AsyncImageUtils;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.RoundedCornersTransform;
import com.tormero.android.utils.ThrottleClickListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class PhotoThumbnailsAdapter<T extends SelectablePhotoWithUri> extends
    RecyclerView.Adapter<RecyclerView.ViewHolder> implements PhotoViewerContract.Adapter<T> {

  /**
   * Supports dragging only. Swipe and long-press drag are both off, so a drag starts only through
   * touchHelper.startDrag in the thumbnail touch listener.
   */
  private class TouchHelperCallback extends ItemTouchHelper.Callback {

    @Override public int getMovementFlags(RecyclerView recyclerView,
        RecyclerView.ViewHolder viewHolder) {
      // The add button can never be dragged, and a single photo has nothing to reorder. In every
      // other case a thumbnail may move up, start or end, but not down.
      if ((viewHolder.getLayoutPosition() == addPhotoButtonIndex)
          || presenter.getPhotoCount() <= 1) {
        return 0;
      } else {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.START
            | ItemTouchHelper.END, 0);
      }
    }

    /**
     * Passes adapter positions to the presenter and returns true so ItemTouchHelper treats the
     * move as accepted.
     */
    @Override public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
        RecyclerView.ViewHolder target) {
      presenter.onPhotosMoved(source.getAdapterPosition(), target.getAdapterPosition(), false);
      return true;
    }

    @Override public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public boolean isItemViewSwipeEnabled() {
      return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
      return false;
    }

    /**
     * The add button sits at position photoCount, so requiring both positions to be below
     * photoCount stops a photo from being dropped onto it.
     */
    @Override public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
      return (current.getAdapterPosition() < presenter.getPhotoCount() &&
              target.getAdapterPosition() < presenter.getPhotoCount());
    }

    @Override public void onSelectedChanged(RecyclerView.ViewHolder selectedHolder, int actionState) {
      super.onSelectedChanged(selectedHolder, actionState);
      if (selectedHolder == null) {
        return;
      }
      // The cast holds because getMovementFlags returns 0 for the add button, so only photo
      // holders are ever selected.
      PhotoThumbnailViewHolder selectedThumbnailHolder = (PhotoThumbnailViewHolder) selectedHolder;

      if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
        selectedThumbnailHolder.toggleDraggingState(false, 1.0f);
      } else if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
        selectedThumbnailHolder.toggleDraggingState(true, PHOTO_RESIZE_FACTOR);
      }
    }

    /**
     * toggleDraggingState hides the tint, so this payload rebind restores it once the drag ends.
     * RecyclerView throws if it is notified while it computes layout, which is why the notify is
     * skipped at that time.
     */
    @Override public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      super.clearView(recyclerView, viewHolder);
      PhotoThumbnailViewHolder selectedThumbnailHolder = (PhotoThumbnailViewHolder) viewHolder;

      selectedThumbnailHolder.toggleDraggingState(false, 1.0f);

      if(!recyclerView.isComputingLayout()) {
        notifyItemChanged(viewHolder.getAdapterPosition(), UPDATE_PHOTO_SELECTION_TINT);
      }
    }

  }

  /**
   * Static, so it receives the presenter, corner radius and Picasso as arguments instead of
   * reading adapter fields.
   */
  private static class AddPhotoViewHolder extends RecyclerView.ViewHolder {
    private ImageView thumbnailImageView;

    AddPhotoViewHolder(View itemView, final PhotoViewerContract.Presenter presenter, int cornerRadius, Picasso picasso) {
      super(itemView);
      this.thumbnailImageView = (ImageView) itemView.findViewById(R.id.thumbnail_image_view);

      this.thumbnailImageView.setOnClickListener(new ThrottleClickListener() {
        @Override public void onClicked(View view) {
          final int position = getLayoutPosition();

          // The layout position of the add button equals the current photo count.
          presenter.onAddPhotoClicked(position);
        }
      });

      RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(cornerRadius);
      picasso.
          load(R.drawable.add_photo_square_button_img).
          transform(roundedCornersTransform).
          fit().
          centerCrop().
          into(thumbnailImageView);
    }
  }

  /**
   * Non-static so it can read the adapter's picasso, cornerRadius, presenter, touchHelper and
   * useWiderThumbnails.
   */
  class PhotoThumbnailViewHolder extends RecyclerView.ViewHolder {
    private ImageView thumbnailImageView;
    private ImageView thumbnailTint;
    private View coverPhotoLabel;
    private FrameLayout thumbnailLayout;

    private boolean isDragging;

    PhotoThumbnailViewHolder(View itemView, final PhotoViewerContract.Presenter presenter) {
      super(itemView);

      this.thumbnailImageView = (ImageView) itemView.findViewById(R.id.thumbnail_image_view);
      this.thumbnailTint = (ImageView) itemView.findViewById(R.id.thumbnail_tint);
      this.coverPhotoLabel = itemView.findViewById(R.id.cover_photo_label);
      this.thumbnailLayout = (FrameLayout) itemView.findViewById(R.id.thumbnail_layout);
      setupHeight(this.thumbnailLayout);

      this.thumbnailLayout.setOnClickListener(new ThrottleClickListener() {
        @Override public void onClicked(View view) {
          final int position = getLayoutPosition();

          presenter.onPhotoSelected(position, false);
        }
      });

      // On ACTION_DOWN it records the time. A later ACTION_MOVE more than MIN_TIME_FOR_DRAG_START
      // after that, while editable, starts a drag and selects the photo. For example, down at 0 ms
      // and a move at 60 ms does nothing, but a move at 150 ms drags. The hasDragStarted flag
      // stops ACTION_UP from clicking again after a drag. Returning false leaves the event to the
      // view's own handling.
      this.thumbnailLayout.setOnTouchListener(new View.OnTouchListener() {
        long lastActionDownTime;
        boolean hasDragStarted;
        @Override public boolean onTouch(View v, MotionEvent event) {
          long timeNow = System.currentTimeMillis();
          switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
              lastActionDownTime = timeNow;
              hasDragStarted = false;
              break;
            case MotionEvent.ACTION_MOVE:
              if (presenter.isEditable() && (timeNow - lastActionDownTime) > MIN_TIME_FOR_DRAG_START) {
                touchHelper.startDrag(getHolder());
                thumbnailLayout.performClick();
                hasDragStarted = true;
              }
              break;
            case MotionEvent.ACTION_UP:
              if(!hasDragStarted) {
                thumbnailLayout.performClick();
              }
              break;
          }
          return false;
        }
      });
    }

    /**
     * Wider thumbnails take precedence over the editable size. The editable and read-only sizes
     * are square.
     */
    private void setupHeight(FrameLayout layout) {
      final ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();

      if (useWiderThumbnails) {
        layoutParams.height = layout.getContext().getResources().
            getDimensionPixelSize(R.dimen.item_detail_larger_thumbnail_photo_height);
        layoutParams.width = layout.getContext().getResources().
            getDimensionPixelSize(R.dimen.item_detail_larger_thumbnail_photo_width);
      } else if (presenter.isEditable()) {
        layoutParams.height = layoutParams.width = layout.getContext().getResources().
            getDimensionPixelSize(R.dimen.post_flow_thumbnail_size);
      } else {
        layoutParams.height = layoutParams.width = layout.getContext().getResources().
            getDimensionPixelSize(R.dimen.item_detail_thumbnail_photo_size);
      }

      layout.setLayoutParams(layoutParams);
    }

    /**
     * A payload the holder can handle stops here. Otherwise it does a full bind, which resets the
     * drag flag, may start compression, reloads the image and refreshes both overlays.
     */
    private void bindPhoto(final T photo, List<Object> payloads) {
      if (handledByPayloadPartialUpdate(payloads, photo)) {
        return;
      }

      isDragging = false;

      validatePhoto(photo);

      final Context appContext = thumbnailImageView.getContext().getApplicationContext();
      picasso.
          load(photo.getThumbnailImageUri()).
          placeholder(R.drawable.post_flow_image_placeholder).
          transform(new RoundedCornersTransform(cornerRadius)).
          fit().
          centerCrop().
          into(thumbnailImageView, new Callback() {
            @Override public void onSuccess() {
              // The tag records which image this view finished loading.
              // handledByPayloadPartialUpdate compares against it before skipping a reload.
              thumbnailImageView.setTag(photo.getImageUri());
            }

            @Override
            public void onError(Exception e) {
              ErrorHelper.logPicassoCallbackError(getClass(), appContext, e);
            }
          });

      // Clears the deletion marker that onPhotoRemoved may have set, so a reused view no longer
      // carries it.
      if (Objects.equals(itemView.getTag(), "photoViewerViewIsBeingDeleted")) {
        itemView.setTag(null);
      }
      toggleSelectedTint(photo.isCurrentlySelected());
      toggleCoverPhotoLabel();
    }

    /**
     * Starts compression only for editable ItemPostPhoto items that still need upload and have no
     * compressed URI. Nothing happens until setAsyncImageUtils has supplied the utility.
     */
    private void validatePhoto(T photo) {
      if (presenter.isEditable()
          && photo instanceof ItemPostPhoto) {
        ItemPostPhoto itemPhoto = (ItemPostPhoto) photo;
        if (itemPhoto.requiresUpload() && itemPhoto.getCompressedImageUri() == null
            && asyncImageUtils != null) {
          asyncImageUtils.compressPhoto(itemPhoto);
        }
      }
    }

    /**
     * Only the first payload is read. The URI check uses reference identity, so it matches only
     * when getImageUri returns the object stored in the tag after a successful load. Any other
     * payload, or a mismatch, returns false and leads to a full bind.
     */
    private boolean handledByPayloadPartialUpdate(List<Object> payloads, T photo) {
      if (payloads.size() > 0 &&
          photo.getImageUri() == thumbnailImageView.getTag()) {
        if (Objects.equals(payloads.get(0), UPDATE_PHOTO_SELECTION_TINT)) {
          toggleSelectedTint(photo.isCurrentlySelected());
          toggleCoverPhotoLabel();
          return true;
        }
        else if (Objects.equals(payloads.get(0), UPDATE_COVER_PHOTO)) {
          toggleCoverPhotoLabel();
          return true;
        }
      }
      return false;
    }

    /**
     * Scales the image and tint together with a 200 ms animation, 1.5 while dragging and 1.0 on
     * release. It also marks the item view with a drag tag and always hides the tint.
     */
    private void toggleDraggingState(boolean dragging, float thumbnailResizeFactor) {
      TransitionManager.beginDelayedTransition(thumbnailLayout,
          new TransitionSet().addTransition(new AutoTransition()).setDuration(
              DRAG_THUMBNAIL_ANIMATION_DURATION));

      thumbnailImageView.animate().scaleX(thumbnailResizeFactor).
          scaleY(thumbnailResizeFactor).setDuration(DRAG_THUMBNAIL_ANIMATION_DURATION);
      thumbnailTint.animate().scaleX(thumbnailResizeFactor).
          scaleY(thumbnailResizeFactor).setDuration(DRAG_THUMBNAIL_ANIMATION_DURATION);

      itemView.setTag(dragging ? "photoViewerViewIsBeingDragged" : null);
      isDragging = dragging;

      toggleSelectedTint(false);
      toggleCoverPhotoLabel();
    }

    private void toggleSelectedTint(boolean photoIsSelected) {
      // The tint is visible only for a selected photo that is not being dragged.
      thumbnailTint.setVisibility(isDragging || !photoIsSelected ? View.GONE : View.VISIBLE);
    }

    /**
     * The first layout slot is treated as the cover photo.
     */
    private boolean isAtCoverPhotoPosition() {
      final int position = getLayoutPosition();
      return position == 0;
    }

    private void toggleCoverPhotoLabel() {
      coverPhotoLabel.setVisibility(presenter.isEditable() && !isDragging && isAtCoverPhotoPosition()
          ? View.VISIBLE
          : View.GONE);
    }

    private PhotoThumbnailViewHolder getHolder() {
      return this;
    }
  }

  /**
   * Sentinel for addPhotoButtonIndex when the add cell is hidden. No adapter position can equal
   * it.
   */
  private static final int NOT_SHOWN_POSITION = -1;
  private static final String UPDATE_PHOTO_SELECTION_TINT = "updateSelectedPhoto";
  private static final String UPDATE_COVER_PHOTO = "updateCoverPhotoLabel";
  private static final int DRAG_THUMBNAIL_ANIMATION_DURATION = 200;
  /**
   * Milliseconds a finger must stay down before movement counts as a drag.
   */
  private static final int MIN_TIME_FOR_DRAG_START = 100;
  private static final float PHOTO_RESIZE_FACTOR = 1.5f;

  private ItemTouchHelper touchHelper;
  private PhotoViewerContract.Presenter<T> presenter;
  /**
   * Assigned in onAttachedToRecyclerView. onPhotoRemoved reads it, so removals must happen after
   * attachment.
   */
  private RecyclerView mRecyclerView;
  private Picasso picasso;
  private int cornerRadius;
  /**
   * Stays 0 until updateAddPhotoButtonIndex first runs. Before that, getItemCount counts an extra
   * add cell at position 0.
   */
  private int addPhotoButtonIndex;
  private boolean useWiderThumbnails;
  private AsyncImageUtils asyncImageUtils;

  /**
   * The touch helper is created here but bound to a RecyclerView only in onAttachedToRecyclerView.
   */
  PhotoThumbnailsAdapter(PhotoViewerContract.Presenter<T> presenter, Picasso picasso) {
    this.presenter = presenter;
    this.picasso = picasso;

    touchHelper = new ItemTouchHelper(new TouchHelperCallback());
  }

  void setAsyncImageUtils(AsyncImageUtils asyncImageUtils) {
    this.asyncImageUtils = asyncImageUtils;
  }

  @Override public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);

    mRecyclerView = recyclerView;

    touchHelper.attachToRecyclerView(recyclerView);

    // Read at attach time, before any view holder is created, because both holder types use it.
    cornerRadius = recyclerView.getContext().getResources().
        getDimensionPixelSize(R.dimen.thumbnail_corner_radius);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Layout resource ids serve as view types, matching getItemViewType.
    if (viewType == R.layout.generic_thumbnail) {
      View photoView = LayoutInflater.from(
          parent.getContext()).inflate(R.layout.generic_thumbnail, parent, false);
      return new AddPhotoViewHolder(photoView, this.presenter, cornerRadius, picasso);
    }
    else {
      View photoView = LayoutInflater.from(parent.getContext()).
          inflate(R.layout.generic_selectable_thumbnail, parent, false);
      return new PhotoThumbnailViewHolder(photoView, this.presenter);
    }
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    onBindViewHolder(holder, position, Collections.<Object>emptyList());
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
    // The add cell was fully set up in its constructor, so it needs no binding.
    if (!(holder instanceof AddPhotoViewHolder)) {
      final T photo = this.presenter.getPhoto(position);
      PhotoThumbnailViewHolder photoViewHolder = (PhotoThumbnailViewHolder) holder;
      photoViewHolder.bindPhoto(photo, payloads);
    }
  }

  @Override public int getItemViewType(int position) {
    return position == addPhotoButtonIndex ? R.layout.generic_thumbnail
        : R.layout.generic_selectable_thumbnail;
  }

  void shouldUseWiderThumbnails(boolean useIt) {
    useWiderThumbnails = useIt;
  }

  private void updateAddPhotoButtonIndex() {
    // For example, editable with 3 photos and a maximum of 5 gives index 3 and an item count of 4.
    // With 5 photos it gives -1 and an item count of 5. When not editable it is always -1.
    addPhotoButtonIndex = presenter.isEditable() && presenter.getPhotoCount() < presenter.getMaxPhotosCount() ?
        presenter.getPhotoCount() : NOT_SHOWN_POSITION;
  }

  @Override public int getItemCount() {
    int photoCount = presenter.getPhotoCount();
    return addPhotoButtonIndex != NOT_SHOWN_POSITION ? photoCount + 1 : photoCount;
  }

  /**
   * Assumes the presenter already includes the new photo, because photoCount - 1 is treated as its
   * position.
   */
  @Override
  public void onPhotoAdded(T photoWithUri) {
    int oldButtonIndex = addPhotoButtonIndex;

    updateAddPhotoButtonIndex();

    // Reaching the maximum hides the button, so its slot becomes the new photo. For example, with
    // a maximum of 5, 4 photos plus the button at 4 becomes 5 photos, and item 4 changes instead
    // of a new item being inserted.
    if(oldButtonIndex != NOT_SHOWN_POSITION && addPhotoButtonIndex == NOT_SHOWN_POSITION) {
      notifyItemChanged(presenter.getPhotoCount() - 1);
    }
    else {
      // Otherwise the photo is inserted at the end, which pushes the add button one slot to the
      // right when it is shown.
      notifyItemInserted(presenter.getPhotoCount() - 1);
    }
  }

  @Override
  public void onPhotoRemoved(int index) {
    // Tags the laid-out child at index + 1 so the view can be recognised as being deleted until
    // bindPhoto clears the tag.
    View removedView = mRecyclerView.getChildAt(index + 1);
    if (removedView != null) {
      removedView.setTag("photoViewerViewIsBeingDeleted");
    }
    notifyItemRemoved(index);

    int oldButtonIndex = addPhotoButtonIndex;
    updateAddPhotoButtonIndex();
    // Dropping back below the maximum brings the button back. For example, with a maximum of 5,
    // removing one of 5 photos gives 4 photos and inserts the button at 4. Nothing is inserted
    // once no photos remain.
    if (presenter.getPhotoCount() > 0 && oldButtonIndex == NOT_SHOWN_POSITION &&
        addPhotoButtonIndex != NOT_SHOWN_POSITION) {
      notifyItemInserted(addPhotoButtonIndex);
    }
  }

  /**
   * The list argument is ignored because the presenter supplies the photos. Only the button index
   * is recomputed before a full refresh.
   */
  @Override public void onNewPhotoList(List<T> newList) {
    updateAddPhotoButtonIndex();
    notifyDataSetChanged();
  }

  /**
   * A tint-only rebind, which avoids reloading the image when the URI tag still matches.
   */
  void updatePhotoSelection(int indexToUnselect) {
    notifyItemChanged(indexToUnselect, UPDATE_PHOTO_SELECTION_TINT);
  }

  /**
   * After the move, only position 1 gets a cover-label refresh.
   */
  @Override
  public void onPhotosSwapped(int index1, int index2) {
    notifyItemMoved(index1, index2);
    notifyItemChanged(1, UPDATE_COVER_PHOTO);
  }
}
