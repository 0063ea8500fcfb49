package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A postal address for shipping; the country is always "usa".
 */
public class AddressInfo implements Parcelable {
    private String name;
    private String street1;
    private String street2;
    private String city;
    private String state;
    private String zip;
    private String country;

    public AddressInfo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStreet1() {
        return street1;
    }

    public void setStreet1(String street1) {
        this.street1 = street1;
    }

    public String getStreet2() {
        return street2;
    }

    public void setStreet2(String street2) {
        this.street2 = street2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * The whole address on lines: name, street lines, then "city, state zip".
     */
    public String toFormattedString() {
        StringBuilder text = new StringBuilder();
        appendLine(text, name);
        appendLine(text, street1);
        appendLine(text, street2);
        appendLine(text, cityStateZip());
        return text.toString();
    }

    /**
     * One line: the first street line, then "city, state zip".
     */
    public String toCompactString() {
        StringBuilder text = new StringBuilder();
        if (street1 != null && !street1.trim().isEmpty()) {
            text.append(street1.trim());
        }
        String rest = cityStateZip();
        if (!rest.isEmpty()) {
            text.append(text.length() > 0 ? ", " : "").append(rest);
        }
        return text.toString();
    }

    private String cityStateZip() {
        StringBuilder text = new StringBuilder();
        if (city != null && !city.trim().isEmpty()) {
            text.append(city.trim());
        }
        String stateZip = ((state == null ? "" : state.trim()) + " " + (zip == null ? "" : zip.trim())).trim();
        if (!stateZip.isEmpty()) {
            text.append(text.length() > 0 ? ", " : "").append(stateZip);
        }
        return text.toString();
    }

    private static void appendLine(StringBuilder text, String line) {
        if (line != null && !line.trim().isEmpty()) {
            text.append(text.length() > 0 ? "\n" : "").append(line.trim());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(street1);
        dest.writeString(street2);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(zip);
        dest.writeString(country);
    }

    protected AddressInfo(Parcel in) {
        name = in.readString();
        street1 = in.readString();
        street2 = in.readString();
        city = in.readString();
        state = in.readString();
        zip = in.readString();
        country = in.readString();
    }

    public static final Creator<AddressInfo> CREATOR = new Creator<AddressInfo>() {
        @Override
        public AddressInfo createFromParcel(Parcel in) {
            return new AddressInfo(in);
        }

        @Override
        public AddressInfo[] newArray(int size) {
            return new AddressInfo[size];
        }
    };
}
