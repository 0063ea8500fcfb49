/*
 * Holds a payment method id and a flag for whether a QR code was used, and can be passed between
 * Android components through a Parcel.
 */
package com.tormero.android.payments.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Payment method id and whether a qr code has been used.
 */
public class P2PPaymentMethodQRCodeData implements Parcelable {

    private long paymentMethodId;
    boolean usedQrCode;

    public long getPaymentMethodId() {
        return paymentMethodId;
    }

    public boolean isUsedQrCode() {
        return usedQrCode;
    }

    public P2PPaymentMethodQRCodeData(long paymentMethodId, boolean usedQrCode) {
        this.paymentMethodId = paymentMethodId;
        this.usedQrCode = usedQrCode;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, a long and then a byte, so
     * changing one order without the other corrupts both values.
     */
    protected P2PPaymentMethodQRCodeData(Parcel in) {
        paymentMethodId = in.readLong();
        // Any nonzero byte is read as true.
        usedQrCode = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(paymentMethodId);
        // Parcel is given the boolean as a byte, 1 for true and 0 for false.
        dest.writeByte((byte) (usedQrCode ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors.
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<P2PPaymentMethodQRCodeData> CREATOR =
            new Parcelable.Creator<P2PPaymentMethodQRCodeData>() {
                @Override
                public P2PPaymentMethodQRCodeData createFromParcel(Parcel in) {
                    return new P2PPaymentMethodQRCodeData(in);
                }

                @Override
                public P2PPaymentMethodQRCodeData[] newArray(int size) {
                    return new P2PPaymentMethodQRCodeData[size];
                }
            };
}
