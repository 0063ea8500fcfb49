/*
 * Declares the two sides of the login screen: the Displayer that the view implements and the
 * Presenter that drives it. The presenter calls Displayer methods to switch between the sign-up
 * and login forms, show errors and loading, and finish the activity. The view forwards user input,
 * lifecycle calls and the state save to the Presenter.
 */
package com.tormero.android.login.loginsignup;

import com.google.android.gms.common.api.ResolvableApiException;
import com.tormero.android.utils.BundleWrapper;

/**
 * Contract for the login MVP pattern implementation
 */
interface LoginContract {
    /**
     * The string value must stay the same for a previously saved bundle to be read back under this
     * key.
     */
    String EXTRA_LOGIN_MODEL_PARCELABLE = "LoginContract::LoginModel";

    interface Displayer {
        void loadSignUpState(String email);
        void loadLoginState(String name, String email);
        void onLoginValidateFailed(int reason);
        void showErrorText(String message, boolean showField);
        void hideErrorText();
        void enableActionButton();
        void disableActionButton();
        void showLoadingIndicator();
        void dismissLoadingIndicator();
        void setResultOKAndFinishActivity();
        void logCompleteUserRegistrationOrLoginEvent(String authSource);
        void resolveGoogleSmartLockAccounts(ResolvableApiException resolvableApiException, int signupChannel);
    }

    interface Presenter {
        void attachDisplayer(Displayer displayer);
        void launchPrivacyPolicy();
        void launchTermsOfService();
        void launchChangePhoto();
        void logPasswordShowClickEvent();
        void logPasswordHideClickEvent();
        void resetPassword();

        void onNameAdded(String name);
        void onEmailAdded(String email);
        void signup(String password);
        void login(String password);

        void googleSmartLockResolutionDone();

        void start();
        void stop();
        void save(BundleWrapper bundleWrapper);
    }
}
