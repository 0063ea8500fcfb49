/*
 * Keeps the item post for the whole post flow and starts a background photo upload when the photos
 * change. start records the screen source, injects dependencies, then uses the item post passed
 * in, else the draft stored in the repository, else a new one, and makes sure it has a unique id.
 * Screens work on snapshots from getItemPostSnapshot and hand them back through
 * updateItemPostFromSnapshot. That method can start an upload when the photo list differs from the
 * one last uploaded. uploadProcessedPhotos records that list, and itemPosted stops saveItemPost
 * from storing a draft once posting has happened.
 */
package com.tormero.android.postflow.model;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.os.SystemClock;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.events.UIMetricsProfiler;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.postflow.ItemPostRepository;
import com.tormero.android.postflow.PhotosUploadResultReceiver;
import com.tormero.android.postflow.PostFlowContract;
import com.tormero.android.postflow.contract.PostItemSubmitContract;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.service.ServiceController;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

public class PostFlowModel implements PostFlowContract.Model {

  @Inject ItemPostRepository itemPostRepository;
  @Inject CurrentUserRepository currentUserRepository;
  @Inject Context applicationContext;
  @Inject GateHelper gateHelper;
  @Inject UIMetricsProfiler uiMetricsProfiler;
  @Inject protected ServiceController serviceController;

  private ItemPost itemPost;
  private ArrayList<ItemPostPhoto> uploadProcessedPhotos;
  private boolean itemPosted;
  private String screenSource;

  @Override
  public void start(PostFlowComponent component, String screenSource, ItemPost itemPost) {
    this.screenSource = screenSource;
    inject(component);
    initItemPost(itemPost);
  }

  private void inject(PostFlowComponent component) {
    component.inject(this);
  }

  @Override
  public ItemPost getItemPostSnapshot() {
    // Callers get a snapshot instead of the held field, and must give it back through
    // updateItemPostFromSnapshot.
    return itemPost.snapshot();
  }

  @Override
  public void updateItemPostFromSnapshot(ItemPost itemPostSnapshot, boolean withPhotosUpload) {
    // The snapshot replaces the held post even when no upload is requested.
    itemPost = itemPostSnapshot;
    // Example: last uploaded [A, B], snapshot now [A, B, C]; the lists differ, so a new upload
    // starts.
    if (withPhotosUpload
        && hasPostPhotosModified(uploadProcessedPhotos, itemPost.getItemPostPhotos())) {
      startPhotosUpload();
    }
  }

  @Override
  public void saveItemPost() {
    // Edits are never stored as drafts, and a new post is stored only until onItemPosted has been
    // called.
    if (!itemPost.isEdit() && !itemPosted) {
      // If this is a post then only set the repo if we haven't already posted
      itemPostRepository.setItemPost(itemPost);
    }
  }

  @Override
  public void addDependenciesToSubmitPresenter(
      PostItemSubmitContract.Presenter postItemSubmitPresenter, Bundle bundle) {
    postItemSubmitPresenter.addDependencies(
        bundle, uiMetricsProfiler, itemPost, itemPostRepository, applicationContext);
    // Dependencies must be added before handlePostStatus, which relies on them.
    postItemSubmitPresenter.handlePostStatus();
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
  public void onItemPosted() {
    itemPosted = true;
  }

  private void initItemPost(ItemPost itemPost) {
    if (itemPost == null) {
      itemPost = itemPostRepository.getItemPost();
    }
    if (itemPost == null) {
      // Nothing passed in and nothing stored, so start a new post
      itemPost = new ItemPost(gateHelper, currentUserRepository);
    }

    // An existing unique id is kept; a random one is assigned only when none is set.
    if (itemPost.getUniqueId() == null) {
      itemPost.setUniqueId(UUID.randomUUID());
    }

    this.itemPost = itemPost;
    // The starting photos count as already processed, so opening a post with photos starts no
    // upload until they change.
    uploadProcessedPhotos = itemPost.getItemPostPhotos();
    itemPosted = false;
  }

  private static boolean hasPostPhotosModified(
      ArrayList<ItemPostPhoto> uploadProcessedPhotos,
      ArrayList<ItemPostPhoto> bgPhotos) {
    // When both lists are null there is no change; a null current list counts as changed only if
    // the last uploaded list was not null.
    if (bgPhotos == null) {
      return uploadProcessedPhotos != null;
    }

    // ArrayList.equals compares element by element in order, so a reordered list counts as
    // modified.
    return !bgPhotos.equals(uploadProcessedPhotos);
  }

  private void startPhotosUpload() {
    // Remote photos from the previous upload are cleared before a new upload is registered.
    itemPostRepository.clearRemotePhotos();

    // Each upload gets a fresh id, recorded with a start time from elapsedRealtime, which is
    // counted since boot and is not affected by changes to the wall clock.
    ParcelUuid uploadId = new ParcelUuid(UUID.randomUUID());
    itemPostRepository.setPhotoUploadInProgress(uploadId, SystemClock.elapsedRealtime());
    PhotosUploadResultReceiver resultReceiver =
        new PhotosUploadResultReceiver(itemPostRepository, new Handler(Looper.getMainLooper()));
    ArrayList<ItemPostPhoto> photosCopy = itemPost.getItemPostPhotos();
    serviceController.startPhotosUploadService(photosCopy, resultReceiver, uploadId);
    // A shallow clone, so later changes to the list given to the service don't move the comparison
    // baseline; the photo objects themselves are shared.
    uploadProcessedPhotos = photosCopy == null ? null : (ArrayList<ItemPostPhoto>) photosCopy.clone();
    LogHelper.d(PostFlowModel.class, "Photos Upload Initiated!");
  }

}
