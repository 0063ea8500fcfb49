/*
 * On logout, obtains each preference store through its init method, which creates the store if
 * needed, and then resets them all, including the draft, confirmation and photo-upload data in
 * PostSharedPrefs.
 */
package com.dalrevo.android.utils;

import android.content.Context;

public class SharedPrefsUtil {

    public static void logout(Context context) {
        final SharedUserPrefs sharedUserPrefs = SharedUserPrefs.init(context);
        final LocationPrefs postLocationPrefs = LocationPrefs.initPostPrefs(context);
        final LocationPrefs searchLocationPrefs = LocationPrefs.initSearchPrefs(context);
        final PostSharedPrefs postSharedPrefs = PostSharedPrefs.init(context);
        final SystemMessagePrefs systemMessagePrefs = SystemMessagePrefs.init(context);
        final NotificationPrefs notificationPrefs = NotificationPrefs.init(context);
        final PaymentSharedUserPrefs paymentSharedUserPrefs = PaymentSharedUserPrefs.init(context);
        final UserSettingsPrefs userSettingsPrefs = UserSettingsPrefs.init(context);

        // All stores are fetched before any reset runs. NotificationPrefs is the only one whose
        // reset takes the context.
        sharedUserPrefs.clearAll();
        searchLocationPrefs.reset();
        postLocationPrefs.reset();
        postSharedPrefs.reset();
        systemMessagePrefs.reset();
        notificationPrefs.reset(context);
        paymentSharedUserPrefs.reset();
        userSettingsPrefs.reset();
    }
}
