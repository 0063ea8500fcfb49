/*
 * Shows and edits a profile or background picture for the presenter in MyAccountImageContract,
 * acting as the passive view side of that pair. The constructor finds every widget in the activity
 * and wires each click to a single presenter call. The presenter makes every decision and calls
 * back into the show and hide methods here to change what is visible and which image is drawn.
 * Preview images load through Picasso, with a border transform that marks the image being edited.
 * Cropping runs on a CropImageView, and its asynchronous result reaches the presenter through
 * ImageCropListener; saving or cancelling finishes the activity.
 */
package com.tormero.android.myaccount.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.utils.CircleWithWhiteBorderTransform;
import com.tormero.android.utils.SelectedCircleBorderTransform;
import com.tormero.android.utils.SelectedRectangleBorderTransform;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoSpecialButton;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.lang.ref.WeakReference;

public class MyAccountImageDisplayer implements MyAccountImageContract.Displayer {
	private BaseTormeRoActivity activity;
	private MyAccountImageContract.Presenter myAccountImagePresenter;
	private Picasso picassoInstance;
	private ImageView previewBackgroundImageView;
	private ImageView previewProfileImageView;
	private TextView previewTitle;
	private TormeRoSpecialButton takePhotoButton;
	private TormeRoSpecialButton selectPhotoButton;
	private View saveButtonsContainer;
	private View saveButton;
	private View cancelButton;
	private CropImageView cropImageView;
	private View cropButtonsContainer;
	private View cropButton;
	private View cropCancelButton;

	/**
	 * The activity's layout must already be inflated, because every findViewById here has to find
	 * its widget; a missing id yields null and the next setter or setOnClickListener call throws.
	 */
	public MyAccountImageDisplayer(BaseTormeRoActivity activity,
	                               MyAccountImageContract.Presenter myAccountImagePresenter,
								   Picasso picassoInstance) {
		this.activity = activity;
		this.myAccountImagePresenter = myAccountImagePresenter;
		this.picassoInstance = picassoInstance;

		previewBackgroundImageView = (ImageView) activity.findViewById(R.id.preview_profile_background);
		previewProfileImageView = (ImageView) activity.findViewById(R.id.preview_profile_picture);
		previewTitle = (TextView) activity.findViewById(R.id.preview_title);
		selectPhotoButton = (TormeRoSpecialButton) activity.findViewById(R.id.select_photo);
		takePhotoButton = (TormeRoSpecialButton) activity.findViewById(R.id.take_photo);
		cropImageView = (CropImageView) activity.findViewById(R.id.crop_image);
		// A fixed aspect ratio keeps the crop window at the ratio given through
		// setCropImageAspectRatio instead of letting the user resize it freely, and with auto zoom
		// off the image scale stays still while the window moves.
		cropImageView.setFixedAspectRatio(true);
		cropImageView.setAutoZoomEnabled(false);
		cropButtonsContainer = activity.findViewById(R.id.crop_buttons_container);
		// The crop and save buttons are looked up inside their own containers, so their ids only
		// need to be unique within each container.
		cropButton = cropButtonsContainer.findViewById(R.id.crop_button);
		cropCancelButton = cropButtonsContainer.findViewById(R.id.crop_cancel_button);
		saveButtonsContainer = activity.findViewById(R.id.save_buttons_container);
		saveButton = saveButtonsContainer.findViewById(R.id.save_button);
		cancelButton = saveButtonsContainer.findViewById(R.id.cancel_button);

		// Each listener only forwards to the presenter; the displayer keeps no state of its own
		// about which step the screen is in.
		takePhotoButton.setOnClickListener(new ThrottleClickListener() {
			@Override
			public void onClicked(View view) {
				MyAccountImageDisplayer.this.myAccountImagePresenter.showCamera();
			}
		});

		selectPhotoButton.setOnClickListener(new ThrottleClickListener() {
			@Override
			public void onClicked(View view) {
				MyAccountImageDisplayer.this.myAccountImagePresenter.showImagePicker();
			}
		});

		cropButton.setOnClickListener(new ThrottleClickListener() {
			@Override
			public void onClicked(View view) {
				MyAccountImageDisplayer.this.myAccountImagePresenter.cropImage();
			}
		});

		// The crop cancel button and the save-row cancel button both call the same presenter
		// cancel(), so any difference between leaving the crop step and leaving the screen is
		// decided by the presenter.
		cropCancelButton.setOnClickListener(new ThrottleClickListener() {
			@Override
			public void onClicked(View view) {
				MyAccountImageDisplayer.this.myAccountImagePresenter.cancel();
			}
		});

		saveButton.setOnClickListener(new ThrottleClickListener() {
			@Override
			public void onClicked(View view) {
				MyAccountImageDisplayer.this.myAccountImagePresenter.save();
			}
		});

		cancelButton.setOnClickListener(new ThrottleClickListener() {
			@Override
			public void onClicked(View view) {
				MyAccountImageDisplayer.this.myAccountImagePresenter.cancel();
			}
		});

		// Tapping either preview tells the presenter which of the two images the user chose to
		// edit.
		previewBackgroundImageView.setOnClickListener(new ThrottleClickListener() {
			@Override
			public void onClicked(View view) {
				MyAccountImageDisplayer.this.myAccountImagePresenter.onBackgroundImageSelected();
			}
		});

		previewProfileImageView.setOnClickListener(new ThrottleClickListener() {
			@Override
			public void onClicked(View view) {
				MyAccountImageDisplayer.this.myAccountImagePresenter.onProfileImageSelected();
			}
		});
	}

	/**
	 * Loads the app colour resource as the default background. NO_CACHE and NO_STORE make Picasso
	 * neither read nor write its memory cache, so a later load of the same source is decoded
	 * afresh instead of showing an old bitmap; the rectangle border marks the background as the
	 * image being edited.
	 */
	@Override
	public void showDefaultBackgroundImageIsEditingPreview() {
		previewBackgroundImageView.setVisibility(View.VISIBLE);
		picassoInstance.load(R.color.app_green)
				.centerCrop()
				.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
				.fit()
				.transform(new SelectedRectangleBorderTransform(activity.getApplicationContext()))
				.into(previewBackgroundImageView);
	}

	/**
	 * Same default colour with no border transform, used when the background is shown but is not
	 * the one being edited.
	 */
	@Override
	public void showDefaultBackgroundImageIsNotEditingPreview() {
		previewBackgroundImageView.setVisibility(View.VISIBLE);
		picassoInstance.load(R.color.app_green)
				.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
				.centerCrop()
				.fit()
				.into(previewBackgroundImageView);
	}

	/**
	 * Passing the view's current drawable as the placeholder keeps the previous picture on screen
	 * until the new one is ready, instead of blanking the view; SelectedCircleBorderTransform
	 * marks the editing state.
	 */
	@Override
	public void showDefaultProfileImageIsEditingPreview() {
		previewProfileImageView.setVisibility(View.VISIBLE);
		picassoInstance.load(R.drawable.no_profile)
				.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
				.centerCrop()
				.fit()
				.placeholder(previewProfileImageView.getDrawable())
				.transform(new SelectedCircleBorderTransform(activity.getApplicationContext()))
				.into(previewProfileImageView);
	}

	/**
	 * Differs from the editing variant only in its transform, CircleWithWhiteBorderTransform
	 * instead of the selected border.
	 */
	@Override
	public void showDefaultProfileImageIsNotEditingPreview() {
		previewProfileImageView.setVisibility(View.VISIBLE);
		picassoInstance.load(R.drawable.no_profile)
				.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
				.centerCrop()
				.fit()
				.placeholder(previewProfileImageView.getDrawable())
				.transform(new CircleWithWhiteBorderTransform(activity.getApplicationContext()))
				.into(previewProfileImageView);
	}

	/**
	 * fit() sizes the decode to the view's measured bounds, so Picasso waits until the view has
	 * been laid out before loading the URI.
	 */
	@Override
	public void showBackgroundImageIsEditingPreview(Uri imageUri) {
		previewBackgroundImageView.setVisibility(View.VISIBLE);
		picassoInstance.load(imageUri)
				.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
				.centerCrop()
				.fit()
				.placeholder(previewBackgroundImageView.getDrawable())
				.transform(new SelectedRectangleBorderTransform(activity.getApplicationContext()))
				.into(previewBackgroundImageView);
	}

	/**
	 * Not-editing variant with no transform, so the background is drawn as a plain centre-cropped
	 * rectangle.
	 */
	@Override
	public void showBackgroundImageIsNotEditingPreview(Uri imageUri) {
		previewBackgroundImageView.setVisibility(View.VISIBLE);
		picassoInstance.load(imageUri)
				.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
				.centerCrop()
				.placeholder(previewBackgroundImageView.getDrawable())
				.fit()
				.into(previewBackgroundImageView);
	}

	/**
	 * Both profile URI methods keep the circular shape and differ only in the border transform
	 * they apply.
	 */
	@Override
	public void showProfileImageIsNotEditingPreview(Uri imageUri) {
		previewProfileImageView.setVisibility(View.VISIBLE);
		picassoInstance.load(imageUri)
				.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
				.centerCrop()
				.fit()
				.placeholder(previewProfileImageView.getDrawable())
				.transform(new CircleWithWhiteBorderTransform(activity.getApplicationContext()))
				.into(previewProfileImageView);
	}

	@Override
	public void showProfileImageIsEditingPreview(Uri imageUri) {
		previewProfileImageView.setVisibility(View.VISIBLE);
		picassoInstance.load(imageUri)
				.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
				.centerCrop()
				.fit()
				.placeholder(previewProfileImageView.getDrawable())
				.transform(new SelectedCircleBorderTransform(activity.getApplicationContext()))
				.into(previewProfileImageView);
	}

	/**
	 * GONE rather than INVISIBLE, so the hidden view takes no space and the remaining views
	 * reflow.
	 */
	@Override
	public void hideBackgroundImagePreview() {
		previewBackgroundImageView.setVisibility(View.GONE);
	}

	@Override
	public void hideProfileImagePreview() {
		previewProfileImageView.setVisibility(View.GONE);
	}

	@Override
	public void showTakePhotoButton() {
		takePhotoButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void showSelectPhotoButton() {
		selectPhotoButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideTakePhotoButton() {
		takePhotoButton.setVisibility(View.GONE);
	}

	@Override
	public void hideSelectPhotoButton() {
		selectPhotoButton.setVisibility(View.GONE);
	}

	@Override
	public void showTitle(String title) {
		previewTitle.setVisibility(View.VISIBLE);
		previewTitle.setText(title);
	}

	@Override
	public void hideTitle() {
		previewTitle.setVisibility(View.GONE);
	}

	@Override
	public void hideSaveButtonContainer() {
		saveButtonsContainer.setVisibility(View.GONE);
	}

	/**
	 * Finishes without setting a result, so the calling activity receives
	 * Activity.RESULT_CANCELED.
	 */
	@Override
	public void onCancel() {
		activity.finish();
	}

	/**
	 * The result is set before finish() so the calling activity learns that an image was saved.
	 */
	@Override
	public void onSave() {
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

	@Override
	public void showSaveButtonContainer() {
		saveButtonsContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * setImageUriAsync decodes the image off the main thread; the crop window shows once loading
	 * ends.
	 */
	@Override
	public void showCropImagePreview(Uri uri) {
		cropImageView.setVisibility(View.VISIBLE);
		cropImageView.setImageUriAsync(uri);
	}

	@Override
	public void hideCropImagePreview() {
		cropImageView.setVisibility(View.GONE);
	}

	@Override
	public void showCropButtonContainer() {
		cropButtonsContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideCropButtonContainer() {
		cropButtonsContainer.setVisibility(View.GONE);
	}

	/**
	 * The listener is attached just before each crop so that this save reports to the current
	 * presenter. saveCroppedImageAsync writes the cropped region to fileUri as JPEG at quality 80,
	 * with reqWidth and reqHeight as the requested output size, and reports back through
	 * onCropImageComplete.
	 */
	@Override
	public void onCropImage(Uri fileUri, int reqWidth, int reqHeight) {
		cropImageView.setOnCropImageCompleteListener(new ImageCropListener(myAccountImagePresenter));
		cropImageView.saveCroppedImageAsync(fileUri, Bitmap.CompressFormat.JPEG, 80, reqWidth, reqHeight);
	}

	/**
	 * The two values are the width and height parts of the ratio, for example 1 and 1 for a square
	 * or 16 and 9 for a wide band; they take effect because the constructor fixed the ratio.
	 */
	@Override
	public void setCropImageAspectRatio(int left, int right) {
		cropImageView.setAspectRatio(left, right);
	}

	/**
	 * Static and holding only a weak reference, so a crop still running after the screen closes
	 * does not keep the presenter, and through it the screen, in memory.
	 */
	private static class ImageCropListener implements CropImageView.OnCropImageCompleteListener {
		WeakReference<MyAccountImageContract.Presenter> myAccountImagePresenterWeakReference;

		public ImageCropListener(MyAccountImageContract.Presenter myAccountImagePresenter) {
			this.myAccountImagePresenterWeakReference = new WeakReference<>(myAccountImagePresenter);
		}

		@Override
		public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
			MyAccountImageContract.Presenter myAccountImagePresenter = myAccountImagePresenterWeakReference.get();
			// If the presenter has already been garbage collected, the crop result is dropped
			// without notice.
			if (myAccountImagePresenter == null) {
				return;
			}

			// A non-null error means the crop failed; otherwise the result URI points at the saved
			// JPEG.
			if (result.getError() != null) {
				myAccountImagePresenter.onCropImageError();
			} else {
				myAccountImagePresenter.onCropImageSuccess(result.getUri());
			}
		}
	}
}
