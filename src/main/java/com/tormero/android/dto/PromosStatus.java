/*
 * Wraps one SellerAdsPromosStatus and carries it across a Parcel as a single nested Parcelable,
 * written and read in the same one slot.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class PromosStatus implements Parcelable {
    private SellerAdsPromosStatus sellerAd;

    public SellerAdsPromosStatus getSellerAd() {
        return sellerAd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.sellerAd, flags);
    }

    public PromosStatus() {
    }

    protected PromosStatus(Parcel in) {
        // Uses the nested class's own class loader so the Parcel can find that class's CREATOR; a
        // null written by writeParcelable reads back as null.
        this.sellerAd = in.readParcelable(SellerAdsPromosStatus.class.getClassLoader());
    }

    public static final Parcelable.Creator<PromosStatus> CREATOR = new Parcelable.Creator<PromosStatus>() {
        @Override
        public PromosStatus createFromParcel(Parcel source) {
            return new PromosStatus(source);
        }

        @Override
        public PromosStatus[] newArray(int size) {
            return new PromosStatus[size];
        }
    };
}
