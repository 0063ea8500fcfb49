/*
 * Replaces the base presenter's analytics with registration-specific events, and adds help
 * navigation plus a subtitle that reveals only the end of the phone number.
 */
package com.tormero.android.truyou.phone;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;

public class NewUserPhoneVerificationPresenter extends PhoneVerificationPresenter {

    NewUserPhoneVerificationPresenter(PhoneVerificationComponent component) {
        super(component);
    }

    @Override
    protected void logResendButtonEvent() {
        eventFactory.onUIEvent("Auth_UI_Event", navigator.getAnalyticsIdentifier(), "Resend", ElementType.Button, ActionType.Click);
    }

    @Override
    protected void logSendCodeEvent() {
        // Sending the code and sending the number both log "Done". The two are told apart only by
        // the analytics identifier set beforehand, RegistrationPhoneVerify or
        // RegistrationPhoneInput.
        eventFactory.onUIEvent("Auth_UI_Event", navigator.getAnalyticsIdentifier(), "Done", ElementType.Button, ActionType.Click);
    }

    @Override
    protected void logSendNumberEvent() {
        eventFactory.onUIEvent("Auth_UI_Event", navigator.getAnalyticsIdentifier(), "Done", ElementType.Button, ActionType.Click);
    }

    /**
     * Not an override of a base hook; it logs the skip action under whatever identifier the
     * navigator currently holds.
     */
    void logSkipEvent() {
        eventFactory.onUIEvent("Auth_UI_Event", navigator.getAnalyticsIdentifier(), "Skip", ElementType.Button, ActionType.Click);
    }

    @Override
    protected void logPhoneVerificationScreenviewEvent() {
        // The identifier is set before the screen view, so this event and the button events logged
        // later from the code page all carry it.
        navigator.setAnalyticsIdentifier("RegistrationPhoneVerify");
        eventFactory.onScreenViewEvent(navigator.getAnalyticsIdentifier());
    }

    @Override
    protected void logBackButtonEvent() {
        eventFactory.onUIEvent("Auth_UI_Event", navigator.getAnalyticsIdentifier(), "Back", ElementType.Button, ActionType.Click);
    }

    void onHelpPressed() {
        activityController.gotoMfaHelpWebview();
    }

    void onPhoneNumberEntryPresented() {
        navigator.setAnalyticsIdentifier("RegistrationPhoneInput");
    }

    public String getBodyText() {
        String phoneNumber = viewModel.getPhoneNumber();

        // Only the last four characters of the number are shown
        if (phoneNumber != null && phoneNumber.length() > 4) {
            // For "0123456789" (length 10), substring(6) gives "6789". A number of exactly four
            // characters returns null instead of being shown whole.
            String lastFourChars = phoneNumber.substring(phoneNumber.length() - 4);
            return resourceProvider.getString(R.string.new_user_code_verification_subtitle_format, lastFourChars);
        }
        return null;
    }
}
