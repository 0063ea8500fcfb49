/*
 * Carries one external vehicle-history report behind read-only getters: type, provider, report and
 * image URLs, description, issue list, a date4j DateTime, a VehicleHistoryPrice and a disclaimer.
 * It moves through Parcels, with writeToParcel and the private constructor handling the nine
 * fields in the same order. A change to either method must be mirrored in the other.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

import hirondelle.date4j.DateTime;

import java.util.List;

public class VehicleExternalHistoryReport implements Parcelable {
    private String type;
    private String providerName;
    private String reportUrl;
    private String imageUrl;
    private String description;
    private List<String> issues;
    /**
     * Parcelled through Java serialization rather than a typed Parcel writer, and cast back to
     * DateTime on read.
     */
    private DateTime epochDate;
    private VehicleHistoryPrice price;
    private String disclaimer;

    public String getType() {
        return type;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getReportUrl() { return reportUrl; }

    public String getImageUrl() { return imageUrl; }

    public String getDescription() { return description; }

    public List<String> getIssues() {
        return issues;
    }

    public DateTime getEpochDate() {
        return epochDate;
    }

    public VehicleHistoryPrice getPrice() {
        return price;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    // Parcel implementation
    public static final Creator<VehicleExternalHistoryReport> CREATOR = new Creator<VehicleExternalHistoryReport>() {
        public VehicleExternalHistoryReport createFromParcel(Parcel in) {
            return new VehicleExternalHistoryReport(in);
        }

        public VehicleExternalHistoryReport[] newArray(int size) {
            return new VehicleExternalHistoryReport[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the fields in exactly writeToParcel's order. The date comes back through
     * readSerializable and a cast, and the price through its own Creator, located via its class
     * loader.
     */
    private VehicleExternalHistoryReport(Parcel in) {
        type = in.readString();
        providerName = in.readString();
        reportUrl = in.readString();
        imageUrl = in.readString();
        description = in.readString();
        issues = in.createStringArrayList();
        epochDate = (DateTime) in.readSerializable();
        price = in.readParcelable(VehicleHistoryPrice.class.getClassLoader());
        disclaimer = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(providerName);
        dest.writeString(reportUrl);
        dest.writeString(imageUrl);
        dest.writeString(description);
        // A null issue list or null price is kept as null by these list and Parcelable writers.
        dest.writeStringList(issues);
        dest.writeSerializable(epochDate);
        dest.writeParcelable(price,flags);
        dest.writeString(disclaimer);
    }
}
