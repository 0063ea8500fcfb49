/*
 * Supplies photo fragments with one object that serves as fling, zoom, photo-tap and view-tap
 * listener.
 */
package com.tormero.android.galleryviewer;

import uk.co.senab.photoview.PhotoViewAttacher;

public interface GalleryPhotoFragmentListenerFactory {

    public <T extends GalleryPhotoFragment.OnFlingListener & GalleryPhotoFragment.ZoomListener & PhotoViewAttacher.OnPhotoTapListener & PhotoViewAttacher.OnViewTapListener> T getListener();
}
