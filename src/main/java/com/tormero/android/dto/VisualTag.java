/*
 * Holds a tag, its display text and a type as three strings, parcelled in that order and read back
 * by the constructor in the same order.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class VisualTag implements Parcelable {
    private String tag;
    private String displayText;
    private String type;

    public String getTag() { return tag; }

    public String getDisplayText() { return displayText; }

    public String getType() {
        return type;
    }

    /**
     * This constructor is public, so code outside CREATOR can also build a tag from a Parcel, as
     * long as the Parcel is positioned at the tag string.
     */
    public VisualTag(Parcel in) {
        tag = in.readString();
        displayText = in.readString();
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tag);
        dest.writeString(displayText);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Parcel implementation
    public static final Creator<VisualTag> CREATOR = new Creator<VisualTag>() {
        public VisualTag createFromParcel(Parcel in) {
            return new VisualTag(in);
        }

        public VisualTag[] newArray(int size) {
            return new VisualTag[size];
        }
    };
}
