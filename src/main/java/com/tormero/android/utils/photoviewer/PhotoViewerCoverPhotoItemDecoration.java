package com.tormero.android.utils.photoviewer;

import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

/**
 * Some photo viewer clients may want to implement a special UI behavior which allows users to drag
 * photos around as well as drop them onto a special view in order to make them the cover photo.
 * This class adds an overlay onto the first item in the thumbnail watcher so that users are hinted
 * at this functionality when opening the viewer.
 */
public class PhotoViewerCoverPhotoItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Milliseconds, as used by Handler.postDelayed.
     */
    private static final long PLACEHOLDER_HIDE_DELAY = 200;
    /**
     * Thumbnail views are matched by equal tag strings, so whatever sets these tags must use the
     * same strings.
     */
    static final String PHOTO_VIEWER_DRAGGING_VIEW_TAG = "photoViewerViewIsBeingDragged";
    static final String PHOTO_VIEWER_DELETING_VIEW_TAG = "photoViewerViewIsBeingDeleted";

    // Since view tags for the thumbnail views such as the dragging and deleting tags are set
    // and unset extremely rapidly, we don't want to redraw the
    // thumbnail placeholder every time that happens.
    // Therefore, we keep the view visible for a short amount of time by hiding the
    // "cover photo" placeholder asynchronously on the main thread looper.
    private View coverPhotoPlaceholder;
    private Handler hidePlaceholderHandler;
    private Runnable hidePlaceholderRunnable;

    /**
     * The handler uses the main looper, so hides run on the UI thread.
     */
    PhotoViewerCoverPhotoItemDecoration(View coverPhotoPlaceholder) {
        this.coverPhotoPlaceholder = coverPhotoPlaceholder;
        hidePlaceholderHandler = new Handler(Looper.getMainLooper());
        hidePlaceholderRunnable = () -> coverPhotoPlaceholder.setVisibility(View.GONE);
    }

    /**
     * Runs every time the thumbnails are drawn, so it only changes the placeholder when its
     * position or visibility differs.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager recyclerLayoutManager = parent.getLayoutManager();

        // Position 0 is the cover photo; null when that item is not laid out.
        View recyclerCoverPhotoView = recyclerLayoutManager.findViewByPosition(0);

        // If the top item is visible in the recycler layout manager, draw the overlay on its
        // first position.
        if (recyclerCoverPhotoView != null && isChildVisible(recyclerLayoutManager, recyclerCoverPhotoView)) {

            // Only bother transforming the view if it's not already already where it's supposed to go.
            if (coverPhotoPlaceholder.getX() != recyclerCoverPhotoView.getLeft()) {
                coverPhotoPlaceholder.setX(recyclerCoverPhotoView.getLeft());
            }

            // Getting Y-layout position of views in recycler views is a little counterintuitive.
            // run getTop() on the recycler views child to get the top-most part (can be less than 0
            // or larger than zero), plus the "global offset" of the recycler view.  For instance,
            // if the top of the recycler view is touching the top of the screen and the child view
            // is scrolled off the screen, getTop() for the recycler will be 0, while the top will
            // be negative
            int expectedTopPosition = recyclerCoverPhotoView.getTop() + parent.getTop();

            // Sync only the top and bottom of the view
            if (coverPhotoPlaceholder.getTop() != expectedTopPosition) {
                coverPhotoPlaceholder.setTop(expectedTopPosition);
                // Bottom follows top at the measured height, so moving the view never resizes it.
                coverPhotoPlaceholder.setBottom(expectedTopPosition + coverPhotoPlaceholder.getMeasuredHeight());
            }

            // If the user is not dragging the first view or it is not being deleted,
            // hide the placeholder.
            boolean hasViewTag = childHasViewTag(recyclerCoverPhotoView);

            if (coverPhotoPlaceholder.getVisibility() == View.VISIBLE && !hasViewTag) {
                // Can be posted several times before it runs; every copy only hides the view.
                hidePlaceholderHandler.postDelayed(hidePlaceholderRunnable, PLACEHOLDER_HIDE_DELAY);
            }

            // While the first view is being dragged or deleted, keep the placeholder displayed.
            else if (coverPhotoPlaceholder.getVisibility() == View.GONE && hasViewTag) {
                // Remove any callbacks to avoid a race condition between the delayed hide and the
                // view being re-displayed
                hidePlaceholderHandler.removeCallbacks(hidePlaceholderRunnable);

                coverPhotoPlaceholder.setVisibility(View.VISIBLE);
            }
        }

        else if (recyclerCoverPhotoView == null && coverPhotoPlaceholder.getVisibility() == View.VISIBLE) {
            // Hidden at once, without the delay, when the cover item is no longer laid out.
            coverPhotoPlaceholder.setVisibility(View.GONE);
        }
    }

    /**
     * True if any part of the child lies inside the layout manager's bounds.
     */
    private boolean isChildVisible(RecyclerView.LayoutManager recyclerLayoutManager, View child) {
        boolean isPartiallyVisible = recyclerLayoutManager.isViewPartiallyVisible(child, false, false);
        boolean isCompletelyVisible = recyclerLayoutManager.isViewPartiallyVisible(child, true, false);
        return isPartiallyVisible || isCompletelyVisible;
    }

    private boolean childHasViewTag(View child) {
        return Objects.equals(child.getTag(), PHOTO_VIEWER_DRAGGING_VIEW_TAG)
                || Objects.equals(child.getTag(), PHOTO_VIEWER_DELETING_VIEW_TAG);
    }

    // See the comment above the hide placeholder handler and runnable fields.
    void clearRunnableAndHandler() {
        // Afterwards the decoration must not draw again, since onDrawOver posts this runnable.
        hidePlaceholderHandler.removeCallbacks(hidePlaceholderRunnable);
        hidePlaceholderRunnable = null;
    }
}
