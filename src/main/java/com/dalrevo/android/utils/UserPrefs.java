/*
 * Reads a legacy properties file of user settings, copies recognised values into a SharedUserPrefs
 * object, then deletes the file. migrate does nothing when the file is absent. Otherwise it loads
 * every entry and, for each known key, copies the value only when it is non-empty and, for numeric
 * or boolean keys, passes the matching check. Boolean keys are copied only when true, so a false
 * entry leaves the shared value unchanged. A load error propagates as an IOException before
 * anything is copied or deleted.
 */
package com.dalrevo.android.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * Legacy user preference file, read only to migrate it into SharedUserPrefs
 */
public class UserPrefs {

    public final String TAG = UserPrefs.class.getSimpleName();
    // Cache directory
    public final String CACHE_DIR = "data/data/com.tormero/";
    /**
     * Public and mutable, so callers can point migrate at another directory; it must end with a
     * separator, since PREFS_FILE is appended with no slash between them.
     */
    public String cacheDir = CACHE_DIR;
    /**
     * File name of the legacy store, looked up inside cacheDir.
     */
    public final String PREFS_FILE = "tormero_userprefs.txt";


    // Default values for the preferences
    public final String DEFAULT_VALUE = "";
    // Boolean not string
    public final boolean DEFAULT_NOTIFICATIONS_VALUE = true;
    public final boolean DEFAULT_ALLOW_REGISTRATION_VALUE = false;
    public final String DEFAULT_SESSION_ID = "0";
    public final int DEFAULT_NOTIFICATION_COUNT = 0;
    public final String DEFAULT_FACEBOOK_SHARE_SETTING = "true";

    // Previous preferences function needed for migraton
    private final String MADE_FIRST_POST = "madeFirstPost";
    /** Offer preferences */
    private final String OFFER_TITLE = "offerTitle";
    private final String OFFER_IMAGE_PATH = "offerImagePath";
    private final String OFFER_CATEGORY = "offerCategory";
    private final String OFFER_DESCRIPTION = "offerDescription";
    private final String OFFER_PRICE = "offerPrice";
    private final String OFFER_FIRM_PRICE = "offerFirmPrice";
    private final String OFFER_CONDITION = "offerCondition";
    private final String OFFER_FB_SHARE = "offerFBShare";
    private final String OFFER_ZIPCODE = "offerZipcode";
    private final String OFFER_LONG = "offerLatitude";
    private final String OFFER_LAT = "offerLongitude";
    private final String OFFER_CITY = "offerCity";
    private final String OFFER_STATE = "offerState";
    private final String OFFER_USE_SAVED_LOCATION = "offerUseSavedLocation";

    // Name of the use saved zip code preference
    private final String USE_SAVED_LOCATION = "useSavedZipCode";
    // Name of the userId preference
    private final String USERID = "userId";
    // Name of the email preference
    private final String EMAIL = "email";
    // Name of the fbAccessToken preference
    private final String FBACCESSTOKENKEY = "FBAccessToken";
    // Name of the token preference
    private final String TOKEN = "token";
    // Name of last saved zip code
    private final String SEARCH_ZIP_CODE = "searchZipCode";
    // Name of the long search preference
    private final String SEARCH_LONG = "searchLongitude";
    // Name of the lat search preference
    private final String SEARCH_LAT = "searchlatitude";
    // Name of the search city preference
    private final String SEARCH_CITY = "searchCity";
    // Name of the search state preference
    private final String SEARCH_STATE = "searchState";
    // Name of the category selection preference
    private final String SELECTED_CATEGORY = "selectedCategory";
    // Name of the notification count preference
    private final String NOTIFICATION_COUNT = "notificationCount";
    // Name of the ApptentiveMessageCount preference
    private final String APPTENTIVE_MESSAGE_COUNT = "apptentiveMessageCount";
    // Name of the ApptentiveNotificationCount preference
    private final String APPTENTIVE_NOTIFICATION_COUNT = "apptentiveNotificationCount";

    // Migrates the old properties file into the shared preferences, then
    // deletes the old file
    public void migrate(SharedUserPrefs sharedPrefs) throws IOException {

        // With the default, this is "data/data/com.tormero/tormero_userprefs.txt". It has no
        // leading '/', so File resolves it against the process working directory.
        File f = new File(cacheDir + PREFS_FILE);

        // If old preferences file exists
        if (f.exists()) {
            // Load the properties object from the file
            Properties preferences = new Properties();

            // Throws FileNotFoundException if the file vanishes or cannot be read after the exists
            // check; that propagates as an IOException and nothing is migrated.
            FileInputStream prefsLoader = new FileInputStream(f);

            // The finally closes the stream whether load succeeds or fails; a load failure still
            // propagates, so no key is copied and the file stays in place.
            try {
                preferences.load(prefsLoader);
            } finally {
                try {
                    // A failure to close is only printed, so it never stops the migration.
                    prefsLoader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Check and migrate all properties from the file to sp

            if (preferences.containsKey(USERID)) {
                // containsKey guarantees an entry, so getProperty returns its string here, though
                // that string may be empty.
                String userId = preferences.getProperty(USERID);

                // The id is copied only when it is non-empty and isNumber accepts it;
                // Long.parseLong then converts it, so "42" becomes 42L.
                if (!StringUtils.isEmpty(userId) && NumberUtils.isNumber(userId))
                    sharedPrefs.setUserId(Long.parseLong(userId));
            }

            // Each string key follows the same rule: an empty value is skipped, so it never
            // overwrites what SharedUserPrefs already holds.
            if (preferences.containsKey(EMAIL)) {
                String email = preferences.getProperty(EMAIL);

                if (!StringUtils.isEmpty(email))
                    sharedPrefs.setEmail(email);
            }

            // The stored token text is passed on unchanged; it is neither trimmed nor checked.
            if (preferences.containsKey(FBACCESSTOKENKEY)) {
                String fbToken = preferences.getProperty(FBACCESSTOKENKEY);

                if (!StringUtils.isEmpty(fbToken))
                    sharedPrefs.setFbToken(fbToken);
            }

            if (preferences.containsKey(TOKEN)) {
                String token = preferences.getProperty(TOKEN);

                if (!StringUtils.isEmpty(token))
                    sharedPrefs.setToken(token);
            }

            if (preferences.containsKey(USE_SAVED_LOCATION)) {
                String useSavedZipCode = preferences.getProperty(USE_SAVED_LOCATION);

                // Boolean.parseBoolean is true only for "true", ignoring case; "false", "yes" or
                // "1" all leave the shared flag untouched instead of setting it to false.
                if (!StringUtils.isEmpty(useSavedZipCode) && Boolean.parseBoolean(useSavedZipCode)) {
                    sharedPrefs.setUseSavedLocation(true);
                }
            }

            // Search location fields are copied one by one, so a file holding only some of them
            // yields a partial location.
            if (preferences.containsKey(SEARCH_ZIP_CODE)) {
                String zipCode = preferences.getProperty(SEARCH_ZIP_CODE);

                if (!StringUtils.isEmpty(zipCode))
                    sharedPrefs.setSearchZipCode(zipCode);
            }

            // Coordinates stay strings with no numeric or range check, so "abc" would be copied as
            // it is.
            if (preferences.containsKey(SEARCH_LONG)) {
                String longitude = preferences.getProperty(SEARCH_LONG);

                if (!StringUtils.isEmpty(longitude))
                    sharedPrefs.setSearchLongitude(longitude);
            }

            if (preferences.containsKey(SEARCH_LAT)) {
                String latitude = preferences.getProperty(SEARCH_LAT);

                if (!StringUtils.isEmpty(latitude))
                    sharedPrefs.setSearchLatitude(latitude);
            }

            if (preferences.containsKey(SEARCH_CITY)) {
                String city = preferences.getProperty(SEARCH_CITY);

                if (!StringUtils.isEmpty(city))
                    sharedPrefs.setSearchCity(city);
            }

            if (preferences.containsKey(SEARCH_STATE)) {
                String state = preferences.getProperty(SEARCH_STATE);

                if (!StringUtils.isEmpty(state))
                    sharedPrefs.setSearchState(state);
            }

            // Category goes through isNumber, then Integer.parseInt, then a non-negative check:
            // "3" is stored as 3, while "-1" is dropped.
            if (preferences.containsKey(SELECTED_CATEGORY)) {
                String selectedCategory = preferences.getProperty(SELECTED_CATEGORY);

                if (!StringUtils.isEmpty(selectedCategory) && NumberUtils.isNumber(selectedCategory)) {
                    int selCatAsInt = Integer.parseInt(selectedCategory);

                    if (selCatAsInt >= 0)
                        sharedPrefs.setSelectedCategory(selCatAsInt);
                }
            }

            // The offer fields mirror the search block: strings are copied when non-empty, flags
            // only when true.
            if (preferences.containsKey(OFFER_TITLE)) {
                String title = preferences.getProperty(OFFER_TITLE);

                if (!StringUtils.isEmpty(title))
                    sharedPrefs.setOfferTitle(title);
            }

            // Only the path text is moved; the file it names is not checked or copied.
            if (preferences.containsKey(OFFER_IMAGE_PATH)) {
                String imagePath = preferences.getProperty(OFFER_IMAGE_PATH);

                if (!StringUtils.isEmpty(imagePath))
                    sharedPrefs.setOfferImagePath(imagePath);
            }

            if (preferences.containsKey(OFFER_CATEGORY)) {
                String category = preferences.getProperty(OFFER_CATEGORY);

                if (!StringUtils.isEmpty(category))
                    sharedPrefs.setOfferCategory(category);
            }

            if (preferences.containsKey(OFFER_DESCRIPTION)) {
                String description = preferences.getProperty(OFFER_DESCRIPTION);

                if (!StringUtils.isEmpty(description))
                    sharedPrefs.setOfferDescription(description);
            }

            if (preferences.containsKey(OFFER_PRICE)) {
                String price = preferences.getProperty(OFFER_PRICE);

                if (!StringUtils.isEmpty(price))
                    sharedPrefs.setOfferPrice(price);
            }

            // A firm-price entry of "false" does not clear a firm price already set in the shared
            // prefs.
            if (preferences.containsKey(OFFER_FIRM_PRICE)) {
                String firmPrice = preferences.getProperty(OFFER_FIRM_PRICE);

                if (!StringUtils.isEmpty(firmPrice) && Boolean.parseBoolean(firmPrice))
                    sharedPrefs.setOfferFirmPrice(true);
            }

            if (preferences.containsKey(OFFER_CONDITION)) {
                String condition = preferences.getProperty(OFFER_CONDITION);

                if (!StringUtils.isEmpty(condition))
                    sharedPrefs.setOfferCondition(condition);
            }

            if (preferences.containsKey(OFFER_FB_SHARE)) {
                String fbShare = preferences.getProperty(OFFER_FB_SHARE);

                if (!StringUtils.isEmpty(fbShare) && Boolean.parseBoolean(fbShare))
                    sharedPrefs.setOfferFBShare(true);
            }

            // The offer zip code is kept apart from the search zip code copied earlier; each goes
            // to its own setter.
            if (preferences.containsKey(OFFER_ZIPCODE)) {
                String zipCode = preferences.getProperty(OFFER_ZIPCODE);

                if (!StringUtils.isEmpty(zipCode))
                    sharedPrefs.setOfferZipCode(zipCode);
            }

            if (preferences.containsKey(OFFER_LAT)) {
                String latitude = preferences.getProperty(OFFER_LAT);

                if (!StringUtils.isEmpty(latitude))
                    sharedPrefs.setOfferLat(latitude);
            }

            if (preferences.containsKey(OFFER_LONG)) {
                String longitude = preferences.getProperty(OFFER_LONG);

                if (!StringUtils.isEmpty(longitude))
                    sharedPrefs.setOfferLong(longitude);
            }

            if (preferences.containsKey(OFFER_CITY)) {
                String city = preferences.getProperty(OFFER_CITY);

                if (!StringUtils.isEmpty(city))
                    sharedPrefs.setOfferCity(city);
            }

            if (preferences.containsKey(OFFER_STATE)) {
                String state = preferences.getProperty(OFFER_STATE);

                if (!StringUtils.isEmpty(state))
                    sharedPrefs.setOfferState(state);
            }

            // Like the other flags, this can only turn the shared setting on, never off.
            if (preferences.containsKey(OFFER_USE_SAVED_LOCATION)) {
                String useSavedLocation = preferences.getProperty(OFFER_USE_SAVED_LOCATION);

                if (!StringUtils.isEmpty(useSavedLocation) && Boolean.parseBoolean(useSavedLocation))
                    sharedPrefs.setOfferUseSavedLocation(true);
            }

            if (preferences.containsKey(MADE_FIRST_POST)) {
                String madeFirstPost = preferences.getProperty(MADE_FIRST_POST);

                if (!StringUtils.isEmpty(madeFirstPost) && Boolean.parseBoolean(madeFirstPost))
                    sharedPrefs.setMadeFirstPost(true);
            }

            if (preferences.containsKey(NOTIFICATION_COUNT)) {
                String notificationCount = preferences.getProperty(NOTIFICATION_COUNT);

                // A count must parse and be above zero: "0" and "-2" are skipped while "5" is
                // stored as 5, unlike the category check, which keeps zero.
                if (!StringUtils.isEmpty(notificationCount) && NumberUtils.isNumber(notificationCount)) {
                    int notificationCountAsInt = Integer.parseInt(notificationCount);

                    if (notificationCountAsInt > 0)
                        sharedPrefs.setNotificationCount(notificationCountAsInt);
                }
            }

            // Close the stream and delete the file so it doesn't have to be read in again
            try {
                // The finally above already closed this stream, and closing a FileInputStream
                // again has no further effect. The delete that follows ignores its result, so a
                // file that cannot be removed is read and copied again by the next migrate.
                prefsLoader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Delete the file
            f.delete();
        }
    }
}
