package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user's average rating and how many ratings it is made of.
 */
public class Rating implements Parcelable {
    private float average;
    private int count;

    public Rating() {
    }

    public float getAverage() {
        return average;
    }

    public void setAverage(float average) {
        this.average = average;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(average);
        dest.writeInt(count);
    }

    protected Rating(Parcel in) {
        average = in.readFloat();
        count = in.readInt();
    }

    public static final Creator<Rating> CREATOR = new Creator<Rating>() {
        @Override
        public Rating createFromParcel(Parcel in) {
            return new Rating(in);
        }

        @Override
        public Rating[] newArray(int size) {
            return new Rating[size];
        }
    };
}
