/*
 * Defines the two-way contract between the login splash presenter and its displayer, plus shared
 * key and permission constants. The activity attaches a displayer, calls
 * initializeLoginSplashScreen, then forwards lifecycle calls, the back press and sub-activity
 * results to the Presenter side. The presenter in turn changes the screen only through Displayer
 * calls, such as toggling the loading indicator, showing or hiding buttons and containers, and
 * reporting the login result.
 */
package com.tormero.android.login.splash;

import android.content.Intent;

import com.facebook.GraphRequest;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.tormero.android.utils.BundleWrapper;

import java.util.List;

public interface LoginSplashContract
{
    /**
     * Interface fields are implicitly public static final, so both keys are compile-time constants
     * usable as Bundle or intent keys, prefixed with the contract name to keep them apart from
     * other extras.
     */
    String EXTRA_LOGIN_MODEL_PARCELABLE = "LoginSplashContract::LoginModel";
    String EXTRA_LOGIN_AUTH_MODEL_PARCELABLE = "LoginSplashContract::LoginAuthModel";
    /**
     * A permission name; initiateLoginWithFacebookWithScopes takes a list of such strings.
     */
    String FB_EMAIL_PERMISSION_STRING = "email";

    interface Presenter
    {
        void attachDisplayer(Displayer displayer);
        void initializeLoginSplashScreen();
        void startFacebookLogin();
        void startAppleLogin();
        void loginWithFacebook(String email);
        /**
         * The activity sends every result whose request code it does not match here, so
         * implementations must ignore codes that are not theirs.
         */
        void onFacebookReady(int requestCode, int responseCode, Intent data);
        /**
         * loginAuthState and authCode can be null when the result intent carried no data.
         */
        void onAppleSignInReady(int responseCode, String loginAuthState, String authCode);
        void onAppleSignInEmailReady(int responseCode, String email, String first_name, String loginAuthState, String authCode);
        void startGoogleLogin();
        void continueToLoginWithGoogle(GoogleSignInAccount googleSignInAccount);
        void handleGoogleSignInException(ApiException e);
        /**
         * Receives the raw request code because two different codes are routed to this one method;
         * credential may be null.
         */
        void handleGoogleSmartLockActivityResult(int requestCode, int resultCode, Credential credential);
        void processGoogleSmartLockCredential(Credential mCredential);
        void logSubmitEmailViaKeyboard();
        void logSubmitEmailViaNextButton();
        void onEmailAdded(String email);
        void verifyEmail();
        void clearFbSession();
        void launchTermOfService();
        void launchPrivacy();
        void launchHelpCenter();
        void onBackButtonPressed();
        void goToLoginFlow(String source, String uiKey);
        void completeUserLoginAfterSmartLockSavingOperation();
        /**
         * Called from onSaveInstanceState before the activity's own state is saved into the same
         * bundle.
         */
        void save(BundleWrapper outState);
        void start();
        void stop();
        void showEmailEditTextOnlyScreen();
        void setEmailToEditTextField();
        void showNonProminentButtonsAndContinueText();
        void selectNewLoginLayouts();
        void setUpEmailSigupButton();
        void hideNonProminentButtonsAndContinueText();
        void setUpUserAccountField();
    }

    /**
     * The activity's implementation comes from getLoginSplashDisplayer and receives the presenter
     * plus two gate flags at construction.
     */
    interface Displayer
    {
        void logUserRegistrationOrLoginEvent(String eventType);
        void executeGetFbEmailRequest(GraphRequest request);
        void showLoadingIndicator();
        void dismissLoadingIndicator();
        void initiateLoginWithFacebook();
        void initiateLoginWithFacebookWithScopes(List<String> permissions);
        void setEmail(String email);
        void showInvalidEmailFormatError();
        void showUserAccountsSelectionScreenForGoogleSmartLock(ResolvableApiException resolvableApiException, int requestCode);
        void initiateLoginWithGoogle(GoogleSignInOptions googleSignInOptions);
        void finishActivity();
        /**
         * Takes only a success flag, unlike the activity's setLoginResult, which takes an Activity
         * result code and a second int.
         */
        void setLoginResult(boolean loginSuccess);
        void signOutOfGoogle();
        void initializeLoginSplashScreenButtons();
        void showKeyboardOnEmailOnlyLoginScreen();
        void showContinueText();
        void hideContinueText();
        void showFacebookButton();
        void hideFacebookButton();
        void showNonProminentContainer();
        void hideNonProminentContainer();
        void showProminentEmailOnlyLayout();
        void showProminentFacebookButtonLayout();
        void showNextButton();
        void hideNextButton();
        void setUpEmailSignupButton();
        void setUpUserAccountField();
    }
}
