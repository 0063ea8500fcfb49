/*
 * Runs housekeeping jobs at most once per interval each: checking the logged-in user, loading
 * system messages, loading server status, saving the device location and retrying failed in-app
 * purchases. Each time doPeriodicTasks is called it reads the server time once and passes it to
 * every job. Each job compares that time with its own last-run timestamp. The timestamps are
 * static, so every instance shares one schedule. Location work is skipped until
 * setLocationProvider has supplied a provider.
 */
package com.tormero.android.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import com.facebook.FacebookSdk;
import com.facebook.FacebookSdkNotInitializedException;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.billing.IABHelper;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.database.repositories.SystemMessageRepository;
import com.tormero.android.dto.response.UserResponse;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.loaders.ServerStatusLoader;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.login.network.FbLoginRequest;
import com.tormero.android.network.AuthService;
import com.tormero.android.network.UserService;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.permission.PermissionHelper;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.dpo.TormeRoLocation;
import com.dalrevo.android.utils.LogHelper;

import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PeriodicTasksHelper {

    /**
     * These timestamps start at zero, except the purchase retry one, so the first call runs the
     * user, server status and location jobs at once.
     */
    private static Long iabRetriedAt;
    private static long serverStatusUpdatedAt;
    private static long validateUserCheckedAt;
    private static long validateDeviceLocationCheckedAt;

    /**
     * These values are in milliseconds: 1,800,000 for the purchase retry and the user check,
     * 120,000 for location, and 7,200,000 for server status.
     */
    private final static long IAB_RETRY_INTERVAL = 1000 * 60 * 30; // 30 minutes in milliseconds
    private final static long VALIDATE_USER_CHECK_INTERVAL = 1000 * 60 * 30; // 30 minutes in milliseconds
    private final static long VALIDATE_DEVICE_LOCATION_INTERVAL = 1000 * 60 * 2; // 2 minutes in milliseconds
    private final static long SERVER_STATUS_CHECK_INTERVAL = 1000 * 60 * 60 * 2; // 2 hours in milliseconds

    @Inject
    UserService userService;
    @Inject
    AuthService authService;
    @Inject
    CurrentUserRepository currentUserRepository;
    @Inject
    UserUtilProvider userUtilProvider;
    @Inject
    ItemPromoGlobalHelper itemPromoGlobalHelper;
    @Inject
    LocationRepository locationRepository;
    @Inject
    ServerTimeHelper serverTimeHelper;
    @Inject
    GateHelper gateHelper;
    @Inject
    ResourceProvider resourceProvider;
    @Inject
    IABHelper iabHelper;
    @Inject
    SystemMessageRepository systemMessageRepository;

    private Context applicationContext;
    private LocationProvider locationProvider;
    private Subscription userValidSubscription;
    private Subscription locationSubscription;

    /**
     * Injection has to finish before serverTimeHelper is read just below. The injector assigns it
     * along with the other fields.
     */
    public PeriodicTasksHelper(Context applicationContext, ApplicationComponent component) {
        this.applicationContext = applicationContext;
        component.inject(this);
        // The retry clock starts at the first construction only. As a result, the first purchase
        // retry waits a full interval rather than running on the first call.
        if (iabRetriedAt == null) {
            iabRetriedAt = serverTimeHelper.getServerTimeMillis();
        }
    }

    /**
     * Jobs run in a fixed order. The purchase retry uses a 60,000 ms interval when the gate asks
     * for it, and the 30 minute interval otherwise.
     */
    public void doPeriodicTasks() {
        long currentTime = serverTimeHelper.getServerTimeMillis();
        syncUserProfile(currentTime);
        syncServerStatus(currentTime);
        tryGetLocation(currentTime);
        long iabTaskCheckInterval = IAB_RETRY_INTERVAL;
        if (gateHelper.useOneMinuteIABRetryInterval()) {
            iabTaskCheckInterval = 1000 * 1 * 60;
        }
        kickOffIABHelperRetry(iabTaskCheckInterval, currentTime);
    }

    private void tryGetLocation(long currentTime) {
        // This check uses "<", so the job runs once exactly 120,000 ms have passed. The other jobs
        // use ">" and need at least one millisecond more.
        if (currentTime < validateDeviceLocationCheckedAt + VALIDATE_DEVICE_LOCATION_INTERVAL) {
            return;
        }

        if (PermissionHelper.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        if (locationProvider == null) {
            // Don't get location if the location providers aren't ready.
            return;
        }

        // The timestamp is set only after the permission and provider checks pass. When either
        // check fails, the next call tries again.
        validateDeviceLocationCheckedAt = currentTime;

        // Any location request still in progress is dropped, so at most one subscription is active
        // at a time.
        RxUtil.unsubscribeSubscription(locationSubscription);
        locationSubscription = locationProvider
                .createTimedLocationLongDuration()
                .subscribe(new Subscriber<Location>() {
                    @Override
                    public void onCompleted() {
                        // do nothing
                    }

                    @Override
                    public void onError(Throwable e) {
                        // do nothing
                    }

                    @Override
                    public void onNext(Location location) {
                        // Each location received is saved with the source "device". Errors and
                        // completion are ignored.
                        locationRepository
                                .persistLocation(new TormeRoLocation(location), "device")
                                .subscribe();
                    }
                });
    }

    private void syncUserProfile(long currentTime) {
        if (currentTime > validateUserCheckedAt + VALIDATE_USER_CHECK_INTERVAL) {
            // The timestamp is set before the work is tried, so even when Facebook is not
            // initialized the next attempt waits the full 30 minutes.
            validateUserCheckedAt = currentTime;
            try {
                // User validation runs only for a logged-in user. It sends the Facebook token, the
                // server token and the screen size on the io scheduler and delivers the result on
                // the main thread.
                if (currentUserRepository.isLoggedIn()) {
                    RxUtil.unsubscribeSubscription(userValidSubscription);
                    FbLoginRequest request = new FbLoginRequest.Builder()
                            .setFbToken(currentUserRepository.getFacebookToken())
                            .setDjToken(currentUserRepository.getCurrentUserData().getDjangoToken())
                            .setImageQuality(resourceProvider.getScreenSize()).build();
                    userValidSubscription = userService.validateUser(request.getFbTokenPart(), request.getDjTokenPart(), request.getImageQualityPart())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new UserValidateSubscriber());
                }
                // System messages are fetched whether or not a user is logged in.
                fetchSystemMessage();
            } catch (FacebookSdkNotInitializedException ex) {
                LogHelper.eReportNonFatal(PeriodicTasksHelper.class, new Exception("Facebook not initialized properly on creation"));
                FacebookSdk.sdkInitialize(applicationContext);
            }
        }
    }

    private void fetchSystemMessage() {
        // This cast requires the application context to be a TormeRoApplication. Under test, no
        // load is started.
        boolean underTest = ((TormeRoApplication)applicationContext).isUnderTest();
        if (!underTest) {
            systemMessageRepository.startLoad();
        }
    }

    private void kickOffIABHelperRetry(long timeInterval, long currentTime) {

        // For example, with a retry clock at 0 and a 60,000 ms interval, a call at 60,000 does
        // nothing and a call at 60,001 retries. The clock moves forward only when billing is
        // available, so an unavailable service is checked again on every call after that.
        if (currentTime > (iabRetriedAt + timeInterval)) {
            LogHelper.i(getClass(), "kicking off retry of IAB from periodic task helper");
            if (iabHelper.isIABAvailable()) {
                iabHelper.retryFailedPurchases();
                iabRetriedAt = currentTime;
            }
        }
    }

    private void syncServerStatus(final long currentTime) {
        boolean underTest = ((TormeRoApplication) applicationContext).isUnderTest();
        // The loader is built from the app component's dependencies each time it runs. The
        // timestamp is set only after startLoad has been called.
        if (!underTest && (currentTime > serverStatusUpdatedAt + SERVER_STATUS_CHECK_INTERVAL)) {
            ApplicationComponent component = ((TormeRoApplication) applicationContext).getAppComponent();
            ServerStatusLoader loader = new ServerStatusLoader(
                    component.exposeSystemService(),
                    component.networkUtils(),
                    component.androidIdHelper(),
                    applicationContext,
                    currentUserRepository
            );
            loader.startLoad();
            serverStatusUpdatedAt = currentTime;
        }
    }

    public void setLocationProvider(LocationProvider locationProvider) {
        this.locationProvider = locationProvider;
    }

    /**
     * Handles the user validation response. A user response updates the stored user, an HTTP 401
     * or 404 logs the user out, and any other error is only reported.
     */
    private class UserValidateSubscriber extends Subscriber<UserResponse> {

        private final Set<Integer> LOGOUT_ON_ERROR_CODES = new HashSet<>(Arrays.asList(HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_NOT_FOUND));

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            if (e instanceof RetrofitException) {
                RetrofitException exception = (RetrofitException) e;
                // A RetrofitException with no response, such as a network failure, falls through
                // and is reported without logging the user out.
                if (exception.getResponse() != null && LOGOUT_ON_ERROR_CODES.contains(exception.getResponse().code())) {
                    LogHelper.eReportNonFatal(getClass(), new Exception("Invalidate called in UserValidateSubscriber.onError()"));
                    userUtilProvider.invalidateUser();
                    return;
                }
            }
            LogHelper.eReportNonFatal(getClass(), new Exception(e));
        }

        @Override
        public void onNext(UserResponse userResponse) {
            userUtilProvider.updateUserData(userResponse.getUser(), false);
        }
    }
}
