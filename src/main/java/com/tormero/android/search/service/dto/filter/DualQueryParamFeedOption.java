/*
 * Extends FeedOption with two query-parameter keys, read from JSON under left_query_param and
 * right_query_param. It carries them through Android Parcels by writing the inherited FeedOption
 * fields first and its own two keys after them. The Parcel constructor reads them back in that
 * same order through super(in).
 */
package com.tormero.android.search.service.dto.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DualQueryParamFeedOption extends FeedOption {

    @SerializedName("left_query_param")
    private String leftQueryParamKey;

    @SerializedName("right_query_param")
    private String rightQueryParamKey;

    public String getLeftQueryParamKey(){ return leftQueryParamKey; }
    public String getRightQueryParamKey(){ return rightQueryParamKey; }

    @Override
    public String toString() {
        return "DualQueryParamFeedOption [leftQueryParam = " + leftQueryParamKey +
                ", rightQueryParam = " + rightQueryParamKey + "] " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields must be written first because the Parcel constructor calls super(in)
        // before it reads the two keys. Swapping the order on either side shifts every later read
        // by one string.
        super.writeToParcel(dest, flags);
        dest.writeString(this.leftQueryParamKey);
        dest.writeString(this.rightQueryParamKey);
    }

    public DualQueryParamFeedOption() {
    }

    protected DualQueryParamFeedOption(Parcel in) {
        super(in);
        this.leftQueryParamKey = in.readString();
        this.rightQueryParamKey = in.readString();
    }

    /**
     * Rebuilds this subtype from a Parcel through the protected constructor, so both keys come
     * back along with the inherited fields.
     */
    public static final Parcelable.Creator<DualQueryParamFeedOption> CREATOR = new Parcelable.Creator<DualQueryParamFeedOption>() {
        @Override
        public DualQueryParamFeedOption createFromParcel(Parcel source) {
            return new DualQueryParamFeedOption(source);
        }

        @Override
        public DualQueryParamFeedOption[] newArray(int size) {
            return new DualQueryParamFeedOption[size];
        }
    };
}
