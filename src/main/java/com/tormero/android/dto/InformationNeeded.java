/*
 * Wraps a single Uri, actionPath. It is only filled by reading from a Parcel, since the only
 * constructor takes one.
 */
package com.tormero.android.dto;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class InformationNeeded implements Parcelable{
    Uri actionPath;

    protected InformationNeeded(Parcel in) {
        // Passing Uri's class loader lets the nested Parcelable be rebuilt. This read pairs with
        // the writeParcelable call in writeToParcel.
        actionPath = in.readParcelable(Uri.class.getClassLoader());
    }

    public static final Creator<InformationNeeded> CREATOR = new Creator<InformationNeeded>() {
        @Override
        public InformationNeeded createFromParcel(Parcel in) {
            return new InformationNeeded(in);
        }

        @Override
        public InformationNeeded[] newArray(int size) {
            return new InformationNeeded[size];
        }
    };

    public Uri getActionPath() {
        return actionPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(actionPath, flags);

    }
}
