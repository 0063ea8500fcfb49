/*
 * Wraps a paywall option type as a single int, set by the public constructor or from a Parcel, and
 * parceling writes and reads just that int.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class PostPaywallPurchase implements Parcelable{

	private int optionType;

	public PostPaywallPurchase(int optionType) {
		this.optionType = optionType;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.optionType);
	}

	/**
	 * Private, so only CREATOR in this class uses the Parcel path; other code builds instances
	 * from an option type.
	 */
	private PostPaywallPurchase(Parcel in) {
		this.optionType = in.readInt();
	}

	public static final Parcelable.Creator<PostPaywallPurchase> CREATOR = new Parcelable.Creator<PostPaywallPurchase>() {
		@Override
		public PostPaywallPurchase createFromParcel(Parcel source) {
			return new PostPaywallPurchase(source);
		}

		@Override
		public PostPaywallPurchase[] newArray(int size) {
			return new PostPaywallPurchase[size];
		}
	};
}
