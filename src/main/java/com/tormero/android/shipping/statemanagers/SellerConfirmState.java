/*
 * Holds the seller's confirmation step for one shipping transaction: the transaction info plus two
 * flags that start false and change only through their setters. As a Parcelable, it writes the
 * transaction info followed by the two flags as bytes, and the private Parcel constructor reads
 * them back in that order.
 */
package com.tormero.android.shipping.statemanagers;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.ShippingTransactionInfo;

public class SellerConfirmState implements Parcelable {
    private ShippingTransactionInfo shippingTransactionInfo;
    private boolean hasConfirmed;
    private boolean addressPreloaded;

    public SellerConfirmState(ShippingTransactionInfo shippingTransactionInfo) {
        this.shippingTransactionInfo = shippingTransactionInfo;
    }

    public ShippingTransactionInfo getShippingTransactionInfo() {
        return shippingTransactionInfo;
    }

    public void setShippingTransactionInfo(ShippingTransactionInfo shippingTransactionInfo) {
        this.shippingTransactionInfo = shippingTransactionInfo;
    }

    public boolean hasConfirmed() {
        return hasConfirmed;
    }

    public void setHasConfirmed(boolean hasConfirmed) {
        this.hasConfirmed = hasConfirmed;
    }

    public boolean isAddressPreloaded() {
        return addressPreloaded;
    }

    public void setAddressPreloaded(boolean addressPreloaded) {
        this.addressPreloaded = addressPreloaded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null transaction info is written as a null marker and read back as null.
        dest.writeParcelable(this.shippingTransactionInfo, flags);
        dest.writeByte(this.hasConfirmed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.addressPreloaded ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read in writeToParcel's order: transaction info, then hasConfirmed, then
     * addressPreloaded. Any non-zero byte reads as true.
     */
    private SellerConfirmState(Parcel in) {
        this.shippingTransactionInfo =
                in.readParcelable(ShippingTransactionInfo.class.getClassLoader());
        this.hasConfirmed = in.readByte() != 0;
        this.addressPreloaded = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SellerConfirmState> CREATOR =
            new Parcelable.Creator<SellerConfirmState>() {
                @Override
                public SellerConfirmState createFromParcel(Parcel source) {
                    return new SellerConfirmState(source);
                }

                @Override
                public SellerConfirmState[] newArray(int size) {
                    return new SellerConfirmState[size];
                }
            };
}
