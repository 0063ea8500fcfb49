/*
 * Holds display text and a flag for whether to show it, parcelled as a string and then an int.
 */
package com.tormero.android.chat.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Payments implements Parcelable {

    String text;

    private boolean canShow;

    public String getText() {
        return text;
    }

    public boolean getCanShow() {
        return canShow;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        // The boolean is stored as the int 1 for true and 0 for false.
        dest.writeInt(this.canShow ? 1 : 0);
    }

    public static final Creator<Payments> CREATOR =
            new Creator<Payments>() {
                @Override
                public Payments createFromParcel(Parcel source) {
                    Payments thisPayments = new Payments();
                    thisPayments.text = source.readString();
                    // Only 1 reads back as true, and any other int reads as false.
                    thisPayments.canShow = source.readInt() == 1;
                    return thisPayments;
                }

                @Override
                public Payments[] newArray(int size) {
                    return new Payments[size];
                }
            };
}
