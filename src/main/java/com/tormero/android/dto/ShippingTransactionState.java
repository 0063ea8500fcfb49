/*
 * Wraps a transaction workflow state taken from a server string, turning that string into a
 * TransactionState constant. The wrapper can be Parcelled by writing the enum through Java
 * serialization.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class ShippingTransactionState implements Parcelable {
    public enum TransactionState {
        UNKNOWN("UNKNOWN"),
        CREATED("CREATED"),
        /**
         * Each constant keeps the server's wire string, which can differ from the constant name.
         * BUYER_REQUESTED, for example, is matched by "BUYER_MADE_OFFER".
         */
        BUYER_REQUESTED("BUYER_MADE_OFFER"),
        BUYER_CANCELED("BUYER_CANCELED_OFFER"),
        SELLER_ACCEPTED("SELLER_ACCEPTED_OFFER"),
        SELLER_ACCEPTED_OFFER_REVIEW("SELLER_ACCEPTED_OFFER_REVIEW"),
        SELLER_REJECTED("SELLER_REJECTED_OFFER"),
        SELLER_CANCELED("SELLER_CANCELED_SALE"),
        ITEM_SHIPPED("ITEM_SHIPPED"),
        ITEM_DELIVERED("ITEM_DELIVERED"),
        ITEM_DELIVERY_FAILED("ITEM_DELIVERY_FAILED");

        private String state;
        TransactionState(String state) {
            this.state = state;
        }

        /**
         * Scans the constants and matches wire strings case-insensitively. "buyer_made_offer"
         * gives BUYER_REQUESTED, while "BUYER_REQUESTED" (the constant name) gives UNKNOWN. A null
         * or unrecognised input also gives UNKNOWN, because equalsIgnoreCase(null) is false.
         */
        public static TransactionState fromString(String str) {
            for (TransactionState t : TransactionState.values()) {
                if (t.state.equalsIgnoreCase(str)) {
                    return t;
                }
            }

            return UNKNOWN;
        }
    }

    private final TransactionState transactionState;

    public ShippingTransactionState(String state) {
        this.transactionState = TransactionState.fromString(state);
    }

    public TransactionState getTransactionState() { return this.transactionState; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum goes through writeSerializable, and the Parcel constructor casts it back, so
        // the wire string plays no part in the parcel form.
        dest.writeSerializable(this.transactionState);
    }

    private ShippingTransactionState(Parcel in) {
        this.transactionState = (TransactionState) in.readSerializable();
    }

    public static final Creator<ShippingTransactionState> CREATOR = new Creator<ShippingTransactionState>() {
        @Override
        public ShippingTransactionState createFromParcel(Parcel source) {
            return new ShippingTransactionState(source);
        }

        @Override
        public ShippingTransactionState[] newArray(int size) {
            return new ShippingTransactionState[size];
        }
    };
}
