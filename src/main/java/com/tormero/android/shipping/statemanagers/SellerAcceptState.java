/*
 * Keeps what a seller's accept-offer step needs about one buyer, the item and the shipping
 * transaction, and carries it across Android components as a Parcelable. It starts from the buyer
 * and item ids. setBuyer then fills the buyer's display details from either a Person or a
 * UserProfile, and plain setters supply the transaction, the item and two flags. writeToParcel and
 * the private Parcel constructor share one field order.
 */
package com.tormero.android.shipping.statemanagers;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.Item;
import com.tormero.android.dto.Person;
import com.tormero.android.dto.Rating;
import com.tormero.android.dto.ShippingTransactionInfo;
import com.tormero.android.dto.UserProfile;

public class SellerAcceptState implements Parcelable {
    private ShippingTransactionInfo shippingTransactionInfo;
    private String buyerNormalAvatar;
    private String buyerName;
    private String buyerLocationName;
    private Rating buyerRating;
    private long buyerId;
    private Item item;
    private long itemId;
    /**
     * boolean indicating if this offer was already rejected by seller
     */
    private boolean sellerRejected;

    /**
     * Only stored and parcelled here. No method of this class reads it to change any other field.
     */
    private boolean addressPreloaded;

    /**
     * Sets only the two ids. The buyer display fields, item and transaction info stay null, and
     * both flags stay false, until their setters are called.
     */
    public SellerAcceptState(long buyerId, long itemId) {
        this.buyerId = buyerId;
        this.itemId = itemId;
    }

    /**
     * Copies the buyer's display fields from a Person. Avatar, location and rating are read
     * through getGetProfile(), and the first name from the person itself. buyerId is replaced by
     * the person's id, so it can differ from the id given to the constructor. A null profile makes
     * this throw a NullPointerException.
     */
    public void setBuyer(Person buyer) {
        this.buyerNormalAvatar = buyer.getGetProfile().getAvatarNormal();
        this.buyerName = buyer.getFirstName();
        this.buyerLocationName = buyer.getGetProfile().getPublicLocationName();
        this.buyerRating = buyer.getGetProfile().getRating();
        this.buyerId = buyer.getId();
    }

    /**
     * Same as the Person overload, but reads every field straight from the UserProfile. It uses
     * getName() rather than a first name, and getUserId() for buyerId.
     */
    public void setBuyer(UserProfile user) {
        this.buyerNormalAvatar = user.getAvatarNormal();
        this.buyerName = user.getName();
        this.buyerLocationName = user.getPublicLocationName();
        this.buyerRating = user.getRating();
        this.buyerId = user.getUserId();
    }

    public ShippingTransactionInfo getShippingTransactionInfo() {
        return shippingTransactionInfo;
    }

    public void setShippingTransactionInfo(ShippingTransactionInfo shippingTransactionInfo) {
        this.shippingTransactionInfo = shippingTransactionInfo;
    }

    public String getBuyerNormalAvatar() {
        return buyerNormalAvatar;
    }

    public void setBuyerNormalAvatar(String buyerNormalAvatar) {
        this.buyerNormalAvatar = buyerNormalAvatar;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerLocationName() {
        return buyerLocationName;
    }

    public void setBuyerLocationName(String buyerLocationName) {
        this.buyerLocationName = buyerLocationName;
    }

    public Rating getBuyerRating() {
        return buyerRating;
    }

    public void setBuyerRating(Rating buyerRating) {
        this.buyerRating = buyerRating;
    }

    public long getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(long buyerId) {
        this.buyerId = buyerId;
    }

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public boolean isSellerRejected() {
        return sellerRejected;
    }

    public void setSellerRejected(boolean sellerRejected) {
        this.sellerRejected = sellerRejected;
    }

    public boolean isAddressPreloaded() {
        return addressPreloaded;
    }

    public void setAddressPreloaded(boolean addressPreloaded) {
        this.addressPreloaded = addressPreloaded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // ShippingTransactionInfo, Rating and Item must be Parcelable. writeParcelable records a
        // null marker, so a missing value is read back as null.
        dest.writeParcelable(this.shippingTransactionInfo, flags);
        dest.writeString(this.buyerNormalAvatar);
        dest.writeString(this.buyerName);
        dest.writeString(this.buyerLocationName);
        dest.writeParcelable(this.buyerRating, flags);
        dest.writeLong(this.buyerId);
        dest.writeParcelable(this.item, flags);
        dest.writeLong(this.itemId);
        // Each flag is one byte, 1 for true and 0 for false. The reader treats any non-zero byte
        // as true.
        dest.writeByte(this.sellerRejected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.addressPreloaded ? (byte) 1 : (byte) 0);
    }

    /**
     * Private, so parcels become states only through CREATOR. It reads in writeToParcel's order,
     * and each nested Parcelable is read with its own class's class loader.
     */
    private SellerAcceptState(Parcel in) {
        this.shippingTransactionInfo =
                in.readParcelable(ShippingTransactionInfo.class.getClassLoader());
        this.buyerNormalAvatar = in.readString();
        this.buyerName = in.readString();
        this.buyerLocationName = in.readString();
        this.buyerRating = in.readParcelable(Rating.class.getClassLoader());
        this.buyerId = in.readLong();
        this.item = in.readParcelable(Item.class.getClassLoader());
        this.itemId = in.readLong();
        this.sellerRejected = in.readByte() != 0;
        this.addressPreloaded = in.readByte() != 0;
    }

    /**
     * Found by the platform under the name CREATOR to rebuild states from a parcel.
     */
    public static final Parcelable.Creator<SellerAcceptState> CREATOR =
            new Parcelable.Creator<SellerAcceptState>() {
                @Override
                public SellerAcceptState createFromParcel(Parcel source) {
                    return new SellerAcceptState(source);
                }

                @Override
                public SellerAcceptState[] newArray(int size) {
                    return new SellerAcceptState[size];
                }
            };
}
