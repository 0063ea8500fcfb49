/*
 * Runs the login flow. A fresh start shows a splash fragment, and the fragments call back through
 * the listener methods to open the login or sign-up screen or to report completion. Each screen is
 * pushed onto the back stack, so Back returns to the previous screen until one entry remains, and
 * then it closes the activity. Each completion callback sets RESULT_OK with the caller's intent
 * from LOGIN_COMPLETE_INTENT_KEY and finishes.
 */
package com.tormero.android.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.KeyEvent;

import com.tormero.android.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.fragments.login.LoginFragment;
import com.tormero.android.fragments.login.LoginSplashFragment;
import com.tormero.android.fragments.login.SignUpFragment;

public class LoginActivity extends FragmentActivity implements LoginFragment.LoginFragmentListener,
    LoginSplashFragment.LoginSplashFragmentListener,
    SignUpFragment.SignUpFragmentListener {

  public static final String LOGIN_COMPLETE_INTENT_KEY = "login_complete_intent";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);

    // After recreation the fragment manager restores the fragments and back stack itself, so
    // adding the splash again would duplicate it.
    if (savedInstanceState == null) {
      LoginSplashFragment loginSplashFragment = LoginSplashFragment.newInstance(
          ((TormeRoApplication) getApplication()).getNetworkComponent());
      // Added to the back stack; Back on this first screen closes the activity (see onBackPressed).
      getSupportFragmentManager().beginTransaction()
          .addToBackStack(null)
          .add(loginSplashFragment, null)
          .commit();
    }
  }

  @Override
  public void onBackPressed() {
    // With only the splash entry left, popping it would leave an empty activity, so the activity
    // finishes instead.
    if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
      finish();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void gotoLoginScreen() {
    LoginFragment loginFragment = LoginFragment.newInstance();
    getSupportFragmentManager().beginTransaction()
        .addToBackStack(null)
        .add(loginFragment, null)
        .commit();
  }

  @Override
  public void gotoSignUpScreen() {
    SignUpFragment loginFragment = SignUpFragment.newInstance();
    getSupportFragmentManager().beginTransaction()
        .addToBackStack(null)
        .add(loginFragment, null)
        .commit();
  }

  @Override
  public void onFacebookLoginCompleted() {
    setLoginResult(Activity.RESULT_OK);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Returning true marks the menu key as handled, so the default handling never runs.
    if (keyCode == KeyEvent.KEYCODE_MENU) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onLoginCompleted() {
    setLoginResult(Activity.RESULT_OK);
  }

  private void setLoginResult(int resultCode) {
    if (getIntent() != null) {
      // The intent stored by the caller is returned as the result data. If the extra is absent,
      // the result carries null data.
      setResult(resultCode, getIntent().<Intent>getParcelableExtra(LOGIN_COMPLETE_INTENT_KEY));
    } else {
      setResult(resultCode);
    }
    // All three completion paths end here, so a finished login never returns to the splash screen.
    finish();
  }

  @Override
  public void onSignUpCompleted() {
    setLoginResult(Activity.RESULT_OK);
  }
}
