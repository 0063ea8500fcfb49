/*
 * Runs the first post-flow screen, where a listing's photos and title are gathered into a shared
 * ItemPost snapshot that is passed on to the rest of the flow. The constructor injects
 * dependencies, picks the analytics screen name, fixes the photo-display mode and restores the
 * preview index. The display must be attached with setDisplay before onViewCreated, which sets the
 * photo limit and builds the UI. User actions go through this presenter: it logs analytics events,
 * asks the display to open the camera or picker, and handles permission and activity results. It
 * also removes photos, sets a new cover photo and deletes photo files from disk off the main
 * thread. onNextClicked validates the photos and then hands the same snapshot object to the
 * PostFlowCallback.
 */
package com.tormero.android.postflownew.presenters;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.events.UIMetricsProfiler;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.constants.ElementName;
import com.tormero.android.eventsV2.constants.ScreenName;
import com.tormero.android.eventsV2.data.event.business.BusinessAnalyticsEventData;
import com.tormero.android.eventsV2.data.event.ui.BoardsUIEventData;
import com.tormero.android.eventsV2.data.event.ui.PostFlowUIEventData;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.permission.PermissionDialogHelper;
import com.tormero.android.postflow.utils.AsyncImageUtils;
import com.tormero.android.postflow.utils.PostFlowErrorHelper;
import com.tormero.android.postflownew.PostFlowCallback;
import com.tormero.android.postflownew.contracts.PostPhotoTitleContract;
import com.tormero.android.postflownew.dagger.PostPhotoTitleComponent;
import com.tormero.android.shipping.data.ShippingInfoModel;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.utils.CameraUtil;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.photoviewer.PhotoViewer;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.PostSharedPrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Every change made here goes into itemPostSnapshot, and onNextClicked hands that same object
 * reference to postFlowCallback, so later steps see these edits without any copy being made here.
 */
public class PostPhotoTitlePresenter implements PostPhotoTitleContract.Presenter {
    /**
     * The injected fields stay null until component.inject runs in the constructor, so no code may
     * use them before that call.
     */
    @Inject
    ActivityController activityController;
    @Inject
    EventRouter eventRouter;
    @Inject
    AsyncImageUtils asyncImageUtils;
    @Inject
    CameraUtil cameraUtil;
    @Inject
    EngineeringEventTracker engineeringEventTracker;
    @Inject
    GateHelper gateHelper;
    @Inject
    PostSharedPrefs postSharedPrefs;
    @Inject
    ShippingInfoModel shippingInfoModel;
    @Inject
    UIMetricsProfiler uiMetricsProfiler;
    @Inject
    ResourceProvider resourceProvider;
    @Inject
    ImageUtil imageUtil;
    @Inject
    EventFactory eventFactory;

    /**
     * Set by setDisplay; onViewCreated, the permission and activity handlers and most click
     * handlers dereference it, so it must be attached before any of them run.
     */
    private PostPhotoTitleContract.Display display;

    /**
     * Replaced with a fresh instance in onViewCreated and again after unsubscribe in onDestroy,
     * because an RxJava 1 CompositeSubscription that has been unsubscribed immediately
     * unsubscribes anything added to it later.
     */
    private CompositeSubscription deleteSubscription = new CompositeSubscription();

    /**
     * Restored from the "photo_preview_index" key of either the intent extras or the saved bundle,
     * and written back under the same key in onSaveInstanceState; it stays 0 when neither source
     * has the key.
     */
    private int previewIndex;

    private final ItemPost itemPostSnapshot;

    private PostFlowCallback postFlowCallback;
    private Navigator navigator;
    /**
     * Stays 0 until onViewCreated sets it to 5 or 12; updatePhotoCaption and both launchers for
     * the camera and picker read it.
     */
    private int maxPhotosCount;
    /**
     * Fixed once at construction from the gate; it chooses between the two photo-display paths and
     * sets the index offset used by getActualPhotoIndex.
     */
    private boolean useNewDragAndDropPhotoDisplay;

    private String screenSource;

    /**
     * Set to true only when the request handled by case 555 is denied; handlePermissionDialog
     * reads it once and then clears it.
     */
    private boolean shouldShowPermissionPrimerForExternalStorage;

    /**
     * When savedInstanceState is null, readFromBundle dereferences arguments, so arguments must
     * then be non-null even though it is marked Nullable.
     */
    public PostPhotoTitlePresenter(ItemPost itemPostSnapshot,
                                   PostFlowCallback postFlowCallback, PostPhotoTitleComponent component,
                                   @BoardsUIEventData.Source String screenSource, @Nullable final Intent arguments,
                                   @Nullable final Bundle savedInstanceState,
                                   Navigator navigator) {
        this.itemPostSnapshot = itemPostSnapshot;
        this.postFlowCallback = postFlowCallback;
        this.navigator = navigator;
        // Injection has to come first, because eventFactory and gateHelper are injected and are
        // used on the next lines.
        this.inject(component);
        // Every analytics event this presenter emits afterwards reads this identifier as its
        // screen name, so it must be set before any event is built.
        this.navigator.setAnalyticsIdentifier(
                this.itemPostSnapshot.isEdit() ? "EditItem1" : "PostItem1");
        eventFactory.onScreenViewEvent(this.navigator.getAnalyticsIdentifier());
        this.useNewDragAndDropPhotoDisplay = this.gateHelper.isDragAndDropPhotoThumbnailsEnabled();

        this.screenSource = screenSource;

        // Runs last because it sends an event through the injected eventRouter and needs the
        // isEdit flag of the snapshot.
        this.readFromBundle(arguments, savedInstanceState);
    }

    @Override
    public void setDisplay(PostPhotoTitleContract.Display display) {
        this.display = display;
    }

    @Override
    public void onViewCreated() {
        // Profiling starts only when the snapshot has a unique id; onBackClicked later destroys
        // the event under that same id string.
        this.startPostFlowUIProfiling();

        shippingInfoModel.initializeAndRefreshPostingShippingInfo();

        // Gives this view lifecycle a live subscription container, since onDestroy leaves behind a
        // fresh one only after unsubscribing the old one.
        this.deleteSubscription = new CompositeSubscription();
        // With the gate off the limit is 5, but a snapshot that already holds more than 5 photos
        // raises it to 12. For example, an edited item with 7 photos gets 12 slots, so none of its
        // photos are over the limit.
        this.maxPhotosCount = this.gateHelper.isTwelvePhotosMaxEnabled() ? 12 : 5;

        if (this.itemPostSnapshot.getItemPostPhotos().size() > 5) {
            this.maxPhotosCount = 12;
        }

        // The photo-management views are offered only when the limit is 12, whether that value
        // came from the gate or from the existing photo count.
        boolean canDisplayManagePhotoViews = maxPhotosCount == 12;

        // The gate is read again here for the first argument, while useNewDragAndDropPhotoDisplay
        // holds the value read in the constructor.
        this.display.initUI(this.gateHelper.isDragAndDropPhotoThumbnailsEnabled(), this.maxPhotosCount,
                canDisplayManagePhotoViews, this.navigator.getAnalyticsIdentifier(),
                this.useNewDragAndDropPhotoDisplay, this.postFlowCallback,
                this.containsMediaPhotos(), this.itemPostSnapshot.getTitle());

    }


    @Override
    public void handlePermissionDialog(boolean granted, PermissionDialogHelper permissionDialogHelper) {
        // Dialogs appear only after case 555 of onRequestPermissionsResult was denied. A false
        // granted shows the never-ask-again dialog and a true one shows the deny dialog; either
        // way the flag is then cleared, so the dialog appears once per denial.
        if (shouldShowPermissionPrimerForExternalStorage) {
            if (!granted) {
                permissionDialogHelper.showDenyNeverAskAgainPermissionDialog(
                        R.string.my_account_external_storage_never_ask_again_title,
                        R.string.my_account_external_storage_never_ask_again_message);
            } else {
                permissionDialogHelper.showDenyPermissionDialog(
                        R.string.my_account_external_storage_deny_title,
                        R.string.my_account_external_storage_deny_message);
            }

            shouldShowPermissionPrimerForExternalStorage = false;
        }

        LogHelper.logDebug("Showing PostPhotoFragment");
    }

    @Override
    public void onDestroy() {
        // Pending image tasks are cancelled and the subscription is released before the display is
        // torn down; a fresh container is left in place in case the presenter is reused.
        asyncImageUtils.cancelAllTasks();
        this.deleteSubscription.unsubscribe();
        this.deleteSubscription = new CompositeSubscription();
        this.display.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The title typed into the display is copied into the snapshot, so it lives on with that
        // object; only the preview index goes into outState.
        this.itemPostSnapshot.setTitle(this.display.getItemTitle());
        outState.putInt("photo_preview_index", this.previewIndex);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults) {
        final boolean granted;
        // A request is treated as granted only when at least one result exists and the first one
        // is PERMISSION_GRANTED; an empty grantResults array, as when the request is interrupted,
        // counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            granted = true;
        } else {
            granted = false;
        }

        // Each case acts only if the first requested permission matches its expected name, and
        // then always logs the result together with the current rationale flag, whether or not
        // access was granted.
        switch (requestCode) {
            case 547:
                // On a grant the multi-photo picker opens right away, so the user does not have to
                // tap again.
                if (granted && permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    this.startMultiPhotoPickerActivity();
                }

                boolean shouldShowRequestPermissionTrue = this.display.shouldShowRequestPermissionRationale(
                        Manifest.permission.READ_EXTERNAL_STORAGE);

                EventTracker.permissionRequestResult(this.navigator.getAnalyticsIdentifier(),
                        Manifest.permission.READ_EXTERNAL_STORAGE, granted, shouldShowRequestPermissionTrue);
                break;

            case 546:
                // On a grant the camera opens right away.
                if (granted && permissions[0].equals(Manifest.permission.CAMERA)) {
                    this.startCameraActivity();
                }

                boolean shouldShowRequestPermissionCamera = this.display.shouldShowRequestPermissionRationale(
                        Manifest.permission.CAMERA);

                EventTracker.permissionRequestResult(this.navigator.getAnalyticsIdentifier(),
                        Manifest.permission.CAMERA, granted, shouldShowRequestPermissionCamera);
                break;

            case 555:
                // A grant clears the primer flag and redraws the photos; a denial arms the flag so
                // that the next handlePermissionDialog call shows a dialog.
                if (granted && permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    this.shouldShowPermissionPrimerForExternalStorage = false;

                    this.display.updateUIWithPhotos();
                } else {
                    this.shouldShowPermissionPrimerForExternalStorage = true;
                }

                shouldShowRequestPermissionTrue = this.display.shouldShowRequestPermissionRationale(
                        Manifest.permission.READ_EXTERNAL_STORAGE);

                EventTracker.permissionRequestResult(this.navigator.getAnalyticsIdentifier(),
                        Manifest.permission.READ_EXTERNAL_STORAGE, granted, shouldShowRequestPermissionTrue);
                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored. Codes 533 and 534 both replace the photo list
        // from the returned intent, and code 17 selects a photo only when the intent carries
        // "photo_index".
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 533 || requestCode == 534) {
                getPhotosFromIntent(data);
            } else if (requestCode == 17 && data != null && data.hasExtra("photo_index")) {
                this.display.setCurrentlySelectedPhoto(data.getIntExtra("photo_index", 0));
            }

        }
    }


    @Override
    public void onNextClicked() {
        String oldTitle = itemPostSnapshot.getTitle();
        String newTitle = this.display.getItemTitle();

        // A changed title also clears the category; Objects.equals accepts null on either side, so
        // a title that is null both before and after counts as unchanged and the category is kept.
        if (!Objects.equals(oldTitle, newTitle)) {
            this.itemPostSnapshot.setTitle(newTitle);
            this.itemPostSnapshot.setCategory(null);
        }

        //Deletes extraneous photo files from device that are not part of post
        cleanupPhotoFiles(itemPostSnapshot.getItemPostPhotos(), itemPostSnapshot.getId());

        // Validation reports back through the callback: a non-empty error list is shown on the
        // display, and an empty one advances the flow with the snapshot and the "CATEGORY" step.
        this.asyncImageUtils.validatePhoto(itemPostSnapshot, new AsyncImageUtils.ValidatePhotoCallback() {
            @Override
            public void onPhotoValidated(List<String> errors) {
                if (errors.size() > 0) {
                    PostPhotoTitlePresenter.this.display.showValidationErrors(errors);
                } else {
                    PostPhotoTitlePresenter.this.postFlowCallback.onNextClicked(
                            PostPhotoTitlePresenter.this.itemPostSnapshot,
                            "CATEGORY");
                }
            }
        });
    }

    @Override
    public ArrayList<ItemPostPhoto> getPhotos() {
        return this.itemPostSnapshot.getItemPostPhotos();
    }

    @Override
    public boolean isEditFlow() {
        return this.itemPostSnapshot.isEdit();
    }

    @Override
    public void onAddPhotoButtonClicked() {
        PostFlowUIEventData.Builder builder = new PostFlowUIEventData.Builder();
        // This event is built here rather than by emitPostFlowPostPhotoEvent, so it carries no
        // photo index; the event name depends on whether the flow is an edit.
        builder.setScreenSource(this.screenSource)
                .setScreenName(this.navigator.getAnalyticsIdentifier())
                .setElementName("TakePhoto")
                .setElementType(ElementType.Button)
                .setActionType(ActionType.Click);

        this.eventRouter.onEvent(
                builder.build(this.itemPostSnapshot.isEdit() ? "EditItem_UI_Event"
                        : "PostFlow_UI_Event"));

        startCameraActivity();
    }

    @Override
    public void onAddPhotoFromGalleryClicked() {
        PostFlowUIEventData.Builder builder = new PostFlowUIEventData.Builder();
        builder.setScreenSource(this.screenSource)
                .setScreenName(this.navigator.getAnalyticsIdentifier())
                .setElementName("SelectPhoto")
                .setElementType(ElementType.Button)
                .setActionType(ActionType.Click);

        this.eventRouter.onEvent(
                builder.build(this.itemPostSnapshot.isEdit() ? "EditItem_UI_Event"
                        : "PostFlow_UI_Event"));

        startMultiPhotoPickerActivity();
    }

    @Override
    public void updatePhotoCaption() {
        // Nothing is updated when there are no photos. Open slots equal the limit minus the photo
        // count; for example, a limit of 12 with 4 photos leaves 8 open.
        if (this.itemPostSnapshot.getItemPostPhotos().size() > 0) {
            int numOpenSlots = maxPhotosCount - itemPostSnapshot.getItemPostPhotos().size();

            // The drag-and-drop caption appends the plural "add photos" text only while slots
            // remain open. The other display shows an empty string when no slots are open; for
            // example, a limit of 5 with 5 photos shows "".
            if (this.useNewDragAndDropPhotoDisplay) {
                String baseTextViewerLabelString = resourceProvider.getString(R.string.drag_to_reorder_caption);
                String displayString = numOpenSlots > 0 ? baseTextViewerLabelString + resourceProvider.getQuantityString(
                        R.plurals.drag_to_reorder_add_photos_addition, numOpenSlots, numOpenSlots)
                        : baseTextViewerLabelString;

                display.setPhotoViewerLabel(displayString);
            } else {
                String displayString = numOpenSlots == 0 ? "" : resourceProvider.getQuantityString(
                        R.plurals.add_photos_caption_formatted, numOpenSlots, numOpenSlots);
                display.setAddPhotosTitleText(displayString);
            }
        }
    }

    @Override
    public void handlePhotoViewerUIEvent(@PhotoViewer.PhotoViewerUIEventType int eventType, int fromPosition) {
        // Type 0 is logged as a new cover-photo selection. Type 1 is logged as a drag-to-reorder,
        // named CoverPhoto when the drag starts at position 0 and SecondaryPhoto otherwise. Any
        // other type is ignored.
        switch (eventType) {
            case 0:
                emitPostFlowPostPhotoEvent(this.navigator.getAnalyticsIdentifier(),
                        "SetNewCoverPhoto",
                        ElementType.Option,
                        ActionType.Click,
                        fromPosition);
                break;
            case 1:
                String elementName = fromPosition == 0 ? "CoverPhoto" : "SecondaryPhoto";
                emitPostFlowPostPhotoEvent(this.navigator.getAnalyticsIdentifier(),
                        elementName,
                        ElementType.Thumbnail,
                        ActionType.DragToReorder,
                        fromPosition);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCloseButtonClicked() {
        PostFlowUIEventData.Builder builder = new PostFlowUIEventData.Builder();
        builder.setScreenSource(this.screenSource)
                .setScreenName(this.navigator.getAnalyticsIdentifier())
                .setElementName("DeleteCover")
                .setElementType(ElementType.Button)
                .setActionType(ActionType.Click);

        this.eventRouter.onEvent(
                builder.build(this.itemPostSnapshot.isEdit() ? "EditItem_UI_Event"
                        : "PostFlow_UI_Event"));

        // Removes index 0 of the photo list directly, without the offset from getActualPhotoIndex.
        deletePhoto(0);
    }

    @Override
    public void onTakePhotoPressed(int selectedIndex) {
        emitPostFlowPostPhotoEvent(this.navigator.getAnalyticsIdentifier(),
                "CameraPlusMenuTakePhoto",
                ElementType.Option,
                ActionType.Click,
                selectedIndex);

        startCameraActivity();
    }

    @Override
    public void onDeletePhotoClicked(final int selectedIndex) {
        emitPostFlowPostPhotoEvent(this.navigator.getAnalyticsIdentifier(),
                "DeletePhoto",
                ElementType.Option,
                ActionType.Click,
                selectedIndex);

        // selectedIndex is a display position, so it is converted first; for example, under the
        // older display a selectedIndex of 2 deletes list index 3.
        int deletePhotoIndex = getActualPhotoIndex(selectedIndex);
        deletePhoto(deletePhotoIndex);
    }

    @Override
    public void onPhotoClicked(int selectedIndex) {
        emitPostFlowPostPhotoEvent(this.navigator.getAnalyticsIdentifier(),
                "ImageThumbnail",
                ElementType.Option,
                ActionType.Click,
                selectedIndex);

        // Unlike the delete path, the raw display position is passed to the display here without
        // conversion.
        this.display.showPhotoClickedFragment(selectedIndex);
    }

    @Override
    public void onPhotoListChanged(ArrayList<ItemPostPhoto> itemPostPhotos) {
        // Replaces the snapshot's list with the one the display now holds, for example after a
        // reorder.
        this.itemPostSnapshot.setItemPostPhotos(itemPostPhotos);
    }

    private void inject(PostPhotoTitleComponent component) {
        component.inject(this);
    }

    @Override
    public void onBackClicked() {
        // The title is saved without comparing it to the old one, and the category is left alone,
        // unlike in onNextClicked.
        this.itemPostSnapshot.setTitle(this.display.getItemTitle());
        //Deletes extraneous photo files from device that are not part of post
        cleanupPhotoFiles(itemPostSnapshot.getItemPostPhotos(), itemPostSnapshot.getId());

        //cancel profiling
        if(this.itemPostSnapshot.getUniqueId() == null) {
            // A missing unique id is only logged, which matches startPostFlowUIProfiling never
            // having started an event in that case.
            PostFlowErrorHelper.logPostFlowUUIDNullError(this.getClass());
        } else {
            this.uiMetricsProfiler.destroyEvent(this.itemPostSnapshot.getUniqueId().toString());
        }
    }

    @Override
    public void deletePhoto(final int selectedIndex) {
        // Only the upper bound is checked; an index at or beyond the list size is logged and the
        // call does nothing else.
        if (selectedIndex >= this.itemPostSnapshot.getItemPostPhotos().size()) {
            PostFlowErrorHelper.logPhotoDeleteIndexOutOfBoundsError(PostPhotoTitlePresenter.class, selectedIndex);
            return;
        }

        // The URI is read before the element is removed, because the removed photo can no longer
        // be reached through the list after that.
        final Uri photoUri = this.itemPostSnapshot.getItemPostPhotos().get(selectedIndex).getImageUri();

        this.itemPostSnapshot.getItemPostPhotos().remove(selectedIndex);

        // The drag-and-drop viewer updates itself, while the older adapter path also refreshes the
        // open-slot caption before removing the item.
        if (this.useNewDragAndDropPhotoDisplay) {
            this.display.deletePhotoFromPhotoViewer(selectedIndex);
        } else {
            this.updatePhotoCaption();
            this.display.deletePhotoFromPhotoAdapter(selectedIndex);
        }

        // Each delete creates its own single-thread executor; calling shutdown after submitting
        // lets the queued task still run and then lets the thread end, so the file work stays off
        // the caller's thread.
        ExecutorService eventSingleService = Executors.newSingleThreadExecutor();
        eventSingleService.execute(new Runnable() {
            @Override
            public void run() {
                // A null URI is only logged. Only URIs with the "file" scheme are deleted from
                // disk, and a failed delete or a SecurityException is logged instead of being
                // thrown.
                if (photoUri == null) {
                    PostFlowErrorHelper.logPhotoDeleteError(PostPhotoTitlePresenter.class, selectedIndex);
                } else if (photoUri.getScheme().equalsIgnoreCase("file")) {
                    File imageFile = new File(photoUri.getPath());

                    try {
                        boolean success = imageFile.delete();

                        if (!success) {
                            PostFlowErrorHelper.logPhotoDeleteError(PostPhotoTitlePresenter.class, photoUri);
                        }
                    } catch (SecurityException e) {
                        PostFlowErrorHelper.logPhotoDeleteSecurityException(PostPhotoTitlePresenter.class, e);
                    }
                }
            }
        });
        eventSingleService.shutdown();
    }

    @Override
    public int getScreenTitleResId() {
        return this.itemPostSnapshot.isEdit() ?
                R.string.photo_title_update : R.string.photo_title;
    }

    @Override
    public void onSetAsCoverPhotoClicked(int selectedIndex) {
        emitPostFlowPostPhotoEvent(this.navigator.getAnalyticsIdentifier(),
                "SetNewCoverPhoto",
                ElementType.Option,
                ActionType.Click,
                selectedIndex);

        // The list is reordered only under the older display. Its positions are offset by one, so
        // selectedIndex 1 swaps list positions 0 and 2; under drag-and-drop only the event is
        // logged.
        if (!this.useNewDragAndDropPhotoDisplay) {
            int swapIndex = selectedIndex + 1;
            if (this.itemPostSnapshot.getItemPostPhotos().size() > swapIndex) {
                Collections.swap(this.itemPostSnapshot.getItemPostPhotos(), 0, swapIndex);
                this.display.setPhotoToAdapter(selectedIndex, swapIndex);
            }
        }
    }

    @Override
    public void logNoPhotoInEditFlowError() {
        // Any exception thrown while logging the missing-photo error is caught and logged, so this
        // call never throws to the display.
        try {
            if (this.itemPostSnapshot.isEdit()) {
                this.engineeringEventTracker.logEditNoPhotoError(this.itemPostSnapshot.getItemPostPhotos());
            }
        } catch (Exception e) {
            PostFlowErrorHelper.logEngineeringEventTrackerError(this.getClass(), e);
        }
    }

    @Override
    public void onSelectPhotoPressed(int selectedIndex) {
        emitPostFlowPostPhotoEvent(this.navigator.getAnalyticsIdentifier(),
                "CameraPlusMenuSelectPhoto",
                ElementType.Option,
                ActionType.Click,
                selectedIndex);

        startMultiPhotoPickerActivity();
    }

    @Override
    public void onUpdatePhotoCancelled(int selectedIndex) {
        emitPostFlowPostPhotoEvent(this.navigator.getAnalyticsIdentifier(),
                "CameraPlusMenuCancel",
                ElementType.Option,
                ActionType.Click,
                selectedIndex);
    }

    @Override
    public void onAddPhotoClicked(int selectedIndex) {
        emitPostFlowPostPhotoEvent(this.navigator.getAnalyticsIdentifier(),
                "CameraPlus",
                ElementType.Button,
                ActionType.Click, selectedIndex);

        // The display receives the converted list index, not the raw position.
        display.showSelectPhotoFragment(getActualPhotoIndex(selectedIndex));
    }

    private void startCameraActivity() {
        this.display.startCameraActivity(this.maxPhotosCount);
    }

    private void loadBundle(Bundle bundle) {
        // A null bundle leaves previewIndex at its current value.
        if (bundle == null) {
            return;
        }

        if (bundle.containsKey("photo_preview_index")) {
            this.previewIndex = bundle.getInt("photo_preview_index");
        }
    }

    /**
     * Removes temp files that no current photo refers to. The local file paths of every photo's
     * original and compressed URIs are collected, and each file in the item's temp directory whose
     * absolute path is not in that list is handed to TempFileDeleteSubscriber. All of this runs on
     * the io scheduler. A null or empty photo list skips the cleanup, so in that case no files are
     * removed.
     */
    private void cleanupPhotoFiles(final ArrayList<ItemPostPhoto> photos, final Long itemId) {
        if (photos != null && photos.size() > 0) {
            Observable.create(new Observable.OnSubscribe<File>() {
                @Override
                public void call(Subscriber<? super File> subscriber) {
                    List<String> keptPhotoPaths = new ArrayList<>();
                    for (int i = 0; i < photos.size(); i++) {
                        ItemPostPhoto itemPostPhoto = photos.get(i);

                        addFileIfLocal(itemPostPhoto.getOriginalImageUri(), keptPhotoPaths);
                        addFileIfLocal(itemPostPhoto.getCompressedImageUri(), keptPhotoPaths);
                    }

                    File itemPhotoTempDirectory = postSharedPrefs.getItemPhotoTempDirectory(itemId);

                    // Only a directory that exists is scanned; the stream completes in either
                    // case.
                    if (itemPhotoTempDirectory.exists()) {
                        File[] contents = itemPhotoTempDirectory.listFiles();
                        for (File file : contents) {
                            if (!keptPhotoPaths.contains(file.getAbsolutePath())) {
                                subscriber.onNext(file);
                            }
                        }
                    }

                    subscriber.onCompleted();
                }

                private void addFileIfLocal(Uri photoUri, List<String> keptPhotoPaths) {
                    // URIs with no scheme or no path are skipped, and only "file" URIs are kept,
                    // so content URIs never protect a temp file.
                    if (photoUri == null || photoUri.getScheme() == null || photoUri.getPath() == null) {
                        return;
                    }

                    if (photoUri.getScheme().equalsIgnoreCase("file")) {
                        keptPhotoPaths.add(photoUri.getPath());
                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new AsyncImageUtils.TempFileDeleteSubscriber());
        }
    }

    /**
     * Returns true as soon as any photo is an external content URI; an empty list gives false.
     */
    private boolean containsMediaPhotos() {
        for (ItemPostPhoto itemPostPhoto : this.itemPostSnapshot.getItemPostPhotos()) {
            if (itemPostPhoto.isExternalContentUri()) {
                return true;
            }
        }
        return false;
    }

    private void startMultiPhotoPickerActivity() {
        this.display.startMultiPhotoPickerActivity(this.maxPhotosCount);
    }

    private void getPhotosFromIntent(Intent intent) {
        // The returned list fully replaces the snapshot's photos rather than being merged into
        // them, and the display is then refreshed.
        ArrayList<ItemPostPhoto> photoList = intent
                .getParcelableArrayListExtra("photoArrayKey");
        this.itemPostSnapshot.setItemPostPhotos(photoList);
        this.display.updatePhotos(this.containsMediaPhotos());
    }

    private void emitPostFlowPostPhotoEvent(@ScreenName String screenName, @ElementName String elementName,
                                            ElementType elementType, ActionType actionType, int selectedIndex) {
        PostFlowUIEventData.Builder builder = new PostFlowUIEventData.Builder();
        // The photo index is converted from a display position to a list index, so analytics
        // records the same index that delete and select use.
        builder.setScreenSource(this.screenSource)
                .setPhotoIndex(getActualPhotoIndex(selectedIndex))
                .setScreenName(screenName)
                .setElementName(elementName)
                .setElementType(elementType)
                .setActionType(actionType);

        this.eventRouter.onEvent(
                builder.build(this.itemPostSnapshot.isEdit() ? "EditItem_UI_Event"
                        : "PostFlow_UI_Event"));
    }

    /**
     * For example, position 0 is list index 0 under drag-and-drop but list index 1 under the older
     * display.
     */
    private int getActualPhotoIndex(int selectedIndex) {
        if (useNewDragAndDropPhotoDisplay) {
            //drag and drop display starts with 0th index
            return selectedIndex;
        } else {
            //other display starts with 1st index
            return selectedIndex + 1;
        }
    }

    private void readFromBundle(@Nullable Intent arguments, @Nullable Bundle bundle) {

        boolean isEdit = this.itemPostSnapshot.isEdit();

        if (isEdit) {
            LogHelper.logDebug("Edit flow started.");
        } else {
            LogHelper.logDebug("Post flow started. Photos Upload hasn't started yet.");
        }

        // On a fresh start the intent extras are read and the view event is sent; on recreation
        // only the saved bundle is read, so that business event is not sent again.
        if (bundle == null) {
            //loading photo pager index if available
            loadBundle(arguments.getExtras());

            BusinessAnalyticsEventData build = BusinessAnalyticsEventData.builder()
                    .setEventName(isEdit ? "viewed_edit_flow_1" : "viewed_post_flow_1")
                    .build();
            this.eventRouter.onEvent(build);

        } else {
            //loading photo pager index if available
            loadBundle(bundle);
        }

        LogHelper.logDebug("PostPhotoTitle Screen being created.");
    }

    private void startPostFlowUIProfiling() {
        // The profiler event is keyed by the snapshot's unique id string, the same key that
        // onBackClicked passes to destroyEvent.
        if (this.itemPostSnapshot.getUniqueId() != null) {
            String itemPostUUIDString = this.itemPostSnapshot.getUniqueId().toString();
            this.uiMetricsProfiler.start(
                    "post_flow",
                    itemPostUUIDString,
                    true);
        }
    }
}
