/*
 * Coordinates the TruYou landing screen between a Displayer view, injected models and helpers for
 * permissions, navigation and analytics. User actions arrive through the Presenter methods; most
 * log a TruYouUIEventData through onTruYouUIEvent, then update the Displayer or start work on a
 * model. Results come back through the ModelObserver callbacks, which are registered with
 * truYouModel only between start() and stop(). setDisplayer must be called before any method that
 * touches displayer.
 */
package com.tormero.android.truyou.landing;

import android.Manifest;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.currentuser.CurrentUser;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData;
import com.tormero.android.eventsV2.data.event.ui.TruYouUIEventData;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.permission.PermissionCallback;
import com.tormero.android.permission.PermissionDialogHelper;
import com.tormero.android.permission.PermissionHelper;
import com.tormero.android.providers.ActivityCompatProvider;
import com.tormero.android.truyou.data.PhoneVerificationModel;
import com.tormero.android.truyou.data.TruYouModel;
import com.tormero.android.truyou.vendor.IxsaFenHelper;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

import javax.inject.Inject;

/**
 * Drives the TruYou landing screen. A verified phone number enables the driver's license section,
 * and the license flow runs camera permission, then applicant id, then IxsaFenHelper verification.
 */
public class TruYouLandingPresenter implements TruYouLandingContract.Presenter,
                                               TruYouLandingContract.ModelObserver {
  /**
   * Holds the phone number and screen source read here; destroy() calls its stop().
   */
  @Inject PhoneVerificationModel viewModel;
  @Inject CurrentUserRepository currentUserRepository;
  @Inject TruYouModel          truYouModel;
  @Inject ResourceProvider     resourceProvider;
  @Inject IxsaFenHelper         ixsaFenHelper;
  @Inject PermissionHelper       permissionHelper;
  @Inject PermissionDialogHelper permissionDialogHelper;
  @Inject Navigator              navigator;
  @Inject ActivityCompatProvider activityCompatProvider;
  @Inject EventRouter          eventRouter;
  @Inject ActivityController   activityController;
  @Inject GateHelper           gateHelper;
  @Inject GenericDialogDisplayer genericDialogDisplayer;
  /**
   * Null until setDisplayer runs, so any view update before that call throws NullPointerException.
   */
  private TruYouLandingContract.Displayer displayer;
  /**
   * Set true by PermissionCallbackImpl on a camera denial; checkForCameraPermission shows one
   * dialog and clears it, and a later grant also clears it.
   */
  private boolean shouldShowPermissionPrimer;
  /**
   * Fixed in the constructor and sent with every analytics event; sendServerVerificationId
   * compares the vendor it receives against it.
   */
  private String verificationProvider;

  public TruYouLandingPresenter(TruYouLandingComponent truYouLandingComponent){
    truYouLandingComponent.inject(this);
    this.verificationProvider = "Ixsafen";
  }

  @Override
  public void setDisplayer(TruYouLandingContract.Displayer displayer) {
    this.displayer = displayer;
  }

  @Override
  public void startPhoneNumberVerificationProcess(){
    // hasPhoneNumber is null for click events, so the builder gets no value for it.
    onTruYouUIEvent(viewModel.getScreenSource(), verificationProvider, null,
                    "VerifyPhoneNumber", ElementType.ListItem,
                    ActionType.Click);

    activityController.launchPhoneVerification(true,
                                               R.string.truyou_phone_verification_page_title);
  }

  @Override
  public void startDriversLicenseVerificationProcess() {
    onTruYouUIEvent(viewModel.getScreenSource(), verificationProvider, null,
                    "VerifyDriversLicense", ElementType.ListItem,
                    ActionType.Click);
    // With camera access already granted the flow goes straight to fetching an applicant id;
    // otherwise the request is made and the flow resumes in
    // PermissionCallbackImpl.onPermissionGranted once handlePermissionResult forwards the result.
    if(permissionHelper.isPermissionGranted(Manifest.permission.CAMERA)) {
      getApplicantId();
    }else {
      permissionHelper.promptRequestPermission(Manifest.permission.CAMERA);
    }
  }

  @Override
  public void launchTruYouMoreInfo() {
    onTruYouUIEvent(viewModel.getScreenSource(), verificationProvider, null,
                    "LearnMore", ElementType.Button, ActionType.Click);
    activityController.gotoTruYouZenDeskWebView();
  }

  @Override
  public void checkForPhoneNumber() {
    boolean phoneNumberExists;
    final CurrentUser user = currentUserRepository.getCurrentUserData();
    final String phoneNumber = viewModel.getPhoneNumber();
    // Both conditions are needed: a verified flag with no number, or a number without the flag,
    // leaves the unverified state with the license section disabled.
    if(user.isPhoneNumberVerified() && StringUtils.isNotEmpty(phoneNumber)){
      // updatePhoneNumber also writes the number back into the current user record, so this method
      // persists data as well as refreshing the view.
      updatePhoneNumber(phoneNumber);
      phoneNumberExists = true;
    }else{
      displayer.updatePhoneNumberField(resourceProvider.getString(R.string.truyou_verify_phone_number));
      displayer.hideEditButton();
      displayer.setPhoneIndicatorToOriginalState();
      displayer.disableDriversLicenseSection();
      phoneNumberExists = false;
    }
    //sets the disclaimer text which has the provider name.
    displayer.updateDisclaimerProvider(resourceProvider.getString(
        R.string.truyou_landing_disclaimer, verificationProvider));

    onTruYouUIEvent(viewModel.getScreenSource() , verificationProvider, phoneNumberExists,
                    "TruYouVerificationProcess", ElementType.View, ActionType.Show);
  }

  @Override
  public void updatePhoneNumber(String phoneNumber){
    final CurrentUser user = currentUserRepository.getCurrentUserData();
    viewModel.setPhoneNumber(phoneNumber);
    // The number is read back from viewModel rather than the parameter, so whatever setPhoneNumber
    // keeps is what gets persisted.
    user.setVerifiedPhoneNumber(viewModel.getPhoneNumber());
    // The country code is written as "1" whatever number was passed in.
    user.setVerifiedPhoneCountryCode("1");
    currentUserRepository.updateCurrentUserData(user);
    // Formats ten digits as 3-3-4: "5551234567" becomes "555-1234567" after the first insert and
    // "555-123-4567" after the second, whose index counts the first hyphen. A number shorter than
    // six characters makes insert throw StringIndexOutOfBoundsException.
    StringBuilder buff = new StringBuilder();
    buff.append(phoneNumber);
    buff.insert(3,"-");
    buff.insert(7,"-");
    displayer.updatePhoneNumberField(buff.toString());
    displayer.showEditButton();
    displayer.setPhoneIndicatorToCheckedState();
    displayer.enableDriversLicenseSection();
  }

  @Override
  public void sendServerVerificationId(String scanReference, String verificationProvider) {
    //Assert we got the expected vendor back
    DeveloperUtil.Assert(this.verificationProvider.equals(verificationProvider),
                         "Unexpected verification provider," + " expected - " +
                         this.verificationProvider + " , received - " +
                         verificationProvider);
    // A non-empty reference is posted with the vendor name received in this call, not the field;
    // an empty one is logged and shown as a generic network error, and nothing is posted.
    if (StringUtils.isNotEmpty(scanReference)) {
      postVerificationData(scanReference, verificationProvider);
    } else {
      LogHelper.e(this.getClass(), new Exception("Got an empty scan reference back from Ixrerex"));
      genericDialogDisplayer.showAppStyleError(R.string.network_generic_error_title,
                                               R.string.network_generic_error_message);
    }
  }

  @Override
  public void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
    // A new PermissionCallbackImpl receives the outcome, either continuing to the applicant id or
    // recording the denial.
    permissionHelper.onRequestPermissionsResult(requestCode,
                                                permissions, grantResults, new PermissionCallbackImpl(),
                                                navigator.getAnalyticsIdentifier());
  }

  @Override
  public void checkForCameraPermission() {
    // Does nothing unless a denial has been recorded, so repeated calls show at most one dialog
    // per denial.
    if(shouldShowPermissionPrimer) {
      // After a denial, no rationale means Android will not show the request again, so the
      // never-ask-again dialog is used; otherwise a plain denial explanation is shown.
      if(!activityCompatProvider.shouldShowRequestPermissionRationale(
          Manifest.permission.CAMERA)) {
        permissionDialogHelper.showDenyNeverAskAgainPermissionDialog(
            R.string.tru_you_camera_never_ask_again_title,
            R.string.tru_you_camera_never_ask_again_message);
      }else {
        permissionDialogHelper.showDenyPermissionDialog(
            R.string.tru_you_camera_deny_title,
            R.string.tru_you_camera_deny_message);
      }
      shouldShowPermissionPrimer = false;
    }
  }

  @Override
  public void launchTruYouConfirmation(){
    activityController.launchTruYouConfirmationPage();
  }

  @Override
  public void logBackPressedEvent(ElementType elementType) {
    final String phoneNumber = viewModel.getPhoneNumber();
    // The abort event is sent only when a phone number is set, so hasPhoneNumber is always true in
    // it.
    if(StringUtils.isNotEmpty(phoneNumber)) {
      onTruYouUIEvent(viewModel.getScreenSource(), verificationProvider, true,
                      "TruYouVerificationProcessAbort", elementType,
                      ActionType.Click);
    }
  }

  @Override public void start() {
    // The observer callbacks below are only delivered to this presenter while it is registered
    // here.
    truYouModel.addObserver(this);
  }

  @Override public void stop() {
    truYouModel.removeObserver(this);
  }

  @Override
  public void destroy() {
    // Stops viewModel, not truYouModel; truYouModel is only unregistered in stop().
    viewModel.stop();
  }

  private void postVerificationData(String scanReference, String verificationProvider){
    truYouModel.postTruYouVerificationData(scanReference, verificationProvider);
  }

  @Override
  public void onVerificationInProgress() {
    genericDialogDisplayer.showProgressDialog(R.string.please_wait);
  }

  @Override
  public void onVerificationSuccessful(int verificationStatus) {
    // The progress dialog is dismissed, then the new status is saved to the user record before the
    // confirmation page opens.
    final CurrentUser user = currentUserRepository.getCurrentUserData();
    genericDialogDisplayer.dismissProgressDialog();
    user.setVerificationStatus(verificationStatus);
    currentUserRepository.updateCurrentUserData(user);
    displayer.displayConfirmationPage();
  }

  @Override
  public void onVerificationError(String message) {
    genericDialogDisplayer.dismissProgressDialog();
    // A blank message falls back to the generic network error text; otherwise the message is shown
    // as received.
    String messageToShow = (StringUtils.isBlank(message) ? resourceProvider
        .getString(R.string.network_generic_error_message) : message);
    genericDialogDisplayer.showAppStyleError(R.string.generic_error_title, messageToShow);
  }

  @Override
  public void onGetApplicantInProgress() {
    genericDialogDisplayer.showProgressDialog(R.string.please_wait);
  }

  @Override
  public void onGetApplicationError(String message) {
    genericDialogDisplayer.dismissProgressDialog();
    // Same fallback as onVerificationError, applied to the applicant id request.
    String messageToShow = (StringUtils.isBlank(message) ? resourceProvider
        .getString(R.string.network_generic_error_message) : message);
    genericDialogDisplayer.showAppStyleError(R.string.generic_error_title, messageToShow);
  }

  @Override
  public void onGetApplicantSuccessful(String applicantId) {
    // Dismissing first clears the dialog from onGetApplicantInProgress before the IxsaFenHelper
    // verification starts.
    genericDialogDisplayer.dismissProgressDialog();
    startVerification(applicantId);
  }

  private void getApplicantId(){
    truYouModel.getTruYouApplicantId();
  }

  private void startVerification(String applicantId){
    ixsaFenHelper.startVerification(applicantId);
  }

  /**
   * The screen name always comes from the navigator; a null hasPhoneNumber is passed to the
   * builder unchanged.
   */
  private void onTruYouUIEvent(String source, String verificationProvider,
                                          Boolean hasPhoneNumber, String elementName,
                                          ElementType elementType, ActionType actionType) {
    ClientUIEventData uiEventData = new TruYouUIEventData.Builder()
        .setSource(source)
        .setVerificationProvider(verificationProvider)
        .setHasPhoneNumber(hasPhoneNumber)
        .setScreenName(navigator.getAnalyticsIdentifier())
        .setElementName(elementName)
        .setElementType(elementType)
        .setActionType(actionType)
        .build();
    eventRouter.onEvent(uiEventData);
  }

  private class PermissionCallbackImpl implements PermissionCallback {
    @Override
    public void onPermissionGranted() {
      // Clearing the flag keeps checkForCameraPermission from showing a denial dialog once access
      // is granted.
      shouldShowPermissionPrimer = false;
      getApplicantId();
    }
    @Override
    public void onPermissionDenied() {
      // Only records the denial; the dialog appears on the next checkForCameraPermission call.
      shouldShowPermissionPrimer = true;
    }
  }
}
