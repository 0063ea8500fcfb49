/*
 * Describes one action attached to a paywall option: title, description, link text and URL, icon
 * URL and URL type, all strings. The only constructor is private and reads from a Parcel, and
 * writeToParcel writes the same six strings in the same order.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class PaywallOptionAction implements Parcelable {

	private String title;
	private String description;
	private String linkText;
	private String linkUrl;
	private String iconUrl;
	private String urlType;

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getLinkText() {
		return linkText;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getUrlType() {
		return urlType;
	}

	/**
	 * Used by CREATOR; the field order must match writeToParcel exactly, and a string written as
	 * null reads back as null.
	 */
	private PaywallOptionAction(Parcel in) {
		this.title = in.readString();
		this.description = in.readString();
		this.linkText = in.readString();
		this.linkUrl = in.readString();
		this.iconUrl = in.readString();
		this.urlType = in.readString();
	}

	/**
	 * Writing title through urlType in this order is what lets the private constructor read them
	 * back positionally.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.title);
		dest.writeString(this.description);
		dest.writeString(this.linkText);
		dest.writeString(this.linkUrl);
		dest.writeString(this.iconUrl);
		dest.writeString(this.urlType);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<PaywallOptionAction> CREATOR =
			new Parcelable.Creator<PaywallOptionAction>() {
				@Override
				public PaywallOptionAction createFromParcel(Parcel in) {
					return new PaywallOptionAction(in);
				}

				@Override
				public PaywallOptionAction[] newArray(int size) {
					return new PaywallOptionAction[size];
				}
			};
}
