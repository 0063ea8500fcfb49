/*
 * Identifies a payment method either by numeric id or by token and parcels both values. Each
 * constructor sets one field and leaves the other at its default, 0 or null. The Parcel carries
 * both fields, so that default survives the round trip.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class ShippingPaymentMethod implements Parcelable {
    long paymentMethodId;
    private String paymentMethodToken;

    public ShippingPaymentMethod(long paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public ShippingPaymentMethod(String paymentMethodToken) {
        this.paymentMethodToken = paymentMethodToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The long is written first and read first; this order must match the Parcel constructor.
        parcel.writeLong(paymentMethodId);
        parcel.writeString(paymentMethodToken);
    }

    private ShippingPaymentMethod(Parcel parcel) {
        this.paymentMethodId = parcel.readLong();
        this.paymentMethodToken = parcel.readString();
    }

    public static final Parcelable.Creator<ShippingPaymentMethod> CREATOR
            = new Parcelable.Creator<ShippingPaymentMethod>() {
        @Override
        public ShippingPaymentMethod createFromParcel(Parcel parcel) {
            return new ShippingPaymentMethod(parcel);
        }

        @Override
        public ShippingPaymentMethod[] newArray(int i) {
            return new ShippingPaymentMethod[i];
        }
    };
}
