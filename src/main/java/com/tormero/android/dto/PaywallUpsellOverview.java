/*
 * Pairs upsell link text and link type with the PaywallUpsellDetails it leads to, exposed under
 * the getter names getOverviewText and getUpsellDetails. Parceling writes the two strings and then
 * the nested details object.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class PaywallUpsellOverview implements Parcelable {

	String linkText;
	String linkType;
	/**
	 * A null value here round-trips as null through writeParcelable and readParcelable.
	 */
	PaywallUpsellDetails linkModal;

	public String getOverviewText() {
		return linkText;
	}

	public PaywallUpsellDetails getUpsellDetails() {
		return linkModal;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.linkText);
		dest.writeString(this.linkType);
		dest.writeParcelable(this.linkModal, flags);
	}

	protected PaywallUpsellOverview(Parcel in) {
		this.linkText = in.readString();
		this.linkType = in.readString();
		// The details class loader is passed so the nested Parcelable type can be resolved on
		// read.
		this.linkModal = in.readParcelable(PaywallUpsellDetails.class.getClassLoader());
	}

	public static final Parcelable.Creator<PaywallUpsellOverview> CREATOR = new Parcelable
			.Creator<PaywallUpsellOverview>() {
		@Override
		public PaywallUpsellOverview createFromParcel(Parcel source) {
			return new PaywallUpsellOverview(source);
		}

		@Override
		public PaywallUpsellOverview[] newArray(int size) {
			return new PaywallUpsellOverview[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
