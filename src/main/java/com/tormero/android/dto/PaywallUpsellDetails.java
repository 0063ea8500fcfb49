/*
 * Holds the text for an upsell detail view: a title, a description, a button's text, URL and URL
 * type, and a phone number. The class is Parcelable, with all six strings written and read in one
 * fixed order.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class PaywallUpsellDetails implements Parcelable {

	String title;
	String description;
	String buttonText;
	String buttonUrl;
	String buttonUrlType;
	String phoneNumber;

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getButtonText() {
		return buttonText;
	}

	public String getButtonUrl() {
		return buttonUrl;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	/**
	 * Writes the six strings in the order the Parcel constructor reads them; changing the order on
	 * one side alone misaligns every later field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.title);
		dest.writeString(this.description);
		dest.writeString(this.buttonText);
		dest.writeString(this.buttonUrl);
		dest.writeString(this.buttonUrlType);
		dest.writeString(this.phoneNumber);
	}

	/**
	 * Rebuilds an instance for CREATOR by reading title through phoneNumber in write order,
	 * including buttonUrlType.
	 */
	protected PaywallUpsellDetails(Parcel in) {
		this.title = in.readString();
		this.description = in.readString();
		this.buttonText = in.readString();
		this.buttonUrl = in.readString();
		this.buttonUrlType = in.readString();
		this.phoneNumber = in.readString();
	}

	public static final Parcelable.Creator<PaywallUpsellDetails> CREATOR = new Parcelable
			.Creator<PaywallUpsellDetails>() {
		@Override
		public PaywallUpsellDetails createFromParcel(Parcel source) {
			return new PaywallUpsellDetails(source);
		}

		@Override
		public PaywallUpsellDetails[] newArray(int size) {
			return new PaywallUpsellDetails[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
