/*
 * Maps a push payload Bundle to one of the NotificationType int constants by checking which keys
 * it holds, testing them in a fixed priority order.
 */
package com.tormero.android.notifications;

import android.os.Bundle;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NotificationHelper {
    /**
     * Source-retained IntDef, so lint can flag ints outside the constants below wherever the
     * annotation is applied.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({PAYMENT_RECEIPT, FOLLOWER, DEEPLINK, HOMESCREEN, LEANPLUM, RATING, ACTION_PATH, ALERT, BRANCH, PAYMENT_YGP})
    public @interface NotificationType {

    }

    private static final String LEANPLUM_KEY = "lp_version";
    public static final int PAYMENT_RECEIPT = 1;
    public static final int FOLLOWER = 2;
    public static final int DEEPLINK = 3;
    public static final int HOMESCREEN = 4; // this is the default type
    public static final int LEANPLUM = 5;
    public static final int RATING = 6;
    public static final int ACTION_PATH = 7;
    public static final int ALERT = 8;
    public static final int BRANCH = 9;
    public static final int PAYMENT_YGP = 10;
    // determine the notification type from the keys present in the push bundle

    public static int determineNotificationType(Bundle extras) {
        // Precondition: extras is not null, because size() is called on it first; an empty bundle
        // returns HOMESCREEN.
        int type = HOMESCREEN; // default
        if (extras.size() < 1)
            return type;
        // Order decides the result. lp_version wins over every other key. A bundle holding
        // payment_id and thread_id but no order_id skips PAYMENT_YGP; if it also lacks branch,
        // action_path, uri, goto_url and follower_id, it becomes ALERT rather than
        // PAYMENT_RECEIPT.
        if (extras.containsKey(LEANPLUM_KEY))
            type = LEANPLUM;
        else if (extras.containsKey("payment_id") //ygp payment
                && extras.containsKey("thread_id")
                && extras.containsKey("order_id"))
            type = PAYMENT_YGP;
        else if (extras.containsKey("branch"))
            type = BRANCH;
        else if (extras.containsKey("action_path")
                || extras.containsKey("uri")) {
            type = ACTION_PATH;
        } else if (extras.containsKey("goto_url"))
            type = DEEPLINK;
        else if (extras.containsKey("follower_id"))
            type = FOLLOWER;
        else if (extras.containsKey("thread_id"))
            type = ALERT;
        else if (extras.containsKey("item_rating_id"))
            type = RATING;
        else if (extras.containsKey("payment_id"))
            type = PAYMENT_RECEIPT;
        // A non-empty bundle that matches none of the keys keeps the HOMESCREEN default.
        return type;
    }
}
