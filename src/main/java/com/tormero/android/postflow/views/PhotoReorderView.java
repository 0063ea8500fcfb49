/*
 * Shows a horizontal tray of post photos that the user can reorder by dragging, delete by dragging
 * a photo far enough upward, and tap to open a gallery. The adapter holds the photo list and shows
 * one extra empty slot until maxNumPhotos is reached. Each item's touch listener starts drags
 * through the ItemTouchHelper. The helper's callback moves items, enlarges the dragged image and
 * marks a drop past the delete threshold for removal. itemSelectedPosition, recorded on a tap, is
 * the shared state that removeSelectedPhoto and replacePhoto later act on. setUp supplies the
 * Picasso instance used on every bind and the event factory used on every reorder, delete and
 * error pulse.
 */
package com.tormero.android.postflow.views;

import android.content.Context;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.postflow.utils.RetryUnformattedImageCallback;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.RoundedCornersTransform;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PhotoReorderView extends RelativeLayout {

    /**
     * Scale applied to a dragged image; it also sizes the delete threshold as the tray height
     * times this factor.
     */
    private static final float PHOTO_RESIZE_FACTOR = 1.5f;
    /**
     * Capacity of the tray; getItemCount, the insert and remove notifications and the add check
     * all compare against it.
     */
    private int maxNumPhotos;
    private ReorderPhotoViewAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Drags are started from each item's touch listener, since long-press dragging is disabled in
     * the callback.
     */
    ItemTouchHelper touchHelper;
    private PhotoReorderViewObserver observer;
    private ActivityController activityController;
    private boolean isEdit;
    private String screenName;
    private EventFactory eventFactory;
    private boolean enableImageTransformLP = false; //Get this from GateHelper
    private Picasso picassoInstance;
    /**
     * Set when a photo is tapped with the image transform gate on, and read by removeSelectedPhoto
     * and replacePhoto.
     */
    private int itemSelectedPosition = -1; // -1 means nothing is selected.

    public PhotoReorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PhotoReorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhotoReorderView(Context context) {
        super(context);
        init();
    }

    /**
     * Injects collaborators after inflation, so it should run before photos are shown or moved.
     * The gate value is read once here and not refreshed.
     */
    public void setUp(ActivityController activityController, EventFactory eventFactory, String screenName, GateHelper gateHelper, boolean isEdit, Picasso picasso) {
        this.activityController = activityController;
        this.eventFactory = eventFactory;
        this.screenName = screenName;
        this.enableImageTransformLP = gateHelper.getPostflowImageTransform();
        this.isEdit = isEdit;
        this.picassoInstance = picasso;
    }

    /**
     * Removes the photo at itemSelectedPosition straight from the list and refreshes all items.
     * Unlike removeItem, it does not notify the observer. It also leaves itemSelectedPosition
     * unchanged, which replacePhoto depends on.
     */
    public void removeSelectedPhoto(){
        DeveloperUtil.Assert(itemSelectedPosition != -1);

        // This guard returns early when nothing is selected, whatever the assert above does.
        if(itemSelectedPosition == -1){
            return;
        }

        if(getPhotos().get(itemSelectedPosition) != null) {
            getPhotos().remove(itemSelectedPosition);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Swaps the selected photo for one built from newUri at the same index. After the removal the
     * later photos shift left by one, and inserting at the unchanged itemSelectedPosition restores
     * the order. For example, with A,B,C and B selected (1), B is removed giving A,C, and the new
     * photo goes to index 1 giving A,N,C.
     */
    public void replacePhoto(Uri newUri) {
        DeveloperUtil.Assert(itemSelectedPosition != -1);

        if(itemSelectedPosition == -1){
            return;
        }

        removeSelectedPhoto();

        ItemPostPhoto newItemPostPhoto = new ItemPostPhoto(null, newUri);
        getPhotos().add(itemSelectedPosition, newItemPostPhoto);
        adapter.notifyDataSetChanged();
    }

    public int getItemSelectedPosition() {
        return itemSelectedPosition;
    }

    public void setItemSelectedPosition(int itemSelectedPosition) {
        this.itemSelectedPosition = itemSelectedPosition;
    }


    /**
     * Stops any running error pulse on this view when the host is paused.
     */
    public void onActivityPaused() {
        clearAnimation();
    }

    /**
     * Accepts a batch only if all of it fits. With maxNumPhotos 5 and 4 photos present, adding 2
     * gives 6 > 5, so the error pulse plays and no photos are added.
     */
    public void addPhotos(final List<ItemPostPhoto> photos) {
        if(photos.size() + adapter.getNumPhotos() > maxNumPhotos) {
            displayErrorAnimation();
            return;
        }

        adapter.addPhotos(photos);
        // The last adapter item is the empty slot, or the last photo once the tray is full, so the
        // tray scrolls to show the newest additions.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    public void addPhoto(final ItemPostPhoto photo) {
        // Wraps the single photo so it goes through the same capacity check as a batch.
        ArrayList<ItemPostPhoto> photos = new ArrayList<>(Arrays.asList(photo));
        addPhotos(photos);
    }

    /**
     * Delegates to the adapter, which removes the first equal photo and notifies the observer; a
     * photo not in the list is ignored.
     */
    public void removePhoto(ItemPostPhoto photo) {
        adapter.removePhoto(photo);
    }

    /**
     * Returns the adapter's own list, so direct changes through it need a notify call, as
     * removeSelectedPhoto makes.
     */
    public ArrayList<ItemPostPhoto> getPhotos() {
        return adapter.getPhotos();
    }

    public void setObserver(PhotoReorderViewObserver observer) {
        this.observer = observer;
    }

    public void setMaxNumPhotos(int maxPhotos) {
        DeveloperUtil.Assert(maxPhotos > 0, "Max photos must be positive");
        DeveloperUtil.Assert(getPhotos().size() == 0, "Max num photos must be set before any photos are added");
        this.maxNumPhotos = maxPhotos;
    }

    /**
     * Backs the tray with the photo list plus a trailing empty slot while below maxNumPhotos. Each
     * change uses precise notify calls so the slot appears, disappears or rebinds as the count
     * crosses zero or the limit.
     */
    protected class ReorderPhotoViewAdapter extends RecyclerView.Adapter<PhotoViewHolder> {

        ArrayList<ItemPostPhoto> photos = new ArrayList<ItemPostPhoto>();

        public ReorderPhotoViewAdapter() {
        }

        /**
         * New photos are appended at the end, so their range starts at the old size. For example,
         * 2 photos plus 3 new ones are inserted at positions 2 to 4, pushing the empty slot to 5.
         */
        public void addPhotos(List<ItemPostPhoto> photos) {
            int startPosition = this.photos.size();
            this.photos.addAll(photos);
            notifyItemRangeInserted(startPosition, photos.size());

            // The empty slot, shifted behind the new photos, goes once the limit is reached;
            // otherwise it rebinds so the cover label it showed on an empty tray is hidden.
            if(this.photos.size() == maxNumPhotos) {
                notifyItemRemoved(this.photos.size());
            } else if(startPosition == 0) {
                notifyItemChanged(this.photos.size());
            }
        }

        public ArrayList<ItemPostPhoto> getPhotos() {
            return photos;
        }

        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View v = LayoutInflater.from(getContext())
                    .inflate(R.layout.photo_reorder_item, viewGroup, false);

            return new PhotoViewHolder(v);
        }

        @Override
        public void onBindViewHolder(PhotoViewHolder holder, int pos) {
            // Visibility is reset because onChildDraw hides a holder dropped in the delete range,
            // and a recycled holder must show again.
            holder.layout.setVisibility(VISIBLE);
            // Positions past the photo list are the empty slot.
            if(pos < photos.size()) {
                Context context = getContext();
                Uri uri    = photos.get(pos).getImageUri();
                // Kept on the holder so a tap can open the gallery at this photo; the empty slot
                // sets it to null so taps there do nothing.
                holder.uri = photos.get(pos).getImageUri();
                // Loads the image scaled to fit and center-cropped with rounded corners, showing
                // the placeholder until it arrives. The callback is given what it needs to reload
                // into the same view.
                picassoInstance.load(uri)
                        .fit()
                        .centerCrop()
                        .placeholder(R.drawable.placeholder_box)
                        .transform(new RoundedCornersTransform(3))
                        .into(holder.imageView, new RetryUnformattedImageCallback(getClass(), context, uri, R.drawable.placeholder_box, holder.imageView, picassoInstance));

            } else {
                holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.dotted_outline));
                holder.uri = null;
            }

            // The cover label shows only on the empty slot of an empty tray, which then sits at
            // position 0.
            if(pos == 0 && photos.size() == 0) {
                holder.coverText.setVisibility(VISIBLE);
            } else {
                holder.coverText.setVisibility(INVISIBLE);
            }
        }

        /**
         * Removing first shifts later items, so adding at newPosition lands the photo exactly
         * there. Moving index 0 to 2 in A,B,C gives B,C,A, matching notifyItemMoved.
         */
        public void moveItem(int oldPosition, int newPosition) {
            photos.add(newPosition, photos.remove(oldPosition));
            notifyItemMoved(oldPosition, newPosition);
        }

        /**
         * indexOf uses equals, so the first equal photo is removed; -1 means absent and nothing
         * happens.
         */
        public void removePhoto(final ItemPostPhoto photo) {
            int index = photos.indexOf(photo);
            if(index != -1) {
                removeItem(index);
            }
        }

        /**
         * Removes one photo and fixes the empty slot and cover label through notifications. It
         * then reports the removed photo to the observer, if one is set.
         */
        public void removeItem(final int position) {
            DeveloperUtil.Assert(position < photos.size());

            if(position >= photos.size()) {
                return;
            }

            ItemPostPhoto retval = photos.get(position);

            photos.remove(position);
            notifyItemRemoved(position);
            // A full tray had no empty slot; it comes back behind the photos.
            if(photos.size() == maxNumPhotos - 1) {
                notifyItemInserted(photos.size());
            }
            // With the tray now empty, the remaining slot at 0 rebinds so its cover label appears.
            if(photos.size() == 0) {
                notifyItemChanged(0);
            }

            if(observer != null) {
                observer.onPhotoRemoved(retval);
            }
        }

        public int getNumPhotos() {
            return photos.size();
        }

        @Override
        public int getItemCount() {
            // Adds the empty slot until the tray is full: with maxNumPhotos 5, 3 photos give 4
            // items and 5 photos give 5.
            if(photos.size() == maxNumPhotos) {
                return maxNumPhotos;
            } else {
                return (photos.size() + 1);
            }
        }
    }

    /**
     * Holds one tray item's views and the URI it shows. Its touch listener turns a held touch into
     * a drag and a plain tap into a gallery launch.
     */
    private class PhotoViewHolder extends RecyclerView.ViewHolder {
        public View layout;
        public ImageView imageView;
        public TextView coverText;
        public Uri uri;

        public PhotoViewHolder(final View view) {
            super(view);
            layout = view.findViewById(R.id.layout);
            imageView = (ImageView) view.findViewById(R.id.reorder_image_view);
            coverText = (TextView) view.findViewById(R.id.cover);

            // The timing state lives in the listener, one per holder, so each item tracks its own
            // touch.
            layout.setOnTouchListener(new View.OnTouchListener() {
                long lastActionDownTime;
                boolean hasDragStarted;

                @Override
                public boolean onTouch(View viewClickedOn, MotionEvent event) {
                    long currentTime = System.currentTimeMillis();
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            lastActionDownTime = currentTime;
                            hasDragStarted = false;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // If 100 milliseconds have elapsed since the touch began, then we initiate drag.
                            // Once a drag has started, releasing the touch won't show the gallery.
                            if (currentTime - lastActionDownTime > 100) {
                                touchHelper.startDrag(getHolder());
                                hasDragStarted = true;
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            // A tap opens the gallery only when no drag started, a controller is
                            // set and the item is a photo rather than the empty slot.
                            if (!hasDragStarted && activityController != null && uri != null) {
                                if (enableImageTransformLP) {
                                    activityController.showImageGallery(adapter.getPhotos(),
                                            uri, true);
                                    // Only with the transform gate on is the tapped position
                                    // remembered, for removeSelectedPhoto or replacePhoto to act
                                    // on afterwards.
                                    itemSelectedPosition = getHolder().getAdapterPosition();
                                } else {
                                    activityController.showImageGallery(adapter.getPhotos(),
                                            uri, false);
                                }
                            }
                            break;
                    }

                    // Returning false leaves the event unconsumed, so the view's own touch
                    // handling still runs.
                    return false;
                }
            });
        }

        /**
         * Gives the anonymous listener a reference to this holder, since this inside the listener
         * means the listener itself.
         */
        private PhotoViewHolder getHolder() {
            return this;
        }
    }

    /**
     * Drives drag-to-reorder and drag-to-delete: items move in any direction, swiping is off, and
     * a drop after dragging far enough upward deletes the photo. Its fields carry state from one
     * draw frame to the next and from the drop to clearView.
     */
    private class TouchHelperCallback extends ItemTouchHelper.Callback {
        boolean wasActiveInLastDraw;
        boolean hasViewBeenDraggedToDeleteRange;
        boolean deletePhoto;
        float dragToDeleteRatio;

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // The empty slot cannot be dragged. With 3 photos and room for 5 it sits at position
            // 3, which equals the photo count and is below the limit, so it gets no flags.
            if(viewHolder.getAdapterPosition() == adapter.getNumPhotos()
                    && viewHolder.getAdapterPosition() < maxNumPhotos){
                return 0;
            } else {
                int flags = ItemTouchHelper.START | ItemTouchHelper.END | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                return makeMovementFlags(flags, 0);
            }
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            adapter.moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            eventFactory.onUIEvent(isEdit? "EditItem_UI_Event" : "PostFlow_UI_Event", screenName, "TrayPhoto", ElementType.Thumbnail, ActionType.DragToReorder);
            return true;
        }

        @Override
        public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
            // Both ends must be real photos, so nothing is dropped onto or swapped with the empty
            // slot.
            return current.getAdapterPosition() < adapter.getNumPhotos() && target.getAdapterPosition() < adapter.getNumPhotos();
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);

            if(viewHolder == null)
                return;

            DeveloperUtil.Assert(viewHolder instanceof PhotoViewHolder);
            // The threshold is negative because an upward drag gives a negative dY. With a tray
            // 200 px tall the threshold is -300, so the photo must travel more than 300 px up.
            dragToDeleteRatio = recyclerView.getMeasuredHeight() * PHOTO_RESIZE_FACTOR * -1;
            PhotoViewHolder photoHolder = ((PhotoViewHolder) viewHolder);

            // Idle restores normal size, and drag enlarges the image by the resize factor.
            if(actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                photoHolder.imageView.setScaleX(1);
                photoHolder.imageView.setScaleY(1);
            } else if(actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                photoHolder.imageView.setScaleX(PHOTO_RESIZE_FACTOR);
                photoHolder.imageView.setScaleY(PHOTO_RESIZE_FACTOR);
            }
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

            // Tests the previous frame's values. On the first frame after the finger lifts, if the
            // last active frame was past the threshold, the item is hidden and flagged for
            // clearView to delete.
            if(wasActiveInLastDraw && !isCurrentlyActive && hasViewBeenDraggedToDeleteRange) {
                PhotoViewHolder holder = ((PhotoViewHolder) viewHolder);
                holder.layout.setVisibility(INVISIBLE);
                deletePhoto = true;
            }

            wasActiveInLastDraw = isCurrentlyActive;
            // Strictly below the negative threshold means beyond it upward.
            hasViewBeenDraggedToDeleteRange = dY < dragToDeleteRatio;

            if(observer != null) {
                // Reports drag progress as a fraction of the threshold: dY -150 against -300 gives
                // 0.5, and 1 or more means a release would delete. A downward drag gives negative
                // values.
                observer.onPhotoDragged(dY/dragToDeleteRatio);
            }
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Runs when the drag ends; the scale is reset here as well as in onSelectedChanged.
            super.clearView(recyclerView, viewHolder);

            DeveloperUtil.Assert(viewHolder instanceof PhotoViewHolder);
            PhotoViewHolder photoHolder = ((PhotoViewHolder) viewHolder);
            photoHolder.imageView.setScaleX(1);
            photoHolder.imageView.setScaleY(1);

            // The flag is cleared before deleting so a later drop does not delete again.
            if(deletePhoto) {
                deletePhoto = false;
                this.deletePhoto(viewHolder);
            }
        }

        /**
         * Uses the holder's current adapter position, which reflects any reordering during the
         * drag, then logs the delete event.
         */
        private void deletePhoto(RecyclerView.ViewHolder viewHolder) {
            adapter.removeItem(viewHolder.getAdapterPosition());
            eventFactory.onUIEvent(isEdit? "EditItem_UI_Event" : "PostFlow_UI_Event", screenName, "TrayPhoto", ElementType.Thumbnail, ActionType.DragToDelete);
        }
    }

    /**
     * Plays the pulse animation on the whole tray and logs it; addPhotos uses it to signal that a
     * batch would exceed the limit.
     */
    public void displayErrorAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this.getContext(), R.anim.photo_reorder_error);
        this.startAnimation(animation);
        eventFactory.onUIEvent(isEdit? "EditItem_UI_Event" : "PostFlow_UI_Event",
                screenName,
                "TrayPhoto",
                ElementType.Thumbnail,
                ActionType.Pulse);
    }

    //
    // View stuff
    //
    private void init() {
        // Inflates the layout into this view, then wires the recycler with a horizontal list and
        // the touch helper. Every constructor runs this, so adapter and touchHelper exist before
        // any public method is called.
        inflate(getContext(), R.layout.photo_reorder_view, this);

        recyclerView = (RecyclerView)findViewById(R.id.recycler_view);
        adapter = new ReorderPhotoViewAdapter();
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        touchHelper = new ItemTouchHelper(new TouchHelperCallback());
        touchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Lets the host follow drags, through the fraction reported from onChildDraw, and learn of
     * photos removed through removeItem.
     */
    public interface PhotoReorderViewObserver {
        void onPhotoDragged(float dragRatio);
        void onPhotoRemoved(ItemPostPhoto photo);
    }

}
