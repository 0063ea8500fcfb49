package com.tormero.android.utils.photoviewer;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract between the PhotoViewer, the clients listening to its events and the adapters which
 * present its photos.
 */
public interface PhotoViewerContract {
    /**
     * Used to manipulate an external display of the photos in the viewer.
     */
    abstract class Presenter<T extends SelectablePhotoWithUri> {
        // Selects the photo at the given position
        abstract void onPhotoSelected(int position, boolean animate);

        // Moves a photo, optionally because the set as cover photo button was pressed
        abstract void onPhotosMoved(int fromPosition, int toPosition, boolean setAsCoverPhotoPressed);

        // Notifies listener after user presses add photo button
        abstract void onAddPhotoClicked(int position);

        // Notifies listener when user requests to open the image gallery.  It will pass the image
        // uris of the photos currently in the model as well as the photo they wish to select.
        abstract void onGalleryOpenSelected(T photoToSelect);

        /**
         * Both count and position refer to the presenter's current list.
         */
        abstract int getPhotoCount();
        abstract T getPhoto(int position);

        /**
         * 0 for a viewer built without a maximum.
         */
        abstract int getMaxPhotosCount();

        abstract boolean isEditable();
    }

    // The Listener interface is used to allow the view to pass UI events to
    // an implementation that is custom to its client.  (ie: API calls to upload the photos passed
    // in a list of photos, or setting some visual behavior after the set as coverphoto button is
    // pressed).
    interface Listener<T extends SelectablePhotoWithUri> {
        /**
         * newFocusedPosition depends on the event: the source index for reorder and cover, the
         * selected index for delete, the new index for swipe and selection, and the caller's value
         * for add.
         */
        void handlePhotoViewerUIEvent(@PhotoViewer.PhotoViewerUIEventType int eventType, int newFocusedPosition);
        void onPhotoListChanged(ArrayList<T> updatedPhotos);
        void showImageGallery(List<Uri> photos, T selectedPhoto);
    }

    /**
     * Used to define the requirements for the PhotoView adapters
     */
    interface Adapter<T> {
        void onNewPhotoList(List<T> photos);
        void onPhotoAdded(T photo);
        /**
         * Called after the presenter has moved the item from startingIndex to endingIndex, not
         * swapped two items.
         */
        void onPhotosSwapped(int startingIndex, int endingIndex);
        /**
         * Called after the presenter has removed the photo from its own list.
         */
        void onPhotoRemoved(int removalIndex);
    }
}
