/*
 * Shows one photo of an item in a gallery, loaded by Picasso from the photo's detail URI over a
 * grey placeholder, with a progress bar and an error view. The photo and its index come from the
 * arguments written by newInstance, or from saved state; setupViews reads them and starts the
 * load. setupViews is called from onCreateView and again from onViewStateRestored, so the image is
 * requested twice when the view is created. Taps on the image or its tint overlay go to a listener
 * passed to newInstance and cleared in onDestroy.
 */
package com.tormero.android.fragments.itemdetail;

import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.tormero.android.R;
import com.tormero.android.dto.Photo;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class ItemDetailGalleryPhotoFragment extends Fragment {

    Photo photo;
    ImageView imageView;
    View errorView;
    ProgressBar progressDialog;

    /**
     * Callbacks to the host; the click callback receives the photo this fragment shows.
     */
    public interface PhotoFragmentListener {
        void onPhotoFragmentClicked(Photo photo);

        void onPhotoSwiped();

        void onPhotoViewed(int photoIndex);
    }

    private ImageView tintView;

    private int photoIndex;

    /**
     * Set only by newInstance and kept in no bundle, so a fragment the system recreates has no
     * listener and taps are ignored.
     */
    ItemDetailGalleryPhotoFragment.PhotoFragmentListener mPhotoFragmentListener;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_detail_photo_gallery, container, false);
        errorView = view.findViewById(R.id.error_image);
        progressDialog = (ProgressBar) view.findViewById(R.id.progName);

        setupImageView(view);
        setupViews(savedInstanceState);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Both values are saved so that setupViews can rebuild from saved state instead of the
        // arguments.
        outState.putParcelable("photo", photo);
        outState.putInt("photo_index", photoIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        setupViews(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        mPhotoFragmentListener = null;
        super.onDestroy();
    }

    private void setupViews(Bundle bundle) {
        // A non-null bundle is saved state; otherwise the arguments are used and must have been
        // set. A missing index reads as 0, and a missing photo leads loadImage to show the error
        // view.
        if (bundle != null) {
            photo = bundle.getParcelable("photo");
            photoIndex = bundle.getInt("photo_index");
        } else {
            photo = getArguments().getParcelable("photo");
            photoIndex = getArguments().getInt("photo_index");
        }
        loadImage();
    }

    private void setupImageView(View v) {
        tintView = (ImageView) v.findViewById(R.id.itemdetail_gallery_image_tint);
        imageView = (ImageView) v.findViewById(R.id.itemdetail_gallery_image);
        // Taps on the tint overlay are forwarded with performClick, so every tap reaches the one
        // click listener on the image.
        tintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageView.performClick();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPhotoFragmentListener != null) {
                    mPhotoFragmentListener.onPhotoFragmentClicked(photo);
                }
            }
        });
    }

    /**
     * Returns the full-size URL rather than the detail URI that is displayed; the photo must not
     * be null.
     */
    public Uri getPhotoUri() {
        return this.photo.getDetailFullUrl();
    }

    private void loadImage() {
        if (photo != null) {

            progressDialog.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.INVISIBLE);

            // The grey placeholder needs an attached activity to resolve the colour.
            ColorDrawable  thumbDrawable  = new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.grey_1));

            Picasso.get()
                    .load(this.photo.getDetailUri())
                    .placeholder(thumbDrawable)
                    .into(this.imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            progressDialog.setVisibility(View.INVISIBLE);
                            errorView.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onError(Exception e) {
                            progressDialog.setVisibility(View.INVISIBLE);
                            errorView.setVisibility(View.VISIBLE);
                        }
                    });
        } else {
            // GONE, unlike the INVISIBLE used elsewhere, also frees the progress bar's layout
            // space.
            progressDialog.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        }
    }

    private void setPhotoFragmentListener(ItemDetailGalleryPhotoFragment.PhotoFragmentListener photoFragmentListener) {
        this.mPhotoFragmentListener = photoFragmentListener;
    }

    /**
     * Arguments carry the photo and index; the listener is set directly on the new instance.
     */
    public static ItemDetailGalleryPhotoFragment newInstance(ItemDetailGalleryPhotoFragment.PhotoFragmentListener photoFragmentListener,
                                                             int photoIndex,
                                                             Photo photo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("photo", photo);
        bundle.putInt("photo_index", photoIndex);

        ItemDetailGalleryPhotoFragment fragment = new ItemDetailGalleryPhotoFragment();
        fragment.setArguments(bundle);
        fragment.setPhotoFragmentListener(photoFragmentListener);
        return fragment;
    }

}
