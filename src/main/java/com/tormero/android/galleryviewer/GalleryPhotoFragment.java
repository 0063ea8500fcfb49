/*
 * Shows one photo in a zoomable view, loading it through Picasso and switching between a spinner,
 * an error panel and the image. The photo URI comes from the arguments set by newInstance or from
 * saved state, and the photo is loaded again on every resume. Gesture events leave through four
 * listener fields, which the hosting activity supplies via GalleryPhotoFragmentListenerFactory in
 * onActivityCreated and which onDetach clears. The PhotoViewAttacher built in onCreateView is set
 * up with those listeners and the zoom limits once they are in place.
 */
package com.tormero.android.galleryviewer;

import android.content.Context;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.postflow.utils.RetryUnformattedImageCallback;
import com.tormero.android.utils.ErrorHelper;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

import uk.co.senab.photoview.PhotoViewAttacher;

public class GalleryPhotoFragment extends Fragment {

    /**
     * Also the scale the matrix listener splits on: a scale at or below 1 reports zoomed out.
     */
    private static final float MIN_ZOOM = 1.f;

    /**
     * Maximum scale. PhotoView needs minimum < medium < maximum, so the medium scale lies halfway and
     * double-taps step 1x, 2x, 3x and back.
     */
    private static final float MAX_ZOOM = 3.f;

    private ProgressBar progressBar;

    private ImageView imageView;

    private View errorView;

    private PhotoViewAttacher photoViewAttacher;

    /**
     * Null when the loaded bundle has no uri key; onResume then loads nothing and the views keep
     * their layout state.
     */
    private Uri imageUri;

    /**
     * Set from the hosting activity in onActivityCreated and nulled in onDetach. The fling and
     * zoom callbacks check for null before use.
     */
    private OnFlingListener mOnFlingListener;
    private ZoomListener mZoomListener;
    private PhotoViewAttacher.OnPhotoTapListener mOnPhotoTapListener;
    private PhotoViewAttacher.OnViewTapListener mOnViewTapListener;

    private Picasso picassoInstance;

    public interface ZoomListener {
        void zoomedIn();
        void zoomedOut();
    }

    public interface OnFlingListener {
        void onFling(float velocityX, float velocityY);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Taken from the application component here, so it exists before onCreateView and before
        // the first load in onResume.
        picassoInstance = ((TormeRoApplication) context.getApplicationContext()).getAppComponent().picasso();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Saved state wins over the arguments, so a URI saved before recreation is the one used.
        if (savedInstanceState == null) {
            loadBundle(getArguments());
        } else {
            loadBundle(savedInstanceState);
        }

        final View rootView = inflater.inflate(R.layout.fragment_gallery_photo, container, false);

        progressBar = ((ProgressBar) rootView.findViewById(R.id.progress_bar));
        errorView = rootView.findViewById(R.id.error_container);
        imageView = (ImageView) rootView.findViewById(R.id.image);
        // The served PhotoViewAttacher has no fling listener: its own fling callback passes the
        // velocities on.
        photoViewAttacher = new PhotoViewAttacher(imageView) {
            @Override
            public void onFling(float startX, float startY, float velocityX, float velocityY) {
                super.onFling(startX, startY, velocityX, velocityY);
                if (mOnFlingListener != null) {
                    mOnFlingListener.onFling(velocityX, velocityY);
                }
            }
        };

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // With no URI the key is left out, and loadBundle's containsKey check then restores null
        // rather than reading a missing value.
        if (imageUri != null) {
            outState.putParcelable("uri", imageUri);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Runs after onActivityCreated and before onResume, so the URI onResume loads is the one
        // read here.
        if (savedInstanceState == null) {
            loadBundle(getArguments());
        } else {
            loadBundle(savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume restarts the load and puts the spinner back, even if the image was already
        // shown.
        if (imageUri != null) {
            setupImage(imageUri);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() == null) {
            return;
        }

        // All four fields get the same object from the activity. The activity must implement the
        // factory interface, or this cast throws.
        mOnFlingListener = ((GalleryPhotoFragmentListenerFactory) getActivity()).getListener();
        mZoomListener = ((GalleryPhotoFragmentListenerFactory) getActivity()).getListener();
        mOnPhotoTapListener = ((GalleryPhotoFragmentListenerFactory) getActivity()).getListener();
        mOnViewTapListener = ((GalleryPhotoFragmentListenerFactory) getActivity()).getListener();

        // Must follow the assignments above, because the tap listeners are passed to the attacher
        // as they stand at this point.
        setupPhotoViewAttacher(photoViewAttacher);
    }

    @Override
    public void onDetach() {
        cleanupListeners();

        if (imageView != null && picassoInstance != null) {
            // Cancelling the pending request keeps a late success or error callback from touching
            // this fragment's views after it detaches.
            picassoInstance.cancelRequest(imageView);
        }

        super.onDetach();
    }

    private void cleanupListeners() {
        mOnFlingListener = null;
        mZoomListener = null;
        mOnPhotoTapListener = null;
        mOnViewTapListener = null;
    }

    /**
     * Load bundle information from the passed in bundle.
     *
     * @param bundle the bundle to load.
     */
    private void loadBundle(final Bundle bundle) {
        // The bundle must be non-null; arguments built by newInstance always carry the uri key.
        if (bundle.containsKey("uri")) {
            imageUri = bundle.getParcelable("uri");
        } else {
            imageUri = null;
        }
    }

    public Uri getPhotoUri() {
        return imageUri;
    }

    private void setupPhotoViewAttacher(PhotoViewAttacher photoViewAttacher) {
        photoViewAttacher.setOnMatrixChangeListener(new PhotoViewAttacher.OnMatrixChangedListener() {
            @Override
            public void onMatrixChanged(RectF rect) {
                // Fires on every matrix change, so the zoom listener hears the same state
                // repeatedly. For example, a pinch to 1.5 reports zoomedIn, and a return to 1.0
                // reports zoomedOut.
                if (GalleryPhotoFragment.this.photoViewAttacher.getScale() <= 1.0f) {
                    if (mZoomListener != null) {
                        mZoomListener.zoomedOut();
                    }
                } else {
                    if (mZoomListener != null) {
                        mZoomListener.zoomedIn();
                    }
                }
            }
        });
        photoViewAttacher.setOnPhotoTapListener(mOnPhotoTapListener);
        photoViewAttacher.setMinimumScale(MIN_ZOOM);
        photoViewAttacher.setMediumScale((MIN_ZOOM + MAX_ZOOM) / 2);
        photoViewAttacher.setMaximumScale(MAX_ZOOM);
        photoViewAttacher.setOnViewTapListener(mOnViewTapListener);
        // Lets a parent view take over the drag once the image reaches its edge, so a swipe at an
        // edge can change page instead of panning.
        photoViewAttacher.setAllowParentInterceptOnEdge(true);
    }

    /**
     * Setup the image view by loading the photo.
     *
     * @param imageUri The uri of the image to load
     */
    private void setupImage(final Uri imageUri) {
        if (getActivity() == null) {
            setErrored();
            LogHelper.e(getClass(), new Exception("AD-1534 fragment tried to load image before activity is attached"));
        }

        setLoading();

        final RetryUnformattedImageCallback retryUnformattedImageCallback =
                new RetryUnformattedImageCallback(getClass(), getActivity().getApplicationContext(), imageUri, null, imageView, picassoInstance);
        retryUnformattedImageCallback.setUnformattedImageCallback(new RetryUnformattedImageCallback.UnformattedImageCallback() {

            @Override
            public void onSuccess() {
                setLoaded();

                // Reflect changes in size from loading new image
                photoViewAttacher.update();
            }

            @Override
            public void onError(Exception e) {
                ErrorHelper.logPicassoCallbackError(getClass(), getContext(), e);
                setErrored();
            }
        });

        // fit waits for the ImageView to be measured and resizes to its bounds, and centerInside
        // keeps the aspect ratio so the whole photo shows. The retry callback receives the
        // outcome.
        picassoInstance.load(imageUri).fit().centerInside().into(imageView, retryUnformattedImageCallback);
    }

    /**
     * Setup the views to reflect loading a new photo.
     */
    private void setLoading() {
        // The three state setters use INVISIBLE rather than GONE, so the layout keeps its size
        // while the views swap.
        progressBar.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.INVISIBLE);
        imageView.setVisibility(View.INVISIBLE);
    }

    /**
     * Setup the views to reflect successfully loading an image.
     */
    private void setLoaded() {
        progressBar.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.INVISIBLE);
        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * Setup the views to reflect errored from loading an image.
     */
    private void setErrored() {
        progressBar.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.INVISIBLE);
    }

    /**
     * Creates a new instance of the photo fragment if the passed in URI is not null.
     *
     * @param imageUri the URI to load.
     * @return the new photo fragment if it is valid, null otherwise.
     */
    public static GalleryPhotoFragment newInstance(final Uri imageUri) {
        // A null URI gives null rather than an empty fragment, so callers must check the result.
        if (imageUri == null) {
            return null;
        }

        final Bundle bundle = new Bundle();
        bundle.putParcelable("uri", imageUri);

        final GalleryPhotoFragment photoFragment = new GalleryPhotoFragment();
        photoFragment.setArguments(bundle);
        return photoFragment;
    }
}
