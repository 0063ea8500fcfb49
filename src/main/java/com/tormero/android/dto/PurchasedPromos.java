/*
 * Groups an item id with three PromosStatus values for expired, active and future promotions,
 * passed through a Parcel. The int id comes first, then the three nested statuses in expired,
 * active, future order on both the write and the read side. Each status in turn carries a
 * SellerAdsPromosStatus.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class PurchasedPromos implements Parcelable {
    private int itemId;
    private PromosStatus expired;
    private PromosStatus active;
    private PromosStatus future;

    public int getItemId() {
        return itemId;
    }

    public PromosStatus getExpired() {
        return expired;
    }

    public PromosStatus getActive() {
        return active;
    }

    public PromosStatus getFuture() {
        return future;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemId);
        dest.writeParcelable(this.expired, flags);
        dest.writeParcelable(this.active, flags);
        dest.writeParcelable(this.future, flags);
    }

    public PurchasedPromos() {
    }

    protected PurchasedPromos(Parcel in) {
        this.itemId = in.readInt();
        // All three reads use the PromosStatus loader and share one type, so their order must
        // match writeToParcel exactly or the expired, active and future groups would silently
        // trade places; a null status reads back as null.
        this.expired = in.readParcelable(PromosStatus.class.getClassLoader());
        this.active = in.readParcelable(PromosStatus.class.getClassLoader());
        this.future = in.readParcelable(PromosStatus.class.getClassLoader());
    }

    public static final Parcelable.Creator<PurchasedPromos> CREATOR = new Parcelable.Creator<PurchasedPromos>() {
        @Override
        public PurchasedPromos createFromParcel(Parcel source) {
            return new PurchasedPromos(source);
        }

        @Override
        public PurchasedPromos[] newArray(int size) {
            return new PurchasedPromos[size];
        }
    };
}
