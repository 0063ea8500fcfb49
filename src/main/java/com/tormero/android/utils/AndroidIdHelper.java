package com.tormero.android.utils;

import android.content.Context;
import android.provider.Settings;

import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.SharedUserPrefs;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.tormero.android.database.currentuser.CurrentUser;
import com.tormero.android.database.currentuser.CurrentUserRepository;

import javax.inject.Inject;

/**
 * The device's Android ID, and the Google advertising ID stored with the current user.
 */
public class AndroidIdHelper
{
    private final Context context;

    @Inject
    public AndroidIdHelper(Context context)
    {
        this.context = context;
    }

    public String getAndroidId()
    {
        return getAndroidId(context);
    }

    public static String getAndroidId(Context context)
    {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Looks the advertising ID up off the main thread (the lookup blocks) and stores it with the
     * current user. Nothing is stored when the lookup fails or the user limits ad tracking.
     */
    public static void fetchAdvertisingId(final Context context, final CurrentUserRepository currentUserRepository)
    {
        new Thread(() -> {
            String advertisingId = readAdvertisingId(context);
            if (advertisingId != null) {
                CurrentUser currentUser = currentUserRepository.getCurrentUserData();
                currentUser.setGoogleAdId(advertisingId);
                currentUserRepository.updateCurrentUserData(currentUser);
            }
        }, "AdvertisingIdFetch").start();
    }

    /**
     * As above, for the code that still keeps the user in SharedUserPrefs.
     */
    public static void fetchAdvertisingId(final Context context, final SharedUserPrefs sharedUserPrefs)
    {
        new Thread(() -> {
            String advertisingId = readAdvertisingId(context);
            if (advertisingId != null) {
                sharedUserPrefs.setGoogleAdId(advertisingId);
            }
        }, "AdvertisingIdFetch").start();
    }

    private static String readAdvertisingId(Context context)
    {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (info != null && !info.isLimitAdTrackingEnabled()) {
                return info.getId();
            }
        } catch (Exception e) {
            LogHelper.e(AndroidIdHelper.class, e);
        }
        return null;
    }
}
