/*
 * Carries the data of one person-to-person payment transaction, such as the parties, item, offer,
 * payment method, price and QR code, and lets it pass between Android components as a Parcelable.
 * writeToParcel and the parcel constructor handle the fields in one shared order, with three
 * nested objects going through their own Parcelable code, so a field added to one side must be
 * added at the same position on the other. The price and the day and hour offsets are kept as
 * strings, and the getters return them unchanged.
 */
package com.tormero.android.dto.payments;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.TormeRoBoolean;

import lombok.Getter;

/**
 * P2P Payment Transaction Data DTO Object
 */
public class P2PPaymentTransactionData implements Parcelable {
    @Getter
    private String transactionId;

    @Getter
    private String transactionState;

    @Getter
    private String sellerId;

    @Getter
    private String buyerId;

    @Getter
    private String itemId;

    @Getter
    private OfferSummary offerSummary;

    @Getter
    private PaymentMethod paymentMethod;

    @Getter
    private String itemPrice;

    @Getter
    private String meetupExpirationOffsetInDays;

    @Getter
    private String paymentId;

    @Getter
    private String offerExpiryTimeInHours;

    @Getter
    private QrCode qrCode;

    @Getter
    private boolean buyerNeedsAuthorizeEwallet;

    @Getter
    private long chatThreadId;

    /**
     * Android uses this creator to rebuild instances, and arrays of them, from a parcel.
     */
    public static final Creator<P2PPaymentTransactionData> CREATOR = new Creator<P2PPaymentTransactionData>() {
        @Override
        public P2PPaymentTransactionData createFromParcel(Parcel in) {
            return new P2PPaymentTransactionData(in);
        }

        @Override
        public P2PPaymentTransactionData[] newArray(int size) {
            return new P2PPaymentTransactionData[size];
        }
    };

    /**
     * Reads the fields in the order writeToParcel writes them; any mismatch would shift every
     * later value onto the wrong field.
     */
    protected P2PPaymentTransactionData(Parcel in) {
        transactionId = in.readString();
        transactionState = in.readString();
        sellerId = in.readString();
        buyerId = in.readString();
        itemId = in.readString();
        // Each nested object is read with its own class's loader so its Parcelable class can be
        // found, and a null written on the other side reads back as null.
        offerSummary = in.readParcelable(OfferSummary.class.getClassLoader());
        paymentMethod = in.readParcelable(PaymentMethod.class.getClassLoader());
        itemPrice = in.readString();
        meetupExpirationOffsetInDays = in.readString();
        paymentId = in.readString();
        offerExpiryTimeInHours = in.readString();
        qrCode = in.readParcelable(QrCode.class.getClassLoader());
        // The flag travels as an int, 1 for true and 0 for false, and is turned back into a
        // boolean through TormeRoBoolean.
        buyerNeedsAuthorizeEwallet = (new TormeRoBoolean(in.readInt())).value;
        // The thread id is the last value and is read as a long, to match writeLong.
        chatThreadId = in.readLong();
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transactionId);
        dest.writeString(transactionState);
        dest.writeString(sellerId);
        dest.writeString(buyerId);
        dest.writeString(itemId);
        dest.writeParcelable(offerSummary, flags);
        dest.writeParcelable(paymentMethod, flags);
        dest.writeString(itemPrice);
        dest.writeString(meetupExpirationOffsetInDays);
        dest.writeString(paymentId);
        dest.writeString(offerExpiryTimeInHours);
        dest.writeParcelable(qrCode, flags);
        // Writes the flag as 1 or 0 so the reader can rebuild it from an int.
        dest.writeInt(buyerNeedsAuthorizeEwallet ? 1 : 0);
        dest.writeLong(chatThreadId);
    }

    // The getters lombok's @Getter stands for (the build runs no annotation processor).

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionState() {
        return transactionState;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public String getItemId() {
        return itemId;
    }

    public OfferSummary getOfferSummary() {
        return offerSummary;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public String getMeetupExpirationOffsetInDays() {
        return meetupExpirationOffsetInDays;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getOfferExpiryTimeInHours() {
        return offerExpiryTimeInHours;
    }

    public QrCode getQrCode() {
        return qrCode;
    }

    public boolean isBuyerNeedsAuthorizeEwallet() {
        return buyerNeedsAuthorizeEwallet;
    }

    public long getChatThreadId() {
        return chatThreadId;
    }
}
