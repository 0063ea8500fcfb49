/*
 * Describes one promotion by its type and its purchase, start and end times, and carries them
 * through a Parcel. The type string goes first and the three DateTime values follow as
 * Serializable objects, in the same order on write and on read.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

import hirondelle.date4j.DateTime;

public class Promotion implements Parcelable {
    private String promoType;
    private DateTime purchaseTime;
    private DateTime startTime;
    private DateTime endTime;

    public String getPromoType() {
        return promoType;
    }

    public DateTime getPurchaseTime() {
        return purchaseTime;
    }

    public DateTime getStartTime() {
        return startTime;
    }

    public DateTime getEndTime() {
        return endTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.promoType);
        // DateTime is not Parcelable, so each time goes through Java serialization by
        // writeSerializable.
        dest.writeSerializable(this.purchaseTime);
        dest.writeSerializable(this.startTime);
        dest.writeSerializable(this.endTime);
    }

    public Promotion() {
    }

    protected Promotion(Parcel in) {
        this.promoType = in.readString();
        // The casts follow the write order; since all three values share one type, swapping two
        // reads would silently swap the times rather than fail.
        this.purchaseTime = (DateTime) in.readSerializable();
        this.startTime = (DateTime) in.readSerializable();
        this.endTime = (DateTime) in.readSerializable();
    }

    public static final Parcelable.Creator<Promotion> CREATOR = new Parcelable.Creator<Promotion>() {
        @Override
        public Promotion createFromParcel(Parcel source) {
            return new Promotion(source);
        }

        @Override
        public Promotion[] newArray(int size) {
            return new Promotion[size];
        }
    };
}
