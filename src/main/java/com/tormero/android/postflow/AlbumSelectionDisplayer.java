/*
 * Drives an activity's album-picker bottom sheet. It looks up the overlay, shadow, sheet and list
 * views once at construction, then shows or hides them together as the presenter asks. initialize
 * must run before the callbacks work and before initializeAlbumRecyclerView, because the adapter
 * receives the stored presenter. The sizing helpers expose one row's height and the screen height,
 * and setBottomSheetPeekHeight applies a height chosen elsewhere.
 */
package com.tormero.android.postflow;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.postflow.adapters.AlbumSelectAdapter;
import com.tormero.android.postflow.presenter.AlbumSelectionPresenter;
import com.tormero.android.utils.ThrottleClickListener;
import com.squareup.picasso.Picasso;

public class AlbumSelectionDisplayer {

    private BaseTormeRoActivity activity;
    private AlbumSelectionPresenter presenter;
    private Picasso picassoInstance;

    private View transparentCoverView;
    private View bottomSheetShadow;
    private BottomSheetBehavior bottomSheetBehavior;
    private RecyclerView albumRecycler;

    public AlbumSelectionDisplayer(BaseTormeRoActivity activity, Picasso picassoInstance) {
        this.activity = activity;
        this.picassoInstance = picassoInstance;
        // Views are resolved here, so the activity's layout must already be set when this
        // constructor runs. If bottom_sheet_container is not a child with a bottom-sheet behavior,
        // BottomSheetBehavior.from throws.
        transparentCoverView = activity.findViewById(R.id.half_transparent_overlay);
        bottomSheetShadow = activity.findViewById(R.id.shadow);
        bottomSheetBehavior = BottomSheetBehavior.from(activity.findViewById(R.id.bottom_sheet_container));
        albumRecycler = (RecyclerView) activity.findViewById(R.id.album_recycler);
    }

    public void initialize(AlbumSelectionPresenter presenter) {
        this.presenter = presenter;
        transparentCoverView.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                AlbumSelectionDisplayer.this.presenter.onTransparentCoverClicked();
            }
        });
        // A sheet hidden from the expanded state goes straight to hidden without stopping at the
        // collapsed peek height.
        bottomSheetBehavior.setSkipCollapsed(true);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Covers hides that bypass hideBottomSheet, such as a swipe down. The shadow is
                // left as it is.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    transparentCoverView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // no-op
            }
        });
    }

    public void hideBottomSheet() {
        transparentCoverView.setVisibility(View.GONE);
        bottomSheetShadow.setVisibility(View.INVISIBLE);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public void showBottomSheet() {
        transparentCoverView.setVisibility(View.VISIBLE);
        bottomSheetShadow.setVisibility(View.VISIBLE);
        // The overlay and shadow are made visible before the state change so they appear with the
        // sheet. The collapsed state opens the sheet at its peek height.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public int getAlbumRecyclerItemHeight() {
        Resources resources = activity.getResources();
        // One row's height in pixels is the image height plus top and bottom padding, e.g. 120 + 8
        // + 8 = 136 px.
        return resources.getDimensionPixelSize(R.dimen.album_selection_image_height)
            + resources.getDimensionPixelSize(R.dimen.album_selection_image_padding_top)
            + resources.getDimensionPixelSize(R.dimen.album_selection_image_padding_bottom);
    }

    public int getScreenHeight() {
        // Height of the default display in pixels as DisplayMetrics reports it.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);
        return displayMetrics.heightPixels;

    }

    public void setBottomSheetPeekHeight(int peekHeight) {
        bottomSheetBehavior.setPeekHeight(peekHeight);
    }

    public int initializeAlbumRecyclerView() {
        albumRecycler.setLayoutManager(new LinearLayoutManager(activity,
                LinearLayoutManager.VERTICAL, false));
        AlbumSelectAdapter albumSelectAdapter = new AlbumSelectAdapter(activity, presenter, picassoInstance);
        albumRecycler.setAdapter(albumSelectAdapter);
        // The count is read right after the adapter is built. The adapter gets whatever presenter
        // initialize stored, which is null if initialize has not run.
        return albumSelectAdapter.getItemCount();
    }
}
