/*
 * Defines the parts of the image-editing screen. The Controller, which MyAccountImageActivity
 * implements, launches the gallery and camera and resolves cache file URIs. The Displayer renders
 * buttons, titles and previews, and the Presenter drives the flow between them. The Model holds
 * the original and updated URIs for the profile and background images plus a state and type, and
 * it notifies registered ModelObservers of state changes and upload results. Int constants set the
 * crop limits for each image kind, and two annotations mark which ints a state or type may hold.
 */
package com.tormero.android.myaccount.image;

import android.net.Uri;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface MyAccountImageContract
{
    /**
     * Name of the temporary image file; Controller.getCacheFileUri resolves it inside the
     * activity's cache directory.
     */
    String TEMP_PROFILE_COVER_IMAGE_FILE_NAME = "temp_profile_cover.jpg";

    /**
     * Profile images are limited to a square aspect ratio (1:1) and at most 800 by 800 pixels.
     */
    int PROFILE_IMAGE_MAX_WIDTH_IN_PIXELS = 800;
    int PROFILE_IMAGE_MAX_HEIGHT_IN_PIXELS = 800;
    int PROFILE_IMAGE_ASPECTRATIO_X = 1;
    int PROFILE_IMAGE_ASPECTRATIO_Y = 1;

    /**
     * The background limits match the 5:2 aspect values below, since 1920 / 768 = 2.5 = 5 / 2.
     */
    int BACKGROUND_IMAGE_MAX_WIDTH_IN_PIXELS = 1920;
    int BACKGROUND_IMAGE_MAX_HEIGHT_IN_PIXELS = 768;
    int BACKGROUND_IMAGE_ASPECTRATIO_X = 5;
    int BACKGROUND_IMAGE_ASPECTRATIO_Y = 2;

    interface Controller
    {
        void requestShowImagePicker();
        void requestCamera();
        Uri getCacheFileUri(String fileName);
    }

    interface Displayer
    {
        void showTakePhotoButton();

        void showDefaultProfileImageIsNotEditingPreview();

        void showDefaultProfileImageIsEditingPreview();

        void showSelectPhotoButton();

        void hideSelectPhotoButton();

        void showCropButtonContainer();

        void hideCropButtonContainer();

        void showSaveButtonContainer();

        void hideSaveButtonContainer();

        void hideTakePhotoButton();

        void showProfileImageIsNotEditingPreview(Uri storedprofileImageUri);

        void showTitle(String title);

        void hideTitle();

        void hideProfileImagePreview();

        void hideBackgroundImagePreview();

        void showDefaultBackgroundImageIsNotEditingPreview();

        void showDefaultBackgroundImageIsEditingPreview();

        void showProfileImageIsEditingPreview(Uri storedProfileImageUri);

        void showBackgroundImageIsNotEditingPreview(Uri storedBackgroundImageUri);

        void showBackgroundImageIsEditingPreview(Uri updatedBackgroundImageUri);

        void hideCropImagePreview();

        void showCropImagePreview(Uri uncroppedImageUri);

        /**
         * Parameter order is height before width, the reverse of setCropImageAspectRatio(width,
         * height).
         */
        void onCropImage(Uri file, int maxHeightInPixels, int maxWidthInPixels);

        void onCancel();

        void onSave();

        void setCropImageAspectRatio(int width, int height);
    }

    interface Presenter
    {
        void setDisplayer(Displayer displayer);

        void setController(Controller controller);

        void start();

        void stop();

        void navigateBack();

        void showImagePicker();

        void showCamera();

        void onProfileImageSelected();

        void onBackgroundImageSelected();

        void cropImage();

        void onCropImageError();

        void onCropImageSuccess(Uri croppedImageUri);

        void save();

        void cancel();

        /**
         * The activity calls this with isCroppable true for both gallery and camera results.
         */
        void updateImageUri(Uri selectedImageUri, boolean isCroppable);
    }

    interface Model
    {
        @ModelState int getState();

        @ImageType int getType();

        void setState(@ModelState int modelState);

        void setType(@ImageType int imageType);

        // current profile image uri if user has not updated local profile image uri or select new profile uri
        Uri getOriginalProfileImageUri();

        // the new profile image uri that the user has chosen
        Uri getUpdatedProfileImageUri();

        // current background image uri if user has not updated local background image uri or select new background uri
        Uri getOriginalBackgroundImageUri();

        // the new background image uri that the user has chosen
        Uri getUpdatedBackgroundImageUri();

        String getScreenSource();

        boolean isCroppable();

        void setCroppable(boolean isCroppable);

        void updateProfileImageUri(Uri updatedImageUri);

        void updateBackgroundImageUri(Uri updatedImageUri);

        void saveUpdatedBackgroundImage();

        void saveUpdatedProfileImage();

        void registerImageUploadObserver(ModelObserver receiverObserver);

        void unregisterImageUploadObserver(ModelObserver receiverObserver);

    }

    interface ModelObserver
    {
        /**
         * Receives one of the ModelState values.
         */
        void onModelStateChange(@ModelState int updatedImageUploadState);

        void onImageUploadSuccess();

        void onImageUploadError(String errorMessage);

        void onImageUploadNetworkError();

        void onImageUploadInProgress();

    }

    /**
     * SELECT, CROP and SAVE are plain int constants; the annotation only marks which ints a state
     * parameter or return value is meant to hold.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @interface ModelState
    {
        int SELECT = 0;
        int CROP = 1;
        int SAVE = 2;
    }

    @Retention(RetentionPolicy.RUNTIME)
    @interface ImageType
    {
        /**
         * PROFILE and BACKGROUND tell apart the two images the Model tracks, each with its own
         * original and updated URI getters.
         */
        int PROFILE = 0;
        int BACKGROUND = 1;
    }
}
