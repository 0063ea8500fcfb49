/*
 * Holds the state of the account screen: which identity steps the user still has to complete,
 * profile step counts, two carousel expand states and a one-shot connect flag. It tells registered
 * observers when the identity list changes. retrieveMyAccountData fetches the profile off the main
 * thread. On success, the returned user is handed to userUtilProvider and the identity list is
 * rebuilt from it. On any failure, the list is rebuilt from the locally cached current user
 * instead, so observers are notified in both outcomes. Only the flag and the two states survive
 * parceling, so services must be reattached after a restore.
 */
package com.tormero.android.myaccount;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.database.currentuser.CurrentUser;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.User;
import com.tormero.android.dto.response.UserResponse;
import com.tormero.android.network.UserService;
import com.tormero.android.network.handler.INetworkErrorPolicy;
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy;
import com.tormero.android.network.observables.TormeRoNetworkSubscriber;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.RxUtil;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyAccountModel implements Parcelable {
    /**
     * Reads the three ints in the same order writeToParcel writes them; reordering either side
     * swaps values. The restored model has no services, observers or identity entries, so
     * setServiceAndUtils must run before retrieveMyAccountData.
     */
    public static final Creator<MyAccountModel> CREATOR = new Creator<MyAccountModel>() {
        @Override
        public MyAccountModel createFromParcel(Parcel in) {
            MyAccountModel model = new MyAccountModel();
            model.isConnectFacebook = in.readInt() != 0;
            model.carouselIdentityState = in.readInt();
            model.completedIdentityState = in.readInt();
            return model;
        }

        @Override
        public MyAccountModel[] newArray(int size) {
            return new MyAccountModel[size];
        }
    };
    /**
     * Source-only int constants; the carousel starts expanded and the completed section starts
     * collapsed until a parceled value overrides them.
     */
    @CarouselIdentityState
    private int carouselIdentityState = CarouselIdentityState.EXPANDED;
    @CompletedIdentityState
    private int completedIdentityState = CompletedIdentityState.COLLAPSED;
    private boolean isConnectFacebook;

    /**
     * Cleared and refilled in place, never replaced, so anyone holding the reference from
     * getRemainingUserIdentities sees each rebuild; it stays empty until the first fetch or
     * fallback finishes.
     */
    private List<Integer> remainingUserIdentities = new ArrayList<>();
    /**
     * Boxed, so both stay null until a successful response carries core profile attributes;
     * neither is parceled.
     */
    private Integer totalProfileSteps;
    private Integer completedProfileSteps;

    private Subscription myAccountSubscription;
    private TormeRoNetworkErrorPolicy myAccountDataErrorPolicy;


    /**
     * A set, so adding the same observer twice still yields one callback per notification;
     * callback order is not defined.
     */
    private Set<MyAccountObserver> observers = new HashSet<>();

    private UserUtilProvider userUtilProvider;
    private CurrentUserRepository currentUserRepository;
    private UserService userService;
    private ResourceProvider resourceProvider;

    /**
     * Used by CREATOR; leaves every service and the error policy null.
     */
    public MyAccountModel() {
    }

    public MyAccountModel(Bundle bundle,
                          UserService userService,
                          UserUtilProvider userUtilProvider,
                          CurrentUserRepository currentUserRepository,
                          ResourceProvider resourceProvider) {
        this();
        this.currentUserRepository = currentUserRepository;
        this.userUtilProvider = userUtilProvider;
        this.userService = userService;
        this.resourceProvider = resourceProvider;

        // The flag is read once and then reset to false in the same bundle, so a later model built
        // from that bundle does not repeat the request. Example: the bundle holds true, the field
        // becomes true, and the bundle now holds false.
        if (bundle.containsKey("connectFacebook")) {
            isConnectFacebook = bundle.getBoolean("connectFacebook");
            bundle.putBoolean("connectFacebook", false);
        }

        // Network errors and other throwables share one handler, and server error responses use
        // another; both end in the cached-user fallback.
        myAccountDataErrorPolicy = new TormeRoNetworkErrorPolicy.Builder()
                .setNetworkErrorHandler(this::handleMyAccountDataExceptionError)
                .setDefaultResponseErrorHandler(this::handleMyAccountDataErrorResponse)
                .setDefaultThrowableErrorHandler(this::handleMyAccountDataExceptionError)
                .build();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A boolean is stored as 1 or 0; on read, any non-zero int becomes true.
        dest.writeInt(isConnectFacebook ? 1 : 0);
        dest.writeInt(carouselIdentityState);
        dest.writeInt(completedIdentityState);
    }

    public boolean isConnectFacebook() {
        return this.isConnectFacebook;
    }

    public void setIsConnectFacebook(boolean isConnectFacebook) {
        this.isConnectFacebook = isConnectFacebook;
    }

    public interface MyAccountObserver {
        void updateMyAccountData();
    }

    public void addObserver(MyAccountObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(MyAccountObserver observer) {
        observers.remove(observer);
    }

    /**
     * Supplies what parceling drops. The error policy is rebuilt here because its handlers are
     * method references bound to this instance, and it is null after createFromParcel.
     */
    void setServiceAndUtils(UserService userService,
                            UserUtilProvider userUtilProvider,
                            CurrentUserRepository currentUserRepository,
                            ResourceProvider resourceProvider) {
        this.userService = userService;
        this.userUtilProvider = userUtilProvider;
        this.currentUserRepository = currentUserRepository;
        this.resourceProvider = resourceProvider;
        myAccountDataErrorPolicy = new TormeRoNetworkErrorPolicy.Builder()
                .setNetworkErrorHandler(this::handleMyAccountDataExceptionError)
                .setDefaultResponseErrorHandler(this::handleMyAccountDataErrorResponse)
                .setDefaultThrowableErrorHandler(this::handleMyAccountDataExceptionError)
                .build();
    }

    /**
     * Subscribes on the IO scheduler and observes on the Android main thread, so onSuccess and the
     * observer notifications it triggers run on the main thread. Requires services from the full
     * constructor or setServiceAndUtils. The subscription is kept so cleanup can cancel it.
     */
    public void retrieveMyAccountData() {
        myAccountSubscription = userService.getProfile(resourceProvider.getScreenSize())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyAccountDataSubscriber(myAccountDataErrorPolicy));
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CarouselIdentityState {

        int COLLAPSED = 1;
        int EXPANDED = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CompletedIdentityState {

        int COLLAPSED = 1;
        int EXPANDED = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface UserIdentity {

        int TRUYOU = 1;
        int PHONE = 2;
        int EMAIL = 3;
        int PROFILE_PICTURE = 4;
        int FACEBOOK = 5;
    }

    /**
     * Package-private; returns the live list itself, not a copy.
     */
    List<Integer> getRemainingUserIdentities() {
        return remainingUserIdentities;
    }

    /**
     * Cancels the pending profile request so a late response does not rebuild the list or notify
     * observers after teardown.
     */
    public void cleanup() {
        RxUtil.unsubscribeSubscription(myAccountSubscription);
    }

    /**
     * Logs and falls back without rethrowing, so the screen still gets an update from cached data.
     */
    private void handleMyAccountDataExceptionError(Throwable throwable) {
        LogHelper.e(getClass(), throwable);
        determineRemainingUserIdentitiesFromCurrentUserRepo();
    }

    private void handleMyAccountDataErrorResponse(ErrorResponse errorResponse) {
        LogHelper.e(getClass(), new Exception(errorResponse.getErrorTitle()));
        determineRemainingUserIdentitiesFromCurrentUserRepo();
    }

    private void notifyMyAccountDataObservers() {
        for (MyAccountObserver observer : observers) {
            observer.updateMyAccountData();
        }
    }

    /**
     * Rebuilds from the server user without notifying; onSuccess notifies afterwards. The check
     * order fixes the carousel order. Example: null attributes, phone unverified, email verified,
     * default avatar and empty Facebook id give [PHONE, PROFILE_PICTURE, FACEBOOK].
     */
    private void determineRemainingUserIdentities(User user) {
        remainingUserIdentities.clear();
        // TRUYOU is added only when identity attributes exist and report no membership; null
        // attributes add nothing.
        if (user.getIdentityAttributes() != null
                && !user.getIdentityAttributes().isTruYouMember()) {
            remainingUserIdentities.add(UserIdentity.TRUYOU);
        }
        if (!user.isPhoneNumberVerified()) {
            remainingUserIdentities.add(UserIdentity.PHONE);
        }
        if (!user.isEmailVerified()) {
            remainingUserIdentities.add(UserIdentity.EMAIL);
        }
        if (user.isUsingDefaultAvatar()) {
            remainingUserIdentities.add(UserIdentity.PROFILE_PICTURE);
        }
        if (StringUtils.isEmpty(user.getFacebookId())) {
            remainingUserIdentities.add(UserIdentity.FACEBOOK);
        }
    }

    /**
     * Runs the same checks against the cached user, except that Facebook uses isFacebookLinked
     * rather than an empty id, and this version notifies observers itself. currentUser is
     * dereferenced without a check, so the repository must return a user here.
     */
    private void determineRemainingUserIdentitiesFromCurrentUserRepo() {
        remainingUserIdentities.clear();
        CurrentUser currentUser = currentUserRepository.getCurrentUserData();
        if (currentUser.getIdentityAttributes() != null
                && !currentUser.getIdentityAttributes().isTruYouMember()) {
            remainingUserIdentities.add(UserIdentity.TRUYOU);
        }
        if (!currentUser.isPhoneNumberVerified()) {
            remainingUserIdentities.add(UserIdentity.PHONE);
        }
        if (!currentUser.getHasVerifiedEmail()) {
            remainingUserIdentities.add(UserIdentity.EMAIL);
        }
        if (currentUser.getHasDefaultAvatar()) {
            remainingUserIdentities.add(UserIdentity.PROFILE_PICTURE);
        }
        if (!currentUser.isFacebookLinked()) {
            remainingUserIdentities.add(UserIdentity.FACEBOOK);
        }
        notifyMyAccountDataObservers();
    }

    private class  MyAccountDataSubscriber extends TormeRoNetworkSubscriber<UserResponse> {

        private MyAccountDataSubscriber(INetworkErrorPolicy errorPolicy) {
            super(errorPolicy);
        }

        @Override
        public void onSuccess(UserResponse response) {
            User user = response.getUser();
            // The fresh user is handed to userUtilProvider before the list is rebuilt.
            userUtilProvider.updateUserData(user, false);
            // Without core attributes, the previous step counts are kept.
            if (user.getCoreProfileAttributes() != null) {
                totalProfileSteps = user.getCoreProfileAttributes().getTotalProfileSteps();
                completedProfileSteps = user.getCoreProfileAttributes().getCompletedProfileSteps();
            }
            determineRemainingUserIdentities(user);
            notifyMyAccountDataObservers();
        }

        /**
         * Nothing to do on completion: results are handled in onSuccess, and errors go through the
         * policy.
         */
        @Override
        public void onCompleted() {

        }
    }
}
