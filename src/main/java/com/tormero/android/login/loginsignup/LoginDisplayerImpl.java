/*
 * Binds the login and sign-up screen's views inside an activity, turns presenter calls into UI
 * changes and sends user input back to the presenter. The constructor looks up every view and
 * wires the shared listeners once. The presenter then picks a mode with loadLoginState or
 * loadSignUpState. That call also stores the action-button listener that disableActionButton and
 * enableActionButton later detach and reattach. A layout listener on the window's decor view
 * infers that the keyboard has appeared from a drop in visible height, then scrolls the focused
 * name or password field into view.
 */
package com.tormero.android.login.loginsignup;

import android.app.Activity;
import android.content.IntentSender;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.gms.common.api.ResolvableApiException;
import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.NonUnderliningClickableSpan;
import com.tormero.android.views.TormeRoEditText;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;
import com.dalrevo.android.utils.LogHelper;

public class LoginDisplayerImpl implements LoginContract.Displayer {

    private BaseTormeRoActivity activity;
    private LoginPresenter presenter;
    /**
     * Holds the current mode's action-button listener so enableActionButton can reattach it after
     * disableActionButton clears it. It is null until a load*State method runs, so enabling before
     * that leaves the button with no listener.
     */
    private ThrottleClickListener actionButtonClickListener;

    // views
    private ScrollView scrollView;
    private TormeRoEditText emailField;
    private TormeRoEditText nameField;
    private TormeRoEditText passwordField;
    private ImageView header;
    private View addPhotoButton;
    private TextView tosPrivacy;
    private View resetPassword;
    private TormeRoPrimaryButton actionBtn;
    private TextView errorMessageText;
    private ProgressBar loadingIndicator;

    /**
     * Both fields must be assigned before initializeComponents runs, because it calls
     * activity.findViewById and its listeners capture presenter. The activity's content view must
     * already be set for those lookups to find views.
     */
    public LoginDisplayerImpl(BaseTormeRoActivity activity, LoginPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;

        initializeComponents();
    }

    @Override
    public void loadLoginState(String prefillEmail, String errorMessage) {
        // Login mode hides the name and photo controls and shows the reset-password link.
        nameField.setVisibility(View.GONE);
        addPhotoButton.setVisibility(View.GONE);
        resetPassword.setVisibility(View.VISIBLE);
        // A non-blank prefilled email is shown but disabled so it can't be edited. A blank one
        // leaves the field as it was.
        if (StringUtils.isNotBlank(prefillEmail)) {
            emailField.setText(prefillEmail);
            emailField.setEnabled(false);
        }
        // The error text is only shown when non-blank; otherwise its visibility is left unchanged.
        if (StringUtils.isNotBlank(errorMessage)) {
            errorMessageText.setText(errorMessage);
            errorMessageText.setVisibility(View.VISIBLE);
        }
        // Focusing the password field also fires its focus listener, which scrolls it into view.
        passwordField.requestFocus();

        // The logo is tinted with the app colour and given fresh layout params with top and bottom
        // margins from dimension resources, centred horizontally. Replacing the params drops any
        // RelativeLayout rules the view had before.
        Drawable drawableSmallLogo =
                AppCompatResources.getDrawable(
                        activity.getApplicationContext(),
                        R.drawable.tormero_label_and_tag);
        DrawableCompat.setTint(drawableSmallLogo, ContextCompat.getColor(
                activity.getApplicationContext(),
                R.color.app_green));
        header.setImageDrawable(drawableSmallLogo);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0,
                (int) activity.getApplicationContext().getResources().getDimension(
                        R.dimen.login_screen_with_logo_top_padding),
                0,
                (int) activity.getApplicationContext().getResources().getDimension(
                        R.dimen.login_screen_with_logo_bottom_padding));
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        header.setLayoutParams(params);

        actionBtn.setText(R.string.login);
        // The listener is rebuilt for this mode so the button logs in. Only the password is
        // passed, since the email reaches the presenter through the text watcher as it is typed.
        actionButtonClickListener = new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                TormeRoUtils.dismissKeyboard(v.getContext(), v);
                presenter.login(passwordField.getText().toString());
            }
        };
        actionBtn.setOnClickListener(actionButtonClickListener);

        // The terms sentence differs by mode. Each sentence must contain both phrases that
        // setupTosAndPrivacyPolicy searches for.
        setupTosAndPrivacyPolicy(activity.getResources().getString(R.string.login_tos_privacy));
    }

    @Override
    public void loadSignUpState(String prefillEmail) {
        nameField.setVisibility(View.VISIBLE);
        addPhotoButton.setVisibility(View.GONE);
        resetPassword.setVisibility(View.GONE);
        if (StringUtils.isNotBlank(prefillEmail)) {
            emailField.setText(prefillEmail);
            emailField.setEnabled(false);
        }
        nameField.requestFocus();

        Drawable drawableSmallLogo =
                AppCompatResources.getDrawable(
                        activity.getApplicationContext(),
                        R.drawable.tormero_label_and_tag);
        DrawableCompat.setTint(drawableSmallLogo, ContextCompat.getColor(
                activity.getApplicationContext(),
                R.color.app_green));
        header.setImageDrawable(drawableSmallLogo);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0,
                (int) activity.getApplicationContext().getResources().getDimension(
                        R.dimen.login_screen_with_logo_top_padding),
                0,
                (int) activity.getApplicationContext().getResources().getDimension(
                        R.dimen.login_screen_with_logo_bottom_padding));
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        header.setLayoutParams(params);
        actionBtn.setText(R.string.sign_up);
        actionButtonClickListener = new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                TormeRoUtils.dismissKeyboard(v.getContext(), v);
                // Name and email have already reached the presenter through their text watchers,
                // so only the password text is passed here.
                presenter.signup(passwordField.getText().toString());
            }
        };
        actionBtn.setOnClickListener(actionButtonClickListener);

        setupTosAndPrivacyPolicy(activity.getResources().getString(R.string.signup_tos_privacy));
    }

    @Override
    public void onLoginValidateFailed(int errorId) {
        // 1/2: name missing/invalid, 3/4: email missing/invalid, 5/6: password missing/invalid
        switch (errorId) {
            case LoginPresenter.LoginErrorCode.EMPTY_USERNAME_ERROR_CODE:
                nameField.setError(R.string.enter_name);
                break;
            case LoginPresenter.LoginErrorCode.INVALID_USERNAME_ERROR_CODE:
                nameField.setError(R.string.invalid_name);
                break;
            case LoginPresenter.LoginErrorCode.EMPTY_EMAIL_ERROR_CODE:
                emailField.setError(R.string.enter_email);
                break;
            case LoginPresenter.LoginErrorCode.INVALID_EMAIL_ERROR_CODE:
                emailField.setError(R.string.invalid_email);
                break;
            case LoginPresenter.LoginErrorCode.EMPTY_PASSWORD_ERROR_CODE:
                passwordField.setError(R.string.enter_password);
                break;
            case LoginPresenter.LoginErrorCode.INVALID_PASSWORD_ERROR_CODE:
                passwordField.setError(R.string.invalid_password);
                break;
            default:
                break;
        }
    }

    @Override
    public void showErrorText(String errorText, boolean shouldBoldErrorText) {
        // The typeface is set on every call, so a regular-weight call after a bold one resets the
        // font.
        if (shouldBoldErrorText) {
            errorMessageText.setTypeface(
                    ResourcesCompat.getFont(errorMessageText.getContext(), R.font.latobold));
        } else {
            errorMessageText.setTypeface(
                    ResourcesCompat.getFont(errorMessageText.getContext(), R.font.latoregular));
        }

        errorMessageText.setText(errorText);
        errorMessageText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideErrorText() {
        errorMessageText.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingIndicator() {
        // Hides any earlier error so it does not stay on screen beside the spinner.
        errorMessageText.setVisibility(View.GONE);
        loadingIndicator.setVisibility(View.VISIBLE);
    }


    @Override
    public void dismissLoadingIndicator() {
        loadingIndicator.setVisibility(View.GONE);
    }

    @Override
    public void disableActionButton() {
        // Detaching the listener, rather than disabling the view, keeps the button looking
        // unchanged while taps do nothing.
        actionBtn.setOnClickListener(null);
    }

    @Override
    public void enableActionButton() {
        actionBtn.setOnClickListener(actionButtonClickListener);
    }

    @Override
    public void setResultOKAndFinishActivity() {
        // RESULT_OK tells the calling activity that login or sign-up finished before this one
        // closes.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void resolveGoogleSmartLockAccounts(
            ResolvableApiException startApiException,
            int requestCode) {
        try {
            // Starts the Play services resolution UI. Its outcome comes back through the
            // activity's onActivityResult with requestCode. If the intent can't be sent, the error
            // is only reported as non-fatal and nothing else happens.
            startApiException.startResolutionForResult(activity, requestCode);
        } catch (IntentSender.SendIntentException e) {
            LogHelper.eReportNonFatal(this.getClass(), e);
        }
    }

    @Override
    public void logCompleteUserRegistrationOrLoginEvent(String signUpOrLogin) {
        EventTracker.logCompleteLoginOrRegistrationEvent(activity, signUpOrLogin);
    }

    private void initializeComponents() {
        // Views must be looked up before the detector and listeners below, which use them.
        scrollView = activity.findViewById(R.id.login_detail_scrollview);
        emailField = activity.findViewById(R.id.emailaddress);
        nameField = activity.findViewById(R.id.name);
        passwordField = activity.findViewById(R.id.password);
        header = activity.findViewById(R.id.profile_picture);
        addPhotoButton = activity.findViewById(R.id.add_photo);
        tosPrivacy = activity.findViewById(R.id.tos_privacy);
        resetPassword = activity.findViewById(R.id.reset_password);
        actionBtn = activity.findViewById(R.id.action_button);
        errorMessageText = activity.findViewById(R.id.error_message);
        loadingIndicator = activity.findViewById(R.id.loading_indicator);

        setupKeyboardVisibilityDetector();

        // The reset-password link only delegates to the presenter. It is shown or hidden by the
        // mode methods.
        resetPassword.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                presenter.resetPassword();
            }
        });
        emailField.addTextChangedListener(new TormeRoEditText.TormeRoTextWatcher(emailField) {
            @Override
            public void afterTextChanged(Editable s) {
                // The email is trimmed before it reaches the presenter; the name below is passed
                // untrimmed.
                presenter.onEmailAdded(s.toString().trim());
            }
        });
        nameField.addTextChangedListener(new TormeRoEditText.TormeRoTextWatcher(nameField) {
            @Override
            public void afterTextChanged(Editable s) {
                presenter.onNameAdded(s.toString());
            }
        });
        nameField.setOnFocusChangeListener(new TormeRoEditText.TormeRoFocusChangeListener(nameField) {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Calling super keeps the base focus listener's own handling before the scroll is
                // added.
                super.onFocusChange(v, hasFocus);
                if (hasFocus) {
                    scrollToName();
                }
            }
        });
        passwordField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(
                    TextView textView,
                    int actionID,
                    KeyEvent keyEvent) {
                // The Done key only dismisses the keyboard and does not submit. Returning true
                // consumes that action, while other actions return false so the default handling
                // still runs.
                if (actionID == EditorInfo.IME_ACTION_DONE) {
                    TormeRoUtils.dismissKeyboard(textView.getContext(), textView);
                    return true;
                }

                return false;
            }
        });
        passwordField.setOnClickListenerToPasswordHideShowButton(
                new TormeRoEditText.OnPasswordHideShowChangedListener(passwordField) {
                    @Override
                    public void onCheckedChanged(View view, boolean isShown) {
                        // A presenter logging event fires on every toggle of the password
                        // hide/show button, with the branch chosen by isShown.
                        if (isShown) {
                            presenter.logPasswordHideClickEvent();
                        } else {
                            presenter.logPasswordShowClickEvent();
                        }
                    }
                });
        passwordField.setOnFocusChangeListener(
                new TormeRoEditText.TormeRoFocusChangeListener(passwordField) {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Scrolls the password field into view when it gains focus, matching the
                        // name field's listener.
                        super.onFocusChange(v, hasFocus);
                        if (hasFocus) {
                            scrollToPassword();
                        }
                    }
                });
    }

    private void setupKeyboardVisibilityDetector() {
        final View decorView = activity.getWindow().getDecorView();
        // The threshold is 128dp converted to pixels. A drop in visible height bigger than this
        // counts as the keyboard opening. At a density of 2.625 it is about 336px.
        final int KEYBOARD_HEIGHT_IN_DP = 128;
        final int keyboardHeight = DeveloperUtil.dpToPx(
                activity,
                KEYBOARD_HEIGHT_IN_DP);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // The rectangle is reused across layouts so no object is allocated per pass.
            // lastVisibleDecorViewHeight starts at 0, meaning no earlier measurement.
            private final Rect windowVisibleDisplayFrame = new Rect();
            private int lastVisibleDecorViewHeight;

            @Override
            public void onGlobalLayout() {
                decorView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame);
                final int visibleDecorViewHeight = windowVisibleDisplayFrame.height();
                // Trace: the last height is 1800, the new one 1000 and the threshold 336. Since
                // 1800 > 1336, the keyboard counts as shown. The first pass, with a last height of
                // 0, is skipped. Growth in height, such as the keyboard closing, only updates the
                // stored value.
                if (lastVisibleDecorViewHeight != 0
                        && lastVisibleDecorViewHeight > (visibleDecorViewHeight + keyboardHeight)) {
                    onKeyboardShown();
                }

                lastVisibleDecorViewHeight = visibleDecorViewHeight;
            }
        });
    }

    private void onKeyboardShown() {
        // Posting defers the scroll to after the current layout pass, so the field positions
        // reflect the resized window.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                // Only the name or password field triggers a scroll. Focus on the email field
                // leaves the scroll position as it is.
                if (nameField.hasFocus()) {
                    scrollToName();
                } else if (passwordField.hasFocus()) {
                    scrollToPassword();
                }
            }
        });
    }

    private void scrollToName() {
        // Uses the field's top within its parent as the vertical scroll target, with no extra
        // offset.
        scrollView.smoothScrollTo(0, nameField.getTop());
    }

    private void scrollToPassword() {
        scrollView.smoothScrollTo(0, passwordField.getTop());
    }

    private void setupTosAndPrivacyPolicy(String aString) {
        // Finds the first occurrence of each link phrase in the sentence and spans it. Example:
        // for the sentence "By continuing you agree to Terms and Privacy" with the phrase "Terms",
        // indexOf gives 27 and the span covers 27 to 32.
        final String tos = activity.getResources().getString(R.string.login_signup_tos);
        final int tosFirstIndex = aString.indexOf(tos);
        final int tosLastIndex = tosFirstIndex + tos.length();

        final String pp = activity.getResources().getString(R.string.login_signup_privacy);
        final int ppFirstIndex = aString.indexOf(pp);
        final int ppLastIndex = ppFirstIndex + pp.length();

        // Spans are applied to a copy built from the plain string. Exclusive-exclusive flags keep
        // the spans from growing at their edges.
        Spannable spannable = new SpannableString(aString);

        spannable.setSpan(
                new NonUnderliningClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        presenter.launchTermsOfService();
                    }
                },
                tosFirstIndex,
                tosLastIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(
                new NonUnderliningClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        presenter.launchPrivacyPolicy();
                    }
                },
                ppFirstIndex,
                ppLastIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tosPrivacy.setText(spannable);
        // LinkMovementMethod is what routes taps on the TextView to the clickable spans. Without
        // it, onClick would never fire.
        tosPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
