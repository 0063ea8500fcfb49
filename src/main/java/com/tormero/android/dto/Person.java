package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.gson.GsonManager;

import java.util.List;

/**
 * A buyer or seller as an item or offer names them: id, first name and their profile.
 * Parcelled as its JSON so every field travels.
 */
public class Person implements Parcelable {
    private long id;
    private String firstName;
    private UserProfile getProfile;
    private boolean verified;
    private IdentityAttributes identityAttributes;
    private FeatureAttributes featureAttributes;

    public Person() {
    }

    public Person(long id, String firstName, UserProfile getProfile, boolean verified,
            IdentityAttributes identityAttributes, FeatureAttributes featureAttributes) {
        this.id = id;
        this.firstName = firstName;
        this.getProfile = getProfile;
        this.verified = verified;
        this.identityAttributes = identityAttributes;
        this.featureAttributes = featureAttributes;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public UserProfile getGetProfile() {
        return getProfile;
    }

    public boolean isVerified() {
        return verified;
    }

    public IdentityAttributes getIdentityAttributes() {
        return identityAttributes;
    }

    public FeatureAttributes getFeatureAttributes() {
        return featureAttributes;
    }

    /**
     * The profile's lists, or null while no profile is loaded.
     */
    public List<StoreHours> getOpeningHours() {
        return getProfile != null ? getProfile.getOpeningHours() : null;
    }

    public List<UserBadge> getBadges() {
        return getProfile != null ? getProfile.getBadges() : null;
    }

    public List<UserProfileReviews> getReviews() {
        return getProfile != null ? getProfile.getReviews() : null;
    }

    public ReviewSummary getReviewSummary() {
        return getProfile != null ? getProfile.getReviewSummary() : null;
    }

    public PublicLocation getPublicLocation() {
        return getProfile != null ? getProfile.getPublicLocation() : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GsonManager.getGson().toJson(this));
    }

    public static final Creator<Person> CREATOR = new Creator<Person>() {
        @Override
        public Person createFromParcel(Parcel source) {
            return GsonManager.getGson().fromJson(source.readString(), Person.class);
        }

        @Override
        public Person[] newArray(int size) {
            return new Person[size];
        }
    };
}
