package com.tormero.android.meetup.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A named place to meet: its address and where it is.
 */
public class Place implements Parcelable {
    private String formattedAddress;
    private String name;
    private SimpleLocation location;

    public Place(String formattedAddress, String name, SimpleLocation location) {
        this.formattedAddress = formattedAddress;
        this.name = name;
        this.location = location;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public String getName() {
        return name;
    }

    public double getLat() {
        return location != null ? location.getLat() : 0;
    }

    public double getLon() {
        return location != null ? location.getLon() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(formattedAddress);
        dest.writeString(name);
        dest.writeParcelable(location, flags);
    }

    protected Place(Parcel in) {
        formattedAddress = in.readString();
        name = in.readString();
        location = in.readParcelable(SimpleLocation.class.getClassLoader());
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            return new Place(in);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };
}
