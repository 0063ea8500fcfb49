/*
 * Holds a seller's ad and promotion figures (impression counts, a stacked expiration time, a
 * no-end-date flag, a label and a list of Promotion entries) and parcels them for passing between
 * Android components. writeToParcel and the Parcel constructor must keep the same field order. The
 * public no-arg constructor leaves every field at its default.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

import hirondelle.date4j.DateTime;

import java.util.List;

public class SellerAdsPromosStatus implements Parcelable {
    public SellerAdsPromosStatus() {
    }

    public int getOrganicImpression() {
        return organicImpression;
    }

    public int getPromotedImpression() {
        return promotedImpression;
    }

    public DateTime getStackedExpirationTime() {
        return stackedExpirationTime;
    }

    public boolean hasNoEndDate() {
        return noEndDate;
    }

    public String getLabelName() {
        return labelName;
    }

    /**
     * Returns the stored list itself, which is null when no list was set or when a null list was
     * parcelled.
     */
    public List<Promotion> getPromotions() {
        return promotions;
    }

    private int organicImpression;
    private int promotedImpression;
    private DateTime stackedExpirationTime;
    private boolean noEndDate;
    private String labelName;
    private List<Promotion> promotions;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.organicImpression);
        dest.writeInt(this.promotedImpression);
        // The date4j DateTime is sent through Java serialization, so it round-trips as a whole
        // object, null included, and the reader casts it back.
        dest.writeSerializable(this.stackedExpirationTime);
        dest.writeByte(this.noEndDate ? (byte) 1 : (byte) 0);
        dest.writeString(this.labelName);
        dest.writeTypedList(promotions);
    }

    protected SellerAdsPromosStatus(Parcel in) {
        this.organicImpression = in.readInt();
        this.promotedImpression = in.readInt();
        this.stackedExpirationTime = (DateTime) in.readSerializable();
        this.noEndDate = in.readByte() != 0;
        this.labelName = in.readString();
        // Promotion supplies its own CREATOR; a null list written by writeTypedList comes back as
        // null.
        promotions = in.createTypedArrayList(Promotion.CREATOR);
    }

    public static final Parcelable.Creator<SellerAdsPromosStatus> CREATOR = new Parcelable.Creator<SellerAdsPromosStatus>() {
        @Override
        public SellerAdsPromosStatus createFromParcel(Parcel source) {
            return new SellerAdsPromosStatus(source);
        }

        @Override
        public SellerAdsPromosStatus[] newArray(int size) {
            return new SellerAdsPromosStatus[size];
        }
    };
}
