/*
 * Parcelable holder for a title, a set of description lines and a button label, readable only
 * through getters. The writer and the reading constructor both use the order title, description
 * array, button text. Changing one side alone shifts every later field.
 */
package com.tormero.android.itempromo.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfirmationInterstitial implements Parcelable {

    private String title;
    private String[] description;
    private String buttonText;

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeStringArray(this.description);
        dest.writeString(this.buttonText);
    }

    protected ConfirmationInterstitial(Parcel in) {
        this.title = in.readString();
        // createStringArray rebuilds the array from the length written by writeStringArray, so a
        // null description comes back as null.
        this.description = in.createStringArray();
        this.buttonText = in.readString();
    }

    public static final Creator<ConfirmationInterstitial> CREATOR = new Creator<ConfirmationInterstitial>() {
        @Override public ConfirmationInterstitial createFromParcel(Parcel source) {
            return new ConfirmationInterstitial(source);
        }

        @Override public ConfirmationInterstitial[] newArray(int size) {
            return new ConfirmationInterstitial[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String[] getDescription() {
        return description;
    }

    public String getButtonText() {
        return buttonText;
    }
}
