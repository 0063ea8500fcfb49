/*
 * Declares the photo-and-title step of a posting flow. The Presenter receives camera, gallery,
 * permission, photo-viewer, navigation and save-state events. It drives a Display that starts the
 * picker activities, requests permissions, shows validation errors and deletes, reorders or
 * relabels photos. Photo positions are plain ints into the photo list, and position
 * HERO_IMAGE_INDEX marks the cover photo.
 */
package com.tormero.android.postflownew.contracts;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.fragments.SelectPhotoFragment;
import com.tormero.android.permission.PermissionDialogHelper;
import com.tormero.android.postflownew.PostFlowCallback;
import com.tormero.android.utils.photoviewer.PhotoViewer;

import java.util.ArrayList;
import java.util.List;

public interface PostPhotoTitleContract
{
    int HERO_IMAGE_INDEX = 0; // we set as 0 the first photo in the list as the hero image

    interface Display
    {
        /**
         * Sets up the whole screen in one call: pro status, title resource, campaign banner,
         * hero-image flag, flow callback and an optional auto title.
         */
        void initUI(boolean isPro, int screenTitleResId, boolean showCampaginPriority,
                    String campaginBannerText, boolean isHeroImage, PostFlowCallback postFlowCallback,
                    boolean showAutoTitle, String autoTitle);

        void startCameraActivity(int requestCode);

        void startMultiPhotoPickerActivity(int requestCode);

        void updatePhotosDisplayOnImageCached(ItemPostPhoto itemPostPhoto);

        void deletePhotoFromPhotoViewer(int selectedPhotoPosition);

        void deletePhotoFromPhotoAdapter(int selectedPhotoPosition);

        /**
         * Takes both the selected position and the hero index, so the adapter can move the chosen
         * photo into the cover slot given by HERO_IMAGE_INDEX.
         */
        void setPhotoToAdapter(int selectedPhotoPosition, int heroImageIndex);

        String getItemTitle();

        void onDestroy();

        /**
         * Mirrors the Android permission request. IntRange lets lint flag negative request codes,
         * but nothing here enforces it at runtime.
         */
        void requestPermissions(@NonNull String[] permissions, @IntRange(from = 0) int requestCode);

        boolean shouldShowRequestPermissionRationale(@NonNull String permission);

        void showImageCacheErrorDialog();

        void setCurrentlySelectedPhoto(int selectedPhotoPosition);

        void updateUIWithPhotos();

        void showPhotoClickedFragment(int position);

        void setPhotoViewerLabel(String label);

        void showValidationErrors(@NonNull List<String> errorMsgKeys);

        void showSelectPhotoFragment(int addPhotoClickedPosition);

        void setAddPhotosTitleText(String title);

        void updatePhotos(boolean shouldUpdateUi);
    }

    /**
     * Extending AddPhotoDialogListener lets the Presenter itself be registered as the listener for
     * the SelectPhotoFragment dialog.
     */
    interface Presenter extends SelectPhotoFragment.AddPhotoDialogListener
    {
        void setDisplay(Display display);

        void onViewCreated();

        void onPhotoListChanged(ArrayList<ItemPostPhoto> itemPostPhotos);

        boolean isEditFlow();

        void logNoPhotoInEditFlowError();

        void onDestroy();

        void onNextClicked();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void updatePhotoCaption();

        /**
         * eventType is limited by lint to the PhotoViewerUIEventType values; position indexes the
         * photo list.
         */
        void handlePhotoViewerUIEvent(@PhotoViewer.PhotoViewerUIEventType int eventType, int position);

        void onAddPhotoClicked(int addPhotoClickedPosition);

        void onDeletePhotoClicked(int selectedPhotoPosition);

        ArrayList<ItemPostPhoto> getPhotos();

        int getScreenTitleResId();

        void onCloseButtonClicked();

        void onBackClicked();

        void onAddPhotoButtonClicked();

        void handlePermissionDialog(boolean firstTime, PermissionDialogHelper permissionDialogHelper);

        /**
         * Mirrors the Android callback, in which permissions and grantResults are parallel arrays
         * matched by index.
         */
        void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

        void onSaveInstanceState(Bundle outState);

        void onAddPhotoFromGalleryClicked();

        void onPhotoClicked(int clickedPhotoPosition);

        void onSetAsCoverPhotoClicked(int selectedPhotoPosition);
    }
}
