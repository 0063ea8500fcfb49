package com.tormero.android.utils.photoviewer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dto.Photo;
import com.tormero.android.item.itemdetail.InfiniteScrollOnPageChangedListener;
import com.tormero.android.postflow.utils.AsyncImageUtils;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.SafeEmptyStateViewPager;
import com.squareup.picasso.Picasso;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Class responsible for wiring up a view which displays photos to the user.  The photo viewer can
 * be set to editable, where the user can modify the photo set via reordering, deletion, adding, or
 * setting as cover photo.
 *
 * The viewer handles its own adapter interaction for both the photo pager and the thumbnail view.
 * In events where the user is editing, PhotoViewerContract.Listener is notified of the changes.
 * The PhotoViewer doesn't depend on external data at all, so as long as its setPhotos function is
 * used, the presentation of the viewer is self-contained.
 */
public class PhotoViewer<T extends SelectablePhotoWithUri> extends PhotoViewerContract.Presenter<T> {
    // Position of the cover photo in the photo list.
    private static final int COVER_PHOTO_POSITION = 0;

    /**
     * Acceptable UI events that the PhotoViewer spawns.  This complements the
     * interface PhotoViewerContract.Listener, which is used to respond to these events with a
     * custom outcome.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface PhotoViewerUIEventType {
        /**
         * Values sent as the eventType of PhotoViewerContract.Listener.handlePhotoViewerUIEvent;
         * the position sent with each one is listed on that method.
         */
        int SET_AS_COVER_PHOTO_PRESSED = 0;
        int DRAGGED_TO_REORDER = 1;
        int THUMBNAIL_CLICKED = 2;
        int VIEW_PAGER_PHOTO_SWIPED = 3;
        int SELECTED_PHOTO_INDEX_CHANGED = 4;
        int ADD_PHOTO_CLICKED = 5;
        int DELETE_PHOTO_CLICKED = 6;
    }

    private SafeEmptyStateViewPager photoPager;
    private RecyclerView thumbnailsView;
    private TextView setAsCoverPhotoButton;
    private PhotoPagerAdapter<T> pagerAdapter;
    private PhotoThumbnailsAdapter<T> thumbnailsAdapter;
    private Context activityContext;
    private Picasso picasso;
    private ArrayList<T> photos;
    private boolean isEditable;
    /**
     * Index into photos; only onPhotoSelected changes it, and it is not cleared when the list
     * empties.
     */
    private int currentlySelectedPhotoPosition;
    private PhotoViewerContract.Listener<T> photoViewerListener;
    private ImageUtil imageUtil;
    /**
     * Set only by the editable constructor; otherwise it stays 0, so add-photo clicks are never
     * forwarded.
     */
    private int maxPhotosCount;

    /**
     * Generic constructor used by both a viewer which can or cannot be edited.
     *
     *
     * @param photoPager Pager that allows swiping through full-screen image items in a horizontal
     *                   fashion
     * @param thumbnailsView Recycler view which houses a horizontally scrolling layout of thumbnail
     *                       view images
     * @param photoViewerListener Listener interface which is notified after the PhotoViewer
     *                            completes an internal action, such as swiping left or right,
     *                            dragging a thumbnail, etc
     * @param activity Activity which is hosting the view
     * @param imageUtil ImageUtil object used to size the photo pager
     * @param resourceProvider Class used to fetch system dimensions dynamically when drawing
     *                         placeholder views or initial image sizes
     * @param picasso singleton used to asynchronously load network image URLs
     * @param isEditable Whether the viewer is editable at the time of use.  If false, the edit
     *                   photos toolbar is not added.
     */
    public PhotoViewer(SafeEmptyStateViewPager photoPager,
                       RecyclerView thumbnailsView,
                       PhotoViewerContract.Listener<T> photoViewerListener,
                       BaseTormeRoActivity activity,
                       ImageUtil imageUtil,
                       ResourceProvider resourceProvider,
                       Picasso picasso,
                       boolean isEditable) {
        this.imageUtil = imageUtil;
        this.photoPager = photoPager;
        // Must be set before setupPager, which reads it to decide whether to inflate the edit
        // toolbar.
        this.isEditable = isEditable;
        photos = new ArrayList<>(0);
        this.thumbnailsView = thumbnailsView;
        // The host activity, used by the pager adapter, the layout inflater and
        // the thumbnail layout manager.
        activityContext = activity;
        this.photoViewerListener = photoViewerListener;
        this.picasso = picasso;

        // Done before any adapter exists, so the dimensions are ready when setPhotos calls
        // resizeViewToPhotoSize.
        imageUtil.calculateCoverPhotoDimensions(resourceProvider);

        // Use generic values to instantiate the adapters and recycler views for both thumbnails
        // and the photo pager
        setupPager();
        setupThumbnails();
    }

    /**
     * Specialized constructor used for generating an editable PhotoViewer.  In addition
     * to listener for events, and the view assignments, this constructor allows creation of the
     * items necessary for the user to upload/edit new images.
     *
     *
     * @param photoPager Pager that allows swiping through full-screen image items in a horizontal
     *                   fashion
     * @param thumbnailsView Recycler view which houses a horizontally scrolling layout of thumbnail
     *                       view images
     * @param photoViewerListener Listener interface which is notified after the PhotoViewer
     *                            completes an internal action, such as swiping left or right,
     *                            dragging a thumbnail, etc
     * @param activity Activity which is hosting the view
     * @param imageUtil ImageUtil object used to size the photo pager
     * @param resourceProvider Class used to fetch system dimensions dynamically when drawing
     *                         placeholder views or initial image sizes
     * @param maxPhotosCount Max amount of photos that can be present in the thumbnails
     * @param asyncImageUtils Utility class handed to the thumbnails adapter; must be non-null
     * @param coverPhotoPlaceholder OPTIONAL: Optional placeholder used to draw the drag and drop
     *                              photo viewer graphic.  If provided, it will assist in UX hinting
     * @param picasso singleton used to asynchronously load network image URLs
     */
    public PhotoViewer(SafeEmptyStateViewPager photoPager,
                       RecyclerView thumbnailsView,
                       PhotoViewerContract.Listener<T> photoViewerListener,
                       BaseTormeRoActivity activity,
                       ImageUtil imageUtil,
                       ResourceProvider resourceProvider,
                       int maxPhotosCount,
                       AsyncImageUtils asyncImageUtils,
                       View coverPhotoPlaceholder,
                       Picasso picasso) {
        // Always editable, so setupPager has already added the toolbar by the time this returns.
        this(photoPager, thumbnailsView, photoViewerListener, activity, imageUtil,
                resourceProvider, picasso, true);
        DeveloperUtil.Assert(asyncImageUtils != null, "AsyncImageUtils must be non-null for editable mode.");
        this.maxPhotosCount = maxPhotosCount;

        // thumbnailsAdapter already exists because this(...) ran setupThumbnails.
        thumbnailsAdapter.setAsyncImageUtils(asyncImageUtils);

        if (coverPhotoPlaceholder != null) {
            PhotoViewerCoverPhotoItemDecoration photoDecoration =
                    new PhotoViewerCoverPhotoItemDecoration(coverPhotoPlaceholder);
            // The decoration posts delayed hides on the main looper; the host must call
            // clearItemDecorations when it is destroyed.
            thumbnailsView.addItemDecoration(photoDecoration);
        }
    }

    /**
     * In some cases, you will want to display a super wide layout for the user to view thumbnails.
     * Pass in a boolean depending on the layout.
     *
     */
    public void shouldUseWiderThumbnails(boolean shouldShowWiderThumbnails) {
        thumbnailsAdapter.shouldUseWiderThumbnails(shouldShowWiderThumbnails);
    }

    /**
     * Since the position of the currently selected photo is handled internally by the PhotoViewer,
     * this function allows a consumer of the PhotoViewer to get the position that the
     * user has decided on.
     *
     * @return The position of the photo selected by the user in the viewer.
     */
    public int getCurrentlySelectedPhotoPosition() {
        return currentlySelectedPhotoPosition;
    }

    /**
     * Used to setPhotos and display the photos in the viewer.  The PhotoViewer keeps its own copy
     * of the list, therefore the list passed into this function won't be changed.
     *
     * @param photos List of photos which describe the full screen viewing, thumbnail presentation,
     *               and display logic of the viewer
     * @param currentlySelectedPhotoPosition If the PhotoViewer has been passed a previous list
     *                                       of photos and the user re-enters this view, the
     *                                       PhotoViewer allows the caller to specify where in the photo list
     *                                       the user last left off.  For instance, if the user left
     *                                       off on the third photo in the list, then that's where
     *                                       the back swipe should take them.
     */
    public void setPhotos(ArrayList<T> photos, int currentlySelectedPhotoPosition) {
        // A null or empty argument becomes a new empty list; the caller's list is never kept or
        // mutated.
        if (photos != null && photos.size() > 0) {
            this.photos = new ArrayList<>(photos);
        }
        else {
            this.photos = new ArrayList<>(0);
        }

        Photo firstPhoto = null;
        int photoCount = this.photos.size();

        if (photoCount > 0) {
            Object photo = this.photos.get(0);

            // The pager is sized from the first photo only when it is a Photo; for other types
            // null is passed.
            if (photo instanceof Photo) {
                firstPhoto = (Photo) photo;
            }
        }

        // Sizing happens before the adapters get the new list.
        imageUtil.resizeViewToPhotoSize(photoPager, firstPhoto, isEditable);
        thumbnailsAdapter.onNewPhotoList(this.photos);
        pagerAdapter.onNewPhotoList(this.photos);

        // Hide the thumbnails if there is no more than one of them.
        if (thumbnailsAdapter.getItemCount() > 1) {
            thumbnailsView.setVisibility(View.VISIBLE);
            // Restores the caller's position; an out-of-range position is ignored by
            // onPhotoSelected. With zero or one thumbnail no selection is made.
            onPhotoSelected(currentlySelectedPhotoPosition, false);
        }
        else {
            thumbnailsView.setVisibility(View.GONE);
        }
    }

    /**
     * Allow the user to trigger an update of the selected position in the photo list.  This will
     * have the side effect of the pager and thumbnails being synced, as well as the toolbar
     * updating and the thumbnails view scrolling if necessary.
     */
    public void setCurrentlySelectedPhoto(int selectedPosition) {
        // Out-of-range positions are ignored; the pager jumps without animation.
        onPhotoSelected(selectedPosition, false);
    }

    /**
     * Allow the user to add a photo to the presented data set of the photo viewer.
     */
    public void addPhoto(T photo) {
        // Precondition: the list is below maxPhotosCount, which is 0 unless the editable
        // constructor was used.
        DeveloperUtil.Assert(getPhotoCount() < maxPhotosCount);

        photos.add(photo);

        thumbnailsAdapter.onPhotoAdded(photo);
        pagerAdapter.onPhotoAdded(photo);

        // Auto-select the newly added photo.
        onPhotoSelected(getPhotoCount() - 1, false, false);
    }

    /**
     * Removes the photo and keeps the selection on a valid index. Example with [A, B, C, D]
     * selected at 2: deleting 0 selects 1 (still C); deleting 2 keeps 2 (now D); deleting 3
     * changes nothing. With D selected at 3, deleting 3 selects 2. Deleting the only photo makes
     * no new selection.
     */
    public void deletePhoto(int position) {
        DeveloperUtil.Assert(position >= 0 && position < getPhotoCount());

        // The list changes before the adapters are told, so they see the new count.
        photos.remove(position);

        thumbnailsAdapter.onPhotoRemoved(position);
        pagerAdapter.onPhotoRemoved(position);

        int currentPhotoPosition = currentlySelectedPhotoPosition;

        // If the deleted position is ahead of or equal to the currently selected position
        // we may need to update the selected state as well as the viewer's presentation.
        // We should make sure that we are not deleting the last item in the thumbnails
        // watcher.
        if (position <= currentlySelectedPhotoPosition && getPhotoCount() != 0) {
            int newSelectedPosition;

            // If the deleted photo is *behind* the selected photo, the currently selected photo
            // needs to be decremented by one because everything is being shifted up.
            if (position < currentPhotoPosition) {
                newSelectedPosition = currentPhotoPosition - 1;
            }

            // If the currently selected is being deleted AND its the last photo in the thumbnails
            // watcher, set the new selected position to be its previous value minus 1
            // since its now the last photo.
            else if (position == getPhotoCount()) {
                newSelectedPosition = position - 1;
            }

            // Otherwise, the photo that followed the deleted one has moved into its position,
            // so keep the user at the same position.
            else {
                newSelectedPosition = position;
            }

            onPhotoSelected(newSelectedPosition, false);
        }
    }

    /**
     * The PhotoViewer may optionally use an item decoration in its thumbnail watcher which renders
     * a view over the images to hint at drag and drop behavior.  Because the decoration needs
     * a handler and runnable in order to hide that view after a delay, it must be cancelled in the
     * onDestroy() lifecycle method of its host activity.  See PhotoViewerCoverPhotoItemDecoration
     * for more details.
     */
    public void clearItemDecorations() {
        // Only cancels pending hides; the decorations stay attached to thumbnailsView.
        for (int decorationIndex = 0; decorationIndex < thumbnailsView.getItemDecorationCount(); ++decorationIndex) {
            RecyclerView.ItemDecoration itemDecoration = thumbnailsView.getItemDecorationAt(decorationIndex);

            if (itemDecoration instanceof PhotoViewerCoverPhotoItemDecoration) {
                PhotoViewerCoverPhotoItemDecoration coverPhotoItemDecoration =
                        (PhotoViewerCoverPhotoItemDecoration) itemDecoration;
                coverPhotoItemDecoration.clearRunnableAndHandler();
            }
        }
    }

    //region Contract Override Behavior

    // Override from PhotoViewerContract
    @Override
    boolean isEditable() {
        return isEditable;
    }

    // Override from PhotoViewerContract
    @Override
    int getMaxPhotosCount() {
        return maxPhotosCount;
    }

    // Override from PhotoViewerContract
    @Override
    int getPhotoCount() {
        return photos.size();
    }

    // Override from PhotoViewerContract
    @Override
    T getPhoto(int position) {
        return photos.get(position);
    }

    // Override from PhotoViewerContract
    @Override
    void onAddPhotoClicked(int position) {
        // Dropped silently when the list is full or there is no listener.
        if (getPhotoCount() < maxPhotosCount && photoViewerListener != null) {
            photoViewerListener.handlePhotoViewerUIEvent(
                    PhotoViewerUIEventType.ADD_PHOTO_CLICKED,
                    position);
        }
    }

    // Override from PhotoViewerContract
    @Override
    void onPhotoSelected(int position, boolean animate) {
        onPhotoSelected(position, animate, false);
    }

    // Override from PhotoViewerContract
    @Override
    void onGalleryOpenSelected(T selectedPhoto) {
        // URIs are in current list order; selectedPhoto is passed on unchanged.
        List<Uri> selectedPhotoUris = new ArrayList<>(photos.size());

        for (T photo : photos) {
            selectedPhotoUris.add(photo.getImageUri());
        }

        if (photoViewerListener != null) {
            photoViewerListener.showImageGallery(selectedPhotoUris, selectedPhoto);
        }
    }

    // Override from PhotoViewerContract
    @Override
    void onPhotosMoved(int fromPosition, int toPosition, boolean setAsCoverPhotoPressed) {
        // A move, not a swap: [A, B, C, D] moved from 2 to 0 becomes [C, A, B, D]. The adapters
        // get the same indices after the list has changed.
        photos.add(toPosition, photos.remove(fromPosition));

        thumbnailsAdapter.onPhotosSwapped(fromPosition, toPosition);
        pagerAdapter.onPhotosSwapped(fromPosition, toPosition);

        if (photoViewerListener != null) {
            // The listener gets a copy of the list holding the same photo objects, before the
            // event below is sent.
            photoViewerListener.onPhotoListChanged(new ArrayList<>(photos));
        }

        // If the photo was moved by the set as cover photo button, select it at its new position
        // and let the listener know that the cover photo was assigned.
        if (setAsCoverPhotoPressed) {
            // Selecting index 0 also hides the set-as-cover button.
            onPhotoSelected(toPosition, false, false);

            if (photoViewerListener != null) {
                photoViewerListener.handlePhotoViewerUIEvent(
                        PhotoViewerUIEventType.SET_AS_COVER_PHOTO_PRESSED,
                        fromPosition);
            }
        }

        // Otherwise the photo was dragged, so only notify the listener of the re-ordering.
        else {
            // currentlySelectedPhotoPosition follows the selected photo to its new index.
            int selected = currentlySelectedPhotoPosition;
            if (selected == fromPosition) {
                currentlySelectedPhotoPosition = toPosition;
            }
            else if (fromPosition < selected && selected <= toPosition) {
                currentlySelectedPhotoPosition = selected - 1;
            }
            else if (toPosition <= selected && selected < fromPosition) {
                currentlySelectedPhotoPosition = selected + 1;
            }

            if (photoViewerListener != null) {
                photoViewerListener.handlePhotoViewerUIEvent(
                        PhotoViewerUIEventType.DRAGGED_TO_REORDER,
                        fromPosition);
            }
        }
    }

    //endregion

    //region Photo Viewer Presentation

    private void setupPager() {
        pagerAdapter = new PhotoPagerAdapter<>(activityContext, this, picasso);
        photoPager.setAdapter(pagerAdapter);

        // Make sure swiping pictures across the pager syncs with the
        // thumbnails and auto scrolls them when appropriate.
        photoPager.clearOnPageChangeListeners();
        photoPager.addOnPageChangeListener(new InfiniteScrollOnPageChangedListener(pagerAdapter, true) {
            // Empty override, so the base class's page-selected handling does not run; selection
            // follows onSwipedToNewPage.
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                swapOutFakePagesIfNeeded(state, photoPager);
            }

            @Override
            protected void onSwipedToNewPage(int newPosition) {
                // Only react when the swipe landed on a photo other than the selected one.
                if (currentlySelectedPhotoPosition != newPosition) {
                    if (photoViewerListener != null) {
                        // Sent before onPhotoSelected, so the listener gets
                        // VIEW_PAGER_PHOTO_SWIPED before SELECTED_PHOTO_INDEX_CHANGED.
                        photoViewerListener.handlePhotoViewerUIEvent(
                                PhotoViewerUIEventType.VIEW_PAGER_PHOTO_SWIPED,
                                newPosition);
                    }

                    // isDueToSwipe keeps onPhotoSelected from resetting the pager the user just
                    // moved.
                    onPhotoSelected(newPosition, true, true);
                }
            }
        });

        // Without a ViewGroup parent no toolbar is added and setAsCoverPhotoButton stays null.
        if (isEditable && photoPager.getParent() instanceof ViewGroup) {
            addEditPhotosToolbar((ViewGroup) photoPager.getParent());
        }
    }

    private void addEditPhotosToolbar(ViewGroup parent) {
        // With attachToRoot true, inflate returns parent itself, so the lookups below search the
        // whole parent.
        ViewGroup editToolbar = (ViewGroup) LayoutInflater.from(activityContext).inflate(R.layout.edit_photo_toolbar, parent, true);

        setAsCoverPhotoButton = (TextView) editToolbar.findViewById(R.id.photo_viewer_set_as_cover_photo);
        ImageView deleteButton = (ImageView) editToolbar.findViewById(R.id.photo_viewer_delete_icon);

        setAsCoverPhotoButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                // Ignored when the photo is already the cover or the thumbnails are animating.
                if (currentlySelectedPhotoPosition != 0 && !thumbnailsView.isAnimating()) {
                    onPhotosMoved(currentlySelectedPhotoPosition, 0, true);
                }
            }
        });

        deleteButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                // The photo is not removed here; only the listener is told, with the selected
                // index.
                if (photoViewerListener != null) {
                    photoViewerListener.handlePhotoViewerUIEvent(
                            PhotoViewerUIEventType.DELETE_PHOTO_CLICKED,
                            currentlySelectedPhotoPosition);
                }
            }
        });

        Drawable compoundDrawable = AppCompatResources.getDrawable(setAsCoverPhotoButton.getContext(), R.drawable.icon_set_cover_photo);
        setAsCoverPhotoButton.setCompoundDrawablesWithIntrinsicBounds(compoundDrawable, null, null, null);
        // Load delete board image
        picasso.load(R.drawable.delete_board_icn)
                .fit()
                .centerCrop()
                .into(deleteButton);
    }

    private void setupThumbnails() {
        thumbnailsAdapter = new PhotoThumbnailsAdapter<>(this, picasso);
        thumbnailsView.setAdapter(thumbnailsAdapter);

        // Horizontal and not reversed, so index 0 is the leftmost thumbnail.
        LinearLayoutManager thumbnailListLayoutManager = new LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false);
        thumbnailsView.setLayoutManager(thumbnailListLayoutManager);
    }

    /**
     * Central selection path: scroll the thumbnails, move the selected flag and notify, update the
     * toolbar, then sync the pager unless a swipe caused it. Positions outside 0..count-1,
     * including any position on an empty list, do nothing.
     */
    private void onPhotoSelected(int newPosition, boolean animate, boolean isDueToSwipe) {
        boolean isValidAction = newPosition >= 0 && newPosition < getPhotoCount();

        if (isValidAction) {
            boolean isBusy = thumbnailsView.isAnimating();

            // Only animate the scroll to the new position when animation was requested and the
            // thumbnails view is not busy, for instance from a drag.
            boolean shouldSmoothScroll = animate && !isBusy;

            if (shouldSmoothScroll) {
                thumbnailsView.smoothScrollToPosition(newPosition);
            }
            else {
                thumbnailsView.scrollToPosition(newPosition);
            }

            updateCurrentlySelectedPhotoPosition(newPosition);
            // The set-as-cover button is hidden while the cover photo is selected.
            updateEditPhotosToolbar(newPosition == 0);

            // During a swipe event, we certainly don't want to override the value of the photo pager.
            // Swiping to the next photo sets it to its appropriate item index, so we should
            // continue what it's doing.
            if (!isDueToSwipe) {
                // Converts the real index into the adapter's index, which includes fake pages.
                int updatedPhotoPosition = pagerAdapter.getCurrentPositionWithFakes(newPosition);
                photoPager.setCurrentItem(updatedPhotoPosition, animate);
            }
        }
    }

    /**
     * Precondition: newPosition is in range. The event is sent even when the position did not
     * change.
     */
    private void updateCurrentlySelectedPhotoPosition(int newPosition) {
        if (currentlySelectedPhotoPosition != newPosition) {
            // The old index can be out of range after deletions, so it is cleared only when still
            // valid.
            if (currentlySelectedPhotoPosition >= 0 && currentlySelectedPhotoPosition < getPhotoCount()) {
                photos.get(currentlySelectedPhotoPosition).setIsCurrentlySelected(false);
                thumbnailsAdapter.updatePhotoSelection(currentlySelectedPhotoPosition);
            }
        }

        photos.get(newPosition).setIsCurrentlySelected(true);
        thumbnailsAdapter.updatePhotoSelection(newPosition);
        currentlySelectedPhotoPosition = newPosition;

        if (photoViewerListener != null) {
            photoViewerListener.handlePhotoViewerUIEvent(
                    PhotoViewerUIEventType.SELECTED_PHOTO_INDEX_CHANGED,
                    newPosition);
        }
    }

    private void updateEditPhotosToolbar(boolean shouldHide) {
        // Null when the viewer is read-only or the pager had no ViewGroup parent.
        if (setAsCoverPhotoButton == null) {
            return;
        }

        int visibility = shouldHide ? View.GONE : View.VISIBLE;

        // Visibility is set only when it changes.
        if (setAsCoverPhotoButton.getVisibility() != visibility) {
            setAsCoverPhotoButton.setVisibility(visibility);
        }
    }
    //endregion
}
