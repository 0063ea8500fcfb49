/*
 * Holds a promo's highlight data and carries it between Android components as a Parcelable. That
 * data is a special type, the promo type it belongs to, and a title and subtitle. The four strings
 * are written to and read from the Parcel in one fixed order. Equality and hashing compare all
 * four, and two nulls count as equal.
 */
package com.tormero.android.itempromo.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class Special implements Parcelable {

    String specialType;
    String promoType;
    String title;
    String subTitle;

    public String getSpecialType() {
        return specialType;
    }

    public String getPromoType() {
        return promoType;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    /**
     * Reads the four strings in exactly the order writeToParcel writes them; changing the order on
     * either side would swap fields when unparceling.
     */
    protected Special(Parcel in) {
        specialType = in.readString();
        promoType = in.readString();
        title = in.readString();
        subTitle = in.readString();
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(specialType);
        dest.writeString(promoType);
        dest.writeString(title);
        dest.writeString(subTitle);
    }

    /**
     * The Android Parcelable machinery looks up this static CREATOR field to rebuild single
     * instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Special> CREATOR = new Parcelable.Creator<Special>() {
        @Override public Special createFromParcel(Parcel in) {
            return new Special(in);
        }

        @Override public Special[] newArray(int size) {
            return new Special[size];
        }
    };

    /**
     * Equal only when both objects have the same runtime class and every one of the four fields
     * matches, with null matching only null; a subclass instance is never equal to a plain
     * Special.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Special special = (Special) o;
        if (specialType != null ? !specialType.equals(special.specialType) : special.specialType != null) {
            return false;
        }
        if (promoType != null ? !promoType.equals(special.promoType) : special.promoType != null) {
            return false;
        }
        if (title != null ? !title.equals(special.title) : special.title != null) {
            return false;
        }
        return subTitle != null ? subTitle.equals(special.subTitle) : special.subTitle == null;

    }

    /**
     * Folds the four field hashes with the multiplier 31 and uses 0 for a null field, so it stays
     * consistent with equals; for example, all four fields null gives 0.
     */
    @Override
    public int hashCode() {
        int result = specialType != null ? specialType.hashCode() : 0;
        result = 31 * result + (promoType != null ? promoType.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (subTitle != null ? subTitle.hashCode() : 0);
        return result;
    }
}
