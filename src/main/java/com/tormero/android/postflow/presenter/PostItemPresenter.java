/*
 * Submits an item post and reports the outcome to the screen. A validated submit first checks the
 * network and the validation errors, then shows a progress dialog. A new post then reads the
 * repository's photo upload status to decide whether to post at once, wait for the upload
 * service's local broadcast, or restart the upload through the service; an edit uploads photos
 * through the model directly. The model reports back through the ModelObserver callbacks: success
 * stops the creation timer, clears the draft, sends analytics and shows the confirmation, while
 * errors dismiss the dialog and show a message only when the screen is not paused. addDependencies
 * must run before handlePostStatus and onPause, which register and unregister the receiver it
 * builds; while paused, the confirmation is parked in the repository and shown on the next
 * handlePostStatus.
 */
package com.tormero.android.postflow.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.os.SystemClock;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.database.currentuser.CurrentUser;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.dto.postflow.AutosItemPost;
import com.tormero.android.dto.postflow.ShippingItemPost;
import com.tormero.android.events.EventsRxBus;
import com.tormero.android.events.UIMetricsProfiler;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.business.BusinessAnalyticsEventData;
import com.tormero.android.eventsV2.data.event.business.api.ItemAndCategoryAPIEventData;
import com.tormero.android.eventsV2.data.event.ui.AutosUIEventData;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.postflow.ItemPostRepository;
import com.tormero.android.postflow.PhotosUploadResultReceiver;
import com.tormero.android.postflow.contract.PostItemSubmitContract;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.postflow.events.EditDoneEvent;
import com.tormero.android.postflow.model.PostItemModel;
import com.tormero.android.postflow.utils.AsyncImageUtils;
import com.tormero.android.postflow.utils.ItemPostValidator;
import com.tormero.android.postflow.utils.PostFlowErrorHelper;
import com.tormero.android.service.ServiceController;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.tracker.MivevelTracker;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.EventCoordinator;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.VINUtil;
import com.dalrevo.android.utils.LogHelper;

import io.branch.referral.Branch;

import java.io.File;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Serves as the screen's presenter and as the observer of its own model, which receives this
 * instance as its observer in setItemPost.
 */
public class PostItemPresenter implements PostItemSubmitContract.Presenter, PostItemSubmitContract.ModelObserver {

    /**
     * The injected fields are filled by component.inject in the constructor, before the model is
     * built.
     */
    @Inject
    Navigator navigator;
    @Inject
    EventRouter eventRouter;
    @Inject
    ServiceController serviceController;
    @Inject
    ImageUtil imageUtil;
    @Inject
    CurrentUserRepository currentUserRepository;
    @Inject
    GateHelper gateHelper;
    @Inject
    GenericDialogDisplayer genericDialogDisplayer;
    @Inject
    ResourceProvider resourceProvider;

    /**
     * Copied from itemPost.isEdit() in setItemPost. It decides whether the photo-upload receiver
     * exists and whether photos go through the upload service or through the model.
     */
    private boolean isFromEditFlow;
    /**
     * True from onPause until the next handlePostStatus. While it is set, error dialogs are
     * suppressed and showConfirmation saves the result to the repository instead of showing it.
     */
    private boolean isPostingPaused;
    /**
     * Set when the posting dialog is shown after a validated submit and cleared by
     * dismissPostingDialog. The receiver acts only while it is true, and handlePostStatus re-shows
     * the dialog when it is true.
     */
    private boolean isShowingGenericDialog;
    /**
     * A fresh random UUID on each submit click; it keys the profiler span that
     * stopPostCreationTimer closes.
     */
    private String postCreationTimeIdentifier;

    private Context applicationContext;
    private ItemPost itemPost;
    private ShippingItemPost shippingItemPost;
    /**
     * Set by showSuccess, restored from the bundle, or reloaded from the repository in
     * showConfirmation; saveToBundle writes anything only when it is non-null.
     */
    private Item postedItem;
    private Uri confirmationImageUri;
    private PostItemSubmitContract.Model model;
    private PostItemSubmitContract.SubmitListener postSubmitListener;
    private ItemPostRepository itemPostRepository;
    private UIMetricsProfiler uiMetricsProfiler;

    /**
     * Stays null in the edit flow, where it is never registered.
     */
    private BroadcastReceiver photosUploadBroadcastReceiver;

    /**
     * Injection must come first so the model is created from the same component after the
     * presenter's fields are filled.
     */
    public PostItemPresenter(final PostFlowComponent component) {
        component.inject(this);
        this.model = new PostItemModel(component);
    }

    @Override
    public void setPostSubmitListener(PostItemSubmitContract.SubmitListener listener) {
        postSubmitListener = listener;
    }

    /**
     * The repository, profiler and context are stored before setItemPost because setItemPost hands
     * applicationContext to the model. The flow-complete analytics event is sent only when there
     * is no saved state, so a recreated screen does not send it again.
     */
    @Override
    public void addDependencies(Bundle savedInstanceState, final UIMetricsProfiler uiMetricsProfiler, ItemPost itemPost,
                                final ItemPostRepository itemPostRepository, Context appContext) {
        this.itemPostRepository = itemPostRepository;
        this.uiMetricsProfiler = uiMetricsProfiler;
        this.applicationContext = appContext;
        setItemPost(itemPost);
        if (savedInstanceState != null) {
            loadFromBundle(savedInstanceState);
        } else {
            sendBusinessAnalyticsPostingLastScreenEvent(isFromEditFlow);
        }
        if (!isFromEditFlow) {
            // Acts only while the posting dialog is up, the broadcast's identifier matches the one
            // the repository stored for the current upload, and the autos post is not marked to
            // post after dealer sign-up. A missing extra becomes the text "null" through
            // String.valueOf.
            photosUploadBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (isShowingGenericDialog) {
                        if (String.valueOf(intent.getParcelableExtra("com.tormero.android.postflow.services.photosUploadIntentIdentifier")).equals(
                                itemPostRepository.getPhotoUploadIntentIdentifier()) && !itemPost.getAutosItemPost().isShouldPostAfterSignUpDealerProgram()) {
                            LogHelper.logDebug("PhotosUploadService broadcast received!");
                            model.handlePhotosUploadCompletion(itemPostRepository.getPhotoUploadStatus(), itemPostRepository, true);
                        }
                    } else {
                        LogHelper.logDebug("PhotosUploadService broadcast ignored!");
                    }
                }
            };
        }
    }

    /**
     * A null item post is only logged, leaving the shipping post, the edit flag and the model as
     * they were.
     */
    @Override
    public void setItemPost(ItemPost itemPost) {
        this.itemPost = itemPost;
        if (itemPost == null) {
            PostFlowErrorHelper.logItemPostNullError(getClass());
        } else {
            this.shippingItemPost = itemPost.getShippingItemPost();
            this.isFromEditFlow = itemPost.isEdit();
            model.addDependencies(itemPost, applicationContext, this);
        }
    }

    /**
     * Nothing is written until a post has succeeded; the keys must match the ones read in
     * loadFromBundle.
     */
    @Override
    public void saveToBundle(Bundle outState) {
        LogHelper.d(this.getClass(), "saveToBundle. Posted Item null : " + (postedItem == null));
        if (postedItem != null) {
            outState.putParcelable("PostedItem", postedItem);
            outState.putParcelable("ConfirmationImageUri", confirmationImageUri);
        }
    }

    /**
     * A key that is absent leaves the current field value unchanged.
     */
    @Override
    public void loadFromBundle(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            LogHelper.d(this.getClass(), "loadFromBundle. Bundle null");
            return;
        }
        if (savedInstanceState.containsKey("PostedItem")) {
            postedItem = savedInstanceState.getParcelable("PostedItem");
        }
        if (savedInstanceState.containsKey("ConfirmationImageUri")) {
            confirmationImageUri = savedInstanceState.getParcelable("ConfirmationImageUri");
        }
        LogHelper.d(this.getClass(), "loadFromBundle. Posted Item null : " + (postedItem == null));
    }

    /**
     * Unregisters only in the non-edit flow, mirroring the registration in handlePostStatus.
     */
    @Override
    public void onPause() {
        isPostingPaused = true;
        if (!isFromEditFlow) {
            LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(photosUploadBroadcastReceiver);
        }
    }

    /**
     * Resume counterpart of onPause. A pending confirmation takes priority. Otherwise, if a post
     * was in flight, the dialog is re-shown and the stored upload status is checked again, because
     * a broadcast sent while the receiver was unregistered would have been missed. An
     * "in_progress" status keeps waiting for the broadcast.
     */
    @Override
    public void handlePostStatus() {
        if (!isFromEditFlow) {
            LocalBroadcastManager.getInstance(applicationContext).registerReceiver(photosUploadBroadcastReceiver, new IntentFilter("com.tormero.android.postflow.services.ACTION_PHOTOS_UPLOAD_STATUS_BROADCAST"));
        }
        isPostingPaused = false;
        if (itemPostRepository.isPostConfirmationPending()) {
            showConfirmation();
        } else if (isShowingGenericDialog) {
            genericDialogDisplayer.showProgressDialog(R.string.posting_your_offer);
            if (!isFromEditFlow) {
                String remotePhotosStatus = itemPostRepository.getPhotoUploadStatus();
                if (remotePhotosStatus == null) {
                    handleInvalidPhotosUploadState();
                } else if (!remotePhotosStatus.equals("in_progress") &&
                        !this.itemPost.getAutosItemPost().isShouldPostAfterSignUpDealerProgram()) {
                    model.handlePhotosUploadCompletion(remotePhotosStatus, itemPostRepository, true);
                }
            }
        }
    }

    /**
     * Starts the post-creation timer, which onPostSuccessful later stops. It also emits an autos
     * click event only when the VIN is mandatory for this post. Posting itself happens in
     * onSubmitItemPostValidated.
     */
    @Override
    public void onSubmitItemPostClicked() {
        postCreationTimeIdentifier = java.util.UUID.randomUUID().toString();
        uiMetricsProfiler.start("post_creation_time", postCreationTimeIdentifier, false);

    // Guards against a null item post, so the VIN check receives null rather than throwing.
    AutosItemPost autosItemPost = (itemPost == null ? null : itemPost.getAutosItemPost());
    if (VINUtil.isVINFieldMandatory(gateHelper.isMandatoryVinEnabled(), currentUserRepository, autosItemPost)) {
      AutosUIEventData.Builder autosBuilder = new AutosUIEventData.Builder();
      autosBuilder.setElementName("PostWithMandatoryVIN")
          .setElementType(ElementType.Button)
          .setActionType(ActionType.Click)
          .setScreenName(navigator.getAnalyticsIdentifier());

      eventRouter.onEvent(autosBuilder.build());
    }

    }

    @Override
    public void onSubmitItemPostValidated() {
        LogHelper.logDebug("Post Submit button clicked.");
        // Validation runs even when offline, but its messages are used only once the network check
        // passes.
        boolean isOnline = NetworkUtils.isNetworkAvailable(applicationContext);
        final List<String> errorMessages = ItemPostValidator.getErrorMessages(applicationContext, itemPost);

        // The offline block applies only when the gate leaves the network check enabled; otherwise
        // submission continues while offline.
        if (!gateHelper.isPostingNetworkAvailabilityCheckDisabled() && !isOnline) {
            LogHelper.logDebug("Unable to submit post because network is not available.");
            if (postSubmitListener != null) {
                postSubmitListener.onPostItemValidationError(resourceProvider.getString(R.string.network_error_message));
            }
        } else {
            // Post only when validation found no errors; otherwise report each one
            if (errorMessages.size() < 1) {
                genericDialogDisplayer.showProgressDialog(R.string.posting_your_offer);
                isShowingGenericDialog = true;
                LogHelper.logDebug("Posting dialog spinner shown.");

                // New posts reuse the background photo upload if it is recent and successful.
                if (!isFromEditFlow) {
                    String remotePhotosStatus = itemPostRepository.getPhotoUploadStatus();
                    long uploadDuration = itemPostRepository.getPhotoUploadSuccessTime();
                    long currentTime = SystemClock.elapsedRealtime();
                    // One hour in milliseconds, 60 * 60 * 1000 = 3,600,000. Example: an upload
                    // that succeeded at elapsed 1,000,000 ms, checked at 4,700,000 ms, is
                    // 3,700,000 ms old, which is not below the threshold, so the photos are
                    // uploaded again.
                    long thresholdDuration = 60 * 60 * 1000;
                    long timeElapsedSinceLastSuccessfulUpload = currentTime - uploadDuration;

                    if (remotePhotosStatus == null) {
                        handleInvalidPhotosUploadState();
                    } else if (remotePhotosStatus.equals("successful")
                            && (timeElapsedSinceLastSuccessfulUpload < thresholdDuration)) {
                        LogHelper.logDebug("Since async photos upload succeeded, proceeding to post item.");
                        model.handlePhotosUploadCompletion(remotePhotosStatus, itemPostRepository, false);
                    } else if (remotePhotosStatus.equals("in_progress")) {
                        LogHelper.logDebug("Since async photos upload is in progress, waiting for broadcast.");
                    } else {
                        LogHelper.logDebug("Since async photos upload failed, proceeding to upload photos synchronously.");
                        uploadPhotosUsingServiceAndPostItem();
                    }
                } else {
                    // Edits skip the upload service and let the model generate URLs and post.
                    uploadPhotosAndPostItem();
                }
            } else {
                for (int i = 0; i < errorMessages.size(); i++) {
                    if (postSubmitListener != null) {
                        postSubmitListener.onPostItemValidationError(errorMessages.get(i));
                    }
                }
            }
        }
    }

    private void sendBusinessAnalyticsPostingLastScreenEvent(final boolean isEdit) {
        BusinessAnalyticsEventData event = BusinessAnalyticsEventData.builder()
                .setEventName(isEdit ? "edit_flow_complete" : "post_flow_complete").build();
        eventRouter.onEvent(event);
    }

    /**
     * Needs the span that onSubmitItemPostClicked started under the same identifier. The latency
     * is stored on the item post and formatted later in showSuccess.
     */
    private void stopPostCreationTimer() {
        long commitSerializationTimeMs = uiMetricsProfiler.stop(postCreationTimeIdentifier).getLatencyMs();
        itemPost.setTimeTakenToCreatePostInMs(commitSerializationTimeMs);
    }

    /**
     * A null status is logged as an error and treated like a failed upload.
     */
    private void handleInvalidPhotosUploadState() {
        PostFlowErrorHelper.remotePhotosStatusIsNull(PostItemPresenter.class);
        LogHelper.logDebug("Invalid remotePhotosStatus! Proceeding to upload photos synchronously.");
        uploadPhotosUsingServiceAndPostItem();
    }

    /**
     * Old remote photos are cleared, and the new identifier is marked in progress with its start
     * time before the service starts, so the service's broadcast passes the receiver's identifier
     * check. The result receiver posts to the main thread.
     */
    private void uploadPhotosUsingServiceAndPostItem() {
        itemPostRepository.clearRemotePhotos();
        ParcelUuid intentIdentifier =
                new ParcelUuid(java.util.UUID.randomUUID());
        itemPostRepository.setPhotoUploadInProgress(intentIdentifier, SystemClock.elapsedRealtime());
        PhotosUploadResultReceiver resultReceiver = new PhotosUploadResultReceiver(itemPostRepository, new Handler(Looper.getMainLooper()));
        serviceController.startPhotosUploadService(itemPost.getItemPostPhotos(), resultReceiver, intentIdentifier);
    }

    /**
     * Marks the photos as still uploading after submit, which is reported in the post analytics.
     * With photos to upload the model generates URLs next; with none it posts straight away.
     */
    private void uploadPhotosAndPostItem() {
        itemPost.setArePhotosStillUploadingAfterSubmit(true);
        List<ItemPostPhoto> photos = model.getPhotosToUpload();
        if (photos.size() > 0) {
            model.generatePhotoUrls(photos);
        } else {
            model.validateAndPostItem();
        }
    }

    /**
     * Dismisses the dialog, notifies edit listeners over the bus, updates the stored user, sends
     * the share, edit or post analytics and the Branch action, then picks the first photo's detail
     * image and shows the confirmation.
     */
    private void showSuccess(Item item, boolean analyticsOnly, final ItemPost itemPost) {
        postedItem = item;
        CurrentUser currentUser = currentUserRepository.getCurrentUserData();

        dismissPostingDialog();
        EventsRxBus.getInstance().send(new EditDoneEvent());
        // The flag is set on the local copy and only persists through updateCurrentUserData
        // further down.
        currentUser.setMadeFirstPost(true);
        if (analyticsOnly) {
            String shareActionKey = isFromEditFlow ? "ou_item_edit_share" : "ou_item_post_share";
            EventTracker.shareItem(applicationContext, shareActionKey, item);
        }
        if (isFromEditFlow) {
            EventTracker.editItem(applicationContext, item, shippingItemPost.isShippingDeliverySelected(), shippingItemPost.getItemDimensionCategory());
        } else {
            // Durations in milliseconds are formatted with the "s:S" pattern, giving seconds and
            // milliseconds.
            String uploadStats = DateUtils.getDate(itemPost.getPhotoUploadDurationInMs(), "s:S");
            String postCreationStats = DateUtils.getDate(itemPost.getTimeTakenToCreatePostInMs(), "s:S");
            EventTracker.itemPosted(this, applicationContext, item.getId(),
                    item.getPrice(), item.getCategory().getName(),
                    item.getState() == 1, shippingItemPost.isShippingDeliverySelected(),
                    shippingItemPost.getItemDimensionCategory(),
                    postCreationStats,
                    itemPost.arePhotosStillUploadingAfterSubmit(),
                    uploadStats,
                    itemPost.getAutosItemPost().getPaywallPrice());
            currentUser.setMadePostSinceLogin(true);
            new MivevelTracker(applicationContext).itemPost(item.getId(), currentUser.getUserId());
        }
        EventCoordinator.setMyOffersSellingStale();

        currentUserRepository.updateCurrentUserData(currentUser);

        // Branch.getInstance can return null; that case is logged instead of crashing the success
        // path.
        final Branch branchInstance = Branch.getInstance();
        if (branchInstance != null) {
            branchInstance.userCompletedAction("Post");
        } else {
            PostFlowErrorHelper.logBranchNullPointerEvents(PostItemPresenter.class);
        }

        // detail image of the first posted photo, shown on the confirmation screen
        confirmationImageUri = postedItem.getPhotos()[0].getDetailUri();
        showConfirmation();
    }

    /**
     * While paused, the confirmation is marked pending and the posted item is saved so
     * handlePostStatus can show it later. When resumed, a null postedItem (for example after
     * recreation) is reloaded from the repository before the listener is called, and the saved
     * copy is then cleared.
     */
    private void showConfirmation() {
        if (isPostingPaused) {
            itemPostRepository.setIsPostConfirmationPending(true);
            if (postedItem != null) {
                itemPostRepository.savePostedItem(postedItem, confirmationImageUri);
            }
        } else {
            if (postedItem == null) {
                postedItem = itemPostRepository.getPostedItem();
                confirmationImageUri = itemPostRepository.getConfirmationImageUri();
            }
            if (postSubmitListener != null) {
                postSubmitListener.showConfirmationScreen(itemPost, postedItem, confirmationImageUri);
            }
            itemPostRepository.clearPostedItem();
        }
    }

    /**
     * Works on a local copy of the item post, so later changes to the field do not affect the
     * background deletion. New posts also drop the repository's draft, paywall data and remote
     * photo records; edits keep them.
     */
    private void clearItemPostDraft() {
        final ItemPost draftItem = this.itemPost;
        if (draftItem == null) {
            return;
        }

        Observable.create(
                new Observable.OnSubscribe<File>() {
                    @Override
                    public void call(Subscriber<? super File> subscriber) {
                        //clean up temp files on post
                        imageUtil.deleteMediaFileDirectory();

                        List<ItemPostPhoto> itemPostPhotos = draftItem.getItemPostPhotos();
                        // Both the original and the compressed image of each photo are offered for
                        // deletion.
                        for (int i = 0; i < itemPostPhotos.size(); i++) {
                            //queue the original and compressed images for deletion when they are local files
                            addFileSchemePhotoToDeleteSubscriber(subscriber, itemPostPhotos.get(i).getOriginalImageUri());
                            addFileSchemePhotoToDeleteSubscriber(subscriber, itemPostPhotos.get(i).getCompressedImageUri());
                        }
                        // Completes only after every file has been emitted, so the delete
                        // subscriber sees the full set.
                        subscriber.onCompleted();
                    }

                    // Emits a File only for "file" scheme URIs with a path; content URIs and URIs
                    // without a scheme are skipped.
                    private void addFileSchemePhotoToDeleteSubscriber(Subscriber<? super File> subscriber,
                                                                      Uri uri) {
                        if (uri != null && uri.getScheme() != null) {
                            final String uriPath = uri.getPath();
                            if (uri.getScheme().equalsIgnoreCase("file") && uriPath != null) {
                                subscriber.onNext(new File(uriPath));
                            }
                        }
                    }

                }
        ).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new AsyncImageUtils.TempFileDeleteSubscriber());

        if (!isFromEditFlow) {
            LogHelper.d(PostItemPresenter.this.getClass(), "Setting ItemPost to null");
            itemPostRepository.setItemPost(null);
            itemPostRepository.clearPaywallData();
            LogHelper.logDebug("Deleting photos data because successfully posted.");
            itemPostRepository.clearRemotePhotos();
        }
    }

    /**
     * Clearing the flag also makes the receiver ignore later broadcasts and stops handlePostStatus
     * from re-showing the dialog.
     */
    private void dismissPostingDialog() {
        genericDialogDisplayer.dismissProgressDialog();
        isShowingGenericDialog = false;
    }

    /**
     * The dialog is skipped while paused, so no error is shown over a hidden screen.
     */
    private void showDefaultError(RetrofitException exception) {
        if (!isPostingPaused) {
            genericDialogDisplayer.showRetrofitError(exception, navigator.getAnalyticsIdentifier(),
                    R.string.item_post_error_generic_title, R.string.item_post_error_generic_message_new);
        }
    }

    @Override
    public void onProfileNetworkCallComplete(Item item, boolean analyticsOnly) {
        showSuccess(item, analyticsOnly, itemPost);
    }

    /**
     * Success order: API analytics, stop the timer, clear the draft, notify the listener, then
     * either show success now or fetch the profile first.
     */
    @Override
    public void onPostSuccessful(Item item, boolean analyticsOnly) {

        ItemAndCategoryAPIEventData.Builder builder = new ItemAndCategoryAPIEventData.Builder();
        builder.setShippable(shippingItemPost.isShippingDeliverySelected())
                .setIsBuyItNowEnabled(shippingItemPost.autoAcceptFirstFullPrice())
                .setIsEdit(isFromEditFlow)
                .setItemId(item.getId())
                .setCategoryId(item.getCategory().getId())
                .setAPIResult("success");

        eventRouter.onEvent(builder.build("Api_Post_Event"));

        stopPostCreationTimer();
        clearItemPostDraft();
        if (postSubmitListener != null) {
            postSubmitListener.onPostResponseSuccessful();
        }
        // A user who already made a first post goes straight to showSuccess; otherwise success is
        // shown only after the profile request returns.
        CurrentUser currentUser = currentUserRepository.getCurrentUserData();
        if (currentUser.getMadeFirstPost()) {// profile is requested first only for a user's first post
            showSuccess(item, analyticsOnly, itemPost);
        } else {
            model.requestUserProfile(item, analyticsOnly);
        }
    }

    /**
     * Forwards the bad and total photo counts unchanged so the screen can offer a retry.
     */
    @Override
    public void onPhotoUploadRetry(int badPhotoCount, int totalPhotoCount) {
        if (postSubmitListener != null) {
            postSubmitListener.onPhotoUploadRetry(badPhotoCount, totalPhotoCount);
        }
    }

    @Override
    public void logS3UploadError(String logString) {
        LogHelper.e(this.getClass(), new Exception(logString));
    }

    /**
     * URL generation failures use the generic post error message.
     */
    @Override
    public void generateUrlError(RetrofitException e) {
        dismissPostingDialog();
        showDefaultError(e);
    }

    /**
     * Photo upload failures use the network message rather than the generic one.
     */
    @Override
    public void uploadPhotoError(RetrofitException e) {
        dismissPostingDialog();
        if (!isPostingPaused) {
            genericDialogDisplayer.showRetrofitError(e, navigator.getAnalyticsIdentifier(), R.string.item_post_error_generic_title, R.string.item_post_error_network_new);
        }
    }

    /**
     * The listener is told about the error even when the dialog was suppressed, and it receives
     * the paused flag so it can tell the two cases apart.
     */
    @Override
    public void itemPostError(RetrofitException e) {
        dismissPostingDialog();
        if (!isPostingPaused) {
            genericDialogDisplayer.showRetrofitError(e, navigator.getAnalyticsIdentifier());
        }
        if (postSubmitListener != null) {
            postSubmitListener.onPostResponseError(isPostingPaused);
        }
    }

    @Override
    public void itemPostError(ErrorResponse errorResponse) {
        dismissPostingDialog();
        if (!isPostingPaused) {
            genericDialogDisplayer.showErrorResponseDialog(errorResponse);
        }
        if (postSubmitListener != null) {
            postSubmitListener.onPostResponseError(isPostingPaused);
        }
    }

    /**
     * Used when no exception or error response is available; it shows the app-style generic error.
     */
    @Override
    public void itemPostError() {
        dismissPostingDialog();
        if (!isPostingPaused) {
            genericDialogDisplayer.showAppStyleError(R.string.item_post_error_generic_title, R.string.item_post_error_generic_message_new);
        }
        if (postSubmitListener != null) {
            postSubmitListener.onPostResponseError(isPostingPaused);
        }
    }
}
