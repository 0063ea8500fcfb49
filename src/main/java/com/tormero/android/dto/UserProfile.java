package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.gson.GsonManager;

import java.util.List;

import hirondelle.date4j.DateTime;

/**
 * A user's public profile. Parcelled as its JSON so every field travels.
 */
public class UserProfile extends FollowProfile implements Parcelable {
    private static final int VERIFIED = 1;

    private String name;
    private String bio;
    private String avatarNormal;
    private String avatarSquare;
    private String avatarExtraLarge;
    private Rating rating;
    private int verified;
    private DateTime joined;
    private String publicLocationName;
    private PublicLocation publicLocation;
    private String lastActive;
    private String responseTime;
    private boolean usesDefaultAvatar;
    private BackgroundImage backgroundImage;
    private boolean paymentsVerified;
    private boolean hasFacebook;
    private boolean emailVerified;
    private boolean phoneNumberVerified;
    private int followers;
    private int following;
    private ReviewSummary reviewSummary;
    private String websiteLink;
    private VerifiedPhoneNumber c2cPhoneNumber;
    private List<StoreHours> storeHours;
    private List<UserProfileReviews> reviews;
    private List<UserBadge> badges;
    private List<ConnectionBanner> connectionBanners;
    private IdentityAttributes identityAttributes;
    private FeatureAttributes featureAttributes;

    public UserProfile() {
    }

    public long getUserId() {
        return getId();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getAvatarNormal() {
        return avatarNormal;
    }

    public void setAvatarNormal(String avatarNormal) {
        this.avatarNormal = avatarNormal;
    }

    public String getAvatarSquare() {
        return avatarSquare;
    }

    public void setAvatarSquare(String avatarSquare) {
        this.avatarSquare = avatarSquare;
    }

    public String getAvatarExtraLarge() {
        return avatarExtraLarge;
    }

    public void setAvatarExtraLarge(String avatarExtraLarge) {
        this.avatarExtraLarge = avatarExtraLarge;
    }

    public Rating getRating() {
        return rating;
    }

    public void setRating(Rating rating) {
        this.rating = rating;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public boolean isVerifiedUser() {
        return verified == VERIFIED;
    }

    public DateTime getJoinedDate() {
        return joined;
    }

    public void setJoined(DateTime joined) {
        this.joined = joined;
    }

    public String getPublicLocationName() {
        return publicLocationName;
    }

    public void setPublicLocationName(String publicLocationName) {
        this.publicLocationName = publicLocationName;
    }

    public PublicLocation getPublicLocation() {
        return publicLocation;
    }

    public void setPublicLocation(PublicLocation publicLocation) {
        this.publicLocation = publicLocation;
    }

    public String getLastActive() {
        return lastActive;
    }

    public void setLastActive(String lastActive) {
        this.lastActive = lastActive;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    public boolean isUsingDefaultAvatar() {
        return usesDefaultAvatar;
    }

    public void setUsesDefaultAvatar(boolean usesDefaultAvatar) {
        this.usesDefaultAvatar = usesDefaultAvatar;
    }

    public BackgroundImage getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(BackgroundImage backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public boolean isPaymentsVerified() {
        return paymentsVerified;
    }

    public void setPaymentsVerified(boolean paymentsVerified) {
        this.paymentsVerified = paymentsVerified;
    }

    public boolean hasFacebook() {
        return hasFacebook;
    }

    public void setHasFacebook(boolean hasFacebook) {
        this.hasFacebook = hasFacebook;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public boolean isPhoneNumberVerified() {
        return phoneNumberVerified;
    }

    public void setPhoneNumberVerified(boolean phoneNumberVerified) {
        this.phoneNumberVerified = phoneNumberVerified;
    }

    public int getFollowers() {
        return followers;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public int getFollowing() {
        return following;
    }

    public void setFollowing(int following) {
        this.following = following;
    }

    public ReviewSummary getReviewSummary() {
        return reviewSummary;
    }

    public void setReviewSummary(ReviewSummary reviewSummary) {
        this.reviewSummary = reviewSummary;
    }

    public String getWebsiteLink() {
        return websiteLink;
    }

    public void setWebsiteLink(String websiteLink) {
        this.websiteLink = websiteLink;
    }

    public VerifiedPhoneNumber getC2cPhoneNumber() {
        return c2cPhoneNumber;
    }

    public void setC2cPhoneNumber(VerifiedPhoneNumber c2cPhoneNumber) {
        this.c2cPhoneNumber = c2cPhoneNumber;
    }

    public List<StoreHours> getOpeningHours() {
        return storeHours;
    }

    public void setStoreHours(List<StoreHours> storeHours) {
        this.storeHours = storeHours;
    }

    public List<UserProfileReviews> getReviews() {
        return reviews;
    }

    public void setReviews(List<UserProfileReviews> reviews) {
        this.reviews = reviews;
    }

    public List<UserBadge> getBadges() {
        return badges;
    }

    public void setBadges(List<UserBadge> badges) {
        this.badges = badges;
    }

    public List<ConnectionBanner> getConnectionBanners() {
        return connectionBanners;
    }

    public void setConnectionBanners(List<ConnectionBanner> connectionBanners) {
        this.connectionBanners = connectionBanners;
    }

    public IdentityAttributes getIdentityAttributes() {
        return identityAttributes;
    }

    public void setIdentityAttributes(IdentityAttributes identityAttributes) {
        this.identityAttributes = identityAttributes;
    }

    public FeatureAttributes getFeatureAttributes() {
        return featureAttributes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GsonManager.getGson().toJson(this));
    }

    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel source) {
            return GsonManager.getGson().fromJson(source.readString(), UserProfile.class);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };
}
