/*
 * Declares the keys and the model, observer, presenter and displayer interfaces through which the
 * parts of the TruYou landing screen talk to each other.
 */
package com.tormero.android.truyou.landing;

import com.tormero.abi.ui.ElementType;
import com.tormero.android.truyou.service.TruYouService;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface TruYouLandingContract
{
    /**
     * Used both as the result extra read by the activity and as the bundle key the module fills
     * with the already verified number.
     */
    String EXTRA_PHONE_NUMBER_STRING = "TruYouLandingContract::PhoneNumber";
    /**
     * Shared by onSaveInstanceState, which writes the TruYouModel, and the module, which reads it
     * back.
     */
    String EXTRA_TRUYOU_MODEL_PARCELABLE = "TruYouLandingContract::Model";

    interface Model
    {
        void addObserver(TruYouLandingContract.ModelObserver observer);
        void removeObserver(TruYouLandingContract.ModelObserver observer);
        void setService(TruYouService service);
        /**
         * Returns void, so the applicant id can only come back through an observer such as
         * onGetApplicantSuccessful.
         */
        void getTruYouApplicantId();
        void postTruYouVerificationData(String provider, String verificationId);
    }

    interface ModelObserver
    {
        void onGetApplicantSuccessful(String applicantId);
        void onGetApplicationError(String errorMsg);
        void onGetApplicantInProgress();
        void onVerificationInProgress();
        void onVerificationError(String errorMsg);
        void onVerificationSuccessful(int defaultModelState);
    }

    interface Presenter
    {
        void start();
        void stop();
        void destroy();
        void setDisplayer(Displayer displayer);
        void checkForPhoneNumber();
        void checkForCameraPermission();
        void updatePhoneNumber(String phoneNumber);
        void logBackPressedEvent(ElementType element);
        void startPhoneNumberVerificationProcess();
        void startDriversLicenseVerificationProcess();
        void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults);
        void launchTruYouMoreInfo();
        void launchTruYouConfirmation();
        void sendServerVerificationId(String applicantId, @TruYouProvider String provider);
    }

    interface Displayer
    {
        void enableDriversLicenseSection();
        void disableDriversLicenseSection();
        void setPhoneIndicatorToCheckedState();
        void setPhoneIndicatorToOriginalState();
        void hideEditButton();
        void showEditButton();
        void updatePhoneNumberField(String phoneNumber);
        void displayConfirmationPage();
        void updateDisclaimerProvider(String fidoVerificationProviderDetail);
    }

    /**
     * SOURCE retention means the annotation is discarded after compilation; it only documents
     * which strings the provider parameter should take, and that parameter is a plain String at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface TruYouProvider {
        String IXSAFEN = "Ixsafen";
    }
}
