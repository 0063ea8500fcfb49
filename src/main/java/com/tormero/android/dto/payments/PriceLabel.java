package com.tormero.android.dto.payments;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One line of an offer summary: its label and its amount as text.
 */
public class PriceLabel implements Parcelable {
    private String name;
    private String value;

    public PriceLabel() {
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }

    protected PriceLabel(Parcel in) {
        name = in.readString();
        value = in.readString();
    }

    public static final Creator<PriceLabel> CREATOR = new Creator<PriceLabel>() {
        @Override
        public PriceLabel createFromParcel(Parcel in) {
            return new PriceLabel(in);
        }

        @Override
        public PriceLabel[] newArray(int size) {
            return new PriceLabel[size];
        }
    };
}
