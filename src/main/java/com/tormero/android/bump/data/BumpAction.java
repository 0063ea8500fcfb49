/*
 * Holds a bump action's enabled flag, next-available timer and Android SKU, and moves them through
 * an Android Parcel, with instances rebuilt by BumpActionCreator.
 */
package com.tormero.android.bump.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.bump.utils.BumpTimer;

public class BumpAction implements Parcelable {
    private boolean enabled;
    private BumpTimer nextAvailableTime;
    private String bumpSkuAndroid;

    public boolean isEnabled() { return enabled; }

    public String getBumpSku() { return bumpSkuAndroid; }

    public BumpTimer getTimer() { return nextAvailableTime; }

    /**
     * Reads in exactly the order writeToParcel writes: flag byte, timer value, then SKU string.
     * Changing one side without the other corrupts the read.
     */
    protected BumpAction(Parcel in) {
        enabled = in.readByte() != 0;
        // readValue needs a class loader that can load BumpTimer to rebuild the timer.
        nextAvailableTime = (BumpTimer) in.readValue(BumpTimer.class.getClassLoader());
        bumpSkuAndroid = in.readString();
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // true is written as 1 and false as 0; the reader treats any nonzero byte as true.
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeValue(nextAvailableTime);
        dest.writeString(bumpSkuAndroid);
    }

    public static final Parcelable.Creator<BumpAction> CREATOR = new BumpActionCreator();
}
