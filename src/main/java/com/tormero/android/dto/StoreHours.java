/*
 * Pairs a day label with its list of hour strings, and can move between components as a Parcelable
 * that writes the day and then the list.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StoreHours implements Parcelable{
    private String day;
    private List<String> hours;

    public StoreHours(String day, List<String> hours){
        this.day = day;
        this.hours = hours;
    }

    public StoreHours() {
    }

    public String getDay() {
        return day;
    }

    public List<String> getHours() {
        return hours;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.day);
        dest.writeStringList(this.hours);
    }

    public static final Parcelable.Creator<StoreHours> CREATOR
            = new Parcelable.Creator<StoreHours>() {
        public StoreHours createFromParcel(Parcel in) {
            // Rebuilt through the no-arg constructor in write order; createStringArrayList gives
            // null when a null list was written.
            StoreHours h = new StoreHours();
            h.day = in.readString();
            h.hours = in.createStringArrayList();
            return h;
        }

        public StoreHours[] newArray(int size) {
            return new StoreHours[size];
        }
    };
}
