package com.tormero.android.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dto.User;
import com.tormero.android.login.LoginAuthModel;
import com.tormero.android.login.LoginModel;
import com.tormero.android.network.security.JwtToken;
import com.tormero.stubserver.StubServer;

import org.robolectric.RuntimeEnvironment;

/**
 * Signs a seeded user of the replacement server in through the app's own email login, for tests of
 * signed-in jobs: the model LoginPresenter uses (LoginModel, or LoginAuthModel when the auth-endpoints
 * gate is on) sends the request, and the answer is stored the way LoginPresenter's success path does
 * (UserUtilProvider.updateUserData as a new login, plus the JWT and refresh token on the auth path),
 * from the model's success callback as LoginPresenter does, so the user is stored before the realtime
 * client, woken by the model's LoginEvent, asks for its token; CurrentUserRepository and the
 * user-state observers see a real login.
 * Call after {@code StubServer.start().useAsApiBase()}, e.g. {@code SignIn.as(server, "ana@example.com", "ana-pass-1")}.
 */
public final class SignIn {

    private SignIn() {
    }

    /** Returns the signed-in user; fails when the server refuses the email and password. */
    public static User as(StubServer server, String email, String password) {
        TormeRoApplication app = (TormeRoApplication) RuntimeEnvironment.getApplication();
        ApplicationComponent component = app.getAppComponent();
        Bundle args = new Bundle();
        args.putString("email", email);
        args.putInt("loginFlowState", 1);
        User user;
        if (component.gateHelper().shouldUseAuthEndpointsForSignupAndLogin()) {
            LoginAuthModel model = new LoginAuthModel(args, component.authService(), component.serverTimeHelper(), component.exposeProfiler());
            model.addObserver(new LoginAuthModel.SignupLoginWithEmailObserver() {
                @Override public void onFetchInProgress() { }
                @Override public void onErrorState() { }
                @Override public void onNoNetworkConnectivity() { }
                @Override public void showErrorFromErrorResponse() { }
                @Override public void onSignupLoginWithEmailSuccess(User u, JwtToken jwtToken, String refreshToken) {
                    component.userUtilProvider().updateUserData(u, true);
                    if (jwtToken != null && refreshToken != null) {
                        component.userUtilProvider().updateUserAuthTokens(jwtToken, refreshToken);
                    }
                }
            });
            model.loginWithEmail(password);
            await(() -> model.getSignupLoginWithEmailState() != LoginAuthModel.SignupLoginWithEmailState.IN_PROGRESS);
            if (model.getSignupLoginWithEmailState() != LoginAuthModel.SignupLoginWithEmailState.LOGIN_SIGNUP_SUCCESS) {
                throw new AssertionError("login of " + email + " failed: " + model.getErrorMessage());
            }
            user = model.getUser();
        } else {
            LoginModel model = new LoginModel(args, component.userService(), component.userUtilProvider(), component.resourceProvider());
            model.addObserver(new LoginModel.LoginModelObserver() {
                @Override public void onFetchInProgress() { }
                @Override public void onError() { }
                @Override public void onNoNetworkConnectivity() { }
                @Override public void onErrorResponseReceived() { }
                @Override public void onAccountAvailable() { }
                @Override public void onAccountNotAvailable() { }
                @Override public void onSignupWithEmailSuccess() { }
                @Override public void onLoginWithEmailSuccess(User u) {
                    component.userUtilProvider().updateUserData(u, true);
                }
                @Override public void onFacebookLoginSuccess(com.tormero.android.dto.response.UserResponse r) { }
                @Override public void onFacebookLoginFailed() { }
                @Override public void onFacebookLoginFailedNoEmail() { }
                @Override public void onFacebookLoginFailedEmailAlreadyRegistered() { }
            });
            model.loginWithEmail(password);
            await(() -> model.getLoginModelState() != LoginModel.LoginModelState.IN_PROGRESS);
            if (model.getLoginModelState() != LoginModel.LoginModelState.LOGIN_SUCCESS) {
                throw new AssertionError("login of " + email + " failed (state " + model.getLoginModelState() + "): "
                        + model.getErrorMessage());
            }
            user = model.getUserResponse().getUser();
        }
        shadowOf(Looper.getMainLooper()).idle();
        Long expected = server.store().userIdByEmail(email);
        if (expected == null || expected != component.exposeCurrentUserRepo().getUserId() || !component.userUtilProvider().isLoggedIn()) {
            throw new AssertionError("signed-in user is not " + email + " of the server");
        }
        return user;
    }

    /**
     * Ends any session left from an earlier test: the current-user database is a process-wide singleton
     * ({@code CurrentUserDB.INSTANCE}), so a user signed in by one test class is still signed in in the next.
     * Clears it as the app's logout does ({@code CurrentUserRepository.clearCurrentUserSession}).
     */
    public static void out() {
        TormeRoApplication app = (TormeRoApplication) RuntimeEnvironment.getApplication();
        app.getAppComponent().exposeCurrentUserRepo().clearCurrentUserSession();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no login answer from the server");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
