/*
 * A user in a connection list: id, name, following flag and a nested Profile holding location and
 * avatar strings, mapped from JSON through Gson annotations and parceled for Android. getLocation
 * and getProfilePictureUri read through the nested Profile and return null when it is absent.
 * writeToParcel and CREATOR handle userId, name, profile and following in that order, and Profile
 * parcels its two strings the same way.
 */
package com.tormero.android.dto;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ConnectionProfile implements Parcelable{
    /**
     * The JSON key is id, while the Java field is userId.
     */
    @SerializedName("id")
    private long userId;
    private String name;
    private boolean following;
    private Profile profile;

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getLocation() {
        return profile != null ? profile.getLocation() : null;
    }

    /**
     * Null when the nested profile or its avatar string is absent. Otherwise the avatar string is
     * parsed into a Uri.
     */
    public Uri getProfilePictureUri() {
        return profile != null && profile.getProfilePictureUrl() != null
                ? Uri.parse(profile.getProfilePictureUrl()) : null;
    }

    public boolean isFollowing() {
        return following;
    }

    /**
     * Changes only this local flag; nothing else is updated here.
     */
    public void setFollowing(boolean following) {
        this.following = following;
    }

    @Override
    public String toString() {
        // The nested Profile is left out of this text.
        return "ConnectionProfile[userId=" + userId
                + ",name=" + name
                + ",following=" + following + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(userId);
        out.writeString(name);
        // writeParcelable records the class name before the data, and a null profile is written as
        // a null marker that readParcelable turns back into null.
        out.writeParcelable(profile, flags);
        // The boolean is sent as an int; the reader treats any nonzero value as true.
        out.writeInt(following ? 1 : 0);
    }

    public static final Parcelable.Creator<ConnectionProfile> CREATOR =

            new Parcelable.Creator<ConnectionProfile>() {

                public ConnectionProfile createFromParcel(Parcel source) {
                    ConnectionProfile connectionProfile = new ConnectionProfile();
                    connectionProfile.userId = source.readLong();
                    connectionProfile.name = source.readString();
                    // Profile's class loader is passed so the nested class named in the parcel can
                    // be found.
                    connectionProfile.profile = source.readParcelable(Profile.class.getClassLoader());
                    connectionProfile.following = source.readInt() != 0;
                    return connectionProfile;
                }

                public ConnectionProfile[] newArray(int size) {
                    return new ConnectionProfile[size];
                }
            };


    /**
     * Holds the two strings Gson maps from the JSON keys public_location_name and avatar_square.
     */
    static class Profile implements Parcelable {
        @SerializedName("public_location_name")
        private String location;
        @SerializedName("avatar_square")
        private String profilePictureUrl;

        String getLocation() {
            return location;
        }

        String getProfilePictureUrl() {
            return profilePictureUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(location);
            out.writeString(profilePictureUrl);
        }

        public static final Parcelable.Creator<Profile> CREATOR =

                new Parcelable.Creator<Profile>() {

                    public Profile createFromParcel(Parcel source) {
                        Profile profile = new Profile();
                        profile.location = source.readString();
                        profile.profilePictureUrl = source.readString();
                        return profile;
                    }

                    public Profile[] newArray(int size) {
                        return new Profile[size];
                    }
                };
    }
}
