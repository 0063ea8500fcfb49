/*
 * Holds the state of a price change screen as a Parcelable: the transaction id, the price strings,
 * the transaction info and three flags. The no-argument constructor sets the transaction id to a
 * fixed marker, and the other constructor takes a real id. Reading from a Parcel must follow the
 * same order as writeToParcel.
 */
package com.tormero.android.shipping.statemanagers;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.ShippingTransactionInfo;

public class PriceChangeState implements Parcelable {
    private String transactionId;
    /**
     * The prices are kept as strings. Nothing here parses or checks them, and both stay null until
     * they are set.
     */
    private String priceString;
    private String itemPriceString;
    private ShippingTransactionInfo transactionInfo;
    private boolean addressPreloaded;
    private boolean isFromItemDetail;
    private boolean isForInPersonPayments;
    /**
     * Only the no-argument constructor uses this value. isForInPersonPayments is a separate flag,
     * and neither constructor sets it.
     */
    private static final String IN_PERSON_PAYMENTS_TRANSACTION_ID = "-1";

    public PriceChangeState() {
        transactionId = IN_PERSON_PAYMENTS_TRANSACTION_ID;
    }

    public PriceChangeState(final String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getPriceString() {
        return priceString;
    }

    public void setPriceString(final String priceString) {
        this.priceString = priceString;
    }

    public String getItemPriceString() {
        return itemPriceString;
    }

    public void setItemPriceString(String itemPriceString) {
        this.itemPriceString = itemPriceString;
    }

    public ShippingTransactionInfo getTransactionInfo() {
        return transactionInfo;
    }

    public void setTransactionInfo(final ShippingTransactionInfo transactionInfo) {
        this.transactionInfo = transactionInfo;
    }

    public boolean isAddressPreloaded() {
        return addressPreloaded;
    }

    public void setAddressPreloaded(final boolean addressPreloaded) {
        this.addressPreloaded = addressPreloaded;
    }

    public boolean isFromItemDetail() {
        return isFromItemDetail;
    }

    public void setFromItemDetail(final boolean fromItemDetail) {
        isFromItemDetail = fromItemDetail;
    }

    public boolean isForInPersonPayments() {
        return isForInPersonPayments;
    }

    public void setForInPersonPayments(final boolean forInPersonPayments) {
        isForInPersonPayments = forInPersonPayments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the three strings, then the transaction info, then one byte per flag. The Parcel
     * constructor must read them in this same order.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.transactionId);
        dest.writeString(this.priceString);
        dest.writeString(this.itemPriceString);
        dest.writeParcelable(this.transactionInfo, flags);
        dest.writeByte(this.addressPreloaded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFromItemDetail ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isForInPersonPayments ? (byte) 1 : (byte) 0);
    }

    /**
     * The transaction id is read back as written, so both the marker value and a null id survive a
     * round trip.
     */
    private PriceChangeState(Parcel in) {
        this.transactionId = in.readString();
        this.priceString = in.readString();
        this.itemPriceString = in.readString();
        this.transactionInfo = in.readParcelable(ShippingTransactionInfo.class.getClassLoader());
        this.addressPreloaded = in.readByte() != 0;
        this.isFromItemDetail = in.readByte() != 0;
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        this.isForInPersonPayments = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild PriceChangeState objects from a
     * Parcel.
     */
    public static final Parcelable.Creator<PriceChangeState> CREATOR = new Parcelable.Creator<PriceChangeState>() {
        public PriceChangeState createFromParcel(Parcel source) {
            return new PriceChangeState(source);
        }

        public PriceChangeState[] newArray(int size) {
            return new PriceChangeState[size];
        }
    };
}
