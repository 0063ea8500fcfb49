/*
 * Carries two strings, displayName and lastFour, set by the public constructor and read through
 * getters, and passes them through an Android Parcel.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class GoogleWalletMetaData implements Parcelable{

    String displayName;
    String lastFour;

    /**
     * Private so that only CREATOR can create an empty instance and fill its fields directly while
     * unparceling.
     */
    private GoogleWalletMetaData() {
    }

    public GoogleWalletMetaData(String displayName, String lastFour) {
        this.displayName = displayName;
        this.lastFour = lastFour;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getLastFour() {
        return lastFour;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.displayName);
        dest.writeString(this.lastFour);
    }

    public static final Creator<GoogleWalletMetaData> CREATOR = new Creator<GoogleWalletMetaData>() {
        @Override
        public GoogleWalletMetaData createFromParcel(Parcel in) {
            // Reads displayName and then lastFour, matching the order writeToParcel writes them.
            // Either may come back null, since writeString accepts null.
            GoogleWalletMetaData googleWalletMetaData = new GoogleWalletMetaData();
            googleWalletMetaData.displayName = in.readString();
            googleWalletMetaData.lastFour = in.readString();
            return googleWalletMetaData;
        }

        @Override
        public GoogleWalletMetaData[] newArray(int size) {
            return new GoogleWalletMetaData[size];
        }
    };
}
