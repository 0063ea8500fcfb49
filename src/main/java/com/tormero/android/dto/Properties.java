/*
 * A key, label and value triple with public fields, passed through a Parcel and compared by all
 * three fields. The Parcel order is key, value, label, which is not the declaration order, and
 * both the constructor and writeToParcel must keep it.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class Properties implements Parcelable {

    public String key;
    public String label;
    public String value;

    public Properties() {}

    /**
     * Value is read before label to match writeToParcel; reading in declaration order would swap
     * the two strings without any error.
     */
    protected Properties(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
        this.label = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
        dest.writeString(label);
    }

    public static final Creator<Properties> CREATOR = new Creator<Properties>() {
        public Properties createFromParcel(Parcel in) {
            return new Properties(in);
        }

        public Properties[] newArray(int size) {
            return new Properties[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Properties that = (Properties) o;

        // Null-aware comparison: two null keys count as equal, while null against a non-null key
        // does not.
        if (key != null ? !key.equals(that.key) : that.key != null) return false;
        if (value != null ? !value.equals(that.value) : that.value != null) return false;
        return label != null ? label.equals(that.label) : that.label == null;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same key, value, label order used by equals, with null
        // hashing as 0, so equal objects hash alike; three null fields give 0.
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        return result;
    }
}
