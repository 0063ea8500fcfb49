package com.tormero.android.dto.payments;

import android.os.Parcel;
import android.os.Parcelable;

import hirondelle.date4j.DateTime;

/**
 * A payment between a buyer and a seller: who paid, its status and amounts as text.
 */
public class Payment implements Parcelable {
    private long id;
    private int paymentStatus;
    private Long payer;
    private DateTime paymentDate;
    private String sellerPayout;
    private String buyerDebitAmount;

    public Payment() {
    }

    public long getId() {
        return id;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public Long getPayer() {
        return payer;
    }

    public DateTime getPaymentDate() {
        return paymentDate;
    }

    public String getSellerPayout() {
        return sellerPayout;
    }

    public String getBuyerDebitAmount() {
        return buyerDebitAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The date travels as its text form; the Parcel constructor reads the fields in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(paymentStatus);
        dest.writeValue(payer);
        dest.writeString(paymentDate != null ? paymentDate.toString() : null);
        dest.writeString(sellerPayout);
        dest.writeString(buyerDebitAmount);
    }

    protected Payment(Parcel in) {
        id = in.readLong();
        paymentStatus = in.readInt();
        payer = (Long) in.readValue(Long.class.getClassLoader());
        String date = in.readString();
        paymentDate = date != null ? new DateTime(date) : null;
        sellerPayout = in.readString();
        buyerDebitAmount = in.readString();
    }

    public static final Creator<Payment> CREATOR = new Creator<Payment>() {
        @Override
        public Payment createFromParcel(Parcel in) {
            return new Payment(in);
        }

        @Override
        public Payment[] newArray(int size) {
            return new Payment[size];
        }
    };
}
