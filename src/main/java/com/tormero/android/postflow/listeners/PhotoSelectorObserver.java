package com.tormero.android.postflow.listeners;

import com.tormero.android.dto.ItemPostPhoto;

/**
 * Observer of a photo selector: one call per photo added or removed, and one when a pick would go
 * past the limit.
 */
public interface PhotoSelectorObserver {
    /**
        When an item is added to or removed from the photo selector, notifies the observer.
     **/
    void onSelectionChanged(ItemPostPhoto photo, boolean wasSelected);

    /**
        This callback is used to notify the observer of when the maximum number of selected
        photos has been exceeded. It can be used to supply feedback to the user that they
        have exceeded the maximum number of photos that may be selected.
     **/
    void onMaxSelectableCountExceeded();
}
