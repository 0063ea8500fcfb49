/*
 * Drives the login splash screen: button taps, typed email, Smart Lock results and Facebook,
 * Google and Apple sign-in results become calls on two login models and an OAuth2 helper, and
 * outcomes go back through the displayer and the event router. loginModel serves the legacy email
 * and Facebook endpoints, while loginAuthModel fetches provider auth info and runs email logins on
 * the auth endpoints. A gate flag read once at construction picks between these two paths.
 * Observers are added in start and removed in stop, and attachDisplayer must run before any call
 * that touches the displayer. Provider-specific callbacks are told apart by
 * loginAuthModel.getProviderForLogin(), and an OAuth2 success ends in loginComplete, which stores
 * the user and tokens and passes the signup flag to the displayer.
 */
package com.tormero.android.login.splash;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Patterns;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Scope;
import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.currentuser.CurrentUser;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.User;
import com.tormero.android.dto.response.LoginAuthResponse;
import com.tormero.android.dto.response.UserResponse;
import com.tormero.android.events.EventsRxBus;
import com.tormero.android.events.LoginEvent;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.business.api.APIRequestEventData;
import com.tormero.android.eventsV2.data.event.business.api.UserCompletedLoginEvent;
import com.tormero.android.eventsV2.data.event.business.api.UserCompletedRegistrationEvent;
import com.tormero.android.eventsV2.data.event.business.api.UserRegisteredAPIRequestEventData;
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData;
import com.tormero.android.eventsV2.data.event.ui.SmartLockUIEventData;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.login.AuthenticationComponent;
import com.tormero.android.login.GoogleSmartLockHelper;
import com.tormero.android.login.LoginAuthModel;
import com.tormero.android.login.LoginModel;
import com.tormero.android.login.OAuth2AuthenticationHelper;
import com.tormero.android.login.OAuth2LoginModel;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.security.JwtToken;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.tracker.MivevelTracker;
import com.tormero.android.utils.BranchLoggingHelper;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.TestingState;
import com.tormero.android.views.TormeRoDialogInterface;
import com.dalrevo.android.utils.LogHelper;

import java.util.Arrays;
import java.util.Set;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Presenter for the login splash screen.
 */
public class LoginSplashPresenter
        implements LoginSplashContract.Presenter, GoogleSmartLockHelper.GoogleSmartLockObservers {

    /**
     * Set only by attachDisplayer and dereferenced without a null check by nearly every UI path,
     * so it must be attached before start or any user action reaches this presenter.
     */
    private LoginSplashContract.Displayer displayer;
    /**
     * Created once per presenter. onFacebookReady registers a new LoginFacebookCallback against it
     * before forwarding each activity result, and stop unregisters it from the LoginManager
     * singleton.
     */
    private CallbackManager fbCallbackManager;
    /**
     * The observer instances are created once and kept in fields so that start and stop add and
     * remove the very same references; a fresh instance passed to removeObserver would not match
     * the registered one.
     */
    private LoginAuthModel.GetAuthObserver getAuthObserver;
    private OAuth2LoginModel.OAuth2AuthenticationObserver oAuthObserver;
    private LoginModel.LoginModelObserver loginModelObserver;
    private LoginAuthModel.SignupLoginWithEmailObserver signupLoginWithEmailObserver;
    /**
     * Built from the injected credentialsClient, so it can only be created after inject has run in
     * the constructor.
     */
    private GoogleSmartLockHelper googleSmartLockHelper;

    /**
     * Result code from the Smart Lock credential-retrieval dialog that
     * handleGoogleSmartLockActivityResult treats the same as RESULT_CANCELED: it is logged as a
     * cancellation and no error dialog is shown.
     */
    private static final int NONE_OF_THE_ABOVE = 1001;
    /**
     * Passed as both width and height when asking the Facebook profile for a picture URI in the
     * no-email Facebook error path.
     */
    private static final int FACEBOOK_PROFILE_PIC_DIMEN = 100;

    @Inject
    ResourceProvider resourceProvider;
    @Inject
    LoginModel loginModel;
    @Inject
    LoginAuthModel loginAuthModel;
    @Inject
    GenericDialogDisplayer genericDialogDisplayer;
    @Inject
    CurrentUserRepository currentUserRepository;
    @Inject
    UnseenNotificationCountManager unseenNotificationCountManager;
    @Inject
    MivevelTracker mivevelTracker;
    @Inject
    UserUtilProvider userUtilProvider;
    @Inject
    ActivityController activityController;
    @Inject
    CredentialsClient credentialsClient;
    @Inject
    GateHelper gateHelper;
    @Inject
    Navigator navigator;
    @Inject
    EventRouter eventRouter;

    // oauth related fields
    private OAuth2AuthenticationHelper oAuth2AuthenticationHelper;
    /**
     * While true, start does not ask Smart Lock for a stored credential. Apple sign-in sets it;
     * dismissLoadingIndicatorAndCheckForNextButtonCredibility, loginComplete and
     * handleAppleOAuthError clear it.
     */
    private boolean isLoginInProgress = false;
    /**
     * Kept after injection because each new OAuth2AuthenticationHelper is built from it in
     * setupOAuth2AuthenticationHelper.
     */
    private AuthenticationComponent authenticationComponent;

    // source from which user navigated to login page from
    private String authSource;
    /**
     * Fixed at construction. When true, Facebook login and Smart Lock email login go through
     * loginAuthModel and the OAuth2 helper; when false they go through loginModel's legacy calls.
     */
    private boolean shouldUseAuthEndpointsForLoginSignup;

    /* Enum to represent the different types of states
       the prominent facebook screen present */
    public enum LoginSplashLayoutState {
        /**
         * Set by selectNewLoginLayouts, which also runs during initializeLoginSplashScreen and on
         * back press from the email-only state.
         */
        PROMINENT_FACEBOOK_STATE,
        /**
         * Set by showEmailEditTextOnlyScreen; in this state a back press returns to the prominent
         * layout instead of finishing the activity.
         */
        EMAIL_ONLY_STATE
    }

    /**
     * Null until initializeLoginSplashScreen or showEmailEditTextOnlyScreen runs. A null state
     * falls into the non-matching branches: back press finishes the activity,
     * setUpUserAccountField runs, and setUpEmailSigupButton does nothing.
     */
    private LoginSplashLayoutState loginSplashLayoutState;

    public LoginSplashPresenter(AuthenticationComponent authenticationComponent, String authSource) {
        this.authenticationComponent = authenticationComponent;
        // Injection has to come first: the Smart Lock helper below reads credentialsClient and the
        // gate flag reads gateHelper, both of which are null before this call.
        this.authenticationComponent.inject(this);

        fbCallbackManager = CallbackManager.Factory.create();
        getAuthObserver = new GetAuthObserverImpl();
        oAuthObserver = new OAuth2AuthenticationObserverImpl();
        loginModelObserver = new LoginModelObserverImpl();
        signupLoginWithEmailObserver = new SignupLoginWithEmailObserverImpl();
        // Receives the presenter itself as observer in start, so Smart Lock results come back
        // through the GoogleSmartLockObservers methods further down.
        googleSmartLockHelper = new GoogleSmartLockHelper(credentialsClient);

        this.authSource = authSource;
        // Read once here, so a later change in the gate's answer does not switch paths for this
        // presenter's lifetime.
        shouldUseAuthEndpointsForLoginSignup =
                gateHelper.shouldUseAuthEndpointsForSignupAndLogin();
    }

    @Override
    public void attachDisplayer(LoginSplashContract.Displayer displayer) {
        this.displayer = displayer;
    }

    @Override
    public void start() {
        // Registration pairs one-for-one with the removals in stop; the Smart Lock request below
        // relies on the helper observer already being in place.
        loginModel.addObserver(loginModelObserver);
        googleSmartLockHelper.addObserver(this);
        loginAuthModel.addObserver(getAuthObserver);
        loginAuthModel.addObserver(signupLoginWithEmailObserver);

        // Skipping while a login is in progress keeps a screen that is restarted mid-login from
        // starting a second, credential-based login alongside the running one; UI automation runs
        // also skip it.
        if (!isLoginInProgress && !TestingState.isRunningUiAutomationUnderProduction()) {
            googleSmartLockHelper.requestCredentialFromGoogleSmartLock();
        }
    }

    @Override
    public void stop() {
        // Undoes the callback registration made in onFacebookReady, which registers a new callback
        // on every activity result.
        LoginManager.getInstance().unregisterCallback(fbCallbackManager);
        // The model fields are injected, so the null checks only guard against injection having
        // left them empty; each model is told to stop after its observers are detached.
        if (loginModel != null) {
            loginModel.removeObserver(loginModelObserver);
            loginModel.stop();
        }
        if (loginAuthModel != null) {
            loginAuthModel.removeObserver(getAuthObserver);
            loginAuthModel.removeObserver(signupLoginWithEmailObserver);
            loginAuthModel.stop();
        }
        // The OAuth2 helper exists only after some sign-in path called
        // setupOAuth2AuthenticationHelper or the setter, so it may still be null here.
        if (oAuth2AuthenticationHelper != null) {
            oAuth2AuthenticationHelper.removeObserver(oAuthObserver);
            oAuth2AuthenticationHelper.cleanup();
        }
        googleSmartLockHelper.removeObserver(this);
    }

    @Override
    public void save(BundleWrapper savedInstanceState) {
        // Both models are stored under fixed keys; the keys must match whatever reads them back
        // when the screen is recreated.
        savedInstanceState.put("LoginSplashContract::LoginModel", loginModel);
        savedInstanceState.put("LoginSplashContract::LoginAuthModel", loginAuthModel);
    }

    @Override
    public void startGoogleLogin() {
        // Analytics click for the Google button; the same builder pattern is used for the
        // Facebook, Apple and Help buttons below, differing only in element name.
        final ClientUIEventData clientUIEventData = new ClientUIEventData.Builder()
                .setScreenName("SignupLogin")
                .setElementName("Google")
                .setElementType(ElementType.Button)
                .setActionType(ActionType.Click)
                .build();
        eventRouter.onEvent(clientUIEventData);

        // Next is hidden while the provider flow runs;
        // dismissLoadingIndicatorAndCheckForNextButtonCredibility shows it again later if an email
        // is present.
        displayer.hideNextButton();
        // Starts the auth-info fetch; GetAuthObserverImpl.onGetAuthSuccess then reads the provider
        // back from loginAuthModel and routes the response to handleAuthSuccessForGoogleSignIn,
        // which builds the Google sign-in options.
        loginAuthModel.retrieveAuthInfo("Google");
    }

    @Override
    public void startFacebookLogin() {
        final ClientUIEventData clientUIEventData = new ClientUIEventData.Builder()
                .setScreenName("SignupLogin")
                .setElementName("Facebook")
                .setElementType(ElementType.Button)
                .setActionType(ActionType.Click)
                .build();
        eventRouter.onEvent(clientUIEventData);

        displayer.hideNextButton();
        // Which Facebook flow runs depends on the gate flag; see startLoginWithFacebookFlow.
        startLoginWithFacebookFlow();
    }

    @Override
    public void startAppleLogin() {
        final ClientUIEventData clientUIEventData = new ClientUIEventData.Builder()
                .setScreenName("SignupLogin")
                .setElementName("Apple")
                .setElementType(ElementType.Button)
                .setActionType(ActionType.Click)
                .build();
        eventRouter.onEvent(clientUIEventData);

        displayer.hideNextButton();
        // The auth-info response for Apple reaches handleAuthSuccessForAppleSignIn, which launches
        // the Apple sign-in web view with the returned client id, redirect URI, state and scopes.
        loginAuthModel.retrieveAuthInfo("Apple");
    }

    @Override
    public void onEmailAdded(String email) {
        // Both models receive the email so whichever path runs next (verifyEmail, Smart Lock,
        // Facebook) reads the same value.
        loginModel.setEmail(email);
        loginAuthModel.setEmail(email);

        // Only emptiness is checked here: "" hides Next and "a" already shows it; the format check
        // happens later in verifyEmail.
        if (StringUtils.isEmpty(email)) {
            displayer.hideNextButton();
        } else {
            displayer.showNextButton();
        }
    }

    @Override
    public void launchHelpCenter() {
        final ClientUIEventData clientUIEventData = new ClientUIEventData.Builder()
                .setScreenName("SignupLogin")
                .setElementName("Help")
                .setElementType(ElementType.Button)
                .setActionType(ActionType.Click)
                .build();
        eventRouter.onEvent(clientUIEventData);

        activityController.goToZenDesk();
    }

    @Override
    public void onFacebookReady(int requestCode, int resultCode, Intent data) {
        // The callback is registered just before the result is forwarded so CallbackManager can
        // dispatch it to onSuccess, onCancel or onError of LoginFacebookCallback.
        LoginManager.getInstance().registerCallback(fbCallbackManager, new LoginFacebookCallback());

        fbCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAppleSignInReady(int resultCode, String appleAuthState, String appleAuthCode) {
        // The event is sent either in the success branch or by logAppleSignInError; when the
        // result code is not RESULT_OK no event is sent at all.
        APIRequestEventData.Builder apiRequestEventDataBuilder =
                new UserRegisteredAPIRequestEventData.Builder()
                        .setRegistrationType("Apple")
                        .setAPIName("apple_ou_auth_api");

        // A new helper replaces any earlier one on every call, and the OAuth2 observer is attached
        // to the new one.
        setupOAuth2AuthenticationHelper();

        // Checks run in order: a non-OK result only resets the UI, an empty state or an empty code
        // is reported as a failure, and only when both are present does authentication start.
        if (resultCode != Activity.RESULT_OK) {
            dismissLoadingIndicatorAndCheckForNextButtonCredibility();
        } else if (StringUtils.isEmpty(appleAuthState)) {
            logAppleSignInError(apiRequestEventDataBuilder,
                    "Apple Sign in response auth state was empty.");
        } else if (StringUtils.isEmpty(appleAuthCode)) {
            logAppleSignInError(apiRequestEventDataBuilder,
                    "Apple Sign in auth code was empty.");
        } else {
            // The flag is raised before authenticating so a start call during the Apple round trip
            // does not trigger a Smart Lock login.
            setLoginInProgress(true);
            apiRequestEventDataBuilder.setAPIResult("success");
            oAuth2AuthenticationHelper.authenticateWithApple(appleAuthState, appleAuthCode);

            eventRouter.onEvent(apiRequestEventDataBuilder.build());
        }
    }

    @Override
    public void onAppleSignInEmailReady(int resultCode, String inputEmail, String appleName,
                                        String appleAuthState, String appleAuthCode) {
        // Used after the user typed an email by hand; all four values must be non-empty, and the
        // first empty one decides which failure message is reported.
        APIRequestEventData.Builder apiRequestEventDataBuilder =
                new UserRegisteredAPIRequestEventData.Builder()
                        .setRegistrationType("Apple")
                        .setAPIName("apple_manual_entered_email_api");

        setupOAuth2AuthenticationHelper();

        if (resultCode != Activity.RESULT_OK) {
            dismissLoadingIndicatorAndCheckForNextButtonCredibility();
        } else if (StringUtils.isEmpty(inputEmail)) {
            logAppleSignInError(apiRequestEventDataBuilder,
                    "Apple Sign in manually entered email was empty.");
        } else if (StringUtils.isEmpty(appleName)) {
            logAppleSignInError(apiRequestEventDataBuilder,
                    "Apple Sign in manually entered name was empty.");
        } else if (StringUtils.isEmpty(appleAuthState)) {
            logAppleSignInError(apiRequestEventDataBuilder,
                    "Apple Sign in passed through auth state was empty.");
        } else if (StringUtils.isEmpty(appleAuthCode)) {
            logAppleSignInError(apiRequestEventDataBuilder,
                    "Apple Sign in passed through auth code was empty.");
        } else {
            setLoginInProgress(true);
            apiRequestEventDataBuilder.setAPIResult("success");
            // Here the success event goes out before authentication is attempted, so it is
            // recorded even when the helper then refuses to continue.
            eventRouter.onEvent(apiRequestEventDataBuilder.build());

            // The helper returns false when it cannot proceed; that case goes straight to
            // handleAppleOAuthError instead of waiting for an observer callback.
            boolean okToContinue = oAuth2AuthenticationHelper
                    .authenticateWithAppleWithUser(inputEmail, appleName,
                            appleAuthState, appleAuthCode);

            if (!okToContinue) {
                handleAppleOAuthError();
            }
        }
    }

    @Override
    public void continueToLoginWithGoogle(GoogleSignInAccount account) {
        // A new helper is created even when the account is missing, so the failure branch still
        // leaves a fresh helper in the field.
        setupOAuth2AuthenticationHelper();

        APIRequestEventData.Builder apiRequestEventDataBuilder =
                new UserRegisteredAPIRequestEventData.Builder()
                        .setRegistrationType("Google")
                        .setAPIName("external_google_authenticate");

        // A null account or a null email counts as failure and no authentication is attempted; the
        // event is sent at the end in both branches.
        if (account == null || account.getEmail() == null) {
            apiRequestEventDataBuilder.setAPIResult("failure");

            dismissLoadingIndicatorAndCheckForNextButtonCredibility();
            LogHelper.eReportNonFatal(getClass(),
                    new Exception("Google Sign in account and/or email was null"));
        } else {
            apiRequestEventDataBuilder.setAPIResult("success");

            // The email is stored first, then the helper receives the auth state and the server
            // auth code that handleAuthSuccessForGoogleSignIn requested through
            // requestServerAuthCode.
            loginAuthModel.setEmail(account.getEmail());
            oAuth2AuthenticationHelper.
                    authenticateWithGoogle(loginAuthModel.getLoginAuthState(),
                            account.getServerAuthCode());
        }

        eventRouter.onEvent(apiRequestEventDataBuilder.build());
    }

    @Override
    public void handleGoogleSignInException(ApiException e) {
        // The helper is recreated here even though nothing is authenticated, replacing any earlier
        // instance.
        setupOAuth2AuthenticationHelper();

        APIRequestEventData.Builder apiRequestEventDataBuilder =
                new UserRegisteredAPIRequestEventData.Builder()
                        .setRegistrationType("Google")
                        .setAPIName("external_google_authenticate")
                        .setAPIResult("failure")
                        .setResultErrorCode(String.valueOf(e.getStatusCode()));

        dismissLoadingIndicatorAndCheckForNextButtonCredibility();

        // Only SIGN_IN_FAILED is reported as a non-fatal; every other status code is recorded
        // solely as the event's error code.
        if (GoogleSignInStatusCodes.SIGN_IN_FAILED == e.getStatusCode()) {
            LogHelper.eReportNonFatal(getClass(),
                    new Exception(GoogleSignInStatusCodes
                            .getStatusCodeString(e.getStatusCode())));
        }

        eventRouter.onEvent(apiRequestEventDataBuilder.build());
    }

    /**
     * Only writes the flag; it changes no UI state.
     */
    void setLoginInProgress(boolean loginInProgress) {
        isLoginInProgress = loginInProgress;
    }

    /**
     * Reached only from loginWithFacebook(LoginResult) on the auth-endpoint path, after the token
     * and email permission checks have passed.
     */
    private void continueToLoginWithFb(LoginResult loginResult) {
        setupOAuth2AuthenticationHelper();

        APIRequestEventData.Builder apiRequestEventDataBuilder =
                new UserRegisteredAPIRequestEventData.Builder()
                        .setRegistrationType("Facebook")
                        .setAPIName("facebook_ou_auth_api");

        if (loginResult != null) {
            apiRequestEventDataBuilder.setAPIResult("success");
            // The Graph email request runs asynchronously and authentication starts right after
            // it; nothing waits for the email to arrive before authenticateWithFb is called.
            getUserEmailAddressFromFb(loginResult.getAccessToken());
            oAuth2AuthenticationHelper.
                    authenticateWithFb(loginAuthModel.getLoginAuthState(),
                            loginResult.getAccessToken().getToken());
        } else {
            // A null result is reported as a failure and resets the UI.
            apiRequestEventDataBuilder.setAPIResult("failure");
            dismissLoadingIndicatorAndCheckForNextButtonCredibility();
        }

        eventRouter.onEvent(apiRequestEventDataBuilder.build());
    }

    @Override
    public void verifyEmail() {
        if (StringUtils.isNotBlank(loginModel.getEmail()) &&
                (Patterns.EMAIL_ADDRESS.matcher(loginModel.getEmail()).matches())) {
            loginModel.verifyEmail();
        } else {
            displayer.showInvalidEmailFormatError();
        }
    }

    @Override
    public void goToLoginFlow(String errorMessage, String authState) {
        // Uses loginModel's email, so the login flow opens with whatever was last stored there.
        activityController.launchLoginFlowWithErrorMessage(loginModel.getEmail(),
                errorMessage, authSource, authState);
    }

    @Override
    public void loginWithFacebook(String email) {
        loginAuthModel.setEmail(email);
        loginModel.setEmail(email);

        // Three outcomes: no current token clears the session and shows an error; a token without
        // the email permission, or with it declined, shows the permission dialog; otherwise the
        // login proceeds.
        if (AccessToken.getCurrentAccessToken() == null) {
            clearFbSession();
            genericDialogDisplayer.showAppStyleError(R.string.facebook_login_error_title,
                    R.string.facebook_login_error_message);
            LogHelper.d(getClass(),
                    "Access token not available. Clear session.  Ignore login request.");
        } else if (!AccessToken.getCurrentAccessToken().getPermissions().contains("email") ||
                isEmailPermissionRevoked()) {
            showFbEmailPermissionErrorDialog();
            LogHelper.d(getClass(),
                    "FB email permission not available. Ignore login request.");
        } else {
            LogHelper.d(getClass(), "Process login with FB");
            displayer.showLoadingIndicator();

            // The auth-endpoint path sends the Facebook token stored by userUtilProvider and picks
            // the overload by whether an email was given; the legacy path picks between
            // loginModel's two Facebook calls the same way.
            if (shouldUseAuthEndpointsForLoginSignup) {
                setupOAuth2AuthenticationHelper();
                // Blank means null, empty or whitespace, so " " takes the no-email overload.
                if (StringUtils.isBlank(email)) {
                    oAuth2AuthenticationHelper
                            .authenticateWithFb(loginAuthModel.getLoginAuthState(),
                                    userUtilProvider.getFacebookToken());
                } else {
                    oAuth2AuthenticationHelper
                            .authenticateWithFb(loginAuthModel.getLoginAuthState(),
                                    userUtilProvider.getFacebookToken(), email);
                }
            } else {
                if (StringUtils.isBlank(email)) {
                    loginModel.loginWithFacebook();

                } else {
                    loginModel.loginWithFacebookAndEmail();
                }
            }
        }
    }

    @Override
    public void clearFbSession() {
        // Invalidates the user and shows the Facebook button, then performs a read-modify-write on
        // the stored current user to clear its logged-in-via-Facebook flag.
        userUtilProvider.invalidateUser();
        displayer.showFacebookButton();
        CurrentUser currentUser = currentUserRepository.getCurrentUserData();
        currentUser.setLoggedInViaFacebook(false);
        currentUserRepository.updateCurrentUserData(currentUser);
    }

    @Override
    public void logSubmitEmailViaKeyboard() {
        // Records an email submission from the keyboard action as a SubmitEmail click.
        final ClientUIEventData clientUIEventData = new ClientUIEventData.Builder()
                .setScreenName("SignupLogin")
                .setElementName("SubmitEmail")
                .setElementType(ElementType.Button)
                .setActionType(ActionType.Click)
                .build();
        eventRouter.onEvent(clientUIEventData);
    }

    @Override
    public void logSubmitEmailViaNextButton() {
        // Records an email submission from the Next button as a SubmitEmail click.
        final ClientUIEventData clientUIEventData = new ClientUIEventData.Builder()
                .setScreenName("SignupLogin")
                .setElementName("SubmitEmail")
                .setElementType(ElementType.Button)
                .setActionType(ActionType.Click)
                .build();
        eventRouter.onEvent(clientUIEventData);
    }

    private void startLoginWithFacebookFlow() {
        // On the auth-endpoint path the scopes are fetched first and
        // handleAuthSuccessForFacebookSignIn starts the login with them; on the legacy path the
        // displayer starts the Facebook login directly.
        if (shouldUseAuthEndpointsForLoginSignup) {
            loginAuthModel.retrieveAuthInfo("Facebook");
        } else {
            displayer.initiateLoginWithFacebook();
        }
    }

    /**
     * Calls getCurrentAccessToken without a null check, so callers must have confirmed a current
     * token; each caller in this class checks for a non-null token before calling it.
     */
    private boolean isEmailPermissionRevoked() {
        boolean isEmailPermissionRevoked = false;
        Set<String> declinedPermissions =
                AccessToken.getCurrentAccessToken().getDeclinedPermissions();
        // A null declined-permission set is treated as not declined.
        if (declinedPermissions != null) {
            isEmailPermissionRevoked = declinedPermissions.contains("email");
        }
        return isEmailPermissionRevoked;
    }

    /**
     * Example: with a token whose declined permissions are {"email"} the button is shown; with a
     * token and nothing declined it is hidden; with no token it is shown.
     */
    private void setFbLoginButtonVisibility() {
        if ((AccessToken.getCurrentAccessToken() != null) && (!isEmailPermissionRevoked())) {
            displayer.hideFacebookButton();
        } else {
            displayer.showFacebookButton();
        }
    }

    /**
     * Both flow launches use loginModel's email and the auth source given at construction.
     */
    private void launchLoginFlow() {
        activityController.gotoLoginFlow(loginModel.getEmail(), authSource);
    }

    private void launchSignUpFlow() {
        activityController.gotoSignUpFlow(loginModel.getEmail(), authSource);
    }

    /**
     * The credential id is used as the email. The password login reports back through
     * SignupLoginWithEmailObserverImpl on the auth-endpoint path or through LoginModelObserverImpl
     * on the legacy path.
     */
    @Override
    public void processGoogleSmartLockCredential(Credential credential) {
        String password = credential.getPassword();
        String email = credential.getId();
        loginModel.setEmail(email);
        loginAuthModel.setEmail(email);
        if (shouldUseAuthEndpointsForLoginSignup) {
            loginAuthModel.loginWithEmail(password);
        } else {
            loginModel.loginWithEmail(password);
        }
    }

    @Override
    public void completeUserLoginAfterSmartLockSavingOperation() {
        // Prefers the user held by loginAuthModel over the one inside loginModel's response; if
        // neither model has a user, nothing happens.
        if ((loginAuthModel.getUser() != null) || (loginModel.getUserResponse() != null)) {
            User user = null;
            if (loginAuthModel.getUser() != null) {
                user = loginAuthModel.getUser();
            } else if (loginModel.getUserResponse() != null) {
                user = loginModel.getUserResponse().getUser();
            }
            loginComplete(user);
        }
    }

    private void showFbEmailPermissionErrorDialog() {
        // OK restarts the Facebook flow so the user is asked again; Cancel clears the session and
        // recomputes the Facebook button's visibility.
        genericDialogDisplayer.showPositiveNegativeChoiceDialog(
                resourceProvider.getString(R.string.facebook_login_error_title),
                resourceProvider.getString(R.string.facebook_email_permission_required),
                resourceProvider.getString(R.string.dialog_ok),
                new TormeRoDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final TormeRoDialogInterface dialog) {
                        dialog.dismiss();
                        startLoginWithFacebookFlow();
                    }
                },
                resourceProvider.getString(R.string.cancel),
                new TormeRoDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final TormeRoDialogInterface dialog) {
                        dialog.dismiss();
                        clearFbSession();
                        setFbLoginButtonVisibility();
                    }
                }
        );
    }

    @Override
    public void launchTermOfService() {
        activityController.goToTerms(false);
    }

    @Override
    public void launchPrivacy() {
        activityController.goToPrivacy();
    }

    @Override
    public void showEmailEditTextOnlyScreen() {
        // The state is set before the displayer calls so layout callbacks made afterwards see the
        // email-only state.
        loginSplashLayoutState = LoginSplashLayoutState.EMAIL_ONLY_STATE;
        displayer.showProminentEmailOnlyLayout();
        displayer.showKeyboardOnEmailOnlyLoginScreen();
    }

    @Override
    public void selectNewLoginLayouts() {
        loginSplashLayoutState = LoginSplashLayoutState.PROMINENT_FACEBOOK_STATE;
        displayer.showProminentFacebookButtonLayout();
        displayer.hideNextButton();
    }

    @Override
    public void onBackButtonPressed() {
        // Email-only returns to the prominent layout; the prominent state and a null state both
        // finish the activity.
        if (loginSplashLayoutState == LoginSplashLayoutState.EMAIL_ONLY_STATE) {
            selectNewLoginLayouts();
        } else {
            displayer.finishActivity();
        }
    }

    @Override
    public void setEmailToEditTextField() {
        // An email already in loginModel wins over the stored last-used email; when both are blank
        // the field is left untouched.
        String currentUserEmail = currentUserRepository.getCurrentUserData().getLastUsedEmail();
        if (StringUtils.isNotBlank(loginModel.getEmail())) {
            displayer.setEmail(loginModel.getEmail());
        } else if (StringUtils.isNotBlank(currentUserEmail)) {
            displayer.setEmail(currentUserEmail);
        }
    }

    @Override
    public void hideNonProminentButtonsAndContinueText() {
        // In email-only state the non-prominent buttons and the continue text stay as they are.
        if (loginSplashLayoutState == LoginSplashLayoutState.EMAIL_ONLY_STATE) {
            return;
        }
        displayer.hideNonProminentContainer();
        displayer.hideContinueText();
    }

    @Override
    public void showNonProminentButtonsAndContinueText() {
        displayer.showNonProminentContainer();
        displayer.showContinueText();
    }

    @Override
    public void setUpUserAccountField() {
        // Runs for the email-only state and for a null state, but not for the prominent Facebook
        // state.
        if (loginSplashLayoutState != LoginSplashLayoutState.PROMINENT_FACEBOOK_STATE) {
            displayer.setUpUserAccountField();
            setEmailToEditTextField();
        }
    }

    @Override
    public void setUpEmailSigupButton() {
        if (loginSplashLayoutState == LoginSplashLayoutState.PROMINENT_FACEBOOK_STATE) {
            displayer.setUpEmailSignupButton();
        }
    }

    @Override
    public void initializeLoginSplashScreen() {
        // The state must be set before the buttons are initialized so later layout calls read the
        // prominent state.
        selectNewLoginLayouts();
        displayer.initializeLoginSplashScreenButtons();
    }

    @Override
    public void onSmartLockCredentialsRetrieved() {
        // The credential comes from the helper's own stored copy, which the helper fills when it
        // retrieves one.
        processGoogleSmartLockCredential(googleSmartLockHelper.getGoogleSmartLockCredential());
    }

    @Override
    public void onSmartLockSavingCredentials() {
        // A finished save attempt completes the login with whichever model holds a user.
        completeUserLoginAfterSmartLockSavingOperation();
    }

    @Override
    public void onSmartLockSignAccountResolutionRequired(
            ResolvableApiException resolvableException, int resolution) {
        // The resolvable exception and request code are passed to the displayer unchanged.
        displayer.showUserAccountsSelectionScreenForGoogleSmartLock(resolvableException, resolution);
    }

    @Override
    public void onSmartLockUnknownExceptionState() {
        // An unknown Smart Lock exception still completes the login, so a failed save does not
        // block it.
        completeUserLoginAfterSmartLockSavingOperation();
    }

    @Override
    public void handleGoogleSmartLockActivityResult(int requestCode, int resultCode,
                                                    Credential credential) {
        // 505: credential retrieval dialog, 506: credential save dialog
        if (requestCode == 505) {
            if (resultCode == Activity.RESULT_OK) {
                SmartLockUIEventData.Builder smartLockUIEventDataBuilder =
                        new SmartLockUIEventData.Builder()
                                .setSmartLockEvent("LoginEvent");
                // The credential's account type picks the route: the Facebook URL restarts the
                // Facebook button flow, the Google URL restarts the Google flow, and any other
                // type is treated as an email and password credential.
                if ("https://www.facebook.com".equals(credential.getAccountType())) {
                    smartLockUIEventDataBuilder.setLoginChannel("FacebookLogin");
                    startFacebookLogin();
                } else if ("https://accounts.google.com".equals(credential.getAccountType())) {
                    smartLockUIEventDataBuilder.setLoginChannel("GoogleLogin");
                    startGoogleLogin();
                } else {
                    smartLockUIEventDataBuilder.setLoginChannel("EmailLogin");
                    processGoogleSmartLockCredential(credential);
                }
                eventRouter.onEvent(smartLockUIEventDataBuilder
                        .setScreenName(navigator.getAnalyticsIdentifier())
                        .setElementName("RequestCredentialSmartlockDialog")
                        .setElementType(ElementType.Dialog)
                        .setActionType(ActionType.Click)
                        .build());
            } else if (resultCode == Activity.RESULT_CANCELED || resultCode == NONE_OF_THE_ABOVE) {
                eventRouter.onEvent(new SmartLockUIEventData.Builder()
                        .setSmartLockEvent("LoginCancelledEvent")
                        .setScreenName(navigator.getAnalyticsIdentifier())
                        .setElementName("RequestCredentialSmartlockDialog")
                        .setElementType(ElementType.Dialog)
                        .setActionType(ActionType.Click)
                        .build());
            } else {
                String errMessage = resourceProvider
                        .getString(R.string.network_generic_error_message);
                genericDialogDisplayer.showAppStyleError(R.string.generic_error_title, errMessage);
            }
        } else if (requestCode == 506) {
            // For the save dialog only OK and cancel are handled, and both log the outcome and
            // then complete the login; any other result code neither logs nor completes it.
            if ((resultCode == Activity.RESULT_OK) || (resultCode == Activity.RESULT_CANCELED)) {
                SmartLockUIEventData.Builder smartLockUIEventDataBuilder =
                        new SmartLockUIEventData.Builder();
                if (resultCode == Activity.RESULT_OK) {
                    smartLockUIEventDataBuilder
                            .setSignupChannel("FacebookCredential")
                            .setSmartLockEvent("SaveCredentialEvent");
                } else {
                    smartLockUIEventDataBuilder
                            .setSmartLockEvent("SaveCredentialCancelledEvent");
                }
                eventRouter.onEvent(smartLockUIEventDataBuilder
                        .setScreenName(navigator.getAnalyticsIdentifier())
                        .setElementName("RequestCredentialSmartlockDialog")
                        .setElementType(ElementType.Dialog)
                        .setActionType(ActionType.Click)
                        .build());
                completeUserLoginAfterSmartLockSavingOperation();
            }
        }
    }

    /**
     * Lets a caller supply the helper; unlike setupOAuth2AuthenticationHelper it takes no endpoint
     * from loginAuthModel.
     */
    public void setOAuth2AuthenticationHelper(OAuth2AuthenticationHelper oAuth2AuthenticationHelper) {
        this.oAuth2AuthenticationHelper = oAuth2AuthenticationHelper;
        oAuth2AuthenticationHelper.addObserver(oAuthObserver);
    }

    public void setupOAuth2AuthenticationHelper() {
        // Each call replaces the field with a helper built for loginAuthModel's current endpoint
        // URL; stop cleans up only the helper held at that time.
        oAuth2AuthenticationHelper = new OAuth2AuthenticationHelper(authenticationComponent,
                loginAuthModel.getEndpointUrl());
        oAuth2AuthenticationHelper.addObserver(oAuthObserver);
    }

    /**
     * Clears the in-progress flag and hides the loading indicator; Next is shown only when
     * loginModel holds a non-blank email, and is not hidden otherwise.
     */
    private void dismissLoadingIndicatorAndCheckForNextButtonCredibility() {
        setLoginInProgress(false);
        displayer.dismissLoadingIndicator();

        if (StringUtils.isNotBlank(loginModel.getEmail())) {
            displayer.showNextButton();
        }
    }

    private void loginComplete(User user) {
        // Tokens are stored only when an OAuth2 helper exists; the Smart Lock completion path can
        // reach here with no helper, in which case only the user data is stored.
        userUtilProvider.updateUserData(user, true);

        if (oAuth2AuthenticationHelper != null) {
            userUtilProvider.updateUserAuthTokens(oAuth2AuthenticationHelper.getJwtToken(),
                    oAuth2AuthenticationHelper.getRefreshToken());
        }
        unseenNotificationCountManager.fetchUnseenNotificationCountFromServer();
        isLoginInProgress = false;
        // The user must be non-null, because its signup flag is read to tell the displayer whether
        // this was a registration.
        displayer.setLoginResult(user.isSignup());
    }

    private void onError(String errorMessage) {
        // A blank message falls back to the generic network error text.
        if (StringUtils.isBlank(errorMessage)) {
            errorMessage = resourceProvider.getString(R.string.network_generic_error_message);
        }
        genericDialogDisplayer.showAppStyleError(R.string.generic_error_title, errorMessage);
    }

    /**
     * Same token and permission checks as loginWithFacebook(String); on the auth-endpoint path it
     * continues with the result's token, on the legacy path it logs in without an email.
     */
    private void loginWithFacebook(LoginResult loginResult) {
        if (AccessToken.getCurrentAccessToken() == null) {
            clearFbSession();
            genericDialogDisplayer.showAppStyleError(R.string.facebook_login_error_title,
                    R.string.facebook_login_error_message);
            LogHelper.d(getClass(),
                    "Access token not available, Clear session. Ignore login request.");
        } else if (!AccessToken.getCurrentAccessToken().getPermissions()
                .contains("email") ||
                isEmailPermissionRevoked()) {
            showFbEmailPermissionErrorDialog();
            LogHelper.d(getClass(),
                    "FB email permission not available, Ignore login request.");
        } else {
            LogHelper.d(getClass(), "Process login with FB");
            if (shouldUseAuthEndpointsForLoginSignup) {
                continueToLoginWithFb(loginResult);
            } else {
                loginModel.loginWithFacebook();
            }
        }
    }

    /**
     * Handles behavior after successfully getting 'auth' info.
     * @param loginAuthResponse The auth info response
     */
    private void handleAuthSuccessForGoogleSignIn(LoginAuthResponse loginAuthResponse) {
        if (loginAuthResponse != null) {
            // Reads scope indices 0 and 1, so the response must carry at least two scopes or this
            // throws; the client id is used to request a server auth code, which
            // continueToLoginWithGoogle later forwards to the helper.
            GoogleSignInOptions gso = new GoogleSignInOptions
                    .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestScopes(new Scope(loginAuthResponse.getScopes()[0]),
                            new Scope(loginAuthResponse.getScopes()[1]))
                    .requestServerAuthCode(loginAuthResponse.getClientId())
                    .build();

            displayer.initiateLoginWithGoogle(gso);
        }
    }

    /**
     * Handles behavior after successfully getting 'auth' info.
     * @param loginAuthResponse The auth info response
     */
    private void handleAuthSuccessForFacebookSignIn(LoginAuthResponse loginAuthResponse) {
        // Requires at least one scope; the array is handed to the displayer as a list.
        if (loginAuthResponse != null && loginAuthResponse.getScopes().length > 0) {
            displayer.initiateLoginWithFacebookWithScopes(
                    Arrays.asList(loginAuthResponse.getScopes()));
        }
    }

    /**
     * Handles behavior after successfully getting 'auth' info.
     * @param loginAuthResponse The auth info response
     */
    private void handleAuthSuccessForAppleSignIn(LoginAuthResponse loginAuthResponse) {
        // A null response resets the UI instead of launching the web view.
        if (loginAuthResponse != null) {
            activityController.launchAppleSigninWebview(
                    loginAuthResponse.getClientId(), loginAuthResponse.getRedirectUri(),
                    loginAuthResponse.getState(), loginAuthResponse.getScopes());
        } else {
            dismissLoadingIndicatorAndCheckForNextButtonCredibility();
        }
    }

    private void logAppleSignInError(APIRequestEventData.Builder apiRequestEventDataBuilder,
                                     String errorMessage) {
        // Marks the event as failed, resets the UI, reports the message as a non-fatal and sends
        // the event, in that order.
        apiRequestEventDataBuilder.setAPIResult("failure");
        dismissLoadingIndicatorAndCheckForNextButtonCredibility();

        LogHelper.eReportNonFatal(getClass(),
                new Exception(errorMessage));

        eventRouter.onEvent(apiRequestEventDataBuilder.build());
    }

    /**
     * Fires various tracking events that occur when a user logs in or registers.
     * @param user user
     */
    private void fireOAuthSuccessTrackingEvents(User user) {
        // Only the Google and Facebook branches set a credential account type, so Apple logins
        // skip the Smart Lock save below; a provider matching no branch leaves all three values
        // null.
        String registrationType = null;
        String credentialAccountType = null;
        String credentialSignupChannel = null;

        if ("Google".equals(loginAuthModel.getProviderForLogin())) {
            registrationType = "Google";
            credentialAccountType = "https://accounts.google.com";
            credentialSignupChannel = "GoogleCredential";

            APIRequestEventData apiRequestEventData =
                    new UserRegisteredAPIRequestEventData.Builder()
                            .setRegistrationType("Google")
                            .setAPIName("google_login_api")
                            .setAPIResult("success")
                            .build();
            eventRouter.onEvent(apiRequestEventData);

            EngineeringEventTracker.getInstance().logLoginWithGoogle(true, "");
        } else if ("Facebook".equals(loginAuthModel.getProviderForLogin())) {
            registrationType = "Facebook";
            credentialAccountType = "https://www.facebook.com";
            credentialSignupChannel = "FacebookCredential";

            APIRequestEventData apiRequestEventData =
                    new UserRegisteredAPIRequestEventData.Builder()
                            .setRegistrationType("Facebook")
                            .setAPIName("facebook_ou_auth_api")
                            .setAPIResult("success")
                            .build();
            eventRouter.onEvent(apiRequestEventData);

            EngineeringEventTracker.getInstance().logLoginWithFb(true, "");

            // The Facebook branch also broadcasts a LoginEvent and clears the
            // logged-in-via-Facebook flag, as the legacy success handler does.
            EventsRxBus.getInstance().send(new LoginEvent(true));

            CurrentUser currentUser = currentUserRepository.getCurrentUserData();
            currentUser.setLoggedInViaFacebook(false);
            currentUserRepository.updateCurrentUserData(currentUser);
        } else if ("Apple".equals(loginAuthModel.getProviderForLogin())) {
            registrationType = "Apple";

            APIRequestEventData apiRequestEventData =
                    new UserRegisteredAPIRequestEventData.Builder()
                            .setRegistrationType("Apple")
                            .setAPIName("apple_login_api")
                            .setAPIResult("success")
                            .build();
            eventRouter.onEvent(apiRequestEventData);

            EngineeringEventTracker.getInstance().logLoginWithApple(true, "");
        }

        // A null user skips both completion events; registration also records a signup and a
        // Register event.
        if (user != null) {
            if (user.isSignup()) {
                mivevelTracker.signup(user.getUserId());
                BranchLoggingHelper.logEventWithValue("Register");

                eventRouter.onEvent(new UserCompletedRegistrationEvent.Builder()
                        .setRegistrationType(registrationType)
                        .setSourceType(authSource)
                        .build());

                displayer.logUserRegistrationOrLoginEvent("Completed_Registration");
            } else {
                eventRouter.onEvent(new UserCompletedLoginEvent.Builder()
                        .setRegistrationType(registrationType)
                        .setSourceType(authSource)
                        .build());
                displayer.logUserRegistrationOrLoginEvent("Completed_Login");
            }
        }

        if (credentialAccountType != null) {
            eventRouter.onEvent(new SmartLockUIEventData.Builder()
                    .setSmartLockEvent("SaveCredentialEvent")
                    .setSignupChannel(credentialSignupChannel)
                    .setScreenName("SignupLogin")
                    .setElementName("RequestCredentialSmartlockDialog")
                    .setElementType(ElementType.Dialog)
                    .setActionType(ActionType.Click)
                    .build());
            // Save this new credential
            googleSmartLockHelper
                    .saveCredentialsForGoogleSmartLock(user, null, credentialAccountType);
        }
    }

    private void handleAppleOAuthError() {
        // The flag is also cleared by the dismiss call that follows, which additionally hides the
        // loading indicator.
        isLoginInProgress = false;
        dismissLoadingIndicatorAndCheckForNextButtonCredibility();

        eventRouter.onEvent(new UserRegisteredAPIRequestEventData.Builder()
                .setRegistrationType("Apple")
                .setAPIName("apple_login_api")
                .setAPIResult("failure")
                .setResultErrorCode(oAuth2AuthenticationHelper.getErrorCode())
                .build());

        EngineeringEventTracker.getInstance()
                .logLoginWithApple(false, oAuth2AuthenticationHelper.getErrorCode());

        // No-email errors open the email entry screen, existing-user errors open the login flow
        // with the already-registered message, and every other error shows a generic error dialog.
        if (oAuth2AuthenticationHelper.isNoEmailProvidedForAppleError()) {
            LogHelper.eReportNonFatal(getClass(),
                    new Exception("No email provided for Apple signin"));
            handleAppleOAuthErrorNoEmail();
        } else if (oAuth2AuthenticationHelper.isExistingUserForAppleError()) {
            handleFacebookOAuthErrorEmailAlreadyRegistered();
        } else {
            LogHelper.eReportNonFatal(getClass(),
                    new Exception(oAuth2AuthenticationHelper.getErrorMessage()));
            genericDialogDisplayer.showAppStyleError(resourceProvider.getString(R.string
                    .fb_login_error));
        }
    }

    /**
     * Handles the case when an Apple user did not provide an email address.
     */
    private void handleAppleOAuthErrorNoEmail() {
        // Name and picture are null for Apple; the helper's stored Apple state and code are passed
        // on so they are available again on the email screen.
        activityController.launchGetUserEmailActivity(null, null,
                "Apple", oAuth2AuthenticationHelper.getAppleAuthState(),
                oAuth2AuthenticationHelper.getAppleAuthCode());
    }

    private void handleGoogleOAuthError() {
        // Resets the UI and signs out of Google before reporting; only the existing-user case goes
        // on to the login flow here.
        dismissLoadingIndicatorAndCheckForNextButtonCredibility();
        displayer.signOutOfGoogle();
        LogHelper.eReportNonFatal(getClass(),
                new Exception(oAuth2AuthenticationHelper.getErrorMessage()));

        eventRouter.onEvent(new UserRegisteredAPIRequestEventData.Builder()
                .setRegistrationType("Google")
                .setAPIName("google_login_api")
                .setAPIResult("failure")
                .setResultErrorCode(oAuth2AuthenticationHelper.getErrorCode())
                .build());

        EngineeringEventTracker.getInstance().logLoginWithGoogle(false, oAuth2AuthenticationHelper.getErrorCode());

        if (oAuth2AuthenticationHelper.isExistingUserForGoogleError()) {
            String message = resourceProvider.getString(R.string.sign_up_exisiting_user_error);
            goToLoginFlow(message,
                    loginAuthModel.getLoginAuthState());
        }
    }

    private void handleFacebookOAuthError() {
        // The no-email check comes first, so an error that also matches existing-user is handled
        // as no-email.
        if (oAuth2AuthenticationHelper.isNoEmailProvidedError()) {
            handleFacebookOAuthErrorNoEmail();
        } else if (oAuth2AuthenticationHelper.isExistingUserForFacebookError()) {
            // Let's handle 'existing user' errors for FB separately.
            handleFacebookOAuthErrorEmailAlreadyRegistered();
        } else {
            // Default/generic error handlers below
            handleFacebookOAuthGenericError();
        }
    }

    private void handleFacebookOAuthErrorEmailAlreadyRegistered() {
        // Only the loading indicator is dismissed; the in-progress flag and Next button are left
        // as they are before the login flow opens with the message.
        displayer.dismissLoadingIndicator();
        String message = resourceProvider.getString(R.string.signup_email_already_used_detailed);
        goToLoginFlow(message, loginAuthModel.getLoginAuthState());
    }

    private void getUserEmailAddressFromFb(AccessToken accessToken) {
        // The request is built here but executed by the displayer. The callback posts to the main
        // looper so the model writes happen on the main thread, and optString gives "" when the
        // response has no email field.
        GraphRequest getUserDataRequest = GraphRequest.newMeRequest(
                accessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        Handler h = new Handler(Looper.getMainLooper());
                        h.post(() -> {
                            if (object == null) {
                                LogHelper.eReportNonFatal(getClass(),
                                        new Exception("Failed to get user email from fb " +
                                                "GraphRequest.newMeRequest()"));
                            } else {
                                loginAuthModel.setEmail(object.optString("email"));
                                loginModel.setEmail(object.optString("email"));
                            }
                        });
                    }
                });
        displayer.executeGetFbEmailRequest(getUserDataRequest);
    }

    private void handleFacebookOAuthErrorNoEmail() {
        // After the UI reset, a missing current profile only logs; otherwise the first name and a
        // square picture URI open the email entry screen.
        dismissLoadingIndicatorAndCheckForNextButtonCredibility();
        Profile facebookProfile = Profile.getCurrentProfile();
        if (facebookProfile == null) {
            LogHelper.d(getClass(),
                    "Found facebook profile as null. Ignore login request");
        } else {
            String facebookFirstName = facebookProfile.getFirstName();
            Uri facebookProfileImageUri =
                    facebookProfile.getProfilePictureUri(FACEBOOK_PROFILE_PIC_DIMEN,
                            FACEBOOK_PROFILE_PIC_DIMEN);
            activityController.launchGetUserEmailActivity(facebookFirstName, facebookProfileImageUri,
                    "Facebook", null, null);
        }
    }

    private void handleFacebookOAuthGenericError() {
        // The error code comes from loginModel on both paths, including when the failure came from
        // the OAuth2 helper.
        APIRequestEventData apiRequestEventData =
                new UserRegisteredAPIRequestEventData.Builder()
                        .setRegistrationType("Facebook")
                        .setAPIName("facebook_ou_auth_api")
                        .setAPIResult("failure")
                        .setResultErrorCode(loginModel.getErrorCode())
                        .build();
        eventRouter.onEvent(apiRequestEventData);

        dismissLoadingIndicatorAndCheckForNextButtonCredibility();
        clearFbSession();
        genericDialogDisplayer.showAppStyleError(resourceProvider.getString(R.string.fb_login_error));
    }

    /**
     * Gets the current layout state.
     * @return The current layout state.
     */
    public LoginSplashLayoutState getLoginSplashLayoutState() {
        return this.loginSplashLayoutState;
    }

    /**
     * Sets the current layout state.
     * @param layoutState The layout state to set.
     */
    public void setLoginSplashLayoutState(LoginSplashLayoutState layoutState) {
        this.loginSplashLayoutState = layoutState;
    }

    /**
     * Observer for the loginModel asynchronous fetches / errors.
     */
    private class LoginModelObserverImpl implements LoginModel.LoginModelObserver {
        /**
         * Serves the legacy loginModel path and email verification.
         */
        @Override
        public void onFetchInProgress() {
            displayer.showLoadingIndicator();
            displayer.hideNextButton();
        }

        @Override
        public void onLoginWithEmailSuccess(User user) {
            // The legacy email login finishes the activity directly without calling
            // setLoginResult.
            userUtilProvider.updateUserData(user, true);
            unseenNotificationCountManager.fetchUnseenNotificationCountFromServer();
            displayer.finishActivity();
        }

        @Override
        public void onFacebookLoginSuccess(UserResponse response) {
            // A null response is ignored, leaving the UI unchanged.
            if (response == null) {
                return;
            }
            APIRequestEventData apiRequestEventData =
                    new UserRegisteredAPIRequestEventData.Builder()
                            .setRegistrationType("Facebook")
                            .setAPIName("facebook_ou_auth_api")
                            .setAPIResult("success")
                            .build();
            eventRouter.onEvent(apiRequestEventData);

            EngineeringEventTracker.getInstance().logLoginWithFb(true, "");

            EventsRxBus.getInstance().send(new LoginEvent(true));

            CurrentUser currentUser = currentUserRepository.getCurrentUserData();
            currentUser.setLoggedInViaFacebook(false);
            currentUserRepository.updateCurrentUserData(currentUser);

            User user = response.getUser();
            if (user != null) {
                if (user.isSignup()) {
                    mivevelTracker.signup(user.getUserId());
                    BranchLoggingHelper.logEventWithValue("Register");

                    eventRouter.onEvent(new UserCompletedRegistrationEvent.Builder()
                            .setRegistrationType("Facebook")
                            .setSourceType(authSource)
                            .build());

                    displayer.logUserRegistrationOrLoginEvent("Completed_Registration");
                } else {
                    eventRouter.onEvent(new UserCompletedLoginEvent.Builder()
                            .setRegistrationType("Facebook")
                            .setSourceType(authSource)
                            .build());
                    displayer.logUserRegistrationOrLoginEvent("Completed_Login");
                }

            }
            // The save result comes back through onSmartLockSavingCredentials or the save-dialog
            // result, which then completes the login from loginModel's response.
            googleSmartLockHelper.saveCredentialsForGoogleSmartLock(response.getUser(), null,
                    "https://www.facebook.com");
        }

        @Override
        public void onAccountAvailable() {
            // An existing account opens the login flow and a new one opens the signup flow; both
            // then hide the loading indicator and show Next.
            APIRequestEventData apiRequestEventData =
                    new UserRegisteredAPIRequestEventData.Builder()
                            .setRegistrationType("VerifyEmailAccountAvailable")
                            .setAPIResult("success")
                            .build();
            eventRouter.onEvent(apiRequestEventData);

            launchLoginFlow();
            displayer.dismissLoadingIndicator();
            displayer.showNextButton();
        }

        @Override
        public void onAccountNotAvailable() {
            APIRequestEventData apiRequestEventData =
                    new UserRegisteredAPIRequestEventData.Builder()
                            .setRegistrationType("VerifyEmailNoAccountAvailable")
                            .setAPIResult("success")
                            .build();
            eventRouter.onEvent(apiRequestEventData);

            launchSignUpFlow();
            displayer.dismissLoadingIndicator();
            displayer.showNextButton();
        }

        @Override
        public void onFacebookLoginFailed() {
            // The legacy Facebook failures reuse the same handlers as the OAuth2 Facebook errors.
            handleFacebookOAuthGenericError();
        }

        @Override
        public void onFacebookLoginFailedNoEmail() {
            handleFacebookOAuthErrorNoEmail();
        }

        @Override
        public void onFacebookLoginFailedEmailAlreadyRegistered() {
            handleFacebookOAuthErrorEmailAlreadyRegistered();
        }

        /**
         * Callback handler for network unavailability.
         */
        @Override
        public void onNoNetworkConnectivity() {
            dismissLoadingIndicatorAndCheckForNextButtonCredibility();

            genericDialogDisplayer.showAppStyleError(R.string.network_error_title,
                    R.string.network_error_message);
        }

        /**
         * Callback handler for generic error handling.
         */
        @Override
        public void onError() {
            // Error code and message both come from loginModel; a blank message becomes the
            // generic network text in onError.
            APIRequestEventData apiRequestEventData =
                    new UserRegisteredAPIRequestEventData.Builder()
                            .setRegistrationType("VerifyEmail")
                            .setAPIResult("failure")
                            .setResultErrorCode(loginModel.getErrorCode())
                            .build();
            eventRouter.onEvent(apiRequestEventData);

            dismissLoadingIndicatorAndCheckForNextButtonCredibility();
            // Qualified because this class declares its own onError(), which hides the outer
            // onError(String) for unqualified calls.
            LoginSplashPresenter.this.onError(loginModel.getErrorMessage());
        }

        /**
         * Deletes the stored Smart Lock credential when a Smart Lock login gets an error response.
         */
        @Override
        public void onErrorResponseReceived() {
            // Deletes the stored credential only when this login came from Smart Lock and a
            // credential is held, then clears the flag so a later error does not delete again.
            if (googleSmartLockHelper.isLoggingWithSmartLock()
                    && googleSmartLockHelper.getGoogleSmartLockCredential() != null) {
                googleSmartLockHelper.deleteGoogleSmartLockCredentials(
                        googleSmartLockHelper.getGoogleSmartLockCredential());
                googleSmartLockHelper.setLoggingWithSmartLock(false);
            }
        }

        @Override
        public void onSignupWithEmailSuccess() {
            // Intentionally empty
        }
    }

    /**
     * Observer for the auth info asynchronous fetches / errors.
     */
    private class GetAuthObserverImpl implements LoginAuthModel.GetAuthObserver {
        @Override
        public void onGetAuthSuccess(LoginAuthResponse response) {
            // The provider was recorded by retrieveAuthInfo; a provider matching none of the three
            // is ignored.
            if ("Google".equals(loginAuthModel.getProviderForLogin())) {
                handleAuthSuccessForGoogleSignIn(response);
            } else if ("Facebook".equals(loginAuthModel.getProviderForLogin())) {
                handleAuthSuccessForFacebookSignIn(response);
            } else if ("Apple".equals(loginAuthModel.getProviderForLogin())) {
                handleAuthSuccessForAppleSignIn(response);
            }
        }

        @Override
        public void onFetchInProgress() {
            displayer.showLoadingIndicator();
        }

        @Override
        public void onErrorState(final String errorCode, final String errorMessage) {
            // The provider picks the analytics names and tracker call; a provider matching none
            // leaves both names null in the event.
            dismissLoadingIndicatorAndCheckForNextButtonCredibility();

            String registrationType = null;
            String apiNameForAnalytics = null;

            if ("Google".equals(loginAuthModel.getProviderForLogin())) {
                registrationType = "Google";
                apiNameForAnalytics = "google_ou_auth_api";

                EngineeringEventTracker.getInstance().logLoginWithGoogle(false, errorCode);
            } else if ("Facebook".equals(loginAuthModel.getProviderForLogin())) {
                registrationType = "Facebook";
                apiNameForAnalytics = "facebook_ou_auth_api";

                EngineeringEventTracker.getInstance().logLoginWithFb(false, "");
            } else if ("Apple".equals(loginAuthModel.getProviderForLogin())) {
                registrationType = "Apple";
                apiNameForAnalytics = "apple_ou_auth_api";

                EngineeringEventTracker.getInstance().logLoginWithApple(false, errorCode);
            }

            APIRequestEventData apiRequestEventData =
                    new UserRegisteredAPIRequestEventData.Builder()
                            .setRegistrationType(registrationType)
                            .setAPIName(apiNameForAnalytics)
                            .setAPIResult("failure")
                            .setResultErrorCode(errorCode)
                            .build();

            eventRouter.onEvent(apiRequestEventData);

            LogHelper.eReportNonFatal(getClass(),
                    new Exception(errorMessage));

            // Resolves to the outer onError(String), since this class declares no method of that
            // name.
            onError(errorMessage);
        }

        @Override
        public void onNoNetworkConnectivity() {

        }
    }

    /**
     * Observer for the loginWithEmail asynchronous fetches / errors using OU auth endpoints.
     */
    private class SignupLoginWithEmailObserverImpl implements LoginAuthModel.SignupLoginWithEmailObserver {
        @Override
        public void onNoNetworkConnectivity() {
            dismissLoadingIndicatorAndCheckForNextButtonCredibility();

            genericDialogDisplayer.showAppStyleError(R.string.network_error_title,
                    R.string.network_error_message);
        }

        @Override
        public void showErrorFromErrorResponse() {
            dismissLoadingIndicatorAndCheckForNextButtonCredibility();
            genericDialogDisplayer.showErrorResponseDialog(loginAuthModel.getErrorResponse());
        }

        @Override
        public void onFetchInProgress() {
            displayer.showLoadingIndicator();
        }

        @Override
        public void onSignupLoginWithEmailSuccess(final User user, JwtToken jwtToken,
                                                  String refreshToken) {
            // Tokens are stored before the user data; the activity then finishes directly.
            userUtilProvider.updateUserAuthTokens(jwtToken, refreshToken);
            userUtilProvider.updateUserData(user, true);
            unseenNotificationCountManager.fetchUnseenNotificationCountFromServer();
            displayer.finishActivity();

        }

        @Override
        public void onErrorState() {
            dismissLoadingIndicatorAndCheckForNextButtonCredibility();
            // A blank model message becomes the generic network text.
            onError(loginAuthModel.getErrorMessage());
        }
    }

    /**
     * Observer for the OAuth2LoginModel asynchronous fetches / errors using OU auth endpoints.
     */
    private class OAuth2AuthenticationObserverImpl
            implements OAuth2LoginModel.OAuth2AuthenticationObserver {

        @Override
        public void onFetchInProgress() {
            displayer.showLoadingIndicator();
        }

        @Override
        public void onOAuth2Success() {
            // Tracking runs before completion; both read the same user from the helper.
            fireOAuthSuccessTrackingEvents(oAuth2AuthenticationHelper.getUser());
            loginComplete(oAuth2AuthenticationHelper.getUser());
        }

        @Override
        public void onOAuth2Error() {
            handleOAuth2Error();
        }

        private void handleOAuth2Error() {
            // A Facebook or Google error runs its specific handler and then also calls onError
            // with the helper's message; an Apple error goes only to handleAppleOAuthError.
            if ("Facebook".equals(loginAuthModel.getProviderForLogin())) {
                handleFacebookOAuthError();
            } else if ("Google".equals(loginAuthModel.getProviderForLogin())) {
                handleGoogleOAuthError();
            }

            if ("Apple".equals(loginAuthModel.getProviderForLogin())) {
                handleAppleOAuthError();
            } else {
                onError(oAuth2AuthenticationHelper.getErrorMessage());
            }
        }

        @Override
        public void onNetworkUnavailableError() {
            dismissLoadingIndicatorAndCheckForNextButtonCredibility();

            genericDialogDisplayer.showAppStyleError(R.string.network_error_title,
                    R.string.network_error_message);
        }
    }

    /**
     * Callback for the Facebook login result.
     */
    private class LoginFacebookCallback implements FacebookCallback<LoginResult> {
        @Override
        public void onSuccess(LoginResult loginResult) {
            // A result without an access token is ignored with no UI change.
            if (loginResult.getAccessToken() == null) {
                return;
            }

            APIRequestEventData apiRequestEventData =
                    new UserRegisteredAPIRequestEventData.Builder()
                            .setRegistrationType("Facebook")
                            .setAPIName("facebook_login_api")
                            .setAPIResult("success")
                            .build();
            eventRouter.onEvent(apiRequestEventData);

            if (loginResult.getAccessToken() != null) {
                // The new Facebook token is stored in the current user data before the button
                // visibility is recomputed and the login continues.
                CurrentUser currentUser = currentUserRepository.getCurrentUserData();
                currentUser.setFbToken(loginResult.getAccessToken().getToken());
                currentUserRepository.updateCurrentUserData(currentUser);
                setFbLoginButtonVisibility();
                loginWithFacebook(loginResult);
            } else {
                clearFbSession();
                genericDialogDisplayer.showAppStyleError(R.string.facebook_login_error_title,
                        R.string.facebook_login_error_out_of_date_message);
            }
        }

        @Override
        public void onCancel() {
            // After resetting the UI, the permission dialog appears only when a token exists and
            // the email permission was declined.
            dismissLoadingIndicatorAndCheckForNextButtonCredibility();

            if ((AccessToken.getCurrentAccessToken() != null) && isEmailPermissionRevoked()) {
                showFbEmailPermissionErrorDialog();
            }
        }

        @Override
        public void onError(FacebookException error) {
            // Reports the exception, resets the UI, logs the failure, clears the Facebook session
            // and shows the out-of-date error.
            LogHelper.eReportNonFatal(getClass(), error);
            dismissLoadingIndicatorAndCheckForNextButtonCredibility();

            APIRequestEventData apiRequestEventData =
                    new UserRegisteredAPIRequestEventData.Builder()
                            .setRegistrationType("Facebook")
                            .setAPIName("facebook_login_api")
                            .setAPIResult("failure")
                            .build();
            eventRouter.onEvent(apiRequestEventData);

            // clear invalid FB session
            clearFbSession();
            genericDialogDisplayer.showAppStyleError(R.string.facebook_login_error_title,
                    R.string.facebook_login_error_out_of_date_message);
        }
    }
}
