/*
 * Holds the state of a login screen and runs two network flows through an injected AuthService:
 * fetching auth info for a provider, and logging in or signing up with email and password. Each
 * flow keeps an int state, and every change is pushed to that flow's observer set, which switches
 * on the state and calls one callback per observer. retrieveAuthInfo stores a redirect URI and a
 * server state string, and a later loginWithEmail sends that string along when it is not blank.
 * Parceling and the Bundle constructor restore only some plain fields, so services must be
 * supplied through init before any request is made.
 */
package com.tormero.android.login;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import androidx.annotation.IntDef;

import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.User;
import com.tormero.android.dto.exceptions.OUExceptionContext;
import com.tormero.android.dto.login.LoginWithEmailPayload;
import com.tormero.android.dto.response.LoginAuthResponse;
import com.tormero.android.dto.response.UserResponse;
import com.tormero.android.events.EventsRxBus;
import com.tormero.android.events.LoginEvent;
import com.tormero.android.network.ApiMetricsProfiler;
import com.tormero.android.network.AuthService;
import com.tormero.android.network.InterceptorErrorStatusCodes;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.network.handler.INetworkErrorPolicy;
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy;
import com.tormero.android.network.observables.TormeRoNetworkSubscriber;
import com.tormero.android.network.security.JwtToken;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.RxUtil;
import com.tormero.android.utils.ServerTimeHelper;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.Set;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginAuthModel implements Parcelable
{

    /**
     * One of the GetAuthState values; moved to IN_PROGRESS by retrieveAuthInfo and to READY or
     * ERRORED by LoginAuthResponseSubscriber.
     */
    private int getAuthState;
    /**
     * One of the SignupLoginWithEmailState values, shared by both login and signup, so only one
     * email request's outcome is reflected at a time.
     */
    private int signupLoginWithEmailState;
    /**
     * HashSet collapses duplicate registrations and gives no notification order.
     */
    private Set<GetAuthObserver> getAuthObserversSet = new HashSet<>();
    private Set<SignupLoginWithEmailObserver> signupLoginWithEmailObserverSet = new HashSet<>();
    private AuthService authService;
    /**
     * Built in init; sends network failures, error responses and other throwables to the three
     * report methods below.
     */
    private TormeRoNetworkErrorPolicy signupLoginWithEmailErrorPolicy;
    /**
     * Only the auth-info fetch is tracked, so that a new retrieveAuthInfo or stop can unsubscribe
     * it; the email requests are not stored here.
     */
    private Subscription getAuthResponseSubscription;
    private LoginAuthResponse loginAuthResponse;
    /**
     * Default until retrieveAuthInfo replaces it; loginWithEmail sends whatever value is current.
     */
    private String providerForLogin = "TormeRo";
    private String endpointUrl;
    /**
     * Server state string taken from the auth response, attached to email login when not blank.
     */
    private String loginAuthState;
    private String email;
    /**
     * Set only by loginWithEmail and not parcelled, so it is null after a restore.
     */
    private String password;
    private String name;
    private String apiErrorMsg;
    private User user;
    private int loginFlowState;
    private JwtToken jwtToken;
    /**
     * jwtToken and refreshToken are set only from a successful response with a valid session and
     * passed to observers on success.
     */
    private String refreshToken;
    /**
     * SystemClock.elapsedRealtime() at request start; onSuccess subtracts it to get the response
     * time in milliseconds.
     */
    private long startTime;
    private String apiErrorCode;

    private ApiMetricsProfiler apiMetricsProfiler;
    private ServerTimeHelper serverTimeHelper;
    private AuthTokenHelper authTokenHelper = new AuthTokenHelper();

    /**
     * Last structured error, which observers read through getErrorResponse after
     * showErrorFromErrorResponse.
     */
    private ErrorResponse errorResponse;

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change to one must be
     * mirrored in the other; services, password, user and tokens are not restored, and init must
     * be called before any request.
     */
    public static final Creator<LoginAuthModel> CREATOR = new Creator<LoginAuthModel>()
    {

        @Override public LoginAuthModel createFromParcel(final Parcel in)
        {
            LoginAuthModel loginAuthModel = new LoginAuthModel();
            loginAuthModel.getAuthState = in.readInt();
            loginAuthModel.apiErrorMsg = in.readString();
            loginAuthModel.apiErrorCode = in.readString();
            loginAuthModel.endpointUrl = in.readString();
            loginAuthModel.loginAuthState = in.readString();
            loginAuthModel.providerForLogin = in.readString();
            loginAuthModel.email = in.readString();
            loginAuthModel.name = in.readString();
            loginAuthModel.signupLoginWithEmailState = in.readInt();
            loginAuthModel.loginFlowState = in.readInt();
            return loginAuthModel;
        }

        @Override public LoginAuthModel[] newArray(final int size)
        {
            return new LoginAuthModel[size];
        }
    };

    @Override public int describeContents()
    {
        return 0;
    }

    /**
     * Ten values in a fixed order; a type or position mismatch with createFromParcel would shift
     * every later field.
     */
    @Override public void writeToParcel(final Parcel dest, final int flags)
    {
        dest.writeInt(getAuthState);
        dest.writeString(apiErrorMsg);
        dest.writeString(apiErrorCode);
        dest.writeString(endpointUrl);
        dest.writeString(loginAuthState);
        dest.writeString(providerForLogin);
        dest.writeString(email);
        dest.writeString(name);
        dest.writeInt(signupLoginWithEmailState);
        dest.writeInt(loginFlowState);
    }

    /**
     * Restores email, loginFlowState, the error message and loginAuthState from the Bundle, with
     * loginFlowState defaulting to LoginFlowState.UNKNOWN when the key is absent; other fields
     * keep their defaults, such as providerForLogin being "TormeRo".
     */
    public LoginAuthModel(final Bundle savedInstanceState, AuthService authService,
            ServerTimeHelper serverTimeHelper, ApiMetricsProfiler apiMetricsProfiler)
    {
        this();
        init(authService, serverTimeHelper, apiMetricsProfiler);
        email = savedInstanceState.getString("email");
        loginFlowState = savedInstanceState.getInt("loginFlowState", LoginFlowState.UNKNOWN);
        apiErrorMsg = savedInstanceState.getString("errorMessage");
        loginAuthState = savedInstanceState.getString("loginAuthState");
    }

    /**
     * Used by CREATOR, which leaves the services null until init runs.
     */
    private LoginAuthModel()
    {

    }

    /**
     * The policy's lambdas capture this model, so every error report updates this instance's state
     * and observers.
     */
    public void init(AuthService authService, ServerTimeHelper serverTimeHelper,
            ApiMetricsProfiler apiMetricsProfiler)
    {
        this.authService = authService;
        this.serverTimeHelper = serverTimeHelper;
        this.apiMetricsProfiler = apiMetricsProfiler;

        signupLoginWithEmailErrorPolicy = new TormeRoNetworkErrorPolicy.Builder()
                .setNetworkErrorHandler((t) -> reportNetworkError(t))
                .setDefaultResponseErrorHandler((r) -> reportClientServerErrorOnSignupLoginWithEmail(r))
                .setDefaultThrowableErrorHandler((t) -> reportExceptionOnSignupLogin(t))
                .build();
    }

    /**
     * Marks the fetch in progress and clears old errors before notifying, so observers show
     * progress rather than a stale error; any earlier fetch is unsubscribed first, so its late
     * response cannot overwrite the new one.
     */
    public void retrieveAuthInfo(String provider)
    {
        providerForLogin = provider;
        getAuthState = GetAuthState.IN_PROGRESS;

        resetApiErrorMessage();

        notifyObserversOfGetAuthState();

        RxUtil.unsubscribeSubscription(getAuthResponseSubscription);
        // The request runs on the io scheduler, and the subscriber's callbacks run on the Android
        // main thread.
        getAuthResponseSubscription = authService.getAuthResponse(new AuthPayload(provider))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginAuthResponseSubscriber());
    }

    /**
     * Sends the email set by setEmail together with providerForLogin, and keeps the password for
     * getPassword.
     */
    public void loginWithEmail(String password)
    {
        signupLoginWithEmailState = SignupLoginWithEmailState.IN_PROGRESS;
        this.password = password;

        resetApiErrorMessage();

        notifyObserversOfSignupLoginWithEmailState();

        // Taken after observers are notified, so the measured response time covers only the
        // request itself.
        startTime = SystemClock.elapsedRealtime();

        // The state is attached only when one is present, for example after a successful
        // retrieveAuthInfo; otherwise the payload is built without it.
        if (!StringUtils.isBlank(loginAuthState))
        {
            authService.loginWithEmail(new LoginWithEmailPayload.LoginWithEmailPayloadBuilder(
                    email,
                    password,
                    providerForLogin
            ).state(loginAuthState).build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SignupLoginWithEmailSubscriber(signupLoginWithEmailErrorPolicy));
        }
        else
        {
            authService.loginWithEmail(new LoginWithEmailPayload.LoginWithEmailPayloadBuilder(
                    email,
                    password,
                    providerForLogin
            ).build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SignupLoginWithEmailSubscriber(signupLoginWithEmailErrorPolicy));
        }
    }

    /**
     * The provider is always "TormeRo" here, whatever retrieveAuthInfo set. Unlike login, the
     * password is not kept on the model.
     */
    public void signUpWithEmail(String password)
    {
        signupLoginWithEmailState = SignupLoginWithEmailState.IN_PROGRESS;

        resetApiErrorMessage();

        notifyObserversOfSignupLoginWithEmailState();

        startTime = SystemClock.elapsedRealtime();

        // Adds the name given to setName; the result reaches the same subscriber and shared state
        // as login.
        authService.signUpWithEmail(new LoginWithEmailPayload.LoginWithEmailPayloadBuilder(
                email,
                password,
                "TormeRo"
        ).name(name).build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SignupLoginWithEmailSubscriber(signupLoginWithEmailErrorPolicy));

    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    @SignupLoginWithEmailState public int getSignupLoginWithEmailState()
    {
        return signupLoginWithEmailState;
    }

    /**
     * Returns the last password given to loginWithEmail, not the one given to signUpWithEmail.
     */
    public String getPassword()
    {
        return password;
    }

    public String getName()
    {
        return name;
    }

    public String getProviderForLogin()
    {
        return providerForLogin;
    }

    @GetAuthState public int getGetAuthState()
    {
        return getAuthState;
    }

    public String getErrorMessage()
    {
        return apiErrorMsg;
    }

    public String getApiErrorCode()
    {
        return apiErrorCode;
    }

    public String getEndpointUrl()
    {
        return endpointUrl;
    }

    public String getLoginAuthState()
    {
        return loginAuthState;
    }

    public String getEmail()
    {
        return email;
    }

    /**
     * Set only by a successful email request.
     */
    public User getUser()
    {
        return user;
    }

    @LoginFlowState public int getLoginFlowState()
    {
        return loginFlowState;
    }

    /**
     * Registering does not replay the current state; the observer hears only later changes.
     */
    public void addObserver(GetAuthObserver observer)
    {
        getAuthObserversSet.add(observer);
    }

    public void removeObserver(GetAuthObserver observer)
    {
        getAuthObserversSet.remove(observer);
    }

    public void addObserver(SignupLoginWithEmailObserver observer)
    {
        signupLoginWithEmailObserverSet.add(observer);
    }

    public void removeObserver(SignupLoginWithEmailObserver observer)
    {
        signupLoginWithEmailObserverSet.remove(observer);
    }

    /**
     * Clears errors and cancels a pending auth fetch; email requests already started still
     * complete and notify observers.
     */
    public void stop()
    {
        resetApiErrorMessage();

        RxUtil.unsubscribeSubscription(getAuthResponseSubscription);
    }

    public ErrorResponse getErrorResponse()
    {
        return errorResponse;
    }

    /**
     * Clears all three error fields together, so the getters never mix values from different
     * failures.
     */
    private void resetApiErrorMessage()
    {
        apiErrorMsg = null;
        apiErrorCode = null;
        errorResponse = null;
    }

    /**
     * Calls exactly one callback per observer for the current state, and none for UNKNOWN; it
     * iterates the live HashSet, so adding or removing observers from inside a callback would
     * throw ConcurrentModificationException.
     */
    private void notifyObserversOfGetAuthState()
    {
        for (GetAuthObserver observer : getAuthObserversSet)
        {
            switch (getAuthState)
            {
                case GetAuthState.IN_PROGRESS:
                    observer.onFetchInProgress();
                    break;

                case GetAuthState.ERRORED:
                    observer.onErrorState(apiErrorCode, apiErrorMsg);
                    break;

                case GetAuthState.READY:
                    observer.onGetAuthSuccess(loginAuthResponse);
                    break;

                case GetAuthState.NETWORK_UNAVAILABLE:
                    observer.onNoNetworkConnectivity();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * ERROR_RESPONSE only signals the observer, which then reads getErrorResponse, getErrorMessage
     * or getApiErrorCode for the details.
     */
    private void notifyObserversOfSignupLoginWithEmailState()
    {
        for (SignupLoginWithEmailObserver observer : signupLoginWithEmailObserverSet)
        {
            switch (signupLoginWithEmailState)
            {
                case SignupLoginWithEmailState.IN_PROGRESS:
                    observer.onFetchInProgress();
                    break;

                case SignupLoginWithEmailState.GENERIC_ERROR:
                    observer.onErrorState();
                    break;

                case SignupLoginWithEmailState.ERROR_RESPONSE:
                    observer.showErrorFromErrorResponse();
                    break;

                case SignupLoginWithEmailState.LOGIN_SIGNUP_SUCCESS:
                    observer.onSignupLoginWithEmailSuccess(user, jwtToken, refreshToken);
                    break;

                case SignupLoginWithEmailState.NETWORK_UNAVAILABLE:
                    observer.onNoNetworkConnectivity();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * The state is set and the fields are cleared first, then filled only when a status exists;
     * with a null response or status, observers still get ERROR_RESPONSE but find a null message
     * and code, and nothing is logged or tracked here.
     */
    private void reportClientServerErrorOnSignupLoginWithEmail(ErrorResponse errorResponse)
    {
        this.signupLoginWithEmailState = SignupLoginWithEmailState.ERROR_RESPONSE;

        resetApiErrorMessage();

        if (errorResponse != null && errorResponse.getStatus() != null)
        {
            this.errorResponse = errorResponse;
            this.apiErrorMsg = errorResponse.getStatus().getError().getDescription();
            this.apiErrorCode = errorResponse.getStatus().getError().getErrorCode();

            LogHelper.eReportNonFatal(getClass(), new Exception(errorResponse.getErrorTitle()));
            EngineeringEventTracker.getInstance().logLoginWithEmail(false, errorResponse.getStatus().getCode());
        }

        notifyObserversOfSignupLoginWithEmailState();
    }

    /**
     * Observers are notified before the error is logged, so the UI updates even if logging is
     * slow.
     */
    private void reportNetworkError(Throwable throwable)
    {
        resetApiErrorMessage();
        signupLoginWithEmailState = SignupLoginWithEmailState.NETWORK_UNAVAILABLE;

        notifyObserversOfSignupLoginWithEmailState();

        LogHelper.eReportNonFatal(getClass(), new Exception(throwable));
    }

    /**
     * For a RetrofitException with a context, the ErrorHelper values are kept and tracked here;
     * without a context, the work is delegated and the ErrorHelper message and code are replaced
     * by the reset in the called method; for any other throwable, the state is GENERIC_ERROR with
     * the error fields left unchanged.
     */
    private void reportExceptionOnSignupLogin(Throwable throwable)
    {
        if (throwable instanceof RetrofitException)
        {
            ErrorResponse errorResponse = ErrorHelper.getOUException((RetrofitException) throwable);
            OUExceptionContext context = ErrorHelper.getOUExceptionContext(errorResponse);

            this.errorResponse = errorResponse;
            apiErrorMsg = ErrorHelper.getErrorMessage((RetrofitException) throwable);
            apiErrorCode = ErrorHelper.getErrorCode((RetrofitException) throwable);

            if (context != null)
            {
                signupLoginWithEmailState = SignupLoginWithEmailState.ERROR_RESPONSE;
                notifyObserversOfSignupLoginWithEmailState();
                LogHelper.eReportNonFatal(getClass(), new Exception(throwable));
            }
            else
            {
                reportClientServerErrorOnSignupLoginWithEmail(errorResponse);
            }
            // Tracks only the cases the delegate did not track, so each RetrofitException yields
            // one tracker event: for example, with no context and no status, the delegate skips
            // tracking and this logs a failure with an empty code.
            if (context != null || errorResponse == null || errorResponse.getStatus() == null)
            {
                EngineeringEventTracker.getInstance().logLoginWithEmail(false,
                        errorResponse != null && errorResponse.getStatus() != null ? errorResponse.getStatus().getCode() : "");
            }
        }
        else
        {
            signupLoginWithEmailState = SignupLoginWithEmailState.GENERIC_ERROR;
            notifyObserversOfSignupLoginWithEmailState();
            LogHelper.eReportNonFatal(getClass(), new Exception(throwable));
        }
    }

    /**
     * Handles the auth-info fetch; onCompleted needs no work because onNext already stores the
     * result.
     */
    private class LoginAuthResponseSubscriber extends Subscriber<LoginAuthResponse>
    {
        @Override
        public void onCompleted() {}

        @Override
        public void onError(final Throwable e)
        {
            resetApiErrorMessage();

            // Only a RetrofitException supplies a message and code; other throwables leave both
            // null, so observers get ERRORED with null details.
            if (e instanceof RetrofitException)
            {
                apiErrorMsg = ErrorHelper.getErrorMessage(
                        (RetrofitException) e);
                apiErrorCode = ErrorHelper.getErrorCode(
                        (RetrofitException) e);
            }

            getAuthState = GetAuthState.ERRORED;
            notifyObserversOfGetAuthState();

            LogHelper.eReportNonFatal(getClass(), new Exception(e));
        }

        @Override
        public void onNext(final LoginAuthResponse response)
        {
            resetApiErrorMessage();
            getAuthState = GetAuthState.READY;
            // The redirect URI and state are stored before observers run, so getEndpointUrl and
            // getLoginAuthState already hold the new values inside onGetAuthSuccess.
            loginAuthResponse = response;
            endpointUrl = response.getRedirectUri();
            loginAuthState = response.getState();

            notifyObserversOfGetAuthState();
        }
    }

    /**
     * Failures reach the error policy through TormeRoNetworkSubscriber, so this class handles only
     * the success path.
     */
    private class SignupLoginWithEmailSubscriber extends TormeRoNetworkSubscriber<UserResponse>
    {

        private SignupLoginWithEmailSubscriber(INetworkErrorPolicy errorPolicy)
        {
            super(errorPolicy);
        }

        @Override
        public void onCompleted() {}

        @Override
        public void onSuccess(UserResponse userResponse)
        {
            resetApiErrorMessage();
            // Success is set even for a null body; in that case the user and tokens keep their
            // previous values, and the event bus, tracker and observers are still notified.
            signupLoginWithEmailState = SignupLoginWithEmailState.LOGIN_SIGNUP_SUCCESS;
            if (userResponse != null)
            {
                long responseTime = SystemClock.elapsedRealtime() - startTime;
                user = userResponse.getUser();

                // With a valid session, the JWT is built from the raw token and its type.
                if (userResponse.isValid())
                {
                    jwtToken = authTokenHelper.getJwtToken(userResponse.getSession().getJwtToken(), userResponse.getSession().getTokenType());
                    refreshToken = userResponse.getSession().getRefreshToken();
                }
                else
                {
                    // Response without a valid session is recorded as an API metrics event
                    jwtToken = null;
                    refreshToken = null;
                    // Server time minus the response duration approximates when the request
                    // started: for example, a server time of 1,000,000 ms and a response time of
                    // 250 ms give 999,750 ms, which is formatted as a UTC timestamp.
                    long serverDiff = serverTimeHelper.getServerTimeMillis() - responseTime;
                    // The endpoint is chosen by the user's signup flag, so this branch reads
                    // getUser() and needs a non-null user.
                    Uri endpoint = userResponse.getUser().isSignup() ?
                            Uri.parse("auth/v1/signup/") : Uri.parse("auth/v1/login/");
                    String requestTime = DateUtils.getUTCTimeFromMS(serverDiff, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

                    apiMetricsProfiler.logApiMetricsEvent(endpoint, requestTime,
                            "POST", responseTime, InterceptorErrorStatusCodes.INVALID_RESPONSE_PAYLOAD);
                }
            }
            // The login event goes on the bus and to the tracker before the observers are told.
            EventsRxBus.getInstance().send(new LoginEvent(true));
            EngineeringEventTracker.getInstance().logLoginWithEmail(true, "");
            notifyObserversOfSignupLoginWithEmailState();
        }
    }

    /**
     * Source-retained constants are checked only by lint, and their int values are what the Parcel
     * carries.
     */
    @IntDef({GetAuthState.UNKNOWN, GetAuthState.IN_PROGRESS, GetAuthState.READY,
            GetAuthState.ERRORED, GetAuthState.NETWORK_UNAVAILABLE
    }) @Retention(RetentionPolicy.SOURCE) public @interface GetAuthState
    {
        int UNKNOWN = 0;
        int IN_PROGRESS = 1;
        int READY = 2;
        int ERRORED = 3;
        int NETWORK_UNAVAILABLE = 4;
    }

    /**
     * The numbering differs from the listing order: LOGIN_SIGNUP_SUCCESS is 5 and ERROR_RESPONSE
     * is 3.
     */
    @IntDef({SignupLoginWithEmailState.UNKNOWN, SignupLoginWithEmailState.IN_PROGRESS,
            SignupLoginWithEmailState.GENERIC_ERROR, SignupLoginWithEmailState.LOGIN_SIGNUP_SUCCESS,
            SignupLoginWithEmailState.ERROR_RESPONSE, SignupLoginWithEmailState.NETWORK_UNAVAILABLE

    }) @Retention(RetentionPolicy.SOURCE) public @interface SignupLoginWithEmailState
    {
        int UNKNOWN = 0;
        int IN_PROGRESS = 1;
        int GENERIC_ERROR = 2;
        int ERROR_RESPONSE = 3;
        int NETWORK_UNAVAILABLE = 4;
        int LOGIN_SIGNUP_SUCCESS = 5;
    }

    /**
     * Request body for getAuthResponse, with the client type fixed to "Android".
     */
    public static class AuthPayload
    {
        private String provider;
        private String clientType;

        public AuthPayload(String provider)
        {
            this.provider = provider;
            this.clientType = "Android";
        }
    }

    /**
     * Callbacks triggered by a response run on the main thread, while onFetchInProgress runs on
     * whichever thread called retrieveAuthInfo.
     */
    public interface GetAuthObserver
    {

        void onFetchInProgress();

        void onErrorState(String errorCode, String errorMessage);

        void onNoNetworkConnectivity();

        void onGetAuthSuccess(LoginAuthResponse loginAuthResponse);
    }

    /**
     * onSignupLoginWithEmailSuccess receives null tokens when the response had no valid session.
     */
    public interface SignupLoginWithEmailObserver
    {

        void onFetchInProgress();

        void onErrorState();

        void onNoNetworkConnectivity();

        void onSignupLoginWithEmailSuccess(User user, JwtToken jwtToken, String refreshToken);

        void showErrorFromErrorResponse();
    }
}
