package com.tormero.android.shipping.presenters;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.shipping.SelfResolutionContract;
import com.tormero.android.shipping.dagger.SelfResolutionComponent;
import com.tormero.android.shipping.displayers.BuyerInspectionExpiredDisplayer;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.shipping.statemanagers.SelfResolutionState;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.ResourceProvider;

import javax.inject.Inject;

/**
 * The inspection window ran out before the buyer acted: the sale is final. Shows when it ended,
 * links to buyer protection and offers to rate the seller.
 */
public class BuyerInspectionExpiredPresenter
        implements SelfResolutionContract.Presenter<BuyerInspectionExpiredDisplayer> {

    private static final String SCREEN_NAME = "BuyerViewInspectionExpired";

    @Inject ActivityController activityController;
    @Inject SelfResolutionModel model;
    @Inject EventFactory eventFactory;
    @Inject ResourceProvider resourceProvider;

    private BuyerInspectionExpiredDisplayer displayer;

    public BuyerInspectionExpiredPresenter(SelfResolutionComponent component) {
        component.inject(this);
    }

    @Override
    public void setDisplayer(BuyerInspectionExpiredDisplayer displayer) {
        this.displayer = displayer;
        displayer.initialize(this);
        displayer.setScreenNameAndTitle(SCREEN_NAME, resourceProvider.getString(R.string.inspect), false);
    }

    @Override
    public void onStart() {
        SelfResolutionState state = model.getSelfResolutionState();
        displayer.setItemImage(state.getItemImageUrl());
        displayer.setSellerImage(state.getSellerImageUrl());
        displayer.setStatusTitleText(resourceProvider.getString(R.string.self_res_inspection_expired_title));
        displayer.setStatusMessageText(
                resourceProvider.getString(R.string.self_res_inspection_expired_message),
                resourceProvider.getString(R.string.self_res_learn_more));
        // The expiration time may be missing from the server's data; the date line is then empty.
        if (state.getInspectionExpirationTime() != null) {
            displayer.setExpiredDateText(resourceProvider.getString(
                    R.string.self_res_inspection_expired_date_text,
                    DateUtils.getDate(state.getInspectionExpirationTime().getTime(), "MMM d, h:mm a")));
        } else {
            displayer.setExpiredDateText("");
        }
        displayer.setRateSellerButtonText(resourceProvider.getString(R.string.self_res_rate_seller));
    }

    @Override
    public void onStop() {
        // nothing to release
    }

    public void rateSellerClicked() {
        eventFactory.onUIEvent(SCREEN_NAME, "RateSeller", ElementType.Button, ActionType.Click);
        long itemId = Long.valueOf(model.getSelfResolutionState().getItemId());
        activityController.gotoRatingScreen(itemId, 0L, SCREEN_NAME, false, "transaction");
        displayer.finishActivity();
    }

    public void learnMoreClicked() {
        activityController.gotoShippingBuyerProtectionLearnMore();
    }
}
