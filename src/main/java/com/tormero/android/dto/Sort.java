package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One sort order the search offers.
 */
public class Sort implements Parcelable {
    private String value;
    private String longLabel;
    private boolean selected;
    private boolean defaultValue;

    public Sort() {
    }

    public String getValue() {
        return value;
    }

    public String getLongLabel() {
        return longLabel;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isDefaultValue() {
        return defaultValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(longLabel);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (defaultValue ? 1 : 0));
    }

    protected Sort(Parcel in) {
        value = in.readString();
        longLabel = in.readString();
        selected = in.readByte() != 0;
        defaultValue = in.readByte() != 0;
    }

    public static final Creator<Sort> CREATOR = new Creator<Sort>() {
        @Override
        public Sort createFromParcel(Parcel in) {
            return new Sort(in);
        }

        @Override
        public Sort[] newArray(int size) {
            return new Sort[size];
        }
    };
}
