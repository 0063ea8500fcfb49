/*
 * Keeps the signed-in user's profile, auth tokens and many one-time UI flags in one private
 * SharedPreferences file. A single process-wide instance is created from a Context by init and
 * handed out afterwards by getInstance. Each setter opens its own editor and calls apply(), so the
 * new value is visible to the next getter at once while the disk write happens in the background.
 * applyUserData fans one server User out into twenty-one such writes. Getters return a fixed
 * default when a key is absent, and three values are kept as JSON text and rebuilt on read.
 */
package com.dalrevo.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tormero.android.dto.User;
import com.tormero.android.dto.BackgroundImage;
import com.tormero.android.dto.FeatureAttributes;
import com.tormero.android.dto.IdentityAttributes;
import com.tormero.android.dto.Person;
import com.tormero.android.dto.VerifiedPhoneNumber;
import com.tormero.android.gson.GsonManager;
import com.tormero.android.utils.StringUtils;

import hirondelle.date4j.DateTime;

import java.util.Map;

/**
 * Persists some basic user related information in the Shared Preferences.
 */
@Deprecated
public class SharedUserPrefs {

    /**
     * Whether the user has archived a message yet, for the archive hint. The alerts screens see
     * these prefs only through this interface and UnarchivePrefsProvider.
     */
    public interface ArchivePrefsProvider {
        /**
         * Implementers report whether the archive mark was already recorded; in this class the
         * method of the same name reads a boolean that is false when absent.
         */
        boolean hasArchivedMessage();

        /**
         * Takes no argument, so through this interface the mark can only be set, never cleared.
         */
        void setArchivedMessage();
    }

    /**
     * Whether the user has unarchived a message yet, for the unarchive hint.
     */
    public interface UnarchivePrefsProvider {
        /**
         * Implementers report whether the unarchive mark was already recorded; this class's method
         * of the same name reads a boolean that defaults to false.
         */
        boolean hasUnarchivedMessage();

        /**
         * One-way like setArchivedMessage: with no parameter there is no way to reset the mark
         * through here.
         */
        void setMessageUnarchived();
    }

    /**
     * Created lazily by init and never reset by code here; it stays null until init has run once.
     */
    private static SharedUserPrefs sharedUserPrefsInstance = null;
    /**
     * Assigned once in the private constructor and used by every accessor below, so all reads and
     * writes share one preferences file.
     */
    private SharedPreferences sharedPrefs;
    /**
     * Name of the preferences file; changing it would leave every previously stored value behind
     * in the old file.
     */
    private static final String SHARED_PREFS_NAME = "TORMERO_PREFS";
    /**
     * Public, unlike most keys, so code outside this class can refer to the stored email entry by
     * name.
     */
    public static final String EMAIL = "email";
    /**
     * Key strings from here down are the persisted identifiers. Each must keep its exact text and
     * one value type, because an entry is found only by this text and reading it with a getter of
     * another type throws ClassCastException.
     */
    private static final String DJANGO_TOKEN = "token";
    private static final String JWT_TOKEN = "jwtToken";
    private static final String JWT_TOKEN_EXPIRATION = "jwtTokenExpiration";
    private static final String JWT_TOKEN_TYPE = "jwtTokenType";
    private static final String REFRESH_TOKEN = "refreshToken";
    private static final String FB_TOKEN = "fbToken";
    private static final String USER_ID = "userId";
    private static final String BACKGROUND_IMAGE = "backgroundImage";

    /**
     * Name and avatar keys are all refreshed by applyUserData on each server user update.
     */
    private static final String FIRST_NAME = "firstName";
    private static final String LAST_NAME = "lastName";
    private static final String AVATAR_LARGE = "avatarLarge";
    private static final String AVATAR_SQUARE = "avatarSquare";
    private static final String AVATAR_EXTRA_LARGE = "avatarExtraLarge";

    /**
     * Holds the JSON text produced by IdentityAttributes.serialize(), not a plain value.
     */
    private static final String IDENTITY_ATTRIBUTES = "identityAttributes";
    private static final String DEFAULT_AVATAR = "defaultAvatar";

    /**
     * Archive settings copied from the server user by applyUserData.
     */
    private static final String ITEMS_ARCHIVED = "itemsArchived";
    private static final String ITEMS_AUTO_ARCHIVED = "itemsAutoArchived";

    private static final String VIEWED_ARCHIVE_HELP = "viewedArchiveHelp";
    private static final String VIEWED_AUTO_ARCHIVE_HELP = "viewedAutoArchiveHelp";
    private static final String HAS_VERIFIED_EMAIL = "hasVerifiedEmail";
    private static final String DATE_JOINED = "dateJoined";
    private static final String USER_LOCATION = "userLocation";
    private static final String VERIFIED_USER = "verifiedUser";
    private static final String VERIFICATION_STATUS = "verificationStatus";
    private static final String TERMS_ACCEPTED = "termsAccepted";
    private static final String FACEBOOK_LOGIN = "isLoggedInViaFacebook";
    private static final String FACEBOOK_LINKED = "isFacebookLinked";
    private static final String MADE_FIRST_POST = "madeFirstPost";

    private static final String IS_PHONE_NUMBER_VERIFIED = "isPhoneNumberVerified";
    private static final String VERIFIED_PHONE_NUMBER_NATIONAL_NUMBER = "verifiedPhoneNumber_nationalNumber";
    private static final String VERIFIED_PHONE_NUMBER_COUNTRY_CODE = "verifiedPhoneNumber_countryCode";

    /**
     * Rating count and average are written only by their own setters; applyUserData leaves them
     * untouched.
     */
    private static final String RATING_COUNT = "ratingCount";
    private static final String AVERAGE_RATING = "averageRating";
    private static final String FOLLOWERS = "followers";
    private static final String FOLLOWING = "following";
    /**
     * Message and notification archive marks are one-way: their setters only ever store true.
     */
    private static final String MESSAGE_ARCHIVED = "messageArchived";
    private static final String MESSAGE_UNARCHIVED = "messageUnarchived";
    private static final String NOTIFICATION_ARCHIVED = "notificationArchived";
    private static final String SHARE_ITEM_POST = "shareItemPost";

    private static final String LAST_USED_EMAIL = "lastUsedEmail";
    private static final String MADE_POST_SINCE_LOGIN = "madePostSinceLogin";

    /**
     * Holds a long time value, not a boolean; it is written by setLastSeenRatingInviteSheet and
     * read with getLong, so reading it as a boolean would fail.
     */
    private static final String HAS_SEEN_RATING_INVITE = "hasSeenRatingInvite";

    private static final String SHOULD_SHOW_SELECT_CONDITION_PROMPT = "shouldShowSelectConditionPrompt";

    /**
     * These keys back the board save tooltip methods further down.
     */
    private static final String WATCHLIST_BALLOON_TIMES_SHOWN = "watchlistBalloonTimesShown";
    private static final String WATCHLIST_BALLOON_DISABLED = "watchlistBalloonDisabled";
    private static final String WATCHLIST_ITEMS_VIEWED_BETWEEN_BALLOONS = "watchlistItemsViewedBetweenBalloons";
    /**
     * Holds a long time value; absent reads as 0.
     */
    private static final String NOT_NOW_OPTED_FOR_READ_CONTACTS = "notNowOptedForReadContacts";

    // Flag persisted to shared prefs once the migration has been performed
    public static final String HAS_MIGRATED = "hasMigrated";

    private static final String HAS_SEEN_COMMUNITY_MEETUP_SPOT_PROMO = "hasSeenCommunityMeetupSpotPromo";
    private static final String HAS_SEEN_DEALER_PROGRAM_FTUE = "hasSeenDealerProgramFtue";

    private static final String HAS_DISMISSED_SHIPPING_TAG_FTUE_DIALOG = "hasDismissedShippingTagFtueDialog";

    private static final String HAS_DISMISSED_VIN_TOOLTIP = "hasDismissedVinTooltip";
    private static final String HAS_SEEN_VIN_SCANNING_FTUE = "hasSeenVinScanningFtue";

    /**
     * Response time is kept as the server's string, with no parsing.
     */
    private static final String RESPONSE_TIME = "responseTime";
    /**
     * Holds Gson JSON of FeatureAttributes, unlike the identity and background keys, which use
     * those types' own serialize methods.
     */
    private static final String AUTOS_FEATURE_ATTRIBUTES = "autosFeatureAttributes";

    private static final String  BOARD_INVITE_TOOLTIP = "boardInviteTooltip";
    private static final String  MYOFFER_TOOLTIP_PROMO_SEEN = "myofferPromoTooltip";
    private static final String  DECLINE_FILL_CAR_BUYER_PROFILE = "declineFillCarBuyerProfile";

    private final static String DEVICE_STATE_INTEGRITY = "deviceStateIntegrity";
    private final static String DEVICE_STATE_SIGNATURE_VERIFICATION = "deviceStateSigVerification";
    private final static String HAS_SEEN_PERF_DASH_TOOLTIP = "hasSeenPerfDashTooltip";

    /**
     * Both primer keys are always written together through one editor by
     * setSearchAlertsPushNotificationsPrimerSeenInfo.
     */
    private final static String PUSH_NOTIFICATIONS_PRIMER_LAST_SEEN_TIME = "pushNotificationsSearchAlertsPrimerTime";
    private final static String PUSH_NOTIFICATIONS_PRIMER_SEEN_COUNT = "pushNotificationsSearchAlertsPrimerSeenCount";

    private final static String GOOGLE_AD_ID = "googleAdId";
    private final static String GOOGLE_AD_LIMIT_TRACKING_ENABLED = "googleAdLimitTrackingEnabled";

    /**
     * The keys from here down hold millisecond timestamps or toggle states, and absent ones read
     * as 0, false or true per their getters.
     */
    private static final String LAST_VIEWED_ARCHIVE_TOOLTIP_TIMESTAMP_IN_MS = "lastViewedArchiveTooltipTimestampInMs";
    private static final String LAST_VALUE_FOR_AUTO_ACCEPT_FULL_PRICE = "lastValueForAutoAcceptFullPrice";
    private static final String LAST_TIME_CAR_BUYER_PROFILE_SHOWN = "lastTimeCarBuyerProfileShown";
    private static final String LAST_CAR_BUYER_PROFILE_TOGGLE_STATE = "lastCarBuyerProfileToggleState";

    /**Returns the shared instance, creating it on first use*/
    public static SharedUserPrefs init(Context context){
        // The context only matters on the first call; later calls return the existing instance and
        // ignore the argument.
        if(sharedUserPrefsInstance ==null){
            // Goes through the private constructor, which opens the preferences file.
            sharedUserPrefsInstance =new SharedUserPrefs(context);
        }
        return sharedUserPrefsInstance;
    }

    /** The instance made by init; null until the app has called init once. */
    public static SharedUserPrefs getInstance() {
        // Takes no Context, so it cannot create the instance itself; call init first or expect
        // null.
        return sharedUserPrefsInstance;
    }

    /** Stores the profile fields of a user the server sent. */
    public void applyUserData(User user) {
        // Each call below opens its own editor and calls apply(), so the user is written as
        // twenty-one separate commits rather than one. Nothing here touches tokens, date joined,
        // ratings or phone fields. getIdentityAttributes() and getBackgroundImage() must be
        // non-null, because their setters call serialize() on them directly.
        setUserId(user.getId());
        setEmail(user.getEmail());
        setVerifiedEmailFlag(user.isEmailVerified());
        setFirstName(user.getFirstName());
        setLastName(user.getLastName());
        setAvatarSquare(user.getAvatarSquare());
        setAvatarLarge(user.getAvatarLarge());
        setAvatarExtraLarge(user.getAvatarExtraLarge());
        setDefaultAvatarFlag(user.isUsingDefaultAvatar());
        setUserBackgroundImage(user.getBackgroundImage());
        setUserLocation(user.getPublicLocationName());
        setVerificationStatus(user.getVerificationStatus());
        setIsVerifiedUser(user.isVerifiedUser());
        setTermsAccepted(user.isTermsAccepted());
        setItemsArchived(user.isItemsArchived());
        setIsItemsAutoArchived(user.isItemsAutoArchived());
        setIdentityAttributes(user.getIdentityAttributes());
        setFeatureAttributes(user.getFeatureAttributes());
        setFollowers(user.getFollowers());
        setFollowing(user.getFollowing());
        setResponseTime(user.getResponseTime());
    }

    private SharedUserPrefs(Context context) {
        // MODE_PRIVATE limits the file to this app; every instance would open the same named file.
        sharedPrefs = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean hasMigrated() {
        // Defaults to false, so a fresh install, or a store emptied by clearAll, reads as not
        // migrated.
        return sharedPrefs.getBoolean(HAS_MIGRATED, false);
    }

    public void markAsMigrated() {
        // Stores true in its own commit; clearAll erases it again, while
        // clearSharedPrefDataAndMarkAsMigrated carries it over.
        sharedPrefs.edit().putBoolean(HAS_MIGRATED, true).apply();
    }


    public Map<String, ?> getAllKeyValue() {
        // Returns every stored entry with the type it was saved with; callers must not modify the
        // returned map.
        return sharedPrefs.getAll();
    }

    public boolean hasVerifiedEmail() {
        return sharedPrefs.getBoolean(HAS_VERIFIED_EMAIL, false);
    }

    public void setVerifiedEmailFlag(boolean emailVerified) {
        sharedPrefs.edit().putBoolean(HAS_VERIFIED_EMAIL, emailVerified).apply();
    }

    public String getEmail() {
        // Null when no email is stored; passing null to setEmail removes the entry, which reads
        // back the same way.
        return sharedPrefs.getString(EMAIL, null);
    }

    public void setEmail(String email) {
        sharedPrefs.edit().putString(EMAIL, email).apply();
    }

    public String getDjangoToken() {
        // Null until setDjangoToken stores a value.
        return sharedPrefs.getString(DJANGO_TOKEN, null);
    }

    public void setDjangoToken(String token) {
        sharedPrefs.edit().putString(DJANGO_TOKEN, token).apply();
    }

    public synchronized String getJwtToken() {
        // Synchronized on this instance, as are setJwtToken, getJwtTokenType and getRefreshToken,
        // so these four never run at the same time.
        return sharedPrefs.getString(JWT_TOKEN, null);
    }

    public synchronized void setJwtToken(String token) {
        // apply() puts the new token in memory before returning, so a later getJwtToken on any
        // thread sees it even before the disk write ends.
        sharedPrefs.edit().putString(JWT_TOKEN, token).apply();
    }

    public long getJwtExpiration() {
        // Returns 0 when nothing was stored; the value is whatever setJwtExpiration received, with
        // no conversion.
        return sharedPrefs.getLong(JWT_TOKEN_EXPIRATION, 0);
    }

    public void setJwtExpiration(long expirationMillis) {
        sharedPrefs.edit().putLong(JWT_TOKEN_EXPIRATION, expirationMillis).apply();
    }

    public synchronized String getJwtTokenType() {
        // Null when no token type is stored.
        return sharedPrefs.getString(JWT_TOKEN_TYPE, null);
    }

    public void setJwtTokenType(String tokenType) {
        sharedPrefs.edit().putString(JWT_TOKEN_TYPE, tokenType).apply();
    }

    public synchronized String getRefreshToken() {
        // Null when no refresh token is stored.
        return sharedPrefs.getString(REFRESH_TOKEN, null);
    }

    public void setRefreshToken(String refreshToken) {
        sharedPrefs.edit().putString(REFRESH_TOKEN, refreshToken).apply();
    }

    public String getFbToken() {
        // Null when no token of this kind is stored.
        return sharedPrefs.getString(FB_TOKEN, null);
    }

    public void setFbToken(String fbToken) {
        sharedPrefs.edit().putString(FB_TOKEN, fbToken).apply();
    }

    public long getUserId() {
        // Returns 0 when no id is stored; getPerson passes that 0 on as the person's id.
        return sharedPrefs.getLong(USER_ID, 0);
    }

    public void setUserId(long userId) {
        // Stored as a long; applyUserData sets it from the server user's id.
        sharedPrefs.edit().putLong(USER_ID, userId).apply();
    }

    public String getFirstName() {
        // Null when absent; name and avatar getters all default to null.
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

    public void setAvatarLarge(String imageUrl) {
        sharedPrefs.edit().putString(AVATAR_LARGE, imageUrl).apply();
    }

    public String getAvatarSquare() {
        return sharedPrefs.getString(AVATAR_SQUARE, null);
    }

    public void setAvatarSquare(String imageUrl) {
        sharedPrefs.edit().putString(AVATAR_SQUARE, imageUrl).apply();
    }

    public String getAvatarExtraLarge() {
        return sharedPrefs.getString(AVATAR_EXTRA_LARGE, null);
    }

    public void setAvatarExtraLarge(String imageUrl) {
        sharedPrefs.edit().putString(AVATAR_EXTRA_LARGE, imageUrl).apply();
    }

    public IdentityAttributes getIdentityAttributes() {
        // An absent entry gives null; otherwise the stored JSON goes to
        // IdentityAttributes.Companion.createFromJson, the counterpart of the serialize() call in
        // the setter.
        String serializedIdentityAttributes = sharedPrefs.getString(IDENTITY_ATTRIBUTES, null);
        if(serializedIdentityAttributes == null) {
            return null;
        } else {
            return IdentityAttributes.Companion.createFromJson(serializedIdentityAttributes);
        }
    }

    public void setIdentityAttributes(IdentityAttributes identityAttributes) {
        // identityAttributes must be non-null, because serialize() is called on it directly.
        sharedPrefs.edit().putString(IDENTITY_ATTRIBUTES, identityAttributes.serialize()).apply();
    }

    public String getUserLocation() {
        return sharedPrefs.getString(USER_LOCATION, null);
    }

    public void setUserLocation(String userLocation) {
        sharedPrefs.edit().putString(USER_LOCATION, userLocation).apply();
    }

    public int getVerificationStatus() {
        // Returns 0 when absent; the meaning of each int comes from whoever set it.
        return sharedPrefs.getInt(VERIFICATION_STATUS, 0);
    }

    public void setVerificationStatus(int verificationStatus) {
        sharedPrefs.edit().putInt(VERIFICATION_STATUS, verificationStatus).apply();
    }

    public boolean isVerifiedUser() {
        return sharedPrefs.getBoolean(VERIFIED_USER, false);
    }

    public void setIsVerifiedUser(boolean isVerifiedUser) {
        sharedPrefs.edit().putBoolean(VERIFIED_USER, isVerifiedUser).apply();
    }

    public boolean isTermsAccepted() {
        // Defaults to true, so a user with no stored value counts as having accepted the terms
        // until setTermsAccepted(false) is stored.
        return sharedPrefs.getBoolean(TERMS_ACCEPTED, true);
    }

    public boolean hasDefaultAvatarFlag() {
        return sharedPrefs.getBoolean(DEFAULT_AVATAR, false);
    }

    public void setDefaultAvatarFlag(boolean isDefaultAvatar) {
        sharedPrefs.edit().putBoolean(DEFAULT_AVATAR, isDefaultAvatar).apply();
    }

    public void setTermsAccepted(boolean isTermsAccepted) {
        sharedPrefs.edit().putBoolean(TERMS_ACCEPTED, isTermsAccepted).apply();
    }

    public void setRatingCount(int ratingCount) {
        sharedPrefs.edit().putInt(RATING_COUNT, ratingCount).apply();
    }

    public int getRatingCount() {
        // Rating count reads 0 when absent.
        return sharedPrefs.getInt(RATING_COUNT, 0);
    }

    public float getAverageRating() {
        // Reads 0.0f when no average has been stored.
        return sharedPrefs.getFloat(AVERAGE_RATING, 0.0f);
    }

    public void setAverageRating(float averageRating) {
        sharedPrefs.edit().putFloat(AVERAGE_RATING, averageRating).apply();
    }

    public BackgroundImage getUserBackgroundImage() {
        // Same pattern as getIdentityAttributes: null when absent, otherwise rebuilt from JSON by
        // BackgroundImage.createFromJson.
        String serializedBackgroundImage = sharedPrefs.getString(BACKGROUND_IMAGE, null);
        if(serializedBackgroundImage == null) {
            return null;
        } else {
            return BackgroundImage.createFromJson(serializedBackgroundImage);
        }
    }

    public void setUserBackgroundImage(BackgroundImage backgroundImage) {
        // backgroundImage must be non-null, because serialize() is called on it directly.
        sharedPrefs.edit().putString(BACKGROUND_IMAGE, backgroundImage.serialize()).apply();
    }

    public DateTime getDateJoined() {
        // Kept as raw text. Null or empty text gives null instead of a DateTime, so an empty
        // string from setDateJoined reads back as no date.
        String dateJoinedStr = sharedPrefs.getString(DATE_JOINED, null);
        if (StringUtils.isNotEmpty(dateJoinedStr)) {
            return new DateTime(dateJoinedStr);
        } else {
            return null;
        }
    }

    /**
     * Not written by applyUserData; takes the text form that getDateJoined later passes to the
     * DateTime constructor.
     */
    public void setDateJoined(String dateJoined) {
        sharedPrefs.edit().putString(DATE_JOINED, dateJoined).apply();
    }

    public void setFollowers(int followersCount) {
        sharedPrefs.edit().putInt(FOLLOWERS, followersCount).apply();
    }

    public int getFollowers() {
        // Follower and following counts read 0 when absent.
        return sharedPrefs.getInt(FOLLOWERS, 0);
    }

    public void setFollowing(int followingCount) {
        sharedPrefs.edit().putInt(FOLLOWING, followingCount).apply();
    }

    public int getFollowing() {
        return sharedPrefs.getInt(FOLLOWING, 0);
    }

    public FeatureAttributes getFeatureAttributes() {
        // Null when absent; otherwise Gson rebuilds the object from the JSON written by
        // setFeatureAttributes.
        String attributes = sharedPrefs.getString(AUTOS_FEATURE_ATTRIBUTES, null);
        if (attributes == null) {
            return null;
        }
        return GsonManager.getGson().fromJson(attributes, FeatureAttributes.class);
    }

    public void setFeatureAttributes(FeatureAttributes newAttributes) {
        // Serialized with the same shared Gson instance used for reading, so field naming matches
        // on both sides.
        sharedPrefs.edit().putString(
                AUTOS_FEATURE_ATTRIBUTES,
                GsonManager.getGson().toJson(newAttributes)).apply();
    }

    public Person getPerson() {
        // Builds a Person from three stored values: user id, first name and identity attributes.
        // The other arguments are fixed at null, false and null rather than read from storage. On
        // an empty store this gives id 0 with a null name and null attributes.
        return new Person(getUserId(), getFirstName(), null, false, getIdentityAttributes(), null);
    }

    public String getGoogleAdId() {
        // Null until setGoogleAdId stores an id.
        return sharedPrefs.getString(GOOGLE_AD_ID, null);
    }

    public boolean getGoogleIsOptOutOfAdsOptionEnabled() {
        // False when no value has been stored.
        return sharedPrefs.getBoolean(GOOGLE_AD_LIMIT_TRACKING_ENABLED, false);
    }

    public void setGoogleIsOptOutOfAdsOptionEnabled(boolean enabled) {
        sharedPrefs.edit().putBoolean(GOOGLE_AD_LIMIT_TRACKING_ENABLED, enabled).apply();
    }

    public void setGoogleAdId(String id) {
        sharedPrefs.edit().putString(GOOGLE_AD_ID, id).apply();
    }

    public void setBoardSaveTooltipDisabled(boolean disabled) {
        // Writes the watchlist balloon key; the board save tooltip and the watchlist balloon names
        // refer to the same entry.
        sharedPrefs.edit().putBoolean(WATCHLIST_BALLOON_DISABLED, disabled).apply();
    }

    public boolean isBoardSaveTooltipDisabled() {
        return sharedPrefs.getBoolean(WATCHLIST_BALLOON_DISABLED, false);
    }

    public void setBoardSaveTooltipTimesShown(int timesShown) {
        sharedPrefs.edit().putInt(WATCHLIST_BALLOON_TIMES_SHOWN, timesShown).apply();
    }

    public int getBoardSaveTooltipTimesShown() {
        // Reads 0 until a count has been stored.
        return sharedPrefs.getInt(WATCHLIST_BALLOON_TIMES_SHOWN, 0);
    }

    public void setBoardItemsViewedBetweenTooltips(int numberOfItems) {
        sharedPrefs.edit().putInt(WATCHLIST_ITEMS_VIEWED_BETWEEN_BALLOONS, numberOfItems).apply();
    }

    public int getBoardItemsViewedBetweenTooltips() {
        // Defaults to 30, so the interval between tooltips is 30 items until
        // setBoardItemsViewedBetweenTooltips stores another number.
        return sharedPrefs.getInt(WATCHLIST_ITEMS_VIEWED_BETWEEN_BALLOONS, 30);
    }

    public boolean isItemsArchived() {
        // Archive and auto-archive flags default to false when the server user has not been
        // applied yet.
        return sharedPrefs.getBoolean(ITEMS_ARCHIVED, false);
    }

    public void setItemsArchived(boolean isItemsArchived) {
        sharedPrefs.edit().putBoolean(ITEMS_ARCHIVED, isItemsArchived).apply();
    }

    public boolean isItemsAutoArchived() {
        return sharedPrefs.getBoolean(ITEMS_AUTO_ARCHIVED, false);
    }

    public void setIsItemsAutoArchived(boolean isItemsAutoArchived) {
        sharedPrefs.edit().putBoolean(ITEMS_AUTO_ARCHIVED, isItemsAutoArchived).apply();
    }

    public boolean hasViewedArchiveHelp() {
        // Help-viewed flags default to false, so help counts as unseen on a fresh store.
        return sharedPrefs.getBoolean(VIEWED_ARCHIVE_HELP, false);
    }

    public void setViewedArchiveHelp(boolean hasViewedArchiveHelp) {
        sharedPrefs.edit().putBoolean(VIEWED_ARCHIVE_HELP, hasViewedArchiveHelp).apply();
    }

    public boolean hasViewedAutoArchiveHelp() {
        return sharedPrefs.getBoolean(VIEWED_AUTO_ARCHIVE_HELP, false);
    }

    public void setViewedAutoArchiveHelp(boolean hasViewedAutoArchiveHelp) {
        sharedPrefs.edit().putBoolean(VIEWED_AUTO_ARCHIVE_HELP, hasViewedAutoArchiveHelp).apply();
    }

    public boolean isLoggedInViaFacebook() {
        // False when no login method has been recorded.
        return sharedPrefs.getBoolean(FACEBOOK_LOGIN, false);
    }

    public void setLoginViaFacebook(boolean newValue) {
        sharedPrefs.edit().putBoolean(FACEBOOK_LOGIN, newValue).apply();
    }

    public boolean isFacebookLinked() {
        return sharedPrefs.getBoolean(FACEBOOK_LINKED, false);
    }

    public void setFacebookLinkedStatus(boolean isFacebookLinked){
        sharedPrefs.edit().putBoolean(FACEBOOK_LINKED, isFacebookLinked).apply();
    }

    public boolean hasMadeFirstPost() {
        return sharedPrefs.getBoolean(MADE_FIRST_POST, false);
    }

    public void setMadeFirstPost(boolean hasMadeFirstPost){
        sharedPrefs.edit().putBoolean(MADE_FIRST_POST, hasMadeFirstPost).apply();
    }

    public boolean shouldShowSelectConditionPrompt() {
        // Defaults to true, so the prompt counts as due until setShowSelectConditionPrompt(false)
        // is stored.
        return sharedPrefs.getBoolean(SHOULD_SHOW_SELECT_CONDITION_PROMPT, true);
    }

    public void setShowSelectConditionPrompt(boolean shouldShowSelectConditionPrompt){
        sharedPrefs.edit().putBoolean(SHOULD_SHOW_SELECT_CONDITION_PROMPT, shouldShowSelectConditionPrompt).apply();
    }

    public boolean hasArchivedMessage(){
        return sharedPrefs.getBoolean(MESSAGE_ARCHIVED, false);
    }

    public void setArchivedMessage(){
        // Only ever stores true; the only way to clear the flag here is clearAll or
        // clearSharedPrefDataAndMarkAsMigrated.
        sharedPrefs.edit().putBoolean(MESSAGE_ARCHIVED, true).apply();
    }

    public boolean hasUnarchivedMessage() {
        return sharedPrefs.getBoolean(MESSAGE_UNARCHIVED, false);
    }

    public void setMessageUnarchived() {
        // One-way like setArchivedMessage.
        sharedPrefs.edit().putBoolean(MESSAGE_UNARCHIVED, true).apply();
    }

    public boolean hasArchivedNotification(){
        return sharedPrefs.getBoolean(NOTIFICATION_ARCHIVED, false);
    }

    public void setArchivedNotification(){
        // One-way; notification archiving has no matching provider interface above.
        sharedPrefs.edit().putBoolean(NOTIFICATION_ARCHIVED, true).apply();
    }

    public void setShareItemPost(boolean shareItemPost){
        sharedPrefs.edit().putBoolean(SHARE_ITEM_POST, shareItemPost).apply();
    }

    public boolean getShareItemPost(){
        // False when no share choice has been stored.
        return sharedPrefs.getBoolean(SHARE_ITEM_POST, false);
    }

    public String getLastUsedEmail(){
        // Kept under its own key, apart from EMAIL, so applyUserData does not overwrite it.
        return sharedPrefs.getString(LAST_USED_EMAIL, null);
    }

    public void setLastUsedEmail(String email){
        sharedPrefs.edit().putString(LAST_USED_EMAIL, email).apply();
    }

    public void setMadePostSinceLogin(boolean madeSinceLogin){
        sharedPrefs.edit().putBoolean(MADE_POST_SINCE_LOGIN, madeSinceLogin).apply();
    }

    public boolean hasMadePostSinceLogin(){
        return sharedPrefs.getBoolean(MADE_POST_SINCE_LOGIN, false);
    }

    public void setNotNowUtcForReadContacts(long notNowUtc){
        // Stores a long time value; getNotNowUtcForReadContacts returns 0 until this is called.
        sharedPrefs.edit().putLong(NOT_NOW_OPTED_FOR_READ_CONTACTS, notNowUtc).apply();
    }

    public long getNotNowUtcForReadContacts(){
        return sharedPrefs.getLong(NOT_NOW_OPTED_FOR_READ_CONTACTS, 0);
    }

    public void setLastSeenRatingInviteSheet(long utcDate){
        // Stores the long under the key named HAS_SEEN_RATING_INVITE; getLastSeenRatingInviteSheet
        // returns 0 until then.
        sharedPrefs.edit().putLong(HAS_SEEN_RATING_INVITE, utcDate).apply();
    }

    public long getLastSeenRatingInviteSheet(){
        return sharedPrefs.getLong(HAS_SEEN_RATING_INVITE, 0);
    }

    public void updatePhoneNumberVerifiedStatus(boolean status){
        // Verified status is kept apart from the number itself and defaults to false.
        sharedPrefs.edit().putBoolean(IS_PHONE_NUMBER_VERIFIED, status).apply();
    }

    public boolean isPhoneNumberVerified(){
        return sharedPrefs.getBoolean(IS_PHONE_NUMBER_VERIFIED, false);
    }

    public void updatePhoneNumber(String nationalNumber){
        // The national number and the country code go through two separate editors, so they are
        // applied one after the other rather than in one commit.
        sharedPrefs.edit().putString(VERIFIED_PHONE_NUMBER_NATIONAL_NUMBER, nationalNumber).apply();
        // The country code is always stored as the text "1", whatever number was passed in.
        sharedPrefs.edit().putString(VERIFIED_PHONE_NUMBER_COUNTRY_CODE, "1").apply();
    }

    public VerifiedPhoneNumber getVerifiedPhoneNumber(){
        // Absent entries read as empty strings rather than null, so before updatePhoneNumber runs
        // both parts of the returned value are empty.
        String verifiedPhoneNumber = sharedPrefs.getString(VERIFIED_PHONE_NUMBER_NATIONAL_NUMBER, "");
        String verifiedPhoneNumberCountryCode = sharedPrefs.getString(VERIFIED_PHONE_NUMBER_COUNTRY_CODE, "");
        // The country code comes first in the constructor arguments, then the national number.
        return new VerifiedPhoneNumber(verifiedPhoneNumberCountryCode, verifiedPhoneNumber);
    }

    public String getPhoneNumber(){
        // National number only, or an empty string when absent.
        return sharedPrefs.getString(VERIFIED_PHONE_NUMBER_NATIONAL_NUMBER, "");
    }

    public boolean hasSeenCommunityMeetupSpotPromo() {
        return sharedPrefs.getBoolean(HAS_SEEN_COMMUNITY_MEETUP_SPOT_PROMO, false);
    }

    public void setHasSeenCommunityMeetupSpotPromo(boolean hasSeenPromo) {
        sharedPrefs.edit().putBoolean(HAS_SEEN_COMMUNITY_MEETUP_SPOT_PROMO, hasSeenPromo).apply();
    }

    public void setResponseTime(String responseTime){
        sharedPrefs.edit().putString(RESPONSE_TIME, responseTime).apply();
    }

    public String getResponseTime(){
        // Null when no response time is stored.
        return sharedPrefs.getString(RESPONSE_TIME, null);
    }

    public void clearSharedPrefDataAndMarkAsMigrated() {
        // Read the current migrated value (true if never stored) and restore it after clear().
        boolean hasMigrated = sharedPrefs.getBoolean(HAS_MIGRATED, true);
        // An editor applies clear() before its puts no matter the call order, so the carried-over
        // flag survives the wipe. Traced: a stored false stays false, a stored true stays true,
        // and a store without the key ends with true.
        sharedPrefs.edit().clear().putBoolean(HAS_MIGRATED, hasMigrated).apply();
    }

    public void clearAll() {
        // Removes every key, HAS_MIGRATED included, so hasMigrated() reads false afterwards.
        sharedPrefs.edit().clear().apply();
    }

    public boolean hasShownBoardShareTooltip() {
        // False until setHasShownBoardShareTooltip(true) is stored.
        return sharedPrefs.getBoolean(BOARD_INVITE_TOOLTIP, false);
    }

    public void setHasShownBoardShareTooltip(boolean value) {
        sharedPrefs.edit().putBoolean(BOARD_INVITE_TOOLTIP, value).apply();
    }

    public void setDeclineFillCarBuyerProfile(boolean value) {
        sharedPrefs.edit().putBoolean(DECLINE_FILL_CAR_BUYER_PROFILE, value).apply();
    }

    public boolean isDeclineFillCarBuyerProfile() {
        // False when no choice was stored.
        return sharedPrefs.getBoolean(DECLINE_FILL_CAR_BUYER_PROFILE, false);
    }

    public void setPromoTooltipShown() {
        // One-way: stores true only; isPromoTooltipShown is false until then.
        sharedPrefs.edit().putBoolean(MYOFFER_TOOLTIP_PROMO_SEEN, true).apply();
    }

    public boolean isPromoTooltipShown() {
        return sharedPrefs.getBoolean(MYOFFER_TOOLTIP_PROMO_SEEN, false);
    }

    public void setDeviceStateIntegrity(String deviceStateIntegrity) {
        sharedPrefs.edit().putString(DEVICE_STATE_INTEGRITY, deviceStateIntegrity).apply();
    }

    public String getDeviceStateIntegrity() {
        // Null when no integrity value is stored.
        return sharedPrefs.getString(DEVICE_STATE_INTEGRITY, null);
    }

    public void setDeviceStateSignatureVerification(boolean signatureVerification) {
        sharedPrefs.edit().putBoolean(DEVICE_STATE_SIGNATURE_VERIFICATION, signatureVerification).apply();
    }

    public boolean getDeviceStateSignatureVerification() {
        // False when nothing was stored.
        return sharedPrefs.getBoolean(DEVICE_STATE_SIGNATURE_VERIFICATION, false);
    }

    public void setHasSeenPerfDashTooltip() {
        // One-way: stores true only.
        sharedPrefs.edit().putBoolean(HAS_SEEN_PERF_DASH_TOOLTIP, true).apply();
    }

    public boolean getHasSeenPerDashTooltip() {
        // Reads the key set by setHasSeenPerfDashTooltip, so false until that has run.
        return sharedPrefs.getBoolean(HAS_SEEN_PERF_DASH_TOOLTIP, false);
    }

    public long getSearchAlertsPushNotificationsPrimerLastSeenTime() {
        // Returns 0L when the primer has never been recorded.
        return sharedPrefs.getLong(PUSH_NOTIFICATIONS_PRIMER_LAST_SEEN_TIME, 0L);
    }

    public int getSearchAlertsPushNotificationsPrimerSeenCount() {
        // Returns 0 when the primer has never been recorded.
        return sharedPrefs.getInt(PUSH_NOTIFICATIONS_PRIMER_SEEN_COUNT, 0);
    }

    public void setSearchAlertsPushNotificationsPrimerSeenInfo(long lastSeenDateLong, int seenCount) {
        // Both values go through one editor and one apply(), so they land together in a single
        // commit.
        sharedPrefs.edit()
                .putLong(PUSH_NOTIFICATIONS_PRIMER_LAST_SEEN_TIME, lastSeenDateLong)
                .putInt(PUSH_NOTIFICATIONS_PRIMER_SEEN_COUNT, seenCount)
                .apply();

    }

    public boolean hasDismissedVinTooltip() {
        // VIN tooltip and scanning flags default to false.
        return sharedPrefs.getBoolean(HAS_DISMISSED_VIN_TOOLTIP, false);
    }

    public void setHasDismissedVinTooltip(boolean hasDismissedTooltip) {
        sharedPrefs.edit().putBoolean(HAS_DISMISSED_VIN_TOOLTIP, hasDismissedTooltip).apply();
    }

    public boolean hasSeenVinScanningFtue() {
        return sharedPrefs.getBoolean(HAS_SEEN_VIN_SCANNING_FTUE, false);
    }

    public void setHasSeenVinScanningFtue(boolean hasSeenFtue) {
        sharedPrefs.edit().putBoolean(HAS_SEEN_VIN_SCANNING_FTUE, hasSeenFtue).apply();
    }

    // Last stored value of the auto-accept full price toggle
    public boolean lastValueForAutoAcceptFullPriceToggle() {
        // False until setNewestPostedValuesForShippingToggles has stored a value.
        return sharedPrefs.getBoolean(LAST_VALUE_FOR_AUTO_ACCEPT_FULL_PRICE, false);
    }

    public void setNewestPostedValuesForShippingToggles(boolean autoAcceptFullPriceValue) {
        // Stores only the auto-accept full price value, the single toggle this method takes.
        sharedPrefs.edit().putBoolean(LAST_VALUE_FOR_AUTO_ACCEPT_FULL_PRICE, autoAcceptFullPriceValue).apply();
    }

    public boolean hasSeenDealerProgramFtue() {
        return sharedPrefs.getBoolean(HAS_SEEN_DEALER_PROGRAM_FTUE, false);
    }

    public void setHasSeenDealerProgramFtue(boolean hasSeenDealerProgramFtue) {
        sharedPrefs.edit().putBoolean(HAS_SEEN_DEALER_PROGRAM_FTUE, hasSeenDealerProgramFtue).apply();
    }

    public boolean hasDismissedShippingTagFtue() {
        // False until the dialog dismissal is stored.
        return sharedPrefs.getBoolean(HAS_DISMISSED_SHIPPING_TAG_FTUE_DIALOG, false);
    }

    public void setHasDismissedShippingTagFtueDialog(boolean hasDismissedShippingTagFtueDialog) {
        sharedPrefs.edit().putBoolean(HAS_DISMISSED_SHIPPING_TAG_FTUE_DIALOG, hasDismissedShippingTagFtueDialog).apply();
    }

    public long getViewedArchiveTooltipTimestampInMs() {
        // Returns 0 when never stored; the value is the millisecond timestamp the setter received,
        // unchanged.
        return sharedPrefs.getLong(LAST_VIEWED_ARCHIVE_TOOLTIP_TIMESTAMP_IN_MS, 0);
    }

    public void setViewedArchiveTooltipTimestampInMs(long lastViewedArchiveTooltipTimestampInMs) {
         sharedPrefs.edit().putLong(LAST_VIEWED_ARCHIVE_TOOLTIP_TIMESTAMP_IN_MS, lastViewedArchiveTooltipTimestampInMs).apply();
    }

    public long lastTimeCarBuyerProfileShown() {
        // Returns 0 when the profile has never been recorded as shown.
        return sharedPrefs.getLong(LAST_TIME_CAR_BUYER_PROFILE_SHOWN, 0);
    }

    public void setLastTimeCarBuyerProfileShown(long millis) {
        sharedPrefs.edit().putLong(LAST_TIME_CAR_BUYER_PROFILE_SHOWN, millis).apply();
    }

    public void setLastCarBuyerProfileToggleState(boolean isOn) {
        sharedPrefs.edit().putBoolean(LAST_CAR_BUYER_PROFILE_TOGGLE_STATE, isOn).apply();
    }

    public boolean getLastCarBuyerProfileToggleState() {
        // Defaults to true, so the toggle reads as on until
        // setLastCarBuyerProfileToggleState(false) is stored.
        return sharedPrefs.getBoolean(LAST_CAR_BUYER_PROFILE_TOGGLE_STATE, true);
    }
}
