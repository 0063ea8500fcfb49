/*
 * Keeps the signed-in user's profile fields, auth tokens and many one-off UI flags as key/value
 * pairs in one private SharedPreferences file, reached through a single lazily created instance.
 * Callers get that instance from init with a Context, then use paired getters and setters. Each
 * getter supplies its own default when the key is absent. Each setter writes through an editor
 * with apply, so the in-memory value changes at once while the disk write happens in the
 * background. A few entries are stored as JSON strings and rebuilt into objects on read, and two
 * reset methods wipe the file, one of them carrying the migration flag across the wipe.
 */
package com.tormero.appupgrade.legacy.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tormero.appupgrade.legacy.dto.BackgroundImage;
import com.tormero.appupgrade.legacy.dto.FeatureAttributes;
import com.tormero.appupgrade.legacy.dto.IdentityAttributes;
import com.tormero.appupgrade.legacy.dto.VerifiedPhoneNumber;
import com.tormero.appupgrade.legacy.gson.GsonManager;

import hirondelle.date4j.DateTime;

import java.util.Map;

/**
 * Singleton that saves all information in shared preferences.
 */
@java.lang.Deprecated
public class SharedUserPrefs {
    /**
     * Name of the one preferences file that every key below lives in, so clearAll and
     * clearSharedPrefDataAndMarkAsMigrated wipe all of them together.
     */
    private static final String SHARED_PREFS_NAME = "TORMERO_PREFS";

    /**
     * One of only two public keys; its value survives clearSharedPrefDataAndMarkAsMigrated, which
     * reads it before clearing and writes it back.
     */
    public static final String HAS_MIGRATED = "hasMigrated";
    /**
     * Also public, but unlike HAS_MIGRATED it is removed by both clear methods.
     */
    public static final String EMAIL = "email";

    /**
     * The string values, not the constant names, are what is stored in the file: renaming a
     * constant is harmless, but changing its string leaves data saved under the old string
     * unreachable.
     */
    private static final String DJANGO_TOKEN = "token";

    private static final String JWT_TOKEN = "jwtToken";
    /**
     * Read and written as a long; reading a key with a getter of a different type than the one it
     * was written with makes SharedPreferences throw ClassCastException, so each key must keep one
     * type.
     */
    private static final String JWT_TOKEN_EXPIRATION = "jwtTokenExpiration";
    private static final String JWT_TOKEN_TYPE = "jwtTokenType";
    private static final String REFRESH_TOKEN = "refreshToken";

    private static final String FB_TOKEN = "fbToken";
    private static final String USER_ID = "userId";
    private static final String FIRST_NAME = "firstName";
    private static final String LAST_NAME = "lastName";
    private static final String AVATAR_LARGE = "avatarLarge";
    private static final String AVATAR_SQUARE = "avatarSquare";
    private static final String AVATAR_EXTRA_LARGE = "avatarExtraLarge";
    /**
     * Holds the JSON text produced by IdentityAttributes.serialize, not a structured value.
     */
    private static final String IDENTITY_ATTRIBUTES = "identityAttributes";
    /**
     * Holds JSON written by the shared Gson instance from GsonManager and parsed back into
     * FeatureAttributes.
     */
    private static final String AUTOS_FEATURE_ATTRIBUTES = "autosFeatureAttributes";
    private static final String USER_LOCATION = "userLocation";
    private static final String VERIFIED_USER = "verifiedUser";
    private static final String TERMS_ACCEPTED = "termsAccepted";
    private static final String DEFAULT_AVATAR = "defaultAvatar";
    private static final String RATING_COUNT = "ratingCount";
    private static final String AVERAGE_RATING = "averageRating";
    /**
     * Holds the JSON text produced by BackgroundImage.serialize.
     */
    private static final String KEY_BACKGROUND_IMAGE = "backgroundImage";
    private static final String FACEBOOK_LINKED = "isFacebookLinked";
    /**
     * Raw date string as handed to setDateJoined; it is only turned into a DateTime on read.
     */
    private static final String DATE_JOINED = "dateJoined";
    private static final String FOLLOWERS = "followers";
    private static final String FOLLOWING = "following";
    private static final String VERIFICATION_STATUS = "verificationStatus";
    private static final String GOOGLE_AD_ID = "googleAdId";
    private static final String GOOGLE_AD_LIMIT_TRACKING_ENABLED = "googleAdLimitTrackingEnabled";
    private static final String ITEMS_ARCHIVED = "itemsArchived";
    private static final String ITEMS_AUTO_ARCHIVED = "itemsAutoArchived";
    private static final String SHOULD_SHOW_SELECT_CONDITION_PROMPT = "shouldShowSelectConditionPrompt";
    private static final String FACEBOOK_LOGIN = "isLoggedInViaFacebook";
    private static final String MADE_FIRST_POST = "madeFirstPost";
    private static final String VIEWED_ARCHIVE_HELP = "viewedArchiveHelp";
    private static final String VIEWED_AUTO_ARCHIVE_HELP = "viewedAutoArchiveHelp";
    private static final String MESSAGE_ARCHIVED = "messageArchived";
    private static final String MESSAGE_UNARCHIVED = "messageUnarchived";
    private static final String NOTIFICATION_ARCHIVED = "notificationArchived";
    private static final String SHARE_ITEM_POST = "shareItemPost";
    private static final String LAST_USED_EMAIL = "lastUsedEmail";
    private static final String MADE_POST_SINCE_LOGIN = "madePostSinceLogin";
    private static final String NOT_NOW_OPTED_FOR_READ_CONTACTS = "notNowOptedForReadContacts";
    /**
     * Holds a long time value for the rating invite sheet, not a boolean, read and written by the
     * LastSeenRatingInviteSheet methods.
     */
    private static final String HAS_SEEN_RATING_INVITE = "hasSeenRatingInvite";
    private static final String HAS_VERIFIED_EMAIL = "hasVerifiedEmail";
    private static final String IS_PHONE_NUMBER_VERIFIED = "isPhoneNumberVerified";
    /**
     * The verified phone number is split over this key and the next; updatePhoneNumber writes both
     * and getVerifiedPhoneNumber reads them back together.
     */
    private static final String VERIFIED_PHONE_NUMBER_NATIONAL_NUMBER = "verifiedPhoneNumber_nationalNumber";
    private static final String VERIFIED_PHONE_NUMBER_COUNTRY_CODE = "verifiedPhoneNumber_countryCode";
    private static final String HAS_SEEN_COMMUNITY_MEETUP_SPOT_PROMO = "hasSeenCommunityMeetupSpotPromo";
    private static final String RESPONSE_TIME = "responseTime";

    /**
     * These three keys keep the watchlist/balloon wording, while the methods that use them speak
     * of board save tooltips; the stored values are the same.
     */
    private static final String WATCHLIST_BALLOON_DISABLED = "watchlistBalloonDisabled";
    private static final String WATCHLIST_BALLOON_TIMES_SHOWN = "watchlistBalloonTimesShown";
    private static final String WATCHLIST_ITEMS_VIEWED_BETWEEN_BALLOONS = "watchlistItemsViewedBetweenBalloons";
    private static final String BOARD_INVITE_TOOLTIP = "boardInviteTooltip";
    private static final String DECLINE_FILL_CAR_BUYER_PROFILE = "declineFillCarBuyerProfile";
    private static final String MYOFFER_TOOLTIP_PROMO_SEEN = "myofferPromoTooltip";

    //Anti Tampering
    private static final String DEVICE_STATE_INTEGRITY = "deviceStateIntegrity";
    /**
     * Boolean, false when unset, paired with the string-valued integrity key above.
     */
    private static final String DEVICE_STATE_SIGNATURE_VERIFICATION = "deviceStateSigVerification";

    private static final String HAS_SEEN_PERF_DASH_TOOLTIP = "hasSeenPerfDashTooltip";

    /**
     * Written in one editor together with the seen count on the next key, so the two change as a
     * pair.
     */
    private static final String PUSH_NOTIFICATIONS_PRIMER_LAST_SEEN_TIME = "pushNotificationsSearchAlertsPrimerTime";
    private static final String PUSH_NOTIFICATIONS_PRIMER_SEEN_COUNT = "pushNotificationsSearchAlertsPrimerSeenCount";

    private static final String HAS_SEEN_VIN_SCANNING_FTUE = "hasSeenVinScanningFtue";
    /**
     * Read by lastValueForAutoAcceptFullPriceToggle and written by
     * setNewestPostedValuesForShippingToggles.
     */
    private static final String LAST_VALUE_FOR_AUTO_ACCEPT_FULL_PRICE = "lastValueForAutoAcceptFullPrice";

    private static final String HAS_SEEN_DEALER_PROGRAM_FTUE = "hasSeenDealerProgramFtue";

    private static final String HAS_DISMISSED_VIN_TOOLTIP = "hasDismissedVinTooltip";

    private static final String HAS_DISMISSED_SHIPPING_TAG_FTUE_DIALOG =
            "hasDismissedShippingTagFtueDialog";

    /**
     * Time value in milliseconds, 0 when the tooltip has never been recorded.
     */
    private static final String LAST_VIEWED_ARCHIVE_TOOLTIP_TIMESTAMP_IN_MS =
            "lastViewedArchiveTooltipTimestampInMs";

    private static final String LAST_TIME_CAR_BUYER_PROFILE_SHOWN = "lastTimeCarBuyerProfileShown";

    private static final String LAST_CAR_BUYER_PROFILE_TOGGLE_STATE = "lastCarBuyerProfileToggleState";

    /**
     * The single shared instance, null until the first init call and then reused for the rest of
     * the process.
     */
    private static SharedUserPrefs sharedUserPrefsInstance;

    /**
     * Handle to the preferences file; it is set once in the constructor and every accessor reads
     * or writes through it.
     */
    private SharedPreferences sharedPrefs;

    /**
     * Private, so instances can only be created through init.
     */
    private SharedUserPrefs(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        sharedPrefs = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns the existing instance when there is one, so the Context is only used on the first
     * call; later calls with another Context still get the preferences opened the first time.
     * There is no other way to reach the instance, so init must run before any accessor is used.
     */
    public static SharedUserPrefs init(Context context) {
        if (sharedUserPrefsInstance == null) {
            sharedUserPrefsInstance = new SharedUserPrefs(context);
        }
        return sharedUserPrefsInstance;
    }

    public boolean hasMigrated() {
        // false until markAsMigrated has run, and again after clearAll.
        return sharedPrefs.getBoolean(HAS_MIGRATED, false);
    }

    public void markAsMigrated() {
        // apply queues the disk write, but hasMigrated sees true in this process immediately.
        sharedPrefs.edit().putBoolean(HAS_MIGRATED, true).apply();
    }

    /**
     * Values come back in their stored types (String, Boolean, Integer, Long or Float), with the
     * object-valued entries still as JSON strings.
     */
    public Map<String, ?> getAllKeyValue() {
        return sharedPrefs.getAll();
    }

    public boolean hasVerifiedEmail() {
        return sharedPrefs.getBoolean(HAS_VERIFIED_EMAIL, false);
    }

    public void setVerifiedEmailFlag(boolean flag) {
        sharedPrefs.edit().putBoolean(HAS_VERIFIED_EMAIL, flag).apply();
    }

    public String getEmail() {
        // null when no email has been saved.
        return sharedPrefs.getString(EMAIL, null);
    }

    public void setEmail(String email) {
        sharedPrefs.edit().putString(EMAIL, email).apply();
    }

    public String getDjangoToken() {
        // null when no token has been saved.
        return sharedPrefs.getString(DJANGO_TOKEN, null);
    }

    public void setDjangoToken(String token) {
        sharedPrefs.edit().putString(DJANGO_TOKEN, token).apply();
    }

    /**
     * Synchronized on the instance; among the token accessors only this one, setJwtToken,
     * getJwtTokenType and getRefreshToken take that lock.
     */
    public synchronized String getJwtToken() {
        return sharedPrefs.getString(JWT_TOKEN, null);
    }

    public synchronized void setJwtToken(String jwtToken) {
        sharedPrefs.edit().putString(JWT_TOKEN, jwtToken).apply();
    }

    public long getJwtExpiration() {
        // 0 when no expiration has been stored.
        return sharedPrefs.getLong(JWT_TOKEN_EXPIRATION, 0L);
    }

    public void setJwtExpiration(long expiration) {
        sharedPrefs.edit().putLong(JWT_TOKEN_EXPIRATION, expiration).apply();
    }

    public synchronized String getJwtTokenType() {
        return sharedPrefs.getString(JWT_TOKEN_TYPE, null);
    }

    public void setJwtTokenType(String jwtTokenType) {
        sharedPrefs.edit().putString(JWT_TOKEN_TYPE, jwtTokenType).apply();
    }

    public synchronized String getRefreshToken() {
        return sharedPrefs.getString(REFRESH_TOKEN, null);
    }

    public void setRefreshToken(String refreshToken) {
        sharedPrefs.edit().putString(REFRESH_TOKEN, refreshToken).apply();
    }

    public String getFbToken() {
        return sharedPrefs.getString(FB_TOKEN, null);
    }

    public void setFbToken(String fbToken) {
        sharedPrefs.edit().putString(FB_TOKEN, fbToken).apply();
    }

    public long getUserId() {
        // Returns 0 when no id has been stored, so a stored id of 0 can't be told apart from none.
        return sharedPrefs.getLong(USER_ID, 0L);
    }

    public void setUserId(long userId) {
        sharedPrefs.edit().putLong(USER_ID, userId).apply();
    }

    public String getFirstName() {
        return sharedPrefs.getString(FIRST_NAME, null);
    }

    public void setFirstName(String firstName) {
        sharedPrefs.edit().putString(FIRST_NAME, firstName).apply();
    }

    public String getLastName() {
        return sharedPrefs.getString(LAST_NAME, null);
    }

    public void setLastName(String lastName) {
        sharedPrefs.edit().putString(LAST_NAME, lastName).apply();
    }

    public String getAvatarLarge() {
        return sharedPrefs.getString(AVATAR_LARGE, null);
    }

    public void setAvatarLarge(String avatar) {
        sharedPrefs.edit().putString(AVATAR_LARGE, avatar).apply();
    }

    public String getAvatarSquare() {
        return sharedPrefs.getString(AVATAR_SQUARE, null);
    }

    public void setAvatarSquare(String avatar) {
        sharedPrefs.edit().putString(AVATAR_SQUARE, avatar).apply();
    }

    public String getAvatarExtraLarge() {
        return sharedPrefs.getString(AVATAR_EXTRA_LARGE, null);
    }

    public void setAvatarExtraLarge(String avatar) {
        sharedPrefs.edit().putString(AVATAR_EXTRA_LARGE, avatar).apply();
    }

    /**
     * Returns null when nothing is stored; otherwise the JSON is parsed by
     * IdentityAttributes.Companion.createFromJson.
     */
    public IdentityAttributes getIdentityAttributes() {
        String json = sharedPrefs.getString(IDENTITY_ATTRIBUTES, null);
        // Only null is screened out here; an empty string would still be passed to the parser.
        if (json == null) {
            return null;
        }
        return IdentityAttributes.Companion.createFromJson(json);
    }

    public void setIdentityAttributes(IdentityAttributes identityAttributes) {
        // serialize is called on the argument, so passing null throws NullPointerException; this
        // entry can only be removed by one of the clear methods.
        sharedPrefs.edit().putString(IDENTITY_ATTRIBUTES, identityAttributes.serialize()).apply();
    }

    public String getUserLocation() {
        return sharedPrefs.getString(USER_LOCATION, null);
    }

    public void setUserLocation(String location) {
        sharedPrefs.edit().putString(USER_LOCATION, location).apply();
    }

    public int getVerificationStatus() {
        // 0 when no status has been stored.
        return sharedPrefs.getInt(VERIFICATION_STATUS, 0);
    }

    public void setVerificationStatus(int verificationStatus) {
        sharedPrefs.edit().putInt(VERIFICATION_STATUS, verificationStatus).apply();
    }

    public boolean isVerifiedUser() {
        return sharedPrefs.getBoolean(VERIFIED_USER, false);
    }

    public void setIsVerifiedUser(boolean flag) {
        sharedPrefs.edit().putBoolean(VERIFIED_USER, flag).apply();
    }

    public boolean isTermsAccepted() {
        // Defaults to true, so a user with no stored value counts as having accepted the terms.
        return sharedPrefs.getBoolean(TERMS_ACCEPTED, true);
    }

    public void setTermsAccepted(boolean termsAccepted) {
        sharedPrefs.edit().putBoolean(TERMS_ACCEPTED, termsAccepted).apply();
    }

    public boolean hasDefaultAvatarFlag() {
        return sharedPrefs.getBoolean(DEFAULT_AVATAR, false);
    }

    public void setDefaultAvatarFlag(boolean flag) {
        sharedPrefs.edit().putBoolean(DEFAULT_AVATAR, flag).apply();
    }

    public int getRatingCount() {
        return sharedPrefs.getInt(RATING_COUNT, 0);
    }

    public void setRatingCount(int ratingCount) {
        sharedPrefs.edit().putInt(RATING_COUNT, ratingCount).apply();
    }

    public float getAverageRating() {
        // 0f when unset, the same value as a real average of zero.
        return sharedPrefs.getFloat(AVERAGE_RATING, 0);
    }

    public void setAverageRating(float rating) {
        sharedPrefs.edit().putFloat(AVERAGE_RATING, rating).apply();
    }

    /**
     * Same null-then-parse pattern as getIdentityAttributes, through
     * BackgroundImage.createFromJson.
     */
    public BackgroundImage getUserBackgroundImage() {
        String json = sharedPrefs.getString(KEY_BACKGROUND_IMAGE, null);
        if (json == null) {
            return null;
        }
        return BackgroundImage.createFromJson(json);
    }

    public void setUserBackgroundImage(BackgroundImage backgroundImage) {
        // The argument must be non-null, since serialize is called on it.
        sharedPrefs.edit().putString(KEY_BACKGROUND_IMAGE, backgroundImage.serialize()).apply();
    }

    public DateTime getDateJoined() {
        String dateString = sharedPrefs.getString(DATE_JOINED, null);
        // TextUtils.isEmpty is true for both a missing key (null) and an empty string, so either
        // case returns null instead of building a DateTime; any other string is handed unchanged
        // to the date4j DateTime constructor.
        if (!TextUtils.isEmpty(dateString)) {
            return new DateTime(dateString);
        }
        return null;
    }

    public void setDateJoined(String date) {
        // Stores the string as given, with no check of its format here.
        sharedPrefs.edit().putString(DATE_JOINED, date).apply();
    }

    public int getFollowers() {
        return sharedPrefs.getInt(FOLLOWERS, 0);
    }

    public void setFollowers(int followers) {
        sharedPrefs.edit().putInt(FOLLOWERS, followers).apply();
    }

    public int getFollowing() {
        return sharedPrefs.getInt(FOLLOWING, 0);
    }

    public void setFollowing(int following) {
        sharedPrefs.edit().putInt(FOLLOWING, following).apply();
    }

    public FeatureAttributes getFeatureAttributes() {
        String json = sharedPrefs.getString(AUTOS_FEATURE_ATTRIBUTES, null);
        if (json == null) {
            return null;
        }
        // Parsed with the shared Gson from GsonManager; JSON that does not fit FeatureAttributes
        // makes Gson throw rather than return null.
        return GsonManager.getGson().fromJson(json, FeatureAttributes.class);
    }

    public void setFeatureAttributes(FeatureAttributes featureAttributes) {
        // Gson writes a null argument as the text null, which getFeatureAttributes reads back as
        // null.
        sharedPrefs.edit().putString(AUTOS_FEATURE_ATTRIBUTES,
                GsonManager.getGson().toJson(featureAttributes)).apply();
    }

    public String getGoogleAdId() {
        return sharedPrefs.getString(GOOGLE_AD_ID, null);
    }

    public void setGoogleAdId(String googleAdId) {
        sharedPrefs.edit().putString(GOOGLE_AD_ID, googleAdId).apply();
    }

    public boolean getGoogleIsOptOutOfAdsOptionEnabled() {
        // The key speaks of limit tracking and the methods of opting out of ads; both refer to the
        // same boolean, false when unset.
        return sharedPrefs.getBoolean(GOOGLE_AD_LIMIT_TRACKING_ENABLED, false);
    }

    public void setGoogleIsOptOutOfAdsOptionEnabled(boolean isAdLimitTrackingEnabled) {
        sharedPrefs.edit().putBoolean(GOOGLE_AD_LIMIT_TRACKING_ENABLED, isAdLimitTrackingEnabled).apply();
    }

    public boolean isBoardSaveTooltipDisabled() {
        return sharedPrefs.getBoolean(WATCHLIST_BALLOON_DISABLED, false);
    }

    public void setBoardSaveTooltipDisabled(boolean saveBoardSaveTooltipDisabled) {
        sharedPrefs.edit().putBoolean(WATCHLIST_BALLOON_DISABLED, saveBoardSaveTooltipDisabled).apply();
    }

    public int getBoardSaveTooltipTimesShown() {
        // 0 when unset; the setter replaces the count rather than adding to it, so callers pass
        // the new total.
        return sharedPrefs.getInt(WATCHLIST_BALLOON_TIMES_SHOWN, 0);
    }

    public void setBoardSaveTooltipTimesShown(int boardSaveTooltipTimesShown) {
        sharedPrefs.edit().putInt(WATCHLIST_BALLOON_TIMES_SHOWN, boardSaveTooltipTimesShown).apply();
    }

    public int getBoardItemsViewedBetweenTooltips() {
        // Unlike the other int getters here, the default is 30, not 0.
        return sharedPrefs.getInt(WATCHLIST_ITEMS_VIEWED_BETWEEN_BALLOONS, 30);
    }

    public void setBoardItemsViewedBetweenTooltips(int boardItemsViewedBetweenTooltips) {
        sharedPrefs.edit().putInt(WATCHLIST_ITEMS_VIEWED_BETWEEN_BALLOONS, boardItemsViewedBetweenTooltips).apply();
    }

    public boolean isItemsArchived() {
        return sharedPrefs.getBoolean(ITEMS_ARCHIVED, false);
    }

    public void setItemsArchived(boolean itemsArchived) {
        sharedPrefs.edit().putBoolean(ITEMS_ARCHIVED, itemsArchived).apply();
    }

    public boolean isItemsAutoArchived() {
        return sharedPrefs.getBoolean(ITEMS_AUTO_ARCHIVED, false);
    }

    public void setIsItemsAutoArchived(boolean flag) {
        sharedPrefs.edit().putBoolean(ITEMS_AUTO_ARCHIVED, flag).apply();
    }

    public boolean hasViewedArchiveHelp() {
        return sharedPrefs.getBoolean(VIEWED_ARCHIVE_HELP, false);
    }

    public void setViewedArchiveHelp(boolean viewedArchiveHelp) {
        sharedPrefs.edit().putBoolean(VIEWED_ARCHIVE_HELP, viewedArchiveHelp).apply();
    }

    public boolean hasViewedAutoArchiveHelp() {
        return sharedPrefs.getBoolean(VIEWED_AUTO_ARCHIVE_HELP, false);
    }

    public void setViewedAutoArchiveHelp(boolean viewedAutoArchiveHelp) {
        sharedPrefs.edit().putBoolean(VIEWED_AUTO_ARCHIVE_HELP, viewedAutoArchiveHelp).apply();
    }

    public boolean isLoggedInViaFacebook() {
        return sharedPrefs.getBoolean(FACEBOOK_LOGIN, false);
    }

    public void setLoginViaFacebook(boolean facebookLogin) {
        sharedPrefs.edit().putBoolean(FACEBOOK_LOGIN, facebookLogin).apply();
    }

    public boolean isFacebookLinked() {
        return sharedPrefs.getBoolean(FACEBOOK_LINKED, false);
    }

    public void setFacebookLinkedStatus(boolean flag) {
        sharedPrefs.edit().putBoolean(FACEBOOK_LINKED, flag).apply();
    }

    public boolean hasMadeFirstPost() {
        return sharedPrefs.getBoolean(MADE_FIRST_POST, false);
    }

    public void setMadeFirstPost(boolean madeFirstPost) {
        sharedPrefs.edit().putBoolean(MADE_FIRST_POST, madeFirstPost).apply();
    }

    public boolean shouldShowSelectConditionPrompt() {
        // Defaults to true, so this returns true until false has been stored through
        // setShowSelectConditionPrompt.
        return sharedPrefs.getBoolean(SHOULD_SHOW_SELECT_CONDITION_PROMPT, true);
    }

    public void setShowSelectConditionPrompt(boolean seenSelectCondition) {
        sharedPrefs.edit().putBoolean(SHOULD_SHOW_SELECT_CONDITION_PROMPT, seenSelectCondition).apply();
    }

    public boolean hasArchivedMessage() {
        return sharedPrefs.getBoolean(MESSAGE_ARCHIVED, false);
    }

    public void setArchivedMessage() {
        // Only ever writes true; within this class the flag goes back to false only through the
        // clear methods.
        sharedPrefs.edit().putBoolean(MESSAGE_ARCHIVED, true).apply();
    }

    public boolean hasUnarchivedMessage() {
        return sharedPrefs.getBoolean(MESSAGE_UNARCHIVED, false);
    }

    public void setMessageUnarchived() {
        // Like setArchivedMessage, this only ever sets the flag to true.
        sharedPrefs.edit().putBoolean(MESSAGE_UNARCHIVED, true).apply();
    }

    public boolean hasArchivedNotification() {
        return sharedPrefs.getBoolean(NOTIFICATION_ARCHIVED, false);
    }

    public void setArchivedNotification() {
        // Only ever sets the flag to true; the clear methods are the one way back to false.
        sharedPrefs.edit().putBoolean(NOTIFICATION_ARCHIVED, true).apply();
    }

    public boolean getShareItemPost() {
        return sharedPrefs.getBoolean(SHARE_ITEM_POST, false);
    }

    public void setShareItemPost(boolean sharePost) {
        sharedPrefs.edit().putBoolean(SHARE_ITEM_POST, sharePost).apply();
    }

    public String getLastUsedEmail() {
        return sharedPrefs.getString(LAST_USED_EMAIL, null);
    }

    public void setLastUsedEmail(String email) {
        sharedPrefs.edit().putString(LAST_USED_EMAIL, email).apply();
    }

    public void setMadePostSinceLogin(boolean madeFirstPostSinceLogin) {
        // Paired with hasMadePostSinceLogin below, which returns false until this stores true.
        sharedPrefs.edit().putBoolean(MADE_POST_SINCE_LOGIN, madeFirstPostSinceLogin).apply();
    }

    public boolean hasMadePostSinceLogin() {
        return sharedPrefs.getBoolean(MADE_POST_SINCE_LOGIN, false);
    }

    public long getNotNowUtcForReadContacts() {
        // 0 when the user has never chosen "not now" for reading contacts.
        return sharedPrefs.getLong(NOT_NOW_OPTED_FOR_READ_CONTACTS, 0L);
    }

    public void setNotNowUtcForReadContacts(long notNowUtc) {
        sharedPrefs.edit().putLong(NOT_NOW_OPTED_FOR_READ_CONTACTS, notNowUtc).apply();
    }

    public long getLastSeenRatingInviteSheet() {
        // 0 when no viewing of the sheet has been recorded.
        return sharedPrefs.getLong(HAS_SEEN_RATING_INVITE, 0L);
    }

    public void setLastSeenRatingInviteSheet(long lastSeenUtc) {
        sharedPrefs.edit().putLong(HAS_SEEN_RATING_INVITE, lastSeenUtc).apply();
    }

    public void updatePhoneNumberVerifiedStatus(boolean flag) {
        sharedPrefs.edit().putBoolean(IS_PHONE_NUMBER_VERIFIED, flag).apply();
    }

    public boolean isPhoneNumberVerified() {
        return sharedPrefs.getBoolean(IS_PHONE_NUMBER_VERIFIED, false);
    }

    /**
     * The country code is always stored as the literal string "1", whatever number is passed; the
     * two values go through two separate edit and apply calls.
     */
    public void updatePhoneNumber(String phoneNumber) {
        sharedPrefs.edit().putString(VERIFIED_PHONE_NUMBER_NATIONAL_NUMBER, phoneNumber).apply();
        sharedPrefs.edit().putString(VERIFIED_PHONE_NUMBER_COUNTRY_CODE,
                "1").apply();
    }

    /**
     * A missing key yields an empty string rather than null, so the VerifiedPhoneNumber is always
     * built from non-null strings; note the constructor takes the country code first, then the
     * national number.
     */
    public VerifiedPhoneNumber getVerifiedPhoneNumber() {
        String nationalNumber = sharedPrefs.getString(VERIFIED_PHONE_NUMBER_NATIONAL_NUMBER, "");
        String countryCode = sharedPrefs.getString(VERIFIED_PHONE_NUMBER_COUNTRY_CODE, "");
        return new VerifiedPhoneNumber(countryCode, nationalNumber);
    }

    public String getPhoneNumber() {
        // Empty string when unset, unlike most string getters here, which return null.
        return sharedPrefs.getString(VERIFIED_PHONE_NUMBER_NATIONAL_NUMBER, "");
    }

    public boolean hasSeenCommunityMeetupSpotPromo() {
        return sharedPrefs.getBoolean(HAS_SEEN_COMMUNITY_MEETUP_SPOT_PROMO, false);
    }

    public void setHasSeenCommunityMeetupSpotPromo(boolean flag) {
        sharedPrefs.edit().putBoolean(HAS_SEEN_COMMUNITY_MEETUP_SPOT_PROMO, flag).apply();
    }

    public String getResponseTime() {
        return sharedPrefs.getString(RESPONSE_TIME, null);
    }

    public void setResponseTime(String responseTime) {
        sharedPrefs.edit().putString(RESPONSE_TIME, responseTime).apply();
    }

    public void clearSharedPrefDataAndMarkAsMigrated() {
        // The default here is true: if the key was never written, true is written back after the
        // wipe; if false was stored, false is kept. For example, a file with no migration flag
        // ends up holding only hasMigrated=true.
        boolean migrated = sharedPrefs.getBoolean(HAS_MIGRATED, true);
        // SharedPreferences runs an editor's clear before its puts, whatever their order in the
        // chain, so the migration flag written here survives the wipe.
        sharedPrefs.edit().clear().putBoolean(HAS_MIGRATED, migrated).apply();
    }

    public void clearAll() {
        // Removes every key, HAS_MIGRATED included, so hasMigrated returns false afterwards.
        sharedPrefs.edit().clear().apply();
    }

    public boolean hasShownBoardShareTooltip() {
        return sharedPrefs.getBoolean(BOARD_INVITE_TOOLTIP, false);
    }

    public void setHasShownBoardShareTooltip(boolean hasShown) {
        sharedPrefs.edit().putBoolean(BOARD_INVITE_TOOLTIP, hasShown).apply();
    }

    public boolean isDeclineFillCarBuyerProfile() {
        return sharedPrefs.getBoolean(DECLINE_FILL_CAR_BUYER_PROFILE, false);
    }

    public void setDeclineFillCarBuyerProfile(boolean status) {
        sharedPrefs.edit().putBoolean(DECLINE_FILL_CAR_BUYER_PROFILE, status).apply();
    }

    public void setPromoTooltipShown() {
        sharedPrefs.edit().putBoolean(MYOFFER_TOOLTIP_PROMO_SEEN, true).apply();
    }

    public boolean isPromoTooltipShown() {
        return sharedPrefs.getBoolean(MYOFFER_TOOLTIP_PROMO_SEEN, false);
    }

    public String getDeviceStateIntegrity() {
        // null when no integrity state has been saved.
        return sharedPrefs.getString(DEVICE_STATE_INTEGRITY, null);
    }

    public void setDeviceStateIntegrity(String deviceState) {
        sharedPrefs.edit().putString(DEVICE_STATE_INTEGRITY, deviceState).apply();
    }

    public boolean getDeviceStateSignatureVerification() {
        return sharedPrefs.getBoolean(DEVICE_STATE_SIGNATURE_VERIFICATION, false);
    }

    public void setDeviceStateSignatureVerification(boolean deviceStateSignatureVerification) {
        sharedPrefs.edit().putBoolean(DEVICE_STATE_SIGNATURE_VERIFICATION, deviceStateSignatureVerification).apply();
    }

    public void setHasSeenPerfDashTooltip() {
        // Only ever writes true; getHasSeenPerDashTooltip reads the same key.
        sharedPrefs.edit()
                .putBoolean(HAS_SEEN_PERF_DASH_TOOLTIP, true)
                .apply();
    }

    public boolean getHasSeenPerDashTooltip() {
        // false until setHasSeenPerfDashTooltip has run.
        return sharedPrefs.getBoolean(HAS_SEEN_PERF_DASH_TOOLTIP, false);
    }

    public long getSearchAlertsPushNotificationsPrimerLastSeenTime() {
        // 0 when the primer has never been recorded as seen.
        return sharedPrefs.getLong(PUSH_NOTIFICATIONS_PRIMER_LAST_SEEN_TIME, 0);
    }

    public int getSearchAlertsPushNotificationsPrimerSeenCount() {
        return sharedPrefs.getInt(PUSH_NOTIFICATIONS_PRIMER_SEEN_COUNT, 0);
    }

    public void setSearchAlertsPushNotificationsPrimerSeenInfo(long lastSeenTime,
                                                               int seenCount) {
        // Both values go through one editor and one apply, so they are committed together and a
        // reader never sees the new time with the old count.
        sharedPrefs.edit()
                .putLong(PUSH_NOTIFICATIONS_PRIMER_LAST_SEEN_TIME, lastSeenTime)
                .putInt(PUSH_NOTIFICATIONS_PRIMER_SEEN_COUNT, seenCount)
                .apply();
    }

    public boolean hasDismissedVinTooltip() {
        return sharedPrefs.getBoolean(HAS_DISMISSED_VIN_TOOLTIP, false);
    }

    public void setHasDismissedVinTooltip(boolean flag) {
        sharedPrefs.edit().putBoolean(HAS_DISMISSED_VIN_TOOLTIP, flag).apply();
    }

    public boolean hasSeenVinScanningFtue() {
        return sharedPrefs.getBoolean(HAS_SEEN_VIN_SCANNING_FTUE, false);
    }

    public void setHasSeenVinScanningFtue(boolean flag) {
        sharedPrefs.edit().putBoolean(HAS_SEEN_VIN_SCANNING_FTUE, flag).apply();
    }

    public boolean lastValueForAutoAcceptFullPriceToggle() {
        // false when no value has been saved.
        return sharedPrefs.getBoolean(LAST_VALUE_FOR_AUTO_ACCEPT_FULL_PRICE, false);
    }

    public void setNewestPostedValuesForShippingToggles(boolean autoAcceptValue) {
        // Despite the plural name, only the auto-accept boolean is written.
        sharedPrefs.edit().putBoolean(LAST_VALUE_FOR_AUTO_ACCEPT_FULL_PRICE, autoAcceptValue).apply();
    }

    public boolean hasSeenDealerProgramFtue() {
        return sharedPrefs.getBoolean(HAS_SEEN_DEALER_PROGRAM_FTUE, false);
    }

    public void setHasSeenDealerProgramFtue(boolean flag) {
        sharedPrefs.edit().putBoolean(HAS_SEEN_DEALER_PROGRAM_FTUE, flag).apply();
    }

    public boolean hasDismissedShippingTagFtue() {
        return sharedPrefs.getBoolean(HAS_DISMISSED_SHIPPING_TAG_FTUE_DIALOG, false);
    }

    public void setHasDismissedShippingTagFtueDialog(boolean flag) {
        sharedPrefs.edit().putBoolean(HAS_DISMISSED_SHIPPING_TAG_FTUE_DIALOG, flag).apply();
    }

    public long getViewedArchiveTooltipTimestampInMs() {
        // 0 when the archive tooltip has never been recorded as viewed.
        return sharedPrefs.getLong(LAST_VIEWED_ARCHIVE_TOOLTIP_TIMESTAMP_IN_MS, 0L);
    }

    public void setViewedArchiveTooltipTimestampInMs(long lastViewedTimestamp) {
        sharedPrefs.edit().putLong(LAST_VIEWED_ARCHIVE_TOOLTIP_TIMESTAMP_IN_MS, lastViewedTimestamp).apply();
    }

    public long lastTimeCarBuyerProfileShown() {
        // 0 when the profile has never been recorded as shown.
        return sharedPrefs.getLong(LAST_TIME_CAR_BUYER_PROFILE_SHOWN, 0L);
    }

    public void setLastTimeCarBuyerProfileShown(long time) {
        sharedPrefs.edit().putLong(LAST_TIME_CAR_BUYER_PROFILE_SHOWN, time).apply();
    }

    public boolean getLastCarBuyerProfileToggleState() {
        // Defaults to true when no toggle state has been saved.
        return sharedPrefs.getBoolean(LAST_CAR_BUYER_PROFILE_TOGGLE_STATE, true);
    }

    public void setLastCarBuyerProfileToggleState(boolean isChecked) {
        sharedPrefs.edit().putBoolean(LAST_CAR_BUYER_PROFILE_TOGGLE_STATE, isChecked).apply();
    }
}
