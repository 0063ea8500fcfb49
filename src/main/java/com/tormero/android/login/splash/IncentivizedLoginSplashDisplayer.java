/*
 * Binds the referral login layout to a LoginSplashPresenter: the constructor fills the referrer
 * image, title, details and Terms/Privacy links at once, while the sign-in buttons and email field
 * are looked up and wired only when the presenter calls initializeLoginSplashScreenButtons. User
 * actions on those views are forwarded to the presenter, and the presenter calls back into the
 * contract methods to start Facebook or Google sign-in, toggle views, show errors and set the
 * activity result. Several contract methods that concern layouts absent from this screen are left
 * empty.
 */
package com.tormero.android.login.splash;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ResolvableApiException;
import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.constants.GenericConstants;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.utils.CircleWithWhiteBorderTransform;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.NonUnderliningClickableSpan;
import com.tormero.android.views.TormeRoEditText;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

import java.util.List;

public class IncentivizedLoginSplashDisplayer implements LoginSplashContract.Displayer {
  private BaseTormeRoActivity activity;
  private final LoginSplashPresenter presenter;

  private View facebookSignInButton;
  private View googleSigninButton;
  private View appleSignInButton;
  /**
   * Set only by initiateLoginWithGoogle; until then it is null and signOutOfGoogle does nothing.
   */
  private GoogleSignInClient googleSignInClient;
  private TormeRoEditText userAccountField;
  private View nextButton;
  private Picasso picassoInstance;
  private boolean isSignInWithAppleEnabled;

  public IncentivizedLoginSplashDisplayer(
          BaseTormeRoActivity activity,
          ActivityController activityController,
          LoginSplashPresenter presenter,
          String referrerImageUrl,
          String referralTitle,
          String details,
          Picasso picassoInstance,
          boolean isSignInWithAppleEnabled) {
    this.activity = activity;
    this.presenter = presenter;
    this.picassoInstance = picassoInstance;
    this.isSignInWithAppleEnabled = isSignInWithAppleEnabled;

    initializeComponents(referralTitle, activityController, details, referrerImageUrl);
  }

  private void initializeComponents(
          String referralTitle, ActivityController activityController, String details, String referrerImageUrl) {
    ImageView imageView = (ImageView) activity.findViewById(R.id.referrer_image);
    // With a URL, Picasso loads the avatar scaled to fit the view, shapes it into a bordered
    // circle and falls back to the referral graphic if loading fails; with no URL the graphic is
    // shown directly.
    if (referrerImageUrl != null) {
      picassoInstance
              .load(referrerImageUrl)
              .fit()
              .centerInside()
              .error(R.drawable.ic_referral_graphic)
              .transform(new CircleWithWhiteBorderTransform(activity))
              .into(imageView);
    } else {
      imageView.setImageResource(R.drawable.ic_referral_graphic);
    }

    TextView titleTextView = (TextView) activity.findViewById(R.id.promotion_title);
    // A null title or details simply leaves that TextView empty.
    titleTextView.setText(referralTitle);

    TextView detailsTextView = (TextView) activity.findViewById(R.id.promotion_details);
    detailsTextView.setText(details);

    activity
            .findViewById(R.id.promotion_more_info_button)
            .setOnClickListener(
                    new ThrottleClickListener() {
                      @Override
                      public void onClicked(View v) {
                        activityController.goToFullyQualifiedUrl(
                                "PromotionDescription", GenericConstants.HOW_PROMOTIONS_WORK_URI);
                      }
                    });

    // The help-center button exists only in some layouts, so it is wired only when found; the
    // activity's menu hides its own help item in that case.
    View buttonHelpCenter = activity.findViewById(R.id.login_help_center);
    if (buttonHelpCenter != null) {
      buttonHelpCenter.setOnClickListener(
              new ThrottleClickListener() {
                @Override
                public void onClicked(View v) {
                  presenter.launchHelpCenter();
                }
              });
    }

    // Assigned here for use before the buttons are initialized; initializeLoginSplashScreenButtons
    // looks it up again.
    nextButton = activity.findViewById(R.id.user_account_next_button);
    //This is the logic to style the string to hyperlink the Terms of service and Privacy Policy
    //Make sure that the XML text field that gets passed in just has the string with the words 'Terms of Service' and 'Privacy Policy'
    //as linkable words (case sensitive).
    TextView tosPrivacyLabel = activity.findViewById(R.id.tos_privacy);
    String termsAndPrivacyPolicyStringContainer = tosPrivacyLabel.getText().toString();

    String termsOfService = activity.getString(R.string.login_signup_tos);
    // indexOf returns -1 if the phrase is absent, which would hand setSpan a negative start.
    // Example: a label "Agree to Terms of Service" gives start 9 and end 9 + 16 = 25.
    int termsOfServiceIndex = termsAndPrivacyPolicyStringContainer.indexOf(termsOfService);
    int termsOfServiceEndIndex = termsOfServiceIndex + termsOfService.length();

    String privacyPolicy = activity.getString(R.string.login_signup_privacy);
    int privacyPolicyIndex = termsAndPrivacyPolicyStringContainer.indexOf(privacyPolicy);
    int privacyPolicyEndIndex = privacyPolicyIndex + privacyPolicy.length();

    SpannableString spannableString = new SpannableString(termsAndPrivacyPolicyStringContainer);

    NonUnderliningClickableSpan termsOfServiceSpannableString = new NonUnderliningClickableSpan() {
      @Override
      public void onClick(View widget) {
        presenter.launchTermOfService();
      }
    };
    // Tapping inside this range calls the presenter to open the Terms of Service.
    spannableString.setSpan(termsOfServiceSpannableString, termsOfServiceIndex, termsOfServiceEndIndex, 0);

    NonUnderliningClickableSpan privacyPolicySpannableString = new NonUnderliningClickableSpan() {
      @Override
      public void onClick(View widget) {
        presenter.launchPrivacy();
      }
    };
    spannableString.setSpan(privacyPolicySpannableString, privacyPolicyIndex, privacyPolicyEndIndex, 0);

    tosPrivacyLabel.setText(spannableString);
    // Without LinkMovementMethod the TextView would not pass taps to the clickable spans.
    tosPrivacyLabel.setMovementMethod(new LinkMovementMethod());
  }

  @Override
  public void initiateLoginWithFacebook() {
    // Starts the Facebook SDK login with the app's default read permissions; the outcome arrives
    // asynchronously, not as a return value.
    LoginManager.getInstance()
            .logInWithReadPermissions(activity, GenericConstants.FB_READ_PERMISSIONS);
  }

  @Override
  public void initiateLoginWithFacebookWithScopes(List<String> scopes) {
    LoginManager.getInstance()
            .logInWithReadPermissions(activity, scopes);
  }

  @Override
  public void initiateLoginWithGoogle(GoogleSignInOptions signInOptions) {
    // The client is kept so signOutOfGoogle can use it; the sign-in result comes back to the
    // activity's onActivityResult tagged with request code 503.
    googleSignInClient = GoogleSignIn.getClient(activity, signInOptions);
    Intent signInIntent = googleSignInClient.getSignInIntent();
    activity.startActivityForResult(signInIntent, 503);
  }

  @Override
  public void showFacebookButton() {
    facebookSignInButton.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideFacebookButton() {
    facebookSignInButton.setVisibility(View.GONE);
  }

  @Override
  public void showLoadingIndicator() {
    // No spinner exists on this screen; loading is shown by asking the presenter to hide the
    // secondary buttons and continue text, and dismissLoadingIndicator reverses it.
    presenter.hideNonProminentButtonsAndContinueText();
  }

  @Override
  public void dismissLoadingIndicator() {
    presenter.showNonProminentButtonsAndContinueText();
  }

  @Override
  public void hideNextButton() {
    nextButton.setVisibility(View.GONE);
  }

  @Override
  public void showNextButton() {
    nextButton.setVisibility(View.VISIBLE);
  }

  @Override
  public void showInvalidEmailFormatError() {
    // userAccountField is null until initializeLoginSplashScreenButtons has run, as it is for
    // setEmail and the keyboard call below.
    userAccountField.setError(R.string.invalid_email);
  }

  @Override
  public void setEmail(String email) {
    userAccountField.setText(email);
  }

  @Override
  public void finishActivity() {
    activity.finish();
  }

  @Override
  public void showUserAccountsSelectionScreenForGoogleSmartLock(
          ResolvableApiException exception, int requestCode) {
    try {
      // Launches the Smart Lock account picker, whose result returns to the activity under
      // requestCode; if the intent cannot be sent the error is only reported and the screen stays
      // as is.
      exception.startResolutionForResult(activity, requestCode);
    } catch (IntentSender.SendIntentException e) {
      LogHelper.eReportNonFatal(getClass(), e);
    }
  }

  @Override
  public void logUserRegistrationOrLoginEvent(String loginType) {
    EventTracker.logCompleteLoginOrRegistrationEvent(activity, loginType);
  }

  @Override
  public void showKeyboardOnEmailOnlyLoginScreen() {
    TormeRoUtils.showKeyboard(userAccountField);
  }

  @Override
  public void initializeLoginSplashScreenButtons() {
    facebookSignInButton = activity.findViewById(R.id.facebook_signin_button);
    googleSigninButton = activity.findViewById(R.id.google_signin_button);
    appleSignInButton = activity.findViewById(R.id.apple_signin_button);

    // When Apple sign-in is off the button is hidden and the reference dropped, which is how
    // setButtonClickListeners knows to skip attaching its listener.
    if(isSignInWithAppleEnabled) {
      appleSignInButton.setVisibility(View.VISIBLE);
    } else {
      appleSignInButton.setVisibility(View.GONE);
      appleSignInButton = null;
    }

    // Both views must be assigned before the two setup calls below, which dereference them.
    userAccountField = (TormeRoEditText) activity.findViewById(R.id.user_account_field);
    nextButton = activity.findViewById(R.id.user_account_next_button);
    setButtonClickListeners();
    setUpUserAccountField();
    presenter.setEmailToEditTextField();
  }

  @Override
  public void setUpUserAccountField() {
    userAccountField.addTextChangedListener(
            new TormeRoEditText.TormeRoTextWatcher(userAccountField) {

              @Override
              public void afterTextChanged(Editable s) {
                presenter.onEmailAdded(s.toString().trim());
              }
            });

    userAccountField.setOnEditorActionListener((v, actionId, event) -> {
      boolean handled = false;
      // Only the Go action is consumed; returning false for any other action leaves it to the
      // default handling.
      if (actionId == EditorInfo.IME_ACTION_GO) {
        TormeRoUtils.dismissKeyboard(v.getContext(), v);
        presenter.logSubmitEmailViaKeyboard();
        presenter.verifyEmail();
        handled = true;
      }
      return handled;
    });
  }

  @Override
  public void signOutOfGoogle() {
    if (googleSignInClient != null) {
      googleSignInClient.signOut();
    }
  }

  @Override
  public void setLoginResult(boolean success) {
    // Both branches report RESULT_OK; with a launching intent the result carries its
    // loginCompleteIntent extra, which is null if that extra was never put.
    if (activity.getIntent() != null) {
      Intent loginCompleteIntent = activity.getIntent().getParcelableExtra("loginCompleteIntent");
      activity.setResult(Activity.RESULT_OK, loginCompleteIntent);
    } else {
      activity.setResult(Activity.RESULT_OK);
    }
    activity.finish();
  }

  @Override
  public void executeGetFbEmailRequest(GraphRequest request) {
    Bundle parameters = new Bundle();
    // Restricts the Graph request to the email field; setParameters replaces any parameters the
    // request already had, and the response goes to the request's own callback when it completes.
    parameters.putString("fields", "email");

    request.setParameters(parameters);
    request.executeAsync();
  }

  private void setButtonClickListeners() {
    googleSigninButton.setOnClickListener(
            new ThrottleClickListener() {
              @Override
              public void onClicked(View v) {
                presenter.startGoogleLogin();
              }
            });

    facebookSignInButton.setOnClickListener(
            new ThrottleClickListener() {
              @Override
              public void onClicked(View v) {
                presenter.startFacebookLogin();
              }
            });

    if(appleSignInButton != null){
      appleSignInButton.setOnClickListener(
        new ThrottleClickListener() {
          @Override
          public void onClicked(View v) {
            presenter.startAppleLogin();
          }
        });
    }

    // One listener serves both the email field and the next button, so tapping either dismisses
    // the keyboard, logs the next-button submit and asks the presenter to verify the email.
    ThrottleClickListener nextClickListener =
            new ThrottleClickListener() {
              @Override
              public void onClicked(View v) {
                TormeRoUtils.dismissKeyboard(v.getContext(), v);
                presenter.logSubmitEmailViaNextButton();
                presenter.verifyEmail();
              }
            };

    userAccountField.setOnClickListener(nextClickListener);
    nextButton.setOnClickListener(nextClickListener);
    // Lets the presenter finish email-signup button setup; the displayer's own
    // setUpEmailSignupButton is empty on this screen.
    presenter.setUpEmailSigupButton();
  }

  /**
   * NOP for Incentivized Login screen
   */
  @Override
  public void hideContinueText() {

  }

  /**
   * Left empty, as are the overrides after it, so presenter calls for these layout changes have no
   * effect on this screen.
   */
  @Override
  public void hideNonProminentContainer() {

  }

  @Override
  public void setUpEmailSignupButton() {

  }

  @Override
  public void showContinueText() {

  }

  @Override
  public void showNonProminentContainer() {

  }

  @Override
  public void showProminentEmailOnlyLayout() {

  }

  @Override
  public void showProminentFacebookButtonLayout() {

  }
}
