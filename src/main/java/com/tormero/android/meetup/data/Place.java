package com.tormero.android.meetup.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A named place on the map where buyer and seller can meet: its address, position and the kinds
 * of place it is (for its pin icon).
 */
public class Place implements Parcelable {

    private String formattedAddress;
    private String name;
    private double lat;
    private double lon;
    private List<String> placeTypes;

    public Place(String formattedAddress, String name, SimpleLocation location) {
        this.formattedAddress = formattedAddress;
        this.name = name;
        this.lat = location.getLat();
        this.lon = location.getLon();
    }

    protected Place(Parcel in) {
        formattedAddress = in.readString();
        name = in.readString();
        lat = in.readDouble();
        lon = in.readDouble();
        placeTypes = in.createStringArrayList();
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public String getName() {
        return name;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    /** May be null when the server sent no types. */
    public List<String> getPlaceTypes() {
        return placeTypes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(formattedAddress);
        dest.writeString(name);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeStringList(placeTypes);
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
