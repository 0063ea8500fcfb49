/*
 * Drives the screen for changing the account's profile or background image. It turns user actions
 * and picker, camera and crop results into type and state changes on MyAccountImageModel. When the
 * model reports a new state through onModelStateChange, it redraws the displayer. The flow runs
 * from SELECT, through CROP for croppable images, to SAVE, where save() starts an upload whose
 * progress and outcome come back through the observer callbacks. setDisplayer and setController
 * must be called before start() or any action, since nearly every method dereferences them.
 */
package com.tormero.android.myaccount.image;

import android.net.Uri;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.CameraUtil;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;

import javax.inject.Inject;

// Image type: 0 = profile image, 1 = background image.
// Model state: 0 = selecting, 1 = cropping, 2 = ready to save.
public class MyAccountImagePresenter implements MyAccountImageContract.Presenter, MyAccountImageContract.ModelObserver {

  @Inject
  MyAccountImageModel myAccountImageModel;
  @Inject
  CameraUtil cameraUtil;
  @Inject
  EventFactory eventFactory;
  @Inject
  NetworkUtils networkUtils;
  @Inject
  Navigator navigator;
  @Inject
  ResourceProvider resourceProvider;
  @Inject
  GenericDialogDisplayer genericDialogDisplayer;

  /**
   * Null until setDisplayer runs, and every UI-updating path below dereferences it.
   */
  private MyAccountImageContract.Displayer myAccountImageDisplayer;
  private MyAccountImageContract.Controller myAccountImageController;

  /**
   * The component's inject call fills the annotated fields, so they are usable once the
   * constructor returns. The displayer and controller arrive later through their setters.
   */
  public MyAccountImagePresenter(MyAccountImageComponent myAccountImageComponent) {
    myAccountImageComponent.inject(this);
  }

  @Override
  public void setDisplayer(MyAccountImageContract.Displayer myAccountImageDisplayer) {
    this.myAccountImageDisplayer = myAccountImageDisplayer;
  }

  @Override
  public void setController(MyAccountImageContract.Controller myAccountImageController) {
    this.myAccountImageController = myAccountImageController;
  }

  @Override
  public void start() {
    // The title and crop ratio are applied for whatever type the model already holds before
    // registering as observer, so the screen is set up even if no state change follows.
    updateTitle();
    setCropImageAspectRatio();
    myAccountImageModel.registerImageUploadObserver(this);
  }

  @Override
  public void stop() {
    myAccountImageModel.unregisterImageUploadObserver(this);
  }

  @Override
  public void navigateBack() {
    // Back from SELECT leaves the screen through the displayer. Back from CROP or SAVE only
    // returns to SELECT, so one back press undoes one step.
    switch (myAccountImageModel.getState()) {
      case MyAccountImageContract.ModelState.SELECT:
        myAccountImageDisplayer.onCancel();
        break;

      case MyAccountImageContract.ModelState.CROP:
      case MyAccountImageContract.ModelState.SAVE:
        myAccountImageModel.setState(MyAccountImageContract.ModelState.SELECT);
        break;

      default:
        break;
    }
  }

  @Override
  public void onBackgroundImageSelected() {
    // A type switch is ignored outside SELECT, so a crop or save under way cannot change which
    // image it applies to.
    if (myAccountImageModel.getState() != MyAccountImageContract.ModelState.SELECT) {
      return;
    }

    myAccountImageModel.setType(MyAccountImageContract.ImageType.BACKGROUND);
    setCropImageAspectRatio();
    // The state is already SELECT here. It is set again after the type and crop ratio change, and
    // the SELECT branch of onModelStateChange is where the title and both previews follow the
    // type.
    myAccountImageModel.setState(MyAccountImageContract.ModelState.SELECT);
  }

  @Override
  public void onProfileImageSelected() {
    if (myAccountImageModel.getState() != MyAccountImageContract.ModelState.SELECT) {
      return;
    }

    myAccountImageModel.setType(MyAccountImageContract.ImageType.PROFILE);
    setCropImageAspectRatio();
    myAccountImageModel.setState(MyAccountImageContract.ModelState.SELECT);
  }

  @Override
  public void updateImageUri(Uri imageUri, boolean isCroppable) {
    // A null or empty URI leaves the model untouched, so the screen keeps its current state.
    if (imageUri == null || Uri.EMPTY.equals(imageUri)) {
      return;
    }

    // Any type other than BACKGROUND is stored as the profile image.
    if (myAccountImageModel.getType() == MyAccountImageContract.ImageType.BACKGROUND) {
      myAccountImageModel.updateBackgroundImageUri(imageUri);
    } else {
      myAccountImageModel.updateProfileImageUri(imageUri);
    }

    myAccountImageModel.setCroppable(isCroppable);

    // Croppable images go to CROP first, while others skip it. For example, isCroppable false
    // moves SELECT straight to SAVE, with the new URI as the preview.
    if (isCroppable) {
      myAccountImageModel.setState(MyAccountImageContract.ModelState.CROP);
    } else {
      myAccountImageModel.setState(MyAccountImageContract.ModelState.SAVE);
    }
  }

  @Override
  public void onCropImageSuccess(Uri croppedImageUri) {
    // The progress dialog opened by cropImage is dismissed before the null check, so it closes
    // even when the crop returns nothing. In that case the state stays CROP.
    genericDialogDisplayer.dismissProgressDialog();
    if (croppedImageUri == null || Uri.EMPTY.equals(croppedImageUri)) {
      return;
    }

    if (myAccountImageModel.getType() == MyAccountImageContract.ImageType.BACKGROUND) {
      myAccountImageModel.updateBackgroundImageUri(croppedImageUri);
    } else {
      myAccountImageModel.updateProfileImageUri(croppedImageUri);
    }

    // The cropped URI replaces the one picked earlier, so the SAVE previews read the cropped
    // image.
    myAccountImageModel.setState(MyAccountImageContract.ModelState.SAVE);
  }

  @Override
  public void onCropImageError() {
    // The state is left at CROP after a failed crop.
    genericDialogDisplayer.dismissProgressDialog();
    genericDialogDisplayer.showAppStyleError(R.string.generic_error_title, R.string.crop_image_failed);
  }

  @Override
  public void showImagePicker() {
    // Each user action is logged before it runs, tagged with the analytics identifier that
    // updateTitle set for the current type.
    trackUIEvent("SelectPhoto");
    myAccountImageController.requestShowImagePicker();
  }

  @Override
  public void showCamera() {
    trackUIEvent("TakePhoto");
    myAccountImageController.requestCamera();
  }

  @Override
  public void save() {
    // Tracked before the network check, so a Save event is logged even when offline.
    trackUIEvent("Save");

    // When offline, the model is not called and the same network-error handler used as an observer
    // callback is reused here.
    if (!networkUtils.isNetworkAvailable()) {
      onImageUploadNetworkError();
      return;
    }

    // Nothing is returned here; the upload outcome comes back through the ModelObserver callbacks
    // below. Any type other than BACKGROUND saves the profile image.
    if (myAccountImageModel.getType() == MyAccountImageContract.ImageType.BACKGROUND) {
      myAccountImageModel.saveUpdatedBackgroundImage();
    } else {
      myAccountImageModel.saveUpdatedProfileImage();
    }
  }

  @Override
  public void cancel() {
    // Unlike navigateBack, cancel in SAVE leaves the screen outright, cancel in CROP returns to
    // SELECT, and cancel in SELECT does nothing.
    switch (myAccountImageModel.getState()) {
      case MyAccountImageContract.ModelState.SAVE:
        trackUIEvent("CancelSave");
        myAccountImageDisplayer.onCancel();
        break;

      case MyAccountImageContract.ModelState.CROP:
        trackUIEvent("CancelCrop");
        myAccountImageModel.setState(MyAccountImageContract.ModelState.SELECT);
        break;

      default:
        break;
    }
  }

  @Override
  public void cropImage() {
    trackUIEvent("Crop");

    // The dialog stays up until onCropImageSuccess or onCropImageError dismisses it.
    genericDialogDisplayer.showProgressDialog(R.string.cropping);

    // Both types crop into the same cache file name. The pair 1920 by 768 keeps the 5:2 ratio set
    // in setCropImageAspectRatio (1920 / 768 = 2.5), and 800 by 800 keeps 1:1.
    if (myAccountImageModel.getType() == MyAccountImageContract.ImageType.BACKGROUND) {
      myAccountImageDisplayer.onCropImage(myAccountImageController.getCacheFileUri("temp_profile_cover.jpg"),
          1920, 768);
    } else if (myAccountImageModel.getType() == MyAccountImageContract.ImageType.PROFILE) {
      myAccountImageDisplayer.onCropImage(myAccountImageController.getCacheFileUri("temp_profile_cover.jpg"),
          800, 800);
    }
  }

  @Override
  public void onModelStateChange(@MyAccountImageContract.ModelState int state) {
    // Each branch hides the views the other states show before showing its own, so the result does
    // not depend on which state came before.
    switch (state) {
      case MyAccountImageContract.ModelState.SELECT:
        myAccountImageDisplayer.hideSaveButtonContainer();
        myAccountImageDisplayer.hideCropButtonContainer();
        myAccountImageDisplayer.hideCropImagePreview();

        myAccountImageDisplayer.showSelectPhotoButton();
        // The take-photo button appears only when cameraUtil reports a camera.
        if (cameraUtil.hasCamera()) {
          myAccountImageDisplayer.showTakePhotoButton();
        } else {
          myAccountImageDisplayer.hideTakePhotoButton();
        }

        // SELECT shows the original images, not any updated URI, so backing out of CROP or SAVE
        // drops the unsaved pick from view.
        updateTitle();
        showOriginialBackgroundImagePreview();
        showOrignialProfileImagePreview();
        break;

      case MyAccountImageContract.ModelState.CROP:
        myAccountImageDisplayer.hideSaveButtonContainer();
        myAccountImageDisplayer.hideBackgroundImagePreview();
        myAccountImageDisplayer.hideProfileImagePreview();
        myAccountImageDisplayer.hideTitle();
        myAccountImageDisplayer.hideSelectPhotoButton();
        myAccountImageDisplayer.hideTakePhotoButton();

        // The crop preview uses the updated URI that updateImageUri stored for the current type.
        Uri imageTocrop;
        if (myAccountImageModel.getType() == MyAccountImageContract.ImageType.BACKGROUND) {
          imageTocrop = myAccountImageModel.getUpdatedBackgroundImageUri();
        } else {
          imageTocrop = myAccountImageModel.getUpdatedProfileImageUri();
        }

        myAccountImageDisplayer.showCropImagePreview(imageTocrop);
        myAccountImageDisplayer.showCropButtonContainer();
        break;

      case MyAccountImageContract.ModelState.SAVE:
        myAccountImageDisplayer.hideCropButtonContainer();
        myAccountImageDisplayer.hideCropImagePreview();
        myAccountImageDisplayer.hideTitle();
        myAccountImageDisplayer.hideTakePhotoButton();
        myAccountImageDisplayer.hideSelectPhotoButton();

        myAccountImageDisplayer.showSaveButtonContainer();

        // SAVE previews the updated URIs, each falling back to its original when none was set. For
        // example, after a new background only, the profile preview still shows the original
        // profile image.
        showBackgroundImagePreview();
        showProfileImagePreview();
        break;

      default:
        break;
    }
  }

  @Override
  public void onImageUploadInProgress() {
    genericDialogDisplayer.showProgressDialog(R.string.item_uploading);
  }

  @Override
  public void onImageUploadSuccess() {
    genericDialogDisplayer.dismissProgressDialog();
    myAccountImageDisplayer.onSave();
  }

  @Override
  public void onImageUploadError(String errorMsg) {
    genericDialogDisplayer.dismissProgressDialog();
    // When StringUtils.isEmpty reports the model's message empty, the upload_image_failed string
    // is shown instead. Otherwise the model's text is shown as it is.
    genericDialogDisplayer.showAppStyleError(
        R.string.generic_error_title,
        StringUtils.isEmpty(errorMsg)
            ? resourceProvider.getString(R.string.upload_image_failed)
            : errorMsg);
  }

  @Override
  public void onImageUploadNetworkError() {
    // Also called directly by save() when offline, before any upload progress dialog has been
    // shown.
    genericDialogDisplayer.dismissProgressDialog();
    genericDialogDisplayer.showAppStyleError(
        R.string.generic_error_title,
        R.string.network_error_message);
  }

  private void trackUIEvent(String event) {
    // Events carry the navigator's analytics identifier and are always recorded as a button click.
    eventFactory.onUIEvent(navigator.getAnalyticsIdentifier(), event, ElementType.Button,
        ActionType.Click);
  }

  private void setCropImageAspectRatio() {
    // Background crops use 5:2 and profile crops 1:1. Any other type leaves the previous ratio in
    // place.
    if (myAccountImageModel.getType() == MyAccountImageContract.ImageType.BACKGROUND) {
      myAccountImageDisplayer.setCropImageAspectRatio(5, 2);
    } else if (myAccountImageModel.getType() == MyAccountImageContract.ImageType.PROFILE) {
      myAccountImageDisplayer.setCropImageAspectRatio(1, 1);
    }
  }

  private void showBackgroundImagePreview() {
    Uri updatedBackgroundImageUri = myAccountImageModel.getUpdatedBackgroundImageUri();
    // With no updated background yet, the original background, or the default one, is shown
    // instead.
    if (updatedBackgroundImageUri == null || Uri.EMPTY.equals(updatedBackgroundImageUri)) {
      showOriginialBackgroundImagePreview();
      return;
    }

    // The IsEditing variant goes to the image whose type is being changed, and IsNotEditing to the
    // other one.
    if (myAccountImageModel.getType() == MyAccountImageContract.ImageType.BACKGROUND) {
      myAccountImageDisplayer.showBackgroundImageIsEditingPreview(updatedBackgroundImageUri);
    } else if (myAccountImageModel.getType() == MyAccountImageContract.ImageType.PROFILE) {
      myAccountImageDisplayer.showBackgroundImageIsNotEditingPreview(updatedBackgroundImageUri);
    }
  }

  private void showProfileImagePreview() {
    Uri updateProfileImageUri = myAccountImageModel.getUpdatedProfileImageUri();
    if (updateProfileImageUri == null || Uri.EMPTY.equals(updateProfileImageUri)) {
      showOrignialProfileImagePreview();
      return;
    }

    if (myAccountImageModel.getType() == MyAccountImageContract.ImageType.BACKGROUND) {
      myAccountImageDisplayer.showProfileImageIsNotEditingPreview(updateProfileImageUri);
    } else if (myAccountImageModel.getType() == MyAccountImageContract.ImageType.PROFILE) {
      myAccountImageDisplayer.showProfileImageIsEditingPreview(updateProfileImageUri);
    }
  }

  private void showOriginialBackgroundImagePreview() {
    Uri originalBackgroundImageUri = myAccountImageModel.getOriginalBackgroundImageUri();
    // With no original background URI, the displayer's default background is shown, still split
    // into editing and not-editing by type.
    if (originalBackgroundImageUri == null || Uri.EMPTY.equals(originalBackgroundImageUri)) {
      if (myAccountImageModel.getType() == MyAccountImageContract.ImageType.BACKGROUND) {
        myAccountImageDisplayer.showDefaultBackgroundImageIsEditingPreview();
      } else if (myAccountImageModel.getType() == MyAccountImageContract.ImageType.PROFILE) {
        myAccountImageDisplayer.showDefaultBackgroundImageIsNotEditingPreview();
      }
      return;
    }

    if (myAccountImageModel.getType() == MyAccountImageContract.ImageType.BACKGROUND) {
      myAccountImageDisplayer.showBackgroundImageIsEditingPreview(originalBackgroundImageUri);
    } else if (myAccountImageModel.getType() == MyAccountImageContract.ImageType.PROFILE) {
      myAccountImageDisplayer.showBackgroundImageIsNotEditingPreview(originalBackgroundImageUri);
    }
  }

  private void showOrignialProfileImagePreview() {
    Uri originalProfileImageUri = myAccountImageModel.getOriginalProfileImageUri();
    // Same fallback for the profile image: the default is shown when there is no original URI,
    // with the editing variant only for PROFILE.
    if (originalProfileImageUri == null || Uri.EMPTY.equals(originalProfileImageUri)) {
      if (myAccountImageModel.getType() == MyAccountImageContract.ImageType.BACKGROUND) {
        myAccountImageDisplayer.showDefaultProfileImageIsNotEditingPreview();
      } else if (myAccountImageModel.getType() == MyAccountImageContract.ImageType.PROFILE) {
        myAccountImageDisplayer.showDefaultProfileImageIsEditingPreview();
      }
      return;
    }

    if (myAccountImageModel.getType() == MyAccountImageContract.ImageType.BACKGROUND) {
      myAccountImageDisplayer.showProfileImageIsNotEditingPreview(originalProfileImageUri);
    } else if (myAccountImageModel.getType() == MyAccountImageContract.ImageType.PROFILE) {
      myAccountImageDisplayer.showProfileImageIsEditingPreview(originalProfileImageUri);
    }
  }

  private void updateTitle() {
    // Sets the on-screen title, the navigator title and the analytics identifier together, so
    // events tracked after a type switch carry the new identifier. Any other type changes none of
    // them.
    if (myAccountImageModel.getType() == MyAccountImageContract.ImageType.BACKGROUND) {
      myAccountImageDisplayer.showTitle(resourceProvider.getString(R.string.update_background_image_screen_title));
      navigator.setTitle(R.string.update_background_image_screen_title);
      navigator.setAnalyticsIdentifier("MyAccountBackgroundImage");
    } else if (myAccountImageModel.getType() == MyAccountImageContract.ImageType.PROFILE) {
      myAccountImageDisplayer.showTitle(resourceProvider.getString(R.string.change_profile_photo));
      navigator.setTitle(R.string.change_profile_photo);
      navigator.setAnalyticsIdentifier("MyAccountProfileImage");
    }
  }
}
