/*
 * Drives the screen where a seller gives a reason for declining an offer, moving data from the
 * model into the displayer and user actions back into the model. The screen is set up from the
 * model's buyer, item and reason data; suggested replies and typed messages are sent as reject
 * reasons behind a progress dialog. The presenter observes the model only between onStart and
 * onStop, and the model's success or error callback dismisses the dialog and then either finishes
 * the screen or shows an error.
 */
package com.tormero.android.shipping.presenters;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.shipping.displayers.ShippingSellerDeclineReasonDisplayer;
import com.tormero.android.shipping.models.ShippingSellerDeclineReasonModel;
import com.tormero.android.utils.GenericDialogDisplayer;

public class ShippingSellerDeclineReasonPresenter implements
        ShippingSellerDeclineReasonModel.SellerDeclineOfferResponseObserver {
    /**
     * Keys the progress dialog, so the dismiss calls in both callbacks close the dialog that
     * sendRejectReason opened.
     */
    private static final String SELLER_DECLINE_OFFER_RESPONSE_TAG = "sdorT";

    private ShippingSellerDeclineReasonDisplayer displayer;
    private ShippingSellerDeclineReasonModel model;
    private ActivityController activityController;
    private Navigator navigator;
    private GenericDialogDisplayer genericDialogDisplayer;

    public ShippingSellerDeclineReasonPresenter(
            ShippingSellerDeclineReasonDisplayer displayer,
            ShippingSellerDeclineReasonModel model,
            ActivityController activityController,
            Navigator navigator,
            GenericDialogDisplayer dialogDisplayer) {
        this.displayer = displayer;
        this.model = model;
        this.activityController = activityController;
        this.navigator = navigator;
        this.genericDialogDisplayer = dialogDisplayer;
    }

    public void initialize() {
        // Both null and an empty array lead to the layout without suggested reasons, so the
        // displayer never gets an empty list.
        if (model.getDeclineOfferReasons() != null && model.getDeclineOfferReasons().length > 0) {
            displayer.initializeWithDeclineReasons(this, model.getDeclineOfferReasons(),
                    model.getBuyerNormalAvatar(), model.getBuyerName(), model.getBuyerLocationName(),
                    model.getBuyerRating(), model.getItem());
        } else {
            displayer.initializeWithoutDeclineReasons(this, model.getBuyerNormalAvatar(),
                    model.getBuyerName(), model.getBuyerLocationName(), model.getBuyerRating(),
                    model.getItem());
        }
    }

    public void onStart() {
        // Registration is paired with onStop, so the observer is attached only while the screen is
        // started.
        model.addObserver(this);
    }

    public void onStop() {
        model.removeObserver(this);
    }

    public void onPersonClicked() {
        activityController.launchFollowActivity(model.getBuyerId(),
                navigator.getAnalyticsIdentifier());
    }

    public void onItemClicked() {
        activityController.gotoItemDetail(this.model.getItem(), navigator.getAnalyticsIdentifier());
    }

    /**
     * Suggested replies skip the empty-text check in onSendButtonPressed and are sent as they are.
     */
    public void onSuggestedResponseClicked(CharSequence message) {
        sendRejectReason(message);
    }

    public void onSendButtonPressed(CharSequence message) {
        // A null or zero-length message shows an inline error and sends nothing.
        if (message == null || message.length() < 1) {
            displayer.showReasonTextError();
        } else {
            sendRejectReason(message);
        }
    }

    private void sendRejectReason(CharSequence message) {
        // The dialog is shown before the request starts, so a callback that arrives quickly still
        // finds it open to dismiss.
        genericDialogDisplayer.showProgressDialog(SELLER_DECLINE_OFFER_RESPONSE_TAG,
                R.string.shipping_posting_progress_dialog_text);
        model.sendRejectReason(message.toString());
    }

    @Override
    public void rejectReasonError(Throwable throwable) {
        genericDialogDisplayer.dismissProgressDialog(SELLER_DECLINE_OFFER_RESPONSE_TAG);
        // Network failures are shown through the Retrofit-specific error dialog; any other
        // throwable gets the generic title and message.
        if (throwable instanceof RetrofitException) {
            RetrofitException networkError = (RetrofitException) throwable;
            genericDialogDisplayer.showRetrofitError(networkError,
                    navigator.getAnalyticsIdentifier());
        } else {
            genericDialogDisplayer.showAppStyleError(R.string.generic_error_title,
                    R.string.generic_error_message);
        }
    }

    @Override
    public void rejectReasonSuccess() {
        genericDialogDisplayer.dismissProgressDialog(SELLER_DECLINE_OFFER_RESPONSE_TAG);
        displayer.finish();
    }

    /**
     * Closes the screen without sending a reason.
     */
    public void skipPressed() {
        displayer.finish();
    }
}
