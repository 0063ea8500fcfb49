package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One choice of a search filter: its label and the value sent for it.
 */
public class FilterOption implements Parcelable {
    private String name;
    private String value;
    private String longLabel;
    private boolean selected;
    private boolean defaultValue;

    public FilterOption() {
    }

    public String getName() {
        return name;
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

    public void setSelected(boolean selected) {
        this.selected = selected;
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
        dest.writeString(name);
        dest.writeString(value);
        dest.writeString(longLabel);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (defaultValue ? 1 : 0));
    }

    protected FilterOption(Parcel in) {
        name = in.readString();
        value = in.readString();
        longLabel = in.readString();
        selected = in.readByte() != 0;
        defaultValue = in.readByte() != 0;
    }

    public static final Creator<FilterOption> CREATOR = new Creator<FilterOption>() {
        @Override
        public FilterOption createFromParcel(Parcel in) {
            return new FilterOption(in);
        }

        @Override
        public FilterOption[] newArray(int size) {
            return new FilterOption[size];
        }
    };
}
