/*
 * Manages the photo-and-title step of the posting flow. It finds the step's views, builds a
 * PhotoViewer over a pager and thumbnail strip, and switches between the add-photo buttons and the
 * viewer depending on whether the presenter holds photos. User actions such as button clicks,
 * viewer events and list changes go straight to the presenter, which calls back into the show and
 * update methods here. Construction injects dependencies, and initUI must run before the other
 * methods, because every view field and the viewer are assigned there. Of the three drag-and-drop
 * indicators, the methods here leave at most one visible.
 */
package com.tormero.android.postflow.displayer;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.fragments.SelectPhotoFragment;
import com.tormero.android.postflow.PostFlowCallback;
import com.tormero.android.postflow.contract.PostPhotoTitleContract;
import com.tormero.android.postflow.dagger.PostPhotoTitleComponent;
import com.tormero.android.postflow.fragments.BasePostFragment;
import com.tormero.android.postflow.utils.AsyncImageUtils;
import com.tormero.android.utils.DragAndDropImageUtil;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.NoSpanInputFilter;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.photoviewer.PhotoViewer;
import com.tormero.android.utils.photoviewer.PhotoViewerContract;
import com.tormero.android.views.TormeRoEditText;
import com.tormero.android.views.SafeEmptyStateViewPager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PostPhotoTitleDisplayer implements PostPhotoTitleContract.Display,
        PhotoViewerContract.Listener<ItemPostPhoto> {

    private PostPhotoTitleContract.Presenter presenter;
    private TormeRoEditText titleView;
    private BaseTormeRoActivity activity;
    /**
     * Used to reach the activity and to resolve the invalid-photo message string.
     */
    private BasePostFragment fragment;
    private View contentView;
    private ScrollView scrollView;

    private View addPhotoButton;
    private View addPhotoFromGalleryButton;

    private RelativeLayout dragAndDropEnterIndicator;
    private RelativeLayout dragAndDropExitIndicator;
    private RelativeLayout dragAndDropErrorIndicator;
    private TextView dragAndDropErrorText;

    private RelativeLayout photoButtonsContainer;
    private ConstraintLayout photoViewerContainer;
    private TextView photoViewerLabel;
    private PhotoViewer<ItemPostPhoto> photoViewer;
    /**
     * Injected in the constructor, before initUI needs them to build the PhotoViewer.
     */
    @Inject AsyncImageUtils asyncImageUtils;
    @Inject Picasso picasso;
    @Inject ResourceProvider resourceProvider;
    @Inject ImageUtil imageUtil;
    @Inject ActivityController activityController;
    @Inject GenericDialogDisplayer genericDialogDisplayer;

    public PostPhotoTitleDisplayer(BasePostFragment fragment,
                                   View contentView,
                                   PostPhotoTitleContract.Presenter presenter,
                                   PostPhotoTitleComponent component) {
        // Injection happens here, before initUI can run, so the viewer is built with its
        // dependencies in place.
        this.fragment = fragment;
        // The fragment must already be attached to a BaseTormeRoActivity here, or this cast fails
        // or gives null.
        this.activity = (BaseTormeRoActivity) fragment.getActivity();
        inject(component);
        this.presenter = presenter;

        this.contentView = contentView;
    }

    /**
     * Order matters: setupNewDragAndDropPhotosDisplay creates the viewer container and viewer
     * before updatePhotos reads them.
     */
    @Override
    public void initUI(String footerImgUrl, final PostFlowCallback callback, boolean updatePhotos, String title) {
        titleView = (TormeRoEditText) contentView.findViewById(R.id.itemTitle);
        scrollView = (ScrollView) contentView.findViewById(R.id.post_flow_photos_scroll_view);
        photoButtonsContainer = (RelativeLayout) contentView.findViewById(R.id.camera_buttons_container);
        addPhotoButton = contentView.findViewById(R.id.addPhoto);
        addPhotoFromGalleryButton = contentView.findViewById(R.id.addPhotoFromGallery);
        // Attached before updateTitle sets text, so the initial title also passes through the
        // filter.
        titleView.setFilters(new InputFilter[]{new NoSpanInputFilter()});
        dragAndDropEnterIndicator = contentView.findViewById(R.id.drag_and_drop_region_enter_indicator);
        dragAndDropExitIndicator = contentView.findViewById(R.id.drag_and_drop_region_exit_indicator);
        dragAndDropErrorIndicator = contentView.findViewById(R.id.drag_and_drop_region_error_indicator);
        dragAndDropErrorText = contentView.findViewById(R.id.drag_and_drop_error_text);

        setupNewDragAndDropPhotosDisplay();
        setupAddPhotoButtons();
        updatePhotos(updatePhotos);
        updateTitle(title);
        // The footer view and this step's progress drawable are handed to the flow callback
        // instead of being set here.
        callback.setupFooterView((ImageView) contentView.findViewById(R.id.postItemFooter), R.drawable.post_progress_step_01);
    }

    @Override
    public void onDestroy() {
        // Depends on initUI having run, since photoViewer is only created there.
        photoViewer.clearItemDecorations();
    }

    @Override
    public void startCameraActivity() {
        // Passes the current photo list and edit-flow flag; the 12 is the same value given to the
        // PhotoViewer.
        activityController.gotoCameraActivity(presenter.getPhotos(), presenter.isEditFlow(), 12, true);
    }

    @Override
    public void startMultiPhotoPickerActivity() {
        activityController.gotoPhotoPickerActivity(presenter.getPhotos(), presenter.isEditFlow(), 12, true);
    }

    @Override
    public void setCurrentlySelectedPhoto(int itemIndex) {
        photoViewer.setCurrentlySelectedPhoto(itemIndex);
    }

    @Override
    public void setPhotoViewerLabel(String text) {
        photoViewerLabel.setText(text);
    }

    /**
     * With no photos the add buttons show and the presenter's list is cleared. Without refresh the
     * viewer is filled from the current list. With refresh the viewer is filled only if storage
     * read permission is held; otherwise the permission is requested with request code 555 and
     * nothing is shown in this call.
     */
    @Override
    public void updatePhotos(boolean refreshPhotos) {
        if (presenter.getPhotos().size() <= 0) {
            showAddPhotosButtons();
            return;
        }

        if (!refreshPhotos) {
            updateUIWithPhotos();
            return;
        }

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    555);
        } else {
            updateUIWithPhotos();
        }
    }

    /**
     * Visibility is settled by updatePhotoViewerContainer before the list reaches the viewer.
     */
    @Override
    public void updateUIWithPhotos() {
        ArrayList<ItemPostPhoto> photos = presenter.getPhotos();
        updatePhotoViewerContainer();
        photoViewer.setPhotos(photos, 0);
    }

    @Override
    public String getItemTitle() {
        return titleView.getText().toString();
    }

    /**
     * Errors are recognised by comparing message text with string resources, so only those exact
     * strings get field-specific handling. Title errors mark the field and scroll to the bottom;
     * posting the scroll lets it run after the current layout pass. The photo error is also logged
     * through the presenter, and every non-title message becomes a short toast, one per entry.
     */
    @Override
    public void showValidationErrors(final List<String> validationErrors) {
        for (int i = 0; i < validationErrors.size(); i++) {
            final String err = validationErrors.get(i);

            if (activity.getString(R.string.invalid_title_empty).equals(err) ||
                    activity.getString(R.string.invalid_title_long).equals(err)) {
                titleView.setError(err);
                scrollView.post(() -> scrollView.fullScroll(ScrollView.FOCUS_DOWN));
            } else if (fragment.getString(R.string.invalid_photo)
                    .equals(err)) {
                presenter.logNoPhotoInEditFlowError();
                Toast.makeText(activity, err, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, err, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showSelectPhotoFragment(final int photoIndex) {
        // When a fragment transaction is unsafe, the dialog is simply not shown.
        if (activity.isSafeForFragmentTransaction()) {
            FragmentManager fm = activity.getSupportFragmentManager();
            final SelectPhotoFragment addPhotoDialog =
                    SelectPhotoFragment.newInstance(photoIndex, presenter);
            addPhotoDialog.show(fm, "add_photo_dialog_tag");
        }
    }

    @Override
    public void deletePhotoFromPhotoViewer(int itemIndex) {
        // Container visibility is recomputed from the presenter's list before the viewer removes
        // the item, so an already empty list brings back the add buttons.
        updatePhotoViewerContainer();
        photoViewer.deletePhoto(itemIndex);
    }

    @Override
    public void setDragAndDropViewTarget(DragAndDropImageUtil dragAndDropImageUtil) {
        dragAndDropImageUtil.setDragAndDropImageUtilTargetView(
                contentView.findViewById(R.id.drag_and_drop_listening_view)
        );
    }

    /**
     * PhotoViewer callbacks are relayed to the presenter unchanged.
     */
    @Override
    public void onPhotoListChanged(ArrayList<ItemPostPhoto> photos) {
        presenter.onPhotoListChanged(photos);
    }

    @Override
    public void handlePhotoViewerUIEvent(@PhotoViewer.PhotoViewerUIEventType int eventType, int associatedData) {
        presenter.handlePhotoViewerUIEvent(eventType, associatedData);
    }

    @Override
    public void showImageGallery(List<Uri> photos, ItemPostPhoto photoMetadata) {
        // Opens the gallery over the given URIs together with the chosen photo's image URI.
        activityController.showImageGallery(true, photos, photoMetadata.getImageUri());
    }

    /**
     * Each show method hides the other two indicators, so only one is visible afterwards.
     */
    @Override
    public void showDragExitIndicator() {
        dragAndDropEnterIndicator.setVisibility(View.GONE);
        dragAndDropErrorIndicator.setVisibility(View.GONE);
        dragAndDropExitIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDragEnterIndicator() {
        dragAndDropExitIndicator.setVisibility(View.GONE);
        dragAndDropErrorIndicator.setVisibility(View.GONE);
        dragAndDropEnterIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDragErrorIndicator(int errorTextId) {
        dragAndDropExitIndicator.setVisibility(View.GONE);
        dragAndDropErrorIndicator.setVisibility(View.VISIBLE);
        dragAndDropEnterIndicator.setVisibility(View.GONE);

        // errorTextId is a string resource resolved through the activity.
        String errorText = activity.getString(errorTextId);
        dragAndDropErrorText.setText(errorText);
    }

    @Override
    public void hideDragIndicator() {
        dragAndDropExitIndicator.setVisibility(View.GONE);
        dragAndDropEnterIndicator.setVisibility(View.GONE);
        dragAndDropErrorIndicator.setVisibility(View.GONE);
    }

    @Override
    public void showToastMessage(@StringRes int messageId) {
        Toast.makeText(activity, activity.getString(messageId), Toast.LENGTH_SHORT).show();
    }

    // private methods

    private void inject(PostPhotoTitleComponent component) {
        component.inject(this);
    }

    private void setupAddPhotoButtons() {
        // Both buttons only notify the presenter; no activity is started here.
        addPhotoButton.setOnClickListener(v -> presenter.onAddPhotoButtonClicked());

        addPhotoFromGalleryButton.setOnClickListener(v -> presenter.onAddPhotoFromGalleryClicked());
    }

    private void setupNewDragAndDropPhotosDisplay() {
        // Assigns photoViewerContainer and photoViewerLabel, which setPhotoViewerLabel and
        // updatePhotoViewerContainer rely on. The viewer gets this displayer as its listener, so
        // its events return through onPhotoListChanged and handlePhotoViewerUIEvent.
        photoViewerContainer = contentView.findViewById(R.id.photo_viewer_frame);
        photoViewerLabel = contentView.findViewById(R.id.photo_viewer_label);
        SafeEmptyStateViewPager pager = contentView.findViewById(R.id.photo_viewer_pager);
        RecyclerView thumbnails = contentView.findViewById(R.id.photo_viewer_thumbnails);
        View coverPhotoPlaceholder = contentView.findViewById(R.id.photo_viewer_cover_photo_placeholder);
        photoViewer = new PhotoViewer<>(pager, thumbnails, this, activity,
                imageUtil, resourceProvider, 12,
                asyncImageUtils, coverPhotoPlaceholder, picasso);
    }

    private void updatePhotoViewerContainer() {
        ArrayList<ItemPostPhoto> photos = presenter.getPhotos();
        // Needs a non-null first entry, not just a non-empty list; a list whose first element is
        // null is treated as empty.
        if (photos.size() > 0 && photos.get(0) != null) {
            photoButtonsContainer.setVisibility(View.GONE);
            photoViewerContainer.setVisibility(View.VISIBLE);
            presenter.updatePhotoCaption();
        } else {
            showAddPhotosButtons();
        }
    }

    private void showAddPhotosButtons() {
        // Calls clear() on the list returned by presenter.getPhotos() before showing the buttons.
        presenter.getPhotos().clear();
        photoButtonsContainer.setVisibility(View.VISIBLE);
        photoViewerContainer.setVisibility(View.GONE);
    }

    private void updateTitle(String title) {
        // A null title gives an empty field; a non-null one first clears any error on the field.
        if (title != null) {
            if (titleView.getError() != null) {
                titleView.setError(null);
            }
            titleView.setText(title);
        } else {
            titleView.setText("");
        }
    }

}
