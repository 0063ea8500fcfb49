/*
 * Bundles a promo type and group with PaymentDataAndroid payment data for passing through a
 * Parcel. The Parcel constructor is private and the only constructor, so instances come only from
 * the CREATOR. The two strings are written first, then the nested Parcelable.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.itempromo.dto.PaymentDataAndroid;

public class PurchaseBundle implements Parcelable {
    private String promoType;
    private String promoGroup;
    private PaymentDataAndroid paymentDataAndroid;

    public String getPromoType() {
        return promoType;
    }

    public String getPromoGroup() {
        return promoGroup;
    }

    public PaymentDataAndroid getPaymentDataAndroid() {
        return paymentDataAndroid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.promoType);
        dest.writeString(this.promoGroup);
        dest.writeParcelable(this.paymentDataAndroid, flags);
    }

    private PurchaseBundle(Parcel in) {
        this.promoType = in.readString();
        this.promoGroup = in.readString();
        // The nested class's loader lets the Parcel resolve its CREATOR; a null written at this
        // slot reads back as null.
        this.paymentDataAndroid = in.readParcelable(PaymentDataAndroid.class.getClassLoader());
    }

    public static final Parcelable.Creator<PurchaseBundle> CREATOR = new Parcelable.Creator<PurchaseBundle>() {
        @Override
        public PurchaseBundle createFromParcel(Parcel source) {
            return new PurchaseBundle(source);
        }

        @Override
        public PurchaseBundle[] newArray(int size) {
            return new PurchaseBundle[size];
        }
    };
}
