/*
 * Pairs an integer microunits amount with a currency code string. It parcels them as an int
 * followed by a string, and the private constructor reads them back in that order.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class VehicleHistoryPrice implements Parcelable {
    /**
     * A plain int, so values above Integer.MAX_VALUE cannot be held, and a missing value reads as
     * 0.
     */
    private int microunits;
    private String currencyCode;

    public int getMicrounits() {
        return microunits;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    // Parcel implementation
    public static final Parcelable.Creator<VehicleHistoryPrice> CREATOR = new Parcelable.Creator<VehicleHistoryPrice>() {
        public VehicleHistoryPrice createFromParcel(Parcel in) {
            return new VehicleHistoryPrice(in);
        }

        public VehicleHistoryPrice[] newArray(int size) {
            return new VehicleHistoryPrice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    private VehicleHistoryPrice(Parcel in) {
        microunits = in.readInt();
        currencyCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(microunits);
        dest.writeString(currencyCode);
    }
}
