/*
 * Carries one feature row, made of a description and an availability flag, which Promo and
 * PromoProduct embed as arrays and move through a Parcel, with equality over both fields.
 */
package com.tormero.android.itempromo.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.utils.StringUtils;

public class PromoFeatureList implements Parcelable {
    String description;
    boolean available;

    /**
     * Writes the description before the flag byte; the Parcel constructor must read them in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeByte(available ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PromoFeatureList> CREATOR = new Creator<PromoFeatureList>() {
        @Override
        public PromoFeatureList createFromParcel(Parcel in) {
            return new PromoFeatureList(in);
        }

        @Override
        public PromoFeatureList[] newArray(int size) {
            return new PromoFeatureList[size];
        }
    };

    /**
     * Reads the description and then the flag, mirroring writeToParcel; a nonzero byte becomes
     * true.
     */
    protected PromoFeatureList(Parcel in) {
        description = in.readString();
        available = in.readByte() != 0;
    }

    public String getDescription() {
        return description;
    }

    public boolean isAvailable() {
        return available;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PromoFeatureList that = (PromoFeatureList) o;

        if (!StringUtils.equals(description, that.description)) return false;
        return available == that.available;
    }

    @Override
    public int hashCode() {
        // For example, description "a" (hash 97) with available true gives 97 * 31 + 1 = 3008; a
        // null description contributes 0.
        int result = description != null ? description.hashCode() : 0;
        result = 31 * result + (available ? 1 : 0);
        return result;
    }
}
