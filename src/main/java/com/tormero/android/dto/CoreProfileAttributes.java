/*
 * Profile-completion progress: total and completed step counts plus an action path, progress-bar
 * text and action text, mapped from JSON through Gson annotations, written back to JSON by
 * serialize, and parceled for Android. The private Parcel constructor reads the five fields in the
 * order writeToParcel writes them, and CREATOR is its only caller shown.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.tormero.android.gson.GsonManager;

public class CoreProfileAttributes implements Parcelable {
    /**
     * Gson maps total_steps and completed_steps onto these two counts; nothing here checks that
     * completed stays at or below total.
     */
    @SerializedName("total_steps")
    private int totalProfileSteps;
    @SerializedName("completed_steps")
    private int completedProfileSteps;
    private String actionPath;
    private String progressBarText;
    private String actionText;

    private CoreProfileAttributes(Parcel in) {
        totalProfileSteps = in.readInt();
        completedProfileSteps = in.readInt();
        actionPath = in.readString();
        progressBarText = in.readString();
        actionText = in.readString();
    }

    public int getTotalProfileSteps() {
        return totalProfileSteps;
    }

    public int getCompletedProfileSteps() {
        return completedProfileSteps;
    }

    public String getActionPath() {
        return actionPath;
    }

    public String getProgressBarText() {
        return progressBarText;
    }

    public String getActionText() {
        return actionText;
    }

    /**
     * Converts this object to JSON with the shared Gson from GsonManager, so the output keys
     * follow the SerializedName annotations, e.g. total_steps.
     */
    public String serialize() {
        return GsonManager.getGson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(totalProfileSteps);
        parcel.writeInt(completedProfileSteps);
        parcel.writeString(actionPath);
        parcel.writeString(progressBarText);
        parcel.writeString(actionText);
    }

    public static final Creator<CoreProfileAttributes> CREATOR =
            new Creator<CoreProfileAttributes>() {
                public CoreProfileAttributes createFromParcel(Parcel in) {
                    return new CoreProfileAttributes(in);
                }

                public CoreProfileAttributes[] newArray(int size) {
                    return new CoreProfileAttributes[size];
                }
            };
}
