/*
 * Turns about-screen actions into ActivityController navigation calls, with the controller
 * injected by the component the presenter is built with.
 */
package com.tormero.android.attribution;

import com.tormero.android.activities.ActivityController;

import javax.inject.Inject;

class AttributionPresenter implements AttributionContract.Presenter {

    @Inject
    public ActivityController activityController;

    public AttributionPresenter(AttributionComponent component) {
        // Injection happens here, so activityController is set before any goTo method runs;
        // without it those calls would throw NullPointerException.
        component.inject(this);
    }

    @Override
    public void goToAboutTormeRo() {
        activityController.goToAbout();
    }

    @Override
    public void goToTermsOfService() {
        activityController.goToTerms(false);
    }

    @Override
    public void goToPrivacyPolicy() {
        activityController.goToPrivacy();
    }

    @Override
    public void goToGoogleLicenses() {
        activityController.goToGoogleLicensePage();
    }
}
