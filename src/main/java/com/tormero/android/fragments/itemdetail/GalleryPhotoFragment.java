/*
 * Shows one zoomable image loaded from a URI, with a progress bar while it loads and an error view
 * if it fails. The URI comes from the arguments set by newInstance on first creation, or from the
 * saved state after that. onCreateView and onViewStateRestored both read it, and onResume starts
 * the load, so the image is requested again on each resume. Fling, photo-tap and zoom callbacks
 * are taken from the host context in onAttach, handed to the PhotoViewAttacher when the view is
 * built, and cleared in onDetach. Zoom changes are reported as in or out from the attacher's
 * current scale.
 */
package com.tormero.android.fragments.itemdetail;

import android.content.Context;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.tormero.android.R;
import com.tormero.android.dto.Photo;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import uk.co.senab.photoview.PhotoViewAttacher;

public class GalleryPhotoFragment extends Fragment {

    /**
     * Scale bounds for the attacher; 1.0 is its base scale and 3.0 the deepest zoom allowed.
     */
    private final float MAX_ZOOM = 3.0f;
    private final float MIN_ZOOM = 1.0f;



    private ImageView imageView;
    PhotoViewAttacher photoViewAttacher;
    private Photo photo;
    private Uri imageUri;
    private ProgressBar progressBar;
    private View errorView;
    private PhotoViewAttacher.OnFlingListener mOnFlingListener;
    private PhotoViewAttacher.OnPhotoTapListener mOnPhotoTapListener;
    ZoomListener mZoomListener;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // With no saved state this is a first creation, so the URI is read from the arguments;
        // later it is read from the "uri" key written by onSaveInstanceState.
        if (savedInstanceState == null) {
            loadBundle(getArguments());
        } else {
            loadBundle(savedInstanceState);
        }

        View v = inflater.inflate(R.layout.fragment_gallery_photo, container, false);
        progressBar = (ProgressBar) v.findViewById(R.id.progName);
        errorView = v.findViewById(R.id.error_image);
        imageView =  (ImageView) v.findViewById(R.id.category_image);
        // The attacher is built here, after onAttach has run, so the listener fields it receives
        // are already set or left null.
        photoViewAttacher = new PhotoViewAttacher(imageView);
        setupPhotoViewAttacher(photoViewAttacher);


        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The URI is saved only when present; with no "uri" key a restore sets it to null and
        // nothing is loaded.
        if (imageUri != null) {
            outState.putParcelable("uri", imageUri);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after onCreateView and reads the same source again, so the URI matches what
        // onCreateView loaded.
        if (savedInstanceState == null) {
            loadBundle(getArguments());
        } else {
            loadBundle(savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The load starts here rather than in onCreateView, after the views and attacher exist,
        // and repeats on every resume.
        if (this.imageUri != null) {
            setupImage(imageUri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each cast has its own try, so a host that implements only some of the three interfaces
        // still supplies those; each failed cast is logged and leaves its field null.
        try {
            mOnFlingListener = (PhotoViewAttacher.OnFlingListener) context;
        } catch (ClassCastException e) {
            LogHelper.e(getClass(), e);
        }
        try {
            mZoomListener = (ZoomListener) context;
        } catch (ClassCastException e) {
            LogHelper.e(getClass(), e);
        }
        try {
            mOnPhotoTapListener = (PhotoViewAttacher.OnPhotoTapListener) context;
        } catch (ClassCastException e) {
            LogHelper.e(getClass(), e);
        }
    }

    @Override
    public void onDetach() {
        mOnFlingListener = null;
        mZoomListener = null;
        mOnPhotoTapListener = null;
        super.onDetach();
    }

    /**
     * The bundle must not be null; a bundle without "uri" clears any earlier URI.
     */
    private void loadBundle(Bundle bundle) {
        if (bundle.containsKey("uri")) {
            this.imageUri = bundle.getParcelable("uri");
        } else {
            this.imageUri = null;
        }
    }

    private void setupPhotoViewAttacher(PhotoViewAttacher photoViewAttacher) {
        photoViewAttacher.setOnFlingListener(mOnFlingListener);

        photoViewAttacher.setOnMatrixChangeListener(new PhotoViewAttacher.OnMatrixChangedListener() {
            @Override
            public void onMatrixChanged(RectF rect) {
                // Runs on every matrix change, so the listener can get repeated calls; a scale of
                // 1.0 reports zoomedOut and 1.5 reports zoomedIn.
                if (GalleryPhotoFragment.this.photoViewAttacher.getScale() <= MIN_ZOOM) {
                    if (mZoomListener != null) {
                        mZoomListener.zoomedOut();
                    }
                } else if (mZoomListener != null) {
                    mZoomListener.zoomedIn();
                }
            }
        });

        photoViewAttacher.setOnPhotoTapListener(mOnPhotoTapListener);

        photoViewAttacher.setMinimumScale(MIN_ZOOM);
        // Medium sits halfway between minimum and maximum, as the attacher requires it below maximum.
        photoViewAttacher.setMediumScale((MIN_ZOOM + MAX_ZOOM) / 2f);
        // With the current bounds the medium scale works out to (1 + 3) / 2 = 2.0.
        photoViewAttacher.setMaximumScale(MAX_ZOOM);
        // Lets a parent view take over a drag once the image is scrolled to its edge.
        photoViewAttacher.setAllowParentInterceptOnEdge(true);
    }

    private void setupImage(Uri uri) {
        // Without an activity the error view is shown and the failure is logged, and no load is
        // started.
        if (getActivity() == null) {
            setErrored();
            LogHelper.e(getClass(), new Exception("AD-1534 fragment tried to load image before activity is attached"));
            return;
        }
        setLoading();
        // Picasso loads asynchronously; on success the attacher is updated so that its matrix fits
        // the new drawable.
        Picasso.get().load(uri).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                setLoaded();
                photoViewAttacher.update();
            }

            @Override
            public void onError(Exception e) {
                setErrored();
            }
        });
    }

    /**
     * The three state methods each leave exactly one of the progress bar, error view and image
     * visible; INVISIBLE keeps each view's layout space.
     */
    private void setLoading() {
        progressBar.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.INVISIBLE);
        imageView.setVisibility(View.INVISIBLE);
    }

    final void setLoaded() {
        progressBar.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.INVISIBLE);
        imageView.setVisibility(View.VISIBLE);
    }

    final void setErrored() {
        progressBar.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.INVISIBLE);
    }


    public interface ZoomListener {
        void zoomedIn();
        void zoomedOut();
    }

    /**
     * Returns null for a null URI, so callers must check the result before adding it.
     */
    public static GalleryPhotoFragment newInstance(Uri imageUri) {
        if (imageUri == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("uri", imageUri);

        GalleryPhotoFragment fragment = new GalleryPhotoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
