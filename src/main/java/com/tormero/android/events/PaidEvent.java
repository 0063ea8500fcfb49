/*
 * Holds the details of a payment for an item (price, buyer, images, titles and payment id) and can
 * be passed between Android components as a Parcelable. Setters return this, so fields can be set
 * in one chained expression. writeToParcel and CREATOR.createFromParcel handle the same eight
 * fields in the same order, and that order is the only link between them. A new field must go at
 * the same position in both.
 */
package com.tormero.android.events;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class PaidEvent implements Parcelable {
    /**
     * Rebuilds an instance by reading the fields back in write order; any other order would put
     * values into the wrong fields of the same type, such as swapping the two Uris or the string
     * fields.
     */
    public static final Parcelable.Creator<PaidEvent> CREATOR
            = new Parcelable.Creator<PaidEvent>() {
        @Override
        public PaidEvent createFromParcel(Parcel in) {
            PaidEvent paidEvent = new PaidEvent();
            paidEvent.itemId = in.readLong();
            paidEvent.price = in.readString();
            // Uri's class loader lets readParcelable find Uri's creator; a null Uri written by
            // writeParcelable reads back as null.
            paidEvent.buyerImage = in.readParcelable(Uri.class.getClassLoader());
            paidEvent.itemImage = in.readParcelable(Uri.class.getClassLoader());
            paidEvent.messageTitle = in.readString();
            paidEvent.itemTitle = in.readString();
            paidEvent.buyerName = in.readString();
            paidEvent.paymentId = in.readLong();
            return paidEvent;
        }

        @Override
        public PaidEvent[] newArray(int size) {
            return new PaidEvent[size];
        }
    };
    long itemId;
    String price;
    Uri buyerImage;
    Uri itemImage;
    String messageTitle;
    String itemTitle;
    String buyerName;
    long paymentId;

    public long getItemId() {
        return itemId;
    }

    public PaidEvent setItemId(long itemId) {
        this.itemId = itemId;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public PaidEvent setPrice(String price) {
        this.price = price;
        return this;
    }

    public Uri getBuyerImage() {
        return buyerImage;
    }

    public PaidEvent setBuyerImage(Uri buyerImage) {
        this.buyerImage = buyerImage;
        return this;
    }

    public Uri getItemImage() {
        return itemImage;
    }

    public PaidEvent setItemImage(Uri itemImage) {
        this.itemImage = itemImage;
        return this;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public PaidEvent setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
        return this;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public PaidEvent setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
        return this;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public PaidEvent setBuyerName(String buyerName) {
        this.buyerName = buyerName;
        return this;
    }

    public long getPaymentId() {
        return paymentId;
    }

    public PaidEvent setPaymentId(long paymentId) {
        this.paymentId = paymentId;
        return this;
    }

    @Override
    public String toString() {
        return "PaidEvent{" +
                "itemId=" + itemId +
                ", price='" + price + '\'' +
                ", buyerImage=" + buyerImage +
                ", itemImage=" + itemImage +
                ", messageTitle='" + messageTitle + '\'' +
                ", itemTitle='" + itemTitle + '\'' +
                ", buyerName='" + buyerName +
                '\'' + "paymentId=" + paymentId +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(itemId);
        dest.writeString(price);
        dest.writeParcelable(buyerImage, flags);
        dest.writeParcelable(itemImage, flags);
        dest.writeString(messageTitle);
        dest.writeString(itemTitle);
        dest.writeString(buyerName);
        dest.writeLong(paymentId);
    }
}
