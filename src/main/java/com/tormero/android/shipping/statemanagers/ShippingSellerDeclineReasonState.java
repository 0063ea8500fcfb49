/*
 * Carries what a seller's decline-reason step shows: the transaction id, the decline reasons to
 * choose from, the item, and the buyer's avatar, name, location, rating and id. Every value comes
 * in through the constructor and there are no setters, so the fields are fixed once built, whether
 * by the constructor or from a parcel through CREATOR.
 */
package com.tormero.android.shipping.statemanagers;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.Item;
import com.tormero.android.dto.Rating;

public class ShippingSellerDeclineReasonState implements Parcelable {
    private String transactionId;
    private String buyerNormalAvatar;
    private String buyerName;
    private String buyerLocationName;
    private long buyerId;
    private Rating buyerRating;
    private String[] declineOfferReasons;
    private Item item;

    /**
     * The argument order differs from the parcel order. The parcel puts the transaction id and
     * buyer details first and the reasons and item last, so keep writeToParcel and the Parcel
     * constructor in step with each other, not with this signature.
     */
    public ShippingSellerDeclineReasonState(String transactionId, String[]
            declineOfferReasons, Item item,
                                            String buyerNormalAvatar, String buyerName,
                                            String buyerLocationName, Rating buyerRating,
                                            long buyerId) {
        this.transactionId = transactionId;
        this.declineOfferReasons = declineOfferReasons;
        this.item = item;
        this.buyerNormalAvatar = buyerNormalAvatar;
        this.buyerName = buyerName;
        this.buyerLocationName = buyerLocationName;
        this.buyerRating = buyerRating;
        this.buyerId = buyerId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    /**
     * Returns the stored array itself, so a caller that changes an element changes this state.
     */
    public String[] getDeclineOfferReasons() {
        return declineOfferReasons;
    }

    public String getBuyerNormalAvatar() {
        return buyerNormalAvatar;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getBuyerLocationName() {
        return buyerLocationName;
    }

    public Rating getBuyerRating() {
        return buyerRating;
    }

    public long getBuyerId() {
        return buyerId;
    }

    public Item getItem() {
        return item;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.transactionId);
        dest.writeString(this.buyerNormalAvatar);
        dest.writeString(this.buyerName);
        dest.writeString(this.buyerLocationName);
        dest.writeParcelable(this.buyerRating, flags);
        dest.writeLong(this.buyerId);
        // writeStringArray stores the length followed by each string. createStringArray rebuilds a
        // new array, or returns null when a null array was written.
        dest.writeStringArray(this.declineOfferReasons);
        dest.writeParcelable(this.item, flags);
    }

    /**
     * Reads in the same order writeToParcel writes. Rating and Item are read with their own class
     * loaders, and a null written for either comes back as null.
     */
    private ShippingSellerDeclineReasonState(Parcel in) {
        this.transactionId = in.readString();
        this.buyerNormalAvatar = in.readString();
        this.buyerName = in.readString();
        this.buyerLocationName = in.readString();
        this.buyerRating = in.readParcelable(Rating.class.getClassLoader());
        this.buyerId = in.readLong();
        this.declineOfferReasons = in.createStringArray();
        this.item = in.readParcelable(Item.class.getClassLoader());
    }

    /**
     * Found by the platform under the name CREATOR to rebuild states from a parcel and to make
     * typed arrays of them.
     */
    public static final Parcelable.Creator<ShippingSellerDeclineReasonState> CREATOR =
            new Parcelable.Creator<ShippingSellerDeclineReasonState>() {
        @Override
        public ShippingSellerDeclineReasonState createFromParcel(Parcel source) {
            return new ShippingSellerDeclineReasonState(source);
        }

        @Override
        public ShippingSellerDeclineReasonState[] newArray(int size) {
            return new ShippingSellerDeclineReasonState[size];
        }
    };
}
