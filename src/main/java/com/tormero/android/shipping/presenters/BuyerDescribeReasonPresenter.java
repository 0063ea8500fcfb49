package com.tormero.android.shipping.presenters;

import android.text.Editable;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.SelfResolutionData;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.shipping.SelfResolutionContract;
import com.tormero.android.shipping.dagger.SelfResolutionComponent;
import com.tormero.android.shipping.displayers.BuyerDescribeReasonDisplayer;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.shipping.statemanagers.SelfResolutionState;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;

import javax.inject.Inject;

/**
 * The buyer describes what is wrong with the item for the chosen return reason and requests a
 * refund. A request needs a description; once the server accepts it the return flow refreshes to
 * its next step.
 */
public class BuyerDescribeReasonPresenter implements SelfResolutionModel.SelfResolutionModelObserver,
        SelfResolutionContract.Presenter<BuyerDescribeReasonDisplayer> {

    private static final String SCREEN_NAME = "BuyerViewDescribeReason";

    @Inject SelfResolutionModel model;
    @Inject GenericDialogDisplayer genericDialogDisplayer;
    @Inject EventFactory eventFactory;
    @Inject ResourceProvider resourceProvider;

    private final SelfResolutionData.ReturnReasonOption reason;
    private BuyerDescribeReasonDisplayer displayer;
    private String reasonText = "";

    public BuyerDescribeReasonPresenter(SelfResolutionComponent component,
            SelfResolutionData.ReturnReasonOption reason) {
        component.inject(this);
        this.reason = reason;
    }

    @Override
    public void setDisplayer(BuyerDescribeReasonDisplayer displayer) {
        this.displayer = displayer;
        displayer.initialize(this);
        displayer.setScreenNameAndTitle(SCREEN_NAME, reason.getTitle(), true);
    }

    @Override
    public void onStart() {
        model.addObserver(this);
        SelfResolutionState state = model.getSelfResolutionState();
        displayer.setShippingLabelMessageText(
                resourceProvider.getString(R.string.self_res_describe_shipping_label_message));
        displayer.setRefundMessageText(
                resourceProvider.getString(R.string.self_res_describe_refund_message, state.getItemPrice()));
        displayer.hidePhotoGroup();
    }

    @Override
    public void onStop() {
        model.removeObserver(this);
    }

    public void updateReasonText(Editable text) {
        reasonText = text == null ? "" : text.toString();
    }

    /**
     * A blank description is refused here and nothing is sent.
     */
    public void requestRefundClicked() {
        eventFactory.onUIEvent(SCREEN_NAME, "RequestRefund", ElementType.Button, ActionType.Click);
        if (StringUtils.isEmpty(reasonText.trim())) {
            displayer.showNoDescriptionError(
                    resourceProvider.getString(R.string.self_res_describe_reason_error));
            return;
        }
        SelfResolutionModel.Reason request = reason.getReason();
        request.setReasonDescription(reasonText.trim());
        model.sendReturnRequest(request);
    }

    @Override
    public void onCallInProgress() {
        displayer.disableRequestRefundButton();
        displayer.showRequestRefundProgress();
    }

    @Override
    public void onCallSuccess() {
        hideProgress();
        model.refreshViewState();
    }

    @Override
    public void onError() {
        hideProgress();
        genericDialogDisplayer.showGenericErrorMessage();
    }

    @Override
    public void onError(Throwable throwable) {
        hideProgress();
        genericDialogDisplayer.showGenericErrorMessage();
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        hideProgress();
        genericDialogDisplayer.showErrorResponseDialog(errorResponse);
    }

    private void hideProgress() {
        displayer.hideRequestRefundProgress();
        displayer.enableRequestRefundButton();
    }
}
