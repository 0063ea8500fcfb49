/*
 * Holds an attribute type, an array of Properties and an array of option strings, and can travel
 * through an Android Parcel. writeToParcel and the Parcel constructor must handle the three fields
 * in the same order. equals and hashCode compare the arrays by content.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class GenericAttribute implements Parcelable {

    public String attributeType;
    public Properties[] properties;
    public String[] options;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads back in this exact order: type, properties, options. Any
        // change here must be mirrored there, or fields are read from the wrong positions.
        dest.writeString(this.attributeType);
        dest.writeTypedArray(this.properties, flags);
        dest.writeStringArray(this.options);
    }

    public GenericAttribute() {
    }

    protected GenericAttribute(Parcel in) {
        this.attributeType = in.readString();
        this.properties = in.createTypedArray(Properties.CREATOR);
        this.options = in.createStringArray();
    }

    public static final Parcelable.Creator<GenericAttribute> CREATOR = new Parcelable.Creator<GenericAttribute>() {
        @Override
        public GenericAttribute createFromParcel(Parcel source) {
            return new GenericAttribute(source);
        }

        @Override
        public GenericAttribute[] newArray(int size) {
            return new GenericAttribute[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GenericAttribute attribute = (GenericAttribute) o;

        // Two null types count as equal; otherwise String.equals decides.
        if (attributeType != null ? !attributeType.equals(attribute.attributeType) : attribute.attributeType != null) {
            return false;
        }
        // Arrays.equals compares element by element using each element's equals, and treats two
        // null arrays as equal.
        if (!Arrays.equals(properties, attribute.properties)) {
            return false;
        }
        return Arrays.equals(options, attribute.options);
    }

    @Override
    public int hashCode() {
        int result = attributeType != null ? attributeType.hashCode() : 0;
        // Arrays.hashCode hashes by content and yields 0 for a null array, which keeps the hash
        // consistent with the content-based equals.
        result = 31 * result + Arrays.hashCode(properties);
        result = 31 * result + Arrays.hashCode(options);
        return result;
    }
}
