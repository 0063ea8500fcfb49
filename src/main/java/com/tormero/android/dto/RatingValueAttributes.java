/*
 * A star rating with a list of attribute strings, filled by Gson from the "stars" and "attributes"
 * keys, built directly by the public constructor, or rebuilt from a Parcel. The getter turns a
 * null list into an empty one, and equals and hashCode go through the getter, so null and empty
 * lists count as the same value.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class RatingValueAttributes implements Parcelable {

    @SerializedName("stars")
    private int ratingValue;
    @SerializedName("attributes")
    private List<String> ratingAttributes;

    public RatingValueAttributes(int ratingValue, List<String> ratingAttributes) {
        this.ratingValue = ratingValue;
        this.ratingAttributes = ratingAttributes;
    }

    public int getRatingValue() {
        return ratingValue;
    }

    /**
     * Callers never get null here; the empty list from Collections.emptyList is immutable, so
     * adding to it throws.
     */
    public List<String> getRatingAttributes() {
        if (ratingAttributes == null) {
            return Collections.emptyList();
        }
        return ratingAttributes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ratingValue);
        // The raw field is written, not the getter's result, so a null list is written as null,
        // and the getter hides it again after reading.
        dest.writeStringList(ratingAttributes);
    }

    protected RatingValueAttributes(Parcel in) {
        this.ratingValue = in.readInt();
        this.ratingAttributes = in.createStringArrayList();
    }

    public static final Parcelable.Creator<RatingValueAttributes> CREATOR =
            new Parcelable.Creator<RatingValueAttributes>() {
                @Override
                public RatingValueAttributes createFromParcel(Parcel source) {
                    return new RatingValueAttributes(source);
                }

                @Override
                public RatingValueAttributes[] newArray(int size) {
                    return new RatingValueAttributes[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Requires the exact same runtime class, so a subclass instance never equals this one,
        // even with matching fields.
        if (o == null) {
            return false;
        }
        if (this.getClass() != o.getClass()) {
            return false;
        }
        if (this == o) {
            return true;
        }
        RatingValueAttributes other = (RatingValueAttributes) o;
        // Compares through the getter, so a rating of 4 with a null list equals a rating of 4 with
        // an empty list.
        return this.getRatingValue() == other.getRatingValue()
                && this.getRatingAttributes().equals(other.getRatingAttributes());
    }

    /**
     * Worked example: 5 stars with an empty list gives 31 * 5 + 1 = 156, since an empty List
     * hashes to 1.
     */
    @Override
    public int hashCode() {
        // Hashes through the getter, so a null list and an empty list hash alike.
        return 31 * getRatingValue() + getRatingAttributes().hashCode();
    }
}
