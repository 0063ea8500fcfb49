package com.tormero.android.truyou.phone;

/**
 * Shared by the phone verification screen's displayer and presenter. The presenter decides what
 * happens, and the displayer shows it on a two-page pager.
 */
public interface PhoneVerificationContract
{
    public static final String EXTRA_SHOW_BADGE_BOOLEAN = "PhoneVerificationContract::ShowBadge";
    public static final String EXTRA_TITLE_INTEGER = "PhoneVerificationContract::Title";
    /**
     * Under this key the module looks for an earlier model to reuse instead of building a new one
     * from the bundle.
     */
    public static final String EXTRA_MODEL_PARCELABLE = "PhoneVerificationContract::Model";

    /**
     * PhoneVerificationDisplayer maps these calls onto two pages: 0 for phone entry and 1 for code
     * entry.
     */
    public interface Displayer
    {
        /**
         * Launches phone verification layout with phone number input
         */
        void launchPhoneNumberEntryForm();

        /**
         * Launches code verification layout with code input
         */
        void launchVerificationCodeEntryForm();

        /**
         * Gets the current page position
         */
        int getCurrentPagePosition();

        /**
         * redirects screen to truyou landing page and updates it
         */
        void proceedAndUpdateTruYouLandingPage(String phoneNumber);

        //Show a blue badge in the header
        void showHeaderIcon();

        //Hide blue badge in the header
        void hideHeaderIcon();

        //Shows an error if users clicks on Send Code button without entering a phone number
        void showEmptyPhoneNumberError();

        //Shows an error if users clicks on Done button without entering a code
        void showEmptyCodeError();
    }

    /**
     * Call setDisplayer before any other method here that reaches the displayer. Those methods use
     * it without a null check.
     */
    public interface Presenter
    {
        void setDisplayer(Displayer displayer);

        /**
         * @param phoneNumber Phone Number
         *                    if phone number is empty shows error
         *                    otherwise it does not return anything but updates view model
         */
        void sendPhoneNumberForVerification(String phoneNumber);

        /**
         * @param code Input Verification Code
         *             if code is empty shows error
         *             otherwise it does not return anything but updates view model
         */
        void sendVerificationCode(String code);

        /**
         * Cleans up subscriptions
         */
        void cleanup();

        /**
         * Checks whether the blue badge should appear
         */
        void checkForHeaderIconState();

        /**
         * Goes back to the phone number page so the user can ask for a new code.
         */
        void resetVerficationFlow();

        /**
         * @return true if page is message code verification
         */
        boolean isCodeVerificationPage();

        /**
         * Logs backbutton event to the event logger also needs to call the displayer to
         * launch phone number page again
         */
        void onBackPressed();
    }
}
