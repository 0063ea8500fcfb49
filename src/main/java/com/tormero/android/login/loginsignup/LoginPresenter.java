/*
 * Drives an email login and signup screen: it checks the typed fields, sends the request to one of
 * two models, and turns each model callback into screen updates, analytics events and stored
 * session data. Which model is used, loginAuthModel or loginModel, is fixed once at construction
 * by a gate flag, and that flag picks both where requests go and where state is read back.
 * attachDisplayer must be called before start, because start renders the current model state
 * through the displayer. On success, onSuccess stores the user and hands the last valid password
 * to the smart lock helper, whose callbacks lead into onUserSignupComplete. Every failure, from
 * either model, goes through one shared error handler.
 */
package com.tormero.android.login.loginsignup;

import android.util.Patterns;

import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.User;
import com.tormero.android.dto.response.UserResponse;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.business.api.UserCompletedLoginEvent;
import com.tormero.android.eventsV2.data.event.business.api.UserCompletedRegistrationEvent;
import com.tormero.android.eventsV2.data.event.business.api.UserRegisteredAPIRequestEventData;
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData;
import com.tormero.android.eventsV2.data.event.ui.SmartLockUIEventData;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.login.AuthenticationComponent;
import com.tormero.android.login.GoogleSmartLockHelper;
import com.tormero.android.login.LoginAuthModel;
import com.tormero.android.login.LoginFlowState;
import com.tormero.android.login.LoginModel;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.security.JwtToken;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.tracker.MivevelTracker;
import com.tormero.android.utils.BranchLoggingHelper;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

public class LoginPresenter implements LoginContract.Presenter, GoogleSmartLockHelper.GoogleSmartLockObservers
{
    @Inject
    LoginAuthModel loginAuthModel;
    @Inject
    LoginModel loginModel;
    @Inject
    Navigator navigator;
    @Inject
    GenericDialogDisplayer genericDialogDisplayer;
    @Inject
    UnseenNotificationCountManager unseenNotificationCountManager;
    @Inject
    EventRouter eventRouter;
    @Inject
    MivevelTracker mivevelTracker;
    @Inject
    CredentialsClient credentialsClient;
    @Inject
    UserUtilProvider userUtilProvider;
    @Inject
    ActivityController activityController;
    @Inject
    GateHelper gateHelper;

    /**
     * Set by attachDisplayer and used by start and by every callback, so it must be attached
     * before start.
     */
    private LoginContract.Displayer displayer;
    private GoogleSmartLockHelper googleSmartLockHelper;
    private LoginAuthModel.SignupLoginWithEmailObserver signupLoginWithEmailObserver;
    private LoginModel.LoginModelObserver loginModelObserver;
    /**
     * The last password that passed validation, kept so onSuccess can give it to the smart lock
     * helper; it stays empty until a login or signup passes checks.
     */
    private String passwordFromEditText = "";
    private String authSource;
    /**
     * Read once in the constructor; true routes requests and state reads to loginAuthModel, false
     * routes them to loginModel.
     */
    private boolean shouldUseAuthEndpointsForLoginSignup;


    /**
     * Source-retention constants passed to displayer.onLoginValidateFailed; the six codes pair an
     * empty or an invalid case for the username, email and password fields.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoginErrorCode
    {
        int EMPTY_USERNAME_ERROR_CODE = 1;
        int INVALID_USERNAME_ERROR_CODE = 2;
        int EMPTY_EMAIL_ERROR_CODE = 3;
        int INVALID_EMAIL_ERROR_CODE = 4;
        int EMPTY_PASSWORD_ERROR_CODE = 5;
        int INVALID_PASSWORD_ERROR_CODE = 6;
    }

    /**
     * inject must run first, because the next lines read the injected credentialsClient and
     * gateHelper.
     */
    public LoginPresenter(AuthenticationComponent authenticationComponent, final String source)
    {
        authenticationComponent.inject(this);

        this.authSource = source;
        this.googleSmartLockHelper = new GoogleSmartLockHelper(credentialsClient);
        this.signupLoginWithEmailObserver = new SignupLoginWithEmailObserverImpl();
        this.loginModelObserver = new LoginModelObserverImpl();
        // The gate is read only here, so a later change to it does not affect a presenter that
        // already exists.
        this.shouldUseAuthEndpointsForLoginSignup = gateHelper.shouldUseAuthEndpointsForSignupAndLogin();
    }

    @Override
    public void attachDisplayer(final LoginContract.Displayer displayer)
    {
        this.displayer = displayer;
    }

    /**
     * Registers the three observers before rendering, so callbacks that arrive after start reach
     * this presenter.
     */
    @Override
    public void start()
    {
        loginAuthModel.addObserver(signupLoginWithEmailObserver);
        loginModel.addObserver(loginModelObserver);
        googleSmartLockHelper.addObserver(this);
        updateUIFromModelState();
    }

    /**
     * Removes the observers first, then stops both models, whichever of them the flag selected.
     */
    @Override
    public void stop()
    {
        loginAuthModel.removeObserver(signupLoginWithEmailObserver);
        loginModel.removeObserver(loginModelObserver);
        googleSmartLockHelper.removeObserver(this);
        loginAuthModel.stop();
        loginModel.stop();
    }

    /**
     * Both model instances go into the wrapper under fixed keys, whichever one is active.
     */
    @Override
    public void save(final BundleWrapper wrapper)
    {
        wrapper.put("LoginSplashContract::LoginAuthModel", loginAuthModel);
        wrapper.put("LoginSplashContract::LoginModel", loginModel);
    }

    @Override
    public void login(final String password)
    {
        // Email is read from the model the flag selects; the password comes from the caller.
        boolean validEmailField = isValidEmailField(shouldUseAuthEndpointsForLoginSignup ? loginAuthModel.getEmail()
                : loginModel.getEmail());
        // The non-short-circuit & runs both validators, so every invalid field is reported at
        // once; for example an empty email and the password "ab" send codes 3 and 6 to the
        // displayer.
        if (validEmailField & isValidPasswordField(password))
        {
            ClientUIEventData eventData = new ClientUIEventData.Builder()
                    .setScreenName(navigator.getAnalyticsIdentifier())
                    .setElementName("Login")
                    .setElementType(ElementType.Button)
                    .setActionType(ActionType.Click)
                    .build();

            eventRouter.onEvent(eventData);

            // Stored before the request so a later onSuccess can save this password with smart
            // lock.
            passwordFromEditText = password;
            if (shouldUseAuthEndpointsForLoginSignup)
            {
                loginAuthModel.loginWithEmail(password);
            }
            else
            {
                loginModel.loginWithEmail(password);
            }
        }
    }

    @Override
    public void signup(final String password)
    {
        String email = shouldUseAuthEndpointsForLoginSignup ? loginAuthModel.getEmail() : loginModel.getEmail();
        String name = shouldUseAuthEndpointsForLoginSignup ? loginAuthModel.getName() : loginModel.getName();

        // The same & pattern: all three validators run, so up to three error codes reach the
        // displayer in a single tap.
        if (isValidEmailField(email) & isValidUserNameField(name) & isValidPasswordField(password))
        {
            ClientUIEventData eventData = new ClientUIEventData.Builder()
                    .setScreenName(navigator.getAnalyticsIdentifier())
                    .setElementName("Signup")
                    .setElementType(ElementType.Button)
                    .setActionType(ActionType.Click)
                    .build();
            passwordFromEditText = password;
            eventRouter.onEvent(eventData);
            if (shouldUseAuthEndpointsForLoginSignup)
            {
                loginAuthModel.signUpWithEmail(password);
            }
            else
            {
                loginModel.signUpWithEmail(password);
            }
        }
    }

    @Override
    public void resetPassword()
    {

        ClientUIEventData eventData = new ClientUIEventData.Builder()
                .setScreenName(navigator.getAnalyticsIdentifier())
                .setElementName("ResetPassword")
                .setElementType(ElementType.Button)
                .setActionType(ActionType.Click)
                .build();
        eventRouter.onEvent(eventData);
        activityController.gotoResetPassword();
    }

    @Override
    public void launchTermsOfService()
    {
        ClientUIEventData eventData = new ClientUIEventData.Builder()
                .setScreenName(navigator.getAnalyticsIdentifier())
                .setElementName("TOS")
                .setElementType(ElementType.Button)
                .setActionType(ActionType.Click)
                .build();
        eventRouter.onEvent(eventData);
        activityController.goToTerms(false);
    }

    @Override
    public void launchPrivacyPolicy()
    {
        ClientUIEventData eventData = new ClientUIEventData.Builder()
                .setScreenName(navigator.getAnalyticsIdentifier())
                .setElementName("PrivacyPolicy")
                .setElementType(ElementType.Button)
                .setActionType(ActionType.Click)
                .build();
        eventRouter.onEvent(eventData);
        activityController.goToPrivacy();
    }

    @Override
    public void launchChangePhoto()
    {

    }

    /**
     * Finishes only when userUtilProvider reports a logged-in user; otherwise nothing happens.
     */
    public void setResultOKForCallingActivityToHandle()
    {
        if (userUtilProvider.isLoggedIn())
        {
            displayer.setResultOKAndFinishActivity();
        }
    }

    /**
     * The email is written to both models regardless of the flag, so both hold the same value.
     */
    @Override
    public void onEmailAdded(String email)
    {
        loginAuthModel.setEmail(email);
        loginModel.setEmail(email);
    }

    @Override
    public void onNameAdded(String name)
    {
        loginAuthModel.setName(name);
        loginModel.setName(name);
    }

    @Override
    public void onSmartLockCredentialsRetrieved()
    {

    }

    @Override
    public void logPasswordHideClickEvent()
    {
        ClientUIEventData eventData = new ClientUIEventData.Builder()
                .setScreenName(navigator.getAnalyticsIdentifier())
                .setElementName("PasswordHide")
                .setElementType(ElementType.Button)
                .setActionType(ActionType.Click)
                .build();
        eventRouter.onEvent(eventData);
    }

    @Override
    public void logPasswordShowClickEvent()
    {
        ClientUIEventData eventData = new ClientUIEventData.Builder()
                .setScreenName(navigator.getAnalyticsIdentifier())
                .setElementName("PasswordShow")
                .setElementType(ElementType.Button)
                .setActionType(ActionType.Click)
                .build();
        eventRouter.onEvent(eventData);
    }

    /**
     * Once the displayer has handled a smart lock resolution, the flow continues to the same
     * completion step as a save.
     */
    @Override
    public void googleSmartLockResolutionDone()
    {
        onUserSignupComplete();
    }

    /**
     * Reads state from the active model; only LOGIN and SIGNUP are handled, and any other state
     * leaves the UI and navigator unchanged.
     */
    private void updateUIFromModelState()
    {
        int loginFlowState;
        String email;
        String errorMessage;

        if (shouldUseAuthEndpointsForLoginSignup)
        {
            loginFlowState = loginAuthModel.getLoginFlowState();
            email = loginAuthModel.getEmail();
            errorMessage = loginAuthModel.getErrorMessage();
        }
        else
        {
            loginFlowState = loginModel.getLoginFlowState();
            email = loginModel.getEmail();
            errorMessage = loginModel.getErrorMessage();
        }

        // 1 = login flow, 2 = sign up flow
        if (LoginFlowState.LOGIN == loginFlowState)
        {
            displayer.loadLoginState(email, errorMessage);
            // This identifier is what navigator.getAnalyticsIdentifier returns for the later click
            // events, so they carry "Login" or "Signup".
            navigator.setAnalyticsIdentifier("Login");
            navigator.setTitle(R.string.login);
        }
        else if (LoginFlowState.SIGNUP == loginFlowState)
        {
            displayer.loadSignUpState(email);
            navigator.setAnalyticsIdentifier("Signup");
            navigator.setTitle(R.string.sign_up);
        }
    }

    /**
     * Any state other than LOGIN is logged as "EmailSignup". Tokens are stored only when both are
     * non-null; the loginModel path passes null for both, so only the user data is updated there.
     */
    private void onSuccess(User data, JwtToken accessToken, String refreshToken, int loginFlowState)
    {
        String registrationType = (LoginFlowState.LOGIN == loginFlowState) ? "EmailLogin" : "EmailSignup";
        displayer.dismissLoadingIndicator();
        userUtilProvider.updateUserData(data, true);
        if (null != accessToken && refreshToken != null)
            userUtilProvider.updateUserAuthTokens(accessToken, refreshToken);
        unseenNotificationCountManager.fetchUnseenNotificationCountFromServer();
        UserRegisteredAPIRequestEventData userRegisteredAPIRequestSuccess = (UserRegisteredAPIRequestEventData) new UserRegisteredAPIRequestEventData.Builder().setRegistrationType(registrationType)
                .setAPIResult("success").build();
        eventRouter.onEvent(userRegisteredAPIRequestSuccess);

        // Uses the password kept by login or signup; the helper's observer callbacks then call
        // onUserSignupComplete.
        googleSmartLockHelper.saveCredentialsForGoogleSmartLock(data, passwordFromEditText, null);
    }

    /**
     * Phone verification opens only when the gate is on and the flow is SIGNUP; a LOGIN flow, or a
     * closed gate, finishes through displayer.setResultOKAndFinishActivity.
     */
    private void onUserSignupComplete()
    {
        int loginFlowState = shouldUseAuthEndpointsForLoginSignup ? loginAuthModel.getLoginFlowState()
                : loginModel.getLoginFlowState();

        if (gateHelper.showVerifyPhoneOnSignup() && loginFlowState == LoginFlowState.SIGNUP)
        {
            activityController.launchNewUserPhoneVerification();
        }
        else
        {
            displayer.setResultOKAndFinishActivity();
        }
    }

    /**
     * Records the smart lock save dialog event, then completes the flow.
     */
    @Override
    public void onSmartLockSavingCredentials()
    {
        ClientUIEventData eventData = new SmartLockUIEventData.Builder().setSignupChannel("SaveEmailCredential")
                .setSmartLockEvent("SaveCredentialEvent")
                .setScreenName(navigator.getAnalyticsIdentifier())
                .setElementName("SaveCredentialSmartlockDialog")
                .setElementType(ElementType.Dialog)
                .setActionType(ActionType.Click)
                .build();
        eventRouter.onEvent(eventData);

        onUserSignupComplete();
    }

    /**
     * The displayer handles the resolution; this class continues only when
     * googleSmartLockResolutionDone is called.
     */
    @Override
    public void onSmartLockSignAccountResolutionRequired(ResolvableApiException result, int requestCode)
    {
        displayer.resolveGoogleSmartLockAccounts(result, requestCode);
    }

    /**
     * If smart lock fails in an unknown way, the login or signup still completes.
     */
    @Override
    public void onSmartLockUnknownExceptionState()
    {
        onUserSignupComplete();
    }

    /**
     * Acts only on a failed LOGIN made with a smart lock credential: the stored credential is
     * deleted and the smart lock flag cleared. If the credential is null, the flag stays set.
     */
    private void commonErrorHandlingForGoogleSmartLockFromLoginWithEmail(int loginFlowState)
    {
        if (loginFlowState == LoginFlowState.LOGIN && googleSmartLockHelper.isLoggingWithSmartLock())
        {
            if (googleSmartLockHelper.getGoogleSmartLockCredential() != null)
            {
                //Deleting incorrect credentials
                googleSmartLockHelper.deleteGoogleSmartLockCredentials(googleSmartLockHelper.getGoogleSmartLockCredential());
                googleSmartLockHelper.setLoggingWithSmartLock(false);
            }
        }
    }

    private void commonErrorHandlingForErrorCodeAndMessageFromSignupLoginWithEmail(ErrorResponse errorResponse,
                                                                                   String errorCode, String errorMessage, int loginFlowState, String email, String password)
    {
        // The pattern has no regex metacharacters, so matches works as an exact comparison here. A
        // match sends the user to navigateToMFA and returns early, so no failure event is sent, no
        // smart lock cleanup runs and no error text is shown.
        if (errorCode != null && errorCode.matches("0N0GXNWV"))
        {
            displayer.dismissLoadingIndicator();
            displayer.enableActionButton();
            activityController.navigateToMFA(email, password, authSource, loginAuthModel.getProviderForLogin());
            return;
        }
        String registrationType = (LoginFlowState.LOGIN == loginFlowState) ? "EmailLogin" : "EmailSignup";

        // Smart lock cleanup runs before the failure event and the screen updates.
        commonErrorHandlingForGoogleSmartLockFromLoginWithEmail(loginFlowState);

        UserRegisteredAPIRequestEventData userRegisteredAPIRequestFailure = (UserRegisteredAPIRequestEventData) new UserRegisteredAPIRequestEventData.Builder().setRegistrationType(registrationType)
                .setAPIResult("failure").setResultErrorCode(errorCode).build();
        eventRouter.onEvent(userRegisteredAPIRequestFailure);

        displayer.dismissLoadingIndicator();
        displayer.enableActionButton();
        // A non-blank message is shown inline, and hideIcon becomes true only for the two listed
        // codes. A blank message clears the inline text and shows a dialog instead, built from
        // errorResponse when one is given, or else a generic network error.
        if (StringUtils.isNotBlank(errorMessage))
        {
            boolean hideIcon = false;
            if (StringUtils.isNotEmpty(errorCode))
            {
                boolean isEmailInUse = errorCode.equals("0ZWG0178") || errorCode.equals("MEQ7711P");
                hideIcon = isEmailInUse;
            }
            displayer.showErrorText(errorMessage, hideIcon);
        }
        else
        {
            displayer.hideErrorText();
            //Handle general error case
            if (errorResponse != null)
            {
                genericDialogDisplayer.showErrorResponseDialog(errorResponse);
            }
            else
            {
                genericDialogDisplayer.showAppStyleError(
                        R.string.network_generic_error_title, R.string.network_generic_error_message);
            }
        }
    }

    /**
     * Returns true only for a non-empty name of at least 3 characters; otherwise it reports one
     * code, for example "ab" reports INVALID_USERNAME_ERROR_CODE (2).
     */
    private boolean isValidUserNameField(String name)
    {
        boolean isValid = false;
        if (StringUtils.isEmpty(name))
        {
            displayer.onLoginValidateFailed(LoginErrorCode.EMPTY_USERNAME_ERROR_CODE);
        }
        else if (name.length() < 3)
        {
            displayer.onLoginValidateFailed(LoginErrorCode.INVALID_USERNAME_ERROR_CODE);
        }
        else
        {
            isValid = true;
        }

        return isValid;
    }

    /**
     * The empty check comes first, so an empty email reports code 3 rather than 4; anything else
     * must match Android's Patterns.EMAIL_ADDRESS.
     */
    private boolean isValidEmailField(String email)
    {
        boolean isValid = false;
        if (StringUtils.isEmpty(email))
        {
            displayer.onLoginValidateFailed(LoginErrorCode.EMPTY_EMAIL_ERROR_CODE);
        }
        else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches())
        {
            displayer.onLoginValidateFailed(LoginErrorCode.INVALID_EMAIL_ERROR_CODE);
        }
        else
        {
            isValid = true;
        }

        return isValid;
    }

    /**
     * Same rule as the username check: at least 3 characters, otherwise code 5 for empty or 6 for
     * too short.
     */
    private boolean isValidPasswordField(String password)
    {
        boolean isValid = false;
        if (StringUtils.isEmpty(password))
        {
            displayer.onLoginValidateFailed(LoginErrorCode.EMPTY_PASSWORD_ERROR_CODE);
        }
        else if (password.length() < 3)
        {
            displayer.onLoginValidateFailed(LoginErrorCode.INVALID_PASSWORD_ERROR_CODE);
        }
        else
        {
            isValid = true;
        }

        return isValid;
    }

    /**
     * Callbacks for the loginModel path; the Facebook and account callbacks do nothing on this
     * screen.
     */
    private class LoginModelObserverImpl implements LoginModel.LoginModelObserver
    {
        /**
         * Shows the loading indicator and disables the button; the network and error handlers undo
         * both.
         */
        @Override
        public void onFetchInProgress()
        {
            displayer.showLoadingIndicator();
            displayer.disableActionButton();
        }

        @Override
        public void onNoNetworkConnectivity()
        {
            displayer.dismissLoadingIndicator();
            displayer.enableActionButton();
            genericDialogDisplayer.showAppStyleError(R.string.network_error_title,
                    R.string.network_error_message);
        }

        /**
         * Passes null tokens to onSuccess, then reports the signup to the tracker with the user
         * id, logs a Branch "Register" event and sends the completed-registration events.
         */
        @Override
        public void onSignupWithEmailSuccess()
        {
            onSuccess(loginModel.getUserResponse().getUser(), null, null, loginModel.getLoginFlowState());
            mivevelTracker.signup(loginModel.getUserResponse().getUser().getUserId());
            BranchLoggingHelper.logEventWithValue("Register");
            UserCompletedRegistrationEvent userCompletedRegistrationEvent = new UserCompletedRegistrationEvent.Builder().setRegistrationType(
                    "Email").setSourceType(authSource).build();
            eventRouter.onEvent(userCompletedRegistrationEvent);
            displayer.logCompleteUserRegistrationOrLoginEvent("Completed_Registration");
        }

        /**
         * The data argument is unused; the user is read from loginModel.getUserResponse instead.
         */
        @Override
        public void onLoginWithEmailSuccess(User data)
        {
            onSuccess(loginModel.getUserResponse().getUser(), null, null, loginModel.getLoginFlowState());
            UserCompletedLoginEvent userCompletedLoginEvent = new UserCompletedLoginEvent.Builder().setRegistrationType("Email").setSourceType(authSource).build();
            eventRouter.onEvent(userCompletedLoginEvent);
            displayer.logCompleteUserRegistrationOrLoginEvent("Completed_Login");
        }

        @Override
        public void onFacebookLoginSuccess(UserResponse userData)
        {
        }

        /**
         * Passes a null errorResponse, so a blank message falls through to the generic network
         * error dialog.
         */
        @Override
        public void onError()
        {
            commonErrorHandlingForErrorCodeAndMessageFromSignupLoginWithEmail(
                    null,
                    loginModel.getErrorCode(),
                    loginModel.getErrorMessage(),
                    loginModel.getLoginFlowState(),
                    loginModel.getEmail(),
                    loginModel.getPassword());
        }

        @Override
        public void onErrorResponseReceived()
        {
            commonErrorHandlingForErrorCodeAndMessageFromSignupLoginWithEmail(
                    loginModel.getErrorResponse(),
                    loginModel.getErrorCode(),
                    loginModel.getErrorMessage(),
                    loginModel.getLoginFlowState(),
                    loginModel.getEmail(),
                    loginModel.getPassword());
        }

        @Override
        public void onAccountAvailable()
        {
        }

        @Override
        public void onAccountNotAvailable()
        {
        }

        @Override
        public void onFacebookLoginFailedNoEmail()
        {

        }

        @Override
        public void onFacebookLoginFailed()
        {

        }

        @Override
        public void onFacebookLoginFailedEmailAlreadyRegistered()
        {

        }
    }

    /**
     * Callbacks for the loginAuthModel path; a single success callback serves both flows and
     * branches on the flow state.
     */
    private class SignupLoginWithEmailObserverImpl implements LoginAuthModel.SignupLoginWithEmailObserver
    {
        @Override
        public void onFetchInProgress()
        {
            displayer.showLoadingIndicator();
            displayer.disableActionButton();
        }

        @Override
        public void onNoNetworkConnectivity()
        {
            displayer.dismissLoadingIndicator();
            displayer.enableActionButton();
            genericDialogDisplayer.showAppStyleError(R.string.network_error_title,
                    R.string.network_error_message);
        }

        /**
         * The tokens arrive from the model and reach userUtilProvider through onSuccess.
         */
        @Override
        public void onSignupLoginWithEmailSuccess(User user, JwtToken accessToken, String refreshToken)
        {
            onSuccess(user, accessToken, refreshToken, loginAuthModel.getLoginFlowState());

            // UserCompletedLoginEvent is sent for both LOGIN and SIGNUP on this path, before the
            // logging that depends on the flow.
            UserCompletedLoginEvent userCompletedLoginEvent = new UserCompletedLoginEvent.Builder().setRegistrationType("Email").setSourceType(authSource).build();
            eventRouter.onEvent(userCompletedLoginEvent);

            if (loginAuthModel.getLoginFlowState() == LoginFlowState.SIGNUP)
            {
                mivevelTracker.signup(user.getUserId());
                BranchLoggingHelper.logEventWithValue("Register");
                displayer.logCompleteUserRegistrationOrLoginEvent("Completed_Registration");
            }
            else if (loginAuthModel.getLoginFlowState() == LoginFlowState.LOGIN)
            {
                displayer.logCompleteUserRegistrationOrLoginEvent("Completed_Login");
            }
        }

        /**
         * Passes a null errorResponse, so a blank message shows the generic network error dialog.
         */
        @Override
        public void onErrorState()
        {
            commonErrorHandlingForErrorCodeAndMessageFromSignupLoginWithEmail(
                    null,
                    loginAuthModel.getApiErrorCode(),
                    loginAuthModel.getErrorMessage(),
                    loginAuthModel.getLoginFlowState(),
                    loginAuthModel.getEmail(),
                    loginAuthModel.getPassword());
        }

        /**
         * Same handler as onErrorState, but given loginAuthModel's errorResponse, so a blank
         * message shows the server response dialog.
         */
        @Override
        public void showErrorFromErrorResponse()
        {
            commonErrorHandlingForErrorCodeAndMessageFromSignupLoginWithEmail(
                    loginAuthModel.getErrorResponse(),
                    loginAuthModel.getApiErrorCode(),
                    loginAuthModel.getErrorMessage(),
                    loginAuthModel.getLoginFlowState(),
                    loginAuthModel.getEmail(),
                    loginAuthModel.getPassword());
        }
    }
}
