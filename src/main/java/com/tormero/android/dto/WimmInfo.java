/*
 * Groups a PaymentInfo, an ItemInfo and a WimmViewInfo, with the JSON key "view_info" mapped onto
 * the last of them. Parcelling writes the three nested Parcelables in that order. The protected
 * constructor reads them back in the same order, each through its own class's loader.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WimmInfo implements Parcelable {
    private PaymentInfo paymentInfo;
    private ItemInfo itemInfo;
    /**
     * Binds the JSON key "view_info" to this field, whose Java name differs from the key.
     */
    @SerializedName("view_info")
    private WimmViewInfo wimmViewInfo;

    public PaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public ItemInfo getItemInfo() {
        return itemInfo;
    }

    public WimmViewInfo getWimmViewInfo() {
        return wimmViewInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null nested object is written as a null marker and read back as null, so any of the
        // three may be absent.
        dest.writeParcelable(this.paymentInfo, flags);
        dest.writeParcelable(this.itemInfo, flags);
        dest.writeParcelable(this.wimmViewInfo, flags);
    }

    protected WimmInfo(Parcel in) {
        this.paymentInfo = in.readParcelable(PaymentInfo.class.getClassLoader());
        this.itemInfo = in.readParcelable(ItemInfo.class.getClassLoader());
        this.wimmViewInfo = in.readParcelable(WimmViewInfo.class.getClassLoader());
    }

    public static final Creator<WimmInfo> CREATOR = new Creator<WimmInfo>() {
        @Override
        public WimmInfo createFromParcel(Parcel source) {
            return new WimmInfo(source);
        }

        @Override
        public WimmInfo[] newArray(int size) {
            return new WimmInfo[size];
        }
    };
}
