/*
 * Owns the post being built across the post flow and keeps it in step with shared prefs and the
 * photo upload service. start injects dependencies and chooses the working post. Screens read the
 * post through getItemPostSnapshot and write it back with updateItemPostFromSnapshot, which starts
 * a new upload only when the photo list changed. Draft saving stops for edits and once the
 * confirmation screen has been shown.
 */
package com.tormero.android.postflownew.models;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.os.SystemClock;

import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.events.UIMetricsProfiler;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.postflow.PhotosUploadResultReceiver;
import com.tormero.android.postflow.contract.PostItemSubmitContract;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.postflownew.PostFlowContract;
import com.tormero.android.service.ServiceController;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.PostSharedPrefs;
import com.dalrevo.android.utils.SharedUserPrefs;

import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

public class PostFlowModel implements PostFlowContract.Model {

    @Inject
    Context applicationContext;

    @Inject
    GateHelper gateHelper;

    @Inject
    PostSharedPrefs postSharedPrefs;

    @Inject
    SharedUserPrefs sharedUserPrefs;

    @Inject
    protected ServiceController serviceController;

    @Inject
    UIMetricsProfiler uiMetricsProfiler;

    /**
     * Set by onConfirmationShown and cleared each time initItemPost runs.
     */
    private boolean postFlowCompleted;
    private String screenSource;
    private ItemPost itemPost;

    @Override
    public void start(PostFlowComponent postFlowSingletonComponent, String screenSource,
                      ItemPost itemPost) {
        this.screenSource = screenSource;
        this.inject(postFlowSingletonComponent);
        initItemPost(itemPost);
    }

    private void inject(PostFlowComponent postFlowSingletonComponent) {
        postFlowSingletonComponent.inject(this);
    }

    @Override
    public ItemPost getItemPostSnapshot() {
        return itemPost.snapshot();
    }

    @Override
    public void updateItemPostFromSnapshot(ItemPost itemPostSnapshot) {
        // The old photos must be read before the field is replaced; otherwise the comparison below
        // would compare the new list with itself.
        ArrayList<ItemPostPhoto> oldPhotos = itemPost.getItemPostPhotos();
        itemPost = itemPostSnapshot;

        if (hasPostPhotosModified(oldPhotos, itemPostSnapshot.getItemPostPhotos())) {
            startPhotosUpload();
        }
    }

    @Override
    public void saveItemPostToSharedPrefs() {
        // Edits and posts whose confirmation was shown are never saved as the pending draft.
        if (!itemPost.isEdit() && !postFlowCompleted) {
            postSharedPrefs.setItemPost(itemPost);
        }
    }

    @Override
    public void addDependenciesToSubmitPresenter(PostItemSubmitContract.Presenter itemSubmitPresenter, Bundle savedInstanceState) {
        itemSubmitPresenter.addDependencies(savedInstanceState, uiMetricsProfiler, itemPost, postSharedPrefs, applicationContext);
        // Runs only after addDependencies has given the post, prefs and context to the submit
        // presenter.
        itemSubmitPresenter.handlePostStatus();
    }

    @Override
    public String getScreenSource() {
        return screenSource;
    }

    @Override
    public boolean isEdit() {
        return itemPost.isEdit();
    }

    @Override
    public void onConfirmationShown() {
        postFlowCompleted = true;
    }

    private void initItemPost(ItemPost snapshot) {
        // A non-null argument wins; otherwise it falls back to the saved draft, and then to a
        // brand-new post.
        if (snapshot == null) {
            snapshot = postSharedPrefs.getExistingItemPost();
        }

        if (snapshot == null) {
            snapshot = new ItemPost(gateHelper, sharedUserPrefs);
        }

        // An existing id is kept, so a restored or passed-in post keeps its identity, and only
        // posts without an id get a random one.
        if (snapshot.getUniqueId() == null) {
            UUID uuid = UUID.randomUUID();
            snapshot.setUniqueId(uuid);
        }

        itemPost = snapshot;
        postFlowCompleted = false;
    }

    private static boolean hasPostPhotosModified(ArrayList<ItemPostPhoto> photosPrev,
                                                 ArrayList<ItemPostPhoto> photosNew) {
        // A null new list counts as a change only if an old list existed. Otherwise the lists are
        // compared element by element in order, so reordering the same photos counts as a change.
        if (photosNew == null) {
            return photosPrev != null;
        }
        return !photosNew.equals(photosPrev);
    }

    private void startPhotosUpload() {
        // Clears old remote data and stores a new random id with an elapsed-realtime start before
        // the service starts, which marks this upload as the current one.
        postSharedPrefs.resetRemotePhotosData();
        ParcelUuid itemUploadInProgressId = new ParcelUuid(UUID.randomUUID());
        long itemUploadStartTime = SystemClock.elapsedRealtime();
        postSharedPrefs
                .setPhotosUploadInProgress(itemUploadInProgressId, itemUploadStartTime);

        // The receiver gets the same prefs and a Handler on the main looper, and the service gets
        // the in-progress id stored above.
        PhotosUploadResultReceiver receiver =
                new PhotosUploadResultReceiver(postSharedPrefs, new Handler(Looper.getMainLooper()));
        serviceController.startPhotosUploadService(itemPost.getItemPostPhotos(), receiver, itemUploadInProgressId);
        LogHelper.d(PostFlowModel.class, "Photos Upload Initiated!");
    }
}
