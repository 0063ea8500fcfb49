/*
 * Relays results from LoginController back into LoginFragment, turning validation error codes into
 * inline field errors and turning progress, success and failure into the fragment's dialog,
 * completion and error display. It uses the fragment's package-private fields and methods, so it
 * must stay in the same package.
 */
package com.tormero.android.fragments.login;

import com.tormero.R;
import com.tormero.android.controller.LoginController;
import com.tormero.android.dto.response.UserResponse;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.TormeRoUtils;

import retrofit.RetrofitError;

class LoginCallbackInterface implements LoginController.Callback {
    final LoginFragment fragment;

    LoginCallbackInterface(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public void onLoginValidateFailed(int errorCode) {
        // Codes 1 and 2 mark the username field and codes 3 and 4 mark the password field; any
        // other code is ignored and leaves both fields unchanged.
        switch (errorCode) {
            case 1:
                TormeRoUtils.setEditTextErrorState(fragment.usernameET, fragment.getString(R.string.login_username_empty_error));
                break;
            case 2:
                TormeRoUtils.setEditTextErrorState(fragment.usernameET, fragment.getString(R.string.login_username_short_error));
                break;
            case 3:
                TormeRoUtils.setEditTextErrorState(fragment.passwordET, fragment.getString(R.string.login_password_empty_error));
                break;
            case 4:
                TormeRoUtils.setEditTextErrorState(fragment.passwordET, fragment.getString(R.string.login_password_short_error));
                break;
        }
    }

    @Override
    public void displayProgressDialog() {
        fragment.showProgressDialog("", fragment.getString(R.string.login_proceeding));
    }

    @Override
    public void onLoginSuccess(UserResponse loginResponse) {

        EventTracker.trackEvent("Login_Login-Button_success");

        // The progress dialog is closed before completion runs, so it is not left on screen once
        // the listener is told about the login.
        DialogHelper.dismissProgressDialog(fragment.progressDialog);
        fragment.emailLoginComplete(loginResponse);
        // dismiss commits a fragment transaction, so it runs only while the fragment is resumed;
        // otherwise the dialog stays open after completion.
        if (fragment.isResumed()) {
            fragment.dismiss();
        }

    }

    @Override
    public void onLoginFailure(RetrofitError error) {
        // Skips all dialog and view work once the fragment has no activity, because both the
        // progress dialog and the error views need one.
        if (fragment.getActivity() != null && fragment.isAdded()) {
            DialogHelper.dismissProgressDialog(fragment.progressDialog);
            fragment.showLoginErrorMessage(error);
        }

    }
}
