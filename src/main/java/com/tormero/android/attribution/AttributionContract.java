/*
 * Lists the four navigation actions the about screen offers; each takes no arguments and returns
 * nothing.
 */
package com.tormero.android.attribution;

public interface AttributionContract {

    interface Presenter {
        void goToAboutTormeRo();
        void goToTermsOfService();
        void goToPrivacyPolicy();
        void goToGoogleLicenses();
    }
}
