/*
 * Hosts the multi-factor verification screen. inject() builds an AuthenticationComponent from a
 * Bundle and injects the activity into it. onCreate then creates an MFAPresenter from that
 * component and wires an MFADisplayer to it in both directions. Back and home presses are reported
 * to the presenter for tracking, and onSaveInstanceState lets the presenter write its state into
 * the outgoing Bundle.
 */
package com.tormero.android.login.multifactorauth;

import android.os.Bundle;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.login.AuthenticationComponent;
import com.tormero.android.login.AuthenticationModule;
import com.tormero.android.login.DaggerAuthenticationComponent;
import com.tormero.android.utils.BundleWrapper;

public class MFAActivity extends BaseTormeRoActivity {

  private AuthenticationComponent authenticationComponent;

  private MFAContract.Presenter presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    navigator.setAnalyticsIdentifier(getAnalyticsIdentifier());
    // authenticationComponent is set only in inject(), so inject() must have run before this line
    // or the presenter receives null.
    presenter = new MFAPresenter(authenticationComponent);
    MFADisplayer displayer = new MFADisplayer(this, presenter);
    presenter.attachDisplayer(displayer);
  }

  protected String getAnalyticsIdentifier() {
    return "LoginMfaVerificationScreen";
  }

  @Override
  public int getContentViewLayoutId() {
    return R.layout.activity_two_factor_auth;
  }

  @Override
  public void onHomePressed() {
    presenter.trackBackUiEvent();
    super.onHomePressed();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    presenter.trackBackUiEvent();
  }

  @Override
  protected void inject(Bundle savedInstanceState) {
    // Restored state takes precedence over the launch extras. With neither, an empty Bundle is
    // used, so AuthenticationModule never receives null.
    if (savedInstanceState == null) {
      if (getIntent().getExtras() != null) {
        savedInstanceState = getIntent().getExtras();
      } else {
        savedInstanceState = new Bundle();
      }
    }
    authenticationComponent =
        DaggerAuthenticationComponent.builder()
            .authenticationModule(new AuthenticationModule(savedInstanceState))
            .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
            .baseTormeRoActivityModule(getBaseModule())
            .build();
    authenticationComponent.inject(this);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // BundleWrapper wraps outState itself, so whatever the presenter saves lands in the Bundle the
    // activity is handed when it is re-created.
    BundleWrapper wrapper = new BundleWrapper(outState);
    presenter.save(wrapper);
    super.onSaveInstanceState(outState);
  }
}
