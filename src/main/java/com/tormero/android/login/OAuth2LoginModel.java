/*
 * Runs a sign-in exchange with the backend for an Apple, Google or Facebook credential and keeps
 * the result for the login screens. Each auth method marks the model in progress, clears old
 * errors, tells observers, cancels any earlier request, then posts the credential through
 * OAuth2Service on an IO thread and delivers the result on the main thread. A successful response
 * goes to OAuth2Subscriber, which stores the user and session tokens. A failure goes through the
 * error policy built in the constructor to one of three report methods. Every change ends in
 * notifyObservers, which maps the current state to one observer callback, so modelState must be
 * set before it is called.
 */
package com.tormero.android.login;

import android.net.Uri;
import android.os.SystemClock;

import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.User;
import com.tormero.android.dto.response.UserResponse;
import com.tormero.android.network.ApiMetricsProfiler;
import com.tormero.android.network.InterceptorErrorStatusCodes;
import com.tormero.android.network.OAuth2Service;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.network.handler.INetworkErrorPolicy;
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy;
import com.tormero.android.network.observables.TormeRoNetworkSubscriber;
import com.tormero.android.network.security.JwtToken;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.RxUtil;
import com.tormero.android.utils.ServerTimeHelper;
import com.dalrevo.android.utils.LogHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.Set;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OAuth2LoginModel {

    /**
     * SOURCE retention keeps this annotation out of the class file, so at run time the state is a
     * bare int and nothing stops another value from being assigned.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OAuth2ModelState {
        /**
         * UNKNOWN is the default int value of modelState and the value stop() sets.
         * notifyObservers has no case for it, so observers get no callback in this state.
         */
        int UNKNOWN = 0;
        int IN_PROGRESS = 1;
        int READY = 2;
        int ERRORED = 3;
        int NETWORK_UNAVAILABLE = 4;
    }

    /**
     * For each notification, every registered observer gets exactly one of these calls, chosen by
     * modelState at that moment.
     */
    public interface OAuth2AuthenticationObserver {
        void onFetchInProgress();
        void onOAuth2Success();
        void onOAuth2Error();
        void onNetworkUnavailableError();
    }

    /**
     * As wired in the constructor, connectivity failures go to reportNetworkError, error responses
     * go to reportClientServerErrorOnOAuth2Callback and other throwables go to
     * reportExceptionOnOAuth2Callback. The same policy instance is shared by every subscriber this
     * model creates.
     */
    private TormeRoNetworkErrorPolicy onOAuth2CallbackReceivedErrorPolicy;

    /**
     * Holds the single in-flight request. Each auth method and stop() unsubscribe it first, so an
     * older request's result is not delivered after a newer one starts.
     */
    private Subscription getUserInfoSubscription;
    /**
     * Start of the current request on the monotonic elapsedRealtime clock, in milliseconds.
     * onSuccess reads it to measure the round trip.
     */
    private long startTime;

    @OAuth2ModelState
    private int modelState;

    private String errorMessage;
    private String errorCode;
    private User user;
    private JwtToken jwtToken;
    private String refreshToken;
    /**
     * authCode and authState are written only by appleAuth. Google and Facebook sign-ins leave in
     * place whatever an earlier Apple attempt stored.
     */
    private String authCode;
    private String authState;
    /**
     * Because this is a HashSet, adding the same observer twice registers it only once, and the
     * order of callbacks is not defined.
     */
    private Set<OAuth2AuthenticationObserver> observers = new HashSet<>();
    private OAuth2Service oAuth2Service;
    private ApiMetricsProfiler apiMetricsProfiler;
    private ServerTimeHelper serverTimeHelper;
    private AuthTokenHelper authTokenHelper;
    private UserResponse userResponse;

    public OAuth2LoginModel(final OAuth2Service oAuth2Service, ServerTimeHelper serverTimeHelper, ApiMetricsProfiler apiMetricsProfiler) {
        this.oAuth2Service = oAuth2Service;
        this.serverTimeHelper = serverTimeHelper;
        this.apiMetricsProfiler = apiMetricsProfiler;
        this.authTokenHelper = new AuthTokenHelper();

        onOAuth2CallbackReceivedErrorPolicy = new TormeRoNetworkErrorPolicy.Builder()
                .setNetworkErrorHandler(e -> reportNetworkError(e))
                .setDefaultResponseErrorHandler(response -> reportClientServerErrorOnOAuth2Callback(response))
                .setDefaultThrowableErrorHandler(e -> reportExceptionOnOAuth2Callback(e)).build();
    }

    /**
     * Stores the state and code so the getters can return them, then starts the request. The third
     * argument is forwarded unchanged.
     */
    void appleAuth(String appleAuthState, String appleAuthCode, String firstFormatUserString) {
        this.authState = appleAuthState;
        this.authCode = appleAuthCode;
        // The state is set before notifying so observers receive onFetchInProgress. Errors are
        // cleared so readers do not see the last failure's text while this request runs.
        modelState = OAuth2ModelState.IN_PROGRESS;
        resetErrorMessage();
        notifyObservers();
        RxUtil.unsubscribeSubscription(getUserInfoSubscription);
        startTime = SystemClock.elapsedRealtime();
        // subscribeOn runs the call on the IO scheduler. observeOn moves the result, and with it
        // every field write and observer callback in the subscriber and the report methods, onto
        // the main thread.
        getUserInfoSubscription = oAuth2Service.getUserInfoPOSTForApple(appleAuthState, appleAuthCode, firstFormatUserString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OAuth2Subscriber(onOAuth2CallbackReceivedErrorPolicy));
    }

    /**
     * Follows the same sequence as appleAuth, but leaves authState and authCode untouched.
     */
    void googleAuth(String idToken, String accessToken) {
        modelState = OAuth2ModelState.IN_PROGRESS;
        resetErrorMessage();
        notifyObservers();
        RxUtil.unsubscribeSubscription(getUserInfoSubscription);
        startTime = SystemClock.elapsedRealtime();
        getUserInfoSubscription = oAuth2Service.getUserInfoPOSTForGoogle(idToken, accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OAuth2Subscriber(onOAuth2CallbackReceivedErrorPolicy));
    }

    /**
     * Overload without an email; otherwise it behaves like the three-argument form.
     */
    void fbAuth(String fbAccessToken, String fbUserId) {
        modelState = OAuth2ModelState.IN_PROGRESS;
        resetErrorMessage();
        notifyObservers();
        RxUtil.unsubscribeSubscription(getUserInfoSubscription);
        startTime = SystemClock.elapsedRealtime();
        getUserInfoSubscription = oAuth2Service.getUserInfoPOSTForFb(fbAccessToken, fbUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OAuth2Subscriber(onOAuth2CallbackReceivedErrorPolicy));
    }

    void fbAuth(String fbAccessToken,  String fbUserId, String fbEmail) {
        modelState = OAuth2ModelState.IN_PROGRESS;
        resetErrorMessage();
        notifyObservers();
        RxUtil.unsubscribeSubscription(getUserInfoSubscription);
        startTime = SystemClock.elapsedRealtime();
        getUserInfoSubscription = oAuth2Service.getUserInfoPOSTForFb(fbAccessToken, fbUserId, fbEmail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OAuth2Subscriber(onOAuth2CallbackReceivedErrorPolicy));
    }

    public User getUser() {
        return user;
    }

    public JwtToken getJwtToken() {
        return jwtToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getAppleAuthCode() {
        return authCode;
    }

    public String getAppleAuthState() {
        return authState;
    }

    public @OAuth2ModelState int getState() {
        return modelState;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void addObserver(OAuth2AuthenticationObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(OAuth2AuthenticationObserver observer) {
        observers.remove(observer);
    }

    /**
     * Forces the model into the errored state with the given message and notifies observers.
     */
    public void setErrorMessage(String errorMessage) {
        // errorCode is not cleared here, so it keeps whatever the last failed request stored.
        this.errorMessage = errorMessage;
        modelState = OAuth2ModelState.ERRORED;
        notifyObservers();
    }

    /**
     * When a status is present, the message and code come from its error object. Otherwise a fixed
     * message is used and errorCode stays null after the reset.
     */
    private void reportClientServerErrorOnOAuth2Callback(ErrorResponse errorResponse) {
        modelState = OAuth2ModelState.ERRORED;
        resetErrorMessage();
        if (errorResponse != null && errorResponse.getStatus() != null) {
            errorMessage = errorResponse.getStatus().getError().getDescription();
            errorCode = errorResponse.getStatus().getError().getErrorCode();
            // In both branches, observers are notified before the non-fatal report is logged.
            notifyObservers();
            LogHelper.eReportNonFatal(getClass(), new Exception(errorResponse.getErrorTitle()));
        } else {
            errorMessage = "Error response or response status was null";
            notifyObservers();
            LogHelper.eReportNonFatal(getClass(), new Exception(errorMessage));
        }
    }

    /**
     * Differs from reportExceptionOnOAuth2Callback only in the state it sets. The state must be
     * set first, because the shared helper notifies observers.
     */
    private void reportNetworkError(Throwable throwable) {
        modelState = OAuth2ModelState.NETWORK_UNAVAILABLE;
        exceptionErrorHandlingFromOAuth2Callback(throwable);
    }

    private void reportExceptionOnOAuth2Callback(Throwable throwable) {
        modelState = OAuth2ModelState.ERRORED;
        exceptionErrorHandlingFromOAuth2Callback(throwable);
    }

    /**
     * Only a RetrofitException yields a message and code. For any other throwable both stay null,
     * so observers see the error state with no text.
     */
    private void exceptionErrorHandlingFromOAuth2Callback(Throwable throwable) {
        resetErrorMessage();
        if (throwable instanceof RetrofitException) {
            RetrofitException retrofitException = (RetrofitException) throwable;
            errorMessage = ErrorHelper.getErrorMessage(retrofitException);
            errorCode = ErrorHelper.getErrorCode(retrofitException);
        }
        notifyObservers();
        LogHelper.e(getClass(), new Exception(throwable));
    }

    /**
     * Receives the user-info response on the main thread. Failures bypass onSuccess and are routed
     * by the policy passed to the superclass.
     */
    private class OAuth2Subscriber extends TormeRoNetworkSubscriber<UserResponse> {
        private OAuth2Subscriber(INetworkErrorPolicy networkErrorPolicy) {
            super(networkErrorPolicy);
        }

        @Override
        public void onSuccess(UserResponse userResponse) {
            // user is taken from any non-null response, but jwtToken and refreshToken are replaced
            // only when isValid() is true. The state then becomes READY in every path through this
            // method.
            resetErrorMessage();
            OAuth2LoginModel.this.userResponse = userResponse;
            if (userResponse != null) {
                long elapsed = SystemClock.elapsedRealtime() - startTime;
                user = userResponse.getUser();
                if (userResponse.isValid()) {
                    jwtToken = authTokenHelper.getJwtToken(userResponse.getSession().getJwtToken(),
                            userResponse.getSession().getTokenType());
                    refreshToken = userResponse.getSession().getRefreshToken();
                } else {
                    // Back-dates the server clock by the round trip to estimate when the request
                    // began. For example, a server time of 1,700,000 ms and an elapsed time of 250
                    // ms give 1,699,750 ms, which is then formatted as a UTC timestamp with
                    // milliseconds.
                    long startTimeMS = serverTimeHelper.getServerTimeMillis() - elapsed;
                    Uri url = Uri.parse("auth/v1/login/");
                    // Records the invalid payload as a metrics event for the login POST, with its
                    // duration and an invalid-payload status.
                    apiMetricsProfiler.logApiMetricsEvent(url,
                                                          DateUtils.getUTCTimeFromMS(startTimeMS,
                                                                  "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                                                          "POST",
                                                          elapsed,
                                                          InterceptorErrorStatusCodes.INVALID_RESPONSE_PAYLOAD);
                }
            }
            modelState = OAuth2ModelState.READY;
            notifyObservers();
        }

        @Override
        public void onCompleted() {

        }
    }

    /**
     * Dispatch depends only on modelState at call time. An observer must not add or remove
     * observers from inside its callback, because the HashSet is being iterated and that would
     * throw ConcurrentModificationException.
     */
    private void notifyObservers() {
        for (OAuth2AuthenticationObserver observer : observers) {
            switch (modelState) {
                case OAuth2ModelState.IN_PROGRESS:
                    observer.onFetchInProgress();
                    break;
                case OAuth2ModelState.READY:
                    observer.onOAuth2Success();
                    break;
                case OAuth2ModelState.ERRORED:
                    observer.onOAuth2Error();
                    break;
                case OAuth2ModelState.NETWORK_UNAVAILABLE:
                    observer.onNetworkUnavailableError();
                    break;
            }
        }
    }

    private void resetErrorMessage() {
        errorMessage = null;
        errorCode = null;
    }

    /**
     * Cancels the request and returns to UNKNOWN without notifying observers. The user, tokens and
     * registered observers are kept.
     */
    public void stop() {
        RxUtil.unsubscribeSubscription(getUserInfoSubscription);
        modelState = OAuth2ModelState.UNKNOWN;
        resetErrorMessage();
    }
}
