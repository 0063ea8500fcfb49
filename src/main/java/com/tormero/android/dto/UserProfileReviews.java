/*
 * Holds a user's review summary (an average score, a list of reviews, a link, two title strings
 * and an icon reference) and moves it between Android components through a Parcel. writeToParcel
 * and CREATOR.createFromParcel must write and read the fields in the same order: a float, a typed
 * list, then four strings. Changing one side without the other shifts every later field.
 */
package com.tormero.android.dto;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserProfileReviews implements Parcelable {
    private float average;

    private List<UserReview> userReviews;

    private String readMoreUrl;

    private String title;

    private String attributionIcon;

    private String titleToDisplay;

    public float getAverage () {
        return average;
    }

    public List<UserReview> getUserReviews () {
        return userReviews;
    }

    /**
     * Returns Uri.EMPTY instead of null when no link was set, so callers can use the result
     * without a null check.
     */
    public Uri getReadMoreUrl () {
        return readMoreUrl != null ? Uri.parse (readMoreUrl) : Uri.EMPTY;
    }

    public String getTitle () {
        return title;
    }

    public String getTitleToDisplay () {
        return titleToDisplay;
    }

    public String getAttributionIcon () {
        return attributionIcon;
    }

    public void setAverage (float average) {
        this.average = average;
    }

    public void setUserReviews (List<UserReview> userReviews) {
        this.userReviews = userReviews;
    }

    public void setReadMoreUrl (String readMoreUrl) {
        this.readMoreUrl = readMoreUrl;
    }

    public void setTitle (String title) {
        this.title = title;
    }

    public void setAttributionIcon (String attributionIcon) {
        this.attributionIcon = attributionIcon;
    }

    public void setTitleToDisplay (String titleToDisplay) {
        this.titleToDisplay = titleToDisplay;
    }

    @Override
    public String toString () {
        return "UserProfileReviews{" + "average = '" + average + '\'' + ",user reviews = '" + userReviews + '\''
                + ",read_more_url = '" + readMoreUrl + '\'' + ",title = '" + title + '\'' + ",attribution_icon = '"
                + attributionIcon + '\'' + "}";
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeFloat (average);
        // writeTypedList records a null list distinctly, and createTypedArrayList then gives back
        // null, so a null userReviews stays null after a round trip.
        dest.writeTypedList (userReviews);
        dest.writeString (readMoreUrl);
        dest.writeString (title);
        dest.writeString (attributionIcon);
        dest.writeString (titleToDisplay);
    }

    public static final Parcelable.Creator<UserProfileReviews> CREATOR = new Parcelable.Creator<UserProfileReviews>() {
        @Override
        public UserProfileReviews createFromParcel (Parcel source) {
            // Fields are assigned directly because the class has only the implicit no-argument
            // constructor.
            UserProfileReviews reviews = new UserProfileReviews ();
            reviews.average = source.readFloat ();
            // Rebuilds each element with UserReview.CREATOR, matching the typed-list write in
            // writeToParcel.
            reviews.userReviews = source.createTypedArrayList (UserReview.CREATOR);
            reviews.readMoreUrl = source.readString ();
            reviews.title = source.readString ();
            reviews.attributionIcon = source.readString ();
            reviews.titleToDisplay = source.readString ();
            return reviews;
        }

        @Override
        public UserProfileReviews[] newArray (int size) {
            return new UserProfileReviews[size];
        }
    };

    @Override
    public int describeContents () {
        // Zero because none of the fields hold file descriptors.
        return 0;
    }
}
