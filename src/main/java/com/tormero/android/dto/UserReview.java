/*
 * Pairs a review's text with a profile photo URL and lets the pair pass through a Parcel as two
 * strings. writeToParcel writes them, and the Parcel constructor that CREATOR calls reads them
 * back in the same order.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class UserReview implements Parcelable{
    private String profilePhotoUrl;

    private String text;

    public UserReview(String profilePhotoUrl, String text) {
        this.profilePhotoUrl = profilePhotoUrl;
        this.text = text;
    }

    /**
     * Reads must follow the order writeToParcel uses: photo URL first, then text.
     */
    protected UserReview(Parcel in) {
        profilePhotoUrl = in.readString();
        text = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(profilePhotoUrl);
        dest.writeString(text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * UserProfileReviews passes this creator to createTypedArrayList to rebuild its review list.
     */
    public static final Creator<UserReview> CREATOR = new Creator<UserReview>() {
        @Override
        public UserReview createFromParcel(Parcel in) {
            return new UserReview(in);
        }

        @Override
        public UserReview[] newArray(int size) {
            return new UserReview[size];
        }
    };

    public String getProfilePhotoUrl () {
        return profilePhotoUrl;
    }

    public String getText () {
        return text;
    }

    @Override
    public String toString () {
        return "UserReview{" +
                "profile_photo_url = '" + profilePhotoUrl + '\'' +
                ",text = '" + text + '\'' +
                "}";
    }
}
