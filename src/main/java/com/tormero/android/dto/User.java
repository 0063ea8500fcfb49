package com.tormero.android.dto;

import hirondelle.date4j.DateTime;

/**
 * The signed-in user as the account endpoints send it.
 */
public class User {
    private static final int VERIFIED = 1;

    private long id;
    private String email;
    private String token;
    private boolean signup;
    private String firstName;
    private String lastName;
    private String name;
    private String avatarNormal;
    private String avatarSquare;
    private String avatarLarge;
    private String avatarExtraLarge;
    private boolean usingDefaultAvatar;
    private BackgroundImage backgroundImage;
    private boolean emailVerified;
    private boolean phoneNumberVerified;
    private VerifiedPhoneNumber verifiedPhoneNumber;
    private int verificationStatus;
    private int verified;
    private boolean itemsArchived;
    private boolean itemsAutoArchived;
    private boolean termsAccepted = true;
    private String facebookId;
    private String publicLocationName;
    private String responseTime;
    private int followers;
    private int following;
    private Rating rating;
    private DateTime dateJoined;
    private DateTime firstItemPosted;
    private DateTime firstMessageSent;
    private DateTime firstPayoutReceived;
    private IdentityAttributes identityAttributes;
    private FeatureAttributes featureAttributes;
    private CoreProfileAttributes coreProfileAttributes;
    private boolean paymentEnabled;
    private boolean acknowledgedPayments;
    private String paymentCommissionRate;
    private boolean sellerPaymentEnabled;
    private boolean addedCard;
    private boolean cardOnFile;
    private String p2pPaymentSellerFeeRate;

    public long getId() {
        return id;
    }

    public long getUserId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getToken() {
        return token;
    }

    public boolean isSignup() {
        return signup;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return name;
    }

    public String getAvatarNormal() {
        return avatarNormal;
    }

    public String getAvatarSquare() {
        return avatarSquare;
    }

    public String getAvatarLarge() {
        return avatarLarge;
    }

    public String getAvatarExtraLarge() {
        return avatarExtraLarge;
    }

    public boolean isUsingDefaultAvatar() {
        return usingDefaultAvatar;
    }

    public BackgroundImage getBackgroundImage() {
        return backgroundImage;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public boolean isPhoneNumberVerified() {
        return phoneNumberVerified;
    }

    public VerifiedPhoneNumber getVerifiedPhoneNumber() {
        return verifiedPhoneNumber;
    }

    public int getVerificationStatus() {
        return verificationStatus;
    }

    public boolean isVerifiedUser() {
        return verified == VERIFIED;
    }

    public boolean isItemsArchived() {
        return itemsArchived;
    }

    public boolean isItemsAutoArchived() {
        return itemsAutoArchived;
    }

    public boolean isTermsAccepted() {
        return termsAccepted;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getPublicLocationName() {
        return publicLocationName;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public int getFollowers() {
        return followers;
    }

    public int getFollowing() {
        return following;
    }

    public Rating getRating() {
        return rating;
    }

    public DateTime getDateJoined() {
        return dateJoined;
    }

    public DateTime getFirstItemPosted() {
        return firstItemPosted;
    }

    public DateTime getFirstMessageSent() {
        return firstMessageSent;
    }

    public DateTime getFirstPayoutReceived() {
        return firstPayoutReceived;
    }

    public IdentityAttributes getIdentityAttributes() {
        return identityAttributes;
    }

    public FeatureAttributes getFeatureAttributes() {
        return featureAttributes;
    }

    public CoreProfileAttributes getCoreProfileAttributes() {
        return coreProfileAttributes;
    }

    public boolean isPaymentEnabled() {
        return paymentEnabled;
    }

    public boolean hasAcknowledgedPayments() {
        return acknowledgedPayments;
    }

    public String getPaymentCommissionRate() {
        return paymentCommissionRate;
    }

    public boolean isSellerPaymentEnabled() {
        return sellerPaymentEnabled;
    }

    public boolean hasAddedCard() {
        return addedCard;
    }

    public boolean isCardOnFile() {
        return cardOnFile;
    }

    public String getP2pPaymentSellerFeeRate() {
        return p2pPaymentSellerFeeRate;
    }
}
