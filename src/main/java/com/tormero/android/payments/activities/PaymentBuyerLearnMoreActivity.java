/*
 * Shows the buyer promo learn-more screen. Its lower button logs an analytics event, sends the
 * user to add a payment method through the shared activity controller, and closes this screen. The
 * activity also supplies the no-action payments menu and the analytics screen name that the base
 * activity asks for.
 */
package com.tormero.android.payments.activities;

import android.os.Bundle;
import android.view.View;

import com.tormero.android.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.tracker.EventTracker;

public class PaymentBuyerLearnMoreActivity extends BaseTormeRoActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buyer_promo_learn_more_activity_old);
        View addCardView = findViewById(R.id.add_card_lower_button);

        addCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.paymentBuyerPromoAddCardInAdvanceSubmitPressed();
                activityController.goToAddPaymentMethodFromBuyerPromo();
                // Finishing takes this screen off the back stack, so pressing back from the
                // add-card flow does not return here.
                finish();
            }
        });
    }

    @Override
    public int getBaseActionMenuId()
    {
        return R.menu.menu_ofu_payments_no_action;
    }

    @Override
    public String getAnalyticsScreenName()
    {
        return "PaymentsPromoScreen:Buyer";
    }
}
