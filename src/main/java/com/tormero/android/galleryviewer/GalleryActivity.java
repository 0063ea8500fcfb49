/*
 * Photo gallery screen that builds its own dependency component, then forwards lifecycle and input
 * to a presenter paired with a displayer. inject builds the component from saved state or intent
 * extras and fills the injected fields. onCreate then wires the presenter and displayer together
 * and calls initUI. Back presses and activity results also go to the presenter, and the displayer
 * is handed to photo fragments as their listener.
 */
package com.tormero.android.galleryviewer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.item.data.PromotedTileData;
import com.tormero.android.network.UserRelationService;

import javax.inject.Inject;

public class GalleryActivity extends BaseTormeRoActivity implements GalleryPhotoFragmentListenerFactory {

    private GalleryViewerContract.Presenter galleryViewerPresenter;
    private GalleryViewerDisplayerImpl galleryViewerDisplayer;

    @Inject
    GalleryViewerModel model;

    private PromotedTileData promotedTileData;

    @Inject
    UserRelationService userRelationService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigator.setAnalyticsIdentifier("PhotoGallery");

        // Reads galleryViewerComponent and promotedTileData, so inject must have run before this
        // point. The displayer is set before initUI so the presenter has somewhere to draw.
        galleryViewerPresenter = new GalleryViewerPresenter(galleryViewerComponent);
        galleryViewerDisplayer = new GalleryViewerDisplayerImpl(this, galleryViewerPresenter);
        galleryViewerPresenter.setDisplayer(galleryViewerDisplayer);
        galleryViewerPresenter.setPromotedTileData(promotedTileData);
        galleryViewerPresenter.initUI();
    }

    private GalleryViewerComponent galleryViewerComponent;

    @Override
    protected void inject(Bundle bundle) {
        final Bundle extras;

        // A non-null saved bundle replaces the intent extras, so after recreation the model module
        // and promotedTileData read the keys written in onSaveInstanceState.
        if (bundle != null) {
            extras = bundle;
        } else {
            extras = getIntent().getExtras();
        }

        promotedTileData = extras.getParcelable("promotedTileData");

        galleryViewerComponent = DaggerGalleryViewerComponent
                .builder()
                .module(new GalleryViewerModel.Module(extras))
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .baseTormeRoActivityModule(getBaseModule())
                .build();
        galleryViewerComponent.inject(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved under the keys inject reads back, so a recreated activity rebuilds its model from
        // this state instead of from the first intent.
        outState.putParcelable("GalleryViewerModel", model);
        outState.putParcelable("promotedTileData", promotedTileData);

        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the menu key, so the base activity never handles it.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();

        galleryViewerPresenter.resume();
    }

    @Override
    protected void onStart() {
        super.onStart();

        galleryViewerPresenter.start();
    }

    @Override
    public void onStop() {
        galleryViewerPresenter.stop();

        super.onStop();
    }

    @Override
    public void finish() {
        galleryViewerPresenter.finish();

        super.finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the presenter decides whether and when the screen closes on
        // back.
        galleryViewerPresenter.finishActivity(ElementType.HardwareBack, ActionType.Click);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 548: photo edit request, 2: login request
        if (requestCode == 548) {
            // A photo-edit result that is not OK is dropped here and never reaches super. A login
            // result that is not OK falls to the else branch instead: request 2 with
            // RESULT_CANCELED goes to super.
            if (resultCode == Activity.RESULT_OK) {
                galleryViewerPresenter.onPhotoEdited((Uri) data.getParcelableExtra("transformedImageUri"));
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            galleryViewerPresenter.onUserLogin();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public GalleryViewerDisplayerImpl getListener() {
        return galleryViewerDisplayer;
    }

    @Override
    public int getBaseActionMenuId() {
        return R.menu.empty_menu;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_gallery;
    }
}
