/*
 * Holds statistics for one campaign: its id, a description, a start and end time and a view count.
 * The object is built only from a Parcel and then read through getters. The Parcel constructor and
 * writeToParcel must handle the five fields in the same order, because a Parcel is read back
 * strictly in sequence.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

import hirondelle.date4j.DateTime;

public class AdsPerformanceStatistics implements Parcelable {
    private String campaignId;
    private String description;
    private DateTime startTime;
    private DateTime endTime;
    private Integer viewedCount;

    protected AdsPerformanceStatistics(Parcel in) {
        campaignId = in.readString();
        description = in.readString();
        // DateTime is written as a Serializable, so it comes back as a plain Object and must be
        // cast. A null written here reads back as null.
        startTime = (DateTime) in.readSerializable();
        endTime = (DateTime) in.readSerializable();
        // The count is a boxed Integer sent as a Serializable, so an absent count stays null
        // instead of turning into zero.
        viewedCount = (Integer) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(campaignId);
        dest.writeString(description);
        dest.writeSerializable(startTime);
        dest.writeSerializable(endTime);
        dest.writeSerializable(viewedCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdsPerformanceStatistics> CREATOR = new Creator<AdsPerformanceStatistics>() {
        @Override
        public AdsPerformanceStatistics createFromParcel(Parcel in) {
            return new AdsPerformanceStatistics(in);
        }

        @Override
        public AdsPerformanceStatistics[] newArray(int size) {
            return new AdsPerformanceStatistics[size];
        }
    };

    public String getCampaignId() {
        return campaignId;
    }

    public String getDescription() {
        return description;
    }

    public DateTime getStartTime() {
        return startTime;
    }

    public DateTime getEndTime() {
        return endTime;
    }

    public Integer getViewedCount() {
        return viewedCount;
    }
}
