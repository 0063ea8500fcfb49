/*
 * Shows the referral version of the login splash, reading the referrer avatar, title and subtitle
 * from Branch's first-referring parameters and passing them to an
 * IncentivizedLoginSplashDisplayer. Once a user is logged in or cancels, setLoginResult maps a
 * numeric outcome to the next screen and closes this one; loginResult remembers that outcome so
 * onResume forwards a logged-in user only once.
 */
package com.tormero.android.login.splash;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData;
import com.dalrevo.android.utils.LogHelper;

import io.branch.referral.Branch;

import org.json.JSONObject;

public class IncentivizedLoginSplashActivity extends LoginSplashActivity {
  private static final String BRANCH_AVATAR_KEY = "user_avatar";
  private static final String BRANCH_TITLE_KEY = "title";
  private static final String BRANCH_SUBTITLE_KEY = "sub_title";
  private static final int NOT_SET = -1;

  /**
   * Starts as NOT_SET (-1) and is overwritten by every setLoginResult call, so it doubles as a
   * handled flag.
   */
  private int loginResult = NOT_SET;

  @Override
  protected LoginSplashContract.Displayer getLoginSplashDisplayer(Bundle savedInstanceState) {
    JSONObject branchParams = Branch.getInstance().getFirstReferringParams();
    String referrerImageUrl = null;
    String referralTitle = null;
    String details = null;

    if (branchParams != null) {
      // optString with a null fallback gives null for an absent key, so each missing field stays
      // null for the check below.
      referrerImageUrl = branchParams.optString(BRANCH_AVATAR_KEY, null);
      referralTitle = branchParams.optString(BRANCH_TITLE_KEY, null);
      details = branchParams.optString(BRANCH_SUBTITLE_KEY, null);
    }

    // With no content at all the problem is reported as non-fatal and the activity is told to
    // close; a displayer is still built and returned.
    if (referralTitle == null && details == null && referrerImageUrl == null) {
      LogHelper.eReportNonFatal(
              IncentivizedLoginSplashActivity.class,
              new Exception("Incentivized login activity attempted to open without content.")
      );
      onUpPressed();
      finish();
    }

    return new IncentivizedLoginSplashDisplayer(
            this,
            activityController,
            presenter,
            referrerImageUrl,
            referralTitle,
            details,
            picassoInstance,
            gateHelper.isSignInWithAppleEnabled());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onBackPressed() {
    onHomePressed();
  }

  @Override
  public void onResume() {
    super.onResume();
    // A logged-in user with no result yet is forwarded: setLoginResult(NOT_SET, 0) stores 0, takes
    // the default branch to search and finishes, and since loginResult is then 0 this does not
    // repeat.
    if (loginResult == NOT_SET && currentUserRepository.isLoggedIn()) {
      setLoginResult(NOT_SET, 0);
    }
  }

  @Override
  protected void onHomePressed() {
    // Back also lands here: a CancelIncentivizedAuth click is logged first, then outcome 0 takes
    // the default branch to search and finishes.
    ClientUIEventData event =
        new ClientUIEventData.Builder()
            .setScreenName(getAnalyticsIdentifier())
            .setElementName("CancelIncentivizedAuth")
            .setElementType(ElementType.Button)
            .setActionType(ActionType.Click)
            .build();
    eventRouter.onEvent(event);
    setLoginResult(Activity.RESULT_CANCELED, 0);
    finish();
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    MenuItem menuItem = menu.findItem(R.id.help_center);
    // The menu's help item is shown only when the layout lacks its own help-center button, so the
    // screen never offers two.
    boolean helpCenterButtonVisible = findViewById(R.id.login_help_center) == null;
    if (menuItem != null) {
      menuItem.setVisible(helpCenterButtonVisible);
    }
    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.help_center) {
      presenter.launchHelpCenter();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void setLoginResult(int resultCode, int loginResult) {
    this.loginResult = loginResult;
    // 1: redemption failed, 2: reward accepted, anything else goes back to search
    switch (loginResult) {
      case 1:
        activityController.gotoReferralRedemptionFailedActivity();
        break;
      case 2:
        activityController.launchAcceptRewardActivity();
        break;
      default:
        activityController.launchSearchToTopOfActivityStack();
        break;
    }
    finish();
  }

  @Override
  protected void continueIfLoggedIn() {}

  @Override
  protected String getAnalyticsIdentifier() {
    return "IncentivizedAuth";
  }

  @Override
  public int getBaseActionMenuId() {
    return R.menu.post_activity_menu;
  }

  @Override
  public int getContentViewLayoutId() {
    return R.layout.activity_incentivized_login;
  }
}
