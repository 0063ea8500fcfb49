package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.gson.GsonManager;

/**
 * An offer a buyer made on an item. Parcelled as its JSON so every field travels.
 */
public class BuyRequest implements Parcelable {
    private long id;
    private String offer;
    private Person buyer;
    private Person seller;
    private int paymentReleasePin;

    public long getId() {
        return id;
    }

    public String getOffer() {
        return offer;
    }

    public Person getBuyer() {
        return buyer;
    }

    public Person getSeller() {
        return seller;
    }

    public int getPaymentReleasePin() {
        return paymentReleasePin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GsonManager.getGson().toJson(this));
    }

    public static final Creator<BuyRequest> CREATOR = new Creator<BuyRequest>() {
        @Override
        public BuyRequest createFromParcel(Parcel source) {
            return GsonManager.getGson().fromJson(source.readString(), BuyRequest.class);
        }

        @Override
        public BuyRequest[] newArray(int size) {
            return new BuyRequest[size];
        }
    };
}
