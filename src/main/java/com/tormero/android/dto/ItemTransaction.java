/*
 * Holds a transaction's item id, title, description, photos and date, and can be passed through a
 * Parcel. writeToParcel and the CREATOR handle the same five values in the same order, with the
 * date carried as a Java serialized object.
 */
package com.tormero.android.dto;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import hirondelle.date4j.DateTime;

public class ItemTransaction implements Parcelable {

	@SerializedName("id")
	private long itemId;
	private String title;
	private String description;
	private Photo[] photos;
	private DateTime transactionDate;


	public long getItemId() {
		return itemId;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Returns the first photo's list URL, or null when there are no photos or that URL is null;
	 * later photos are never consulted.
	 */
	public Uri getItemPhoto() {
		return photos != null && photos.length > 0 && photos[0].getListUrl() != null ?
				photos[0].getListUrl() : null;
	}

	public DateTime getTransactionDate() {
		return transactionDate;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(itemId);
		dest.writeString(title);
		dest.writeString(description);
		dest.writeTypedArray(photos, flags);
		dest.writeSerializable(transactionDate);
	}

	public static final Parcelable.Creator<ItemTransaction> CREATOR = new Parcelable.Creator<ItemTransaction>() {
		@Override
		public ItemTransaction createFromParcel(Parcel in) {
			// The class has no setters, so the CREATOR builds an empty instance and assigns the
			// private fields directly; the read order mirrors writeToParcel.
			ItemTransaction transaction = new ItemTransaction();

			transaction.itemId = in.readLong();
			transaction.title = in.readString();
			transaction.description = in.readString();
			transaction.photos = in.createTypedArray(Photo.CREATOR);
			// readSerializable returns Object, so this cast relies on writeToParcel having written
			// a DateTime at this position.
			transaction.transactionDate = (DateTime) in.readSerializable();

			return transaction;
		}

		@Override
		public ItemTransaction[] newArray(int size) {
			return new ItemTransaction[size];
		}
	};
}
