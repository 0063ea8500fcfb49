package com.tormero.android.shipping.presenters;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.shipping.SelfResolutionContract;
import com.tormero.android.shipping.dagger.SelfResolutionComponent;
import com.tormero.android.shipping.displayers.SellerDeclineReturnReasonDisplayer;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.shipping.statemanagers.SelfResolutionState;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;

import javax.inject.Inject;

/**
 * Presenter for the screen where the seller types a reason for declining a return. It also
 * receives the model's call results for the decline request.
 */
public class SellerDeclineReturnReasonPresenter
        implements SelfResolutionModel.SelfResolutionModelObserver,
                SelfResolutionContract.Presenter<SellerDeclineReturnReasonDisplayer> {

    /**
     * Field injection requires these fields to be non-private, so the injector in this package can
     * assign them.
     */
    @Inject SelfResolutionModel model;
    @Inject GenericDialogDisplayer genericDialogDisplayer;
    @Inject EventFactory eventFactory;
    @Inject ActivityController activityController;
    @Inject ResourceProvider resourceProvider;

    private SellerDeclineReturnReasonDisplayer displayer;

    /**
     * Holds the latest text from the input. It stays null until the first update arrives.
     */
    private CharSequence declineReasonText;

    public SellerDeclineReturnReasonPresenter(SelfResolutionComponent component) {
        component.inject(this);
    }

    @Override
    public void setDisplayer(SellerDeclineReturnReasonDisplayer displayer) {
        this.displayer = displayer;
        this.displayer.initialize(this);
        this.displayer.setScreenNameAndTitle(
                "SellerReturnDeclineReason",
                resourceProvider.getString(R.string.decline),
                true);
    }

    /**
     * The observer is registered only between onStart and onStop, so call results that arrive
     * while stopped are not delivered here.
     */
    @Override
    public void onStart() {
        model.addObserver(this);
        updateMessageText();
    }

    @Override
    public void onStop() {
        model.removeObserver(this);
    }

    @Override
    public void onCallInProgress() {
        showProgress();
    }

    @Override
    public void onError() {
        hideProgress();
        genericDialogDisplayer.showGenericErrorMessage();
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        hideProgress();
        genericDialogDisplayer.showErrorResponseDialog(errorResponse);
    }

    @Override
    public void onError(Throwable throwable) {
        hideProgress();
        genericDialogDisplayer.showGenericErrorMessage();
    }

    /**
     * A successful decline closes the screen; nothing else is refreshed.
     */
    @Override
    public void onCallSuccess() {
        hideProgress();
        this.displayer.finishActivity();
    }

    public void declineButtonClicked() {
        // The trimmed text is stored back, so input made only of spaces reaches the emptiness
        // check as an empty string.
        if (declineReasonText != null) {
            declineReasonText = declineReasonText.toString().trim();
        }
        if (StringUtils.isNotEmpty(declineReasonText)) {
            // The analytics event is logged only after the decline request is issued, never for
            // rejected empty input.
            model.sendSellerDecline(new SelfResolutionModel.DeclineReason(declineReasonText.toString()));
            eventFactory.onUIEvent(
                    "SellerReturnDeclineReason",
                    "DeclineRefund",
                    ElementType.Button,
                    ActionType.Click);
        } else {
            showNoDescriptionError();
        }
    }

    public void updateDeclineReasonText(CharSequence charSequence) {
        this.declineReasonText = charSequence;
    }

    /**
     * Disabling the button while the call runs stops a second tap from sending another decline.
     * Every error path and success re-enables it through hideProgress.
     */
    private void showProgress() {
        this.displayer.showDeclineProgress();
        this.displayer.disableDeclineButton();
    }

    private void hideProgress() {
        this.displayer.hideDeclineProgress();
        this.displayer.enableDeclineButton();
    }

    private void showNoDescriptionError() {
        displayer.showNoDescriptionError(resourceProvider.getString(R.string.self_res_decline_error_text));
    }

    private void updateMessageText() {
        SelfResolutionState state = model.getSelfResolutionState();
        // The day count is passed twice: once to choose the plural form and once as the format
        // argument. For example, 1 selects the singular form and 5 the plural, and each shows its
        // own number.
        String pluralDays = resourceProvider.getQuantityString(R.plurals.self_res_more_days, state.getInspectionWindowDays(), state.getInspectionWindowDays());
        String messageText = resourceProvider.getString(R.string.self_res_seller_decline_reason_message_text, pluralDays);
        displayer.setMessageText(messageText);
    }
}
