/*
 * Extends FeedOption with a single query-parameter key, read from JSON under query_param. It
 * parcels the key after all inherited fields, so the Parcel constructor restores the parent first
 * and the key last.
 */
package com.tormero.android.search.service.dto.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SingleQueryParamFeedOption extends FeedOption {

    @SerializedName("query_param")
    private String queryParamKey;

    public String getQueryParamKey(){ return queryParamKey;  }

    @Override
    public String toString() {
        return "SingleQueryParamFeedOption [queryParamKey = " + queryParamKey + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This call must stay first. The Parcel constructor runs super(in) before it reads
        // queryParamKey, and the two sides only line up in this order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.queryParamKey);
    }

    public SingleQueryParamFeedOption() {
    }

    protected SingleQueryParamFeedOption(Parcel in) {
        super(in);
        this.queryParamKey = in.readString();
    }

    /**
     * Rebuilds this subtype, key included, through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<SingleQueryParamFeedOption> CREATOR = new Parcelable.Creator<SingleQueryParamFeedOption>() {
        @Override
        public SingleQueryParamFeedOption createFromParcel(Parcel source) {
            return new SingleQueryParamFeedOption(source);
        }

        @Override
        public SingleQueryParamFeedOption[] newArray(int size) {
            return new SingleQueryParamFeedOption[size];
        }
    };
}
