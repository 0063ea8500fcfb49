/*
 * Keeps the signed-in user's state in step with shared preferences and with the analytics,
 * messaging, crash-reporting and login libraries the app uses. A lazily cached SharedUserPrefs
 * instance backs the login check, the other-participant lookup and the user-data update. When the
 * user id or email changes, updateUserData re-keys every library and does part of that work on the
 * io scheduler. logout runs a fixed sequence: it clears local data, resets each library's identity
 * to the device id, posts a logged-out event and wipes external files. It also maps raw
 * verification codes to display states.
 */
package com.tormero.android.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.provider.SearchRecentSuggestions;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appboy.Appboy;
import com.crashlytics.android.Crashlytics;
import com.facebook.login.LoginManager;
import com.instabug.library.Instabug;
import com.leanplum.Leanplum;
import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dto.FollowProfile;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.User;
import com.tormero.android.dto.UserProfile;
import com.tormero.android.dto.UserProfileModel;
import com.tormero.android.events.EventsRxBus;
import com.tormero.android.events.LoginEvent;
import com.tormero.android.item.data.ItemState;
import com.tormero.android.providers.BaseSuggestionProvider;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.PaymentSharedUserPrefs;
import com.dalrevo.android.utils.SharedPrefsUtil;
import com.dalrevo.android.utils.SharedUserPrefs;
import com.urbanairship.UAirship;

import io.branch.referral.Branch;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;

import rx.Observable;
import rx.schedulers.Schedulers;

@Deprecated
public class UserUtil {
    /**
     * Raw verification codes as received for the user (0 to 5), the input side of
     * getMyTruYouVerificationStatus.
     */
    private static final int CAN_VERIFY = 0;
    private static final int RECEIVED = 1;
    private static final int UNDER_REVIEW = 2;
    private static final int MORE_INFO_NEEDED = 3;
    private static final int REJECTED = 4;
    private static final int APPROVED = 5;

    /**
     * Display states produced by getMyTruYouVerificationStatus; -1 covers any raw code outside 0
     * to 5.
     */
    public static final int TRUYOU_UNKNOWN = -1;
    public static final int JOIN_TRUYOU = 0;
    public static final int TRUYOU_PENDING = 1;
    public static final int TRUYOU_VERIFIED = 2;

    /**
     * Filled on first use by getSharedUserPrefs and reused after that; stays null while
     * SharedUserPrefs.getInstance returns null.
     */
    private static SharedUserPrefs prefs;

    /**
     * Returns whichever of the two ids is not the signed-in user, or 0 when prefs are missing, no
     * user id is stored (0 or below), or neither id matches. With stored id 42, (42, 7) gives 7,
     * (7, 42) gives 7 and (3, 7) gives 0.
     */
    public static long getOtherUser(long user1, long user2){
        final SharedUserPrefs instance = getSharedUserPrefs();
        if(instance != null) {
            final long userId = instance.getUserId();
            if(userId > 0) {
                if(user1 == userId) {
                    return user2;
                } else if (user2 == userId) {
                    return user1;
                }
            }
        }

        // 0 doubles as "no other user" for callers.
        return 0L;
    }

    @Deprecated
    public static boolean isMyItem(Item item){
        return isMyItem(item, SharedUserPrefs.getInstance());
    }

    public static boolean isMyItem(@Nullable Item item, SharedUserPrefs sharedUserPrefs) {
        // A null item is never mine; otherwise the owner id must equal the stored user id exactly.
        return item != null && (item.getOwnerId() == sharedUserPrefs.getUserId());
    }

    /**
     * All interaction with deleted and deactivated user is not allowed
     * @return False if the profile is invalid
     */
    public static boolean allowInteraction(@NonNull FollowProfile followProfile) {
        return !followProfile.isNotActive();
    }

    // state 8 marks a deleted item
    public static boolean allowInteraction(@NonNull Item item) {
        return item.getState() != ItemState.DELETED;
    }

    public synchronized static boolean isLoggedIn() {
        final SharedUserPrefs instance = getSharedUserPrefs();

        // Either token is enough, so a user holding only the older token still counts as logged
        // in.
        return instance != null && (StringUtils.isNotEmpty(instance.getJwtToken()) || StringUtils.isNotEmpty(instance.getDjangoToken()));
    }

    public static void updateUserData(@NonNull final Context context, final User user) {
        final SharedUserPrefs prefs = getSharedUserPrefs();
        if(prefs == null) {
            return;
        }
        // The old id and email are read before applyUserData overwrites them; without this the
        // change check below would always compare equal.
        final long userId = prefs.getUserId();
        final String email = prefs.getEmail();
        prefs.applyUserData(user);
        PaymentSharedUserPrefs paymentSharedUserPrefs = PaymentSharedUserPrefs.init(context);
        if(paymentSharedUserPrefs != null){
            paymentSharedUserPrefs.applyUserData(user);
        }
        // Re-identification runs only on a real change. With stored id 5, user id 5 and the same
        // email, it is skipped; a new email or a different id triggers it.
        if(userId != user.getId() || !Objects.equals(email, user.getEmail())) {
            final String userIdString = String.valueOf(user.getId());
            try {
                Appboy.getInstance(context)
                        .changeUser(userIdString);
            } catch (Exception e) {
                LogHelper.eReportNonFatal(context.getClass(), e);
            }
            try {
                Branch.getAutoInstance(context).setIdentity(userIdString);
            } catch (Exception e){
                LogHelper.eReportNonFatal(context.getClass(), e);
            }

            // Perform these actions in io background thread, to prevent blocking main thread
            Observable.just(Integer.valueOf(0))
                    .observeOn(Schedulers.io())
                    .subscribe(integer -> {
                        try {
                            Crashlytics.setUserIdentifier(String.valueOf(user.getId()));
                            Crashlytics.setUserName(String.valueOf(user.getId()));
                            CrashReportingHelperUtil.addDebugInfo("user_id", user.getId());
                        } catch (Exception e) {
                            LogHelper.eReportNonFatal(context.getClass(), e);
                        }
                        // Ids of 0 or below skip the remaining identity updates, including writing
                        // the id back to prefs.
                        if (user.getId() > 0) {
                            new ApptentiveHelper((TormeRoApplication) context.getApplicationContext()).setUserInfo(user.getId(), user.getEmail());
                            prefs.setUserId(user.getId());
                            try {
                                Leanplum.setUserId(userIdString);
                            } catch (Exception e) {
                                LogHelper.eReportNonFatal(context.getClass(), e);
                            }
                            if (Instabug.isBuilt()) {
                                Instabug.setUserAttribute("USERID", userIdString);
                            }
                            try {
                                UAirship.shared().getNamedUser().setId(userIdString);
                                ApplicationStatusPrefs appPrefs = ApplicationStatusPrefs.init(context);
                                // A recorded upgrade state above 0 forces the named user to resync
                                // once; the state is then marked as upgraded for later runs.
                                if (appPrefs.getUserUpgradeState() > 0) {
                                    UAirship.shared().getNamedUser().forceUpdate();
                                }
                                appPrefs.setUrbanAirshipUpgraded();
                            } catch (Exception e) {
                                LogHelper.eReportNonFatal(context.getClass(), e);
                            }
                        }
                    });
        }
    }

    /**
     * Synchronized so that concurrent first calls fetch and store a single instance.
     */
    private static synchronized SharedUserPrefs getSharedUserPrefs() {
        SharedUserPrefs instance = prefs;

        if(instance == null) {
            instance = SharedUserPrefs.getInstance();
            prefs = instance;
        }

        return instance;
    }

    public synchronized static void logout(@NonNull final Context context) {
        // Local user prefs are cleared first, so later steps that read prefs see the logged-out
        // state.
        SharedPrefsUtil.logout(context);
        try {
            LoginManager.getInstance().logOut();

        } catch (Exception e) {
            if (context != null){
                LogHelper.e(context.getClass(), e);
            } else {
                LogHelper.e(UserUtil.class, e);
            }
        }

        // clear recent search query when user logout. Since its user specific saved data
        SearchRecentSuggestions suggestions = new SearchRecentSuggestions(context,
                context.getString(R.string.search_provider_authority), BaseSuggestionProvider.MODE);
        suggestions.clearHistory();

        EventCoordinator.setMyOffersBuyingStale();
        EventCoordinator.setMyOffersSellingStale();

        // A null id detaches later analytics events from the previous user.
        Leanplum.setUserId(null);
        if (Instabug.isBuilt()) {
            Instabug.removeUserAttribute("USERID");
        }
        Branch.getAutoInstance(context).logout();
        new ApptentiveHelper((TormeRoApplication) context.getApplicationContext()).removeUserInfo();
        // cancel notifications for previous user
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

        try {
            // Cookie removal and the identity reset share one try block, so an exception in one
            // step skips the steps after it in that block.
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            String androidId = new AndroidIdHelper(context).getAndroidId();
            // Push and messaging identities switch to the device id rather than being left on the
            // old user.
            UAirship.shared().getNamedUser().setId(androidId);
            Appboy.getInstance(context).changeUser(androidId);
        } catch (Exception e) {
            LogHelper.e(context.getClass(), e);
        }

        // Subscribers learn of the logout only after the local and library state have been reset.
        EventsRxBus.getInstance().send(new LoginEvent(false));
        wipeAllExternallyStoredFiles(context);

        // Runs last, with the cached prefs instance, after everything else has been cleared.
        AndroidIdHelper.fetchAdvertisingId(context.getApplicationContext(), getSharedUserPrefs());
    }

    /**
     * Iterates all folders and files on external storage associated with the app and wipes them
     */
    private static void wipeAllExternallyStoredFiles(@NonNull final Context context) {
        // Gets the app's externally available file location
        File file = context.getExternalFilesDir(null);
        if (file != null) {
            delete(file);
        }
    }


    /**
     * Depth-first: children are deleted before their directory, because File.delete fails on a
     * non-empty directory.
     */
    private static void delete(@NonNull File file) {
        // the "persisted" directory and its contents are kept
        if(file.getName().equals("persisted")){
            return;
        }
        // iterate through all files recursively
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    delete(files[i]);
                }
            }
        }
        // A directory that still holds a kept "persisted" folder is not empty, so this call
        // quietly fails for it and for each ancestor, and those directories remain.
        file.delete();
    }

    /**
     * A current, unexpired Facebook token is also saved to prefs. Otherwise the last saved token
     * is returned, which may be expired or null.
     */
    public static String getFacebookToken(){
        if (com.facebook.AccessToken.getCurrentAccessToken() != null){
            if (!com.facebook.AccessToken.getCurrentAccessToken().isExpired()){
                SharedUserPrefs.getInstance().setFbToken(com.facebook.AccessToken.getCurrentAccessToken().getToken());
                return com.facebook.AccessToken.getCurrentAccessToken().getToken();
            }
        }

        return SharedUserPrefs.getInstance().getFbToken();
    }

    public static UserProfileModel getUserProfileModel(User user) {
        return new UserProfileModel(user);
    }

    public static UserProfileModel getUserProfileModel(UserProfile userProfile) {
        return new UserProfileModel(userProfile);
    }

    /**
     * Collapses the six raw codes into three display states. For example, 5 gives TRUYOU_VERIFIED
     * (2), 1 or 2 give TRUYOU_PENDING (1), 0, 3 or 4 give JOIN_TRUYOU (0), and -1 or 9 give
     * TRUYOU_UNKNOWN (-1).
     */
    public static int getMyTruYouVerificationStatus(final int status) {
        int verificationStatus = JOIN_TRUYOU;

        switch (status) {
            case APPROVED:
                verificationStatus = TRUYOU_VERIFIED;
                break;
            case RECEIVED:
            case UNDER_REVIEW:
                verificationStatus = TRUYOU_PENDING;
                break;
            case CAN_VERIFY:
            case MORE_INFO_NEEDED:
            case REJECTED:
                verificationStatus = JOIN_TRUYOU;
                break;
            default:
                verificationStatus = TRUYOU_UNKNOWN;
        }

        return verificationStatus;
    }

    /**
     * Source-only IntDef annotations let lint check which int constants callers pass; they leave
     * nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TRUYOU_UNKNOWN, JOIN_TRUYOU, TRUYOU_PENDING, TRUYOU_VERIFIED })
    public @interface TruYouVerificationStatus {}

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TRUYOU_UNKNOWN, CAN_VERIFY, RECEIVED, UNDER_REVIEW, MORE_INFO_NEEDED, REJECTED, APPROVED })
    public @interface TruYouStatus {}

}
