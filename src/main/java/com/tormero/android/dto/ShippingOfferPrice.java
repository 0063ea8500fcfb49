/*
 * Wraps an offer price kept as a string and parcels it as that one string.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class ShippingOfferPrice implements Parcelable {
    /**
     * Package-private, so other classes in com.tormero.android.dto can read or change it directly
     * without the getter.
     */
    String offerPrice;

    public ShippingOfferPrice(String offerPrice) {
        this.offerPrice = offerPrice;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.offerPrice);
    }

    public static final Parcelable.Creator<ShippingOfferPrice> CREATOR
            = new Parcelable.Creator<ShippingOfferPrice>() {
        @Override
        public ShippingOfferPrice createFromParcel(Parcel source) {
            // Rebuilds the object through the public constructor from the single string, with no
            // separate Parcel constructor.
            return new ShippingOfferPrice(source.readString());
        }

        @Override
        public ShippingOfferPrice[] newArray(int size) {
            return new ShippingOfferPrice[size];
        }
    };
}
