package com.tormero.android.dto.translator;

import android.net.Uri;

import com.tormero.android.dto.BackgroundImage;
import com.tormero.android.dto.ConnectionBanner;
import com.tormero.android.dto.IdentityAttributes;
import com.tormero.android.dto.Image;
import com.tormero.android.dto.PublicLocation;
import com.tormero.android.dto.Rating;
import com.tormero.android.dto.RatingsAttribute;
import com.tormero.android.dto.ReviewSummary;
import com.tormero.android.dto.StoreHours;
import com.tormero.android.dto.TransactionStats;
import com.tormero.android.dto.UserBadge;
import com.tormero.android.dto.UserProfile;
import com.tormero.android.dto.UserProfileReviews;
import com.tormero.android.dto.UserReview;
import com.tormero.android.dto.VerifiedPhoneNumber;
import com.tormero.android.utils.StringUtils;
import com.tormero.fragment.OUQLBasicUserProfile;
import com.tormero.fragment.OUQLUser;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns user fragments into UserProfile objects. The full fragment goes through
 * getUserProfile(OUQLUser), which copies scalar fields directly and hands each nested section to a
 * private convert helper; the basic fragment gets only id, name and square avatar. Nullable flags
 * are read as false and nullable counts as 0, while most helpers return null for a missing
 * section, so absent data shows up as false, 0 or null depending on the field.
 */
public class UserProfileTranslator {


    public UserProfile getUserProfile(OUQLUser ouqlUser) {

        UserProfile profile = new UserProfile();
        profile.setId(ouqlUser.getId());
        profile.setName(ouqlUser.getName());
        profile.setBio(ouqlUser.getBio());
        profile.setAvatarNormal(ouqlUser.getAvatarNormal());
        profile.setAvatarExtraLarge(ouqlUser.getAvatarExtraLarge());
        profile.setRating(convertRating(ouqlUser.getRating()));
        // Verified is stored as an int, 1 for a member and 0 for false or missing; the same flag
        // also feeds the identity attributes.
        profile.setVerified(ouqlUser.getIsTruyouMember() != null && ouqlUser.getIsTruyouMember() ? 1 : 0);
        // The final character of the joined string is dropped before parsing into a DateTime, so a
        // string of n characters is cut to its first n-1. The isNotEmpty check keeps substring off
        // an empty string, where the end index would be -1 and throw.
        if (StringUtils.isNotEmpty(ouqlUser.getJoined())) {
            profile.setJoined(new DateTime(ouqlUser.getJoined().substring(0,ouqlUser.getJoined().length()-1)));
        }
        profile.setPublicLocationName(ouqlUser.getPublicLocationName());
        profile.setLastActive(ouqlUser.getLastActive());
        // Boolean flags here and below treat null as false.
        profile.setUsesDefaultAvatar(ouqlUser.getUsesDefaultAvatar() != null && ouqlUser.getUsesDefaultAvatar());
        profile.setBackgroundImage(convertBackgroundImage(ouqlUser.getBackgroundImage()));
        profile.setPaymentsVerified(ouqlUser.getPaymentsVerified() != null && ouqlUser.getPaymentsVerified());
        profile.setHasFacebook(ouqlUser.getHasFacebook() != null && ouqlUser.getHasFacebook());
        profile.setEmailVerified(ouqlUser.getIsEmailVerified() != null && ouqlUser.getIsEmailVerified());
        profile.setPhoneNumberVerified(ouqlUser.getIsPhoneNumberVerified() != null && ouqlUser.getIsPhoneNumberVerified());
        profile.setResponseTime(ouqlUser.getResponseTime());
        // Follower and following counts default to 0 when absent.
        profile.setFollowers(ouqlUser.getFollowers() != null ? ouqlUser.getFollowers() : 0);
        profile.setFollowing(ouqlUser.getFollowing() != null ? ouqlUser.getFollowing() : 0);
        profile.setPublicLocation(convertPublicLocation(ouqlUser.getPublicLocation()));
        profile.setReviewSummary(convertReviewSummary(ouqlUser.getReviewSummary()));
        profile.setWebsiteLink(ouqlUser.getWebsiteLink());
        profile.setC2cPhoneNumber(convertVerifiedPhoneNumber(ouqlUser.getC2cPhoneNumber()));
        profile.setStoreHours(convertStoreHours(ouqlUser.getOpeningHours()));
        profile.setReviews(convertReviews(ouqlUser.getReviews()));
        profile.setBadges(convertUserBadges(ouqlUser.getBadges()));
        profile.setConnectionBanners(convertConnectionBanners(ouqlUser.getConnectionCards()));
        // Identity attributes are always set, even when every flag is missing.
        profile.setIdentityAttributes(convertIdentityAttributes(ouqlUser));

        return profile;
    }

    /**
     * Returns a fresh object on each call; each of the four flags is false unless the fragment
     * says true.
     */
    private IdentityAttributes convertIdentityAttributes(OUQLUser ouqlUser) {
        IdentityAttributes identityAttributes = new IdentityAttributes();
        identityAttributes.setAutosDealer(ouqlUser.getIsAutosDealer() != null && ouqlUser.getIsAutosDealer());
        identityAttributes.setSmallBusiness(ouqlUser.getIsSmallBusiness() != null && ouqlUser.getIsSmallBusiness());
        identityAttributes.setPotentialAutosSeller(ouqlUser.getPotentialAutosSeller() != null && ouqlUser.getPotentialAutosSeller());
        identityAttributes.setTruYouMember(ouqlUser.getIsTruyouMember() != null && ouqlUser.getIsTruyouMember());

        return identityAttributes;
    }

    /**
     * Fills only id, name and square avatar; every other profile field keeps the UserProfile
     * default, so profiles built here carry no rating, location or reviews.
     */
    public UserProfile getUserProfile(OUQLBasicUserProfile ouqlUser) {

        UserProfile profile = new UserProfile();
        profile.setId(ouqlUser.getId());
        profile.setName(ouqlUser.getName());
        profile.setAvatarSquare(ouqlUser.getAvatarSquare());
        return profile;
    }

    /**
     * Null input gives null. The average is narrowed to float and the count is set only when
     * present, so a missing part keeps the Rating default.
     */
    private Rating convertRating(OUQLUser.Rating ouqlRating) {
        if (ouqlRating == null) {
            return null;
        }

        Rating rating = new Rating();

        if (ouqlRating.getAverage() != null) {
            rating.setAverage(ouqlRating.getAverage().floatValue());
        }

        if (ouqlRating.getCount() != null) {
            rating.setCount(ouqlRating.getCount());
        }

        return rating;
    }

    /**
     * Null input gives null; otherwise each of small, medium and large is set only when present,
     * its URL string parsed to a Uri alongside width and height.
     */
    private BackgroundImage convertBackgroundImage(OUQLUser.BackgroundImage ouqlImage) {
        if (ouqlImage == null) {
            return null;
        }
        BackgroundImage backgroundImage = new BackgroundImage();

        if (ouqlImage.getSmall() != null) {
            backgroundImage.setSmall(new Image(Uri.parse(ouqlImage.getSmall().getUrl()), ouqlImage.getSmall().getWidth(), ouqlImage.getSmall().getHeight()));
        }

        if (ouqlImage.getMedium() != null) {
            backgroundImage.setMedium(new Image(Uri.parse(ouqlImage.getMedium().getUrl()), ouqlImage.getMedium().getWidth(), ouqlImage.getMedium().getHeight()));
        }

        if (ouqlImage.getLarge() != null) {
            backgroundImage.setLarge(new Image(Uri.parse(ouqlImage.getLarge().getUrl()), ouqlImage.getLarge().getWidth(), ouqlImage.getLarge().getHeight()));
        }

        return backgroundImage;
    }

    /**
     * Coordinates arrive as strings and are parsed with Double.parseDouble, so "37.5" becomes
     * 37.5; a non-numeric string throws NumberFormatException, which escapes getUserProfile. A
     * missing coordinate leaves the PublicLocation default.
     */
    private PublicLocation convertPublicLocation(OUQLUser.PublicLocation ouqlLocation) {
        if (ouqlLocation == null) {
            return null;
        }

        PublicLocation publicLocation = new PublicLocation();
        publicLocation.setFormattedAddress(ouqlLocation.getFormattedAddress());

        if (ouqlLocation.getLatitude() != null) {
            publicLocation.setLatitude(Double.parseDouble(ouqlLocation.getLatitude()));
        }

        if (ouqlLocation.getLongitude() != null) {
            publicLocation.setLongitude(Double.parseDouble(ouqlLocation.getLongitude()));
        }
        return publicLocation;
    }

    /**
     * Unlike the other helpers, both lists are always set, empty rather than null when the source
     * list is missing; only a null summary returns null.
     */
    private ReviewSummary convertReviewSummary(OUQLUser.ReviewSummary ouqlBuyerRating) {
        if (ouqlBuyerRating == null) {
            return null;
        }

        ReviewSummary reviewSummary = new ReviewSummary();
        reviewSummary.setSectionLabel(ouqlBuyerRating.getSectionLabel());
        List<OUQLUser.RatingsAttribute> ouqlRatingsAttributeList;
        List<OUQLUser.TransactionStat> ouqlTransactionStat;
        List<RatingsAttribute> ratingsAttributeList = new ArrayList<>();
        List<TransactionStats> transactionStats = new ArrayList<>();

        if (ouqlBuyerRating.getRatingsAttributes() != null) {
            ouqlRatingsAttributeList = ouqlBuyerRating.getRatingsAttributes();
            for (OUQLUser.RatingsAttribute ouqlRatingsAttribute: ouqlRatingsAttributeList) {
                ratingsAttributeList.add(new RatingsAttribute(ouqlRatingsAttribute));
            }
        }

        if (ouqlBuyerRating.getTransactionStats() != null) {
            ouqlTransactionStat = ouqlBuyerRating.getTransactionStats();
            for (OUQLUser.TransactionStat item: ouqlTransactionStat) {
                transactionStats.add(new TransactionStats(item));
            }
        }

        reviewSummary.setRatingsAttributes(ratingsAttributeList);
        reviewSummary.setTransactionStats(transactionStats);
        return reviewSummary;
    }

    /**
     * Returns a number only when both parts are present; country code 44 and national number 12345
     * become the strings "44" and "12345".
     */
    private VerifiedPhoneNumber convertVerifiedPhoneNumber(OUQLUser.C2cPhoneNumber ouqlPhoneInfo) {
        if (ouqlPhoneInfo == null) {
            return null;
        }

        if (ouqlPhoneInfo.getNationalNumber() != null && ouqlPhoneInfo.getCountryCode() != null) {
            return new VerifiedPhoneNumber(Integer.toString(ouqlPhoneInfo.getCountryCode()), Long.toString(ouqlPhoneInfo.getNationalNumber()));
        }
        return null;
    }

    /**
     * One StoreHours per opening-hour entry, in source order; null input gives null while an empty
     * list gives an empty list.
     */
    private List<StoreHours> convertStoreHours(List<OUQLUser.OpeningHour> ouqlHoursList) {
        if (ouqlHoursList == null) {
            return null;
        }

        List<StoreHours> storeHours = new ArrayList<>();
        for (OUQLUser.OpeningHour storeHour: ouqlHoursList) {
            storeHours.add(new StoreHours(storeHour.getDay(), storeHour.getHours()));
        }
        return storeHours;
    }

    /**
     * Null input gives null; each review becomes a UserProfileReviews carrying its inner user
     * reviews, and that inner list is empty, never null, when the source has none.
     */
    private List<UserProfileReviews> convertReviews(List<OUQLUser.Review> ouqlReviewsList) {
        if (ouqlReviewsList == null) {
            return null;
        }

        List<UserProfileReviews> userProfileReviewsList = new ArrayList<>();
        for (OUQLUser.Review review: ouqlReviewsList) {
            UserProfileReviews userProfileReviews = new UserProfileReviews();
            // The average is narrowed to float and left at the default when missing.
            if (review.getAverage() != null) {
                userProfileReviews.setAverage(review.getAverage().floatValue());
            }
            userProfileReviews.setReadMoreUrl(review.getReadMoreUrl());
            userProfileReviews.setTitle(review.getTitle());
            userProfileReviews.setAttributionIcon(review.getAttributionIcon());
            // The same title also fills titleToDisplay.
            userProfileReviews.setTitleToDisplay(review.getTitle());

            List<UserReview> userReviewersList = new ArrayList<>();
            if (review.getUserReviews() != null) {
                for (OUQLUser.UserReview ouqlUserReviews: review.getUserReviews()) {
                    userReviewersList.add(new UserReview(ouqlUserReviews.getProfilePhotoUrl(), ouqlUserReviews.getText()));
                }
            }

            userProfileReviews.setUserReviews(userReviewersList);
            userProfileReviewsList.add(userProfileReviews);
        }

        return userProfileReviewsList;
    }

    /**
     * Null input gives null; otherwise one UserBadge per badge, in order.
     */
    private List<UserBadge> convertUserBadges(List<OUQLUser.Badge> ouqlBadges) {
        if (ouqlBadges == null) {
            return null;
        }

        List<UserBadge> userBadgeList = new ArrayList<>();

        for (OUQLUser.Badge ouqlBadge: ouqlBadges) {
            UserBadge userBadge = new UserBadge();
            userBadge.setTooltipTappableText(ouqlBadge.getTooltipTappableText());
            userBadge.setIcon(ouqlBadge.getIcon());
            userBadge.setActionPath(ouqlBadge.getActionPath());
            userBadge.setLabel(ouqlBadge.getLabel());
            userBadge.setTooltipText(ouqlBadge.getTooltipText());
            // A missing type becomes -1.
            userBadge.setType(ouqlBadge.getType() != null ? ouqlBadge.getType() : -1);
            userBadgeList.add(userBadge);
        }
        return userBadgeList;
    }

    /**
     * Null input gives null; each card maps to one ConnectionBanner, in order.
     */
    private List<ConnectionBanner> convertConnectionBanners(List<OUQLUser.ConnectionCard> ouqlBanners) {
        if (ouqlBanners == null) {
            return null;
        }

        List<ConnectionBanner> connectionBanners = new ArrayList<>();
        for (OUQLUser.ConnectionCard connectionCard: ouqlBanners) {
            ConnectionBanner banner = new ConnectionBanner();
            banner.setActionPath(connectionCard.getActionPath());
            banner.setText(connectionCard.getText());
            banner.setIcon(connectionCard.getIcon());
            // Tile icons become a String array sized to the list, which toArray fills in place; a
            // null list leaves the banner's tile icons unset.
            if (connectionCard.getTileIcons() != null) {
                String[] tileIcons = new String[connectionCard.getTileIcons().size()];
                banner.setTileIcons(connectionCard.getTileIcons().toArray(tileIcons));
            }
            connectionBanners.add(banner);
        }
        return connectionBanners;
    }
}
