package com.tormero.android.dto.payments;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.CreditCard;

/**
 * A way the user pays: a stored card, or a wallet named by its type ("googlepaycard", ...).
 */
public class PaymentMethod implements Parcelable {
    private long id;
    private String type;
    private CreditCard creditCard;
    private boolean defaultPaymentMethod;

    public PaymentMethod() {
    }

    public PaymentMethod(String type) {
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public CreditCard getCreditCard() {
        return creditCard;
    }

    public boolean isDefaultPaymentMethod() {
        return defaultPaymentMethod;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(type);
        dest.writeParcelable(creditCard, flags);
        dest.writeByte((byte) (defaultPaymentMethod ? 1 : 0));
    }

    protected PaymentMethod(Parcel in) {
        id = in.readLong();
        type = in.readString();
        creditCard = in.readParcelable(CreditCard.class.getClassLoader());
        defaultPaymentMethod = in.readByte() != 0;
    }

    public static final Creator<PaymentMethod> CREATOR = new Creator<PaymentMethod>() {
        @Override
        public PaymentMethod createFromParcel(Parcel in) {
            return new PaymentMethod(in);
        }

        @Override
        public PaymentMethod[] newArray(int size) {
            return new PaymentMethod[size];
        }
    };
}
