/*
 * Full-size gallery page for one photo, built by newInstance with the photo and its index in the
 * arguments and a click listener stored on the instance. onCreate pulls Picasso and GateHelper
 * from the application's component. onCreateView then finds the views and wires click and gesture
 * handling, and only after that reads the arguments and starts loading, because loading touches
 * the image, progress and error views. A tint overlay takes every touch, and both a pinch and a
 * tap end in a click on the image view, which hands the photo to PhotoFragmentListener. Picasso's
 * callback toggles the progress bar and error container, and onDetach cancels any pending load.
 */
package com.tormero.android.item.itemdetail.fragments;

import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dto.Photo;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.utils.ErrorHelper;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class ItemDetailGalleryPhotoFragment extends Fragment {

    public interface PhotoFragmentListener {
        void onPhotoFragmentClicked(Photo photo);
    }

    /**
     * Set only through newInstance and kept in this field rather than in the arguments bundle.
     * onDestroy clears it, which is why the click handler checks for null.
     */
    private PhotoFragmentListener mPhotoFragmentListener;
    private ImageView imageView;
    private ImageView tintView;
    private View errorView;
    private ProgressBar progressDialog;

    private Photo photo;
    private int photoIndex;

    private ScaleGestureDetector scaleGestureDetector;
    /**
     * True once the current gesture has produced a pinch click. It is reset on each ACTION_DOWN,
     * so one gesture triggers at most one pinch click.
     */
    private boolean pinchHandled;

    @Inject
    Picasso picassoInstance;

    @Inject
    GateHelper gateHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection has to happen here, before onCreateView, because loadImage uses
        // picassoInstance.
        super.onCreate(savedInstanceState);

        ((TormeRoApplication) getContext().getApplicationContext())
                .getAppComponent()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_item_detail_gallery_photo, container, false);
        errorView = rootView.findViewById(R.id.error_container);
        progressDialog = (ProgressBar) rootView.findViewById(R.id.progress_bar);
        setupImageView(rootView);
        setupGestureDetection();
        setupViews();

        return rootView;
    }

    @Override
    public void onDetach() {
        // Stops any pending load into imageView so its Callback does not update the progress and
        // error views after the fragment leaves its activity.
        if (picassoInstance != null && imageView != null) {
            picassoInstance.cancelRequest(imageView);
        }
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        this.mPhotoFragmentListener = null;
        super.onDestroy();
    }

    private void setupViews() {
        // The arguments come from newInstance. A missing photo leaves photo null, and loadImage
        // answers that by showing the error view.
        photo = getArguments().getParcelable(PARAM_PHOTO);
        photoIndex = getArguments().getInt(PARAM_PHOTO_INDEX);
        loadImage();
    }

    private void setupImageView(View rootView) {
        tintView = (ImageView) rootView.findViewById(R.id.tint);
        imageView = (ImageView) rootView.findViewById(R.id.item_photo);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPhotoFragmentListener != null) {
                    mPhotoFragmentListener.onPhotoFragmentClicked(photo);
                }
            }
        });
    }

    private void setupGestureDetection() {
        scaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // onScale fires repeatedly during one pinch, and only the first call logs and
                // clicks.
                if (pinchHandled) {
                    return true;
                }
                pinchHandled = true;
                EngineeringEventTracker.getInstance().logOpenPhotoGalleryFromItemDetailGesture("pinch_to_zoom");
                // performClick runs the listener set in setupImageView, so pinch and tap share one
                // path to onPhotoFragmentClicked.
                imageView.performClick();
                return true;
            }
        });
        // The overlay receives every touch. Any gesture other than a pinch that ends in ACTION_UP,
        // a drag included, counts as a single tap.
        tintView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                pinchHandled = false;
            }
            // Every event reaches the detector first, so a pinch that ends with ACTION_UP has
            // already set pinchHandled and is not counted as a tap as well.
            boolean eventHandled = scaleGestureDetector.onTouchEvent(event);
            if(event.getAction() == MotionEvent.ACTION_UP) {
                if (!pinchHandled) {
                    EngineeringEventTracker.getInstance().logOpenPhotoGalleryFromItemDetailGesture("single_tap");
                    imageView.performClick();
                }
                // ACTION_UP is always reported as handled, whether or not it became a tap.
                eventHandled = true;
            }
            return eventHandled;
        });
    }

    public Uri getPhotoUri() {
        // Requires photo to be non-null. Returns null when the photo has no full-size URL.
        return photo.getDetailFullUrl() != null ? Uri.parse(photo.getDetailFullUrl()) : null;
    }

    private void loadImage() {

        // Both the photo and its full-size URL must exist. Otherwise no request is made, the
        // spinner is removed and the error view is shown.
        if (photo != null && photo.getDetailFullUrl() != null) {

            Uri uri = getPhotoUri();

            // The loading state is set before the request, and either callback below clears it.
            progressDialog.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.INVISIBLE);

            ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.item_detail_photo_fragment_loading_bg));
            picassoInstance.load(uri)
                    .placeholder(colorDrawable)
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            progressDialog.setVisibility(View.INVISIBLE);
                            errorView.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onError(Exception e) {
                            // On failure the error is logged, then the spinner is hidden and the
                            // error container shown.
                            ErrorHelper.logPicassoCallbackError(getClass(), getContext(), e);
                            progressDialog.setVisibility(View.INVISIBLE);
                            errorView.setVisibility(View.VISIBLE);
                        }
                    });
        } else {
            // GONE here, unlike INVISIBLE in the callbacks: when no request is made, the spinner
            // also gives up its layout space.
            progressDialog.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        }
    }

    private void setPhotoFragmentListener(PhotoFragmentListener listener) {
        mPhotoFragmentListener = listener;
    }

    /**
     * The photo and its index travel in the arguments bundle, while the listener is set directly
     * on the new instance.
     */
    public static ItemDetailGalleryPhotoFragment newInstance(final PhotoFragmentListener listener, int photoIndex, Photo photo) {
        Bundle args = new Bundle();
        args.putParcelable(PARAM_PHOTO, photo);
        args.putInt(PARAM_PHOTO_INDEX, photoIndex);

        ItemDetailGalleryPhotoFragment instance = new ItemDetailGalleryPhotoFragment();
        instance.setArguments(args);
        instance.setPhotoFragmentListener(listener);

        return instance;
    }

    /**
     * Keys that newInstance and setupViews share for the arguments bundle.
     */
    private static final String PARAM_PHOTO = "photo";
    private static final String PARAM_PHOTO_INDEX = "photo_index";
}
