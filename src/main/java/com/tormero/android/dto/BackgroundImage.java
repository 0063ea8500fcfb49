/*
 * Holds small, medium and large Image variants of a background. It is built from JSON through
 * createFromJson and turned back into JSON through serialize. Both methods use the Gson from
 * GsonManager. It also moves between components as a Parcelable. writeToParcel and CREATOR must
 * keep the same field order, small then medium then large.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonSyntaxException;
import com.tormero.android.database.systemmessage.SystemMessage;
import com.tormero.android.gson.GsonManager;
import com.dalrevo.android.utils.LogHelper;

public class BackgroundImage implements Parcelable {

    Image small;
    Image medium;
    Image large;

    public static BackgroundImage createFromJson(String json) {
        BackgroundImage backgroundImage = null;
        try {
            // A JsonSyntaxException is caught and logged, and the method then returns null.
            // Callers must check for null rather than expect an exception on bad JSON.
            backgroundImage = GsonManager.getGson().fromJson(json, BackgroundImage.class);
        } catch (JsonSyntaxException e) {
            LogHelper.d(SystemMessage.class, "Unable to create background image from json");
        }
        return backgroundImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each size is written as a nested parcelable, so a null size is written as null and read
        // back as null.
        dest.writeParcelable(small, flags);
        dest.writeParcelable(medium, flags);
        dest.writeParcelable(large, flags);
    }

    public static final Parcelable.Creator<BackgroundImage> CREATOR = new Parcelable.Creator<BackgroundImage>()
    {
        public BackgroundImage createFromParcel(Parcel in)
        {
            BackgroundImage backgroundImage = new BackgroundImage();
            // Image's class loader is passed so the Parcel can instantiate the nested Image
            // objects. The three reads follow the same small, medium, large order as
            // writeToParcel.
            backgroundImage.small = in.readParcelable(Image.class.getClassLoader());
            backgroundImage.medium = in.readParcelable(Image.class.getClassLoader());
            backgroundImage.large = in.readParcelable(Image.class.getClassLoader());
            return backgroundImage;
        }

        public BackgroundImage[] newArray(int size)
        {
            return new BackgroundImage[size];
        }
    };

    public Image getLarge() {
        return large;
    }

    public Image getMedium() {
        return medium;
    }

    public Image getSmall() {
        return small;
    }

    public void setLarge(Image large) {
        this.large = large;
    }

    public void setMedium(Image medium) {
        this.medium = medium;
    }

    public void setSmall(Image small) {
        this.small = small;
    }

    public String serialize() {
        // Uses the same GsonManager source as createFromJson, so field names in the output match
        // what createFromJson expects.
        return GsonManager.getGson().toJson(this);
    }
}
