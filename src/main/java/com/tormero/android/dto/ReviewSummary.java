/*
 * A review section label with lists of rating attributes and transaction stats, changed through
 * setters, passed through a Parcel, and turned into JSON by serialize. The CREATOR builds an
 * instance through the implicit no-arg constructor and reads the label, then the two typed lists,
 * in the order writeToParcel writes them.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.tormero.android.gson.GsonManager;

import java.util.List;

public class ReviewSummary implements Parcelable {
    private String sectionLabel;
    private List<RatingsAttribute> ratingsAttributes;
    private List<TransactionStats> transactionStats;

    public String getSectionLabel() {
        return sectionLabel;
    }

    public List<RatingsAttribute> getRatingsAttributes() {
        return ratingsAttributes;
    }

    public List<TransactionStats> getTransactionStats() {
        return transactionStats;
    }

    public void setSectionLabel(String sectionLabel) {
        this.sectionLabel = sectionLabel;
    }

    public void setRatingsAttributes(List<RatingsAttribute> ratingsAttributes) {
        this.ratingsAttributes = ratingsAttributes;
    }

    public void setTransactionStats(List<TransactionStats> transactionStats) {
        this.transactionStats = transactionStats;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sectionLabel);
        // writeTypedList writes each element through its own writeToParcel, so the two lists must
        // stay in this order to match the reads; a null list is written as a marker and reads back
        // as null.
        dest.writeTypedList(this.ratingsAttributes);
        dest.writeTypedList(this.transactionStats);
    }

    /**
     * @return A string that is the serialized JSON for the object
     */
    public String serialize() {
        // Uses the Gson instance from GsonManager rather than a new Gson, so any settings it
        // carries apply to this output too.
        Gson gson = GsonManager.getGson();
        return gson.toJson(this);
    }

    public static final Creator<ReviewSummary> CREATOR = new Creator<ReviewSummary>() {
        @Override
        public ReviewSummary createFromParcel(Parcel source) {
            ReviewSummary reviewSummary = new ReviewSummary();
            reviewSummary.sectionLabel = source.readString();
            // Each list is rebuilt as an ArrayList by the element type's CREATOR, which must match
            // the type written at that slot.
            reviewSummary.ratingsAttributes = source.createTypedArrayList(RatingsAttribute.CREATOR);
            reviewSummary.transactionStats = source.createTypedArrayList(TransactionStats.CREATOR);
            return reviewSummary;
        }

        @Override
        public ReviewSummary[] newArray(int size) {
            return new ReviewSummary[size];
        }
    };
}
