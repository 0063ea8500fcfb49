/*
 * Holds when a bump is next available on the server clock, together with the device uptime taken
 * when the timer was recorded, and carries both through an Android Parcel. BumpHelper subtracts
 * that recorded uptime from the current uptime to shorten the remaining wait by the time passed
 * since. Both fields are set only by a constructor and read through getters.
 */
package com.tormero.android.bump.utils;

import android.os.Parcel;
import android.os.Parcelable;

import hirondelle.date4j.DateTime;

public class BumpTimer implements Parcelable {

    // The time when the bump is next available
    private DateTime nextAvailableTime;

    // The system uptime in milliseconds, recorded when the object is serialized
    private long systemUptimeAtSerialization;

    /**
     * Leaves the date null and the uptime at 0.
     */
    public BumpTimer() { }

    public BumpTimer(DateTime nextAvailableTime, long systemUptimeAtSerialization) {
        this.nextAvailableTime = nextAvailableTime;
        this.systemUptimeAtSerialization = systemUptimeAtSerialization;
    }

    public DateTime getNextAvailableTime() {
        return nextAvailableTime;
    }

    public long getSystemUptimeAtSerialization() {
        return systemUptimeAtSerialization;
    }

    /**
     * Parcelable impl
     */
    protected BumpTimer(Parcel in) {
        // Reads the fields in the order writeToParcel writes them, the date through readValue and
        // then the uptime long; changing one order without the other corrupts the restored timer.
        nextAvailableTime = (DateTime) in.readValue(DateTime.class.getClassLoader());
        systemUptimeAtSerialization = in.readLong();
    }

    public static final Creator<BumpTimer> CREATOR = new Creator<BumpTimer>() {
        @Override
        public final BumpTimer createFromParcel(Parcel p) {
            return new BumpTimer(p);
        }

        @Override
        public final BumpTimer[] newArray(int size) {
            return new BumpTimer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The stored uptime is written as is, not refreshed to the current uptime.
        parcel.writeValue(nextAvailableTime);
        parcel.writeLong(systemUptimeAtSerialization);
    }
}
