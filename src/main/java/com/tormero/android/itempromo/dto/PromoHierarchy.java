/*
 * Groups three PromoProduct values, named subscription, seller ad and bump, into one Parcelable
 * and compares them by value. Any slot may be null: writeParcelable records the null,
 * readParcelable returns it, and equals and hashCode check for null slots explicitly.
 */
package com.tormero.android.itempromo.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class PromoHierarchy implements Parcelable {
    PromoProduct subscription;
    PromoProduct sellerAd;
    PromoProduct bump;

    public PromoProduct getSellerAd () {
        return sellerAd;
    }

    public PromoProduct getSubscription () {
        return subscription;
    }

    public PromoProduct getBump() { return bump; }

    /**
     * Reads the three products in the order subscription, sellerAd, bump, which writeToParcel must
     * match. Each read uses PromoProduct's class loader to resolve the nested class.
     */
    protected PromoHierarchy(Parcel in) {
        subscription = in.readParcelable(PromoProduct.class.getClassLoader());
        sellerAd = in.readParcelable(PromoProduct.class.getClassLoader());
        bump = in.readParcelable(PromoProduct.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(subscription, flags);
        dest.writeParcelable(sellerAd, flags);
        dest.writeParcelable(bump, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PromoHierarchy> CREATOR = new Creator<PromoHierarchy>() {
        @Override
        public PromoHierarchy createFromParcel(Parcel in) {
            return new PromoHierarchy(in);
        }

        @Override
        public PromoHierarchy[] newArray(int size) {
            return new PromoHierarchy[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PromoHierarchy that = (PromoHierarchy) o;
        // Compares sellerAd first, which differs from the parcel order. This is allowed because
        // equals and hashCode only need to use the same fields, not the order in which the Parcel
        // stores them.
        if (sellerAd != null ? !sellerAd.equals(that.sellerAd) : that.sellerAd != null) return false;
        if (subscription != null ? !subscription.equals(that.subscription) : that.subscription != null)
            return false;
        return bump != null ? bump.equals(that.bump) : that.bump == null;
    }

    @Override
    public int hashCode() {
        // Same 31-multiplier fold as equals' field set, with 0 for each null product.
        int result = sellerAd != null ? sellerAd.hashCode() : 0;
        result = 31 * result + (subscription != null ? subscription.hashCode() : 0);
        result = 31 * result + (bump != null ? bump.hashCode() : 0);
        return result;
    }
}
