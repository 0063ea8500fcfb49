/*
 * Holds a QR code's URL, the times the seller and the buyer viewed it, and the reasons given for
 * being unable to scan it, and passes them between Android components as a Parcelable, reading the
 * fields in the same order they are written.
 */
package com.tormero.android.dto.payments;

import android.os.Parcel;
import android.os.Parcelable;

import hirondelle.date4j.DateTime;

import java.util.List;

import lombok.Getter;

/**
 * QR code data
 */

public class QrCode implements Parcelable {

    @Getter
    private String url;

    @Getter
    private DateTime sellerViewedTimestamp;

    @Getter
    private DateTime buyerViewedTimestamp;

    @Getter
    private List<String> unableToScanReasons;

    public static final Creator<QrCode> CREATOR = new Creator<QrCode>() {
        @Override
        public QrCode createFromParcel(Parcel in) {
            return new QrCode(in);
        }

        @Override
        public QrCode[] newArray(int size) {
            return new QrCode[size];
        }
    };

    protected QrCode(Parcel in) {
        url = in.readString();
        // The date4j DateTime values travel through Java serialization, so each cast relies on the
        // matching writeSerializable call at the same position.
        sellerViewedTimestamp = (DateTime) in.readSerializable();
        buyerViewedTimestamp = (DateTime) in.readSerializable();
        // Builds a new ArrayList from the parcel; a null list written by writeStringList reads
        // back as null.
        unableToScanReasons = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeSerializable(sellerViewedTimestamp);
        dest.writeSerializable(buyerViewedTimestamp);
        dest.writeStringList(unableToScanReasons);
    }

    // The getters lombok's @Getter stands for (the build runs no annotation processor).

    public String getUrl() {
        return url;
    }

    public DateTime getSellerViewedTimestamp() {
        return sellerViewedTimestamp;
    }

    public DateTime getBuyerViewedTimestamp() {
        return buyerViewedTimestamp;
    }

    public List<String> getUnableToScanReasons() {
        return unableToScanReasons;
    }
}
