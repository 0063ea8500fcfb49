/*
 * Keeps the signed-in user's name, email and location settings, sends changes to the server
 * through UserService, and reports progress through BehaviorSubjects. Each setter marks its field
 * IN_PROGRESS, clears the stored API error message, emits, cancels any earlier request for that
 * field, and subscribes a new subscriber on the io scheduler that delivers on the Android main
 * thread. On success the subscriber writes the new value to the user data and marks the field
 * READY. On failure it picks NETWORK_UNAVAILABLE, API_ERROR or ERRORED. Each state is mirrored
 * into UserSettingsPrefs, so a new instance starts from the saved states, and stop() cancels
 * everything and resets them. The vanity link is fetched separately and published as a String, or
 * as null.
 */
package com.tormero.android.user.settings.data;

import com.tormero.android.database.currentuser.CurrentUser;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.EmptyResponse;
import com.tormero.android.dto.response.UserResponse;
import com.tormero.android.network.UserService;
import com.tormero.android.network.UserVanityService;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy;
import com.tormero.android.network.observables.TormeRoNetworkSubscriber;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.user.dto.VanityLinkResponse;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.RxUtil;
import com.tormero.android.utils.dpo.TormeRoLocation;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.UserSettingsPrefs;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class UserSettingsModel {

    private UserService service;
    private CurrentUserRepository currentUserRepository;
    private final UserVanityService vanityService;
    private UserSettingsPrefs userSettingsPrefs;
    private UserUtilProvider userUtilProvider;
    private NetworkUtils networkUtils;

    /**
     * Loaded from UserSettingsPrefs in the constructor and written back on every change, so these
     * values survive a new UserSettingsModel being built.
     */
    private int nameState;
    private int locationState;
    private int emailState;

    /**
     * At most one tracked request per field; a new setter call replaces the reference after
     * unsubscribing the old one.
     */
    private Subscriber<EmptyResponse> nameSubscriber;
    private Subscriber<EmptyResponse> emailSubscriber;
    private Subscriber<UserResponse> locationSubscriber;
    private VanityUrlSubscriber vanityUrlSubscriber;

    /**
     * BehaviorSubject replays its latest item to each new observer, so a screen that subscribes
     * late still sees the current state. The three field subjects emit this model itself, and
     * observers read the getters.
     */
    private BehaviorSubject<String> vanityUrlSubject;
    private BehaviorSubject<UserSettingsModel> nameSubject;
    private BehaviorSubject<UserSettingsModel> emailSubject;
    private BehaviorSubject<UserSettingsModel> locationSubject;

    public UserSettingsModel(UserService service,
                             UserVanityService vanityService,
                             CurrentUserRepository currentUserRepository,
                             UserSettingsPrefs userSettingsPrefs,
                             UserUtilProvider userUtilProvider,
                             NetworkUtils networkUtils) {
        this.service = service;
        this.vanityService = vanityService;
        this.currentUserRepository = currentUserRepository;
        this.userSettingsPrefs = userSettingsPrefs;
        this.userUtilProvider = userUtilProvider;
        this.networkUtils = networkUtils;
        nameState = userSettingsPrefs.getNameState();
        locationState = userSettingsPrefs.getLocationState();
        emailState = userSettingsPrefs.getEmailState();
        vanityUrlSubject = BehaviorSubject.create();
        nameSubject = BehaviorSubject.create();
        emailSubject = BehaviorSubject.create();
        locationSubject = BehaviorSubject.create();
    }

    /**
     * SOURCE retention means this annotation exists only for compile-time checks on int
     * parameters. All three state annotations use the same numbers, 0 to 5.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NameState {
        int UNKNOWN = 0;
        int IN_PROGRESS = 1;
        int READY = 2;
        int ERRORED = 3;
        int API_ERROR = 4;
        int NETWORK_UNAVAILABLE = 5;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface EmailState {
        int UNKNOWN = 0;
        int IN_PROGRESS = 1;
        int READY = 2;
        int ERRORED = 3;
        int API_ERROR = 4;
        int NETWORK_UNAVAILABLE = 5;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LocationState {
        int UNKNOWN = 0;
        int IN_PROGRESS = 1;
        int READY = 2;
        int ERRORED = 3;
        int API_ERROR = 4;
        int NETWORK_UNAVAILABLE = 5;
    }

    /**
     * Reads the repository on every call without caching, so after a successful update this
     * returns the value written in onNext.
     */
    public String getName() {
        return currentUserRepository.getCurrentUserData().getFirstName();
    }

    public String getEmail() {
        return currentUserRepository.getCurrentUserData().getEmail();
    }

    public boolean isEmailVerified() {
        return currentUserRepository.getCurrentUserData().getHasVerifiedEmail();
    }

    public String getUserLocation() {
        return currentUserRepository.getCurrentUserData().getUserLocation();
    }

    /**
     * A single message is shared by name, email and location, and starting or finishing an update
     * of any field clears it, so it reflects only the most recent API error.
     */
    public String getApiErrorMsg() {
        return userSettingsPrefs.getApiErrorMessage();
    }

    public int getNameState() {
        return nameState;
    }

    public int getEmailState() {
        return emailState;
    }

    public int getLocationState() {
        return locationState;
    }

    public Observable<UserSettingsModel> getLocationSubject() {
        return locationSubject;
    }

    public Observable<UserSettingsModel> getNameSubject() {
        return nameSubject;
    }

    public Observable<UserSettingsModel> getEmailSubject() {
        return emailSubject;
    }

    public Observable<String> getVanityUrlSubject() {
        return vanityUrlSubject;
    }

    /**
     * Order matters: the state and the cleared error are set before the emission so observers see
     * IN_PROGRESS with no old message.
     */
    public void setName(String name) {

        updateNameState(NameState.IN_PROGRESS);

        resetApiErrorMessageState();

        nameSubject.onNext(this);

        // Unsubscribing the previous subscriber stops its callbacks, so a slow earlier response
        // can no longer overwrite the state set for this newer request.
        if (nameSubscriber != null) {
            nameSubscriber.unsubscribe();
        }
        nameSubscriber = new UpdateNameSubscriber(name);
        // The call runs on the io scheduler, while results come back on the main thread, so the
        // state fields and subjects are updated from the main thread.
        service.updateName(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nameSubscriber);
    }

    private class UpdateNameSubscriber extends Subscriber<EmptyResponse> {


        private String name;

        public UpdateNameSubscriber(String name) {
            this.name = name;
        }

        @Override
        public void onError(Throwable e) {
            // Connectivity is checked at the moment of failure, before the exception type, so a
            // RetrofitException raised while offline still ends as NETWORK_UNAVAILABLE with no
            // message.
            if (!networkUtils.isNetworkAvailable()) {
                updateNameState(NameState.NETWORK_UNAVAILABLE);
                resetApiErrorMessageState();
            } else if (e instanceof RetrofitException) {
                // Only this branch leaves an API error message stored; it is saved before the
                // state changes so observers reading API_ERROR can get it through getApiErrorMsg.
                setApiErrorMessage(ErrorHelper.getErrorMessage((RetrofitException) e));
                updateNameState(NameState.API_ERROR);
            } else {
                updateNameState(NameState.ERRORED);
                resetApiErrorMessageState();
            }
            nameSubject.onNext(UserSettingsModel.this);
            LogHelper.eReportNonFatal(getClass(), e);
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onNext(EmptyResponse emptyResponse) {

            // Writes the name captured when the request started, not anything from the empty
            // response, into the repository copy, then saves it back.
            CurrentUser currentUser = currentUserRepository.getCurrentUserData();

            updateNameState(NameState.READY);
            currentUser.setFirstName(name);
            currentUserRepository.updateCurrentUserData(currentUser);
            resetApiErrorMessageState();
            nameSubject.onNext(UserSettingsModel.this);

        }
    }

    public void setEmail(String email) {

        updateEmailState(EmailState.IN_PROGRESS);
        resetApiErrorMessageState();

        emailSubject.onNext(this);

        if (emailSubscriber != null) {
            emailSubscriber.unsubscribe();
        }

        emailSubscriber = new UpdateEmailSubscriber(email);
        service.updateEmail(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(emailSubscriber);
    }

    private class UpdateEmailSubscriber extends Subscriber<EmptyResponse> {

        private String email;

        UpdateEmailSubscriber(String email) {

            this.email = email;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            if (!networkUtils.isNetworkAvailable()) {
                updateEmailState(EmailState.NETWORK_UNAVAILABLE);
                resetApiErrorMessageState();
            } else if (e instanceof RetrofitException) {
                setApiErrorMessage(ErrorHelper.getErrorMessage((RetrofitException) e));
                updateEmailState(EmailState.API_ERROR);
            } else {
                updateEmailState(EmailState.ERRORED);
                resetApiErrorMessageState();
            }
            emailSubject.onNext(UserSettingsModel.this);
            LogHelper.eReportNonFatal(getClass(), e);
        }

        @Override
        public void onNext(EmptyResponse emailResponse) {

            CurrentUser currentUser = currentUserRepository.getCurrentUserData();

            updateEmailState(EmailState.READY);
            // After the email changes, isEmailVerified returns false until the user data is
            // updated again.
            currentUser.setHasVerifiedEmail(false);
            currentUser.setEmail(email);
            currentUserRepository.updateCurrentUserData(currentUser);
            resetApiErrorMessageState();
            emailSubject.onNext(UserSettingsModel.this);
        }
    }

    public void setUserLocation(TormeRoLocation location) {

        updateLocationState(LocationState.IN_PROGRESS);
        resetApiErrorMessageState();

        locationSubject.onNext(this);

        if (locationSubscriber != null) {
            locationSubscriber.unsubscribe();
        }

        locationSubscriber = new LocationSubscriber();

        // Coordinates are used only when both are non-zero. For example, latitude 0 with longitude
        // 25 falls through to the zip branch. Note that longitude is passed before latitude.
        if (location.getLatitude() != 0d && location.getLongitude() != 0d) {
            service.updateUserLocationViaLonLat(location.getLongitude(), location.getLatitude())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(locationSubscriber);
        } else {
            service.updateUserLocationViaZip(location.getZip())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(locationSubscriber);
        }
    }

    private class LocationSubscriber extends Subscriber<UserResponse> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable throwable) {
            if (!networkUtils.isNetworkAvailable()) {
                updateLocationState(LocationState.NETWORK_UNAVAILABLE);
                resetApiErrorMessageState();
            } else if (throwable instanceof RetrofitException) {
                setApiErrorMessage(ErrorHelper.getErrorMessage((RetrofitException) throwable));
                updateLocationState(LocationState.API_ERROR);
            } else {
                updateLocationState(LocationState.ERRORED);
                resetApiErrorMessageState();
            }
            locationSubject.onNext(UserSettingsModel.this);
            LogHelper.eReportNonFatal(getClass(), throwable);
        }

        @Override
        public void onNext(UserResponse userResponse) {

            // Unlike name and email, the stored user is replaced with the user object returned by
            // the server through userUtilProvider, not patched locally.
            updateLocationState(LocationState.READY);

            userUtilProvider.updateUserData(userResponse.getUser(), false);

            resetApiErrorMessageState();

            locationSubject.onNext(UserSettingsModel.this);

        }
    }

    /**
     * The field and the prefs are always written together so the in-memory state and the saved
     * state match.
     */
    private void updateNameState(@NameState int newState) {
        nameState = newState;
        userSettingsPrefs.setNameState(newState);
    }

    private void updateEmailState(@EmailState int newState) {
        emailState = newState;
        userSettingsPrefs.setEmailState(newState);
    }

    private void updateLocationState(@LocationState int newState) {
        locationState = newState;
        userSettingsPrefs.setLocationState(newState);
    }

    private void setApiErrorMessage(String message) {
        userSettingsPrefs.setApiErrorMessage(message);
    }

    private void resetApiErrorMessageState() {
        userSettingsPrefs.clearApiErrorMessage();
    }

    /**
     * Cancels the three field requests, clears the error message, and returns every state to
     * UNKNOWN both in memory and in prefs. The subjects are not completed and keep their last
     * item.
     */
    public void stop() {
        if (nameSubscriber != null) {
            nameSubscriber.unsubscribe();
        }
        if (emailSubscriber != null) {
            emailSubscriber.unsubscribe();
        }
        if (locationSubscriber != null) {
            locationSubscriber.unsubscribe();
        }

        resetApiErrorMessageState();
        resetStates();
    }

    /**
     * The fields are set by hand here because prefs.reset() alone would not change the in-memory
     * values.
     */
    private void resetStates() {

        nameState = NameState.UNKNOWN;
        emailState = EmailState.UNKNOWN;
        locationState = LocationState.UNKNOWN;

        userSettingsPrefs.reset();
    }

    /**
     * Cancels any earlier vanity request, then requests the links for the current user id
     * converted to a String.
     */
    public void fetchVanityUrl() {

        RxUtil.unsubscribeSubscription(vanityUrlSubscriber);

        vanityUrlSubscriber = new VanityUrlSubscriber();

        vanityService.getUserVanityLinks(String.valueOf(currentUserRepository.getUserId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(vanityUrlSubscriber);
    }

    private class VanityUrlSubscriber extends TormeRoNetworkSubscriber<VanityLinkResponse> {

        VanityUrlSubscriber() {
            // Both response errors and thrown errors emit null, so observers receive null on
            // failure as well as when no link exists.
            super(new TormeRoNetworkErrorPolicy.Builder()
                    .setDefaultResponseErrorHandler(response -> vanityUrlSubject.onNext(null))
                    .setDefaultThrowableErrorHandler(throwable -> vanityUrlSubject.onNext(null))
                    .build());
        }

        @Override
        public void onSuccess(VanityLinkResponse vanityLinkResponse) {

            // Takes only the first link. For example, links [a, b] give a, while a null or empty
            // list gives null.
            String vanityLink = vanityLinkResponse.getUserBranchLinks() != null
                    && vanityLinkResponse.getUserBranchLinks().size() > 0 ? vanityLinkResponse.getUserBranchLinks().get(0) : null;

            vanityUrlSubject.onNext(vanityLink);

        }
    }
}
