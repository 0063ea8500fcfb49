/*
 * Wraps one offer price string so it can go through a Parcel, for example in a Bundle or Intent
 * extra. writeToParcel and createFromParcel must write and read the same single string in the same
 * order.
 */
package com.tormero.android.payments.data;

import android.os.Parcel;
import android.os.Parcelable;

public class P2POfferPrice implements Parcelable {

    String offerPrice;

    public P2POfferPrice() {}
    public P2POfferPrice(String p) {
        offerPrice = p;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public static final Parcelable.Creator<P2POfferPrice> CREATOR =
            new Parcelable.Creator<P2POfferPrice>() {
                public P2POfferPrice createFromParcel(Parcel in) {
                    return new P2POfferPrice(in.readString());
                }

                public P2POfferPrice[] newArray(int size) {
                    return new P2POfferPrice[size];
                }
            };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel string methods accept null, so a null price comes back as null after it is read.
        dest.writeString(offerPrice);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
