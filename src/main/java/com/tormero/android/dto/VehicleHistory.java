/*
 * Holds one vehicle-history record with getters only: type, provider name, issues, a date4j
 * DateTime, a VehicleHistoryPrice, a report URL and a disclaimer. It is parcelled field by field.
 * The private constructor reads exactly the order writeToParcel writes: two strings, the issue
 * list, the serialized date, the nested price, then two more strings.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

import hirondelle.date4j.DateTime;

import java.util.List;

public class VehicleHistory implements Parcelable {
    private String type;
    private String providerName;
    private List<String> issues;
    private DateTime epochDate;
    private VehicleHistoryPrice price;
    private String reportUrl;
    private String disclaimer;

    public String getType() {
        return type;
    }

    public String getProviderName() {
        return providerName;
    }

    public List<String> getIssues() {
        return issues;
    }

    public DateTime getEpochDate() {
        return epochDate;
    }

    public VehicleHistoryPrice getPrice() {
        return price;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    // Parcel implementation
    public static final Creator<VehicleHistory> CREATOR = new Creator<VehicleHistory>() {
        public VehicleHistory createFromParcel(Parcel in) {
            return new VehicleHistory(in);
        }

        public VehicleHistory[] newArray(int size) {
            return new VehicleHistory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any mismatch with writeToParcel's order makes every later read take the wrong data. The date
     * is cast from readSerializable, and the price is rebuilt with VehicleHistoryPrice's class
     * loader.
     */
    private VehicleHistory(Parcel in) {
        type = in.readString();
        providerName = in.readString();
        issues = in.createStringArrayList();
        epochDate = (DateTime) in.readSerializable();
        price = in.readParcelable(VehicleHistoryPrice.class.getClassLoader());
        reportUrl = in.readString();
        disclaimer = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(providerName);
        dest.writeStringList(issues);
        // The DateTime goes through Java serialization, unlike the other fields, which use
        // Parcel's typed writers.
        dest.writeSerializable(epochDate);
        dest.writeParcelable(price,flags);
        dest.writeString(reportUrl);
        dest.writeString(disclaimer);
    }
}
