package com.tormero.android.shipping.presenters;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.shipping.SelfResolutionContract;
import com.tormero.android.shipping.dagger.SelfResolutionComponent;
import com.tormero.android.shipping.displayers.SellerWhatsNextDisplayer;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.shipping.statemanagers.SelfResolutionState;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.ResourceProvider;

import javax.inject.Inject;

/**
 * Confirmation screen shown after the seller accepts a return. It shows the ship-by date and
 * closes on "Got it".
 */
public class SellerWhatsNextPresenter implements SelfResolutionContract.Presenter<SellerWhatsNextDisplayer> {

    @Inject SelfResolutionModel model;
    @Inject EventFactory eventFactory;
    @Inject ResourceProvider resourceProvider;

    private SellerWhatsNextDisplayer displayer;

    public SellerWhatsNextPresenter(SelfResolutionComponent component) {
        component.inject(this);
    }

    @Override
    public void setDisplayer(SellerWhatsNextDisplayer displayer) {
        this.displayer = displayer;
        this.displayer.initialize(this);
        this.displayer.setScreenNameAndTitle(
                "SellerViewWhatsNext",
                resourceProvider.getString(R.string.self_res_accepted_text),
                false);
    }

    @Override
    public void onStart() {
        // The date text is recomputed on each start from the model's current state.
        updateShippingDateMessageText();
    }

    @Override
    public void onStop() {
        // no app side effects
    }

    public void gotItClicked() {
        eventFactory.onUIEvent(
                "SellerViewWhatsNext",
                "GotIt",
                ElementType.Button,
                ActionType.Click);
        displayer.finishActivity();
    }

    private void updateShippingDateMessageText() {
        SelfResolutionState state = model.getSelfResolutionState();
        // The pattern gives the full month name and the day. The expiration time must be non-null,
        // or getTime() throws.
        String month = DateUtils.getDate(state.getSellerAcceptReturnExpirationTime().getTime(), "MMMM d");
        String displayText = resourceProvider.getString(R.string.self_res_seller_buyer_must_ship_by_date_text, month);
        // The same formatted date is used both as the format argument and as the text to bold, so
        // both carry identical characters.
        displayer.setShippingDateMessageText(TormeRoUtils.createBoldString(displayText, month));
    }
}
