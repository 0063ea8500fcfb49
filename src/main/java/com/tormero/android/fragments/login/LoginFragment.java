/*
 * Shows a frameless login dialog with username and password fields and a forgot-password link,
 * plus terms and privacy links in a disclaimer. Pressing login or the keyboard's done action
 * bundles the fields into a ViewModel for LoginController. The controller reports back through
 * LoginCallbackInterface, which calls this fragment's progress, completion and error methods. On
 * success the fragment refreshes the stored user and tells the hosting activity through
 * LoginFragmentListener. The host activity must implement that listener.
 */
package com.tormero.android.fragments.login;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.controller.LoginController;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.User;
import com.tormero.android.dto.response.UserResponse;
import com.tormero.android.network.HeaderHelper;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.uri.ActionPathController;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.UserUtil;
import com.dalrevo.android.utils.SharedUserPrefs;

import org.apache.commons.lang3.StringUtils;

import retrofit.RetrofitError;

public class LoginFragment extends DialogFragment {
    /**
     * Created in onCreateView and handed to the controller, so each new view gets a fresh callback
     * bound to this fragment.
     */
    private LoginController.Callback loginCallbackInterface;
    private LoginFragmentListener loginListener;
    /**
     * Package-private so that the callback in this package can read the fields and the progress
     * dialog below.
     */
    LoginController loginController;
    EditText usernameET, passwordET;
    Dialog progressDialog;
    private TextView errorMessageText;
    /**
     * A relative path, parsed as a Uri and passed to ActionPathController when the forgot-password
     * link is tapped.
     */
    private final String PASSWORD_RESET_PATH = "/accounts/password/reset/";
    ActivityController activityController;

    public LoginFragment()
    {
        // Required empty public constructor
    }

    public static LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the activity does not implement
        // LoginFragmentListener, so every host must implement it.
        this.loginListener = (LoginFragmentListener) activity;
    }

    @Override
    public void onDetach() {
        // Cleared on detach so that loginComplete skips the listener call if a result arrives
        // after the fragment leaves its activity.
        loginListener = null;
        super.onDetach();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        //Get rid of the stupid black box
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Taps outside the dialog do not close it; only the cancel button or a successful login
        // dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppCompatDialog);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_login, container, false);

        loginCallbackInterface = new LoginCallbackInterface(this);
        // The controller needs the application's network component, so
        // getActivity().getApplication() must be a TormeRoApplication.
        loginController = new LoginController(loginCallbackInterface, ((TormeRoApplication) getActivity().getApplication()).getNetworkComponent());
        activityController = new ActivityController(getActivity());

        final View loginButton = view.findViewById(R.id.send_login_data);
        usernameET = (EditText) view.findViewById(R.id.username_edit_text);
        passwordET = (EditText) view.findViewById(R.id.password_edit_text);
        final TextView forgotPasswordText = (TextView) view.findViewById(R.id.login_fragment_forgot_password_text);

        errorMessageText = (TextView) view.findViewById(R.id.error_text_view);
        String forgotPasswordBaseStr = getResources().getString(R.string.login_forgot_password_text_with_question_mark);
        SpannableString ss = new SpannableString(forgotPasswordBaseStr);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                EventTracker.trackEvent("Login_ForgotPassword-Button_click");
                new ActionPathController(activityController, false).loadActionPath(Uri.parse(PASSWORD_RESET_PATH));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // The span covers the whole string, from 0 to its length, so every character of the text
        // is clickable.
        ss.setSpan(clickableSpan, 0, forgotPasswordBaseStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        forgotPasswordText.setText(ss);
        forgotPasswordText.setMovementMethod(LinkMovementMethod.getInstance());
        forgotPasswordText.setGravity(Gravity.CENTER);

        final View cancelButton = view.findViewById(R.id.cancel_login);

        // Listen if the user hit enter in the passord field
        passwordET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_DONE is consumed; any other action returns false so the
                // framework's default handling still runs.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Press the login button
                    loginButton.performClick();
                    handled = true;
                }
                return handled;
            }
        });

        // Have the dots and not the letters shown
        passwordET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        //Need this for the keyboard to hide
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.trackEvent("Login_Login-Button_click");
                // The keyboard is hidden before the login starts, so a progress dialog or error is
                // not covered by the keyboard.
                TormeRoUtils.dismissKeyboard(getContext(), loginButton);
                // The ViewModel holds a snapshot of the text at click time; later edits do not
                // change a login already in progress.
                loginController.processLogin(new ViewModel(LoginFragment.this,
                        usernameET.getText().toString(),
                        passwordET.getText().toString()));
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.trackEvent("Login_Cancel-Button_click");
                dismiss();
            }
        });

        // Make "Terms" and "Privacy" hyperlinks in bottom TextView
        final TextView disclaimerTextView = (TextView) view.findViewById(R.id.terms_disclaimer_text);
        String disclaimerBaseStr = disclaimerTextView.getText().toString();
        String termsStr = getString(R.string.terms);
        // indexOf finds the first match. For example, in "By signing in you accept Terms and
        // Privacy", Terms starts at 25 and ends at 30. Both strings must appear in the disclaimer
        // text, or setSpan receives a start of -1.
        int startIndexTerms = disclaimerBaseStr.indexOf(termsStr);
        int endIndexTerms = startIndexTerms + termsStr.length();
        String privacyStr = getString(R.string.privacy);
        int startIndexPrivacy = disclaimerBaseStr.indexOf(privacyStr);
        int endIndexPrivacy = startIndexPrivacy + privacyStr.length();

        // The spans are built on a copy of the layout's text, so the wording of the disclaimer
        // still comes from the layout.
        SpannableString spannableString = new SpannableString(disclaimerBaseStr);

        ClickableSpan clickableSpanTerms = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                EventTracker.trackEvent("Login_TOS-Button_click");
                activityController.goToTerms(false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                EventTracker.trackEvent("Login_Privacy-Button_click");
                activityController.goToPrivacy();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps each link from growing when text is inserted at its
        // edges.
        spannableString.setSpan(clickableSpanTerms, startIndexTerms, endIndexTerms, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpanPrivacy, startIndexPrivacy, endIndexPrivacy, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        disclaimerTextView.setText(spannableString);
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpans.
        disclaimerTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // Track the login screen view
        EventTracker.screenView("login");

        return view;
    }

    /**
     * Closes any earlier dialog first so only one progress dialog is tracked. If show throws, the
     * exception is swallowed and progressDialog still refers to the earlier dialog.
     */
    final void showProgressDialog(String title, String message) {
        DialogHelper.dismissProgressDialog(progressDialog);
        try {
            progressDialog = ProgressDialog.show(getActivity(), title, message);
        } catch (Exception e) {
        }
    }

    /**
     * Runs the shared completion steps, then turns off the Facebook share offer for this email
     * login.
     */
    final void emailLoginComplete(UserResponse loginResponse) {
        loginComplete(loginResponse);
        SharedUserPrefs.getInstance().setOfferFBShare(false);
    }

    private void loginComplete(UserResponse loginResponse) {
        // Headers are flushed before the new user data is stored, so that work runs with the
        // headers already cleared.
        HeaderHelper.flushHeaders();

        User currentUser = loginResponse.getUser();

        // Stores the returned user before the listener is notified, so the host sees updated data
        // when onLoginCompleted runs.
        UserUtil.updateUserData(getContext(), currentUser);

        if (loginListener != null) {
            loginListener.onLoginCompleted();
        }
    }

    final void showLoginErrorMessage(RetrofitError error) {
        ErrorResponse errorResponse = ErrorHelper.getOUException(error);
        // Falls back to a generic dialog if any link from the response to its error description is
        // null or the description is empty.
        if (errorResponse == null || errorResponse.getStatus() == null
                || errorResponse.getStatus().getError() == null
                || StringUtils.isEmpty(errorResponse.getStatus().getError().getDescription())) {
            // The inline error text is hidden so that an older message does not show next to the
            // dialog.
            errorMessageText.setVisibility(View.GONE);
            // Network failures get their own title and message; every other kind gets the general
            // login failure text.
            if (error.getKind() == RetrofitError.Kind.NETWORK) {
                DialogHelper.showDialog(getActivity(),
                        R.string.error_login_network_title,
                        R.string.error_login_network_message);
            } else {
                DialogHelper.showDialog(getActivity(),
                        R.string.error_login_fail_title,
                        R.string.error_login_fail_message);
            }
        } else {
            errorMessageText.setVisibility(View.VISIBLE);
            // The server's own description is shown inline, inside the dialog, not in a separate
            // popup.
            errorMessageText.setText(errorResponse.getStatus().getError().getDescription());

            // The style is reset to normal on every call, so bold from an earlier error does not
            // carry over.
            int style = Typeface.NORMAL;
            String errorCode = errorResponse.getStatus().getError().getErrorCode();
            // Two specific error codes are shown in bold; isNotEmpty checks the code first, so a
            // null code is not passed to equals.
            if (StringUtils.isNotEmpty(errorCode) && (errorCode
                    .equals("0ZWG0178") || errorCode
                    .equals("MEQ7711P"))) {
                style = Typeface.BOLD;
            }
            errorMessageText.setTypeface(null, style);
        }
    }

    /**
     * Implemented by the host activity, which onAttach requires, and called once the user data has
     * been stored.
     */
    public interface LoginFragmentListener {
        void onLoginCompleted();
    }

    /**
     * Carries the entered credentials and the requesting fragment into
     * LoginController.processLogin.
     */
    public static class ViewModel {
        final LoginFragment fragment;
        public String password;
        public String username;

        public ViewModel(LoginFragment registerFragment, String username, String password) {
            this.fragment = registerFragment;
            this.username = username;
            this.password = password;
        }
    }
}
