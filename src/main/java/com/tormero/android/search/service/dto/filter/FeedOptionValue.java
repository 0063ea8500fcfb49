/*
 * Holds one selectable choice of a feed option: its labels, value, selected and default flags,
 * list type and text hint. It passes through Android Parcels field by field in a fixed order.
 */
package com.tormero.android.search.service.dto.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FeedOptionValue implements Parcelable {

    private String label;
    private String labelShort;
    private String value;
    private boolean selected;

    /**
     * The JSON key default is a Java keyword, so the field needs its own name plus this mapping.
     */
    @SerializedName(value="default")
    private boolean isDefault;

    @SerializedName(value="list")
    private String listType;

    private String textHint;

    public String getLabel() {
        return label;
    }

    public String getLabelShort() {
        return labelShort;
    }

    public String getValue(){ return value; }

    public boolean isSelected() {
        return selected;
    }

    public boolean isDefault(){return isDefault;}

    public String getListType(){ return listType; }

    public String getTextHint() {
        return textHint;
    }

    @Override
    public String toString() {
        return "Class feedOption [value = " + value + ", label = " + label +
        ", labelShort = " + labelShort + " , textHint = " + textHint + "]";
    }


    public FeedOptionValue(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.labelShort);
        dest.writeString(this.value);
        // Each flag travels as a single byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
        dest.writeString(this.listType);
        dest.writeString(this.textHint);
    }

    /**
     * Reads in the order writeToParcel wrote: three strings, two flag bytes, then two strings.
     * Reordering either side would, for example, put the list type into textHint.
     */
    protected FeedOptionValue(Parcel in) {
        this.label = in.readString();
        this.labelShort = in.readString();
        this.value = in.readString();
        this.selected = in.readByte() != 0;
        this.isDefault = in.readByte() != 0;
        this.listType = in.readString();
        this.textHint = in.readString();
    }

    public static final Parcelable.Creator<FeedOptionValue> CREATOR = new Parcelable.Creator<FeedOptionValue>() {
        @Override
        public FeedOptionValue createFromParcel(Parcel source) {
            return new FeedOptionValue(source);
        }

        @Override
        public FeedOptionValue[] newArray(int size) {
            return new FeedOptionValue[size];
        }
    };
}
