/*
 * Parcelable snapshot of an item's id, its promos and their hierarchy, with value equality over
 * all three fields. The typed array and the nested parcelable are written and read in the same
 * order. equals and hashCode use the same fields, so equal objects hash alike.
 */
package com.tormero.android.itempromo.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class ItemPromos implements Parcelable {
    long itemId;
    Promo[] promos;
    PromoHierarchy promoHierarchy;

    @Override public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.itemId);
        // writeTypedArray writes each element without its class name, so the reader rebuilds the
        // array with Promo.CREATOR, while writeParcelable records the class and is read back with
        // a class loader.
        dest.writeTypedArray(this.promos, flags);
        dest.writeParcelable(this.promoHierarchy, flags);
    }

    protected ItemPromos(Parcel in) {
        this.itemId = in.readLong();
        this.promos = in.createTypedArray(Promo.CREATOR);
        this.promoHierarchy = in.readParcelable(PromoHierarchy.class.getClassLoader());
    }

    public static final Creator<ItemPromos> CREATOR =
        new Creator<ItemPromos>() {
            @Override
            public ItemPromos createFromParcel(Parcel source) {
                return new ItemPromos(source);
            }

            @Override
            public ItemPromos[] newArray(int size) {
                return new ItemPromos[size];
            }
        };

    public Promo[] getPromos() {
        return promos;
    }

    public long getItemId() {
        return itemId;
    }

    public PromoHierarchy getPromoHierarchy() {
        return promoHierarchy;
    }

    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ItemPromos that = (ItemPromos) o;

        if (itemId != that.itemId) {
            return false;
        }
        if (promoHierarchy != null ? !promoHierarchy.equals(that.promoHierarchy)
            : that.promoHierarchy != null) {
            return false;
        }
        // Arrays.equals compares element by element with Promo.equals, so separate arrays with
        // matching contents are equal, and two null arrays are equal too.
        return Arrays.equals(promos, that.promos);
    }

    @Override public int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing its high half into its low half, as
        // Long.hashCode does.
        int result = (int) (itemId ^ (itemId >>> 32));
        result = 31 * result + (promoHierarchy != null ? promoHierarchy.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(promos);
        return result;
    }
}
