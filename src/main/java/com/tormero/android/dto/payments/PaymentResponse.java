/*
 * Wraps a single Payment in a nested Data object and lets the whole response cross Android
 * Parcels. Writing puts data in as one Parcelable, which in turn writes its payment. Reading
 * builds a new response and Data through their CREATOR objects in the same nesting.
 */
package com.tormero.android.dto.payments;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.response.BaseResponse;

public class PaymentResponse extends BaseResponse implements Parcelable {
    Data data;

    /**
     * Returns null when data is absent, and also when Data holds no payment.
     */
    public Payment getPayment() {
        return (data == null) ? null : data.getPayment();
    }

    public static final Parcelable.Creator<PaymentResponse> CREATOR = new Parcelable.Creator<PaymentResponse>() {
        public PaymentResponse createFromParcel(Parcel in) {
            // Only data is restored. Fields inherited from BaseResponse keep their defaults in the
            // rebuilt copy, because writeToParcel never writes them.
            PaymentResponse paymentResponse = new PaymentResponse();
            paymentResponse.data = in.readParcelable(Data.class.getClassLoader());

            return paymentResponse;
        }

        public PaymentResponse[] newArray(int size) {
            return new PaymentResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
    }

    public static class Data implements Parcelable {
        private Payment payment;

        public Payment getPayment() {
            return payment;
        }

        public static final Parcelable.Creator<PaymentResponse.Data> CREATOR = new Parcelable.Creator<PaymentResponse.Data>() {
            public PaymentResponse.Data createFromParcel(Parcel in) {
                PaymentResponse.Data data = new PaymentResponse.Data();
                // Payment's class loader is passed so that readParcelable can find its CREATOR. A
                // payment written as null reads back as null.
                data.payment = in.readParcelable(Payment.class.getClassLoader());

                return data;
            }

            public PaymentResponse.Data[] newArray(int size) {
                return new PaymentResponse.Data[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.payment, flags);
        }
    }
}
