/*
 * Drives the login splash screen's views for LoginSplashPresenter: it picks one of three login
 * layouts, wires the buttons inside the chosen layout, and starts Facebook or Google sign-in,
 * Smart Lock account selection and the activity result. The constructor looks up views that live
 * outside the switchable layouts, the clickable terms and privacy text and the version label. The
 * button fields are filled only later, from whichever layout a show*Layout method made current. So
 * the presenter must call showProminentFacebookButtonLayout or showProminentEmailOnlyLayout before
 * initializeLoginSplashScreenButtons and before any method that touches buttons, the loading
 * indicator or the account field. User actions are passed to the presenter, which calls back into
 * this displayer.
 */
package com.tormero.android.login.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ResolvableApiException;
import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.constants.GenericConstants;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.NonUnderliningClickableSpan;
import com.tormero.android.views.TormeRoEditText;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class LoginSplashDisplayer implements LoginSplashContract.Displayer {

    /**
     * Request code for the Google sign-in intent; the result comes back to the activity's
     * onActivityResult under this code, so the handling there has to use the same value.
     */
    private static final int REQUEST_LOGIN_GOOGLE = 503;

    /**
     * Kept from initiateLoginWithGoogle so signOutOfGoogle can reach the same client; it is null
     * until a Google sign-in has been started.
     */
    private GoogleSignInClient googleSignInClient;

    private BaseTormeRoActivity activity;
    private final LoginSplashPresenter presenter;

    /**
     * Buttons and containers looked up inside currentLoginLayout, plus the three candidate
     * layouts; each stays null until its lookup has run, and a view the current layout lacks stays
     * null.
     */
    private View facebookSignInButton, emailSigninButton, appleSigninButton,
           googleSigninButton, nonProminentButtonsContainer, loadingIndicator, continueWithLabel,
          nextButton, divider, onlyEmailTextLayout,
          prominentFBButtonLayout, allSameSizeButtonsLayout, currentLoginLayout;

    private ImageView ouLogo;

    private TormeRoEditText userAccountField;

    public LoginSplashDisplayer(BaseTormeRoActivity activity, LoginSplashPresenter presenter, boolean isSignInWithAppleEnabled
            , boolean isLetgoLoginLogoEnabled) {
        this.activity = activity;
        this.presenter = presenter;
        this.isLetgoLoginLogoEnabled = isLetgoLoginLogoEnabled;
        this.isSignInWithAppleEnabled = isSignInWithAppleEnabled;
        // layoutList has to exist before initializeComponents runs, because
        // initializeCurrentLoginLayout adds to it; the field is declared further down but assigned
        // here.
        layoutList = new ArrayList<>();
        initializeComponents();
    }

    /**
     * The three candidate login layouts; setLayoutVisible shows one of them and hides the rest.
     */
    private List<View> layoutList;
    private boolean isLetgoLoginLogoEnabled;
    private boolean isSignInWithAppleEnabled;

    /**
     * Looks up views that sit outside the switchable layouts, so they work whichever layout is
     * later shown.
     */
    private void initializeComponents() {
        initializeCurrentLoginLayout();
        nextButton = activity.findViewById(R.id.next_button);
        divider = activity.findViewById(R.id.divider);
        ouLogo = (ImageView) activity.findViewById(R.id.ou_logo);
        activity.findViewById(R.id.login_help_center).setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.launchHelpCenter();
            }
        });
        TextView tosAndPrivacyText = (TextView) activity.findViewById(R.id.tos_privacy);
        String completeText = tosAndPrivacyText.getText().toString();
        String tos = activity.getString(R.string.login_signup_tos);
        // The phrases are found by text search, so both have to occur in the view's text; each
        // span runs from the found index to index plus phrase length, e.g. a 16-character phrase
        // found at index 30 covers 30 to 46.
        int tosStartIdx = completeText.indexOf(tos);
        int tosEndIdx = tosStartIdx + tos.length();
        String privacy = activity.getString(R.string.login_signup_privacy);
        int privacyStartIdx = completeText.indexOf(privacy);
        int privacyEndIdx = privacyStartIdx + privacy.length();

        SpannableString spannableString = new SpannableString(completeText);
        NonUnderliningClickableSpan clickableSpan_tos = new NonUnderliningClickableSpan() {
            @Override
            public void onClick(View view) {
                presenter.launchTermOfService();
            }
        };
        NonUnderliningClickableSpan clickableSpan_privacy = new NonUnderliningClickableSpan() {
            @Override
            public void onClick(View view) {
                presenter.launchPrivacy();
            }
        };
        spannableString.setSpan(clickableSpan_tos, tosStartIdx, tosEndIdx, 0);
        spannableString.setSpan(clickableSpan_privacy, privacyStartIdx, privacyEndIdx, 0);

        tosAndPrivacyText.setText(spannableString);
        // Without a LinkMovementMethod the TextView does not pass touches to its ClickableSpans,
        // so neither link would respond.
        tosAndPrivacyText.setMovementMethod(new LinkMovementMethod());

        TextView versionTex = (TextView) activity.findViewById(R.id.version_build_num_login);
        // Fallbacks shown if the package lookup fails: an empty version name and build 0; the
        // failure is reported and the label is still set.
        int buildNum = 0;
        String versionName = "";
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            versionName = info.versionName;
            // Keeps only the last four decimal digits of the version code, e.g. 2051234 % 10000
            // gives 1234.
            buildNum = info.versionCode % 10000;
        } catch (Exception e) {
            LogHelper.eReportNonFatal(getClass(), e);
        }
        versionTex.setText(activity.getString(R.string.profile_version, versionName, buildNum));
    }

    @Override
    public void initiateLoginWithFacebook() {
        LoginManager.getInstance().logInWithReadPermissions(activity, GenericConstants.FB_READ_PERMISSIONS);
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
        // The presenter is asked to hide the other buttons and the continue label first;
        // loadingIndicator comes from the current layout, so a layout must already be set up.
        presenter.hideNonProminentButtonsAndContinueText();
        loadingIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissLoadingIndicator() {
        presenter.showNonProminentButtonsAndContinueText();
        loadingIndicator.setVisibility(View.GONE);
    }

    @Override
    public void hideNextButton() {
        nextButton.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
    }

    @Override
    public void showNextButton() {
        nextButton.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
    }

    @Override
    public void showInvalidEmailFormatError() {
        // The field is only looked up once a layout is set up, so the error is skipped if that has
        // not happened yet.
        if (userAccountField != null) {
            userAccountField.setError(R.string.invalid_email);
        }
    }

    @Override
    public void setEmail(String email) {
        // Unlike showInvalidEmailFormatError, this relies on userAccountField having been looked
        // up already.
        userAccountField.setText(email);
    }

    @Override
    public void finishActivity() {
        activity.finish();
    }

    @Override
    public void showUserAccountsSelectionScreenForGoogleSmartLock(ResolvableApiException e, int hintRequestCode) {
        try {
            // Opens the account chooser held by the exception; its result returns to the activity
            // under hintRequestCode. A failed send is only reported, not rethrown.
            e.startResolutionForResult(activity, hintRequestCode);
        } catch (IntentSender.SendIntentException exception) {
            LogHelper.eReportNonFatal(getClass(), exception);
        }
    }

    @Override
    public void logUserRegistrationOrLoginEvent(String userMethod) {
        EventTracker.logCompleteLoginOrRegistrationEvent(activity, userMethod);
    }

    @Override
    public void showKeyboardOnEmailOnlyLoginScreen() {
        TormeRoUtils.showKeyboard(userAccountField);
    }

    @Override
    public void showProminentFacebookButtonLayout() {
        // With Apple sign-in on, the layout with equally sized buttons is used; otherwise the one
        // with the large Facebook button.
        if (isSignInWithAppleEnabled){
            this.currentLoginLayout = allSameSizeButtonsLayout;
        }else{
            this.currentLoginLayout = prominentFBButtonLayout;
        }

        setLayoutVisible(currentLoginLayout);

        // The logo flag from the constructor picks which logo drawable and tint go with this
        // layout; the email-only layout always uses the old one.
        if (isLetgoLoginLogoEnabled) {
            showNewLogoWithLetgo();
        } else {
            showOldLogo();
        }
    }

    @Override
    public void showProminentEmailOnlyLayout() {
        this.currentLoginLayout = onlyEmailTextLayout;
        setLayoutVisible(currentLoginLayout);

        // The email-only layout has its own account field and loading indicator, so these fields
        // are pointed at it before the presenter sets up the field's listeners.
        userAccountField = (TormeRoEditText) currentLoginLayout.findViewById(R.id.user_account_field);
        loadingIndicator = currentLoginLayout.findViewById(R.id.loading_indicator);
        presenter.setUpUserAccountField();
        userAccountField.requestFocus();
        showOldLogo();
    }

    @Override
    public void initializeLoginSplashScreenButtons() {
        // Every lookup is scoped to currentLoginLayout, so this must follow a show*Layout call;
        // views absent from that layout come back null.
        facebookSignInButton = currentLoginLayout.findViewById(R.id.facebook_signin_button);
        googleSigninButton = currentLoginLayout.findViewById(R.id.google_signin_button);
        emailSigninButton = currentLoginLayout.findViewById(R.id.email_button);
        appleSigninButton = currentLoginLayout.findViewById(R.id.apple_signin_button);
        nonProminentButtonsContainer = currentLoginLayout.findViewById(R.id.non_prominent_button_container);
        userAccountField = (TormeRoEditText) currentLoginLayout.findViewById(R.id.user_account_field);
        continueWithLabel = currentLoginLayout.findViewById(R.id.continuewithtext);
        loadingIndicator = currentLoginLayout.findViewById(R.id.loading_indicator);

        // Listeners are attached only after all the fields above are assigned, since
        // setButtonClickListeners uses them directly.
        setButtonClickListeners();
        presenter.setUpUserAccountField();
    }

    @Override
    public void hideContinueText() {
        // The label may be absent from the current layout or not looked up yet, so a null is
        // skipped rather than touched; the three methods below do the same.
        if (continueWithLabel != null){
            continueWithLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideNonProminentContainer() {
        if (nonProminentButtonsContainer != null){
            nonProminentButtonsContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showContinueText() {
        if (continueWithLabel != null){
            continueWithLabel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNonProminentContainer() {
        if (nonProminentButtonsContainer != null){
            nonProminentButtonsContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUpUserAccountField() {
        userAccountField.addTextChangedListener(new TormeRoEditText.TormeRoTextWatcher(userAccountField) {
            @Override
            public void afterTextChanged(final Editable editable) {
                presenter.onEmailAdded(editable.toString().trim());
            }
        });
        userAccountField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Go key submits: keyboard dismissed, submit logged, then the email
                // verified. Returning true consumes the action; false leaves other actions to the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    Context context = v.getContext();
                    TormeRoUtils.dismissKeyboard(context, v);
                    presenter.logSubmitEmailViaKeyboard();
                    presenter.verifyEmail();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void setUpEmailSignupButton() {
        emailSigninButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.showEmailEditTextOnlyScreen();
            }
        });
    }

    @Override
    public void initiateLoginWithFacebookWithScopes(List<String> permissions) {
        LoginManager.getInstance().logInWithReadPermissions(activity, permissions);
    }

    @Override
    public void executeGetFbEmailRequest(GraphRequest request) {
        Bundle parameters = new Bundle();
        // Limits the Graph API response to the email field; the result reaches the request's own
        // callback asynchronously.
        parameters.putString("fields", "email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void initiateLoginWithGoogle(GoogleSignInOptions googleSignInOptions) {
        // A new client is built from the given options on each sign-in, replacing any earlier one.
        googleSignInClient = GoogleSignIn.getClient(activity, googleSignInOptions);
        Intent signInIntent = googleSignInClient.getSignInIntent();
        activity.startActivityForResult(signInIntent, REQUEST_LOGIN_GOOGLE);
    }

    @Override
    public void signOutOfGoogle() {
        if (googleSignInClient != null) {
            googleSignInClient.signOut();
        }
    }

    @Override
    public void setLoginResult(boolean activityFinish) {
        if (activity.getIntent() != null) {
            // A caller may pass a follow-up Intent as the loginCompleteIntent extra; it is
            // returned as the result data, which is null if the extra is absent. The activity
            // finishes on both paths.
            Intent returnIntent = (Intent) activity.getIntent().getParcelableExtra("loginCompleteIntent");
            activity.setResult(Activity.RESULT_OK, returnIntent);
        } else {
            activity.setResult(Activity.RESULT_OK);
        }
        activity.finish();
    }


    // Private methods

    private void setButtonClickListeners() {
        // The Google and Facebook buttons are used without a null check, so the current layout
        // must contain both; the Apple button may be missing.
        googleSigninButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.startGoogleLogin();
            }
        });

        facebookSignInButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.startFacebookLogin();
            }
        });

        if (appleSigninButton != null){
            appleSigninButton.setOnClickListener(new ThrottleClickListener() {
                @Override
                public void onClicked(View v) {
                    presenter.startAppleLogin();
                }
            });
        }

        // nextButton comes from the activity, not the current layout, so it exists for every
        // layout; it runs the same submit steps as the keyboard Go action, logged as a different
        // source.
        nextButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                Context context = view.getContext();
                TormeRoUtils.dismissKeyboard(context, view);
                presenter.logSubmitEmailViaNextButton();
                presenter.verifyEmail();
            }
        });

        // The email sign-in button is wired through the presenter rather than here.
        presenter.setUpEmailSigupButton();
    }

    private void initializeCurrentLoginLayout(){
        // Clearing first keeps the list at exactly three entries if this runs more than once.
        layoutList.clear();

        onlyEmailTextLayout = activity.findViewById(R.id.prominent_email_only_button);
        layoutList.add(onlyEmailTextLayout);
        prominentFBButtonLayout = activity.findViewById(R.id.prominent_facebook_button);
        layoutList.add(prominentFBButtonLayout);
        allSameSizeButtonsLayout = activity.findViewById(R.id.all_same_size_login_buttons);
        layoutList.add(allSameSizeButtonsLayout);
    }


    /**
     * Shows the given layout and hides every other one in layoutList; View.equals is identity, so
     * a view not in the list leaves all three hidden.
     */
    private void setLayoutVisible(View visibleLayout){
        for (View layout: layoutList) {
           if (layout.equals(visibleLayout)){
                   layout.setVisibility(View.VISIBLE);
           }else{
               layout.setVisibility(View.GONE);
           }
        }
    }

    private void showOldLogo(){
        // Tints the logo with the app_green color; SRC_IN keeps the image's shape and replaces its
        // colors.
        ouLogo.setColorFilter(ContextCompat.getColor(activity, R.color.app_green), PorterDuff.Mode.SRC_IN);
        ouLogo.setImageResource(R.drawable.tormero_label_and_tag);
    }
    private void showNewLogoWithLetgo(){
        // A color filter stays on the ImageView across setImageResource, so it is cleared here so
        // that this drawable keeps its own colors.
        ouLogo.setColorFilter(null);
        ouLogo.setImageResource(R.drawable.tormero_now_with_letgo);
    }

}
