/*
 * Holds a dealer program URL and its URL type for an autos evaluation, passed between components
 * as a Parcelable. The private constructor reads the two strings in the order writeToParcel writes
 * them.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class PostAutosEvaluateAttribute implements Parcelable {

    private String dealerProgramUrl;
    private String dealerProgramUrlType;

    public String getDealerProgramUrl() {
        return dealerProgramUrl;
    }

    public String getDealerProgramUrlType() {
        return dealerProgramUrlType;
    }

    /**
     * Reads the URL first and then the URL type; if the order changed on only one side, the two
     * values would swap.
     */
    private PostAutosEvaluateAttribute(Parcel in) {
        dealerProgramUrl = in.readString();
        dealerProgramUrlType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dealerProgramUrl);
        dest.writeString(dealerProgramUrlType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PostAutosEvaluateAttribute> CREATOR = new Creator<PostAutosEvaluateAttribute>() {
        @Override
        public PostAutosEvaluateAttribute createFromParcel(Parcel in) {
            return new PostAutosEvaluateAttribute(in);
        }

        @Override
        public PostAutosEvaluateAttribute[] newArray(int size) {
            return new PostAutosEvaluateAttribute[size];
        }
    };
}
