package com.tormero.android.meetup.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A point on the map: latitude and longitude.
 */
public class SimpleLocation implements Parcelable {
    private double lat;
    private double lon;

    public SimpleLocation(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lon);
    }

    protected SimpleLocation(Parcel in) {
        lat = in.readDouble();
        lon = in.readDouble();
    }

    public static final Creator<SimpleLocation> CREATOR = new Creator<SimpleLocation>() {
        @Override
        public SimpleLocation createFromParcel(Parcel in) {
            return new SimpleLocation(in);
        }

        @Override
        public SimpleLocation[] newArray(int size) {
            return new SimpleLocation[size];
        }
    };
}
