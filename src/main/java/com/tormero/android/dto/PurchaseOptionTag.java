/*
 * Carries a text and a type string through a Parcel; with only a private Parcel constructor,
 * instances come only from the CREATOR. Text is written and read first, type second; since both
 * are strings, a mismatched order would swap them without error.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class PurchaseOptionTag implements Parcelable {
    private String text;
    private String type;

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.type);
    }

    private PurchaseOptionTag(Parcel in) {
        this.text = in.readString();
        this.type = in.readString();
    }

    public static final Parcelable.Creator<PurchaseOptionTag> CREATOR = new Parcelable.Creator<PurchaseOptionTag>() {
        @Override
        public PurchaseOptionTag createFromParcel(Parcel source) {
            return new PurchaseOptionTag(source);
        }

        @Override
        public PurchaseOptionTag[] newArray(int size) {
            return new PurchaseOptionTag[size];
        }
    };
}
