/*
 * Holds one feedback entry and can be written into a Parcel so it survives activity recreation. It
 * starts either from a parcel or from a bundle that supplies only the screenshot Uri and the
 * screen source. A fresh model therefore has a null title and description, screenshots enabled and
 * type BUG.
 */
package com.tormero.android.feedback;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.utils.BundleWrapper;

public class FeedbackModel implements FeedbackContract.Model, Parcelable {

	/**
	 * Bundle key
	 */
	public static final String PARCEABLE_MODEL = "feedback_model";

	private String title;
	private String description;

	//defaults to true
	private boolean isScreenshotEnabled = true;

	private Uri screenshotUri;

	@FeedbackContract.FeedbackType
	private int feedbackType = FeedbackContract.FeedbackType.BUG;

	private String screenSource;

	/**
	 * Reads the fields in exactly the order writeToParcel writes them; changing one method without
	 * the other misreads every later field.
	 */
	protected FeedbackModel(Parcel in) {
		title = in.readString();
		description = in.readString();
		// The boolean travels as an int, and any nonzero value reads back as true.
		isScreenshotEnabled = in.readInt() != 0;
		screenshotUri = in.readParcelable(Uri.class.getClassLoader());
		feedbackType = in.readInt();
		screenSource = in.readString();
	}

	/**
	 * Reads only the "screenshotUri" and "screenSource" entries; all other fields keep their
	 * declared defaults.
	 */
	public FeedbackModel(BundleWrapper bundleWrapper) {
		screenshotUri = bundleWrapper.getParcelable("screenshotUri");
		screenSource = bundleWrapper.getString("screenSource");
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(description);
		dest.writeInt(isScreenshotEnabled ? 1 : 0);
		// Parcel.writeParcelable accepts a null Uri and readParcelable then returns null, so a
		// model without a screenshot round-trips.
		dest.writeParcelable(screenshotUri, flags);
		dest.writeInt(feedbackType);
		dest.writeString(screenSource);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The Android framework looks up this static CREATOR field to rebuild models from a Parcel.
	 */
	public static final Creator<FeedbackModel> CREATOR = new Creator<FeedbackModel>() {
		@Override
		public FeedbackModel createFromParcel(Parcel in) {
			return new FeedbackModel(in);
		}

		@Override
		public FeedbackModel[] newArray(int size) {
			return new FeedbackModel[size];
		}
	};

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public void setImageUri(Uri uri) {
		this.screenshotUri = uri;
	}

	@Override
	public void setType(@FeedbackContract.FeedbackType int type) {
		this.feedbackType = type;
	}

	@Override
	public void setScreenshotEnabled(boolean isEnabled){
		this.isScreenshotEnabled = isEnabled;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public Uri getImageUri() {
		return screenshotUri;
	}

	@Override
	@FeedbackContract.FeedbackType
	public int getType() {
		return feedbackType;
	}

	@Override
	public boolean isScreenshotEnabled() {
		return isScreenshotEnabled;
	}

	@Override
	public String getScreenSource() {
		// No setter exists, so this stays as read from the bundle or parcel.
		return screenSource;
	}
}
