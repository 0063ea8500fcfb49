/*
 * Loads a user profile from UserService and reports the load state and any failure to registered
 * observers. getUserData marks the state LOADING and notifies observers, then runs the request on
 * an IO thread and delivers the result on the Android main thread to GetUserDataSubscriber. That
 * subscriber stores the user, marks LOADED and notifies again, while failures go through the error
 * policy to every observer's onError. Observers read results back through getLoadUserDataState and
 * getUser.
 */
package com.tormero.android.myaccount;

import androidx.annotation.IntDef;

import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.User;
import com.tormero.android.dto.response.UserResponse;
import com.tormero.android.network.UserService;
import com.tormero.android.network.handler.INetworkErrorPolicy;
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy;
import com.tormero.android.network.observables.TormeRoNetworkSubscriber;
import com.tormero.android.utils.ResourceProvider;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserDataModel {

    private UserService userService;
    private ResourceProvider resourceProvider;

    private TormeRoNetworkErrorPolicy userDataErrorPolicy;
    private HashSet<UserDataModelObserver> observers;

    /**
     * Starts NOT_REQUESTED and changes only in getUserData and on a non-null success, so after an
     * error it stays LOADING.
     */
    private @LoadUserDataState
    int loadUserDataState;
    private User user;

    /**
     * The public constructor chains here, so the state and observer set exist before the service
     * fields are assigned.
     */
    private UserDataModel() {
        loadUserDataState = LoadUserDataState.NOT_REQUESTED;
        observers = new HashSet<>();
    }


    public UserDataModel(UserService userService, ResourceProvider resourceProvider) {
        this();

        this.userService = userService;
        this.resourceProvider = resourceProvider;

        // Network failures and other throwables share one handler, while server error responses
        // are wrapped by their title.
        userDataErrorPolicy = new TormeRoNetworkErrorPolicy.Builder()
                .setNetworkErrorHandler((Throwable e) -> handleMyAccountDataExceptionError(e))
                .setDefaultResponseErrorHandler((ErrorResponse errorResponse) ->
                        handleMyAccountDataErrorResponse(errorResponse))
                .setDefaultThrowableErrorHandler((Throwable e) -> handleMyAccountDataExceptionError(e))
                .build();
    }

    /**
     * Observers hear LOADING synchronously before the request starts, and the later callbacks run
     * on the main thread.
     */
    void getUserData() {
        this.loadUserDataState = LoadUserDataState.LOADING;
        notifyObserversOfUserDataStateChanged();

        userService.getProfile(resourceProvider.getScreenSize())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetUserDataSubscriber(userDataErrorPolicy));
    }

    /**
     * A HashSet ignores an observer added twice, so each is notified once per event, in no set
     * order.
     */
    public void addObserver(UserDataModelObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(UserDataModelObserver observer) {
        observers.remove(observer);
    }

    public @LoadUserDataState
    int getLoadUserDataState() {
        return loadUserDataState;
    }

    public User getUser() {
        return user;
    }

    private void notifyObserversOfError(Throwable t) {
        for (UserDataModel.UserDataModelObserver observer : observers) {
            observer.onError(t);
        }
    }

    private void notifyObserversOfUserDataStateChanged() {
        for (UserDataModel.UserDataModelObserver observer : observers) {
            observer.onUserDataStateChanged();
        }
    }

    private void handleMyAccountDataExceptionError(Throwable t) {
        notifyObserversOfError(t);
    }

    private void handleMyAccountDataErrorResponse(ErrorResponse error) {
        // Only the error title is kept, as the message of a plain Exception passed to onError.
        notifyObserversOfError(new Exception(error.getErrorTitle()));
    }

    /**
     * With SOURCE retention, lint only checks that values used as this state are one of the three
     * constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({LoadUserDataState.NOT_REQUESTED, LoadUserDataState.LOADING, LoadUserDataState.LOADED})
    public @interface LoadUserDataState {
        int NOT_REQUESTED = 0x3;
        int LOADING = 0x1;
        int LOADED = 0x2;
    }

    private class GetUserDataSubscriber extends TormeRoNetworkSubscriber<UserResponse> {

        private GetUserDataSubscriber(INetworkErrorPolicy errorPolicy) {
            super(errorPolicy);
        }
        @Override
        public void onCompleted() {
        }

        @Override
        public void onSuccess(UserResponse userResponse) {
            // A null response leaves the user and state unchanged, yet observers are still
            // notified and see LOADING again.
            if (userResponse != null) {
                user = userResponse.getUser();
                loadUserDataState = LoadUserDataState.LOADED;
            }
            notifyObserversOfUserDataStateChanged();
        }
    }

    public interface UserDataModelObserver {
        void onUserDataStateChanged();

        void onError(Throwable t);
    }

}
