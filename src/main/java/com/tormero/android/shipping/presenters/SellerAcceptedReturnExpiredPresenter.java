/*
 * Shows the seller a buyer's return request whose acceptance window has passed, filling the text
 * from the shared self-resolution state. The constructor has the component fill the injected
 * fields, setDisplayer binds and titles the screen, and onStart renders the state, so setDisplayer
 * must come before onStart.
 */
package com.tormero.android.shipping.presenters;

import com.tormero.R;
import com.tormero.android.shipping.SelfResolutionContract;
import com.tormero.android.shipping.dagger.SelfResolutionComponent;
import com.tormero.android.shipping.displayers.SellerAcceptedReturnExpiredDisplayer;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.shipping.statemanagers.SelfResolutionState;
import com.tormero.android.utils.ResourceProvider;

import javax.inject.Inject;

public class SellerAcceptedReturnExpiredPresenter implements SelfResolutionContract.Presenter<SellerAcceptedReturnExpiredDisplayer> {

    @Inject SelfResolutionModel model;
    @Inject ResourceProvider resourceProvider;

    private SellerAcceptedReturnExpiredDisplayer displayer;

    public SellerAcceptedReturnExpiredPresenter(SelfResolutionComponent component) {
        // Injection happens here, so the model and resourceProvider fields are set before
        // setDisplayer or onStart use them.
        component.inject(this);
    }

    @Override
    public void setDisplayer(SellerAcceptedReturnExpiredDisplayer displayer) {
        this.displayer = displayer;
        displayer.initialize(this);
        displayer.setScreenNameAndTitle(
                "SellerViewSellerAcceptedReturnExpired",
                resourceProvider.getString(R.string.self_res_refund_text),
                false);
    }

    @Override
    public void onStart() {
        updateUI();
    }

    @Override
    public void onStop() {

    }

    private void updateUI() {
        // The window's day count is used twice, once to pick the plural form and once as its
        // format argument. The resulting phrase is then placed into the response-date sentence.
        SelfResolutionState state = model.getSelfResolutionState();
        displayer.setBuyerRequestText(
                resourceProvider.getString(R.string.self_res_seller_buyer_requested_refund_text, state.getBuyerName()));
        displayer.setReasonText(state.getReturnReason());
        String daysText = resourceProvider.getQuantityString(
                R.plurals.self_res_days,
                state.getSellerAcceptReturnWindowDays(),
                state.getSellerAcceptReturnWindowDays());
        displayer.setResponseDateText(
                resourceProvider.getString(R.string.self_res_seller_accept_return_expired_response_date_text, daysText));

    }

}
