/*
 * Drives the screen where a seller acknowledges in-person payments and can then go on to set up a
 * deposit method. onStart registers the presenter as the model's observer, redraws the screen from
 * the model's two stored states and fills in the fee text; onStop unregisters it. Each action
 * button records an analytics event, remembers which button was pressed and submits the
 * acknowledgement version to the model while a progress dialog shows. When the model reports
 * success, the remembered button decides whether the debit card screen or the deposit wizard opens
 * before the view finishes. save and load keep that button across a recreation.
 */
package com.tormero.android.payments.presenters;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.payments.dagger.InPersonPaymentsAcknowledgementComponent;
import com.tormero.android.payments.displayers.P2PPaymentsAcknowledgementDisplayer;
import com.tormero.android.payments.models.InPersonPaymentsAcknowledgementModel;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.PaymentSharedUserPrefs;
import com.dalrevo.android.utils.SharedUserPrefs;

import java.util.ArrayList;

import javax.inject.Inject;

public class P2PPaymentsAcknowledgementPresenter implements InPersonPaymentsAcknowledgementModel.InPersonPaymentsAcknowledgementObserver {

    @Inject
    EventFactory eventFactory;

    @Inject
    SharedUserPrefs sharedUserPrefs;

    @Inject
    Navigator navigator;

    @Inject
    GenericDialogDisplayer genericDialogDisplayer;

    @Inject
    InPersonPaymentsAcknowledgementModel model;

    @Inject
    PaymentSharedUserPrefs paymentSharedUserPrefs;

    @Inject
    ActivityController activityController;

    @Inject
    GateHelper gateHelper;

    @Inject
    ResourceProvider resourceProvider;

    /**
     * Version string sent with every acknowledgement submission.
     */
    public static final String IPP_ACKNOWLEDGEMENT_VERSION = "1.0";

    /**
     * A single key shared by every progress dialog this presenter shows and dismisses, so any
     * callback can close whichever one is open.
     */
    public static final String progressDialogKey = "ReceivePaymentsInfoActivity";

    /**
     * Button source tags compared in updateUIWithP2PPaymentsAcknowledged; only the two
     * set-up-deposit tags lead to another screen.
     */
    public static final String SET_UP_DEPOSIT_BUTTON_SOURCE = "ReceivePaymentsInfo::SetupDeposit";
    public static final String DO_IT_LATER_BUTTON_SOURCE = "ReceivePaymentsInfo::DoItLater";
    public static final String GOT_IT_BUTTON_SOURCE = "ReceivePaymentsInfo::GotIt";
    public static final String SET_UP_DEPOSIT_WITH_INFO_NEEDED_BUTTON_SOURCE = "ReceivePaymentsInfo::SetupDepositInfoNeeded";

    private P2PPaymentsAcknowledgementDisplayer displayer;

    /**
     * Holds the button that started the current submission. It is null until a button is pressed,
     * kept in saved state, and updateUIWithP2PPaymentsAcknowledged reads it to pick the next screen.
     */
    private String acknowledgeIPPUISource;

    /**
     * Injection runs before the displayer is stored, so every injected field is set before any
     * other method of this presenter can run.
     */
    public P2PPaymentsAcknowledgementPresenter(P2PPaymentsAcknowledgementDisplayer displayer, InPersonPaymentsAcknowledgementComponent component) {
        component.inject(this);
        this.displayer = displayer;
    }

    public void onStart() {
        model.addObserver(this);

        updateUIWithModelState();

        updateFee();
    }

    public void save(BundleWrapper outState) {
        // The model and the button that started the submission are written to saved state.
        outState.put("IPPBasicPaymentAckModel", model);
        outState.put("acknowledgeIPPUISource", acknowledgeIPPUISource);
    }

    /**
     * Must use the same key as save, so the remembered button survives recreation and the routing
     * after acknowledgement still works.
     */
    public void load(BundleWrapper savedState) {
        acknowledgeIPPUISource = savedState.getString("acknowledgeIPPUISource");
    }

    public void onSetupDepositClicked() {
        // Every click handler passes the navigator's analytics identifier as both screen
        // arguments, along with a fixed element name and the signed-in user id.
        eventFactory.onIPPAcknowledgeEvent(navigator.getAnalyticsIdentifier(), navigator.getAnalyticsIdentifier(), "SetupDeposit", ElementType.Button, ActionType.Click, sharedUserPrefs.getUserId());
        acknowledgeIPP(SET_UP_DEPOSIT_BUTTON_SOURCE);
    }

    public void onDoItLaterClicked() {
        eventFactory.onIPPAcknowledgeEvent(navigator.getAnalyticsIdentifier(), navigator.getAnalyticsIdentifier(), "DoItLater", ElementType.Button, ActionType.Click, sharedUserPrefs.getUserId());
        acknowledgeIPP(DO_IT_LATER_BUTTON_SOURCE);
    }

    public void onGotItButtonClicked() {
        eventFactory.onIPPAcknowledgeEvent(navigator.getAnalyticsIdentifier(), navigator.getAnalyticsIdentifier(), "GotIt", ElementType.Button, ActionType.Click, sharedUserPrefs.getUserId());
        acknowledgeIPP(GOT_IT_BUTTON_SOURCE);
    }

    /**
     * Terms and Learn More only log and navigate; they do not submit an acknowledgement.
     */
    public void onTermsAndConditionsClicked() {
        eventFactory.onIPPAcknowledgeEvent(navigator.getAnalyticsIdentifier(), navigator.getAnalyticsIdentifier(), "TermsAndConditions", ElementType.Button, ActionType.Click, sharedUserPrefs.getUserId());
        activityController.goToTerms(true);
    }

    public void onLearnMoreClicked() {
        eventFactory.onIPPAcknowledgeEvent(navigator.getAnalyticsIdentifier(), navigator.getAnalyticsIdentifier(), "LearnMore", ElementType.Button, ActionType.Click, sharedUserPrefs.getUserId());
        activityController.gotoSellerPaymentsHelpCenter();
    }

    /**
     * Same submission as the set-up-deposit button, but tagged so that success opens the deposit
     * wizard with the needed information.
     */
    public void gotoSetupDepositWizardWithInfoNeeded() {
        acknowledgeIPP(SET_UP_DEPOSIT_WITH_INFO_NEEDED_BUTTON_SOURCE);
    }

    @Override
    public void onP2PPaymentsAcknowledged() {
        updateUIWithP2PPaymentsAcknowledged();
    }

    @Override
    public void onPaymentAccountInfoReceived() {
        updateUIWithPaymentAccountInfo();
    }

    @Override
    public void onError(ErrorResponse error) {
        genericDialogDisplayer.dismissProgressDialog(progressDialogKey);
        LogHelper.eReportNonFatal(getClass(), new Exception(error.getErrorDescription()));
        genericDialogDisplayer.showErrorResponseDialog(error);
    }

    @Override
    public void onNetworkError() {
        genericDialogDisplayer.dismissProgressDialog(progressDialogKey);
        genericDialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.network_error_message);
    }

    @Override
    public void onError(Throwable t) {
        genericDialogDisplayer.dismissProgressDialog(progressDialogKey);
        if(t instanceof RetrofitException) {
            RetrofitException retroError = (RetrofitException) t;
            if (retroError.getKind() == RetrofitException.Kind.NETWORK) {
                genericDialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.network_error_message);
            } else {
                genericDialogDisplayer.showRetrofitError(retroError, navigator.getAnalyticsIdentifier());
            }
        } else {
            LogHelper.eReportNonFatal(getClass(), new Exception("Couldn't verify that user acknowledged in person payments!!!"));
            genericDialogDisplayer.showGenericErrorMessage();
        }
    }

    @Override
    public void onGenericError() {
        genericDialogDisplayer.dismissProgressDialog(progressDialogKey);
        genericDialogDisplayer.showGenericErrorMessage();
    }

    public void onStop() {
        model.removeObserver(this);
    }

    /**
     * A null or empty fee rate shows the free texts; otherwise the cheap description is filled
     * with the rate formatted by PriceFormatterUtil.
     */
    private void updateFee() {
        String sellerFeeRate = paymentSharedUserPrefs.getP2pPaymentSellerFeeRate();
        if (StringUtils.isEmpty(sellerFeeRate)) {
            displayer.setFeeText(resourceProvider.getString(R.string.ipp_acknowledgement_free_title), resourceProvider.getString(R.string.ipp_acknowledgement_free_description));
        } else {
            displayer.setFeeText(resourceProvider.getString(R.string.ipp_acknowledgement_cheap_title),
                    resourceProvider.getString(R.string.ipp_acknowledgement_cheap_description, PriceFormatterUtil.singleDecimalWithPercent(sellerFeeRate)));
        }
    }

    /**
     * The source must be stored before submitting, because success handling reads it to choose
     * where to go next.
     */
    private void acknowledgeIPP(String buttonSource) {
        acknowledgeIPPUISource = buttonSource;
        genericDialogDisplayer.showProgressDialog(progressDialogKey, R.string.please_wait);
        model.submitP2PPaymentsAcknowledged(IPP_ACKNOWLEDGEMENT_VERSION);
    }

    private void updateUIWithModelState() {
        // Each account state value is handled separately: 1 shows the progress dialog, 2 redraws
        // the buttons, 3 starts loading, 4 shows the network error and 5 the generic error; any
        // other value does nothing.
        switch (model.getPaymentAccountState()) {
            case 1:
                genericDialogDisplayer.showProgressDialog(progressDialogKey, R.string.please_wait);
                break;
            case 2:
                updateUIWithPaymentAccountInfo();
                break;
            case 3:
                model.startLoadForAcknowledgement();
                break;
            case 4:
                genericDialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.network_error_message);
                break;
            case 5:
                genericDialogDisplayer.showGenericErrorMessage();
                break;
            default:
                break;
        }

        // This switch runs after the account switch, so an acknowledgement state of 2 dismisses
        // any dialog the first switch opened and then finishes the view.
        switch (model.getPaymentAcknowledgementState()) {
            case 1:
                genericDialogDisplayer.showProgressDialog(progressDialogKey, R.string.please_wait);
                break;
            case 2:
                updateUIWithP2PPaymentsAcknowledged();
                break;
            case 3:
                //no action needed here
                break;
            case 4:
                genericDialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.network_error_message);
                break;
            case 5:
                genericDialogDisplayer.showGenericErrorMessage();
                break;
            default:
                break;
        }
    }

    /**
     * With no existing card deposit method, shows Do It Later and the set-up text, and attaches
     * the set-up click listener only when the information-needed list is non-null and non-empty.
     * With one, it hides Do It Later and shows Got It.
     */
    private void updateUIWithPaymentAccountInfo() {
        genericDialogDisplayer.dismissProgressDialog(progressDialogKey);
        if (!model.isHasExistingDepositMethodAsCard()) {
            displayer.showDoItLaterButton();
            displayer.setSetUpDepositButtonText(R.string.setup_deposit);
            if (model.getInformationNeeded() != null && model.getInformationNeeded().size() > 0) {
                displayer.setSetUpDepositClickListener();
            }
        } else {
            displayer.hideDoItLaterButton();
            displayer.setUpGotItButton(R.string.got_it);
        }
    }

    private void updateUIWithP2PPaymentsAcknowledged() {
        genericDialogDisplayer.dismissProgressDialog(progressDialogKey);
        // The acknowledgement is recorded in shared prefs before routing, whichever button started
        // it.
        paymentSharedUserPrefs.setAcknowledgedIPP(true);
        // Do It Later, Got It and a null source open nothing further, and the view finishes in
        // every case. The information-needed list is copied into a new ArrayList before it is
        // passed on.
        if (SET_UP_DEPOSIT_BUTTON_SOURCE.equals(acknowledgeIPPUISource)) {
            activityController.addDepositMethodDebitCard(false);
        } else if (SET_UP_DEPOSIT_WITH_INFO_NEEDED_BUTTON_SOURCE.equals(acknowledgeIPPUISource)) {
            activityController.setupDepositWizard(new ArrayList<>(model.getInformationNeeded()), true);
        }
        displayer.finish();
    }

}
