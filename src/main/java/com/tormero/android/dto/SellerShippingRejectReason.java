/*
 * Wraps a single reason string for declining an offer and parcels it as that one string.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class SellerShippingRejectReason implements Parcelable {
    public SellerShippingRejectReason(String declineOfferReason) {
        this.declineOfferReason = declineOfferReason;
    }

    /**
     * No getter exposes this field here; it may be null, which writeString and readString carry
     * through.
     */
    private String declineOfferReason;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.declineOfferReason);
    }

    /**
     * Private, so Parcels rebuild instances through CREATOR, which reads the one string
     * writeToParcel wrote.
     */
    private SellerShippingRejectReason(Parcel in) {
        this.declineOfferReason = in.readString();
    }

    public static final Parcelable.Creator<SellerShippingRejectReason> CREATOR
            = new Parcelable.Creator<SellerShippingRejectReason>() {
        @Override
        public SellerShippingRejectReason createFromParcel(Parcel source) {
            return new SellerShippingRejectReason(source);
        }

        @Override
        public SellerShippingRejectReason[] newArray(int size) {
            return new SellerShippingRejectReason[size];
        }
    };
}
