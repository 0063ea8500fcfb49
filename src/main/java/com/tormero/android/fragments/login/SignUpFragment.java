/*
 * Shows a full-screen, frameless sign-up dialog that collects a name, an email or username and a
 * password, hands them to a SignUpController and reacts to its callbacks. The submit button, or
 * the keyboard's Done action in the password field, packs the three fields into a ViewModel and
 * calls processSignUp. SignUpCallbackImpl then marks invalid fields, shows or dismisses the
 * progress dialog, and reports success or failure. The hosting activity must implement
 * SignUpFragmentListener, which is told when sign-up finishes. The terms text gets two clickable
 * spans that open the terms and privacy screens.
 */
package com.tormero.android.fragments.login;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.tormero.android.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.controller.SignUpController;
import com.tormero.android.dto.response.UserResponse;
import com.tormero.android.network.HeaderHelper;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.tracker.MivevelTracker;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.UserUtil;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.SharedUserPrefs;

import org.apache.commons.lang3.StringUtils;

import retrofit.RetrofitError;

import android.content.Context;

public class SignUpFragment extends DialogFragment {
    EditText nameET;
    EditText usernameET;
    EditText passwordET;

    SignUpController signUpController;
    ActivityController activityController;
    /**
     * Set from the host activity in onAttach and cleared in onDetach, so a result that arrives
     * after detach skips the completion notice.
     */
    SignUpFragmentListener signupListener;
    /**
     * Holds the latest progress dialog so showProgressDialog and the callbacks can dismiss it; it
     * may still point at a dialog that was already dismissed.
     */
    ProgressDialog progressBar;

    SharedUserPrefs sharedUserPrefs = SharedUserPrefs.getInstance();

    public static SignUpFragment newInstance() {
        return new SignUpFragment();
    }

    /**
     * Implemented by the host activity; onSignUpCompleted is called from onSignUpSuccess whether
     * or not the response carried a user and a token.
     */
    public interface SignUpFragmentListener {
        void onSignUpCompleted();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity does not implement
        // SignUpFragmentListener, so every host must.
        signupListener = (SignUpFragmentListener) activity;
    }

    @Override
    public void onDetach() {
        signupListener = null;
        super.onDetach();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style has to be set before super.onCreateDialog builds the dialog, or the frameless
        // full-screen theme would not apply to it.
        setStyle(STYLE_NO_FRAME, R.style.TormeRoTheme_FullScreenModalFragment);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before any content is added to the window, which is why it is
        // called here and not in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signup, container, false);

        // The callback keeps a reference to this fragment and reads its fields (the EditTexts,
        // progressBar, sharedUserPrefs) when the controller reports results.
        SignUpCallbackImpl signUpCallback = new SignUpCallbackImpl(this);

        TormeRoApplication application = (TormeRoApplication) getActivity().getApplication();
        signUpController = new SignUpController(signUpCallback, application.getNetworkComponent());

        activityController = new ActivityController(getActivity());

        final View signUpButton = view.findViewById(R.id.submit_btn);
        nameET = (EditText) view.findViewById(R.id.full_name);
        usernameET = (EditText) view.findViewById(R.id.email_username);
        passwordET = (EditText) view.findViewById(R.id.password);

        // Done on the keyboard submits through the same click handler as the button; returning
        // false for other actions leaves them to default handling.
        passwordET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    signUpButton.performClick();
                    return true;
                } else {
                    return false;
                }
            }
        });

        passwordET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EventTracker.trackEvent("Signup_Signup-Button_click");

                TormeRoUtils.dismissKeyboard(getContext(), signUpButton);

                // Field text is passed as raw strings with no trimming, in the order username,
                // password, name, which matches the ViewModel constructor and not its field order.
                signUpController.processSignUp(new ViewModel(usernameET.getText().toString(),
                        passwordET.getText().toString(), nameET.getText().toString()));
            }
        });

        // The clickable ranges are found by searching the shown text for the terms and privacy
        // strings, so the layout text must contain both exactly; otherwise indexOf gives -1 and
        // setSpan rejects the range. For example, if the terms string starts at index 27 and is 18
        // characters long, its span covers 27 up to the exclusive end 45.
        TextView termsTextView = (TextView) view.findViewById(R.id.terms);
        String termsFull = termsTextView.getText().toString();
        String termsBlue = getString(R.string.terms_conditions);
        int blueStart = termsFull.indexOf(termsBlue);
        int blueEnd = blueStart + termsBlue.length();

        String privacyPolicy = getString(R.string.privacy_policy);
        int privacyStart = termsFull.indexOf(privacyPolicy);
        int privacyEnd = privacyStart + privacyPolicy.length();

        SpannableString spannableString = new SpannableString(termsFull);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                EventTracker.trackEvent("Signup_TOS-Button_click");
                activityController.goToTerms(false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The base call applies the link colour and an underline; the underline is then
                // turned off, so only the colour remains.
                ds.setUnderlineText(false);
            }
        }, blueStart, blueEnd, 0);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                EventTracker.trackEvent("Signup_Privacy-Button_click");
                activityController.goToPrivacy();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, privacyStart, privacyEnd, 0);

        termsTextView.setText(spannableString);
        // LinkMovementMethod lets the ClickableSpans receive taps; without it the spans would only
        // be drawn.
        termsTextView.setMovementMethod(new LinkMovementMethod());


        EventTracker.screenView("register");

        return view;
    }

    /**
     * Any earlier dialog is dismissed first so only one is on screen. If ProgressDialog.show
     * throws, the exception is ignored and progressBar keeps the old, already dismissed dialog.
     */
    final void showProgressDialog(String title, String message) {
        DialogHelper.dismissProgressDialog(progressBar);
        try {
            progressBar = ProgressDialog.show(getActivity(), title, message);
        } catch (Exception e) {
            // no op
        }
    }

    /**
     * Static nested class that reaches the fragment only through f, so every UI update in the
     * callbacks goes through that one reference.
     */
    public static class SignUpCallbackImpl implements SignUpController.Callback {

        final SignUpFragment f;

        public SignUpCallbackImpl(SignUpFragment fragment) {
            f = fragment;
        }

        /**
         * Maps each validation code from the controller to one field and its message: 11 and 12
         * mark the username field, 13 and 14 the password field, 15 the name field; any other code
         * is ignored.
         */
        public void onSignUpValidateFailed(int validationCode) {
            switch (validationCode) {
                case 15:
                    TormeRoUtils.setEditTextErrorState(f.nameET, f.getString(R.string.SIGN_UP_error_empty_name));
                    break;
                case 11:
                    TormeRoUtils.setEditTextErrorState(f.usernameET, f.getString(R.string.SIGN_UP_error_empty_email));
                    break;
                case 13:
                    TormeRoUtils.setEditTextErrorState(f.passwordET, f.getString(R.string.SIGN_UP_error_empty_password));
                    break;
                case 12:
                    TormeRoUtils.setEditTextErrorState(f.usernameET, f.getString(R.string.SIGN_UP_error_incorrect_email));
                    break;
                case 14:
                    TormeRoUtils.setEditTextErrorState(f.passwordET, f.getString(R.string.SIGN_UP_error_incorrect_password));
                    break;
            }
        }

        public void displayProgressDialog() {
            f.showProgressDialog("", f.getString(R.string.sign_up_in_progress));
        }

        /**
         * The progress dialog is dismissed first. Only a non-null, successful response stores the
         * user and records the sign-up. The stored token then decides the outcome: if present,
         * cached headers are flushed and the dialog closes if resumed; if empty, an error is
         * logged and shown. The listener is notified in every case, including a null or
         * unsuccessful response.
         */
        public void onSignUpSuccess(UserResponse response) {
            EventTracker.trackEvent("Signup_Signup-Button_success");

            // handle success
            DialogHelper.dismissProgressDialog(f.progressBar);
            if(response != null && response.isSuccess()) {
                UserUtil.updateUserData(f.getContext(), response.getUser());

                Context context = f.getContext();
                // Tracking needs a context, so it is skipped once the fragment has no context.
                if(context != null){
                    MivevelTracker tracker = new MivevelTracker(context.getApplicationContext());
                    tracker.signup(response.getUser().getUserId());
                }
                if(StringUtils.isNotEmpty(f.sharedUserPrefs.getToken())) {
                    HeaderHelper.flushHeaders();

                    if (f.isResumed()) {
                        f.dismiss();
                    }
                } else {
                    LogHelper.e(getClass(), new Exception("Unable to get user token"));
                    if (f.getActivity() != null && f.isAdded()) {
                        DialogHelper.showNeutralErrorDialog(f.getActivity(), f.getString(R.string.sign_up_error_title),
                                f.getString(R.string.error_request_failed));
                    }
                }
            }

            if (f.signupListener != null) {
                f.signupListener.onSignUpCompleted();
            }
        }

        /**
         * Returns at once when the fragment is detached, because the error dialogs need its
         * activity. Status 409 gets its own message, other HTTP responses show the server's
         * message with a fallback, and an error with no response, as with a network failure, shows
         * a generic message.
         */
        public void onSignUpFailure(RetrofitError error) {
            if (f.getActivity() == null || !f.isAdded()) {
                return;
            }
            DialogHelper.dismissProgressDialog(f.progressBar);

            if (error.getResponse() != null) {
                // 409: conflict
                if(error.getResponse().getStatus() == 409) {
                    DialogHelper.showNeutralErrorDialog(f.getActivity(), f.getString(R.string.sign_up_error_title),
                            f.getString(R.string.sign_up_error_409));
                } else {
                    DialogHelper.showNeutralErrorDialog(f.getActivity(), f.getString(R.string.sign_up_error_title),
                            ErrorHelper.getErrorMessage(error, f.getString(R.string.error_request_failed)));
                }

            } else {
                DialogHelper.showGenericErrorMessage(f.getActivity());
            }
        }
    }

    /**
     * Inner, non-static class that carries the raw form values to SignUpController; each instance
     * is bound to an enclosing fragment.
     */
    public class ViewModel {
        public ViewModel(String username, String password, String name) {
            this.username = username;
            this.password = password;
            this.name = name;
        }

        public String name;
        public String username;
        public String password;
    }
}
