/*
 * Sign-up variant of the phone verification screen: it swaps in the new-user presenter and
 * displayer, offers a skip menu unless the gate helper requires phone verification, and on the
 * code page makes back restart the flow.
 */
package com.tormero.android.truyou.phone;

import android.os.Bundle;
import android.view.MenuItem;

import com.tormero.R;

public class NewUserPhoneVerificationActivity extends PhoneVerificationActivity {

  NewUserPhoneVerificationPresenter newUserPresenter;
  NewUserPhoneVerificationDisplayer newUserDisplayer;

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    navigator.setAnalyticsIdentifier("RegistrationPhoneInput");
  }

  /**
   * When verification is required at sign-up and the user is not on the code page, back does
   * nothing.
   */
  @Override
  public void onBackPressed() {
    if (presenter.isCodeVerificationPage()) {
      presenter.resetVerficationFlow();
    } else if (!gateHelper.requireVerifyPhoneOnSignup()) {
      super.onBackPressed();
    }
  }

  @Override
  public int getBaseActionMenuId() {
    return gateHelper.requireVerifyPhoneOnSignup()
        ? super.getBaseActionMenuId()
        : R.menu.new_user_phone_verification_menu;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.skip) {
      newUserPresenter.logSkipEvent();
      finish();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  protected PhoneVerificationPresenter createPresenter() {
    newUserPresenter = new NewUserPhoneVerificationPresenter(component);
    return newUserPresenter;
  }

  /**
   * Needs newUserPresenter from createPresenter; if called first, it would pass null.
   */
  @Override
  protected PhoneVerificationContract.Displayer createDisplayer() {
    newUserDisplayer = new NewUserPhoneVerificationDisplayer(this, newUserPresenter);
    return newUserDisplayer;
  }

  @Override
  public void onStart() {
    super.onStart();
    navigator.setTitleWithoutUp(viewModel.getTitleRes());
  }
}
