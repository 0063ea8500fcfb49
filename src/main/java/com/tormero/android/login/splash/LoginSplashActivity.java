/*
 * Runs the login splash screen. It reads the auth source and display key from the launching
 * intent, builds an authentication component from saved state or intent extras, and creates a
 * LoginSplashPresenter with a displayer attached. Lifecycle calls (save, start, stop, back) go to
 * the presenter. onActivityResult routes each sub-activity result to a presenter callback by
 * request code. Whenever the current user is found logged in, setLoginResult returns RESULT_OK
 * with the caller's completion intent and finishes the activity.
 */
package com.tormero.android.login.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.login.AuthenticationComponent;
import com.tormero.android.login.AuthenticationModule;
import com.tormero.android.login.DaggerAuthenticationComponent;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.AndroidIdHelper;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.StringUtils;

import javax.inject.Inject;

public class LoginSplashActivity extends BaseTormeRoActivity
{
    /**
     * Built in inject and handed to the presenter in onCreate, so it must exist before the
     * presenter is created.
     */
    private AuthenticationComponent authenticationComponent;

    /**
     * Assigned in onCreate; save, start, stop, back and result handling all dereference it
     * afterwards.
     */
    protected LoginSplashPresenter presenter;
    @Inject
    CurrentUserRepository currentUserRepository;
    @Inject
    GateHelper gateHelper;
    @Inject
    UserUtilProvider userUtilProvider;

    private LoginSplashContract.Displayer displayer;

    /**
     * Both stay null when the launching intent has no extras, and the presenter then receives a
     * null auth source.
     */
    private String authSource;
    private String displayKey;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            authSource = getIntent().getStringExtra("authSource");
            displayKey = getIntent().getStringExtra("loginUiKey");
        }
        super.onCreate(savedInstanceState);
        navigator.setAnalyticsIdentifier(getAnalyticsIdentifier());
        navigator.setTitle(R.string.login_splash_title);

        // The application context is used because the fetch may outlive this activity; the
        // repository is passed along with it.
        AndroidIdHelper.fetchAdvertisingId(this.getApplicationContext(), currentUserRepository);

        // Must come before getLoginSplashDisplayer, because the displayer is constructed with this
        // presenter reference and would otherwise receive null.
        presenter = new LoginSplashPresenter(authenticationComponent, authSource);

        displayer = getLoginSplashDisplayer(extras);
        presenter.attachDisplayer(displayer);

        // Runs only after attachDisplayer, so the presenter can drive the screen during
        // initialization.
        presenter.initializeLoginSplashScreen();
    }

    /**
     * Overridable hook that lets subclasses build a different displayer from the extras; this
     * version ignores extras and reads both gate flags at call time.
     */
    protected LoginSplashContract.Displayer getLoginSplashDisplayer(Bundle extras)
    {
        return new LoginSplashDisplayer(this,
                presenter,
                this.gateHelper.isSignInWithAppleEnabled(), this.gateHelper.isLetgoLoginLogoEnabled());
    }

    @Override
    protected void inject(Bundle savedInstanceState)
    {
        // Fallback chain for the module's bundle: saved state first, then intent extras, then an
        // empty Bundle, so AuthenticationModule never receives null. For example, a fresh launch
        // with no extras builds the module from new Bundle().
        if (savedInstanceState == null)
        {
            if (getIntent().getExtras() != null)
            {
                savedInstanceState = getIntent().getExtras();
            }
            else
            {
                savedInstanceState = new Bundle();
            }
        }
        authenticationComponent = DaggerAuthenticationComponent.builder()
                .authenticationModule(new AuthenticationModule(savedInstanceState))
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .baseTormeRoActivityModule(getBaseModule())
                .build();
        // Fills the @Inject fields; currentUserRepository, gateHelper and userUtilProvider are
        // null until this call.
        authenticationComponent.inject(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // Presenter state goes into outState before the super call, which adds the activity's own
        // view state to the same bundle.
        BundleWrapper bundleWrapper = new BundleWrapper(outState);
        presenter.save(bundleWrapper);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        presenter.start();

        // Checked on every start, so returning to this screen after a login finished elsewhere
        // closes it at once with RESULT_OK.
        continueIfLoggedIn();
    }

    protected void continueIfLoggedIn()
    {
        if (currentUserRepository.isLoggedIn())
        {
            setLoginResult(Activity.RESULT_OK, 0);
        }
    }

    @Override
    public void onStop()
    {
        presenter.stop();
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only the branch for request code 30 also requires RESULT_OK; the other branches act on
        // any result code.
        if (requestCode == 503)
        {
            // The returned intent becomes a task, whose success or ApiException is unpacked in
            // handleSignInResult.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
        else if (requestCode == 532)
        {
            // A null data intent leaves both values null, but the presenter is still called with
            // the result code.
            String loginAuthState = null;
            String authCode = null;
            if (data != null)
            {
                loginAuthState = data.getStringExtra("loginAuthState");
                authCode = data.getStringExtra("authCode");
            }
            presenter.onAppleSignInReady(resultCode, loginAuthState, authCode);
        }
        else if (requestCode == 30 && resultCode == Activity.RESULT_OK)
        {
            // RESULT_OK without data only calls clearFbSession and stops here.
            if (data == null)
            {
                presenter.clearFbSession();
                return;
            }

            // A providerForLogin of "Apple" sends email, first name, auth state and code to the
            // Apple email callback; any other value takes the path that marks login in progress
            // and calls loginWithFacebook with the returned email.
            if (StringUtils.equals(data.getStringExtra("providerForLogin"), "Apple"))
            {
                String email = data.getStringExtra("userEmail");
                String first_name = data.getStringExtra("firstName");
                String loginAuthState = data.getStringExtra("loginAuthState");
                String authCode = data.getStringExtra("authCode");
                presenter.onAppleSignInEmailReady(resultCode, email, first_name, loginAuthState, authCode);
            }
            else
            {
                presenter.setLoginInProgress(true);
                String email = data.getStringExtra("userEmail");
                presenter.loginWithFacebook(email);
            }
        }
        else if (requestCode == 505
                || requestCode == 506)
        {
            // Credential stays null when data is null or lacks Credential.EXTRA_KEY. The presenter
            // is called either way, with the original request code so it can tell 505 from 506.
            Credential credential = null;
            if (data != null && data.hasExtra(Credential.EXTRA_KEY))
                credential = data.getParcelableExtra(Credential.EXTRA_KEY);

            presenter.handleGoogleSmartLockActivityResult(requestCode, resultCode, credential);
        }
        // For these login request codes, close the activity once the current user is logged in.
        else if (requestCode == 2
                || requestCode == 22
                || requestCode == 523)
        {
            // Closes only if the login took effect; otherwise the activity stays open and the
            // result is dropped.
            if (currentUserRepository.isLoggedIn())
            {
                setLoginResult(Activity.RESULT_OK, resultCode);
            }
        }
        else
        {
            // Propagate the result to fragment children so that they can receive their callbacks and also update
            // our callbacks
            super.onActivityResult(requestCode, resultCode, data);
            // Every unmatched code lands here, including request code 30 with a non-OK result: for
            // example, 30 with RESULT_CANCELED fails the earlier condition and reaches
            // onFacebookReady.
            presenter.onFacebookReady(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Consumes the menu key so it does nothing on this screen; all other keys get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) return true;

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends resultCode back together with the Parcelable stored under the launching intent's
     * loginCompleteIntent extra; if that extra is absent, the result carries no data.
     */
    public void setLoginResult(int resultCode, int fragmentResultCode)
    {
        // Propagate result code through.
        if (getIntent() != null)
        {
            setResult(resultCode, getIntent().getParcelableExtra("loginCompleteIntent"));
        }
        else
        {
            setResult(resultCode);
        }

        // Runs on both paths, so every call ends this screen.
        finish();
    }

    @Override
    public void onBackPressed()
    {
        // super.onBackPressed is never called, so back closes the screen only if the presenter
        // does so itself.
        presenter.onBackButtonPressed();
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask)
    {
        try
        {
            // getResult throws ApiException when sign-in failed; that exception goes to the
            // presenter instead of continuing the login.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            presenter.continueToLoginWithGoogle(account);
        }
        catch (ApiException e)
        {
            presenter.handleGoogleSignInException(e);
        }
    }

    /**
     * Given to the navigator in onCreate; subclasses can override it to report under another
     * identifier.
     */
    protected String getAnalyticsIdentifier()
    {
        return "SignupLogin";
    }

    @Override
    public int getBaseActionMenuId()
    {
        return R.menu.empty_menu;
    }

    @Override
    public int getContentViewLayoutId()
    {
        return R.layout.activity_login_splash;
    }
}
