/*
 * A named rating attribute with a count, filled by Gson from the "value" key, copied from an
 * OUQLUser.RatingsAttribute, or rebuilt from a Parcel. There is no Parcel constructor; the CREATOR
 * fills a no-arg instance directly, reading the name and then the count in the order writeToParcel
 * writes them.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.tormero.fragment.OUQLUser;

public class RatingsAttribute implements Parcelable {

    @SerializedName("value")
    private String attributeName;

    private int count;

    public RatingsAttribute() {}

    /**
     * Copies the value and count from the given object; a null argument throws a
     * NullPointerException.
     */
    public RatingsAttribute(OUQLUser.RatingsAttribute ratingsAttribute) {
        this.attributeName = ratingsAttribute.getValue();
        this.count = ratingsAttribute.getCount();
    }

    public String getAttributeName() {
        return attributeName;
    }

    public int getCount() {
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attributeName);
        dest.writeInt(count);
    }

    public static final Creator<RatingsAttribute> CREATOR = new Creator<RatingsAttribute>() {
        @Override
        public RatingsAttribute createFromParcel(Parcel source) {
            // Assigns the private fields directly, which is allowed because the anonymous CREATOR
            // class is nested inside this class.
            RatingsAttribute ratingsAttribute = new RatingsAttribute();
            ratingsAttribute.attributeName = source.readString();
            ratingsAttribute.count = source.readInt();
            return ratingsAttribute;
        }

        @Override
        public RatingsAttribute[] newArray(int size) {
            return new RatingsAttribute[size];
        }
    };

    /**
     * Returns only the attribute name, null if unset; the count is left out.
     */
    @Override
    public String toString() {
        return attributeName;
    }
}
