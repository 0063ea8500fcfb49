/*
 * Parcelable.Creator for BumpAction: it rebuilds one instance through BumpAction's protected
 * constructor, which same-package access permits, and allocates arrays of the requested size.
 */
package com.tormero.android.bump.data;

import android.os.Parcel;
import android.os.Parcelable;

final class BumpActionCreator implements Parcelable.Creator<BumpAction> {
    @Override
    public final BumpAction createFromParcel(Parcel in) {
        return new BumpAction(in);
    }

    @Override
    public final BumpAction[] newArray(int size) {
        return new BumpAction[size];
    }
}
