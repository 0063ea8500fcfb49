/*
 * Keeps the signed-in user's session and spreads changes to registered observers and third-party
 * SDKs. updateUserData and updateUserAuthTokens write into the current-user repository.
 * updateUserData also pushes the identity to the SDKs when the id or email changed, then
 * broadcasts LOGIN or UPDATE. logout clears preferences, the repository, post data, SDK
 * identities, the cached boards and external files before broadcasting LOGOUT, and invalidateUser
 * follows it with INVALIDATION on the main thread.
 */
package com.tormero.android.core;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.provider.SearchRecentSuggestions;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.appboy.Appboy;
import com.crashlytics.android.Crashlytics;
import com.facebook.login.LoginManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.library.Instabug;
import com.leanplum.Leanplum;
import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.boards.data.BoardSummary;
import com.tormero.android.database.currentuser.CurrentUser;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.FollowProfile;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.User;
import com.tormero.android.events.EventsRxBus;
import com.tormero.android.events.LoginEvent;
import com.tormero.android.item.data.ItemState;
import com.tormero.android.myaccount.UserDataLoggingHelper;
import com.tormero.android.network.security.JwtToken;
import com.tormero.android.postflow.ItemPostRepository;
import com.tormero.android.providers.BaseSuggestionProvider;
import com.tormero.android.providers.UserStateObserver;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.AndroidIdHelper;
import com.tormero.android.utils.CrashReportingHelperUtil;
import com.tormero.android.utils.EventCoordinator;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.PaymentSharedUserPrefs;
import com.dalrevo.android.utils.SharedPrefsUtil;
import com.urbanairship.UAirship;

import io.branch.referral.Branch;

import java.io.File;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ObservableUserUtilProvider implements UserUtilProvider {

    private TormeRoApplication application;
    private ItemPostRepository itemPostRepository;
    private CurrentUserRepository currentUserRepository;
    /**
     * Copy-on-write list: notifyEvent iterates a snapshot, so observers may register or unregister
     * from inside a callback without breaking the loop; such changes apply from the next event.
     */
    private CopyOnWriteArrayList<UserStateObserver> observers = new CopyOnWriteArrayList<>();
    /**
     * Null until setMyBoards is called, and null again after logout or clearMyBoardsList.
     */
    private List<BoardSummary> myBoards;

    public ObservableUserUtilProvider(
            TormeRoApplication application,
            CurrentUserRepository currentUserRepository,
            ItemPostRepository itemPostRepository) {
        this.application = application;
        this.currentUserRepository = currentUserRepository;
        this.itemPostRepository = itemPostRepository;
    }

    @Override
    public void registerUserStateObserver(UserStateObserver observer) {
        // addIfAbsent compares with equals, so registering the same observer twice keeps one entry
        // and it hears each event once.
        observers.addIfAbsent(observer);
    }

    @Override
    public boolean unregisterUserStateObserver(UserStateObserver userStateObserver) {
        // True only if the observer was present at the check; lookup and removal both use equals.
        if (observers.contains(userStateObserver)) {
            observers.remove(userStateObserver);
            return true;
        }
        return false;
    }

    @Override
    public boolean isMyItem(Item item) {
        // A null item is never the user's own; otherwise the owner id is compared with the stored
        // user id.
        return item != null && item.getOwnerId() == currentUserRepository.getUserId();
    }

    @Override
    public synchronized boolean isLoggedIn() {
        CurrentUser currentUser = currentUserRepository.getCurrentUserData();
        return StringUtils.isNotEmpty(currentUser.getJwtToken()) ||
                StringUtils.isNotEmpty(currentUser.getDjangoToken());
    }

    @Override
    public void updateUserData(User user, boolean newLogin) {
        CurrentUser currentUserData = currentUserRepository.getCurrentUserData();
        // The old id and email are read before the repository is overwritten, because the
        // comparison below needs them.
        long previousUserId = currentUserData.getUserId();
        String previousEmail = currentUserData.getEmail();

        currentUserRepository.updateCurrentUserDataFromUserObject(user);
        // update the common libraries data
        PaymentSharedUserPrefs paymentSharedUserPrefs = PaymentSharedUserPrefs.init(application);
        // When init returns null, the payment prefs are skipped and the rest of the update still
        // runs.
        if (paymentSharedUserPrefs != null) {
            paymentSharedUserPrefs.applyUserData(user);
        }

        // Example: id 42 with the email changed from A to B refreshes the SDKs, while id 42 with
        // the same email skips them and only the event fires. Objects.equals treats two null
        // emails as equal.
        if (previousUserId != user.getId() || !Objects.equals(previousEmail, user.getEmail())) {
            // update external libraries with some basic user data info. Package specific format is handled in this method
            updateUserThirdPartyLibData(user);
        }


        // Observers hear the event after the repository and payment prefs are written. The
        // background part of the SDK update may still be pending at that point.
        if (newLogin) {
            notifyEvent(UserStateObserver.UserStateEvent.LOGIN);
        } else {
            notifyEvent(UserStateObserver.UserStateEvent.UPDATE);
        }
    }

    @Override
    public synchronized void logout() {
        // Every store is cleared first and LOGOUT is sent last, so observers react after all
        // clearing steps have run.
        SharedPrefsUtil.logout(application.getApplicationContext());
        currentUserRepository.clearCurrentUserSession();
        itemPostRepository.clearExistingData();
        clearUserThirdPartyLibData();
        clearMyBoardsList();
        // The bus is a separate channel from the observer list; its listeners get
        // LoginEvent(false) before observers get LOGOUT.
        EventsRxBus.getInstance().send(new LoginEvent(false));
        wipeAllExternallyStoredFiles(application);

        AndroidIdHelper.fetchAdvertisingId(application.getApplicationContext(), currentUserRepository);
        notifyEvent(UserStateObserver.UserStateEvent.LOGOUT);
    }

    @Override
    public String getFacebookToken() {
        return currentUserRepository.getFacebookToken();
    }

    @Override
    public void invalidateUser() {
        // logout delivers LOGOUT on the calling thread first. INVALIDATION is queued on the main
        // looper and arrives afterwards, even when this method is called on the main thread.
        logout();
        Handler handler = new Handler(application.getMainLooper());
        handler.post(() -> notifyEvent(UserStateObserver.UserStateEvent.INVALIDATION));
    }

    @Override
    public void updateUserAuthTokens(JwtToken jwtToken, String refreshToken) {
        // A null token leaves everything unchanged, including the refresh token passed with it.
        if (jwtToken != null) {
            CurrentUser currentUser = currentUserRepository.getCurrentUserData();
            currentUser.setJwtToken(jwtToken.getRaw());
            currentUser.setJwtTokenExpiration(jwtToken.getJwtBody().getExpiration());

            // An empty refresh token does not overwrite the stored one; the case is only logged.
            if (StringUtils.isNotEmpty(refreshToken)) {
                currentUser.setRefreshToken(refreshToken);
            } else {
                UserDataLoggingHelper.logUserDataReturnedFromSeverWithNullRefreshToken(this.getClass());
            }

            // The token type is replaced only when the new token carries one; otherwise the stored
            // type stays.
            if (StringUtils.isNotEmpty(jwtToken.getType())) {
                currentUser.setJwtTokenType(jwtToken.getType());
            }

            currentUserRepository.updateCurrentUserData(currentUser);
        }
    }

    @Override
    public boolean allowInteraction(FollowProfile user) {
        // Only profiles that are not inactive allow interaction; a null profile throws a
        // NullPointerException.
        return !user.isNotActive();
    }

    @Override
    public boolean allowInteraction(Item item) {
        return item.getState() != ItemState.DELETED;
    }

    private void notifyEvent(UserStateObserver.UserStateEvent userStateEvent) {
        // Delivery is synchronous on the caller's thread, in registration order. An exception from
        // one observer ends the loop and reaches the caller.
        for (UserStateObserver observer : observers) {
            observer.onUserStateEvent(userStateEvent);
        }
    }

    private void wipeAllExternallyStoredFiles(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable, and then nothing is
        // deleted.
        File dir = context.getExternalFilesDir(null);
        if (dir != null) {
            delete(dir);
        }
    }

    private void delete(File file) {
        // Matching is by name at any depth, so an entry called persisted is kept with all its
        // contents, even when it is the root passed in.
        if (file.getName().equals("persisted")) {
            //persisted perpetually sent analytics stored here - don't delete
            return;
        }
        // Children go first because File.delete fails on a non-empty directory. listFiles returns
        // null on an I/O error, and that directory then stays.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        file.delete();
    }

    private void updateUserThirdPartyLibData(final User user) {
        // Most SDK calls sit in their own try block, so a failure in one is logged and the rest
        // still run.
        final String userId = String.valueOf(user.getId());

        // Set AppBoy user id.
        try {
            Appboy.getInstance(application).changeUser(userId);
        } catch (Exception ex) {
            LogHelper.eReportNonFatal(application.getClass(), ex);
        }

        // Branch
        try {
            Branch.getAutoInstance(application).setIdentity(userId);
        } catch (Exception ex){
            LogHelper.eReportNonFatal(application.getClass(), ex);
        }

        // Save user id for crash reporting
        Observable.just(0)
                .observeOn(Schedulers.io())
                .subscribe(integer -> {
                    // This block runs on an IO scheduler thread, concurrently with or after the
                    // rest of updateUserData.
                    try {
                        Crashlytics.setUserIdentifier(String.valueOf(user.getId()));
                        Crashlytics.setUserName(String.valueOf(user.getId()));
                        CrashReportingHelperUtil.addDebugInfo("user_id", user.getId());
                    } catch (Exception ex) {
                        // just log the exception here. Otherwise this might crash our code.
                        LogHelper.eReportNonFatal(application.getClass(), ex);
                    }

                    // Ids of zero or below still reach crash reporting above, but are not sent to
                    // the analytics, messaging and push SDKs.
                    if (user.getId() > 0) {
                        try {
                            FirebaseAnalytics.getInstance(application).setUserId(userId);
                        } catch (Exception ex) {
                            // just log the exception here. Otherwise this might crash our code.
                            LogHelper.eReportNonFatal(application.getClass(), ex);
                        }

                        try {
                            Leanplum.setUserId(userId);
                        } catch (Exception ex) {
                            // just log the exception here. Otherwise this might crash our code.
                            LogHelper.eReportNonFatal(application.getClass(), ex);
                        }

                        if (Instabug.isBuilt()) {
                            Instabug.setUserAttribute("USERID", userId);
                        }

                        try {
                            // update user id for airship.
                            UAirship.shared().getNamedUser().setId(userId);
                            ApplicationStatusPrefs prefs = ApplicationStatusPrefs.init(application);
                            // forceUpdate runs only when the stored upgrade state is positive;
                            // setUrbanAirshipUpgraded is called on every pass.
                            if (prefs.getUserUpgradeState() > 0) {
                                UAirship.shared().getNamedUser().forceUpdate();
                            }
                            prefs.setUrbanAirshipUpgraded();
                        } catch (Exception ex) {
                            // just log the exception here. Otherwise this might crash our code.
                            LogHelper.eReportNonFatal(application.getClass(), ex);
                        }
                    }
                });
    }

    /**
     * Reverses the identities set by updateUserThirdPartyLibData and clears per-user caches:
     * search history, offer lists, notifications and WebView cookies. Only the social-login logout
     * and the final cookie and identity block catch exceptions. An exception from any other call
     * propagates to logout, which then stops before sending LOGOUT.
     */
    private void clearUserThirdPartyLibData() {

        try {
            LoginManager.getInstance().logOut();
        } catch (Exception ex) {
            LogHelper.e(this.getClass(), ex);
        }
        // Clears the recent searches stored under this provider authority and mode.
        SearchRecentSuggestions suggestions =
                new SearchRecentSuggestions(application,
                        application.getString(R.string.search_provider_authority),
                        BaseSuggestionProvider.MODE);
        suggestions.clearHistory();

        // Mark the offers lists stale so they reload for the next user
        EventCoordinator.setMyOffersBuyingStale();
        EventCoordinator.setMyOffersSellingStale();

        //clear the user id for leanplum
        Leanplum.setUserId(null);
        if (Instabug.isBuilt()) {
            //clear the user id for Instabug
            Instabug.removeUserAttribute("USERID");
        }

        //clear branch metadata
        Branch.getAutoInstance(application).logout();

        // Clear user specific local notifications
        NotificationManager notificationManager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted, not only user-specific ones.
        notificationManager.cancelAll();

        //clearing WebView cookies
        try{
            CookieSyncManager.createInstance(application);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();

            // change user id in appboy to keep in sync with Airship identifier
            // to breaks tie between appboy user and push notification messages.
            String userProfileId = new AndroidIdHelper(application).getAndroidId();
            // After logout, the push named user and the Appboy user are both set to the device's
            // Android id rather than cleared.
            UAirship.shared().getNamedUser().setId(userProfileId);

            Appboy.getInstance(application).changeUser(userProfileId);

        } catch (Exception ex) {
            // just log the exception here. Otherwise this might crash our code.
            LogHelper.e(this.getClass(), ex);
        }
    }

    @Override
    public void setMyBoards(List<BoardSummary> boards) {
        // Stores the caller's list reference as given, so later changes made to that list show
        // through getMyBoards.
        myBoards = boards;
    }

    @Override
    public List<BoardSummary> getMyBoards() {
        return myBoards;
    }

    @Override
    public void clearMyBoardsList() {
        this.myBoards = null;
    }

    @Override
    public int getMyTruYouVerificationStatus(int truYouStatus) {
        int verified;
        // Maps the status codes to three levels. For example, 3 gives 0, 2 gives 1 and 5 gives 2,
        // while any unlisted code such as 7 gives -1.
        switch (truYouStatus) {
            // 0 and 3 = Verified, but no live face verification (0 = id, 3 = sos)
            // 4 = SSN Verification
            case 0:
            case 3:
            case 4:
                verified = 0;
                break;
            // 1 = Unverified
            // 2 = Unknown result (return unverified status)
            case 1:
            case 2:
                verified = 1;
                break;
            // 5 = Verified with live face verification
            case 5:
                verified = 2;
                break;
            default:
                verified = -1;
        }
        return verified;
    }
}
