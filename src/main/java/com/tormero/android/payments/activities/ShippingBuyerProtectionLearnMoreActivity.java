/*
 * Buyer protection learn-more screen: sets the title and analytics identifier, then shows an
 * add-card button only when preferences report no saved card. That button logs a UI event, opens
 * the add-payment-method flow and closes this screen; a separate learn-more button opens a web
 * view.
 */
package com.tormero.android.payments.activities;

import android.os.Bundle;
import android.view.View;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoFlatButton;
import com.dalrevo.android.utils.PaymentSharedUserPrefs;

public class ShippingBuyerProtectionLearnMoreActivity extends BaseTormeRoActivity {


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set up screen tracking Identifier
        navigator.setTitle(R.string.payment_learn_more_title_bar);
        // Set before any click handler runs, because the submit handler reads it back through
        // getAnalyticsIdentifier.
        navigator.setAnalyticsIdentifier("BuyerProtectionPromo");

        View submitButton = findViewById(R.id.payment_buyer_promo_submit_button);

        // Preferences are created locally from the application context, not injected.
        PaymentSharedUserPrefs paymentSharedUserPrefs =
                PaymentSharedUserPrefs.init(getApplicationContext());

        if (paymentSharedUserPrefs.hasAddedCard()) {
            // A user who already has a card never sees the button, so no listener is attached in
            // that case.
            submitButton.setVisibility(View.GONE);
        } else {
            // A plain OnClickListener, unlike the ThrottleClickListener used on the learn-more
            // button.
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    eventFactory.onUIEvent("Payments_UI_Event",
                            navigator.getAnalyticsIdentifier(), "AddCardInAdvance", ElementType.Button,
                            ActionType.Click);

                    activityController.goToAddPaymentMethodFromBuyerPromo();
                    // Closes this screen right after starting the add-payment-method flow.
                    finish();
                }
            });
        }

        initLearnMore();
    }

    private void initLearnMore() {
        TormeRoFlatButton learnMoreButton = (TormeRoFlatButton) findViewById(R.id.learn_more);

        learnMoreButton.setOnClickListener(new ThrottleClickListener() {
            @Override public void onClicked(View view) {
                activityController.gotoBuyingProtectionWebview();
            }
        });
    }

    @Override public int getContentViewLayoutId() {
        return R.layout.activity_payment_learn_more;
    }
}
