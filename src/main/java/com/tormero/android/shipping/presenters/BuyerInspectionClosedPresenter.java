package com.tormero.android.shipping.presenters;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.shipping.SelfResolutionContract;
import com.tormero.android.shipping.dagger.SelfResolutionComponent;
import com.tormero.android.shipping.displayers.BuyerInspectionClosedDisplayer;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.shipping.statemanagers.SelfResolutionState;
import com.tormero.android.utils.ResourceProvider;

import javax.inject.Inject;

/**
 * The buyer closed the inspection: the sale is final and the buyer is asked to rate the seller.
 */
public class BuyerInspectionClosedPresenter
        implements SelfResolutionContract.Presenter<BuyerInspectionClosedDisplayer> {

    private static final String SCREEN_NAME = "BuyerViewInspectionClosed";

    @Inject ActivityController activityController;
    @Inject SelfResolutionModel model;
    @Inject EventFactory eventFactory;
    @Inject ResourceProvider resourceProvider;

    private BuyerInspectionClosedDisplayer displayer;

    public BuyerInspectionClosedPresenter(SelfResolutionComponent component) {
        component.inject(this);
    }

    @Override
    public void setDisplayer(BuyerInspectionClosedDisplayer displayer) {
        this.displayer = displayer;
        displayer.initialize(this);
        displayer.setScreenNameAndTitle(SCREEN_NAME, resourceProvider.getString(R.string.inspect), false);
    }

    @Override
    public void onStart() {
        SelfResolutionState state = model.getSelfResolutionState();
        displayer.updateItemImage(state.getItemImageUrl());
        displayer.updateSellerImage(state.getSellerImageUrl());
    }

    @Override
    public void onStop() {
        // nothing to release
    }

    /**
     * The item id is kept as a string; a value that is not a whole number throws.
     */
    public void rateTheSellerClicked() {
        eventFactory.onUIEvent(SCREEN_NAME, "RateSeller", ElementType.Button, ActionType.Click);
        long itemId = Long.valueOf(model.getSelfResolutionState().getItemId());
        activityController.gotoRatingScreen(itemId, 0L, SCREEN_NAME, false, "transaction");
        displayer.finishActivity();
    }
}
