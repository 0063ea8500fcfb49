/*
 * Describes one paywall purchase option: display text and link fields, a tag, a selected flag, an
 * option type, its purchase bundles and an action. Gson maps the option_type and action keys onto
 * renamed fields. Parceling writes the fields in declaration order, with the boolean as a byte,
 * the bundles as a typed list, and the tag and action as nested Parcelables; the private Parcel
 * constructor reads them back in that same order.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostPaywallPurchaseOption implements Parcelable {

	private String name;
	private String description;
	private String linkUrl;
	private String linkText;
	private String urlType;
	private PurchaseOptionTag tag;
	private boolean selected;
	/**
	 * The JSON option_type value lands here and is read through getPaywallSelectedOptionType.
	 */
	@SerializedName("option_type")
	private int paywallSelectedOptionType;
	private List<PurchaseBundle> purchaseBundles;
	/**
	 * The JSON action object maps here and is parceled as a nested PaywallOptionAction.
	 */
	@SerializedName("action")
	private PaywallOptionAction paywallOptionAction;

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public String getLinkText() {
		return linkText;
	}

	public String getUrlType() {
		return urlType;
	}

	public PurchaseOptionTag getTag() {
		return tag;
	}

	public boolean isSelected() {
		return selected;
	}

	public int getPaywallSelectedOptionType() {
		return paywallSelectedOptionType;
	}

	public List<PurchaseBundle> getPurchaseBundles() {
		return purchaseBundles;
	}

	public PaywallOptionAction getPaywallOptionAction() {
		return paywallOptionAction;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.name);
		dest.writeString(this.description);
		dest.writeString(this.linkUrl);
		dest.writeString(this.linkText);
		dest.writeString(this.urlType);
		dest.writeParcelable(this.tag, flags);
		// Selected is stored as byte 1 for true and 0 for false; the reader maps any nonzero byte
		// back to true.
		dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
		dest.writeInt(this.paywallSelectedOptionType);
		// A null bundle list is written as a null marker and comes back as null, not as an empty
		// list.
		dest.writeTypedList(this.purchaseBundles);
		dest.writeParcelable(this.paywallOptionAction, flags);
	}

	private PostPaywallPurchaseOption(Parcel in) {
		this.name = in.readString();
		this.description = in.readString();
		this.linkUrl = in.readString();
		this.linkText = in.readString();
		this.urlType = in.readString();
		this.tag = in.readParcelable(PurchaseOptionTag.class.getClassLoader());
		this.selected = in.readByte() != 0;
		this.paywallSelectedOptionType = in.readInt();
		// PurchaseBundle.CREATOR rebuilds each element, so the element type must match what
		// writeTypedList wrote.
		this.purchaseBundles = in.createTypedArrayList(PurchaseBundle.CREATOR);
		this.paywallOptionAction = in.readParcelable(PaywallOptionAction.class.getClassLoader());
	}

	public static final Parcelable.Creator<PostPaywallPurchaseOption> CREATOR =
			new Parcelable.Creator<PostPaywallPurchaseOption>() {
				@Override
				public PostPaywallPurchaseOption createFromParcel(Parcel source) {
					return new PostPaywallPurchaseOption(source);
				}

				@Override
				public PostPaywallPurchaseOption[] newArray(int size) {
					return new PostPaywallPurchaseOption[size];
				}
			};
}
