/*
 * Contract for the photo and title step of the posting flow. The Display handles launching the
 * camera and photo picker, drag-and-drop indicators, the photo viewer and validation errors. The
 * Presenter receives UI, permission and activity results, holds the photo list and reports whether
 * this is an edit flow. Presenter extends the add-photo dialog listener, so any implementer must
 * also provide that listener's callbacks.
 */
package com.tormero.android.postflow.contract;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.fragments.SelectPhotoFragment;
import com.tormero.android.postflow.PostFlowCallback;
import com.tormero.android.utils.DragAndDropImageUtil;
import com.tormero.android.utils.photoviewer.PhotoViewer;

import java.util.ArrayList;
import java.util.List;

public interface PostPhotoTitleContract
{
    interface Display
    {
        void initUI(String title, PostFlowCallback postFlowCallbackInstance, boolean editFlow,
                String description);

        void onDestroy();

        void startCameraActivity();

        void startMultiPhotoPickerActivity();

        void showDragEnterIndicator();

        void hideDragIndicator();

        void showDragErrorIndicator(int errorMessageRes);

        void showDragExitIndicator();

        void setDragAndDropViewTarget(DragAndDropImageUtil dragAndDropVictim);

        void showSelectPhotoFragment(int priority);

        void deletePhotoFromPhotoViewer(int position);

        void showValidationErrors(List<String> list);

        void updatePhotos(boolean multiPhotoEnabled);

        void updateUIWithPhotos();

        void showToastMessage(int messageResId);

        void setPhotoViewerLabel(String photoViewerLabel);

        String getItemTitle();

        void setCurrentlySelectedPhoto(int index);
    }

    interface Presenter extends SelectPhotoFragment.AddPhotoDialogListener
    {
        int getScreenTitleResId();

        void setDisplay(Display contractDisplay);

        void onBackClicked();

        void onViewCreated();

        void onAddPhotoFromGalleryClicked();

        void onSaveInstanceState(Bundle outState);

        void onAddPhotoButtonClicked();

        void onNextClicked();

        void onDestroy();

        /**
         * Returns ArrayList rather than List, matching onPhotoListChanged and handleDroppedImages,
         * which also use ArrayList.
         */
        ArrayList<ItemPostPhoto> getPhotos();

        /**
         * Parameters follow Android's permission-result callback, where permissions and
         * grantResults are parallel arrays of the same length.
         */
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

        void onPhotoListChanged(ArrayList<ItemPostPhoto> photos);

        /**
         * type carries the PhotoViewerUIEventType annotation, which marks the int as one of that
         * annotation's declared event values; position identifies the photo the event concerns.
         */
        void handlePhotoViewerUIEvent(@PhotoViewer.PhotoViewerUIEventType int type, int position);

        void handleDroppedImages(ArrayList<Uri> imageUris);

        boolean isEditFlow();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void logNoPhotoInEditFlowError();

        void updatePhotoCaption();
    }
}
