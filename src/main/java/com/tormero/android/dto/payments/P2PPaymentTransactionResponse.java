/*
 * Wraps the P2PPaymentTransactionData of a payment response on top of BaseResponse and passes it
 * between Android components as a Parcelable.
 */
package com.tormero.android.dto.payments;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.response.BaseResponse;

import lombok.Getter;

/**
 * P2P Payment Transaction Response DTO Object
 */
public class P2PPaymentTransactionResponse extends BaseResponse implements Parcelable {
    @Getter
    P2PPaymentTransactionData data;

    /**
     * Rebuilds responses through the protected parcel constructor.
     */
    public static final Creator<P2PPaymentTransactionResponse> CREATOR = new Creator<P2PPaymentTransactionResponse>() {
        @Override
        public P2PPaymentTransactionResponse createFromParcel(Parcel in) {
            return new P2PPaymentTransactionResponse(in);
        }

        @Override
        public P2PPaymentTransactionResponse[] newArray(int size) {
            return new P2PPaymentTransactionResponse[size];
        }
    };

    /**
     * Reads back only the data object; nothing else is restored from the parcel.
     */
    protected P2PPaymentTransactionResponse(Parcel in) {
        data = in.readParcelable(P2PPaymentTransactionData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only data is written, and it may be null, which the constructor reads back as null.
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // The getters lombok's @Getter stands for (the build runs no annotation processor).

    public P2PPaymentTransactionData getData() {
        return data;
    }
}
