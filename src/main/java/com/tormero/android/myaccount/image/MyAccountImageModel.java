/*
 * Holds the state of one image-editing session and uploads the updated image. That state is the
 * original and updated URIs for the profile and background pictures, which picture is being
 * edited, the screen state and whether cropping is on. Observers register to receive state changes
 * and upload outcomes, and every notification loops over the same observer set. Being Parcelable,
 * the model keeps only plain values across a restore, so initialize must supply the services again
 * before any upload. Background uploads go through PhotosUploadModel and then send the returned
 * uuid to UserService, profile uploads post the file straight to UserService, and both end in
 * UploadImageUuidSubscriber.
 */
package com.tormero.android.myaccount.image;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.dto.UpdateBackgroundImagePayload;
import com.tormero.android.dto.response.UserResponse;
import com.tormero.android.network.PhotosUploadModel;
import com.tormero.android.network.UserService;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressWarnings("WeakerAccess")
public class MyAccountImageModel implements MyAccountImageContract.Model, Parcelable {
	/**
	 * Bundle key under which a parceled model is looked up when the screen is rebuilt.
	 */
	public static final String PARCEABLE_MODEL = "myaccount_image_model";
	/**
	 * The HashSet keeps each observer once however often it registers, and gives no fixed order of
	 * notification.
	 */
	private Set<MyAccountImageContract.ModelObserver> modelObservers = new HashSet<>();

	private UserService userService;
	private UserUtilProvider userUtilProvider;
	private Uri originalProfileImageUri;
	private Uri updatedProfileImageUri;
	private Uri originalBackgroundImageUri;
	private Uri updatedBackgroundImageUri;
	private @MyAccountImageContract.ImageType int imageType;
	private @MyAccountImageContract.ModelState int modelState;
	private String screenSource;
	private PhotosUploadModel photosUploadModel;
	private CurrentUserRepository currentUserRepository;
	private boolean isCroppable;

	public MyAccountImageModel(BundleWrapper bundle, UserService userService, UserUtilProvider userUtilProvider,
							   PhotosUploadModel photosUploadModel, CurrentUserRepository currentUserRepository) {
		screenSource = bundle.getString("screenSource");
		// 0 = profile image, 1 = background image
		imageType = bundle.getBoolean("userProfileIsProfileImageEdit") ? 0 : 1;
		initialize(userService, userUtilProvider, photosUploadModel, currentUserRepository);
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them, so changing one method
	 * without the other mixes up values. Services and observers are not restored, so initialize
	 * must follow.
	 */
	protected MyAccountImageModel(Parcel in) {
		originalProfileImageUri = in.readParcelable(Uri.class.getClassLoader());
		updatedProfileImageUri = in.readParcelable(Uri.class.getClassLoader());
		originalBackgroundImageUri = in.readParcelable(Uri.class.getClassLoader());
		updatedBackgroundImageUri = in.readParcelable(Uri.class.getClassLoader());
		screenSource = in.readString();
		imageType = in.readInt();
		modelState = in.readInt();
		isCroppable = in.readInt() != 0;
	}

	/**
	 * Also re-reads both original URIs from the current user data, so a restored model takes them
	 * from the repository rather than from the parcel. The current user data must be present,
	 * because both reads dereference it.
	 */
	public void initialize(UserService userService, UserUtilProvider userUtilProvider,
						   PhotosUploadModel photosUploadModel, CurrentUserRepository currentUserRepository) {
		this.userService = userService;
		this.userUtilProvider = userUtilProvider;
		this.photosUploadModel = photosUploadModel;
		this.currentUserRepository = currentUserRepository;

		initializeUserBackgroundImage();
		initializeUserProfileImage();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(originalProfileImageUri, flags);
		dest.writeParcelable(updatedProfileImageUri, flags);
		dest.writeParcelable(originalBackgroundImageUri, flags);
		dest.writeParcelable(updatedBackgroundImageUri, flags);
		dest.writeString(screenSource);
		dest.writeInt(imageType);
		dest.writeInt(modelState);
		// The boolean is written as 1 or 0 and read back as a non-zero test.
		dest.writeInt(isCroppable ? 1 : 0);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<MyAccountImageModel> CREATOR = new Parcelable.Creator<MyAccountImageModel>() {
		@Override
		public MyAccountImageModel createFromParcel(Parcel in) {
			return new MyAccountImageModel(in);
		}

		@Override
		public MyAccountImageModel[] newArray(int size) {
			return new MyAccountImageModel[size];
		}
	};

	@Override
	public void updateBackgroundImageUri(Uri backgroundImageUri) {
		this.updatedBackgroundImageUri = backgroundImageUri;
	}

	@Override
	public void updateProfileImageUri(Uri profileImageUri) {
		this.updatedProfileImageUri = profileImageUri;
	}

	@Override
	public Uri getOriginalBackgroundImageUri() {
		return originalBackgroundImageUri;
	}

	@Override
	public Uri getUpdatedBackgroundImageUri() {
		return updatedBackgroundImageUri;
	}

	@Override
	public Uri getOriginalProfileImageUri() {
		return originalProfileImageUri;
	}

	@Override
	public Uri getUpdatedProfileImageUri() {
		return updatedProfileImageUri;
	}

	/**
	 * Both save methods upload the updated URI, but the upload path depends on imageType, not on
	 * which save method is called.
	 */
	@Override
	public void saveUpdatedBackgroundImage() {
		uploadImage(updatedBackgroundImageUri);
	}

	@Override
	public void saveUpdatedProfileImage() {
		uploadImage(updatedProfileImageUri);
	}

	@Override
	public @MyAccountImageContract.ImageType int getType() {
		return imageType;
	}

	@Override
	public void setType(int imageType) {
		this.imageType = imageType;
	}

	@Override
	public String getScreenSource() {
		return screenSource;
	}

	/**
	 * Every observer is told of each call, even when the new state equals the current one.
	 */
	@Override
	public void setState(@MyAccountImageContract.ModelState int modelState) {
		this.modelState = modelState;
		notifyModelStateChange();
	}

	@Override
	public @MyAccountImageContract.ModelState int getState() {
		return modelState;
	}

	/**
	 * The new observer receives the current state at once instead of waiting for the next change.
	 */
	@Override
	public void registerImageUploadObserver(MyAccountImageContract.ModelObserver modelObserver) {
		modelObservers.add(modelObserver);
		modelObserver.onModelStateChange(modelState);
	}

	@Override
	public void unregisterImageUploadObserver(MyAccountImageContract.ModelObserver modelObserver) {
		modelObservers.remove(modelObserver);
	}

	@Override
	public void setCroppable(boolean croppable) {
		isCroppable = croppable;
	}

	@Override
	public boolean isCroppable() {
		return isCroppable;
	}

	private void notifyModelStateChange() {
		for (MyAccountImageContract.ModelObserver modelObserver : modelObservers) {
			modelObserver.onModelStateChange(modelState);
		}
	}

	/**
	 * Progress is reported before the type check, so for a type that is neither BACKGROUND nor
	 * PROFILE observers see progress but never an outcome.
	 */
	private void uploadImage(Uri updatedImageUri) {
		notifyImageUploadInProgress();

		// background image
		if (imageType == MyAccountImageContract.ImageType.BACKGROUND) {
			ArrayList<ItemPostPhoto> photos = new ArrayList<>();
			photos.add(new ItemPostPhoto("", updatedImageUri));
			photosUploadModel.uploadPhotos(photos, new UploadImageCallback());
		// profile image
		} else if (imageType == MyAccountImageContract.ImageType.PROFILE) {
			// The URI's path is used as a local file path, so the URI must point to a file on the
			// device, such as the crop output.
			File file = new File(updatedImageUri.getPath());
			RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
			// Sent as the multipart form field "image", using the file's own name and a generic
			// image media type.
			MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
			// The request runs on an io thread and its result is delivered on the main thread, so
			// observers may update views directly.
			userService.updateProfilePicture(body)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new UploadImageUuidSubscriber());
		}
	}

	private class UploadImageCallback implements PhotosUploadModel.PhotosUploadModelCallback {
		public void onSuccess(ArrayList<ItemPostPhoto> photos) {
			// Takes the uuid of the first returned photo; uploadImage puts exactly one photo into
			// the list it sends.
			UpdateBackgroundImagePayload payload = new UpdateBackgroundImagePayload(photos.get(0).getUuid());
			userService.updateUserBackgroundImage(payload)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new UploadImageUuidSubscriber());
		}

		/**
		 * A cloud failure carries no message, so observers receive a null error message.
		 */
		public void onCloudFailure() {
			notifyImageUploadError(null);
		}
	}

	// When the image is uploaded, we cache the user data with the image uuid included in the response
	private class UploadImageUuidSubscriber extends Subscriber<UserResponse> {
		@Override
		public void onCompleted() {
		}

		@Override
		public void onError(Throwable e) {
			// Network failures get their own callback and are not logged. Other Retrofit errors
			// get a message from ErrorHelper, any other throwable is reported with a null message,
			// and both of these cases are logged as non-fatal.
			String errorMessage = null;
			if (e instanceof RetrofitException) {
				RetrofitException retrofitException = (RetrofitException) e;
				if (retrofitException.getKind() == RetrofitException.Kind.NETWORK) {
					notifyImageUploadNetworkError();
					return;
				}

				errorMessage = ErrorHelper.getErrorMessage(retrofitException);
			}
			notifyImageUploadError(errorMessage);
			LogHelper.eReportNonFatal(getClass(), new Exception(e));
		}

		@Override
		public void onNext(UserResponse userResponse) {
			// A null or unsuccessful response counts as an error; on success the returned user is
			// stored through userUtilProvider before observers hear of success.
			if (userResponse != null && userResponse.isSuccess()) {
				userUtilProvider.updateUserData(userResponse.getUser(), false);
				notifyImageUploadSuccess();
			} else {
				notifyImageUploadError(null);
			}
		}
	}

	private void notifyImageUploadInProgress() {
		for (MyAccountImageContract.ModelObserver modelObserver : modelObservers) {
			modelObserver.onImageUploadInProgress();
		}
	}

	private void notifyImageUploadSuccess() {
		for (MyAccountImageContract.ModelObserver modelObserver : modelObservers) {
			modelObserver.onImageUploadSuccess();
		}
	}

	private void notifyImageUploadError(String errorMessage) {
		for (MyAccountImageContract.ModelObserver modelObserver : modelObservers) {
			modelObserver.onImageUploadError(errorMessage);
		}
	}

	private void notifyImageUploadNetworkError() {
		for (MyAccountImageContract.ModelObserver modelObserver : modelObservers) {
			modelObserver.onImageUploadNetworkError();
		}
	}

	/**
	 * A null medium background becomes Uri.EMPTY, so the original URI is never null.
	 */
	private void initializeUserBackgroundImage() {
		if (currentUserRepository.getCurrentUserData().getBackgroundImageMedium() != null) {
			originalBackgroundImageUri = Uri.parse(currentUserRepository.getCurrentUserData().getBackgroundImageMedium());
		} else {
			originalBackgroundImageUri = Uri.EMPTY;
		}
	}

	/**
	 * The avatar goes through StringUtils.isBlank rather than a null check only, so a blank avatar
	 * string also becomes Uri.EMPTY.
	 */
	private void initializeUserProfileImage() {
		String me = currentUserRepository.getCurrentUserData().getAvatarLarge();
		if (StringUtils.isBlank(me)) {
			originalProfileImageUri = Uri.EMPTY;
			return;
		}
		originalProfileImageUri = Uri.parse(me);
	}
}
