package com.tormero.android.shipping.presenters;

import com.tormero.R;
import com.tormero.android.shipping.SelfResolutionContract;
import com.tormero.android.shipping.dagger.SelfResolutionComponent;
import com.tormero.android.shipping.displayers.SellerDeclinedReturnDisplayer;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.shipping.statemanagers.SelfResolutionState;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.ResourceProvider;

import javax.inject.Inject;

/**
 * Read-only summary shown to the seller after a declined return. It observes nothing and fetches
 * nothing; it only reads the model's current state.
 */
public class SellerDeclinedReturnPresenter implements SelfResolutionContract.Presenter<SellerDeclinedReturnDisplayer> {

    @Inject
    SelfResolutionModel model;
    @Inject
    ResourceProvider resourceProvider;

    private SellerDeclinedReturnDisplayer displayer;

    public SellerDeclinedReturnPresenter(SelfResolutionComponent component) {
        component.inject(this);
    }

    @Override
    public void setDisplayer(SellerDeclinedReturnDisplayer displayer) {
        this.displayer = displayer;
        this.displayer.initialize(this);
        this.displayer.setScreenNameAndTitle(
                "SellerViewSellerDeclinedReturn",
                resourceProvider.getString(R.string.self_res_refund_text),
                true);
    }

    @Override
    public void onStart() {
        // The view is rebuilt from state on every start, so coming back to the screen reflects any
        // state change made in the meantime.
        updateUI();
    }

    @Override
    public void onStop() {
        // no app side effects
    }

    private void updateUI() {
        SelfResolutionState state = model.getSelfResolutionState();
        displayer.setItemImage(state.getItemImageUrl());
        displayer.setItemName(state.getItemTitle());
        displayer.setBuyerRequestText(resourceProvider.getString(R.string.self_res_seller_buyer_requested_refund_text, state.getBuyerName()));
        displayer.setReasonText(state.getReturnReason());
        displayer.setItemCostText(resourceProvider.getString(R.string.self_res_seller_item_cost_text, PriceFormatterUtil.priceForDisplay(state.getItemPrice())));
        displayer.setPayoutAmountText(resourceProvider.getString(R.string.self_res_seller_payout_text, PriceFormatterUtil.priceForDisplay(state.getSellerPayout())));
        displayer.setReturnAmountText(resourceProvider.getString(R.string.self_res_seller_return_amount_text, PriceFormatterUtil.priceForDisplay(state.getReturnAmount())));
        displayer.setReturnAmountLabelText(resourceProvider.getString(R.string.self_res_refund_request_declined_text));

        // The pattern gives the abbreviated month, the day, then 12-hour time with an AM/PM
        // marker. The expiration time must be non-null, or getTime() throws.
        String messageDate = DateUtils.getDate(state.getBuyerProtectionClaimExpirationTime().getTime(), "MMM d, h:mm a");
        String messageText = resourceProvider.getString(R.string.self_res_seller_decline_refund_message_text, messageDate);
        displayer.setSellerRefundMessageText(messageText);
    }
}
