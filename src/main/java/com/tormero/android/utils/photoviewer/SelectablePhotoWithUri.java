/*
 * Base photo type for the viewer: a selection flag that PhotoViewer sets as selection moves, plus
 * abstract image URIs.
 */
package com.tormero.android.utils.photoviewer;

import android.net.Uri;

public abstract class SelectablePhotoWithUri {
    private boolean isSelected;

    void setIsCurrentlySelected(boolean isCurrentlySelected) {
        isSelected = isCurrentlySelected;
    }

    boolean isCurrentlySelected() {
        return isSelected;
    }

    /**
     * PhotoViewer gathers these, in list order, for the gallery listener.
     */
    public abstract Uri getImageUri();
    public abstract Uri getThumbnailImageUri();
    public abstract <T extends SelectablePhotoWithUri> T copy();
}
