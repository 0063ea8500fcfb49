/*
 * Runs the photo-and-title step of the item post and edit flow. It keeps one ItemPost snapshot and
 * changes its photo list and title in place from camera and gallery results, drag-and-drop, photo
 * viewer events and the title field. On Next it validates the photos asynchronously and hands the
 * same snapshot to the flow callback with "CATEGORY". The constructor injects dependencies before
 * anything uses them, and setDisplay must be called before onViewCreated or any handler that
 * reaches the display. Temp-file cleanup runs on the RxJava io scheduler, and deleted photo files
 * are removed on a short-lived executor thread.
 */
package com.tormero.android.postflow.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.events.UIMetricsProfiler;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.business.BusinessAnalyticsEventData;
import com.tormero.android.eventsV2.data.event.ui.PostFlowUIEventData;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.permission.PermissionDialogFragmentHelper;
import com.tormero.android.permission.PermissionFragmentHelper;
import com.tormero.android.postflow.ItemPostRepository;
import com.tormero.android.postflow.PostFlowCallback;
import com.tormero.android.postflow.contract.PostPhotoTitleContract;
import com.tormero.android.postflow.dagger.PostPhotoTitleComponent;
import com.tormero.android.postflow.utils.AsyncImageUtils;
import com.tormero.android.postflow.utils.PostFlowErrorHelper;
import com.tormero.android.shipping.data.ShippingInfoModel;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.utils.CameraUtil;
import com.tormero.android.utils.DragAndDropImageUtil;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.photoviewer.PhotoViewer;
import com.dalrevo.android.utils.LogHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PostPhotoTitlePresenter implements PostPhotoTitleContract.Presenter {

    /**
     * Photo cap used by allowMorePhotos and updatePhotoCaption; for example, 9 photos leave 3 more
     * slots, and at 12 both drag-and-drop and dropped images are refused.
     */
    private static final int MAX_NUM_PHOTOS = 12;

    /**
     * These injected fields are null until inject(component) runs in the constructor, so nothing
     * may touch them before that call.
     */
    @Inject
    AsyncImageUtils asyncImageUtils;
    @Inject
    ItemPostRepository itemPostRepository;
    @Inject
    CameraUtil cameraUtil;
    @Inject
    ImageUtil imageUtil;
    @Inject
    DragAndDropImageUtil dragAndDropImageUtil;
    @Inject
    ResourceProvider resourceProvider;
    @Inject
    EngineeringEventTracker engineeringEventTracker;
    @Inject
    ActivityController activityController;
    @Inject
    GateHelper gateHelper;
    @Inject
    EventFactory eventFactory;
    @Inject
    EventRouter eventRouter;
    @Inject
    PermissionFragmentHelper permissionFragmentHelper;
    @Inject
    PermissionDialogFragmentHelper permissionDialogFragmentHelper;
    @Inject
    ShippingInfoModel shippingInfoModel;
    @Inject
    UIMetricsProfiler uiMetricsProfiler;

    /**
     * Unsubscribed and replaced in onDestroy, and replaced again in onViewCreated, so a recreated
     * view always starts with a fresh subscription.
     */
    private CompositeSubscription deleteSubscription = new CompositeSubscription();
    private PostPhotoTitleContract.Display display;
    /**
     * The same instance is passed to postFlowCallback on Next, so every title, category and photo
     * change made here goes straight into the flow's data.
     */
    private final ItemPost itemPostSnapshot;
    private PostFlowCallback postFlowCallback;
    /**
     * Restored from "photo_preview_index" in either the launch intent or the saved state, and
     * written back in onSaveInstanceState; it stays 0 when the key is absent.
     */
    private int previewIndex;
    private String screenSource;
    private Navigator navigator;

    /**
     * The order matters: dependencies are injected first, then the analytics identifier is set and
     * the screen view is reported, and the bundle is read last because readFromBundle sends events
     * through the injected eventRouter.
     */
    public PostPhotoTitlePresenter(ItemPost itemPostSnapshot, PostFlowCallback postFlowCallback,
                                   PostPhotoTitleComponent component,
                                   String screenSource, Intent intent, Bundle bundle,
                                   Navigator navigator) {
        this.itemPostSnapshot = itemPostSnapshot;
        this.postFlowCallback = postFlowCallback;
        this.navigator = navigator;
        // Must run before eventFactory is used below, or that field is still null.
        inject(component);

        // Later events and dialogs read this value back through
        // navigator.getAnalyticsIdentifier(), so it must be set before any of them fire.
        navigator.setAnalyticsIdentifier(this.itemPostSnapshot.isEdit() ? "EditItem1" : "PostItem1");
        eventFactory.onScreenViewEvent(navigator.getAnalyticsIdentifier());

        this.screenSource = screenSource;

        readFromBundle(intent, bundle);
    }

    @Override
    public void setDisplay(PostPhotoTitleContract.Display display) {
        // Every display call in this presenter dereferences this field without a null check, so it
        // must be set first.
        this.display = display;
    }

    @Override
    public void onViewCreated() {
        // Profiling starts only when the snapshot has a unique id; onBackClicked later ends it by
        // the same id.
        startPostFlowUIProfiling();
        shippingInfoModel.initializeAndRefreshPostingShippingInfo();
        // A fresh subscription here means onViewCreated can follow an onDestroy, which has already
        // unsubscribed the old one.
        deleteSubscription = new CompositeSubscription();

        // containsMediaPhotos tells the display whether any photo points to external content
        // rather than a local file.
        display.initUI(navigator.getAnalyticsIdentifier(), postFlowCallback, containsMediaPhotos(),
                itemPostSnapshot.getTitle());

        // The drop target is registered before the listener that reacts to drops on it.
        display.setDragAndDropViewTarget(dragAndDropImageUtil);
        setDragAndDropListener();
    }

    /**
     * Every drag callback checks the 12-photo cap. When the list is full, onStart shows an error
     * indicator instead of the exit indicator, onEnter and onExit show nothing, and drops are
     * ignored.
     */
    private void setDragAndDropListener() {
        dragAndDropImageUtil.setDragAndDropImageUtilListener(
                new DragAndDropImageUtil.DragAndDropImageListener() {
                    @Override
                    public void onStart() {
                        if (allowMorePhotos()) {
                            display.showDragExitIndicator();
                        } else {
                            display.showDragErrorIndicator(R.string.drag_and_drop_photo_number_exceed_error);
                        }
                    }

                    @Override
                    public void onEnter() {
                        if (allowMorePhotos()) {
                            display.showDragEnterIndicator();
                        }
                    }

                    @Override
                    public void onExit() {
                        if (allowMorePhotos()) {
                            display.showDragExitIndicator();
                        }
                    }

                    @Override
                    public void onEnd() {
                        display.hideDragIndicator();
                    }

                    @Override
                    public void handleDroppedImage(ArrayList<Uri> imageUris) {
                        // Drops are ignored entirely when already full; handleDroppedImages checks
                        // the cap again for each image, so a drop that would exceed it is cut
                        // short there.
                        if (allowMorePhotos()) {
                            handleDroppedImages(imageUris);
                        }
                    }

                    @Override
                    public void onExternalStoragePermissionDenied() {
                        // A denial from drag-and-drop triggers a permission request, and the
                        // outcome returns through onRequestPermissionsResult.
                        permissionFragmentHelper.promptRequestPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                    }

                    @Override
                    public void onFileTypeMismatch() {
                        display.showToastMessage(R.string.drag_and_drop_mismatch_file_type_error);
                    }
                }
        );
    }

    /**
     * Only a denial of read storage is acted on; grants and other permissions fall through.
     * shouldShowDenyPrimer decides between the plain deny dialog and the never-ask-again dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (permissionFragmentHelper.shouldShowDenyPrimer(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        permissionDialogFragmentHelper.showDenyPermissionDialog(
                                R.string.my_account_external_storage_deny_title,
                                R.string.my_account_external_storage_deny_message,
                                navigator.getAnalyticsIdentifier(),
                                Manifest.permission.READ_EXTERNAL_STORAGE);
                    } else {
                        permissionDialogFragmentHelper.showDenyNeverAskAgainPermissionDialog(
                                R.string.my_account_external_storage_never_ask_again_title,
                                R.string.my_account_external_storage_never_ask_again_message,
                                navigator.getAnalyticsIdentifier(),
                                Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Pending image tasks are cancelled before the display is torn down.
        asyncImageUtils.cancelAllTasks();
        deleteSubscription.unsubscribe();
        deleteSubscription = new CompositeSubscription();
        display.onDestroy();
    }


    /**
     * Photos are appended to the snapshot's list one at a time, with the cap checked before each
     * add. The first image that would go past it shows a toast and stops the loop, so the rest of
     * the drop is discarded. The list is then stored back and the view refreshed.
     */
    @Override
    public void handleDroppedImages(ArrayList<Uri> imageUris) {
        ArrayList<ItemPostPhoto> itemPostPhotos = itemPostSnapshot.getItemPostPhotos();
        for (Uri uri : imageUris) {
            if (!allowMorePhotos()) {
                display.showToastMessage(R.string.drag_and_drop_photo_number_exceed_error);
                break;
            }
            // A dropped image gets only its URI; the first constructor argument is left null.
            itemPostPhotos.add(new ItemPostPhoto(null, uri));
        }
        onPhotoListChanged(itemPostPhotos);
        display.updatePhotos(containsMediaPhotos());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The title goes into the snapshot, not into outState; only the preview index is saved in
        // the bundle.
        itemPostSnapshot.setTitle(display.getItemTitle());
        outState.putInt("photo_preview_index", previewIndex);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                // camera and gallery results
                case 533:
                case 534:
                    getPhotosFromIntent(data);
                    break;
                // photo viewer result
                case 17:
                    // The new index is applied only when the result carries a "photo_index" extra,
                    // so the current selection is otherwise kept.
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        if (data.hasExtra("photo_index")) {
                            int newIndex = extras.getInt("photo_index");
                            display.setCurrentlySelectedPhoto(newIndex);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onNextClicked() {
        // A changed title clears the category so it is chosen again. Objects.equals treats two
        // null titles as equal and does not throw on a null title.
        String itemTitle = itemPostSnapshot.getTitle();
        String newTitle = display.getItemTitle();
        if (!Objects.equals(itemTitle, newTitle)) {
            itemPostSnapshot.setTitle(newTitle);
            itemPostSnapshot.setCategory(null);
        }

        // Unreferenced temp files are cleared on the io scheduler before validation starts,
        // without blocking this call.
        cleanupPhotoFiles(itemPostSnapshot.getItemPostPhotos(), itemPostSnapshot.getId());
        // Any validation error keeps the user on this screen; only an empty error list advances
        // the flow to "CATEGORY".
        asyncImageUtils.validatePhoto(itemPostSnapshot, new AsyncImageUtils.ValidatePhotoCallback() {
            @Override
            public void onPhotoValidated(List<String> errorMessages) {
                if (errorMessages.size() > 0) {
                    display.showValidationErrors(errorMessages);
                } else {
                    postFlowCallback.onNextClicked(itemPostSnapshot, "CATEGORY");
                }
            }
        });
    }

    @Override
    public ArrayList<ItemPostPhoto> getPhotos() {
        return itemPostSnapshot.getItemPostPhotos();
    }

    @Override
    public boolean isEditFlow() {
        return itemPostSnapshot.isEdit();
    }

    @Override
    public void onAddPhotoButtonClicked() {
        PostFlowUIEventData.Builder builder = new PostFlowUIEventData.Builder();
        builder.setScreenSource(this.screenSource)
                .setScreenName(this.navigator.getAnalyticsIdentifier())
                .setElementName("TakePhoto")
                .setElementType(ElementType.Button)
                .setActionType(ActionType.Click);

        // The event name depends on whether this is the edit flow or the post flow, as it does for
        // every UI event sent from this presenter.
        eventRouter.onEvent(builder.build(this.itemPostSnapshot.isEdit() ? "EditItem_UI_Event" : "PostFlow_UI_Event"));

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

        eventRouter.onEvent(builder.build(this.itemPostSnapshot.isEdit() ? "EditItem_UI_Event" : "PostFlow_UI_Event"));

        startMultiPhotoPickerActivity();
    }

    @Override
    public void updatePhotoCaption() {
        // With no photos the label is left unchanged. For example, 9 photos give 3 left, so the
        // base caption gets the plural suffix for 3; at 12 photos only the base caption is shown.
        if (itemPostSnapshot.getItemPostPhotos().size() > 0) {
            int numPhotosLeft = MAX_NUM_PHOTOS - itemPostSnapshot.getItemPostPhotos().size();
            String caption = resourceProvider.getString(R.string.drag_to_reorder_caption);
            if (numPhotosLeft > 0) {
                caption += resourceProvider.getQuantityString(R.plurals.drag_to_reorder_add_photos_addition, numPhotosLeft, numPhotosLeft);
            }
            display.setPhotoViewerLabel(caption);
        }
    }

    @Override
    public void handlePhotoViewerUIEvent(@PhotoViewer.PhotoViewerUIEventType int eventType, int selectedPhotoIndex) {
        // Event types other than these four are ignored.
        switch (eventType) {
            // set cover photo
            case PhotoViewer.PhotoViewerUIEventType.SET_AS_COVER_PHOTO_PRESSED:
                emitPostFlowPostPhotoEvent(navigator.getAnalyticsIdentifier(), "SetNewCoverPhoto", ElementType.Option, ActionType.Click, selectedPhotoIndex);
                break;
            // photo reordered
            case PhotoViewer.PhotoViewerUIEventType.DRAGGED_TO_REORDER:
                // Index 0 is the cover position, so a drag that lands there is reported as
                // CoverPhoto.
                String elementName = selectedPhotoIndex == 0 ? "CoverPhoto" : "SecondaryPhoto";
                emitPostFlowPostPhotoEvent(navigator.getAnalyticsIdentifier(), elementName, ElementType.Thumbnail, ActionType.DragToReorder, selectedPhotoIndex);
                break;
            // add photo button pressed
            case PhotoViewer.PhotoViewerUIEventType.ADD_PHOTO_CLICKED:
                onAddPhotoClicked(selectedPhotoIndex);
                break;
            // delete photo pressed
            case PhotoViewer.PhotoViewerUIEventType.DELETE_PHOTO_CLICKED:
                onDeletePhotoClicked(selectedPhotoIndex);
                break;
        }
    }

    @Override
    public void onTakePhotoPressed(int photoIndex) {
        emitPostFlowPostPhotoEvent(navigator.getAnalyticsIdentifier(), "CameraPlusMenuTakePhoto", ElementType.Option, ActionType.Click, photoIndex);

        startCameraActivity();
    }

    @Override
    public void onPhotoListChanged(ArrayList<ItemPostPhoto> updatedItemPostPhotos) {
        // This replaces the snapshot's list reference; later reads through getPhotos see the new
        // list.
        itemPostSnapshot.setItemPostPhotos(updatedItemPostPhotos);
    }

    @Override
    public void onBackClicked() {
        // The title is saved and temp files are cleaned up before leaving. With no unique id, the
        // profiler event cannot be found, so the missing id is logged instead.
        itemPostSnapshot.setTitle(display.getItemTitle());
        cleanupPhotoFiles(itemPostSnapshot.getItemPostPhotos(), itemPostSnapshot.getId());
        if (itemPostSnapshot.getUniqueId() == null) {
            PostFlowErrorHelper.logPostFlowUUIDNullError(getClass());
        } else {
            uiMetricsProfiler.destroyEvent(itemPostSnapshot.getUniqueId().toString());
        }
    }

    /**
     * Only indexes at or beyond the list size are rejected and logged. The photo is removed from
     * the model and the viewer at once. Its file is deleted on a one-off thread, and only for
     * file: URIs, so content URIs from the gallery are never touched on disk.
     */
    private void deletePhoto(final int photoIndex) {
        if (photoIndex >= itemPostSnapshot.getItemPostPhotos().size()) {
            PostFlowErrorHelper.logPhotoDeleteIndexOutOfBoundsError(PostPhotoTitlePresenter.class,
                    photoIndex);
            return;
        }

        // The URI is read before removal, because the background task still needs it after the
        // list entry is gone.
        final Uri photoUri = itemPostSnapshot.getItemPostPhotos().get(photoIndex).getImageUri();
        itemPostSnapshot.getItemPostPhotos().remove(photoIndex);

        display.deletePhotoFromPhotoViewer(photoIndex);
        final ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        // A photo with no URI has no file to delete, so it is only logged.
                        if (photoUri == null) {
                            PostFlowErrorHelper.logPhotoDeleteError(PostPhotoTitlePresenter.class,
                                    photoIndex);
                            return;
                        }
                        if (photoUri.getScheme()
                                .equalsIgnoreCase(ContentResolver.SCHEME_FILE)) {
                            File file = new File(photoUri.getPath());
                            try {
                                // A false return from File.delete and a SecurityException are both
                                // logged rather than thrown, so a failed delete never reaches the
                                // UI.
                                if (!file.delete()) {
                                    PostFlowErrorHelper.logPhotoDeleteError(
                                            PostPhotoTitlePresenter.class, photoUri);
                                }
                            } catch (SecurityException e) {
                                PostFlowErrorHelper.logPhotoDeleteSecurityException(
                                        PostPhotoTitlePresenter.class, e);
                            }
                        }
                    }
                });
        // shutdown lets the submitted task finish and then frees the thread, so each delete
        // creates and releases its own executor.
        executorService.shutdown();
    }

    @Override
    public int getScreenTitleResId() {
        if (itemPostSnapshot.isEdit()) {
            return R.string.photo_title_update;
        } else {
            return R.string.photo_title;
        }
    }

    @Override
    public void logNoPhotoInEditFlowError() {
        // Tracker failures are caught and logged so that logging can never break the edit screen.
        try {
            if (itemPostSnapshot.isEdit()) {
                engineeringEventTracker.logEditNoPhotoError(itemPostSnapshot.getItemPostPhotos());
            }
        } catch (Exception e) {
            PostFlowErrorHelper.logEngineeringEventTrackerError(getClass(), e);
        }
    }

    @Override
    public void onSelectPhotoPressed(int photoIndex) {
        emitPostFlowPostPhotoEvent(navigator.getAnalyticsIdentifier(),
                "CameraPlusMenuSelectPhoto",
                ElementType.Option,
                ActionType.Click,
                photoIndex);
        startMultiPhotoPickerActivity();
    }

    @Override
    public void onUpdatePhotoCancelled(int photoIndex) {
        emitPostFlowPostPhotoEvent(navigator.getAnalyticsIdentifier(),
                "CameraPlusMenuCancel",
                ElementType.Option,
                ActionType.Click,
                photoIndex);
    }

    private void onDeletePhotoClicked(int photoIndex) {
        emitPostFlowPostPhotoEvent(navigator.getAnalyticsIdentifier(), "DeletePhoto", ElementType.Option, ActionType.Click, photoIndex);

        deletePhoto(photoIndex);
    }

    private void onAddPhotoClicked(int photoIndex) {
        emitPostFlowPostPhotoEvent(navigator.getAnalyticsIdentifier(), "CameraPlus", ElementType.Button, ActionType.Click, photoIndex);

        display.showSelectPhotoFragment(photoIndex);
    }

    /**
     * The comparison is strict: it returns true at up to 11 photos and false at 12.
     */
    private boolean allowMorePhotos() {
        return MAX_NUM_PHOTOS > getPhotos().size();
    }

    private void inject(PostPhotoTitleComponent component) {
        component.inject(this);
    }

    private void startCameraActivity() {
        display.startCameraActivity();
    }

    private void loadBundle(Bundle bundle) {
        // A missing bundle or key leaves previewIndex at its current value.
        if (bundle != null && bundle.containsKey("photo_preview_index")) {
            previewIndex = bundle.getInt("photo_preview_index");
        }
    }

    private void cleanupPhotoFiles(final ArrayList<ItemPostPhoto> photos, final Long itemId) {
        if (photos != null && photos.size() > 0) {
            Observable tempFileDeleteObs = Observable.create(
                    new Observable.OnSubscribe<File>() {
                        @Override
                        public void call(Subscriber<? super File> subscriber) {
                            List<String> localImageFiles = new ArrayList<>();
                            for (int x = 0; x < photos.size(); x++) {
                                ItemPostPhoto itemPostPhoto = photos.get(x);
                                addFileIfLocal(itemPostPhoto.getOriginalImageUri(), localImageFiles);
                                addFileIfLocal(itemPostPhoto.getCompressedImageUri(), localImageFiles);
                            }

                            // emit temp files that no photo refers to anymore
                            File tempDir = itemPostRepository.getItemPhotoTempDirectory(itemId);
                            // A temp directory that does not exist means there is nothing to scan.
                            if (tempDir.exists()) {
                                File[] tempFiles = tempDir.listFiles();
                                for (File f : tempFiles) {
                                    if (!localImageFiles.contains(f.getAbsolutePath())) {
                                        subscriber.onNext(f);
                                    }
                                }
                            }

                            subscriber.onCompleted();
                        }

                        // URIs without a scheme or path, and non-file URIs, are skipped, so
                        // content URIs never protect a temp file.
                        private void addFileIfLocal(Uri uri, List<String> localImageFiles) {
                            if (uri != null && uri.getScheme() != null && uri.getPath() != null
                                    && uri.getScheme().equalsIgnoreCase(ContentResolver.SCHEME_FILE)) {
                                localImageFiles.add(uri.getPath());
                            }
                        }
                    });
            // Both the scan and the subscriber run on io threads, away from the UI thread.
            tempFileDeleteObs.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new AsyncImageUtils.TempFileDeleteSubscriber());
        }
    }

    private boolean containsMediaPhotos() {
        // Returns at the first photo backed by an external content URI.
        for (ItemPostPhoto itemPostPhoto : itemPostSnapshot.getItemPostPhotos()) {
            if (itemPostPhoto.isExternalContentUri()) {
                return true;
            }
        }
        return false;
    }

    private void startMultiPhotoPickerActivity() {
        display.startMultiPhotoPickerActivity();
    }

    private void getPhotosFromIntent(Intent data) {
        // The camera or gallery result replaces the whole photo list with the list under
        // "photoArrayKey" instead of merging into it.
        ArrayList<ItemPostPhoto> photos = data.getParcelableArrayListExtra(
                "photoArrayKey");
        itemPostSnapshot.setItemPostPhotos(photos);

        display.updatePhotos(containsMediaPhotos());
    }

    private void emitPostFlowPostPhotoEvent(String currentScreen, String elementName,
                                            ElementType elementType, ActionType actionType, int photoIndex) {
        // Same payload as the button events, plus the index of the photo involved.
        PostFlowUIEventData.Builder builder = new PostFlowUIEventData.Builder();
        builder.setScreenSource(this.screenSource)
                .setPhotoIndex(photoIndex)
                .setScreenName(currentScreen)
                .setElementName(elementName)
                .setElementType(elementType)
                .setActionType(actionType);

        eventRouter.onEvent(builder.build(this.itemPostSnapshot.isEdit() ?
                "EditItem_UI_Event" : "PostFlow_UI_Event"));
    }

    private void startPostFlowUIProfiling() {
        // Without a unique id no profiling starts, which matches the null check in onBackClicked.
        if (itemPostSnapshot.getUniqueId() != null) {
            String postFlowUuid = itemPostSnapshot.getUniqueId().toString();
            uiMetricsProfiler.start("post_flow", postFlowUuid, true);
        }
    }

    private void readFromBundle(Intent intent, Bundle savedInstanceState) {
        boolean isEditFlow = this.itemPostSnapshot.isEdit();
        if (isEditFlow) {
            LogHelper.logDebug("Edit flow started.");
        } else {
            LogHelper.logDebug("Post flow started. Photos Upload hasn't started yet.");
        }

        // On a fresh launch, the preview index comes from the intent extras and the viewed event
        // is sent. On recreation, the saved state is used and the event is not sent again.
        if (savedInstanceState == null) {
            loadBundle(intent.getExtras());

            BusinessAnalyticsEventData businessAnalyticsEventData = BusinessAnalyticsEventData.builder()
                    .setEventName(isEditFlow ? "viewed_edit_flow_1" : "viewed_post_flow_1")
                    .build();
            eventRouter.onEvent(businessAnalyticsEventData);
        } else {
            loadBundle(savedInstanceState);
        }

        LogHelper.logDebug("PostPhotoTitle Screen being created.");

    }
}
