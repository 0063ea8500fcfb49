package com.tormero.android.constants;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Links and settings used across screens.
 */
public class GenericConstants {

    /** Facebook read permissions asked at login. */
    public static final List<String> FB_READ_PERMISSIONS =
            Collections.unmodifiableList(Arrays.asList("public_profile", "email"));

    /** Facebook read permissions asked when connecting an account for sharing with friends. */
    public static final List<String> FB_SHARE_BASED_READ_PERMISSIONS =
            Collections.unmodifiableList(Arrays.asList("public_profile", "email", "user_friends"));

    /** Where a shared "get the app" link leads. */
    public static final Uri SHARE_APP_URI = Uri.parse("https://tormero.com/app");

    /** Where a shared app link leads on a desktop browser. */
    public static final Uri SHARE_DESKTOP_URI = Uri.parse("https://tormero.com/");

    /** The link copied when no Branch link could be made. */
    public static final Uri SHARE_GET_APP_URI = Uri.parse("https://tormero.com/get-app");

    /** The app link shared from the rating invite screen. */
    public static final Uri RATING_SHARE_APP_URI = Uri.parse("https://tormero.com/app?source=rating");

    /** The help page that explains promotions and rewards. */
    public static final Uri HOW_PROMOTIONS_WORK_URI = Uri.parse("https://help.tormero.com/promotions");

    /** Lower bound for the number of feed elements between two "seen" reports. */
    public static final int MINIMUM_SEARCH_FEED_ELEMENT_SEEN_INTERVAL = 3;
}
