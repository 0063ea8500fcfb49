package com.tormero.android.payments.presenters;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.InformationNeeded;
import com.tormero.android.dto.payments.OfferSummary;
import com.tormero.android.dto.payments.P2PPaymentTransactionData;
import com.tormero.android.dto.payments.P2PPaymentTransactionResponse;
import com.tormero.android.dto.payments.SubwayStop;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.constants.ElementName;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.payments.dagger.SellerHoldOfferComponent;
import com.tormero.android.payments.displayers.SellerReviewHoldOfferDisplayer;
import com.tormero.android.payments.models.SellerHoldOfferAndPayModel;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.payments.network.PtpPaymentsService;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.uri.ActionPathMatcher;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.dpo.TormeRoLocation;
import com.tormero.android.utils.math.NumberUtils;
import com.tormero.android.views.TormeRoDialogInterface;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.SharedUserPrefs;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SellerReviewHoldOfferPresenter
        implements SellerHoldOfferAndPayModel.SellerReviewHoldOfferModelCallback
{

    @Inject
    ItemCache itemCache;
    @Inject
    ItemService itemService;
    @Inject
    ResourceProvider resourceProvider;
    @Inject
    Navigator navigator;
    @Inject
    GateHelper gateHelper;
    @Inject
    LocationRepository locationRepository;
    @Inject
    PtpPaymentsService ptpPaymentsService;
    @Inject
    PaymentService paymentService;
    @Inject
    ActivityController activityController;
    @Inject
    GenericDialogDisplayer genericDialogDisplayer;
    @Inject
    SharedUserPrefs sharedUserPrefs;
    @Inject
    EngineeringEventTracker engineeringEventTracker;
    @Inject
    EventFactory eventFactory;

    private SellerReviewHoldOfferDisplayer displayer;

    SellerHoldOfferAndPayModel model;

    private static final String PROGRESS_DIALOG_KEY = "SellerHoldOfferDialogKey";

    BundleWrapper bundleWrapper;

    private long buyerId;

    public SellerReviewHoldOfferPresenter(
            SellerReviewHoldOfferDisplayer displayer,
            SellerHoldOfferComponent sellerHoldOfferFlowComponent,
            BundleWrapper bundleWrapper)
    {
        this.displayer = displayer;
        this.bundleWrapper = bundleWrapper;
        sellerHoldOfferFlowComponent.inject(this);
    }

    public void onStart()
    {
        engineeringEventTracker.logP2PPaymentsCheckPoint("sellerViewedHoldOffer");
        model.addObserver(this);
        updateUI();
    }

    public void onStop()
    {
        model.removeObserver(this);
    }

    public void save(BundleWrapper outState)
    {
        outState.put("holdOfferSellerSideModelKey", model);
    }

    public void initialiseModel(Context context)
    {
        TormeRoLocation tormeRoLocation = locationRepository.getCachedLocation("search");
        model = bundleWrapper.getParcelable("holdOfferSellerSideModelKey");
        if (model == null)
        {
            model =
                    new SellerHoldOfferAndPayModel(
                            bundleWrapper,
                            ptpPaymentsService,
                            paymentService,
                            itemService,
                            resourceProvider,
                            tormeRoLocation,
                            itemCache,
                            sharedUserPrefs);
        }
        else
        {
            model.init(
                    ptpPaymentsService,
                    paymentService,
                    itemService,
                    resourceProvider,
                    tormeRoLocation,
                    itemCache);
        }
        model.fetchItem();
        model.requestHoldOfferTransactionInformation();
    }

    @Override
    public void onGetHoldOfferTransactionInformationStateChanged()
    {
        updateHoldOfferTransactionUI();
    }

    @Override
    public void onGetItemStateChanged()
    {
        updateItemUI();
    }

    @Override
    public void onGetUserAccountInfo()
    {
        performActionAfterReceivingUserAccountInformation();
    }

    @Override
    public void onGetSellerAcceptHoldOfferActionStateChange()
    {
        updateUIBasedOnSellerAcceptTransactionState();
    }

    @Override
    public void onGetSellerDeclineHoldOfferActionStateChange()
    {
        updateUIBasedOnSellerDeclinesTransactionState();
    }

    @Override
    public void onGetSellerCancelsHoldOfferActionStateChange()
    {
        updateUIBasedOnSellerCancelsTransactionState();
    }

    @Override
    public void onErrorStateChange()
    {
        updateErrorStateUI();
    }

    public void acceptTransactionButtonPressed()
    {
        fireEventOnButtonPressed("AcceptHold", false);
        engineeringEventTracker.logP2PPaymentsCheckPoint("sellerAcceptingHoldOffer");
        model.fetchSellerAcceptsHoldOfferActionData();
    }

    public void fetchUserPaymentAccountInformation()
    {
        model.fetchUserPaymentAccountInformation();
    }

    public void declineHoldRequestButtonPressed()
    {
        genericDialogDisplayer.showPositiveNegativeChoiceDialog(
                R.string.payments_decline_confirmation_title,
                R.string.payments_decline_confirmation_text,
                R.string.payments_confirm,
                oudi -> {
                    fireEventOnButtonPressed("DeclineHold", false);
                    model.fetchSellerDeclinesHoldOfferActionData();
                },
                R.string.payments_cancel,
                TormeRoDialogInterface::dismiss);
    }

    public void cancelHoldRequestButtonPressed()
    {
        genericDialogDisplayer.showPositiveNegativeChoiceDialog(
                R.string.payments_cancel_offer,
                R.string.payments_cancels_confirmation_text,
                R.string.dialog_yes,
                oudi -> {
                    fireEventOnButtonPressed("CancelHold", true);
                    model.fetchSellerCancelsHoldOfferActionData();
                },
                R.string.dialog_no,
                TormeRoDialogInterface::dismiss);
    }

    public void gotoViewReceipt()
    {
        fireEventOnButtonPressed("ViewReceipt", true);
        P2PPaymentTransactionResponse transactionResponse =
                model.getP2PPaymentTransactionResponse();
        if (transactionResponse == null)
        {
            LogHelper.eReportNonFatal(
                    getClass(),
                    new Exception(
                            "Transaction Response is null while accessing the view receipt option"));
            return;
        }
        P2PPaymentTransactionData transactionData = transactionResponse.getData();
        if (transactionData != null
                && StringUtils.isNotBlank(transactionData.getPaymentId())
                && NumberUtils.isNumber(transactionData.getPaymentId()))
        {
            activityController.goToPaymentReceiptNew(
                    Long.parseLong(transactionData.getPaymentId()));
        }
    }

    public void launchKYCIfNeeded(ArrayList<InformationNeeded> informationNeededList)
    {
        if (informationNeededList == null)
        {
            informationNeededList = model.getInformationNeededList();
        }
        if (informationNeededList != null)
        {
            InformationNeeded informationNeeded = getNextInformationNeeded(informationNeededList);
            if (informationNeeded != null)
            {
                activityController.kyc(informationNeeded);
                return;
            }
        }
        displayer.finishActivity();
    }

    public void checkBeforeLaunchingDepositMethodWizard(boolean shouldLaunchDepositMethodWizard)
    {
        if (shouldLaunchDepositMethodWizard)
        {
            launchAddDebitCardScreen();
        }
        else
        {
            displayer.finishActivity();
        }
    }

    public void termsOfServiceClicked()
    {
        activityController.goToTerms(true);
    }

    void goToLearnMore()
    {
        activityController.gotoSellerPaymentsHoldHelpCenter();
    }

    void showDescriptionStepsBasedOntransactionState()
    {
        String transactionState = model.getTransactionState();
        if (!StringUtils.isEmpty(transactionState))
        {
            switch (transactionState)
            {
                case "BUYER_MADE_OFFER":
                    displayer.showAndSetInstructionsHeaderText(
                            resourceProvider.getString(
                                    R.string.payments_seller_review_hold_created_accepted_header_text));
                    displayer.showAndSetSubwayStops(getSubwayStopsListForBuyerMadeOffer());
                    break;
                case "SELLER_ACCEPTED_OFFER":
                    displayer.showAndSetInstructionsHeaderText(
                            resourceProvider.getString(
                                    R.string.payments_seller_review_hold_seller_accepted));
                    displayer.showAndSetSubwayStops(getSubwayStopsListForSellerAcceptOffer());
                    break;
                case "BUYER_COMPLETED_SALE":
                    displayer.showAndSetInstructionsHeaderText(
                            resourceProvider.getString(
                                    R.string.payments_seller_review_hold_seller_accepted));
                    displayer.showAndSetSubwayStops(getSubwayStopsListForBuyerCompleteSale());
                    break;
                default:
                    displayer.hideSubwayStops();
                    break;
            }
        }
    }

    void showBottomButtonsOrMessagesBasedOnTransactionState()
    {
        String transactionState = model.getTransactionState();
        if (!StringUtils.isEmpty(transactionState))
        {
            switch (transactionState)
            {
                case "CREATED":
                case "BUYER_MADE_OFFER":
                    displayer.showAcceptAndDeclineButton();
                    displayer.showTermsOfServiceView();
                    eventFactory.onIPPHoldOfferEvent(
                            navigator.getAnalyticsIdentifier(),
                            "Chat",
                            "AcceptOrDeclineHold",
                            ElementType.Button,
                            ActionType.View,
                            model.getItemId(),
                            buyerId,
                            true,
                            false);
                    break;
                case "SELLER_ACCEPTED_OFFER":
                    displayer.showCancelHoldRequestButton();
                    displayer.hideTermsOfServiceView();
                    eventFactory.onIPPHoldOfferEvent(
                            navigator.getAnalyticsIdentifier(),
                            "Chat",
                            "CancelHold",
                            ElementType.Button,
                            ActionType.View,
                            model.getItemId(),
                            buyerId,
                            true,
                            true);
                    break;
                case "BUYER_COMPLETED_SALE":
                    displayer.showViewReceiptBanner();
                    displayer.hideTermsOfServiceView();
                    eventFactory.onIPPHoldOfferEvent(
                            navigator.getAnalyticsIdentifier(),
                            "Chat",
                            "ViewReceipt",
                            ElementType.Button,
                            ActionType.View,
                            model.getItemId(),
                            buyerId,
                            true,
                            true);
                    break;
                case "SELLER_CANCELED_OFFER":
                    displayer.hideTermsOfServiceView();
                    displayer.showBottomCancelOrRejectMessage(
                            R.string.payments_seller_cancelled_message);
                    break;
                case "SELLER_REJECTED_OFFER":
                    displayer.hideTermsOfServiceView();
                    displayer.showBottomCancelOrRejectMessage(
                            R.string.payments_seller_rejected_message);
                    break;
                case "BUYER_CANCELED_OFFER":
                    displayer.hideTermsOfServiceView();
                    displayer.showBottomCancelOrRejectMessage(
                            R.string.payments_buyer_cancelled_message);
                    break;
            }
        }
    }

    @VisibleForTesting
    public void launchDepositMethodFlowEducationScreenActivity()
    {
        activityController.startSellerHoldOfferAddDepositMethodEducationActivity();
    }

    void launchAddDebitCardScreen()
    {
        activityController.addDepositMethodDebitCard(false);
    }

    private List<SubwayStop> getSubwayStopsListForBuyerMadeOffer()
    {
        List<SubwayStop> subwayStops = new ArrayList<>();
        SubwayStop subwayStopStep1 =
                new SubwayStop(
                        resourceProvider.getString(R.string.payments_buyer_provided_card_info),
                        "",
                        1);
        SubwayStop subwayStopStep2 =
                new SubwayStop(
                        resourceProvider.getString(
                                R.string.payments_seller_review_hold_seller_accepted_state_step_two,
                                model.getMeetupExpirationDate()),
                        "",
                        1);

        SubwayStop subwayStopStep3 =
                new SubwayStop(
                        resourceProvider.getString(
                                R.string.payments_buyers_will_release_the_money),
                        "",
                        1);

        subwayStops.add(subwayStopStep1);
        subwayStops.add(subwayStopStep2);
        subwayStops.add(subwayStopStep3);

        return subwayStops;
    }

    private List<SubwayStop> getSubwayStopsListForSellerAcceptOffer()
    {
        List<SubwayStop> subwayStops = new ArrayList<>();
        SubwayStop subwayStopStep1 =
                new SubwayStop(
                        resourceProvider.getString(
                                R.string.payments_buyer_review_offer_completed_sale_step_one),
                        "",
                        2);
        SubwayStop subwayStopStep2 =
                new SubwayStop(
                        resourceProvider.getString(
                                R.string.payments_seller_review_hold_seller_accepted_state_step_two,
                                model.getMeetupExpirationDate()),
                        "",
                        1);
        SubwayStop subwayStopStep3 =
                new SubwayStop(
                        resourceProvider.getString(R.string.payments_tormero_will_release),
                        "",
                        1);

        subwayStops.add(subwayStopStep1);
        subwayStops.add(subwayStopStep2);
        subwayStops.add(subwayStopStep3);

        return subwayStops;
    }

    private List<SubwayStop> getSubwayStopsListForBuyerCompleteSale()
    {
        List<SubwayStop> subwayStops = new ArrayList<>();
        SubwayStop subwayStopStep1 =
                new SubwayStop(
                        resourceProvider.getString(
                                R.string.payments_buyer_review_offer_completed_sale_step_one),
                        "",
                        2);
        SubwayStop subwayStopStep2 =
                new SubwayStop(
                        resourceProvider.getString(
                                R.string.payments_seller_review_offer_completed_sale_main_text),
                        "",
                        2);
        SubwayStop subwayStopStep3 =
                new SubwayStop(
                        resourceProvider.getString(
                                R.string.payments_seller_review_hold_complete_sale_step_three,
                                PriceFormatterUtil.priceForDisplay(model.getOfferPrice())),
                        "",
                        2);

        subwayStops.add(subwayStopStep1);
        subwayStops.add(subwayStopStep2);
        subwayStops.add(subwayStopStep3);

        return subwayStops;
    }

    @Nullable
    private InformationNeeded getNextInformationNeeded(
            ArrayList<InformationNeeded> informationNeededList)
    {

        if (informationNeededList != null)
        {
            ActionPathMatcher actionPathMatcher = new ActionPathMatcher();

            for (int i = 0; i < informationNeededList.size(); i++)
            {
                InformationNeeded informationNeeded = informationNeededList.get(i);
                // skip entries whose action path matches type 7
                if (actionPathMatcher.match(informationNeeded.getActionPath()) != 7)
                {
                    return informationNeeded;
                }
            }
        }
        return null;
    }

    private void updateUI()
    {
        updateItemUI();
        updateHoldOfferTransactionUI();
        updateUIBasedOnSellerAcceptTransactionState();
        updateUIBasedOnSellerCancelsTransactionState();
        updateUIBasedOnSellerDeclinesTransactionState();
        updateErrorStateUI();
    }

    @VisibleForTesting
    void updateItemUI()
    {
        switch (model.getItemState())
        {
            case 1: // loading
                genericDialogDisplayer.showProgressDialog(PROGRESS_DIALOG_KEY, R.string.please_wait);
                break;
            case 2: // loaded
                genericDialogDisplayer.dismissProgressDialog(PROGRESS_DIALOG_KEY);
                displayer.fillTheUIWithItemData(model.getItem());
                break;
            default:
                break;
        }
    }

    @VisibleForTesting
    void updateHoldOfferTransactionUI()
    {
        switch (model.getHoldOfferTransactionInformationState())
        {
            case 1: // loading
                genericDialogDisplayer.showProgressDialog(PROGRESS_DIALOG_KEY, R.string.please_wait);
                break;
            case 2: // loaded
                P2PPaymentTransactionData transactionData =
                        model.getP2PPaymentTransactionResponse().getData();
                genericDialogDisplayer.dismissProgressDialog(PROGRESS_DIALOG_KEY);
                buyerId = Long.parseLong(transactionData.getBuyerId());
                updateTheUIWithTormeRoSummaryData(transactionData.getOfferSummary());
                showDescriptionStepsBasedOntransactionState();
                showBottomButtonsOrMessagesBasedOnTransactionState();
                break;
        }
    }

    @VisibleForTesting
    void updateTheUIWithTormeRoSummaryData(OfferSummary offerSummary)
    {
        if (offerSummary != null && offerSummary.getOfferPrice() != null)
        {
            Double offerPrice = 0.0;
            Double totalAmount = 0.0;
            try
            {
                offerPrice = Double.parseDouble(offerSummary.getOfferPrice().getValue());
                totalAmount = Double.parseDouble(offerSummary.getTotalAmount().getValue());
            }
            catch (NumberFormatException nfe)
            {
                LogHelper.eReportNonFatal(
                        getClass(),
                        new Exception(
                                "Number format exception in inspect and pay for item flow"));
            }
            displayer.updatePaymentEstimate(
                    offerSummary.getOfferPrice().getName(),
                    offerPrice,
                    offerSummary.getTotalAmount().getName(),
                    totalAmount,
                    offerSummary.getAdjustments());
        }
    }

    @VisibleForTesting
    void performActionAfterReceivingUserAccountInformation()
    {
        switch (model.getUserDepositMethodInfoState())
        {
            case 1: // loading
                genericDialogDisplayer.showProgressDialog(PROGRESS_DIALOG_KEY, R.string.please_wait);
                break;
            case 2: // loaded
                genericDialogDisplayer.dismissProgressDialog(PROGRESS_DIALOG_KEY);

                if (model.doesUserHaveDepositMethod())
                {
                    displayer.finishActivity();
                }
                else
                {
                    launchDepositMethodFlowEducationScreenActivity();
                }
                break;
        }
    }

    @VisibleForTesting
    void updateUIBasedOnSellerAcceptTransactionState()
    {
        switch (model.getSellerAcceptActionState())
        {
            case 1: // loading
                genericDialogDisplayer.showProgressDialog(PROGRESS_DIALOG_KEY, R.string.please_wait);
                break;
            case 2: // loaded
                genericDialogDisplayer.dismissProgressDialog(PROGRESS_DIALOG_KEY);
                updateTheUIWithTormeRoSummaryData(
                        model.getP2PPaymentTransactionResponse().getData().getOfferSummary());
                showDescriptionStepsBasedOntransactionState();
                showBottomButtonsOrMessagesBasedOnTransactionState();
                eventFactory.onIPPHoldOfferBusinessEvent(
                        gateHelper.isPaymentsQRCodeEnabled(), "holdOfferAccepted");
                engineeringEventTracker.logP2PPaymentsCheckPoint("sellerAcceptedHoldOffer");

            default:
                break;
        }
    }

    @VisibleForTesting
    void updateUIBasedOnSellerDeclinesTransactionState()
    {
        switch (model.getSellerDeclinesActionState())
        {
            case 1: // loading
                engineeringEventTracker.logP2PPaymentsCheckPoint("sellerDecliningholdOffer");
                genericDialogDisplayer.showProgressDialog(PROGRESS_DIALOG_KEY, R.string.please_wait);
                break;
            case 2: // loaded
                genericDialogDisplayer.dismissProgressDialog(PROGRESS_DIALOG_KEY);
                engineeringEventTracker.logP2PPaymentsCheckPoint("sellerDeclinedHoldOffer");
                displayer.finishActivity();
                break;
            default:
                break;
        }
    }

    @VisibleForTesting
    void updateUIBasedOnSellerCancelsTransactionState()
    {
        switch (model.getSellerCancelsActionState())
        {
            case 1: // loading
                genericDialogDisplayer.showProgressDialog(PROGRESS_DIALOG_KEY, R.string.please_wait);
                engineeringEventTracker.logP2PPaymentsCheckPoint("sellerCancellingHoldOffer");
                break;
            case 2: // loaded
                genericDialogDisplayer.dismissProgressDialog(PROGRESS_DIALOG_KEY);
                engineeringEventTracker.logP2PPaymentsCheckPoint("sellerCancelledHoldOffer");
                displayer.finishActivity();
                break;
            default:
                break;
        }
    }

    private void updateErrorStateUI()
    {
        switch (model.getErrorState())
        {
            case 3: // network error
                genericDialogDisplayer.dismissProgressDialog(PROGRESS_DIALOG_KEY);
                genericDialogDisplayer.showAppStyleError(
                        R.string.network_error_title, R.string.network_error_message);
                break;
            case 4:
            case 6: // errors carrying a throwable
                genericDialogDisplayer.dismissProgressDialog(PROGRESS_DIALOG_KEY);
                showErrorDialogForThrowables(model.getThrowable());
                break;
            case 5: // error response from the server
                genericDialogDisplayer.dismissProgressDialog(PROGRESS_DIALOG_KEY);
                ErrorResponse errorResponse = model.getErrorResponse();
                if (errorResponse != null)
                {
                    genericDialogDisplayer.showErrorResponseDialog(errorResponse);
                }
                else
                {
                    genericDialogDisplayer.showGenericErrorMessage();
                }
                break;
            default:
                break;
        }
    }

    private void showErrorDialogForThrowables(Throwable t)
    {
        if (t != null)
        {
            if (t instanceof RetrofitException)
            {
                genericDialogDisplayer.showRetrofitError(
                        (RetrofitException) t, navigator.getAnalyticsIdentifier());
            }
            else
            {
                genericDialogDisplayer.showGenericErrorMessage();
            }
        }
        else
        {
            genericDialogDisplayer.showGenericErrorMessage();
        }
    }

    @VisibleForTesting
    public void setMockModel(SellerHoldOfferAndPayModel model)
    {
        this.model = model;
    }

    private void fireEventOnButtonPressed(@ElementName String buttonName, boolean qualifiesAsGoal)
    {
        eventFactory.onIPPHoldOfferEvent(
                navigator.getAnalyticsIdentifier(),
                "Chat",
                buttonName,
                ElementType.Button,
                ActionType.Click,
                model.getItemId(),
                buyerId,
                true,
                qualifiesAsGoal);
    }
}
