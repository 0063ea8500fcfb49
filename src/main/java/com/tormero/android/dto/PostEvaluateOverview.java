/*
 * Gathers the text and link fields of a post evaluation overview together with an option tag and
 * an upsell footer. Parceling writes five strings, then the tag and the footer as nested
 * Parcelables, and the constructor reads them back in that same order.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class PostEvaluateOverview implements Parcelable {

	String title;
	String description;
	String linkText;
	String linkUrl;
	String urlType;
	PurchaseOptionTag tag;
	/**
	 * Exposed as getUpsellOverview; its own nested PaywallUpsellDetails is parceled along with it.
	 */
	PaywallUpsellOverview footer;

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

	public String getUrlType() {
		return urlType;
	}

	public PurchaseOptionTag getTag() {
		return tag;
	}

	public PaywallUpsellOverview getUpsellOverview() {
		return footer;
	}

	/**
	 * The two nested objects are written last, each behind the null marker that writeParcelable
	 * adds, so a null tag or footer survives a round trip.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.title);
		dest.writeString(this.description);
		dest.writeString(this.linkText);
		dest.writeString(this.linkUrl);
		dest.writeString(this.urlType);
		dest.writeParcelable(this.tag, flags);
		dest.writeParcelable(this.footer, flags);
	}

	protected PostEvaluateOverview(Parcel in) {
		this.title = in.readString();
		this.description = in.readString();
		this.linkText = in.readString();
		this.linkUrl = in.readString();
		this.urlType = in.readString();
		// Each nested read passes the class loader of its own type so that type can be resolved.
		this.tag = in.readParcelable(PurchaseOptionTag.class.getClassLoader());
		this.footer = in.readParcelable(PaywallUpsellOverview.class.getClassLoader());
	}

	public static final Parcelable.Creator<PostEvaluateOverview> CREATOR = new Parcelable
			.Creator<PostEvaluateOverview>() {
		@Override
		public PostEvaluateOverview createFromParcel(Parcel source) {
			return new PostEvaluateOverview(source);
		}

		@Override
		public PostEvaluateOverview[] newArray(int size) {
			return new PostEvaluateOverview[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
