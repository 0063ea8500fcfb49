package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A search filter: the parameter name, its label, and its choices.
 */
public class Filter implements Parcelable {
    private String name;
    private String label;
    private List<FilterOption> options;
    private boolean selected;
    private boolean defaultValue;

    public Filter() {
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public List<FilterOption> getOptions() {
        return options;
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
        dest.writeString(label);
        dest.writeTypedList(options);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (defaultValue ? 1 : 0));
    }

    protected Filter(Parcel in) {
        name = in.readString();
        label = in.readString();
        options = in.createTypedArrayList(FilterOption.CREATOR);
        selected = in.readByte() != 0;
        defaultValue = in.readByte() != 0;
    }

    public static final Creator<Filter> CREATOR = new Creator<Filter>() {
        @Override
        public Filter createFromParcel(Parcel in) {
            return new Filter(in);
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };
}
