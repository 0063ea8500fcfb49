package com.tormero.android.meetup.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A latitude and longitude pair.
 */
public class SimpleLocation implements Parcelable {

    private final double lat;
    private final double lon;

    public SimpleLocation(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    protected SimpleLocation(Parcel in) {
        lat = in.readDouble();
        lon = in.readDouble();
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
